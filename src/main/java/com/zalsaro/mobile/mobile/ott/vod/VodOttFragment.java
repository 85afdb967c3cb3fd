/*
 * Shows a menu's recommendations as a vertical list under a header that holds a rotating banner,
 * its title and a horizontal category strip. initialize builds the views and starts a
 * pull-to-refresh, whose listener calls loadMenuId to ask MenuRecommendPresenter for the menu's
 * recommends. onRecommendsLoaded splits the answer: entry 0 feeds the banner through
 * bindBannerData, and the remaining entries become list rows through bindRecommendData.
 * bannerItems is shared between the banner callbacks, which index it by position, and
 * bindBannerData, which refills it. items and categories are the data lists of their adapters and
 * are changed in place.
 */
package com.zalsaro.mobile.mobile.ott.vod;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tellato.xmedia.elements.ElementCategoryInfo;
import com.tellato.xmedia.elements.ElementMenuInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.R2;
import com.zalsaro.mobile.activity.LiveActivity;
import com.zalsaro.mobile.activity.VodActivity;
import com.zalsaro.mobile.activity.VodMoreActivity;
import com.zalsaro.mobile.activity.YoutubePlayerActivity;
import com.zalsaro.mobile.mobile.vod.VodRecommendRvAdapter;
import com.zalsaro.mobile.mobile.widget.RecyclerViewBanner;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import menurecommend.MenuRecommendItem;
import menurecommend.MenuRecommendPresenter;
import menurecommend.MenuRecommendView;
import ui.base.BaseMvpFragment;
import player.DensityUtil;

public class VodOttFragment extends BaseMvpFragment<MenuRecommendView, MenuRecommendPresenter> implements MenuRecommendView {

    public View headerView;
    public RecyclerViewBanner banner;
    /**
     * Found in headerView; both banner callbacks write the current item's title into it.
     */
    public TextView bannerTitle;
    public RecyclerView categoryRecyclerView;
    public List<MenuRecommendItem> items;
    /**
     * Read by position in every banner callback, so it must hold the same items, in the same
     * order, that were last passed to setRvBannerData.
     */
    public List<ElementMenuInfo.MenuRecommendContentInfo> bannerItems;
    public VodRecommendRvAdapter recommendAdapter;

