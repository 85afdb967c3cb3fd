/*
 * Owns one ExoPlayer shared through a static singleton and connects it to a DRM session manager,
 * an adaptive track selector, a render view and a subtitle view. The expected order is
 * setPlayerData, then optionally setPreferredAudioLanguage, then init to build the player, then
 * prepareMedia to pick a SurfaceView or TextureView renderer, report it to any RenderViewListener
 * and prepare a media source. release tears this down and nulls the player, so the next init
 * builds a fresh one. Video size changes go from the player listener to the current render view
 * along with the stored aspectRatio, and subtitle cues go through SubtitleCueOutput to the current
 * subtitleView. An attached VideoView in the TINY window type skips source preparation and, on
 * release, triggers removal of the cover view.
 */
package com.zalsaro.mobile.player.player.signlePlayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.player.player.playerView.SurfaceRenderView;
import com.zalsaro.mobile.player.player.playerView.TextureRenderView;

import java.util.List;

import window.WindowType;
import player.Logger;
import player.MediaPlayerHelper;
import player.PlayTimeTracker;
import videoplayer.BaseVideoManager;
import videoplayer.OrientationHandler;
import videoplayer.OrientationManager;
import videoplayer.VideoData;

public class VideoManager extends BaseVideoManager {
    /**
     * The single shared instance, which keeps the Context and Views set on it for as long as the
     * class stays loaded.
     */
    @SuppressLint("StaticFieldLeak")
    public static final VideoManager instance = new VideoManager();

    public View renderView;
    /**
     * Passed to the render view on every onVideoSizeChanged call, so a value set through
     * setAspectRatio only takes effect at the next size change.
     */
    public int aspectRatio = 4;
    public DefaultDrmSessionManager drmSessionManager;
    public MediaSource mediaSource;

    public VideoView videoView;
    /**
     * When true and the video data has a subtitle URL, prepareMedia merges the subtitle track into
     * the media source.
     */
    public boolean useMergedSource;

    public SubtitleView subtitleView;

    public String preferredAudioLanguage;
    public DefaultTrackSelector trackSelector;

    public SubtitleCueOutput cueOutput;

    @Override
    public void init(Context context) {
        // A player that already exists is kept as it is, including its track selector parameters
        // and DRM callback, so a new language or license URL needs release before init.
        if (player != null) return;

        orientationManager = new OrientationManager();
        orientationHandler = new OrientationHandler();
        reporter = new PlayTimeTracker(context);
        this.context = context;

        String userAgent = Util.getUserAgent(context, context.getResources().getString(R.string.app_name));
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
        // videoData must be bound before init, because its license URL is read here and stays
        // fixed for this player's lifetime.
        HttpMediaDrmCallback httpDrmCallback = new HttpMediaDrmCallback(videoData.getDrmLicenseUrl(), httpDataSourceFactory);

        drmSessionManager = new DefaultDrmSessionManager.Builder().build(httpDrmCallback);

        DefaultBandwidthMeter.Builder bandwidthMeterBuilder = new DefaultBandwidthMeter.Builder(context);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(context, trackSelectionFactory);
        // The SD size cap and the audio language are applied together, and only when a non-empty
        // language is set; otherwise the selector keeps its default parameters.
        if (preferredAudioLanguage != null && !preferredAudioLanguage.isEmpty()) {
            trackSelector.setParameters(trackSelector
                    .buildUponParameters()
                    .setMaxVideoSizeSd()
                    .setPreferredAudioLanguage(preferredAudioLanguage)
            );
        }



        player = new SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeterBuilder.build()).build();
        player.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(final int width, final int height, final int unappliedRotationDegrees, final float pixelWidthHeightRatio) {
                Logger.log("VideoManager", "onVideoSizeChanged");
                // The render view is re-read on each callback, so sizes reach whichever view
                // prepareMedia created last; before any exists, the event is only logged.
                if (getRenderView(VideoManager.this) != null) {
                    Logger.log("VideoManagernormalAspect", aspectRatio + "");

                    if (getRenderView(VideoManager.this) instanceof SurfaceRenderView) {
                        ((SurfaceRenderView) getRenderView(VideoManager.this)).setVideoSize(width, height);
                        ((SurfaceRenderView) getRenderView(VideoManager.this))
                                .setAspectRatio(aspectRatio);
                    } else if (getRenderView(VideoManager.this) instanceof TextureRenderView) {
                        ((TextureRenderView) getRenderView(VideoManager.this)).setVideoSize(width, height);
                        ((TextureRenderView) getRenderView(VideoManager.this))
                                .setAspectRatio(aspectRatio);
                    }
                }
            }


