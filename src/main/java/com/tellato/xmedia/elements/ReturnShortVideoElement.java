/*
 * Holds one on-demand video response: paging data, status, play-list address and code, signature,
 * storage paths, a single video detail and three lists of related entries. Callers fill the public
 * fields directly. toString then renders them as labelled lines for logging and skips any optional
 * part still at its unset default.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 内容说明：点播视频返回类
 */
public class ReturnShortVideoElement implements Serializable {
    private static final long serialVersionUID = -4657218841855465700L;


    public String page = "";// 页码
    public String pageSize = "";// 每页条数
    /**
     * -1 marks the total page count as unknown, and toString prints it only when it differs from
     * -1.
     */
    public int pageCount = -1;// 总页码
    /**
     * The -1 default has the same value as XMediaErrorCode.CODE_FAILURE and
     * XMediaADErrorCode.CODE_FAILURE, so a result that was never filled reads as a failure.
     */
    public int resultCode = -1;
    public String description = "";
    public String playUrl = "";// 播单地址
    public String playCode= "";// 播单编码
    public String sign = "";// 签名
    public String filePath = "";// 文件存储目录
    public String relativePath = "";// 文件存储目录相对路径
    public ElementShortVideoInfo shortVideoInfo;// 视频详情
    /**
     * The three lists stay null until filled. toString checks each one for null, and an empty list
     * simply prints nothing.
     */
    public ArrayList<ElementShortVideoInfo> videoList = null;
    public ArrayList<ElementShortVideoInfo> recommendList = null;
    public ArrayList<ElementShortVideoRelatedInfo> relateList = null;


    /**
     * Prints status first, then paging and storage fields, then the optional parts, one per line
     * as name:value. Each list element gets its own line prefixed with its list's name, so a
     * videoList of 3 items yields 3 videoList: lines.
     */
    @Override
    public String toString() {

        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append("resultCode:");
        stringBuffer.append(resultCode);
        stringBuffer.append("\n");

        stringBuffer.append("description:");
        stringBuffer.append(description);
        stringBuffer.append("\n");

        stringBuffer.append("page:");
        stringBuffer.append(page);
        stringBuffer.append("\n");

        stringBuffer.append("pageSize:");
        stringBuffer.append(pageSize);
        stringBuffer.append("\n");

        stringBuffer.append("sign:");
        stringBuffer.append(sign);
        stringBuffer.append("\n");

        stringBuffer.append("filePath:");
        stringBuffer.append(filePath);
        stringBuffer.append("\n");

        stringBuffer.append("relativePath:");
        stringBuffer.append(relativePath);
        stringBuffer.append("\n");

        if (pageCount != -1) {
            stringBuffer.append("pageCount:");
            stringBuffer.append(pageCount);
            stringBuffer.append("\n");
        }

        if (shortVideoInfo != null) {
            stringBuffer.append("shortVideoInfo");
            stringBuffer.append(shortVideoInfo.toString());
            stringBuffer.append("\n");
        }

        if (videoList != null) {
            // Inside this loop shortVideoInfo names the loop element, which hides the field of the
            // same name.
            for (ElementShortVideoInfo shortVideoInfo : videoList) {
                stringBuffer.append("videoList:");
                stringBuffer.append(shortVideoInfo.toString());
                stringBuffer.append("\n");
            }
        }
        if (recommendList != null) {
            for (ElementShortVideoInfo shortVideoInfo : recommendList) {
                stringBuffer.append("recommendList:");
                stringBuffer.append(shortVideoInfo.toString());
                stringBuffer.append("\n");
            }
        }

        if (relateList != null) {
            for (ElementShortVideoRelatedInfo videoInfo : relateList) {
                stringBuffer.append("relateList:");
                stringBuffer.append(videoInfo.toString());
                stringBuffer.append("\n");
            }
        }

        return stringBuffer.toString();
    }
}
