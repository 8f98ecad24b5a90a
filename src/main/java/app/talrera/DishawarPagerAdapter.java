/*
 * Supplies a fixed three-page pager for the hosting activity, and each page is a separate
 * OfferFragment.
 */
package app.talrera;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.skclub.app.activityclass.DishawarappActivity;

import fragment.OfferFragment;

public final class DishawarPagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        // The count is fixed, and positions 0 to 2 all map to the same fragment type.
        return 3;
    }

    public DishawarPagerAdapter(DishawarappActivity dishawarappActivity) {
        super(dishawarappActivity);
    }

    /**
     * Each page is a fresh offer form.
     */
    @Override
    public final Fragment createFragment(int position) {
        return new OfferFragment();
    }
}
