// Stand-in for the online wallpaper server that OnlineWallpaperActivity fetches its list from
// (https://wallpapers.example/api/get_wallpaper.php): a small HTTP server on 127.0.0.1 serving the
// image files of one folder. Point the app at it with -Dstubs.wallpaper.url=<listUrl()>.
package wallpaperserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * GET /api/get_wallpaper.php answers {"wallpapers":["http://127.0.0.1:PORT/images/a.png", ...]},
 * one URL per file in the folder (sorted by name); GET /images/NAME answers that file's bytes.
 * Anything else is 404.
 *
 * Command line: java -cp target/classes wallpaperserver.WallpaperServer [PORT] [FOLDER]
 * (defaults 8080 and stubs/wallpaperserver/images). A test: WallpaperServer.start(0, folder)
 * takes a free port; listUrl() gives the URL for the property; stop() ends it.
 */
public class WallpaperServer {
    public static final String LIST_PATH = "/api/get_wallpaper.php";
    public static final String IMAGES_PATH = "/images/";
    public static final String DEFAULT_FOLDER = "stubs/wallpaperserver/images";

    private final HttpServer server;
    private final File folder;

    private WallpaperServer(HttpServer server, File folder) {
        this.server = server;
        this.folder = folder;
    }

    /** Starts serving folder on 127.0.0.1:port; port 0 picks a free one. */
    public static WallpaperServer start(int port, File folder) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WallpaperServer wallpaperServer = new WallpaperServer(httpServer, folder);
        httpServer.createContext("/", wallpaperServer::handle);
        httpServer.start();
        return wallpaperServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The list's URL, the value for the stubs.wallpaper.url property. */
    public String listUrl() {
        return baseUrl() + LIST_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "Method Not Allowed".getBytes(StandardCharsets.UTF_8));
        } else if (LIST_PATH.equals(path)) {
            send(exchange, 200, "application/json", listJson().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith(IMAGES_PATH) && path.indexOf('/', IMAGES_PATH.length()) < 0
                && new File(folder, path.substring(IMAGES_PATH.length())).isFile()) {
            File file = new File(folder, path.substring(IMAGES_PATH.length()));
            send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private String listJson() {
        File[] files = folder.listFiles(File::isFile);
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files);
        StringBuilder json = new StringBuilder("{\"wallpapers\":[");
        for (int index = 0; index < files.length; index++) {
            if (index > 0) {
                json.append(',');
            }
            json.append('"').append(baseUrl()).append(IMAGES_PATH).append(files[index].getName()).append('"');
        }
        return json.append("]}").toString();
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File folder = new File(args.length > 1 ? args[1] : DEFAULT_FOLDER);
        WallpaperServer wallpaperServer = start(port, folder);
        System.out.println("Serving " + folder + " at " + wallpaperServer.listUrl());
    }
}
