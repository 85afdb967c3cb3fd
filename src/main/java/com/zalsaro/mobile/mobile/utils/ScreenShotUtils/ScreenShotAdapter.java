/*
 * Pages through a list of image URLs, inflating one view per page and loading its image with
 * Glide. A tap on a page reports that page's index to the listener.
 */
package com.zalsaro.mobile.mobile.utils.ScreenShotUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zalsaro.mobile.R;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class ScreenShotAdapter extends PagerAdapter {

    public List<String> images;
    public int position;
    public OnImageClickListener listener;

    public ScreenShotAdapter(List<String> images, OnImageClickListener listener) {
        this.images = images;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned as the page's key.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so changing the list needs notifyDataSetChanged
        // for the pager to notice.
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container,
                              final int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.screenshort_dialog_viewpager_item, container, false);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_poster);
        // The default_poster_274x154 drawable is the placeholder until the image is loaded.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_poster_274x154);
        Glide.with(container.getContext()).load(images.get(position)).apply(options).into(iv);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The final position captured here is the index of this page, not whichever
                    // page is showing.
                    listener.onClick2(position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Keys are compared by identity because instantiateItem returns the page view itself as
        // its key.
        return view == object;
    }

    public interface OnImageClickListener {

        void onClick2(int position);
    }
}
