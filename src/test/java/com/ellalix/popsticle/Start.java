package com.ellalix.popsticle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher would, with Robolectric as its host: WolffSplash, then each
 * screen it opens once the splash delays pass. Prints the screen it reaches. Not a test: the
 * default test run leaves it out. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Activity screen = Robolectric.buildActivity(WolffSplash.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		Intent next;
		while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
			Class<? extends Activity> c = Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class);
			screen = Robolectric.buildActivity(c, next).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		}
		System.out.println("Screen in front: " + screen.getClass().getSimpleName());
		printButtons(screen.getWindow().getDecorView());
	}

	private void printButtons(View v) {
		if (v instanceof Button) {
			System.out.println("Button: " + ((Button) v).getText());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				printButtons(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
