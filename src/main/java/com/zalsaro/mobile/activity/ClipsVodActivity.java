/*
 * Plays a clip or a downloaded video in landscape through the shared VideoManager singleton,
 * muted, and closes the screen when the video ends. onCreate chooses the path: an offline
 * VideoInfo extra is played at once, otherwise the presenter is asked for play authorization of
 * the asset id and the answer arrives in onElementReturned. That callback picks a default play
 * info, and selectPlayUrl copies its sign code and the element's DRM data into the signCode,
 * encryptionType and licenseUrl fields. Those fields feed a VideoData handed to VideoManager
 * before the view starts playback, and the lifecycle methods pause, resume and release the same
 * singleton.
 */
package com.zalsaro.mobile.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import butterknife.BindView;

import com.tellato.xmedia.elements.ElementPlayInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.zalsaro.download.VideoInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.R2;
import com.zalsaro.mobile.player.base.BaseActivity;
import com.zalsaro.mobile.player.player.signlePlayer.VideoManager;
import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

import java.util.ArrayList;

import app.element.listener.ElementResultListener;
import app.presenter.PlayPresenter;
import app.player.url.PlayInfoUtils;
import player.SystemBarController;
import videoplayer.VideoData;

public class ClipsVodActivity extends BaseActivity<ElementResultListener, PlayPresenter> implements ElementResultListener {
    @BindView(R2.id.video_view)
    VideoView videoView;
    public String signCode;
    public String encryptionType;
    public String licenseUrl;
    public SystemBarController systemBarController;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_clips_vod;
    }

    @Override
    public PlayPresenter createPresenter() {
        return new PlayPresenter(this);
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onElementReturned(ReturnDefaultElement element) {
        ArrayList<ElementPlayInfo> playInfoList = element.playUrlList;
        // With no play URLs the method returns before any player setup, so the screen stays open
        // with nothing playing.
        if (playInfoList == null || playInfoList.isEmpty()) {
            return;
        }

        ElementPlayInfo playInfo = PlayInfoUtils.pickDefaultPlayInfo(playInfoList);
        // This must run before the VideoData is built, because it fills the signCode,
        // encryptionType and licenseUrl fields read just below.
        selectPlayUrl(playInfoList, element, playInfo);
        String url = playInfo.playUrl;

        VideoData videoData = new VideoData();
        videoData.setUrl(url);
        videoData.setDrmLicenseUrl(licenseUrl);
        videoData.setEncryptionType(encryptionType);
        videoData.setAesCookie(signCode);
        VideoManager.getInstance().setPlayerData(videoData);
        VideoManager.getInstance().setMuted(true);

        videoView.initPlayer(true);
        // When the video finishes, the activity finishes too.
        videoView.setOnVodPlayEndListener(() -> closeActivity());
        videoView.resumePlayback();
    }

    /**
     * The first entry whose URL equals the chosen one, ignoring case, supplies signCode and sets
     * encryptionType to "aes128". With no match both fields keep their earlier values, which are
     * null on the first call. A non-empty element.drmCode then replaces encryptionType. A value of
     * "drm" in any case also sets licenseUrl to the auth URL and token joined: "auth/" plus "abc"
     * gives "auth/abc".
     */
    public final void selectPlayUrl(ArrayList<ElementPlayInfo> playInfoList, ReturnDefaultElement element, ElementPlayInfo playInfo) {
        for (int i = 0; i < playInfoList.size(); i++) {
            ElementPlayInfo elementPlayInfo = playInfoList.get(i);
            if (elementPlayInfo.playUrl.equalsIgnoreCase(playInfo.playUrl)) {
                signCode = elementPlayInfo.signCode;
                encryptionType = "aes128";
                break;
            }
        }

        if (!element.drmCode.isEmpty()) {
            if (element.drmCode.equalsIgnoreCase("drm")) {
                licenseUrl = element.drmAuthUrl + element.drmToken;
            }
            encryptionType = element.drmCode;
        }
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        systemBarController = new SystemBarController(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Intent intent = getIntent();
        String assetID = intent.getStringExtra("assetId");
        // An offline VideoInfo takes precedence, and the assetId extra is then ignored.
        VideoInfo videoInfo = intent.getParcelableExtra("offline_video_info");
        if (videoInfo != null) {
            //离线视频
            videoView.setVideoType("CACHE");
            playOfflineVideo(videoInfo);
        } else {
            videoView.setVideoType("CLIPS");
            // The result comes back through onElementReturned, which starts playback.
            presenter.requestPlayAuth(assetID);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is a singleton, so it is released here or it would outlive this screen.
        VideoManager.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        systemBarController.applyBarStyle();
        VideoManager.getInstance().play();
    }

    /**
     * Offline playback sets only the URL and encryption type from the VideoInfo, with no license
     * URL or sign code.
     */
    public final void playOfflineVideo(VideoInfo videoInfo) {
        VideoData videoData = new VideoData();
        videoData.setUrl(videoInfo.getPlayUrl());
        videoData.setEncryptionType(videoInfo.getEncryptionType());
        VideoManager.getInstance().setPlayerData(videoData);
        VideoManager.getInstance().setMuted(true);

        videoView.initPlayer(true);
        videoView.setOnVodPlayEndListener(() -> closeActivity());
        videoView.resumePlayback();
    }
}
