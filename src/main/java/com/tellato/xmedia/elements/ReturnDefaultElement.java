/*
 * Holds one decoded server response as a flat set of public fields. A given reply fills only some
 * of them, and the rest keep their defaults. Callers read and write the fields directly. The class
 * itself only defines equality, through the first menu entry, and renders a debug text. toString
 * walks the fields in a fixed order and always writes resultCode, description and the two boolean
 * flags. It writes the other printed fields only behind a null, empty or -1 check, nesting the
 * toString of each child element and list item.
 */
package com.tellato.xmedia.elements;

import android.text.TextUtils;

import com.tellato.xmedia.elements.live.ElementChannelInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 返回对象类
 *
 */
public class ReturnDefaultElement implements Serializable
{
	/**
	 * Fixed stream version id. Java serialization rejects stored instances whose id differs, so
	 * changing this value stops previously serialized objects from being read back.
	 */
	private static final long serialVersionUID = -5520268831230491380L;
	/**
	 * Defaults to -1 until a reply sets it. Unlike the paging fields below, toString prints it
	 * even at that default.
	 */
	public int resultCode = -1;
	public String description = "";
	
	/**
	 * The paging fields use -1 as the unset marker, and toString skips a field only when it equals
	 * -1. A genuine 0 still prints: totalCount = 0 for an empty result gives the line
	 * "totalCount:0".
	 */
	public int pageCount = -1;
	public int totalCount = -1;
	public int currPage = -1;

	public String token = "";
	public String accessToken = "";
	public String avatar = "";
	public ElementUserInfo userInfo = null;
	/**
	 * Lists default to null rather than empty. toString prints nothing for a null or an empty list
	 * and calls toString on each element, so a list must not hold null entries.
	 */
	public ArrayList<ElementChannelInfo> channels = null;

	public String addUrl = "";
	public String qrUrl = "";
	public String bindphone = "";
	public String state = "";
	/**
	 * Defaults to 1. toString never prints it, so its value is seen only by reading the field
	 * directly.
	 */
	public int isNeedReset = 1;
	
	public String contentId = "";
	public String zhContent = "";
	public String enContent = "";
	public String playUrl = "";
	public String signCode = "";
	public String playCode = "";
	public String expiredTime = "";
	/**
	 * Printed only when non-zero. A free item at 0 leaves no fee line, while 12.5 prints
	 * "fee:12.5".
	 */
	public double fee = 0;
	public String orderId = "";
	public ElementOrderInfo orderInfo = null;
	public String content = "";
	public String payUrl = "";
	public String playId = "";
	public String playProgress = "";
	
	public String tenantCode = "";
	public String purchaseType = "";
	public ElementProductInfo productInfo = null;
	public ArrayList<ElementProductInfo> products = null;
	public ArrayList<ElementOrderInfo> orders = null;
	public ArrayList<ElementOrderInfo> subscriptions = null;
	
	public ElementSubscriptionInfo subscription = null;
	public ArrayList<ElementCategoryInfo> categorys = null;
	public String categoryName = "";
	
	public ArrayList<ElementContentInfo> contents = null;
	public ElementContentInfo contentInfo = null;
	public ArrayList<ElementHomeRecommendInfo> recommends = null;
	public ArrayList<ElementMenuInfo.MenuRecommendInfo> recommend = null;
	public ArrayList<ElementMenuInfo> menus = null;
	public ArrayList<ElementSpecialInfo> specials = null;
	public ElementSpecialInfo special = null;
	public ElementPayResultInfo payResult = null;
	public ElementStartAnnimationInfo animation = null;
	public ArrayList<ElementAreaInfo> areas = null;
	public ArrayList<ElementAreaInfo> phoneAreaCodeList = null;
	
	public ElementConfigInfo sysInfo = null;
	public ElementLinkInfo linkInfo = null;
	public ElementTcpServer tcpserver = null;
	
	/**
	 * Unlike the neighbouring strings this defaults to null, and toString tests it only for null.
	 * An empty string set here still prints as "quality:" with nothing after it.
	 */
	public String quality = null;
	public ElementVisitorLoginTipsInfo visitorLoginTipsInfo = null;
	public String resourcePath = "";
	public String parentControlPin = "";
	
