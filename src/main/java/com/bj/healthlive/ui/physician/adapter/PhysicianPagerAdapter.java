/*
 * Pages a ViewPager through PhysicianListFragment instances, one per DoctorsType, and takes each
 * tab title from that type's value. setPagesData swaps both lists together and redraws. The page
 * count comes from fragments alone, so types needs at least as many entries, in the same order.
 */
package com.bj.healthlive.ui.physician.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bj.healthlive.bean.DoctorsType;
import com.bj.healthlive.ui.physician.childfragment.PhysicianListFragment;

import java.util.ArrayList;
import java.util.List;

public class PhysicianPagerAdapter extends FragmentStatePagerAdapter {

    private List<PhysicianListFragment> fragments;
    ArrayList<DoctorsType> types;

    public PhysicianPagerAdapter(FragmentManager fm) {
        super(fm);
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
        // Titles are read at the same index as fragments, so the two lists given to setPagesData
        // must line up.
        return types.get(position).getValue();
    }

    public void setPagesData(List<PhysicianListFragment> fragments, ArrayList<DoctorsType> types){

        this.types = types;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * 返回 POSITION_NONE，使 notifyDataSetChanged 之后所有页面重新创建
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
