/*
 * Models a menu tree: each menu carries naming, artwork, type, style and sort data, a list of
 * child menus of the same type, and a list of recommendation blocks. Each block holds ordered
 * content items, and an item may nest an app record, watermarks, products, image urls and a single
 * product. All four types are plain serializable holders with public fields. Calling toString on a
 * menu writes its recommendations first and its children after, recursing through every level, so
 * one call dumps the whole tree. equals on a menu looks only at its name and its recommend list.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description: 菜单信息表
 * @ClassName: ElementMenuInfo
 */
public class ElementMenuInfo implements Serializable
{
    private static final long serialVersionUID = -7977276759486224648L;

    /**
     * menuId defaults to 0 and plays no part in equals, so two menus with different ids but the
     * same name and the same recommend list compare equal.
     */
    public int menuId = 0;
    /**
     * 菜单名称
     */
    public String menuName = "";

    /**
     * 频道分类id
     */
    public String categoryId = "";

    /**
     * 默认菜单头图
     */
    public String icon = "";
    /**
     * 默认菜单海报图
     */
    public String poster = "";
    /**
     * 菜单获取焦点的图片
     */
    public String focusIcon = "";
    /**
     * 菜单选中的图片
     */
    public String selectedIcon = "";

    /**
     * 菜单类型：  1 = 首页  2 = 栏目
     */
    public String type = "";
    /**
     * 菜单界面顺序 升序排列
     */
    public int sort = -1;
    /**
     * 菜单描述
     */
    public String description = "";

    /**
     * 菜单风格  0 = 横版  1 = 竖版  2 = 大图  3 = 网格有标题  4 = 网格无标题
     */
    public String style = "";
    /**
     * 是否是首页
     */
    public int home = 0;
    /**
     * home and move default to 0 while isDefault defaults to 1, so a freshly built menu counts as
     * a default menu under the isDefault codes.
     */
    public int move = 0;
    /**
     * 0 不是默认菜单，  1 默认菜单
     */
    public int isDefault = 1;

    /**
     * 是否需要显示图标
     */
    public String isShowIcon = "Y";

    /**
     * 子菜单
     */
    public ArrayList<ElementMenuInfo> childMenus = null;


    /**
     * 菜单推荐
     */
    public ArrayList<MenuRecommendInfo> recommend = null;

    @Override
    public boolean equals(Object obj)
    {
        // The identity check comes first, so comparing a menu with itself returns true without
        // reading any field.
        if (this == obj)
        {
            return true;
        }
        ElementMenuInfo other = (ElementMenuInfo) obj;

        // Names are compared by value, but recommend is compared by reference: two menus match
        // only when they hold the very same list object, or when both lists are null, so two
        // separately built lists with equal contents do not match. childMenus and every other
        // field are ignored. menuName must not be null here, or the call throws a
        // NullPointerException.
        return menuName.equals(other.menuName) && recommend == other.recommend;
    }

    @Override
    public String toString()
    {
        // Writes the menu's scalar fields as label:value lines, then each recommendation, then
        // each child menu. The isShowIcon value is written under the label isNeedShowIcon.
        StringBuffer sb = new StringBuffer();

        sb.append("menuId:");
        sb.append(menuId);
        sb.append("\n");

        sb.append("menuName:");
        sb.append(menuName);
        sb.append("\n");

        sb.append("categoryId:");
        sb.append(categoryId);
        sb.append("\n");

        sb.append("icon:");
        sb.append(icon);
        sb.append("\n");

        sb.append("poster:");
        sb.append(poster);
        sb.append("\n");

        sb.append("focusIcon:");
        sb.append(focusIcon);
        sb.append("\n");

        sb.append("selectedIcon:");
        sb.append(selectedIcon);
        sb.append("\n");

        sb.append("type:");
        sb.append(type);
        sb.append("\n");

        sb.append("sort:");
        sb.append(sort);
        sb.append("\n");

        sb.append("description:");
        sb.append(description);
        sb.append("\n");

        sb.append("style:");
        sb.append(style);
        sb.append("\n");

        sb.append("home:");
        sb.append(home);
        sb.append("\n");

        sb.append("move:");
        sb.append(move);
        sb.append("\n");

        sb.append("isDefault:");
        sb.append(isDefault);
        sb.append("\n");

        sb.append("isNeedShowIcon:");
        sb.append(isShowIcon);
        sb.append("\n");

        // Each recommendation is prefixed rec: and expanded through its own toString, which in
        // turn expands its content items. A null list is skipped and an empty list adds nothing.
        if (null != recommend)
        {
            for (MenuRecommendInfo info : recommend)
            {
                sb.append("rec:");
                sb.append(info.toString());
                sb.append("\n");
            }
        }

        if (null != childMenus)
        {
            // Child menus recurse into this same method, so a menu three levels deep is printed
            // inside its parent's and grandparent's text, with an extra newline after each nested
            // block.
            for (ElementMenuInfo info : childMenus)
            {
                sb.append("menu:");
                sb.append(info.toString());
                sb.append("\n");
            }
        }

        return sb.toString();
    }


