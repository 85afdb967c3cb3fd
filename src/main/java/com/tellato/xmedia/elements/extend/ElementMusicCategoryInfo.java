/*
 * Serializable music category record with int categoryId, parentId and sort, and string name,
 * poster and icon. The ints default to 0 and the strings to "". toString writes one "name:value"
 * line per field in declaration order.
 */
package com.tellato.xmedia.elements.extend;

import java.io.Serializable;

/* 分类信息
 * 
 */
public class ElementMusicCategoryInfo implements Serializable
{
	private static final long serialVersionUID = 8252472948966226812L;
	public int categoryId;
	public String categoryName;
	public int parentId;
	public int sort;
	public String poster;
	public String icon;
	
	public ElementMusicCategoryInfo()
	{
		categoryId = 0;
		categoryName = "";
		// Defaults to 0 here, whereas the article and picture category classes start parentId and
		// sort at -1.
		parentId = 0;
		sort = 0;
		poster = "";
		icon = "";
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
		sb.append("sort:"); 
		sb.append(sort); 
		sb.append("\n");
		sb.append("poster:"); 
		sb.append(poster); 
		sb.append("\n");
		sb.append("icon:"); 
		sb.append(icon); 
		sb.append("\n");

		return sb.toString();
	}
	
}
