/*
 * Multi-type adapter for news items. Each LiveGraphicItem's view type picks one of four registered
 * layouts. convert fills in the praise and comment counts, then loads one, two or three images
 * with Glide, using a shared poster placeholder. Items without graphic info get no counts and no
 * images.
 */
package com.zalsaro.mobile.mobile.adapter;

import android.widget.ImageView;

import app.detail.LiveGraphicItem;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementGraphicInfo;
import com.zalsaro.mobile.R;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class NewsAdapter extends BaseMultiItemQuickAdapter<LiveGraphicItem, BaseViewHolder> {

    public NewsAdapter(List<LiveGraphicItem> data) {
        super(data);
        // These numbers are the view types that convert switches on; type 3, the ad layout, has no
        // case there, so only its counts are set.
        addItemType(1, R.layout.item_news_one_pictrue);
        addItemType(2, R.layout.item_news_two_picture);
        addItemType(3, R.layout.item_news_ad);
        addItemType(4, R.layout.item_news_three_picture);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveGraphicItem item) {
        ElementGraphicInfo elementGraphicInfo = item.getGraphicInfo();
        if (elementGraphicInfo == null) {
            return;
        }
        helper.setText(R.id.praise,elementGraphicInfo.praiseCount);
        helper.setText(R.id.comment,elementGraphicInfo.commentCount);

        // One placeholder options object is built per bind and reused by every image load in this
        // row.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_poster_274x154);

        // 1: 单图, 2: 双图, 4: 三图
        switch (helper.getItemViewType()) {
            // The images list must hold at least as many entries as the layout has pictures, or
            // get throws IndexOutOfBoundsException; for example, a type 4 item with two images
            // fails at index 2.
            case 1:
                ImageView imageView = helper.getView(R.id.pic_one);
                Glide.with(getContext())
                        .load(elementGraphicInfo.images.get(0))
                        .apply(options)
                        .into(imageView);
                break;

            case 2:
                ImageView imageViewOne1 = helper.getView(R.id.pic_one);
                Glide.with(getContext())
                        .load(elementGraphicInfo.images.get(0))
                        .apply(options)
                        .into(imageViewOne1);

                ImageView imageViewTwo1 = helper.getView(R.id.pic_two);
                Glide.with(getContext())
                        .load(elementGraphicInfo.images.get(1))
                        .apply(options)
                        .into(imageViewTwo1);
                break;

            case 4:
                ImageView imageViewOne2 = helper.getView(R.id.pic_one);
                Glide.with(getContext())
                        .load(elementGraphicInfo.images.get(0))
                        .apply(options)
                        .into(imageViewOne2);

                ImageView imageViewTwo2 = helper.getView(R.id.pic_two);
                Glide.with(getContext())
                        .load(elementGraphicInfo.images.get(1))
                        .apply(options)
                        .into(imageViewTwo2);

                ImageView imageViewThree2 = helper.getView(R.id.pic_three);
                Glide.with(getContext())
                        .load(elementGraphicInfo.images.get(2))
                        .apply(options)
                        .into(imageViewThree2);
                break;
        }

    }
}
