/*
 * Groups filter labels under an id, name and type. Its toString prints the three group fields,
 * then prints each label from the null-by-default children list prefixed by label: and followed by
 * an extra newline, so each label's newline-terminated dump ends in a blank line.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 过滤器分组
 * 
 */
public class ElementFilterGroup implements Serializable {

	private static final long serialVersionUID = -8081553602866505155L;
	public String groupId = "";// 过滤组ID
	public String groupName = "";// 过滤组名称
	public String groupType = "";// 过滤组类型
	public ArrayList<ElementFilterLabel> children = null;// 过滤标签

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("groupId:");
		buffer.append(groupId);
		buffer.append("\n");
		buffer.append("groupName:");
		buffer.append(groupName);
		buffer.append("\n");
		buffer.append("groupType:");
		buffer.append(groupType);
		buffer.append("\n");

		if (null != children) {
			for (ElementFilterLabel label : children) {
				buffer.append("label:");
				buffer.append(label.toString());
				buffer.append("\n");
			}
		}

		return buffer.toString();
	}

}
