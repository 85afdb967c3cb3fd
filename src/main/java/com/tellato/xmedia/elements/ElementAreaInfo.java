/*
 * Holds one area record as a serializable value object and prints every field, one per line, even
 * when empty.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * 区域模块
 * 
 */
public class ElementAreaInfo implements Serializable {
	
	private static final long serialVersionUID = -2365286278833683686L;
	public String id = "";			// 区域id
	public String name = "";		// 区域名称
	public String phoneAreaCode = "";//phoneAreaCode
	public String parentId = "";
	public String areaCode = "";
	public String areaName = "";
	
	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		sb.append("id:").append(id).append("\n");
		sb.append("name:").append(name).append("\n");
		// phoneAreaCode is printed under the label areaCode, and the areaCode field follows two
		// lines later under that same label.
		sb.append("areaCode:").append(phoneAreaCode).append("\n");
		sb.append("parentId:").append(parentId).append("\n");
		sb.append("areaCode:").append(areaCode).append("\n");
		sb.append("areaName:").append(areaName).append("\n");
		return sb.toString();
	}
}
