/*
 * Drives New2Activity through Robolectric and checks its song list, play controls, seek bar, menu,
 * lifecycle and ad calls. Each test starts the app with Start.launch and reads private state such
 * as mp and nb by reflection. Start.tick lets the activity's Timer run, and stopTimer cancels that
 * Timer after every test. Ad behaviour is judged from the lines the ad stubs log under the tag
 * "Ads", which ads() collects in order.
 */
package com.almefen.Selina;

import static com.almefen.Selina.Start.field;
import static com.almefen.Selina.Start.text;
import static com.almefen.Selina.Start.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.View;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h600dp-xhdpi")
public class New2ActivityTest {

	/**
	 * Index n-1 holds track n's title, as both the t1 to t15 rows and nam_song show it.
	 */
	private static final String[] TITLES = {"The Heart Wants What It Wants", "Top2 - Calm Down",
		"Top3 - Come & Get It", "Top4 - Love You Like A Love Song", "Top5 - Kill Em With Kindness",
		"Top6 - Mi Camino", "Top7 - Love On", "Top8 - Single Soon", "Top9 - My Mind & Me",
		"Top10 - Baila Conmigo", "Top11 - 999", "Top12 - Vicio", "Top13 - Selfish Love",
		"Top14 - Dámelo To'", "Top15 - Adiós"};

	private ActivityController<? extends Activity> controller;
	/**
	 * Cast from the launched controller, so this throws ClassCastException if the manifest's
	 * launcher is another activity.
	 */
	private New2Activity activity;

	@Before
	public void launch() throws Exception {
		controller = Start.launch();
		activity = (New2Activity) controller.get();
	}

	/**
	 * Timer.cancel may be called again after destroy has run, as in the back-press test, without
	 * harm.
	 */
	@After
	public void stopTimer() throws Exception {
		((Timer) field(activity, "_timer")).cancel();
	}

	private <T extends View> T view(String id) {
		return Start.view(activity, id);
	}

