/*
 * Callback contract for a seasons detail screen, fed season content lists with poster data,
 * materials, ads, content lists and returned default elements, along with pause, resume, retry,
 * hide, loading, loading-done and playback error events. setSeasonsCallback hands the implementer
 * a LivePlayInfo.
 */
package app.element.listener;

import app.detail.LivePlayInfo;
import com.tellato.xmedia.elements.ElementADInfo;
import com.tellato.xmedia.elements.ElementContentInfo;
import com.tellato.xmedia.elements.ElementMaterialsInfo;
import com.tellato.xmedia.elements.ElementSeasonsDetailInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import player.model.PlayErrorType;

import java.util.ArrayList;

public interface SeasonsListener {

    /**
     * Delivers the season content entries together with the string s and two poster strings in one
     * call, so an implementer can render the list and its poster at once.
     */
    void onSeasonsLoaded(ArrayList<ElementSeasonsDetailInfo.SeasonsContentInfo> arrayList, String s, String posterImage, String posterContent);
    void onMaterialsLoaded(ElementMaterialsInfo elementMaterialsInfo);
    void onMessage(String message);
    void onAdShown(ElementADInfo elementADInfo, String screenSize);
    void onPause2();
    void onResume2();
    void addProgressListener(PlayErrorType playerMessage);
    void onContentsLoaded(ArrayList<ElementContentInfo> contentList);
    void onRetry();
    void onHide();
    void onPurchaseReturned(ReturnDefaultElement returnDefaultElement);
    void onLoaded();
    void onElementReturned(ReturnDefaultElement returnDefaultElement);
    void onLoadingDone();

    void setSeasonsCallback(LivePlayInfo livePlayInfo);
}
