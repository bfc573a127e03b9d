// Stand-in for the shop backend: the actions. One method per action (named as the form's
// `action`), each computing its reply from the data file (stubs/backend/data.json) and the state
// the requests change. Replies have the shape the app's RxUtils reads: {"status":1,"msg":..,"msg1":..}
// or another status with a message in "msg".
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Actions {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String IMG = "http://backend.example/img/";

    final JsonObject data;
    final List<JsonObject> members = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final Map<String, List<JsonObject>> carts = new HashMap<>();
    final List<JsonObject> collects = new ArrayList<>();
    final List<String> advertsSeen = new ArrayList<>();
    private int seq = 10000;

    /** Reads the data file: system property backend.data, else stubs/backend/data.json under the working directory. */
    public static Actions load() throws IOException {
        File f = new File(System.getProperty("backend.data", "stubs/backend/data.json"));
        return new Actions(new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    Actions(JsonObject data) {
        this.data = data;
        for (JsonElement m : data.getAsJsonArray("members")) register(m.getAsJsonObject().deepCopy());
    }

    /** The request: its path and its form (plus query) fields. */
    static class Req {
        final String path;
        final Map<String, String> form;

        Req(String path, Map<String, String> form) {
            this.path = path;
            this.form = form;
        }

        String p(String key) {
            String v = form.get(key);
            return v == null ? "" : v;
        }
    }

    public synchronized String handle(String path, Map<String, String> form) {
        String action = path.endsWith("CCBTradeSettle.ashx") ? "GetOrderStatus" : form.get("action");
        Method m;
        try {
            m = Actions.class.getDeclaredMethod(String.valueOf(action), Req.class);
        } catch (NoSuchMethodException e) {
            return GSON.toJson(fail("未知的操作: " + action));
        }
        try {
            return GSON.toJson(m.invoke(this, new Req(path, form)));
        } catch (InvocationTargetException | IllegalAccessException e) {
            Throwable c = e.getCause() != null ? e.getCause() : e;
            return GSON.toJson(fail("操作 " + action + " 出错: " + c));
        }
    }

    // ---- reply shape ----

    static JsonObject ok(Object... msgs) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        for (int i = 0; i < msgs.length; i++) {
            if (msgs[i] != null) o.add(i == 0 ? "msg" : "msg" + i, GSON.toJsonTree(msgs[i]));
        }
        return o;
    }

    static JsonObject fail(String msg) {
        return status(0, msg);
    }

    static JsonObject status(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    // ---- helpers ----

    List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    /** The site asked for; an unknown or empty id means the first site. */
    JsonObject site(Req r) {
        String id = r.form.containsKey("siteid") ? r.p("siteid") : r.p("siteId");
        for (JsonObject s : list("sites")) if (s.get("Id").getAsString().equals(id)) return s;
        return list("sites").get(0);
    }

    static boolean onSite(JsonObject o, JsonObject site) {
        return !o.has("siteid") || o.get("siteid").getAsString().equals(site.get("Id").getAsString());
    }

    List<JsonObject> adverts(String place, JsonObject site) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : list("adverts")) if (place.equals(s(a, "place")) && onSite(a, site)) l.add(a);
        return l;
    }

    static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k)) r.add(k, o.get(k));
        return r;
    }

    String next() {
        return String.valueOf(++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    JsonObject member(String mid) {
        for (JsonObject m : members) if (s(m, "mid").equals(mid)) return m;
        return null;
    }

    JsonObject memberByName(String name) {
        for (JsonObject m : members) if (s(m, "tel").equals(name) || s(m, "userName").equals(name)) return m;
        return null;
    }

    /** Adds a member (from the data file or a registration) and greets it with a message. */
    JsonObject register(JsonObject m) {
        if (!m.has("mid")) m.addProperty("mid", next());
        for (String k : new String[]{"type", "haveCreate", "haveAddress", "haveUseMoney1", "haveUseMoney2",
                "nickName", "headUrl", "sex", "birthday", "QQ", "wechat", "jf", "sb"}) {
            if (!m.has(k)) m.addProperty(k, k.startsWith("have") ? "true" : k.equals("type") ? "0"
                    : k.equals("jf") || k.equals("sb") ? "0" : k.equals("headUrl") ? IMG + "head" + s(m, "mid") + ".png" : "");
        }
        if (!m.has("userName")) m.addProperty("userName", s(m, "tel"));
        if (s(m, "nickName").isEmpty()) m.addProperty("nickName", "会员" + s(m, "tel").substring(Math.max(0, s(m, "tel").length() - 4)));
        members.add(m);
        message(s(m, "mid"), "0", "欢迎加入", "欢迎您注册成为会员，" + s(m, "nickName") + "！");
        return m;
    }

    void message(String mid, String type, String title, String content) {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", next());
        msg.addProperty("mid", mid);
        msg.addProperty("type", type);
        msg.addProperty("title", title);
        msg.addProperty("content", content);
        msg.addProperty("time", now());
        msg.addProperty("read", false);
        messages.add(msg);
    }

    int unread(String mid) {
        int n = 0;
        for (JsonObject m : messages) if (s(m, "mid").equals(mid) && !m.get("read").getAsBoolean()) n++;
        return n;
    }

    /** The bean the app keeps for the logged-in member (bean.User). */
    static JsonObject user(JsonObject m) {
        JsonObject u = pick(m, "mid", "tel", "type", "haveCreate", "haveAddress", "haveUseMoney1", "haveUseMoney2",
                "userName", "nickName", "headUrl", "sex", "birthday", "QQ", "wechat");
        u.addProperty("jfBalance", s(m, "jf"));
        return u;
    }

    List<JsonObject> cart(String mid) {
        return carts.computeIfAbsent(mid, k -> new ArrayList<>());
    }

    JsonObject goods(String cid) {
        for (JsonObject g : list("goods")) if (s(g, "cid").equals(cid)) return g;
        return null;
    }

    /** The lowest price of a goods' products, as text with two decimals. */
    static String price(JsonObject g) {
        double min = Double.MAX_VALUE;
        for (JsonElement p : g.getAsJsonArray("products")) min = Math.min(min, p.getAsJsonObject().get("price").getAsDouble());
        return String.format("%.2f", min);
    }

    int collectCount(String cid) {
        int n = 0;
        for (JsonObject c : collects) if (s(c, "cid").equals(cid)) n++;
        return n;
    }

    // ---- start: shell, home page, city ----

    JsonObject gettabbarlist(Req r) {
        return ok(data.get("tabbar"));
    }

    JsonObject getshopcarcount(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : cart(r.p("mid"))) l.add(pick(c, "id", "pid", "nums"));
        return ok(l);
    }

    JsonObject getmenuadvert(Req r) {
        return ok(adverts("menu", site(r)));
    }

    JsonObject GetAssemblyVersion(Req r) {
        return ok(data.get("version"));
    }

    JsonObject gettop(Req r) {
        return ok(s(site(r), "hotword"), String.valueOf(unread(r.p("mid"))));
    }

    JsonObject getindexadvert(Req r) {
        JsonObject site = site(r);
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject st : list("stores")) {
            if (!onSite(st, site)) continue;
            JsonObject t = new JsonObject();
            t.addProperty("id", s(st, "id"));
            t.addProperty("img", s(st, "img"));
            t.addProperty("title", s(st, "name"));
            t.addProperty("detail", s(st, "address"));
            stores.add(t);
        }
        return ok(adverts("banner", site), adverts("advert", site), adverts("water", site), adverts("icon", site),
                stores, IMG + "home_bg.png", IMG + "store_title.png", "0");
    }

    JsonObject getzq(Req r) {
        JsonObject site = site(r);
        List<JsonObject> zones = new ArrayList<>();
        for (JsonObject z : list("zones")) {
            if (!onSite(z, site) || !s(z, "flog").equals(r.p("flog"))) continue;
            JsonArray dets = new JsonArray();
            for (JsonElement cid : z.getAsJsonArray("cids")) {
                JsonObject g = goods(cid.getAsString());
                JsonObject d = new JsonObject();
                d.addProperty("urlid", g.getAsJsonArray("products").get(0).getAsJsonObject().get("pid").getAsString());
                d.addProperty("cid", s(g, "cid"));
                d.addProperty("img", s(g, "img"));
                d.addProperty("salename", s(g, "name"));
                d.addProperty("keys", s(g, "keys"));
                d.addProperty("xsprice", price(g));
                d.addProperty("sbprice", s(g, "sbprice"));
                d.addProperty("acttype", s(g, "acttype"));
                d.addProperty("canusejf", s(g, "canusejf"));
                d.addProperty("gzcn", String.valueOf(collectCount(s(g, "cid"))));
                dets.add(d);
            }
            JsonObject o = new JsonObject();
            o.addProperty("title", s(z, "title"));
            o.add("msg1", dets);
            zones.add(o);
        }
        return ok(zones);
    }

    JsonObject GetOnlineCity(Req r) {
        Map<String, JsonArray> byChar = new LinkedHashMap<>();
        for (JsonObject s : list("sites")) {
            byChar.computeIfAbsent(s(s, "FirstChar"), k -> new JsonArray())
                    .add(pick(s, "Id", "CityName", "SiteType", "PrimitiveID", "Region"));
        }
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byChar.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("FirstChar", e.getKey());
            c.add("CityInfo", e.getValue());
            l.add(c);
        }
        return ok(l);
    }

    JsonObject GetIndexAdvetInfo(Req r) {
        return ok(adverts("pop", site(r)));
    }

    JsonObject GetMemberIsSeeAdvert(Req r) {
        return advertsSeen.contains(r.p("mid") + "/" + r.p("aid")) ? fail("已看过该广告") : ok("未看过该广告");
    }

    JsonObject SetMemberAdvert(Req r) {
        advertsSeen.add(r.p("mid") + "/" + r.p("aid"));
        return ok("已记录");
    }

    // ---- login and the member ----

    JsonObject login(Req r) {
        JsonObject m = memberByName(r.p("username"));
        if (m == null || !s(m, "pass").equals(r.p("pass"))) return fail("用户名或密码错误");
        m.addProperty("equipment", r.p("equipment"));
        return ok(user(m));
    }

    JsonObject GetMyInfo(Req r) {
        JsonObject m = member(r.p("mid"));
        if (m == null) return fail("用户不存在");
        String mid = s(m, "mid");
        int coupons = 0, tickets = 0, gifts = 0, collected = 0;
        for (JsonObject c : memberCoupons(mid)) if (!c.get("used").getAsBoolean()) coupons++;
        for (JsonObject t : memberTickets(mid)) tickets += t.get("nums").getAsInt();
        for (JsonObject c : collects) if (s(c, "mid").equals(mid)) collected++;
        JsonObject me = pick(m, "userName", "headUrl", "nickName", "sex");
        me.addProperty("dkcn", tickets);
        me.addProperty("yhcn", coupons);
        me.addProperty("jfcn", s(m, "jf"));
        me.addProperty("lbcn", String.valueOf(gifts));
        me.addProperty("sccn", collected);
        me.addProperty("xxcn", unread(mid));
        me.addProperty("sbcn", s(m, "sb"));
        me.addProperty("changeName", "false");
        me.addProperty("extend", "0");
        List<JsonObject> l = new ArrayList<>();
        l.add(me);
        return ok(l, "", "0");
    }

    List<JsonObject> memberCoupons(String mid) {
        return new ArrayList<>();
    }

    List<JsonObject> memberTickets(String mid) {
        return new ArrayList<>();
    }
}
