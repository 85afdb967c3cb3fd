/*
 * Represents one message sent to the user: text, creation time, read state, display mode and a
 * template number. Depending on the template, it may also carry a notification block pointing at
 * content, or a sender block. Both blocks are inner classes. toString prints the main fields
 * followed by whichever blocks are non-null.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

//短信
public class ElementSMSInfo implements Serializable {

	private static final long serialVersionUID = -551427052809018391L;

	/**
	 * As a non-static inner class, each instance keeps a hidden reference to an ElementSMSInfo. It
	 * has to be created through one (outer.new ElementSmsNotificationInfo()), and serializing it
	 * also serializes that outer message.
	 */
	public class ElementSmsNotificationInfo implements Serializable{		

		private static final long serialVersionUID = -551427056509018391L;

		public String contentId = "";

		public String channelId = "";

		public String type = "";//item 节目 category 频道

		public int sort = 0;//广播频道 0 普通频道 1
		
		public String scheduleId = "";//广播节目单ID
		
		public int activityId = 0;

		public String toString(){

			StringBuffer info = new StringBuffer();

			info.append("contentId:").append(contentId).append("\n");
			info.append("channelId:").append(channelId).append("\n");
			info.append("type:").append(type).append("\n");
			info.append("sort:").append(sort).append("\n");
			info.append("activityId:").append(activityId).append("\n");
			info.append("scheduleId:").append(scheduleId).append("\n");

			return info.toString();

		}
	}
	
	/**
	 * Same inner-class rule as above: create it through an ElementSMSInfo instance, and it carries
	 * that instance along when serialized.
	 */
	public class ElementSmsMediaInfo implements Serializable{

		private static final long serialVersionUID = -551427506509018391L;

		public String type = "";//消息发送方类型
		
		public String subtype = "";//消息发送方子类型
		
		public String memberId = "";
		
		public String nickName = "";
		
		public String avatar = "";
		
		public String toString(){
			
			StringBuffer info = new StringBuffer();

			info.append("type:").append(type).append("\n");
			info.append("subtype:").append(subtype).append("\n");
			info.append("memberId:").append(memberId).append("\n");
			info.append("nickName:").append(nickName).append("\n");
			info.append("avatar:").append(avatar).append("\n");

			return info.toString();
			
		}
		
	}
	


	public String id = "";

	public String title = "";

	public String content = "";

	public String createTime = "";

	public String createTimeUTC = "";

	public String createDate = "";

	public int type = 0;//0：未读 1：已读

	public int showType = 0; //显示方式：0：Toast方式 1：对话框方式

	public int msgType = 0;//数据模板 0：纯文本 1：标题/简介/图片/标签 2：标题/简介/图片/标签

	//数据模板为1时返回
	public ElementSmsNotificationInfo notificationInfo = null;

	//数据模板为2时返回
	public ElementSmsMediaInfo mediaInfo;

	public String toString(){

		StringBuffer info = new StringBuffer();

		info.append("id:").append(id).append("\n");
		info.append("title:").append(title).append("\n");
		info.append("content:").append(content).append("\n");
		info.append("createTime:").append(createTime).append("\n");
		info.append("createTimeUTC:").append(createTimeUTC).append("\n");
		info.append("showType:").append(showType).append("\n");
		info.append("createDate:").append(createDate).append("\n");
		info.append("msgType:").append(msgType).append("\n");

		// The two blocks are checked separately, so both, one or neither may be printed; nothing
		// here ties them to msgType.
		if(notificationInfo != null){
			info.append("notificationInfo:").append(notificationInfo.toString()).append("\n");
			
		}

		if(mediaInfo!=null){
			info.append("mediaInfo:").append(mediaInfo.toString()).append("\n");
			
		}

		return info.toString();
	}

}
