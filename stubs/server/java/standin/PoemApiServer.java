// Stand-in for the paid online poem API: serves chapter, detail and search calls from poems.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PoemApiServer {

    static class Entry {
        String detailid = "", title = "", author = "", content = "", explanation = "", appreciation = "",
                commentary = "", translation = "";
    }

    static class Chapter {
        String chaptername;
        List<String> ids;
    }

    static class Book {
        List<Entry> entries;
        List<Chapter> chapters;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Book> books;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private PoemApiServer(Map<String, Book> books) throws IOException {
        this.books = books;
        // Listens on loopback at a port the system picks, unlike the online API's fixed host, so
        // callers must build URLs from baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static PoemApiServer start() {
        try (Reader r = new InputStreamReader(PoemApiServer.class.getResourceAsStream("/poems.json"),
                StandardCharsets.UTF_8)) {
            Map<String, Book> books = GSON.fromJson(r, new TypeToken<Map<String, Book>>() {
            }.getType());
            return new PoemApiServer(books);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = GSON.toJson(answer(ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery())))
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return q;
    }

    private Map<String, Object> answer(String urlPath, Map<String, String> q) {
        // Any non-empty appkey passes, since this stub checks keys against no account.
        if (empty(q.get("appkey"))) {
            return reply(101, "APPKEY为空", null);
        }
        String[] parts = urlPath.split("/");
        Book book = parts.length == 3 ? books.get(parts[1]) : null;
        String op = parts.length == 3 ? parts[2] : "";
        if (book != null && op.equals("chapter")) {
            return reply(0, "ok", book.chapters == null ? flatList(book) : chapterList(book));
        }
        if (book != null && op.equals("detail")) {
            Entry e = find(book, q.get("detailid"));
            return e == null ? reply(202, "详情ID不存在", null) : reply(0, "ok", e);
        }
        if (book != null && op.equals("search") && parts[1].equals("tangshi")) {
            return search(book, q);
        }
        return reply(201, "路径不存在", null);
    }

    private static List<Map<String, Object>> flatList(Book book) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Entry e : book.entries) {
            list.add(map("name", e.title, "author", e.author, "content", e.content, "detailid", e.detailid));
        }
        return list;
    }

    private static List<Map<String, Object>> chapterList(Book book) {
        List<Map<String, Object>> chapters = new ArrayList<>();
        for (Chapter c : book.chapters) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : c.ids) {
                list.add(map("name", find(book, id).title, "detailid", id));
            }
            chapters.add(map("chaptername", c.chaptername, "list", list));
        }
        return chapters;
    }

    private static Map<String, Object> search(Book book, Map<String, String> q) {
        String kw = q.get("keyword");
        if (empty(kw)) {
            return reply(203, "关键词为空", null);
        }
        int size = number(q.get("pagesize"), 10), page = number(q.get("pagenum"), 1);
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Entry e : book.entries) {
            if (e.title.contains(kw) || e.author.contains(kw) || e.content.contains(kw)) {
                hits.add(map("detailid", e.detailid, "title", e.title, "author", e.author, "content", e.content,
                        "explanation", e.explanation, "appreciation", e.appreciation));
            }
        }
        long from = (long) (page - 1) * size;
        if (size < 1 || page < 1 || from >= hits.size()) {
            return reply(205, "没有信息", null);
        }
        List<Map<String, Object>> pageList = hits.subList((int) from, (int) Math.min(from + size, hits.size()));
        return reply(0, "ok", map("keyword", kw, "total", hits.size(), "pagenum", page, "pagesize", size,
                "list", pageList));
    }

    private static Entry find(Book book, String id) {
        for (Entry e : book.entries) {
            if (e.detailid.equals(id)) {
                return e;
            }
        }
        return null;
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, Object> reply(int status, String msg, Object result) {
        return map("status", status, "msg", msg, "result", result);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
