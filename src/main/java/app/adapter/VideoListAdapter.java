/*
 * Shows content items in a RecyclerView, either as horizontal cards or as vertical cards in which
 * ad items carry a banner. The adapter copies every list it receives; appendItems notifies only
 * the tail it added, while replaceItems rebinds everything. A vertical bind checks the item type:
 * an ad row reads its banner size from the title and asks the BannerAdManager singleton for a
 * banner, falling back to the item's poster, while other rows load a poster through ImageLoader.
 * Tapping the icon of a non-ad row opens VodActivity for the item's content id, and with a column
 * count of 3 this also finishes the current activity.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ad.BannerAdManager;
import app.ui.list.CornerMarkHelper;

import com.tellato.xmedia.elements.ElementContentInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.VodActivity;

import java.util.ArrayList;

import util.ImageLoader;
import util.Logger;

public class VideoListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    public AppCompatActivity activity;
    /**
     * Read only when a row is tapped: a value of 3 finishes the activity after VodActivity is
     * launched.
     */
    public int columnCount;
    /**
     * getItemViewType is not overridden, so every holder shares one view type and this flag alone
     * picks the layout when a holder is created.
     */
    public boolean horizontal;
    public ArrayList<ElementContentInfo> items;

    public class VerticalViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public RelativeLayout adLayout;
        public TextView description;
        public ImageView icon;
        public View layout;
        public TextView name;
        public CornerMarkHelper presenter;

        public VerticalViewHolder(View view) {
            super(view);
            this.layout = view.findViewById(R.id.video_layout);
            this.icon = (ImageView) view.findViewById(R.id.video_v_icon);
            this.name = (TextView) view.findViewById(R.id.video_v_name);
            this.description = (TextView) view.findViewById(R.id.video_v_introduction);
            this.adLayout = (RelativeLayout) view.findViewById(R.id.ad_layout);
            this.presenter = new CornerMarkHelper(view, VideoListAdapter.this.activity);
        }
    }

    public class HorizontalViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public TextView description;
        public ImageView icon;
        public View layout;
        public TextView name;
        public CornerMarkHelper presenter;

        public HorizontalViewHolder(View view) {
            super(view);
            this.layout = view.findViewById(R.id.video_layout);
            this.icon = (ImageView) view.findViewById(R.id.video_v_icon);
            this.name = (TextView) view.findViewById(R.id.video_v_name);
            this.description = (TextView) view.findViewById(R.id.video_v_introduction);
            this.presenter = new CornerMarkHelper(view, VideoListAdapter.this.activity);
        }
    }

    public VideoListAdapter(AppCompatActivity appCompatActivity, ArrayList<ElementContentInfo> contentInfos, int columnCount, boolean horizontal) {
        this.activity = appCompatActivity;
        // Copied so that later changes to the caller's list do not reach the adapter until
        // appendItems or replaceItems is called.
        this.items = new ArrayList<>(contentInfos);
        this.horizontal = horizontal;
        this.columnCount = columnCount;
    }

    /**
     * The whole list is replaced by contentInfos, which is expected to hold the old items plus the
     * new ones. The range starts at the old size, so rows before it are not rebound. The adapter
     * keeps its own copy, so the old size is still known when the caller has grown its list.
     */
    public void appendItems(AppCompatActivity appCompatActivity, ArrayList<ElementContentInfo> contentInfos, int columnCount, boolean horizontal) {
        // Must be read before items is replaced; after that it would already be the new size.
        int l = this.items.size();
        this.activity = appCompatActivity;
        this.items = new ArrayList<>(contentInfos);
        this.horizontal = horizontal;
        this.columnCount = columnCount;
        // For example, with 10 old items and 25 passed in, 15 rows are inserted from 10.
        notifyItemRangeInserted(l, contentInfos.size() - l);
    }

    /**
     * Rebinds every row, so unlike appendItems it sets no requirement on how the new list relates
     * to the old one.
     */
    public void replaceItems(AppCompatActivity appCompatActivity, ArrayList<ElementContentInfo> contentInfos, int columnCount, boolean horizontal) {
        this.activity = appCompatActivity;
        this.items = new ArrayList<>(contentInfos);
        this.horizontal = horizontal;
        this.columnCount = columnCount;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i) {
        // The click listeners below read contentInfo when a tap happens, so each listener keeps
        // the item from this bind.
        ElementContentInfo contentInfo = this.items.get(i);
        if (viewHolder instanceof VerticalViewHolder) {
            final VerticalViewHolder verticalViewHolder = (VerticalViewHolder) viewHolder;
            if (contentInfo != null) {
                // Ad rows show the banner container and hide the icon until the banner outcome is
                // known; the icon reappears only through loadPoster.
                if (contentInfo.type.equals("ad")) {
                    verticalViewHolder.adLayout.setVisibility(View.VISIBLE);
                    verticalViewHolder.icon.setVisibility(View.GONE);
                    // an ad item's title holds the banner size as "<width>x<height>"
                    String[] split = contentInfo.title.split("x");
                    // For example, "320x50" splits into two parts and gives width 320 and height
                    // 50. "320" or "320x50x2" splits into a different number of parts and shows
                    // the poster instead, as does a zero or negative size.
                    if (split.length == 2) {
                        try {
                            int width = Integer.parseInt(split[0]);
                            int height = Integer.parseInt(split[1]);
                            if (width > 0 && height > 0) {
                                // BannerAdManager is a singleton; each load keeps the listener set
                                // just before it, so each row's answer reaches its own holder.
                                BannerAdManager instance = BannerAdManager.getInstance();
                                instance.setOnBannerListener(new BannerAdManager.OnBannerListener() {
                                    @Override
                                    public void onAdFailedToLoad() {
                                        Logger.debug("tag", "onAdFailedToLoad");
                                        // A failed banner falls back to the vertical poster, which
                                        // loadPoster makes visible again.
                                        loadPoster(verticalViewHolder.icon, contentInfo.vPoster);
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                        Logger.debug("tag", "onAdLoaded");
                                        verticalViewHolder.icon.setVisibility(View.GONE);
                                    }
                                });
                                instance.loadBanner(this.activity, verticalViewHolder.adLayout, "", width, height);
                            } else {
                                loadPoster(verticalViewHolder.icon, contentInfo.vPoster);
                            }
                        } catch (Exception ex) {
                            // A part that is not a number lands here and is only logged, so the
                            // row keeps its icon hidden and loads no banner.
                            Logger.error("Exception", ex.toString());
                        }
                    } else {
                        loadPoster(verticalViewHolder.icon, contentInfo.vPoster);
                    }
                } else {
                    // A recycled holder may have been an ad row, so both visibilities are set
                    // again before loading.
                    verticalViewHolder.adLayout.setVisibility(View.GONE);
                    verticalViewHolder.icon.setVisibility(View.VISIBLE);
                    // The default poster goes in first so that a recycled row does not show the
                    // previous item's image while the new one loads.
                    verticalViewHolder.icon.setImageResource(R.drawable.default_poster_338x450);
                    // vPoster is preferred, and an empty vPoster falls back to poster; vPoster
                    // must be non-null for this check.
                    if (!contentInfo.vPoster.isEmpty()) {
                        ImageLoader.getInstance().load(verticalViewHolder.icon, contentInfo.vPoster, this.activity);
                    } else {
                        ImageLoader.getInstance().load(verticalViewHolder.icon, contentInfo.poster, this.activity);
                    }
                }
                verticalViewHolder.name.setText(contentInfo.name);
                verticalViewHolder.description.setText(contentInfo.description);
                verticalViewHolder.presenter.bindContentMark(contentInfo);
            }
            // Taps on ad rows do nothing. Other rows open VodActivity with the item's content id
            // and "0", and with columnCount 3 the current activity finishes.
            verticalViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (contentInfo.type.equals("ad")) {
                        return;
                    }
                    VodActivity.launch(VideoListAdapter.this.activity, contentInfo.contentId, "0");
                    if (columnCount == 3) {
                        VideoListAdapter.this.activity.finish();
                    }
                }
            });
            verticalViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!contentInfo.type.equals("ad")) {
                        VodActivity.launch(VideoListAdapter.this.activity, contentInfo.contentId, "0");
                        if (columnCount == 3) {
                            VideoListAdapter.this.activity.finish();
                        }
                    }
                }
            });
        } else {
            final HorizontalViewHolder horizontalViewHolder = (HorizontalViewHolder) viewHolder;
            // Horizontal rows have no ad handling: they always load poster over a placeholder,
            // after setting the default image for recycled holders.
            horizontalViewHolder.icon.setImageResource(R.drawable.default_poster_274x154);
            ImageLoader.getInstance().loadWithPlaceholder(horizontalViewHolder.icon, contentInfo.poster, R.drawable.default_poster_274x154, this.activity);
            horizontalViewHolder.name.setText(contentInfo.name);
            horizontalViewHolder.description.setText(contentInfo.description);
            horizontalViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!contentInfo.type.equals("ad")) {
                        VodActivity.launch(VideoListAdapter.this.activity, contentInfo.contentId, "0");
                        if (columnCount == 3) {
                            VideoListAdapter.this.activity.finish();
                        }
                    }
                }
            });
            horizontalViewHolder.presenter.bindContentMark(contentInfo);
        }
    }

    /**
     * Makes the view visible first, because the ad path hides the icon while the banner is
     * pending.
     */
    public final void loadPoster(ImageView v, String url) {
        v.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadWithPlaceholder(v, url, R.drawable.default_poster_1280x720, this.activity);
    }

    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both layouts are inflated against the parent without attaching, since RecyclerView adds
        // the row itself.
        if (this.horizontal) {
            return new HorizontalViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.ts_video_horizontal_item, viewGroup, false));
        }
        return new VerticalViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.ts_video_more_vertical_item, viewGroup, false));
    }
}
