/*
 * The top-level result of a search call. It carries a result code and description, plus optional
 * lists of grouped contents (ElementSearchContents), flat hits (ElementSearchContent) and labels
 * (ElementSearchLable). toString writes the scalar fields first. Then, for each non-null list, it
 * appends every element's own toString followed by a newline, so the child formats nest without
 * section headings.
 */
package com.tellato.xmedia.elements.search;

import java.io.Serializable;
import java.util.ArrayList;

public class ReturnSearchElement implements Serializable{

	private static final long serialVersionUID = -5497388917494804170L;
	/**
	 * Both resultCode and pageCount start at -1, but toString treats -1 as "not set" only for
	 * pageCount. resultCode is always printed.
	 */
	public int resultCode = -1;
	public String description = "";
	public int pageCount = -1;
	public String labelName = "";
	public ArrayList<ElementSearchContents> contents = null;
	public ArrayList<ElementSearchContent> specificContents = null;
	public ArrayList<ElementSearchContent> globalContents = null;
	public ArrayList<ElementSearchLable> groupLabels = null;
	public ArrayList<ElementSearchLable> labels = null;
	public ArrayList<ElementSearchLable> keywords = null;
	
	
	
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("resultCode:");
		buff.append(resultCode);
		buff.append("\n");
		
		buff.append("description:");
		buff.append(description);
		buff.append("\n");
		
		buff.append("labelName:");
		buff.append(labelName);
		buff.append("\n");
		
		// A pageCount of -1 leaves the line out entirely, whereas 0 prints "pageCount:0".
		if(pageCount != -1) {
			buff.append("pageCount:");
			buff.append(pageCount);
			buff.append("\n");
		}
		
		if(contents != null) {
			for(ElementSearchContents cont: contents) {
				buff.append(cont.toString());
				buff.append("\n");
			}
		}
		
		// The lists print in this order, with globalContents before specificContents even though
		// they are declared the other way round. Null lists are skipped.
		if(globalContents != null) {
			for(ElementSearchContent cont: globalContents) {
				buff.append(cont.toString());
				buff.append("\n");
			}
		}
		
		if(specificContents != null) {
			for(ElementSearchContent cont: specificContents) {
				buff.append(cont.toString());
				buff.append("\n");
			}
		}
		
		if(groupLabels != null) {
			for(ElementSearchLable cont: groupLabels) {
				buff.append(cont.toString());
				buff.append("\n");
			}
		}
		
		if(labels != null) {
			for(ElementSearchLable cont: labels) {
				buff.append(cont.toString());
				buff.append("\n");
			}
		}
		
		if(keywords != null) {
			for(ElementSearchLable cont: keywords) {
				buff.append(cont.toString());
				buff.append("\n");
			}
		}
		
		return buff.toString();
	}
}
