/*
 * Holds one content item as a serializable set of public mutable fields that callers fill
 * directly. It carries program, episode-list, channel, live-schedule, playback-record and
 * graphic-news fields side by side, plus nested serializable holders for ads, tags, caption or
 * audio entries, linked apps and their aggregated entries, trailers, extras, actors and
 * screenshots. String fields start empty, while list fields and the provider start as null, and
 * two int fields start at -1. Each type's toString writes newline-terminated key:value lines. The
 * outer toString mixes scalar fields with blocks for non-null lists, delegating each element's
 * text to ElementEpisodeInfo, ElementProductInfo, ElementMarkInfo, ElementScheduleInfo or the
 * nested types.
 */
package com.tellato.xmedia.elements;

import com.tellato.xmedia.elements.live.ElementScheduleInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 内容Element
 * 
 */
public class ElementContentInfo implements Serializable {

	/**
	 * Java serialization compares this value on read; changing it makes previously written
	 * instances of this class fail to deserialize.
	 */
	private static final long serialVersionUID = 4608561704852731902L;
	/**
	 * String fields start as "" rather than null, so toString on an untouched instance prints an
	 * empty value after each key instead of the text null.
	 */
	public String mediaType = "";// 媒资类型
	public String contentId = "";// 节目ID
	public String originalId = "";// 自增ID
	public String guid = "";// UUID
	public String name = "";// 节目名称
	public String nickName = "";// 节目别名
	/**
	 * Defaults to -1, not 0, and toString prints it unchanged, so an instance whose sort was never
	 * set shows sort:-1.
	 */
	public int sort = -1;// 排序
	public String title = "";// 标题（用于组合节目内容）
	public String type = "";// 内容类型
	public String templateModel = "";// 模板类型
	public String category = "";// 内容分类
	public String score = "";// 评分分数
	public String rate = "";// 内容评级
	public String fee = "";// 费用
	public String thumbnailUrl = "";// 缩略图
	/**
	 * List fields like this one start as null, not empty; toString skips null lists, but any other
	 * code must check for null before iterating.
	 */
	public ArrayList<ScreenShotInfo> screenShot = null;// 预览图
	public String classification = "";// 内容分级
	public String poster = "";// 海报
	public String vPoster = "";// 垂直海报
	public String episodeTotal = "";// 总集数
	public ArrayList<ElementEpisodeInfo> episodes = null;// 集/节目单
	public String episodeUpdated = "";// 更新集数
	public String onlineyear = "";// 上线年份
	public String hitCount = "";// 点播次数
	public String duration = "";// 媒资时长
	public String area = "";// 国家地区
	public ArrayList<ActorInfo> actors = null;// 演员表
	public String actor = "";// 演员字符串
	public ArrayList<TrailerInfo> trailers = null;// 预告片
	public ArrayList<TitbitInfo> titbits = null;// 花絮
	public ArrayList<AppContentInfo> appContents = null;// 关联应用
	public ArrayList<ElementProductInfo> products = null;// 定价产品包
	/**
	 * A single nested object, not a list; it is null by default and printed under a provider: key
	 * only when set.
	 */
	public ElementProviderInfo provider = null;// 直播媒资详细信息
	public String screenwriter = "";// 编剧
	public String director = "";// 导演
	public String description = "";// 语言描述
	public String markUrl = "";// 标记图地址
	public boolean isFavorites = false;// 是否收藏
	/**
	 * Held as a long count, unlike the string-typed duration and playProgress, so any conversion
	 * between them is left to callers.
	 */
	public long playTime = 0;// 收藏或浏览点播记录播放时长（毫秒）
	public String playProgress = "";// 收藏或浏览点播记录播放进度
	public String parentId = "";// 内容在App中的父ID
	public String favoriteTime = "";// 收藏时间
	public String quality = "";// 清晰度
	public String playId = "";// 点播记录ID
	public String playName = "";// 点播记录节目名称
	public String playSort = "";// 点播记录排序
	public String productId = "";// 点播记录产品ID
	public String logo = "";// Logo
	public String channelName = "";// 频道名称
	public String channelNumer = "";// 频道号
	public String channelId = "";// 频道ID
	public String scheduleId = "";// 直播ID
	public String assetId = "";// 媒资ID
	public String playUrl = "";// 播放地址
	public String markPosition = "";// 标记图地址位置
	public ArrayList<ElementMarkInfo> marks = null;// 标记图列表
	public String createTime = "";// 添加到[点播记录/收藏]的时间
	public String updateTime = "";// 点播记录更新的时间
	public String createTimeUTC = "";// 开始时间UTC
	public String updateTimeUTC = "";// 结束时间UTC
	public String reservationTime = "";// 直播预约时间
	public String vPosterTV = "";// TV海报-规格210*280
	public String hPosterTV = "";// TV海报-规格310*208
	public String posterTvVerpic = "";// TV竖版海报
	public String posterTvHorpic = "";// TV横版海报
	public String vPosterPhone = "";// 手机竖版海报
	public String hPosterPhone = "";// 手机横版海报
	public String vPosterPad = "";// IPad竖版海报
	public String hPosterPad = "";// IPad横版海报
	/**
	 * Flags in this class mix types: this one is a string defaulting to "no", isFenbeMex and isAds
	 * are strings defaulting to "N", while isFavorites, isLock, isPreview and isDownload are
	 * booleans, so a check must use the form that whoever fills the field writes.
	 */
	public String isTimeShift = "no";// 是否允许时移
	public String timeShift = "";// 时移
	public String recordDays = "";// 保留天数
	public String background = "";// 背景图
	public String star = "";// 主演
	public String isFenbeMex = "N";// 家长锁
	public String isAds = "N";// 是否有广告
	public boolean isLock = false;// 是否锁
	/**
	 * A String here but a long in ElementEpisodeInfo, so copying between the two needs parsing or
	 * formatting.
	 */
	public String titleDuration = "";// 片头时长（秒数）
	public String endDuration = "";// 片尾时长（秒数）
	public String tvodExpiredTime = "";// TVOD过期时间
	public boolean isPreview = false;// 是否试看
	public ArrayList<VideoInfo> captions = null;// 字幕
	public ArrayList<VideoInfo> tracks = null;// 音轨
	public ArrayList<AdInfo> adsList = null;// 节目广告URL
	public ArrayList<TagInfo> tags = null;// 标签
	public boolean isDownload = false;// 是否处于下载列表
	public String seasonsAssetId = "";// 季ID
	/**
	 * Defaults to -1 like sort and is printed unchanged by toString.
	 */
	public int seasonsTotalNum = -1;// 季总集数
	public String seasonsName = "";// 季名称
	public String seasonsSort = "";// 季排序
	public String imgTitle = "";// 图片title
	/**
	 * Entries are ElementScheduleInfo from the live package; toString appends each entry's own
	 * dump.
	 */
	public ArrayList<ElementScheduleInfo> todayProgram = null;// 今日频道节目单
	public String style = "";// 图文资讯样式，graphic:图文；livestreaming:直播
	public ArrayList<String> images = null;// 图文资讯图片集合
	/**
	 * An int here but a String in ElementGraphicInfo.
	 */
	public int commentCount = 0;// 评论数量
	
