/*
 * Callback contract for an element request: its returned result plus start, completion and reset
 * events.
 */
package app.element.listener;

import com.tellato.xmedia.elements.ReturnDefaultElement;

public interface ElementResultListener {

     void onElementReturned(ReturnDefaultElement returnDefaultElement);
     void onStarted();
     void onCompleted();
     void onReset();
}
