/*
 * Holds one child content item as a flat set of public, mutable fields that callers fill in
 * directly and then read, serialize or dump as text. Text fields start as empty strings, list and
 * provider fields start as null, listSort starts at -1, and isTimeShift, isFenbeMex and isAds
 * start with the literal flags "no" and "N". The nested element types come from
 * ElementContentInfo, and the episode, product and provider types from their own classes. toString
 * calls each of their toString methods in turn to build one readable multi-line dump. No method
 * checks or changes field values, so keeping the fields consistent with each other is up to
 * whoever fills them.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;
import java.util.ArrayList;

import com.tellato.xmedia.elements.ElementContentInfo.ActorInfo;
import com.tellato.xmedia.elements.ElementContentInfo.AdInfo;
import com.tellato.xmedia.elements.ElementContentInfo.AppContentInfo;
import com.tellato.xmedia.elements.ElementContentInfo.ScreenShotInfo;
import com.tellato.xmedia.elements.ElementContentInfo.TagInfo;
import com.tellato.xmedia.elements.ElementContentInfo.TitbitInfo;
import com.tellato.xmedia.elements.ElementContentInfo.TrailerInfo;
import com.tellato.xmedia.elements.ElementContentInfo.VideoInfo;

public class ElementChildContentInfo implements Serializable{

	/**
	 * Fixed version ID so Java serialization matches the stream with this class; if it changes,
	 * previously serialized instances fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 4608561704852731506L;
	public String mediaType = "";
	public String assetId = "";
	public String parentAssetId = "";
	public String name = "";
	public String parentName = "";
	/**
	 * An int, unlike most fields, so -1 stays in place and prints as "listSort:-1" in toString
	 * until a caller assigns a sort position.
	 */
	public int listSort = -1;
	public String title = "";
	public String type = "";
	public String templateModel = "";
	public String category = "";
	public String score = "";
	public String fee = "";
	public String thumbnailUrl = "";
	/**
	 * Lists default to null rather than empty; toString treats null as nothing to print, and any
	 * other code reading these lists must check for null before iterating.
	 */
	public ArrayList<ScreenShotInfo> screenShot = null;
	public String classification = "";
	public String poster = "";
	public String vPoster = "";
	public String episodeTotal = "";
	public ArrayList<ElementEpisodeInfo> episodes = null;
	public String episodeUpdated = "";
	public String onlineyear = "";
	public String hitCount = "";
	public String duration = "";
	public String area = "";
	public String grade = "";
	public ArrayList<ActorInfo> actors = null;
	public String actor = "";
	public ArrayList<TrailerInfo> trailers = null;
	public ArrayList<TitbitInfo> titbits = null;
	public ArrayList<AppContentInfo> appContents  = null;
	public ArrayList<ElementProductInfo> products = null;
	public ElementProviderInfo provider = null;
	public String screenwriter = "";
	public String director = "";
	public String description = "";
	public String markUrl = "";
	
	public boolean isFavorites = false;
	/**
	 * A primitive long that defaults to 0 and prints as a number, while playProgress beside it is
	 * a string printed as is; nothing in this class links the two.
	 */
	public long playTime = 0;
	public String playProgress = "";
	public String parentId = "";
	public String favoriteTime = "";
	public String quality = "";
	public String playId = "";
	public String playName = "";
	public String playSort = "";
	public String productId = "";
	public String logo = "";
	public String channelName = "";
	public String channelNumer = "";
	public String channelId = "";
	public String scheduleId = "";
	public String playUrl = "";
	public String markPosition = "";
	public String createTime = "";
	public String createTimeUTC = "";
	public String updateTime = "";
	public String updateTimeUTC = "";	
	public String vPosterTV = "";
	public String hPosterTV = "";
	public String vPosterPhone = "";
	public String hPosterPhone = "";
	public String vPosterPad = "";
	public String hPosterPad = "";
	/**
	 * These flags default to the literal strings "no" and "N" rather than empty strings, so a
	 * freshly built object already prints a value for them.
	 */
	public String isTimeShift = "no";
	public String timeShift = "";
	public String recordDays = "";
	public String background = "";
	public String star = "";
	public String isFenbeMex = "N";
	public String isAds = "N";
	public String titleDuration = "";
	public String endDuration = "";
	public boolean isPreview = false;
	public ArrayList<VideoInfo> captions = null;
	public ArrayList<VideoInfo> tracks = null;
	public ArrayList<AdInfo> adsList = null;
	public ArrayList<TagInfo> tags = null;	

	public String toString()
	{
		// Builds the dump in a StringBuffer, with each scalar field on its own "label:value" line;
		// for example an assetId of "A1" gives "assetId:A1" plus a newline, and an unset text
		// field gives the label and colon with nothing after it.
		StringBuffer result = new StringBuffer();
		
		result.append("mediaType:").append(mediaType).append("\n");
		result.append("assetId:").append(assetId).append("\n");
		result.append("parentAssetId:").append(parentAssetId).append("\n");
		result.append("grade:").append(grade).append("\n");
		result.append("name:").append(name).append("\n");
		result.append("title:").append(title).append("\n");
		result.append("listSort:").append(listSort).append("\n");
		result.append("type:").append(type).append("\n");
		result.append("templateModel:").append(templateModel).append("\n");
		result.append("category:").append(category).append("\n");
		result.append("score:").append(score).append("\n");
		result.append("thumbnailUrl:").append(thumbnailUrl).append("\n");
		result.append("poster:").append(poster).append("\n");
		result.append("vPoster:").append(vPoster).append("\n");
		result.append("createTime:").append(createTime).append("\n");
		result.append("updateTime:").append(updateTime).append("\n");
		result.append("createTimeUTC:").append(createTimeUTC).append("\n");
		result.append("updateTimeUTC:").append(updateTimeUTC).append("\n");
		result.append("isTimeShift:").append(isTimeShift).append("\n");
		result.append("timeShift:").append(timeShift).append("\n");
		result.append("recordDays:").append(recordDays).append("\n");
		result.append("episodeTotal:").append(episodeTotal).append("\n");
		result.append("episodeUpdated:").append(episodeUpdated).append("\n");
		
		// Each non-null list prints as a leading newline, which makes a blank line after the
		// previous line, then every element's toString back to back with no separator or label,
		// then one more newline. An empty but non-null list therefore yields two bare newlines. A
		// null element inside a list throws NullPointerException at its toString call.
		if(episodes != null)
		{
			result.append("\n");
			for (ElementEpisodeInfo episode : episodes) {
				result.append(episode.toString());
			}
			result.append("\n");
		}
		
		if(actors != null)
		{
			result.append("\n");
			for (ActorInfo actor : actors) {
				result.append(actor.toString());
			}
			result.append("\n");
		}
		
		if(titbits != null)
		{
			result.append("\n");
			for (TitbitInfo titbit : titbits) {
				result.append(titbit.toString());
			}
			result.append("\n");
		}		
		
		if(trailers != null)
		{
			result.append("\n");
			for (TrailerInfo trailer : trailers) {
				result.append(trailer.toString());
			}
			result.append("\n");
		}
		
		if(screenShot != null)
		{
			result.append("\n");
			for (ScreenShotInfo screenShotInfo : screenShot) {
				result.append(screenShotInfo.toString());
			}
			result.append("\n");
		}
		
		if(appContents != null)
		{
			result.append("\n");
			for (AppContentInfo appInfo : appContents) {
				result.append(appInfo.toString());
			}
			result.append("\n");
		}	
		
		if(products != null)
		{
			result.append("\n");
			for (ElementProductInfo product : products) {
				result.append(product.toString());
			}
			result.append("\n");
		}
		
		// Unlike the lists, the provider gets a "provider:" label and ends its own line; it is
		// skipped entirely when null.
		if(provider != null)
		{
			result.append("provider:").append(provider.toString()).append("\n");
		}
		
		// parentName, fee, classification, background, star, playId, playName, playSort and
		// productId are never appended anywhere in this method, so values stored there do not show
		// up in the dump.
		result.append("onlineyear:").append(onlineyear).append("\n");
		result.append("hitCount:").append(hitCount).append("\n");
		result.append("duration:").append(duration).append("\n");
		result.append("area:").append(area).append("\n");
		result.append("actor:").append(actor).append("\n");
		result.append("director:").append(director).append("\n");
		result.append("screenwriter:").append(screenwriter).append("\n");
		result.append("description:").append(description).append("\n");
		result.append("markUrl:").append(markUrl).append("\n");
		result.append("markPosition:").append(markPosition).append("\n");
		result.append("isFavorites:").append(isFavorites).append("\n");
		result.append("playTime:").append(playTime).append("\n");
		result.append("playProgress:").append(playProgress).append("\n");
		result.append("favoriteTime:").append(favoriteTime).append("\n");	
		result.append("parentId:").append(parentId).append("\n");
		result.append("quality:").append(quality).append("\n");
		result.append("logo:").append(logo).append("\n");
		result.append("channelName:").append(channelName).append("\n");
		result.append("channelNumer:").append(channelNumer).append("\n");
		result.append("channelId:").append(channelId).append("\n");
		result.append("scheduleId:").append(scheduleId).append("\n");
		result.append("playUrl:").append(playUrl).append("\n");
		result.append("vPosterTV:").append(vPosterTV).append("\n");
		result.append("hPosterTV:").append(hPosterTV).append("\n");
		result.append("vPosterPhone:").append(vPosterPhone).append("\n");
		result.append("hPosterPhone:").append(hPosterPhone).append("\n");
		result.append("vPosterPad:").append(vPosterPad).append("\n");
		result.append("hPosterPad:").append(hPosterPad).append("\n");
		result.append("isFenbeMex:").append(isFenbeMex).append("\n");
		result.append("isAds:").append(isAds).append("\n");
		result.append("titleDuration:").append(titleDuration).append("\n");
		result.append("endDuration:").append(endDuration).append("\n");
		result.append("isPreview:").append(isPreview).append("\n");
		
		// captions and tracks share the VideoInfo element type, so in the output their entries can
		// only be told apart by which blank-line-separated block they fall in.
		if(captions != null)
		{
			result.append("\n");
			for (VideoInfo captionsInfo : captions) {
				result.append(captionsInfo.toString());
			}
			result.append("\n");
		}		
		
		if(tracks != null)
		{
			result.append("\n");
			for (VideoInfo tracksInfo : tracks) {
				result.append(tracksInfo.toString());
			}
			result.append("\n");
		}		
		
		if(adsList != null)
		{
			result.append("\n");
			for (AdInfo ads : adsList) {
				result.append(ads.toString());
			}
			result.append("\n");
		}       
		
		if(tags != null)
		{
			result.append("\n");
			for (TagInfo tag : tags) {
				result.append(tag.toString());
			}
			result.append("\n");
		}
		
		// Scalar fields appear in the fixed order of the append calls, not in declaration order;
		// for example grade is printed right after parentAssetId and before name.
		return result.toString();
	}
}
