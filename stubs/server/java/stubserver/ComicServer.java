/*
 * Stands in for the app's JSON backend (ApiService at ApiService.BASE_URL): a small server for
 * tests and local runs, on 127.0.0.1. Every API call is a POST answered as ApiResult
 * ({"code":200,"msg":...,"data":...}); the data comes from catalog.json and the in-memory Store.
 * It also serves, by GET, plain one-colour PNGs for covers and pages (img/...), the IP lookup
 * page named in the config (ip) and small info pages (page/...). Orders stay unpaid unless test
 * code marks them paid through store().
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ComicServer {
    private static final Pattern IMAGE = Pattern.compile("img/(\\w+)/(\\d{1,4})x(\\d{1,4})/(\\d{1,6})\\.png");
    private final HttpServer http;
    private final Store store = new Store();
    private final Catalog catalog;
    private final Api api;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private ComicServer(HttpServer http) {
        this.http = http;
        this.catalog = Catalog.load(baseUrl());
        this.api = new Api(catalog, store);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1 at the given port; 0 picks a free port. */
    public static ComicServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ComicServer server = new ComicServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The in-memory state (users, tokens, orders, feedback); tests mark orders paid here. */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        ComicServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Matcher image = IMAGE.matcher(path);
            if (image.matches()) {
                send(ex, 200, "image/png", images.computeIfAbsent(path, p -> png(image)));
            } else if ("POST".equals(ex.getRequestMethod()) && path.isEmpty()) {
                // The TorleLia SDK's report: a JSON array of events, answered with a status.
                store.sdkEvents.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                send(ex, 200, "application/json; charset=utf-8", "{\"status\":0}".getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(ex.getRequestMethod()) && store.failing.contains(path)) {
                send(ex, 500, "text/plain; charset=utf-8", "failing".getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(ex.getRequestMethod())) {
                Map<String, String> form = form(ex.getRequestURI().getRawQuery());
                form.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                String json = api.call(path, form, ex.getRequestHeaders());
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else {
                page(ex, path);
            }
        } finally {
            ex.close();
        }
    }

    private void page(HttpExchange ex, String path) throws IOException {
        Map<String, String> loc = catalog.location;
        String body = path.equals("ip")
                ? "country=" + loc.get("country") + "; prov=" + loc.get("prov") + "; city=" + loc.get("city") + ";"
                : path.startsWith("page/") ? catalog.pages.get(path.substring(5)) : null;
        if (body == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<html><body><p>" + body + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A solid PNG in the comic's colour, lighter for higher n % 5 so pages tell apart. */
    private byte[] png(Matcher m) {
        int w = Math.min(1600, Math.max(1, Integer.parseInt(m.group(2))));
        int h = Math.min(1600, Math.max(1, Integer.parseInt(m.group(3))));
        int rgb = catalog.color(m.group(1));
        float light = (Integer.parseInt(m.group(4)) % 5) * 0.12f;
        int shade = mix(rgb >> 16, light) << 16 | mix(rgb >> 8, light) << 8 | mix(rgb, light);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), shade);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static int mix(int channel, float light) {
        channel &= 0xff;
        return Math.round(channel + (255 - channel) * light);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}
