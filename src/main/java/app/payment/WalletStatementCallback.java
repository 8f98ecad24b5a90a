/*
 * Handles the Retrofit reply for the wallet statement of TakeOutActivity. A failed call stops the
 * refresh spinner and shows an error toast. A successful HTTP reply may sign the user out on code
 * 505, fills the statement list when the status matches an expected string resource, and then
 * toasts the server message. The refresh spinner is stopped on failure and on every response path.
 */
package app.payment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.talrera.StatementAdapter;

import com.skclub.app.SavedSettings;
import com.skclub.app.activityclass.AuthActivity;
import com.skclub.app.activityclass.TakeOutActivity;
import com.skclub.app.responseclass.DataWalletHistory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletStatementCallback implements Callback<DataWalletHistory> {
    public final TakeOutActivity activity;
    /**
     * Used for toasts, settings and the adapter, while activity supplies the views; both are
     * TakeOutActivity.
     */
    public final TakeOutActivity context;

    public WalletStatementCallback(TakeOutActivity takeOutActivity, TakeOutActivity context) {
        this.activity = takeOutActivity;
        this.context = context;
    }

    @Override
    public final void onFailure(Call<DataWalletHistory> call, Throwable th) {
        TakeOutActivity activity = this.activity;
        activity.swipeRefresh.setRefreshing(false);
        System.out.println("walletStatement error " + th);
        String failureMessage = activity.getString(2131886403);
        Toast.makeText(this.context, failureMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<DataWalletHistory> call, Response<DataWalletHistory> response) {
        TakeOutActivity context = this.context;
        TakeOutActivity activity = this.activity;
        if (response.isSuccessful()) {
            DataWalletHistory historyOfWallet = response.body();
            // Code 505 clears saved settings, opens AuthActivity and finishes this screen; the
            // rest of the method still runs afterwards.
            if (historyOfWallet.getCode().equalsIgnoreCase("505")) {
                SavedSettings.clear(context);
                Toast.makeText(context, historyOfWallet.getMessage(), Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(context, AuthActivity.class));
                activity.finish();
            }
            // The status is compared with a string resource, ignoring case, so the expected word
            // lives in resources. Each matching reply replaces the list and the adapter instead of
            // adding to them.
            if (historyOfWallet.getStatus().equalsIgnoreCase(activity.getString(2131886484))) {
                activity.statementList = historyOfWallet.getData().getStatement();
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                StatementAdapter statementAdapter = new StatementAdapter(context, activity.statementList);
                activity.recyclerView.setAdapter(statementAdapter);
                // The empty view is hidden when statements exist and shown when the list is empty.
                if (!activity.statementList.isEmpty()) {
                    activity.emptyView.setVisibility(View.GONE);
                } else {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            }
            Toast.makeText(context, historyOfWallet.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // A reply outside the 2xx range shows a fixed message from resources without reading
            // the body.
            Toast.makeText(context, activity.getString(2131886463), Toast.LENGTH_SHORT).show();
        }
        activity.swipeRefresh.setRefreshing(false);
    }
}
