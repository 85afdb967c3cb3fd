package app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * This adapter pages over a fixed list of fragments. Position i always maps to fragments.get(i).
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragments = fragmentList;
    }

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, int behavior) {
        super(fm, behavior);
        this.fragments = fragmentList;
    }

    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    public int getCount() {
        return this.fragments.size();
    }

    // A kept page stays in the pager, which lays out only the pages it holds as items: a page
    // taken back asks for its layout again, or what it asked while away would wait at its root.
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment page = (Fragment) super.instantiateItem(container, position);
        if (page.getView() != null) page.getView().requestLayout();
        return page;
    }

    // pages are kept alive instead of being destroyed
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
