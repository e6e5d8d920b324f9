/*
 * Launches the app the way a device does and reports which screen it lands on. reached starts the
 * backend, grants the manifest's install-time permissions, and builds SplashActivity with the
 * given intent. It then waits until the splash starts another activity and returns that intent.
 * The splash is kept in a static field so StartTest can inspect its repository afterwards. With no
 * stored session the launch must land on LoginActivity.
 */
package com.zentevo.miku;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;
import com.zentevo.miku.screens.splash.SplashActivity;
import com.zentevo.miku.testutil.Backend;
import com.zentevo.miku.testutil.Wait;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * README start command (mvn -B -q test -Dtest=Start): starts the stand-in backend, launches SplashActivity
 * under Robolectric with the app's own App and prints the screen it reaches (no session: login).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Holds the latest splash built by reached, so callers can read its state after routing.
     */
    static SplashActivity splash;

    /** Launches SplashActivity with the given intent and returns the intent of the screen it opens. */
    static Intent reached(Intent launch) {
        // The server has to be listening before the splash starts loading.
        Backend.get();
        // The device's part: install-time permissions the manifest asks for are granted (Parse's
        // saveEventually checks ACCESS_NETWORK_STATE).
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.VIBRATE);
        // setup() takes the activity through create, start and resume, which is where the splash
        // decides its route.
        splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Routing happens asynchronously, so the test polls with peek, which leaves the intent in
        // place until it is taken on the next line.
        Wait.until(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // The regex strips everything up to the last dot, so ".screens.login.LoginActivity" prints
        // as "LoginActivity".
        System.out.println("Screen reached: " + next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        return next;
    }

    @Test
    public void launch() {
        // A null intent is a plain launch; with no session signed in, it must route to login.
        assertEquals("com.zentevo.miku.screens.login.LoginActivity", reached(null).getComponent().getClassName());
    }
}
