/*
 * Reads the messages for this device and sends back the result for one message. Both methods POST
 * a JSON body keyed by the device MAC with the current user token and parse the reply into a
 * ReturnMessageElement. A missing address, a JSONException or a null reply is logged and returns
 * an unfilled element instead of null.
 */
package com.tellato.xmedia.requester.industry;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.industry.ReturnMessageElement;
import com.tellato.xmedia.parser.XMediaJsonParser;
import com.tellato.xmedia.requester.APILogUtil;
import com.tellato.xmedia.requester.XMediaApiUtil;
import com.tellato.xmedia.requester.XMediaHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class XMediaMessageImp {
    private static final String TAG = "XMediaMessageImp";

    public ReturnMessageElement getMessages(){
        // Returned as is on every failure path, so these paths always give callers a non-null
        // element.
        ReturnMessageElement messageElement = new ReturnMessageElement();
        String api = XMediaApiUtil.getMessagesAPIAddress();
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getMessagesAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            object.put("mac",mac);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        byte[] byteArray = object.toString().getBytes();
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, byteArray);
        if (null != result){
            XMediaJsonParser js = new XMediaJsonParser();
            return js.parseMessageReturn(result);
        }else {
            APILogUtil.e(TAG, "get messages result fail.");
            return messageElement;
        }
    }

    /**
     * Posts the caller's result string for message id; with org.json a null result drops the key
     * from the body, while id is always sent.
     */
    public ReturnMessageElement postMessageResult(int id, String result){
        ReturnMessageElement messageElement = new ReturnMessageElement();
        String api = XMediaApiUtil.getMessageResultAPIAddress();
        if (TextUtils.isEmpty(api)){
            APILogUtil.e(TAG, "getMessageResultAPIAddress fail");
            return messageElement;
        }
        JSONObject object = new JSONObject();
        try {
            String mac = XMediaAPIManager.newInstance().getDeviceMac();
            object.put("mac",mac);
            object.put("result", result);
            object.put("id", id);
        } catch (JSONException e) {
            APILogUtil.e(TAG, "Exception:"+e.getMessage());
            return messageElement;
        }
        byte[] byteArray = object.toString().getBytes();
        // Named byteResult because the parameter already uses the name result; a null reply is
        // treated as failure.
        byte[] byteResult = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(api, byteArray);
        if (null != byteResult){
            XMediaJsonParser js = new XMediaJsonParser();
            // Parsed with parseMessageReturn, the same routine getMessages uses.
            return js.parseMessageReturn(byteResult);
        }else {
            APILogUtil.e(TAG, "post message result fail.");
            return messageElement;
        }
    }
}
