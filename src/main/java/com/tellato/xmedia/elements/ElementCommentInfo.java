/*
 * Holds one comment and its replies as public fields, with children forming a tree of nested
 * instances of the same class. toString prints the scalar fields as "label:value" lines and then
 * recurses into each child. The text for a thread therefore grows with both its depth and its
 * reply count.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;
import java.util.ArrayList;

public class ElementCommentInfo implements Serializable{

	/**
	 * 评论
	 */
	private static final long serialVersionUID = 6006201395068702203L;
	
	public String message = "";
	public String id = "";
	public String praiseCount = "";
	public String assetId = "";
	public String type = "";
	public String listSort = "";
	public String content = "";
	/**
	 * parentId, replyCount and level are plain ints set by the caller; nothing here derives them
	 * from the children list, so they can disagree with it.
	 */
	public int parentId = 0;
	public int replyCount = 0;
	public int level = 0;
	public String memberId = "";
	public String nickName = "";
	public String avatar = "";
	public int thumbUp = 0;
	public int thumbDown = 0;
	public boolean thumbUpStatus = false;
	public boolean thumbDownStatus = false;
	public long createTime = 0;
	public long createTimeUTC = 0;
	//child comment list
	public ArrayList<ElementCommentInfo> children = null;
	
	/**
	 * The recursion into children has no depth limit or cycle check, so children must form a tree;
	 * a comment reachable from its own children would recurse until StackOverflowError.
	 */
	public String toString()
	{
		StringBuffer result = new StringBuffer();
		
		result.append("nickName:").append(nickName).append("\n");
		result.append("message:").append(message).append("\n");
		result.append("id:").append(id).append("\n");
		result.append("praiseCount:").append(praiseCount).append("\n");
		result.append("assetId:").append(assetId).append("\n");
		result.append("type:").append(type).append("\n");
		result.append("listSort:").append(listSort).append("\n");
		result.append("content:").append(content).append("\n");
		result.append("parentId:").append(parentId).append("\n");
		result.append("replyCount:").append(replyCount).append("\n");
		result.append("level:").append(level).append("\n");
		result.append("memberId:").append(memberId).append("\n");
		result.append("avatar:").append(avatar).append("\n");	
		result.append("thumbUp:").append(thumbUp).append("\n");
		result.append("thumbDown:").append(thumbDown).append("\n");
		result.append("thumbUpStatus:").append(thumbUpStatus).append("\n");
		result.append("thumbDownStatus:").append(thumbDownStatus).append("\n");
		result.append("createTime:").append(createTime).append("\n");
		result.append("createTimeUTC:").append(createTimeUTC).append("\n");
		
		if(children != null)
		{
			result.append("createTime:");
			// Each child's full dump, which already ends in a newline, gets one more newline, so a
			// reply with no children of its own is followed by a blank line before the next reply.
			for (ElementCommentInfo comment : children) {
				result.append(comment.toString());
				result.append("\n");
			}
		}
		
		return result.toString();
	}
}