    /**
     * A recommendation block under a menu, holding display settings, a more-link url, an id, a
     * creation time and its content items in rContent. sort and maxDisplayCount are strings, so
     * when sort is compared as text "10" comes before "9"; numeric order needs parsing first.
     */
    public static class MenuRecommendInfo implements Serializable
    {
        private static final long serialVersionUID = 5203644954092362941L;

        public String title = ""; // 推荐标题
        public String sort = ""; // 推荐顺序 升序
        public String style = ""; // 推荐风格  0 = 横版  1 = 竖版  2 = 大图  3 = 网格有标题  4 = 网格无标题
        public String poster = ""; // 推荐海报图
        public String type = ""; // 推荐分类：  -1` = 热推`专属; 0 = 轮播; 1 = 横版; 2 = 竖版
        public String description = ""; // 推荐描述
        public String isDisplayTitle = ""; // 是否显示标题  0 = 不显示  1 = 显示
        public String maxDisplayCount = ""; // 最大显示数目
        public String url = ""; // 更多推荐链接地址

        public String recommendId = "";
        public String createTimeUTC = "";
        public String createTime = "";

        /**
         * rContent starts null rather than empty, so code that iterates it must check for null
         * first, as toString does.
         */
        public ArrayList<MenuRecommendContentInfo> rContent = null; // 推荐内容

        @Override
        public String toString()
        {
            // Scalar fields are written first, in an order that differs from declaration (url
            // before description, recommendId before the display options). Content items follow,
            // each prefixed content: and expanded by its own toString.
            StringBuffer sb = new StringBuffer();

            sb.append("title:");
            sb.append(title);
            sb.append("\n");

            sb.append("sort:");
            sb.append(sort);
            sb.append("\n");

            sb.append("style:");
            sb.append(style);
            sb.append("\n");

            sb.append("poster:");
            sb.append(poster);
            sb.append("\n");

            sb.append("type:");
            sb.append(type);
            sb.append("\n");

            sb.append("url:");
            sb.append(url);
            sb.append("\n");

            sb.append("description:");
            sb.append(description);
            sb.append("\n");

            sb.append("recommendId:");
            sb.append(recommendId);
            sb.append("\n");

            sb.append("isDisplayTitle:");
            sb.append(isDisplayTitle);
            sb.append("\n");

            sb.append("maxDisplayCount:");
            sb.append(maxDisplayCount);
            sb.append("\n");

            sb.append("createTimeUTC:");
            sb.append(createTimeUTC);
            sb.append("\n");

            if (null != rContent)
            {
                for (MenuRecommendContentInfo info : rContent)
                {
                    sb.append("content:");
                    sb.append(info.toString());
                    sb.append("\n");
                }
            }

            return sb.toString();
        }
    }

    /**
     * One content item inside a recommendation block, whose type names the target kind (channel,
     * media, live TV, favorites or app). Besides its own fields it can nest an app record, a
     * watermark list, a product list, an image url list and a single product.
     */
    public static class MenuRecommendContentInfo implements Serializable
    {
        private static final long serialVersionUID = -8007680290695571214L;
        /**
         * 跳转类型：  "channel" = 直播频道(互动列表) "media" = 点播单集(点播详情) "liveTV" = 直播频道(直播TV [单个频道播放]) "fullScreenLiveTV" = 直播频道(直播TV) "favorites" = 智能收藏 “app” =应用
         */
        public String type = "";

