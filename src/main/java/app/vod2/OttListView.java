/*
 * Callbacks the presenter calls: loading and empty states, network errors, failures, playback at a
 * list position, and one page of category contents.
 */
package app.vod2;

import com.tellato.xmedia.elements.ElementContentInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;

import java.util.ArrayList;

public interface OttListView {
    void showLoading();
    void showEmpty();
    void showNetworkError();
    void showFailure();
    void showPlayback(ReturnDefaultElement element, int position);

    void showCategoryList(ArrayList<ElementContentInfo> list, int pageCount);

    void hideLoading();
}
