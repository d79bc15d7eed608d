/*
 * Sends payment requests as JSON POST bodies to TouristFinal.API_URL and hands back the parsed
 * reply. orderCreate and orderResult each build a request object that names the gateway api, and
 * both go through post. post opens a fresh HTTP client on every call and turns any non-200 status
 * or exception into null, so callers must check for null.
 */
package com.elnenia.tourist.basic;

import com.elnenia.tourist.basic.test.PayTest;

import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * 支付网关客户端: 以 JSON POST 到 TouristFinal.API_URL, 返回应答 {code, body, msg}, 失败返回 null.
 */
public class PaymentFinal {

	/** 订单号: 日期 + 10 位数字 */
	public static String getOrderId() {
		return PayTest.getOrderId();
	}

	/** 创建支付订单, body 为二维码内容 */
	public static Map orderCreate(String tradeNo, String origin, Double amount) {
		JSONObject payInfo = new JSONObject();
		payInfo.put("channel", 1000);
		payInfo.put("method", 3000);
		payInfo.put("tradeNo", tradeNo);
		// The amount goes out as text from String.valueOf, so 12.5 is sent as "12.5" and a null
		// amount as "null".
		payInfo.put("amount", String.valueOf(amount));
		payInfo.put("origin", origin);
		JSONObject json = new JSONObject();
		json.put("api", "pay.gateway.create");
		json.put("payInfo", payInfo);
		return post(json);
	}

	/** 查询支付结果, body 为支付记录数组, 有 transId 者已支付 */
	public static Map orderResult(String orderNo) {
		JSONObject json = new JSONObject();
		json.put("api", "pay.notify-logs.order");
		json.put("orderSn", orderNo);
		// orderId is always sent empty, and only orderSn carries the order number.
		json.put("orderId", "");
		return post(json);
	}

	private static Map post(JSONObject json) {
		// try-with-resources closes the client, and the inner block closes the response, on every
		// path, including the early null return.
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			HttpPost httpPost = new HttpPost(TouristFinal.API_URL);
			httpPost.setEntity(new StringEntity(json.toString(), ContentType.APPLICATION_JSON));
			try (CloseableHttpResponse response = client.execute(httpPost)) {
				if (response.getStatusLine().getStatusCode() != 200)
					return null;
				// The body is read as UTF-8 and parsed with JSONObject.fromObject, which is a Map.
				// A body that is not a JSON object throws and falls to the catch, which returns
				// null.
				return JSONObject.fromObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
