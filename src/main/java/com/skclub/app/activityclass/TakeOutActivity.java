/*
 * Wallet statement screen. loadStatement shows the refresh spinner and enqueues
 * ApiService.walletStatement with the saved SignInToken. WalletStatementCallback receives this
 * activity twice, so it can reach the public swipe layout, list, recycler and empty view. The load
 * runs once from onCreate and again on every pull to refresh.
 */
package com.skclub.app.activityclass;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.payment.WalletStatementCallback;

import com.skclub.app.R;
import com.skclub.app.SavedSettings;
import com.skclub.app.apiclass.ApiService;
import com.skclub.app.responseclass.DataWalletHistory;

import java.util.List;

/**
 * The wallet statement, loaded with the saved SignInToken on start and on pull to refresh.
 */
public class TakeOutActivity extends AppCompatActivity {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public View emptyView;
    public List<DataWalletHistory.Data.Statement> statementList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.emptyView);
        swipeRefresh.setOnRefreshListener(this::loadStatement);
        loadStatement();
    }

    /**
     * The token is "" when it was never saved or after sign-out, and it is still sent. Each call
     * builds a fresh ApiService.
     */
    public void loadStatement() {
        swipeRefresh.setRefreshing(true);
        ApiService.create().walletStatement(SavedSettings.get(this, "SignInToken"))
                .enqueue(new WalletStatementCallback(this, this));
    }
}
