package com.tellato.xmedia.acpi.extend;

import com.tellato.xmedia.elements.extend.ReturnMusicElement;
import com.tellato.xmedia.requester.extend.XMediaMusicImp;

/**
 * 音乐点播相关的API
 * 
 */
public class APIXMediaMusic {
	/**
	 * Each wrapper owns its own requester. All ids in this class are ints and are forwarded
	 * unchanged.
	 */
	private XMediaMusicImp mMusicImp = new XMediaMusicImp();

	/**
	 * 根据专辑ID查询专辑曲目列表
	 * 
	 * @param p_album_id
	 *            专辑id
	 * @return 返回专辑曲目列表
	 * */
	public ReturnMusicElement queryAlbumList (int p_album_id) {
		return mMusicImp.queryAlbumList(p_album_id);
	}

	/**
	 * 根据分类型获取音乐信息
	 * 
	 * @param p_typeid
	 *            分类Id
	 * @return 返回音乐对象信息
	 * */
	public ReturnMusicElement queryMusicByTypeID (int p_typeid) {
		return mMusicImp.queryMusicByTypeID(p_typeid);
	}

	/**
	 * 获取音乐分类
	 * 
	 * @param p_category_id
	 *            父类id
	 * @return 返回音乐分类集合
	 * */
	public ReturnMusicElement queryMusicCategories (int p_category_id) {
		return mMusicImp.queryMusicCategories(p_category_id);
	}

	/**
	 * 获取音乐菜单
	 * 
	 * @return 返回菜单实体对象列表
	 * */
	public ReturnMusicElement queryMusicMenus () {
		return mMusicImp.queryMusicMenus();
	}

	/**
	 * 获取音乐榜单分类
	 * 
	 * @param p_category_id
	 *            父类id
	 * @return 返回音乐分类集合
	 * */
	public ReturnMusicElement queryMusicRankCategories (int p_category_id) {
		return mMusicImp.queryMusicRankCategories(p_category_id);
	}

	/**
	 * 查询音乐榜单列表
	 * 
	 * @param p_category_id
	 *            分类id
	 * @return 返回音乐对象集合
	 * */
	public ReturnMusicElement queryMusicRankMusics (int p_category_id) {
		return mMusicImp.queryMusicRankMusics(p_category_id);
	}

	/**
	 * 获取歌手分类
	 * 
	 * @param p_category_id
	 *            父Id
	 * @return 返回音乐分类列表
	 * */
	public ReturnMusicElement queryMusicSingerCategories (int p_category_id) {
		return mMusicImp.queryMusicSingerCategories(p_category_id);
	}

	/**
	 * 根据类别ID查询歌手列表
	 * 
	 * @param p_category_id
	 *            类目Id
	 * @param orderby
	 *            排序方式
	 * @return 返回歌手列表
	 * */
	public ReturnMusicElement queryMusicSingerList (int p_category_id, String orderby) {
		// orderby is passed as a free string. This wrapper does not restrict which values are
		// accepted.
		return mMusicImp.queryMusicSingerList(p_category_id,orderby);
	}

	/**
	 * 根据音乐ID查询音乐播放URL
	 * 
	 * @param musicid
	 *            音乐id
	 * @return 返回音乐对象信息
	 * */
	public ReturnMusicElement getMusicPlayUrl (int musicid) {
		// The play URL comes back inside the returned element. It is not cached here, so each call
		// makes a new request.
		return mMusicImp.getMusicPlayUrl(musicid);
	}
}
