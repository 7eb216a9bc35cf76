/*
 * Supplies a pager with fragments from a list given at construction, where each page returns the
 * fragment at its index. Titles for a tab strip come from an optional array.
 */
package com.velrivo.live.widget.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages over a fixed fragment list, with optional tab titles. A state adapter, so a new adapter
 * set on the same pager replaces the old fragments instead of reattaching them.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, and the page count is read from its size each time it is asked for.
     */
    private final List<? extends Fragment> fragments;
    private String[] titles;

    public ViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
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
        // Pages beyond the end of the title array, or any page when no array is set, have no
        // title.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
