// Stand-in for the course API server, written for this project's tests and start command. It
// answers the endpoints of DataServies from stubs/api/data.json (read relative to the working
// directory, the project root) and serves generated media files under /mp3/ and /mp4/.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class ApiServer {

    /** The port of RetrofitInstance.BASE_URL. */
    public static final int DEFAULT_PORT = 8089;
    public static final String DATA_FILE = "stubs/api/data.json";
    public static final int PAGE_SIZE = 20;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String API = "/api/T_V/";

    private static ApiServer running;

    private final HttpServer server;
    private final JsonObject data;
    private final JsonArray topics = new JsonArray();
    private final Map<Integer, JsonObject> topicById = new HashMap<>();
    private final byte[] mp3 = silentMp3(120);
    private final byte[] mp4 = smallMp4();

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("API stand-in listening on http://localhost:" + s.getPort() + "/");
    }

    /** Starts the server once per JVM; later calls return the running one, whatever the port. */
    public static synchronized ApiServer start(int port) {
        if (running == null) {
            try {
                running = new ApiServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public void stop() {
        synchronized (ApiServer.class) {
            server.stop(0);
            if (running == this) {
                running = null;
            }
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private ApiServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        topics.addAll(data.getAsJsonArray("topics"));
        // A series stands for count topics with consecutive ids; %d in its texts becomes 1..count.
        for (JsonElement e : data.getAsJsonArray("topic_series")) {
            JsonObject s = e.getAsJsonObject();
            for (int n = 1; n <= s.get("count").getAsInt(); n++) {
                JsonObject t = new JsonObject();
                t.addProperty("topic_id", s.get("first_topic_id").getAsInt() + n - 1);
                t.add("course_id", s.get("course_id"));
                t.addProperty("post_title", String.format(s.get("post_title").getAsString(), n));
                t.addProperty("post_content", String.format(s.get("post_content").getAsString(), n));
                topics.add(t);
            }
        }
        for (JsonElement t : topics) {
            topicById.put(t.getAsJsonObject().get("topic_id").getAsInt(), t.getAsJsonObject());
        }
        // Lessons carry the titles of their topic and course.
        for (JsonElement e : data.getAsJsonArray("lessons")) {
            for (JsonElement c : data.getAsJsonArray("courses")) {
                if (c.getAsJsonObject().get("course_id").getAsInt() == courseOf(e.getAsJsonObject())) {
                    e.getAsJsonObject().add("course_title", c.getAsJsonObject().get("post_title"));
                }
            }
            e.getAsJsonObject().add("topic_title", topicOf(e.getAsJsonObject()).get("post_title"));
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            boolean get = method.equals("GET");
            boolean isMp3 = path.startsWith("/mp3/");
            if ((isMp3 || path.startsWith("/mp4/")) && (get || method.equals("HEAD"))) {
                send(ex, 200, isMp3 ? "audio/mpeg" : "video/mp4", isMp3 ? mp3 : mp4);
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String origin = "http://" + (host != null ? host : "localhost:" + getPort());
            Map<String, String> form = params(ex);
            JsonObject errors = new JsonObject();
            JsonElement content;
            if (get && path.equals(API + "courses")) {
                content = data.get("courses");
            } else if (get && path.equals(API + "notifications")) {
                content = data.get("notifications");
            } else if (!method.equals("POST")) {
                content = null;
            } else if (path.equals(API + "topices")) {
                int courseId = number(form, "course_id", errors);
                int page = form.containsKey("page") ? number(form, "page", errors) : 1;
                content = errors.size() > 0 ? null : topicPage(courseId, page, origin);
            } else if (path.equals(API + "lessons")) {
                int topicId = number(form, "topic_id", errors);
                content = lessons(l -> l.get("topic_id").getAsInt() == topicId, origin);
            } else if (path.equals(API + "getLessonsBySearchText")) {
                String search = text(form, "search", errors).toLowerCase();
                int courseId = number(form, "course_id", errors);
                content = lessons(l -> courseOf(l) == courseId
                        && l.get("post_title").getAsString().toLowerCase().contains(search), origin);
            } else if (path.equals(API + "getLessonsByPage")) {
                int page = number(form, "page", errors);
                content = lessons(l -> l.has("page") && l.get("page").getAsInt() == page, origin);
            } else {
                content = null;
            }
            if (errors.size() > 0) {
                JsonObject body = message("The given data was invalid.");
                body.add("errors", errors);
                sendJson(ex, 422, body);
            } else if (content == null) {
                sendJson(ex, 404, message("Not Found"));
            } else {
                JsonObject body = new JsonObject();
                body.add("content", content);
                sendJson(ex, 200, body);
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject topicPage(int courseId, int page, String origin) {
        JsonArray ofCourse = new JsonArray();
        for (JsonElement t : topics) {
            if (t.getAsJsonObject().get("course_id").getAsInt() == courseId) {
                ofCourse.add(t);
            }
        }
        long from = (long) (page - 1) * PAGE_SIZE;
        JsonArray pageData = new JsonArray();
        for (long i = from; i < Math.min(ofCourse.size(), from + PAGE_SIZE); i++) {
            pageData.add(ofCourse.get((int) i));
        }
        JsonObject content = new JsonObject();
        content.addProperty("current_page", page);
        content.add("data", pageData);
        content.addProperty("next_page_url",
                from + PAGE_SIZE < ofCourse.size() ? origin + API + "topices?page=" + (page + 1) : null);
        return content;
    }

    /** Matching lessons; urls are stored as paths and answered as absolute urls on this server. */
    private JsonArray lessons(Predicate<JsonObject> filter, String origin) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("lessons")) {
            if (filter.test(e.getAsJsonObject())) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                String url = l.get("url").getAsString();
                l.addProperty("url", url.startsWith("/") ? origin + url : url);
                out.add(l);
            }
        }
        return out;
    }

    private JsonObject topicOf(JsonObject lesson) {
        return topicById.get(lesson.get("topic_id").getAsInt());
    }

    private int courseOf(JsonObject lesson) {
        return topicOf(lesson).get("course_id").getAsInt();
    }

    /** A required parameter; an empty value counts as missing. */
    private static String text(Map<String, String> form, String name, JsonObject errors) {
        String value = form.get(name);
        if (value == null || value.isEmpty()) {
            reject(errors, name, "The " + name.replace('_', ' ') + " field is required.");
            return "";
        }
        return value;
    }

    /** A required integer parameter; a page must also be at least 1. */
    private static int number(Map<String, String> form, String name, JsonObject errors) {
        String value = text(form, name, errors);
        try {
            int n = value.isEmpty() ? 1 : Integer.parseInt(value);
            if (name.equals("page") && n < 1) {
                reject(errors, name, "The page must be at least 1.");
            }
            return n;
        } catch (NumberFormatException e) {
            reject(errors, name, "The " + name.replace('_', ' ') + " must be an integer.");
            return 0;
        }
    }

    private static void reject(JsonObject errors, String name, String text) {
        errors.add(name, new JsonArray());
        errors.getAsJsonArray(name).add(text);
    }

    private static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body;
    }

    /** The query string and the form-encoded body together, UTF-8 decoded; body values win. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> out = new HashMap<>();
        for (String part : ((query != null ? query : "") + "&" + body.toString("UTF-8")).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return out;
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            // The server sends no length of its own for HEAD, so it is set by hand.
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Silent MPEG-1 Layer III frames: 128 kbit/s, 44.1 kHz, mono, no CRC or padding, so each frame
     * is 144 * 128000 / 44100 = 417 bytes. All-zero side info and main data decode as silence.
     */
    private static byte[] silentMp3(int frames) {
        byte[] out = new byte[frames * 417];
        for (int i = 0; i < out.length; i += 417) {
            out[i] = (byte) 0xFF;
            out[i + 1] = (byte) 0xFB;
            out[i + 2] = (byte) 0x90;
            out[i + 3] = (byte) 0xC0;
        }
        return out;
    }

    /** An "ftyp" box followed by a zero-filled "free" box: recognisable as MP4, nothing to play. */
    private static byte[] smallMp4() {
        byte[] out = new byte[1024];
        ByteBuffer.wrap(out).putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII)).putInt(1000)
                .put("free".getBytes(StandardCharsets.US_ASCII));
        return out;
    }
}
