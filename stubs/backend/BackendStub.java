/*
 * Stand-in for the app's game and payment server and for the EKQR gateway, which can't be had
 * here. It serves the app's API on 127.0.0.1, answering from what it is sent and from its stored
 * games and statements, and points the app at it: the https://backend.example and
 * https://ekqr.example URLs go to it through a java.net.URL handler, and the Retrofit client
 * reads its base URL from the system property "backend.url".
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BackendStub {
    /** The token of the signed-in sample user. */
    public static final String TOKEN = "demo-token";
    public static final String EKQR_KEY = "ekqr-live-key";
    public static String activeGateway;
    public static JSONArray games;
    public static JSONArray statements;
    private static HttpServer server;
    private static int orders;

    /** Starts the server once and (re)loads the sample data; every call points the app at it. */
    public static synchronized void start() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", BackendStub::serve);
            server.start();
        }
        if (System.getProperty("backend.port") == null) {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new LocalHandler() : null);
        }
        System.setProperty("backend.port", String.valueOf(server.getAddress().getPort()));
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
        activeGateway = "pay0";
        games = new JSONArray("[{name:'Gali',play:true,remaining_seconds:5400,result:'4-5',old_result:'2-3',"
                + "open_time:'09:00 AM',close_time:'11:30 PM',game_icon:'https://backend.example/icons/gali.png'},"
                + "{name:'Disawar',play:true,remaining_seconds:0,result:'**',old_result:'7-1',open_time:'06:00 AM',close_time:'05:00 AM'},"
                + "{name:'Faridabad',play:false,result:'',old_result:'',open_time:'07:00 PM',close_time:'06:00 PM'},"
                + "{name:'Ghaziabad',play:false,result:'3-8',old_result:'5-0',open_time:'08:00 AM',close_time:'09:00 PM'}]");
        statements = new JSONArray("[{trans_msg:'Deposit via UPI',trans_type:'credit',points:'1234.5',balance_after:'1734.5',created_at:'2026-12-14 10:15:00'},"
                + "{trans_msg:'Bid won',trans_type:'credit',points:'900',balance_after:'2434.5',created_at:'2026-12-15 09:05:00',game_name:'Gali',bid_number:'45'},"
                + "{trans_msg:'Withdrawal',trans_type:'debit',points:'200',balance_after:'1534.5',created_at:'2026-12-14 18:40:00'}]");
    }

    /** Sends https://backend.example/... and https://ekqr.example/... to this server; no other host is reachable. */
    static final class LocalHandler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            // Once start() installs the factory, every https URL opened in this JVM goes through
            // this handler instead of the JDK's own TLS handler. Any host other than these two
            // throws UnknownHostException instead of being reached over the network.
            if (!url.getHost().equals("backend.example") && !url.getHost().equals("ekqr.example")) {
                throw new UnknownHostException(url.getHost());
            }
            // The request is sent as plain http to the loopback port saved in the "backend.port"
            // property, so no TLS takes place. getFile() keeps both the path and the query of the
            // original https URL.
            return new URL("http", "127.0.0.1", Integer.parseInt(System.getProperty("backend.port")), url.getFile()).openConnection();
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String token = exchange.getRequestHeaders().getFirst("token");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        try {
            JSONObject reply = new JSONObject();
            if (path.startsWith("/icons/")) {
                send(exchange, 200, "image/png", Files.readAllBytes(Paths.get("src/main/res/drawable/ic_game_default.png")));
                return;
            } else if (path.startsWith("/pay/")) {
                send(exchange, 200, "text/html", ("<html><body>Payment page for order " + path.substring(5) + "</body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.equals("/api/ApiController/deposit_bonus_offer")) {
                long amount = Long.parseLong(form.get("amount"));
                reply.put("status", true).put("hindi_text", "₹" + amount + " जमा करने पर ₹" + amount / 20 + " बोनस")
                        .put("english_text", "Deposit ₹" + amount + " and get ₹" + amount / 20 + " bonus");
            } else if (path.equals("/api/payment_switch.php")) {
                reply.put("status", true).put("active_gateway", activeGateway).put("pay0_api_key", "pay0-key")
                        .put("ekqr_api_key", EKQR_KEY).put("payupi_api_key", "payupi-key").put("imb_api_key", "imb-key");
            } else if (path.matches("/api/ApiController/(create_pay0_payment|createPayIndiaOrder|create_imb_payment|create_payment)")) {
                String amount = form.getOrDefault("amount", "");
                if (token == null || token.isEmpty()) {
                    reply.put("status", "failed").put("message", "Please sign in again");
                } else if (!amount.matches("\\d{1,9}") || Long.parseLong(amount) < 100) {
                    reply.put("status", "failed").put("message", "Minimum deposit is ₹100");
                } else {
                    String id = "ORD" + (++orders);
                    reply.put("status", "success").put("data", path.endsWith("/create_payment") ? new JSONObject().put("txn_id", id)
                            : new JSONObject().put("order_id", id).put("payment_url", "https://backend.example/pay/" + id));
                }
            } else if (path.equals("/api/create_order")) {
                JSONObject order = new JSONObject(body);
                if (!EKQR_KEY.equals(order.optString("key"))) {
                    reply.put("status", false).put("msg", "Invalid API key");
                } else {
                    reply.put("status", true).put("data", new JSONObject().put("payment_url",
                            "https://ekqr.example/pay/" + order.getString("client_txn_id")));
                }
            } else if (path.equals("/api/video_settings.php")) {
                reply.put("status", true).put("youtube_url", "https://www.youtube.com/watch?v=deposit-guide");
            } else if (path.equals("/api/ApiController/wallet_statement")) {
                reply = !TOKEN.equals(token) ? new JSONObject().put("code", "505").put("status", "failed").put("message", "Session expired")
                        : new JSONObject().put("code", "200").put("status", "success").put("message", "Statement loaded")
                                .put("data", new JSONObject().put("statement", statements));
            } else if (path.equals("/api/ApiController/game_list")) {
                reply.put("code", "200").put("status", "success").put("data", new JSONObject().put("games", games));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
