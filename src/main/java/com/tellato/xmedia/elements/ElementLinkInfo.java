/*
 * Bundles the link addresses for the client's policy, registration, parental-control, purchase,
 * feedback, contact and about pages, each a string defaulting to empty, and prints them in
 * declaration order as label:value lines.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * @Description: 用户协议链接
 * @ClassName: ElementLinkInfo
 */
public class ElementLinkInfo implements Serializable
{
    private static final long serialVersionUID = -551427052809018391L;

    //隐私规则
    public String privacyRules = "";

    //服务条约
    public String termsOfService = "";

    //注册网址
    public String registerUrl = "";

    //家长控制链接
    public String parentalControlUrl = "";

    //充值链接
    public String purchaseUrl = "";

    //反馈链接
    public String feedbackUrl = "";

    //联系我们
    public String contactUs = "";
    //关于我们
    public String aboutMeUrl = "";

    @Override
    public String toString()
    {
        // Each of the eight links is written with its label even when empty, so an unset feedback
        // link still prints feedbackUrl: with nothing after the colon.
        StringBuffer sb = new StringBuffer();

        sb.append("privacyRules:");
        sb.append(privacyRules);
        sb.append("\n");

        sb.append("termsOfService:");
        sb.append(termsOfService);
        sb.append("\n");

        sb.append("registerUrl:");
        sb.append(registerUrl);
        sb.append("\n");

        sb.append("parentalControlUrl:");
        sb.append(parentalControlUrl);
        sb.append("\n");

        sb.append("purchaseUrl:");
        sb.append(purchaseUrl);
        sb.append("\n");

        sb.append("feedbackUrl:");
        sb.append(feedbackUrl);
        sb.append("\n");

        sb.append("contactUs:");
        sb.append(contactUs);
        sb.append("\n");

        sb.append("aboutMeUrl:");
        sb.append(aboutMeUrl);
        sb.append("\n");

        return sb.toString();
    }
}
