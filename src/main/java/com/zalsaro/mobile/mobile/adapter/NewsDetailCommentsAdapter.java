/*
 * Binds each comment to a row showing the author's nickname, the message text and the praise
 * count, and loads the avatar view through Glide.
 */
package com.zalsaro.mobile.mobile.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementCommentInfo;
import com.zalsaro.mobile.R;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class NewsDetailCommentsAdapter extends BaseQuickAdapter<ElementCommentInfo, BaseViewHolder> {
    public NewsDetailCommentsAdapter(int layoutResId, List<ElementCommentInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ElementCommentInfo item) {
        helper.setText(R.id.username,item.nickName);
        helper.setText(R.id.message,item.message);
        helper.setText(R.id.praise,item.praiseCount);

        ImageView userHeadPortrait = helper.getView(R.id.user_head_portrait);
        // The avatar shows this placeholder drawable while Glide handles the request.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_poster_274x154);
        Glide.with(getContext())
                .load("")
                .apply(options)
                .into(userHeadPortrait);
    }

}
