/*
 * Stand-in for the game's server and for 360's open API (neither can be had here): one HTTP
 * server on 127.0.0.1, used by the tests and the README's example. Alone:
 *   java stubs/server/server/StandInServer.java 8090
 * then start the app with -Dds.server=http://127.0.0.1:8090 -Dds.openapi=http://127.0.0.1:8090.
 *   /qihoo/token.do?code=C                      an access token for an authorization code, once
 *   /qihoo/user.do?token=T                      the 360 user of a token it issued
 *   /oauth2/get_token_info.json?access_token=T  that token's user and expiry
 * A missing or used code, a token it never issued (or that expired) and any other path get
 * {"error_code":...,"error":...}.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {
    /** Seconds that an issued token lives. */
    static final long LIFETIME = 3600;

    private record Token(String userId, long expiresAt) {
    }

    private final HttpServer http;
    private final Set<String> usedCodes = ConcurrentHashMap.newKeySet();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();

    public StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
        }
        byte[] body = answer(exchange.getRequestURI().getPath(), query).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private String answer(String path, Map<String, String> query) {
        long now = System.currentTimeMillis() / 1000;
        if (path.equals("/qihoo/token.do")) {
            String code = query.getOrDefault("code", "");
            if (code.isEmpty() || !usedCodes.add(code)) {
                return error(4010201, "invalid authorization code");
            }
            String accessToken = UUID.randomUUID().toString().replace("-", "");
            Token token = new Token(Integer.toString(code.hashCode() & 0x7fffffff), now + LIFETIME);
            tokens.put(accessToken, token);
            return "{\"access_token\":\"" + accessToken + "\",\"expires_in\":" + LIFETIME
                    + ",\"expires_at\":" + token.expiresAt + "}";
        }
        boolean user = path.equals("/qihoo/user.do");
        if (!user && !path.equals("/oauth2/get_token_info.json")) {
            return error(4040001, "unknown path");
        }
        Token token = tokens.get(query.getOrDefault(user ? "token" : "access_token", ""));
        if (token == null || token.expiresAt <= now) {
            return error(4010202, "invalid access token");
        }
        if (user) {
            return "{\"id\":\"" + token.userId + "\",\"name\":\"360用户" + token.userId + "\"}";
        }
        return "{\"user_id\":\"" + token.userId + "\",\"expires_in\":" + (token.expiresAt - now)
                + ",\"expires_at\":" + token.expiresAt + "}";
    }

    private static String error(int code, String message) {
        return "{\"error_code\":" + code + ",\"error\":\"" + message + "\"}";
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stand-in server at " + new StandInServer(Integer.parseInt(args[0])).url());
    }
}
