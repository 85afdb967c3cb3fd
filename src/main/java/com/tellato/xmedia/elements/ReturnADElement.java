/*
 * Wraps a result code that starts at -1, a description and an optional ad detail record, all
 * serializable.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

public class ReturnADElement implements Serializable {
	private static final long serialVersionUID = -1335039589378530549L;
	/** 结果码 */
	public int resultCode = -1;
	/** 描述信息 */
	public String description = "";
	/** 广告数据 */
	public ElementADInfo adDetail = null;

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("resultCode:");
		sb.append(resultCode);
		sb.append("\n");
		sb.append("description:");
		sb.append(description);
		sb.append("\n");
		// The adDetail line appears only when the record is set, so a bare result prints just the
		// resultCode and description lines.
		if (adDetail != null) {
			sb.append("adDetail:");
			sb.append(adDetail.toString());
			sb.append("\n");
		}
		return sb.toString();
	}

}
