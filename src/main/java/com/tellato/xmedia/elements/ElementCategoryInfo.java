/*
 * Holds one category as a serializable value object, optionally with its live channel list, and
 * prints every scalar field one per line before appending each channel's own text.
 */
package com.tellato.xmedia.elements;

import com.tellato.xmedia.elements.live.ElementChannelInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 栏目信息
 * 
 */
public class ElementCategoryInfo implements Serializable {
	private static final long serialVersionUID = 7265010975180310932L;
	public String categoryId = "";			// 栏目id
	public String categoryName = "";		// 栏目名称
	public String mediaType = "";			// 栏目类型
	public String parentId = "";			// 父栏目
	public String categoryIcon = "";		// 栏目icon
	public String icon = "";				// icon
	public String sort = "";				// 排序
	/**
	 * Only field with a non-empty default, so a category whose style is never assigned prints and
	 * reads as vertical.
	 */
	public String style = "vertical";			// 展示样式 horizontal--横向 vertical--竖向
	public String relationPackage = "";	// 应用包名
	public String relationContent = "";	// 内容id
	public String poster = "";					// 背景
	public String contentCount = "";		// 内容数量
	/**
	 * Stays null until assigned, which toString checks before iterating.
	 */
	public ArrayList<ElementChannelInfo> contents = null;	// 直播频道列表
	
	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		sb.append("categoryId:").append(categoryId).append("\n");
		sb.append("categoryName:").append(categoryName).append("\n");
		sb.append("mediaType:").append(mediaType).append("\n");
		sb.append("parentId:").append(parentId).append("\n");
		sb.append("categoryIcon:").append(categoryIcon).append("\n");
		sb.append("icon:").append(icon).append("\n");
		sb.append("sort:").append(sort).append("\n");
		sb.append("style:").append(style).append("\n");
		sb.append("relationPackage:").append(relationPackage).append("\n");
		sb.append("relationContent:").append(relationContent).append("\n");
		sb.append("poster:").append(poster).append("\n");
		sb.append("contentCount:").append(contentCount).append("\n");
		// A null or empty list adds nothing after the contentCount line; otherwise each channel's
		// toString is appended in list order, followed by a newline.
		if(contents != null) {
			for(ElementChannelInfo channelInfo : contents) {
				sb.append(channelInfo.toString()).append("\n");
			}
		}
		
		return sb.toString();
	}
}
