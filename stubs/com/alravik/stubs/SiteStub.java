package com.alravik.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;

/** Stand-in for the site's servers, as the http proxy: a url's answer is a file, or a redirect where it is a url. */
public final class SiteStub {

    public static void start(Map<String, String> answers) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String answer = answers.getOrDefault(exchange.getRequestURI().toString(), "");
            boolean redirect = answer.startsWith("http");
            if (redirect) {
                exchange.getResponseHeaders().add("Location", answer);
            }
            exchange.sendResponseHeaders(redirect ? 302 : answer.isEmpty() ? 404 : 200, 0);
            exchange.getResponseBody().write(answer.getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }
}
