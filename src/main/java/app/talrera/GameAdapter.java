/*
 * Shows a mixed list of game rows, section headers and result rows, all built from one game list.
 * The constructor flattens the games into items. The class of each element drives getItemViewType,
 * which picks the layout and holder in onCreateViewHolder and the branch taken in
 * onBindViewHolder. Game rows cycle through four colour slots, each indexed the same way in the
 * static colour arrays. A running game with time left gets a countdown timer kept on its holder's
 * countDownTimer field. The adapter cancels that timer on rebind and on recycle.
 */
package app.talrera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.skclub.app.R;
import com.skclub.app.responseclass.DataTalreraList;
import com.skclub.appm.appm.adapterclass.AdapterClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import countdown.GameCountDownTimer;

public final class GameAdapter extends RecyclerView.Adapter {
    /**
     * Text and icon tint for each colour slot. Index i here pairs with index i in lightBackgrounds
     * and borderColors, so the arrays must keep four entries in the same order, because bind
     * indexes them with a value from 0 to 3.
     */
    public static final int[] accentColors = {
            Color.parseColor("#E53935"), Color.parseColor("#7B2FE0"),
            Color.parseColor("#22A55E"), Color.parseColor("#E67C00")
    };
    /**
     * Fill colour for the row container and the card, put into new GradientDrawables on every
     * bind.
     */
    public static final int[] lightBackgrounds = {
            Color.parseColor("#FFEAEA"), Color.parseColor("#F0EAFF"),
            Color.parseColor("#EAFFF3"), Color.parseColor("#FFF4E5")
    };
    public static final int[] borderColors = {
            Color.parseColor("#FFB3B3"), Color.parseColor("#D4B8FF"),
            Color.parseColor("#A8F0CB"), Color.parseColor("#FFD9A0")
    };
    /**
     * Holds three kinds of element: GaliTalreraGame for game rows, the strings UPCOMING and
     * RESULTS for headers, and ResultItem for result rows. Anything that is neither a String nor a
     * ResultItem is treated as a game and cast, so adding a new kind needs changes in
     * getItemViewType and onBindViewHolder.
     */
    public final ArrayList items = new ArrayList();
    public final Context context;
    public final OnResultClickListener listener;

