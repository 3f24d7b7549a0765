/*
 * Keeps all of the server's state in process memory, so it is lost when the process ends: users
 * reached by token, login key or id, one pending SMS code per phone that expires after five
 * minutes, book lists, reading history by key, device labels, feedback times and counters. Sign-in
 * checks and consumes the code, finds or creates the user under a login key, then issues a random
 * token and merges the device's anonymous history into the user's. Every public operation holds
 * the object's lock.
 */
package com.elsanex.perfectreader.server;

import com.elsanex.perfectreader.server.BookServer.Fail;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (stubs/server): what the book server keeps in memory while it runs: users and their tokens, SMS codes, book
 * lists, reading history, device labels, feedback and search counts. Every method is synchronized.
 */
final class Accounts {

    static final long CODE_TTL = 5 * 60_000L;
    static final long PHONE_CHECK_TTL = 10 * 60_000L;

    static final class User {
        String id, phone, name, avatar, avatarType;
        byte[] avatarData;
        int avatarVersion;
        long phoneCheckedAt;
        final List<BookList> lists = new ArrayList<>();
    }

    static final class BookList {
        String id, name;
        final List<String> bookIds = new ArrayList<>();
    }

    static final class Device {
        String gender = "";
        List<String> labels = new ArrayList<>();
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> logins = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeExpiry = new HashMap<>();
    private final Map<String, String> udidUser = new HashMap<>();
    private final Map<String, List<String>> history = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final List<Long> feedbackTimes = new ArrayList<>();
    private final Map<String, Integer> searches = new HashMap<>();
    private final Map<String, Integer> modalTurns = new HashMap<>();
    private int seq = 10000;

    static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
    }

    // ---- codes and logins --------------------------------------------------------------------

    synchronized String issueCode(String phone) {
        checkPhone(phone);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        codeExpiry.put(phone, System.currentTimeMillis() + CODE_TTL);
        return code;
    }

    synchronized String code(String phone) {
        return codes.get(phone);
    }

    private void useCode(String phone, String code) {
        checkPhone(phone);
        String issued = codes.get(phone);
        if (issued == null) throw new Fail(410, "请先获取验证码");
        if (codeExpiry.get(phone) < System.currentTimeMillis()) {
            codes.remove(phone);
            throw new Fail(410, "验证码已过期，请重新获取");
        }
        if (!issued.equals(code)) throw new Fail(411, "验证码错误");
        codes.remove(phone);
    }

    private User newUser(String name) {
        User u = new User();
        u.id = String.valueOf(++seq);
        u.name = name == null || name.trim().isEmpty() ? "书友" + u.id : name.trim();
        users.put(u.id, u);
        return u;
    }

