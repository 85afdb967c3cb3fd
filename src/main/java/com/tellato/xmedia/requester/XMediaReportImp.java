/*
 * Reports a client activity event to a separate reporting service and parses the reply into a
 * ReturnDefaultElement. reportAppStatus builds a JSON body from its arguments plus the API address
 * currently held by XMediaAPIManager. It POSTs that body with the user token and reads the reply
 * with the general XMediaJsonParser.parse, not the record parser.
 */
package com.tellato.xmedia.requester;

import com.tellato.xmedia.acpi.XMediaAPIManager;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.parser.XMediaJsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class XMediaReportImp {

	/**
	 * Tag
	 */
	private static final String TAG = "XMediaReportImp";
	
	// Constructor
	public XMediaReportImp(){
		
	}
	
	/**
	 * Report Active Status
	 */
	public ReturnDefaultElement reportAppStatus( final String clientSign, 
												 final String time,
												 final String action){
		
		ReturnDefaultElement playHistoryReturnRecordElement = new ReturnDefaultElement();
		
		// The endpoint is fixed in code rather than fetched from XMediaApiUtil, so there is no
		// empty-address check and the request is attempted regardless of other configuration.
		String api2Address = "https://v4.report-service.example/v1/client/active/sign";
		
		JSONObject parentObject = new JSONObject();				
		try {

			parentObject.put("clientSign", clientSign);
			// Includes the API base address the client is currently configured with.
			parentObject.put("accessApiUrl", XMediaAPIManager.newInstance().getAPIAddress());
			parentObject.put("activeTime", time);
			parentObject.put("action", action);	
			
			
			// init download helper
			XMediaHttpUtil downloadHelper = new XMediaHttpUtil(XMediaApiUtil.getUserToken());
			byte[] downloadResult = downloadHelper.postJsonToServer(api2Address, parentObject.toString().getBytes());
			if(null != downloadResult)    {
				XMediaJsonParser jsonParser = new XMediaJsonParser();
				// A null reply leaves the default element in place, as in the other requesters.
				playHistoryReturnRecordElement = jsonParser.parse(downloadResult);
			}               
	        else{
				APILogUtil.e(TAG, "get http result fail.");					
			}
				               
		} catch ( JSONException je) {
			APILogUtil.e(TAG, "Exception:"+je.getMessage());
		} 
		
		return playHistoryReturnRecordElement;					
	}
}
