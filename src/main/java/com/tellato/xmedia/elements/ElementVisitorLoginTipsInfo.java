/*
 * Holds a tip's title, content text and two duration values, and prints all four as name:value
 * lines.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

public class ElementVisitorLoginTipsInfo implements Serializable {
	private static final long serialVersionUID = 5476412728947266994L;

	/** 说明文字 */
	public String content = "";
	/** 提示标题 */
	public String title = "";
	/** 自动消失间隔 */
	public String intervalDuration = "";
	/** 显示时长 */
	private int displayDuration = 0;


	@Override
	public String toString() {
		// intervalDuration is text and displayDuration is an int, so an untouched object prints an
		// empty intervalDuration and displayDuration:0.
		StringBuffer sb = new StringBuffer();
		sb.append("content:");
		sb.append(content);
		sb.append("\n");

		sb.append("title:");
		sb.append(title);
		sb.append("\n");

		sb.append("intervalDuration:");
		sb.append(intervalDuration);
		sb.append("\n");

		sb.append("displayDuration:");
		sb.append(displayDuration);
		sb.append("\n");

		return sb.toString();
	}

}
