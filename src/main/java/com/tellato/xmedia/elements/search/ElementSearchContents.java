/*
 * Groups search hits under a heading made of type, title, sort, counts, nickName and poster. The
 * hits are ElementSearchContent items in content, and images is an optional list of strings.
 * toString prints the heading fields, then hands off to each hit's own toString.
 */
package com.tellato.xmedia.elements.search;

import java.io.Serializable;
import java.util.ArrayList;

public class ElementSearchContents implements Serializable {

	private static final long serialVersionUID = 883681685620299416L;
	public String type = "";
	public String title = "";
	public String sort = "";
	public String assetId = "";
	public int searchCount = 0;
	public int commentCount = 0;
	public String nickName = "";
	public String poster = "";
	public ArrayList<String> images = null;
	public ArrayList<ElementSearchContent> content = null;
	
	
	
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("type:");
		buff.append(type);
		buff.append("\n");
		
		buff.append("title:");
		buff.append(title);
		buff.append("\n");
		
		buff.append("sort:");
		buff.append(sort);
		buff.append("\n");
		
		buff.append("assetId:");
		buff.append(assetId);
		buff.append("\n");
		
		buff.append("searchCount:");
		buff.append(searchCount);
		buff.append("\n");
		
		buff.append("commentCount:");
		buff.append(commentCount);
		buff.append("\n");
		
		buff.append("nickName:");
		buff.append(nickName);
		buff.append("\n");
		
		buff.append("poster:");
		buff.append(poster);
		buff.append("\n");
		
		// "content:" is written once with no newline, so the first hit's "id:" line follows it on
		// the same line. Each hit's block already ends in a newline and gets one more, which
		// leaves a blank line between hits. An empty but non-null list still writes the bare
		// label.
		if(content != null) {
			buff.append("content:");
			for(ElementSearchContent cont: content) {
				buff.append(cont.toString());
				buff.append("\n");
			}
		}
		
		// Unlike in ElementSearchContent, the label appears only once here. Images a and b print
		// as "images:a" and then "b" on the next line.
		if(images != null) {
			buff.append("images:");
			for(String image: images) {
				buff.append(image);
				buff.append("\n");
			}
		}
		
		return buff.toString();
	}
}
