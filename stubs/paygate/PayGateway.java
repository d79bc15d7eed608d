package paygate;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Stand-in for the payment gateway the ticket kiosk bills through (a billing service that cannot be
 * had here). It speaks the JSON protocol of tourist/basic/test/PayTest at /tgo-pay-web/api:
 * - {"api":"pay.gateway.create","payInfo":{channel,method,tradeNo,amount,origin}} records the order
 *   and answers {"code":"success","body":pay address for the QR code,"msg":""};
 * - {"api":"pay.notify-logs.order","orderSn":tradeNo,"orderId":""} answers
 *   {"code":"success","body":[{"orderSn","transId"}],"msg":""}, with an empty transId while unpaid.
 * Nobody can pay here, so every order stays unpaid; only markPaid, called in the same process (by a
 * test), marks one paid. Start: mvn -q compile exec:java -Dexec.mainClass=paygate.PayGateway
 * (port 18080, or the port given as its argument; PayTest.main calls port 8080).
 */
public class PayGateway {

	/** 已创建的订单: tradeNo → payInfo (已支付者带 transId) */
	public static final Map<String, JSONObject> orders = new ConcurrentHashMap<String, JSONObject>();

	public static HttpServer start(int port) throws IOException {
		// The gateway binds to the loopback address only, so unlike a remote billing service it
		// can be reached only from this machine.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/tgo-pay-web/api", PayGateway::handle);
		server.start();
		return server;
	}

	public static void markPaid(String tradeNo) {
		orders.get(tradeNo).put("transId", "T" + tradeNo);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		JSONObject answer = new JSONObject();
		answer.put("code", "success");
		answer.put("msg", "");
		try {
			JSONObject request = JSONObject.fromObject(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
			String api = request.optString("api");
			if ("pay.gateway.create".equals(api)) {
				JSONObject payInfo = request.getJSONObject("payInfo");
				String tradeNo = payInfo.getString("tradeNo");
				orders.put(tradeNo, payInfo);
				// Nothing is served at this pay address, because the only context is
				// /tgo-pay-web/api. Scanning the QR code therefore cannot complete a payment.
				answer.put("body", "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/tgo-pay-web/pay/" + tradeNo);
			} else if ("pay.notify-logs.order".equals(api)) {
				JSONArray logs = new JSONArray();
				JSONObject order = orders.get(request.optString("orderSn"));
				if (order != null) {
					JSONObject log = new JSONObject();
					log.put("orderSn", request.optString("orderSn"));
					log.put("transId", order.optString("transId"));
					logs.add(log);
				}
				answer.put("body", logs);
			} else {
				answer.put("code", "fail");
				answer.put("msg", "unknown api: " + api);
			}
		} catch (Exception e) {
			answer.put("code", "fail");
			answer.put("msg", e.toString());
		}
		byte[] bytes = answer.toString().getBytes(UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		start(port);
		System.out.println("payment gateway stand-in on http://127.0.0.1:" + port + "/tgo-pay-web/api");
		Thread.currentThread().join();
	}
}
