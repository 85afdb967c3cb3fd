/*
 * Holds one search result item as public, mutable fields. Its strings start as empty rather than
 * null, while images starts as null. toString turns the item into a block of "label:value" lines.
 * ElementSearchContents and ReturnSearchElement keep lists of these items and append each one's
 * text into their own output.
 */
package com.tellato.xmedia.elements.search;

import java.io.Serializable;
import java.util.ArrayList;

public class ElementSearchContent implements Serializable{

	/**
	 * Fixed serialization id. If it is changed, instances serialized earlier fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 4650559299588916598L;
	public String id = "";
	public String assetId = "";
	public String type = "";
	public String poster = "";
	public String title = "";
	public String subTitle = "";
	public String name = "";
	public String labelName = "";
	public String packageName = "";
	public String createTime = "";
	public String createTimeUTC = "";
	public String memberId = "";
	public String username = "";
	public String nickName = "";
	public String avatar = "";
	public String signature = "";
	public String vPosterTV = "";
	public String hPosterTV = "";
	public String vPosterPhone = "";
	public String hPosterPhone = "";
	public String vPosterPad = "";
	public String hPosterPad = "";
	public String vPoster = "";
	/**
	 * A primitive boolean, so toString prints it as "isLock:true" or "isLock:false".
	 */
	public boolean isLock = false;
	public String wemediaId = "";
	public String isSubscribe = "";
	public String duration = "";
	/**
	 * These counters are long here, while ElementSearchContents holds its commentCount as an int.
	 */
	public long praiseCount = 0;
	public long commentCount = 0;
	public String articleId = "";
	public String icon = "";
	/**
	 * Null until assigned, and toString skips it while it is null.
	 */
	public ArrayList<String> images = null;
	public String logo = "";
	public String appPackage = "";
	public String appClass = "";
	public String description = "";
	public String channelId = "";
	
	
	
	/**
	 * Builds the text one field at a time in a fixed order that differs from the declaration
	 * order, writing each as "label:value" plus a newline. A String field set to null prints as
	 * "null" because StringBuffer appends that literal.
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("id:");
		buff.append(id);
		buff.append("\n");
		
		buff.append("type:");
		buff.append(type);
		buff.append("\n");
		
		buff.append("poster:");
		buff.append(poster);
		buff.append("\n");
		
		buff.append("vPoster:");
		buff.append(vPoster);
		buff.append("\n");
		
		buff.append("vPosterTV:");
		buff.append(vPosterTV);
		buff.append("\n");
		
		buff.append("hPosterTV:");
		buff.append(hPosterTV);
		buff.append("\n");
		
		buff.append("vPosterPhone:");
		buff.append(vPosterPhone);
		buff.append("\n");
		
		buff.append("hPosterPhone:");
		buff.append(hPosterPhone);
		buff.append("\n");
		
		buff.append("vPosterPad:");
		buff.append(vPosterPad);
		buff.append("\n");
		
		buff.append("hPosterPad:");
		buff.append(hPosterPad);
		buff.append("\n");
		
		buff.append("name:");
		buff.append(name);
		buff.append("\n");
		
		buff.append("labelName:");
		buff.append(labelName);
		buff.append("\n");
		
		buff.append("packageName:");
		buff.append(packageName);
		buff.append("\n");
		
		buff.append("assetId:");
		buff.append(assetId);
		buff.append("\n");
		
		buff.append("title:");
		buff.append(title);
		buff.append("\n");
		
		buff.append("subTitle:");
		buff.append(subTitle);
		buff.append("\n");
		
		buff.append("createTime:");
		buff.append(createTime);
		buff.append("\n");
		
		buff.append("memberId:");
		buff.append(memberId);
		buff.append("\n");
		
		buff.append("username:");
		buff.append(username);
		buff.append("\n");
		
		buff.append("nickName:");
		buff.append(nickName);
		buff.append("\n");
		
		buff.append("avatar:");
		buff.append(avatar);
		buff.append("\n");
		
		buff.append("signature:");
		buff.append(signature);
		buff.append("\n");
		
		buff.append("isLock:");
		buff.append(isLock);
		buff.append("\n");
		
		buff.append("wemediaId:");
		buff.append(wemediaId);
		buff.append("\n");
		
		buff.append("isSubscribe:");
		buff.append(isSubscribe);
		buff.append("\n");
		
		buff.append("duration:");
		buff.append(duration);
		buff.append("\n");
		
		buff.append("praiseCount:");
		buff.append(praiseCount);
		buff.append("\n");
		
		buff.append("commentCount:");
		buff.append(commentCount);
		buff.append("\n");
		
		buff.append("articleId:");
		buff.append(articleId);
		buff.append("\n");
		
		buff.append("icon:");
		buff.append(icon);
		buff.append("\n");
		
		buff.append("logo:");
		buff.append(logo);
		buff.append("\n");
		
		buff.append("appPackage:");
		buff.append(appPackage);
		buff.append("\n");
		
		buff.append("appClass:");
		buff.append(appClass);
		buff.append("\n");
		
		buff.append("description:");
		buff.append(description);
		buff.append("\n");
		
		buff.append("channelId:");
		buff.append(channelId);
		buff.append("\n");
		
		// Each image gets its own "images:" prefix, so a list of a and b yields the lines
		// "images:a" and "images:b". A null or empty list adds nothing.
		if(images != null) {
			for(String cont: images) {
				buff.append("images:");
				buff.append(cont);
				buff.append("\n");
			}
		}
		
		return buff.toString();
	}
}
