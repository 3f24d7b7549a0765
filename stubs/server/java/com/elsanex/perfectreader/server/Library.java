/*
 * Builds a read-only book catalogue in memory from one JSON object and answers catalogue queries
 * from it. The constructor parses each book with Gson, numbers its chapters from 1, keys each
 * chapter under two derived ids in one map, and spreads chapter times evenly between the book's
 * created and updated day offsets, counted back from the clock value given at construction. Later
 * queries only read the book list and the raw JSON: channel filtering by gender, sorting by a
 * score key or by taste fit, paging, page sections, ranks, category filters by word-count range
 * and status, multi-pass search and suggestions, and feed entries. The bookJson, chapterJson and
 * feedJson methods turn results into insertion-ordered maps, building image URLs from a base
 * string the caller passes in.
 */
package com.elsanex.perfectreader.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in (stubs/server): the book server's read-only catalogue: books with their chapters, book-city sections, genres,
 * authors, the explore feed and the global parameters, loaded from bookserver/books.json, with the
 * queries the endpoints compute their answers from (search, ranks, category filters, paging).
 */
final class Library {

    static final long DAY = 24L * 3600 * 1000;
    static final String DATA = "bookserver/books.json";

    static final class Book {
        String id, bookSourceId, name, author, gender, genre, subGenre, updateStatus, cpName, description, color;
        List<String> labels;
        long wordCount, userScore, bookUserScore;
        double newScore;
        int version, createdDaysAgo, updatedDaysAgo;
        List<Chapter> chapters;

        Chapter last() {
            return chapters.get(chapters.size() - 1);
        }

        long created() {
            return chapters.get(0).time;
        }
    }

    static final class Chapter {
        String id, contentId, name;
        List<String> text;
        int serial;
        long time;
        transient Book book;

        String content() {
            return String.join("\n", text);
        }

        int words() {
            return content().replaceAll("\\s", "").length();
        }
    }

    final JsonObject data;
    final long now;
    final List<Book> books = new ArrayList<>();
    final Map<String, Book> byId = new LinkedHashMap<>();
    final Map<String, Chapter> chapters = new HashMap<>();

    Library(JsonObject data, long now) {
        this.data = data;
        this.now = now;
        Gson gson = new Gson();
        for (JsonElement e : data.getAsJsonArray("books")) {
            Book b = gson.fromJson(e, Book.class);
            int n = b.chapters.size();
            long first = now - b.createdDaysAgo * DAY, last = now - b.updatedDaysAgo * DAY - 60_000L;
            for (int i = 0; i < n; i++) {
                Chapter c = b.chapters.get(i);
                c.book = b;
                c.serial = i + 1;
                c.id = b.id + "-c" + c.serial;
                c.contentId = b.id + "-k" + c.serial;
                c.time = n == 1 ? last : first + (last - first) * i / (n - 1);
                chapters.put(c.id, c);
                chapters.put(c.contentId, c);
            }
            books.add(b);
            byId.put(b.id, b);
        }
    }

