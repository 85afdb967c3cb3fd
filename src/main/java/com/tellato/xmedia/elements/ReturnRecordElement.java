/*
 * Wraps a paged list of record entries together with the usual status code and description.
 * toString always prints the status pair and adds pageCount unless it is -1. It then writes each
 * record's own text on its own line, with no label.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;
import java.util.ArrayList;

public class ReturnRecordElement implements Serializable
{
	private static final long serialVersionUID = -5862729195656354898L;
	public ArrayList<ElementRecordInfo> contents = null;
	
	public int resultCode = -1;
	public String description = "";
	public int pageCount = -1;
	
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
		
		if(pageCount != -1)
		{
			sb.append("pageCount:");
			sb.append(pageCount);
			sb.append("\n");
		}
		if(contents != null)
		{
			for(ElementRecordInfo recordInfo : contents)
			{
				sb.append(recordInfo.toString());
				sb.append("\n");
			}
		}

		return sb.toString();
	}
}
