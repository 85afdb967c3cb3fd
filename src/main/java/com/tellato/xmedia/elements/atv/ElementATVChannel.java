/*
 * Serializable holder for one channel record: string descriptors, a numeric tvChannelId and an
 * optional list of ElementATVContent items. The constructor makes every string "" and tvChannelId
 * 0, and leaves contents null. toString writes each field as a "name:value" line, then appends
 * each content item's own text.
 */
package com.tellato.xmedia.elements.atv;

import java.io.Serializable;
import java.util.ArrayList;

public class ElementATVChannel implements Serializable{
	/**
	 * Changing this value makes channel objects serialized under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = -6478142739830512594L;
	public String channelId;
	public String channelName;
	public String icon;
	public String type;
	public String style;
	public String description;
	public String intentHost;
	public String providerId;
	public long tvChannelId;
	public ArrayList<ElementATVContent> contents;
	
	public ElementATVChannel(){
		channelId = "";
		channelName = "";
		icon = "";
		type = "";
		style = "";
		description = "";
		intentHost = "";
		providerId = "";
		tvChannelId = 0;
		contents = null;
	}
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("channelId:"); 
		sb.append(channelId); 
		sb.append("\n");
		sb.append("channelName:"); 
		sb.append(channelName); 
		sb.append("\n");
		sb.append("icon:"); 
		sb.append(icon); 
		sb.append("\n");
		sb.append("type:"); 
		sb.append(type); 
		sb.append("\n");
		sb.append("style:"); 
		sb.append(style); 
		sb.append("\n");
		sb.append("description:"); 
		sb.append(description); 
		sb.append("\n");
		sb.append("intentHost:"); 
		sb.append(intentHost); 
		sb.append("\n");
		sb.append("providerId:"); 
		sb.append(providerId); 
		sb.append("\n");
		sb.append("tvChannelId:"); 
		sb.append(tvChannelId); 
		sb.append("\n");
		if (contents != null){
			// A null list prints nothing and neither does an empty one. Each item's text follows
			// the "content:" prefix on the same line and already ends in a newline, so "content:"
			// + "title:x\n...tvProgramId:0\n" + "\n" leaves a blank line after every item.
			for (ElementATVContent content : contents){
				sb.append("content:"); 
				sb.append(content.toString()); 
				sb.append("\n");
			}
		}

		return sb.toString();
	}
}
