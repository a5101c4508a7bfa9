/*
 * Robolectric tests of the splash hand-off to MainActivity, with idleFor advancing the main
 * looper's clock past DELAY_MS. Nothing may start 100 ms before the delay, and MainActivity must
 * start by 100 ms after it. The skip button must hand off at once, and the delayed hand-off must
 * not follow it.
 */
package com.dormelix.audioeffect.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dormelix.audioeffect.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void goesOnToTheMainScreenAfterTheDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 100 ms short of the delay, then 200 ms more, puts the launch between DELAY_MS − 100 and
        // DELAY_MS + 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_MS - 100));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipGoesOnAtOnceAndOnlyOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.btnSkipAd.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity consumes each started intent, so null after twice the delay means
        // the pending timer started nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_MS * 2));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
