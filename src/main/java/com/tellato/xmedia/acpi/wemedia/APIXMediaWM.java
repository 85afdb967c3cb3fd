package com.tellato.xmedia.acpi.wemedia;

import com.tellato.xmedia.elements.wemedia.ReturnWMElement;
import com.tellato.xmedia.requester.wemedia.XMediaWMImp;

/**
 * Facade over XMediaWMImp; all methods forward unchanged, so any validation happens in the
 * delegate.
 */
public class APIXMediaWM {

	private XMediaWMImp mWemediaImp = new XMediaWMImp();

	/**
	 * 获取分类内容
	 * 
	 * @param categoryId
	 *            视频分类ID
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每一页大小
	 * @return 无锡格式信息
	 */
	public ReturnWMElement getCategoryContents(String categoryId, int pageNo,
			int pageSize) {
		return mWemediaImp.getCategoryContents(categoryId, pageNo, pageSize);
	}

	/**
	 * 获取报告列表
	 * 
	 * @return 无锡格式信息
	 */
	public ReturnWMElement getReportTags() {
		return mWemediaImp.getReportTags();
	}

	/**
	 * 获取原创列表
	 * 
	 * @param wemediaId
	 *            自媒体ID
	 * @param flag
	 *            0--最新 1--最热
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每一页大小
	 * @return 无锡格式信息
	 */
	public ReturnWMElement getHomePage(String wemediaId, String flag,
			int pageNo, int pageSize) {
		// flag is a String; per the doc, "0" means latest and "1" means hottest.
		return mWemediaImp.getHomePage(wemediaId, flag, pageNo, pageSize);
	}

	/**
	 * 自媒体行为
	 * 
	 * @param contentId
	 *            行为内容ID
	 * @param sourceType
	 *            来源类型
	 * @param shareType
	 *            分享类型
	 * @return 无锡格式信息
	 */
	public ReturnWMElement getWMShare(String contentId, String sourceType,
			String shareType) {
		// Despite the "get" prefix, this forwards a share action described by content, source and
		// share type.
		return mWemediaImp.getWMShare(contentId, sourceType, shareType);
	}

	/**
	 * 订阅行为
	 * 
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每一页大小
	 * @return 无锡格式信息
	 */
	public ReturnWMElement getSubscribeUpdateContentList(int pageNo, int pageSize) {
		return mWemediaImp.getSubscribeUpdateContentList(pageNo, pageSize);
	}

	/**
	 * 获取订阅用户列表
	 * 
	 * @param wemediaId
	 *            自媒体ID
	 * @param flag
	 *            标记位
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每一页大小
	 * @return 无锡格式信息
	 */
	public ReturnWMElement getSubscribeUserList(String wemediaId, String flag,
			int pageNo, int pageSize) {
		// flag is forwarded unchanged; its accepted values are not checked here.
		return mWemediaImp.getSubscribeUserList(wemediaId, flag, pageNo,
				pageSize);
	}

	/**
	 * 获取文章列表
	 * 
	 * @param flag
	 *            0--最新 1--最热
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每一页大小
	 * @return 无锡格式信息
	 */
	public ReturnWMElement getNews(String flag, int pageNo, int pageSize) {
		return mWemediaImp.getNews(flag, pageNo, pageSize);
	}

	/**
	 * 浏览记录
	 * 
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每一页大小
	 * @return 无锡格式信息
	 */
	public ReturnWMElement getBrowseList(String browseType, int pageNo, int pageSize) {
		// browseType is not in the doc but is forwarded as the first argument.
		return mWemediaImp.getBrowseList(browseType, pageNo, pageSize);
	}

	/**
	 * 删除浏览列表
	 * 
	 * @param contentIds
	 *            内容ID
	 * @return 无锡格式信息
	 */
	public ReturnWMElement deleteBrowseList(String contentIds) {
		// contentIds is a single String, forwarded as is; any delimiter between ids is up to the
		// delegate.
		return mWemediaImp.deleteBrowseList(contentIds);
	}

