/*
 * Shows a paged grid of VOD contents for one category named in the launching intent. initWidgets
 * reads the extras and shows a loading dialog, and initData starts the first LoadContentTask for
 * page 0. The refresh layout's load-more callback increments mcurrentPage and posts a delayed
 * handler message that loads that page. The flags isLoadingMore and isRefreshing are shared by the
 * listener, the task's onPostExecute and handler4. They decide whether a result creates the
 * adapter, replaces its items or appends to it.
 */
package com.zalsaro.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoListAdapter;
import app.pay.DataLoader;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tellato.xmedia.acpi.APIXMediaVod;
import com.tellato.xmedia.elements.ElementContentInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.activity.base.AutoBaseActivity;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.RefreshFooterView;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.RefreshHeaderView;

import java.util.ArrayList;

import util.Logger;

public class VodMoreActivity extends AutoBaseActivity {

    public TwinklingRefreshLayout refreshLayout;
    public RecyclerView contentContainer;
    public TextView titleView5;
    public View noDataView;

    public VideoListAdapter adapter;
    public String mTitle;
    /**
     * True gives a 2-column grid, false a 3-column grid.
     */
    public boolean isWidthLayout = false;
    public boolean isLoadingMore = false;
    public boolean isRefreshing = false;
    /**
     * Index of the last page requested. It is reset to 0 when a refresh result replaces the items.
     */
    public int mcurrentPage = 0;


