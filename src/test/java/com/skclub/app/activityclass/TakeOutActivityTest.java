/*
 * Tests the statement screen against BackendStub. setUp starts the local server, which reloads the
 * three sample statements, and saves a signed-in session, so every test begins with the same rows
 * and a token the stub accepts. launch builds the activity and runs the main looper until a toast
 * appears, because the screen is expected to toast after every fetch, whether it succeeds or
 * fails. row flattens one row into message|game|amount|balance|date so a whole row can be compared
 * in one assertion.
 */
package com.skclub.app.activityclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.talrera.StatementViewHolder;

import backend.BackendStub;
import backend.RunScreen;

import com.skclub.app.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TakeOutActivityTest {
    @Before
    public void setUp() throws Exception {
        BackendStub.start();
        RunScreen.signIn();
    }

    private TakeOutActivity launch() throws Exception {
        TakeOutActivity activity = Robolectric.setupActivity(TakeOutActivity.class);
        // Waits for the toast rather than for rows, because the empty, signed-out and failing
        // cases never show any rows.
        RunScreen.waitFor(() -> ShadowToast.getLatestToast() != null);
        return activity;
    }

    private static String row(TakeOutActivity activity, int position) {
        StatementViewHolder row = (StatementViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
        // A hidden game field adds nothing, so rows without a game show two bars side by side.
        return row.messageText.getText() + "|" + (row.gameNameText.getVisibility() == View.VISIBLE ? row.gameNameText.getText() : "")
                + "|" + row.amountText.getText() + "|" + row.balanceText.getText() + "|" + row.dateText.getText();
    }

    @Test
    public void showsStatementNewestFirst() throws Exception {
        TakeOutActivity activity = launch();
        assertEquals("Statement loaded", ShadowToast.getTextOfLatestToast());
        // The stub sends the deposit, then the win, then the withdrawal, and the screen is
        // expected to sort newest first. The win's game name becomes the upper-case prefix of "Bid
        // Won", its bid number 45 fills the game column, and 900 is shown as "+ ₹ 900.00", with
        // two decimals and the sign taken from trans_type.
        assertEquals("GALI Bid Won|45|+ ₹ 900.00|₹ 2434.50|Dec 15, 09:05 AM", row(activity, 0));
        assertEquals("Withdrawal||- ₹ 200.00|₹ 1534.50|Dec 14, 06:40 PM", row(activity, 1));
        assertEquals("Deposit via UPI||+ ₹ 1234.50|₹ 1734.50|Dec 14, 10:15 AM", row(activity, 2));
        StatementViewHolder debit = (StatementViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(1);
        StatementViewHolder credit = (StatementViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(2);
        assertEquals(activity.getColor(R.color.red), debit.amountText.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.green), credit.amountText.getCurrentTextColor());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertFalse(activity.swipeRefresh.isRefreshing());
    }

    @Test
    public void emptyStatementShowsEmptyView() throws Exception {
        // This is set after setUp's start, which would otherwise restore the three sample rows.
        BackendStub.statements = new JSONArray();
        assertEquals(View.VISIBLE, launch().emptyView.getVisibility());
    }

    @Test
    public void unknownTokenSignsOut() throws Exception {
        // The stub answers code 505 to any token other than its own. The screen is then expected
        // to clear every saved setting, open AuthActivity and finish itself.
        activityPrefs().edit().putString("SignInToken", "expired").commit();
        TakeOutActivity activity = launch();
        assertTrue(activityPrefs().getAll().isEmpty());
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorsToastAndStopTheSpinner() throws Exception {
        // With /missing/ in the base URL, the stub answers 404 with plain text, which should give
        // the generic error. The next setUp's start rewrites backend.url, so neither override
        // carries into later tests.
        System.setProperty("backend.url", System.getProperty("backend.url").replace("/api/", "/missing/"));
        TakeOutActivity activity = launch();
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        // Clears the first toast so that the second launch's wait cannot end on it.
        ShadowToast.reset();
        // Nothing is expected to listen on port 1, so the connection itself fails and the
        // statement-specific message is expected.
        System.setProperty("backend.url", "http://127.0.0.1:1/api/");
        activity = launch();
        assertEquals(activity.getString(R.string.statement_load_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.swipeRefresh.isRefreshing());
    }

    private static android.content.SharedPreferences activityPrefs() {
        // Mode 0 is MODE_PRIVATE, and this is the same file that RunScreen.signIn writes to.
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("appName", 0);
    }
}
