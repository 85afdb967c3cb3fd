/*
 * Holds one app-store entry: identity, package and version data, images, descriptive text, rating
 * and download figures, price, and screenshot addresses. Fields are public and filled directly.
 * toString lists them as name:value lines for logging.
 */
package com.tellato.xmedia.elements.appstore;

import java.io.Serializable;

public class ElementApp implements Serializable {
    private static final long serialVersionUID = 2025031557154291542L;

    public String appId = "";
    public String appName = "";
    /**
     * categoryId is an int here but a String in ElementAppCategory, so matching an app to its
     * category needs a conversion. 0 is the unset default.
     */
    public int    categoryId = 0;
    public String packageName = "";
    public String tag = "";
    /**
     * versionCode and version are both text. Compare versionCode numerically only after parsing,
     * since as strings "10" sorts before "9".
     */
    public String versionCode = "";
    public String systemReq = "";
    public String version = "";
    public String icon = "";
    public String poster = "";
    public String language = "";
    public String enName = "";
    public String developer = "";
    public String price = "";
    /**
     * Rating, counts, date and size are kept as text exactly as received and are empty when
     * absent. Any arithmetic on them needs parsing and must handle that empty default.
     */
    public String averageScore = ""; //评分
    public String scoreNumber = ""; //评分(个数)
    public String downloadTimes = ""; //下载次数
    public String updateTime = ""; //更新时间
    public String fileSize = ""; //文件大小
    public String description = "";
    /**
     * productId is the only field that toString leaves out.
     */
    public String productId = "";
    /**
     * Null by default, and toString skips the screenshot block while it is null.
     */
    public String[] screenShots = null; //截屏

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append("appId:");
        stringBuffer.append(appId);
        stringBuffer.append("\n");

        stringBuffer.append("appName:");
        stringBuffer.append(appName);
        stringBuffer.append("\n");

        stringBuffer.append("categoryId:");
        stringBuffer.append(categoryId);
        stringBuffer.append("\n");

        stringBuffer.append("packageName:");
        stringBuffer.append(packageName);
        stringBuffer.append("\n");

        stringBuffer.append("tag:");
        stringBuffer.append(tag);
        stringBuffer.append("\n");

        stringBuffer.append("versionCode:");
        stringBuffer.append(versionCode);
        stringBuffer.append("\n");

        stringBuffer.append("systemReq:");
        stringBuffer.append(systemReq);
        stringBuffer.append("\n");

        stringBuffer.append("version:");
        stringBuffer.append(version);
        stringBuffer.append("\n");

        stringBuffer.append("icon:");
        stringBuffer.append(icon);
        stringBuffer.append("\n");

        stringBuffer.append("poster:");
        stringBuffer.append(poster);
        stringBuffer.append("\n");

        stringBuffer.append("language:");
        stringBuffer.append(language);
        stringBuffer.append("\n");

        stringBuffer.append("enName:");
        stringBuffer.append(enName);
        stringBuffer.append("\n");

        stringBuffer.append("developer:");
        stringBuffer.append(developer);
        stringBuffer.append("\n");

        stringBuffer.append("price:");
        stringBuffer.append(price);
        stringBuffer.append("\n");

        stringBuffer.append("averageScore:");
        stringBuffer.append(averageScore);
        stringBuffer.append("\n");

        stringBuffer.append("scoreNumber:");
        stringBuffer.append(scoreNumber);
        stringBuffer.append("\n");

        stringBuffer.append("downloadTimes:");
        stringBuffer.append(downloadTimes);
        stringBuffer.append("\n");

        stringBuffer.append("updateTime:");
        stringBuffer.append(updateTime);
        stringBuffer.append("\n");

        stringBuffer.append("fileSize:");
        stringBuffer.append(fileSize);
        stringBuffer.append("\n");

        stringBuffer.append("description:");
        stringBuffer.append(description);
        stringBuffer.append("\n");

        // Each screenshot is written between two line breaks with no label, so entries end up
        // separated by blank lines; two screenshots add four newlines.
        if (screenShots != null) {
            for (int i = 0; i < screenShots.length; i++) {
                stringBuffer.append("\n");
                stringBuffer.append(screenShots[i].toString());
                stringBuffer.append("\n");
            }
        }

        return stringBuffer.toString();
    }
}
