/*
 * Describes one channel or playable resource: identity, logos, play address, time-shift and
 * look-back limits, product and provider links, today's program list, audio tracks and ads. The
 * same type also carries playback-window fields such as npvrId, startTime, endTime and duration,
 * and ReturnLiveElement uses it both for channel lists and for nPVR content lists. toString prints
 * the scalar fields first and then each non-null list, wrapping each list's entries in blank
 * lines.
 */
package com.tellato.xmedia.elements.live;

import com.tellato.xmedia.elements.ElementContentInfo;
import com.tellato.xmedia.elements.ElementProductInfo;
import com.tellato.xmedia.elements.ElementProviderInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述频道详细信息
 */
public class ElementChannelInfo implements Serializable {
	/**
	 * Boolean-like fields are mixed: isLock and isFavorites are booleans, while isTimeShift,
	 * isFenbeMex and isAds are strings that default to "no", "N" and "N".
	 */
	private static final long serialVersionUID = -5946041652062332831L;

	public String channelId = "";// 频道id
	public String scheduleId = "";// 频道正在播放的节目id
	public String channelName = "";// 频道名称
	public boolean isLock = false;// 是否锁定
	public String logo = "";// 图标
	public String pcLogo = "";// PC图标
	public String phoneLogo = "";// 手机图标
	public String padLogo = "";// pad图标
	public String channelNumber = "";// 频道号
	public String playUrl = "";// 播放地址
	public String description = "";// 描述
	public String quality = "";//清晰度
	public String productId = "";//关联的产品ID
	public String isTimeShift = "no";// 是否开启时移
	/**
	 * Stored as HHmmss text, so a two-hour window reads 020000 and must be parsed before it can be
	 * used as a length of time.
	 */
	public String timeShift = "";// 支持的时移时间，HHmmss
	public String recordDays = "";// 支持的历史回看天数
	public boolean isFavorites = false;// 是否收藏
	public ArrayList<ElementProductInfo> products = null;// 产品包信息
	public ElementProviderInfo provider = null;// 提供方信息
	public String classification = "";// 分类
	public String star = "";// 收视率
	public String isPreview = "";// 是否开启试看
	public String poster = "";// 当前播放节目海报
	public ArrayList<ElementScheduleInfo> todayProgram = null;//今日要播的节目单
	public String isFenbeMex = "N";//是否儿童频道 Y N
	public ArrayList<ElementContentInfo.VideoInfo> tracks = null;//频道多音轨信息
	public String npvrId = "";// 如果是点播回看地址播放，则播放id字段为对应nDVRAssetID即nPVR资产ID 为空表示普通市点播
	public String startTime = "";//播放资源起始时间   精确到秒数 如：20161201231237
	public long duration = 0;//播放时移节目长度 短点播需设置该字段的值
	public String endTime = "";// 播放资源截止时间
	public int status = 0;//直播0为正常播放，非零时为过期时间
	public String isAds = "N";//是否插播广告。Y:是,N:否
	public ArrayList<ElementContentInfo.AdInfo> adsList = null;//广告列表
	/**
	 * Held as text, and its default is the word default rather than one of the numeric codes
	 * listed in the note.
	 */
	public String resourceType = "default";//资源类型，1、资源ID 2、回看资源ID 3、广告资源ID 4、在看ID 5、nPVR资源、6、IPTV回放流水号、99缺省
	public String resourceId = "";//资源ID
	
	@Override
	public String toString() {
		// Output order is fixed and differs from declaration order: the scalar fields come first
		// with duration last among them, then products, today's programs, tracks and ads.
		StringBuffer buffer = new StringBuffer();
		buffer.append("channelId:").append(channelId).append("\n");
		buffer.append("scheduleId:").append(scheduleId).append("\n");
		buffer.append("channelName:").append(channelName).append("\n");
		buffer.append("isLock:").append(isLock).append("\n");
		buffer.append("logo:").append(logo).append("\n");
		buffer.append("channelNumber:").append(channelNumber).append("\n");
		buffer.append("playUrl:").append(playUrl).append("\n");
		buffer.append("quality:").append(quality).append("\n");
		buffer.append("productId:").append(productId).append("\n");
		buffer.append("isTimeShift:").append(isTimeShift).append("\n");
		buffer.append("timeShift:").append(timeShift).append("\n");
		buffer.append("recordDays:").append(recordDays).append("\n");
		buffer.append("description:").append(description).append("\n");
		buffer.append("isFavorites:").append(isFavorites).append("\n");
		buffer.append("pcLogo:").append(pcLogo).append("\n");
		buffer.append("phoneLogo:").append(phoneLogo).append("\n");
		buffer.append("padLogo:").append(padLogo).append("\n");
		buffer.append("classification:").append(classification).append("\n");
		buffer.append("star:").append(star).append("\n");
		buffer.append("isPreview:").append(isPreview).append("\n");
		buffer.append("poster:").append(poster).append("\n");
		buffer.append("isFenbeMex:").append(isFenbeMex).append("\n");
		buffer.append("npvrId:").append(npvrId).append("\n");
		buffer.append("startTime:").append(startTime).append("\n");
		buffer.append("endTime:").append(endTime).append("\n");
		buffer.append("status:").append(status).append("\n");
		buffer.append("isAds:").append(isAds).append("\n");
		buffer.append("resourceType:").append(resourceType).append("\n");
		buffer.append("resourceId:").append(resourceId).append("\n");
		buffer.append("duration:").append(duration).append("\n");
		// Each non-null list is framed by one blank line before and one after, and its entries are
		// joined with no separator of their own, so the boundaries between entries depend on each
		// element's toString ending in a newline; an empty but non-null list still adds two
		// newlines.
		if (products != null) {
			buffer.append("\n");
			for (ElementProductInfo info : products ) {
				buffer.append(info.toString());
			}
			buffer.append("\n");
		}
		if (todayProgram != null) {
			buffer.append("\n");
			for (ElementScheduleInfo info : todayProgram ) {
				buffer.append(info.toString());
			}
			buffer.append("\n");
		}
		if (tracks != null) {
			buffer.append("\n");
			for (ElementContentInfo.VideoInfo trackInfo : tracks ) {
				buffer.append(trackInfo.toString());
			}
			buffer.append("\n");
		}
		if (adsList != null) {
			buffer.append("\n");
			for (ElementContentInfo.AdInfo adInfo : adsList) {
				buffer.append(adInfo.toString());
			}
			buffer.append("\n");
		}
		return buffer.toString();
	}
}
