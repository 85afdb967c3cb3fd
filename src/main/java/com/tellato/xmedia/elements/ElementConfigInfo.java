/*
 * Carries configuration values as public fields that start as empty strings, or 0 for the two int
 * durations. toString prints them as "label:value" lines in a fixed order. Nothing here parses or
 * validates the values, so whatever the caller stores is exactly what toString reports.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * config
 *
 */
public class ElementConfigInfo implements Serializable {

	private static final long serialVersionUID = -3278475532391171122L;
	
	public String en_logo = "";	
	public String zh_logo = "";	
	public String logo = "";
	public String phoneNo = "";
	public String email = "";
	public String address = "";
	public String description = "";
	public String loginDescription = "";
	public String userProtocol = "";
	public String serviceProtocol = "";
	public String copyright = "";
	/**
	 * Only pLiveDuration and pVodDuration are ints; the other duration and time values are
	 * strings, so they are printed verbatim and never converted here.
	 */
	public int pLiveDuration = 0;
	public int pVodDuration = 0;	
	public String LPStartTime = "";
	public String LPEndTime = "";
	public String DPDuration = "";
	public String StandbyDuration = "";
	public String personalCenterImage = "";
	public String icon = "";
	
	public String toString()
	{
		StringBuffer result = new StringBuffer();
		
		result.append("en_logo:").append(en_logo).append("\n");
		result.append("zh_logo:").append(zh_logo).append("\n");
		result.append("logo:").append(logo).append("\n");
		result.append("icon:").append(icon).append("\n");
		result.append("phoneNo:").append(phoneNo).append("\n");
		result.append("address:").append(address).append("\n");
		result.append("email:").append(email).append("\n");
		result.append("loginDescription:").append(loginDescription).append("\n");
		result.append("userProtocol:").append(userProtocol).append("\n");
		result.append("serviceProtocol:").append(serviceProtocol).append("\n");
		result.append("copyright:").append(copyright).append("\n");
		result.append("description:").append(description).append("\n");
		result.append("pLiveDuration:").append(pLiveDuration).append("\n");
		result.append("pVodVDuration:").append(pVodDuration).append("\n");
		// LPEndTime is printed before LPStartTime, the reverse of their declaration order.
		result.append("LPEndTime:").append(LPEndTime).append("\n");
		result.append("LPStartTime:").append(LPStartTime).append("\n");
		result.append("DPDuration:").append(DPDuration).append("\n");
		// personalCenterImage is never appended, so a value stored there does not appear in this
		// output.
		result.append("StandbyDuration:").append(StandbyDuration).append("\n");
		
		return result.toString();
	}
}
