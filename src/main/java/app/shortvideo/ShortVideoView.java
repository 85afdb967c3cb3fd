package app.shortvideo;

import com.tellato.xmedia.elements.ElementShortVideoInfo;

import java.util.ArrayList;

/**
 * Callbacks through which the short-video presenter reports list results, play URLs, errors and
 * login or real-name requirements to the screen.
 */
public interface ShortVideoView {
    void onError();
    void onListError();
    void onPlayUrlReady(String url, int curPos);
    void onLoginRequired();
    void onRealNameRequired();
    void onVideoListLoaded(ArrayList<ElementShortVideoInfo> videoList, int pageCount);
}
