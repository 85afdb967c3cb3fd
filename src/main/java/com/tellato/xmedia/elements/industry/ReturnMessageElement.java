/*
 * Wraps a reply holding a result code, a description and an optional message list; toString prints
 * the code and the description, then each message's lines under a message: label.
 */
package com.tellato.xmedia.elements.industry;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 信息详情返回实体
 */
public class ReturnMessageElement implements Serializable {
	private static final long serialVersionUID = -1524424748651743128L;

	public int resultCode = -1;//结果编码
	public String description = "";//描述
	public ArrayList<ElementMessageInfo> messages = null;

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("resultCode:").append(resultCode).append("\n");
		buffer.append("description:").append(description).append("\n");
		if (messages != null) {
			for (ElementMessageInfo info : messages) {
				// Calls toString on each element directly, so the list must hold no null entries.
				buffer.append("message:").append(info.toString()).append("\n");
			}
		}
		return buffer.toString();
	}
}