        /**
         * 菜单模板 "-1" = 不使用模板(直接调取接口跳转) 0 = 轮播模板  1 = 竖版模板  2 = 横版模板
         */
        public String templateModel = "";
        public String title = ""; // 推荐内容标题
        public String sort = ""; // 内容顺序 升序
        public String style = ""; // 推荐风格  0 = 横版  1 = 竖版  2 = 大图  3 = 网格有标题  4 = 网格无标题
        public String poster = ""; // 横版海报（touteTv）
        public String vPoster = ""; // 竖版海报  （touteTvShuBan）
        public String appId = ""; // 应用id或直播频道id或（点播节目id）
        public String url = "";
        public String episodeUpdated = ""; // 已更新季
        public String episodeTotal = ""; // 总集数
        /**
         * duration is a long count of seconds, so a 90-minute item holds 5400 and prints as that
         * plain number.
         */
        public long duration = 0; // 时长 seconds:s
        public String subtitle = ""; // 副标题
        //简述
        public String description = "";
        /*** 订购产品id ***/
        public String productId = "";
        public String markUrl = "";
        public String markPosition = "";
        /**
         * marks and products default to null, and images and productInfo have no initializer, so
         * they start null too. toString checks each before walking it, so an item without them
         * prints none of those sections.
         */
        public ArrayList<ElementMarkInfo> marks = null;
        public ArrayList<ElementProductInfo> products = null;
        public boolean isLock = false;
        public String resAssetId = "";
        public String icon = ""; // 图标（应用应该有）
        public ElementProductInfo productInfo;
        public ArrayList<String> images;


        /**
         * 频道id
         */
        public String channelId = "";
        /**
         * 点击量
         */
        public String hitCount = "";
        /**
         * Creation times here are longs, unlike the string times in MenuRecommendInfo, so an item
         * that was never set prints 0 for both.
         */
        public long createTimeUTC = 0;
        public long createTime = 0;

        public MenuRecommendContentAppInfo appInfo = null;

        public String onlineyear = ""; // 上映年份 onlineyear

        public boolean isFavorites = false;

        /**
         * 详情背景图
         */
        public String background = "";

        public String star = ""; // 主演

        /** 一级分类下使用 **/
        /**
         * 角标展示
         */
        public String isDisplayTitle = "";

        /**
         * 横版汉子图片
         */
        public String imgTitle = "";
        /**
         * 多少组
         */
        public int seasonsTotalNum = -1;
        /**
         * 分级
         */
        public String classification = "";
        /**
         * 清晰度
         */
        public String quality = "";

        /*** 竖版模板走这里是区分推荐的栏目 ***/
        public String categoryType = "";


        /**
         * 会员id
         */
        public String memberId = "";

        /**
         * 昵称
         */
        public String nickName = "";

        /**
         * 头像
         */
        public String avatar = "";

        /**
         * 我的收藏的评论 ,评论数
         */
        public int commentCount = 0;

        /**
         * 我的收藏的评论 ,发布时间
         */
        public String publishDate = "";

