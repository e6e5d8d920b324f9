/*
 * Starts the app's login, tutorial and tabs screens and finishes screens, choosing the window
 * animation for each move. Each start method does nothing when given a null activity. Every method
 * calls overridePendingTransition right after startActivity or before finish, on the same
 * activity. The WithDefaults helpers replace arguments with their defaults according to a bit
 * mask.
 */
package com.zentevo.miku.navigation;

import android.app.Activity;

import com.zentevo.miku.android.R;
import com.zentevo.miku.screens.login.LoginActivity;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.screens.tutorial.TutorialActivity;

public final class Navigator {
    
    // Bit 2 of mask selects the default value false for fromTabs.
    public static void toTutorialWithDefaults(Navigator navigator, Activity activity, boolean fromTabs, int mask, Object unused) {
        navigator.toTutorial(activity, (mask & 2) != 0 ? false : fromTabs);
    }
    
    // Bit 2 of mask selects the default value true for animated.
    static void applyTransitionWithDefaults(Navigator navigator, Activity activity, boolean animated, int mask, Object unused) {
        navigator.applyTransition(activity, (mask & 2) != 0 ? true : animated);
    }
    
    private final void applyTransition(Activity activity, boolean animated) {
        if (animated) {
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
        } else {
            // Resource 0 for both the enter and exit animation means no animation.
            activity.overridePendingTransition(0, 0);
        }
    }
    
    public final void toLogin(Activity activity) {
        if (activity != null) {
            activity.startActivity(LoginActivity.COMPANION.createIntent(activity));
            // Login opens without animation.
            applyTransition(activity, false);
        }
    }
    
    public final void toTutorial(Activity activity, boolean fromTabs) {
        if (activity != null) {
            activity.startActivity(TutorialActivity.factory.createIntent(activity, fromTabs));
            // Mask 2 replaces the passed false with the default true, so the tutorial slides in
            // from the right.
            applyTransitionWithDefaults(this, activity, false, 2, null);
        }
    }
    
    public final void toTabs(Activity activity) {
        if (activity != null) {
            activity.startActivity(TabsActivity.Companion.createIntent(activity));
            // As in toTutorial, mask 2 makes the transition animated.
            applyTransitionWithDefaults(this, activity, false, 2, null);
        }
    }
    
    public final void finishWithTransition(Activity activity, boolean animated) {
        if (animated) {
            activity.overridePendingTransition(R.anim.slide_out_right, R.anim.stay);
        } else {
            activity.overridePendingTransition(0, 0);
        }
        activity.finish();
    }
    
    public Navigator() {
        super();
    }
}
