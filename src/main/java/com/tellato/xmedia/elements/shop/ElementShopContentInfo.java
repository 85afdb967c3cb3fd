/*
 * Describes one shop good: identifiers, price figures held as strings, integral as an int, the
 * repertory and restrict limits, start, over and create times in two forms, image arrays and a
 * quantity. toString emits "label:value" lines, then one line per thumbnail and detail image.
 * ElementShopOrderInfo and ReturnShopElement embed these objects and print them through this
 * method.
 */
package com.tellato.xmedia.elements.shop;

import java.io.Serializable;

public class ElementShopContentInfo implements Serializable{
	private static final long serialVersionUID = 3270493712149833554L;
	public String goodsId = "";
	public String goodsName = "";
	public String type = "";
	public String resAssetId = "";
	public String img = "";
	public int integral = 0;
	public String price = "";
	public String marketPrice = "";
	public String postage = "";
	/**
	 * repertory and restrict start at -1. Unlike the -1 pageCount in ReturnShopElement, they are
	 * printed even when unset, for example "repertory:-1".
	 */
	public int repertory = -1;
	public int restrict = -1;
	public String startTime = "";
	public String overTime = "";
	public String createTime = "";
	public String startTimeUTC = "";
	public String overTimeUTC = "";
	public String createTimeUTC = "";
	
	/**
	 * The image arrays stay null until assigned. toString skips a null array and prints a null
	 * element as "thumbnail:null".
	 */
	public String[] thumbnail = null;
	public String[] detailImages = null;
	
	/**
	 * This field starts as null, not empty like the other strings, so an unset description prints
	 * as "description:null".
	 */
	public String description=null;
	
	public int quantity = 0;
	
	
	
	/**
	 * The time lines come out in the order start, create, over, which differs from the declaration
	 * order. Keep this in mind when matching output lines to fields.
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer();
		
		buff.append("goodsId:");
		buff.append(goodsId);
		buff.append("\n");
		
		buff.append("goodsName:");
		buff.append(goodsName);
		buff.append("\n");
		
		buff.append("type:");
		buff.append(type);
		buff.append("\n");
		
		buff.append("resAssetId:");
		buff.append(resAssetId);
		buff.append("\n");
		
		buff.append("img:");
		buff.append(img);
		buff.append("\n");
		
		buff.append("integral:");
		buff.append(integral);
		buff.append("\n");
		
		buff.append("price:");
		buff.append(price);
		buff.append("\n");
		
		buff.append("marketPrice:");
		buff.append(marketPrice);
		buff.append("\n");
		
		buff.append("postage:");
		buff.append(postage);
		buff.append("\n");
		
		buff.append("repertory:");
		buff.append(repertory);
		buff.append("\n");
		
		buff.append("restrict:");
		buff.append(restrict);
		buff.append("\n");
		
		buff.append("startTime:");
		buff.append(startTime);
		buff.append("\n");
		
		buff.append("createTime:");
		buff.append(createTime);
		buff.append("\n");
		
		buff.append("overTime:");
		buff.append(overTime);
		buff.append("\n");
		
		buff.append("startTimeUTC:");
		buff.append(startTimeUTC);
		buff.append("\n");
		
		buff.append("createTimeUTC:");
		buff.append(createTimeUTC);
		buff.append("\n");
		
		buff.append("overTimeUTC:");
		buff.append(overTimeUTC);
		buff.append("\n");
		
		
		buff.append("description:");
		buff.append(description);
		buff.append("\n");
		
		buff.append("quantity:");
		buff.append(quantity);
		buff.append("\n");
		
		
		if(thumbnail != null) {
			for(int i =0; i< thumbnail.length; i++) {
				buff.append("thumbnail:");
				buff.append(thumbnail[i]);
				buff.append("\n");
			}
		}
		
		if(detailImages != null) {
			for(int i =0; i< detailImages.length; i++) {
				buff.append("detailImages:");
				buff.append(detailImages[i]);
				buff.append("\n");
			}	
		}
		
		return buff.toString();
	}
	
	/**
	 * A non-static inner class, so creating one needs an enclosing ElementShopContentInfo
	 * instance, for example info.new ShopContentParam().
	 */
	public class ShopContentParam{
		public String name = "";
		public String value = "";
	}
}
