// Stand-in for the app's own backend (config, update check, notice, feedback, coupon), which is not
// available: a small HTTP server that answers the calls of data.network.ApiService from a data file
// and appends what is sent to it (feedback, coupon requests) to files in a folder. A coupon code is
// always refused: no answer of this server is ever a paid one.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class BackendServer {

    /** Usage: BackendServer [port (8090)] [data file (stubs/backend/backend.json)] [folder for what is sent (target/backend)] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend/backend.json");
        File store = new File(args.length > 2 ? args[2] : "target/backend");
        start(port, data, store);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/ answering from " + data
                + ", storing what is sent in " + store);
    }

    /** Starts the server on 127.0.0.1:port; the data file is read at each call, so edits apply at once. */
    public static HttpServer start(int port, File data, File store) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/", exchange -> {
            String call = exchange.getRequestURI().getPath().substring(1); // e.g. "app/config"
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject answers = new Gson().fromJson(Files.readString(data.toPath()), JsonObject.class);
            JsonObject answer = answers.has(call) ? answers.getAsJsonObject(call) : null;
            if ("POST".equals(exchange.getRequestMethod()) && answer != null) {
                store.mkdirs();
                String line = System.currentTimeMillis() + "\t" + URLDecoder.decode(form, StandardCharsets.UTF_8) + "\n";
                Files.writeString(new File(store, call.substring(4) + ".txt").toPath(), line,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                if (call.equals("app/coupon") && answer.get("code").getAsInt() == 0) {
                    answer.addProperty("code", 1); // never a paid answer
                }
            }
            byte[] body = (answer != null ? answer.toString() : "{\"code\":404,\"msg\":\"unknown call\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer != null ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
