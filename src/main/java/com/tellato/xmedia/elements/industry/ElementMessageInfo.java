/*
 * Holds one notice to display, with its text, validity times in local and UTC form, and display
 * settings, as public mutable fields with non-null defaults so a caller can fill in only what it
 * has.
 */
package com.tellato.xmedia.elements.industry;

import java.io.Serializable;

/**
 * 用于描述消息的详情信息
 */
public class ElementMessageInfo implements Serializable {
	/**
	 * Fixed serialization id; changing it stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -4998750144564699394L;

	public int id = 0;// 消息编号
	public String title = "";// 消息标题
	public String content = "";// 消息内容
	public String starttime = ""; // 生效时间
	public String expiretime = "";// 失效时间
	public String starttimeUTC = "";// 生效时间（UTC)
	public String expiretimeUTC = "";// 失效时间(UTC)
	public int showtype = 0;// 显示方式：1滚动显示，2插播显示
	public int duration = 0;// 显示时长，滚动显示时提示时长
	public String position = "bottom";// 显示位置,可选值：bottom或null，默认bottom
	public int textsize = 30;// 字体大小
	public String textcolor = "WHITE";// 字体颜色，可选值：WHITE,BLACK,PINK,BLUE
	public int bgalpha = 0;// 背景透明度，0 透明背景, 1 色彩背景
	/**
	 * Since a lower value scrolls faster, 1 is the fastest and 20 the slowest, and the default of
	 * 3 is near the fast end.
	 */
	public int scrollspeed = 3;// 滚动速度，1-20，数值越小滚动越快

	@Override
	public String toString() {
		// Prints each value as a name:value line in a fixed order; with the defaults, position
		// shows bottom, textcolor WHITE and scrollspeed 3.
		return new StringBuffer().append("id:").append(id).append("\n")
				.append("title:").append(title).append("\n").append("content:")
				.append(content).append("\n").append("starttime:")
				.append(starttime).append("\n").append("expiretime:")
				.append(expiretime).append("\n").append("starttimeUTC:")
				.append(starttimeUTC).append("\n").append("expiretimeUTC:")
				.append(expiretimeUTC).append("\n").append("showtype:")
				.append(showtype).append("\n").append("duration:")
				.append(duration).append("\n").append("position:")
				.append(position).append("\n").append("textcolor:")
				.append(textcolor).append("\n").append("bgalpha:").append(bgalpha)
				.append("\n").append("scrollspeed:").append(scrollspeed).append("\n")
				.toString();
	}
}
