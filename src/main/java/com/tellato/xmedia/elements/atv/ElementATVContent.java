/*
 * Serializable holder for one content item: titles, posters, ids, playUrl and similar values, all
 * kept as strings, plus a numeric tvProgramId. The constructor sets every string to "" and
 * tvProgramId to 0. toString lists the fields one "name:value" line each, and ElementATVChannel
 * and ReturnATVElement embed that text in their own output.
 */
package com.tellato.xmedia.elements.atv;

import java.io.Serializable;

public class ElementATVContent implements Serializable{
	private static final long serialVersionUID = -2945864332225105855L;
	public String title;
	public String hPoster;
	public String vPoster;
	public String icon;
	public String type;
	public String contentId;
	public String assetId;
	/**
	 * duration, onlineyear, score and viewCount are strings here, so any arithmetic on them needs
	 * the caller to parse them first.
	 */
	public String duration;
	public String onlineyear;
	public String playUrl;
	public String score;
	public String viewCount;
	public String description;
	public String intentHost;
	public long tvProgramId;
	
	public ElementATVContent(){
		title = "";
		hPoster = "";
		vPoster = "";
		icon = "";
		type = "";
		contentId = "";
		assetId = "";
		duration = "";
		onlineyear = "";
		playUrl = "";
		score = "";
		viewCount = "";
		description = "";
		intentHost = "";
		tvProgramId = 0;
	}
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("title:"); 
		sb.append(title); 
		sb.append("\n");
		sb.append("hPoster:"); 
		sb.append(hPoster); 
		sb.append("\n");
		sb.append("vPoster:"); 
		sb.append(vPoster); 
		sb.append("\n");
		sb.append("icon:"); 
		sb.append(icon); 
		sb.append("\n");
		sb.append("type:"); 
		sb.append(type); 
		sb.append("\n");
		sb.append("contentId:"); 
		sb.append(contentId); 
		sb.append("\n");
		sb.append("assetId:"); 
		sb.append(assetId); 
		sb.append("\n");
		sb.append("duration:"); 
		sb.append(duration); 
		sb.append("\n");
		// The printed order departs from the declaration order: score and viewCount come out
		// before onlineyear.
		sb.append("score:"); 
		sb.append(score); 
		sb.append("\n");
		sb.append("viewCount:"); 
		sb.append(viewCount); 
		sb.append("\n");
		sb.append("onlineyear:"); 
		sb.append(onlineyear); 
		sb.append("\n");
		sb.append("playUrl:"); 
		sb.append(playUrl); 
		sb.append("\n");
		sb.append("description:"); 
		sb.append(description); 
		sb.append("\n");
		sb.append("intentHost:"); 
		sb.append(intentHost); 
		sb.append("\n");
		sb.append("tvProgramId:"); 
		sb.append(tvProgramId); 
		sb.append("\n");

		return sb.toString();
	}
	
}
