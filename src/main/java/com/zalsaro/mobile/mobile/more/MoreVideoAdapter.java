/*
 * Binds a content item into a poster card: it adds a corner mark, sets the title, and loads the
 * poster image with Glide. The phone-specific poster URL is preferred whenever it isn't empty.
 */
package com.zalsaro.mobile.mobile.more;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.list.CornerMarkHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementContentInfo;
import com.zalsaro.mobile.R;

import java.util.List;

public class MoreVideoAdapter extends BaseQuickAdapter<ElementContentInfo, BaseViewHolder> {
    public final Context context;

    public MoreVideoAdapter(int layoutResId, List<ElementContentInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ElementContentInfo item) {
        // A new CornerMarkHelper is built on every bind, working on the recycled item view.
        new CornerMarkHelper(helper.itemView, this.getContext()).bindContentMark(item);

            ImageView poster = helper.getView(R.id.poster);
            TextView title = helper.getView(R.id.tv_title);

            title.setText(item.title);
            // The 338x450 default poster is shown while the image loads.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_poster_338x450);

            // vPosterPhone must not be null. An empty value falls back to the generic poster
            // field.
            if (!item.vPosterPhone.isEmpty()) {
                Glide.with(context)
                        .load(item.vPosterPhone)
                        .apply(options)
                        .into(poster);
            } else {
                Glide.with(context)
                        .load(item.poster)
                        .apply(options)
                        .into(poster);
            }
    }
}
