/*
 * Models a purchasable product: identity, pricing, billing cycle, validity times and feature
 * flags, plus an optional parent product, the packages it contains and the payment gateways that
 * can sell it. Objects link into a tree through parent and packages, and the parent and both lists
 * start as null, so readers must null-check them. toString prints the scalar fields first, then
 * the parent in full, then each gateway, then each package, ending each nested block with an extra
 * newline.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class ElementProductInfo implements Serializable {

	private static final long serialVersionUID = 8274780407969572806L;

	/**
	 * Per-gateway price entry, so one product can carry a different price, currency and external
	 * code for each gateway. Being a static nested class, it needs no enclosing product instance
	 * and is serialized on its own.
	 */
	public static class PayGatewaysInfo implements Serializable{

		private static final long serialVersionUID = 8274780407969572806L;

		public String gatewayCode = "";

		public String icon = "";

		/**
		 * A double, so StringBuffer prints it in Java's double form: "price:0.0" by default, or
		 * "price:9.9" for 9.9.
		 */
		public double price = 0.0;

		public String currency = "";

		public String externalCode = "";

		public String toString(){

			StringBuffer info = new StringBuffer();

			info.append("gatewayCode:").append(gatewayCode).append("\n");
			info.append("icon:").append(icon).append("\n");
			info.append("price:").append(price).append("\n");
			info.append("currency:").append(currency).append("\n");
			info.append("externalCode:").append(externalCode).append("\n");

			return info.toString();
		}

	}

	public String productId = "";
	
	public String productName = "";

	public String productCode = ""; //后台ID 全局唯一标识

	public String productType = ""; //订单类型,1.PVOD; 2.SVOD; 3.直播-LiveTV，4.VIP

	/**
	 * Null for a top-level product. toString prints the parent by calling its toString, so a chain
	 * of parents prints nested, and the chain must end in null for toString to finish.
	 */
	public ElementProductInfo parent = null;

	public ArrayList<ElementPackageInfo> packages = null;//产品包

	public String currency = "";

	public String discountPrice = "";//折扣价格

	public double price = 0.0;

	public String cycle = "";//购买周期 天/周 （5D 5week)

	public String externalCode = "";//外部编码

	public String cycleUnit = "";//周期单位  包月1，包天(默认) 2 ，次 3

	public double fee = 0.0;

	public String icon = "";

	public String poster = "";

	public String vPoster = "";

	public String purchaseType = "";//计费类型 packageGroup 订购一次 package 面值

	public String effectiveTime = "";//有效期

	public String expiredTime = "";

	public String startTime = "";

	public String effectiveTimeUTC = "";//有效期

	public String expiredTimeUTC = "";

	public String startTimeUTC = "";

	public String description = "";

	public String payType = "";//若含包月，第一位为1，若含外链，第二位为1

	public String payplan = "";//产品计费方式

	/**
	 * -1 is the unset value, printed as "weight:-1".
	 */
	public int weight = -1;
	
	public String unit = "";

	public String watchCount = "";

	public String isMonthFee = "";//是否包月  (1 Y | 0 N )

	public String isHD  = ""; //是否高清产品包 1 是 0 否

	public String isWatchTV = ""; //是否观看电视

	public String isLiveTV = ""; //是否观看直播

	public String isSportChannel = ""; //是否体育频道  1 是 0 否

	public String isCatchUP = ""; //是否回看

	public String isBuy = "";//是否支持订购 0-不支持 1-支持

	public String tariff = ""; //资费类别

	/**
	 * Unlike the other flags, this one starts as "N" rather than empty, so a product left unfilled
	 * reads as not permanent.
	 */
	public String isPermanent = "N";//永久性，Y/N

	public ArrayList<PayGatewaysInfo> payGateways = null;
	
	public String toString(){
		
		StringBuffer info = new StringBuffer();
		
		info.append("productId:").append(productId).append("\n");
		info.append("productName:").append(productName).append("\n");
		
		info.append("startTime:").append(startTime).append("\n");
		info.append("expiredTime:").append(expiredTime).append("\n");
		info.append("startTimeUTC:").append(startTimeUTC).append("\n");
		info.append("expiredTimeUTC:").append(expiredTimeUTC).append("\n");

		info.append("currency:").append(currency).append("\n");
		info.append("discountPrice:").append(discountPrice).append("\n");
		info.append("price:").append(price).append("\n");
		info.append("cycle:").append(cycle).append("\n");
        info.append("externalCode:").append(externalCode).append("\n");
        info.append("cycleUnit:").append(cycleUnit).append("\n");
        info.append("fee:").append(fee).append("\n");
        
        info.append("icon:").append(icon).append("\n");

        info.append("poster:").append(poster).append("\n");

		info.append("purchaseType:").append(purchaseType).append("\n");

		info.append("description:").append(description).append("\n");
        
        info.append("payType:").append(payType).append("\n");
        
        info.append("weight:").append(weight).append("\n");
        
        info.append("unit:").append(unit).append("\n");

		info.append("productType:").append(productType).append("\n");

		info.append("effectiveTime:").append(effectiveTime).append("\n");

		info.append("isMonthFee:").append(isMonthFee).append("\n");

		info.append("isHD:").append(isHD).append("\n");

		info.append("watchCount:").append(watchCount).append("\n");
        
        info.append("isWatchTV:").append(isWatchTV).append("\n");
        info.append("isLiveTV:").append(isLiveTV).append("\n");
        info.append("isSportChannel:").append(isSportChannel).append("\n");

		info.append("isCatchUP:").append(isCatchUP).append("\n");

		info.append("isBuy:").append(isBuy).append("\n");

		info.append("tariff:").append(tariff).append("\n");

		info.append("isPermanent:").append(isPermanent).append("\n");

		// The parent's whole block is inserted right after "parent:", with no indentation, so its
		// lines run on directly from this product's lines.
		if(parent != null){
			
			info.append("parent:").append(parent.toString()).append("\n");
		}

		// A null list and an empty list both print nothing. Every entry must be non-null, because
		// its toString is called directly.
		if(payGateways != null){
			Iterator<PayGatewaysInfo> it = payGateways.iterator();

			while(it.hasNext()){

				PayGatewaysInfo payGatewaysInfo = it.next();
				info.append("PayGatewaysInfo:").append(payGatewaysInfo.toString()).append("\n");
			}

		}

		// Packages come last, each rendered by ElementPackageInfo's own toString after a
		// "package:" label.
		if(packages != null){
			
			Iterator<ElementPackageInfo> it = packages.iterator();

			while(it.hasNext()){

				ElementPackageInfo elementPackageInfo = it.next();
				info.append("package:").append(elementPackageInfo.toString()).append("\n");
			}
			
		}

		return info.toString();
	}

}
