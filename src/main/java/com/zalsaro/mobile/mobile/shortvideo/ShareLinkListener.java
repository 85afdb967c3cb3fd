/*
 * Receives the short link built for one video and passes it to the share helper, along with the
 * video's name and the fragment's current activity, so the user can share it as text.
 */
package com.zalsaro.mobile.mobile.shortvideo;

import com.zalsaro.common.util.DynamicLinksManager;
import com.zalsaro.common.util.ShareManager;

import videoplayer.VideoData;

public class ShareLinkListener implements DynamicLinksManager.OnQureShortLinkListener {
    private final SmallVideoFragment fragment;
    private final VideoData videoData;

    public ShareLinkListener(SmallVideoFragment fragment, VideoData videoData) {
        this.fragment = fragment;
        this.videoData = videoData;
    }

    @Override
    public void onSuccess(String url) {
        ShareManager.getInstance().shareText(fragment.getActivity(), url, videoData.getVideoName());
    }
}
