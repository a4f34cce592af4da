package com.alravik.stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** Stand-in for the site's servers, as the http proxy: each url gets its file, or a redirect to a url. */
fun startSiteStub(answers: Map<String, String>) {
    val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply { start() }
    server.createContext("/") {
        val answer = answers[it.requestURI.toString()] ?: ""
        val redirect = answer.startsWith("http")
        if (redirect) it.responseHeaders.add("Location", answer)
        it.sendResponseHeaders(if (redirect) 302 else if (answer.isEmpty()) 404 else 200, 0)
        it.responseBody.write(answer.toByteArray())
        it.close()
    }
    System.setProperty("http.proxyHost", "localhost")
    System.setProperty("http.proxyPort", "${server.address.port}")
}
