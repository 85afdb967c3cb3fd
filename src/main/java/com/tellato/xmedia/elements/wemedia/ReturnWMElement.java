/*
 * Wraps one result: a code, a description, category details and whichever single objects or lists
 * a caller fills in. Payload fields start null, so only the ones a given result uses need setting.
 * toString builds a combined dump by delegating to each element's own toString. Serializing it
 * writes the nested lists too, which requires every element type to be serializable.
 */
package com.tellato.xmedia.elements.wemedia;

import com.tellato.xmedia.elements.ElementRecordInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 结果
 */
public class ReturnWMElement implements Serializable {
    /**
     * Fixed serialization id; keep it unchanged so stored or transmitted instances still
     * deserialize.
     */
    private static final long serialVersionUID = 4019659201954186830L;

    /**
     * Starts at -1 until a caller assigns a code; toString always prints it, even when every
     * payload is null.
     */
    public int resultCode = -1;//返回码
    public String description = "";//结果描述
    public String categoryId = "";//cId 栏目ID
    public String categoryName = "";//栏目名
    /**
     * categoryId, categoryName and pageCount are not included in the toString output.
     */
    public int pageCount = 0;//页返回实际项目数

    //推荐结果
    public ElementWMContentInfo contentInfo;
    public ElementWMProfileInfo profile;
    public ArrayList<ElementWMContentInfo> contents;
    public ArrayList<ElementWMNewInfo> newsList;
    public ArrayList<ElementRecordInfo> browseList;
    public ArrayList<ElementWMSubscribesInfo> subscribes;
    public ArrayList<ElementWMReportTagInfo> tagList;
    public ArrayList<ElementWMPraiseInfo> praiseList;
    public  ArrayList<ElementWMNewInfo> massages;
    public  ArrayList<ElementWMNewInfo> comments;
    /**
     * Leaves every payload field null; callers assign only the objects and lists they need.
     */
    public ReturnWMElement() {


    }


    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer();
        sb.append("resultCode:");
        sb.append(resultCode);
        sb.append("\n");
        sb.append("description:");
        sb.append(description);
        sb.append("\n");
        // Each nested block is printed only when it is non-null. Nested output from these classes
        // ends with a newline, except a content item with an empty images list, so the appended
        // newline leaves a blank line after each block.
        if(contentInfo!=null){
            sb.append("contentInfo:");
            sb.append(contentInfo.toString());
            sb.append("\n");
        }
        if(profile!=null){
            sb.append("profile:");
            sb.append(profile.toString());
            sb.append("\n");
        }
        // Every list entry gets the list's name as its prefix, so two contents entries appear as
        // two separate "contents:" blocks; an empty list prints nothing.
        if(contents!=null){
            for(ElementWMContentInfo info:contents){
                sb.append("contents:");
                sb.append(info.toString());
                sb.append("\n");
            }
        }
        if(newsList!=null){
            for(ElementWMNewInfo info:newsList){
                sb.append("newsList:");
                sb.append(info.toString());
                sb.append("\n");
            }
        }
        if(browseList!=null){
            for(ElementRecordInfo info:browseList){
                sb.append("browseList:");
                sb.append(info.toString());
                sb.append("\n");
            }
        }
        if(subscribes!=null){
            for(ElementWMSubscribesInfo info:subscribes){
                sb.append("subscribes:");
                sb.append(info.toString());
                sb.append("\n");
            }
        }
        if(tagList!=null){
            for(ElementWMReportTagInfo info:tagList){
                sb.append("tagList:");
                sb.append(info.toString());
                sb.append("\n");
            }
        }
        if(praiseList!=null){
            for(ElementWMPraiseInfo info:praiseList){
                sb.append("praiseList:");
                sb.append(info.toString());
                sb.append("\n");
            }
        }
        if(massages!=null){
            for(ElementWMNewInfo info:massages){
                sb.append("massages:");
                sb.append(info.toString());
                sb.append("\n");
            }
        }
        if(comments!=null){
            for(ElementWMNewInfo info:comments){
                sb.append("comments:");
                sb.append(info.toString());
                sb.append("\n");
            }
        }


        return sb.toString();
    }
}
