/*
 * Maps a numeric service error code to a localized message by reading the string resource whose
 * name carries the same number, so code 1002 reads R.string.service_error_code_1002. The single
 * static method is stateless and takes the Context only to resolve resources. A code with no case
 * leaves the switch untouched and comes back as the empty string, which ToastUtil.showErrorCode
 * still passes on for display.
 */
package api.signing;

import android.content.Context;

import com.zalsaro.network.R;

/**
 * Holds no fields or instances of its own; every call goes straight to the static lookup.
 */
public class ErrorMessages {
    /**
     * Resolves the text with context.getString, so the result follows the resource set chosen for
     * the device's current configuration, such as a translated value for the active locale. The
     * Context is used only inside a matching case: a null Context with an unmatched code such as
     * 5000 returns the empty string, while a null Context with a matched code such as 0 throws a
     * NullPointerException.
     */
    public static String getErrorMessage(Context context, int errorCode) {
        // Default result for any code without a case; it is returned as is and is never null.
        String errorMsg = "";
        // Each case ends in break, so exactly one resource is read; dropping a break would let the
        // next case overwrite errorMsg with the following code's text.
        switch (errorCode) {
            // The small codes -1, 0 and 1 sit apart from the four-digit ranges; any other negative
            // input matches nothing.
            case -1:
                // Resource ids come from the generated R class of the network module, so each
                // referenced name must exist there or the build fails.
                errorMsg = context.getString(R.string.service_error_code_minus_1);
                break;
            case 0:
                errorMsg = context.getString(R.string.service_error_code_0);
                break;
            case 1:
                errorMsg = context.getString(R.string.service_error_code_1);
                break;
            // The 1000 range is not contiguous: 1005 and 1006 have no case, so
            // getErrorMessage(context, 1005) leaves errorMsg empty and returns the empty string.
            case 1000:
                errorMsg = context.getString(R.string.service_error_code_1000);
                break;
            case 1001:
                errorMsg = context.getString(R.string.service_error_code_1001);
                break;
            case 1002:
                errorMsg = context.getString(R.string.service_error_code_1002);
                break;
            case 1003:
                errorMsg = context.getString(R.string.service_error_code_1003);
                break;
            case 1004:
                errorMsg = context.getString(R.string.service_error_code_1004);
                break;
            case 1007:
                errorMsg = context.getString(R.string.service_error_code_1007);
                break;
            case 1008:
                errorMsg = context.getString(R.string.service_error_code_1008);
                break;
            case 1009:
                errorMsg = context.getString(R.string.service_error_code_1009);
                break;
            case 1010:
                errorMsg = context.getString(R.string.service_error_code_1010);
                break;
            case 1011:
                errorMsg = context.getString(R.string.service_error_code_1011);
                break;
            // After 1012 the next case is 1014; 1013 has no entry and likewise yields the empty
            // string.
            case 1012:
                errorMsg = context.getString(R.string.service_error_code_1012);
                break;
            // From 1014 up to 1055, every code in between has its own case, and each reads the
            // resource with the matching suffix.
            case 1014:
                errorMsg = context.getString(R.string.service_error_code_1014);
                break;
            case 1015:
                errorMsg = context.getString(R.string.service_error_code_1015);
                break;
            case 1016:
                errorMsg = context.getString(R.string.service_error_code_1016);
                break;
            case 1017:
                errorMsg = context.getString(R.string.service_error_code_1017);
                break;
            case 1018:
                errorMsg = context.getString(R.string.service_error_code_1018);
                break;
            case 1019:
                errorMsg = context.getString(R.string.service_error_code_1019);
                break;
            case 1020:
                errorMsg = context.getString(R.string.service_error_code_1020);
                break;
            case 1021:
                errorMsg = context.getString(R.string.service_error_code_1021);
                break;
            case 1022:
                errorMsg = context.getString(R.string.service_error_code_1022);
                break;
            case 1023:
                errorMsg = context.getString(R.string.service_error_code_1023);
                break;
            case 1024:
                errorMsg = context.getString(R.string.service_error_code_1024);
                break;
            case 1025:
                errorMsg = context.getString(R.string.service_error_code_1025);
                break;
            case 1026:
                errorMsg = context.getString(R.string.service_error_code_1026);
                break;
            case 1027:
                errorMsg = context.getString(R.string.service_error_code_1027);
                break;
            case 1028:
                errorMsg = context.getString(R.string.service_error_code_1028);
                break;
            case 1029:
                errorMsg = context.getString(R.string.service_error_code_1029);
                break;
            case 1030:
                errorMsg = context.getString(R.string.service_error_code_1030);
                break;
            case 1031:
                errorMsg = context.getString(R.string.service_error_code_1031);
                break;
            case 1032:
                errorMsg = context.getString(R.string.service_error_code_1032);
                break;
            case 1033:
                errorMsg = context.getString(R.string.service_error_code_1033);
                break;
            case 1034:
                errorMsg = context.getString(R.string.service_error_code_1034);
                break;
            case 1035:
                errorMsg = context.getString(R.string.service_error_code_1035);
                break;
            case 1036:
                errorMsg = context.getString(R.string.service_error_code_1036);
                break;
            case 1037:
                errorMsg = context.getString(R.string.service_error_code_1037);
                break;
            case 1038:
                errorMsg = context.getString(R.string.service_error_code_1038);
                break;
            case 1039:
                errorMsg = context.getString(R.string.service_error_code_1039);
                break;
            case 1040:
                errorMsg = context.getString(R.string.service_error_code_1040);
                break;
            case 1041:
                errorMsg = context.getString(R.string.service_error_code_1041);
                break;
            case 1042:
                errorMsg = context.getString(R.string.service_error_code_1042);
                break;
            case 1043:
                errorMsg = context.getString(R.string.service_error_code_1043);
                break;
            case 1044:
                errorMsg = context.getString(R.string.service_error_code_1044);
                break;
            case 1045:
                errorMsg = context.getString(R.string.service_error_code_1045);
                break;
            case 1046:
                errorMsg = context.getString(R.string.service_error_code_1046);
                break;
            case 1047:
                errorMsg = context.getString(R.string.service_error_code_1047);
                break;
            case 1048:
                errorMsg = context.getString(R.string.service_error_code_1048);
                break;
            case 1049:
                errorMsg = context.getString(R.string.service_error_code_1049);
                break;
            case 1050:
                errorMsg = context.getString(R.string.service_error_code_1050);
                break;
            case 1051:
                errorMsg = context.getString(R.string.service_error_code_1051);
                break;
            case 1052:
                errorMsg = context.getString(R.string.service_error_code_1052);
                break;
            case 1053:
                errorMsg = context.getString(R.string.service_error_code_1053);
                break;
            case 1054:
                errorMsg = context.getString(R.string.service_error_code_1054);
                break;
            // 1055 is the highest code in this range; codes 1056 to 2000 all return the empty
            // string.
            case 1055:
                errorMsg = context.getString(R.string.service_error_code_1055);
                break;
            // The 2000 range covers 2001 to 2008 without gaps, followed only by 2011 and 2014.
            case 2001:
                errorMsg = context.getString(R.string.service_error_code_2001);
                break;
            case 2002:
                errorMsg = context.getString(R.string.service_error_code_2002);
                break;
            case 2003:
                errorMsg = context.getString(R.string.service_error_code_2003);
                break;
            case 2004:
                errorMsg = context.getString(R.string.service_error_code_2004);
                break;
            case 2005:
                errorMsg = context.getString(R.string.service_error_code_2005);
                break;
            case 2006:
                errorMsg = context.getString(R.string.service_error_code_2006);
                break;
            case 2007:
                errorMsg = context.getString(R.string.service_error_code_2007);
                break;
            case 2008:
                errorMsg = context.getString(R.string.service_error_code_2008);
                break;
            // 2009 and 2010 have no case and return the empty string; the same holds for 2012 and
            // 2013 before the next case.
            case 2011:
                errorMsg = context.getString(R.string.service_error_code_2011);
                break;
            case 2014:
                errorMsg = context.getString(R.string.service_error_code_2014);
                break;
            // 3000 is the only code listed between 2014 and 4000.
            case 3000:
                errorMsg = context.getString(R.string.service_error_code_3000);
                break;
            // The 4000 range covers 4000 to 4004, skips 4005 to 4007, and then covers 4008 to
            // 4012.
            case 4000:
                errorMsg = context.getString(R.string.service_error_code_4000);
                break;
            case 4001:
                errorMsg = context.getString(R.string.service_error_code_4001);
                break;
            case 4002:
                errorMsg = context.getString(R.string.service_error_code_4002);
                break;
            case 4003:
                errorMsg = context.getString(R.string.service_error_code_4003);
                break;
            case 4004:
                errorMsg = context.getString(R.string.service_error_code_4004);
                break;
            // An input of 4006 passes the 4004 and 4008 cases without matching, so errorMsg is
            // still empty at the end.
            case 4008:
                errorMsg = context.getString(R.string.service_error_code_4008);
                break;
            case 4009:
                errorMsg = context.getString(R.string.service_error_code_4009);
                break;
            case 4010:
                errorMsg = context.getString(R.string.service_error_code_4010);
                break;
            case 4011:
                errorMsg = context.getString(R.string.service_error_code_4011);
                break;
            // 4012 is the largest mapped code, so any larger value matches nothing.
            case 4012:
                // Adding a code needs both a new case here and a string resource named with the
                // same number, because the switch does not build resource names at run time.
                errorMsg = context.getString(R.string.service_error_code_4012);
                break;
        }
        // Returns either the looked-up resource text or the initial empty string; a caller that
        // wants to skip blank messages has to check for that itself.
        return errorMsg;
    }
}
