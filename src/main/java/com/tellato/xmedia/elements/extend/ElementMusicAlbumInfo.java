/*
 * Serializable album record with an int albumsId and string name, singer, poster, publicationTime
 * and description. The constructor sets the id to 0 and the strings to "". toString lists each
 * field as a "name:value" line in declaration order, and ReturnMusicElement prints a list of these
 * records.
 */
package com.tellato.xmedia.elements.extend;

import java.io.Serializable;

/* 专辑信息
 * 
 */
public class ElementMusicAlbumInfo implements Serializable
{
	private static final long serialVersionUID = -4418796111981600123L;
	public int albumsId;
	public String albumsName;
	public String singer;
	public String poster;
	/**
	 * Kept as text; this class does no date parsing or formatting.
	 */
	public String publicationTime;
	public String description;
	
	public ElementMusicAlbumInfo()
	{
		albumsId = 0;
		albumsName = "";
		singer = "";
		poster = "";
		publicationTime = "";
		description = "";
	}
	
	@Override
	public String toString() {
		
		StringBuffer sb = new StringBuffer();			
		sb.append("albumsId:"); 
		sb.append(albumsId); 
		sb.append("\n");
		sb.append("albumsName:"); 
		sb.append(albumsName); 
		sb.append("\n");
		sb.append("singer:"); 
		sb.append(singer); 
		sb.append("\n");
		sb.append("poster:"); 
		sb.append(poster); 
		sb.append("\n");
		sb.append("publicationTime:"); 
		sb.append(publicationTime); 
		sb.append("\n");
		sb.append("description:"); 
		sb.append(description); 
		sb.append("\n");

		return sb.toString();
	}
	
}
