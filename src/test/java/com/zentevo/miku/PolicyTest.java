/*
 * Opens the privacy policy from the account tab and checks that its WebView was loaded with the
 * bundled policy text.
 */
package com.zentevo.miku;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import com.zentevo.miku.screens.policy.PolicyFragment;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.testutil.Wait;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {
    @Test
    public void policyShowsBundledText() throws Exception {
        TabsActivity a = AccountTest.openAccount("200000000000404");
        AccountTest.view(a, ViewIds.Id.tv_privacy_policy).performClick();
        Wait.until(() -> TabsTest.shown(a, "account") instanceof PolicyFragment);
        // getLastLoadData records the data last passed to loadData, so only the start of the text
        // needs comparing.
        WebView web = TabsTest.shown(a, "account").getView().findViewById(ViewIds.Id.webview);
        // assets/PrivacyPolicy.json read through DataRepository.getPrivacyPolicy
        assertTrue(Shadows.shadowOf(web).getLastLoadData().data.startsWith("Miku keeps the photos you send"));
    }
}
