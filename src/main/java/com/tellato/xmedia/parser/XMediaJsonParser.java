/*
 * Converts raw reply bodies into typed reply objects: every public method decodes the bytes as
 * UTF-8, logs the text through APILogUtil, builds a Gson Type for its target class and hands both
 * to a fresh XMediaParser through parseWithResult. The methods differ only in the target type,
 * except that parse and parseLoginRel also pass the reply's token to XMediaApiUtil.setUserToken,
 * state held outside this class. No fields carry state between calls, since each call builds its
 * own parser. Null comes back when decoding throws or when the parser itself yields null.
 */
package com.tellato.xmedia.parser;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.tellato.xmedia.elements.ReturnAppUpgradeElement;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.elements.ReturnGraphicElement;
import com.tellato.xmedia.elements.ReturnIntegralElement;
import com.tellato.xmedia.elements.ReturnRecordElement;
import com.tellato.xmedia.elements.ReturnSMSElement;
import com.tellato.xmedia.elements.ReturnShortVideoElement;
import com.tellato.xmedia.elements.appstore.ReturnAppStoreElement;
import com.tellato.xmedia.elements.atv.ReturnATVElement;
import com.tellato.xmedia.elements.extend.ReturnArticleElement;
import com.tellato.xmedia.elements.extend.ReturnMusicElement;
import com.tellato.xmedia.elements.extend.ReturnPictureElement;
import com.tellato.xmedia.elements.industry.ReturnIndustryElement;
import com.tellato.xmedia.elements.industry.ReturnMessageElement;
import com.tellato.xmedia.elements.live.ReturnLiveElement;
import com.tellato.xmedia.elements.search.ReturnSearchElement;
import com.tellato.xmedia.elements.shop.ReturnShopElement;
import com.tellato.xmedia.elements.wemedia.ReturnWMElement;
import com.tellato.xmedia.requester.APILogUtil;
import com.tellato.xmedia.requester.XMediaApiUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

public class XMediaJsonParser {

    /**
     * Same tag text as in ADXMediaJsonParser, so log lines from both parsers appear under one tag.
     */
    private static final String TAG = "XMediaJsonParser";

    /**
     * Runs parse on the text, then returns getElement cast to whatever type the caller assigns it
     * to; the cast is unchecked, so a parser built for the wrong Type fails with
     * ClassCastException at that assignment, not here.
     */
    private <T> T parseWithResult(String data, XMediaParser<?> parser) {
        parser.parse(data);
        return (T) parser.getElement();
    }

