/*
 * Receives ShortVideoPresenter results: detail, recommendation and related lists, empty states for
 * both lists, a play URL, a typed play error or a login prompt.
 */
package ui.shortvideo;

import com.tellato.xmedia.elements.ElementShortVideoInfo;
import com.tellato.xmedia.elements.ElementShortVideoRelatedInfo;

import java.util.ArrayList;

import player.model.PlayErrorType;

public interface ShortVideoView {
    void showDetail(ElementShortVideoInfo elementShortVideoInfo);
    void showRecommends(ArrayList<ElementShortVideoInfo> recommendList);

    void showRelated(ArrayList<ElementShortVideoRelatedInfo> relateList);

    void showRecommendsEmpty();

    void showRelatedEmpty();

    void playVideo(String playurl);

    void showError(PlayErrorType errtype);

    void showNoLogin();
}
