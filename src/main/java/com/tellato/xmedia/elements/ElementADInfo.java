/*
 * Holds one advertisement as a serializable value object and renders a multi-line debug string of
 * its populated fields.
 */
package com.tellato.xmedia.elements;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 广告模块
 * 
 */
public class ElementADInfo implements Serializable {
	private static final long serialVersionUID = 6097338452049125445L;
	public String sign = "";			// 1--开机广告, 2--待机广告, 3--后台网页素材广告, 4--视频素材对应的广告, 5--订餐对应的广告
	public String adId = "";				// 广告id
	public String adsense = "";			// 广告位编码
	public String scheduleId = "";		// 关联节目Id
	public ArrayList<ElementMaterialsInfo> materials = null;		// 广告内容
	
	@Override
	public String toString() {

		StringBuffer sb = new StringBuffer();
		
		// Null or empty ids are skipped, so an ad holding only defaults prints as an empty string;
		// sign and adsense never appear.
		if(!TextUtils.isEmpty(adId)) {
			sb.append("adId:").append(adId).append("\n");
		}
		
		if(!TextUtils.isEmpty(scheduleId)) {
			sb.append("scheduleId:").append(scheduleId).append("\n");
		}
		
		// materials starts null; when set, the list's own toString, built from each
		// ElementMaterialsInfo, forms the adContents line.
		if(materials != null) {
			sb.append("adContents:").append(materials.toString()).append("\n");
		}
		
		return sb.toString();
	}
}
