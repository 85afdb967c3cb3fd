/*
 * Serializable record for one article: text and author fields, two counts, flags held as strings
 * and an optional list of image strings. The constructor leaves the strings empty, the counts at 0
 * and images null. toString prints each scalar as a "name:value" line, then one "images:" line per
 * image. ReturnArticleElement embeds this text for its single article and for its list.
 */
package com.tellato.xmedia.elements.extend;

import java.io.Serializable;
import java.util.List;

public class ElementArticleInfo implements Serializable
{
	/**
	 * Must stay fixed for serialized articles to be read back; a different value makes older
	 * streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -4392587679090803539L;
	public String assetId;
	public String title;
	public String subTitle;
	public String icon;
	public String resource;
	public String summary;
	public String content;
	public String createTime;
	/**
	 * createTime and createTimeUTC are both plain strings, and nothing in this class converts one
	 * into the other.
	 */
	public String createTimeUTC;
	public String name;
	public String avatar;
	public String type;
	public String style;
	public int commentCount;
	public int praiseCount;
	public List<String> images;
	public String memberId;
	public String nickName;
	/**
	 * isFavorites, isSubscribe and isPraise are strings, not booleans, and start as "", so
	 * checking a flag means comparing text.
	 */
	public String isFavorites;
	public String isSubscribe;
	public String isPraise;
	
	public ElementArticleInfo()
	{
		assetId = "";
		title = "";
		subTitle = "";
		icon = "";
		resource = "";
		summary = "";
		content = "";
		createTime = "";
		createTimeUTC = "";
		name = "";
		avatar = "";
		type = "";
		style = "";
		commentCount = 0;
		praiseCount = 0;
		// This is the one reference field left null by default, and toString allows for it by
		// skipping the image lines.
		images = null;
		memberId = "";
		nickName = "";
		isFavorites = "";
		isSubscribe = "";
		isPraise = "";
	}
	@Override
	public String toString() {
		

		StringBuffer sb = new StringBuffer();			
		sb.append("assetId:"); 
		sb.append(assetId); 
		sb.append("\n");
		sb.append("title:"); 
		sb.append(title); 
		sb.append("\n");
		sb.append("subTitle:"); 
		sb.append(subTitle); 
		sb.append("\n");
		sb.append("icon:"); 
		sb.append(icon); 
		sb.append("\n");
		sb.append("resource:"); 
		sb.append(resource); 
		sb.append("\n");
		sb.append("summary:"); 
		sb.append(summary); 
		sb.append("\n");
		sb.append("content:"); 
		sb.append(content); 
		sb.append("\n");
		sb.append("createTime:"); 
		sb.append(createTime); 
		sb.append("\n");
		sb.append("createTimeUTC:"); 
		sb.append(createTimeUTC); 
		sb.append("\n");
		sb.append("name:"); 
		sb.append(name); 
		sb.append("\n");
		sb.append("avatar:"); 
		sb.append(avatar); 
		sb.append("\n");
		sb.append("type:"); 
		sb.append(type); 
		sb.append("\n");
		sb.append("style:"); 
		sb.append(style); 
		sb.append("\n");
		sb.append("commentCount:"); 
		sb.append(commentCount); 
		sb.append("\n");
		sb.append("praiseCount:"); 
		sb.append(praiseCount); 
		sb.append("\n");
		sb.append("memberId:"); 
		sb.append(memberId); 
		sb.append("\n");
		sb.append("nickName:"); 
		sb.append(nickName); 
		sb.append("\n");
		sb.append("isFavorites:"); 
		sb.append(isFavorites); 
		sb.append("\n");
		sb.append("isSubscribe:"); 
		sb.append(isSubscribe); 
		sb.append("\n");
		sb.append("isPraise:"); 
		sb.append(isPraise); 
		sb.append("\n");		
		
		if (images != null)
		{
			// Each entry repeats the label, so two images "a" and "b" give "images:a\nimages:b\n".
			// A null entry prints "images:null", because StringBuffer.append writes "null" for a
			// null String.
			for (String image : images)
			{
				sb.append("images:"); 
				sb.append(image); 				
				sb.append("\n");
			}			
		}

		return sb.toString();
	}
	
	
}
