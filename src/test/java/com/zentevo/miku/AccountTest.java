/*
 * Robolectric test of the account tab against the test backend. It signs in, opens the tab and
 * checks the balance and the invite text. It then shares the invite link twice and logs out, and
 * finally checks that a second user's invite carries that user's own code. FaqTest reuses
 * openAccount and view.
 */
package com.zentevo.miku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.google.gson.Gson;
import com.parse.ParseUser;
import com.zentevo.miku.data.local.LocalDataStore;
import com.zentevo.miku.screens.account.AccountFragment;
import com.zentevo.miku.screens.login.LoginActivity;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.testutil.Backend;
import com.zentevo.miku.testutil.Wait;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /** Starts the app signed in and opens the account tab through the bottom menu. */
    static TabsActivity openAccount(String fbId) throws Exception {
        TabsActivity a = TabsTest.startSignedIn(fbId);
        a.findViewById(ViewIds.Id.btn_account).performClick();
        // The method returns only after TabsTest.shown reports an AccountFragment for the
        // "account" tab.
        Wait.until(() -> TabsTest.shown(a, "account") instanceof AccountFragment);
        return a;
    }

    static View view(TabsActivity a, int id) {
        // Looks the id up inside whatever fragment is shown for the account tab, so it keeps
        // working after another fragment replaces AccountFragment there.
        return TabsTest.shown(a, "account").getView().findViewById(id);
    }

    @Test
    public void accountShowsBalanceAndCodeSharesInviteAndLogsOut() throws Exception {
        TabsActivity a = openAccount("200000000000402");
        String user = ParseUser.getCurrentUser().getObjectId();
        // The backend balance is divided by ten with integer division, so a balance of 20 is shown
        // as "2", and 25 is also shown as "2".
        String coins = String.valueOf(Backend.get().balance(user) / 10);
        Wait.until(() -> coins.equals(((TextView) view(a, ViewIds.Id.tv_balance)).getText().toString()));
        Wait.until(() -> ((TextView) view(a, ViewIds.Id.tv_get_free_coins)).getText().toString()
                .equals("Invite a friend and you both get 2 coins. " + user));

        for (int i = 0; i < 2; i++) { // first from the server's generateInvitationDeepLink, then the stored link
            view(a, ViewIds.Id.tv_invite_friends).performClick();
            Wait.until(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
            // The started activity carries the share intent in its EXTRA_INTENT extra, and that
            // inner intent is the one checked.
            Intent send = Shadows.shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The expected link is the Parse URL with "/parse/" removed, followed by the invite
            // path, with the user's object id as the referral code.
            assertEquals("Get your photos retouched with Miku: " + Backend.get().parseUrl().replace("/parse/", "")
                    + "/invite?referralCode=" + user, send.getStringExtra(Intent.EXTRA_TEXT));
        }
        // After sharing, the referral link is stored locally and ends with the user's own code.
        assertTrue(new LocalDataStore(a, new Gson()).getReferralLink().endsWith("referralCode=" + user));

        view(a, ViewIds.Id.tv_logout).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ParseUser.getCurrentUser() != null); // nothing happens before the confirmation
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        // Confirming the logout starts LoginActivity, clears the Parse user and sets the stored
        // session status to false.
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(ParseUser.getCurrentUser());
        assertFalse(new LocalDataStore(RuntimeEnvironment.getApplication(), new Gson()).getSessionStatus());

        // the next user on the device invites with their own code, not the logged-out user's stored link
        TabsActivity b = openAccount("200000000000407");
        String next = ParseUser.getCurrentUser().getObjectId();
        view(b, ViewIds.Id.tv_invite_friends).performClick();
        Wait.until(() -> Shadows.shadowOf(b).peekNextStartedActivity() != null);
        Intent send = Shadows.shadowOf(b).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the ending is checked, and the code in it must be the second user's object id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("referralCode=" + next));
    }
}
