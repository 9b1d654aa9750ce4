/*
 * Drives MainActivity_Saxindo4 under Robolectric and reads the screen through three views: the
 * grid of track numbers, the caption TextView and the VideoView. The VideoView's shadow exposes
 * the URI set on it and the listeners the activity registers. JUnit builds a new instance per
 * test, so every test gets its own activity from the field initializers. Playback is simulated:
 * prepare() hands a fresh MediaPlayer to the activity's prepared listener, and completion is fired
 * by hand to move play-all on. Banner is swapped into the three ad fields by reflection to record
 * their lifecycle calls.
 */
package com.almenia.saxindo4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;
import com.google.android.gms.ads.AdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_Saxindo4Test {
	/**
	 * The highlight colour the playing track's number must get, while every other number stays
	 * Color.WHITE.
	 */
	private static final int AMBER = Color.parseColor("#FFC107");

	/**
	 * setup() takes the activity through create, start, resume and visible before the fields below
	 * read its views, so the order of these initializers matters.
	 */
	private final ActivityController<MainActivity_Saxindo4> controller =
			Robolectric.buildActivity(MainActivity_Saxindo4.class).setup();
	private final MainActivity_Saxindo4 activity = controller.get();
	private final GridView grid = activity.findViewById(R.id.gridView1);
	private final VideoView video = activity.findViewById(R.id.video_view1);

	private String caption() {
		return ((TextView) activity.findViewById(R.id.tv_message)).getText().toString();
	}

	/**
	 * The last URI given to the VideoView, which ends with the numeric id of the raw resource.
	 */
	private String track() {
		return shadowOf(video).getVideoURIString();
	}

	/**
	 * Child index equals adapter position only because every item is laid out, which the first
	 * test checks against numbers.length; position also serves as the item id.
	 */
	private TextView click(int position) {
		TextView item = (TextView) grid.getChildAt(position);
		grid.performItemClick(item, position, position);
		return item;
	}

	/** Prepares the current track in a new player, as VideoView would, and returns that player. */
	private MediaPlayer prepare() {
		MediaPlayer player = new MediaPlayer();
		// Calls the listener the activity set on the VideoView, letting it configure the player,
		// for example its looping, without real media.
		shadowOf(video).getOnPreparedListener().onPrepared(player);
		return player;
	}

	/**
	 * The button row is taken as the sibling directly after the grid, so this depends on that
	 * layout order. Returns the next intent the activity started, or null if none.
	 */
	private Intent clickButton(int index) {
		ViewGroup screen = (ViewGroup) grid.getParent();
		ViewGroup buttons = (ViewGroup) screen.getChildAt(screen.indexOfChild(grid) + 1);
		buttons.getChildAt(index).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void opensMainScreenWithTheGridAndMusic1() {
		assertEquals(MainActivity_Saxindo4.numbers.length, grid.getChildCount());
		for (int i = 0; i < grid.getChildCount(); i++) {
			TextView item = (TextView) grid.getChildAt(i);
			assertEquals(MainActivity_Saxindo4.numbers[i], item.getText().toString());
			assertEquals(Color.WHITE, item.getCurrentTextColor());
		}
		assertEquals("Title : Obla di obla da - Saxophone", caption());
		// Resource ids are compared as literal numbers here and below, so they must match the
		// generated R ids.
		assertEquals("android.resource://com.almenia.saxindo4/2131099651", track());
		// Masking the window flags shows the activity keeps the screen on.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void playsOneTrackOnRepeatAndHighlightsIt() {
		TextView music3 = click(3);
		assertEquals("Title : Obla di obla da - Flute", caption());
		assertEquals(AMBER, music3.getCurrentTextColor());

		// Picking another number moves the highlight: the new item turns AMBER and the previous
		// one goes back to white.
		TextView music6 = click(6);
		assertTrue(track().endsWith("/2131099649"));
		assertEquals("Title : Obla di obla da - Acoustic guitar", caption());
		assertEquals(AMBER, music6.getCurrentTextColor());
		assertEquals(Color.WHITE, music3.getCurrentTextColor());
		// A single pick loops its track once it is prepared.
		assertTrue(prepare().isLooping());

		// Clicking the playing number again keeps its highlight and opens no dialog.
		click(6);
		assertEquals(AMBER, music6.getCurrentTextColor());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void playAllChainsTheTracksAndWrapsAround() {
		click(3);
		// Position 0 starts play-all from the start-up track, whatever was picked before it, and
		// that player does not loop, so completion can advance.
		click(0);
		assertTrue(track().endsWith("/2131099651"));
		MediaPlayer player = prepare();
		assertFalse(player.isLooping());
		// Firing completion by hand moves play-all to the next track, captioned Trumpet.
		shadowOf(player).invokeCompletionListener();
		assertEquals("Title : Obla di obla da - Trumpet", caption());

		// When Music 7 completes, play-all wraps back to the start-up track's id.
		activity.playAll("Music 7");
		shadowOf(prepare()).invokeCompletionListener();
		assertTrue(track().endsWith("/2131099651"));
	}

	@Test
	public void backOpensTheExitDialogWithShareAndExit() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A full down/up pair is sent; the result is a showing dialog while the activity stays
		// open.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertEquals("Do you want to EXIT or SHARE ?", shadowOf(dialog).getMessage().toString());

		// Positive is share: it dismisses the dialog and starts a chooser without finishing.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		assertFalse(activity.isFinishing());

		// Calling onKeyDown alone is enough to open the dialog again.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Negative is exit, and it finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareButtonOpensTheChooserWithTheStoreLink() {
		Intent chooser = clickButton(0);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real ACTION_SEND intent under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.exampledev.obla.di.obla.da",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void otherAppsButtonOpensTheStoreSearch() {
		Intent view = clickButton(1);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://search?q=exampledev", view.getDataString());
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void convertsDpToWholePixels() {
		// hdpi means density 1.5, so 10 dp gives 15 px and 5 dp gives 7.5, which must come out as
		// 7: the fraction is dropped, not rounded up.
		assertEquals(15, MainActivity_Saxindo4.getPixelsFromDPs(activity, 10));
		assertEquals(7, MainActivity_Saxindo4.getPixelsFromDPs(activity, 5));
	}

	/** Records what the activity asks of a banner. */
	static class Banner extends AdView {
		/**
		 * Calls are appended in order, so one string comparison checks both which methods ran and
		 * in what sequence.
		 */
		String calls = "";

		Banner(Context context) {
			super(context, null);
		}

		@Override
		public void pause() {
			calls += "pause ";
		}

		@Override
		public void resume() {
			calls += "resume ";
		}

		@Override
		public void destroy() {
			calls += "destroy";
		}
	}

	@Test
	public void bannersFollowTheActivity() throws Exception {
		Banner[] banners = new Banner[3];
		// These must match the activity's private field names exactly, or getDeclaredField throws
		// NoSuchFieldException.
		String[] fields = {"mAdView", "mAdView2", "mAdView3"};
		for (int i = 0; i < 3; i++) {
			banners[i] = new Banner(activity);
			java.lang.reflect.Field field = MainActivity_Saxindo4.class.getDeclaredField(fields[i]);
			field.setAccessible(true);
			field.set(activity, banners[i]);
		}
		// The expected string shows each banner is paused on pause, resumed on resume, destroyed
		// on destroy, and left alone on stop.
		controller.pause().resume().pause().stop().destroy();
		for (Banner banner : banners) {
			assertEquals("pause resume pause destroy", banner.calls);
		}
	}

	@Test
	public void eachTrackNumberOpensTheInstrumentItsCaptionNames() {
		// For Music 1 to 7, the resource behind the single-pick URI must be named after the
		// caption's instrument, lowercased with spaces as underscores: Acoustic guitar gives
		// acoustic_guitar.
		for (int i = 1; i <= 7; i++) {
			activity.playSaxo("Music " + i);
			String single = track();
			String instrument = caption().substring(caption().lastIndexOf("- ") + 2);
			int id = Integer.parseInt(single.substring(single.lastIndexOf('/') + 1));
			assertEquals(instrument.toLowerCase().replace(' ', '_'), activity.getResources().getResourceEntryName(id));
			// Play-all started at the same number must load the same resource as the single pick.
			activity.playAll("Music " + i);
			assertEquals(single, track());
		}
	}
}
