/*
 * Covers the feedback screen that a rating of 2 leads to: the rating carries over, the option rows
 * take their gradient from the theme colors, and a submit needs a checked option or a comment of
 * more than 15 characters. The helpers use RatingTest's static activity and job id, so
 * RatingTest.openRating must run before lowRating or job. A valid submit sets the job DONE with
 * its rate, chosen options and comment, and returns to the rating screen. Back from feedback
 * clears the rating and sends nothing, leaving the job IN_REVIEW.
 */
package com.zentevo.miku;

import static com.zentevo.miku.JobsTest.shown;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.zentevo.miku.android.R;
import com.zentevo.miku.common.ThemeColors;
import com.zentevo.miku.model.FeedbackOption;
import com.zentevo.miku.screens.adapters.FeedbackAdapter;
import com.zentevo.miku.screens.feedback.RatingFeedbackFragment;
import com.zentevo.miku.screens.rating.RatingFragment;
import com.zentevo.miku.testutil.Backend;
import com.zentevo.miku.testutil.Wait;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.ParseStandInServer;

/** The feedback screen opened from a low rating, back to rating with the feedback. */
@RunWith(RobolectricTestRunner.class)
public class RatingFeedbackTest {
    /** Rates 2 on the rating screen, answers "no thanks" and waits for the feedback screen with its options. */
    static RatingFeedbackFragment lowRating() {
        // A rating of 2 brings up a dialog; its negative button leads to the feedback screen
        // instead of closing.
        RatingTest.bar(shown(RatingTest.a, "progress", RatingFragment.class)).setRating(2f);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Wait.until(() -> shown(RatingTest.a, "progress", RatingFeedbackFragment.class) != null);
        RatingFeedbackFragment f = shown(RatingTest.a, "progress", RatingFeedbackFragment.class);
        // Rows are clicked only after all four options are bound.
        Wait.until(() -> options(f).getAdapter().getItemCount() == 4);
        return f;
    }

    static RecyclerView options(RatingFeedbackFragment f) { return f.getView().findViewById(ViewIds.Id.recycler); }

    static void submit(RatingFeedbackFragment f, String comment) {
        ((EditText) f.getView().findViewById(ViewIds.Id.et_comment)).setText(comment);
        f.getView().findViewById(ViewIds.Id.btn_submit_feedback).performClick();
        // A fixed idle, since a refused submit changes nothing to wait on.
        Wait.idle(100);
    }

    /**
     * Fetched anew on every call, so waits see the server's latest state of the job.
     */
    static JsonObject job() { return Backend.get().job(RatingTest.jobId); }

    @Test
    public void lowRatingSendsTheChosenFeedback() throws Exception {
        RatingTest.openRating("fb-j12-feedback");
        RatingFeedbackFragment f = lowRating();
        // The rating of 2 set on the rating screen is shown here too.
        assertEquals(2f, RatingTest.bar(f).getRating(), 0f);
        FeedbackOption first = (FeedbackOption) ((FeedbackAdapter) options(f).getAdapter()).getItem(0);
        FeedbackOption last = (FeedbackOption) ((FeedbackAdapter) options(f).getAdapter()).getItem(3);
        // The gradient runs from the accent color at the first row's top to the primary color at
        // the last row's bottom.
        assertEquals(ThemeColors.INSTANCE.getAccentColor(), first.getColorGradientTop());
        assertEquals(ThemeColors.INSTANCE.getPrimaryColor(), last.getColorGradientBottom());

        // Row 1 is the option whose text is checked in the sent options below.
        View row = JobsTest.row(options(f), 1);
        row.performClick();
        assertTrue(((CheckBox) row.findViewById(ViewIds.Id.check)).isChecked());
        submit(f, "Too dark");
        Wait.until(() -> job().get("status").getAsInt() == ParseStandInServer.DONE);
        assertEquals(2, job().get("rate").getAsInt());
        // Only the checked option is sent, serialized as a one-element JSON array.
        assertEquals("[\"Looks unnatural\"]", job().getAsJsonObject("feedback").get("options").toString());
        assertEquals("Too dark", job().getAsJsonObject("feedback").get("custom").getAsString());
        // After a valid submit the rating screen is shown again.
        assertNotNull(shown(RatingTest.a, "progress", RatingFragment.class));
    }

    @Test
    public void submitNeedsAnOptionOrMoreThan15CharactersAndBackReturnsNone() throws Exception {
        RatingTest.openRating("fb-j12-rules");
        // Back returns no feedback: the rating is cleared, nothing is sent.
        lowRating().getView().findViewById(ViewIds.Id.btn_toolbar_back).performClick();
        Wait.until(() -> shown(RatingTest.a, "progress", RatingFragment.class) != null);
        RatingFragment rating = shown(RatingTest.a, "progress", RatingFragment.class);
        Wait.until(() -> rating.getView() != null && RatingTest.bar(rating).getRating() == 0f);
        // Still IN_REVIEW, so backing out sent no rating.
        assertEquals(ParseStandInServer.IN_REVIEW, job().get("status").getAsInt());

        RatingFeedbackFragment f = lowRating();
        String error = f.getString(R.string.format_required_one_options_or_length, 15);
        // Refused: empty, exactly 15 characters, and the same 15 padded with spaces to 19; the
        // padded case shows that surrounding spaces do not count toward the length.
        for (String refused : new String[]{"", "fifteen chars!!", "  fifteen chars!!  "}) {
            ShadowToast.reset();
            submit(f, refused);
            // The refused text is the assertion message, so a failure names the case.
            assertEquals(refused, error, ShadowToast.getTextOfLatestToast());
            assertNotNull(shown(RatingTest.a, "progress", RatingFeedbackFragment.class));
        }
        // 16 characters pass with no option checked.
        submit(f, "sixteen chars!!!");
        Wait.until(() -> job().get("status").getAsInt() == ParseStandInServer.DONE);
        assertEquals("sixteen chars!!!", job().getAsJsonObject("feedback").get("custom").getAsString());
        // With no option checked, options is sent as an empty array, not left out.
        assertEquals(0, job().getAsJsonObject("feedback").getAsJsonArray("options").size());
    }
}
