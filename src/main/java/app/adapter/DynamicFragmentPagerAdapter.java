/*
 * Backs a ViewPager with a mutable list of BaseMvpFragment pages that can be added, inserted or
 * removed at run time. Each page is keyed by its hashCode, which getItemId returns. Two
 * SparseArrays map that key to the page's position as a string: one holds the positions before a
 * change and the other the positions after it. notifyItemChanged fills the new map, lets the pager
 * call getItemPosition for every page it holds, and then makes the new positions the baseline for
 * the next change.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import ui.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragmentPagerAdapter extends FragmentPagerAdapter {
    public FragmentManager fragmentManager;
    public List<BaseMvpFragment> items;
    /**
     * If two pages share a hash code, the later position overwrites the earlier one under the same
     * key.
     */
    public SparseArray<String> itemIdPositionMap;
    public SparseArray<String> updatedItemPositionMap;

    public DynamicFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
        this.items = new ArrayList();
        this.itemIdPositionMap = new SparseArray();
        this.updatedItemPositionMap = new SparseArray();
        setFragmentPositionMap();
        setFragmentPositionMapForUpdate();
    }

    public DynamicFragmentPagerAdapter(FragmentManager fm, List<BaseMvpFragment> items2) {
        super(fm);
        this.fragmentManager = fm;
        this.items = items2;
        this.itemIdPositionMap = new SparseArray();
        this.updatedItemPositionMap = new SparseArray();
        setFragmentPositionMap();
        setFragmentPositionMapForUpdate();
    }

    public void addItemAt(int position, BaseMvpFragment item) {
        this.items.add(position, item);
        notifyItemChanged();
    }

    public void addItem(BaseMvpFragment item) {
        this.items.add(item);
        notifyItemChanged();
    }

    /**
     * Fragments that are not in the list are ignored. The fragment is also removed from the
     * FragmentManager, synchronously and even after state was saved, because FragmentPagerAdapter
     * only detaches pages and would otherwise find it again by its tag.
     */
    public void removeItem(BaseMvpFragment f) {
        if (!this.items.contains(f)) {
            return;
        }
        this.items.remove(f);
        removeFragmentInternal(f);
        notifyItemChanged();
    }

    public Fragment getItem(int p) {
        return this.items.get(p);
    }

    public int getCount() {
        return this.items.size();
    }

    public long getItemId(int position) {
        return (long) this.items.get(position).hashCode();
    }

    // -1 keeps the page where it is, -2 makes the pager drop and recreate it
    public int getItemPosition(Object object) {
        // For example, with pages A and B and X inserted at 0, A's new position "1" differs from
        // its old "0", so A gets -2. A page missing from the old map is new and gets -1, and a
        // removed page is missing from the new map and gets -2.
        int id = object.hashCode();
        String s = (String) this.updatedItemPositionMap.get(id);
        if (s == null) {
            return -2;
        }
        int size = this.itemIdPositionMap.size();
        for (int i = 0; i < size; i++) {
            int key = this.itemIdPositionMap.keyAt(i);
            if (key == id) {
                if (s.equals(this.itemIdPositionMap.get(key))) {
                    return -1;
                }
                return -2;
            }
        }
        return -1;
    }

    public CharSequence getPageTitle(int p) {
        return this.items.get(p).title;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public final void notifyItemChanged() {
        setFragmentPositionMapForUpdate();
        notifyDataSetChanged();
        setFragmentPositionMap();
    }

    public final void removeFragmentInternal(Fragment f) {
        FragmentTransaction transection = this.fragmentManager.beginTransaction();
        transection.remove(f);
        transection.commitNowAllowingStateLoss();
    }

    public final void setFragmentPositionMap() {
        this.itemIdPositionMap.clear();
        for (int i = 0; i < this.items.size(); i++) {
            this.itemIdPositionMap.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    public final void setFragmentPositionMapForUpdate() {
        this.updatedItemPositionMap.clear();
        for (int i = 0; i < this.items.size(); i++) {
            this.updatedItemPositionMap.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }
}
