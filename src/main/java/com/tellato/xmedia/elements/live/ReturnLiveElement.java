/*
 * Wraps one live-TV reply: a result code and a description, DRM authorization fields, paging
 * counters, and whichever payload the request returned. toString always prints the code, the
 * description and the four DRM and play fields, then appends channels, schedules, category data,
 * paging counters, the single channel and nPVR content, each only when it is set.
 */
package com.tellato.xmedia.elements.live;

import android.text.TextUtils;

import com.tellato.xmedia.elements.ElementCategoryInfo;
import com.tellato.xmedia.elements.ElementProgramPlayUrlInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述直播返回详细信息
 */
public class ReturnLiveElement implements Serializable {
	private static final long serialVersionUID = 8810478096629831504L;

	/**
	 * Starts at -1, so a reply that was never filled in never reads as success, which is 0.
	 */
	public int resultCode = -1;//返回码，可能包含（0:成功,298:token过期时 ,299:自定义 ,301:设备类型不存在）
	public String description = "";//描述信息
	/**
	 * All three paging counters start at -1, which toString treats as not set and omits; a real
	 * count of 0 is still printed.
	 */
	public int pageCount = -1;//频道列表总页数
	public int totalCount = -1;//频道总数
	public int currPage = -1;//频道当前页
	public String drmAuthUrl = "";//DRM授权URL地址
	public String drmToken = "";//	DRM授权token
	public String drmCode = "";//	DRM授权码
	public String playCode = "";//	播放链接
	public ArrayList<ElementChannelInfo> channels = null;//频道简要信息
	public ArrayList<ElementScheduleInfo> schedules = null;//节目单
	public ArrayList<ElementVodScheduleInfo> vodSchedules = null;//VOD节目单
	public ElementVodScheduleInfo vodSchedule = null;//VOD节目单
	public ArrayList<ElementProgramPlayUrlInfo> programPlayUrls = null;//节目单播放地址
	public ArrayList<ElementCategoryInfo> categorys = null;//频道分类
	public String categoryName = "";//频道类型名称
	public ElementChannelInfo channel = null;//频道信息
	public ArrayList<ElementChannelInfo> npvrContents = null;//nPVR自定义列表内容

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("resultCode:").append(resultCode).append("\n");
		buffer.append("description:").append(description).append("\n");
		buffer.append("drmAuthUrl:").append(drmAuthUrl).append("\n");
		buffer.append("drmCode:").append(drmCode).append("\n");
		buffer.append("drmToken:").append(drmToken).append("\n");
		buffer.append("playCode:").append(playCode).append("\n");
		// Channels are printed with no label; since ElementChannelInfo output already ends in a
		// newline, the extra newline leaves a blank line between channels.
		if (channels != null) {
			for (ElementChannelInfo channelInfo : channels) {
				buffer.append(channelInfo.toString()).append("\n");
			}
		}
		if (schedules != null) {
			for (ElementScheduleInfo scheduleInfo : schedules) {
				buffer.append(scheduleInfo.toString()).append("\n");
			}
		}
		// Skipped when the name is null or empty, because TextUtils.isEmpty covers both cases.
		if (!TextUtils.isEmpty(categoryName)) {
			buffer.append("categoryName:").append(categoryName).append("\n");
		}
		if (categorys != null) {
			for (ElementCategoryInfo categoryInfo : categorys) {
				buffer.append(categoryInfo.toString()).append("\n");
			}
		}
		if(totalCount != -1){
			buffer.append("totalCount:").append(totalCount).append("\n");
		}
		if(pageCount != -1){
			buffer.append("pageCount:").append(pageCount).append("\n");
		}
		if(currPage != -1){
			buffer.append("currPage:").append(currPage).append("\n");
		}
		// The single channel is printed without a label, in the same way as the entries of the
		// channel list.
		if(channel != null){
			buffer.append(channel.toString()).append("\n");
		}
		if (npvrContents != null) {
			for (ElementChannelInfo info : npvrContents) {
				buffer.append(info.toString()).append("\n");
			}
		}
		return buffer.toString();
	}
}
