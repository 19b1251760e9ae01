/*
 * Pages a fixed list of fragments, with one title per page. The page count follows the fragment
 * list, so the titles array must have at least as many entries. setPrimaryItem records the
 * fragment now being shown before passing the call on to the base class.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentPagerListAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;
    private Fragment currentFragment;

    public FragmentPagerListAdapter(FragmentManager manager, List<Fragment> fragments, String[] titles) {
        super(manager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
