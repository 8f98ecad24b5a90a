package app.talrera;

import androidx.viewpager2.adapter.d_2;

import com.skclub.app.activityclass.DishawarappActivity;

/**
 * Always reports three pages, whatever data exists.
 */
public final class DishawarPagerAdapter extends d_2 {
    @Override
    public final int getItemCount() {
        return 3;
    }

    public DishawarPagerAdapter(DishawarappActivity dishawarappActivity) {
        super(dishawarappActivity);
    }
}
