/*
 * Carries a room number and its Wi-Fi network name and password as empty-by-default strings, which
 * toString prints as three name:value lines.
 */
package com.tellato.xmedia.elements.industry;

import java.io.Serializable;

/**
 * 用于描述房间详情信息
 */
public class ElementRoomInfo implements Serializable {
	private static final long serialVersionUID = 4991025789815734890L;

	public String roomNumber = "";// 房间号
	public String wifiSSID = "";// wifi接入点名称，SSID
	public String wifiPassword = "";// wifi接入密码

	@Override
	public String toString() {
		return new StringBuffer().append("roomNumber:").append(roomNumber)
				.append("\n").append("wifiSSID:").append(wifiSSID).append("\n")
				.append("wifiPassword:").append(wifiPassword).append("\n")
				.toString();
	}
}
