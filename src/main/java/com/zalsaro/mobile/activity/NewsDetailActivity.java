package com.zalsaro.mobile.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.xmedia.elements.ElementCommentInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.adapter.NewsDetailCommentsAdapter;
import com.zalsaro.mobile.mobile.adapter.NewsDetailRecommendAdapter;
import com.zalsaro.mobile.player.base.BaseActivity;

import java.util.ArrayList;

import app.presenter.GraphicPresenter;

/**
 * News detail opened from the news tab: the recommended stories and the comments under the story.
 */
public class NewsDetailActivity extends BaseActivity<Object, GraphicPresenter> {

    @Override
    public GraphicPresenter createPresenter() {
        return new GraphicPresenter(this);
    }

    @Override
    public int provideContentViewId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recommends = findViewById(R.id.recycler_view);
        recommends.setLayoutManager(new LinearLayoutManager(this));
        recommends.setAdapter(new NewsDetailRecommendAdapter(R.layout.item_news_detail_recommend, new ArrayList<String>()));

        RecyclerView comments = findViewById(R.id.recycler_view_comments);
        comments.setLayoutManager(new LinearLayoutManager(this));
        comments.setAdapter(new NewsDetailCommentsAdapter(R.layout.item_news_detail_comment, new ArrayList<ElementCommentInfo>()));
    }
}
