// The start: runs the app in its host, Robolectric (`mvn -q test -Dtest=Start`). It does the host's part
// only: the device's decoder gives each raw track its duration, the launcher starts the activity that
// the manifest names, the timers tick once, and what the screen shows is printed.
package com.almefen.Selina;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Also a test class, so run() can start the app on its own; its static helpers serve
 * New2ActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** The length of each tone in src/main/res/raw, as the device's decoder reads it. */
	static final int TRACK_MS = 1500;

	static ActivityController<? extends Activity> launch() throws Exception {
		// Every MediaPlayer source reports TRACK_MS, so a track ends 1.5 s after it starts
		// playing.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Takes the launcher class from the manifest's launch intent instead of naming it; with no
		// launcher entry, the intent is null and this throws.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start, post-create, resume and visible, so the screen is laid out
		// when this returns.
		return Robolectric.buildActivity(launcher, intent).setup();
	}

	/** Lets ms of real time pass, with the device's clock, so that New2Activity's Timer thread ticks. */
	static void tick(long ms) throws InterruptedException {
		// Sleeping lets the Timer thread run in real time, while idleFor runs on the paused main
		// looper whatever that thread posted; both move in 10 ms steps.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	static Object field(Activity activity, String name) throws Exception {
		// getDeclaredField looks only in the activity's own class, not its superclasses, and
		// throws NoSuchFieldException if the name is absent.
		Field field = activity.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(activity);
	}

	static <T extends View> T view(Activity activity, String id) {
		// Ids are found by name at run time; getIdentifier gives 0 for an unknown name, which
		// matches no view.
		return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	static String text(Activity activity, String id) {
		// The TextView cast happens here, so a view of another kind throws ClassCastException.
		return Start.<TextView>view(activity, id).getText().toString();
	}

	@Test
	public void run() throws Exception {
		Activity activity = launch().get();
		// 400 ms lets the timer refresh the labels before they are printed.
		tick(400);
		for (int i = 1; i <= 15; i++) {
			System.out.println("t" + i + ": " + text(activity, "t" + i));
		}
		System.out.println("now playing: " + text(activity, "nam_song"));
		System.out.println("time: " + text(activity, "left0001") + " / " + text(activity, "right0002"));
		System.out.println("playing: " + ((MediaPlayer) field(activity, "mp")).isPlaying());
	}
}
