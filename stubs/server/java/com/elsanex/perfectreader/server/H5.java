package com.elsanex.perfectreader.server;

import com.elsanex.perfectreader.server.BookServer.Raw;
import com.elsanex.perfectreader.server.BookServer.Req;
import com.elsanex.perfectreader.server.Library.Book;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in (stubs/server): the book server's H5 pages (H5_HOST + H5_INDEX + name, with H5_INDEX = "h5/"): recommend,
 * category, privacyPolicy, useAgreement, bookShare?bookid=, informationShare?bookid=, as plain
 * HTML built from the catalogue; and the images its URLs point at, one solid-colour PNG each.
 */
final class H5 {

    private H5() {
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Pages call the app through the JS bridge when it is there (window.dsbridge.call(name, '{"data":..,"callback":"fn"}'):
     * inBookCover, inPage, TheRequestData); else they are plain links.
     */
    private static String doc(String title, String body) {
        return doc(title, body, "");
    }

    private static String doc(String title, String body, String script) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#222}h1{font-size:20px}h2{font-size:16px;margin-top:20px}"
                + ".book{display:flex;margin:10px 0;text-decoration:none;color:#222}.book img{width:60px;height:80px;margin-right:10px}"
                + ".book p{margin:4px 0;color:#666;font-size:13px}</style></head><body><h1>" + esc(title) + "</h1>" + body
                + "<script>function bridge(m,d,cb){if(!window.dsbridge)return false;var n;if(cb){n='dscb'+(bridge.n=(bridge.n||0)+1);window[n]=cb}"
                + "dsbridge.call(m,JSON.stringify({data:d,callback:n}));return true}"
                + "function openBook(id,src){return !bridge('inBookCover',{bookId:id,bookSourceId:src})}"
                + "function openPage(t,u){return !bridge('inPage',{title:t,url:u})}"
                + script + "</script>"
                + "</body></html>";
    }

    private static String card(BookServer s, Book b) {
        return "<a class=\"book\" href=\"bookShare?bookid=" + esc(b.id) + "\" data-book-id=\"" + esc(b.id)
                + "\" onclick=\"return openBook('" + esc(b.id) + "','" + esc(b.bookSourceId) + "')\">"
                + "<img src=\"" + s.baseUrl() + "img/cover/" + esc(b.id) + ".png\" alt=\"\"><div><b>" + esc(b.name) + "</b>"
                + "<p>" + esc(b.author) + " · " + esc(b.genre) + " · " + String.format("%.1f", b.newScore) + "分</p>"
                + "<p>" + esc(b.description) + "</p></div></a>";
    }

