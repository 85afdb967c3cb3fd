/*
 * Groups base content and configuration queries, such as links, tips, templates, recommendations,
 * agreements, quality lists, areas and tenant lookup. Each public method passes its arguments
 * unchanged to a single XMediaBaseImp created in the constructor and returns that object's
 * ReturnDefaultElement as it is. The class holds no other state and needs no call order of its
 * own.
 */
package com.tellato.xmedia.acpi;

import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.requester.XMediaBaseImp;

public class APIXMediaBase {

    /**
     * The one delegate that every method of this instance uses.
     */
    private XMediaBaseImp mBaseImp;

    public APIXMediaBase() {
        mBaseImp = new XMediaBaseImp();
    }

    /**
     * 获取链接信息
     */
    public ReturnDefaultElement getLinkInfo() {
        return mBaseImp.getLinkInfo();
    }


    /**
     * 获取的TCP服务地址
     */
    public ReturnDefaultElement getTcpServerInfo() {
        return mBaseImp.getTcpServerInfo();
    }

    /**
     * 获取提示信息
     */
    public ReturnDefaultElement getTips(int nums) {
        // nums is passed to the delegate without any range check.
        return mBaseImp.getTips(nums);
    }

    /**
     * 获取配置信息
     */
    public ReturnDefaultElement queryConfig() {
        return mBaseImp.queryConfig();
    }

    /**
     * 获取模板
     */
    public ReturnDefaultElement getTemplate() {
        return mBaseImp.getTemplate();
    }

    /**
     * 获取首页推荐
     */
    public ReturnDefaultElement queryHomeRecommends() {
        return mBaseImp.queryHomeRecommends();
    }

    /**
     * 获取推荐信息
     *
     * @param recommendID 栏目id
     */
    public ReturnDefaultElement queryCustomRecommends(String recommendID) {
        // recommendID is the column id, passed through as given.
        return mBaseImp.queryCustomRecommends(recommendID);
    }

    /**
     * 获取用户协议
     */
    public ReturnDefaultElement getUserAgreement(){
        return mBaseImp.getUserAgreement();
    }


    /**
     * 获取投诉建议
     */
    public ReturnDefaultElement getCRAgreement(){
        return mBaseImp.getCRAgreement();
    }


    /**
     * 获取常见问题
     */

    public ReturnDefaultElement getFAQAgreement(){
        return mBaseImp.getFAQAgreement();
    }

    /**
     * 获取广告声明协议
     */
    public ReturnDefaultElement getADAgreement(){
        return mBaseImp.getADAgreement();
    }


    /**
     * 获取版权声明
     */
    public ReturnDefaultElement getBProviderAgreement(){
        return mBaseImp.getBProviderAgreement();
    }

    /**
     * 获取启动动画
     */
    public ReturnDefaultElement queryStartAnnimation(String numberID) {
        // numberID is passed through as given.
        return mBaseImp.queryStartAnnimation(numberID);
    }

    /**
     * 获取系统清晰度列表
     */
    public ReturnDefaultElement getSysQualitys() {
        // getSysQualitys and getQualitys below call two different delegate methods.
        return mBaseImp.getSysQualitys();
    }

    /**
     * 获取清晰度列表
     */
    public ReturnDefaultElement getQualitys() {
        return mBaseImp.getQualitys();
    }

    /**
     * 获取在线帮助列表
     */
    public ReturnDefaultElement getHelpLinks(){
        return mBaseImp.getHelpLinks();
    }


    /**
     * 根据Mac地址获取TenantCode
     */
    public ReturnDefaultElement getTenantCodeByMAC(){
        // Takes no argument, so no MAC value is passed from this class.
        return mBaseImp.getTenantCodeByMAC();
    }

    /**
     * 获取手机归属地列表
     */
    public ReturnDefaultElement queryPhoneAreaList() {
        return mBaseImp.queryPhoneAreaList();
    }

    /**
     * 获取有效省/市
     */
    public ReturnDefaultElement queryAreas() {
        return mBaseImp.queryAreas();
    }

    /**
     * 游客体验
     */
    public ReturnDefaultElement getTouristUserInfo(){
        // Calls the delegate's getVisterTipInfo, whose name differs from the name of this method.
        return mBaseImp.getVisterTipInfo();
    }
}
