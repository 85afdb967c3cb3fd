/*
 * Fetches privacy and terms link text on background threads and reports back through callbacks.
 * Each request type has its own in-flight flag and callback field. A call stores its callback and
 * starts a thread only when no request of that type is running, so a call during a running request
 * replaces that request's callback. The thread then reports to the caller that came last. Both
 * threads issue the same getLinkInfo request: the privacy thread reads privacyRules and the terms
 * thread reads termsOfService.
 */
package util;

import com.tellato.xmedia.acpi.APIXMediaBase;
import com.tellato.xmedia.elements.ElementLinkInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;

public class LinkUtils {

    public static boolean privacyRequesting = false;
    public static boolean termsRequesting = false;
    /**
     * The most recent callback of any request. Each thread reports to the most recent caller of
     * its own request type.
     */
    public static Callback callback;
    private static Callback privacyCallback;
    private static Callback termsCallback;

    public interface Callback {
        void onSuccess(String url);
        void onFailure();
    }

    /**
     * The callback is stored before the flag check, so even a call that starts no thread gets the
     * result of the running one.
     */
    public static void requestPrivacy(Callback cb){
        callback = cb;
        privacyCallback = cb;
        if(!privacyRequesting) {
            new PrivacyThread().start();
        }
    }

    public static void requestTerms(Callback cb){
        callback = cb;
        termsCallback = cb;
        if(!termsRequesting) {
            new TermsThread().start();
        }
    }

    public static boolean setPrivacyRequesting(boolean req){
        privacyRequesting = req;
        return req;
    }

    public static boolean setTermsRequesting(boolean req){
        termsRequesting = req;
        return req;
    }

    public static class PrivacyThread extends Thread{
        @Override
        public void run() {
            // Every branch below clears the flag before invoking the callback, so a callback that
            // calls requestPrivacy again starts a fresh thread.
            setPrivacyRequesting(true);
            ReturnDefaultElement response = new APIXMediaBase().getLinkInfo();
            // A non-zero resultCode counts as failure, just like a missing response.
            if(response == null || response.resultCode != 0){
                setPrivacyRequesting(false);
                privacyCallback.onFailure();
            } else if(privacyCallback != null){
                ElementLinkInfo linkInfo = response.linkInfo;
                // If linkInfo is null or the rules are empty, the request fails.
                if(linkInfo != null && !linkInfo.privacyRules.isEmpty()){
                    setPrivacyRequesting(false);
                    privacyCallback.onSuccess(response.linkInfo.privacyRules);
                } else {
                    setPrivacyRequesting(false);
                    privacyCallback.onFailure();
                }
            }
        }
    }

    public static class TermsThread extends Thread{
        @Override
        public void run() {
            // The flag is cleared before each callback, so the callback can start a new terms
            // request.
            setTermsRequesting(true);
            ReturnDefaultElement response = new APIXMediaBase().getLinkInfo();
            if(response == null || response.resultCode != 0){
                setTermsRequesting(false);
                termsCallback.onFailure();
            } else if(termsCallback != null){
                ElementLinkInfo linkInfo = response.linkInfo;
                // If linkInfo is null or the terms are empty, the request fails.
                if(linkInfo != null && !linkInfo.termsOfService.isEmpty()){
                    setTermsRequesting(false);
                    termsCallback.onSuccess(response.linkInfo.termsOfService);
                } else {
                    setTermsRequesting(false);
                    termsCallback.onFailure();
                }
            }
        }
    }
}
