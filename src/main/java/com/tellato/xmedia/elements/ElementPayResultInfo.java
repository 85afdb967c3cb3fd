/*
 * Holds the outcome of a purchase as plain string fields, each starting empty rather than null,
 * and is Serializable so it can be passed between components; toString lists every field as
 * "name:value" lines.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

public class ElementPayResultInfo implements Serializable {

	private static final long serialVersionUID = -6753287180558693267L;

	public String expiredTime = "";//有效期  I.点播/直播/回看:生效时间 到 失效时间 II.包月时间
	
    //YYYYMMDDHHMMSS
    public String expiredTimeUTC = "";

    public String fee = "";

    public String purchaseType = ""; //点播-VOD，时移回看-TimeShift，直播-LiveTV

    public String result = ""; //支付是否成功
    
    public String description = "";

	
	public String toString(){

		// Fields are written one per line in declaration order, so a field left unset shows as,
		// for example, "fee:" with nothing after the colon.
		StringBuffer info = new StringBuffer();

		info.append("expiredTime:").append(expiredTime).append("\n");
		info.append("expiredTimeUTC:").append(expiredTimeUTC).append("\n");
		info.append("fee:").append(fee).append("\n");
		info.append("purchaseType:").append(purchaseType).append("\n");
		info.append("result:").append(result).append("\n");
		info.append("description:").append(description).append("\n");

		return info.toString();
	}

}
