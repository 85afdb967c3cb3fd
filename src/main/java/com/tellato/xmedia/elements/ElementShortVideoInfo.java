/*
 * Holds one short video's id, name, poster, description, duration and engagement counters, all
 * public and serializable; toString prints every field as a "name:value" line.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

public class ElementShortVideoInfo implements Serializable {

	private static final long serialVersionUID = 495240462897520954L;

	public String videoId = "";

	public String videoName = "";

	public int duration = 0;

	public String poster = "";

	public String description = "";

	public int praiseCount = 0;

	/**
	 * Kept as text, unlike the int counters beside it, so its value prints exactly as stored and
	 * starts empty rather than false.
	 */
	public String isPraise = "";

	public int playCount = 0;

	public int shareCount = 0;

	

	public String toString(){

		StringBuffer info = new StringBuffer();

		info.append("videoId:").append(videoId).append("\n");
		info.append("videoName:").append(videoName).append("\n");
		info.append("duration:").append(duration).append("\n");
		info.append("poster:").append(poster).append("\n");
		info.append("description:").append(description).append("\n");
		info.append("praiseCount:").append(praiseCount).append("\n");
		info.append("isPraise:").append(isPraise).append("\n");
		info.append("playCount:").append(playCount).append("\n");
		info.append("shareCount:").append(shareCount).append("\n");

		return info.toString();
	}

}
