// Stand-in for the app's remote servers: serves the files of one folder on 127.0.0.1.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** GET /NAME answers dir/NAME (application/json, or image/png for .png) or 404; {{base}} becomes baseUrl(). */
public final class FileServer {
    private final HttpServer server;
    private final File dir;

    private FileServer(HttpServer server, File dir) {
        this.server = server;
        this.dir = dir;
    }

    public static FileServer start(int port, File dir) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            FileServer fs = new FileServer(http, dir);
            http.createContext("/", fs::handle);
            http.start();
            return fs;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String name = ex.getRequestURI().getPath().substring(1);
            File file = new File(dir, name);
            boolean ok = "GET".equals(ex.getRequestMethod()) && !name.isEmpty() && !name.contains("..")
                    && file.isFile();
            if (!ok) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            boolean png = name.toLowerCase().endsWith(".png");
            byte[] body = Files.readAllBytes(file.toPath());
            if (!png) {
                body = new String(body, StandardCharsets.UTF_8).replace("{{base}}", baseUrl())
                        .getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", png ? "image/png" : "application/json");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
