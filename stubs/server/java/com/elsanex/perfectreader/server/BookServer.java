/*
 * Answers the app's HTTP calls on the loopback address. serve splits the raw path into decoded
 * segments, collects the query and form parameters and the Token header, and runs the first route
 * whose method and segment count match; braced segments become path variables. Routes are tried in
 * the order they were registered, so a literal route such as user/v1/item/book must stay ahead of
 * user/v1/item/{id}. A plain result is wrapped in the JSON envelope with code 0, an Ok supplies
 * its own message, a thrown Fail supplies its code and message with a null model, and any other
 * exception becomes code 500. Raw replies skip the envelope, and HEAD requests always get a reply
 * with no body. Handlers read the catalogue through Library and every per-user value through
 * Accounts.
 */
package com.elsanex.perfectreader.server;

import com.elsanex.perfectreader.server.Accounts.BookList;
import com.elsanex.perfectreader.server.Accounts.Device;
import com.elsanex.perfectreader.server.Accounts.User;
import com.elsanex.perfectreader.server.Library.Book;
import com.elsanex.perfectreader.server.Library.Chapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stand-in (stubs/server): local replacement of the app's back end: an HTTP server on 127.0.0.1 that answers every
 * endpoint of http/service/*.java with the envelope {"code","message","model"}, computed from the
 * catalogue in bookserver/books.json ({@link Library}) and the users, codes, lists and history it
 * keeps in memory ({@link Accounts}); it also serves the H5 pages and solid-colour images
 * ({@link H5}). Run it with {@code main(port)}, or in-process with {@link #start(int)} (0 = a free
 * port) and {@link #baseUrl()}; {@link #smsCode(String)} gives the code last issued to a phone.
 */
public final class BookServer {

    /** A refused request: answered with this code and message and a null model. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply that is not the envelope (pages, images, HEAD). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** A model with its own success message. */
    static final class Ok {
        final Object model;
        final String message;

