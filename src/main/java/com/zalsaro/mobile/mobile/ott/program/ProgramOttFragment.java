/*
 * Shows a menu's recommendation rows in a vertical list whose header holds a horizontal category
 * strip, and opens the matching screen when an item is tapped. initialize builds the views and
 * starts a pull-to-refresh. The refresh listener calls loadMenuId, which asks
 * MenuRecommendPresenter for the menu's recommends. onRecommendsLoaded empties items and rebuilds
 * them through bindRecommendData, while onLoadFailed only ends the refresh. The items and
 * categories lists are the same objects the adapters hold, so they are changed in place and the
 * adapter is then notified.
 */
package com.zalsaro.mobile.mobile.ott.program;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tellato.xmedia.elements.ElementCategoryInfo;
import com.tellato.xmedia.elements.ElementMenuInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.R2;
import com.zalsaro.mobile.activity.LiveActivity;
import com.zalsaro.mobile.activity.VodActivity;
import com.zalsaro.mobile.activity.VodMoreActivity;
import com.zalsaro.mobile.activity.YoutubePlayerActivity;
import com.zalsaro.mobile.mobile.ott.vod.VodRecommendCategoryAdapter;
import com.zalsaro.mobile.mobile.vod.VodRecommendRvAdapter;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import menurecommend.MenuRecommendItem;
import ui.base.BaseMvpFragment;
import menurecommend.MenuRecommendPresenter;
import menurecommend.MenuRecommendView;

public class ProgramOttFragment extends BaseMvpFragment<MenuRecommendView, MenuRecommendPresenter> implements MenuRecommendView {

    /**
     * Inflated in initView and attached as recommendAdapter's header, so the category strip
     * scrolls with the rows.
     */
    public View headerView;
    public RecyclerView categoryRecyclerView;
    /**
     * Backing list of recommendAdapter, created in initRecommendView and afterwards cleared and
     * refilled in place rather than reassigned.
     */
    public List<MenuRecommendItem> items;
    public VodRecommendRvAdapter recommendAdapter;

    @BindView(R2.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    public VodRecommendCategoryAdapter categoryAdapter;
    /**
     * Same list object as categoryAdapter's data, so a click position indexes it directly.
     */
    public ArrayList<ElementCategoryInfo> categories;

    public int menuId;

    @Override
    public int createViewLayoutId() {
        return R.layout.ott_program_fragment_layout;
    }

    @Override
    public void initialize() {
        // initView must run first, because it registers the refresh listener and builds the
        // adapters that the refresh and its callbacks use.
        initView();
        swipeRefreshLayout.startRefresh();
    }

    @Override
    public MenuRecommendPresenter createPresenter() {
        return new MenuRecommendPresenter(getContext());
    }

    @Override
    public void onRecommendsLoaded(ArrayList<ElementMenuInfo.MenuRecommendInfo> recommendList) {
        // bindRecommendData only appends, so clearing here keeps a refresh from stacking a second
        // copy of the rows; an empty list leaves the adapter empty after its notify.
        items.clear();
        bindRecommendData(recommendList);
        swipeRefreshLayout.finishRefreshing();
    }

    @Override
    public void onContentsLoaded(ArrayList<ElementMenuInfo.MenuRecommendContentInfo> contentInfos) {

    }

    @Override
    public void onLoadFailed() {
        // Items are left as they were, so the rows from the last successful load stay visible.
        if (swipeRefreshLayout.headIsRefreshing()) {
            swipeRefreshLayout.finishRefreshing();
        }
    }

    public final void initView() {
        // The header must exist before initCategoryView looks up its strip and initRecommendView
        // attaches it, hence this order.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.ott_program_channel_view, null);
        categoryRecyclerView = headerView.findViewById(R.id.program_rv_view);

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
                // position indexes categories directly; no header is added to this adapter, so no
                // offset applies.
                String categoryName = categories.get(position).categoryName;
                String categoryId = categories.get(position).categoryId;

                VodMoreActivity.launch(getContext(), categoryId, categoryName);
            }
        });
    }

    public final void loadMenuId() {
        // Arguments are read again on every refresh; without them the earlier menuId, 0 at first,
        // is sent.
        if (getArguments() != null) {
            menuId = getArguments().getInt("ott_program_menu_id");
        }
        presenter.loadMenuRecommends(menuId);
    }

    public final void initRecommendView() {
        items = new ArrayList<>();
        recommendAdapter = new VodRecommendRvAdapter(items, getContext());
        recommendAdapter.addChildClickViewIds(R.id.img_ad);
        recommendAdapter.setHeaderView(headerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setContentClickListener(new VodRecommendRvAdapter.OnContentClickListener() {
            @Override
            public void onContentClick(ElementMenuInfo.MenuRecommendContentInfo contentInfo) {
                // A null type throws here, and any type other than the three listed does nothing;
                // vod passes url and sort, live passes channelId and url, youtube_category passes
                // only url.
                if (contentInfo.type.equals("vod")) {
                    VodActivity.launch(getContext(), contentInfo.url, contentInfo.sort);
                } else if (contentInfo.type.equals("live")) {
                    LiveActivity.launch(getContext(), contentInfo.channelId, contentInfo.url);
                } else if (contentInfo.type.equals("youtube_category")) {
                    YoutubePlayerActivity.start(getContext(), contentInfo.url);
                }
            }
        });

        // This listener is the only route to loadMenuId, covering both the startRefresh in
        // initialize and pulls by the user.
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadMenuId();
            }
        });
    }

    // Rows of the same style alternate between two item types by position.
    public final void bindRecommendData(ArrayList<ElementMenuInfo.MenuRecommendInfo> recommendList) {
        // i counts every entry, including those skipped, so parity follows the server list: for
        // [vertical with no content, vertical, horizontal] the first is skipped, i=1 gives type 4
        // and i=2 gives type 5.
        for (int i = 0; i < recommendList.size(); i++) {
            ElementMenuInfo.MenuRecommendInfo recommendInfo = recommendList.get(i);
            // Entries whose rContent is null or empty get no row.
            if (recommendInfo.rContent != null && !recommendInfo.rContent.isEmpty()) {

                MenuRecommendItem item = new MenuRecommendItem();
                item.setRecommendInfo(recommendInfo);

                // A null style throws. "ad" sets type 0 and matches no branch below, so it keeps
                // it; an unlisted style leaves the type as MenuRecommendItem starts it.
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
        // One notify after the loop covers both the earlier clear and the new rows.
        recommendAdapter.notifyDataSetChanged();
    }
}
