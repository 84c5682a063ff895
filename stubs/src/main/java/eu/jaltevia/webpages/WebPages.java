// Stand-in for the outside web pages of the payment screens: the voucher and top-up pages, the offer
// walls and the video offers' list. Served on this machine; nothing is sold and nothing is paid, so
// a page takes no voucher or payment and the offer list holds no offer.
package eu.jaltevia.webpages;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class WebPages implements HttpHandler {
    private final HttpServer server;

    private WebPages(HttpServer server) {
        this.server = server;
    }

    /** Serves the pages on a free port of this machine; the address is what the app's setting takes. */
    public static WebPages start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        WebPages pages = new WebPages(server);
        server.createContext("/", pages);
        server.start();
        return pages;
    }

    public String getAddress() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String type;
        String body;
        if (path.endsWith("/brandConnect.php")) {
            type = "application/json";
            boolean user = query != null && query.matches("(.*&)?applicationUserId=[^&]+(&.*)?");
            body = "{\"response\":{\"errorCode\":" + (user ? 0 : 1) + ",\"offers\":[]}}";
        } else {
            type = "text/html";
            body = "<html><body><p>" + ("POST".equals(exchange.getRequestMethod())
                    ? "Not paid: no voucher or payment is taken here."
                    : "No voucher, payment or offer is sold here.") + "</p></body></html>";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
