/*
 * Manual client tests that POST fixed JSON requests to a local payment gateway API with Apache
 * HttpClient. createOrder and queryOrder follow the same steps: build a client with its own cookie
 * store, post the body, and print the response text on status 200. getOrderId builds an order
 * number from today's date and a random value.
 */
package com.elnenia.tourist.basic.test;

import com.elnenia.util.DateUtils;

import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;

public class PayTest {

	public static void main(String[] args) {
		PayTest payTest = new PayTest();
		// Only queryOrder runs; createOrder is not called.
		payTest.queryOrder();
	}
	
	/**
	 * Sends a "pay.gateway.create" request with fixed channel, method, trade number and amount
	 * values.
	 */
	public void createOrder() {
		CookieStore cookieStore = new BasicCookieStore();
		// The try-with-resources closes the client, and with it the connection, when the block
		// ends or an exception is caught.
		try (CloseableHttpClient client = HttpClients.custom().setDefaultCookieStore(cookieStore).build()) {
			String url = "http://127.0.0.1:8080/tgo-pay-web/api";
			HttpPost httpPost = new HttpPost(url);
			httpPost.addHeader("Content-Type", "application/json");
			String jsonstr = "{\"api\": \"pay.gateway.create\",\"payInfo\": {\"channel\": 1000,\"method\": 3000,\"tradeNo\": \"22222222\",\"amount\": \"0.01\",\"origin\": \"1000\",\"notifyUrl\": \"http://203.0.113.10:8182/notications/wxpay-notify.html\"}}";

			StringEntity se = new StringEntity(jsonstr);
			se.setContentType("text/json");
			
			se.setContentEncoding(new BasicHeader("Content-Type", "application/json"));
			httpPost.setEntity(se);
			HttpResponse response = client.execute(httpPost);
			// The body is read only on status 200. Any other status prints nothing; closing the
			// client releases the connection either way.
			if (response.getStatusLine().getStatusCode() == 200) {
				String result = EntityUtils.toString(response.getEntity());
				httpPost.releaseConnection();
				System.out.println("==========11111============"+result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends a "pay.notify-logs.order" request looking up a fixed order number, and prints the raw
	 * response object before checking the status.
	 */
	public void queryOrder() {
		CookieStore cookieStore = new BasicCookieStore();
		try (CloseableHttpClient client = HttpClients.custom().setDefaultCookieStore(cookieStore).build()) {
			String url = "http://127.0.0.1:8080/tgo-pay-web/api";
			HttpPost httpPost = new HttpPost(url);
			httpPost.addHeader("Content-Type", "application/json");
			String jsonstr = "{\"api\": \"pay.notify-logs.order\",\"orderSn\":\"1801261913563022\",\"orderId\":\"\"}";

			StringEntity se = new StringEntity(jsonstr);
			se.setContentType("text/json");
			
			se.setContentEncoding(new BasicHeader("Content-Type", "application/json"));
			httpPost.setEntity(se);
			HttpResponse response = client.execute(httpPost);
			System.out.println(response);
			if (response.getStatusLine().getStatusCode() == 200) {
				String result = EntityUtils.toString(response.getEntity());
				httpPost.releaseConnection();
				System.out.println("==========11111============"+result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Makes an 18-character id: the yyyyMMdd date followed by the absolute hash of a random UUID,
	 * zero-padded to 10 digits. A hash of -12345 becomes 12345 and is appended as "0000012345";
	 * the largest positive int has 10 digits, so the padding keeps the length fixed.
	 */
	public static String getOrderId() {
		int hashCodeV = UUID.randomUUID().toString().hashCode();
		if (hashCodeV < 0) {
			hashCodeV = -hashCodeV;
		}
		return DateUtils.getNow("yyyyMMdd") + String.format("%010d", hashCodeV);
	}

}
