/*
 * Shows fragments as ViewPager pages by adding each fragment to the FragmentManager without a
 * container, then attaching its view to the pager directly. The fragment's view is the page key,
 * so isViewFromObject compares by identity. destroyItem detaches only the view and leaves the
 * fragment added for the next instantiateItem. Titles are optional and set separately.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerFragmentAdapter extends PagerAdapter {

    private FragmentManager fragmentManager;
    private ArrayList<? extends Fragment> fragments;
    private String[] titles;

    public ViewPagerFragmentAdapter(FragmentManager fragmentManager, ArrayList<? extends Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    /**
     * 未添加的Fragment先加入FragmentManager，再将其view添加到container
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The fragment is added under its simple class name as tag, with no container id.
            // Running pending transactions at once makes the add finish before the view is read
            // below.
            ft.add(fragment, fragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        // A view that is still attached is not added a second time.
        if (fragment.getView() != null && fragment.getView().getParent() == null) {
            container.addView(fragment.getView());
        }
        return fragments.get(position).getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, each page title is empty.
        return titles == null ? "" : titles[position];
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
