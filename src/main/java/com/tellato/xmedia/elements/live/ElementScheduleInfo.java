/*
 * Describes one scheduled program on a channel: ids, name, poster, a date and start and end times
 * as text, alarm and ad markers, time-shift and catch-up flags, and an optional nested content
 * object. ElementChannelInfo holds a list of these for today's programs and ReturnLiveElement
 * holds them as schedules. toString prints the scalar fields, then the nested content when it is
 * set.
 */
package com.tellato.xmedia.elements.live;

import com.tellato.xmedia.elements.ElementContentInfo;

import java.io.Serializable;

/**
 * 描述节目详细信息
 */
public class ElementScheduleInfo implements Serializable {
	private static final long serialVersionUID = -2410760062940217950L;
	public String id = "";// 节目上刊id
	public String channelId = "";//频道id
	public String scheduleId = "";//节目id
	public String scheduleName = "";// 节目名称
	public String poster = "";//节目海报
	public String date = "";// 播放日期(格式：yyyyMMdd)
	/**
	 * HHmm text carries no date, so a program running from 2330 to 0030 ends at a smaller value
	 * than it starts, and ordering such programs needs the date as well.
	 */
	public String startTime = "";// 节目开始时间(格式：HHmm)
	public String endTime = "";// 节目结束时间(格式：HHmm)
	public String description = "";//节目描述
	public String hasClock = "0";// 是否有闹钟 0无闹钟,其他值：闹钟Id
	public boolean hasAd = false;// 节目是否带广告
	public String live = "";//是否直播
	public int listSort = -1;// 上刊排序
	public String mediaType = "";//  1:直播回看, 2:录播回看, 3:直播T+N
	public boolean isTimeShift = false;//节目时移状态
	public boolean isCatchUp = false;//节目回看状态
	public ElementContentInfo childContentInfo = null;

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("id:").append(id).append("\n");
		buffer.append("channelId:").append(channelId).append("\n");
		buffer.append("scheduleId:").append(scheduleId).append("\n");
		buffer.append("scheduleName:").append(scheduleName).append("\n");
		buffer.append("poster:").append(poster).append("\n");
		buffer.append("date:").append(date).append("\n");
		buffer.append("startTime:").append(startTime).append("\n");
		buffer.append("endTime:").append(endTime).append("\n");
		buffer.append("description:").append(description).append("\n");
		buffer.append("hasClock:").append(hasClock).append("\n");
		buffer.append("hasAd:").append(hasAd).append("\n");
		buffer.append("live:").append(live).append("\n");
		buffer.append("isTimeShift:").append(isTimeShift).append("\n");
		buffer.append("isCatchUp:").append(isCatchUp).append("\n");
		// The nested content is printed only when it is non-null, after a childContentInfo: label.
		if (childContentInfo != null) {
			buffer.append("childContentInfo:").append(childContentInfo.toString()).append("\n");
		}
		return buffer.toString();
	}
}
