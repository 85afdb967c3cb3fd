/*
 * Serializable result holder with a resultCode, a description and two optional lists, channels and
 * contents. toString prints the code and description first. It then prints each channel under a
 * "channel:" prefix and each content item under "content:", and skips any list still null.
 */
package com.tellato.xmedia.elements.atv;

import java.io.Serializable;
import java.util.ArrayList;

public class ReturnATVElement implements Serializable {

	private static final long serialVersionUID = 4019659201954186830L;
	public int resultCode;
	public String description;
	public ArrayList<ElementATVChannel> channels;
	public ArrayList<ElementATVContent> contents;
	
	public ReturnATVElement(){
		// Starts at -1 rather than 0, so an instance whose code was never assigned reads -1.
		resultCode = -1;
		description = "";
		channels = null;
		contents = null;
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
		if (channels != null){
			for (ElementATVChannel channel : channels){
				sb.append("channel:"); 
				sb.append(channel.toString()); 
				sb.append("\n");
			}
		}
		if (contents != null){
			for (ElementATVContent content : contents){
				sb.append("content:"); 
				sb.append(content.toString()); 
				sb.append("\n");
			}
		}

		return sb.toString();
	}
}
