package com.tellato.xmedia.acpi.industry;

import com.tellato.xmedia.elements.industry.ReturnMessageElement;
import com.tellato.xmedia.requester.industry.XMediaMessageImp;

/**
 * Thin facade over XMediaMessageImp; both methods forward their arguments unchanged.
 */
public class APIXMediaMessage {
	
	private XMediaMessageImp mMessageImp = new XMediaMessageImp();
	
	/**
	 * 获取消息列表
	 * @return 无锡格式信息
	 */
	public ReturnMessageElement getMessages(){
		return mMessageImp.getMessages();
	}
	
	/**
	 * 消息响应
	 * @param messageId 消息ID
	 * @param answer 回答
	 * @return 无锡格式信息
	 */
	public ReturnMessageElement postMessageResult(int messageId, String answer){
		// The answer string is passed through unchecked, so null or empty values reach the
		// delegate as given.
		return mMessageImp.postMessageResult(messageId, answer);
	}

}
