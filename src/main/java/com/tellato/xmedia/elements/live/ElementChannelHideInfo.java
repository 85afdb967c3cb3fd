/*
 * Groups per-user channel settings: one list ties a user to the channels hidden for them, another
 * ties a user to a lock PIN and whether that lock is on. Either list may be null; toString skips a
 * null list and otherwise prints each entry's own lines, hidden entries before lock entries.
 */
package com.tellato.xmedia.elements.live;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述获取频道隐藏列表of用户描述实体
 */
public class ElementChannelHideInfo implements Serializable {
	private static final long serialVersionUID = 2025031557154291546L;
	
	public ArrayList<ChannelHideInfo> hideInfos = null;
	public ArrayList<ChannelLockInfo> lockInfos = null;
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// Each entry's toString is called directly, so no element may be null.
		if (hideInfos != null) {
			for (ChannelHideInfo hideInfo : hideInfos) {
				buffer.append("ChannelHideInfo:").append(hideInfo.toString()).append("\n");
			}
		}
		if (lockInfos != null) {
			for (ChannelLockInfo lockInfo : lockInfos) {
				buffer.append("ChannelLockInfo:").append(lockInfo.toString()).append("\n");
			}
		}
		return buffer.toString();
	}
	
	/**
	 * 描述隐藏频道与用户关系实体
	 */
	public static class ChannelHideInfo implements Serializable {
		private static final long serialVersionUID = 5203644954092362941L;

		public String userId = "";// 用户id
		public ArrayList<ElementChannelInfo> channelList = null;
		
		@Override
		public String toString() {
			StringBuffer buffer = new StringBuffer();
			buffer.append("userId:").append(userId).append("\n");
			if (channelList != null) {
				// Each channel's full multi-line output follows a content: label.
				for (ElementChannelInfo info : channelList ) {
					buffer.append("content:").append(info.toString()).append("\n");
				}
			}
			return buffer.toString();
		}
	}
	
	/**
	 * 描述节目锁与用户关系实体
	 */
	public static class ChannelLockInfo implements Serializable {
		private static final long serialVersionUID = 5203644954092362941L;

		public String userId = "";// 用户id
		public String pinNumber = "";// 锁密码
		/**
		 * Defaults to true, so a newly built entry reports the lock as on until a caller changes
		 * it.
		 */
		public boolean isOpenLock = true;// 锁状态，开启(true), 关闭(false)
		
		@Override
		public String toString() {
			return new StringBuffer().append("userId:").append(userId).append("\n")
					.append("pinNumber:").append(pinNumber).append("\n")
					.append("isOpenLock:").append(isOpenLock).append("\n")
					.toString();
		}
	}
}
