/*
 * Carries a result code, description, download link and list of version records, and prints them
 * as name:value lines.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 返回App升级信息元素
 */
public class ReturnAppUpgradeElement implements Serializable{
	private static final long serialVersionUID = 1126429427453479776L;
	public int resultCode = -1;
	public String description = "";
	public ArrayList<ElementAppUpgradeInfo> allVersion = null;
	public String downloadUrl = "";
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("resultCode:");
		sb.append(this.resultCode);
		sb.append("\n");
		sb.append("description:");
		sb.append(this.description);
		sb.append("\n");
		sb.append("downloadUrl:");
		sb.append(this.downloadUrl);
		sb.append("\n");
		// ArrayList.toString wraps the entries in square brackets separated by commas, each
		// rendered by its own toString. A null list is left out, while an empty one prints
		// allVersion:[].
		if (allVersion != null) {
			sb.append("allVersion:");
			sb.append(this.allVersion.toString());
			sb.append("\n");
		}
		return sb.toString();
	}
	
}
