/*
 * Carries the play data for one live-TV program on a given date: the DRM authorization URL, token
 * and code, and the list of stream variants as ElementPlayInfo objects. toString prints the scalar
 * fields and then each stream's own block under an "ElementPlayInfo:" label.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

//直播才会有的信息
public class ElementProgramPlayUrlInfo implements Serializable {

	private static final long serialVersionUID = 6529956888015945278L;
	
	public String programId = "";

	public String programDate = "";
	
	public String drmAuthUrl = "";
	
	public String drmToken = "";
	
	public String drmCode = "";

	public ArrayList<ElementPlayInfo> playUrlList = null;//码率列表(电视直播专用)
	
	public String toString(){
		
		StringBuffer info = new StringBuffer();
		
		info.append("programId:").append(programId).append("\n");
		info.append("programDate:").append(programDate).append("\n");
		
		info.append("drmAuthUrl:").append(drmAuthUrl).append("\n");
		info.append("drmCode:").append(drmCode).append("\n");
		info.append("drmToken:").append(drmToken).append("\n");

		// When the list is null, no stream lines are added. Entries must be non-null, because each
		// one's toString is called directly.
		if(playUrlList != null){
			
			Iterator<ElementPlayInfo> it = playUrlList.iterator();

			while(it.hasNext()){

				ElementPlayInfo elementPlayInfo = it.next();
				info.append("ElementPlayInfo:").append(elementPlayInfo.toString()).append("\n");
			}
			
		}
		
		return info.toString();
	}

}
