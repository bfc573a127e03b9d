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
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> assesses = new ArrayList<>();
    final List<JsonObject> couponsTaken = new ArrayList<>();
    /** Water tickets members hold: {mid, pid, nums}; none until a ticket order adds some. */
    final List<JsonObject> tickets = new ArrayList<>();
    private int seq = 10000;

    /** Reads the data file: system property backend.data, else stubs/backend/data.json under the working directory. */
    public static Actions load() throws IOException {
        File f = new File(System.getProperty("backend.data", "stubs/backend/data.json"));
        return new Actions(new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    Actions(JsonObject data) {
        this.data = data;
        for (JsonElement m : data.getAsJsonArray("members")) register(m.getAsJsonObject().deepCopy());
        for (JsonElement a : data.getAsJsonArray("assesses")) assesses.add(a.getAsJsonObject().deepCopy());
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
    JsonObject siteOf(Req r) {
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
        return ok(adverts("menu", siteOf(r)));
    }

    JsonObject GetAssemblyVersion(Req r) {
        return ok(data.get("version"));
    }

    JsonObject gettop(Req r) {
        return ok(s(siteOf(r), "hotword"), String.valueOf(unread(r.p("mid"))));
    }

    JsonObject getindexadvert(Req r) {
        JsonObject site = siteOf(r);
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
        JsonObject site = siteOf(r);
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
        return ok(adverts("pop", siteOf(r)));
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
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : couponsTaken) if (s(c, "mid").equals(mid)) l.add(c);
        return l;
    }

    List<JsonObject> memberTickets(String mid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : tickets) if (s(t, "mid").equals(mid)) l.add(t);
        return l;
    }

    // ---- classes, goods lists, search ----

    List<JsonObject> classes(String parent) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : list("classes")) if (s(c, "parent").equals(parent)) l.add(c);
        return l;
    }

    JsonObject classOf(String classNo) {
        for (JsonObject c : list("classes")) if (s(c, "classNo").equals(classNo)) return c;
        return null;
    }

    /** A class with its sub-classes under msg1 (bean HomeShopClass / HomeShopClassDet). */
    JsonObject classTree(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("classname", s(c, "className"));
        o.addProperty("classno", s(c, "classNo"));
        JsonArray subs = new JsonArray();
        for (JsonObject sub : classes(s(c, "classNo"))) {
            JsonObject d = new JsonObject();
            d.addProperty("classname", s(sub, "className"));
            d.addProperty("classno", s(sub, "classNo"));
            d.addProperty("img", s(sub, "icon"));
            subs.add(d);
        }
        o.add("msg1", subs);
        return o;
    }

    JsonObject getclass(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : classes("")) l.add(pick(c, "id", "classNo", "className", "icon"));
        return ok(l);
    }

    JsonObject getsonclass(Req r) {
        JsonObject c = classOf(r.p("classno"));
        if (c == null) return fail("分类不存在");
        List<JsonObject> l = new ArrayList<>();
        l.add(classTree(c));
        return ok(l);
    }

    /** The class of a goods list: the class asked for if it has sub-classes, else its parent. */
    JsonObject getgoodslistclass(Req r) {
        JsonObject c = classOf(r.p("classno"));
        if (c == null) return fail("分类不存在");
        if (classes(s(c, "classNo")).isEmpty() && !s(c, "parent").isEmpty()) c = classOf(s(c, "parent"));
        List<JsonObject> l = new ArrayList<>();
        l.add(classTree(c));
        return ok(l);
    }

    boolean inClass(JsonObject g, String classNo) {
        return classNo.isEmpty() || s(g, "classNo").startsWith(classNo);
    }

    int assessCount(String cid) {
        int n = 0;
        for (JsonObject a : assesses) if (s(a, "cid").equals(cid)) n++;
        return n;
    }

    /** Goods of the site (its stores), by class, search words and filters; sorted by ordtype; one page of 10. */
    List<JsonObject> goodsList(Req r, String classNo, String key, String type) {
        JsonObject site = siteOf(r);
        List<String> stores = new ArrayList<>();
        for (JsonObject st : list("stores")) if (onSite(st, site)) stores.add(s(st, "id"));
        List<JsonObject> l = new ArrayList<>();
        String brands = r.p("bids"), feats = r.p("aids");
        for (JsonObject g : list("goods")) {
            if (!stores.contains(s(g, "storeId")) || !inClass(g, classNo)) continue;
            if (!key.isEmpty() && !(s(g, "name") + s(g, "keys") + s(g, "brand")).contains(key)) continue;
            if (!brands.isEmpty() && !brands.contains(s(g, "brand"))) continue;
            if (!feats.isEmpty() && !s(g, "keys").isEmpty() && !containsAny(s(g, "keys"), feats)) continue;
            double p = Double.parseDouble(price(g));
            if (!r.p("minprice").isEmpty() && p < Double.parseDouble(r.p("minprice"))) continue;
            if (!r.p("maxprice").isEmpty() && p > Double.parseDouble(r.p("maxprice"))) continue;
            l.add(g);
        }
        l.sort((a, b) -> {
            switch (type) {
                case "1": return Double.compare(Double.parseDouble(price(a)), Double.parseDouble(price(b)));
                case "2": case "价格": return Double.compare(Double.parseDouble(price(b)), Double.parseDouble(price(a)));
                case "3": case "销量": return b.get("sales").getAsInt() - a.get("sales").getAsInt();
                case "4": return a.get("sales").getAsInt() - b.get("sales").getAsInt();
                case "5": case "评论": return assessCount(s(b, "cid")) - assessCount(s(a, "cid"));
                case "6": return assessCount(s(a, "cid")) - assessCount(s(b, "cid"));
                default: return 0;
            }
        });
        int page = r.p("pageindex").isEmpty() ? 1 : Integer.parseInt(r.p("pageindex"));
        return l.subList(Math.min(l.size(), (page - 1) * 10), Math.min(l.size(), page * 10));
    }

    static boolean containsAny(String text, String commaList) {
        for (String w : commaList.split(",")) if (!w.isEmpty() && text.contains(w)) return true;
        return false;
    }

    /** getresult: search (keywords, type) on Index.ashx, filtered class list (classno, bids, aids, ..) on Goods.ashx. */
    JsonObject getresult(Req r) {
        boolean search = r.form.containsKey("keywords");
        List<JsonObject> l = new ArrayList<>();
        int row = 0;
        for (JsonObject g : goodsList(r, search ? "" : r.p("classno"), r.p("keywords"), search ? r.p("type") : r.p("oid"))) {
            JsonObject p = firstProduct(g);
            JsonObject d = new JsonObject();
            d.addProperty("id", s(g, "cid"));
            d.addProperty("pid", s(p, "pid"));
            d.addProperty("keys", s(g, "keys"));
            d.addProperty(search ? "comName" : "comname", s(g, "name"));
            d.addProperty(search ? "saleName" : "salename", s(g, "name"));
            d.addProperty("img", s(g, "img"));
            d.addProperty(search ? "price" : "xsprice", price(g));
            if (!search) d.addProperty("hdprice", "-1");
            if (search) {
                d.addProperty("SKU", s(p, "pid"));
                d.addProperty("siteId", s(siteOf(r), "Id"));
            }
            d.addProperty("sbprice", s(g, "sbprice"));
            d.addProperty("canusejf", s(g, "canusejf"));
            d.addProperty("acttype", s(g, "acttype"));
            d.addProperty("gzcn", String.valueOf(collectCount(s(g, "cid"))));
            d.addProperty("ROWNUMBER", String.valueOf(++row));
            l.add(d);
        }
        return ok(l);
    }

    /** Filter choices of a class: brands, features (words of the goods' keys), sort orders (bean PopData). */
    JsonObject getcondition(Req r) {
        List<String> brands = new ArrayList<>(), feats = new ArrayList<>();
        for (JsonObject g : list("goods")) {
            if (!inClass(g, r.p("classno"))) continue;
            if (!brands.contains(s(g, "brand"))) brands.add(s(g, "brand"));
            for (String w : s(g, "keys").split(" ")) if (!w.isEmpty() && !feats.contains(w)) feats.add(w);
        }
        return ok(popData(brands), popData(feats), popData(java.util.Arrays.asList("销量", "价格", "评论")));
    }

    static List<JsonObject> popData(List<String> names) {
        List<JsonObject> l = new ArrayList<>();
        for (String n : names) {
            JsonObject o = new JsonObject();
            o.addProperty("bname", n);
            l.add(o);
        }
        return l;
    }

    // ---- goods detail ----

    static JsonObject firstProduct(JsonObject g) {
        return g.getAsJsonArray("products").get(0).getAsJsonObject();
    }

    /** The goods and product of a pid: {goods, product}, or null. */
    JsonObject[] product(String pid) {
        for (JsonObject g : list("goods")) {
            for (JsonElement p : g.getAsJsonArray("products")) {
                if (s(p.getAsJsonObject(), "pid").equals(pid)) return new JsonObject[]{g, p.getAsJsonObject()};
            }
        }
        return null;
    }

    static String specText(JsonObject g, JsonObject p) {
        StringBuilder b = new StringBuilder();
        for (JsonElement sp : g.getAsJsonArray("specs")) {
            for (JsonElement v : sp.getAsJsonObject().getAsJsonArray("values")) {
                if (p.get("spec").getAsString().equals(s(v.getAsJsonObject(), "id"))) b.append(s(v.getAsJsonObject(), "value"));
            }
        }
        return b.toString();
    }

    boolean collected(String mid, String cid) {
        for (JsonObject c : collects) if (s(c, "mid").equals(mid) && s(c, "cid").equals(cid)) return true;
        return false;
    }

    /** bean ShopDet for one product. */
    JsonObject shopDet(JsonObject g, JsonObject p, String mid) {
        JsonObject d = new JsonObject();
        d.addProperty("id", s(g, "cid"));
        d.addProperty("comname", s(g, "name"));
        d.addProperty("salename", s(g, "name"));
        d.addProperty("keys", s(g, "keys"));
        d.addProperty("SKU", s(p, "pid"));
        d.addProperty("pid", s(p, "pid"));
        d.addProperty("baoyou", "满99元包邮");
        d.addProperty("xsprice", String.format("%.2f", p.get("price").getAsDouble()));
        d.addProperty("hdprice", "-1");
        d.addProperty("atype", "-1");
        d.addProperty("endTime", "");
        d.addProperty("times", "0");
        d.addProperty("url", s(g, "img") + "," + s(g, "img").replace(".png", "_2.png"));
        d.addProperty("propValues", specText(g, p));
        d.addProperty("datalable", storeName(s(g, "storeId")));
        d.addProperty("issc", collected(mid, s(g, "cid")) ? "true" : "false");
        d.addProperty("sbprice", s(g, "sbprice"));
        d.addProperty("issp", g.has("water") ? "送水上门" : "");
        d.addProperty("canusejf", s(g, "canusejf"));
        d.addProperty("state", p.get("stock").getAsInt() > 0 ? "true" : "false");
        return d;
    }

    String storeName(String id) {
        for (JsonObject st : list("stores")) if (s(st, "id").equals(id)) return s(st, "name");
        return "";
    }

    JsonObject getproduct(Req r) {
        JsonObject g = goods(r.p("cid"));
        JsonObject[] gp = product(r.p("pid"));
        if (g == null && gp == null) return fail("商品不存在");
        if (gp == null || (g != null && gp[0] != g)) gp = new JsonObject[]{g, firstProduct(g)};
        List<JsonObject> l = new ArrayList<>();
        l.add(shopDet(gp[0], gp[1], r.p("mid")));
        return ok(l, new ArrayList<>(), new ArrayList<>(), collected(r.p("mid"), s(gp[0], "cid")) ? "1" : "0");
    }

    /** Specs of a goods with the values of the product pid marked (bean ShopGuiGeDet / ShopGuiGe). */
    JsonObject getprop(Req r) {
        JsonObject g = goods(r.p("cid"));
        if (g == null) return fail("商品不存在");
        JsonObject[] gp = product(r.p("pid"));
        String chosen = gp == null ? s(firstProduct(g), "spec") : s(gp[1], "spec");
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("specs")) {
            JsonObject sp = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("classSpecID", s(sp, "id"));
            o.addProperty("classSpecName", s(sp, "name"));
            JsonArray vs = new JsonArray();
            for (JsonElement v : sp.getAsJsonArray("values")) {
                JsonObject vo = new JsonObject();
                vo.addProperty("classSpecValueID", s(v.getAsJsonObject(), "id"));
                vo.addProperty("classSpecValue", s(v.getAsJsonObject(), "value"));
                vo.addProperty("isTrue", String.valueOf(s(v.getAsJsonObject(), "id").equals(chosen)));
                vs.add(vo);
            }
            o.add("classSpecValues", vs);
            l.add(o);
        }
        return ok(l);
    }

    /** The product of the chosen spec value ids (comma list). */
    JsonObject getpid(Req r) {
        JsonObject g = goods(r.p("cid"));
        if (g == null) return fail("商品不存在");
        for (JsonElement e : g.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (java.util.Arrays.asList(r.p("propids").split(",")).contains(s(p, "spec"))) {
                List<JsonObject> l = new ArrayList<>();
                l.add(shopDet(g, p, ""));
                return ok(l);
            }
        }
        return fail("该规格的商品不存在");
    }

    boolean assessOfType(JsonObject a, String type) {
        switch (type) {
            case "1": return a.get("score").getAsInt() >= 4;
            case "2": return a.get("score").getAsInt() <= 2;
            case "3": return !s(a, "img1").isEmpty();
            case "4": return !s(a, "zcontents").isEmpty();
            default: return true;
        }
    }

    /** Evaluations of a goods by tab type (1 good, 2 bad, 3 with pictures, 4 with follow-up), 10 a page (bean ShopPingLunDet). */
    JsonObject getassess(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : assesses) {
            if (!s(a, "cid").equals(r.p("cid")) || !assessOfType(a, r.p("type"))) continue;
            JsonObject d = pick(a, "nickName", "headUrl", "creattime", "score", "mark", "replytime", "zcreattime");
            for (String k : new String[]{"contents", "reply", "zcontents"}) {
                d.addProperty(k, java.util.Base64.getEncoder().encodeToString(s(a, k).getBytes(StandardCharsets.UTF_8)));
            }
            JsonArray imgs = new JsonArray();
            for (String k : new String[]{"img1", "img2", "img3"}) {
                if (!s(a, k).isEmpty()) {
                    JsonObject i = new JsonObject();
                    i.addProperty("img", s(a, k));
                    imgs.add(i);
                }
            }
            d.add("msg1", imgs);
            l.add(d);
        }
        int page = r.p("pageindex").isEmpty() ? 1 : Integer.parseInt(r.p("pageindex"));
        return ok(l.subList(Math.min(l.size(), (page - 1) * 10), Math.min(l.size(), page * 10)));
    }

    JsonObject getcount(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (String type : new String[]{"1", "2", "3", "4"}) {
            int n = 0;
            for (JsonObject a : assesses) if (s(a, "cid").equals(r.p("cid")) && assessOfType(a, type)) n++;
            JsonObject c = new JsonObject();
            c.addProperty("count1", String.valueOf(n));
            l.add(c);
        }
        return ok(l);
    }

    /** Other goods of the same class (bean HomeLoveShop is read by the caller as the list). */
    JsonObject gettjlist(Req r) {
        JsonObject g = goods(r.p("cid"));
        if (g == null) return fail("商品不存在");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list("goods")) {
            if (o == g || !s(o, "classNo").substring(0, 2).equals(s(g, "classNo").substring(0, 2))) continue;
            l.add(loveShop(o));
        }
        return ok(l);
    }

    JsonObject loveShop(JsonObject g) {
        JsonObject p = firstProduct(g);
        JsonObject d = new JsonObject();
        d.addProperty("id", s(g, "cid"));
        d.addProperty("cid", s(g, "cid"));
        d.addProperty("pid", s(p, "pid"));
        d.addProperty("comname", s(g, "name"));
        d.addProperty("salename", s(g, "name"));
        d.addProperty("img", s(g, "img"));
        d.addProperty("xsprice", price(g));
        d.addProperty("sbprice", s(g, "sbprice"));
        d.addProperty("keys", s(g, "keys"));
        return d;
    }

    // ---- cart ----

    JsonObject cartLine(String mid, String pid) {
        for (JsonObject c : cart(mid)) if (s(c, "pid").equals(pid)) return c;
        return null;
    }

    /** type "0" adds nums to the line, "1" sets the line to nums. */
    JsonObject addshopcar(Req r) {
        if (member(r.p("mid")) == null) return fail("请先登录");
        JsonObject[] gp = product(r.p("pid"));
        if (gp == null) return fail("商品不存在");
        int nums = Integer.parseInt(r.p("nums").isEmpty() ? "1" : r.p("nums"));
        JsonObject line = cartLine(r.p("mid"), r.p("pid"));
        int total = "1".equals(r.p("type")) || line == null ? nums : line.get("nums").getAsInt() + nums;
        if (total > gp[1].get("stock").getAsInt()) return fail("库存不足");
        if (total <= 0) return fail("数量不能小于1");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", next());
            line.addProperty("pid", r.p("pid"));
            cart(r.p("mid")).add(line);
        }
        line.addProperty("nums", total);
        return ok("加入购物车成功", String.valueOf(cart(r.p("mid")).size()));
    }

    /** The cart as one group (bean ShopCar with ShopCarDet lines); msg1 the coupon icon when coupons can be taken. */
    JsonObject getmycar(Req r) {
        JsonObject site = siteOf(r);
        JsonArray lines = new JsonArray();
        for (JsonObject c : cart(r.p("mid"))) {
            JsonObject[] gp = product(s(c, "pid"));
            JsonObject g = gp[0], p = gp[1];
            JsonObject d = new JsonObject();
            d.addProperty("keys", s(g, "keys"));
            d.addProperty("pid", s(p, "pid"));
            d.addProperty("cid", s(g, "cid"));
            d.addProperty("comName", s(g, "name"));
            d.addProperty("saleName", s(g, "name"));
            d.addProperty("comvalue", specText(g, p));
            d.addProperty("url", s(g, "img"));
            d.addProperty("xsprice", String.format("%.2f", p.get("price").getAsDouble()));
            d.addProperty("scprice", String.format("%.2f", p.get("price").getAsDouble()));
            d.addProperty("nums", s(c, "nums"));
            d.addProperty("sbprice", s(g, "sbprice"));
            d.addProperty("isjf", s(g, "canusejf").isEmpty() ? "0" : "1");
            d.addProperty("istzs", "0");
            d.addProperty("onshelves", p.get("stock").getAsInt() > 0 ? "1" : "0");
            d.add("freeGoods", new JsonArray());
            d.addProperty("maxnum", s(p, "stock"));
            d.addProperty("canusejf", s(g, "canusejf"));
            d.addProperty("jifen", s(g, "canusejf"));
            lines.add(d);
        }
        JsonObject group = new JsonObject();
        group.addProperty("companyName", s(site, "CityName") + "站");
        group.add("myGoods", lines);
        List<JsonObject> l = new ArrayList<>();
        l.add(group);
        return ok(l, list("coupons").isEmpty() ? "" : IMG + "car_coupon.png");
    }

    JsonObject delshopgoods(Req r) {
        List<String> pids = java.util.Arrays.asList(r.p("pids").split(","));
        cart(r.p("mid")).removeIf(c -> pids.contains(s(c, "pid")));
        return ok("删除成功");
    }

    // ---- collects ----

    /** Follows a goods, or unfollows it when already followed. */
    JsonObject collectgood(Req r) {
        if (member(r.p("mid")) == null) return fail("请先登录");
        if (goods(r.p("cid")) == null) return fail("商品不存在");
        for (JsonObject c : collects) {
            if (s(c, "mid").equals(r.p("mid")) && s(c, "cid").equals(r.p("cid"))) {
                collects.remove(c);
                return ok("已取消关注", "0");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("mcid", next());
        c.addProperty("mid", r.p("mid"));
        c.addProperty("cid", r.p("cid"));
        collects.add(c);
        return ok("关注成功", "1");
    }

    /** bean CollectBean, 10 a page. */
    JsonObject collectlist(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : collects) {
            if (!s(c, "mid").equals(r.p("mid"))) continue;
            JsonObject g = goods(s(c, "cid"));
            JsonObject d = new JsonObject();
            d.addProperty("id", Integer.parseInt(s(g, "cid")));
            d.addProperty("mcid", s(c, "mcid"));
            d.addProperty("comName", s(g, "name"));
            d.addProperty("saleName", s(g, "name"));
            d.addProperty("keys", s(g, "keys"));
            d.addProperty("xsprice", price(g));
            d.addProperty("pid", s(firstProduct(g), "pid"));
            d.addProperty("imgurl", s(g, "img"));
            l.add(d);
        }
        int page = r.p("pageindex").isEmpty() ? 1 : Integer.parseInt(r.p("pageindex"));
        return ok(l.subList(Math.min(l.size(), (page - 1) * 10), Math.min(l.size(), page * 10)));
    }

    JsonObject delcollect(Req r) {
        List<String> ids = java.util.Arrays.asList(r.p("id").split(","));
        collects.removeIf(c -> ids.contains(s(c, "mcid")));
        return ok("删除成功");
    }

    // ---- addresses ----

    List<JsonObject> addressesOf(String mid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : addresses) if (s(a, "mid").equals(mid)) l.add(a);
        return l;
    }

    JsonObject address(String id) {
        for (JsonObject a : addresses) if (s(a, "id").equals(id)) return a;
        return null;
    }

    JsonObject GetMyAddress(Req r) {
        return ok(addressesOf(r.p("mid")));
    }

    JsonObject GetAddressById(Req r) {
        JsonObject a = address(r.p("addid"));
        return a == null ? fail("地址不存在") : ok(a);
    }

    /** Adds an address, or edits the one named by addid. */
    JsonObject AddNewAddress(Req r) {
        JsonObject m = member(r.p("mid"));
        if (m == null) return fail("请先登录");
        if (r.p("contactname").isEmpty()) return fail("请填写收货人");
        if (r.p("contacttel").isEmpty()) return fail("请填写联系电话");
        boolean edit = !r.p("addid").isEmpty();
        JsonObject a = edit ? address(r.p("addid")) : new JsonObject();
        if (a == null) return fail("地址不存在");
        if (!edit) {
            a.addProperty("id", next());
            a.addProperty("mid", r.p("mid"));
            a.addProperty("userName", s(m, "userName"));
            a.addProperty("tel", s(m, "tel"));
            a.addProperty("isSale", false);
            addresses.add(a);
        }
        a.addProperty("siteId", s(siteOf(r), "Id"));
        a.addProperty("contactName", r.p("contactname"));
        a.addProperty("contactTel", r.p("contacttel"));
        a.addProperty("province", r.p("province"));
        a.addProperty("city", r.p("city"));
        a.addProperty("district", r.p("district"));
        a.addProperty("location", r.p("location"));
        a.addProperty("address", r.p("address"));
        a.addProperty("place", r.p("place"));
        a.addProperty("type", r.p("typeid").isEmpty() ? "0" : r.p("typeid"));
        boolean first = addressesOf(r.p("mid")).size() == 1;
        if ("1".equals(r.p("isdefault")) || first) setDefault(r.p("mid"), s(a, "id"));
        else a.addProperty("isDefault", false);
        return ok(edit ? "修改成功" : "添加成功", s(a, "id"));
    }

    void setDefault(String mid, String id) {
        for (JsonObject a : addressesOf(mid)) a.addProperty("isDefault", s(a, "id").equals(id));
    }

    JsonObject AdrToDefault(Req r) {
        JsonObject a = address(r.p("aid"));
        if (a == null || !s(a, "mid").equals(r.p("mid"))) return fail("地址不存在");
        setDefault(r.p("mid"), r.p("aid"));
        return ok("设置成功");
    }

    JsonObject DelAddress(Req r) {
        JsonObject a = address(r.p("addid"));
        if (a == null || !s(a, "mid").equals(r.p("mid"))) return fail("地址不存在");
        addresses.remove(a);
        if (a.get("isDefault").getAsBoolean() && !addressesOf(r.p("mid")).isEmpty()) {
            setDefault(r.p("mid"), s(addressesOf(r.p("mid")).get(0), "id"));
        }
        return ok("删除成功");
    }

    // ---- messages ----

    /** Unread counts of the message kinds [通知, 物流, 优惠, 快报] (bean Massagecount). */
    JsonObject getmessagelist(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (String type : new String[]{"0", "1", "2", "3"}) {
            int n = 0;
            for (JsonObject m : messages) {
                if (s(m, "mid").equals(r.p("mid")) && s(m, "type").equals(type) && !m.get("read").getAsBoolean()) n++;
            }
            JsonObject c = new JsonObject();
            c.addProperty("counts", String.valueOf(n));
            l.add(c);
        }
        return ok(l);
    }

    // ---- coupons ----

    JsonObject coupon(String id) {
        for (JsonObject c : list("coupons")) if (s(c, "id").equals(id)) return c;
        return null;
    }

    int taken(String couponId) {
        int n = 0;
        for (JsonObject c : couponsTaken) if (s(c, "cid").equals(couponId)) n++;
        return n;
    }

    /** bean CouponBean: the coupon with what is left of it and whether the member holds one. */
    JsonObject couponBean(JsonObject c, String mid) {
        JsonObject b = c.deepCopy();
        b.remove("siteid");
        int total = c.get("znum").getAsInt(), n = taken(s(c, "id"));
        boolean mine = false;
        for (JsonObject t : memberCoupons(mid)) if (s(t, "cid").equals(s(c, "id"))) mine = true;
        b.addProperty("isReceive", mine ? 1 : 0);
        b.addProperty("proportion", total == 0 ? 100 : n * 100 / total);
        b.addProperty("znum", String.valueOf(total - n));
        try {
            long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(c, "endTime")).getTime();
            b.addProperty("surplusTiem", Math.max(0, (end - System.currentTimeMillis()) / 1000));
        } catch (java.text.ParseException e) {
            b.addProperty("surplusTiem", 0);
        }
        if (!s(c, "cid").isEmpty()) b.addProperty("pimg", s(goods(s(c, "cid")), "img"));
        return b;
    }

    /** Coupon centre tab: the coupons of the site for the class id of the tab (all classes' coupons when none). */
    JsonObject GetCouponList(Req r) {
        JsonObject site = siteOf(r);
        String classNo = "";
        for (JsonObject c : list("classes")) if (s(c, "id").equals(r.p("type"))) classNo = s(c, "classNo");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : list("coupons")) {
            if (!onSite(c, site)) continue;
            String of = !s(c, "classNo").isEmpty() ? s(c, "classNo") : !s(c, "cid").isEmpty() ? s(goods(s(c, "cid")), "classNo") : "";
            if (classNo.isEmpty() || of.isEmpty() || of.startsWith(classNo)) l.add(couponBean(c, r.p("userid")));
        }
        return ok(l);
    }

    /** Takes a coupon: cid is the coupon id (GetCoupon sends the same action). */
    JsonObject ReceiveCouponInfo(Req r) {
        JsonObject c = coupon(r.p("cid"));
        if (member(r.p("userid")) == null) return fail("请先登录");
        if (c == null) return fail("优惠券不存在");
        for (JsonObject t : memberCoupons(r.p("userid"))) if (s(t, "cid").equals(r.p("cid"))) return fail("您已领取过该优惠券");
        if (taken(r.p("cid")) >= c.get("znum").getAsInt()) return fail("优惠券已领完");
        JsonObject t = new JsonObject();
        t.addProperty("mcid", next());
        t.addProperty("cid", r.p("cid"));
        t.addProperty("mid", r.p("userid"));
        t.addProperty("used", false);
        couponsTaken.add(t);
        return ok("领取成功");
    }

    /** The member's coupons: coupontype "0" usable, "1" used, "2" expired; msg1 the server time. */
    JsonObject GetMyCouponList(Req r) {
        String now = now();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : memberCoupons(r.p("userid"))) {
            JsonObject c = coupon(s(t, "cid"));
            boolean expired = s(c, "endTime").compareTo(now) < 0, used = t.get("used").getAsBoolean();
            String kind = used ? "1" : expired ? "2" : "0";
            if (!kind.equals(r.p("coupontype").isEmpty() ? "0" : r.p("coupontype"))) continue;
            JsonObject b = couponBean(c, r.p("userid"));
            b.addProperty("mcid", s(t, "mcid"));
            l.add(b);
        }
        return ok(l, now);
    }

    JsonObject DelMyCoupon(Req r) {
        boolean removed = couponsTaken.removeIf(t -> s(t, "mcid").equals(r.p("id")));
        return removed ? ok("删除成功") : fail("优惠券不存在");
    }

    // ---- payment: every leg ends unpaid here ----

    JsonObject getbankcode(Req r) {
        JsonObject bank = data.getAsJsonObject("bank");
        return ok(s(bank, "posid"), s(bank, "branchid"));
    }

    /** WeChat (payway 0) and Alipay (payway 1) orders: no key is made here, so the order stays unpaid. */
    JsonObject payinfo(Req r) {
        return fail("支付未开通，订单 " + r.p("tradcode") + " 未支付");
    }

    /** The bank's settle check (no action field): the order is reported unpaid. */
    JsonObject GetOrderStatus(Req r) {
        return fail("订单 " + r.p("ORDERID") + " 未支付");
    }

    // ---- screens1: brands (BigBrandActivity / ItemFragment2), the order-water page (WaterActivity) ----

    /** The goods of the site's stores. */
    List<JsonObject> siteGoods(Req r) {
        JsonObject site = siteOf(r);
        List<String> stores = new ArrayList<>();
        for (JsonObject st : list("stores")) if (onSite(st, site)) stores.add(s(st, "id"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : list("goods")) if (stores.contains(s(g, "storeId"))) l.add(g);
        return l;
    }

    /** The brands of the site's goods in class classno, every class when it is empty (bean DaPaiTou). */
    JsonObject getbrand(Req r) {
        List<String> brands = new ArrayList<>();
        for (JsonObject g : siteGoods(r)) {
            if (inClass(g, r.p("classno")) && !brands.contains(s(g, "brand"))) brands.add(s(g, "brand"));
        }
        List<JsonObject> l = new ArrayList<>();
        for (String b : brands) {
            JsonObject o = new JsonObject();
            o.addProperty("brand", b);
            l.add(o);
        }
        return ok(l);
    }

    /** A page of the site's goods of brand (every brand when none is sent) in class classno, as getresult lists them (bean ClassShopDet). */
    JsonObject getgoodsbybrand(Req r) {
        Map<String, String> form = new HashMap<>(r.form);
        form.put("bids", r.p("brand"));
        return getresult(new Req(r.path, form));
    }

    /** The order-water page's adverts (GetWaterAd on Goods.ashx): msg the banner, msg1 the advert tiles (bean ClassDet). */
    JsonObject getadvert(Req r) {
        if (!r.path.endsWith("Goods.ashx")) return fail("未知的操作: getadvert");
        JsonObject site = siteOf(r);
        return ok(adverts("water", site), adverts("advert", site));
    }

    /** The order-water page's goods: msg the site's water goods (bean Water), msg1 its other goods (bean WaterDet). */
    JsonObject getproductlist(Req r) {
        List<JsonObject> water = new ArrayList<>(), other = new ArrayList<>();
        for (JsonObject g : siteGoods(r)) {
            JsonObject p = firstProduct(g);
            JsonObject d = new JsonObject();
            d.addProperty("id", s(g, "cid"));
            d.addProperty("pid", s(p, "pid"));
            d.addProperty("keys", s(g, "keys"));
            d.addProperty("acttype", s(g, "acttype"));
            d.addProperty("xsprice", price(g));
            d.addProperty("sbprice", s(g, "sbprice"));
            d.addProperty("canusejf", s(g, "canusejf"));
            if (g.has("water")) {
                d.addProperty("SKU", s(p, "pid"));
                d.addProperty("img", s(g, "img"));
                d.addProperty("comname", s(g, "name"));
                d.addProperty("salename", s(g, "name"));
                water.add(d);
            } else {
                d.addProperty("imgurl", s(g, "img"));
                d.addProperty("comName", s(g, "name"));
                d.addProperty("saleName", s(g, "name"));
                d.addProperty("gzcn", String.valueOf(collectCount(s(g, "cid"))));
                other.add(d);
            }
        }
        return ok(water, other);
    }
}