    /** Gives the user a new token, binds the device to them and moves the device's history to them. */
    private Map<String, Object> signIn(User u, String udid) {
        String token = new BigInteger(130, random).toString(32);
        tokens.put(token, u);
        if (udid != null && !udid.isEmpty()) {
            List<String> anon = history.remove("d:" + udid);
            udidUser.put(udid, u.id);
            if (anon != null) for (int i = anon.size() - 1; i >= 0; i--) record("u:" + u.id, anon.get(i));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("value", token);
        return m;
    }

    synchronized Map<String, Object> login(String phone, String code, String udid) {
        useCode(phone, code);
        User u = logins.get("phone:" + phone);
        if (u == null) {
            u = newUser(null);
            u.phone = phone;
            logins.put("phone:" + phone, u);
        }
        return signIn(u, udid);
    }

    synchronized Map<String, Object> loginThird(String third, String oauthId, String name, String avatarUrl, String udid) {
        if (third == null || third.isEmpty() || oauthId == null || oauthId.isEmpty()) throw new Fail(400, "第三方授权信息不完整");
        String key = third + ":" + oauthId;
        User u = logins.get(key);
        if (u == null) {
            u = newUser(name);
            if (avatarUrl != null && !avatarUrl.isEmpty()) u.avatar = avatarUrl;
            logins.put(key, u);
        }
        return signIn(u, udid);
    }

    synchronized Map<String, Object> loginMobile(String accessToken, String udid) {
        if (accessToken == null || accessToken.isEmpty()) throw new Fail(400, "一键登录授权失败");
        User u = logins.get("mobile:" + accessToken);
        if (u == null) {
            u = newUser(null);
            logins.put("mobile:" + accessToken, u);
        }
        return signIn(u, udid);
    }

    synchronized User user(String token) {
        return token == null ? null : tokens.get(token);
    }

    User need(String token) {
        User u = user(token);
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    synchronized User byId(String id) {
        return users.get(id);
    }

    // ---- profile and phone -------------------------------------------------------------------

    synchronized void rename(User u, String name) {
        if (name == null || name.trim().isEmpty()) throw new Fail(400, "昵称不能为空");
        if (name.trim().length() > 20) throw new Fail(400, "昵称不能超过20个字");
        u.name = name.trim();
    }

    synchronized void avatarUrl(User u, String url) {
        u.avatar = url;
        u.avatarData = null;
    }

    synchronized void avatarData(User u, String type, byte[] data) {
        u.avatarType = type;
        u.avatarData = data;
        u.avatarVersion++;
        u.avatar = null;
    }

    synchronized void checkOldPhone(User u, String phone, String code) {
        checkPhone(phone);
        if (!phone.equals(u.phone)) throw new Fail(403, "手机号与当前账号不一致");
        useCode(phone, code);
        u.phoneCheckedAt = System.currentTimeMillis();
    }

    private void takePhone(User u, String phone, String code) {
        checkPhone(phone);
        User other = logins.get("phone:" + phone);
        if (other != null && other != u) throw new Fail(409, "该手机号已绑定其他账号");
        useCode(phone, code);
        if (u.phone != null) logins.remove("phone:" + u.phone);
        u.phone = phone;
        logins.put("phone:" + phone, u);
    }

    synchronized void resetPhone(User u, String phone, String code) {
        if (u.phone == null) throw new Fail(403, "当前账号未绑定手机号");
        if (System.currentTimeMillis() - u.phoneCheckedAt > PHONE_CHECK_TTL) throw new Fail(403, "请先验证原手机号");
        takePhone(u, phone, code);
        u.phoneCheckedAt = 0;
    }

    synchronized void bindPhone(User u, String phone, String code) {
        if (u.phone != null) throw new Fail(409, "当前账号已绑定手机号");
        takePhone(u, phone, code);
    }

    // ---- book lists --------------------------------------------------------------------------

    synchronized BookList createList(User u, String name) {
        if (name == null || name.trim().isEmpty()) throw new Fail(400, "书单名称不能为空");
        if (name.trim().length() > 20) throw new Fail(400, "书单名称不能超过20个字");
        for (BookList l : u.lists) if (l.name.equals(name.trim())) throw new Fail(409, "已有同名书单");
        BookList l = new BookList();
        l.id = "L" + (++seq);
        l.name = name.trim();
        u.lists.add(0, l);
        return l;
    }

    synchronized List<BookList> lists(User u) {
        return new ArrayList<>(u.lists);
    }

    synchronized BookList list(User u, String id) {
        for (BookList l : u.lists) if (l.id.equals(id)) return l;
        throw new Fail(404, "书单不存在");
    }

    synchronized void deleteList(User u, String id) {
        u.lists.remove(list(u, id));
    }

    synchronized void addToList(User u, String id, String bookId) {
        BookList l = list(u, id);
        if (l.bookIds.contains(bookId)) throw new Fail(409, "这本书已在书单中");
        l.bookIds.add(0, bookId);
    }

    synchronized void removeFromList(User u, String id, String bookId) {
        if (!list(u, id).bookIds.remove(bookId)) throw new Fail(404, "书单中没有这本书");
    }

    // ---- history, devices, feedback, searches ------------------------------------------------

    /** Whose history a request reads or fills: its user, else the user last signed in on the device, else the device. */
    synchronized String historyKey(String token, String udid) {
        User u = user(token);
        if (u != null) return "u:" + u.id;
        String id = udid == null ? null : udidUser.get(udid);
        return id != null ? "u:" + id : "d:" + udid;
    }

    synchronized void record(String key, String bookId) {
        List<String> h = history.get(key);
        if (h == null) history.put(key, h = new ArrayList<>());
        h.remove(bookId);
        h.add(0, bookId);
    }

    synchronized List<String> history(String key) {
        List<String> h = history.get(key);
        return h == null ? new ArrayList<String>() : new ArrayList<>(h);
    }

    synchronized void labels(String udid, String gender, List<String> labels) {
        Device d = new Device();
        d.gender = gender == null ? "" : gender;
        if (labels != null) d.labels = new ArrayList<>(labels);
        devices.put(udid == null ? "" : udid, d);
    }

    synchronized Map<String, Device> devices() {
        return new LinkedHashMap<>(devices);
    }

    synchronized Device device(String udid) {
        Device d = devices.get(udid == null ? "" : udid);
        return d == null ? new Device() : d;
    }

    /** A request for a book: only its time is kept, for the counts (nothing reads the names back). */
    synchronized void feedback(String bookName) {
        if (bookName == null || bookName.trim().isEmpty()) throw new Fail(400, "请填写书名");
        feedbackTimes.add(System.currentTimeMillis());
    }

    /** count = all requests, lastMonthCount = those of the last 30 days. */
    synchronized int[] feedbackCounts() {
        long since = System.currentTimeMillis() - 30 * Library.DAY;
        int month = 0;
        for (long t : feedbackTimes) if (t >= since) month++;
        return new int[]{feedbackTimes.size(), month};
    }

    synchronized void searched(String word) {
        Integer n = searches.get(word);
        searches.put(word, n == null ? 1 : n + 1);
    }

    synchronized int searches(String word) {
        Integer n = searches.get(word);
        return n == null ? 0 : n;
    }

    /** Turns through a device's modal recommendations: 0, 1, 2, ... */
    synchronized int nextModal(String udid) {
        Integer n = modalTurns.get(udid);
        modalTurns.put(udid, n == null ? 1 : n + 1);
        return n == null ? 0 : n;
    }
}
