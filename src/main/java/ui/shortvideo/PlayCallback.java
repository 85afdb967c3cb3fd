/*
 * Receives WeMediaPresenter outcomes: a content page with its page count, a play authorization
 * with its position, or one of four status signals.
 */
package ui.shortvideo;

import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.elements.wemedia.ElementWMContentInfo;

import java.util.ArrayList;

public interface PlayCallback {
  void onContentsLoaded(ArrayList<ElementWMContentInfo> allContent, int pagecount);

  void onPlayAuthReady(ReturnDefaultElement returnDefaultElement, int currPos);

  void onLoginRequired();

  void onPlayFailed();

  void onEmpty();

  void onNetworkError();
}
