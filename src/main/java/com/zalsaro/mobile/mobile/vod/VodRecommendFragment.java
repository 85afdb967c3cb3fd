/*
 * Shows a video-on-demand recommendation tab with a looping, auto-scrolling card banner, a hidden
 * horizontal category strip, and a vertical list of recommendation rows, some of which are filled
 * from watch history and favorites. The presenter delivers data through the VodRecommendView
 * callbacks. Pull-to-refresh asks it for bundle infos and categories, and showRecommendInfos
 * rebuilds recommendItems, the list the row adapter shares. historyPosition and favoritesPosition
 * mark the rows that hold history and favorites, and loadUserRecords fetches those through
 * HistoryViewModel, whose observers write the results back into the rows. One Handler message,
 * what 2, drives banner auto-scroll and is started and stopped on resume, pause, hide and touch.
 */
package com.zalsaro.mobile.mobile.vod;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tellato.xmedia.elements.ElementCategoryInfo;
import com.tellato.xmedia.elements.ElementMenuInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalsaro.common.CommonManager;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.LiveActivity;
import com.zalsaro.mobile.activity.SearchActivity;
import com.zalsaro.mobile.activity.VodActivity;
import com.zalsaro.mobile.activity.VodMoreActivity;
import com.zalsaro.mobile.activity.YoutubePlayerActivity;
import com.zalsaro.mobile.mobile.activity.VodRecommendActivity;
import com.zalsaro.mobile.mobile.more.VodTypeHeadViewAdapter;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.RefreshHeaderView;
import com.zalsaro.network.bean.FavoritesData;
import com.zalsaro.network.bean.WatchHistoryData;
import com.zalsaro.network.viewModel.HistoryViewModel;

