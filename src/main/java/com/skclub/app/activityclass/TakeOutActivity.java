package com.skclub.app.activityclass;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.skclub.app.responseclass.DataWalletHistory;

import java.util.List;

public class TakeOutActivity extends AppCompatActivity {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public View emptyView;
    public List<DataWalletHistory.Data.Statement> statementList;
}
