/*
 * Wraps seven server calls for images and their comments: listing and fetching images, listing,
 * fetching, adding and deleting comments, and liking. Each public method follows the same path. It
 * resolves its endpoint from XMediaApiUtil, reads the device MAC from a fresh XMediaAPIManager,
 * and puts the MAC and its own arguments into a JSON object. It then posts the serialized bytes
 * with an XMediaHttpUtil built on the current user token and hands the reply bytes to
 * XMediaJsonParser.parseGraphicReturn. The class keeps no instance fields, only the static log
 * tag, so the methods can be called in any order.
 */
package com.tellato.xmedia.requester;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.ReturnGraphicElement;
import com.tellato.xmedia.parser.XMediaJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 获取图片数据
 */
public class XMediaGraphicImp
{

    /**
     * Log tag passed to APILogUtil.e on every failure branch in this class.
     */
    private final static String TAG = "XMediaGraphicImp";


    //1.获取图片列表
    public ReturnGraphicElement getGraphicList( int page, int pageSize)
    {
        // Fallback result returned on each early exit, so a failure yields a new default element
        // rather than null; callers detect failure from its contents, not from a null check.
        ReturnGraphicElement graphicReturnElement = new ReturnGraphicElement();
        //获取图片列表链接
        String apiAddress = XMediaApiUtil.getGraphicListApiAdreess();
        // TextUtils.isEmpty is true for both null and empty strings, so either one stops the call
        // before any MAC lookup or post.
        if (TextUtils.isEmpty(apiAddress))
        {
            APILogUtil.e(TAG, "getGraphicListApiAdreess fail");
            return graphicReturnElement;
        }
        //获取mac
        XMediaAPIManager mediaAPIManager = XMediaAPIManager.newInstance();
        // The MAC is read on every call, so the body carries the value XMediaAPIManager reports at
        // that moment rather than one cached here.
        String mac = mediaAPIManager.getDeviceMac();
        // For getGraphicList(2, 20) the body holds "mac", "page": 2 and "pageSize": 20, with page
        // and pageSize sent as JSON numbers, not strings.
        JSONObject json = new JSONObject();
        try
        {
            json.put("mac", mac);
            json.put("page", page);
            json.put("pageSize", pageSize);
        } catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return graphicReturnElement;
        }
        String sendJsonString = json.toString();
        //发起请求
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(apiAddress, sendJsonString.getBytes());
        // A null reply is the only failure checked here; any non-null bytes, even an error body,
        // go on to the parser.
        if (result == null)
        {
            APILogUtil.e(TAG, "get http result fail.");
            return graphicReturnElement;
        }
        // The parser's element replaces the fallback, so whatever it reports comes from the reply
        // bytes themselves.
        XMediaJsonParser js = new XMediaJsonParser();
        //解析 graphic
        return js.parseGraphicReturn(result);
    }

    //2.获取图片详情
    public ReturnGraphicElement getGraphicDetail( String graphicId)
    {
        // Same fallback role as in getGraphicList: each failing exit below returns this default
        // element.
        ReturnGraphicElement graphicReturnElement = new ReturnGraphicElement();
        //获取图片详情链接
        String apiAddress = XMediaApiUtil.getGraphicDetailApiAdreess();
        if (TextUtils.isEmpty(apiAddress))
        {
            APILogUtil.e(TAG, "getGraphicDetailApiAdreess fail");
            return graphicReturnElement;
        }
        //获取mac
        XMediaAPIManager mediaAPIManager = XMediaAPIManager.newInstance();
        String mac = mediaAPIManager.getDeviceMac();
        JSONObject json = new JSONObject();
        try
        {
            json.put("mac", mac);
            // Android's JSONObject.put removes the key when the value is null, so a null graphicId
            // sends a body holding only "mac".
            json.put("graphicId", graphicId);
        } catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return graphicReturnElement;
        }
        String sendJsonString = json.toString();
        //发起请求
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(apiAddress, sendJsonString.getBytes());
        if (result == null)
        {
            APILogUtil.e(TAG, "get http result fail.");
            return graphicReturnElement;
        }
        // Detail replies go through the same parseGraphicReturn as the list call, so both arrive
        // as a ReturnGraphicElement.
        XMediaJsonParser js = new XMediaJsonParser();
        //解析 graphic
        return js.parseGraphicReturn(result);
    }


    //3.获取评论列表
    public ReturnGraphicElement getContentCommentList( String assetId, String type, int sort, int page, int pageSize)
    {
        // Comment-list results also come back as a ReturnGraphicElement built by
        // parseGraphicReturn, the same type the image calls return.
        ReturnGraphicElement graphicReturnElement = new ReturnGraphicElement();
        //获取评论列表链接
        String apiAddress = XMediaApiUtil.getContentCommentListApiAdreess();
        if (TextUtils.isEmpty(apiAddress))
        {
            APILogUtil.e(TAG, "getContentCommentListApiAdreess fail");
            return graphicReturnElement;
        }
        //获取mac
        XMediaAPIManager mediaAPIManager = XMediaAPIManager.newInstance();
        String mac = mediaAPIManager.getDeviceMac();
        JSONObject json = new JSONObject();
        try
        {
            json.put("mac", mac);
            // "sort", "page" and "pageSize" are sent as JSON numbers, while "assetId" and "type"
            // are strings; a null assetId or type leaves that key out of the body.
            json.put("assetId", assetId);
            json.put("sort", sort);
            json.put("page", page);
            json.put("pageSize", pageSize);
            json.put("type", type);
        } catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return graphicReturnElement;
        }
        String sendJsonString = json.toString();
        //发起请求
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(apiAddress, sendJsonString.getBytes());
        if (result == null)
        {
            APILogUtil.e(TAG, "get http result fail.");
            return graphicReturnElement;
        }
        XMediaJsonParser js = new XMediaJsonParser();
        //解析 graphic
        return js.parseGraphicReturn(result);
    }



    //4.获取评论详情
    public ReturnGraphicElement getCommentDetail( String commentAssetId)
    {
        // As in the other calls, the failures below return this default element without throwing.
        ReturnGraphicElement graphicReturnElement = new ReturnGraphicElement();
        //获取评论详情链接
        String apiAddress = XMediaApiUtil.getCommentDetailApiAdreess();
        if (TextUtils.isEmpty(apiAddress))
        {
            APILogUtil.e(TAG, "getCommentDetailApiAdreess fail");
            return graphicReturnElement;
        }
        //获取mac
        XMediaAPIManager mediaAPIManager = XMediaAPIManager.newInstance();
        String mac = mediaAPIManager.getDeviceMac();
        JSONObject json = new JSONObject();
        try
        {
            json.put("mac", mac);
            // The comment is identified only by commentAssetId next to the device MAC; the token
            // is given to XMediaHttpUtil, not placed in this body.
            json.put("commentAssetId", commentAssetId);
        } catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return graphicReturnElement;
        }
        String sendJsonString = json.toString();
        //发起请求
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(apiAddress, sendJsonString.getBytes());
        if (result == null)
        {
            APILogUtil.e(TAG, "get http result fail.");
            return graphicReturnElement;
        }
        XMediaJsonParser js = new XMediaJsonParser();
        //解析 graphic
        return js.parseGraphicReturn(result);
    }

    //5.删除评论
    public ReturnGraphicElement deleteComment( String commentAssetId)
    {
        // The delete outcome is read from the parsed element. The caller instead gets this default
        // element if the endpoint, the JSON step or the reply failed.
        ReturnGraphicElement graphicReturnElement = new ReturnGraphicElement();
        //获取删除评论链接
        String apiAddress = XMediaApiUtil.getDeleteCommentApiAdreess();
        if (TextUtils.isEmpty(apiAddress))
        {
            APILogUtil.e(TAG, "getDeleteCommentApiAdreess fail");
            return graphicReturnElement;
        }
        //获取mac
        XMediaAPIManager mediaAPIManager = XMediaAPIManager.newInstance();
        String mac = mediaAPIManager.getDeviceMac();
        JSONObject json = new JSONObject();
        try
        {
            json.put("mac", mac);
            // Same two-key body as getCommentDetail; only the endpoint differs between these two
            // calls.
            json.put("commentAssetId", commentAssetId);
        } catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return graphicReturnElement;
        }
        String sendJsonString = json.toString();
        //发起请求
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(apiAddress, sendJsonString.getBytes());
        if (result == null)
        {
            APILogUtil.e(TAG, "get http result fail.");
            return graphicReturnElement;
        }
        XMediaJsonParser js = new XMediaJsonParser();
        //解析 graphic
        return js.parseGraphicReturn(result);
    }


    //6.添加评论
    public ReturnGraphicElement addComment( String assetId, String type, int sort, String comment, String targetMemberId)
    {
        // Any failure before the post returns this element, which means the comment was never
        // sent.
        ReturnGraphicElement graphicReturnElement = new ReturnGraphicElement();
        //获取添加评论链接
        String apiAddress = XMediaApiUtil.getAddCommentApiAdreess();
        if (TextUtils.isEmpty(apiAddress))
        {
            APILogUtil.e(TAG, "getAddCommentApiAdreess fail");
            return graphicReturnElement;
        }
        //获取mac
        XMediaAPIManager mediaAPIManager = XMediaAPIManager.newInstance();
        String mac = mediaAPIManager.getDeviceMac();
        JSONObject json = new JSONObject();
        try
        {
            json.put("mac", mac);
            json.put("assetId", assetId);
            json.put("type", type);
            json.put("sort", sort);
            // The comment text is put as a Java string, so JSONObject escapes quotes and control
            // characters in toString(). The UTF-8 bytes from getBytes() then carry non-ASCII text
            // intact.
            json.put("comment", comment);
            // A null targetMemberId omits the key, as with any null value put here.
            json.put("targetMemberId", targetMemberId);
        } catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return graphicReturnElement;
        }
        String sendJsonString = json.toString();
        //发起请求
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(apiAddress, sendJsonString.getBytes());
        if (result == null)
        {
            APILogUtil.e(TAG, "get http result fail.");
            return graphicReturnElement;
        }
        XMediaJsonParser js = new XMediaJsonParser();
        //解析 graphic
        return js.parseGraphicReturn(result);
    }

    //7.评论点赞
    public ReturnGraphicElement actionPraise( String contentId, String type, String commentId, int action)
    {
        // Fallback for actionPraise, returned at the same three failure points as the other calls:
        // empty endpoint, JSON error and null reply.
        ReturnGraphicElement graphicReturnElement = new ReturnGraphicElement();
        //获取点赞链接
        String apiAddress = XMediaApiUtil.getActionPraiseApiAdreess();
        if (TextUtils.isEmpty(apiAddress))
        {
            APILogUtil.e(TAG, "getActionPraiseApiAdreess fail");
            return graphicReturnElement;
        }
        //获取mac
        XMediaAPIManager mediaAPIManager = XMediaAPIManager.newInstance();
        String mac = mediaAPIManager.getDeviceMac();
        JSONObject json = new JSONObject();
        try
        {
            json.put("mac", mac);
            json.put("contentId", contentId);
            json.put("type", type);
            json.put("commentId", commentId);
            // action goes out as a JSON number and is passed through without a range check, so any
            // int reaches the server.
            json.put("action", action);
        } catch (JSONException e)
        {
            APILogUtil.e(TAG, "Exception:" + e.getMessage());
            return graphicReturnElement;
        }
        String sendJsonString = json.toString();
        //发起请求
        byte[] result = new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(apiAddress, sendJsonString.getBytes());
        if (result == null)
        {
            APILogUtil.e(TAG, "get http result fail.");
            return graphicReturnElement;
        }
        // The like reply is parsed with parseGraphicReturn too, so every method in this class
        // returns the same element type.
        XMediaJsonParser js = new XMediaJsonParser();
        //解析 graphic
        return js.parseGraphicReturn(result);
    }


}
