/*
 * Checks the coin products screen and purchases against the server from Backend.get() and the
 * BillingProcessor test hooks. startTabs gives each user a balance of 100 and waits until the bar
 * shows it and billing is initialized, so every test starts from the same state. A purchase is
 * credited and consumed only when the server knows its token as paid; a purchase the server
 * refuses stays owned and is credited at a later start once the token is known. The special offer
 * from the start-up dialog shows the same rows with free coins and a different title.
 */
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
import com.zentevo.miku.testutil.Wait;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.ParseStandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    /**
     * Set by startTabs, which every test calls first; the tests then read the user's balance and
     * the activity from these fields.
     */
    private ParseStandInServer server;
    private String user;
    private TabsActivity tabs;

    /** Gives fbId's user 100 (shown as 10) and starts the app signed in, with billing ready. */
    private void startTabs(String fbId) throws Exception {
        server = Backend.get();
        user = server.addUser(fbId);
        server.setBalance(user, 100);
        tabs = TabsTest.startSignedIn(fbId);
        // Billing must be initialized before any product row is clicked, or the purchase launch
        // would have no client to use.
        Wait.until(() -> "10".contentEquals(text(ViewIds.Id.tv_balance)) && tabs.getBillingClient().isInitialized());
    }

    private CharSequence text(int id) {
        View v = tabs.findViewById(id);
        // Null when the id is absent or the view is not a TextView.
        return v instanceof TextView ? ((TextView) v).getText() : null;
    }

    private RecyclerView products() {
        // Waits for three products and more than one laid-out child, because the tests read
        // getChildAt(1) directly.
        Wait.until(() -> { RecyclerView r = tabs.findViewById(ViewIds.Id.recycler); return r != null && r.getAdapter().getItemCount() == 3 && r.getChildCount() > 1; });
        return tabs.findViewById(ViewIds.Id.recycler);
    }

    /** Opens the products from the account tab's "get coins" (rows: coins_5, coins_10, coins_25). */
    private RecyclerView openProducts() {
        tabs.findViewById(ViewIds.Id.btn_account).performClick();
        Wait.until(() -> tabs.findViewById(ViewIds.Id.tv_get_jobs) != null);
        tabs.findViewById(ViewIds.Id.tv_get_jobs).performClick();
        return products();
    }

    @Test
    public void specialOfferShowsFreeCoins() throws Exception {
        startTabs("j14-offer");
        // The special offer arrives as a dialog at start; its positive button opens the products
        // in offer mode.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView list = products();
        assertEquals(tabs.getString(R.string.toolbar_title_only_now), text(ViewIds.Id.tv_title).toString());
        View row = list.getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(ViewIds.Id.tv_free).getVisibility());
        assertEquals("$8.99", ((TextView) row.findViewById(ViewIds.Id.tv_price_per_photo)).getText().toString());
        // the footer's space is reserved below the last row only
        assertEquals(0, list.getLayoutManager().getBottomDecorationHeight(row));
        // Position 2 is the last of the three rows, so it alone carries the footer's bottom
        // decoration.
        assertTrue(list.getLayoutManager().getBottomDecorationHeight(list.findViewHolderForAdapterPosition(2).itemView) > 0);
    }

    @Test
    public void completedPurchaseIsVerifiedConsumedAndCredited() throws Exception {
        startTabs("j14-paid");
        RecyclerView list = openProducts();
        assertEquals(tabs.getString(R.string.toolbar_title_get_jobs), text(ViewIds.Id.tv_title).toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(ViewIds.Id.tv_free).getVisibility());
        list.getChildAt(1).performClick(); // launches the purchase of coins_10
        // The server learns the token as paid before the purchase completes, so verification
        // succeeds.
        server.registerPaidPurchase("tok-j14");
        BillingProcessor.completePurchaseForTest("tok-j14");
        // An empty owned list means the purchase was verified and then consumed.
        Wait.until(() -> tabs.getBillingClient().listOwnedProducts().isEmpty());
        // 100 plus coins_10's 100 gives 200, shown in the bar as 20.
        assertEquals(200, server.balance(user));
        assertEquals(tabs.getString(R.string.message_purchase_has_been_accepted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPurchaseStaysOwnedAndIsRestoredAtNextStart() throws Exception {
        startTabs("j14-restore");
        openProducts().getChildAt(0).performClick();
        // Completed without registerPaidPurchase, so the server refuses this token.
        BillingProcessor.completePurchaseForTest("tok-j14-late");
        // A fixed idle, since a refused verification leaves no state change to wait for.
        Wait.idle(500);
        assertEquals(100, server.balance(user));
        assertEquals(java.util.List.of("coins_5"), tabs.getBillingClient().listOwnedProducts());
        server.registerPaidPurchase("tok-j14-late");
        // A new start, now with the token registered, restores the still-owned coins_5: 100 plus
        // 50 gives 150.
        tabs = TabsTest.startSignedIn("j14-restore");
        Wait.until(() -> tabs.getBillingClient().listOwnedProducts().isEmpty());
        assertEquals(150, server.balance(user));
    }
}
