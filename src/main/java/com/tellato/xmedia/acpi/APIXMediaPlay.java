package com.tellato.xmedia.acpi;

import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.requester.XMediaPlayImp;

/**
 * Facade over XMediaPlayImp for play authorization and duration reporting.
 */
public class APIXMediaPlay {


    private XMediaPlayImp mPlayImp;
    public APIXMediaPlay(){
        mPlayImp=new XMediaPlayImp();
    }

    /**
     * 播放鉴权
     * @param deviceMac   设备mac地址
     * @param timeStamp 时间戳
     * @param type     认证类型 S：播放开始 E：播放结束
     */
    public ReturnDefaultElement  playAuth(String type,String deviceMac,String  timeStamp){
        // The parameter order is type, deviceMac, timeStamp, which differs from the doc order.
        // type is "S" for start or "E" for end.
        return mPlayImp.playAuth(type,deviceMac,timeStamp);
    }

    /**
     * 连续局播放记录
     * @param contentId 内容ID
     * @param startTime  播放开始时间
     * @param endTime    播放结束时间
     * @param duration   播放时长
     * @param idList     id列表
     */

    public ReturnDefaultElement playDurationRecord(String contentId,String startTime,String endTime,String  duration,String idList){
        // duration is a String and is forwarded without parsing.
        return  mPlayImp.playDurationRecord(contentId,startTime,endTime,duration,idList);
    }


    /**
     * 获取播放清晰度
     */
    public ReturnDefaultElement getPlayQuality(){
        return mPlayImp.getPlayQuality();
    }

    /**
     * 无权限用户播放鉴权
     * @param channelId  频道ID
     * @param adSense      地区ID
     * @param maid       设备唯一编码
     */
    public ReturnDefaultElement playNoAuth(String channelId,String adSense, String maid){
        // Forwards channelId, adSense and maid unchanged, for users without play permission.
        return mPlayImp.playNoAuth(channelId,adSense,maid);
    }



}
