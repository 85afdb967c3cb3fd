/*
 * Holds one graphic news item as serializable public fields, where strings default to empty and
 * the image list to null. Its toString prints every scalar as a newline-terminated key:value line
 * in declaration order, then each image on its own img: line.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图文资讯Element
 * 
 */
public class ElementGraphicInfo implements Serializable {

	private static final long serialVersionUID = 6006101395068702203L;
	public String graphicId = "";// 图文资讯ID
	public String title = "";// 资讯标题
	public ArrayList<String> images = null;// 图片集合
	/**
	 * A String here, while ElementContentInfo.commentCount is an int defaulting to 0.
	 */
	public String commentCount = "";// 评论总数
	public String praiseCount = "";// 点赞总数
	public boolean isWeb = false;// 是否跳URL
	public String style = "";// 样式（1：3张图；2：多张图）
	public String createTime = "";// 创建时间
	public String createTimeUTC = "";// 创建UTC时间

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("graphicId:");
		buffer.append(graphicId);
		buffer.append("\n");
		buffer.append("title:");
		buffer.append(title);
		buffer.append("\n");
		buffer.append("commentCount:");
		buffer.append(commentCount);
		buffer.append("\n");
		buffer.append("praiseCount:");
		buffer.append(praiseCount);
		buffer.append("\n");
		buffer.append("isWeb:");
		buffer.append(isWeb);
		buffer.append("\n");
		buffer.append("style:");
		buffer.append(style);
		buffer.append("\n");
		buffer.append("createTime:");
		buffer.append(createTime);
		buffer.append("\n");
		buffer.append("createTimeUTC:");
		buffer.append(createTimeUTC);
		buffer.append("\n");

		// Unlike the images block in ElementContentInfo, each URL gets its own img: line, so
		// "a.jpg" and "b.jpg" print as "img:a.jpg\nimg:b.jpg\n"; a null list prints nothing.
		if (null != images) {
			for (String image : images) {
				buffer.append("img:");
				buffer.append(image);
				buffer.append("\n");
			}
		}

		return buffer.toString();
	}

}
