/*
 * Tests the support form reached from the account tab. A valid send must store a feedback mail on
 * the server with the e-mail, the text and the current user's id, show a toast and return to
 * AccountFragment. An e-mail without a domain suffix, or a message under 20 characters once
 * trimmed, must be refused with a toast and focus on the bad field, and nothing is sent. A mail
 * the server refuses must show a failure toast, re-enable the send button and stay on the form.
 * Tests count mails from a "before" index because the backend is shared by every test in the JVM.
 */
package com.zentevo.miku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.parse.ParseUser;
import com.zentevo.miku.screens.account.AccountFragment;
import com.zentevo.miku.screens.contact.SupportFragment;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.testutil.Backend;
import com.zentevo.miku.testutil.Wait;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    /**
     * 29 characters, comfortably above the 20-character minimum.
     */
    private static final String MESSAGE = "My order has not arrived yet.";

    private static View openSupport(TabsActivity a) {
        // The support entry is a row on the account screen; AccountTest.view finds it there.
        AccountTest.view(a, ViewIds.Id.tv_support).performClick();
        Wait.until(() -> TabsTest.shown(a, "account") instanceof SupportFragment);
        return TabsTest.shown(a, "account").getView();
    }

    /**
     * Both fields are filled before the click, so every validation sees the values given.
     */
    private static void send(View root, String email, String message) {
        ((EditText) root.findViewById(ViewIds.Id.et_email)).setText(email);
        ((EditText) root.findViewById(ViewIds.Id.et_message)).setText(message);
        root.findViewById(ViewIds.Id.btn_send).performClick();
    }

    private static List<JsonObject> mails() {
        // Stored mails accumulate across tests, so callers compare against a size taken earlier.
        return Backend.get().feedbackMails();
    }

    @Test
    public void supportSendsFeedbackAndGoesBack() throws Exception {
        TabsActivity a = AccountTest.openAccount("200000000000405");
        int before = mails().size();
        send(openSupport(a), "user@example.com", MESSAGE);
        Wait.until(() -> "Your message has been sent".equals(ShadowToast.getTextOfLatestToast()));
        Wait.until(() -> TabsTest.shown(a, "account") instanceof AccountFragment);
        // Index before is the first mail added after the count was taken, which is the one this
        // send produced.
        JsonObject mail = mails().get(before);
        assertEquals("user@example.com", mail.get("userEmail").getAsString());
        assertEquals(MESSAGE, mail.get("textEmail").getAsString());
        assertEquals(ParseUser.getCurrentUser().getObjectId(), mail.get("user").getAsString());
    }

    @Test
    public void supportRejectsBadEmailAndShortMessageAndReportsRefusedMail() throws Exception {
        TabsActivity a = AccountTest.openAccount("200000000000406");
        View root = openSupport(a);
        int before = mails().size();
        // "user@example" has no dot after the @, which the form rejects as an e-mail address.
        send(root, "user@example", MESSAGE);
        assertEquals("Please enter a valid e-mail address.", ShadowToast.getTextOfLatestToast());
        assertTrue(root.findViewById(ViewIds.Id.et_email).isFocused());
        send(root, "user@example.com", "   nineteen chars..!   "); // 19 characters once trimmed
        assertEquals("The message must be at least 20 characters long.", ShadowToast.getTextOfLatestToast());
        assertTrue(root.findViewById(ViewIds.Id.et_message).isFocused());
        // The idle gives any asynchronous send time to happen, so the unchanged count proves no
        // mail went out.
        Wait.idle(300);
        assertEquals(before, mails().size());

        // The shared backend stays set to refuse until the finally block resets it, so a failed
        // assertion can't leave later tests refusing mail.
        Backend.get().refuseMail(true);
        try {
            send(root, "user@example.com", MESSAGE);
            Wait.until(() -> "Failed to send your message.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Backend.get().refuseMail(false);
        }
        // The button is re-enabled only after the failure comes back, so the test waits for it.
        Wait.until(() -> root.findViewById(ViewIds.Id.btn_send).isEnabled());
        assertTrue(TabsTest.shown(a, "account") instanceof SupportFragment);
    }
}
