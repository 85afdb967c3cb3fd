/*
 * Binds menu recommend content items into poster cells, each with a corner mark, an optional title
 * and a poster loaded by Glide. useVerticalPoster, fixed at construction, chooses both the image
 * field and its placeholder. Cells bind the same way as in VodRecommendScrollHorAdapter.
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

public class VodRecommendNormalAdapter extends BaseQuickAdapter<ElementMenuInfo.MenuRecommendContentInfo, BaseViewHolder> {

    public Context context;

    /**
     * true loads vPoster with the 338x450 placeholder; false loads poster with the 274x154 one.
     */
    public boolean useVerticalPoster;

    public VodRecommendNormalAdapter(int layoutResId, @Nullable List<ElementMenuInfo.MenuRecommendContentInfo> data, Context context, boolean useVerticalPoster) {
        super(layoutResId, data);
        // Used only by Glide.with in convert; the corner mark uses the adapter's own getContext()
        // instead.
        this.context = context;
        this.useVerticalPoster = useVerticalPoster;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ElementMenuInfo.MenuRecommendContentInfo contentInfo) {
        // A new CornerMarkHelper is made on every bind, over this cell's item view, so it binds
        // the mark for this item alone.
        new CornerMarkHelper(helper.itemView, getContext()).bindMenuMark(contentInfo);

        ImageView posterImg = helper.getView(R.id.poster);
        TextView title = helper.getView(R.id.tv_title);

        // "N" hides the title, and so does an empty one; a null title throws. Rows with a title
        // set it back to visible, since a recycled view may have been hidden earlier.
        if ("N".equals(contentInfo.isDisplayTitle) || contentInfo.title.isEmpty()) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(contentInfo.title);
        }

        RequestOptions options = new RequestOptions();
        // The placeholder size follows the same flag as the image field below, so the placeholder
        // matches the shape of the loaded poster.
        if (useVerticalPoster) {
            options = options.placeholder(R.drawable.default_poster_338x450);
        } else {
            options = options.placeholder(R.drawable.default_poster_274x154);
        }

        // Loading into posterImg lets Glide replace any request still pending on a recycled cell.
        Glide.with(context)
                .load(useVerticalPoster ? contentInfo.vPoster : contentInfo.poster)
                .apply(options)
                .into(posterImg);
    }


}
