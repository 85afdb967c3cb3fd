/*
 * Sends the device's requests to a set of media-content endpoints and turns each JSON reply into a
 * ReturnWMElement. Every public method follows the same steps in the same order. It looks up its
 * endpoint address from XMediaApiUtil and builds a JSON body that always begins with the device
 * MAC from XMediaAPIManager. It posts that body through an XMediaHttpUtil built around the current
 * user token, then hands the raw reply to XMediaJsonParser.parseWeMediaReturn. The class keeps no
 * state between calls, so methods can run in any order, and each call reads address, MAC and token
 * afresh.
 */
package com.tellato.xmedia.requester.wemedia;

import android.text.TextUtils;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.wemedia.ReturnWMElement;
import com.tellato.xmedia.parser.XMediaJsonParser;
import com.tellato.xmedia.requester.APILogUtil;
import com.tellato.xmedia.requester.XMediaApiUtil;
import com.tellato.xmedia.requester.XMediaHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances hold no fields, so one instance can serve every request; each method builds its own
 * JSON object and HTTP helper and discards them on return.
 */
public class XMediaWMImp {
	
	/**
	 * Tag passed to APILogUtil.e on every failure path below.
	 */
	private static final String TAG = "XMediaATVImp";

	/**
	 * Asks the delete-browse-list endpoint to act on assetIds, which is sent as one string value
	 * exactly as given, with no splitting, trimming or checking here.
	 */
	public ReturnWMElement deleteBrowseList(String assetIds){
		// Created before any work so that every early return hands back an object rather than
		// null; a missing address, a null reply and a JSONException all yield this same unfilled
		// element.
		ReturnWMElement returnWMElement=new ReturnWMElement();
		
		// The address is fetched on every call, so whatever XMediaApiUtil returns at that moment
		// is used, and a change made there reaches the next request.
		String wemediaDeleteBroseListAPIAddr=XMediaApiUtil.getDeleteWMBrowseListAPIAddress();
		// TextUtils.isEmpty treats null and "" alike, so either form of a missing address stops
		// the call before the MAC lookup or any network work.
		if(TextUtils.isEmpty(wemediaDeleteBroseListAPIAddr)){
			APILogUtil.e(TAG, "getWMBrowseListAPIAddress fail");
			return returnWMElement;
		}
		
		// Built fresh per call; nothing from an earlier request can leak into this body.
		JSONObject httpJsonParam=new JSONObject();
		// Starts as null and is set only by the post, so the null test below catches a post that
		// produced no reply.
		byte[] returnBytes=null;
		try{
			// With Android's org.json, putting a null value removes the key instead of storing
			// JSON null, so a null MAC or a null argument is simply left out of the body.
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			httpJsonParam.put("assetIds", assetIds);

			// toString gives compact JSON and getBytes encodes it in the platform default charset,
			// UTF-8 on Android. A new XMediaHttpUtil is made from getUserToken on each call, so a
			// token change applies to the very next request. The method goes on only after
			// postJsonToServer returns.
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaDeleteBroseListAPIAddr, httpJsonParam.toString().getBytes());
			// Null is the only reply this method treats as a transport failure; an empty but
			// non-null array still goes to the parser.
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			// The parser's result replaces the placeholder and is returned as is, including
			// whatever it makes of an error reply from the server.
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			// Only JSONException is caught, whether from put or from the parser; any other runtime
			// exception leaves the method. Since the assignment above did not complete, the
			// placeholder is what gets returned.
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		// Reached only when a reply arrived and parsing finished without a JSONException.
		return returnWMElement;
		
	}
	

