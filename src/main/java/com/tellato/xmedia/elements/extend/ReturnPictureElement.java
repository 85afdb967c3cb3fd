/*
 * Serializable response holder with a resultCode, a description and optional lists of picture
 * categories and pictures. The constructor sets the code to -1, the description to "" and both
 * lists to null. toString prints the code and description, then each category's and each picture's
 * own text, each followed by an extra newline.
 */
package com.tellato.xmedia.elements.extend;

import java.io.Serializable;
import java.util.ArrayList;

/* 图片组返回信息
 * 
 */
public class ReturnPictureElement implements Serializable 
{
	private static final long serialVersionUID = -5396874701194318936L;
	public int resultCode;
	public String description;
	public ArrayList<ElementPictureCategoryInfo> categorys;
	public ArrayList<ElementPictureInfo> pictures;
	
	public ReturnPictureElement()
	{
		resultCode = -1;
		description = "";
		
		categorys = null;
		pictures = null;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();		
		sb.append("resultCode:"); 
		sb.append(resultCode); 
		sb.append("\n");
		sb.append("description:"); 
		sb.append(description); 
		sb.append("\n");
		
		// Categories always come before pictures, and neither carries a label, so a null or empty
		// list simply contributes no lines.
		if (categorys != null)
		{
			for (ElementPictureCategoryInfo category : categorys)
			{
				sb.append(category.toString()); 
				sb.append("\n");
			}			
		}
		if (pictures != null)
		{
			for (ElementPictureInfo picture : pictures)
			{
				sb.append(picture.toString()); 
				sb.append("\n");
			}
		}

		return sb.toString();
	}
	
	
}
