/*
 * Carries a paged reply for graphic items and their comments, holding counters, text fields, a
 * single graphic and two lists. toString always writes resultCode, description, page and pageSize.
 * It then adds pageCount unless it is -1, followed by the single graphic and each list entry under
 * a label.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图文相关返回对象类
 *
 */
public class ReturnGraphicElement implements Serializable
{
	private static final long serialVersionUID = -4657218841855465700L;
	/**
	 * page and pageSize are strings and are printed even when empty, giving lines such as "page:"
	 * with no value after the colon.
	 */
	public String page = "";
	public String pageSize = "";
	public int pageCount = -1;
	public int totalCount = -1;

	public int resultCode = -1;
	public String description = "";
	public String title = "";
	public String content = "";
	public String createTime = "";
	public String isAd = "";

	
	public ElementGraphicInfo comment = null;
	public ArrayList<ElementGraphicInfo> graphics = null;
	public ArrayList<ElementCommentInfo> comments = null;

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

		sb.append("page:");
		sb.append(page);
		sb.append("\n");
		
		sb.append("pageSize:");
		sb.append(pageSize);
		sb.append("\n");
		
		if(pageCount != -1)
		{
			sb.append("pageCount:");
			sb.append(pageCount);
			sb.append("\n");
		}
		
		if(comment != null)
		{
			sb.append("comment:");
			// append(Object) takes the element's text through String.valueOf. The null check above
			// keeps the literal "null" out of the output.
			sb.append(comment);
			sb.append("\n");
		}
		
		if(graphics != null)
		{
			for(ElementGraphicInfo e : graphics)
			{
				// Each graphic gets its own "graphics:" prefix, so a list of three yields three
				// labelled lines.
				sb.append("graphics:");
				sb.append(e.toString());
				sb.append("\n");
			}
		}
		
		if(comments != null)
		{
			for(ElementCommentInfo e : comments)
			{
				sb.append("comments:");
				sb.append(e.toString());
				sb.append("\n");
			}
		}

		return sb.toString();
	}
}