    /** Reads the data from the class path (stubs/server/resources is a test resource root). */
    static Library load() throws IOException {
        InputStream in = Library.class.getClassLoader().getResourceAsStream(DATA);
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Library(JsonParser.parseReader(r).getAsJsonObject(), System.currentTimeMillis());
        }
    }

    Book book(String id) {
        return id == null ? null : byId.get(id);
    }

    /** The books the ids name, in their order; ids that name no book are left out. */
    List<Book> booksOf(Iterable<String> ids) {
        List<Book> out = new ArrayList<>();
        for (String id : ids) if (book(id) != null) out.add(book(id));
        return out;
    }

    List<Book> booksOf(JsonArray ids) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : ids) out.add(e.getAsString());
        return booksOf(out);
    }

    // ---- JSON shapes -------------------------------------------------------------------------

    static Map<String, Object> chapterJson(Chapter c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("contentId", c.contentId);
        m.put("name", c.name);
        m.put("serialNumber", c.serial);
        m.put("wordCount", c.words());
        m.put("updateTime", c.time);
        return m;
    }

    static Map<String, Object> bookJson(Book b, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bookId", b.id);
        m.put("bookSourceId", b.bookSourceId);
        m.put("name", b.name);
        m.put("author", b.author);
        m.put("imgUrl", base + "img/cover/" + b.id + ".png");
        m.put("coverUrl", base + "img/cover/" + b.id + ".png");
        m.put("description", b.description);
        m.put("genre", b.genre);
        m.put("subGenre", b.subGenre);
        m.put("gender", b.gender);
        m.put("updateStatus", b.updateStatus);
        m.put("wordCount", b.wordCount);
        m.put("labels", b.labels);
        m.put("newScore", b.newScore);
        m.put("userScore", b.userScore);
        m.put("bookUserScore", b.bookUserScore);
        m.put("rankUserScore", b.userScore);
        m.put("rankBookUserScore", b.bookUserScore);
        m.put("cpName", b.cpName);
        m.put("version", b.version);
        m.put("lastChapter", chapterJson(b.last()));
        return m;
    }

    static List<Map<String, Object>> booksJson(Collection<Book> list, String base) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Book b : list) out.add(bookJson(b, base));
        return out;
    }

    // ---- lists, orders and pages -------------------------------------------------------------

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Books of one channel (MALE, FEMALE, YOUNG); INDEX or empty gives all. */
    List<Book> channel(String gender) {
        List<Book> out = new ArrayList<>();
        for (Book b : books) {
            if (gender == null || gender.isEmpty() || "INDEX".equalsIgnoreCase(gender) || b.gender.equalsIgnoreCase(gender)) out.add(b);
        }
        return out;
    }

    /** How well a book fits a reader's taste: genre and labels named in the taste, and gender. */
    static int fit(Book b, Collection<String> taste, String gender) {
        int s = 0;
        for (String w : taste) {
            if (b.labels.contains(w)) s++;
            if (w.equals(b.genre) || w.equals(b.subGenre)) s += 2;
        }
        if (gender != null && b.gender.equalsIgnoreCase(gender)) s++;
        return s;
    }

    static List<Book> sort(List<Book> list, String key, Collection<String> likes, final String gender) {
        final Collection<String> taste = likes == null ? Collections.<String>emptyList() : likes;
        List<Book> out = new ArrayList<>(list);
        Comparator<Book> c;
        if ("newScore".equals(key)) c = Comparator.comparingDouble(b -> -b.newScore);
        else if ("bookUserScore".equals(key)) c = Comparator.comparingLong(b -> -b.bookUserScore);
        else if ("updated".equals(key)) c = Comparator.comparingLong(b -> -b.last().time);
        else if ("new".equals(key)) c = Comparator.comparingLong(b -> -b.created());
        else if ("like".equals(key)) c = Comparator.<Book>comparingInt(b -> -fit(b, taste, gender)).thenComparingLong(b -> -b.userScore);
        else c = Comparator.comparingLong(b -> -b.userScore);
        Collections.sort(out, c);
        return out;
    }

    /** The book-city sections of one page (INDEX, MALE, FEMALE, YOUNG) as the data lists them. */
    JsonArray sections(String from) {
        JsonObject pages = data.getAsJsonObject("pages");
        JsonArray a = pages.getAsJsonArray(from == null ? "INDEX" : from.toUpperCase(Locale.ROOT));
        return a == null ? new JsonArray() : a;
    }

    /** All books a section draws from, in its order (its page shows the first "limit" of them). */
    List<Book> pool(JsonObject section, Collection<String> taste, String tasteGender) {
        if (section.has("ids")) return booksOf(section.getAsJsonArray("ids"));
        if (section.has("tags") || section.has("genres")) return new ArrayList<>();
        String gender = section.has("gender") ? section.get("gender").getAsString() : null;
        return sort(channel(gender), section.has("sort") ? section.get("sort").getAsString() : "userScore",
                taste, tasteGender == null ? gender : tasteGender);
    }

    /** The books a section's page shows: the first "limit" of its pool (all when it names none). */
    List<Book> shown(JsonObject section, Collection<String> taste, String tasteGender) {
        List<Book> pool = pool(section, taste, tasteGender);
        return page(pool, 1, section.has("limit") ? section.get("limit").getAsInt() : pool.size());
    }

    /** The section named moduleName on a page, else the page's first section that lists books. */
    JsonObject section(String from, String moduleName) {
        JsonObject first = null;
        for (JsonElement e : sections(from)) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("tags") || s.has("genres")) continue;
            if (first == null) first = s;
            if (s.get("name").getAsString().equals(moduleName)) return s;
        }
        return first;
    }

    /** Labels of a channel's books, most used first. */
    List<String> tags(String gender) {
        final Map<String, Integer> count = new LinkedHashMap<>();
        for (Book b : channel(gender)) for (String l : b.labels) count.put(l, count.containsKey(l) ? count.get(l) + 1 : 1);
        List<String> out = new ArrayList<>(count.keySet());
        Collections.sort(out, Comparator.comparingInt(l -> -count.get(l)));
        return out;
    }

    /** A rank of a channel: 高分榜 by score, 热度榜 by heat, 追更榜 serialising books by followers, 完结榜 finished books by heat, 新书榜 newest first. */
    List<Book> rank(String from, String rankName) {
        List<Book> list = new ArrayList<>();
        for (Book b : channel(from)) {
            if ("追更榜".equals(rankName) && !"SERIALIZE".equals(b.updateStatus)) continue;
            if ("完结榜".equals(rankName) && !"FINISH".equals(b.updateStatus)) continue;
            list.add(b);
        }
        String key = "高分榜".equals(rankName) ? "newScore" : "追更榜".equals(rankName) ? "bookUserScore" : "新书榜".equals(rankName) ? "new" : "userScore";
        return sort(list, key, Collections.<String>emptyList(), null);
    }

    // ---- genres and categories ---------------------------------------------------------------

    JsonArray genres(String gender) {
        JsonArray a = data.getAsJsonObject("genres").getAsJsonArray(gender == null ? "MALE" : gender.toUpperCase(Locale.ROOT));
        return a == null ? new JsonArray() : a;
    }

    boolean isGenre(String word) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("genres").entrySet())
            for (JsonElement g : e.getValue().getAsJsonArray())
                if (g.getAsJsonObject().get("name").getAsString().equals(word)) return true;
        for (Book b : books) if (b.genre.equals(word)) return true;
        return false;
    }

    boolean isLabel(String word) {
        for (Book b : books) if (b.labels.contains(word)) return true;
        return false;
    }

    /** The sub-genres of a genre: those the data lists and those its books carry. */
    List<String> subGenres(String genre) {
        Set<String> out = new LinkedHashSet<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("genres").entrySet())
            for (JsonElement g : e.getValue().getAsJsonArray()) {
                JsonObject o = g.getAsJsonObject();
                if (o.get("name").getAsString().equals(genre) && o.has("subGenres"))
                    for (JsonElement s : o.getAsJsonArray("subGenres")) out.add(s.getAsString());
            }
        for (Book b : books) if (b.genre.equals(genre) && !b.subGenre.isEmpty()) out.add(b.subGenre);
        return new ArrayList<>(out);
    }

    String intro(String word, int count) {
        JsonObject intros = data.getAsJsonObject("intros");
        if (intros != null && intros.has(word)) return intros.get(word).getAsString();
        return "收录「" + word + "」相关作品" + count + "部。";
    }

    /**
     * Books of a genre (or sub-genre) or of a label, filtered by sub-genre, word count range
     * "[min,max]" in ten thousands of words (-1 = no upper bound) and update status, ordered by
     * sortType: 3 popular, 4 score, 2 recently updated, 5 most followed, else the catalogue's order.
     */
    List<Book> category(String genre, String label, String subGenre, String wordCount, String status, int sortType) {
        long min = 0, max = -1;
        if (wordCount != null && wordCount.matches("\\s*\\[\\s*-?\\d+\\s*,\\s*-?\\d+\\s*]\\s*")) {
            String[] p = wordCount.replaceAll("[\\[\\]\\s]", "").split(",");
            min = Long.parseLong(p[0]) * 10000;
            max = Long.parseLong(p[1]) < 0 ? -1 : Long.parseLong(p[1]) * 10000;
        }
        List<Book> out = new ArrayList<>();
        for (Book b : books) {
            if (genre != null && !genre.isEmpty() && !genre.equals(b.genre) && !genre.equals(b.subGenre)) continue;
            if (label != null && !label.isEmpty() && !b.labels.contains(label)) continue;
            if (subGenre != null && !subGenre.isEmpty() && !subGenre.equals(b.subGenre)) continue;
            if (b.wordCount < min || (max >= 0 && b.wordCount >= max)) continue;
            if (status != null && !status.isEmpty()) {
                long age = now - b.last().time;
                if ("WEEK_SERIALIZE".equals(status) ? age > 7 * DAY
                        : "3D_SERIALIZE".equals(status) ? age > 3 * DAY
                        : !status.equals(b.updateStatus)) continue;
            }
            out.add(b);
        }
        switch (sortType) {
            case 3: return sort(out, "userScore", null, null);
            case 4: return sort(out, "newScore", null, null);
            case 2: return sort(out, "updated", null, null);
            case 5: return sort(out, "bookUserScore", null, null);
            default: return out;
        }
    }

    // ---- search ------------------------------------------------------------------------------

    static boolean has(String text, String word) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT));
    }

    /** 1 when the word is an author, 2 a genre, 3 a label, else 0 (book names). */
    int searchType(String word) {
        for (Book b : books) if (b.author.equals(word)) return 1;
        if (isGenre(word)) return 2;
        if (isLabel(word)) return 3;
        return 0;
    }

    /** Books whose name, author, genre or labels hold the word: name hits first, then author, genre, label hits. */
    List<Book> search(String word) {
        List<Book> out = new ArrayList<>();
        if (word == null || word.trim().isEmpty()) return out;
        String w = word.trim();
        for (int pass = 0; pass < 4; pass++) {
            for (Book b : books) {
                if (!out.contains(b) && anyHas(words(b, pass), w)) out.add(b);
            }
        }
        return out;
    }

    /** The words of a book that searches and suggestions match, by type: 0 its name, 1 its author, 2 its genre and sub-genre, 3 its labels. */
    static List<String> words(Book b, int type) {
        switch (type) {
            case 0: return Collections.singletonList(b.name);
            case 1: return Collections.singletonList(b.author);
            case 2: return Arrays.asList(b.genre, b.subGenre);
            default: return b.labels;
        }
    }

    static boolean anyHas(List<String> list, String w) {
        for (String s : list) if (has(s, w)) return true;
        return false;
    }

    /** Wraps each occurrence of the word in &lt;em&gt;…&lt;/em&gt;. */
    static String em(String text, String word) {
        if (word == null || word.isEmpty() || text == null) return text;
        StringBuilder sb = new StringBuilder();
        String lt = text.toLowerCase(Locale.ROOT), lw = word.toLowerCase(Locale.ROOT);
        int i = 0, j;
        while ((j = lt.indexOf(lw, i)) >= 0) {
            sb.append(text, i, j).append("<em>").append(text, j, j + word.length()).append("</em>");
            i = j + word.length();
        }
        return sb.append(text.substring(i)).toString();
    }

    /** Suggestions for a word: book names (0), authors (1), genres (2), labels (3) that hold it. */
    List<Map<String, Object>> suggest(String word, int limit) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (word == null || word.trim().isEmpty()) return out;
        String w = word.trim();
        Set<String> seen = new LinkedHashSet<>();
        for (int type = 0; type < 4; type++) {
            for (Book b : books) {
                for (String s : words(b, type)) {
                    if (out.size() < limit && has(s, w) && seen.add(type + ":" + s)) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("word", s);
                        m.put("type", type);
                        out.add(m);
                    }
                }
            }
        }
        return out;
    }

    /** Books like the given one: same genre, shared labels, same channel; the most popular first. */
    List<Book> similar(Book to) {
        List<String> taste = new ArrayList<>(to.labels);
        taste.add(to.genre);
        List<Book> out = sort(books, "like", taste, to.gender);
        out.remove(to);
        return out;
    }

    List<Book> byAuthor(String author) {
        List<Book> out = new ArrayList<>();
        for (Book b : books) if (b.author.equals(author)) out.add(b);
        return out;
    }

    // ---- feed --------------------------------------------------------------------------------

    JsonObject feed(String id) {
        for (JsonElement e : data.getAsJsonArray("feed")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    Map<String, Object> feedJson(JsonObject f, String base, boolean detail) {
        Map<String, Object> m = new LinkedHashMap<>();
        String id = f.get("id").getAsString();
        m.put("id", id);
        m.put("useId", "editor-" + Math.abs(f.get("userName").getAsString().hashCode() % 1000));
        m.put("userName", f.get("userName").getAsString());
        m.put("userAvatar", base + "img/avatar/" + m.get("useId") + ".png");
        m.put("image", f.get("image").getAsBoolean() ? base + "img/feed/" + id + ".png" : "");
        m.put("title", f.get("title").getAsString());
        m.put("digest", f.get("digest").getAsString());
        m.put("storeCount", f.get("storeCount").getAsInt());
        m.put("books", booksJson(booksOf(f.getAsJsonArray("books")), base));
        m.put("isCollect", false);
        m.put("createTime", now - f.get("createdDaysAgo").getAsInt() * DAY);
        if (detail) {
            List<String> lines = new ArrayList<>();
            for (JsonElement e : f.getAsJsonArray("content")) lines.add(e.getAsString());
            m.put("content", String.join("\n", lines));
        }
        return m;
    }
}
