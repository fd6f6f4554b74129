/*
 * Stand-in for the content server (content.example) and the icon host (appicons.example), which
 * can't be reached here: serves the files of a folder at their URL paths, 404 for a missing file.
 * Both hosts are reached through it by the JVM's proxy setting (http.proxyHost, http.proxyPort).
 * Alone: java stubs/server/contentserver/ContentServer.java stubs/content 8080
 */
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ContentServer {
    /** Port 0 takes a free one: the returned server's address tells which. */
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null)
                exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " on port " + server.getAddress().getPort());
    }
}
