/*
 * Describes an on-demand schedule entry: program identity, asset id, pay marker, description,
 * linked products, an ad flag with its ad list, and a list of program slots. Each slot is a nested
 * ElementProgramInfo with its own id, date, start and end times, and optional child content.
 * toString prints the scalar fields, then each non-null list as a block framed by blank lines, in
 * the order ads, products, programs.
 */
package com.tellato.xmedia.elements.live;

import com.tellato.xmedia.elements.ElementChildContentInfo;
import com.tellato.xmedia.elements.ElementContentInfo;
import com.tellato.xmedia.elements.ElementProductInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述VOD型道详细信息
 */
public class ElementVodScheduleInfo implements Serializable {
	private static final long serialVersionUID = -5946041652062332496L;

	public String scheduleId = "";// 节目id
	public String scheduleName = "";//节目名称
	public String poster = "";//海报
	public String scheduleAssetId = "";//点播ID
	public String payCode = "";//是否付费
	public String description = "";//节目介绍
	public ArrayList<ElementProductInfo> products = null;//产品包信息
	// 广告属性
	public String isAds = "N";//是否来自广告。Y:是,N:否
	public ArrayList<ElementContentInfo.AdInfo> adsList = null;//广告列表
	/**
	 * A null list leaves the programs block out entirely, while an empty list still prints two
	 * blank lines.
	 */
	public ArrayList<ElementProgramInfo> programs = null;
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("scheduleId:").append(scheduleId).append("\n");
		buffer.append("scheduleName:").append(scheduleName).append("\n");
		buffer.append("poster:").append(poster).append("\n");
		buffer.append("scheduleAssetId:").append(scheduleAssetId).append("\n");
		buffer.append("payCode:").append(payCode).append("\n");
		buffer.append("description:").append(description).append("\n");
		buffer.append("poster:").append(poster).append("\n");
		buffer.append("isAds:").append(isAds).append("\n");
		// Entries within a block are joined with no separator, so readable output relies on each
		// element's toString ending in a newline, which ElementProgramInfo's does.
		if (adsList != null) {
			buffer.append("\n");
			for (ElementContentInfo.AdInfo adInfo : adsList) {
				buffer.append(adInfo.toString());
			}
			buffer.append("\n");
		}
		if (products != null) {
			buffer.append("\n");
			for (ElementProductInfo info : products ) {
				buffer.append(info.toString());
			}
			buffer.append("\n");
		}
		if (programs != null) {
			buffer.append("\n");
			for (ElementProgramInfo info : programs ) {
				buffer.append(info.toString());
			}
			buffer.append("\n");
		}
		return buffer.toString();
	}
	/**
	 * 描述节目详细信息
	 */
	public static class ElementProgramInfo implements Serializable {
		private static final long serialVersionUID = 9067690094611584034L;

		public String id = "";// 节目上刊id
		public String date = "";// 播放日期(格式：yyyyMMdd)
		public String startTime = "";// 节目开始时间(格式：HHmm)
		public String endTime = "";// 节目结束时间(格式：HHmm)
		public ElementChildContentInfo childContentInfo = null;

		@Override
		public String toString() {
			StringBuffer buffer = new StringBuffer();
			buffer.append("id:").append(id).append("\n");
			buffer.append("date:").append(date).append("\n");
			buffer.append("startTime:").append(startTime).append("\n");
			buffer.append("endTime:").append(endTime).append("\n");
			if (childContentInfo != null) {
				buffer.append("childContentInfo:").append(childContentInfo.toString()).append("\n");
			}
			return buffer.toString();
		}
	}
}
