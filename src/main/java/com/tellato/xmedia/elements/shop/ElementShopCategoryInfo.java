/*
 * One shop category, with id, name, icon and sort value kept as strings that start empty. toString
 * renders them as four "label:value" lines in declaration order, and ReturnShopElement prints its
 * categorys list through that method.
 */
package com.tellato.xmedia.elements.shop;

import java.io.Serializable;

public class ElementShopCategoryInfo implements Serializable{

	private static final long serialVersionUID = 3270493712149833554L;
	public String categoryId = "";
	public String categoryName = "";
	public String icon = "";
	public String sort = "";
	
	
	
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("categoryId:");
		buff.append(categoryId);
		buff.append("\n");
		
		buff.append("categoryName:");
		buff.append(categoryName);
		buff.append("\n");
		
		buff.append("icon:");
		buff.append(icon);
		buff.append("\n");
		
		buff.append("sort:");
		buff.append(sort);
		buff.append("\n");
		
		return buff.toString();
	}
}