    /**
     * Reads a general reply as ReturnDefaultElement and stores its token only when non-empty; a
     * null or empty token means this call never touches the stored one.
     */
    public ReturnDefaultElement parse(byte[] body) {

        try {
            // A null body throws NullPointerException from the String constructor, which is not
            // caught; bytes that are not valid UTF-8 become replacement characters instead of
            // failing.
            String data = new String(body, "UTF-8");
            // The whole decoded body is logged before parsing, so a reply that fails to parse is
            // still visible in the log.
            APILogUtil.d(TAG, data);

            // The empty anonymous subclass lets Gson's TypeToken capture the target type;
            // getType() then yields the Type the parser reads into.
            Type type = new TypeToken<ReturnDefaultElement>() {
            }.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);

            // Only UnsupportedEncodingException is caught below, in this and every sibling method,
            // so any exception raised inside the parser reaches the caller instead of turning into
            // null.
            ReturnDefaultElement defaultElement = parseWithResult(data, parser);
            if (defaultElement != null && !TextUtils.isEmpty(defaultElement.token)) {
                XMediaApiUtil.setUserToken(defaultElement.token);
            }

            return defaultElement;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same path as parse with ReturnATVElement as the target, but no token is taken from the
     * reply.
     */
    public ReturnATVElement parseATVReturn(byte[] body) {

        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnATVElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);

            ReturnATVElement defaultElement = parseWithResult(data, parser);

            return defaultElement;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the parsed ReturnAppStoreElement directly, a null from the parser included.
     */
    public ReturnAppStoreElement parseAppStoreRel(byte[] body) {

        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnAppStoreElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);

            return parseWithResult(data, parser);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Article replies parse into ReturnArticleElement and come back without any checks.
     */
    public ReturnArticleElement parseArticleReturn(byte[] body) {
        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnArticleElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);
            return parseWithResult(data, parser);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Graphic replies go into ReturnGraphicElement by the same decode, log and parse path.
     */
    public ReturnGraphicElement parseGraphicReturn(byte[] body) {
        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnGraphicElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);
            return parseWithResult(data, parser);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Industry replies target ReturnIndustryElement; nothing beyond the parse happens.
     */
    public ReturnIndustryElement parseIndustryReturn(byte[] body) {
        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnIndustryElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);
            return parseWithResult(data, parser);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * ReturnIntegralElement target; like most siblings, no token or other state is stored.
     */
    public ReturnIntegralElement parseIntegralReturn(byte[] body) {
        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnIntegralElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);
            return parseWithResult(data, parser);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Live replies target ReturnLiveElement with the shared flow.
     */
    public ReturnLiveElement parseLiveRel(byte[] body) {

        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnLiveElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);

            return parseWithResult(data, parser);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Login variant: with saveToken false the parsed element is returned untouched; with true,
     * element.token goes to setUserToken whatever it holds, null or empty included, unlike parse,
     * which skips an empty token.
     */
    public ReturnDefaultElement parseLoginRel(byte[] body, boolean saveToken) {

        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnDefaultElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);

            ReturnDefaultElement element = parseWithResult(data, parser);
            // A null element returns before its token is read, so element.token cannot throw
            // NullPointerException.
            if (element == null || !saveToken) return element;

            XMediaApiUtil.setUserToken(element.token);

            return element;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Message replies target ReturnMessageElement.
     */
    public ReturnMessageElement parseMessageReturn(byte[] body) {

        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnMessageElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);

            return parseWithResult(data, parser);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Music replies target ReturnMusicElement; the result is returned as the parser produced it.
     */
    public ReturnMusicElement parseMusicReturn(byte[] body) {

        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnMusicElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);

            return parseWithResult(data, parser);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Picture replies target ReturnPictureElement.
     */
    public ReturnPictureElement parsePictureReturn(byte[] body) {

        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnPictureElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);

            return parseWithResult(data, parser);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Record replies target ReturnRecordElement.
     */
    public ReturnRecordElement parseRecordReturn(byte[] body) {

        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnRecordElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);

            return parseWithResult(data, parser);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * SMS replies target ReturnSMSElement; no token is taken from them.
     */
    public ReturnSMSElement parseSMSReturn(byte[] body) {

        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnSMSElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);

            return parseWithResult(data, parser);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Search replies target ReturnSearchElement.
     */
    public ReturnSearchElement parseSearchReturn(byte[] body) {

        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnSearchElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);

            return parseWithResult(data, parser);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Shop replies target ReturnShopElement.
     */
    public ReturnShopElement parseShopReturn(byte[] body) {

        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnShopElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);

            return parseWithResult(data, parser);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Short-video replies target ReturnShortVideoElement.
     */
    public ReturnShortVideoElement parseShortVideoReturn(byte[] body) {

        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnShortVideoElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);

            return parseWithResult(data, parser);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Upgrade replies target ReturnAppUpgradeElement.
     */
    public ReturnAppUpgradeElement parseUpgradeReturn(byte[] body) {

        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnAppUpgradeElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);

            return parseWithResult(data, parser);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * WM replies target ReturnWMElement by the same shared path as the other methods.
     */
    public ReturnWMElement parseWeMediaReturn(byte[] body) {

        try {
            String data = new String(body, "UTF-8");
            APILogUtil.d(TAG, data);

            Type type = new TypeToken<ReturnWMElement>(){}.getType();
            XMediaParser<?> parser = new XMediaParser<>(type);

            return parseWithResult(data, parser);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

}