	public ArrayList<ElementQualityInfo> qualitys = null;
	public ArrayList<ElementPlayInfo> playUrlList = null;
	
	public String title = "";
	public String message = "";
	public String drmAuthUrl = "";
	public String drmToken = "";
	public String drmCode = "";
	public String filePath = "";
	public String relativePath = "";
	
	public ArrayList<ElementMenuInfo.MenuRecommendContentInfo> homeRecommends = null;
	
	public ArrayList<ElementDeviceInfo> devices = null;
	public ArrayList<ElementHelpInfo> help = null;
	public ArrayList<ElementFilterGroup> groups = null;
	public ElementSeasonsDetailInfo seasonsDetail = null;
	/**
	 * A boolean has no unset marker, so toString prints both flags on every call, as
	 * "isReservation:false" when never set.
	 */
	public boolean isReservation = false;
	public boolean isMongolia = false;
	public ElementBillInfo bill = null;
	
	public ElementTemplateInfo data = null;
	
	/** 对象比较 */
	@Override
	public boolean equals(Object o){
		// Equality is decided first by identity, then by the first element of menus alone. Two
		// distinct responses are equal only when both have a non-empty menus list and their first
		// ElementMenuInfo entries are equal; every other field is ignored.
		if(this == o) return true;
		
		// instanceof is false for null, so equals(null) returns false before any cast is
		// attempted.
		if(!(o instanceof ReturnDefaultElement)) return false;
		ReturnDefaultElement e = (ReturnDefaultElement)o;
		// Null or empty menus on either side yields false, so two separate instances without menus
		// compare unequal even when every other field matches.
		if(menus == null || menus.isEmpty() || e.menus == null || e.menus.isEmpty()) return false;
		if(menus.get(0).equals(e.menus.get(0))){
			return true;
		}
		
		return false;
	}

