/*
 * Shows one CourseListFragment page per sort category, titled with that category's name.
 * updateData supplies the categories and the fragments together. The page count follows the
 * categories while pages come from the fragment list, so the two lists must line up by index.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.ui.churches.childfragment.CourseListFragment;

import java.util.ArrayList;
import java.util.List;

public class CoursePagerAdapter extends FragmentStatePagerAdapter {

    private List<CourseListFragment> fragments;
    ArrayList<ResultSortBean> sortBeans;

    public CoursePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Counts the categories, not the fragments; with no categories yet the pager has no pages.
        return sortBeans == null ? 0 : sortBeans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sortBeans.get(position).getName();
    }

    public void updateData(ArrayList<ResultSortBean> sortBeans, List<CourseListFragment> fragments) {
        this.sortBeans = sortBeans;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and recreate every page after
        // notifyDataSetChanged, so the fragments passed to updateData replace the old ones.
        return POSITION_NONE;
    }
}
