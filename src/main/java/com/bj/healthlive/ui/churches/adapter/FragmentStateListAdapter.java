/*
 * Pages a fragment list that is supplied later through setFragments, with the titles given up
 * front. Until setFragments is called the count is zero, so getItem is never asked for a page from
 * a null list. Because destroyItem does not call the base class, pages that leave the viewport are
 * neither removed nor have their state saved.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentStateListAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public FragmentStateListAdapter(FragmentManager manager, String[] titles) {
        super(manager);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        // Rebuilds the pager from the new list.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁页面，Fragment保持存活
    }
}
