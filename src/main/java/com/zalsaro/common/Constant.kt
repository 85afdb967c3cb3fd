/*
 * Gathers shared string constants: analytics page names and parameter keys, recommendation and
 * menu type values, a first-launch key and an image folder path. The same text, such as "live" or
 * "vod", appears in several groups, so use the constant from the group that fits the comparison.
 */
package com.zalsaro.common

import android.os.Environment

class Constant {

    companion object {
        //app事件相关的字段
        const val FIREBASE_HOME = "home"    //首页
        const val FIREBASE_LIVE = "live"    //直播
        const val FIREBASE_VOD = "vod"  //点播
        const val FIREBASE_WEMEDIA = "wemedia"  //自媒体
        const val FIREBASE_EVENT = "activity"   //活动
        const val FIREBASE_SHORT_VIDEO = "shortvideo"   //shortvideo
        const val FIREBASE_ARTICLE = "article"  //article
        const val FIREBASE_SUBSCRIPTION = "subscription"    //订阅频道
        const val FIREBASE_ACCOUNT = "account"  //个人首页


        const val FIREBASE_TYPE = "type"
        const val FIREBASE_FROM = "from"

        const val FIREBASE_TITLE = "title"
        const val FIREBASE_CHANNEL_ID = "channelId"
        const val FIREBASE_VIDEO_ID = "videoId"
        const val FIREBASE_SCHEDULE_ID = "scheduleId"
        const val FIREBASE_CONTENT_ID = "contentId"
        const val FIREBASE_ASSET_ID = "assetId"
        const val FIREBASE_MESSAGE_ID = "messageId"

        const val FIREBASE_SORT = "sort"


        //推荐类型
        const val RECOMMENT_TYPE_LIVE = "live"
        const val RECOMMENT_TYPE_VOD = "vod"
        const val RECOMMENT_TYPE_AD = "ad"  //广告
        const val RECOMMENT_TYPE_URL = "url"    //外部链接业务

        //MenuType 跳转业务
        const val MENU_TYPE_LIVE = "live"
        const val MENU_TYPE_WEMEDIA = "wemedia"
        const val MENU_TYPE_VOD = "vod"
        const val MENU_TYPE_USER = "user"
        const val MENU_TYPE_SPECIAL_TOPIC = "special"   //活动专题


        //Remote服务器路径
        const val SERVER_ROOT_URI = ""

        //用户是否第一次使用app
        const val FIRST_OPEN = "first_open"
        /**
         * This is a val rather than a const because it is computed from the external storage
         * directory at runtime, when the companion object is first loaded.
         */
        val IMG = Environment.getExternalStorageDirectory().toString() + "/DCIM/XMedia/IMG"

        const val CACHE_PATH = ""
    }
}
