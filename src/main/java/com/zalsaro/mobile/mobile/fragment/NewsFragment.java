/*
 * Shows the news tab as a vertical list with dividers, filled from a list built locally in this
 * class rather than from the presenter. initData hands off to initView, which in one pass creates
 * the list, the adapter and the layout manager and attaches them to the recycler view. A tap on
 * any row opens the news detail screen.
 */
package com.zalsaro.mobile.mobile.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.LiveGraphicItem;
import app.presenter.GraphicBackupPresenter;
import app.ui.list.ListDividerDecoration;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.NewsDetailActivity;
import com.zalsaro.mobile.mobile.adapter.NewsAdapter;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout;

import ui.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description：新闻 tab页 fragment
 */
public class NewsFragment extends BaseMvpFragment<Object, GraphicBackupPresenter> {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Both are created in initRecyclerView, and the adapter is built over newsList.
     */
    public NewsAdapter adapter;
    public List<LiveGraphicItem> newsList;

    @Override
    public int createViewLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initData() {
        super.initData();

        // initRecyclerView dereferences recyclerView, so the bound views must already exist when
        // initData runs.
        initView();
    }

    @Override
    public GraphicBackupPresenter createPresenter() {
        return new GraphicBackupPresenter(getContext());
    }

    public final void initView() {

        initRecyclerView();
    }

    public final void initRecyclerView() {

        newsList = new ArrayList<>();

        // Runs for i = 1, 2, 3 and 4, so the list gets four items, each with null graphic info and
        // a different item type from 1 to 4.
        for (int i = 1; i < 5; i++) {
            LiveGraphicItem newsInfoBean = new LiveGraphicItem();
            newsInfoBean.setGraphicInfo(null);
            newsInfoBean.setItemType(i);
            newsList.add(newsInfoBean);
        }


        adapter = new NewsAdapter(newsList);
        adapter.addChildClickViewIds(R.id.praise, R.id.transmit, R.id.comment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The position is not used and the intent carries no extras, so every row opens the same
        // detail screen.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                startActivity(intent);
            }
        });
    }
}
