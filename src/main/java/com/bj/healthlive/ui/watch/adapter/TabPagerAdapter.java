/*
 * Pages a fixed list of prebuilt views in a ViewPager. Titles come from a parallel array that must
 * be at least as long as the view list.
 */
package com.bj.healthlive.ui.watch.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 观看界面的viewPager分页适配器
 */

public class TabPagerAdapter extends PagerAdapter {

    private List<View> views;
    private String[] titles;

    public TabPagerAdapter(List<View> views, String[] titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The view itself is the page key, which is why isViewFromObject compares identity.
     * destroyItem detaches it so it can be added again.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
