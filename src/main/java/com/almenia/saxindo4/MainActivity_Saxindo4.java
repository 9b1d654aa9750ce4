/*
 * Runs a single-screen player that shows a grid of track titles, plays the chosen track in a
 * looping VideoView, and surrounds it with four banner ads and one interstitial ad. On start it
 * plays the tracks in sequence: playAll loads one track, remembers the next title in judulSaxo2,
 * and calls itself again from the completion listener. Tapping a grid cell goes through playSaxo,
 * which loops a single track or restarts the sequence for "Play All". The back key and
 * interstitial closing share the gridClick flag to decide when the exit-or-share dialog appears.
 */
package com.almenia.saxindo4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class  MainActivity_Saxindo4 extends Activity{
	/**
	 * Grid labels in display order; playSaxo and playAll match tracks by these exact strings, so
	 * renaming an entry here breaks its playback case.
	 */
	static final String[] numbers = new String[] {
		  "Play All", "Music 1", "Music 2",
		  "Music 3", "Music 4", "Music 5" ,"Music 6","Music 7"};
	private AdView mAdView;
	private AdView mAdView2;
	private AdView mAdView3;
	private AdView mAdView4;
	private Animation animSlide;
	/**
	 * True when the interstitial was opened by a grid tap and false when opened by the back key,
	 * so closing the ad only asks about exiting in the back-key case.
	 */
	private boolean gridClick;

	private GridView gridView;
	private InterstitialAd mInterstitialAd;
	private MediaController mediaControls1;
	private int nomorJudul;

	/**
	 * Seek offset applied whenever a track is prepared; at its initial 0 the track plays from the
	 * start, while a non-zero value would leave it paused at that offset.
	 */
	private int position = 0;
	/**
	 * judulSaxo is the title being played; judulSaxo2 is the title playAll will start when the
	 * current track completes.
	 */
	private String judulSaxo,judulSaxo2;
	/**
	 * Child index of the highlighted grid cell, or -1 before any tap, so the first tap has no
	 * earlier cell to reset.
	 */
	private int previousSelectedPosition = -1; // setting Default selection to none
	private TextView tvCLicked,tv_message;
	private VideoView myVideoView1;

	private Handler handler = new Handler();
	private int widthLayar;
	private LinearLayout layoutInduk;
	float posisiX = 0;
	private Drawable[] backgrounds = new Drawable[3];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_saxindo4);
		// Keeps the display on while tracks play, since playback can run unattended through the
		// whole sequence.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


		nomorJudul = 1;

		mInterstitialAd = new InterstitialAd(getApplicationContext());
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// A freshly created ad is not loaded yet, so this starts the first load before any tap or
		// back press can ask to show it.
		if(!mInterstitialAd.isLoaded()){
			requestNewInterstitial();
		}

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// An interstitial is shown once per load, so a new one is requested right away for
				// the next tap or back press.
				requestNewInterstitial();

				if(!gridClick){
					showDialogFinish();
				}
			}

		});
		//admod banner
		mAdView = findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequest);

		mAdView2 = findViewById(R.id.ad_view2);
		AdRequest adRequest2 = new AdRequest.Builder()
				.build();
		mAdView2.loadAd(adRequest2);

		mAdView3 = findViewById(R.id.ad_view3);
		AdRequest adRequest3 = new AdRequest.Builder()
				.build();
		mAdView3.loadAd(adRequest3);

		mAdView4 = findViewById(R.id.ad_view4);
		AdRequest adRequest4 = new AdRequest.Builder()
				.build();
		mAdView4.loadAd(adRequest4);

		gridView = findViewById(R.id.gridView1);
		
		tv_message = findViewById(R.id.tv_message);

		List<String> itemList = new ArrayList<>(Arrays.asList(numbers));

	    // Create ArrayAdapter using the item list.  
	    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, itemList){
	      @Override
	      public View getView(int position, View convertView, ViewGroup parent) {
	        View view =super.getView(position, convertView, parent);

	        TextView tv=(TextView) view;
	        tv.setTextColor(Color.WHITE);
	        // Reapplies the amber colour to the last tapped cell because the base adapter resets
	        // every view it rebinds to white.
	        if(tvCLicked != null){
	        	tvCLicked.setTextColor(Color.parseColor("#FFC107"));	
	        }
	        
	        
	        // Centered text, 18 dip for each grid item
	        tv.setGravity(Gravity.CENTER);
	        tv.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
	        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
	        tv.setText(itemList.get(position));
	        return view;
	        }
	    };
	 
	    
	    gridView.setAdapter(adapter);
	 
	    // GridView Item Click Listener
	    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
	    {
	      @Override
	      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	      {

	        judulSaxo = ((TextView) view).getText().toString();
	        
	        tvCLicked = (TextView) view;
	        tvCLicked.setTextColor(Color.parseColor("#FFC107"));
	        // Looked up before the check because getChildAt returns null for -1; the null view is
	        // only touched when a real earlier selection exists.
	        TextView previousSelectedView = (TextView) gridView.getChildAt(previousSelectedPosition);
	        // Tapping the same cell twice keeps it amber; tapping cell 4 after cell 2 turns cell 2
	        // white and records 4.
	        if (previousSelectedPosition != -1 && previousSelectedPosition != position) {
	            previousSelectedView.setSelected(false);
	            previousSelectedView.setTextColor(Color.WHITE);
	        }
	        
	        previousSelectedPosition = position;
	        
      
	       
	        playSaxo(judulSaxo);
	        
	        // Set after playback starts so the ad's close handler knows this interstitial came
	        // from a grid tap and skips the exit dialog.
	        gridClick = true;
	        
	        if(mInterstitialAd.isLoaded()){
	        	mInterstitialAd.show();
	        }
	        
	        
	      }
	    });
	    
	    
	    myVideoView1 = findViewById(R.id.video_view1);
	    judulSaxo = "Music 1";
	    // Starts the chained sequence at the first track as soon as the screen opens, without
	    // waiting for a tap.
	    playAll(judulSaxo);
	    

		tv_message.setText("Title : Obla di obla da - Saxophone");			
	}


	
	/**
	 * Converts density-independent pixels to pixels by scaling with the screen density and
	 * truncating; 10 dp at density 1.5 gives 15 px.
	 */
	public static int getPixelsFromDPs(Activity activity, int dps){
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, activity.getResources().getDisplayMetrics());
	}
	

	
	
	   /**
	    * Public with a View argument so a layout button can call it directly; it builds the same
	    * plain-text share intent as share2.
	    */
	   public void share(View view) {

	    	Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.exampledev.obla.di.obla.da");

			// Launch the Share UI
			startActivity(Intent.createChooser(share, "Share OBLA DI OBLA DA"));
	    }

	    /**
	     * Opens a market search through an ACTION_VIEW intent, which needs an app that handles the
	     * market: scheme.
	     */
	    public void otherApps(View view) {

	    	Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("market://search?q=exampledev"));
			startActivity(i);
	    }

		private void requestNewInterstitial(){
			AdRequest adRequest = new AdRequest.Builder()
					.build();

			mInterstitialAd.loadAd(adRequest);
		}

	/**
	 * "Play All" hands off to playAll from the first track; any other title loads that one track,
	 * updates the caption and loops it endlessly.
	 */
	public void playSaxo(String judul){

		if(judul.equals("Play All")){
            judulSaxo = "Music 1";
			playAll(judulSaxo);

        }else{
        	// The controller is created once and reused, then re-anchored to the video view on
        	// each call.
        	if (mediaControls1 == null) {
	    		    mediaControls1 = new MediaController(this);
	    	}
	    	
	    	try {
		    		mediaControls1.setAnchorView(this.myVideoView1);
		    		myVideoView1.setMediaController(mediaControls1);
		    			    		
		    		// A title with no matching case leaves the previous URI and caption in place
		    		// but still replaces the prepared listener below.
		    		switch(judul)
		    		{
		    		case "Music 1":
		    		myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131099651"));
		    		
		    		 tv_message.setText("Title : Obla di obla da - Saxophone");
		    		break;

		    		case "Music 2":
		    			myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131099653"));
		    			tv_message.setText("Title : Obla di obla da - Trumpet");
		    			break;
		    		case "Music 3":
		    			myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131099650"));
		    			tv_message.setText("Title : Obla di obla da - Flute");
		    			break;

		    		case "Music 4":
		    			myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131099654"));
		    			tv_message.setText("Title : Obla di obla da - Violin");
		    			break;

		    		case "Music 5":
		    			myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131099648"));
		    			tv_message.setText("Title : Obla di obla da - Electric guitar");
		    			break;

		    		case "Music 6":
		    			myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131099649"));
		    			tv_message.setText("Title : Obla di obla da - Acoustic guitar");
		    			break;

		    		case "Music 7":
		    			myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131099652"));
		    			tv_message.setText("Title : Obla di obla da - Piano midi");
		    			break;
		    		}
		    		
	    	} catch (Exception e) {
                }
	    	
	    	myVideoView1.requestFocus();
	    	// Runs after the new URI is prepared; looping the player means it never completes, so
	    	// no next track is chained here.
	    	myVideoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

	    	    @Override
	    	    public void onPrepared(MediaPlayer mp) {
	    	    	mp.setLooping(true);
	    	    	myVideoView1.seekTo(position);
	    	        if (position == 0) {
	    		    myVideoView1.start();
	    		    } else {
	    		    		myVideoView1.pause();
	    		    }

	    	    }
	    	});
        }
     }
	
	
	/**
	 * Loads the given track, stores its successor in judulSaxo2, and relies on the completion
	 * listener to call back with that successor, walking Music 1 to Music 7 and then wrapping from
	 * Music 7 back to Music 1.
	 */
	public void playAll(String judul){	
		
		if (mediaControls1 == null) {
			mediaControls1 = new MediaController(this);
		}
		try {
			mediaControls1.setAnchorView(this.myVideoView1);
			myVideoView1.setMediaController(mediaControls1);

			// each track queues the next one, the last wraps around to the first
			switch(judul)
			{
			case "Music 1":
				judulSaxo2 = "Music 2";
				myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131099651"));

				tv_message.setText("Title : Obla di obla da - Saxophone");
				break;

			case "Music 2":
				judulSaxo2 = "Music 3";
				myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131099653"));
				tv_message.setText("Title : Obla di obla da - Trumpet");
				break;
			case "Music 3":
				judulSaxo2 = "Music 4";
				myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131099650"));
				tv_message.setText("Title : Obla di obla da - Flute");
				break;

			case "Music 4":
				judulSaxo2 = "Music 5";
				myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131099654"));
				tv_message.setText("Title : Obla di obla da - Violin");
				break;

			case "Music 5":
				judulSaxo2 = "Music 6";
				myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131099648"));
				tv_message.setText("Title : Obla di obla da - Electric guitar");
				break;

			case "Music 6":
				judulSaxo2 = "Music 7";
				myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131099649"));
				tv_message.setText("Title : Obla di obla da - Acoustic guitar");
				break;

			case "Music 7":
				judulSaxo2 = "Music 1";
				myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131099652"));
				tv_message.setText("Title : Obla di obla da - Piano midi");
				break;
			}

		} catch (Exception e) {
		}

		myVideoView1.requestFocus();
		// No looping is set here, so the player reaches completion and the listener below can
		// advance the sequence.
		myVideoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {


			@Override
			public void onPrepared(MediaPlayer mp) {
				myVideoView1.seekTo(position);
				if (position == 0) {
						myVideoView1.start();
				} else {
						myVideoView1.pause();
				}

				// The completion listener is attached to the prepared player each time, so every
				// newly loaded track carries its own hook to the next title.
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer player) {
						playAll(judulSaxo2);
					}
				});

			}
		});

	}


	@Override
	public void onPause() {
		// Banners are paused before the activity's own pause so their refreshes stop while the
		// screen is hidden; each is null-checked in case setup did not reach it.
		if (mAdView != null) {
		    mAdView.pause();
		  }
		
		if (mAdView2 != null) {
		    mAdView2.pause();
		  }
		
		if (mAdView3 != null) {
		    mAdView3.pause();
		  }
		
		if (mAdView4 != null) {
		    mAdView4.pause();
		  }
		
		 
		super.onPause();

	    
	}
	
	@Override
	  public void onResume() {
	    // The activity resumes first, then each banner resumes loading and refreshing.
	    super.onResume();
	    if (mAdView != null) {
	      mAdView.resume();
	    }
	    
	    if (mAdView2 != null) {
		      mAdView2.resume();
		    }
	    
	    if (mAdView3 != null) {
		   mAdView3.resume();
		    }
	    
	    if (mAdView4 != null) {
		   mAdView4.resume();
		    }

	    
	  }
	
	
	  
	
	@Override
	  public void onDestroy() {
	    // Each banner is destroyed before super.onDestroy to release its resources while the
	    // activity still exists.
	    if (mAdView != null) {
	      mAdView.destroy();
	    }
	    
	    if (mAdView2 != null) {
		      mAdView2.destroy();
		    }
	    
	    if (mAdView3 != null) {
		      mAdView3.destroy();
		    }
	    
	    if (mAdView4 != null) {
		      mAdView4.destroy();
		    }
	    super.onDestroy();
	  }
	
	@Override  
	  public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    // Back is consumed, so the activity only closes through the dialog's EXIT button; the
	    // interstitial is shown first if ready, and its close handler then opens the dialog.
	    if (keyCode == KeyEvent.KEYCODE_BACK){  

	    	gridClick = false;
	    	
	    	if(mInterstitialAd.isLoaded()){
	        	mInterstitialAd.show();
	        }else {
	        	showDialogFinish();
			}
	    	return true;
	    }
	    return super.onKeyDown(keyCode, event);  
	  }  
	
	    /**
	     * Builds the exit prompt: SHARE dismisses it and opens the share chooser, EXIT finishes
	     * the activity, and because it is cancelable, tapping outside just closes the dialog and
	     * playback continues.
	     */
	    private void showDialogFinish(){
	        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);


			builder.setTitle("OBLA DI OBLA DA");
			builder.setMessage("Do you want to EXIT or SHARE ?");
			builder.setCancelable(true);
			builder.setPositiveButton("SHARE",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();

					share2();					
				}
			});
			
			builder.setNegativeButton("EXIT",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					finish();					
				}
			});
			

		    builder.create().show();
	    }
	    
	     /**
	      * Same intent as share, but takes no View so the dialog button can call it.
	      */
	     private void share2(){
	    	Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.exampledev.obla.di.obla.da");

			// Launch the Share UI
			startActivity(Intent.createChooser(share, "Share OBLA DI OBLA DA"));
	    }
}
