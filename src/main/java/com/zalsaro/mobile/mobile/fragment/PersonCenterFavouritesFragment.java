/*
 * Lists the user's favourites of one kind, VOD or live, with pull-to-refresh, paged loading and a
 * multi-select edit mode for removing entries. The kind comes from the host activity's current tab
 * title. Refresh and load-more ask the presenter for that type, a page index and a page size of
 * 10, and its callbacks onRecordsLoaded, onEmpty and onRefresh2 update the records list the
 * adapter shows. The host activity is cast to PersonalCenterFavouritesActivity to read the tab
 * title and to drive its cancel button.
 */
package com.zalsaro.mobile.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.element.listener.RecordListListener;
import app.presenter.RecordPresenter;
import app.recording.ui.SelectableRecordingAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tellato.xmedia.elements.ElementRecordInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.LiveActivity;
import com.zalsaro.mobile.activity.PersonalCenterFavouritesActivity;
import com.zalsaro.mobile.activity.VodActivity;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.RefreshFooterView;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.RefreshHeaderView;

import ui.base.BaseMvpFragment;

import java.util.ArrayList;

public class PersonCenterFavouritesFragment extends BaseMvpFragment<RecordListListener, RecordPresenter> implements RecordListListener {
    @BindView(R.id.video_refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rv_recording_list)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.more_no_data)
    View nullDataView;
    @BindView(R.id.no_data_text)
    TextView tvNoData;

    public boolean isLive;

    /**
     * Zero-based index of the last requested page; onRecordsLoaded treats page 0 as a fresh list.
     */
    public int page = 0;
    /**
     * Total reported by the last response; load-more stops once the fetched pages cover it.
     */
    public int totalCount;

    public SelectableRecordingAdapter adapter;
    /**
     * Kept in step with the bottom menu: true only while it is shown.
     */
    public boolean editMode;

    public RefreshHeaderView headerView;
    public ArrayList<ElementRecordInfo> records;
    public String type;

    @Override
    public int createViewLayoutId() {
        return R.layout.fragment_personal_center_favorites;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        type = ((PersonalCenterFavouritesActivity)getActivity()).getCurrentTabTitle();
        // Only the VOD tab title maps to vod; any other title selects live.
        if(type.equals(getString(R.string.watch_history_vod))){
            type = "vod";
            isLive = false;
        }else{
            type = "live";
            isLive = true;
        }

        tvNoData.setText(getString(R.string.no_data));

        headerView = new RefreshHeaderView(getContext());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setBottomView(new RefreshFooterView(getContext()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        records = new ArrayList<>();
        adapter = new SelectableRecordingAdapter(getContext(), R.layout.me_main_favorites_item, records, true, isLive);
        recyclerView.setAdapter(adapter);

        adapter.setSelectionListener(new SelectableRecordingAdapter.SelectionListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the record from the fragment's own list by adapter position. VOD opens by
                // content id and play order, live by channel id and content id.
                ElementRecordInfo record = records.get(position);

                if(type.equals("vod")){
                    VodActivity.launch(getContext(), record.contentId, record.playSort);
                }else {
                    LiveActivity.launch(getContext(), record.channelId, record.contentId);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Stops once the next page would start at or past totalCount. With 25 items, pages
                // 0 and 1 move on to pages 1 and 2, and at page 2 (30 >= 25) load-more just
                // finishes.
                if(((page+1)*10) >= totalCount){
                    refreshLayout.finishLoadmore();
                }else {
                    page++;
                    presenter.loadFavorites(type, page, 10);
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting page to 0 makes onRecordsLoaded clear the old list before adding
                // results.
                page = 0;
                presenter.loadFavorites(type, page, 10);
            }
        });

        // Starts the refresh so that the first page is loaded through onRefresh.
        refreshLayout.startRefresh();
    }

    @Override
    public RecordPresenter createPresenter() {
        return new RecordPresenter(getContext());
    }

    @Override
    public void onRecordsLoaded(ArrayList<ElementRecordInfo> records, int total) {
        // Page 0 replaces the list and later pages append. The load-more indicator is ended for
        // every result, the refresh indicator only for page 0.
        if(page == 0){
            this.records.clear();
        }
        refreshLayout.finishLoadmore();
        totalCount = total;
        this.records.addAll(records);
        // Selection is reset on every load, so nothing stays selected across a refresh or a new
        // page.
        adapter.resetSelection();
        adapter.setRecords(this.records);

        if(page == 0){
            refreshLayout.finishRefreshing();
        }
        // Each load also leaves edit mode and re-checks whether the activity shows its cancel
        // button.
        exitEditModeIfShown();
        nullDataView.setVisibility(this.records.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Mirrors the flipped flag in the bottom menu, the host activity's menu and the adapter, then
     * redraws every row.
     */
    public void toggleEditMode() {
        editMode = !editMode;
        if (editMode) {
            bottomMenu.setVisibility(View.VISIBLE);
            updateActivityMenu(true);
        } else {
            bottomMenu.setVisibility(View.GONE);
            updateActivityMenu(false);
        }
        adapter.setEditMode(editMode);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_all})
    public void onAllClick() {
        adapter.toggleSelectAll();
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_delete})
    public void onDeleteClick() {
        String selectedIds = adapter.getSelectedIds();
        presenter.cancelFavorite(selectedIds);
    }

    /**
     * Shows the activity's cancel button only when records exist. If the bottom menu is visible,
     * it leaves edit mode and returns true; otherwise it returns false.
     */
    public boolean exitEditModeIfShown() {
        ((PersonalCenterFavouritesActivity)getActivity()).setCancelVisible(records.isEmpty() ? false : true);
        if (bottomMenu.getVisibility() == View.VISIBLE) {
            bottomMenu.setVisibility(View.GONE);
            editMode = false;
            adapter.setEditMode(false);
            updateActivityMenu(false);

            return true;
        }
        return false;
    }

    @Override
    public void onRefresh2() {
        // Removes the selected items locally instead of reloading, so page and totalCount keep
        // their earlier values.
        records.removeAll(adapter.getSelectedItems());
        adapter.notifyDataSetChanged();
        exitEditModeIfShown();
        nullDataView.setVisibility(records.size() == 0 ? View.VISIBLE : View.GONE);
    }

    public final void updateActivityMenu(boolean EditMode) {
        ((PersonalCenterFavouritesActivity)getActivity()).setCancelMode(EditMode);
    }

    @Override
    public void onEmpty() {
        // Both indicators stop, while the list, page and totalCount stay unchanged.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }
}