import skin.SkinManager;
import app.analytics.EventTracker;
import ui.base.BaseMvpFragment;
import menurecommend.MenuRecommendItem;
import app.adapter.BannerPagerAdapter;
import v8.AdHelper;
import util.Logger;
import z8.VodRecommendPresenter;
import z8.VodRecommendView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VodRecommendFragment extends BaseMvpFragment<VodRecommendView, VodRecommendPresenter>
    implements VodRecommendView {
  /**
   * Holds one dot per banner page, copies included, so a dot's child index equals its pager index.
   */
  public LinearLayout pointLayout;
  public View pointView; // 当前创建的指示点

  /**
   * Banner pages padded for looping: the real items with a copy of the last one in front and a
   * copy of the first one at the end.
   */
  public ArrayList<ElementMenuInfo.MenuRecommendContentInfo> bannerList;

  public BannerPagerAdapter bannerAdapter;

  public ArrayList<String> pointTitles;

  public final ArrayList<ElementMenuInfo.MenuRecommendContentInfo> contentInfos =
      new ArrayList<>();
  /**
   * Row models shared by reference with recommendAdapter, so it is cleared and refilled in place
   * rather than replaced.
   */
  public final ArrayList<MenuRecommendItem> recommendItems = new ArrayList<>();
  public VodTypeHeadViewAdapter typeAdapter;
  public RecyclerView typeRecycler;
  public VodRecommendRvAdapter recommendAdapter;
  public RecyclerView contentRecycler;
  public RefreshHeaderView headerView;

  /**
   * Shared by reference with typeAdapter, so showCategories mutates it in place rather than
   * reassigning it.
   */
  public ArrayList<ElementCategoryInfo> categories;

  public String categoryId = "";

  public int bundleIndex;
  public ViewPager bannerPager;
  /**
   * Index in recommendItems of the favorites row, or -1 when the latest recommendation data had
   * none; the same rule holds for historyPosition.
   */
  public int favoritesPosition = -1;
  public int historyPosition = -1;
  public TwinklingRefreshLayout refreshLayout;
  public boolean pullAtEdge;
  public TextView emptyView;
  public final HistoryViewModel historyViewModel = new HistoryViewModel();
  /**
   * Each what 2 message moves the banner one page forward and schedules the next one 5000 ms
   * later, so a single pending message keeps the loop running until removeMessages(2) drops it.
   */
  public final Handler autoScrollHandler =
      new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
          if (msg.what == 2) {
            bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1);
            autoScrollHandler.sendEmptyMessageDelayed(2, 5000);
          }
        }
      };
  /**
   * Routes banner touches to onBannerTouch, which pauses auto-scroll while a finger is down.
   */
  public final View.OnTouchListener touchListener = (v, event) -> onBannerTouch(v, event);
  public final RefreshListenerAdapter refreshListener =
      new RefreshListenerAdapter() {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
          // Reloads the recommendations for this tab's bundle index and the categories for its
          // category id, and the presenter answers through the show and hide callbacks.
          presenter.loadBundleInfos(bundleIndex);
          presenter.loadCategories(categoryId);
        }

        private void finishLoading() {
          refreshLayout.finishLoadmore();
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
          // Load-more is switched off in initView, and if it fires anyway this only ends the
          // footer animation after 2 seconds without loading anything.
          final Handler handler = new Handler();
          handler.postDelayed(this::finishLoading, 2000);
        }

        @Override
        public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
          super.onPullingDown(refreshLayout, fraction);
          // Any positive pull fraction means the header is pulled away from its rest position.
          if (fraction > 0) {
            pullAtEdge = false;
          }
        }

        @Override
        public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
          super.onPullDownReleasing(refreshLayout, fraction);
          // True only when the release ends fully closed (0) or exactly at full height (1).
          pullAtEdge = fraction == 0f || fraction == 1f;
        }
      };

  public VodRecommendFragment() {}

  @NonNull
  public static VodRecommendFragment newInstance(int index, String categoryId) {
    VodRecommendFragment homeTabBundleItemFragment = new VodRecommendFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("bundle", index);
    bundle.putString("categroy_id", categoryId);
    homeTabBundleItemFragment.setArguments(bundle);
    return homeTabBundleItemFragment;
  }

  /**
   * matches() needs the whole string to fit: one or more characters from the class [a-zA-z], then
   * ://, then any run of non-whitespace. A value with a space in it, or one without ://, fails.
   */
  public static boolean isUrl(String link) {
    final String URL_PATTERN = "[a-zA-z]+://[^\\s]*";
    Pattern pattern = Pattern.compile(URL_PATTERN);
    Matcher matcher = pattern.matcher(link);
    return matcher.matches();
  }

  @Override
  public void showCategories(ArrayList<ElementCategoryInfo> menuCategoryInfo) {
    // Clearing and refilling the shared list keeps typeAdapter bound to the same instance, so
    // notifyDataSetChanged sees the new data.
    categories.clear();
    categories.addAll(menuCategoryInfo);
    typeAdapter.notifyDataSetChanged();
  }

  @Override
  public VodRecommendPresenter createPresenter() {
    return new VodRecommendPresenter(getContext());
  }

  /**
   * Keeps the padded banner looping: when a scroll rests on a copy page it jumps without animation
   * to the real page, and when a swipe settles it moves the selected dot.
   */
  public class LoopPageChangeListener implements ViewPager.OnPageChangeListener {
    public int selectedPoint;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      // 坐标从0开始
      if (positionOffset == 0) {
        if (position == 0) {
          bannerPager.setCurrentItem(bannerList.size() - 2, false);
        } else if (position == bannerList.size() - 1) {
          bannerPager.setCurrentItem(1, false);
        }
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      // 正在滑动
      if (state == 2) {
        // 获得当前的确切位置
        selectedPoint = bannerPager.getCurrentItem();
        // 把所有小圆点置为未选中状态
        int childCount = pointLayout.getChildCount();
        // Resets every dot to the normal 16x16 style with a 20px left margin before one is marked
        // selected.
        for (int i = 0; i < childCount; i++) {
          View childView = pointLayout.getChildAt(i);
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
          childView.setBackgroundResource(R.drawable.ts_video_banner_point_normal);
          params.leftMargin = 20;
          childView.setLayoutParams(params);
          childView.setSelected(false);
        }
        // 最后一页是第一页的副本，对应第1个点
        if (selectedPoint == bannerList.size() - 1) {
          selectedPoint = 1;
        }
        // 第0页是最后一页的副本，对应倒数第2个点
        if (selectedPoint == 0) {
          selectedPoint = bannerList.size() - 2;
        }
        // 同步一下滑动指示点小圆点
        View childView = pointLayout.getChildAt(selectedPoint);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
        childView.setBackgroundResource(R.drawable.ts_video_banner_point_selected);
        params.leftMargin = 20;
        childView.setLayoutParams(params);
        childView.setSelected(true);
      }
    }

    @Override
    public void onPageSelected(final int position) {}
  }

  /**
   * Shrinks and tilts pages as they move off center. At position 0.5 the page is scaled to 0.985
   * wide and 0.925 high and turned -0.5 degrees about Y. From position 1 outward (or -1 inward)
   * the scale is held at 0.97 by 0.85 and the turn at ±1 degree.
   */
  public class CardPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
      float scale = 1 - Math.abs(position) * 0.15f;
      float scaleX = 1 - Math.abs(position) * 0.03f;
      float angle = 1 * Math.abs(position);

      // At exactly -1 the raw scales already equal the clamps (0.97 and 0.85), so the max() calls
      // only matter farther out.
      if (position <= -1) {
        float finalScaleX = Math.max(0.97f, scaleX);
        float finalScale = Math.max(0.85f, scale);

        page.setScaleX(finalScaleX);
        page.setScaleY(finalScale);
        page.setRotationY(1);
      } else if (position < 0 && position > -1) {
        page.setScaleX(scaleX);
        page.setScaleY(scale);
        page.setRotationY(angle);
      } else if (position > 0 && position < 1) {
        page.setScaleX(scaleX);
        page.setScaleY(scale);
        page.setRotationY(-angle);
      } else if (position >= 1) {
        float finalScaleX = Math.max(0.97f, scaleX);
        float finalScale = Math.max(0.85f, scale);
        page.setScaleX(finalScaleX);
        page.setScaleY(finalScale);

        page.setRotationY(-1);
      } else if (position == 0) {
        page.setScaleX(1);
        page.setScaleY(1);

        page.setRotationY(0);
      }
    }
  }

  @Override
  public int createViewLayoutId() {
    return R.layout.ts_fragment_video_layout;
  }

  /**
   * 向线性布局中添加指示点 根据页面的个数添加几个点
   *
   * @param pageSum 页面的总数
   */
  public final void addPointViews(int pageSum) {
    // Dots are rebuilt from scratch on each banner setup, so titles and views never pile up across
    // refreshes.
    if (pointTitles == null) {
      pointTitles = new ArrayList<>();
    }
    pointTitles.clear();
    pointLayout.removeAllViews();
    for (int i = 0; i < pageSum; i++) {
      // pageSum is bannerList.size() when called from setupBanner, so get(i) stays in range.
      pointTitles.add(bannerList.get(i).title);
      pointView = new View(CommonManager.context);
      // Index 1 is the first real page, which setupBanner shows first, so its dot starts selected.
      if (i == 1) {
        // 默认初始为第一个小点被选中
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
        pointView.setLayoutParams(params);
        pointView.setBackgroundResource(R.drawable.ts_video_banner_point_selected);
      } else {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
        params.leftMargin = 20;
        pointView.setLayoutParams(params);
        pointView.setBackgroundResource(R.drawable.ts_video_banner_point_normal);
      }
      // The dots for the copy pages at both ends are hidden, so only one dot per real item shows.
      if (i == 0 || i == bannerList.size() - 1) {
        pointView.setVisibility(View.GONE);
      }
      pointLayout.addView(pointView);
    }
  }

  /** 初始化Toolbar */
  public final void initToolbar() {
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);

    // Only the "news" skin keeps the toolbar, giving it the VOD title and a search button that
    // opens SearchActivity. Any other skin hides the toolbar.
    if (SkinManager.getInstance().getSkinName().equals("news")) {
      TextView title = rootView.findViewById(R.id.title);
      if (title != null) {
        title.setText(getString(R.string.search_category_vod));
      }
      rootView.findViewById(R.id.home_search).setOnClickListener(v -> {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startActivity(intent);
      });
    } else {
      toolbar.setVisibility(View.GONE);
    }
  }

  @Override
  public void showRecommendInfos(ArrayList<ElementMenuInfo.MenuRecommendInfo> menuRecommendInfos) {
    // Rows are rebuilt before refreshList pushes them to the adapter, and only then does the
    // refresh header close.
    handleRecommendInfos(menuRecommendInfos);
    refreshList();
    refreshLayout.finishRefreshing();
  }

  /**
   * 处理推荐信息，热门VOD、历史、收藏
   *
   * @param menuRecommendInfos VOD推荐信息
   */
  public final void handleRecommendInfos(
      ArrayList<ElementMenuInfo.MenuRecommendInfo> menuRecommendInfos) {
    // 清除数据避免重复添加
    recommendItems.clear();
    // Both positions are reset so that rows missing from the new data end up as -1 and user
    // records are not fetched into stale indexes.
    historyPosition = -1;
    favoritesPosition = -1;
    // Starts at index 1, so the first recommendation entry is never turned into a row.
    for (int i = 1; i < menuRecommendInfos.size(); i++) {
      ElementMenuInfo.MenuRecommendInfo menuRecommendInfo = menuRecommendInfos.get(i);

      // History and favorites rows are kept even when empty because their content comes later from
      // the view model. Other styles with no content are dropped.
      if (!menuRecommendInfo.style.equals("style_history")
          && !menuRecommendInfo.style.equals("style_favorite")) {
        ArrayList<ElementMenuInfo.MenuRecommendContentInfo> rContents =
            menuRecommendInfo.rContent;

        if (rContents == null || rContents.isEmpty()) {
          continue;
        }
      }

      MenuRecommendItem recommendItem = new MenuRecommendItem();

      recommendItem.setRecommendInfo(menuRecommendInfo);
      Log.e(">>>>>>>>L>","handleVodRecommendInfos: menuRecommendInfo.style = " + menuRecommendInfo.style);
      // Maps style to item type: vertical 8, horizontal 7, b_horizontal 2, b_vertical 1, history
      // and favorite 7, ad 0. Any other style gets no type set. For entries [X, empty horizontal,
      // style_history, vertical], X is skipped, the empty row is dropped, history becomes row 0
      // with historyPosition 0, and vertical becomes row 1.
      if (menuRecommendInfo.style.equals("vertical")) {
        recommendItem.setItemType(8);
      } else if (menuRecommendInfo.style.equals("horizontal")) {
        recommendItem.setItemType(7);
      } else if (menuRecommendInfo.style.equals("b_horizontal")) {
        recommendItem.setItemType(2);
      } else if (menuRecommendInfo.style.equals("b_vertical")) {
        recommendItem.setItemType(1);
      } else if (menuRecommendInfo.style.equals("style_history")) {
        recommendItem.setItemType(7);
        // Taken before add(), so it is the index this row will have. If two history entries
        // arrive, the later one wins.
        historyPosition = recommendItems.size();
      } else if (menuRecommendInfo.style.equals("style_favorite")) {
        recommendItem.setItemType(7);
        favoritesPosition = recommendItems.size();
      } else if (menuRecommendInfo.style.equals("ad")) {
        recommendItem.setItemType(0);
      }
      recommendItems.add(recommendItem);
    }
  }

  public final void readArguments() {
    // Without arguments, bundleIndex stays 0 and categoryId stays "".
    Bundle bundle = getArguments();
    if (bundle != null) {
      bundleIndex = bundle.getInt("bundle");
      categoryId = bundle.getString("categroy_id");
    }
    // Only an empty list triggers the initial refresh, whose onRefresh asks the presenter for
    // data. That keeps a recreated view that still has rows from reloading.
    if (recommendItems.size() == 0) {
      refreshLayout.startRefresh();
    }
  }

  /** banner touch listener and view model observers */
  public final void bindViewModelObservers() {

    // Needs bannerPager, so initView must run first.
    bannerPager.setOnTouchListener(touchListener);

    // Observers are tied to the activity's lifecycle. Each emission rewrites the history or
    // favorites row in place.
    historyViewModel
        .getWatchHistory()
        .observe(
            getActivity(),
            watchHistoryData -> updateHistory(watchHistoryData));

    historyViewModel
        .getFavorites()
        .observe(
            getActivity(),
            favoritesData -> updateFavorites(favoritesData));
  }

  /** init recommend list adapter and view */
  public final void initContentRecycler() {
    // The adapter holds recommendItems itself, so later clears and refills of that list are what
    // it shows.
    recommendAdapter = new VodRecommendRvAdapter(recommendItems, getContext());

    // ad
    recommendAdapter.addChildClickViewIds(R.id.img_ad);

    contentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    contentRecycler.setAdapter(recommendAdapter);

    recommendAdapter.setOnItemChildClickListener(
        (adapter, view, position) -> onAdClick(adapter, view, position));
    recommendAdapter.setContentClickListener(info -> onContentClick(info));
    recommendAdapter.setMoreClickListener(info -> onMoreClick(info));
  }

  /** init category list adapter and view */
  public final void initCategoryRecycler() {

    // Created here before the adapter so that both refer to the same list.
    categories = new ArrayList<>();

    typeAdapter =
        new VodTypeHeadViewAdapter(R.layout.item_vod_type_head_view, categories, getContext());
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    typeRecycler.setLayoutManager(linearLayoutManager);
    typeRecycler.setAdapter(typeAdapter);
    // The category strip is built and kept up to date but stays hidden.
    typeRecycler.setVisibility(View.GONE);
    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
    typeAdapter.setOnItemClickListener(
        (adapter, view, position) -> onCategoryClick(adapter, view, position));
  }

  /** do ad jump action */
  private void onAdClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
    // Only the ad image reacts. The ad opens the first content entry's url and does nothing when
    // the row has no content.
    if (view.getId() == R.id.img_ad) {

      ElementMenuInfo.MenuRecommendInfo menuRecommendInfo =
          recommendItems.get(position).getRecommendInfo();

      if (menuRecommendInfo != null
          && menuRecommendInfo.rContent != null
          && menuRecommendInfo.rContent.size() > 0) {
        AdHelper.getInstance().openAd(getActivity(), menuRecommendInfo.rContent.get(0).url);
      }
    }
  }

  /**
   * do content jump action
   *
   * @param info info
   */
  private void onContentClick(ElementMenuInfo.MenuRecommendContentInfo info) {
    // Every click is logged with source "home" before dispatch. A type that matches no branch is
    // logged and then ignored.
    EventTracker.logOpenContent(info.title, info.url, info.type,"home");
    if (info.type.equals("vod")) {
      // 跳转到点播播放器
      VodActivity.launch(getActivity(), info.url, info.sort);
    } else if (info.type.equals("live")) {
      // 跳转到直播
      LiveActivity.launch(getContext(), info.channelId, info.url);
    } else if (info.type.equals("youtube_category")
        || info.type.equals("youtube_content")) {
      // jump to youtube player
      YoutubePlayerActivity.start(getContext(), info.url);
    } else if (info.type.equals("huanju_live")) {
      // jump wechat mini program
      IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
      // Opens a mini program page in release mode, with info.url passed as the roomID query value.
      WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
      req.userName = "YOUR_MINI_PROGRAM_ID";
      req.path = "pages/common/page/createPreview/createPreview?roomID=" + info.url;
      req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
      api.sendReq(req);
    } else if (info.type.equals("url")) {
      String path = info.url;
      // A null url, or one that isUrl rejects, is dropped silently instead of starting a VIEW
      // intent that might have no handler.
      if (path == null || !isUrl(path)) {
        return;
      }
      Intent intent = new Intent();
      intent.setAction("android.intent.action.VIEW");
      Uri content_url = Uri.parse(info.url);
      intent.setData(content_url);
      startActivity(intent);
    }
  }

  /**
   * do title more jump action
   *
   * @param info info
   */
  private void onMoreClick(ElementMenuInfo.MenuRecommendInfo info) {
    // The row's own title is passed along as the title of the screen it opens.
    VodRecommendActivity.launch(getContext(), info, info.title);
  }

  /**
   * do category jump action
   *
   * @param position position
   */
  private void onCategoryClick(
      @NonNull BaseQuickAdapter adapter, View view, final int position) {
    // position indexes the shared categories list that typeAdapter shows.
    VodMoreActivity.launch(
        getActivity(), categories.get(position).categoryId, categories.get(position).categoryName);
  }

  public final void initView() {
    emptyView = rootView.findViewById(R.id.tv_empty);

    initToolbar();

    // Tying the view model to this fragment's lifecycle lets it follow the fragment's state.
    getLifecycle().addObserver(historyViewModel);

    /* init table refresh view*/
    refreshLayout = rootView.findViewById(R.id.Video_refresh);
    bannerPager = rootView.findViewById(R.id.video_viewpager_container);
    pointLayout = rootView.findViewById(R.id.video_point_layout);
    contentRecycler = rootView.findViewById(R.id.video_content_rv);
    // Scrolling for the rows is turned off here, so the outer refresh layout handles scrolling.
    contentRecycler.setHasFixedSize(true);
    contentRecycler.setNestedScrollingEnabled(false);
    contentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    headerView = new RefreshHeaderView(getContext());
    typeRecycler = rootView.findViewById(R.id.vod_type_view);

    /* set table refresh view*/
    refreshLayout.setEnableLoadmore(false);
    refreshLayout.setHeaderView(headerView);
    refreshLayout.setOnRefreshListener(refreshListener);
    refreshLayout.setEnableOverScroll(false);

    // Stops the row list from taking focus, and refreshList hands focus to emptyView instead.
    contentRecycler.setFocusable(false);

    /* init category list adapter and view */
    initCategoryRecycler();

    /* init recommend list adapter and view */
    initContentRecycler();
  }

  /**
   * Down cancels the pending step so the banner does not move under a finger. Up re-arms it 5000
   * ms later. Returning false lets the pager still handle the swipe. A cancelled gesture falls to
   * default and leaves auto-scroll stopped until the next up, resume or show.
   */
  private boolean onBannerTouch(View v, MotionEvent event) {
    int action = event.getAction();
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        autoScrollHandler.removeMessages(2);
        break;
      case MotionEvent.ACTION_MOVE:
        break;
      case MotionEvent.ACTION_UP:
        autoScrollHandler.removeMessages(2);
        autoScrollHandler.sendEmptyMessageDelayed(2, 5000);
        break;
      default:
        break;
    }
    return false;
  }

  @Override
  public void showBannerContents(ArrayList<ElementMenuInfo.MenuRecommendContentInfo> contentInfos) {
    // The presenter's list is padded into bannerList, so the list passed in is never changed.
    setupBanner(contentInfos);
  }

  @Override
  public void hideRefreshing() {
    refreshLayout.finishRefreshing();
  }

  /**
   * update watch history position
   *
   */
  private void updateHistory(WatchHistoryData watchHistoryData) {
    // A non-empty result is shown only while the history row exists; a refresh that dropped the
    // row leaves historyPosition at -1.
    List<WatchHistoryData.Content> contents = watchHistoryData.getContents();

    // Data is written only when there is content and a history row exists. Otherwise the else
    // branch empties an existing row.
    if (contents != null && contents.size() > 0 && historyPosition >= 0) {
      ElementMenuInfo.MenuRecommendInfo recommendInfo =
          recommendItems.get(historyPosition).getRecommendInfo();

      // A fresh list replaces the old content, so entries from earlier emissions are not kept.
      recommendInfo.rContent = new ArrayList<>();
      for (WatchHistoryData.Content cont : contents) {

        // VOD entries use the name, poster and content id. Any other type is treated as a channel
        // and uses the channel name, logo, schedule id and channel id, which is the shape
        // onContentClick's live branch reads.
        boolean isVod = cont.getType().equals("vod");
        ElementMenuInfo.MenuRecommendContentInfo menuRecommendContentInfo =
            new ElementMenuInfo.MenuRecommendContentInfo();

        if (isVod) {
          menuRecommendContentInfo.title = cont.getName();
          menuRecommendContentInfo.poster = cont.getPoster();
          menuRecommendContentInfo.url = cont.getContentId();
        } else {
          menuRecommendContentInfo.title = cont.getChannelName();
          menuRecommendContentInfo.poster = cont.getLogo();
          menuRecommendContentInfo.url = cont.getScheduleId();
          menuRecommendContentInfo.channelId = String.valueOf(cont.getChannelId());
        }
        menuRecommendContentInfo.type = cont.getType();

        // A missing or empty play sort becomes "0", so VodActivity always gets a sort value.
        if (cont.getPlaySort() != null && !cont.getPlaySort().isEmpty()) {
          menuRecommendContentInfo.sort = cont.getPlaySort();
        } else {
          menuRecommendContentInfo.sort = "0";
        }
        recommendInfo.rContent.add(menuRecommendContentInfo);
      }

      recommendItems.get(historyPosition).setRecommendInfo(recommendInfo);
      // setList is given the same shared list so the rows redraw with the new content.
      recommendAdapter.setList(recommendItems);
    } else {
      // The bounds check guards against a position left over from rows that have since shrunk.
      if (historyPosition >= 0 && recommendItems.size() > historyPosition) {
        recommendItems.get(historyPosition).getRecommendInfo().rContent.clear();
      }
      recommendAdapter.setList(recommendItems);
    }
  }

  /** update favorites position */
  private void updateFavorites(FavoritesData favoritesData) {

    List<FavoritesData.Content> contents = favoritesData.getContents();
    // Mirrors updateHistory for the favorites row, with the same field mapping and the same "0"
    // default for sort.
    if (contents != null && contents.size() > 0 && favoritesPosition >= 0) {
      ElementMenuInfo.MenuRecommendInfo recommendInfo =
          recommendItems.get(favoritesPosition).getRecommendInfo();
      recommendInfo.rContent = new ArrayList<>();

      for (FavoritesData.Content cont : contents) {
        boolean isVod = cont.getType().equals("vod");
        ElementMenuInfo.MenuRecommendContentInfo menuRecommendContentInfo =
            new ElementMenuInfo.MenuRecommendContentInfo();

        if (isVod) {
          menuRecommendContentInfo.title = cont.getName();
          menuRecommendContentInfo.poster = cont.getPoster();
          menuRecommendContentInfo.url = cont.getContentId();
        } else {
          menuRecommendContentInfo.title = cont.getChannelName();
          menuRecommendContentInfo.poster = cont.getLogo();
          menuRecommendContentInfo.url = cont.getScheduleId();
          menuRecommendContentInfo.channelId = String.valueOf(cont.getChannelId());
        }
        menuRecommendContentInfo.type = cont.getType();

        if (cont.getPlaySort() != null && !cont.getPlaySort().isEmpty()) {
          menuRecommendContentInfo.sort = cont.getPlaySort();
        } else {
          menuRecommendContentInfo.sort = "0";
        }
        recommendInfo.rContent.add(menuRecommendContentInfo);
      }

      recommendItems.get(favoritesPosition).setRecommendInfo(recommendInfo);
      recommendAdapter.setList(recommendItems);
    } else {
      if (favoritesPosition >= 0 && recommendItems.size() > favoritesPosition) {
        recommendItems.get(favoritesPosition).getRecommendInfo().rContent.clear();
      }
      recommendAdapter.setList(recommendItems);
    }
  }

  public void loadUserRecords() {
    // A non-empty token counts as logged in.
    boolean isLogin = !UserInfoUtils.getToken().isEmpty();

    if (isLogin) {
      // Each list is fetched only when its row exists, and the results come back through the
      // observers set up in bindViewModelObservers. Note that the two fetch calls take their
      // arguments in different orders.
      if (favoritesPosition >= 0) {
        historyViewModel.fetchFavorites("vod,live", 0, 10);
      }
      if (historyPosition >= 0) {
        historyViewModel.fetchPlayHistory(0, 10, "vod,live");
      }
    } else {
      // When logged out, a null adapter means the view is not built yet, so there is nothing to
      // clear.
      if (recommendAdapter == null) return;
      if (favoritesPosition >= 0) {
        if (recommendItems.size() > favoritesPosition
            && recommendItems.get(favoritesPosition).getRecommendInfo().rContent != null) {
          recommendItems.get(favoritesPosition).getRecommendInfo().rContent.clear();
        }
      }
      if (historyPosition >= 0) {
        if (recommendItems.size() > historyPosition
            && recommendItems.get(historyPosition).getRecommendInfo().rContent != null) {
          recommendItems.get(historyPosition).getRecommendInfo().rContent.clear();
        }
      }
      // The cleared history and favorites rows stay in the list but show no content.
      recommendAdapter.setList(recommendItems);
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The order is needed: initView finds the views that bindViewModelObservers and readArguments
    // use.
    initView();
    bindViewModelObservers();

    readArguments();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops any pending step so the handler does not move the pager after the fragment is
    // destroyed.
    if (autoScrollHandler != null) {
      autoScrollHandler.removeMessages(2);
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    // Showing the tab again refreshes user records. Removing before starting keeps a single
    // pending message, so the banner does not advance twice per period.
    if (hidden) {
      autoScrollHandler.removeMessages(2);
    } else {
      loadUserRecords();

      autoScrollHandler.removeMessages(2);
      startAutoScroll();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Removing the message stops the loop, because each step schedules the next one.
    stopAutoScroll();
  }

  @Override
  public void onResume() {
    Logger.debug(">>>>>>", "onResume");
    super.onResume();

    // Queues a new step without removing older ones first, unlike onHiddenChanged.
    startAutoScroll();

    // refresh histories and favorites
    loadUserRecords();
  }

  public final void startAutoScroll() {
    autoScrollHandler.sendEmptyMessageDelayed(2, 5000);
  }

  public final void stopAutoScroll() {
    autoScrollHandler.removeMessages(2);
  }

  public final void setupBanner(
      ArrayList<ElementMenuInfo.MenuRecommendContentInfo> contentInfos) {
    if (bannerList == null) {
      bannerList = new ArrayList<>();
    }
    bannerList.clear();

    // 把原来的图片 1 2 3 4 5集合数据变成 5 1 2 3 4 5 1形式
    if (contentInfos.size() >= 2) {
      bannerList.add(contentInfos.get(contentInfos.size() - 1));
      bannerList.addAll(contentInfos);
      bannerList.add(contentInfos.get(0));

    } else if (contentInfos.size() == 1) {
      bannerList.add(contentInfos.get(0));
      bannerList.add(contentInfos.get(0));
      bannerList.add(contentInfos.get(0));
    }

    // The adapter is created once, and later setups hand it the same rebuilt list.
    if (bannerAdapter == null) {
      bannerAdapter = new BannerPagerAdapter(bannerList, getContext(), info -> onContentClick(info));
      bannerPager.setAdapter(bannerAdapter);
    } else {
      bannerAdapter.updateData(bannerList);
    }

    // One dot is made per padded page, and addPointViews hides the two copy-page dots.
    addPointViews(bannerList.size());

    // Keeps every page, copies included, attached to the pager.
    bannerPager.setOffscreenPageLimit(bannerList.size());

    bannerPager.setPageTransformer(false, new CardPageTransformer());
    // A new loop listener is added on each call to setupBanner.
    bannerPager.addOnPageChangeListener(new LoopPageChangeListener());

    // 初始化显示的页面索引, 1 对应原列表中的第一张图片
    bannerPager.setCurrentItem(1, false);
  }

  /** 刷新页面方法 */
  public final void refreshList() {
    // When the adapter does not exist yet it is created over recommendItems. Otherwise the rows
    // are pushed and the history and favorites rows are reloaded for the fresh positions.
    if (recommendAdapter == null) {
      initContentRecycler();
    } else {
      recommendAdapter.setList(recommendItems);
      loadUserRecords();
    }

    // 让空视图获取焦点
    emptyView.setFocusableInTouchMode(true);
    emptyView.requestFocus();
  }
}