    /**
     * A game with a real result is listed twice: once in its running or upcoming section and once
     * as a ResultItem. For example, a running game with result 45 gives a game row at the top and
     * a result row under RESULTS. An empty input list leaves items empty, with no headers.
     */
    public GameAdapter(Context context, List list, OnResultClickListener onResultClickListener) {
        this.context = context;
        this.listener = onResultClickListener;

        // Running games first, then the upcoming section, then the results section.
        ArrayList runningGames = new ArrayList();
        ArrayList upcomingGames = new ArrayList();
        ArrayList resultGames = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            DataTalreraList.Data.GaliTalreraGame game = (DataTalreraList.Data.GaliTalreraGame) it.next();
            // isPlay alone decides the section. Running games come first and have no header of
            // their own.
            if (game.isPlay()) {
                runningGames.add(game);
            } else {
                upcomingGames.add(game);
            }
            String str = game.getResult();
            // Null is checked before trim, and ** counts as no result, which matches the checks in
            // onBindViewHolder.
            if (str != null && !str.trim().isEmpty() && !str.equals("**")) {
                resultGames.add(game);
            }
        }
        if (!runningGames.isEmpty()) {
            this.items.addAll(runningGames);
        }
        // A header is added only when its section has rows, so no header stands over an empty
        // section.
        if (!upcomingGames.isEmpty()) {
            this.items.add("UPCOMING");
            this.items.addAll(upcomingGames);
        }
        if (!resultGames.isEmpty()) {
            this.items.add("RESULTS");
            Iterator it2 = resultGames.iterator();
            while (it2.hasNext()) {
                // Each result gets its own wrapper, so the same game object is recognised as a
                // result row by the wrapper's class.
                ResultItem resultItem = new ResultItem();
                resultItem.game = (DataTalreraList.Data.GaliTalreraGame) it2.next();
                this.items.add(resultItem);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns 1 for headers, 3 for result rows and 2 for everything else. onCreateViewHolder
        // relies on these same numbers.
        Object obj = this.items.get(position);
        if (obj instanceof String) {
            return 1;
        }
        if (obj instanceof ResultItem) {
            return 3;
        }
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String value;
        // The branch is chosen by holder class, which follows from the view type. Item and holder
        // match only while getItemViewType and onCreateViewHolder use the same type numbers.
        if (holder instanceof ResultHeaderViewHolder) {
            ResultHeaderViewHolder resultHeaderViewHolder = (ResultHeaderViewHolder) holder;
            // Any header other than UPCOMING is shown as the results header.
            if ("UPCOMING".equals(this.items.get(position))) {
                resultHeaderViewHolder.headerText.setText("UPCOMING GAMES");
                resultHeaderViewHolder.headerIcon.setImageResource(2131165492);
                return;
            } else {
                resultHeaderViewHolder.headerText.setText("FAST RESULTS");
                resultHeaderViewHolder.headerIcon.setImageResource(2131165545);
                return;
            }
        }
        if (holder instanceof ResultViewHolder) {
            final ResultItem resultItem = (ResultItem) this.items.get(position);
            final ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
            final DataTalreraList.Data.GaliTalreraGame game = resultItem.game;
            resultViewHolder.nameText.setText(game.getName());
            String result = game.getResult();
            if (result != null) {
                // Dashes are stripped, so 12-5 shows as 125. A result made only of dashes becomes
                // empty and falls through to the placeholder.
                result = result.replace("-", "");
            }
            if (result == null || result.trim().isEmpty() || result.equals("**")) {
                value = "--";
            } else {
                value = result;
            }
            resultViewHolder.resultText.setText(value);
            resultViewHolder.openTimeText.setText("Open Time : " + game.getOpen_time());
            resultViewHolder.closeTimeText.setText("Close Time : " + game.getClose_time());
            // Uses the row's adapter position rather than a count of result rows, so position 9
            // gives index 1. With no position the call returns -1, and -1 % 4 is -1, which falls
            // to the last colour.
            int resultColorIndex = resultViewHolder.getBindingAdapterPosition() % 4;
            // The resultText background must be a GradientDrawable, because it is cast and
            // recoloured below. It is mutated first, so rows from the same layout keep their own
            // colour.
            int resultColor;
            if (resultColorIndex == 0) {
                resultColor = Color.parseColor("#E53935");
            } else if (resultColorIndex == 1) {
                resultColor = Color.parseColor("#7B2FE0");
            } else if (resultColorIndex == 2) {
                resultColor = Color.parseColor("#22A55E");
            } else {
                resultColor = Color.parseColor("#E67C00");
            }
            ((GradientDrawable) resultViewHolder.resultText.getBackground().mutate()).setColor(resultColor);
            resultViewHolder.dividerView.setBackgroundColor(resultColor);
            // Clears any listener left from an earlier bind, so result rows do not respond to
            // taps.
            resultViewHolder.itemView.setOnClickListener(null);
            return;
        }
        // Any item that is not a header or a result row is a game row.
        final DataTalreraList.Data.GaliTalreraGame game2 = (DataTalreraList.Data.GaliTalreraGame) this.items.get(position);
        // The colour cycles over game rows only, skipping headers and result rows.
        int gameIndex = 0;
        // Walks all earlier items on every bind, so the cost grows with position. For items game,
        // game, UPCOMING, game, position 3 counts 2 games and takes colour slot 2.
        for (int index = 0; index < position; index++) {
            Object obj = this.items.get(index);
            if (!(obj instanceof String) && !(obj instanceof ResultItem)) {
                gameIndex++;
            }
        }
        int colorIndex = gameIndex % 4;
        final GameViewHolder gameViewHolder = (GameViewHolder) holder;
        // Cancelled first, so a timer started for this holder's previous game stops before the row
        // shows a new game.
        CountDownTimer countDownTimer = gameViewHolder.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            gameViewHolder.countDownTimer = null;
        }
        int accentColor = accentColors[colorIndex];
        int lightColor = lightBackgrounds[colorIndex];
        int borderColor = borderColors[colorIndex];
        gameViewHolder.nameText.setTextColor(accentColor);
        // New drawables on each bind keep every row's colour separate. The 12 dp radius is
        // converted to pixels by screen density, giving 24 px at density 2.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(lightColor);
        gradientDrawable.setCornerRadius(12 * gameViewHolder.adapter.context.getResources().getDisplayMetrics().density);
        gameViewHolder.container.setBackground(gradientDrawable);
        gameViewHolder.arrowIcon.setColorFilter(accentColor);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(lightColor);
        gradientDrawable2.setCornerRadius(30 * gameViewHolder.adapter.context.getResources().getDisplayMetrics().density);
        gameViewHolder.cardLayout.setBackground(gradientDrawable2);
        // The badge drawable follows the same four-slot cycle as the colour arrays.
        if (colorIndex == 0) {
            gameViewHolder.badgeBackground.setBackgroundResource(2131165686);
        } else if (colorIndex == 1) {
            gameViewHolder.badgeBackground.setBackgroundResource(2131165687);
        } else if (colorIndex == 2) {
            gameViewHolder.badgeBackground.setBackgroundResource(2131165688);
        } else {
            gameViewHolder.badgeBackground.setBackgroundResource(2131165689);
        }
        // The accent colour is set on every bind. A holder that last showed a waiting game, whose
        // branch greys these views, gets its colour back this way.
        gameViewHolder.statusText.setTextColor(accentColor);
        gameViewHolder.statusIcon.setColorFilter(accentColor);
        // With no icon URL the row uses a bundled placeholder instead of loading an image through
        // Glide.
        if (game2.getGameIcon() != null && !game2.getGameIcon().isEmpty()) {
            Glide.with(gameViewHolder.adapter.context).load(game2.getGameIcon()).into(gameViewHolder.iconView);
        } else {
            gameViewHolder.iconView.setImageResource(2131165314);
        }
        gameViewHolder.nameText.setText(game2.getName());
        String result2 = game2.getResult();
        if (result2 != null) {
            result2 = result2.replace("-", "");
        }
        // Game rows show XX for a missing result, while result rows and the old result use --.
        if (result2 == null || result2.trim().isEmpty() || result2.equals("**")) {
            gameViewHolder.resultText.setText("XX");
        } else {
            gameViewHolder.resultText.setText(result2);
        }
        String old_result = game2.getOld_result();
        if (old_result != null) {
            old_result = old_result.replace("-", "");
        }
        if (old_result == null || old_result.trim().isEmpty() || old_result.equals("**")) {
            gameViewHolder.oldResultText.setText("--");
        } else {
            gameViewHolder.oldResultText.setText(old_result);
        }
        gameViewHolder.openTimeText.setText(game2.getOpen_time());
        gameViewHolder.closeTimeText.setText(game2.getClose_time());
        final ChartClickListener chartClickListener = new ChartClickListener(gameViewHolder, 0);
        gameViewHolder.container.setOnClickListener(chartClickListener);
        final ChartClickListener chartClickListener2 = new ChartClickListener(gameViewHolder, 1);
        gameViewHolder.detailsButton.setOnClickListener(chartClickListener2);
        // Together with the tinting above, each branch sets the time-out text, status label,
        // status text, status icon and both summary lines, so a reused holder keeps nothing from
        // its previous game.
        if (game2.isPlay()) {
            long remainingSeconds = game2.getRemainingSeconds();
            // timeOutText shows only for a game whose time is already out.
            if (remainingSeconds <= 0) {
                gameViewHolder.timeOutText.setText("Time Out");
                gameViewHolder.timeOutText.setVisibility(View.VISIBLE);
            } else {
                gameViewHolder.timeOutText.setVisibility(View.GONE);
                // Seconds become milliseconds, so 90 s becomes 90000 ms. The timer is kept on the
                // holder so that the next bind or onViewRecycled can cancel it.
                gameViewHolder.countDownTimer = new GameCountDownTimer(gameViewHolder, remainingSeconds * 1000, 2).start();
            }
            gameViewHolder.statusLabel.setText("RUNNING");
            gameViewHolder.statusLabel.setTextColor(Color.parseColor("#1A7A50"));
            gameViewHolder.statusText.setText("PLAY NOW");
            gameViewHolder.statusIcon.setImageResource(2131165618);
            gameViewHolder.resultText.setVisibility(View.VISIBLE);
            // Reads oldResultText, so this line must stay after oldResultText is set above. It
            // repeats the cleaned old result or --.
            gameViewHolder.lastResultText.setText("Last Result : " + gameViewHolder.oldResultText.getText().toString());
            gameViewHolder.resultTimeText.setText("Result Time : " + game2.getClose_time());
        } else {
            gameViewHolder.timeOutText.setVisibility(View.GONE);
            gameViewHolder.statusLabel.setText("WAITING");
            gameViewHolder.statusLabel.setTextColor(Color.parseColor("#E53935"));
            gameViewHolder.statusText.setText("WAIT");
            gameViewHolder.statusText.setTextColor(Color.parseColor("#888888"));
            gameViewHolder.statusIcon.setColorFilter(Color.parseColor("#888888"));
            gameViewHolder.statusIcon.setImageResource(2131165492);
            gameViewHolder.resultText.setVisibility(View.VISIBLE);
            gameViewHolder.lastResultText.setText("Open Time : " + game2.getOpen_time());
            gameViewHolder.resultTimeText.setText("Close Time : " + game2.getClose_time());
        }
        // The card gets its own click handler, separate from the chart listeners on the container
        // and the details button.
        gameViewHolder.cardLayout.setOnClickListener(new AdapterClickListener(6, gameViewHolder, game2));
        // A new blink animation is loaded and attached to the result text on each bind.
        gameViewHolder.resultText.setAnimation(AnimationUtils.loadAnimation(gameViewHolder.adapter.context, R.anim.blink));
    }

