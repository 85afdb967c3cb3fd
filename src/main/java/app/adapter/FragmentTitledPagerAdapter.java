/*
 * Serves a fixed list of fragments to a ViewPager and takes each tab title from the LiveTagInfo at
 * the same index.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.detail.LiveTagInfo;

import java.util.List;

public class FragmentTitledPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<LiveTagInfo> titles;

    public FragmentTitledPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<LiveTagInfo> titleList) {
        super(fm);
        this.fragments = fragmentList;
        this.titles = titleList;
    }

    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    public int getCount() {
        return this.fragments.size();
    }

    // pages are kept alive instead of being destroyed
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public CharSequence getPageTitle(int position) {
        // titles is indexed in step with fragments, so it needs at least as many entries as
        // getCount reports.
        return this.titles.get(position).label;
    }
}
