/*
 * Carries one welcome greeting as four empty-by-default strings (form of address, language code,
 * text and signer), which toString prints as name:value lines; ReturnIndustryElement holds a list
 * of these.
 */
package com.tellato.xmedia.elements.industry;

import java.io.Serializable;

/**
 * 描述用户欢迎信息实体
 */
public class ElementWelcomeInfo implements Serializable {
	private static final long serialVersionUID = 4291567769945014980L;

	public String appellation = "";// 称谓
	public String languageCode = "";// 语言代码,字典值
	public String content = "";// 内容
	public String signer = "";// 签字人

	@Override
	public String toString() {
		return new StringBuffer().append("appellation:").append(appellation)
				.append("\n").append("languageCode:").append(languageCode)
				.append("\n").append("content:").append(content)
				.append("\n").append("signer:").append(signer).append("\n")
				.toString();
	}
}
