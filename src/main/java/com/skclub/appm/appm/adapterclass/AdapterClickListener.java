/*
 * Click listener for a game row that forwards its game and the clicked view through the holder's
 * adapter to that adapter's listener, which is TalreraActivity for the game list.
 */
package com.skclub.appm.appm.adapterclass;

import android.view.View;

import app.talrera.GameViewHolder;

import com.skclub.app.responseclass.DataTalreraList;

/**
 * Kind 6 hands the tapped game and the clicked view to the adapter's OnResultClickListener.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final GameViewHolder holder;
    public final DataTalreraList.Data.GaliTalreraGame game;

    public AdapterClickListener(int kind, GameViewHolder holder, DataTalreraList.Data.GaliTalreraGame game) {
        this.kind = kind;
        this.holder = holder;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's listener is read at click time, not when this object is created.
        holder.adapter.listener.onItemClick(game, view);
    }
}
