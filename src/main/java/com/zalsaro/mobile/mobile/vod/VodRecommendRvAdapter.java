/*
 * Binds a vertical list of recommendation sections, where each item's view type picks one of
 * several container layouts registered in the constructor. convert first collapses any section
 * with no content, then sets its title, then switches on the view type to fill a horizontal
 * scrolling row, a fixed grid, a big poster followed by a grid of the remaining entries, or one of
 * two ad rows. Nested adapters report taps back through the private click handlers, which forward
 * content to contentClickListener and scroll-row title taps to moreClickListener.
 * setContentClickListener must be called before the user taps content, because those paths call it
 * directly, while the more listener may stay null.
 */
package com.zalsaro.mobile.mobile.vod;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.EdgeSpacingDecoration;
import app.ui.list.GridSpacingDecoration;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.tellato.xmedia.elements.ElementMenuInfo.MenuRecommendContentInfo;
import com.tellato.xmedia.elements.ElementMenuInfo.MenuRecommendInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.activity.VodRecommendActivity;
import com.zalsaro.mobile.mobile.ott.vod.VodRecommendNormalAdapter;
import com.zalsaro.mobile.mobile.ott.vod.VodRecommendScrollHorAdapter;

import java.util.ArrayList;
import java.util.List;

import menurecommend.MenuRecommendItem;

import com.bumptech.glide.request.RequestOptions;

public class VodRecommendRvAdapter extends BaseMultiItemQuickAdapter<MenuRecommendItem, BaseViewHolder> {


    /**
     * Optional: onMoreClick checks it for null before use, so scroll-row titles simply do nothing
     * without it.
     */
    public OnMoreClickListener moreClickListener;
    /**
     * Called without a null check by every content tap path: scroll rows, grids, the big poster
     * and the image ad.
     */
    public OnContentClickListener contentClickListener;
    /**
     * Used for Glide loads, the nested layout managers and the nested adapters.
     */
    public final Context context;

    public VodRecommendRvAdapter(List<MenuRecommendItem> data, Context context) {
        super(data);
        this.context = context;

        // Types -1 and 5 to 8 share the scrolling container, 3 and 4 the grid container, 1 and 2
        // the big poster container, 0 is the image ad and 10 the Google ad; convert's switch must
        // keep a case for each of these types.
        addItemType(-1, R.layout.vod_video_recycleview_scroll_container_item);
        addItemType(5, R.layout.vod_video_recycleview_scroll_container_item);
        addItemType(6, R.layout.vod_video_recycleview_scroll_container_item);
        addItemType(7, R.layout.vod_video_recycleview_scroll_container_item);
        addItemType(8, R.layout.vod_video_recycleview_scroll_container_item);
        addItemType(4, R.layout.vod_video_recycleview_container_item);
        addItemType(3, R.layout.vod_video_recycleview_container_item);

        addItemType(2, R.layout.vod_video_recycleview_onebig_container_item);
        addItemType(1, R.layout.vod_video_recycleview_onebig_container_item);
        addItemType(0, R.layout.vod_video_ad_item);
        addItemType(10, R.layout.vod_video_google_ad_item);
    }

    /**
     * Uses entry 0, the same entry bindBigPoster loads into the poster and title, so the tap
     * matches what is shown.
     */
    private void onBigPosterClick(MenuRecommendInfo recommendInfo, View x) {
        MenuRecommendContentInfo content = recommendInfo.rContent.get(0);
        contentClickListener.onContentClick(content);
    }

    /**
     * Wired only to the section title of big poster sections, passing the section's own title as
     * the screen title.
     */
    private void openRecommendActivity(MenuRecommendInfo recommendInfo, View x) {
        VodRecommendActivity.launch(getContext(), recommendInfo, recommendInfo.title);
    }

    /**
     * The position indexes the list given to bindGridList, not rContent; in big poster sections
     * that list lacks the first entry, so grid position 0 is rContent index 1.
     */
    private void onNormalItemClick(ArrayList<MenuRecommendContentInfo> list, BaseQuickAdapter<?, ?> adapter, View y, int position) {
        contentClickListener.onContentClick(list.get(position));
    }

    private void onMoreClick(MenuRecommendInfo recommendInfo, View x) {
        if (moreClickListener != null) {
            moreClickListener.onMoreClick(recommendInfo);
        }
    }

    /**
     * Scroll rows receive the whole rContent, so the nested position maps directly onto it.
     */
    private void onScrollItemClick(MenuRecommendInfo recommendInfo, BaseQuickAdapter<?, ?> adapter, View y, int x) {
        contentClickListener.onContentClick(recommendInfo.rContent.get(x));
    }

