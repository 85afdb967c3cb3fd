/*
 * Describes one episode as a serializable set of public fields with empty-string or zero defaults
 * and null lists, reusing ElementContentInfo.VideoInfo for its captions and tracks. Its toString
 * prints the scalar fields as newline-terminated key:value lines. Then, for each non-null list, it
 * writes a blank line, the elements' own dumps and a closing newline, the same layout
 * ElementContentInfo uses, which embeds these dumps in its episodes block.
 */
package com.tellato.xmedia.elements;

import com.tellato.xmedia.elements.ElementContentInfo.VideoInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 剧集信息
 * 
 */
public class ElementEpisodeInfo implements Serializable {

	/**
	 * Changing this value breaks reading of previously serialized episodes.
	 */
	private static final long serialVersionUID = 22713645286002762L;
	public String contentId = "";// 媒资ID
	public String assetId = "";// 节目资产ID
	public String name = "";// 节目名称
	/**
	 * sort is a String here, while ElementContentInfo.sort is an int defaulting to -1.
	 */
	public String sort = "";// 当前节目排序
	public String duration = "";// 时长
	public String description = "";// 语言描述
	public String actor = "";// 主演列表
	public String score = "";// 评分
	public String hitCount = "";// 点播次数
	public String fee = "";// 是否计费
	public String markUrl = "";// 标记图地址
	public String poster = "";// 头像
	public String hPosterTV = "";// TV横版海报
	public String productId = "";// 点播产品包ID
	/**
	 * A long here but a String in ElementContentInfo; an unset value prints as 0 rather than an
	 * empty value.
	 */
	public long titleDuration = 0;// 片头时长
	public long endDuration = 0;// 片尾时长
	public String playProgress = "";// 点播收藏进度
	public String quality = "";// 清晰度
	public ArrayList<ElementProductInfo> products = null;// 产品包列表
	public boolean isLock = false;// 是否锁定
	public ArrayList<VideoInfo> captions = null;// 字幕
	public ArrayList<VideoInfo> tracks = null;// 音轨
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// assetId is never appended, so it is absent from this dump; the other scalars print in
		// declaration order, except productId, which comes before poster.
		buffer.append("contentId:");
		buffer.append(contentId);
		buffer.append("\n");
		buffer.append("name:");
		buffer.append(name);
		buffer.append("\n");
		buffer.append("sort:");
		buffer.append(sort);
		buffer.append("\n");
		buffer.append("duration:");
		buffer.append(duration);
		buffer.append("\n");
		buffer.append("description:");
		buffer.append(description);
		buffer.append("\n");
		buffer.append("actor:");
		buffer.append(actor);
		buffer.append("\n");
		buffer.append("score:");
		buffer.append(score);
		buffer.append("\n");
		buffer.append("hitCount:");
		buffer.append(hitCount);
		buffer.append("\n");
		buffer.append("fee:");
		buffer.append(fee);
		buffer.append("\n");
		buffer.append("markUrl:");
		buffer.append(markUrl);
		buffer.append("\n");
		buffer.append("productId:");
		buffer.append(productId);
		buffer.append("\n");
		buffer.append("poster:");
		buffer.append(poster);
		buffer.append("\n");
		buffer.append("hPosterTV:");
		buffer.append(hPosterTV);
		buffer.append("\n");
		buffer.append("titleDuration:");
		buffer.append(titleDuration);
		buffer.append("\n");
		buffer.append("endDuration:");
		buffer.append(endDuration);
		buffer.append("\n");
		buffer.append("playProgress:");
		buffer.append(playProgress);
		buffer.append("\n");
		buffer.append("quality:");
		buffer.append(quality);
		buffer.append("\n");
		buffer.append("isLock:");
		buffer.append(isLock);
		buffer.append("\n");
		// An empty products list still adds two newlines; a null one adds nothing.
		if (products != null) {
			buffer.append("\n");

			for (ElementProductInfo productInfo : products) {
				buffer.append(productInfo.toString());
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

		return buffer.toString();
	}

}