	/**
	 * Fetches one page of the browse list for a type. For example, getBrowseList("video", 2, 20)
	 * posts mac, type "video", page 2 and pageSize 20. Page values are sent as JSON numbers with
	 * no range check, so zero or negative values go out unchanged.
	 */
	public ReturnWMElement getBrowseList(String type,int page,int pageSize){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		
		String wemediaBroseListAPIAddr=XMediaApiUtil.getWMBrowseListAPIAddress();
		if(TextUtils.isEmpty(wemediaBroseListAPIAddr)){
			APILogUtil.e(TAG, "getWMBrowseListAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			httpJsonParam.put("type", type);
			httpJsonParam.put("page", page);
			httpJsonParam.put("pageSize", pageSize);
			
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaBroseListAPIAddr, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}
	
	/**
	 * Fetches one page of a category's contents; categoryId is sent under the key categoryId along
	 * with the paging numbers.
	 */
	public ReturnWMElement getCategoryContents(String categoryId,int page,int pageSize){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		
		String wemediaCategoryAPIAddr=XMediaApiUtil.getWMCategoryAPIAddress();
		if(TextUtils.isEmpty(wemediaCategoryAPIAddr)){
			APILogUtil.e(TAG, "getWMSubcribeActionAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// A null categoryId drops this key from the body rather than sending JSON null.
			httpJsonParam.put("categoryId", categoryId);
			httpJsonParam.put("page", page);
			httpJsonParam.put("pageSize", pageSize);

			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaCategoryAPIAddr, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}
	
	/**
	 * Fetches one page of comments; the assetId argument is sent under the key memberId, not
	 * assetId.
	 */
	public ReturnWMElement getCommentList(String assetId,int page,int pageSize){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		
		String wemediaCommentListAPIAddr=XMediaApiUtil.getWMCommentListAPIAddress();
		if(TextUtils.isEmpty(wemediaCommentListAPIAddr)){
			APILogUtil.e(TAG, "getWMCommentListAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// The key here is memberId even though the parameter is named assetId.
			httpJsonParam.put("memberId", assetId);
			httpJsonParam.put("page", page);
			httpJsonParam.put("pageSize", pageSize);

			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaCommentListAPIAddr, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}
	
	/**
	 * Fetches one page of a member's home page for a type. targetMemberId and type are sent under
	 * keys of the same names.
	 */
	public ReturnWMElement getHomePage(String targetMemberId,String type,int page,int pageSize){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		String wemediaHomePageAPIAddress=XMediaApiUtil.getWMHomePageAPIAddress();
		if(TextUtils.isEmpty(wemediaHomePageAPIAddress)){
			APILogUtil.e(TAG, "getWMHomePageAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// Both string arguments follow the org.json null rule, so a null targetMemberId leaves
			// only type, page and pageSize beside mac.
			httpJsonParam.put("targetMemberId", targetMemberId);
			httpJsonParam.put("type", type);
			httpJsonParam.put("page", page);
			httpJsonParam.put("pageSize", pageSize);
			
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaHomePageAPIAddress, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}
	
	/**
	 * Fetches one page of the interactive list. Unlike the other paged methods, the parameters run
	 * pageSize before page. So getInteractiveList(id, 1, 20) sends pageSize 1 and page 20, and
	 * callers must order their arguments to match.
	 */
	public ReturnWMElement getInteractiveList(String assetId,int pageSize,int page){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		String wemediaInteractiveListAPIAddress=XMediaApiUtil.getWMInteractiveListAPIAddress();
		if(TextUtils.isEmpty(wemediaInteractiveListAPIAddress)){
			APILogUtil.e(TAG, "getWMInteractiveListAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// assetId goes out under the key memberId, as in getCommentList.
			httpJsonParam.put("memberId", assetId);
			httpJsonParam.put("pageSize", pageSize);
			httpJsonParam.put("page", page);
			
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaInteractiveListAPIAddress, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}
	
	/**
	 * Fetches one page of news; the format argument is sent under the key type.
	 */
	public ReturnWMElement getNews(String format,int page,int pageSize){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		String wemediaNewsAPIAddress=XMediaApiUtil.getWMNewsAPIAddress();
		
		if(TextUtils.isEmpty(wemediaNewsAPIAddress)){
			APILogUtil.e(TAG, "getWMNewsAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// Same key name that getBrowseList and getHomePage use for their type argument.
			httpJsonParam.put("type", format);
			httpJsonParam.put("page", page);
			httpJsonParam.put("pageSize", pageSize);
			
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaNewsAPIAddress, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}
	
	/**
	 * Fetches one page of the praise list; the assetId argument is sent under the key
	 * targetMemberId.
	 */
	public ReturnWMElement getPraiseList(String assetId,int page,int pageSize){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		
		String wemediaPraiseListAPIAddress=XMediaApiUtil.getWMPraiseListAPIAddress();
		if(TextUtils.isEmpty(wemediaPraiseListAPIAddress)){
			APILogUtil.e(TAG, "getWMPraiseListAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			httpJsonParam.put("targetMemberId", assetId);
			httpJsonParam.put("page", page);
			httpJsonParam.put("pageSize", pageSize);
			
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaPraiseListAPIAddress, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}
	
	/**
	 * Fetches profile data with no paging; assetId is sent under targetMemberId, so the body holds
	 * just two keys at most.
	 */
	public ReturnWMElement getProfileInfo(String assetId){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		String wemediaProfileAPIAddress=XMediaApiUtil.getWMProfileAPIAddress();
		if(TextUtils.isEmpty(wemediaProfileAPIAddress)){
			APILogUtil.e(TAG, "getWMProfileAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			httpJsonParam.put("targetMemberId", assetId);
			
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaProfileAPIAddress, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}
	
	/**
	 * Fetches the list of report tags; the body carries only mac, so the reply depends on the MAC,
	 * the token and the address alone.
	 */
	public ReturnWMElement getReportTags(){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		
		String wemediaReportTagAPIAddr=XMediaApiUtil.getWMReportTagsAPIAddress();
		if(TextUtils.isEmpty(wemediaReportTagAPIAddr)){
			APILogUtil.e(TAG, "getWMReportTagsAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		try{
			// No other key is added; a null MAC would therefore post an empty JSON object.
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaReportTagAPIAddr, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}
	
	/**
	 * Fetches one page of updates; no member or asset id is sent, only mac, the token held by
	 * XMediaHttpUtil, and the two paging numbers.
	 */
	public ReturnWMElement getSubscribeUpdateContentList(int page,int pageSize){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		
		String wemediaSubcribeUpdatesAPIAddr=XMediaApiUtil.getWMSubcribeUpdatesAPIAddress();
		if(TextUtils.isEmpty(wemediaSubcribeUpdatesAPIAddr)){
			APILogUtil.e(TAG, "getWMSubcribeUpdatesAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			httpJsonParam.put("page", page);
			httpJsonParam.put("pageSize", pageSize);
			
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaSubcribeUpdatesAPIAddr, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}
	
	/**
	 * Fetches one page of users for a subscribe relation. operType is sent under the key action
	 * and assetId under targetMemberId.
	 */
	public ReturnWMElement getSubscribeUserList(String operType,String assetId,int page,int pageSize){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		String wemediaSubcribeUserAPIAddr=XMediaApiUtil.getWMSubcribeUsersAPIAddress();
		if(TextUtils.isEmpty(wemediaSubcribeUserAPIAddr)){
			APILogUtil.e(TAG, "getWMSubcribeUsersAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// Same action key that subscribeAction fills from its subscribeType argument.
			httpJsonParam.put("action", operType);
			httpJsonParam.put("targetMemberId", assetId);
			httpJsonParam.put("page", page);
			httpJsonParam.put("pageSize", pageSize);
			
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaSubcribeUserAPIAddr, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}
	
	/**
	 * Fetches the detail of one item; assetId is sent under the key assetId with no paging.
	 */
	public ReturnWMElement getWMDetail(String assetId){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		
		String wemediaDetailAPIAddr=XMediaApiUtil.getWMDetailAPIAddress();
		if(TextUtils.isEmpty(wemediaDetailAPIAddr)){
			APILogUtil.e(TAG, "getWMDetailAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			httpJsonParam.put("assetId", assetId);
			
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaDetailAPIAddr, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}
	
	/**
	 * Fetches one page of recommended content. orderType goes out as given, and format goes under
	 * the key type. For example, ("video", "hot", 1, 10) posts type "video", orderType "hot", page
	 * 1, pageSize 10.
	 */
	public ReturnWMElement getWMRecommends(String format,String orderType,int page,int pageSize){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		String wemediaRecommendsAPIAddress=XMediaApiUtil.getWMRecommendContentsAPIAddress();
		if(TextUtils.isEmpty(wemediaRecommendsAPIAddress)){
			APILogUtil.e(TAG, "getWMRecommendContentsAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			httpJsonParam.put("orderType", orderType);
			httpJsonParam.put("type", format);
			httpJsonParam.put("page", page);
			httpJsonParam.put("pageSize", pageSize);
			
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaRecommendsAPIAddress, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}
	
	/**
	 * Sends a share request: shareType under shareType, format under type, and assetId under
	 * assetId.
	 */
	public ReturnWMElement getWMShare(String format,String shareType,String assetId){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		
		String wemediaReportShareAPIAddr=XMediaApiUtil.getWMShareAPIAddress();
		if(TextUtils.isEmpty(wemediaReportShareAPIAddr)){
			APILogUtil.e(TAG, "getWMShareAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			httpJsonParam.put("shareType", shareType);
			httpJsonParam.put("type", format);
			httpJsonParam.put("assetId", assetId);
			
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaReportShareAPIAddr, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}
	
	/**
	 * Fetches one page of videos for a member. assetId is sent under memberId, and the body also
	 * carries a fixed title field.
	 */
	public ReturnWMElement getWMVideoList(String operType,String assetId,int page,int pageSize){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		
		String wemediaVideoListAPIAddr=XMediaApiUtil.getWMVideoListAPIAddress();
		if(TextUtils.isEmpty(wemediaVideoListAPIAddr)){
			APILogUtil.e(TAG, "getWMVideoListAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			// title is always the JSON boolean true here, not a value taken from the caller.
			httpJsonParam.put("title", true);
			httpJsonParam.put("memberId", assetId);
			httpJsonParam.put("page", page);
			httpJsonParam.put("pageSize", pageSize);
			
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaVideoListAPIAddr, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		// Reached only after a reply was parsed without a JSONException.
		return returnWMElement;
	}

	/**
	 * Posts a report against an item: type, assetId and tagId are each sent as strings under keys
	 * of the same names.
	 */
	public ReturnWMElement postReport(String assetId,String type,String tagId){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		
		String wemediaReportAPIAddr=XMediaApiUtil.getWMReportAPIAddress();
		if(TextUtils.isEmpty(wemediaReportAPIAddr)){
			APILogUtil.e(TAG, "getWMReportAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			httpJsonParam.put("type", type);
			httpJsonParam.put("assetId", assetId);
			// tagId goes out as a string; a null tagId removes the key, so the report is posted
			// without a tag.
			httpJsonParam.put("tagId", tagId);
			
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaReportAPIAddr, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}

	/**
	 * Posts a thumb-up with five caller values beside mac. Any null among them drops its key. For
	 * example, a thumb-up on an asset with commentId null posts assetId, action, type and
	 * targetMemberId but no commentId.
	 */
	public ReturnWMElement reportThumbup(String assetId,String commentId,String type,String action,String targetMemberId){
		ReturnWMElement returnWMElement=new ReturnWMElement();
	
		String wemediaReportThumbupAPIAddr=XMediaApiUtil.getWMReportThumbUpAPIAddress();
		if(TextUtils.isEmpty(wemediaReportThumbupAPIAddr)){
			APILogUtil.e(TAG, "getWMReportThumbUpAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			httpJsonParam.put("assetId", assetId);
			httpJsonParam.put("commentId", commentId);
			// Keys are added in an order different from the parameter list; only the key names
			// matter to the JSON body.
			httpJsonParam.put("action", action);
			httpJsonParam.put("type", type);
			httpJsonParam.put("targetMemberId", targetMemberId);
			
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaReportThumbupAPIAddr, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}

	/**
	 * Posts a subscribe change: subscribeType goes under the key action and assetId under
	 * subscribeId. The result comes from parseWeMediaReturn like every other method here.
	 */
	public ReturnWMElement subscribeAction(String assetId,String subscribeType){
		ReturnWMElement returnWMElement=new ReturnWMElement();
		
		String wemediaSubcribeActionAPIAddr=XMediaApiUtil.getWMSubcribeActionAPIAddress();
		if(TextUtils.isEmpty(wemediaSubcribeActionAPIAddr)){
			APILogUtil.e(TAG, "getWMSubcribeActionAPIAddress fail");
			return returnWMElement;
		}
		
		JSONObject httpJsonParam=new JSONObject();
		byte[] returnBytes=null;
		try{
			httpJsonParam.put("mac", XMediaAPIManager.newInstance().getDeviceMac());
			httpJsonParam.put("action", subscribeType);
			// The target id is sent as subscribeId, not assetId or targetMemberId as in the other
			// methods.
			httpJsonParam.put("subscribeId", assetId);
			
			returnBytes=new XMediaHttpUtil(XMediaApiUtil.getUserToken()).postJsonToServer(wemediaSubcribeActionAPIAddr, httpJsonParam.toString().getBytes());
			if(returnBytes==null){
				APILogUtil.e(TAG, "get http result fail.");
				return returnWMElement;
			}
			
			returnWMElement=new XMediaJsonParser().parseWeMediaReturn(returnBytes);
			
		}catch(JSONException e){
			APILogUtil.e(TAG, "Exception:"+e.getMessage());
			return returnWMElement;
		}
		
		return returnWMElement;
	}
}