    /**
     * Only categoryName and categoryId are set and no channelId is added, so activities started
     * here always use the wide layout.
     */
    public static void launch(Context context, String contentId, String title) {
        Intent intent = new Intent(context, VodMoreActivity.class);
        intent.putExtra("categoryName", title);
        intent.putExtra("categoryId", contentId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vod_more_layout;
    }

    @Override
    public void initWidgets() {
        // Read once and passed to every LoadContentTask query.
        contentId = getIntent().getStringExtra("categoryId");
        mTitle = getIntent().getStringExtra("categoryName");
        // Any value but "vertical", or none, selects the wide layout.
        isWidthLayout = !"vertical".equals(getIntent().getStringExtra("channelId"));
        titleView5 = findViewById(R.id.more_title);
        titleView5.setText(mTitle);
        refreshLayout = findViewById(R.id.more_refresh_layout);
        contentContainer = (RecyclerView) findViewById(R.id.more_content_container);

        refreshLayout.setHeaderView(new RefreshHeaderView(this));
        refreshLayout.setBottomView(new RefreshFooterView(this));
        noDataView = findViewById(R.id.more_no_data);
        // The dialog stays up until a MSG_DISMISS_DIALOG reaches handler4.
        loader = new DataLoader(this);
        loader.show();
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                // Set before the page check so that onPostExecute appends the next result instead
                // of rebuilding the adapter.
                isLoadingMore = true;
                if (hasMorePages(mcurrentPage)) {
                    mcurrentPage++;
                    // The page is fetched one second later, through MSG_CHECK_HASDATA, using the
                    // already incremented mcurrentPage.
                    handler4.sendEmptyMessageDelayed(MSG_CHECK_HASDATA, 1000);
                } else {
                    refreshLayout.finishLoadmore();
                    isLoadingMore = false;
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                isRefreshing = true;
                // Only posts RELOAD_CONTENT, whose handler ends the refresh animation and clears
                // isRefreshing after one second. No LoadContentTask is started from here.
                handler4.sendEmptyMessageDelayed(RELOAD_CONTENT, 1000);
            }
        });
    }

    @Override
    public void initData() {
        // The list must exist before the first task's onPostExecute adds items to it.
        contents = new ArrayList<>();
        new LoadContentTask().execute(0);
    }

    @Override
    public void onClick(View v) {}

    // Pages hold 30 items each; true while a page after pageIndex exists.
    public final boolean hasMorePages(int pageIndex) {
        // Ceiling of mCount / 30. For example, mCount 65 gives 2 + 1 = 3 pages, so pageIndex 1
        // returns true and pageIndex 2 returns false. mCount 0 gives 0 pages, and any pageIndex of
        // 0 or more returns false.
        int _pages = mCount / 30 + (mCount % 30 != 0 ? 1 : 0);

        if (pageIndex >= _pages - 1) {
            return false;
        }
        Logger.debug("MoreActivity", "pages=>" + _pages + "=mCount=" + mCount + "==>mcurrentpage==" + mcurrentPage);
        return true;
    }

    public class LoadContentTask extends AsyncTask<Integer, Void, ReturnDefaultElement> {

        @Override
        public ReturnDefaultElement doInBackground(Integer... params) {
            int page = params[0];
            APIXMediaVod api = new APIXMediaVod();
            // Requests 30 items of type "vod" for the given page of this category.
            return api.queryCategoryContentList(30, page, "vod", contentId);
        }

        @Override
        public void onPostExecute(ReturnDefaultElement result) {
            // A null result and an empty content list are handled the same way: end any load-more,
            // dismiss the dialog and show the no-data view.
            if (result == null) {
                if (isLoadingMore) { refreshLayout.finishLoadmore(); isLoadingMore = false; }
                handler4.sendEmptyMessage(MSG_DISMISS_DIALOG);
                handler4.sendEmptyMessage(MSG_NO_DATA);
                return;
            }
            if (result.contents == null || result.contents.isEmpty()) {
                if (isLoadingMore) { refreshLayout.finishLoadmore(); isLoadingMore = false; }
                handler4.sendEmptyMessage(MSG_DISMISS_DIALOG);
                handler4.sendEmptyMessage(MSG_NO_DATA);
                return;
            }
            noDataView.setVisibility(View.GONE);
            // Cleared only while isRefreshing is set; otherwise new items are added after those
            // already held.
            if (isRefreshing) {
                contents.clear();
            }
            handler4.sendEmptyMessage(MSG_DISMISS_DIALOG);
            // Each result overwrites mCount with its pageCount, which hasMorePages then uses to
            // count pages.
            mCount = result.pageCount;
            for (ElementContentInfo content : result.contents) {
                contents.add(content);
            }
            if (!isLoadingMore) {
                // The first result that is not a load-more builds the adapter and layout manager.
                // Later ones replace the adapter's items.
                if (adapter == null || contents == null) {
                    adapter = new VideoListAdapter(VodMoreActivity.this, contents, 0, isWidthLayout);
                    refreshLayout.finishRefreshing();
                    if (isWidthLayout) {
                        contentContainer.setLayoutManager(new GridLayoutManager(VodMoreActivity.this,2));
                    } else {
                        contentContainer.setLayoutManager(new GridLayoutManager(VodMoreActivity.this,3));
                    }
                    contentContainer.setAdapter(adapter);

                } else {
                    adapter.replaceItems(VodMoreActivity.this, contents, 0, isWidthLayout);
                    refreshLayout.finishRefreshing();
                    mcurrentPage = 0;
                    isRefreshing = false;
                }

            } else {
                // The whole contents list, holding every page loaded so far, is passed to
                // appendItems.
                adapter.appendItems(VodMoreActivity.this, contents, 0, isWidthLayout);
                refreshLayout.finishLoadmore();
                isLoadingMore = false;
            }
            super.onPostExecute(result);

        }
    }

    public DataLoader loader;



    /**
     * Message codes handled by handler4. RELOAD_CONTENT only ends a refresh, and MSG_CHECK_HASDATA
     * loads mcurrentPage.
     */
    private final static int MSG_CHECK_HASDATA = 101;
    private final static int MSG_DISMISS_DIALOG = 103;
    private final static int MSG_NO_DATA = 102;
    private final static int RELOAD_CONTENT = 100;
    public String contentId;
    public int mCount;
    public ArrayList<ElementContentInfo> contents;

    /**
     * Runs the delayed and immediate steps posted by the refresh listener and by LoadContentTask.
     */
    public final Handler handler4 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CHECK_HASDATA:
                    new LoadContentTask().execute(mcurrentPage);
                    break;
                case MSG_NO_DATA:
                    noDataView.setVisibility(View.VISIBLE);
                    break;
                case MSG_DISMISS_DIALOG:
                    if (loader != null)
                        loader.dismiss();
                    break;
                case RELOAD_CONTENT:
                    refreshLayout.finishRefreshing();
                    isRefreshing = false;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
