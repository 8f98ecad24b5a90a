/*
 * Shows wallet statement rows. The constructor sorts the given list once, and each entry's
 * message, date, signed amount and balance are formatted as the row is bound. StatementViewHolder
 * keeps a reference to this adapter, and binding reaches the adapter's context for amount colours
 * through it.
 */
package app.talrera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.skclub.app.responseclass.DataWalletHistory;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sorting.AdapterComparator;

public final class StatementAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List statements;

    /**
     * Collections.sort reorders the caller's own list in place, using the ordering rule in
     * AdapterComparator, which also holds this adapter. Later changes to the list are not
     * re-sorted.
     */
    public StatementAdapter(Context context, List list) {
        this.context = context;
        this.statements = list;
        Collections.sort(list, new AdapterComparator(this, 1));
    }

    /**
     * The adapter argument is not read. Locale.US fixes a dot as the decimal separator, so 1234.5
     * becomes 1234.50.
     */
    public static String formatAmount(StatementAdapter adapter, double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /**
     * Returns milliseconds since the epoch, or 0 when the text is null or does not match
     * yyyy-MM-dd HH:mm:ss. A new formatter is built on each call because SimpleDateFormat is not
     * thread-safe.
     */
    public static long parseDate(String text) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date date = sdf.parse(text);
            return date != null ? date.getTime() : 0L;
        } catch (Exception e) {
            return 0L;
        }
    }

    @Override
    public int getItemCount() {
        return statements.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatementViewHolder statementViewHolder = (StatementViewHolder) holder;
        DataWalletHistory.Data.Statement statement = (DataWalletHistory.Data.Statement) this.statements.get(position);
        String transMsg = statement.getTransMsg();
        // If the transaction message contains won, in any case, the message becomes the
        // upper-cased game name plus Bid Won, and the game line shows the bid number. Otherwise
        // the game line shows the upper-cased name. With no game name, the line is hidden.
        if (statement.getGameName() != null && !statement.getGameName().isEmpty()) {
            if (statement.getTransMsg() != null && statement.getTransMsg().toLowerCase().contains("won")) {
                transMsg = statement.getGameName().toUpperCase() + " Bid Won";
                statementViewHolder.gameNameText.setText(statement.getBidNumber());
            } else {
                statementViewHolder.gameNameText.setText(statement.getGameName().toUpperCase());
            }
            statementViewHolder.gameNameText.setVisibility(View.VISIBLE);
        } else {
            statementViewHolder.gameNameText.setVisibility(View.GONE);
        }
        statementViewHolder.messageText.setText(transMsg);
        String createdAt = statement.getCreatedAt();
        StatementAdapter adapter = statementViewHolder.adapter;
        // If parsing fails, including on a null date, the raw createdAt text is shown. A valid
        // value whose time is 14:07:00 shows with 02:07 PM.
        try {
            createdAt = new SimpleDateFormat("MMM d, hh:mm a", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(createdAt));
        } catch (Exception unused) {
        }
        statementViewHolder.dateText.setText(createdAt);
        String points = statement.getPoints();
        double parseDouble = 0.0d;
        // Points that are null or cannot be parsed show as 0.00.
        try {
            parseDouble = Double.parseDouble(points);
        } catch (Exception ignored) {
        }
        // Only a type equal to credit, ignoring case, gets a plus sign and the first colour. Every
        // other type is shown as a debit.
        if (statement.getTransType().equalsIgnoreCase("credit")) {
            statementViewHolder.amountText.setText("+ ₹ " + formatAmount(adapter, parseDouble));
            statementViewHolder.amountText.setTextColor(adapter.context.getResources().getColor(2131034250));
        } else {
            statementViewHolder.amountText.setText("- ₹ " + formatAmount(adapter, parseDouble));
            statementViewHolder.amountText.setTextColor(adapter.context.getResources().getColor(2131035128));
        }
        // Uses the same 0.00 fallback for the balance.
        String balanceAfter = statement.getBalanceAfter();
        double parseDouble2 = 0.0d;
        try {
            parseDouble2 = Double.parseDouble(balanceAfter);
        } catch (Exception ignored) {
        }
        statementViewHolder.balanceText.setText("₹ " + formatAmount(adapter, parseDouble2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses one layout, since there are no view types.
        return new StatementViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131493055, viewGroup, false));
    }
}
