/*
 * Stand-in for the app's backend server: a small HTTP server on 127.0.0.1 that answers every
 * endpoint of the two HttpService interfaces from data kept in memory.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

/**
 * The stand-in backend server. It binds 127.0.0.1 only, loads its start data from
 * stubs/server/seed.json (or the path in the system property standin.seed), keeps everything in
 * memory and answers in the envelope the app's retrofit wrapper unwraps: {"code":200,"msg":
 * "success","data":...}, {"code":201,"msg":"no data"} for an empty list or page, HTTP 400 with a
 * plain reason for a client error and HTTP 403 when the token is missing or unknown. It also plays
 * the push service: each message it stores for an employee is pushed to the device that the
 * employee registered, which fetches it from /push/fetch.
 */
public final class StandInServer {

    /** Answers one request: returns the payload, or throws ApiException. */
    interface Handler {
        JsonElement handle(Request request) throws ApiException;
    }

    /** Paths that are answered without a token (before login, or plain resources). */
    private static final Set<String> OPEN_PATHS = new HashSet<>();

    static {
        OPEN_PATHS.add("/system/code/sms");
        OPEN_PATHS.add("/auth/oauth/token");
        OPEN_PATHS.add("/employee/employee/register");
        OPEN_PATHS.add("/employee/employee/password");
        OPEN_PATHS.add("/push/fetch");
    }

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final Store mStore;
    private final Map<String, Handler> mHandlers = new HashMap<>();

    private StandInServer(HttpServer server, Store store) {
        mServer = server;
        mStore = store;
        mExecutor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        new AccountApi(store).register(this);
        new CustomerApi(store).register(this);
        new WorkApi(store).register(this);
        // The push service's side: a device fetches the pushes for its registration id.
        on("GET", "push/fetch", r -> store.takePushes(r.requireQ("registrationId"), 10000));
        mServer.createContext("/", this::serve);
        mServer.setExecutor(mExecutor);
    }

    /**
     * Starts a server on the given port of 127.0.0.1; 0 takes a free port.
     */
    public static StandInServer start(int port) {
        try {
            Store store = Store.load(seedPath());
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            StandInServer standInServer = new StandInServer(server, store);
            server.start();
            return standInServer;
        } catch (IOException e) {
            throw new IllegalStateException("The stand-in server could not start: " + e.getMessage(), e);
        }
    }

