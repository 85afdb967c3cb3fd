/*
 * Holds a related short video's id, type, two poster values and name as a serializable value
 * object. Every field starts as an empty string, so toString prints blank values, not null, until
 * a caller assigns them.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

public class ElementShortVideoRelatedInfo implements Serializable {

	private static final long serialVersionUID = -4657218841865465700L;
	/**
	 * 关联视频id
	 */
	public String contentId = "";
	/**
	 * 关联视频类型
	 */
	public String type = "";
	/**
	 * 海报
	 */
	public String poster = "";
	/**
	 * v海报
	 */
	public String vposter = "";
	/**
	 * 关联视频名称
	 */
	public String relateName = "";

	@Override
	public String toString() {
		// Emits one name:value line per field in declaration order, and each line ends with a
		// newline.
		StringBuffer sb = new StringBuffer();
		sb.append("contentId:");
		sb.append(contentId);
		sb.append("\n");

		sb.append("type:");
		sb.append(type);
		sb.append("\n");

		sb.append("poster:");
		sb.append(poster);
		sb.append("\n");

		sb.append("vposter:");
		sb.append(vposter);
		sb.append("\n");

		sb.append("relateName:");
		sb.append(relateName);
		sb.append("\n");

		return sb.toString();
	}
}
