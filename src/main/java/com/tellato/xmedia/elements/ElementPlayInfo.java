/*
 * Describes one playable stream of a title: its quality name and code, URLs for normal,
 * time-shift, catch-up, unicast and multicast play, and hints about encryption and codec. All
 * fields are public and default to empty text or false. toString renders the fields as
 * "name:value" lines for logging.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

public class ElementPlayInfo implements Serializable {

	private static final long serialVersionUID = 6529956888015993498L;
	
	public String qualityName = "";//流名称
	
	public String playUrl = "";//播放链接
	
	public boolean isDefault = false;//是否默认 直播专用 true默认 false其他

	public String timeShiftUrl = "";// 时移
	
	public String catchUpUrl = "";//回看

	public String qualityCode = "";//高、标、流
	
	public String signCode = "";//加密形式

	public String drmAuthUrl = "";

	public String vcodec = "";//编码格式
	
	public String unicastPlayUrl = "";//单播 rtsp 直播、时移、回看
	
	public String multicastPlayUrl = "";//组播 RTP 直播
	
	
	public String toString(){

		StringBuffer info = new StringBuffer();

		info.append("qualityName:").append(qualityName).append("\n");
		info.append("playUrl:").append(playUrl).append("\n");
		// The boolean is appended as the literal text true or false.
		info.append("isDefault:").append(isDefault).append("\n");
		info.append("timeShiftUrl:").append(timeShiftUrl).append("\n");
		info.append("catchUpUrl:").append(catchUpUrl).append("\n");
			
		info.append("qualityCode:").append(qualityCode).append("\n");
		info.append("signCode:").append(signCode).append("\n");

		info.append("unicastPlayUrl:").append(unicastPlayUrl).append("\n");
		info.append("multicastPlayUrl:").append(multicastPlayUrl).append("\n");
		
		return info.toString();
		
	}

}