	/**
	 * Draining the main looper after the click runs any work the click posted before the caller
	 * asserts, such as the stub interstitial's load and show callbacks.
	 */
	private void tap(String id) {
		this.<View>view(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads mp anew on each call, because a track change can leave the field holding another
	 * player; keep the result when an earlier instance is needed, as with third.
	 */
	private MediaPlayer player() throws Exception {
		return (MediaPlayer) field(activity, "mp");
	}

	/**
	 * nb holds whole track numbers from 1 to 15 as a double, so the asserts use a delta of 0.
	 */
	private double nb() throws Exception {
		return (double) field(activity, "nb");
	}

	/**
	 * Gives the resource id the play/pause image was created from, to compare with the play and
	 * pause drawables.
	 */
	private int icon() {
		return shadowOf(((ImageView) view("star_stop")).getDrawable()).getCreatedFromResId();
	}

	/** Asserts that track n plays and that its title shows. */
	private void assertPlaying(int n) throws Exception {
		assertEquals(n, nb(), 0);
		assertEquals(TITLES[n - 1], text(activity, "nam_song"));
		assertTrue(player().isPlaying());
	}

	/** Lets the timers run until track n's title shows, for three seconds at most. */
	private void waitForTitle(int n) throws Exception {
		// 60 steps of 50 ms make the three seconds; a timeout does not fail here, and the caller's
		// assertPlaying reports it.
		for (int i = 0; i < 60 && !TITLES[n - 1].equals(text(activity, "nam_song")); i++) {
			tick(50);
		}
	}

	/**
	 * Returns messages in call order, so tests can compare exact sequences; ShadowLog.clear starts
	 * a fresh list.
	 */
	private List<String> ads() {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void launchShowsTheListWithTrackOnePreparedAndRequestsTheBanner() throws Exception {
		for (int i = 1; i <= 15; i++) {
			assertEquals(TITLES[i - 1], text(activity, "t" + i));
		}
		assertEquals(TITLES[0], text(activity, "nam_song"));
		assertEquals("0:0", text(activity, "left0001"));
		assertEquals("0:0", text(activity, "right0002"));
		assertEquals(R.drawable.ic_play_circle_outline_black, icon());
		assertEquals(1, nb(), 0);
		assertFalse(player().isPlaying());
		// Launch initializes ads and loads and resumes the banner, but loads no interstitial.
		assertEquals(Arrays.asList("initialize", "banner loadAd", "banner resume"), ads());
		// Half a second of timer ticks neither starts the idle player nor advances nb.
		tick(500);
		assertFalse(player().isPlaying());
		assertEquals(1, nb(), 0);
	}

	@Test
	public void listTapPlaysThatTrackAndOnlyTheFirstFiveShowAnInterstitial() throws Exception {
		tap("t3");
		MediaPlayer third = player();
		assertPlaying(3);
		assertEquals(R.drawable.ic_pause_circle_outline_black, icon());
		// A tap on a list row shows an interstitial.
		assertTrue(ads().contains("interstitial show"));
		tap("star_stop");
		// Clearing here means the next check sees only what the t12 tap logged.
		ShadowLog.clear();
		tap("t12");
		assertPlaying(12);
		// Starting another track leaves the previous player released, in state END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(third).getState());
		// t12 lies past the first five rows, so its tap loads no interstitial.
		assertFalse(ads().contains("interstitial load ca-app-pub-0000000000000000/0000000000"));
	}

	@Test
	public void playPauseTogglesPlaybackAndIconAndLoadsAnInterstitialEachTime() throws Exception {
		tap("star_stop");
		assertTrue(player().isPlaying());
		assertEquals(R.drawable.ic_pause_circle_outline_black, icon());
		tap("star_stop");
		assertFalse(player().isPlaying());
		assertEquals(R.drawable.ic_play_circle_outline_black, icon());
		// Each play/pause tap loads one interstitial, so two taps give two load lines.
		assertEquals(2, ads().stream().filter(line -> line.startsWith("interstitial load")).count());
	}

	@Test
	public void nextStepsUpAndWrapsFromFifteenToOne() throws Exception {
		tap("t14");
		// From 14, next gives 15, and the second next wraps to 1.
		tap("altaali");
		assertPlaying(15);
		tap("altaali");
		assertPlaying(1);
	}

	@Test
	public void previousStepsDownAndWrapsFromOneToFifteen() throws Exception {
		tap("t2");
		// From 2, previous gives 1, and the second previous wraps to 15.
		tap("alsaabi9");
		assertPlaying(1);
		tap("alsaabi9");
		assertPlaying(15);
	}

	@Test
	public void seekBarFollowsThePlayerAndDraggingSeeksIt() throws Exception {
		// Replaces launch's 1,500 ms duration with 65,500 ms, so the track outlasts the test and
		// the bar has a wide range.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65_500, 0));
		tap("t6");
		// Advancing the looper clock by 5 s moves the shadow player to about 5,000 ms; tick then
		// lets the Timer copy that to the bar and labels.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000));
		tick(300);
		SeekBar bar = view("seekbar1");
		assertEquals(65_500, bar.getMax());
		// The bar can trail the player by the time since the last timer tick, so up to 150 ms is
		// allowed.
		assertTrue(player().getCurrentPosition() - bar.getProgress() <= 150);
		assertEquals("0:5", text(activity, "left0001"));
		// 65,500 ms reads 1:5, that is minutes, then whole seconds without zero padding; about
		// 5,000 ms elapsed reads 0:5.
		assertEquals("1:5", text(activity, "right0002"));

		// Pausing keeps the position still while the drag is checked.
		tap("star_stop");
		bar.setProgress(20_000);
		long now = SystemClock.uptimeMillis();
		int y = bar.getHeight() / 2;
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 4, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, bar.getWidth() * 3 / 4, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// Progress set from code moves the player to 20,000, but the drag to three quarters leaves
		// it there while the finger is down.
		assertEquals(20_000, player().getCurrentPosition());
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() * 3 / 4, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// Only ACTION_UP seeks: three quarters of 65,500 is about 49,000, which passes 40,000, and
		// the player now matches the bar.
		assertTrue(bar.getProgress() > 40_000);
		assertEquals(bar.getProgress(), player().getCurrentPosition());
	}

	@Test
	public void theEndOfTrackFifteenStartsTrackOne() throws Exception {
		tap("t15");
		// A 1,500 ms track ends well inside waitForTitle's three seconds, and the end of track 15
		// wraps to track 1.
		waitForTitle(1);
		assertPlaying(1);
	}

	@Test
	public void anElapsedLabelOneSecondPastTheTotalCountsAsTheEnd() throws Exception {
		tick(600);
		TextView left = view("left0001");
		// The timer compares the labels, so setting the elapsed text alone drives the end check.
		left.setText("0:3");
		tick(700);
		// 0:3 is not one second past the total, so nb stays at 1; 0:2 is, and track 2 starts.
		assertEquals(1, nb(), 0);
		left.setText("0:2");
		waitForTitle(2);
		assertPlaying(2);
	}

	@Test
	public void privacyPolicyOpensThePolicyPage() {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(1, menu.size());
		assertEquals("Privacy Policy", menu.getItem(0).getTitle().toString());
		// Selecting the item returns true and starts an ACTION_VIEW intent, which Robolectric
		// records rather than opening.
		assertTrue(activity.onOptionsItemSelected(menu.getItem(0)));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://privacy-policy.example/home", started.getDataString());
	}

	@Test
	public void backPausesPlaybackAndClosingTheScreenStopsTheTimerAndReleasesThePlayer() throws Exception {
		tap("star_stop");
		MediaPlayer first = player();
		// Back pauses the player and finishes the activity.
		activity.onBackPressed();
		assertFalse(first.isPlaying());
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		// Destroy releases the player, in state END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		this.<TextView>view("left0001").setText(text(activity, "right0002"));
		tick(600);
		// Even with the elapsed label set to the total, no new player appears after destroy.
		assertEquals(first, player());
	}

	@Test
	public void theBannerFollowsTheLifecycleAndALoadedInterstitialIsShown() {
		tap("t1");
		// The callback is set after show yet still gets the shown event, because the stub reads it
		// only when its posted task runs, which tap's idle allows.
		assertEquals(Arrays.asList("initialize", "banner loadAd", "banner resume",
			"interstitial load ca-app-pub-0000000000000000/0000000000", "interstitial onAdLoaded",
			"interstitial show", "interstitial setFullScreenContentCallback",
			"interstitial onAdShowedFullScreenContent"), ads());
		ShadowLog.clear();
		controller.pause().resume().pause().stop().destroy();
		// Each pause, resume and destroy reaches the banner method of the same name; stop logs
		// nothing.
		assertEquals(Arrays.asList("banner pause", "banner resume", "banner pause", "banner destroy"), ads());
	}

	@Test
	public void aFailedInterstitialLoadShowsNothing() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the stub's load fails.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		tap("t1");
		assertTrue(ads().contains("interstitial onAdFailedToLoad"));
		assertFalse(ads().contains("interstitial show"));
	}

	@Test
	public void helperCalls() {
		Set<Integer> seen = new HashSet<>();
		for (int i = 0; i < 200; i++) {
			// 200 draws from 1 to 3 should hit every value, which checks that both bounds are
			// inclusive.
			seen.add(activity.getRandom(1, 3));
		}
		assertEquals(new HashSet<>(Arrays.asList(1, 2, 3)), seen);
		// xhdpi has density 2, so 16 dp gives 32 px.
		assertEquals(32f, activity.getDip(16), 0);

		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c", "d"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(1, true);
		list.setItemChecked(3, true);
		list.setItemChecked(3, false);
		// Rows 1 and 3 are checked and 3 is then unchecked, so only 1 remains, returned as a
		// double.
		assertEquals(Arrays.asList(1.0), activity.getCheckedItemPositionsToArray(list));

		activity.showMessage("Hello");
		assertEquals("Hello", ShadowToast.getTextOfLatestToast());

		// The next button sits right of play, and play sits below the title.
		assertTrue(activity.getLocationX(view("altaali")) > activity.getLocationX(view("star_stop")));
		assertTrue(activity.getLocationY(view("star_stop")) > activity.getLocationY(view("nam_song")));
		// w400dp-h600dp at xhdpi (×2) gives 800 × 1,200 px.
		assertEquals(800, activity.getDisplayWidthPixels());
		assertEquals(1200, activity.getDisplayHeightPixels());
	}
}
