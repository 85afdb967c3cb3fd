/*
 * Serializable picture category record with a string categoryId, int parentId and sort, and string
 * name, icon and poster. The strings start empty and both ints start at -1. toString prints one
 * "name:value" line per field, writing sort before poster even though poster is declared first.
 */
package com.tellato.xmedia.elements.extend;

import java.io.Serializable;

/* 图片分类信息
 * 
 */
public class ElementPictureCategoryInfo implements Serializable 
{
	private static final long serialVersionUID = 2965386238990728234L;
	public String categoryId;
	public String categoryName;
	public int parentId;
	public String icon;
	public String poster;
	public int sort;

	public ElementPictureCategoryInfo()
	{
		categoryId = "";
		categoryName = "";
		parentId = -1;
		icon = "";
		poster = "";
		sort = -1;
	}
	
	@Override
	public String toString() {
		// Produces the same labels in the same order as ElementArticleCategoryInfo.toString.
		StringBuffer sb = new StringBuffer();			
		
		sb.append("categoryId:"); 
		sb.append(categoryId); 
		sb.append("\n");
		sb.append("categoryName:"); 
		sb.append(categoryName); 
		sb.append("\n");
		sb.append("parentId:"); 
		sb.append(parentId); 
		sb.append("\n");
		sb.append("icon:"); 
		sb.append(icon); 
		sb.append("\n");
		sb.append("sort:"); 
		sb.append(sort); 
		sb.append("\n");
		sb.append("poster:"); 
		sb.append(poster); 
		sb.append("\n");
		

		return sb.toString();
	}
}
