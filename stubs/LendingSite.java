/* Stand-in for the lending site, on 127.0.0.1: version check, update download, login.
 * Run: java stubs/LendingSite.java PORT VERSIONCODE APKFILE USER:PASSWORD... */
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class LendingSite {
    public static void main(String[] args) throws IOException {
        String site = "http://127.0.0.1:" + args[0] + "/";
        List<String> users = Arrays.asList(args).subList(3, args.length);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/version.do", exchange -> send(exchange,
                ("{\"versionCode\":" + args[1] + ",\"downloadUrl\":\"" + site + "update.apk\"}").getBytes("UTF-8")));
        server.createContext("/update.apk", exchange -> send(exchange, Files.readAllBytes(Paths.get(args[2]))));
        server.createContext("/login.do", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String field : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
                String[] pair = (field + "=").split("=", -1);
                form.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair[1], "UTF-8"));
            }
            String code = "0\",\"responseMsg\":\"用户名或密码错误";
            if (users.contains(form.get("username") + ":" + form.get("password"))) {
                exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + UUID.randomUUID());
                code = "1\",\"responseMsg\":\"登录成功";
            }
            send(exchange, ("{\"responseCode\":\"" + code + "\"}").getBytes("UTF-8"));
        });
        server.start();
    }

    static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
