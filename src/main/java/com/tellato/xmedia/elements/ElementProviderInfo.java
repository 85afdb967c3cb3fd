/*
 * Plain serializable holder for a content provider's name, code, logo and poster, all empty
 * strings until set; toString prints each field as a "name:value" line.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

public class ElementProviderInfo implements Serializable{

	private static final long serialVersionUID = 8274780407969572806L;
	
	public String providerName = "";
	
	public String providerCode = "";
	
	public String logo = "";
	
	public String poster = "";
	
	public String toString(){
		
		StringBuffer info = new StringBuffer();

		info.append("providerName:").append(providerName).append("\n");
		info.append("providerCode:").append(providerCode).append("\n");
		info.append("logo:").append(logo).append("\n");
		info.append("poster:").append(poster).append("\n");
		
		return info.toString();
	}

}