	/**
	 * 广告视频URL
	 * 
	 */
	public static class AdInfo implements Serializable {

		/**
		 * Same value as TagInfo's; each class's value is checked only against stream data for that
		 * class, so the match has no effect.
		 */
		private static final long serialVersionUID = 9067690094611584035L;
		/**
		 * Has no initializer, so it is 0 until set.
		 */
		public int num;// 广告下标
		public String ads = "";// 广告视频URL

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {

			// Two key:value lines, each ending in a newline; num 2 with ads "a.mp4" gives
			// "num:2\nads:a.mp4\n".
			return new StringBuffer().append("num:").append(num).append("\n")
					.append("ads:").append(ads).append("\n").toString();
		}
	}

	/**
	 * 标签
	 * 
	 */
	public static class TagInfo implements Serializable {

		private static final long serialVersionUID = 9067690094611584035L;
		public String id = "";// 标签id
		public String name = "";// 标签名称

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {

			// Same layout as AdInfo: id, then name, each line ending in a newline.
			return new StringBuffer().append("id:").append(id).append("\n")
					.append("name:").append(name).append("\n").toString();
		}
	}

	/**
	 * 字幕
	 * 
	 */
	public static class VideoInfo implements Serializable {

		/**
		 * Shared with AppContentInfo and PolymericsInfo; as with AdInfo and TagInfo, only the
		 * per-class match matters.
		 */
		private static final long serialVersionUID = -7441508204758449865L;
		/**
		 * This type fills both the captions and tracks lists here and in ElementEpisodeInfo, so
		 * one set of fields covers both kinds of entry.
		 */
		public String captionId = "";// 字幕ID
		public String trackSn = "";// 字幕序列号
		public String url = "";// 字幕/音轨播放地址
		public String languageCode = "";// 语言码
		public String language = "";// 语言描述
		public String description = "";// 语言描述

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {

			// Prints language before languageCode, the reverse of their declaration order.
			return new StringBuffer().append("captionId:").append(captionId)
					.append("\n").append("trackSn:").append(trackSn)
					.append("\n").append("url:").append(url).append("\n")
					.append("language:").append(language).append("\n")
					.append("languageCode:").append(languageCode).append("\n")
					.append("description:").append(description).append("\n")
					.toString();
		}
	}

