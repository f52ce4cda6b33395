/*
 * Stand-in for the app's backend (tests and the start command only). It replaces the server at
 * Constants.BASE_URL (http://203.0.113.10/event + the Constants paths), the image host
 * Constants.IMAGEURL (http://203.0.113.11/) and the upload address of HttpModel.imgFile
 * (http://203.0.113.1/massage/about/upload). It listens on 127.0.0.1 and is reached as the JVM's
 * HTTP proxy, so it answers by path. Its state starts from backend-data.json and changes with
 * every request.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendStandIn {
    private static HttpServer server;
    private static JSONObject db;
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static final Map<String, String> sms = new HashMap<>();
    private static final Random random = new Random();
    private static final String[] USER = {"id", "userName", "userMobile", "headerUrl", "isVerified", "isPush", "accountName", "idCard", "signature", "token"};

    /** Starts once on an ephemeral port and points http.proxyHost/http.proxyPort at it. */
    public static synchronized int start() {
        try {
            if (server == null) {
                reset();
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", BackendStandIn::handle);
                // started from a daemon thread so that its dispatcher thread does not keep the JVM alive
                Thread t = new Thread(server::start);
                t.setDaemon(true);
                t.start();
                t.join();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /** Reloads the state from backend-data.json and drops uploads and SMS codes. */
    public static synchronized void reset() {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("/backend-data.json")) {
            db = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        uploads.clear();
        sms.clear();
    }

    /** The last SMS code issued to that number (null if none). */
    public static synchronized String smsCode(String mobile) {
        return sms.get(mobile);
    }

    private static synchronized void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/img/")) {
                send(ex, "image/png", png(path));
            } else if (path.startsWith("/upload/") && uploads.containsKey(path.substring(8))) {
                send(ex, path.endsWith(".png") ? "image/png" : "image/jpeg", uploads.get(path.substring(8)));
            } else {
                Map<String, String> p = new HashMap<>();
                List<String> names = new ArrayList<>();
                List<byte[]> files = new ArrayList<>();
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                form(ex.getRequestURI().getRawQuery(), p);
                if (ct != null && ct.startsWith("multipart/")) multipart(body, ct, p, names, files);
                else form(new String(body, StandardCharsets.UTF_8), p);
                String out = path.equals("/massage/about/upload") ? upload(names, files)
                        : path.startsWith("/event/") ? api(path.substring(6), p) : null;
                if (out == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    send(ex, "application/json;charset=UTF-8", out.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private static String api(String op, Map<String, String> p) {
        try {
            String uid = s(p, "userId");
            JSONObject u;
            JSONObject t;
            switch (op) {
                case "/user/getSms": {
                    String mobile = s(p, "userMobile");
                    if (!mobile.matches("1\\d{10}")) throw no("请输入正确的手机号");
                    String code = String.format("%06d", random.nextInt(1000000));
                    sms.put(mobile, code);
                    System.out.println("SMS to " + mobile + ": " + code);
                    return done("验证码已发送");
                }
                case "/user/login":
                    u = find("users", "userMobile", s(p, "userMobile"));
                    if (u == null || !u.getString("passWord").equals(s(p, "passWord"))) throw no("手机号或密码错误");
                    return ok(pick(u, USER));
                case "/user/register": {
                    String mobile = s(p, "userMobile");
                    if (s(p, "passWord").isEmpty()) throw no("请输入密码");
                    if (find("users", "userMobile", mobile) != null) throw no("该手机号已注册");
                    checkCode(mobile, s(p, "code"));
                    String id = nextId();
                    u = obj("id", id, "userName", "玩家" + mobile.substring(7), "userMobile", mobile, "passWord", s(p, "passWord"), "headerUrl", "",
                            "isVerified", "0", "isPush", "1", "accountName", "", "idCard", "", "signature", "", "token", "tk" + id, "points", 0);
                    tab("users").add(u);
                    return ok(pick(u, USER));
                }
                case "/user/forgetPassWord": {
                    String mobile = s(p, "useMobile").isEmpty() ? s(p, "userName") : s(p, "useMobile");
                    u = must(find("users", "userMobile", mobile), "该手机号未注册");
                    if (s(p, "newPwd").isEmpty()) throw no("请输入新密码");
                    checkCode(mobile, s(p, "smsCode"));
                    u.put("passWord", s(p, "newPwd"));
                    return done("密码已重置");
                }
                case "/user/cancellation":
                    tab("users").remove(me(uid));
                    return done("账号已注销");
                case "/user/updateUserInformation":
                    u = me(s(p, "id"));
                    if (p.containsKey("userName") && s(p, "userName").isEmpty()) throw no("昵称不能为空");
                    for (String k : new String[]{"userName", "signature", "headerUrl"})
                        if (p.containsKey(k)) u.put(k, p.get(k));
                    return ok(pick(u, USER));
                case "/game_type/lsit":
                    return ok(rows(tab("games"), x -> true));
                case "/match/hot": {
                    JSONArray a = new JSONArray();
                    for (Object mid : tab("hot")) {
                        JSONObject m = find("matches", "id", (String) mid);
                        a.add(obj("id", m.getString("gid"), "mid", m.getString("id"), "name", find("games", "id", m.getString("gid")).getString("name"),
                                "mname", m.getString("name") + " " + team(m, "t1").getString("ename") + " vs " + team(m, "t2").getString("ename")));
                    }
                    return ok(a);
                }
                case "/match/one":
                    t = must(find("matches", "id", s(p, "mid")), "赛事不存在");
                    return ok(match(t));
                case "/match/list":
                    return ok(page(each(tab("matches"), m -> m.getString("gid").equals(s(p, "id")), BackendStandIn::match), p));
                case "/match/details": {
                    String tid = s(p, "tid");
                    t = must(find("teams", "id", tid), "战队不存在");
                    JSONObject r = pick(t, "img", "cname", "ename", "country", "title");
                    r.put("player", t.getJSONArray("player"));
                    r.put("list", page(each(tab("matches"), m -> m.getString("t1").equals(tid) || m.getString("t2").equals(tid), BackendStandIn::match), p));
                    return ok(r);
                }
                case "/topic/list":
                    return ok(page(each(tab("topics"), x -> s(p, "type").isEmpty() || x.getString("type").equals(s(p, "type")), x -> topicRow(x, uid)), p));
                case "/topic/new":
                    return ok(page(each(tab("topics"), x -> true, x -> topicRow(x, uid)), p));
                case "/topic/game":
                    return ok(each(tab("topics"), x -> x.getString("gid").equals(s(p, "gid")), x -> topicRow(x, uid)));
                case "/topic/hot": {
                    List<JSONObject> l = rows(tab("topics"), x -> true);
                    l.sort((a, b) -> b.getJSONArray("comments").size() * 1000 + b.getIntValue("dz") - a.getJSONArray("comments").size() * 1000 - a.getIntValue("dz"));
                    List<JSONObject> rows = new ArrayList<>();
                    for (JSONObject x : page(l, p)) {
                        JSONObject r = pick(x, "tid", "type", "title", "img");
                        r.put("pl", String.valueOf(x.getJSONArray("comments").size()));
                        rows.add(r);
                    }
                    return ok(obj("rows", rows));
                }
                case "/topic/details": {
                    t = topic(s(p, "tid"));
                    JSONObject r = topicRow(t, uid);
                    String aid = t.containsKey("votes") ? t.getJSONObject("votes").getString(uid) : null;
                    r.put("aid", aid == null ? "-1" : aid);
                    r.put("isDzOrTp", t.getString("type").equals("3") ? (aid == null ? "0" : "1") : r.getString("isDz"));
                    r.put("page", obj("rows", page(rows(t.getJSONArray("comments"), x -> true), p)));
                    JSONArray opts = t.getJSONArray("opts");
                    r.put("tpList", opts == null ? new JSONArray() : rows(opts, x -> true));
                    return ok(r);
                }
                case "/topic/dz": {
                    me(uid);
                    t = topic(s(p, "tid"));
                    JSONArray likes = t.getJSONArray("likes");
                    boolean liked = likes.remove(uid);
                    if (!liked) likes.add(uid);
                    t.put("dz", t.getIntValue("dz") + (liked ? -1 : 1));
                    return done(liked ? "已取消点赞" : "点赞成功");
                }
                case "/topic/pl": {
                    u = me(uid);
                    t = topic(s(p, "tid"));
                    if (s(p, "content").trim().isEmpty()) throw no("请输入评论内容");
                    t.getJSONArray("comments").add(0, obj("id", nextId(), "userName", u.getString("userName"), "hearUrl", u.getString("headerUrl"),
                            "content", s(p, "content"), "time", now()));
                    return done("评论成功");
                }
                case "/topic/tp": {
                    me(uid);
                    t = topic(s(p, "tid"));
                    if (!t.containsKey("votes")) throw no("该话题不是投票");
                    if (t.getJSONObject("votes").containsKey(uid)) throw no("您已经投过票了");
                    List<JSONObject> os = each(t.getJSONArray("opts"), x -> x.getString("aid").equals(s(p, "aid")), x -> x);
                    if (os.isEmpty()) throw no("选项不存在");
                    JSONObject o = os.get(0);
                    o.put("num", o.getIntValue("num") + 1);
                    t.getJSONObject("votes").put(uid, o.getString("aid"));
                    return done("投票成功");
                }
                case "/topic/add": {
                    u = me(uid);
                    String type = s(p, "type");
                    if (!type.matches("[123]")) throw no("话题类型有误");
                    must(find("games", "id", s(p, "gid")), "请选择分类");
                    if (s(p, "title").trim().isEmpty()) throw no("请输入内容");
                    t = obj("tid", nextId(), "gid", s(p, "gid"), "type", type, "title", s(p, "title"), "img", s(p, "img"), "userName", u.getString("userName"),
                            "hearUrl", u.getString("headerUrl"), "time", now(), "dz", 0, "likes", new JSONArray(), "comments", new JSONArray());
                    if (type.equals("3")) {
                        // list is the JSON array text [{"name":"..."},...] of AddVoteListActivity
                        JSONArray opts = new JSONArray();
                        for (Object x : JSON.parseArray(s(p, "list").isEmpty() ? "[]" : s(p, "list")))
                            opts.add(obj("aid", nextId(), "name", ((JSONObject) x).getString("name"), "num", 0));
                        if (opts.isEmpty()) throw no("请添加投票选项");
                        t.putAll(obj("opts", opts, "votes", new JSONObject(), "endTime", s(p, "endTime")));
                    }
                    tab("topics").add(0, t);
                    return done("发布成功");
                }
                case "/integral/my_integral":
                    return ok(me(uid).getString("points"));
                case "/integral/list":
                case "/about/record":
                    me(uid);
                    return ok(page(rows(tab("records"), x -> x.getString("uid").equals(uid), "name", "num", "time"), p));
                case "/store/list": {
                    u = find("users", "id", uid);
                    int points = u == null ? 0 : u.getIntValue("points");
                    List<JSONObject> l = rows(tab("store"), x -> true);
                    for (JSONObject x : l) x.put("isBuy", points >= x.getIntValue("price") ? "1" : "0");
                    return ok(l);
                }
                case "/store/exchange": {
                    u = me(uid);
                    t = must(find("store", "id", s(p, "sid")), "商品不存在");
                    int price = t.getIntValue("price");
                    if (u.getIntValue("points") < price) throw no("积分不足,无法兑换");
                    u.put("points", u.getIntValue("points") - price);
                    t.put("num", t.getIntValue("num") + 1);
                    tab("records").add(0, obj("uid", uid, "name", "兑换" + t.getString("name"), "num", "-" + price, "time", now()));
                    return done("兑换成功");
                }
                case "/manito/list":
                    return ok(page(rows(tab("manito"), x -> s(p, "id").isEmpty() || x.getString("gid").equals(s(p, "id"))), p));
                case "/manito/search": {
                    String k = s(p, "keyWord");
                    return ok(page(rows(tab("manito"), x -> (x.getString("title") + x.getString("userName") + x.getString("area")).contains(k)), p));
                }
                case "/manito/pay": {
                    me(uid);
                    t = must(find("manito", "id", s(p, "mid")), "大神不存在");
                    if (s(p, "account").isEmpty() || s(p, "phone").isEmpty()) throw no("请填写完整信息");
                    tab("orders").add(0, obj("uid", uid, "number", "DD" + now().replaceAll("\\D", "") + nextId(), "time", now(),
                            "account", s(p, "account"), "name", s(p, "role"), "phone", s(p, "phone"), "note", s(p, "note"), "area", t.getString("area"),
                            "price", t.getString("price"), "complete", "0"));
                    t.put("num", String.valueOf(t.getIntValue("num") + 1));
                    return done("下单成功");
                }
                case "/about/order":
                    me(uid);
                    return ok(page(rows(tab("orders"), x -> x.getString("uid").equals(uid),
                            "number", "time", "account", "area", "name", "price", "complete", "note"), p));
                case "/about/feedback": {
                    if (s(p, "msg").trim().isEmpty()) throw no("请输入反馈内容");
                    tab("feedback").add(obj("msg", s(p, "msg"), "msgs", s(p, "msgs"), "time", now()));
                    return done("感谢您的反馈");
                }
                default:
                    return null;
            }
        } catch (RuntimeException e) {
            return obj("code", "0", "msg", e instanceof IllegalStateException ? e.getMessage() : "请求参数有误").toJSONString();
        }
    }

    private static String upload(List<String> names, List<byte[]> files) {
        if (files.isEmpty()) return obj("status", "1", "msg", "没有上传文件").toJSONString();
        StringBuilder paths = new StringBuilder();
        for (int i = 0; i < files.size(); i++) {
            String name = nextId() + (names.get(i).toLowerCase().matches(".*\\.jpe?g") ? ".jpg" : ".png");
            uploads.put(name, files.get(i));
            paths.append(i == 0 ? "" : ",").append("upload/").append(name);
        }
        // relative to Constants.IMAGEURL: the callers prefix each path with it
        return obj("status", "0", "uploadPath", paths.toString()).toJSONString();
    }

    private static IllegalStateException no(String msg) {
        return new IllegalStateException(msg);
    }

    private static String ok(Object data) {
        return JSON.toJSONString(obj("code", "1", "data", data));
    }

    private static String done(String msg) {
        return obj("code", "1", "msg", msg).toJSONString();
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static String s(Map<String, String> p, String k) {
        return p.getOrDefault(k, "");
    }

    /** The signed-in user of the request; a guest (id "") or an unknown id is refused. */
    private static JSONObject me(String uid) {
        return must(find("users", "id", uid), "请先登录");
    }

    private static void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(sms.get(mobile))) throw no("验证码错误");
    }

    private static JSONObject find(String table, String key, String value) {
        for (Object o : tab(table)) if (!value.isEmpty() && value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        return null;
    }

    private static JSONArray tab(String name) {
        return db.getJSONArray(name);
    }

    private static JSONObject must(JSONObject o, String msg) {
        if (o == null) throw no(msg);
        return o;
    }

    private static JSONObject topic(String tid) {
        return must(find("topics", "tid", tid), "话题不存在");
    }

    private static JSONObject team(JSONObject match, String side) {
        return find("teams", "id", match.getString(side));
    }

    /** A copy of the given keys (all when none), numbers as strings. */
    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject r = new JSONObject();
        for (String k : keys.length == 0 ? src.keySet().toArray(new String[0]) : keys)
            if (src.get(k) != null) r.put(k, src.get(k) instanceof Number ? src.getString(k) : src.get(k));
        return r;
    }

    private static List<JSONObject> rows(JSONArray a, Predicate<JSONObject> keep, String... keys) {
        return each(a, keep, o -> pick(o, keys));
    }

    private static List<JSONObject> each(JSONArray a, Predicate<JSONObject> keep, Function<JSONObject, JSONObject> f) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : a) if (keep.test((JSONObject) o)) l.add(f.apply((JSONObject) o));
        return l;
    }

    private static <T> List<T> page(List<T> l, Map<String, String> p) {
        int n = Integer.parseInt(p.getOrDefault("pageNum", "1")), size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        return new ArrayList<>(l.subList(Math.min(Math.max(n - 1, 0) * size, l.size()), Math.min(n * size, l.size())));
    }

    private static JSONObject match(JSONObject m) {
        JSONObject r = pick(m, "name", "time", "score", "t1", "t2"), a = team(m, "t1"), b = team(m, "t2");
        r.putAll(obj("t1name", a.getString("ename"), "t1img", a.getString("img"), "t2name", b.getString("ename"), "t2img", b.getString("img")));
        return r;
    }

    /** A topic as TalkListBean: counts and the user's like computed from the state. */
    private static JSONObject topicRow(JSONObject t, String uid) {
        JSONObject r = pick(t, "tid", "type", "title", "userName", "hearUrl", "time");
        r.put("name", find("games", "id", t.getString("gid")).getString("name"));
        r.put("dz", t.getString("dz"));
        r.put("isDz", t.getJSONArray("likes").contains(uid) ? "1" : "0");
        r.put("pl", String.valueOf(t.getJSONArray("comments").size()));
        int tp = 0;
        if (t.containsKey("opts")) for (Object o : t.getJSONArray("opts")) tp += ((JSONObject) o).getIntValue("num");
        r.put("tp", String.valueOf(tp));
        List<String> imgs = new ArrayList<>();
        for (String i : t.getString("img") == null ? new String[0] : t.getString("img").split(",")) if (!i.trim().isEmpty()) imgs.add(i.trim());
        if (!imgs.isEmpty()) r.put("imgs", imgs);
        return r;
    }

    private static String nextId() {
        int n = db.getIntValue("seq") + 1;
        db.put("seq", n);
        return String.valueOf(n);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static void form(String s, Map<String, String> p) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String ct, Map<String, String> p, List<String> names, List<byte[]> files) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 maps bytes 1:1 to chars, so file parts survive the split
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || part.length() < h + 6) continue;
            String head = part.substring(0, h);
            byte[] content = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (file.find()) {
                names.add(file.group(1));
                files.add(content);
            } else {
                p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    /** A small solid PNG whose colour depends on the path. */
    private static byte[] png(String path) throws Exception {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 160; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] b) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
