/*
 * Reports loading start and end, and errors with a message and a string resource id.
 */
package app.element.listener;

public interface StatusListener {

     void onShowLoading();
     void onHideLoading();
     void onError(String message, int stringResId);
}
