package util;

import com.tellato.xmedia.acpi.APIXMediaBase;
import com.tellato.xmedia.elements.ElementLinkInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;

public class LinkUtils {

    public static boolean privacyRequesting = false;
    public static boolean termsRequesting = false;
    /**
     * One shared callback. A later request replaces it, so a running thread reports to the most
     * recent caller.
     */
    public static Callback callback;

    public interface Callback {
        void onSuccess(String url);
        void onFailure();
    }

    public static void requestPrivacy(Callback cb){
        callback = cb;
        // While a privacy request runs, another call only swaps the callback.
        if(!privacyRequesting) {
            new PrivacyThread().start();
        }
    }

    public static void requestTerms(Callback cb){
        callback = cb;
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
            setPrivacyRequesting(true);
            // Both threads fetch the same link info and read different fields from it.
            ReturnDefaultElement response = new APIXMediaBase().getLinkInfo();
            if(response == null || response.resultCode != 0){
                setPrivacyRequesting(false);
                callback.onFailure();
            } else if(callback != null){
                ElementLinkInfo linkInfo = response.linkInfo;
                // If linkInfo is null or the rules are empty, no callback runs and
                // privacyRequesting stays true. Later requestPrivacy calls then start no thread.
                if(linkInfo != null && !linkInfo.privacyRules.isEmpty()){
                    setPrivacyRequesting(false);
                    callback.onSuccess(response.linkInfo.privacyRules);
                }
            }
        }
    }

    public static class TermsThread extends Thread{
        @Override
        public void run() {
            setTermsRequesting(true);
            ReturnDefaultElement response = new APIXMediaBase().getLinkInfo();
            if(response == null || response.resultCode != 0){
                setTermsRequesting(false);
                callback.onFailure();
            } else if(callback != null){
                ElementLinkInfo linkInfo = response.linkInfo;
                // If linkInfo is null or the terms are empty, no callback runs and termsRequesting
                // stays true. Later requestTerms calls then start no thread.
                if(linkInfo != null && !linkInfo.termsOfService.isEmpty()){
                    setTermsRequesting(false);
                    callback.onSuccess(response.linkInfo.termsOfService);
                }
            }
        }
    }
}
