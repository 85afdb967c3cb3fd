/*
 * Carries one home-page recommendation item as public serializable fields (identity, titles,
 * artwork, episode and season data, rating and a jump url), and toString dumps them as label:value
 * lines.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

public class ElementHomeRecommendInfo implements Serializable
{
    private static final long serialVersionUID = 4608561784052731902L;

    public String contentId = "";

    public String title = "";

    public String imgTitle = "";

    /**
     * sort starts at -1 rather than 0, as does seasonsTotalNum, so -1 is what an item that was
     * never given a value holds, distinct from a real 0.
     */
    public int sort = -1;

    public String type = "";

    public String onlineyear = "";

    public int seasonsTotalNum = -1;

    public String score = ""; // 评分

    public String classification = ""; // 分级

    public String quality = "";

    /**
     * 竖版海报
     */
    public String vPosterTV = "";
    /**
     * 横版海报
     */
    public String hPosterTV = "";

    /**
     * Episode counts are kept as strings, unlike seasonsTotalNum, so they may be empty and are
     * never parsed here.
     */
    public String episodeTotal = "";
    /**
     * 更新集数
     */
    public String episodeUpdated = "";
    /**
     * 简述
     */
    public String description = "";
    /**
     * 详情背景图
     */
    public String background = "";

    public String star = ""; // 主演

    /**
     * 跳转的url
     */
    public String adUrl = "";

    @Override
    public String toString()
    {
        // Fields are written in a fixed order that differs from declaration order, one label:value
        // per line ending in a newline. The ints become decimal text, so an unset sort prints
        // sort:-1 and an unset seasonsTotalNum prints seasonsTotalNum:-1.
        StringBuffer sb = new StringBuffer();

        sb.append("contentId:");
        sb.append(contentId);
        sb.append("\n");

        sb.append("imgTitle:");
        sb.append(imgTitle);
        sb.append("\n");

        sb.append("seasonsTotalNum:");
        sb.append(seasonsTotalNum);
        sb.append("\n");

        sb.append("title:");
        sb.append(title);
        sb.append("\n");

        sb.append("sort:");
        sb.append(sort);
        sb.append("\n");

        sb.append("type:");
        sb.append(type);
        sb.append("\n");

        sb.append("score:");
        sb.append(score);
        sb.append("\n");

        sb.append("vPosterTV:");
        sb.append(vPosterTV);
        sb.append("\n");

        sb.append("hPosterTV:");
        sb.append(hPosterTV);
        sb.append("\n");

        sb.append("episodeTotal:");
        sb.append(episodeTotal);
        sb.append("\n");

        sb.append("episodeUpdated:");
        sb.append(episodeUpdated);
        sb.append("\n");

        sb.append("quality:");
        sb.append(quality);
        sb.append("\n");

        sb.append("star:");
        sb.append(star);
        sb.append("\n");

        sb.append("background:");
        sb.append(background);
        sb.append("\n");

        sb.append("description:");
        sb.append(description);
        sb.append("\n");

        sb.append("onlineyear:");
        sb.append(onlineyear);
        sb.append("\n");

        sb.append("classification:");
        sb.append(classification);
        sb.append("\n");

        // adUrl comes last, after onlineyear and classification, which are declared near the top
        // but written near the end; read the text by label, not by position.
        sb.append("adUrl:");
        sb.append(adUrl);
        sb.append("\n");

        return sb.toString();
    }
}
