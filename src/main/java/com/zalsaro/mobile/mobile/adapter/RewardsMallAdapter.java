/*
 * Binds reward goods to cells. Each cell loads the goods image with Glide, showing the poster
 * placeholder until the image arrives, and displays the goods name and its price.
 */
package com.zalsaro.mobile.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementIntegralGoods;
import com.zalsaro.mobile.R;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class RewardsMallAdapter extends BaseQuickAdapter<ElementIntegralGoods, BaseViewHolder> {
    public RewardsMallAdapter(int layoutResId, List<ElementIntegralGoods> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ElementIntegralGoods item) {
        ImageView image = (ImageView) helper.getView(R.id.image);
        TextView name = (TextView) helper.getView(R.id.name);
        TextView rewards = (TextView) helper.getView(R.id.rewards);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_poster_274x154);
        Glide.with(getContext())
                .load(item.img)
                .apply(options)
                .into(image);
        name.setText(item.goodsName);
        // Appending an empty string turns the price into a String, so the CharSequence overload of
        // setText is used whatever type the field has.
        rewards.setText(item.price+"");
    }
}