        @Override
        public String toString()
        {
            // Scalar fields come first, then the optional nested parts in a fixed order: appInfo,
            // marks, products, images and productInfo.
            StringBuffer sb = new StringBuffer();

            sb.append("title:");
            sb.append(title);
            sb.append("\n");

            sb.append("sort:");
            sb.append(sort);
            sb.append("\n");

            sb.append("style:");
            sb.append(style);
            sb.append("\n");

            sb.append("poster:");
            sb.append(poster);
            sb.append("\n");

            sb.append("vPoster:");
            sb.append(vPoster);
            sb.append("\n");

            sb.append("type:");
            sb.append(type);
            sb.append("\n");

            sb.append("templateModel:");
            sb.append(templateModel);
            sb.append("\n");

            sb.append("appId:");
            sb.append(appId);
            sb.append("\n");

            sb.append("url:");
            sb.append(url);
            sb.append("\n");

            sb.append("episodeUpdated:");
            sb.append(episodeUpdated);
            sb.append("\n");

            sb.append("episodeTotal:");
            sb.append(episodeTotal);
            sb.append("\n");

            sb.append("duration:");
            sb.append(duration);
            sb.append("\n");

            sb.append("subtitle:");
            sb.append(subtitle);
            sb.append("\n");

            sb.append("productId:");
            sb.append(productId);
            sb.append("\n");

            sb.append("markUrl:");
            sb.append(markUrl);
            sb.append("\n");

            sb.append("markPosition:");
            sb.append(markPosition);
            sb.append("\n");

            sb.append("resAssetId:");
            sb.append(resAssetId);
            sb.append("\n");

            sb.append("createTime:");
            sb.append(createTime);
            sb.append("\n");

            sb.append("createTimeUTC:");
            sb.append(createTimeUTC);
            sb.append("\n");

            sb.append("onlineyear");
            sb.append(onlineyear);
            sb.append("\n");

            sb.append("isFavorites");
            sb.append(isFavorites);
            sb.append("\n");

            sb.append("background");
            sb.append(background);
            sb.append("\n");

            sb.append("star");
            sb.append(star);
            sb.append("\n");

            sb.append("isDisplayTitle");
            sb.append(isDisplayTitle);
            sb.append("\n");

            sb.append("isLock:");
            sb.append(isLock);
            sb.append("\n");

            sb.append("description:");
            sb.append(description);
            sb.append("\n");

            sb.append("imgTitle");
            sb.append(imgTitle);
            sb.append("\n");

            sb.append("classification");
            sb.append(classification);
            sb.append("\n");

            sb.append("seasonsTotalNum");
            sb.append(seasonsTotalNum);
            sb.append("\n");

            sb.append("quality");
            sb.append(quality);
            sb.append("\n");


            sb.append("categoryType");
            sb.append(categoryType);
            sb.append("\n");

            sb.append("memberId");
            sb.append(memberId);
            sb.append("\n");

            sb.append("nickName");
            sb.append(nickName);
            sb.append("\n");

            sb.append("avatar");
            sb.append(avatar);
            sb.append("\n");

            sb.append("commentCount");
            sb.append(commentCount);
            sb.append("\n");

            sb.append("publishDate");
            sb.append(publishDate);
            sb.append("\n");

            // appInfo and productInfo each get a label line. The three lists get no label and are
            // instead framed by a newline before and after their items.
            if (null != appInfo)
            {
                sb.append("appInfo:");
                sb.append(appInfo.toString());
                sb.append("\n");
            }
            if (null != marks)
            {
                sb.append("\n");
                // Each mark's text already ends in a newline, so the marks stack one after another
                // without extra separators.
                for (ElementMarkInfo info : marks)
                {
                    sb.append(info.toString());
                }
                sb.append("\n");
            }
            if (null != products)
            {
                sb.append("\n");
                for (ElementProductInfo info : products)
                {
                    sb.append(info.toString());
                }
                sb.append("\n");
            }
            if (null != images)
            {
                sb.append("\n");
                for (String url : images)
                {
                    sb.append(url);
                }
                sb.append("\n");
            }
            if (null != productInfo)
            {
                sb.append("productInfo:");
                sb.append(productInfo.toString());
                sb.append("\n");
            }

            return sb.toString();
        }
    }

    /**
     * The app attached to a content item, with identity, package name, artwork and product id as
     * strings defaulting to empty, printed in declaration order.
     */
    public static class MenuRecommendContentAppInfo implements Serializable
    {
        private static final long serialVersionUID = -7480402213959337118L;

        public String id = ""; // 应用id
        public String name = ""; // 应用名称
        public String packageName = ""; // 应用包名
        public String poster = ""; // 应用海报图
        public String icon = ""; // 应用图标
        public String productId = ""; // 产品id

        @Override
        public String toString()
        {
            StringBuffer sb = new StringBuffer();

            sb.append("id:");
            sb.append(id);
            sb.append("\n");

            sb.append("name:");
            sb.append(name);
            sb.append("\n");

            sb.append("packageName:");
            sb.append(packageName);
            sb.append("\n");

            sb.append("poster:");
            sb.append(poster);
            sb.append("\n");

            sb.append("icon:");
            sb.append(icon);
            sb.append("\n");

            sb.append("productId:");
            sb.append(productId);
            sb.append("\n");

            return sb.toString();
        }
    }
}
