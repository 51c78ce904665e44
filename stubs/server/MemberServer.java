/*
 * Stand-in for the club's member server, which can't be had here. It keeps the members that the
 * app posts, by member id, in memory: member/add stores an id it does not hold yet, member/update
 * replaces one it holds; either answers 200 on success and an error status otherwise. Each request
 * is printed. JDK only; start it with: java stubs/server/MemberServer.java 8085
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class MemberServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Map<String, String> members = new HashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/member/", exchange -> {
            String action = exchange.getRequestURI().getPath().substring("/member/".length());
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String id = value(form, "idMember");
            int code;
            synchronized (members) {
                if (!"POST".equals(exchange.getRequestMethod()) || id == null || id.isEmpty()) {
                    code = 400;
                } else if (action.equals("add")) {
                    code = members.putIfAbsent(id, form) == null ? 200 : 409;
                } else if (action.equals("update")) {
                    code = members.replace(id, form) != null ? 200 : 404;
                } else {
                    code = 404;
                }
            }
            System.out.println(action + " " + id + " " + code + " " + form);
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
        System.out.println("member server listening on 127.0.0.1:" + port);
    }

    private static String value(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
