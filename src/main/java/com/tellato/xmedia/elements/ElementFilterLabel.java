/*
 * Holds one filter label's id, name and type as serializable string fields defaulting to empty,
 * and prints them as three newline-terminated key:value lines, which ElementFilterGroup embeds
 * after a label: prefix.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

/**
 * 过滤标签
 * 
 */
public class ElementFilterLabel implements Serializable {

	private static final long serialVersionUID = 3920034899845644844L;
	public String labelId = "";// 过滤标签ID
	public String labelName = "";// 过滤标签名称
	public String labelType = "";// 过滤标签类型

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		return new StringBuffer().append("labelId:").append(labelId)
				.append("\n").append("labelName:").append(labelName)
				.append("\n").append("labelType:").append(labelType)
				.append("\n").toString();
	}
}
