package com.tellato.xmedia.acpi;

import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.requester.XMediaVodImp;

/**
 * 点播相关的API
 */
public class APIXMediaVod {

	/**
	 * Each wrapper instance owns its own requester, created with the object. Every method here
	 * only forwards its arguments to it unchanged and returns its result as is.
	 */
	private XMediaVodImp mVodImp = new XMediaVodImp();

	/**
	 * 推荐内容
	 * 
	 * @param recommendid
	 *            推荐id
	 * @param recommendname
	 *            推荐名称
	 * @param recommendtype
	 *            推荐类型
	 * @param contentid
	 *            内容id
	 * @param effecttime
	 *            生效时间
	 * @param invalidtime
	 *            失效时间
	 * @return 是否成功
	 */
	public ReturnDefaultElement adRecommendContent (String recommendid, String recommendname, String recommendtype,
			String contentid, String effecttime, String invalidtime) {

		// The public name is adRecommendContent but it forwards to addRecommendContent. Renaming
		// either side changes the call that callers and this wrapper depend on.
		return mVodImp.addRecommendContent(recommendid, recommendname, recommendtype, contentid, effecttime,
				invalidtime);
	}

	/**
	 * 添加浏览记录
	 * 
	 * @param contentId
	 *            内容id
	 * 
	 * @param source
	 *            浏览动作来源
	 * @return 是否成功
	 */
	public ReturnDefaultElement addBrowsingHistory (String contentId, String source) {
		return mVodImp.addBrowsingHistory(contentId, source);

	}

	/**
	 * 记录菜单点击反馈
	 * 
	 * @param menuid
	 *            菜单id
	 * @return 是否成功
	 */
	public ReturnDefaultElement addMenuClickRecord (String menuid) {
		return mVodImp.addMenuClickRecord(menuid);
	}

	/**
	 * 获取分类下的筛选内容
	 * 
	 * @param categorycode
	 *            分类标识
	 * @param category
	 *            分类filterValues
	 * @param pageindex
	 *            页数
	 * @param pagecount
	 *            条数
	 * @return 筛选结果
	 */
	public ReturnDefaultElement getFilterContents (String categorycode, String category, int pageindex, int pagecount) {
		// pageindex and pagecount go through unchecked, so zero or negative values reach the
		// requester exactly as given.
		return mVodImp.getFilterContents(categorycode, category, pageindex, pagecount);
	}

	/**
	 * 获取筛选项及其可选值列表
	 * 
	 * @return 筛选结果
	 */
	public ReturnDefaultElement getFilterGroup () {
		return mVodImp.getFilterGroup();
	}

	/**
	 * 专辑是否被预约
	 * 
	 * @param contentid
	 *            标示
	 * @param userId
	 *            用户id
	 * @return 预约结果
	 */
	public ReturnDefaultElement isPlaylistReservation (String contentid, String userId) {
		return mVodImp.isPlaylistReservation(contentid, userId);
	}

	/**
	 * 浏览历史查询
	 * 
	 * @param contenttypes
	 *            内容类型
	 * @param count
	 *            总数
	 * @return 返回集合列表
	 */
	public ReturnDefaultElement queryBrowsingHistory (String contenttypes, int count) {
		// count is passed on unchanged, with no bound applied here.
		return mVodImp.queryBrowsingHistory(contenttypes, count);
	}

	/**
	 * 栏目推荐点播内容列表
	 * 
	 * @param pageindex
	 *            页码
	 * @param pagecount
	 *            每页数量
	 * @param recommentid
	 *            栏目推荐id
	 * @param usercode
	 *            用户code
	 * @return 返回集合列表
	 */
	public ReturnDefaultElement queryCategoryContentList (int pageindex, int pagecount, String recommentid,
			String usercode) {
		return mVodImp.queryCategoryContentList(pageindex, pagecount, recommentid, usercode);
	}

	/**
	 * 根据栏目id获取多个栏目
	 * 
	 * @param ginnlyleafnode
	 *            栏目id
	 * @param usercode
	 *            用户code
	 * @return 返回对应集合
	 */
	public ReturnDefaultElement queryCategoryListByID (String ginnlyleafnode, String usercode) {
		// The public name says ByID, but it forwards to queryCategoryList. ginnlyleafnode is sent
		// as that method's first argument.
		return mVodImp.queryCategoryList(ginnlyleafnode, usercode);
	}

	/**
	 * 根据栏目type获取多个栏目
	 * 
	 * @param categorytype
	 *            栏目type
	 * @param usercode
	 *            用户code
	 * @return 返回对应集合
	 * 
	 */
	public ReturnDefaultElement queryCategoryListByType (String categorytype, String usercode) {
		return mVodImp.queryCategoryListByType(categorytype, usercode);
	}

	/**
	 * 查询专辑/单体内容详情
	 * 
	 * @param contentid
	 *            内容id
	 * @return 返回对应对象
	 */
	public ReturnDefaultElement queryContentDetailInfo (String contentid) {
		return mVodImp.queryContentDetailInfo(contentid);
	}

	/**
	 * 查询专辑季列表
	 * 
	 * @param contentid
	 *            专辑id
	 * @return 返回对应集合
	 */
	public ReturnDefaultElement queryDetailSeasons (String contentid) {
		return mVodImp.queryDetailSeasons(contentid);
	}

