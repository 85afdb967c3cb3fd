/*
 * Serializable response holder with a resultCode, a description, one optional article and optional
 * lists of categories and articles. toString prints the code and description, then the single
 * article under an "article:" prefix. It then prints every category and every listed article with
 * no prefix, skipping whatever is null.
 */
package com.tellato.xmedia.elements.extend;

import java.io.Serializable;
import java.util.ArrayList;

/* 帖吧返回信息
 * 
 */
public class ReturnArticleElement implements Serializable
{	
	private static final long serialVersionUID = 1394736203243461745L;
	public int resultCode;
	public String description;
	public ElementArticleInfo article;
	public ArrayList<ElementArticleCategoryInfo> categorys;
	public ArrayList<ElementArticleInfo> articles;
	
	public ReturnArticleElement()
	{
		resultCode = -1;
		description = "";
		article = null;		
		categorys = null;
		articles = null;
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
		if (article != null)
		{
			sb.append("article:"); 
			sb.append(article.toString()); 
			sb.append("\n");			
		}
		if (categorys != null)
		{
			// Category and article blocks carry no label, so in the output they are told apart
			// only by their first line, "categoryId:" or "assetId:".
			for (ElementArticleCategoryInfo category : categorys)
			{
				sb.append(category.toString()); 
				sb.append("\n");
			}			
		}
		if (articles != null)
		{
			for (ElementArticleInfo article : articles)
			{
				sb.append(article.toString()); 
				sb.append("\n");
			}
		}

		return sb.toString();
	}
	
	
}
