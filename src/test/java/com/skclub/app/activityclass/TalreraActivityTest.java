/*
 * Tests the game list screen against BackendStub's four sample games. launch builds the screen and
 * runs the main looper until the RecyclerView has children. text flattens a row of any of the
 * three holder kinds into one string. The h2000dp qualifier makes the window tall enough for all
 * eight rows to be laid out at once, so findViewHolderForAdapterPosition returns a holder for
 * every position and never null.
 */
package com.skclub.app.activityclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.talrera.GameViewHolder;
import app.talrera.ResultHeaderViewHolder;
import app.talrera.ResultViewHolder;

import backend.BackendStub;
import backend.RunScreen;

import com.skclub.app.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TalreraActivityTest {
    @Before
    public void setUp() throws Exception {
        BackendStub.start();
    }

    private TalreraActivity launch() throws Exception {
        TalreraActivity activity = Robolectric.setupActivity(TalreraActivity.class);
        // Waits for children rather than a toast, because a successful load is only visible
        // through its rows.
        RunScreen.waitFor(() -> activity.recyclerView.getChildCount() > 0);
        return activity;
    }

    private static String text(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder instanceof ResultHeaderViewHolder) {
            return ((ResultHeaderViewHolder) holder).headerText.getText().toString();
        }
        if (holder instanceof ResultViewHolder) {
            return "result " + ((ResultViewHolder) holder).nameText.getText() + " " + ((ResultViewHolder) holder).resultText.getText();
        }
        // Anything that is neither header nor result is taken to be a game card. A position that
        // is not laid out gives null here and fails on the next line.
        GameViewHolder game = (GameViewHolder) holder;
        return game.nameText.getText() + " " + game.statusText.getText() + " " + game.resultText.getText() + " " + game.lastResultText.getText();
    }

    @Test
    public void showsRunningGamesThenUpcomingThenResults() throws Exception {
        RecyclerView list = launch().recyclerView;
        // The 8 rows are two playing games, a header, two waiting games, a header, and one result
        // row for each game whose result has digits.
        assertEquals(8, list.getAdapter().getItemCount());
        // Results lose their dash, so '4-5' becomes 45 and old_result '2-3' becomes "Last Result :
        // 23". A result of '**' or '' shows XX and gets no row under FAST RESULTS. Playing games
        // show their last result, and waiting ones show their open time.
        String[] rows = {"Gali PLAY NOW 45 Last Result : 23", "Disawar PLAY NOW XX Last Result : 71", "UPCOMING GAMES",
                "Faridabad WAIT XX Open Time : 07:00 PM", "Ghaziabad WAIT 38 Open Time : 08:00 AM", "FAST RESULTS",
                "result Gali 45", "result Ghaziabad 38"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], text(list, i));
        }
        GameViewHolder gali = (GameViewHolder) list.findViewHolderForAdapterPosition(0);
        GameViewHolder disawar = (GameViewHolder) list.findViewHolderForAdapterPosition(1);
        // Faridabad's empty old_result is expected to show as "--".
        assertEquals("--", ((GameViewHolder) list.findViewHolderForAdapterPosition(3)).oldResultText.getText().toString());
        // Disawar's sample entry has no game_icon, so the default drawable is expected.
        assertEquals(R.drawable.ic_game_default, shadowOf(disawar.iconView.getDrawable()).getCreatedFromResId());
        // remaining_seconds 0 means the countdown reads Time Out straight away.
        assertEquals("Time Out", disawar.timeOutText.getText().toString());
        // 5400 s is 01:30:00, and the pattern also allows 01:29:xx in case a second passed while
        // the list loaded.
        assertTrue(gali.timeOutText.getText().toString().matches("01:(30:00|29:[0-5]\\d)"));
    }

    @Test
    public void countdownEndsWithTimeOut() throws Exception {
        // A single playing game with 60 s left. The next setUp's start restores the four sample
        // games.
        BackendStub.games = new org.json.JSONArray().put(new JSONObject("{name:'Kalyan',play:true,remaining_seconds:60,result:'**'}"));
        GameViewHolder kalyan = (GameViewHolder) launch().recyclerView.findViewHolderForAdapterPosition(0);
        assertTrue(kalyan.timeOutText.getText().toString().matches("00:(01:00|00:[0-5]\\d)"));
        // Advancing the looper clock by 61 s runs the countdown past its 60 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Time Out", kalyan.timeOutText.getText().toString());
    }

    @Test
    public void closingTheScreenStopsCountdown() throws Exception {
        // A controller is used so that the test itself can drive pause, stop and destroy.
        ActivityController<TalreraActivity> controller = Robolectric.buildActivity(TalreraActivity.class).setup();
        RunScreen.waitFor(() -> controller.get().recyclerView.getChildCount() > 0);
        GameViewHolder gali = (GameViewHolder) controller.get().recyclerView.findViewHolderForAdapterPosition(0);
        controller.pause().stop().destroy();
        String left = gali.timeOutText.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The text left at destroy must not change over five more seconds of looper time, so
        // closing the screen must stop the countdown's callbacks.
        assertEquals(left, gali.timeOutText.getText().toString());
    }

    @Test
    public void cardOpensOfferEntryAndContainerOrDetailsOpenChart() throws Exception {
        TalreraActivity activity = launch();
        GameViewHolder gali = (GameViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        gali.cardLayout.performClick();
        assertEquals(DishawarappActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Both the container and the details button are expected to open the chart. Each
        // getNextStartedActivity call removes one recorded intent, so the loop checks the two
        // chart intents.
        gali.container.performClick();
        gali.detailsButton.performClick();
        for (int i = 0; i < 2; i++) {
            Intent chart = shadowOf(activity).getNextStartedActivity();
            assertEquals(ChartActivity.class.getName(), chart.getComponent().getClassName());
        }
    }

    @Test
    public void failedFetchToastsGenericError() throws Exception {
        // Nothing is expected to listen on port 1. The next setUp's start resets backend.url.
        System.setProperty("backend.url", "http://127.0.0.1:1/api/");
        TalreraActivity activity = Robolectric.setupActivity(TalreraActivity.class);
        // Waits for a toast, because a failed fetch leaves the list without children.
        RunScreen.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }
}
