/*
 * The top-level result of a shop call. It holds a result code and description, a page count,
 * price, orderId and payUrl strings, a single goodsDetail, and optional lists of categories,
 * goods, orders and receiver entries. toString prints the result code and description, then the
 * page count when it is set. It then prints every element of each non-null list through that
 * element's own toString.
 */
package com.tellato.xmedia.elements.shop;

import java.io.Serializable;
import java.util.ArrayList;

public class ReturnShopElement implements Serializable {

	private static final long serialVersionUID = -5693087283054551661L;
	public int resultCode = -1;
	public String description = "";
	/**
	 * -1 marks pageCount as unset, and toString then leaves its line out.
	 */
	public int pageCount = -1;
	public String price = "";
	public String orderId = "";
	public String payUrl = "";
	public ArrayList<ElementShopCategoryInfo> categorys = null;
	public ArrayList<ElementShopContentInfo> goodsList = null;
	public ElementShopContentInfo goodsDetail = null;
	public ArrayList<ElementShopOrderInfo> orders = null;
	public ArrayList<ElementShopReceiverInfo> addressList = null;
	
	
	
	public String toString(){
		StringBuffer buff = new StringBuffer();
		
		buff.append("resultCode:");
		buff.append(resultCode);
		buff.append("\n");
		
		buff.append("description:");
		buff.append(description);
		buff.append("\n");
		
		if(pageCount != -1) {
			buff.append("pageCount:");
			buff.append(pageCount);
			buff.append("\n");
		}
		
		// The lists print in the order categorys, orders, goodsList, addressList, with each
		// element followed by a newline. A null list is skipped, and an empty one adds nothing.
		if(categorys != null) {
			for(ElementShopCategoryInfo cont: categorys) {
				buff.append(cont.toString());
				buff.append("\n");
			}
		}
		
		if(orders != null) {
			for(ElementShopOrderInfo order: orders) {
				buff.append(order.toString());
				buff.append("\n");
			}	
		}
		
		if(goodsList != null) {
			for(ElementShopContentInfo order: goodsList) {
				buff.append(order.toString());
				buff.append("\n");
			}	
		}
		
		if(addressList != null) {
			for(ElementShopReceiverInfo addr: addressList) {
				buff.append(addr.toString());
				buff.append("\n");
			}	
		}
		
		return buff.toString();
	}
}
