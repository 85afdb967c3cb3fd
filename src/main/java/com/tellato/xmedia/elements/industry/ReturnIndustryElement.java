/*
 * Wraps one reply made of a result code and a description, plus an optional play address, welcome
 * list, weather and room info. toString always prints the code and the description, then adds each
 * optional part only when it is present, nesting that child's own multi-line output.
 */
package com.tellato.xmedia.elements.industry;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述acpId获取详情返回
 */
public class ReturnIndustryElement implements Serializable {
	private static final long serialVersionUID = -1259022466751084892L;

	/**
	 * Starts at -1, so a reply that was never filled in reads as a failure, because only 0 means
	 * success.
	 */
	public int resultCode = -1;//返回码，可能包含（0:成功,非0：失败）
	public String description = "";//描述信息
	public String playUrl = "";//播放地址
	public ArrayList<ElementWelcomeInfo> welcomes = null;//欢迎词
    public ElementWeather weather = null;//天气
    public ElementRoomInfo roomInfo = null;//房间信息

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("resultCode:").append(resultCode).append("\n");
		buffer.append("description:").append(description).append("\n");
		if (!TextUtils.isEmpty(playUrl)) {
			buffer.append("playUrl:").append(playUrl).append("\n");
		}
		if (welcomes != null) {
			for (ElementWelcomeInfo info : welcomes) {
				// append(Object) writes a null list element as the text null rather than throwing.
				buffer.append("welcome:").append(info).append("\n");
			}
		}
		if (weather != null) {
			buffer.append("weather:").append(weather).append("\n");
		}
		if (roomInfo != null) {
			buffer.append("roomInfo:").append(roomInfo).append("\n");
		}
		return buffer.toString();
	}
}