        Ok(Object model, String message) {
            this.model = model;
            this.message = message;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Req {
        String method, path;
        String body = "";
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> vars = new HashMap<>();
        String token = "";

        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String udid() {
            return p("udid");
        }
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final Handler h;

        Route(String method, String pattern, Handler h) {
            this.method = method;
            this.segs = pattern.split("/");
            this.h = h;
        }

        boolean matches(Req r, List<String> path) {
            if (!method.equals(r.method) || segs.length != path.size()) return false;
            for (int i = 0; i < segs.length; i++) {
                if (!segs[i].startsWith("{") && !segs[i].equals(path.get(i))) return false;
            }
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].startsWith("{")) r.vars.put(segs[i].substring(1, segs[i].length() - 1), path.get(i));
            }
            return true;
        }
    }

    private final HttpServer http;
    private final String base;
    final Library lib;
    final Accounts acc = new Accounts();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private BookServer(int port) throws IOException {
        lib = Library.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "book-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        routes();
    }

    /** Starts a server on 127.0.0.1 at the port (0 = any free port). */
    public static BookServer start(int port) throws IOException {
        BookServer s = new BookServer(port);
        s.http.start();
        return s;
    }

    /** http://127.0.0.1:PORT/ - the API base, H5_HOST, SHARE_HOST and the JS bridge's host. */
    public String baseUrl() {
        return base;
    }

    /** The SMS code last issued to the phone by user/v1/code and not yet used, or null. */
    public String smsCode(String phone) {
        return acc.code(phone);
    }

    /** What device/v1/labels stored, for each device: its gender, then its labels. */
    public Map<String, List<String>> deviceLabels() {
        Map<String, List<String>> out = new LinkedHashMap<>();
        for (Map.Entry<String, Accounts.Device> e : acc.devices().entrySet()) {
            List<String> l = new ArrayList<>(Collections.singletonList(e.getValue().gender));
            l.addAll(e.getValue().labels);
            out.put(e.getKey(), l);
        }
        return out;
    }

    /** Sets the version check/v1 offers (the data file's is the app's own, 15). */
    public void setUpdateVersion(int version) {
        lib.data.getAsJsonObject("update").addProperty("version", version);
    }

    public static void main(String[] args) throws IOException {
        BookServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Book server on " + s.baseUrl());
    }

    // ---- plumbing ----------------------------------------------------------------------------

    private void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        Object out;
        try {
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String raw = ex.getRequestURI().getRawPath();
            List<String> path = new ArrayList<>();
            for (String seg : raw.split("/")) if (!seg.isEmpty()) path.add(decode(seg.replace("+", "%2B")));
            r.path = String.join("/", path);
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            String token = ex.getRequestHeaders().getFirst("Token");
            r.token = token == null ? "" : token.trim();
            r.body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) parseForm(r.body, r.params);
            Route route = null;
            for (Route rt : routes) {
                if (rt.matches(r, path)) {
                    route = rt;
                    break;
                }
            }
            if (route == null) {
                send(ex, 404, "application/json; charset=utf-8", envelope(404, "没有这个接口: " + r.method + " /" + r.path, null));
                return;
            }
            out = route.h.handle(r);
        } catch (Fail f) {
            out = f;
        } catch (Exception e) {
            out = new Fail(500, "服务器错误: " + e);
        }
        if ("HEAD".equals(r.method) && !(out instanceof Raw)) out = new Raw(200, null, null);
        if (out instanceof Raw) {
            Raw raw = (Raw) out;
            if (raw.body == null) {
                ex.sendResponseHeaders(raw.status, -1);
                ex.close();
            } else {
                send(ex, raw.status, raw.type, raw.body);
            }
            return;
        }
        byte[] body = out instanceof Fail ? envelope(((Fail) out).code, ((Fail) out).getMessage(), null)
                : out instanceof Ok ? envelope(0, ((Ok) out).message, ((Ok) out).model)
                : envelope(0, "ok", out);
        send(ex, 200, "application/json; charset=utf-8", body);
    }

    private byte[] envelope(int code, String message, Object model) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("model", model);
        return gson.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static Raw html(int status, String html) {
        return new Raw(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers over the data ---------------------------------------------------------------

    private Book needBook(String id) {
        Book b = lib.book(id);
        if (b == null) throw new Fail(404, "书籍不存在");
        return b;
    }

    private static int size(Req r, int def) {
        int s = r.i("size", def);
        return s <= 0 ? def : Math.min(s, 100);
    }

    private List<Map<String, Object>> books(List<Book> list) {
        return Library.booksJson(list, base);
    }

    /** A reader's taste: the labels posted for the device and the genres of the books in their history. */
    private List<String> taste(Req r) {
        Set<String> t = new LinkedHashSet<>(acc.device(r.udid()).labels);
        for (Book b : historyBooks(acc.historyKey(r.token, r.udid()))) t.add(b.genre);
        return new ArrayList<>(t);
    }

    private String tasteGender(Req r) {
        String g = acc.device(r.udid()).gender;
        return g == null || g.isEmpty() ? null : g.toUpperCase(Locale.ROOT);
    }

    private List<Book> historyBooks(String key) {
        return lib.booksOf(acc.history(key));
    }

    private List<Map<String, Object>> sections(String from, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> taste = taste(r);
        String tasteGender = tasteGender(r);
        for (JsonElement e : lib.sections(from)) {
            JsonObject s = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", s.get("name").getAsString());
            m.put("books", books(lib.shown(s, taste, tasteGender)));
            List<String> tags = new ArrayList<>();
            if (s.has("tags")) tags = lib.tags(s.has("gender") ? s.get("gender").getAsString() : null);
            m.put("tags", tags.subList(0, Math.min(12, tags.size())));
            m.put("genres", s.has("genres") ? s.get("genres") : new JsonArray());
            out.add(m);
        }
        return out;
    }

    private List<Book> sectionPool(Req r) {
        JsonObject s = lib.section(r.vars.get("from"), r.p("moduleName"));
        if (s == null) throw new Fail(404, "模块不存在");
        return lib.pool(s, taste(r), tasteGender(r));
    }

    private Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar", avatarOf(u));
        m.put("historyBookCount", (long) historyBooks("u:" + u.id).size());
        m.put("name", u.name);
        m.put("phone", u.phone);
        return m;
    }

    private String avatarOf(User u) {
        if (u.avatar != null) return u.avatar;
        if (u.avatarData != null) return base + "avatar/" + u.id + "?v=" + u.avatarVersion;
        return base + "img/avatar/u" + u.id + ".png";
    }

    private Map<String, Object> listJson(BookList l) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", l.id);
        m.put("name", l.name);
        m.put("count", l.bookIds.size());
        m.put("type", 1);
        List<Book> bs = lib.booksOf(l.bookIds);
        // a list with no books has none (null), as the list rows read it
        m.put("books", bs.isEmpty() ? null : books(bs));
        return m;
    }

    private List<Map<String, Object>> listsJson(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (BookList l : acc.lists(u)) out.add(listJson(l));
        return out;
    }

    private Map<String, Object> searchResult(int type, String name, List<Map<String, Object>> books) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("name", name);
        m.put("books", books);
        return m;
    }

    private List<Map<String, Object>> highlighted(List<Book> list, String word) {
        List<Map<String, Object>> out = books(list);
        for (Map<String, Object> m : out) {
            m.put("name", Library.em((String) m.get("name"), word));
            m.put("author", Library.em((String) m.get("author"), word));
        }
        return out;
    }

    private Object strategy(JsonElement e) {
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : gson.toJson(e);
    }

    private JsonElement parseJson(String body) {
        try {
            return JsonParser.parseString(body);
        } catch (RuntimeException e) {
            throw new Fail(400, "请求内容不是有效的JSON");
        }
    }

    private static void strings(JsonElement e, List<String> into) {
        if (e == null || e.isJsonNull()) return;
        if (e.isJsonPrimitive()) into.add(e.getAsString());
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) strings(x, into);
        else for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) strings(x.getValue(), into);
    }

    // ---- the endpoints -----------------------------------------------------------------------

    private void routes() {
        // BookService
        on("GET", "novel/v1/cover", r -> {
            Book b = needBook(r.p("bookId"));
            acc.record(acc.historyKey(r.token, r.udid()), b.id);
            return Library.bookJson(b, base);
        });
        on("GET", "novel/v1/chapterList", r -> chapterList(needBook(r.p("bookId")), 0));
        on("GET", "novel/v1/chapter", r -> {
            Chapter c = lib.chapters.get(r.p("chapterId"));
            if (c == null) throw new Fail(404, "章节不存在");
            acc.record(acc.historyKey(r.token, r.udid()), c.book.id);
            return content(c);
        });
        on("GET", "novel/v1/content/batch", r -> {
            if (r.p("ids").trim().isEmpty()) throw new Fail(400, "缺少章节ID");
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : r.p("ids").split(",")) {
                Chapter c = lib.chapters.get(id.trim());
                if (c != null) out.add(content(c));
            }
            return out;
        });
        on("GET", "page/v2/modal", r -> {
            Set<String> read = new LinkedHashSet<>(acc.history(acc.historyKey(r.token, r.udid())));
            Device d = acc.device(r.udid());
            List<Book> all = Library.sort(lib.books, "like", taste(r), tasteGender(r)), fresh = new ArrayList<>();
            for (Book b : all) if (!read.contains(b.id)) fresh.add(b);
            if (fresh.isEmpty()) fresh = all;
            Book b = fresh.get(acc.nextModal(r.udid()) % Math.min(3, fresh.size()));
            String title = "本周热门好书推荐";
            for (String l : d.labels) {
                if (b.labels.contains(l) || b.genre.equals(l)) {
                    title = "你喜欢的「" + l + "」，这本值得一读";
                    break;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", title);
            m.put("gender", "FEMALE".equals(b.gender) ? "FEMALE" : "MALE");
            m.put("book", Library.bookJson(b, base));
            return m;
        });
        on("GET", "search/v1/recommend", r -> books(Library.page(lib.similar(needBook(r.p("bookId"))), 1, size(r, 6))));

        // BookStoreService
        on("GET", "feed/v1", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (JsonElement e : lib.data.getAsJsonArray("feed")) all.add(lib.feedJson(e.getAsJsonObject(), base, false));
            Collections.sort(all, (a, b) -> Long.compare((Long) b.get("createTime"), (Long) a.get("createTime")));
            return Library.page(all, r.i("page", 1), size(r, 10));
        });
        on("GET", "feed/v1/{id}", r -> {
            JsonObject f = lib.feed(r.vars.get("id"));
            if (f == null) throw new Fail(404, "内容不存在");
            return lib.feedJson(f, base, true);
        });

        // BookcityService
        on("GET", "page/v2", r -> sections("INDEX", r));
        on("GET", "page/v2/male", r -> sections("MALE", r));
        on("GET", "page/v2/female", r -> sections("FEMALE", r));
        on("GET", "page/v2/young", r -> sections("YOUNG", r));
        on("GET", "page/v2/change/{from}", r -> {
            List<Book> pool = sectionPool(r);
            int size = size(r, 9), n = pool.size();
            if (n <= size) return books(pool);
            List<Book> out = new ArrayList<>();
            int start = (int) (((long) Math.max(r.i("page", 1), 1) - 1) * size % n);
            for (int i = 0; i < size; i++) out.add(pool.get((start + i) % n));
            return books(out);
        });
        on("GET", "page/v2/more/{from}", r -> books(Library.page(sectionPool(r), r.i("page", 1), size(r, 10))));
        on("GET", "page/v2/rank/{from}", r -> {
            String from = r.vars.get("from").toUpperCase(Locale.ROOT);
            if (!Arrays.asList("MALE", "FEMALE", "YOUNG").contains(from)) throw new Fail(404, "榜单不存在");
            String rank = r.p("rankName");
            if (!Arrays.asList("高分榜", "热度榜", "追更榜", "完结榜", "新书榜").contains(rank)) throw new Fail(404, "榜单不存在");
            return books(Library.page(lib.rank(from, rank), r.i("page", 1), size(r, 10)));
        });
        on("GET", "user/v1/history", r -> books(Library.page(historyBooks(acc.historyKey(r.token, r.udid())), r.i("page", 1), size(r, 10))));

        // BookshelfService
        on("GET", "page/v1/store", r -> {
            List<Book> shelf = historyBooks(acc.historyKey(r.token, r.udid()));
            if (shelf.isEmpty()) shelf = Library.page(Library.sort(lib.books, "like", taste(r), tasteGender(r)), 1, 6);
            return books(shelf);
        });
        on("POST", "novel/v1/check", r -> {
            JsonElement body = parseJson(r.body);
            if (!body.isJsonArray()) throw new Fail(400, "请求内容应为书籍列表");
            List<Map<String, Object>> changed = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject q = e.getAsJsonObject();
                Book b = lib.book(q.has("bookId") ? q.get("bookId").getAsString() : null);
                if (b == null) continue;
                if (!q.has("version") || q.get("version").getAsInt() != b.version) {
                    Map<String, Object> m = chapterList(b, b.chapters.size());
                    m.put("chapters", null);
                    changed.add(m);
                    continue;
                }
                Chapter known = lib.chapters.get(q.has("lastChapterId") ? q.get("lastChapterId").getAsString() : "");
                if (known == null || known.book != b || known.serial >= b.chapters.size()) continue;
                changed.add(chapterList(b, known.serial));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("books", changed);
            return m;
        });

        // CategoryService
        on("GET", "page/v2/genre/recommend", r -> {
            JsonArray a = lib.data.getAsJsonObject("genreRecommend").getAsJsonArray(r.p("gender").toUpperCase(Locale.ROOT));
            if (a == null) throw new Fail(400, "gender 应为 MALE 或 FEMALE");
            return a;
        });
        on("GET", "page/v2/genre", r -> {
            JsonArray genres = lib.genres(r.p("gender"));
            if (genres.size() == 0) throw new Fail(400, "gender 应为 MALE 或 FEMALE");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : genres) {
                String name = e.getAsJsonObject().get("name").getAsString();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", name);
                m.put("genre", name);
                out.add(m);
            }
            return out;
        });
        on("GET", "page/v1/genre/{genre}", r -> {
            String g = r.vars.get("genre");
            if (!lib.isGenre(g)) throw new Fail(404, "分类不存在");
            return lib.subGenres(g);
        });

        // ChangePhoneNumService
        on("POST", "user/v1/check", r -> {
            acc.checkOldPhone(acc.need(r.token), r.p("phone"), r.p("code"));
            return new Ok(new LinkedHashMap<>(), "验证成功");
        });
        on("POST", "user/v1/reset", r -> {
            acc.resetPhone(acc.need(r.token), r.p("phone"), r.p("code"));
            return new Ok(new LinkedHashMap<>(), "手机号已更换");
        });
        on("POST", "user/v1/phone", r -> {
            acc.bindPhone(acc.need(r.token), r.p("phone"), r.p("code"));
            return new Ok(new LinkedHashMap<>(), "手机号已绑定");
        });

        // LoginService
        on("POST", "user/v1/code", r -> {
            String code = acc.issueCode(r.p("phone"));
            // The code is only printed to standard output and kept in memory, where smsCode can
            // read it; nothing here sends a message to the phone.
            System.out.println("[book-server] SMS code for " + r.p("phone") + ": " + code);
            return new Ok(new LinkedHashMap<>(), "验证码已发送");
        });
        on("POST", "user/v1/login", r -> new Ok(acc.login(r.p("phone"), r.p("code"), r.udid()), "登录成功"));
        on("POST", "user/v1/login/third", r -> new Ok(acc.loginThird(r.p("third"), r.p("oauthId"), r.p("name"), r.p("avatarUrl"), r.udid()), "登录成功"));
        on("POST", "user/v1/login/mobile", r -> new Ok(acc.loginMobile(r.p("accessToken"), r.udid()), "登录成功"));
        on("POST", "user/v1/avatar", r -> {
            User u = acc.need(r.token);
            String data = r.p("data").trim(), url = r.p("url").trim();
            if (!data.isEmpty()) {
                String type = "image/jpeg";
                if (data.startsWith("data:")) {
                    int comma = data.indexOf(',');
                    if (comma < 0 || !data.substring(0, comma).endsWith(";base64")) throw new Fail(400, "头像数据无效");
                    type = data.substring(5, comma - 7);
                    data = data.substring(comma + 1);
                }
                byte[] bytes;
                try {
                    bytes = Base64.getMimeDecoder().decode(data);
                } catch (IllegalArgumentException e) {
                    throw new Fail(400, "头像数据无效");
                }
                if (bytes.length == 0 || !type.startsWith("image/")) throw new Fail(400, "头像数据无效");
                acc.avatarData(u, type, bytes);
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                acc.avatarUrl(u, url);
            } else {
                throw new Fail(400, "请选择头像");
            }
            return new Ok(new LinkedHashMap<>(), "头像已更新");
        });
        on("POST", "user/v1/name", r -> {
            acc.rename(acc.need(r.token), r.p("name"));
            return new Ok(new LinkedHashMap<>(), "昵称已更新");
        });

        // ParameterService
        on("GET", "dynamic/v1", r -> {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("H5_HOST", base);
            p.put("SHARE_HOST", base);
            for (Map.Entry<String, JsonElement> e : lib.data.getAsJsonObject("parameters").entrySet()) p.put(e.getKey(), strategy(e.getValue()));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("properties", p);
            return m;
        });
        on("HEAD", "log/v1", r -> new Raw(200, null, null));
        on("HEAD", "log/v1/read", r -> {
            Book b = lib.book(r.p("bookId"));
            if (b == null) return new Raw(404, null, null);
            acc.record(acc.historyKey(r.token, r.udid()), b.id);
            return new Raw(200, null, null);
        });
        on("GET", "check/v1", r -> {
            JsonObject u = lib.data.getAsJsonObject("update");
            int latest = u.get("version").getAsInt();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("version", latest);
            m.put("url", latest > r.i("version", 0) ? base + u.get("url").getAsString() : "");
            m.put("text", u.get("text").getAsString());
            return m;
        });
        // The download is a short text naming the update version, even though it is labelled with
        // the Android package type.
        on("GET", "apk/{file}", r -> new Raw(200, "application/vnd.android.package-archive",
                ("perfect_reader " + lib.data.getAsJsonObject("update").get("version")).getBytes(StandardCharsets.UTF_8)));
        on("GET", "union/v1/properties", r -> {
            Map<String, Object> p = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : lib.data.getAsJsonObject("adUnits").entrySet()) {
                p.put(e.getKey(), e.getValue());
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("properties", p);
            return m;
        });

        // SearchService
        on("GET", "search/v2/fancy", r -> lib.suggest(r.p("word"), 10));
        on("GET", "search/v1/fancy", r -> new LinkedHashMap<>());
        Handler search = r -> {
            String word = r.p("word").trim();
            if (word.isEmpty()) throw new Fail(400, "请输入搜索内容");
            List<Book> hits = lib.search(word);
            if (r.i("page", 1) <= 1 && !hits.isEmpty()) acc.searched(word);
            return searchResult(lib.searchType(word), word, highlighted(Library.page(hits, r.i("page", 1), size(r, 15)), word));
        };
        on("GET", "search/v2", search);
        on("GET", "search/v1", search);
        on("GET", "search/v2/words", r -> {
            List<String> order = new ArrayList<>();
            for (JsonElement e : lib.data.getAsJsonArray("hotWords")) order.add(e.getAsString());
            // most searched first; the sort is stable, so equal counts keep the data's order
            Collections.sort(order, Comparator.comparingInt(w -> -acc.searches(w)));
            List<Map<String, Object>> out = new ArrayList<>();
            for (String w : order) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("word", w);
                out.add(m);
            }
            return out;
        });
        on("GET", "search/v1/category", r -> {
            String genre = r.p("genre"), label = r.p("label");
            if (genre.isEmpty() && label.isEmpty()) throw new Fail(400, "缺少分类或标签");
            List<Book> all = lib.category(genre, label, r.p("subGenre"), r.p("wordCount"), r.p("updateStatus"), r.i("sortType", 0));
            String name = genre.isEmpty() ? label : genre;
            List<Map<String, Object>> modules = new ArrayList<>();
            Map<String, Object> top = new LinkedHashMap<>();
            top.put("books", books(Library.page(all, 1, 4)));
            if (!genre.isEmpty()) {
                Map<String, Object> none = new LinkedHashMap<>();
                none.put("books", new ArrayList<>());
                modules.add(none);
            }
            modules.add(top);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", name);
            m.put("count", all.size());
            m.put("intro", lib.intro(name, all.size()));
            m.put("books", books(Library.page(all, r.i("page", 1), size(r, 10))));
            m.put("moduleList", modules);
            return m;
        });
        on("POST", "device/v1/labels", r -> {
            JsonElement body = parseJson(r.body);
            if (!body.isJsonObject()) throw new Fail(400, "请求内容应为对象");
            JsonObject o = body.getAsJsonObject();
            List<String> labels = new ArrayList<>();
            strings(o.get("labels"), labels);
            String gender = o.has("gender") && !o.get("gender").isJsonNull() ? o.get("gender").getAsString() : "";
            acc.labels(r.udid(), gender, labels);
            return new Ok(new LinkedHashMap<>(), "已保存");
        });
        on("GET", "author/v1/{name}", r -> author(r.vars.get("name"), false));
        on("GET", "author/v1/{name}/profile", r -> author(r.vars.get("name"), true));
        on("POST", "user/v1/feedback", r -> {
            acc.feedback(r.p("bookName"));
            return new Ok("已收到", "反馈成功，找到后会第一时间上架");
        });
        on("GET", "user/v1/feedback/analysis", r -> {
            int[] c = acc.feedbackCounts();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("count", c[0]);
            m.put("lastMonthCount", c[1]);
            return m;
        });
        on("GET", "log/v1/token", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            // Each call returns fresh random strings, and nothing stores or checks them
            // afterwards.
            m.put("AccessKeyId", "STS." + new BigInteger(80, random).toString(36));
            m.put("AccessKeySecret", new BigInteger(160, random).toString(36));
            m.put("SecurityToken", new BigInteger(256, random).toString(36));
            return m;
        });
        on("GET", "search/v1/recommend/module", r -> {
            String module = r.p("moduleName");
            int size = size(r, 6);
            List<Book> list;
            if (!r.p("bookId").isEmpty()) list = lib.similar(needBook(r.p("bookId")));
            else if ("猜你喜欢".equals(module)) list = Library.sort(lib.books, "like", taste(r), tasteGender(r));
            else if ("好书推荐".equals(module)) list = Library.sort(lib.books, "newScore", null, null);
            else if ("和你相同品味的人都在看".equals(module)) list = Library.sort(lib.books, "bookUserScore", null, null);
            else list = Library.sort(lib.books, "userScore", null, null);
            return searchResult(0, module, books(Library.page(list, 1, size)));
        });

        // UserInfoService
        on("GET", "user/v1/detail", r -> userJson(acc.need(r.token)));
        on("POST", "user/v1/item", r -> new Ok(listJson(acc.createList(acc.need(r.token), r.p("name"))), "书单创建成功"));
        on("GET", "user/v1/item", r -> Library.page(listsJson(acc.need(r.token)), r.i("page", 1), size(r, 20)));
        on("POST", "user/v1/item/book", r -> {
            User u = acc.need(r.token);
            Book b = needBook(r.p("bookId"));
            acc.addToList(u, r.p("id"), b.id);
            return new Ok(listJson(acc.list(u, r.p("id"))), "已加入书单");
        });
        on("DELETE", "user/v1/item/book", r -> {
            User u = acc.need(r.token);
            acc.removeFromList(u, r.p("id"), r.p("bookId"));
            return new Ok(listsJson(u), "已从书单移除");
        });
        on("DELETE", "user/v1/item/{id}", r -> {
            User u = acc.need(r.token);
            acc.deleteList(u, r.vars.get("id"));
            return new Ok(listsJson(u), "书单已删除");
        });
        on("GET", "user/v1/item/{id}", r -> listJson(acc.list(acc.need(r.token), r.vars.get("id"))));

        // pages and images
        on("GET", "h5/{page}", r -> H5.page(this, r.vars.get("page"), r));
        on("GET", "img/{kind}/{file}", r -> H5.image(this, r.vars.get("kind"), r.vars.get("file")));
        on("GET", "avatar/{id}", r -> {
            User u = acc.byId(r.vars.get("id"));
            if (u == null || u.avatarData == null) return new Raw(404, "text/plain", "no avatar".getBytes(StandardCharsets.UTF_8));
            return new Raw(200, u.avatarType, u.avatarData);
        });
    }

    /** A book's version and its chapters after the first "known" ones, newest first. */
    private static Map<String, Object> chapterList(Book b, int known) {
        List<Map<String, Object>> chs = new ArrayList<>();
        for (int i = b.chapters.size() - 1; i >= known; i--) chs.add(Library.chapterJson(b.chapters.get(i)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bookId", b.id);
        m.put("version", b.version);
        m.put("updateTime", b.last().time);
        m.put("chapters", chs);
        return m;
    }

    private static Map<String, Object> content(Chapter c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", c.name);
        m.put("content", c.content());
        return m;
    }

    private Map<String, Object> author(String name, boolean withBooks) {
        List<Book> list = lib.byAuthor(name);
        if (list.isEmpty()) throw new Fail(404, "未找到该作者");
        JsonObject authors = lib.data.getAsJsonObject("authors");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("digest", authors.has(name) ? authors.get(name).getAsString() : "作品：《" + list.get(0).name + "》等" + list.size() + "部");
        m.put("avatar", base + "img/author/" + list.get(0).id + ".png");
        if (withBooks) m.put("books", books(list));
        return m;
    }
}