            @Override
            public void onRenderedFirstFrame() {

            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {

            }
        });


    }

    public VideoManager() {
    }

    public static VideoManager getInstance() {
        return instance;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public VideoData getPlayerData() {
        return videoData;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * These static accessors take the manager explicitly and serve the anonymous video listener
     * and SubtitleCueOutput.
     */
    public static View getRenderView(VideoManager videoManager) {
        return videoManager.renderView;
    }

    public static int getAspectRatio(VideoManager videoManager) {
        return videoManager.aspectRatio;
    }

    public static SubtitleView getSubtitleView(VideoManager videoManager) {
        return videoManager.subtitleView;
    }

    /**
     * Needs init to have run first, since player is dereferenced; reset is only forwarded to
     * MediaPlayerHelper.buildMediaSource.
     */
    public void prepareMedia(boolean reset) {
        if (videoData == null) {
            Logger.log("VideoManager", "please bind player Data first");
            return;
        }

        // A stream type of 0 selects a SurfaceView, and any other value, for example 1, selects a
        // TextureView; either one is bound to the player immediately.
        if (videoData.getStreamType() == 0) {
            useSurfaceView(context);
        } else {
            useTextureView(context);
        }

        //字幕
        cueOutput = new SubtitleCueOutput();
        subtitleView = new SubtitleView(context);
        player.addTextOutput(cueOutput);

        // The listener is told before the VideoView checks, so the host can place both views even
        // when no source is prepared below.
        if (listener != null) {
            listener.onRenderViewReady(renderView, subtitleView);
        }

        VideoView videoView = getVideoView();
        if (videoView == null) return;

        // In the TINY window type, the render view is bound but mediaSource keeps its previous
        // value and the player is not prepared.
        if (videoView.getWindowType() == WindowType.TINY) return;

        if (useMergedSource && videoData.getSubtitleUrl() != null) {
            mediaSource = MediaPlayerHelper.mergeSubtitles(
                    MediaPlayerHelper.buildMediaSource(
                            videoData.getUrl(),
                            context,
                            videoData.getAesCookie(),
                            videoData.getEncryptionType(),
                            drmSessionManager, reset), videoData.getSubtitleUrl(),
                    context,
                    drmSessionManager
            );
        } else {
            // Playback mode with a null offline key set id makes the DRM manager request keys
            // through the HTTP license callback built in init.
            drmSessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, null);

            mediaSource = MediaPlayerHelper.buildMediaSource(
                    videoData.getUrl(),
                    context,
                    videoData.getAesCookie(),
                    videoData.getEncryptionType(),
                    drmSessionManager, reset
            );

        }


        // Only prepares; whether playback starts depends on the player's current playWhenReady,
        // which play2 sets to true.
        player.prepare(mediaSource);

    }

    public void release() {
        // The VideoView reset and any cover removal happen even when the player is already
        // released.
        VideoView videoView = getInstance().getVideoView();
        if (videoView != null) {
            if (videoView.getWindowType() == WindowType.TINY) {
                getInstance().removeCoverView();
            }
            videoView.resetPlayback();
        }

        if (player == null) return;

        // The video surface is detached from the render view before the player is stopped and
        // released.
        if (renderView instanceof SurfaceRenderView) {
            player.clearVideoSurfaceView((SurfaceRenderView) renderView);
        } else if (renderView instanceof TextureRenderView) {
            player.clearVideoTextureView((TextureRenderView) renderView);

        }

        reporter.abandonFocus();
        orientationManager.disable();

        player.removeTextOutput(cueOutput);
        player.stop();
        player.release();

        // Clearing these means a later init builds a new player, and setPlayerData and
        // setPreferredAudioLanguage must be called again first.
        videoData = null;
        player = null;
        preferredAudioLanguage = null;
    }

    public void removeCoverView() {
        // The context must resolve to an Activity; the view with id 21 is looked up under
        // android.R.id.content and removed from it.
        Activity activity = findActivity(context);
        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        View coverView = decorView.findViewById(21);
        decorView.removeView(coverView);
    }

    public void attachVideoView(VideoView newVideoView) {
        // The outgoing VideoView is reset before being replaced; passing null just detaches the
        // current one.
        VideoView oldVideoView = videoView;
        if (oldVideoView != null) {
            oldVideoView.resetPlayback();
        }

        videoView = newVideoView;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setPreferredAudioLanguage(String language) {
        this.preferredAudioLanguage = language;
    }

    public interface RenderViewListener {
        void onRenderViewReady(View renderView, SubtitleView subtitleView);
    }

    public RenderViewListener listener;

    public void setListener(RenderViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPlayerData(VideoData videoData) {
        this.videoData = videoData;
    }

    public void stopTracking() {
        // Disables orientation tracking without releasing the player, and does nothing before
        // init.
        if (orientationManager != null) orientationManager.disable();
    }


    /**
     * get Activity from context.
     */
    public final Activity findActivity(Context context) {
        // Unwraps ContextWrapper base contexts recursively until an Activity appears, and returns
        // null for a null context or a chain with none.
        if (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else if (context instanceof ContextWrapper) {
                return findActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return null;
    }

    /**
     * 使用SurfaceView显示视频
     */
    public final void useSurfaceView(Context context) {
        Logger.log("VideoManager", "use SurfaceView");
        renderView = new SurfaceRenderView(context);
        // WRAP_CONTENT with centre gravity lets the render view size itself from setVideoSize and
        // setAspectRatio and stay centred in a FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        renderView.setLayoutParams(params);
        // Requires init first, because player must already exist to take the surface.
        player.getVideoComponent().setVideoSurfaceView((SurfaceRenderView) renderView);
    }

    /**
     * 使用TextureView显示视频
     */
    public final void useTextureView(Context context) {
        Logger.log("VideoManager", "use TextureView");
        renderView = new TextureRenderView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        renderView.setLayoutParams(params);
        // Binds the texture view to the player and, like the surface path, requires init first.
        player.getVideoComponent().setVideoTextureView((TextureRenderView) renderView);
    }

    /**
     * Forwards each cue list to whatever subtitle view is current when the cues arrive, so a view
     * replaced by prepareMedia stops getting cues.
     */
    public class SubtitleCueOutput implements TextOutput {

        @Override
        public void onCues(List<Cue> cues) {
            if (getSubtitleView(VideoManager.this) != null) {
                getSubtitleView(VideoManager.this).onCues(cues);

            }
        }

    }

    @Override
    public void setMuted(boolean autoRotate) {
        // The flag is always stored, but reaches the orientation manager only after init has
        // created it.
        this.autoRotateEnabled = autoRotate;
        if (orientationManager != null)
            orientationManager.setAutoRotate(autoRotate);
    }

    public void play2(){
        // Re-prepares the last media source built by prepareMedia and starts playback, doing
        // nothing when there is no player.
        if (isPlayerNull()) return;
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }
}
