/*
 * Serializable response holder for music queries: a resultCode and description, scalar musicId,
 * playUrl and pageCount, and optional lists of menus, categories, singers, albums and tracks. The
 * constructor sets the code to -1, the numbers to 0, the strings to "" and the lists to null.
 * toString always prints the code and description, prints the three scalars only when set, then
 * appends each list element's own text.
 */
package com.tellato.xmedia.elements.extend;

import android.text.TextUtils;

import com.tellato.xmedia.elements.ElementMenuInfo;

import java.io.Serializable;
import java.util.ArrayList;

/* 音频返回信息
 * 
 */
public class ReturnMusicElement implements Serializable
{
	private static final long serialVersionUID = 5250203368531970501L;
	public int resultCode;
	public String description;
	public int pageCount;
	public int musicId;
	public String playUrl;
	public ArrayList<ElementMenuInfo> menus;
	public ArrayList<ElementMusicCategoryInfo> categorys;
	public ArrayList<ElementMusicSingerInfo> singers;
	public ArrayList<ElementMusicAlbumInfo> albums;
	public ArrayList<ElementMusicInfo> musics;
	
	public ReturnMusicElement()
	{
		resultCode = -1;
		description = "";
		pageCount = 0;
		musicId = 0;
		playUrl = "";
		menus = null;		
		categorys = null;
		singers = null;		
		albums = null;
		musics = null;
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
		// Zero counts as unset: a musicId or pageCount of 0 is left out, while a pageCount of 3
		// adds "pageCount:3\n".
		if (musicId != 0)
		{
			sb.append("musicId:"); 
			sb.append(musicId); 
			sb.append("\n");
		}
		// TextUtils.isEmpty returns true for both null and "", so either value suppresses the
		// playUrl line.
		if (!TextUtils.isEmpty(playUrl)){
			sb.append("playUrl:"); 
			sb.append(playUrl); 
			sb.append("\n");
		}
		if (pageCount != 0)
		{
			sb.append("pageCount:"); 
			sb.append(pageCount); 
			sb.append("\n");
		}
		
		// Lists print in a fixed order (menus, categories, singers, albums, musics), with no label
		// before any element and a null list skipped.
		if (menus != null)
		{
			for (ElementMenuInfo menu : menus)
			{
				sb.append(menu.toString()); 
				sb.append("\n");
			}			
		}
		
		if (categorys != null)
		{
			for (ElementMusicCategoryInfo category : categorys)
			{
				sb.append(category.toString()); 
				sb.append("\n");
			}			
		}
		
		if (singers != null)
		{
			for (ElementMusicSingerInfo singer : singers)
			{
				sb.append(singer.toString()); 
				sb.append("\n");
			}			
		}
		
		if (albums != null)
		{
			for (ElementMusicAlbumInfo album : albums)
			{
				sb.append(album.toString()); 
				sb.append("\n");
			}			
		}
		
		if (musics != null)
		{
			for (ElementMusicInfo music : musics)
			{
				sb.append(music.toString()); 
				sb.append("\n");
			}			
		}

		return sb.toString();
	}
	
	
}
