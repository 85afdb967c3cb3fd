/*
 * Shows one of several lists under a video's details (related titles, episodes, clips,
 * screenshots, short videos, trailers, season episodes or comments) in a single RecyclerView. Each
 * show method stores its list and sets contentType and title. initView, run from initData, reads
 * contentType once to choose the layout manager, the adapter and the listeners. After that,
 * ItemClickHandler checks contentType on every tap to open another activity or pass an episode
 * index to playerCallback. A check box given through setCheckBox is unchecked whenever the list is
 * touched.
 */
package com.zalsaro.mobile.mobile.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tellato.xmedia.elements.ElementCommentInfo;
import com.tellato.xmedia.elements.ElementContentInfo;
import com.tellato.xmedia.elements.ElementEpisodeInfo;
import com.tellato.xmedia.elements.ElementShortVideoInfo;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.R2;
import com.zalsaro.mobile.activity.ClipsVodActivity;
import com.zalsaro.mobile.activity.SmallVideoDetailActivity;
import com.zalsaro.mobile.activity.VodActivity;
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoBottomClipsAdapter;
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoBottomCommentAdapter;
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoBottomEpisodesAdapter;
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoBottomRecommendAdapter;
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoBottomScreenShortAdapter;
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoBottomSeasonEpisodesAdapter;
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoBottomTrailerAdapter;
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoSmallVideoRecommendAdapter;
import com.zalsaro.mobile.mobile.utils.ScreenShotUtils.ScreenShotDialog;
import com.zalsaro.mobile.player.player.playerView.PlayerView;

import app.ui.list.DividerDecoration;
import app.ui.list.GridSpacingDecoration;
import dialog.InputDialog;

import skin.SkinManager;

import ui.base.BaseMvpFragment;
import ui.base.BasePresenter;

import login.DialogBuilder;

import player.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import model.SeasonEpisodeItem;

public class VideoDetailBottomFragment extends BaseMvpFragment {

    public CheckBox checkBox;

    /**
     * Each list field below is paired with the adapter that initView builds from it, and the
     * matching show method assigns the list.
     */
    public List<ElementContentInfo> relatedContentList;
    public VideoBottomRecommendAdapter recommendAdapter;

    public List<ElementEpisodeInfo> episodeList;
    public VideoBottomEpisodesAdapter episodesAdapter;
    /**
     * Marks the highlighted row in the episode or season-episode list. It is -1 until
     * selectEpisode or a tap sets it, and it also lets repeated taps on the current row be
     * ignored.
     */
    public int selectedIndex = -1;

    /**
     * Receives an episode index from taps in types 1 and 7. ItemClickHandler calls it without a
     * null check, so setPlayerCallback must run before such a tap.
     */
    public PlayerView.PlayNextEpisodeListener playerCallback;

    public List<ElementContentInfo.TitbitInfo> titbitList;
    public VideoBottomClipsAdapter clipsAdapter;

    public List<ElementContentInfo.ScreenShotInfo> screenShotList;
    public VideoBottomScreenShortAdapter screenShortAdapter;
    /**
     * Holds image URLs in the same order as screenShotList, so a tapped grid position indexes
     * both; showScreenShots rebuilds it.
     */
    public ArrayList<String> photoUrls;
    public ScreenShotDialog screenShotDialog;

    public List<ElementShortVideoInfo> shortVideoList;
    public VideoSmallVideoRecommendAdapter smallVideoRecommendAdapter;

    public List<ElementContentInfo.TrailerInfo> trailerList;
    public VideoBottomTrailerAdapter trailerAdapter;

    public boolean episodesLoaded;
    public List<SeasonEpisodeItem> seasonEpisodeList;
    public VideoBottomSeasonEpisodesAdapter seasonEpisodesAdapter;

    public List<ElementCommentInfo> commentList;
    public VideoBottomCommentAdapter commentAdapter;

    /**
     * Created by initView for every type except 4; selectEpisode uses it to pin the chosen row to
     * the top.
     */
    public LinearLayoutManager layoutManager;

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    // 1 episodes, 2 related videos, 3 clips, 4 screenshots, 5 short videos, 6 trailers, 7 season episodes, 8 comments
    public int contentType = 2;

