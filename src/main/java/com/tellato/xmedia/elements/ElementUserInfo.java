/*
 * Holds one user's profile, account, parental-control and ad settings, plus the user's product
 * list, as serializable public fields. Most text fields start empty, but several have fixed
 * starting values: sex "2", vip "1", levelSign "lv100", parentControlPin "0000", parentControlUsed
 * "0", isTimeShift and isAd "N", and adDuration 5. A freshly built object therefore already
 * carries those values. toString renders the scalar fields as name:value lines and then appends
 * one block per product.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户信息元素
 */
public class ElementUserInfo implements Serializable {
	private static final long serialVersionUID = 5476412728947266994L;
	/** 用户Id */
	public String userid = "";
	/** mobicomid */
	public String mobicomId = "";
	/** memberId */
	public String memberId = "";
	/** 姓名 */
	public String name = "";
	/** 用户名 */
	public String username = "";
	/** 昵称 */
	public String nickName = "";
	/** 积分 */
	public String integral = "";
	/** 手机号码 */
	public String phone = "";
	/** 余额 */
	public String balance = "";
	/** 性别 */
	public String sex = "2";
	/** 头像地址 */
	public String avatar = "";
	/** 邮箱 */
	public String email = "";
	/** 有效包 */
	public String validPackage = "";
	/** 是否vip */
	public String vip = "1";
	/** 等级标识 */
	public String levelSign = "lv100";
	/** 是否自媒体(false 否 true 是) */
	public boolean isMedia = false;
	/** 生日日期UTC */
	public long birthdayUTC = 0;
	/** 生日 */
	public String birthday = "";
	/** 签名 */
	public String signature = "";
	/** 自媒体订阅数 */
	public String subscribeCount = "";
	/** 是否订阅该自媒体(false 否 true 是) */
	public boolean isSubscribe = false;
	/** 邮箱 */
	public String mail = "";
	/** 是否有权限评论(false 没有 true 有) */
	public boolean isComment = false;
	/** 关于我 */
	public String aboutMe = "";
	/** 登录标识 */
	public String openId = "";
	/** 家长控制PIN, 默认0000 */
	public String parentControlPin = "0000";
	/** 家长控制是否开启 */
	public String parentControlUsed = "0";
	/** 手机号码的区号 */
	public String phoneAreaCode = "";
	/** 手机号码的区域名称 */
	public String phoneAreaName = "";
	/** indiHomeId */
	public String indiHomeId = "";
	/** 是否手机验证码已验证 */
	public int isSmsVerified = 0;
	/** 注册方式 */
	public String registerType = "";
	/** 用户的产品信息 */
	public ArrayList<ElementProductInfo> products = null;
	/** 默认屏蔽的剧集分类id列表 */
	public String filterMenuIds = "";
	/** 支付方式 */
	public String payPlan = "";
	/** 是否支持时移 */
	public String isTimeShift = "N";
	/** 是否开启广告 */
	public String isAd = "N";
	/** 单个广告时长限制 */
	public int adDuration = 5;
	/** 粉丝数 */
	public int fansCount = 0;
	/** 用户点赞评论总数 */
	public int praiseCount = 0;

	@Override
	public String toString() {
		// Lines follow a fixed order that is not the declaration order; for example, vip is
		// printed before email and sex after validPackage. The fields username, birthday, mail and
		// isComment get no line in the output.
		StringBuffer sb = new StringBuffer();

		sb.append("userid:");
		sb.append(userid);
		sb.append("\n");
		sb.append("mobicomId:");
		sb.append(mobicomId);
		sb.append("\n");
		sb.append("memberId:");
		sb.append(memberId);
		sb.append("\n");
		sb.append("name:");
		sb.append(name);
		sb.append("\n");
		sb.append("nickName:");
		sb.append(nickName);
		sb.append("\n");
		sb.append("integral:");
		sb.append(integral);
		sb.append("\n");
		sb.append("phone:");
		sb.append(phone);
		sb.append("\n");
		sb.append("balance:");
		sb.append(balance);
		sb.append("\n");
		sb.append("avatar:");
		sb.append(avatar);
		sb.append("\n");
		sb.append("vip:");
		sb.append(vip);
		sb.append("\n");
		sb.append("email:");
		sb.append(email);
		sb.append("\n");
		sb.append("validPackage:");
		sb.append(validPackage);
		sb.append("\n");
		sb.append("sex:");
		sb.append(sex);
		sb.append("\n");
		sb.append("isMedia:");
		// Booleans print as true or false and longs as raw digits, so an untouched object shows
		// isMedia:false and birthdayUTC:0.
		sb.append(isMedia);
		sb.append("\n");
		sb.append("birthdayUTC:");
		sb.append(birthdayUTC);
		sb.append("\n");
		sb.append("signature:");
		sb.append(signature);
		sb.append("\n");
		sb.append("subscribeCount:");
		sb.append(subscribeCount);
		sb.append("\n");
		sb.append("isSubscribe:");
		sb.append(isSubscribe);
		sb.append("\n");
		sb.append("aboutMe:");
		sb.append(aboutMe);
		sb.append("\n");
		sb.append("openId:");
		sb.append(openId);
		sb.append("\n");
		sb.append("parentControlPin:");
		sb.append(parentControlPin);
		sb.append("\n");
		sb.append("parentControlUsed:");
		sb.append(parentControlUsed);
		sb.append("\n");
		sb.append("phoneAreaCode:");
		sb.append(phoneAreaCode);
		sb.append("\n");
		sb.append("phoneAreaName:");
		sb.append(phoneAreaName);
		sb.append("\n");
		// isSmsVerified is an int, so it prints as a number (0 by default), unlike the Y/N-style
		// string flags such as isTimeShift and isAd.
		sb.append("isSmsVerified:");
		sb.append(isSmsVerified);
		sb.append("\n");
		sb.append("indiHomeId:");
		sb.append(indiHomeId);
		sb.append("\n");
		sb.append("levelSign:");
		sb.append(levelSign);
		sb.append("\n");
		sb.append("registerType:");
		sb.append(registerType);
		sb.append("\n");
		sb.append("filterMenuIds:");
		sb.append(filterMenuIds);
		sb.append("\n");
		sb.append("payPlan:");
		sb.append(payPlan);
		sb.append("\n");
		sb.append("isTimeShift:");
		sb.append(isTimeShift);
		sb.append("\n");
		sb.append("isAd:");
		sb.append(isAd);
		sb.append("\n");
		sb.append("adDuration:");
		// adDuration, fansCount and praiseCount are ints and print as digits, so a new object
		// shows adDuration:5, fansCount:0 and praiseCount:0.
		sb.append(adDuration);
		sb.append("\n");
		sb.append("fansCount:");
		sb.append(fansCount);
		sb.append("\n");
		sb.append("praiseCount:");
		sb.append(praiseCount);
		sb.append("\n");

		// products starts as null, so the loop is guarded. A null or empty list adds nothing after
		// the praiseCount line.
		if (products != null) {
			for (ElementProductInfo product : products) {
				sb.append("product:");
				// Each product adds a product: label, that element's own toString and a newline,
				// so two products give two such blocks in list order.
				sb.append(product.toString());
				sb.append("\n");
			}
		}
		return sb.toString();
	}
}