    @BindView(R2.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    public VodRecommendCategoryAdapter categoryAdapter;
    public ArrayList<ElementCategoryInfo> categories;

    public int menuId;

    @Override
    public int createViewLayoutId() {
        return R.layout.ott_vod_fragment_layout;
    }

    @Override
    public void initialize() {
        initView();
        // The refresh listener is registered during initView, so it already exists when this
        // refresh starts.
        swipeRefreshLayout.startRefresh();
    }

    @Override
    public MenuRecommendPresenter createPresenter() {
        return new MenuRecommendPresenter(getContext());
    }

    @Override
    public void onRecommendsLoaded(ArrayList<ElementMenuInfo.MenuRecommendInfo> recommendList) {
        // Cleared before the empty check, so both the early return and a full rebuild drop the old
        // rows; bindRecommendData only appends.
        items.clear();
        // An empty answer clears the rows but leaves the banner showing its previous items.
        if (recommendList.isEmpty()) {
            recommendAdapter.notifyDataSetChanged();
            swipeRefreshLayout.finishRefreshing();
            return;
        }
        // The banner must be bound before entry 0 is removed, since entry 0 is where it reads its
        // items; an empty recommendList returns above.
        bindBannerData(recommendList);

        // The first entry holds the banner data.
        recommendList.remove(0);
        // remove(0) changes the caller's list, so parity below counts from the first non-banner
        // entry: with [banner, vertical, horizontal] the vertical row gets i=0 and type 6, the
        // horizontal i=1 and type 3.
        bindRecommendData(recommendList);

        swipeRefreshLayout.finishRefreshing();
    }

    @Override
    public void onContentsLoaded(ArrayList<ElementMenuInfo.MenuRecommendContentInfo> bannerList) {

    }

    @Override
    public void onLoadFailed() {
        // Rows and banner keep their last loaded contents; only the refresh header is stopped.
        if (swipeRefreshLayout.headIsRefreshing()) {
            swipeRefreshLayout.finishRefreshing();
        }
    }

    public final void initView() {
        // All three header views are looked up here, so headerView is ready before
        // initCategoryView and initRecommendView use it.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.ott_vod_banner_view, null);
        banner = headerView.findViewById(R.id.vod_banner);
        bannerTitle = headerView.findViewById(R.id.vod_banner_title);
        categoryRecyclerView = headerView.findViewById(R.id.vod_category_view);

        // Adds 16 dp, converted to pixels by DensityUtil.dp2px, as bottom padding under the
        // banner.
        banner.setPadding(0, 0, 0, DensityUtil.dp2px(getContext(), 16));

        // Created before the listeners below, which read it on every switch or click.
        bannerItems = new ArrayList<>();
        banner.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
            @Override
            public void onSwitch(int position) {
                // Only the title changes here; switchBanner also loads the poster into the view it
                // is given.
                bannerTitle.setText(bannerItems.get(position).title);
            }

            @Override
            public void switchBanner(int position, RoundedImageView roundedImageView) {
                bannerTitle.setText(bannerItems.get(position).title);

                // The placeholder shows while Glide fetches the item's poster into the banner's
                // image view.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_poster_750x750);

                Glide.with(getContext())
                        .load(bannerItems.get(position).poster)
                        .apply(options)
                        .into(roundedImageView);
            }
        });
        banner.setOnRvBannerClickListener(new RecyclerViewBanner.OnRvBannerClickListener() {
            @Override
            public void onClick(int position) {
                // Every banner tap opens VodActivity with url and sort, whatever the item's type,
                // unlike the list rows.
                ElementMenuInfo.MenuRecommendContentInfo contentInfo = bannerItems.get(position);
                VodActivity.launch(getContext(), contentInfo.url, contentInfo.sort);
            }
        });
        initCategoryView();
        initRecommendView();
    }

    public final void initCategoryView() {
        categories = new ArrayList<>();
        categoryAdapter = new VodRecommendCategoryAdapter(R.layout.vod_video_category_item, categories);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        categoryRecyclerView.setLayoutManager(linearLayoutManager);
        categoryRecyclerView.setAdapter(categoryAdapter);

        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // position indexes categories, the same list object given to categoryAdapter.
                String categoryName = categories.get(position).categoryName;
                String categoryId = categories.get(position).categoryId;

                VodMoreActivity.launch(getContext(), categoryId, categoryName);
            }
        });
    }

    public final void loadMenuId() {
        if (getArguments() != null) {
            // The key "vod_ott_menu_id" differs from the one ProgramOttFragment reads.
            menuId = getArguments().getInt("vod_ott_menu_id");
        }
        // Without arguments the previous menuId, 0 at first, is sent.
        presenter.loadMenuRecommends(menuId);
    }

    public final void initRecommendView() {
        items = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recommendAdapter = new VodRecommendRvAdapter(items, getContext());
        recommendAdapter.addChildClickViewIds(R.id.img_ad);
        recommendAdapter.setHeaderView(headerView);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setContentClickListener(new VodRecommendRvAdapter.OnContentClickListener() {
            @Override
            public void onContentClick(ElementMenuInfo.MenuRecommendContentInfo contentInfo) {
                // A null type throws here; types other than the three listed do nothing.
                if (contentInfo.type.equals("vod")) {
                    // A "vod" item opens VodActivity with url and sort, as in ProgramOttFragment.
                    VodActivity.launch(getContext(), contentInfo.url, contentInfo.sort);
                } else if (contentInfo.type.equals("live")) {
                    // live passes channelId and url, while youtube_category passes only url.
                    LiveActivity.launch(getContext(), contentInfo.channelId, contentInfo.url);
                } else if (contentInfo.type.equals("youtube_category")) {
                    YoutubePlayerActivity.start(getContext(), contentInfo.url);
                }
            }
        });

        // The single route to loadMenuId, covering both the startRefresh in initialize and user
        // pulls.
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadMenuId();
            }
        });
    }

    // Rows of the same style alternate between two item types by position.
    public final void bindRecommendData(ArrayList<ElementMenuInfo.MenuRecommendInfo> recommendList) {
        // i also counts entries skipped for empty rContent, so parity follows list position, not
        // the number of rows built.
        for (int i = 0; i < recommendList.size(); i++) {
            ElementMenuInfo.MenuRecommendInfo recommendInfo = recommendList.get(i);
            if (recommendInfo.rContent != null && !recommendInfo.rContent.isEmpty()) {

                MenuRecommendItem item = new MenuRecommendItem();
                item.setRecommendInfo(recommendInfo);

                // A null style throws. "ad" gets type 0 and matches no branch below; an unlisted
                // style leaves the type as MenuRecommendItem starts it.
                if (recommendInfo.style.equals("ad")) {
                    item.setItemType(0);
                }
                if (recommendInfo.style.equals("vertical")) {
                    if (i % 2 == 0) {
                        item.setItemType(6);
                    } else {
                        item.setItemType(4);
                    }
                } else if (recommendInfo.style.equals("horizontal")) {
                    if (i % 2 == 0) {
                        item.setItemType(5);
                    } else {
                        item.setItemType(3);
                    }
                } else if (recommendInfo.style.equals("b_horizontal")) {
                    item.setItemType(2);
                } else if (recommendInfo.style.equals("b_vertical")) {
                    item.setItemType(1);
                }

                items.add(item);
            }
        }
        // One notify after the loop covers both the clear in onRecommendsLoaded and the new rows.
        recommendAdapter.notifyDataSetChanged();
    }

    public final void bindBannerData(ArrayList<ElementMenuInfo.MenuRecommendInfo> recommendList) {
        // The caller returns early on an empty list, so get(0) exists; a null rContent on that
        // entry throws at the size check.
        ArrayList<ElementMenuInfo.MenuRecommendContentInfo> bannerList = recommendList.get(0).rContent;

        // With no banner items, the previous bannerItems and banner data stay as they were.
        if (bannerList.size() == 0) {
            return;
        }
        // Refilled in place, not replaced, because the banner listeners read this same list
        // object.
        bannerItems.clear();
        bannerItems.addAll(bannerList);

        // The same bannerItems object is passed each time, so the banner and its callbacks index
        // identical data.
        banner.setRvBannerData(bannerItems);
    }

}
