package com.tellato.xmedia.acpi.extend;

import com.tellato.xmedia.elements.extend.ReturnPictureElement;
import com.tellato.xmedia.requester.extend.XMediaPictureImp;

/**
 * 图片点播相关的API
 * 
 * 
 */
public class APIXMediaPicture {
	/**
	 * Each wrapper owns its own requester. Category ids are Strings and are forwarded unchanged.
	 */
	private XMediaPictureImp mPictureImp = new XMediaPictureImp();

	/**
	 * queryPictureCategories 获取图片分类
	 * 
	 * @param p_category_id
	 *            父id
	 * @return 返回图片集合列表
	 * */
	public ReturnPictureElement queryPictureCategories (String p_category_id) {
		return mPictureImp.queryPictureCategories(p_category_id);
	}

	/**
	 * queryPictures 根据分类id,返回类目下的子类目和管理图片信息
	 * 
	 * @param p_category_id
	 *            分类Id
	 * @return 返回图片对象集合
	 * */
	public ReturnPictureElement queryPictures (String p_category_id) {
		return mPictureImp.queryPictures(p_category_id);
	}

}
