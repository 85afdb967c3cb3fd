/*
 * Holds a message-listing reply: a status code and description, a count kept as a string, and the
 * message list. toString prints the status pair unconditionally and the count only when it is
 * non-empty. Each message follows with a "message:" prefix.
 */
package com.tellato.xmedia.elements;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 返回短信对象类
 *
 */
public class ReturnSMSElement implements Serializable
{
	private static final long serialVersionUID = -3014928461828039347L;
	public int resultCode = -1;
	public String description = "";
	/**
	 * The count is text, so an unset value is "" rather than a number, and the empty check skips
	 * it.
	 */
	public String count = "";
	public ArrayList<ElementSMSInfo> messages = null;
	/** 对象转为字符串显示出来 */
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		//状态描述
		sb.append("resultCode:");
		sb.append(resultCode);
		sb.append("\n");
		sb.append("description:");
		sb.append(description);
		sb.append("\n");
		//短信数量
		if(!TextUtils.isEmpty(count))
		{
			sb.append("count:");
			sb.append(count);
			sb.append("\n");
		}
		//短信列表
		if(messages != null)
		{
			for(ElementSMSInfo e : messages)
			{
				sb.append("message:");
				sb.append(e.toString());
				sb.append("\n");
			}
		}
		return sb.toString();
	}
}
