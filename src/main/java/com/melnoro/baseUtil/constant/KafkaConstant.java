/*
 * Names the Kafka topics as string constants for card unbinding, refund, payment, signing, signing
 * query and flow query messages.
 */
package com.melnoro.baseUtil.constant;

/**
 * Kafka Topic
 *
 */
public class KafkaConstant {
	/**
	 * 卡解绑通知topic
	 */
	public static final String UNBUNDING_TOPIC = "unbunding_topic";
	/**
	 * 交易退款topic
	 */
	public static final String REFUND_TOPIC = "refund_topic";	
	/**
	 * 交易支付通知topic
	 */
	public static final String PAY_TOPIC = "pay_topic";	
	/**
	 * 签约topic
	 */
	public static final String SIGNED_TOPIC = "signed_topic";	
	
	/**
	 * The two query topics use camel-case names, unlike the all-lower-case topics above.
	 */
	public static final String SIGNEDQUERY_TOPIC = "signedQuery_topic";
	public static final String FLOWQUERY_TOPIC = "flowQuery_topic";
	
}
