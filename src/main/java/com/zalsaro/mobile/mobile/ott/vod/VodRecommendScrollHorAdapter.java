/*
 * Binds menu recommend content items into poster cells for a horizontally scrolling row, each with
 * a corner mark, an optional title and a Glide-loaded poster. useVerticalPoster, set once in the
 * constructor, picks the image field and placeholder. Binding matches VodRecommendNormalAdapter.
 */
package com.zalsaro.mobile.mobile.ott.vod;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.list.CornerMarkHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellato.xmedia.elements.ElementMenuInfo;
import com.zalsaro.mobile.R;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class VodRecommendScrollHorAdapter extends BaseQuickAdapter<ElementMenuInfo.MenuRecommendContentInfo, BaseViewHolder> {

    public Context context;

    /**
     * true selects vPoster with the 338x450 placeholder; false selects poster with the 274x154
     * placeholder.
     */
    public boolean useVerticalPoster;

    public VodRecommendScrollHorAdapter(int layoutResId, @Nullable List<ElementMenuInfo.MenuRecommendContentInfo> data, Context context, boolean useVerticalPoster) {
        super(layoutResId, data);
        // Kept for Glide.with in convert; CornerMarkHelper gets the adapter's getContext()
        // instead.
        this.context = context;
        this.useVerticalPoster = useVerticalPoster;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ElementMenuInfo.MenuRecommendContentInfo contentInfo) {
        // Built fresh for each bind over this cell's item view, so it binds the mark for this item
        // alone.
        new CornerMarkHelper(helper.itemView, getContext()).bindMenuMark(contentInfo);

        ImageView posterImg = helper.getView(R.id.poster);
        TextView title = helper.getView(R.id.tv_title);

        // Hidden when isDisplayTitle is "N" or the title is empty; a null title throws. Otherwise
        // the title is made visible again, since the view may be reused.
        if ("N".equals(contentInfo.isDisplayTitle) || contentInfo.title.isEmpty()) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(contentInfo.title);
        }

        RequestOptions options = new RequestOptions();
        // The placeholder size follows the same flag that picks the image field below, so both
        // keep one shape.
        if (useVerticalPoster) {
            options = options.placeholder(R.drawable.default_poster_338x450);
        } else {
            options = options.placeholder(R.drawable.default_poster_274x154);
        }

        // Because the target is posterImg, Glide replaces a load still pending from the cell's
        // earlier item.
        Glide.with(context)
                .load(useVerticalPoster ? contentInfo.vPoster : contentInfo.poster)
                .apply(options)
                .into(posterImg);
    }
}
