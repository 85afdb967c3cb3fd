package com.tellato.xmedia.acpi.shop;

import com.tellato.xmedia.elements.shop.ReturnShopElement;
import com.tellato.xmedia.requester.shop.XMediaShopImp;

import org.json.JSONArray;

/**
 * Facade over XMediaShopImp; each method forwards to the same-named delegate method.
 */
public class APIXMediaShop {

	private XMediaShopImp mShopImp = new XMediaShopImp();

	/**
	 * 查询商店商品分类信息
	 * 
	 * @param parentId
	 *            分类ID
	 * @return 无锡格式信息
	 */
	public ReturnShopElement queryShopCategories(String parentId) {
		// parentId is forwarded unchanged to select the category level queried.
		return mShopImp.queryShopCategories(parentId);
	}

	/**
	 * 查询商店商品列表
	 * 
	 * @param id
	 *            分类ID
	 * @param labels
	 *            标签
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每一页大小
	 * @return 无锡格式信息
	 */
	public ReturnShopElement queryShopGoods(String id, String labels,
			int pageNo, int pageSize) {
		return mShopImp.queryShopGoods(id, labels, pageNo, pageSize);
	}

	/**
	 * 查询商品详情
	 * 
	 * @param goodsId
	 *            商品ID
	 * @return 无锡格式信息
	 */
	public ReturnShopElement queryShopGoodInfo(String goodsId) {
		return mShopImp.queryShopGoodInfo(goodsId);
	}

	/**
	 * 购物车添加物品
	 * 
	 * @param goodsId
	 *            商品ID
	 * @return 无锡格式信息
	 */
	public ReturnShopElement addShopCart(String goodsId) {
		return mShopImp.addShopCart(goodsId);
	}

	/**
	 * 删除购物车
	 * 
	 * @param goodsId
	 *            商品ID
	 * @return 无锡格式信息
	 */
	public ReturnShopElement deleteShopCart(String goodsId) {
		return mShopImp.deleteShopCart(goodsId);
	}

	/**
	 * 添加收藏
	 * 
	 * @param goodsId
	 *            商品ID
	 * @return 无锡格式信息
	 */
	public ReturnShopElement addShopFavorites(String goodsId) {
		return mShopImp.addShopFavorites(goodsId);
	}

	/**
	 * 删除收藏
	 * 
	 * @param goodsId
	 *            商品ID
	 */
	public ReturnShopElement deleteShopFavorites(String goodsId) {
		return mShopImp.deleteShopFavorites(goodsId);
	}

	/**
	 * 查询购物车
	 * 
	 * @return 无锡格式信息
	 */
	public ReturnShopElement queryShopCart() {
		return mShopImp.queryShopCart();
	}

	/**
	 * 查询喜爱
	 * 
	 * @return 无锡格式信息
	 */
	public ReturnShopElement queryShopFavorities() {
		return mShopImp.queryShopFavorities();
	}

	/**
	 * 生成订单
	 * @param jaGoodsInfo Json数组对象
	 * @return 无锡格式信息
	 */
	public ReturnShopElement genrateShopPreOrder(JSONArray jaGoodsInfo) {
		// The JSONArray is passed by reference; changes the caller makes to it afterwards are
		// visible to the delegate if it keeps the array.
		return mShopImp.genrateShopPreOrder(jaGoodsInfo);
	}

	/**
	 * 购买操作
	 * @param jaGoodsInfo JSON数组对象
	 * @param selectedReceiverId 接收者ID
	 * @param remarks 备注
	 * @return 无锡格式信息
	 */
	public ReturnShopElement buyShopGoods(JSONArray jaGoodsInfo,
			String selectedReceiverId, String remarks) {
		// Argument order matters: goods array, receiver id, then remarks.
		return mShopImp.buyShopGoods(jaGoodsInfo, selectedReceiverId, remarks);
	}

	/**
	 * 查询订单
	 * @param pageNo 页码
	 * @param pageSize 每一页大小
	 * @param labels 标签
	 * @param type 类型
	 * @return 无锡格式信息
	 */
	public ReturnShopElement queryShopOrders(int pageNo, int pageSize,
			String labels, String type) {
		// Same parameter order as queryRefundShops: paging first, then labels and type.
		return mShopImp.queryShopOrders(pageNo, pageSize, labels, type);
	}

	/**
	 * 申请退款
	 * @param orderTradeId 订单ID
	 * @param refundReason 退款原因
	 * @return 无锡格式信息
	 */
	public ReturnShopElement applyShopRefund(String orderTradeId,
			String refundReason) {
		return mShopImp.applyShopRefund(orderTradeId, refundReason);
	}

	/**
	 * 查询退款信息
	 * @param pageNo 页码
	 * @param pageSize 每一页大小
	 * @param labels 标签
	 * @param type 类型
	 * @return 无锡格式信息
	 */
	public ReturnShopElement queryRefundShops(int pageNo, int pageSize,
			String labels, String type) {
		return mShopImp.queryRefundShops(pageNo, pageSize, labels, type);
	}

	/**
	 * 查询接收地址
	 * @return 接收地址信息
	 */
	public ReturnShopElement queryReceiverAddress() {
		// Unlike the other getters, this one returns receiver address data, still wrapped in
		// ReturnShopElement.
		return mShopImp.queryReceiverAddress();
	}
}
