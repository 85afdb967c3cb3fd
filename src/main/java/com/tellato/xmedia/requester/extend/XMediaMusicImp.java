/*
 * Requests music data from the server: play authorisation, albums, type listings, categories,
 * menus, rank categories and rank entries, singer categories and singer lists. Every method
 * resolves an address from XMediaApiUtil and builds a JSON body that always holds the device MAC
 * plus at most two lookup values. It then posts the body through a per-call XMediaHttpUtil holding
 * the current user token and parses the reply with XMediaJsonParser.parseMusicReturn. An empty
 * address, a null reply or a JSONException is logged under TAG, and the method then returns a new,
 * unparsed ReturnMusicElement.
 */
package com.tellato.xmedia.requester.extend;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.extend.ReturnMusicElement;
import com.tellato.xmedia.parser.XMediaJsonParser;
import com.tellato.xmedia.requester.APILogUtil;
import com.tellato.xmedia.requester.XMediaApiUtil;
import com.tellato.xmedia.requester.XMediaHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class XMediaMusicImp {

    /**
     * Log tag used by every request in this class.
     */
    private final static String TAG = "XMediaMusicImp";

    /**
     * Posts the MAC and the numeric musicId to the play-auth address. The parsed
     * ReturnMusicElement carries whatever the server sends back.
     */
    public ReturnMusicElement getMusicPlayUrl(int musicId) {

        // Default result for every logged failure path, so callers get an object rather than null
        // there.
        ReturnMusicElement returnMusicElement = new ReturnMusicElement();

        String apiURL = XMediaApiUtil.getMusicPlayAuthAPIAddress();
        // TextUtils.isEmpty treats null and "" alike, so either value stops the call before any
        // body is built.
        if (TextUtils.isEmpty(apiURL)) {
            APILogUtil.e(TAG, "getMusicPlayAuthAPIAddress fail");
            return returnMusicElement;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            // musicId is an int, so the key is always present; 0 is sent as 0, not treated as
            // missing.
            jsonBody.put("musicId", musicId);

            // The token is read when the client is built, so each request uses the token current
            // at that moment.
            XMediaHttpUtil xMediaHttpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

            // The body is encoded with String.getBytes(), which uses the platform default charset.
            byte[] result = xMediaHttpUtil.postJsonToServer(apiURL, jsonBody.toString().getBytes());
            if (result != null) {
                XMediaJsonParser jsonParser = new XMediaJsonParser();
                // The parser's element replaces the default one; it is kept in the variable and
                // returned at the end.
                returnMusicElement = jsonParser.parseMusicReturn(result);
            } else {
                APILogUtil.e(TAG, "query music play auth fail");
                return returnMusicElement;
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return returnMusicElement;
    }

    /**
     * Requests albums for one singer: the body holds the MAC and singerId, and the reply is parsed
     * like every other music reply.
     */
    public ReturnMusicElement queryAlbumList(int singerId) {

        ReturnMusicElement returnMusicElement = new ReturnMusicElement();

        String apiURL = XMediaApiUtil.getMusicAlbumsAPIAddress();
        if (TextUtils.isEmpty(apiURL)) {
            APILogUtil.e(TAG, "getMusicAlbumsAPIAddress fail");
            return returnMusicElement;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonBody.put("singerId", singerId);

            XMediaHttpUtil xMediaHttpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

            byte[] result = xMediaHttpUtil.postJsonToServer(apiURL, jsonBody.toString().getBytes());
            if (result != null) {
                XMediaJsonParser jsonParser = new XMediaJsonParser();
                returnMusicElement = jsonParser.parseMusicReturn(result);
            } else {
                APILogUtil.e(TAG, "query music album list fail");
                return returnMusicElement;
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return returnMusicElement;
    }

    /**
     * Only method here whose address depends on an argument. typeId is passed to
     * getMusicsAPIAddress and is not in the body, which carries just the MAC.
     */
    public ReturnMusicElement queryMusicByTypeID(int typeId) {

        ReturnMusicElement returnMusicElement = new ReturnMusicElement();

        String apiURL = XMediaApiUtil.getMusicsAPIAddress(typeId);
        if (TextUtils.isEmpty(apiURL)) {
            // The typeId is added to the log text, so a failed lookup shows which type had no
            // address.
            APILogUtil.e(TAG, "getMusicsAPIAddress fail," + typeId);
            return returnMusicElement;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("mac", XMediaAPIManager.newInstance().getDeviceMac());

            XMediaHttpUtil xMediaHttpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

            byte[] result = xMediaHttpUtil.postJsonToServer(apiURL, jsonBody.toString().getBytes());
            if (result != null) {
                XMediaJsonParser jsonParser = new XMediaJsonParser();
                returnMusicElement = jsonParser.parseMusicReturn(result);
            } else {
                APILogUtil.e(TAG, "query music list fail");
                return returnMusicElement;
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return returnMusicElement;
    }

    /**
     * Posts the MAC and categoryId to the categories address. An int id of 0 is still sent.
     */
    public ReturnMusicElement queryMusicCategories(int categoryId) {

        ReturnMusicElement returnMusicElement = new ReturnMusicElement();

        String apiURL = XMediaApiUtil.getMusicCategoriesAPIAddress();
        if (TextUtils.isEmpty(apiURL)) {
            APILogUtil.e(TAG, "getMusicCategoriesAPIAddress fail");
            return returnMusicElement;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonBody.put("categoryId", categoryId);

            XMediaHttpUtil xMediaHttpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

            byte[] result = xMediaHttpUtil.postJsonToServer(apiURL, jsonBody.toString().getBytes());
            if (result != null) {
                XMediaJsonParser jsonParser = new XMediaJsonParser();
                returnMusicElement = jsonParser.parseMusicReturn(result);
            } else {
                APILogUtil.e(TAG, "query music categories fail");
                return returnMusicElement;
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return returnMusicElement;
    }

    /**
     * Takes no arguments, so the body carries only the MAC; the menus address alone decides what
     * comes back.
     */
    public ReturnMusicElement queryMusicMenus() {

        ReturnMusicElement returnMusicElement = new ReturnMusicElement();

        String apiURL = XMediaApiUtil.getMusicMenusAPIAddress();
        if (TextUtils.isEmpty(apiURL)) {
            APILogUtil.e(TAG, "getMusicMenusAPIAddress fail");
            return returnMusicElement;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("mac", XMediaAPIManager.newInstance().getDeviceMac());

            XMediaHttpUtil xMediaHttpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

            byte[] result = xMediaHttpUtil.postJsonToServer(apiURL, jsonBody.toString().getBytes());
            if (result != null) {
                XMediaJsonParser jsonParser = new XMediaJsonParser();
                returnMusicElement = jsonParser.parseMusicReturn(result);
            } else {
                APILogUtil.e(TAG, "query music menus fail");
                return returnMusicElement;
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return returnMusicElement;
    }

    /**
     * Sends the MAC and categoryId to the rank-categories address.
     */
    public ReturnMusicElement queryMusicRankCategories(int categoryId) {

        ReturnMusicElement returnMusicElement = new ReturnMusicElement();

        String apiURL = XMediaApiUtil.getMusicRankCategoriesAPIAddress();
        if (TextUtils.isEmpty(apiURL)) {
            APILogUtil.e(TAG, "getMusicRankCategoriesAPIAddress fail");
            return returnMusicElement;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonBody.put("categoryId", categoryId);

            XMediaHttpUtil xMediaHttpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

            byte[] result = xMediaHttpUtil.postJsonToServer(apiURL, jsonBody.toString().getBytes());
            if (result != null) {
                XMediaJsonParser jsonParser = new XMediaJsonParser();
                returnMusicElement = jsonParser.parseMusicReturn(result);
            } else {
                APILogUtil.e(TAG, "query music rank categories fail");
                return returnMusicElement;
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return returnMusicElement;
    }

    /**
     * Builds the same body as queryMusicRankCategories and differs only in using the address from
     * getMusicRanksAPIAddress, so mixing up the two getters would change what the caller receives.
     */
    public ReturnMusicElement queryMusicRankMusics(int categoryId) {

        ReturnMusicElement returnMusicElement = new ReturnMusicElement();

        String apiURL = XMediaApiUtil.getMusicRanksAPIAddress();
        if (TextUtils.isEmpty(apiURL)) {
            APILogUtil.e(TAG, "getMusicRanksAPIAddress fail");
            return returnMusicElement;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonBody.put("categoryId", categoryId);

            XMediaHttpUtil xMediaHttpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

            byte[] result = xMediaHttpUtil.postJsonToServer(apiURL, jsonBody.toString().getBytes());
            if (result != null) {
                XMediaJsonParser jsonParser = new XMediaJsonParser();
                returnMusicElement = jsonParser.parseMusicReturn(result);
            } else {
                APILogUtil.e(TAG, "query music ranks fail");
                return returnMusicElement;
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return returnMusicElement;
    }

    /**
     * Sends the MAC and categoryId to the singer-categories address.
     */
    public ReturnMusicElement queryMusicSingerCategories(int categoryId) {

        ReturnMusicElement returnMusicElement = new ReturnMusicElement();

        String apiURL = XMediaApiUtil.getMusicSingerCategoriesAPIAddress();
        if (TextUtils.isEmpty(apiURL)) {
            APILogUtil.e(TAG, "getMusicSingerCategoriesAPIAddress fail");
            return returnMusicElement;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonBody.put("categoryId", categoryId);

            XMediaHttpUtil xMediaHttpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

            byte[] result = xMediaHttpUtil.postJsonToServer(apiURL, jsonBody.toString().getBytes());
            if (result != null) {
                XMediaJsonParser jsonParser = new XMediaJsonParser();
                returnMusicElement = jsonParser.parseMusicReturn(result);
            } else {
                APILogUtil.e(TAG, "query music singer categories fail");
                return returnMusicElement;
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return returnMusicElement;
    }

    /**
     * Sends the MAC, categoryId and the inital string to the singer-list address.
     */
    public ReturnMusicElement queryMusicSingerList(int categoryId, String inital) {

        ReturnMusicElement returnMusicElement = new ReturnMusicElement();

        String apiURL = XMediaApiUtil.getMusicSingerListAPIAddress();
        if (TextUtils.isEmpty(apiURL)) {
            APILogUtil.e(TAG, "getMusicSingerListAPIAddress fail");
            return returnMusicElement;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
            jsonBody.put("categoryId", categoryId);
            // The body key is the literal "inital". The parameter name plays no part in it, and a
            // null value leaves the key out of the body.
            jsonBody.put("inital", inital);

            XMediaHttpUtil xMediaHttpUtil = new XMediaHttpUtil(XMediaApiUtil.getUserToken());

            byte[] result = xMediaHttpUtil.postJsonToServer(apiURL, jsonBody.toString().getBytes());
            if (result != null) {
                XMediaJsonParser jsonParser = new XMediaJsonParser();
                returnMusicElement = jsonParser.parseMusicReturn(result);
            } else {
                // A null reply is logged, and the default element is returned without parsing.
                APILogUtil.e(TAG, "query music singer list fail");
                return returnMusicElement;
            }
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
        }

        return returnMusicElement;
    }
}
