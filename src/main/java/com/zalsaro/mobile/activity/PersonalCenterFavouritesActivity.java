/*
 * Hosts one PersonCenterFavouritesFragment page in a ViewPager linked to a TabLayout, styling the
 * selected tab title large and bold and others small and white. The tv_cancel view toggles the
 * current page fragment's edit mode, and setCancelVisible and setCancelMode switch it between
 * hidden, a delete icon and a cancel label. The back key closes the screen unless the current
 * fragment is in edit mode. fragments and tabTitles are parallel lists indexed by ViewPager
 * position.
 */
package com.zalsaro.mobile.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.activity.base.AutoBaseActivity;
import com.zalsaro.mobile.mobile.fragment.PersonCenterFavouritesFragment;

import ui.payment.TabPagerAdapter;

import ui.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterFavouritesActivity extends AutoBaseActivity {
    /**
     * Index i matches tabTitles and ViewPager page i; every entry must be a
     * PersonCenterFavouritesFragment, because onClick and onKeyDown cast to it.
     */
    public List<BaseMvpFragment> fragments;
    public List<String> tabTitles;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView cancelView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center_favorites;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initWidgets() {
        cancelView = findViewById(R.id.tv_cancel);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        cancelView.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        fragments = new ArrayList<>();
        fragments.add(new PersonCenterFavouritesFragment());
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.watch_history_vod));

        // setupWithViewPager creates one tab per adapter page, so the styling loop must come after
        // it or getTabAt would return null.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Page 0 is shown first, so it gets the selected look of 20sp bold in the selected colour;
        // any later tab gets white 16sp regular. With one title the loop runs once.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_layout_text);
            TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
            textView.setText(tabTitles.get(i));
            if (i == 0) {
                textView.setTextColor(getResources().getColor(R.color.skin_vod_text_selected_light));
                textView.setTextSize(20);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setTextSize(16);
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
        // Selection changes restyle with the same values as the initial loop; a tab without a
        // custom view gets one first so findViewById has a target.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                View customView = tab.getCustomView();
                TextView textView = (TextView) customView.findViewById(android.R.id.text1);
                textView.setTextColor(getResources().getColor(R.color.skin_vod_text_selected_light));
                textView.setTextSize(20);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                View customView = tab.getCustomView();
                TextView textView = (TextView) customView.findViewById(android.R.id.text1);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setTextSize(16);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Uses the current page index on tabTitles, so it depends on the two lists staying the same
     * length as the pages.
     */
    public String getCurrentTabTitle() {
        return tabTitles.get(viewPager.getCurrentItem());
    }

    public void setCancelVisible(boolean visibility) {
        cancelView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setCancelMode(boolean isEditing) {
        // Not editing shows a delete icon with empty text; editing shows the cancel label and
        // clears all compound drawables by passing null.
        if (!isEditing) {
            cancelView.setText("");
            @SuppressLint("UseCompatLoadingForDrawables")
            Drawable drawable = getResources().getDrawable(R.drawable.me_main_recording_del, null);
            cancelView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            cancelView.setText(R.string.dialog_cancel);
            cancelView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Toggles edit mode only on the fragment of the page now shown.
        if (viewId == R.id.tv_cancel) {
            ((PersonCenterFavouritesFragment) fragments.get(viewPager.getCurrentItem())).toggleEditMode();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Looked up on every key press, before the key code is checked.
        PersonCenterFavouritesFragment currentFragment = (PersonCenterFavouritesFragment) fragments.get(viewPager.getCurrentItem());
        // Returning false while editing leaves the key to default handling; otherwise the back
        // key closes the screen and is consumed, and other keys get default handling.
        if (currentFragment.editMode) {
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
