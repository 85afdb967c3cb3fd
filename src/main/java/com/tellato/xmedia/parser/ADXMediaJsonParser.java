/*
 * Turns a raw ad reply into a ReturnADElement: resultCode and description come from the outer
 * JSON, and an optional "body" string is unwrapped (Base64, decryption, Base64 again) into JSON
 * that ADXMediaParser reads as an ElementADInfo. A non-empty sign in that detail goes to
 * ADXMediaApiUtil.setDeviceSign.
 */
package com.tellato.xmedia.parser;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.tellato.xmedia.elements.ElementADInfo;
import com.tellato.xmedia.elements.ReturnADElement;
import com.tellato.xmedia.requester.ADAPILogUtil;
import com.tellato.xmedia.requester.ADXMediaApiUtil;

import com.zalsaro.network.util.XMediaBASE64Util;
import com.zalsaro.network.util.XMediaCryptoR;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class ADXMediaJsonParser {

    private static final String TAG = "XMediaJsonParser";

    /**
     * The cast is unchecked, so a parser built for another Type fails with ClassCastException
     * where the caller assigns the result, not here.
     */
    private <T> T parseWithResult(String data, ADXMediaParser<?> parser) {
        parser.parse(data);
        return (T) parser.getElement();
    }

    public ReturnADElement parseADReturn(byte[] body) {
        try {
            String data = new String(body, "UTF-8");
            ADAPILogUtil.d(TAG, data);

            ReturnADElement returnElement = new ReturnADElement();

            JSONObject originObj = new JSONObject(data);
            // Both resultCode and description are required; a reply lacking either, or with a
            // non-numeric resultCode that makes getInt throw, yields null.
            if (!originObj.has("resultCode")) return null;
            returnElement.resultCode = originObj.getInt("resultCode");
            if (!originObj.has("description")) return null;
            returnElement.description = originObj.getString("description");
            // No body, or an empty one, is a normal reply: {"resultCode":0,"description":"ok"}
            // returns code 0 and "ok" without setting adDetail.
            if (!originObj.has("body")) return returnElement;
            String ecStr = originObj.getString("body");
            if (TextUtils.isEmpty(ecStr)) return returnElement;

            // Each step removes one wrapping layer, so the order must stay as written.
            byte[] ecBytes = XMediaBASE64Util.decode(ecStr);
            String rawStr = XMediaCryptoR.decryptString(ecBytes);
            byte[] dcBytes = XMediaBASE64Util.decode(rawStr);
            data = new String(dcBytes, "UTF-8");
            ADAPILogUtil.d(TAG, data);

            returnElement.adDetail = new ElementADInfo();

            Type type = new TypeToken<ElementADInfo>(){}.getType();
            ADXMediaParser<?> parser = new ADXMediaParser<>(type);
            ElementADInfo element = parseWithResult(data, parser);
            returnElement.adDetail = element;
            if (returnElement.adDetail != null && !TextUtils.isEmpty(returnElement.adDetail.sign)) {
                ADXMediaApiUtil.setDeviceSign(returnElement.adDetail.sign);
            }
            return returnElement;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
