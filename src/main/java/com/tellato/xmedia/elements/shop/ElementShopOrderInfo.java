/*
 * One shop order. It holds an id, goods name, integral, price, express number and name, two
 * integer status codes, the creation time in two forms, and its goods as ElementShopContentInfo
 * items. toString prints the scalar fields as "label:value" lines, then each good's full block, so
 * one order's text includes every line of its goods.
 */
package com.tellato.xmedia.elements.shop;

import java.io.Serializable;
import java.util.ArrayList;

public class ElementShopOrderInfo implements Serializable{

	private static final long serialVersionUID = -4921193059681937524L;
	public String orderId = "";
	public String goodsName = "";
	public int integral = 0;
	public String price = "";
	public String expressNo = "";
	public String expressName = "";
	/**
	 * Both status fields default to 0 and are printed as raw numbers.
	 */
	public int status = 0;
	public int serviceStatus = 0;
	public String createTime = "";
	public String createTimeUTC = "";
	public ArrayList<ElementShopContentInfo> goodsList = null;
	
	
	
	public String toString() {
		StringBuffer buff = new StringBuffer();
		
		buff.append("orderId:");
		buff.append(orderId);
		buff.append("\n");
		
		buff.append("goodsName:");
		buff.append(goodsName);
		buff.append("\n");
		
		buff.append("integral:");
		buff.append(integral);
		buff.append("\n");
		
		buff.append("price:");
		buff.append(price);
		buff.append("\n");
		
		buff.append("expressNo:");
		buff.append(expressNo);
		buff.append("\n");
		
		buff.append("expressName:");
		buff.append(expressName);
		buff.append("\n");
		
		buff.append("status:");
		buff.append(status);
		buff.append("\n");
		
		buff.append("serviceStatus:");
		buff.append(serviceStatus);
		buff.append("\n");
		
		buff.append("createTime:");
		buff.append(createTime);
		buff.append("\n");
		
		buff.append("createTimeUTC:");
		buff.append(createTimeUTC);
		buff.append("\n");

		// Each good's block ends with a newline and gets one more, leaving a blank line between
		// goods. A null list adds nothing.
		if(goodsList != null) {
			for(ElementShopContentInfo order: goodsList) {
				buff.append(order.toString());
				buff.append("\n");
			}	
		}
		
		return buff.toString();
	}
}
