package com.tellato.xmedia.acpi.extend;

import com.tellato.xmedia.elements.extend.ReturnArticleElement;
import com.tellato.xmedia.requester.extend.XMediaArticleImp;

/**
 * 新闻资讯
 * */
public class APIXMediaArticle {
	/**
	 * Each wrapper owns its own requester. Ids are Strings and are passed through unchanged.
	 */
	private XMediaArticleImp mArticleImp = new XMediaArticleImp();

	/**
	 * queryArticleCategories 查询资讯分类列表
	 * 
	 * @param p_category_id
	 *            父类id
	 * @return 返回资讯分类列表
	 * */
	public ReturnArticleElement queryArticleCategories (String p_category_id) {
		return mArticleImp.queryArticleCategories(p_category_id);
	}

	/**
	 * queryArticleDetail 查询资讯详情
	 * 
	 * @param p_article_id
	 *            资讯id
	 * @return 返回资讯详情
	 * */
	public ReturnArticleElement queryArticleDetail (String p_article_id) {
		return mArticleImp.queryArticleDetail(p_article_id);
	}

	/**
	 * queryArticles 查询分类下的资讯列表
	 * 
	 * @param p_category_id
	 *            类型id
	 * @param pageindex
	 *            当前索引
	 * @param pagecount
	 *            总数量
	 * @return 返回筛选结果
	 * */
	public ReturnArticleElement queryArticles (String p_category_id, int pageindex, int pagecount) {
		// pageindex and pagecount reach the requester as given, with no bounds applied here.
		return mArticleImp.queryArticles(p_category_id, pageindex, pagecount);
	}
}
