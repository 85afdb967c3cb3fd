/*
 * Serializable singer record: a string id, name, poster, a pair of birthday strings, area and
 * inital, plus int sex and hot. The constructor sets the ints to 0 and the strings to "". toString
 * emits one "name:value" line per field in declaration order, and ReturnMusicElement repeats this
 * for each singer.
 */
package com.tellato.xmedia.elements.extend;

import java.io.Serializable;

/* 歌手信息
 * 
 */
public class ElementMusicSingerInfo implements Serializable
{
	private static final long serialVersionUID = -402111655723420415L;
	public String singerId;
	public String singerName;
	public String poster;
	/**
	 * An int whose values are not interpreted anywhere in this class; it starts at 0 and prints as
	 * a number.
	 */
	public int sex;
	public String birthday;
	public String birthdayUTC;
	public String area;
	public int hot;
	public String inital;
	
	public ElementMusicSingerInfo()
	{
		singerId = "";
		singerName = "";
		poster = "";
		sex = 0;
		birthday = "";
		birthdayUTC = "";
		area = "";
		hot = 0;
		inital = "";
	}
	
	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();			
		sb.append("singerId:"); 
		sb.append(singerId); 
		sb.append("\n");
		sb.append("singerName:"); 
		sb.append(singerName); 
		sb.append("\n");
		sb.append("poster:"); 
		sb.append(poster); 
		sb.append("\n");
		sb.append("sex:"); 
		sb.append(sex); 
		sb.append("\n");
		sb.append("birthday:"); 
		sb.append(birthday); 
		sb.append("\n");
		sb.append("birthdayUTC:"); 
		sb.append(birthdayUTC); 
		sb.append("\n");
		sb.append("area:"); 
		sb.append(area); 
		sb.append("\n");
		sb.append("hot:"); 
		sb.append(hot); 
		sb.append("\n");
		sb.append("inital:"); 
		sb.append(inital); 
		sb.append("\n");

		return sb.toString();
	}
	
}
