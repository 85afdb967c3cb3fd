package com.tellato.xmedia.acpi;

import com.tellato.xmedia.elements.ReturnShortVideoElement;
import com.tellato.xmedia.requester.XMediaShortVideoImp;

/**
 * Facade over XMediaShortVideoImp for signing, listing, authorizing and uploading short videos.
 */
public class APIXMediaShortVideo {
    private XMediaShortVideoImp mShortVideoImp;

    public APIXMediaShortVideo() {
        mShortVideoImp = new XMediaShortVideoImp();
    }

    /**
     * 获取签名
     */
    public ReturnShortVideoElement sign() {
        return mShortVideoImp.sign();
    }

    /**
     * 点赞短视频
     *
     * @param user_id  用户id
     * @param video_id 视频id
     */

    public ReturnShortVideoElement thumbupVideo(String user_id, String video_id) {
        return mShortVideoImp.thumbupVideo(user_id,video_id);
    }


    /**
     * 获取相关推荐
     *
     * @param home_id 主题id
     * @param type  类型
     */
    public ReturnShortVideoElement getRecommeds(String home_id, int type) {
        // type is an int and goes to the requester unchecked.
        return mShortVideoImp.getRecommeds(home_id,type);
    }

    /**
     * 浏览短视频列表
     *
     * @param theme_id   主题id
     * @param currentPage 当前页数
     * @param pageSize    每页内容规模
     */
    public ReturnShortVideoElement getShortVideoList(String theme_id, int currentPage, int pageSize) {
        // Paging values are forwarded without range checks.
        return mShortVideoImp.getShortVideoList(theme_id,currentPage,pageSize);
    }

    /**
     * 获取短视频鉴权
     *
     * @param resource_code 内容唯一编码
     */
    public ReturnShortVideoElement getShortVideoAuth(String resource_code) {
        return mShortVideoImp.getShortVideoAuth(resource_code);
    }

    /**
     * 获取相关推荐
     *
     * @param theme_id 主题id
     * @param  currentPage  当前页数
     */
    public ReturnShortVideoElement getRelated(String theme_id, int  currentPage) {
        // Only the page number is passed. The page size is left to the requester.
        return mShortVideoImp.getRelated(theme_id,currentPage);
    }

    /**
     * 添加短视频
     *
     * @param resource_code 内容code
     * @param theme_id      主题id
     * @param resource_type 内容类型
     * @param  video_id  视频id
     * @param  iMaid  设备唯一id
     * @param  start_time  开始时间
     * @param  destation   目的地
     * @param  playType   播放的类型
     */
    public ReturnShortVideoElement addShortVideo(String resource_code, String theme_id, String resource_type, String video_id, String  iMaid,String  start_time,String  destation,String  playType) {
        // Eight String arguments are forwarded in order. Swapping any two still compiles but sends
        // the wrong fields.
        return mShortVideoImp.addShortVideo(resource_code,theme_id,resource_type,video_id,iMaid,start_time,destation,playType);
    }

    /**
     * 获取视频的详情
     *
     * @param video_id  视频id
     */
    public ReturnShortVideoElement getDetail(String video_id) {
        return mShortVideoImp.getDetail(video_id);
    }

    /**
     * 上传视频
     *
     * @param filePath  filePath
     */
    public ReturnShortVideoElement upload(String filePath){
        // filePath is forwarded unchanged. Any file reading happens in the requester.
        return mShortVideoImp.upload(filePath);
    }
}
