/*
 * Pairs a product record with its order timing for one subscription. The outer toString joins the
 * product text and the nested ProductTimeInfo text, each only when its reference is set.
 * ProductTimeInfo keeps every time as a string, in both a plain and a UTC form, along with the
 * order number, payment method and permanent flag.
 */
package com.tellato.xmedia.elements;

import java.io.Serializable;

public class ElementSubscriptionInfo implements Serializable {
	private static final long serialVersionUID = -551422052809018391L;
	/** 产品信息 */
	public ElementProductInfo product = null;
	/** 相关时间 */
	public ProductTimeInfo productTime = null;

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// A null part is skipped entirely, so with both parts null the result is the empty string.
		// No newline is put between the two parts, so the product text runs straight into the
		// productTime label.
		if (product != null) {
			sb.append("product:");
			sb.append(product.toString());
		}
		if (productTime != null) {
			sb.append("productTime:");
			sb.append(productTime.toString());
		}
		return sb.toString();
	}

	/**
	 * Being a static nested class, it holds no reference to an enclosing ElementSubscriptionInfo
	 * and can be built and serialized on its own.
	 */
	public static class ProductTimeInfo implements Serializable {
		private static final long serialVersionUID = 8274780407956272806L;
		/** 订购时间 */
		public String orderedTime = "";
		/** 失效时间 */
		public String expiredTime = "";
		/** 生效时间 */
		public String effectiveTime = "";
		/** UTC格式订购时间 */
		public String orderedTimeUTC = "";
		/** UTC格式失效时间 */
		public String expiredTimeUTC = "";
		/** UTC格式生效时间 */
		public String effectiveTimeUTC = "";
		/** 订单号 */
		public String orderNo = "";
		/** 支付方式 */
		public String paymentMethod = "";
		/** 该套餐是否为常驻套餐 */
		public String isPermanent = "";

		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer();

			// Output order is ordered, effective, expired for both the plain and UTC times, which
			// differs from the declaration order of expired before effective.
			sb.append("orderedTime:");
			sb.append(orderedTime);
			sb.append("\n");

			sb.append("effectiveTime:");
			sb.append(effectiveTime);
			sb.append("\n");

			sb.append("expiredTime:");
			sb.append(expiredTime);
			sb.append("\n");

			sb.append("orderedTimeUTC:");
			sb.append(orderedTimeUTC);
			sb.append("\n");

			sb.append("effectiveTimeUTC:");
			sb.append(effectiveTimeUTC);
			sb.append("\n");

			sb.append("expiredTimeUTC:");
			sb.append(expiredTimeUTC);
			sb.append("\n");

			sb.append("orderNo:");
			sb.append(orderNo);
			sb.append("\n");

			sb.append("paymentMethod:");
			sb.append(paymentMethod);
			sb.append("\n");

			sb.append("isPermanent:");
			sb.append(isPermanent);
			sb.append("\n");

			return sb.toString();
		}
	}

}
