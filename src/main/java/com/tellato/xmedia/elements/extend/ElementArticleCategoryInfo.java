/*
 * Serializable category record with a string categoryId but int parentId and sort. The constructor
 * sets the strings to "" and both ints to -1. toString prints one "name:value" line per field,
 * with sort written before poster.
 */
package com.tellato.xmedia.elements.extend;

import java.io.Serializable;

public class ElementArticleCategoryInfo implements Serializable
{
	private static final long serialVersionUID = -7289523056058934495L;
	public String categoryId;
	public String categoryName;
	public int parentId;
	public String icon;
	public int sort;
	public String poster;
	
	public ElementArticleCategoryInfo()
	{
		categoryId = "";
		categoryName = "";
		// parentId and sort keep -1 until assigned, whereas ElementMusicCategoryInfo starts the
		// same fields at 0.
		parentId = -1;
		icon = "";
		sort = -1;
		poster = "";
	}
	@Override
	public String toString() {
		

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
