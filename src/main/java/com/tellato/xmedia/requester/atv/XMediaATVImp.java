/*
 * Requests paged ATV listings from two server addresses that XMediaApiUtil supplies. Both methods
 * follow the same steps. Each resolves its address and builds a JSON body with type, page and
 * pageSize. It then posts that body through an XMediaHttpUtil holding the current user token and
 * passes the raw reply to XMediaJsonParser.parseATVReturn. On each logged failure the caller gets
 * a freshly built ReturnATVElement rather than null.
 */
package com.tellato.xmedia.requester.atv;

import android.text.TextUtils;

import com.tellato.xmedia.elements.atv.ReturnATVElement;
import com.tellato.xmedia.parser.XMediaJsonParser;
import com.tellato.xmedia.requester.APILogUtil;
import com.tellato.xmedia.requester.XMediaApiUtil;
import com.tellato.xmedia.requester.XMediaHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class XMediaATVImp {

    private static final String TAG = "XMediaATVImp";

    /**
     * Posts to the channels address. pageNo and pageSize go into the body unchecked, so any range
     * rule is left to the server.
     */
    public ReturnATVElement queryChannels(String type, int pageNo, int pageSize) {

        // Default result for the logged failure paths below, which is why this method does not
        // return null on them.
        ReturnATVElement returnATVElement = new ReturnATVElement();

        String apiURL = XMediaApiUtil.getATVChannelsAPIAddress();
        // TextUtils.isEmpty is true for both null and "", so an unconfigured address stops here
        // before any network work.
        if (TextUtils.isEmpty(apiURL)) {
            APILogUtil.e(TAG, "getATVChannelsAPIAddress fail");
            return returnATVElement;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            // A null or empty type becomes "All": queryChannels(null, 1, 20) sends type All, page
            // 1 and pageSize 20.
            jsonBody.put("type", TextUtils.isEmpty(type) ? "All" : type);
            jsonBody.put("page", pageNo);
            jsonBody.put("pageSize", pageSize);

            // The client is built per call from the token read at this moment, so a changed token
            // applies from the next request on.
            XMediaHttpUtil xMediaHttpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

            // The body is encoded with String.getBytes(), which uses the platform default charset.
            byte[] result = xMediaHttpUtil.postJsonToServer(apiURL, jsonBody.toString().getBytes());
            if (result != null) {
                XMediaJsonParser jsonParser = new XMediaJsonParser();
                return jsonParser.parseATVReturn(result);
            } else {
                APILogUtil.e(TAG, "get http result fail.");
                return returnATVElement;
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return returnATVElement;
    }

    /**
     * Builds the same body as queryChannels but posts it to the contents address; both replies are
     * parsed by parseATVReturn.
     */
    public ReturnATVElement queryDataSource(String type, int pageNo, int pageSize) {

        ReturnATVElement returnATVElement = new ReturnATVElement();

        String apiURL = XMediaApiUtil.getATVContentsAPIAddress();
        if (TextUtils.isEmpty(apiURL)) {
            APILogUtil.e(TAG, "getATVContentsAPIAddress fail");
            return returnATVElement;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("type", TextUtils.isEmpty(type) ? "All" : type);
            jsonBody.put("page", pageNo);
            jsonBody.put("pageSize", pageSize);

            XMediaHttpUtil xMediaHttpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

            byte[] result = xMediaHttpUtil.postJsonToServer(apiURL, jsonBody.toString().getBytes());
            if (result != null) {
                XMediaJsonParser jsonParser = new XMediaJsonParser();
                return jsonParser.parseATVReturn(result);
            } else {
                APILogUtil.e(TAG, "get http result fail.");
                return returnATVElement;
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return returnATVElement;
    }
}
