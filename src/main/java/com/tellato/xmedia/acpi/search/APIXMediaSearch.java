package com.tellato.xmedia.acpi.search;

import com.tellato.xmedia.elements.search.ReturnSearchElement;
import com.tellato.xmedia.requester.search.XMediaSearchImp;

/**
 * Facade over XMediaSearchImp; every call forwards arguments unchanged.
 */
public class APIXMediaSearch {

	private XMediaSearchImp mSearchImp = new XMediaSearchImp();

	/**
	 * 搜索内容
	 * 
	 * @param keyword
	 *            搜索关键字
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每一页大小
	 * @param labels
	 *            搜索标签
	 * @param type
	 *            搜索类型
	 * @return 无锡格式信息
	 */
	public ReturnSearchElement search(String keyword, int pageNo, int pageSize,
			String labels, String type) {
		// This five-argument search is a different overload from the two-argument search further
		// down; argument order is keyword, paging, labels, type.
		return mSearchImp.search(keyword, pageNo, pageSize, labels, type);
	}

	/**
	 * 查询搜索标签
	 */
	public ReturnSearchElement getSearchLabels() {
		return mSearchImp.getSearchLabels();
	}

	/**
	 * 查询热播内容
	 * 
	 * @param labels
	 *            热播标签
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每一页大小
	 * @return 无锡格式信息
	 */
	public ReturnSearchElement getHotSearchList(String labels, int pageNo,
			int pageSize) {
		return mSearchImp.getHotSearchList(labels, pageNo, pageSize);
	}

	/**
	 * 查询热播标签
	 * 
	 * @param labels
	 *            热播标签
	 * @return 无锡格式信息
	 */
	public ReturnSearchElement getHotLabels(String labels) {
		// Always passes true as the second delegate argument; callers cannot choose another value
		// through this facade.
		return mSearchImp.getHotLabels(labels, true);
	}

	/**
	 * 查询历史搜索
	 * 
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每一页大小
	 * @return 无锡格式信息
	 */
	public ReturnSearchElement getSearchHistory(int pageNo, int pageSize) {
		return mSearchImp.getSearchHistory(pageNo, pageSize);
	}

	/**
	 * 搜索
	 * 
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            每一页大小
	 * @param category
	 *            搜索类型
	 * @return 无锡格式信息
	 */
	public ReturnSearchElement searchSpecific(String keyword, int pageNo,
			int pageSize, String category) {
		return mSearchImp.searchSpecific(keyword, pageNo, pageSize, category);
	}
	
	/**
	 * 搜索
	 * 
	 * @param labels
	 *            搜索标签
	 * @param keyword
	 *            搜索关键字
	 * @return 无锡格式信息
	 */
	public ReturnSearchElement search(String labels, String keyword) {
		// Two-argument overload: labels comes first and keyword second, the reverse of the
		// five-argument search.
		return mSearchImp.search(labels, keyword);
	}

	/**
	 * 删除历史搜索
	 * 
	 * @return 无锡格式信息
	 */
	public ReturnSearchElement deleteSearchHistory() {
		return mSearchImp.deleteSearchHistory();
	}

	/**
	 * All three values, resultCount included, are passed as Strings.
	 */
	public ReturnSearchElement reportSearchLog(String searchWord,
			String searchId, String resultCount) {
		return mSearchImp.reportSearchLog(searchWord, searchId, resultCount);
	}
}
