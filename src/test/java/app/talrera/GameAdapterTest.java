package app.talrera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.skclub.app.activityclass.ChartActivity;
import com.skclub.app.responseclass.DataTalreraList;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameAdapterTest {
    @Test
    public void bindsRunningUpcomingAndResultSections() {
        Activity activity = Robolectric.buildActivity(ChartActivity.class).setup().get();
        List<DataTalreraList.Data.GaliTalreraGame> games = new Gson().fromJson(
                "[{name:'Up',play:false,result:'4-5',old_result:'**'},{name:'Run',play:true,result:'**',remainingSeconds:90}]",
                new TypeToken<List<DataTalreraList.Data.GaliTalreraGame>>() {}.getType());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new GameAdapter(activity, games, (game, view) -> { }));
        activity.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);

        GameAdapter adapter = (GameAdapter) list.getAdapter();
        assertEquals(5, adapter.getItemCount());
        GameViewHolder running = (GameViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Run", running.nameText.getText().toString());
        assertEquals("XX", running.resultText.getText().toString());
        assertEquals("Last Result : --", running.lastResultText.getText().toString());
        assertEquals("UPCOMING GAMES", ((ResultHeaderViewHolder) list.findViewHolderForAdapterPosition(1)).headerText.getText().toString());
        GameViewHolder upcoming = (GameViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("WAIT", upcoming.statusText.getText().toString());
        assertEquals("45", upcoming.resultText.getText().toString());
        assertEquals("FAST RESULTS", ((ResultHeaderViewHolder) list.findViewHolderForAdapterPosition(3)).headerText.getText().toString());
        ResultViewHolder result = (ResultViewHolder) list.findViewHolderForAdapterPosition(4);
        assertEquals("45", result.resultText.getText().toString());
        for (TextView view : new TextView[] {running.openTimeText, running.closeTimeText, running.timeOutText, running.statusLabel,
                running.resultTimeText, running.oldResultText, result.nameText, result.openTimeText, result.closeTimeText}) {
            assertNotNull(view);
        }
        assertNotNull(running.container);
        assertNotNull(running.detailsButton);
        assertNotNull(running.arrowIcon);
        assertNotNull(running.statusIcon);
        assertNotNull(running.iconView);
        assertNotNull(running.badgeBackground);
        assertNotNull(result.dividerView);
    }
}