	/**
	 * 关联应用
	 * 
	 */
	public static class AppContentInfo implements Serializable {

		private static final long serialVersionUID = -7441508204758449865L;
		public String name = "";// 节目名称
		public String logo = "";// 精准应用海报
		public String appPackage = "";// 精准应用包名
		public String appClass = "";// 精准应用入口/主类名/启动activity
		public String playUrl = "";// 精准应用可播放URL
		/**
		 * Null by default; toString adds the nested block only when the list is set.
		 */
		public ArrayList<PolymericsInfo> polymerics = null;// 聚合内容

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			// Fixed fields come first, then any aggregated entries, all in one buffer, so the
			// nested dumps land inline.
			StringBuffer buffer = new StringBuffer();
			buffer.append("name:");
			buffer.append(name);
			buffer.append("\n");
			buffer.append("logo:");
			buffer.append(logo);
			buffer.append("\n");
			buffer.append("appPackage:");
			buffer.append(appPackage);
			buffer.append("\n");
			buffer.append("appClass:");
			buffer.append(appClass);
			buffer.append("\n");
			buffer.append("playUrl:");
			buffer.append(playUrl);
			buffer.append("\n");

			// A non-null list adds a blank line, then each entry's dump back to back, then one
			// more newline; an empty list still adds the two newlines, so it shows as a blank gap.
			if (polymerics != null) {
				buffer.append("\n");
				for (PolymericsInfo polymericsInfo : polymerics) {
					buffer.append(polymericsInfo.toString());
				}
				buffer.append("\n");
			}
			return buffer.toString();
		}
	}

	/**
	 * 聚合
	 * 
	 */
	public static class PolymericsInfo implements Serializable {

		private static final long serialVersionUID = -7441508204758449865L;
		public String sourceId = "";// 精准应用包名
		public String episodeUpdated = "";// 第N集
		public String updatedTime = "";// 第N集更新时间
		public String playUrl = "";// 精准应用播放地址

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {

			// Four key:value lines in declaration order.
			return new StringBuffer().append("sourceId:").append(sourceId)
					.append("\n").append("episodeUpdated:")
					.append(episodeUpdated).append("\n").append("updatedTime:")
					.append(updatedTime).append("\n").append("playUrl:")
					.append(playUrl).append("\n").toString();
		}
	}

	/**
	 * 预告片
	 * 
	 */
	public static class TrailerInfo implements Serializable {

		private static final long serialVersionUID = -7054061230173968706L;
		public int id = 0;// id
		public String poster = "";// 海报
		/**
		 * Spelled playurl, unlike playUrl in TitbitInfo and elsewhere; toString uses this spelling
		 * as its key too.
		 */
		public String playurl = "";// 播放地址
		public String contentId = "";// 媒资ID
		public String name = "";// 节目名称
		public String description = "";// 语言描述

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {

			// Six key:value lines in declaration order, the same layout as TitbitInfo apart from
			// the playurl key.
			return new StringBuffer().append("id:").append(id).append("\n")
					.append("poster:").append(poster).append("\n")
					.append("playurl:").append(playurl).append("\n")
					.append("contentId:").append(contentId).append("\n")
					.append("name:").append(name).append("\n")
					.append("description:").append(description).append("\n")
					.toString();
		}
	}

	/**
	 * 花絮
	 * 
	 */
	public static class TitbitInfo implements Serializable {

		private static final long serialVersionUID = 179897277149268460L;
		public int id = 0;// id
		public String poster = "";// 海报
		public String playUrl = "";// 播放地址
		public String contentId = "";// 媒资ID
		public String name = "";// 节目名称
		public String description = "";// 语言描述

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {

			// Same layout as TrailerInfo, except that the key reads playUrl.
			return new StringBuffer().append("id:").append(id).append("\n")
					.append("poster:").append(poster).append("\n")
					.append("playUrl:").append(playUrl).append("\n")
					.append("contentId:").append(contentId).append("\n")
					.append("name:").append(name).append("\n")
					.append("description:").append(description).append("\n")
					.toString();
		}
	}

	/**
	 * 演员表
	 * 
	 */
	public static class ActorInfo implements Serializable {

		private static final long serialVersionUID = -3234106756702025344L;
		public int id = 0;// id
		public String name = "";// 演员姓名
		public String head = "";// 演员头像

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {

			// Three lines in declaration order; id prints as a number, 0 when unset.
			return new StringBuffer().append("id:").append(id).append("\n")
					.append("name:").append(name).append("\n").append("head:")
					.append(head).append("\n").toString();
		}
	}

	/**
	 * 预览图
	 * 
	 */
	public static class ScreenShotInfo implements Serializable {

		private static final long serialVersionUID = -8986871004094155807L;
		public String url = "";// 预览图地址

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {

			// A single url line, so inside the outer dump consecutive screenshots appear as
			// consecutive url: lines.
			return new StringBuffer().append("url:").append(url).append("\n")
					.toString();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Output order is not declaration order: identity, poster and time fields come first, then
		// the list blocks from episodes through products, then the provider, more scalars, and
		// finally the blocks from marks through images.
		StringBuffer buffer = new StringBuffer();
		// Fields fee, classification, playId, playName, playSort, productId, background and star
		// are never appended, so they do not show in this dump; a new field appears here only if
		// lines are added for it.
		buffer.append("mediaType:");
		buffer.append(mediaType);
		buffer.append("\n");
		buffer.append("contentId:");
		buffer.append(contentId);
		buffer.append("\n");
		buffer.append("originalId:");
		buffer.append(originalId);
		buffer.append("\n");
		buffer.append("guid:");
		buffer.append(guid);
		buffer.append("\n");
		buffer.append("name:");
		buffer.append(name);
		buffer.append("\n");
		buffer.append("nickName:");
		buffer.append(nickName);
		buffer.append("\n");
		buffer.append("title:");
		buffer.append(title);
		buffer.append("\n");
		// sort is printed after title even though it is declared before it.
		buffer.append("sort:");
		buffer.append(sort);
		buffer.append("\n");
		buffer.append("rate:");
		buffer.append(rate);
		buffer.append("\n");
		buffer.append("type:");
		buffer.append(type);
		buffer.append("\n");
		buffer.append("templateModel:");
		buffer.append(templateModel);
		buffer.append("\n");
		buffer.append("category:");
		buffer.append(category);
		buffer.append("\n");
		buffer.append("score:");
		buffer.append(score);
		buffer.append("\n");
		buffer.append("thumbnailUrl:");
		buffer.append(thumbnailUrl);
		buffer.append("\n");
		buffer.append("poster:");
		buffer.append(poster);
		buffer.append("\n");
		buffer.append("vPoster:");
		buffer.append(vPoster);
		buffer.append("\n");
		buffer.append("createTime:");
		buffer.append(createTime);
		buffer.append("\n");
		buffer.append("updateTime:");
		buffer.append(updateTime);
		buffer.append("\n");
		buffer.append("createTimeUTC:");
		buffer.append(createTimeUTC);
		buffer.append("\n");
		buffer.append("updateTimeUTC:");
		buffer.append(updateTimeUTC);
		buffer.append("\n");
		buffer.append("isTimeShift:");
		buffer.append(isTimeShift);
		buffer.append("\n");
		buffer.append("timeShift:");
		buffer.append(timeShift);
		buffer.append("\n");
		buffer.append("recordDays:");
		buffer.append(recordDays);
		buffer.append("\n");
		buffer.append("tvodExpiredTime:");
		buffer.append(tvodExpiredTime);
		buffer.append("\n");
		buffer.append("reservationTime:");
		buffer.append(reservationTime);
		buffer.append("\n");
		buffer.append("episodeTotal:");
		buffer.append(episodeTotal);
		buffer.append("\n");
		buffer.append("episodeUpdated:");
		buffer.append(episodeUpdated);
		buffer.append("\n");
		buffer.append("isDownload:");
		buffer.append(isDownload);
		buffer.append("\n");
		buffer.append("seasonsAssetId:");
		buffer.append(seasonsAssetId);
		buffer.append("\n");
		buffer.append("seasonsTotalNum:");
		buffer.append(seasonsTotalNum);
		buffer.append("\n");
		buffer.append("seasonsName:");
		buffer.append(seasonsName);
		buffer.append("\n");
		buffer.append("seasonsSort:");
		buffer.append(seasonsSort);
		buffer.append("\n");
		buffer.append("imgTitle:");
		buffer.append(imgTitle);
		buffer.append("\n");
		buffer.append("assetId:");
		buffer.append(assetId);
		buffer.append("\n");
		buffer.append("style:");
		buffer.append(style);
		buffer.append("\n");

		// Each list block follows one pattern: it is skipped when null, and otherwise writes a
		// blank line, the elements' own dumps with nothing between them, and a closing newline; an
		// empty list yields just "\n\n".
		if (episodes != null) {
			buffer.append("\n");

			for (ElementEpisodeInfo episodeInfo : episodes) {
				buffer.append(episodeInfo.toString());
			}

			buffer.append("\n");
		}
		if (actors != null) {
			buffer.append("\n");

			// actors holds structured entries, while the string actor field is printed separately
			// further down; no code here links the two.
			for (ActorInfo actorInfo : actors) {
				buffer.append(actorInfo.toString());
			}

			buffer.append("\n");
		}
		if (titbits != null) {
			buffer.append("\n");

			for (TitbitInfo titbitInfo : titbits) {
				buffer.append(titbitInfo.toString());
			}

			buffer.append("\n");
		}
		if (trailers != null) {
			buffer.append("\n");

			for (TrailerInfo trailerInfo : trailers) {
				buffer.append(trailerInfo.toString());
			}

			buffer.append("\n");
		}
		if (screenShot != null) {
			buffer.append("\n");

			for (ScreenShotInfo imageInfo : screenShot) {
				buffer.append(imageInfo.toString());
			}

			buffer.append("\n");
		}
		if (appContents != null) {
			buffer.append("\n");

			for (AppContentInfo appContentInfo : appContents) {
				buffer.append(appContentInfo.toString());
			}

			buffer.append("\n");
		}
		if (products != null) {
			buffer.append("\n");

			for (ElementProductInfo productInfo : products) {
				buffer.append(productInfo.toString());
			}

			buffer.append("\n");
		}
		// Unlike the list blocks, the provider gets a provider: key and no leading blank line, and
		// its dump is followed by one newline.
		if (provider != null) {
			buffer.append("provider:");
			buffer.append(provider.toString());
			buffer.append("\n");
		}
		// Scalar fields resume here, after the list blocks, so in the dump they sit below any
		// episode, actor or product entries.
		buffer.append("onlineyear:");
		buffer.append(onlineyear);
		buffer.append("\n");
		buffer.append("hitCount:");
		buffer.append(hitCount);
		buffer.append("\n");
		buffer.append("duration:");
		buffer.append(duration);
		buffer.append("\n");
		buffer.append("area:");
		buffer.append(area);
		buffer.append("\n");
		buffer.append("actor:");
		buffer.append(actor);
		buffer.append("\n");
		buffer.append("director:");
		buffer.append(director);
		buffer.append("\n");
		buffer.append("screenwriter:");
		buffer.append(screenwriter);
		buffer.append("\n");
		buffer.append("description:");
		buffer.append(description);
		buffer.append("\n");
		buffer.append("markUrl:");
		buffer.append(markUrl);
		buffer.append("\n");
		buffer.append("markPosition:");
		buffer.append(markPosition);
		buffer.append("\n");
		buffer.append("isFavorites:");
		buffer.append(isFavorites);
		buffer.append("\n");
		buffer.append("playTime:");
		// Printed as the raw long number, with no unit conversion.
		buffer.append(playTime);
		buffer.append("\n");
		buffer.append("playProgress:");
		buffer.append(playProgress);
		buffer.append("\n");
		buffer.append("favoriteTime:");
		buffer.append(favoriteTime);
		buffer.append("\n");
		buffer.append("parentId:");
		buffer.append(parentId);
		buffer.append("\n");
		buffer.append("quality:");
		buffer.append(quality);
		buffer.append("\n");
		buffer.append("logo:");
		buffer.append(logo);
		buffer.append("\n");
		buffer.append("channelName:");
		buffer.append(channelName);
		buffer.append("\n");
		buffer.append("channelNumer:");
		buffer.append(channelNumer);
		buffer.append("\n");
		buffer.append("channelId:");
		buffer.append(channelId);
		buffer.append("\n");
		buffer.append("scheduleId:");
		buffer.append(scheduleId);
		buffer.append("\n");
		buffer.append("playUrl:");
		buffer.append(playUrl);
		buffer.append("\n");
		buffer.append("vPosterTV:");
		buffer.append(vPosterTV);
		buffer.append("\n");
		buffer.append("hPosterTV:");
		buffer.append(hPosterTV);
		buffer.append("\n");
		buffer.append("posterTvVerpic:");
		buffer.append(posterTvVerpic);
		buffer.append("\n");
		buffer.append("posterTvHorpic:");
		buffer.append(posterTvHorpic);
		buffer.append("\n");
		buffer.append("vPosterPhone:");
		buffer.append(vPosterPhone);
		buffer.append("\n");
		buffer.append("hPosterPhone:");
		buffer.append(hPosterPhone);
		buffer.append("\n");
		buffer.append("vPosterPad:");
		buffer.append(vPosterPad);
		buffer.append("\n");
		buffer.append("hPosterPad:");
		buffer.append(hPosterPad);
		buffer.append("\n");
		buffer.append("isFenbeMex:");
		buffer.append(isFenbeMex);
		buffer.append("\n");
		buffer.append("isAds:");
		buffer.append(isAds);
		buffer.append("\n");
		buffer.append("titleDuration:");
		buffer.append(titleDuration);
		buffer.append("\n");
		buffer.append("isLock:");
		buffer.append(isLock);
		buffer.append("\n");
		buffer.append("endDuration:");
		buffer.append(endDuration);
		buffer.append("\n");
		buffer.append("isPreview:");
		buffer.append(isPreview);
		buffer.append("\n");
		// commentCount is the last scalar printed; everything below it is list blocks.
		buffer.append("commentCount:");
		buffer.append(commentCount);
		buffer.append("\n");

		// The second group of list blocks follows the same pattern as the episode block above.
		if (marks != null) {
			buffer.append("\n");

			for (ElementMarkInfo mark : marks) {
				buffer.append(mark.toString());
			}

			buffer.append("\n");
		}
		if (captions != null) {
			buffer.append("\n");

			for (VideoInfo caption : captions) {
				buffer.append(caption.toString());
			}

			buffer.append("\n");
		}
		if (tracks != null) {
			buffer.append("\n");

			for (VideoInfo track : tracks) {
				buffer.append(track.toString());
			}

			buffer.append("\n");
		}
		// Each ad prints a num line and an ads line, so several ads read as alternating num: and
		// ads: lines.
		if (adsList != null) {
			buffer.append("\n");

			for (AdInfo adsInfo : adsList) {
				buffer.append(adsInfo.toString());
			}

			buffer.append("\n");
		}
		if (tags != null) {
			buffer.append("\n");

			for (TagInfo tagInfo : tags) {
				buffer.append(tagInfo.toString());
			}

			buffer.append("\n");
		}
		// Delegates to ElementScheduleInfo.toString for each entry.
		if (todayProgram != null) {
			buffer.append("\n");

			for (ElementScheduleInfo scheduleInfo : todayProgram) {
				buffer.append(scheduleInfo.toString());
			}

			buffer.append("\n");
		}
		// Strings are appended directly, with no key or separator, so images "a.jpg" and "b.jpg"
		// print as "a.jpgb.jpg"; a null entry prints as the text null.
		if (images != null) {
			buffer.append("\n");

			for (String imageInfo : images) {
				buffer.append(imageInfo);
			}

			buffer.append("\n");
		}

		return buffer.toString();
	}

}