    /**
     * Only GameViewHolder carries a timer, so header and result holders pass through unchanged.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // A recycled row, or every row when the list is closed, stops its timer.
        if (holder instanceof GameViewHolder && ((GameViewHolder) holder).countDownTimer != null) {
            ((GameViewHolder) holder).countDownTimer.cancel();
            ((GameViewHolder) holder).countDownTimer = null;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 gets the header layout, 3 gets the result layout, and any other type gets
        // the game layout, matching getItemViewType.
        if (viewType != 1) {
            if (viewType == 3) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(2131492970, parent, false);
                return new ResultViewHolder(inflate);
            }
            View inflate2 = LayoutInflater.from(parent.getContext()).inflate(2131492971, parent, false);
            return new GameViewHolder(this, inflate2);
        }
        View inflate3 = LayoutInflater.from(parent.getContext()).inflate(2131492980, parent, false);
        ResultHeaderViewHolder resultHeaderViewHolder = new ResultHeaderViewHolder(inflate3);
        // The header views are found here and assigned after construction, because
        // ResultHeaderViewHolder's constructor leaves them unset.
        resultHeaderViewHolder.headerText = inflate3.findViewById(2131296688);
        resultHeaderViewHolder.headerIcon = inflate3.findViewById(2131296687);
        return resultHeaderViewHolder;
    }
}
