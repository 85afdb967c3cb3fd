/*
 * Covers point requests: adding points, questions, history, the current stage balance and paged
 * goods. Each method forwards its arguments to one XMediaIntegralImp created in the constructor
 * and returns that object's ReturnIntegralElement directly.
 */
package com.tellato.xmedia.acpi;

import com.tellato.xmedia.elements.ReturnIntegralElement;
import com.tellato.xmedia.requester.XMediaIntegralImp;

public class APIXMediaIntegral {
    private XMediaIntegralImp mIntegralImp;

    public APIXMediaIntegral() {
        mIntegralImp = new XMediaIntegralImp();
    }

    /**
     * 增加积分
     */
    public ReturnIntegralElement postIntegralAdd(String integral_type){
        // integral_type is passed as a string without validation.
        return  mIntegralImp.postIntegralAdd(integral_type);
    }

    /**
     * 获取积分问答列表
     */
    public ReturnIntegralElement getIntegralQuestions(){
        return mIntegralImp.getIntegralQuestions();
    }


    /**
     * 获取用户历史积分列表
     */
    public ReturnIntegralElement getIntegralHistory(){
        return mIntegralImp.getIntegralHistory();
    }

    /**
     * 获取当前有效阶段积分
     */
    public ReturnIntegralElement getCurrentIntegral(){
        return mIntegralImp.getCurrentIntegral();
    }


    /**
     * 获取积分商品
     * @param type 类型
     * @param currentPage 当前页数
     * @param pageSize 每页内容规模
     * */

    public ReturnIntegralElement getIntegralGoodsList(String type,int currentPage, int pageSize){
        // currentPage and pageSize go to the delegate as given, with no bounds check.
        return  mIntegralImp.getIntegralGoodsList(type,currentPage,pageSize);
    }


}