	/** 对象转为字符串显示出来 */
	@Override
	public String toString()
	{
		// Builds the whole text in one buffer. Each section ends with a newline, so every value or
		// nested element starts on its own line.
		StringBuffer sb = new StringBuffer();
		//状态描述
		sb.append("resultCode:");
		sb.append(resultCode);
		sb.append("\n");
		sb.append("description:");
		sb.append(description);
		sb.append("\n");

		if(TextUtils.isEmpty(token) && userInfo != null)
		{
			//Token
			sb.append("token:");
			sb.append(token);
			sb.append("\n");
			//用户信息
			sb.append(userInfo.toString());
		}
		//用户头像
		if(!TextUtils.isEmpty(avatar))
		{
			// TextUtils.isEmpty is true for both null and "", so a string field left null by a
			// parser is skipped the same way as the "" default.
			sb.append("avatar:");
			sb.append(avatar);
			sb.append("\n");
		}
		//频道
		if(channels != null)
		{
			// Channel entries are written bare, one per line, with no label before each element's
			// own toString.
			for(ElementChannelInfo e : channels)
			{
				sb.append(e.toString());
				sb.append("\n");
			}
		}
		//清晰度
		if(quality != null)
		{
			sb.append("quality:");
			sb.append(quality);
			sb.append("\n");
		}
		//提示信息
		if(!TextUtils.isEmpty(zhContent))
		{
			sb.append("zhContent:");
			sb.append(zhContent);
			sb.append("\n");
		}
		if(!TextUtils.isEmpty(enContent))
		{
			sb.append("enContent:");
			sb.append(enContent);
			sb.append("\n");
		}
		//添加地址
		if(!TextUtils.isEmpty(addUrl))
		{
			sb.append("addUrl:");
			sb.append(addUrl);
			sb.append("\n");
		}
		//二维码地址
		if(!TextUtils.isEmpty(qrUrl))
		{
			sb.append("qrUrl:");
			sb.append(qrUrl);
			sb.append("\n");
		}
		//绑定手机
		if(!TextUtils.isEmpty(bindphone))
		{
			sb.append("bindphone:");
			sb.append(bindphone);
			sb.append("\n");
		}
		//状态
		if(!TextUtils.isEmpty(state))
		{
			sb.append("state:");
			sb.append(state);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(contentId))
		{
			// Each plain string section has the same shape: a "name:" label, the raw value, and a
			// newline, written only when the value is non-empty.
			sb.append("contentId:");
			sb.append(contentId);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(playUrl))
		{
			sb.append("playUrl:");
			sb.append(playUrl);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(playCode))
		{
			sb.append("playCode:");
			sb.append(playCode);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(categoryName))
		{
			sb.append("categoryName:");
			sb.append(categoryName);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(expiredTime))
		{
			sb.append("orderId:");
			sb.append(orderId);
			sb.append("\n");
		}
		
		if(orderInfo != null)
		{
			sb.append("orderInfo:");
			sb.append(orderInfo.toString());
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(expiredTime))
		{
			sb.append("payUrl:");
			sb.append(payUrl);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(playId))
		{
			sb.append("playId:");
			sb.append(playId);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(playProgress))
		{
			sb.append("playProgress:");
			sb.append(playProgress);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(content))
		{
			sb.append("content:");
			sb.append(content);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(tenantCode))
		{
			sb.append("tenantCode:");
			sb.append(tenantCode);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(filePath))
		{
			sb.append("filePath:");
			sb.append(filePath);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(relativePath))
		{
			sb.append("relativePath:");
			sb.append(relativePath);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(expiredTime))
		{
			sb.append("expiredTime:");
			sb.append(expiredTime);
			sb.append("\n");
		}
		
		if(fee != 0)
		{
			sb.append("fee:");
			sb.append(fee);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(purchaseType))
		{
			sb.append("purchaseType:");
			sb.append(purchaseType);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(parentControlPin))
		{
			sb.append("parentControlPin:");
			sb.append(parentControlPin);
			sb.append("\n");
		}
		
		// Some single objects, such as productInfo, contentInfo and special, are appended without
		// a label. Others, such as orderInfo, subscription and payResult, get a name prefix.
		if(productInfo != null)
		{
			sb.append(productInfo.toString());
			sb.append("\n");
		}
		
		if(products != null)
		{
			for(ElementProductInfo e : products)
			{
				sb.append(e.toString());
				sb.append("\n");
			}
		}
		
		if(orders != null)
		{
			for(ElementOrderInfo e : orders)
			{
				sb.append(e.toString());
				sb.append("\n");
			}
		}
		
		if(subscriptions != null)
		{
			for(ElementOrderInfo e : subscriptions)
			{
				sb.append(e.toString());
				sb.append("\n");
			}
		}
		
		if(subscription != null)
		{
			sb.append("subscription:");
			sb.append(subscription.toString());
			sb.append("\n");
		}
		
		// The paging block prints totalCount, then pageCount, then currPage, each omitted only
		// when it still holds -1.
		if(totalCount != -1)
		{
			sb.append("totalCount:");
			sb.append(totalCount);
			sb.append("\n");
		}
		
		if(pageCount != -1)
		{
			sb.append("pageCount:");
			sb.append(pageCount);
			sb.append("\n");
		}
		
		if(currPage != -1)
		{
			sb.append("currPage:");
			sb.append(currPage);
			sb.append("\n");
		}
		
		if(categorys != null)
		{
			for(ElementCategoryInfo e : categorys)
			{
				sb.append(e.toString());
				sb.append("\n");
			}
		}
		
		if(contents != null)
		{
			for(ElementContentInfo eci : contents)
			{
				sb.append(eci.toString());
				sb.append("\n");
			}
		}

		if(contentInfo != null)
		{
			sb.append(contentInfo.toString());
			sb.append("\n");
		}
		
		if(recommends != null)
		{
			for(ElementHomeRecommendInfo e : recommends)
			{
				sb.append(e.toString());
				sb.append("\n");
			}
		}

		// recommend holds MenuRecommendInfo items and recommends holds ElementHomeRecommendInfo
		// items. They print as two separate unlabelled blocks, one after the other.
		if(recommend != null)
		{
			for(ElementMenuInfo.MenuRecommendInfo e : recommend)
			{
				sb.append(e.toString());
				sb.append("\n");
			}
		}
		
		if(menus != null)
		{
			for(ElementMenuInfo e : menus)
			{
				sb.append(e.toString());
				sb.append("\n");
			}
		}
		
		if(specials != null)
		{
			for(ElementSpecialInfo e : specials)
			{
				sb.append(e.toString());
				sb.append("\n");
			}
		}

		if(special != null)
		{
			sb.append(special.toString());
			sb.append("\n");
		}
		
		if(payResult != null)
		{
			sb.append("payresult:");
			sb.append(payResult.toString());
			sb.append("\n");
		}
		
		if(animation != null)
		{
			sb.append("animation:");
			sb.append(animation.toString());
			sb.append("\n");
		}

		if(areas != null)
		{
			for(ElementAreaInfo e : areas)
			{
				sb.append(e.toString());
				sb.append("\n");
			}
		}

		if(phoneAreaCodeList != null)
		{
			for(ElementAreaInfo e : phoneAreaCodeList)
			{
				sb.append(e.toString());
				sb.append("\n");
			}
		}
		
		if(sysInfo != null)
		{
			sb.append("sysInfo:");
			sb.append(sysInfo.toString());
			sb.append("\n");
		}
		
		if(linkInfo != null)
		{
			sb.append("linkInfo:");
			sb.append(linkInfo.toString());
			sb.append("\n");
		}
		
		if(tcpserver != null)
		{
			sb.append("tcpserver:");
			sb.append(tcpserver.toString());
			sb.append("\n");
		}
		
		if(visitorLoginTipsInfo != null)
		{
			sb.append(visitorLoginTipsInfo.toString());
			sb.append("\n");
		}

		if(qualitys != null)
		{
			for(ElementQualityInfo e : qualitys)
			{
				sb.append(e.toString());
				sb.append("\n");
			}
		}

		if(playUrlList != null)
		{
			for(ElementPlayInfo e : playUrlList)
			{
				sb.append(e.toString());
				sb.append("\n");
			}
		}
		
		if(!TextUtils.isEmpty(title))
		{
			sb.append("title:");
			sb.append(title);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(message))
		{
			sb.append("message:");
			sb.append(message);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(drmAuthUrl))
		{
			sb.append("drmAuthUrl:");
			sb.append(drmAuthUrl);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(drmToken))
		{
			sb.append("drmToken:");
			sb.append(drmToken);
			sb.append("\n");
		}
		
		if(!TextUtils.isEmpty(drmCode))
		{
			sb.append("drmCode:");
			sb.append(drmCode);
			sb.append("\n");
		}
		
		// From here on, list items carry a per-item prefix (recommend:, device:, h:, group:) ahead
		// of each element's toString, unlike the unlabelled lists above.
		if(homeRecommends != null)
		{
			for(ElementMenuInfo.MenuRecommendContentInfo e : homeRecommends)
			{
				sb.append("recommend:");
				sb.append(e.toString());
				sb.append("\n");
			}
		}
		
		if(devices != null)
		{
			for(ElementDeviceInfo e : devices)
			{
				sb.append("device:");
				sb.append(e.toString());
				sb.append("\n");
			}
		}
		
		if(help != null)
		{
			for(ElementHelpInfo e : help)
			{
				sb.append("h:");
				sb.append(e.toString());
				sb.append("\n");
			}
		}
		
		if(groups != null)
		{
			for(ElementFilterGroup e : groups)
			{
				sb.append("group:");
				sb.append(e.toString());
				sb.append("\n");
			}
		}
		
		sb.append("isReservation:");
		sb.append(isReservation);
		sb.append("\n");
		
		sb.append("isMongolia:");
		sb.append(isMongolia);
		sb.append("\n");
		
		if(bill != null)
		{
			sb.append("bill:");
			sb.append(bill.toString());
			sb.append("\n");
		}
		
		// data is the last section. Because the boolean flags always end with a newline, the
		// returned text always ends with one too.
		if(data != null)
		{
			sb.append("data:");
			sb.append(data.toString());
			sb.append("\n");
		}
		return sb.toString();
	}
}
