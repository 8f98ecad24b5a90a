/*
 * Launcher screen that builds its RecyclerView in code, asks the backend for the game list and
 * binds a GameAdapter with this activity as its OnResultClickListener. ApiService posts replies to
 * the main looper, so both callbacks touch views directly. A tapped game reaches onItemClick and
 * opens DishawarappActivity.
 */
package com.skclub.app.activityclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.talrera.GameAdapter;
import app.talrera.OnResultClickListener;

import com.skclub.app.R;
import com.skclub.app.apiclass.ApiService;
import com.skclub.app.responseclass.DataTalreraList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: the game list. Tapping a game's card opens the offer entry.
 */
public class TalreraActivity extends AppCompatActivity implements OnResultClickListener {
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Closing the screen recycles the rows, which stops their countdown timers.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        setContentView(recyclerView);
        ApiService.create().gameList().enqueue(new Callback<DataTalreraList>() {
            @Override
            public void onResponse(Call<DataTalreraList> call, Response<DataTalreraList> response) {
                // A non-2xx status, an empty body and a missing data object all count as failure.
                // getGames may still return null and is passed on as it stands.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    recyclerView.setAdapter(new GameAdapter(TalreraActivity.this, response.body().getData().getGames(), TalreraActivity.this));
                } else {
                    // Reuses the failure path with a null Throwable; onFailure ignores t and only
                    // shows the toast.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<DataTalreraList> call, Throwable t) {
                Toast.makeText(TalreraActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemClick(DataTalreraList.Data.GaliTalreraGame item, View view) {
        // The tapped game and view are not passed on, so every game opens the same offer entry
        // screen.
        startActivity(new Intent(this, DishawarappActivity.class));
    }
}
