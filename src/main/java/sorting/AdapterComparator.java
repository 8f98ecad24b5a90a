/*
 * Comparator over wallet statements that parses each createdAt with StatementAdapter.parseDate and
 * puts larger parsed values first.
 */
package sorting;

import app.talrera.StatementAdapter;

import com.skclub.app.responseclass.DataWalletHistory;

import java.util.Comparator;

/**
 * Mode 1, the only one in use, orders statements newest createdAt first.
 */
public final class AdapterComparator implements Comparator {
    public final int mode;
    public final Object adapter;

    public AdapterComparator(Object adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final int compare(Object a, Object b) {
        // The arguments are swapped for descending order: a at 100 and b at 200 gives
        // Long.compare(200, 100) > 0, so b sorts first. Elements that are not Statement throw
        // ClassCastException.
        return Long.compare(StatementAdapter.parseDate(((DataWalletHistory.Data.Statement) b).getCreatedAt()),
                StatementAdapter.parseDate(((DataWalletHistory.Data.Statement) a).getCreatedAt()));
    }
}
