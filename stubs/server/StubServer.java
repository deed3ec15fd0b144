/*
 * Stand-in for the three servers the app can't reach: the maker's file storage (OSS listing and
 * files), the history-of-the-day service (route.showapi.com/119-42) and the maker's file server
 * (files.example). JDK only. Run: java stubs/server/StubServer.java stubs/data 8765
 *   GET  /oss/?prefix=P               names of files in <data>/oss/ starting with P, one a line
 *   POST /route.showapi.com/119-42    form date=MMdd (today when absent) -> <data>/route.showapi.com/history/MMdd.json
 *   GET  /PATH                        the file <data>/PATH
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("StubServer on http://127.0.0.1:" + server.getAddress().getPort() + " serving " + args[0]);
    }

    /** Starts the server on 127.0.0.1 (port 0: a free port; read it from getAddress()). */
    public static HttpServer start(File dataDir, int port) throws IOException {
        File data = dataDir.getCanonicalFile();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ex -> {
            try {
                handle(data, ex);
            } catch (Exception e) {
                reply(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(File data, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if (method.equals("GET") && path.equals("/oss/")) {
            String prefix = form(ex.getRequestURI().getRawQuery()).getOrDefault("prefix", "");
            String[] names = new File(data, "oss").list();
            StringBuilder sb = new StringBuilder();
            if (names != null) {
                Arrays.sort(names);
                for (String n : names) {
                    if (n.startsWith(prefix)) sb.append(n).append('\n');
                }
            }
            reply(ex, 200, "text/plain; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("POST") && path.equals("/route.showapi.com/119-42")) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String date = form(body).getOrDefault("date", new SimpleDateFormat("MMdd").format(new Date()));
            File f = new File(data, "route.showapi.com/history/" + date + ".json");
            String json = f.isFile() && date.matches("\\d{4}")
                    ? "{\"showapi_res_code\":0,\"showapi_res_error\":\"\",\"showapi_res_body\":{\"list\":"
                    + new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim() + "}}"
                    : "{\"showapi_res_code\":-2,\"showapi_res_error\":\"no data for " + date + "\",\"showapi_res_body\":{}}";
            reply(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("GET")) {
            File f = new File(data, path).getCanonicalFile();
            if (f.isFile() && f.getPath().startsWith(data.getPath() + File.separator)) {
                String type = f.getName().endsWith(".png") ? "image/png"
                        : f.getName().endsWith(".json") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8";
                reply(ex, 200, type, Files.readAllBytes(f.toPath()));
            } else {
                reply(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } else {
            reply(ex, 405, "text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Parses a=b&c=d (URL-encoded); null gives an empty map. */
    private static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
