/*
 * Supplies the main screen's pager with four tab fragments, each built by class name in a fixed
 * order. It also records the fragment the pager last made primary, so callers can reach the page
 * on screen through getPrimaryFragment. Because getItemPosition returns POSITION_NONE, a data-set
 * change makes the pager drop and rebuild every page instead of reusing them.
 */
package com.bj.healthlive.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.bj.healthlive.ui.churches.ChurchesFragment;
import com.bj.healthlive.ui.find.FindFragment;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.my.MeFragment;
import com.bj.healthlive.ui.study.NewStudyFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private MainActivity activity;
    public Fragment primaryFragment;

    public MainPagerAdapter(FragmentManager fm, MainActivity activity) {
        super(fm);
        this.activity = activity;
    }


    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 3 match no case and return null, so getCount must keep the pager
        // within those four.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = Fragment.instantiate(activity, ChurchesFragment.class.getName());
                break;
            case 1:
                fragment = Fragment.instantiate(activity, NewStudyFragment.class.getName());
                break;
            case 2:
                fragment = Fragment.instantiate(activity, FindFragment.class.getName());
                break;
            case 3:
                fragment = Fragment.instantiate(activity, MeFragment.class.getName());
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem; a count above four would give the extra
        // pages a null fragment.
        return 4;
    }

    public Fragment getPrimaryFragment() {
        return primaryFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Called by the pager each time the shown page settles. The cast holds because
        // FragmentStatePagerAdapter hands back the Fragment it created as the page object.
        primaryFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
