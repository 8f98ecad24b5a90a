/*
 * Hosts a ViewPager2 whose pages come from DishawarPagerAdapter, and publishes the offer total's
 * TextView in a static field that code outside this activity can reach.
 */
package com.skclub.app.activityclass;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.talrera.DishawarPagerAdapter;

import com.skclub.app.R;

/**
 * Offer entry: three pages of amount fields above the offer total.
 */
public class DishawarappActivity extends AppCompatActivity {
    /**
     * Static, so page code can write the total without a reference to this activity. It holds the
     * view of the most recently created screen until another onCreate replaces it.
     */
    public static TextView totalAmountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dishawarapp);
        totalAmountText = findViewById(R.id.totalAmount);
        ViewPager2 pager = findViewById(R.id.viewPager);
        pager.setAdapter(new DishawarPagerAdapter(this));
    }
}
