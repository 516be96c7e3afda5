// Stand-in for the names API server (the app's server is not reachable): serves names.json, read
// from the class path, as GET /ralrimex/api/get_name on 127.0.0.1.
// Standalone: java -cp <classes> namesapi.NamesApiServer [port]  (default 8080)
package namesapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class NamesApiServer {

    public static final String PATH = "/ralrimex/api/get_name";

    private final HttpServer server;

    private NamesApiServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts serving on the port, or on any free port when it is 0.
     */
    public static NamesApiServer start(int port) throws IOException {
        String data;
        try (InputStream in = NamesApiServer.class.getResourceAsStream("names.json")) {
            data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        byte[] body = ("{\"status\":\"true\",\"message\":\"Names found\",\"data\":" + data + "}")
                .getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> answer(exchange, body));
        server.start();
        return new NamesApiServer(server);
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The full address of the names API on this server.
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        NamesApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }
}