	/**
	 * 根据菜单类型获取菜单列表
	 * 
	 * @param menutype
	 *            菜单类型
	 * @param menuid
	 *            菜单id
	 * @param usercode
	 *            用户code
	 * @param compare
	 *            是否有内容
	 * @return 返回对应集合
	 */
	public ReturnDefaultElement queryMenuList (int menutype, String menuid, String usercode, boolean compare) {
		// compare is passed straight through. This wrapper does not filter on whether items have
		// content.
		return mVodImp.queryMenuList(menutype, menuid, usercode, compare);
	}

	/**
	 * 热播/推荐内容
	 * 
	 * @param contentid
	 *            内容id
	 * @return 返回对应集合
	 */
	public ReturnDefaultElement queryMenuRecommends (int contentid) {
		// Unlike the other content queries, contentid is an int here, so callers holding a String
		// id must convert it first.
		return mVodImp.queryMenuRecommends(contentid);
	}

	/**
	 * 剧集选集内容查询
	 * 
	 * @param contentid
	 *            专辑id
	 * @param pageindex
	 *            页数
	 * @param pagecount
	 *            条数
	 * @return 返回集合列表
	 */
	public ReturnDefaultElement queryPlayContentList (String contentid, int pageindex, int pagecount) {
		// Paging arguments are passed through untouched. The requester decides whether the first
		// page is 0 or 1.
		return mVodImp.queryPlayContentList(contentid, pageindex, pagecount);
	}

	/**
	 * 猜你喜欢
	 * 
	 * @param pageindex
	 *            页数
	 * @param pagecount
	 *            条数
	 * @param usercode
	 *            用户code
	 * @return 返回集合列表
	 */
	public ReturnDefaultElement queryRandomContentList (int pageindex, int pagecount, String usercode) {
		return mVodImp.queryRandomContentList(pageindex, pagecount, usercode);
	}

	/**
	 * 推荐内容查询
	 * 
	 * @param recommendid
	 *            推荐id
	 * @return 返回集合列表
	 */
	public ReturnDefaultElement queryRecommendListByCategoryID (String recommendid) {
		return mVodImp.queryRecommendListByCategoryID(recommendid);
	}

	/**
	 * 相似内容列表
	 * 
	 * @param contentid
	 *            内容id
	 * @param pageindex
	 *            页数
	 * @param pagecount
	 *            条数
	 * 
	 * @return 返回集合列表
	 */
	public ReturnDefaultElement querySimilarContentList (String contentid, int pageindex, int pagecount) {
		return mVodImp.querySimilarContentList(contentid, pageindex, pagecount);
	}

	/**
	 * 专题内容详情
	 * 
	 * @param pageindex
	 *            页数
	 * @param pagecount
	 *            条数
	 * @param usercode
	 *            用户code
	 * 
	 * @return 返回集合列表
	 */
	public ReturnDefaultElement querySpecialDetail (int pageindex, int pagecount, String usercode) {
		return mVodImp.querySpecialDetail(pagecount, pageindex, usercode);
	}

	/**
	 * 专题热点内容
	 * 
	 * @param pageindex
	 *            页数
	 * @param pagecount
	 *            条数
	 * 
	 * @return 返回集合列表
	 */
	public ReturnDefaultElement querySpecialHotList (int pageindex, int pagecount) {
		return mVodImp.querySpecialHotList(pageindex, pagecount);
	}

	/**
	 * 专题列表内容
	 * 
	 * @param pageindex
	 *            页数
	 * @param pagecount
	 *            条数
	 * 
	 * @return 返回集合列表
	 */
	public ReturnDefaultElement querySpecialList (int pageindex, int pagecount) {
		return mVodImp.querySpecialList(pagecount, pageindex);
	}

	/**
	 * 用户评分
	 * 
	 * @param contentid
	 *            内容id
	 * @param userid
	 *            用户id
	 * @param score
	 *            分数
	 * @return 是否成功
	 */
	public ReturnDefaultElement rate (String contentid, String userid, String score) {
		// score stays a String and is not parsed or range-checked before it is sent.
		return mVodImp.rate(contentid, userid, score);
	}

	/**
	 * 设置专辑预约提醒时间
	 * 
	 * @param contentid
	 *            标示
	 * @param reserved
	 *            是否被预约标识
	 * @param userCode
	 *            用户code
	 * @return 是否成功
	 */
	public ReturnDefaultElement setPlayListReservationTime (String contentid, String reserved, String userCode) {
		// This takes the same three arguments as setPlaylistRecord but calls a different requester
		// method, so the two are not interchangeable.
		return mVodImp.setPlayListReservationTime(contentid, reserved, userCode);
	}

	/**
	 * 记录专辑预约
	 * 
	 * @param contentid
	 *            标示
	 * @param reserved
	 *            是否被预约标识
	 * @param userCode
	 *            用户code
	 * @return 是否成功
	 */
	public ReturnDefaultElement setPlaylistRecord (String contentid, String reserved, String userCode) {
		return mVodImp.setPlaylistRecord(contentid, reserved, userCode);
	}

}
