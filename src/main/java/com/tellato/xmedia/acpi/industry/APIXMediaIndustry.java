/*
 * Forwards each room, welcome, weather and background-music request to one XMediaIndustryImp and
 * hands back its ReturnIndustryElement unchanged, adding no checks or logic of its own.
 */
package com.tellato.xmedia.acpi.industry;

import com.tellato.xmedia.elements.industry.ReturnIndustryElement;
import com.tellato.xmedia.requester.industry.XMediaIndustryImp;

public class APIXMediaIndustry {
	
	/**
	 * Created with the wrapper, so every call made on one instance goes through the same
	 * implementation object.
	 */
	private XMediaIndustryImp mIndustryImp = new XMediaIndustryImp();
	
	/**
	 * 获取房间信息
	 * @return 无锡格式信息
	 */
	public ReturnIndustryElement getRoomInfo(){
		return mIndustryImp.getRoomInfo();
	}
	
	/**
	 * 获取欢迎词
	 * @return 无锡格式信息
	 */
	public ReturnIndustryElement getWelcomeInfo(){
		return mIndustryImp.getWelcomeInfo();
	}
	
	/**
	 * 获取天气信息
	 * @return 无锡格式信息
	 */
	public ReturnIndustryElement getWeatherInfo(){
		return mIndustryImp.getWeatherInfo();
	}
	
	/**
	 * 获取背景音乐
	 * @return 无锡格式信息
	 */
	public ReturnIndustryElement getBackgroundMusic(){
		return mIndustryImp.getBackgroundMusic();
	}

}