	/**
	 * 获取用户昵称和头像
	 * 
	 * @param wemediaId
	 *            自媒体ID
	 * @return 无锡格式信息
	 */
	public ReturnWMElement getProfileInfo(String wemediaId) {
		return mWemediaImp.getProfileInfo(wemediaId);
	}

	/**
	 * 获取自媒体对应视频列表
	 * 
	 * @param wemediaId
	 *            自媒体ID
	 * @param flag
	 *            0--最新 1--最热
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每一页大小
	 * @return 无锡格式信息
	 */
	public ReturnWMElement getWMVideoList(String wemediaId, String flag,
			int pageNo, int pageSize) {
		return mWemediaImp.getWMVideoList(wemediaId, flag, pageNo, pageSize);
	}

	/**
	 * 获取推荐列表
	 * 
	 * @param contentId
	 *            内容ID
	 * @param categoryId
	 *            视频分类ID
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每一页大小
	 * @return 无锡格式信息
	 */
	public ReturnWMElement getWMRecommends(String contentId, String categoryId,
			int pageNo, int pageSize) {
		return mWemediaImp.getWMRecommends(contentId, categoryId, pageNo,
				pageSize);
	}

	/**
	 * 获取互动列表
	 * 
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每一页大小
	 * @return 无锡格式信息
	 */
	public ReturnWMElement getInteractiveList(String interactiveType, int pageNo, int pageSize) {
		// interactiveType is not in the doc but is forwarded as the first argument.
		return mWemediaImp.getInteractiveList(interactiveType, pageNo, pageSize);
	}

	/**
	 * 获取评论列表
	 * 
	 * @param contentId
	 *            内容ID
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每一页大小
	 * @return 无锡格式信息
	 */
	public ReturnWMElement getCommentList(String contentId, int pageNo,
			int pageSize) {
		return mWemediaImp.getCommentList(contentId, pageNo, pageSize);
	}

	/**
	 * 获取点赞列表
	 * 
	 * @param contentId
	 *            内容ID
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每一页大小
	 * @return 无锡格式信息
	 */
	public ReturnWMElement getPraiseList(String contentId, int pageNo,
			int pageSize) {
		return mWemediaImp.getPraiseList(contentId, pageNo, pageSize);
	}

	/**
	 * 获取自媒体详情
	 * 
	 * @param wemediaId
	 *            自媒体ID
	 * @return 无锡格式信息
	 */
	public ReturnWMElement getWMDetail(String wemediaId) {
		return mWemediaImp.getWMDetail(wemediaId);
	}

	/**
	 * 提交订阅
	 * 
	 * @param wemediaId
	 *            自媒体ID
	 * @param action
	 *            操作
	 * @return 无锡格式信息
	 */
	public ReturnWMElement subscribeAction(String wemediaId, String action) {
		return mWemediaImp.subscribeAction(wemediaId, action);
	}

	/**
	 * 评论点赞
	 * 
	 * @param contentId
	 *            评论内容id
	 * @param categoryId
	 *            问题分类id
	 * @param commentId
	 *            评论id
	 * @param action
	 *            取消赞1/点赞0
	 * @return 无锡格式信息
	 */
	public ReturnWMElement reportThumbup(String contentId, String categoryId,
			String commentId, String actionType, String action) {
		// actionType is not in the doc. Per the doc, action "1" cancels a like and "0" adds one;
		// both are forwarded unchanged.
		return mWemediaImp.reportThumbup(contentId, categoryId, commentId,
				actionType, action);
	}

	/**
	 * 成员举报
	 * 
	 * @param contentId
	 *            行为内容ID
	 * @param categoryId
	 *            问题分类ID
	 * @param otherId
	 *            举报别人ID
	 * @return 无锡格式信息
	 */
	public ReturnWMElement postReport(String contentId, String categoryId,
			String otherId) {
		// Argument order: content id, category id, then the id of the reported party.
		return mWemediaImp.postReport(contentId, categoryId, otherId);
	}
}
