package com.tellato.xmedia.acpi;

import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.requester.XMediaProductImp;

/**
 * Facade over XMediaProductImp for products, orders and payments. Every method returns the
 * requester's ReturnDefaultElement unchanged.
 */
public class APIXMediaProduct {

    private XMediaProductImp mProductImp;

    public APIXMediaProduct() {
        mProductImp = new XMediaProductImp();
    }

    /**
     * 获取单集内容产品列表
     *
     * @param onLyId    内容OnlyID
     * @param contentId 内容ID
     */
    public ReturnDefaultElement getContentProducstList(String onLyId, String contentId) {
        // The parameter order is onlyId then contentId. queryVodProductList below takes them in
        // the reverse order.
        return mProductImp.getContentProducstList(onLyId,contentId);
    }

    /**
     * 获取产品支付网关地址
     *
     * @param type      获取类型
     * @param productId 产品ID
     */
    public ReturnDefaultElement getPaymentGateway(String type, String productId) {
        return mProductImp.getPaymentGateway(type,productId);
    }


    /**
     * 购买产品
     *
     * @param price 价格
     * @param name  名称
     * @param uid   用户ID
     * @param sku   产品编号
     * @param pid   产品ID
     */
    public ReturnDefaultElement purchase(String price, String name, String uid, String sku, String pid) {
        // price is a String and is forwarded without parsing or formatting.
        return mProductImp.purchase(price,name,uid,sku,pid);
    }

    /**
     * 订单状态获取
     *
     * @param tradeDate 交易时间
     * @param orderNo   订单号
     */

    public ReturnDefaultElement checkPayResult(String tradeDate, String orderNo) {
        // Both tradeDate and orderNo are forwarded as given to identify the order.
        return mProductImp.checkPayResult(tradeDate,orderNo);
    }

    /**
     * 无权限用户鉴权
     * @param onylId  OnlyID
     * @param userId   用户ID
     */
    public ReturnDefaultElement isPermission(String onylId, String userId) {
        return mProductImp.isPermission(onylId,userId);
    }

    /**
     * 获取当前订阅状态
     *
     */
    public ReturnDefaultElement getCurrentSubscribe() {
        return mProductImp.getCurrentSubscribe();
    }


    /**
     * 支付回调
     * @param order_id  订单ID
     */
    public ReturnDefaultElement paywayCallback(String order_id) {
        // order_id is passed unchanged to the requester's callback.
        return mProductImp.paywayCallback(order_id);
    }


    /**
     * 获取有效产品列表
     */
    public ReturnDefaultElement queryValidProductList() {
        return mProductImp.queryValidProductList();
    }


   /**
     * 购买兑换码产品
     *
     *
     * @param redeemCode 兑换码
     */

    public ReturnDefaultElement queryRedeemCodeProduct(String redeemCode) {
        return mProductImp.queryRedeemCodeProduct(redeemCode);
    }

    /**
     * 查询单个产品的详细信息
     *
     *
     * @param productId 产品ID
     */
    public ReturnDefaultElement queryProductDetailByID(String productId) {
        return mProductImp.queryProductDetailByID(productId);
    }


    /**
     * 根据产品ID查询产品详情
     *
     *
     * @param productId 产品ID
     * @param id        产品ID
     */
    public ReturnDefaultElement queryProductByID(String productId, String id) {
        // Both arguments are documented as product ids. They are forwarded in the given order.
        return mProductImp.queryProductByID(productId,id);
    }

    /**
     * 获取单点产品列表
     *
     *
     * @param contentId 内容ID
     * @param onlyId    内容OnlyID
     */
    public ReturnDefaultElement queryVodProductList(String contentId,String onlyId) {
        // The parameter order is contentId then onlyId, the reverse of getContentProducstList.
        return mProductImp.queryVodProductList(contentId,onlyId);
    }


    /**
     *  查询当前订阅列表
     *
     */

    public ReturnDefaultElement queryCurrentSubscribeList(){
        return mProductImp.queryCurrentSubscribeList();
    }

    /**
     * 获取APP产品列表
     *
     *
     * @param appId appID
     */
    public ReturnDefaultElement queryProductsByApp(String appId) {
        return mProductImp.queryProductsByApp(appId);
    }

    /**
     * 获取畅享产品列表
     *
     */
    public ReturnDefaultElement queryConsumeProductList(int currentPage, int pageSize) {
        // Paging values are forwarded without range checks.
        return mProductImp.queryConsumeProductList(currentPage,pageSize);
    }

    /**
     * 获取非畅享产品列表
     *
     */
    public ReturnDefaultElement queryBaseProductList(int currentPage, int pageSize) {
        // Paging values are forwarded without range checks.
        return mProductImp.queryBaseProductList(currentPage, pageSize);
    }

    /**
     * 查询订单列表
     *
     *
     * @param userId  用户ID
     * @param keyName 关键字
     */
    public ReturnDefaultElement queryOrderList(String userId, String keyName) {
        return mProductImp.queryOrderList(userId, keyName);
    }

    /**
     * 获取产品列表
     *
     */
    public ReturnDefaultElement queryProductList(String uid) {
        return mProductImp.queryProductList(uid);
    }

    /**
     * 移动支付回调
     *
     *
     * @param productId  产品ID
     * @param price      价格
     * @param mOrderInfo 移动返回的用于请求查询的订单信息
     */
    public ReturnDefaultElement queryPhonepayCallback(String productId, String price, String mOrderInfo) {
        // The three-argument overload sends no ad id. Use the four-argument version when an ad is
        // involved.
        return mProductImp.queryPhonepayCallback(productId,price,mOrderInfo);
    }


    /**
     * 移动支付回调
     *
     *
     * @param productId  产品ID
     * @param price      价格
     * @param mOrderInfo 移动返回的用于请求查询的订单信息
     * @param adId       广告编号
     */
    public ReturnDefaultElement queryPhonepayCallback(String productId, String price, String mOrderInfo,String adId) {
        // Same as above, with adId as an extra trailing argument.
        return mProductImp.queryPhonepayCallback(productId,price,mOrderInfo,adId);
    }

    /**
     * 查询移动支付结果
     *
     *
     * @param mOrderInfo 移动返回的用于请求查询的订单信息
     */
    public ReturnDefaultElement checkMobilePayResult(String mOrderInfo) {
        // mOrderInfo is the order information returned by the mobile payment step. It is forwarded
        // unchanged.
        return mProductImp.checkMobilePayResult(mOrderInfo);
    }

}
