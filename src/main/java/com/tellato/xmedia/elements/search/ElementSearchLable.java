/*
 * A search label that can hold child labels of the same type in labels, forming a tree. toString
 * prints its own five fields, then each child's text, recursing as deep as the nesting goes.
 */
package com.tellato.xmedia.elements.search;

import java.io.Serializable;
import java.util.ArrayList;

public class ElementSearchLable implements Serializable{

	private static final long serialVersionUID = 5476412728947266994L;
	public String id = "";
	public String name = "";
	public String groupName = "";
	public String labelName = "";
	public ArrayList<ElementSearchLable> labels = null;
	public String keyword = "";
	
	
	
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("id:");
		buff.append(id);
		buff.append("\n");
		
		buff.append("name:");
		buff.append(name);
		buff.append("\n");
		
		buff.append("groupName:");
		buff.append(groupName);
		buff.append("\n");
		
		buff.append("labelName:");
		buff.append(labelName);
		buff.append("\n");
		
		buff.append("keyword:");
		buff.append(keyword);
		buff.append("\n");
		
		// Children are printed with no heading or indent, so nesting levels can only be told apart
		// by their order. Each child block is followed by an extra newline.
		if(labels != null) {
			for(ElementSearchLable cont: labels) {
				buff.append(cont.toString());
				buff.append("\n");
			}
		}
		
		return buff.toString();
	}
}
