/*
 * Holds a points-related reply: the current balance, a rule object, a category, paging, and lists
 * of point orders, questions, point types, point entries and goods. The fields are public and
 * filled directly by callers. toString emits the status pair and the current balance on every
 * call. It adds each remaining printed field only when it is set, writing the rule first, then the
 * category, the page count and the lists.
 */
package com.tellato.xmedia.elements;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 返回对象类
 *
 */
public class ReturnIntegralElement implements Serializable
{
	private static final long serialVersionUID = 1748708014859543578L;
	public int resultCode = -1;
	public String description = "";
	public ElementIntegralRule integralRule = null;
	public String categoryId = "";
	public String categoryName = "";
	/**
	 * Starts at 0 and is printed on every call, so an unset balance reads "currentIntegral:0",
	 * exactly like a real zero balance.
	 */
	public int currentIntegral = 0;
	/**
	 * -1 marks an unknown page count, and toString skips only that value; 0 is still printed.
	 */
	public int pageCount = -1;
	public int signInDays = 0;
	/**
	 * Lists stay null until filled. A null list and an empty list both print nothing, and each
	 * element is written on its own line after its label.
	 */
	public ArrayList<ElementIntegralOrder> orders = null;
	public ArrayList<ElementIntegralQuestion> qaList = null;

	public ArrayList<ElementIntegral> integralTypes = null;
	public ArrayList<ElementIntegral> integrals = null;

	public ArrayList<ElementIntegralGoods> goodsList = null;
	/** 对象转为字符串显示出来 */
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		//状态描述
		sb.append("resultCode:");
		sb.append(resultCode);
		sb.append("\n");
		sb.append("description:");
		sb.append(description);
		sb.append("\n");
		    //积分信息
		    sb.append("currentIntegral:");
		    sb.append(currentIntegral);
		    sb.append("\n");
		    //积分规则
		    if(integralRule != null)
		    {
		    	sb.append("integralRule:");
		    	sb.append(integralRule.toString());
		    	sb.append("\n");
		    }
		    //目录编号
		    if(!TextUtils.isEmpty(categoryId))
		    {
		    	// TextUtils.isEmpty covers both null and "", so categoryId is skipped in either
		    	// case.
		    	sb.append("categoryId:");
		    	sb.append(categoryId);
		    	sb.append("\n");
		    }
		    //目录名称
		    if(!TextUtils.isEmpty(categoryName))
		    {
		    	sb.append("categoryName:");
		    	sb.append(categoryName);
		    	sb.append("\n");
		    }
		    //分页总数
		    if(pageCount != -1)
		    {
		    	sb.append("pageCount:");
		    	sb.append(pageCount);
		    	sb.append("\n");
		    }
		    //积分变化列表
		    if(orders != null)
		    {
		    	// One line per order, each prefixed "orders:", so two point changes produce two
		    	// separate lines.
		    	for(ElementIntegralOrder e : orders)
		    	{
		    		sb.append("orders:");
		    		sb.append(e.toString());
		    		sb.append("\n");
		    	}
		    }
		    //问答列表
		    if(qaList != null)
		    {
		    	for(ElementIntegralQuestion e : qaList)
		    	{
		    		sb.append("qaList:");
		    		sb.append(e.toString());
		    		sb.append("\n");
		    	}
		    }
		    //积分类型列表
		    if(integralTypes != null)
		    {
		    	for(ElementIntegral e : integralTypes)
		    	{
		    		sb.append("integralTypes");
		    		sb.append(e.toString());
		    		sb.append("\n");
		    	}
		    }
		    //积分列表
		    if(integrals != null)
		    {
		    	for(ElementIntegral e : integrals)
		    	{
		    		sb.append("integrals");
		    		sb.append(e.toString());
		    		sb.append("\n");
		    	}
		    }
		    //商品列表
		    if(goodsList != null)
		    {
		    	for(ElementIntegralGoods e : goodsList)
		    	{
		    		sb.append("goodsList");
		    		sb.append(e.toString());
		    		sb.append("\n");
		    	}
		    }
		return sb.toString();
	}
}
