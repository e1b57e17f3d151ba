/*
 * Checks the launch chain and the main screen. WolffSplash waits more than 1400 but at most 1500
 * milliseconds, then starts popSplash and finishes. popSplash does the same within 1500
 * milliseconds, leading to MainActivity. The main screen shows a loaded banner in its layout,
 * opens both class screens, and clears the banner when destroyed.
 */
package com.ellalix.popsticle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashScreensLeadToStartScreen() {
		Activity wolff = Robolectric.buildActivity(WolffSplash.class).setup().get();
		// At 1400 ms nothing has started yet; 100 ms more, 1500 in total, is enough.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		assertNull(shadowOf(wolff).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(wolff.isFinishing());
		Activity pop = Screens.next(wolff, popSplash.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(pop.isFinishing());
		Screens.next(pop, MainActivity.class);
	}

	@Test
	public void startScreenLoadsAdAndOpensClassScreens() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		// The activity's adView field must be the banner from the layout, not a separate view.
		assertSame(main.findViewById(R.id.adViewXml), main.adView);
		// A loaded banner has a background, which AdView.loadAd sets.
		assertNotNull(main.adView.getBackground());

		main.findViewById(R.id.newClassButton).performClick();
		Screens.next(main, ManualNameEntry.class);
		main.findViewById(R.id.existingClassButton).performClick();
		Screens.next(main, SelectClass.class);

		// Destroying the activity must clear the banner's background, as AdView.destroy does.
		controller.destroy();
		assertNull(main.adView.getBackground());
	}
}
