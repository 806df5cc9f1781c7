/*
 * Feeds a FragmentPagerAdapter with fragments from a list and page titles from a parallel array,
 * both indexed by position.
 */
package app.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * tab标签内容适配器
 *
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

	private String[] titles;
	private ArrayList<Fragment> fragments;
	
	public TabPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
		super(fm);
		this.titles = titles;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// The count follows titles, so fragments needs at least titles.length items or getItem
		// throws IndexOutOfBoundsException.
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

}