    @Override
    public void convert(BaseViewHolder holder, MenuRecommendItem item) {
        MenuRecommendInfo recommendInfo = item.getRecommendInfo();
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();

        // Recycled holders keep the last bound height and visibility, so both branches reset them;
        // an empty section gets zero height so it leaves no gap in the list.
        if (recommendInfo.rContent == null || recommendInfo.rContent.isEmpty()) {
            params.height = 0;
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(params);
            return;
        } else {
            // Restoring WRAP_CONTENT is needed because this holder may have been collapsed by an
            // earlier empty section.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(params);
        }

        //Set Title
        bindTitle(holder, recommendInfo);

        // The boolean passed on is true for vertical posters (types 6, 8, 1 and 4) and false for
        // horizontal ones; it also sets the grid column count in bindGridList.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case -1:
            case 5:
                //Layout Normal
                bindScrollRow(holder, recommendInfo, R.layout.ott_vod_video_horizontal_item, false);
                break;
            case 7:
                //Layout Normal
                bindScrollRow(holder, recommendInfo, R.layout.vod_video_normal_horizontal_item, false);
                break;
            case 6:
                //Layout Normal
                bindScrollRow(holder, recommendInfo, R.layout.ott_vod_video_vertical_item, true);
                break;
            case 8:
                //Layout Normal
                bindScrollRow(holder, recommendInfo, R.layout.vod_video_normal_vertical_item, true);
                break;
            case 3:
                //Layout Normal No Scroll
                bindGridList(holder, recommendInfo.rContent, R.layout.vod_video_normal_horizontal_item, false);
                break;
            case 2:
                // big poster + grid of the remaining items
                //Item Big
                bindBigPoster(holder, recommendInfo);

                // The first entry is already shown as the big poster, so the grid gets a copy
                // without it; with exactly one entry the grid is cleared.
                if (recommendInfo.rContent.size() > 1) {
                    // A copy is used so removing entry 0 leaves rContent intact for bindBigPoster
                    // and onBigPosterClick; for example five entries give the poster entry 0 and a
                    // four-item grid.
                    ArrayList<MenuRecommendContentInfo> mockList = new ArrayList<>();
                    mockList.addAll(recommendInfo.rContent);
                    mockList.remove(0);
                    //Item Normal
                    bindGridList(holder, mockList, R.layout.vod_video_normal_horizontal_item, false);
                } else {
                    ((RecyclerView) holder.getView(R.id.vod_video_recycleview)).setAdapter(null);
                }
                break;
            case 1:
                // big poster + grid of the remaining items
                //Item Big
                bindBigPoster(holder, recommendInfo);

                // Same split as type 2, but the remaining entries use vertical posters in a
                // three-column grid.
                if (recommendInfo.rContent.size() > 1) {
                    ArrayList<MenuRecommendContentInfo> mockList = new ArrayList<>();
                    mockList.addAll(recommendInfo.rContent);
                    mockList.remove(0);
                    //Item Normal
                    bindGridList(holder, mockList, R.layout.vod_video_normal_vertical_item, true);
                } else {
                    ((RecyclerView) holder.getView(R.id.vod_video_recycleview)).setAdapter(null);
                }
                break;
            case 4:
                //Layout Normal No Scroll
                bindGridList(holder, recommendInfo.rContent, R.layout.vod_video_normal_vertical_item, true);
                break;
            case 10:
                // A new request is built on every bind, so each rebind of this row loads a new ad.
                AdManagerAdView adManagerAdView = holder.getView(R.id.adManagerAdView);
                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                adManagerAdView.loadAd(adRequest);
                break;
            case 0:
                ImageView img_ad = holder.getView(R.id.img_ad);
                // Only the first entry is used: its poster fills the banner and it is the content
                // reported on tap.
                ArrayList<MenuRecommendContentInfo> contents = item.getRecommendInfo().rContent;
                if (contents != null && contents.size() > 0) {
                    String imgUrl = contents.get(0).poster;
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.default_poster_960x150);
                    Glide.with(context).load(imgUrl).apply(options).into(img_ad);
                }
                img_ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contentClickListener.onContentClick(contents.get(0));
                    }
                });

                break;
            default:
                //Layout Normal
                bindScrollRow(holder, recommendInfo, R.layout.vod_video_normal_horizontal_item, false);
                break;
        }
    }

    /**
     * Shows the title only when it is non-empty and isDisplayTitle is not "N"; any exception, such
     * as a null title or a layout without tv_title, is swallowed and the view keeps its previous
     * state.
     */
    public final void bindTitle(BaseViewHolder holder, MenuRecommendInfo recommendInfo) {
        try {
            TextView tv_title = holder.getView(R.id.tv_title);
            if (tv_title != null && !(recommendInfo.rContent == null || recommendInfo.rContent.isEmpty())) {
                if (!recommendInfo.title.isEmpty() && !"N".equals(recommendInfo.isDisplayTitle)) {
                    tv_title.setText(recommendInfo.title);
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    tv_title.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            // the title is optional, errors leave it as it is
        }
    }

    /**
     * A new horizontal LinearLayoutManager is set on every bind, replacing the one from the
     * holder's previous item.
     */
    public final void bindScrollRow(BaseViewHolder holder,
                                    MenuRecommendInfo recommendInfo,
                                    int layout,
                                    boolean isVerticalPoster) {
        RecyclerView recyclerContainer = holder.getView(R.id.vod_video_recycleview);
        TextView tvTitle = holder.getView(R.id.tv_title);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerContainer.setLayoutManager(manager);

        // Recycled RecyclerViews keep their decorations, so spacing is added only when none
        // exists; adding it on each bind would stack the 8dp edge spacing.
        if (recyclerContainer.getItemDecorationCount() == 0) {
            recyclerContainer.addItemDecoration(new EdgeSpacingDecoration(
                    getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8),
                    true));
        }

        // In scroll rows a title tap goes to the optional more listener, whereas bindBigPoster
        // sends it to VodRecommendActivity instead.
        tvTitle.setOnClickListener(x -> onMoreClick(recommendInfo, x));

        BaseQuickAdapter<MenuRecommendContentInfo, BaseViewHolder> recyclerAdapter =
                new VodRecommendScrollHorAdapter(layout, recommendInfo.rContent, context, isVerticalPoster);
        // The click lambda captures this section's recommendInfo, so a recycled row reports
        // entries of the section it currently shows.
        recyclerAdapter.setOnItemClickListener((adapter, y, x) -> onScrollItemClick(recommendInfo, adapter, y, x));

        recyclerContainer.setAdapter(recyclerAdapter);
    }

    /**
     * Reads rContent.get(0) directly; convert's early return guarantees at least one entry before
     * this runs.
     */
    public final void bindBigPoster(BaseViewHolder holder, MenuRecommendInfo recommendInfo) {
        ImageView img_poster = holder.getView(R.id.vod_video_big_poster);
        TextView tv_title = holder.getView(R.id.big_poster_title);

        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_poster_274x154);
        Glide.with(context).load(recommendInfo.rContent.get(0).poster).apply(options).into(img_poster);
        img_poster.setOnClickListener(x -> onBigPosterClick(recommendInfo, x));
        tv_title.setText(recommendInfo.rContent.get(0).title);
        holder.getView(R.id.tv_title).setOnClickListener(y -> openRecommendActivity(recommendInfo, y));
    }

    public final void bindGridList(BaseViewHolder holder, ArrayList<MenuRecommendContentInfo> list, int layout, boolean isVerticalPoster) {
        RecyclerView recyclerContainer = holder.getView(R.id.vod_video_recycleview);
        // Vertical posters use three columns and horizontal ones two; for example seven vertical
        // entries lay out as rows of 3, 3 and 1.
        int spanCount = isVerticalPoster ? 3 : 2;
        recyclerContainer.setLayoutManager(new GridLayoutManager(context, spanCount));

        // Added once per RecyclerView for the same reason as in bindScrollRow, with the span count
        // of the first binding.
        if (recyclerContainer.getItemDecorationCount() == 0) {
            recyclerContainer.addItemDecoration(new GridSpacingDecoration(spanCount,
                    getContext().getResources().getDimensionPixelOffset(R.dimen.dp_5), false));
        }

        BaseQuickAdapter<MenuRecommendContentInfo, BaseViewHolder> recyclerAdapter =
                new VodRecommendNormalAdapter(layout, list, context, isVerticalPoster);

        // The list is captured so tap positions resolve against the trimmed copy when one is
        // passed.
        recyclerAdapter.setOnItemClickListener((adapter, y, x) -> onNormalItemClick(list, adapter, y, x));
        recyclerContainer.setAdapter(recyclerAdapter);
    }

    /**
     * Must be set before content can be tapped, because the click handlers call it without
     * checking.
     */
    public void setContentClickListener(OnContentClickListener listener) {
        this.contentClickListener = listener;
    }

    /**
     * May be left unset; onMoreClick ignores title taps when it is null.
     */
    public void setMoreClickListener(OnMoreClickListener listener) {
        this.moreClickListener = listener;
    }

    /**
     * Receives the whole section when a scroll-row title is tapped.
     */
    public interface OnMoreClickListener {
        void onMoreClick(MenuRecommendInfo recommendInfo);
    }

    /**
     * Receives the single content entry behind a tapped poster, grid cell, scroll item or ad
     * image.
     */
    public interface OnContentClickListener {
        void onContentClick(MenuRecommendContentInfo contentInfo);
    }
}
