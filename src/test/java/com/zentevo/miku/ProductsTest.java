package com.zentevo.miku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.zentevo.miku.android.R;
import com.zentevo.miku.screens.tabs.TabsActivity;
import com.zentevo.miku.testutil.Backend;
import com.zentevo.miku.testutil.SignIn;
import com.zentevo.miku.testutil.Wait;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.ParseStandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    private ParseStandInServer server;
    private String user;
    private TabsActivity tabs;
    private ActivityController<TabsActivity> controller;

    /** Signs in, gives the user 100 (shown as 10) and starts the tabs with billing ready. */
    private void startTabs(String fbId) throws Exception {
        server = Backend.get();
        user = SignIn.as(fbId).getObjectId();
        server.setBalance(user, 100);
        startTabs();
    }

    private void startTabs() {
        controller = Robolectric.buildActivity(TabsActivity.class).setup();
        tabs = controller.get();
        Wait.until(() -> "10".contentEquals(text(ViewIds.Id.tv_balance)) && tabs.getBillingClient().isInitialized());
    }

    private CharSequence text(int id) {
        View v = tabs.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText() : null;
    }

    private RecyclerView products() {
        Wait.until(() -> { RecyclerView r = tabs.findViewById(ViewIds.Id.recycler); return r != null && r.getAdapter().getItemCount() == 3 && r.getChildCount() > 1; });
        return tabs.findViewById(ViewIds.Id.recycler);
    }

    @Test
    public void specialOfferPurchaseStaysUnpaid() throws Exception {
        startTabs("j14-unpaid");
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView list = products();
        assertEquals(tabs.getString(R.string.toolbar_title_only_now), text(ViewIds.Id.tv_title).toString());
        View row = list.getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(ViewIds.Id.tv_free).getVisibility());
        assertEquals("$8.99", ((TextView) row.findViewById(ViewIds.Id.tv_price_per_photo)).getText().toString());
        row.performClick();
        Wait.idle(500);
        assertTrue(tabs.getBillingClient().listOwnedProducts().isEmpty());
        assertEquals(100, server.balance(user));
        assertEquals("10", text(ViewIds.Id.tv_balance).toString());
    }

    @Test
    public void completedPurchaseIsVerifiedConsumedAndCredited() throws Exception {
        startTabs("j14-paid");
        tabs.findViewById(ViewIds.Id.btn_account).performClick();
        Wait.until(() -> tabs.findViewById(ViewIds.Id.tv_get_jobs) != null);
        tabs.findViewById(ViewIds.Id.tv_get_jobs).performClick();
        RecyclerView list = products();
        assertEquals(tabs.getString(R.string.toolbar_title_get_jobs), text(ViewIds.Id.tv_title).toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(ViewIds.Id.tv_free).getVisibility());
        list.getChildAt(1).performClick();
        server.registerPaidPurchase("tok-j14");
        BillingProcessor.completePurchaseForTest("coins_10", "tok-j14");
        Wait.until(() -> tabs.getBillingClient().listOwnedProducts().isEmpty());
        assertEquals(200, server.balance(user));
        assertEquals(tabs.getString(R.string.message_purchase_has_been_accepted), ShadowToast.getTextOfLatestToast());
        PushTest.push("{\"type\":\"BalanceShouldBeUpdated\"}");
        Wait.until(() -> "20".contentEquals(text(ViewIds.Id.tv_balance)));
    }

    @Test
    public void refusedPurchaseStaysOwnedAndIsRestoredAtNextStart() throws Exception {
        startTabs("j14-restore");
        BillingProcessor.completePurchaseForTest("coins_5", "tok-j14-late");
        Wait.idle(500);
        assertEquals(100, server.balance(user));
        assertEquals(java.util.List.of("coins_5"), tabs.getBillingClient().listOwnedProducts());
        server.registerPaidPurchase("tok-j14-late");
        controller.pause().stop().destroy();
        startTabs();
        Wait.until(() -> tabs.getBillingClient().listOwnedProducts().isEmpty());
        assertEquals(150, server.balance(user));
    }
}
