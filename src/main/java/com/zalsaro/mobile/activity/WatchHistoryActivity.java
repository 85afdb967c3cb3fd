/*
 * Hosts a tabbed pager with one PersonCenterFavouritesFragment and styles each tab's title by
 * selection state. onCreate finds the views, attaches listeners, builds the pager and then creates
 * the custom tab views. That order matters: initTabs needs the titles filled by setupViewPager and
 * the tabs created by setupWithViewPager. The cancel button and the back key go to the current
 * page's fragment, which toggles or leaves its edit mode.
 */
package com.zalsaro.mobile.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.fragment.PersonCenterFavouritesFragment;
import com.zalsaro.mobile.player.base.BaseActivity;

import ui.payment.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseMvpFragment;
import ui.base.BasePresenter;

public class WatchHistoryActivity extends BaseActivity {

    /**
     * Parallel to titles: the pager page at index i shows fragments.get(i) under titles.get(i).
     */
    public List<BaseMvpFragment> fragments;
    public List<String> titles;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public TextView cancelView;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_watching_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        setupTabListeners();
        setupViewPager();
        initTabs();
    }

    public final void findViews() {
        cancelView = findViewById(R.id.tv_cancel);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
    }

    public final void setupTabListeners() {
        // The cancel view toggles the current fragment's edit mode; it does not close the
        // activity.
        cancelView.setOnClickListener(v -> onCancelClick(v));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is created on demand, so the findViewById below always has a
                // view to search.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(
                        getResources().getColor(R.color.skin_vod_text_selected_light));
                // Selected tabs use 20 with bold text and the selected colour; unselected tabs use
                // 16, normal weight and white.
                textView.setTextSize(20);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setTextSize(16);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public final void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new PersonCenterFavouritesFragment());
        titles = new ArrayList<>();
        titles.add(getString(R.string.search_category_vod));
        TabPagerAdapter pagerAdapter =
                new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, titled from the titles list.
        tabLayout.setupWithViewPager(viewPager);

    }

    public final void initTabs() {
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab mTab = tabLayout.getTabAt(i);
            // Each tab is given the custom text layout, and the title is written into its text1
            // view.
            mTab.setCustomView(R.layout.tab_layout_text);
            TextView mTv = mTab.getCustomView().findViewById(android.R.id.text1);
            mTv.setText(titles.get(i));

            // The pager starts on page 0, so the first tab is styled as selected to match.
            if (i == 0) {
                mTv.setTextColor(getResources().getColor(R.color.skin_vod_text_selected_light));
                mTv.setTextSize(20);
                mTv.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                mTv.setTextColor(getResources().getColor(R.color.white));
                mTv.setTextSize(16);
                mTv.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    private void onCancelClick(View v) {
        PersonCenterFavouritesFragment personCenterFavouritesFragment =
                (PersonCenterFavouritesFragment) fragments.get(viewPager.getCurrentItem());
        personCenterFavouritesFragment.toggleEditMode();
    }

    @Override
    public void onBackPressed() {
        // The fragment's result is checked first, and super.onBackPressed() runs only when the
        // fragment does not handle the key.
        PersonCenterFavouritesFragment personCenterFavouritesFragment =
                (PersonCenterFavouritesFragment) fragments.get(viewPager.getCurrentItem());
        boolean handled = personCenterFavouritesFragment.exitEditModeIfShown();
        if (!handled) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        PersonCenterFavouritesFragment personCenterFavouritesFragment =
                (PersonCenterFavouritesFragment) fragments.get(viewPager.getCurrentItem());
        boolean handled = personCenterFavouritesFragment.exitEditModeIfShown();
        // When the fragment handles the key, false is returned so the system still treats the key
        // as not consumed. Only the back key reaches this check.
        if (handled) {
            return false;
        }
        // The activity closes directly with finish rather than through super.onKeyDown.
        finish();
        return true;
    }
}