    @Override
    public int createViewLayoutId() {
        return R.layout.fragment_video_detail_bottom;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * initView runs right after super.initData, so contentType, the lists and checkBox must
     * already be in place when initData is called.
     */
    @Override
    public void initData() {
        super.initData();
        initView();
    }

    /**
     * Returns a color resource id, not a resolved color: the skin named light gets
     * skin_line_light, and any other skin name gets skin_line.
     */
    public final int getDividerColor() {
        int color = 0;
        if (SkinManager.getInstance().getSkinName().equals("light")) {
            color = R.color.skin_line_light;
        } else {
            color = R.color.skin_line;
        }
        return color;
    }

    public void setCheckBox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        // The screenshot grid installs its own GridLayoutManager below, so the linear manager is
        // made only for the other types.
        if (contentType != 4) {
            layoutManager = new LinearLayoutManager(getContext()) {
                // Vertical scrolling is turned off for this manager, so the list itself does not
                // scroll vertically on drags.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            // If recyclerView is not bound, the method stops here before any adapter is built;
            // type 4 skips this check.
            if (recyclerView == null) return;
            recyclerView.setLayoutManager(layoutManager);
        }

        // contentType is read only once here, so the adapter stays fixed for the type current at
        // initView; a later show call for another type changes how taps are handled but not which
        // adapter is shown.
        switch (contentType) {
            case 2:
                recommendAdapter = new VideoBottomRecommendAdapter(
                        R.layout.item_video_bottom_recommend_vertical, relatedContentList
                );
                recyclerView.setAdapter(recommendAdapter);
                // Every tappable list type gets its own ItemClickHandler, and each one reads the
                // fragment's fields through the inner class.
                recommendAdapter.setOnItemClickListener(new ItemClickHandler());
                break;
            case 1:
                episodesAdapter = new VideoBottomEpisodesAdapter(
                        R.layout.item_video_bottom_recommend_horizontal, episodeList
                );
                recyclerView.setAdapter(episodesAdapter);
                episodesAdapter.setOnItemClickListener(new ItemClickHandler());
                // Highlights the current selectedIndex and brings that row into view as soon as
                // the adapter is attached.
                episodesAdapter.refresh(selectedIndex);
                recyclerView.scrollToPosition(selectedIndex);
                break;
            case 3:
                clipsAdapter = new VideoBottomClipsAdapter(
                        R.layout.item_video_bottom_recommend_horizontal, titbitList
                );
                recyclerView.setAdapter(clipsAdapter);
                clipsAdapter.setOnItemClickListener(new ItemClickHandler());
                break;
            case 4:
                // Three columns, spaced by 4dp converted to pixels for the device density.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.addItemDecoration(
                        new GridSpacingDecoration(3, DensityUtil.dp2px(getContext(), 4f), false));
                screenShortAdapter = new VideoBottomScreenShortAdapter(
                        R.layout.item_video_bottom_screen_shorts, screenShotList
                );
                // Only taps on the poster view raise the child click below, and this type
                // registers no ItemClickHandler.
                screenShortAdapter.addChildClickViewIds(R.id.poster);
                recyclerView.setAdapter(screenShortAdapter);
                screenShotDialog = new ScreenShotDialog(getContext());
                screenShortAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                        // photoUrls is built by showScreenShots from the list passed on each call,
                        // the same list that screenShotList and the adapter hold.
                        screenShotDialog.setImages(photoUrls, position).show();
                    }
                });
                break;
            case 6:
                trailerAdapter = new VideoBottomTrailerAdapter(
                        R.layout.item_video_bottom_recommend_horizontal, trailerList
                );
                recyclerView.setAdapter(trailerAdapter);
                trailerAdapter.setOnItemClickListener(new ItemClickHandler());
                break;
            case 5:
                smallVideoRecommendAdapter = new VideoSmallVideoRecommendAdapter(
                        R.layout.item_video_bottom_recommend_horizontal, shortVideoList
                );
                recyclerView.setAdapter(smallVideoRecommendAdapter);
                smallVideoRecommendAdapter.setOnItemClickListener(new ItemClickHandler());
                break;
            case 7:
                seasonEpisodesAdapter = new VideoBottomSeasonEpisodesAdapter(
                        R.layout.item_video_bottom_recommend_horizontal, seasonEpisodeList
                );
                recyclerView.setAdapter(seasonEpisodesAdapter);
                seasonEpisodesAdapter.setOnItemClickListener(new ItemClickHandler());
                // Uses the same highlight and scroll as type 1, with the shared selectedIndex.
                seasonEpisodesAdapter.refresh(selectedIndex);
                recyclerView.scrollToPosition(selectedIndex);
                break;
            case 8:
                commentAdapter = new VideoBottomCommentAdapter(R.layout.item_video_bottom_comment, commentList);
                // Comments get a divider of width 1f in the skin-dependent color from
                // getDividerColor.
                recyclerView.addItemDecoration(new DividerDecoration(getContext(), getDividerColor(), 1f, false));
                // The header is inflated without a parent and given to the adapter as its header
                // view; tapping it opens the comment input.
                View commentHead = getLayoutInflater().inflate(R.layout.item_video_bottom_comment_head, null, false);
                commentHead.setOnClickListener(this::showCommentDialog);
                commentAdapter.setHeaderView(commentHead);
                recyclerView.setAdapter(commentAdapter);
                // The adapter reports a reply's text and floor number to replyComment.
                commentAdapter.setOnStateChange(this::replyComment);
                break;
        }

        // Uncheck the check box when the list is touched
        if (recyclerView != null && checkBox != null) {
            // The hook is added only when both views exist, so setCheckBox must be called before
            // initView; a check box set later gets no touch hook.
            recyclerView.setOnTouchListener(this::onRecyclerTouch);
        }
    }

    /**
     * With an empty token from UserInfoUtils, the DialogBuilder dialog is shown in place of the
     * input. Otherwise an input dialog with empty initial text sends its confirm button to
     * postComment and its cancel button to postCommentStatic.
     */
    private void showCommentDialog(View view) {
        if (UserInfoUtils.getToken().isEmpty()) {
            DialogBuilder.with(getActivity()).show();
        } else {
            InputDialog inputDialog = new InputDialog(getContext(), R.style.inputDialog, "");
            inputDialog.setOnButtonClickListener(new CommentDialogListener(
                    VideoDetailBottomFragment.this,
                    VideoDetailBottomFragment.this::postComment,
                    VideoDetailBottomFragment::postCommentStatic
            ));
            inputDialog.show();
        }
    }

    private Unit postComment(String message) {
        return null;
    }

    public static Unit postCommentStatic(String message) {
        return null;
    }

    /**
     * floor is treated as one-based: floor 1 maps to commentList index 0.
     */
    private Unit replyComment(String content, Integer floor) {
        commentList.get(floor - 1);
        return null;
    }

    /**
     * Returns false so the touch is not consumed and the RecyclerView still handles it.
     */
    private boolean onRecyclerTouch(View view, MotionEvent motionEvent) {
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        }
        return false;
    }

    /**
     * Each show method stores its list, switches contentType and reads title from the given
     * context. If initView has already built that type's adapter, the adapter is told to redraw;
     * otherwise the list is picked up when initView builds it.
     */
    public void showRelatedVideos(List<ElementContentInfo> list, Context context) {
        this.relatedContentList = list;
        contentType = 2;
        title = context.getString(R.string.vod_details_related_video);
        if (recommendAdapter != null) {
            recommendAdapter.notifyDataSetChanged();
        }
    }

    public void showTitbits(List<ElementContentInfo.TitbitInfo> list, Context context) {
        this.titbitList = list;
        contentType = 3;
        title = context.getString(R.string.vod_details_clips);
        if (clipsAdapter != null) {
            clipsAdapter.notifyDataSetChanged();
        }
    }

    public void showEpisodes(List<ElementEpisodeInfo> list, Context context) {
        this.episodeList = list;
        contentType = 1;
        episodesLoaded = true;
        title = context.getString(R.string.vod_details_episodes);
        if (episodesAdapter != null) {
            episodesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the index, refreshes the episode adapter's highlight, then scrolls twice:
     * scrollToPosition makes the row visible, and scrollToPositionWithOffset with offset 0 aligns
     * it to the top. The season-episode adapter is not refreshed here.
     */
    public void selectEpisode(int index) {
        selectedIndex = index;
        if (episodesAdapter != null) {
            episodesAdapter.refresh(selectedIndex);
        }
        if (recyclerView != null) {
            recyclerView.scrollToPosition(selectedIndex);
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(index, 0);
            }
        }
    }

    public void showScreenShots(List<ElementContentInfo.ScreenShotInfo> list, Context context) {
        // Each call replaces the list and rebuilds photoUrls from it.
        this.screenShotList = list;
        contentType = 4;
        title = context.getString(R.string.vod_details_photos);
        photoUrls = new ArrayList<>();
        // Builds URLs index by index, so photoUrls.get(i) matches list.get(i); an empty list gives
        // an empty photoUrls.
        for (int i = 0; i < list.size(); i++) {
            photoUrls.add(list.get(i).url);
        }
        // Unlike the other show methods, this one hands the new list to the adapter through
        // setNewInstance instead of only notifying it.
        if (screenShortAdapter != null) {
            screenShortAdapter.setNewInstance(screenShotList);
        }
    }

    public void showTrailers(List<ElementContentInfo.TrailerInfo> list, Context context) {
        this.trailerList = list;
        contentType = 6;
        title = context.getString(R.string.vod_details_trailer);
        if (trailerAdapter != null) {
            trailerAdapter.notifyDataSetChanged();
        }
    }

    public void showShortVideos(List<ElementShortVideoInfo> list, Context context) {
        this.shortVideoList = list;
        contentType = 5;
        // Short videos reuse the title string for related videos.
        title = context.getString(R.string.vod_details_related_video);
        if (smallVideoRecommendAdapter != null) {
            smallVideoRecommendAdapter.notifyDataSetChanged();
        }
    }

    public void setOnLikeOrDislikeListener(LikeOrDislikeListener listener) {

    }

    public void setSendMsgOnListener(SendMsgListener listener) {

    }
    public void setPlayerCallback(PlayerView.PlayNextEpisodeListener callback) {
        playerCallback = callback;
    }

    public interface SendMsgListener {}
    public interface LikeOrDislikeListener {}

    /**
     * Handles row taps for types 1, 2, 3, 5, 6 and 7 by the fragment's current contentType; types
     * 4 and 8 have no branch, so a tap there does nothing.
     */
    public class ItemClickHandler implements OnItemClickListener {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
            switch (contentType) {
                case 2:
                    // Opens the chosen title's detail screen with its contentId, then finishes the
                    // hosting activity so the new screen replaces it instead of stacking on it.
                    Intent intent = new Intent(getContext(), VodActivity.class);
                    intent.putExtra("contentId", relatedContentList.get(position).contentId);
                    startActivity(intent);
                    getActivity().finish();
                    break;
                case 1:
                    // A tap on the episode that is already selected does nothing; otherwise the
                    // list position itself is sent as the episode index.
                    if (selectedIndex == position) return;
                    selectedIndex = position;
                    playerCallback.onPlayNextEpisode(selectedIndex);
                    break;
                case 3:
                    // Clips and trailers both open ClipsVodActivity under the assetId extra, and
                    // the current activity stays open.
                    Intent intent2 = new Intent(getContext(), ClipsVodActivity.class);
                    intent2.putExtra("assetId", titbitList.get(position).contentId);
                    startActivity(intent2);
                    break;
                case 6:
                    Intent intent3 = new Intent(getContext(), ClipsVodActivity.class);
                    intent3.putExtra("assetId", trailerList.get(position).contentId);
                    startActivity(intent3);
                    break;
                case 5:
                    // Opens the short video by its videoId and finishes the current activity, as
                    // type 2 does.
                    SmallVideoDetailActivity.start2(
                            getContext(), shortVideoList.get(position).videoId);
                    getActivity().finish();
                    break;
                case 7:
                    // Unlike type 1, the player receives the item's own getIndex value rather than
                    // the list position, while selectedIndex still records the position.
                    if (selectedIndex == position) return;
                    selectedIndex = position;
                    playerCallback.onPlayNextEpisode(seasonEpisodeList.get(position).getIndex());
            }
        }
    }
}
