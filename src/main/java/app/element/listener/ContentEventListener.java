/*
 * Callback contract through which a content screen receives returned default elements, text
 * messages, show and dismiss events, playback error types, ad info with a screen size, visibility
 * changes and live detail info.
 */
package app.element.listener;

import app.detail.LiveDetailInfo;
import com.tellato.xmedia.elements.ElementADInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import player.model.PlayErrorType;

public interface ContentEventListener {
    void onReturnDefault(ReturnDefaultElement returnDefaultElement);
    void onMessage(String message);
    void onShow();
    void onDismiss();
    void addProgressListener(PlayErrorType playerMessage);
    void onAdShown(ElementADInfo elementADInfo, String screenSize);


    void onVisibilityChanged(boolean visible);

    void setConfigCallback(LiveDetailInfo liveDetailInfo);

}
