/*
 * Carries one special-topic recommendation as a serializable set of public fields, and renders
 * each field as a name:value line. Text fields start empty, sort starts at -1 and createTime
 * starts at 0, so an unfilled object still prints a full set of lines without nulls.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * 专题推荐内容元素
 */
public class ElementSpecialInfo implements Serializable {
	private static final long serialVersionUID = 4886553091091732229L;
	/** 专题Id */
	public String specialId = "";
	/** 专题名称 */
	public String specialName = "";
	/** 专题subTitle */
	public String subTitle = "";
	/** 排序 */
	public int sort = -1;
	/** 专题海报地址 */
	public String poster = "";
	/** 专题v海报地址 */
	public String vPoster = "";
	/** 专题mark地址 */
	public String markUrl = "";
	/** 专题mark位置 */
	public String markPosition = "";
	/** 专题点击量 */
	public String hitCount = "";
	/** 专题背景 */
	public String background = "";
	/** 专题描述 */
	public String description = "";
	/** 专题评论数量 */
	public String commentCount = "";
	/** 专题创建时间 */
	public long createTime = 0;
	/** 专题创建用户id */
	public String memberId = "";
	/** 专题创建用户nickName */
	public String nickName = "";
	/** 专题创建用户头像 */
	public String avatar = "";

	@Override
	public String toString() {
		// Builds the text in field-declaration order, one pair per line. The int and long fields
		// are appended as decimal digits, so an untouched object prints sort:-1 and createTime:0.
		StringBuffer sb = new StringBuffer();
		sb.append("specialId:");
		sb.append(specialId);
		sb.append("\n");

		sb.append("specialName:");
		sb.append(specialName);
		sb.append("\n");

		sb.append("subTitle:");
		sb.append(subTitle);
		sb.append("\n");

		sb.append("sort:");
		sb.append(sort);
		sb.append("\n");

		sb.append("poster:");
		sb.append(poster);
		sb.append("\n");

		sb.append("vPoster:");
		sb.append(vPoster);
		sb.append("\n");

		sb.append("markUrl:");
		sb.append(markUrl);
		sb.append("\n");

		sb.append("markPosition:");
		sb.append(markPosition);
		sb.append("\n");

		sb.append("hitCount:");
		sb.append(hitCount);
		sb.append("\n");

		sb.append("background:");
		sb.append(background);
		sb.append("\n");

		sb.append("description:");
		sb.append(description);
		sb.append("\n");

		sb.append("commentCount:");
		sb.append(commentCount);
		sb.append("\n");

		// createTime is printed as the raw long value, not as a formatted date.
		sb.append("createTime:");
		sb.append(createTime);
		sb.append("\n");

		sb.append("memberId:");
		sb.append(memberId);
		sb.append("\n");

		sb.append("nickName:");
		sb.append(nickName);
		sb.append("\n");

		sb.append("avatar:");
		sb.append(avatar);
		sb.append("\n");
		// The result always ends with the newline after the avatar line.
		return sb.toString();
	}
}
