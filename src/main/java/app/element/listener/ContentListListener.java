/*
 * Callback contract for a content list: loaded items, a returned default element, and refresh,
 * cancel, retry, start and empty-list events.
 */
package app.element.listener;

import com.tellato.xmedia.elements.ElementContentInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;

import java.util.List;

public interface ContentListListener {
    void onContentLoaded(List<ElementContentInfo> contentList);
    void onElementReturned(ReturnDefaultElement returnDefaultElement);
    void onRefresh();
    void onCancel();
    void onRetry();
    void onStart();
    void onListEmpty();
}