    private static Path seedPath() {
        String path = System.getProperty("standin.seed");
        return Paths.get(path == null || path.isEmpty() ? "stubs/server/seed.json" : path);
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /**
     * Returns the last SMS captcha made for that phone, or null when none was made.
     */
    public String getCaptcha(String phone) {
        synchronized (mStore) {
            return mStore.lastCaptcha(phone);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 4000;
        StandInServer server = start(port);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + server.getPort());
    }

    void on(String method, String path, Handler handler) {
        mHandlers.put(method + " /" + path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.startsWith("/files/") || path.startsWith("/web/")) {
                serveResource(exchange, path);
                return;
            }
            Handler handler = mHandlers.get(method + " " + path);
            if (handler == null) {
                writeEnvelope(exchange, 404, 404, "No such endpoint: " + method + " " + path, null);
                return;
            }
            Request request = new Request(exchange, readAll(exchange.getRequestBody()));
            JsonElement data;
            synchronized (mStore) {
                if (!OPEN_PATHS.contains(path)) {
                    request.employee = mStore.employeeByToken(request.header("Authorization"));
                    if (request.employee == null) {
                        writeEnvelope(exchange, 403, 403, "login timed out", null);
                        return;
                    }
                }
                data = handler.handle(request);
            }
            if (isEmpty(data)) {
                writeEnvelope(exchange, 200, 201, "no data", null);
            } else {
                writeEnvelope(exchange, 200, 200, "success", data == null ? JsonNull.INSTANCE : data);
            }
        } catch (ApiException e) {
            writeEnvelope(exchange, 400, 400, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            writeEnvelope(exchange, 500, 500, "Server error: " + e, null);
        } finally {
            exchange.close();
        }
    }

    /** An empty list or an empty page is answered with code 201. */
    private static boolean isEmpty(JsonElement data) {
        if (data != null && data.isJsonArray()) {
            return data.getAsJsonArray().size() == 0;
        }
        return data != null && data.isJsonObject() && data.getAsJsonObject().has("objects")
                && data.getAsJsonObject().getAsJsonArray("objects").size() == 0;
    }

    private void serveResource(HttpExchange exchange, String path) throws IOException {
        byte[] body;
        String type;
        synchronized (mStore) {
            if (path.startsWith("/files/")) {
                Store.StoredFile file = mStore.file(path.substring("/files/".length()).split("/")[0]);
                body = file == null ? null : file.bytes;
                type = file == null ? null : file.contentType;
            } else {
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                String html = WorkApi.page(mStore, path, query.get("buildingId"));
                body = html == null ? null : html.getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            }
        }
        if (body == null) {
            byte[] notFound = "Not found".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(404, notFound.length);
            exchange.getResponseBody().write(notFound);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }

    private static void writeEnvelope(HttpExchange exchange, int status, int code, String msg, JsonElement data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        if (data != null) {
            envelope.add("data", data);
        }
        byte[] body = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int index = pair.indexOf('=');
            String key = index < 0 ? pair : pair.substring(0, index);
            String value = index < 0 ? "" : pair.substring(index + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return text;
        }
    }

    /** A client error, answered with HTTP 400 and the message as msg. */
    static final class ApiException extends Exception {
        private static final long serialVersionUID = 1L;

        ApiException(String message) {
            super(message);
        }
    }

    /** One parsed request: query, JSON or form body, multipart file, and the logged-in employee. */
    static final class Request {
        final Map<String, String> query;
        final Map<String, String> form = new HashMap<>();
        final JsonObject body;
        final String baseUrl;
        String fileName;
        String fileType;
        byte[] fileBytes;
        JsonObject employee;
        private final HttpExchange mExchange;

        Request(HttpExchange exchange, byte[] raw) {
            mExchange = exchange;
            query = parseQuery(exchange.getRequestURI().getRawQuery());
            String host = exchange.getRequestHeaders().getFirst("Host");
            baseUrl = "http://" + (host == null ? "127.0.0.1:" + exchange.getLocalAddress().getPort() : host);
            String contentType = header("Content-Type");
            contentType = contentType == null ? "" : contentType;
            JsonObject json = new JsonObject();
            if (contentType.startsWith("multipart/")) {
                parseMultipart(raw, contentType);
            } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parseQuery(new String(raw, StandardCharsets.UTF_8)));
            } else if (raw.length > 0) {
                try {
                    JsonElement element = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (element.isJsonObject()) {
                        json = element.getAsJsonObject();
                    }
                } catch (RuntimeException ignored) {
                    // A body that is not JSON leaves the body empty; handlers report what is missing.
                }
            }
            body = json;
        }

        String header(String name) {
            return mExchange.getRequestHeaders().getFirst(name);
        }

        /** A query parameter; null when absent or empty. */
        String q(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() || "null".equals(value) ? null : value;
        }

        int qInt(String name, int fallback) {
            String value = q(name);
            try {
                return value == null ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String requireQ(String name) throws ApiException {
            String value = q(name);
            if (value == null) {
                throw new ApiException("Missing field: " + name);
            }
            return value;
        }

        String employeeId() {
            return employee == null ? null : Store.str(employee, "id");
        }

        private void parseMultipart(byte[] raw, String contentType) {
            int index = contentType.indexOf("boundary=");
            if (index < 0) {
                return;
            }
            String boundary = contentType.substring(index + "boundary=".length()).replace("\"", "");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(raw, delimiter, 0);
            while (start >= 0) {
                int partStart = start + delimiter.length + 2;
                int next = indexOf(raw, delimiter, partStart);
                if (next < 0 || partStart >= raw.length) {
                    break;
                }
                int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
                if (headerEnd < 0 || headerEnd > next) {
                    break;
                }
                String headers = new String(raw, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                int dataEnd = next - 2;
                byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(raw, dataStart, data, 0, data.length);
                String lower = headers.toLowerCase();
                if (lower.contains("filename=")) {
                    fileName = between(headers, "filename=\"", "\"");
                    String type = between(headers, "Content-Type:", "\r\n");
                    if (type == null) {
                        type = between(headers, "content-type:", "\r\n");
                    }
                    fileType = type == null ? "application/octet-stream" : type.trim();
                    fileBytes = data;
                } else {
                    String name = between(headers, "name=\"", "\"");
                    if (name != null) {
                        form.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
                start = next;
            }
        }

        private static String between(String text, String from, String to) {
            int start = text.indexOf(from);
            if (start < 0) {
                return null;
            }
            start += from.length();
            int end = text.indexOf(to, start);
            return end < 0 ? text.substring(start) : text.substring(start, end);
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** Builds a JSON string payload (used by the upload endpoint, whose data is a URL). */
    static JsonElement text(String value) {
        return new JsonPrimitive(value);
    }

    /** An empty list payload, answered as "no data". */
    static JsonArray none() {
        return new JsonArray();
    }
}
