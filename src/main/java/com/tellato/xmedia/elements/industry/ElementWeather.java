/*
 * Holds one weather record with every reading kept as a string, including temperature, humidity,
 * wind and pressure, so a caller must parse a value before doing any arithmetic with it. All
 * fields start as empty strings rather than null.
 */
package com.tellato.xmedia.elements.industry;

import java.io.Serializable;

/**
 * 用于描述天气详情信息
 */
public class ElementWeather implements Serializable {
	private static final long serialVersionUID = -783972066520555180L;

	public String weatherDate = "";// 天气时间,天气列表,固定返回20天
	public String cityName = "";// 城市名称,输出返回
	public String temperature = "";// 温度
	/**
	 * Worked conversion from the note: a protocol value of 300.15 Kelvin becomes 300.15 - 273.15 =
	 * 27 degrees Celsius.
	 */
	public String temperatureMin = "";// 最低温度,日内返回（℃）,可减273.15从协议返回的开尔文温度转换为摄氏度
	public String temperatureMax = "";// 最高温度,日内返回（℃）,可减273.15从协议返回的开尔文温度转换为摄氏度
	public String humidity = "";// 湿度（%）
	public String weatherMain = "";// 天气主要参数,用于程序判断返回
	public String weatherDescription = "";// 天气详细描述,输出返回
	public String weatherIcon = "";// 天气配图ICON,输出返回
	public String clouds = "";// 云量（%）
	public String windSpeed = "";// 风速，单位（米/秒）
	public String windDirection = "";// 风向（度）
	public String pressure = "";// 大气压(百帕)
	public String rain3h = "";// 3小时降雨量(仅显示雨)（毫米）
	public String seaLevel = "";// 海平面大气压
	public String grndLevel = "";// 地面大气压

	@Override
	public String toString() {
		// Emits all sixteen fields in declaration order; because every default is an empty string,
		// an unset field prints as its name, a colon and nothing after it.
		return new StringBuffer().append("weatherDate:").append(weatherDate)
				.append("\n").append("cityName:").append(cityName).append("\n")
				.append("temperature:").append(temperature).append("\n")
				.append("temperatureMin:").append(temperatureMin).append("\n")
				.append("temperatureMax:").append(temperatureMax).append("\n")
				.append("humidity:").append(humidity).append("\n")
				.append("weatherMain:").append(weatherMain).append("\n")
				.append("weatherDescription:").append(weatherDescription)
				.append("\n").append("weatherIcon:").append(weatherIcon)
				.append("\n").append("clouds:").append(clouds).append("\n")
				.append("windSpeed:").append(windSpeed).append("\n")
				.append("windDirection:").append(windDirection).append("\n")
				.append("pressure:").append(pressure).append("\n")
				.append("rain3h:").append(rain3h).append("\n")
				.append("seaLevel:").append(seaLevel).append("\n")
				.append("grndLevel:").append(grndLevel).append("\n").toString();
	}
}
