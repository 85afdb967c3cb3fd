/*
 * Serializable record for one track: an int musicId, text fields for names, poster and two URL
 * strings, and int counters and status. The constructor zeroes the ints and empties the strings.
 * toString prints one "name:value" line per field, with mvUrl placed after rankName rather than
 * next to palyUrl.
 */
package com.tellato.xmedia.elements.extend;

import java.io.Serializable;

public class ElementMusicInfo implements Serializable
{
	private static final long serialVersionUID = 4490520972271044126L;
	public int musicId;
	public String musicName;
	public String albumName;
	public String singer;
	public String poster;
	public String palyUrl;
	public String mvUrl;
	public int hot;
	public int lyric;
	public int rankId;
	/**
	 * rankName is an int like rankId, so it starts at 0 and toString prints it as digits.
	 */
	public int rankName;
	public int status;
	
	public ElementMusicInfo()
	{
		musicId = 0;
		musicName = "";
		albumName = "";
		singer = "";
		poster = "";
		palyUrl = "";
		mvUrl = "";
		hot = 0;
		lyric = 0;
		rankId = 0;
		rankName = 0;
		status = 0;
	}
	
	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();			
		sb.append("musicId:"); 
		sb.append(musicId); 
		sb.append("\n");
		sb.append("musicName:"); 
		sb.append(musicName); 
		sb.append("\n");
		sb.append("albumName:"); 
		sb.append(albumName); 
		sb.append("\n");
		sb.append("singer:"); 
		sb.append(singer); 
		sb.append("\n");
		sb.append("poster:"); 
		sb.append(poster); 
		sb.append("\n");
		sb.append("palyUrl:"); 
		sb.append(palyUrl); 
		sb.append("\n");
		sb.append("hot:"); 
		sb.append(hot); 
		sb.append("\n");
		sb.append("lyric:"); 
		sb.append(lyric); 
		sb.append("\n");
		sb.append("rankId:"); 
		sb.append(rankId); 
		sb.append("\n");
		sb.append("rankName:"); 
		sb.append(rankName); 
		sb.append("\n");
		sb.append("mvUrl:"); 
		sb.append(mvUrl); 
		sb.append("\n");
		sb.append("status:"); 
		sb.append(status); 
		sb.append("\n");

		return sb.toString();
	}
	
}
