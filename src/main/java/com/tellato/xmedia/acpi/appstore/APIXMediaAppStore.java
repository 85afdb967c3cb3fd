package com.tellato.xmedia.acpi.appstore;

import com.tellato.xmedia.elements.appstore.ReturnAppStoreElement;
import com.tellato.xmedia.requester.appstore.XMediaAppStoreImp;

/**
 * 应用商城
 */
public class APIXMediaAppStore {
	/**
	 * Each wrapper owns its own requester. The methods only forward their arguments and return its
	 * result unchanged.
	 */
	private XMediaAppStoreImp mAppStoreImp = new XMediaAppStoreImp();

	/**
	 * 获取应用详情
	 * 
	 * @param app_id
	 *            应用ID
	 * @return 返回详情
	 */
	public ReturnAppStoreElement getAppInfo (int app_id) {
		return mAppStoreImp.getAppInfo(app_id);
	}

	/**
	 * 获取应用商城主页
	 * 
	 * @param page_id
	 *            主页ID
	 * @return 应用商城列表
	 */
	public ReturnAppStoreElement getAppStoreHome (int page_id) {
		return mAppStoreImp.getAppStoreHome(page_id);
	}

	/**
	 * 获取应用下载链接
	 * 
	 * @param app_id
	 *            ID
	 * 
	 * @return 应用商城列表
	 */
	public ReturnAppStoreElement getDownloadUrl (int app_id) {
		return mAppStoreImp.getDownloadUrl(app_id);
	}

	/**
	 * 获取商城应用分类
	 * 
	 * @param p_category_id
	 *            父分类ID
	 * 
	 * @return 应用商城列表
	 */
	public ReturnAppStoreElement queryAppStoreCategories (int p_category_id) {
		return mAppStoreImp.queryAppStoreCategories(p_category_id);
	}

	/**
	 * 根据分类Id获取商城应用列表
	 * 
	 * @param pageIndex
	 *            索引
	 * @param pageSize
	 *            大小
	 * @param category_id
	 *            分类ID
	 * @param orderBy
	 *            排序
	 * @param url
	 *            地址
	 * 
	 * @return 应用商城列表
	 */
	public ReturnAppStoreElement queryAppStoreList (int pageIndex, int pageSize, int category_id, String orderBy,
			String url) {
		// url is forwarded along with the paging and ordering arguments. None of them are checked
		// or normalized here.
		return mAppStoreImp.queryAppStoreList(pageIndex, pageSize, category_id, orderBy, url);
	}

	/**
	 * 根据菜单类型获取菜单列表
	 * 
	 * @param menutype
	 *            菜单
	 * 
	 * @return 应用商城列表
	 */
	public ReturnAppStoreElement queryMenuList (int menutype) {
		return mAppStoreImp.queryMenuList(menutype);
	}

	/**
	 * 根据关键字获取应用列表
	 * 
	 * @param keyword
	 *            关键字
	 * 
	 * @return 应用商城列表
	 */
	public ReturnAppStoreElement search (String keyword) {
		return mAppStoreImp.search(keyword);
	}

	/**
	 * 根据分类id,关键字获取应用列表
	 * 
	 * @param category_id
	 *            分类id
	 * @param keyword
	 *            关键字
	 * @param pageindex
	 *            索引
	 * @param pagecount
	 *            大小
	 * 
	 * @return 应用商城列表
	 */
	public ReturnAppStoreElement searchByCategoryId (String category_id, String keyword, int pageindex, int pagecount) {
		// Unlike the other methods in this class, category_id is a String here, not an int.
		return mAppStoreImp.searchByCategoryId(category_id, keyword, pageindex, pagecount);
	}

}