    private static String paragraphs(Iterable<JsonElement> lines) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : lines) sb.append("<p>").append(esc(e.getAsString())).append("</p>");
        return sb.toString();
    }

    static Raw page(BookServer s, String name, Req r) {
        Library lib = s.lib;
        StringBuilder sb = new StringBuilder();
        if ("recommend".equals(name)) {
            String first = null;
            for (JsonElement e : lib.sections("INDEX")) {
                JsonObject sec = e.getAsJsonObject();
                List<Book> shown = lib.shown(sec, java.util.Collections.<String>emptyList(), null);
                if (shown.isEmpty()) continue;
                sb.append("<h2>").append(esc(sec.get("name").getAsString())).append("</h2><div").append(first == null ? " id=\"s0\"" : "").append(">");
                for (Book b : shown) sb.append(card(s, b));
                sb.append("</div>");
                if (first == null) {
                    sb.append("<button onclick=\"more()\">换一批</button>");
                    first = sec.get("name").getAsString();
                }
            }
            // 换一批 asks page/v2/change through the app's request bridge (TheRequestData), else straight from this server.
            String js = "var pg=1;function get(u,d,cb){if(!bridge('TheRequestData',{method:'get',url:u,data:d},cb)){var q=[];for(var k in d)q.push(k+'='+encodeURIComponent(d[k]));fetch('/'+u+'?'+q.join('&')).then(function(r){return r.text()}).then(cb)}}"
                    + "function more(){pg++;get('page/v2/change/INDEX',{moduleName:'" + esc(first) + "',page:String(pg),size:'9'},function(t){"
                    + "var r=JSON.parse(t),l=r.model||r,h='';for(var i=0;i<l.length;i++)h+='<a class=\"book\" href=\"bookShare?bookid='+l[i].bookId"
                    + "+'\" onclick=\"return openBook(\\''+l[i].bookId+'\\',\\''+l[i].bookSourceId+'\\')\"><img src=\"'+l[i].imgUrl+'\" alt=\"\"><div><b>'+l[i].name"
                    + "+'</b><p>'+l[i].author+'</p></div></a>';document.getElementById('s0').innerHTML=h})}";
            return BookServer.html(200, doc("精选", sb.toString(), js));
        }
        if ("category".equals(name)) {
            String genre = r.p("genre");
            if (!genre.isEmpty()) {
                List<Book> list = lib.category(genre, null, null, null, null, 3);
                sb.append("<p>").append(esc(lib.intro(genre, list.size()))).append("</p>");
                for (Book b : list) sb.append(card(s, b));
                if (list.isEmpty()) sb.append("<p>这个分类暂时没有作品。</p>");
                return BookServer.html(200, doc(genre, sb.toString()));
            }
            for (String[] g : new String[][]{{"MALE", "男生"}, {"FEMALE", "女生"}, {"YOUNG", "二次元"}}) {
                sb.append("<h2>").append(g[1]).append("</h2><ul>");
                for (JsonElement e : lib.genres(g[0])) {
                    String n = e.getAsJsonObject().get("name").getAsString();
                    sb.append("<li><a href=\"category?genre=").append(esc(n)).append("\" onclick=\"return openPage('").append(esc(n))
                            .append("','category?genre=").append(esc(n)).append("')\">").append(esc(n)).append("</a> (")
                            .append(lib.category(n, null, null, null, null, 0).size()).append(")</li>");
                }
                sb.append("</ul>");
            }
            return BookServer.html(200, doc("分类", sb.toString()));
        }
        JsonObject texts = lib.data.getAsJsonObject("h5Pages");
        if (texts.has(name)) {
            JsonObject t = texts.getAsJsonObject(name);
            return BookServer.html(200, doc(t.get("title").getAsString(), paragraphs(t.getAsJsonArray("text"))));
        }
        if ("bookShare".equals(name)) {
            Book b = lib.book(r.p("bookid"));
            if (b == null) return BookServer.html(404, doc("书籍不存在", "<p>没有找到这本书。</p>"));
            sb.append(card(s, b)).append("<p>").append(esc(b.updateStatus.equals("FINISH") ? "已完结" : "连载中"))
                    .append("，共").append(b.chapters.size()).append("章</p><h2>").append(esc(b.chapters.get(0).name)).append("</h2>");
            for (String p : b.chapters.get(0).text) sb.append("<p>").append(esc(p)).append("</p>");
            return BookServer.html(200, doc(b.name, sb.toString()));
        }
        if ("informationShare".equals(name)) {
            JsonObject f = lib.feed(r.p("bookid"));
            if (f == null) return BookServer.html(404, doc("内容不存在", "<p>没有找到这篇内容。</p>"));
            sb.append("<p>").append(esc(f.get("userName").getAsString())).append("</p>");
            for (JsonElement e : f.getAsJsonArray("content")) {
                String line = e.getAsString();
                Book b = line.startsWith("##") && line.endsWith("##") && line.length() > 4 ? lib.book(line.substring(2, line.length() - 2)) : null;
                sb.append(b != null ? card(s, b) : "<p>" + esc(line) + "</p>");
            }
            return BookServer.html(200, doc(f.get("title").getAsString(), sb.toString()));
        }
        return BookServer.html(404, doc("页面不存在", "<p>" + esc(name) + "</p>"));
    }

    // ---- images ------------------------------------------------------------------------------

    private static final int[] PALETTE = {0x4A7BA6, 0xB0455A, 0x3FA37B, 0xE0914B, 0x6C5B9E, 0x5B5F66, 0xC46A7E, 0x2E3F73};

    /** img/{cover|feed|avatar|author}/{key}.png: a cover in its book's colour, other images in a colour picked by key. */
    static Raw image(BookServer s, String kind, String file) throws IOException {
        if (!file.endsWith(".png")) return new Raw(404, "text/plain", "not found".getBytes("UTF-8"));
        String key = file.substring(0, file.length() - 4);
        int color = PALETTE[Math.abs(key.hashCode() % PALETTE.length)];
        int w = 96, h = 96;
        if ("cover".equals(kind)) {
            Book b = s.lib.book(key);
            if (b == null) return new Raw(404, "text/plain", "no such book".getBytes("UTF-8"));
            if (b.color != null) color = Integer.parseInt(b.color.substring(1), 16);
            w = 120;
            h = 160;
        } else if ("feed".equals(kind)) {
            w = 320;
            h = 180;
        }
        return new Raw(200, "image/png", png(w, h, color));
    }

    /** A w x h PNG of one RGB colour. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        byte[] row = new byte[1 + 3 * w];
        for (int x = 0; x < w; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) raw.write(row);
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(ihdr);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        byte[] t = type.getBytes("US-ASCII");
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        o.writeInt((int) crc.getValue());
    }
}
