package com.tellato.xmedia.acpi.atv;

import com.tellato.xmedia.elements.atv.ReturnATVElement;
import com.tellato.xmedia.requester.atv.XMediaATVImp;

/**
 * 自采直播
 *
 */
public class APIXMediaATV {
	
	/**
	 * Each wrapper owns its own requester. Both queries pass their paging arguments through
	 * unchecked.
	 */
	private XMediaATVImp mATVImp = new XMediaATVImp();
	
	/**
	 * 根据频道分类查询频道列表
	 * @param categorycode 频道分类编号
	 * @param pageindex 页码
	 * @param pagecount 页数
	 * @return 频道列表
	 */
	public ReturnATVElement queryChannels (String categorycode, int pageindex, int pagecount) {
		return mATVImp.queryChannels(categorycode, pageindex, pagecount);
	}
	
	
	/**
	 * 通过频道分类获取栏位数据源
	 * @param categorycode 	栏目编号标识
	 * @param pageindex		页索引
	 * @param pagecount 	每页记录数
	 * @return 返回所有的栏位数据源内容
	 */
	public ReturnATVElement queryDataSource(String categorycode, int pageindex, int pagecount) {
		return mATVImp.queryDataSource(categorycode, pageindex, pagecount);
	}

}
