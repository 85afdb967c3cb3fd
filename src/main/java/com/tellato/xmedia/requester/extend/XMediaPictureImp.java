/*
 * Fetches picture categories and picture lists from the server. Both methods put the device MAC
 * from XMediaAPIManager and a categoryId string into a JSON body. Each posts it through an
 * XMediaHttpUtil built on the current user token and turns the reply bytes into a
 * ReturnPictureElement with XMediaJsonParser.parsePictureReturn. A missing address, a null reply
 * or a JSONException is logged under TAG, and the method returns a new, unparsed
 * ReturnPictureElement.
 */
package com.tellato.xmedia.requester.extend;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.extend.ReturnPictureElement;
import com.tellato.xmedia.parser.XMediaJsonParser;
import com.tellato.xmedia.requester.APILogUtil;
import com.tellato.xmedia.requester.XMediaApiUtil;
import com.tellato.xmedia.requester.XMediaHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class XMediaPictureImp {

    private final static String TAG = "XMediaPictureImp";

    /**
     * Posts the MAC and categoryId to the categories address. A null categoryId is dropped from
     * the body by org.json's put, leaving only the MAC.
     */
    public ReturnPictureElement queryPictureCategories(String categoryId){

        ReturnPictureElement returnPictureElement = new ReturnPictureElement();

        String apiURL = XMediaApiUtil.getPictureCategoriesAPIAddress();
        // TextUtils.isEmpty catches both null and "" addresses before any request is made.
        if (TextUtils.isEmpty(apiURL)) {
            APILogUtil.e(TAG, "getPictureCategoriesAPIAddress fail");
            return returnPictureElement;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonBody.put("categoryId", categoryId);

            // A client is made per call with the token read now, so a changed token applies from
            // the next request.
            XMediaHttpUtil xMediaHttpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

            byte[] result = xMediaHttpUtil.postJsonToServer(apiURL, jsonBody.toString().getBytes());
            if (result != null) {
                XMediaJsonParser jsonParser = new XMediaJsonParser();
                // The parser's element replaces the default one and is returned at the end of the
                // method.
                returnPictureElement = jsonParser.parsePictureReturn(result);
            } else {
                APILogUtil.e(TAG, "query picture categories fail");
                return returnPictureElement;
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return returnPictureElement;
    }

    /**
     * Same body and parser as queryPictureCategories; only the address from getPicturesAPIAddress
     * differs.
     */
    public ReturnPictureElement queryPictures(String categoryId){

        ReturnPictureElement returnPictureElement = new ReturnPictureElement();

        String apiURL = XMediaApiUtil.getPicturesAPIAddress();
        if (TextUtils.isEmpty(apiURL)) {
            APILogUtil.e(TAG, "getPicturesAPIAddress fail");
            return returnPictureElement;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonBody.put("categoryId", categoryId);

            XMediaHttpUtil xMediaHttpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

            // The body is encoded with String.getBytes(), which uses the platform default charset.
            byte[] result = xMediaHttpUtil.postJsonToServer(apiURL, jsonBody.toString().getBytes());
            if (result != null) {
                XMediaJsonParser jsonParser = new XMediaJsonParser();
                returnPictureElement = jsonParser.parsePictureReturn(result);
            } else {
                // A null reply is logged, and the default element is returned without parsing.
                APILogUtil.e(TAG, "query picture list fail");
                return returnPictureElement;
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return returnPictureElement;
    }
}
