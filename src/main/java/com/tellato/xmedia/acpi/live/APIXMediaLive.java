package com.tellato.xmedia.acpi.live;

import com.tellato.xmedia.elements.live.ReturnLiveElement;
import com.tellato.xmedia.requester.live.XMediaLiveImp;

/**
 * Facade over XMediaLiveImp; several public names differ from the delegate methods they call.
 */
public class APIXMediaLive {

	private XMediaLiveImp mLiveImp = new XMediaLiveImp();
	
	/**
	 * 查询所有分类
	 * 
	 * @param pageNo		页码
	 * @param pageSize		每一页大小
	 * @return 无锡格式信息
	 */
	public ReturnLiveElement queryLiveCategory(int pageNo, int pageSize){
		return mLiveImp.queryLiveCategory(pageNo, pageSize);
	}
	
	/**
	 * 查询全部频道列表
	 * 
	 * @param pageNo		页码
	 * @param pageSize		每一页大小
	 * @param categoryId 	频道ID
	 * @return 无锡格式信息
	 */
	public ReturnLiveElement queryAllChannel(int pageNo, int pageSize, String categoryId){
		// Public name is queryAllChannel, but it calls queryChannelList on the delegate.
		return mLiveImp.queryChannelList(pageNo, pageSize, categoryId);
	}
	
	/**
	 * 查询频道节目单
	 * @param channelId 频道ID
	 * @param day		天数
	 * @param IsNpvr	是否为回看节目，0为直播，1为回看
	 * @return 无锡格式信息
	 */
	public ReturnLiveElement queryChannelEpgList(String channelId, String day, int IsNpvr){
		// IsNpvr is forwarded unchanged; per the doc 0 means live and 1 means replay, and other
		// values are not checked here.
		return mLiveImp.queryChannelEpgList(channelId, day, IsNpvr);
	}
	
	/**
	 * 获取频道详情
	 * @param channelId 频道ID
	 * @return	无锡格式信息
	 */
	public ReturnLiveElement queryContentDetailInfo(String channelId){
		// Despite its name, this fetches channel details through queryChannelDetailsInfo.
		return mLiveImp.queryChannelDetailsInfo(channelId);
	}
	
	/**
	 * 设置频道闹钟
	 * @param epgId 节目单ID
	 * @param action 提前开始时间，单位秒
	 * @return 无锡格式信息
	 */
	public ReturnLiveElement setChannelClock(String epgId, String action)
	{
		// The action parameter carries the advance time in seconds, as a String.
		return mLiveImp.setChannelClock(epgId, action);
	}
	
	/**
	 * 按时间或者分类查询频道列表
	 * @param keyword 查询时间
	 * @param categoryId 频道ID
	 * @return 无锡格式信息
	 */
	public ReturnLiveElement getChannelListbyTimeOrCategory(String keyword, String categoryId)
	{
		return mLiveImp.getChannelListbyTimeOrCategory(keyword, categoryId);
	}
	
	/**
	 * 获取NPVR列表
	 * @return 暂未实现
	 */
	public ReturnLiveElement getNpvrList()
	{
		return mLiveImp.getNpvrList();
	}
	
	/**
	 * 开启回看操作
	 * @param npvrId NPVR ID
	 * @param channelId	频道ID
	 * @param action 行为
	 * @param actionValue  操作值，搜索操作为关键字；ableff操作为偏移时间；nafr操作为UTC时间。
	 * @return 无锡格式信息
	 */
	public ReturnLiveElement startNpvrAction(String npvrId, String channelId, 
			String action, int actionValue, String extra)
	{
		// The extra argument has no doc entry but is forwarded as the last argument.
		return mLiveImp.startNpvrAction(npvrId, channelId, action, actionValue, extra);
	}
	
	/**
	 * Returns the delegate's result directly, with no post-processing.
	 */
	public ReturnLiveElement getVodScheduleList()
	{
		return mLiveImp.getVodScheduleList();
	}
	
	public ReturnLiveElement getVodScheduleDetails(String vodScheduleId)
	{
		return mLiveImp.getVodScheduleDetails(vodScheduleId);
	}
	
	public ReturnLiveElement getVodScheduleAuth(String assetId, String authFlag)
	{
		return mLiveImp.getVodScheduleAuth(assetId, authFlag);
	}
	
}
