/*
 * Shows each screenshot of a content item as a rounded image, loading its url through Glide with a
 * square placeholder. Rows carry no text and no selection state, so each bind only starts the
 * image load for that row.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tellato.xmedia.elements.ElementContentInfo;
import com.zalsaro.mobile.R;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class VideoBottomScreenShortAdapter extends BaseQuickAdapter<ElementContentInfo.ScreenShotInfo, BaseViewHolder> {

    public VideoBottomScreenShortAdapter(int layoutResId, List<ElementContentInfo.ScreenShotInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ElementContentInfo.ScreenShotInfo item) {
        RoundedImageView poster = helper.getView(R.id.poster);
        RequestOptions imageRequestOptions = new RequestOptions().placeholder(R.drawable.default_poster_224x224);
        // Unlike the other adapters here, the image comes from the screenshot's url field rather
        // than a poster field.
        Glide.with(getContext()).load(item.url).apply(imageRequestOptions).into(poster);
    }
}
