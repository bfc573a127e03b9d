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

    /** This class and the areas' classes, each answering the actions it declares. */
    final List<Object> parts = new ArrayList<>();

    Actions(JsonObject data) {
        this.data = data;
        parts.add(this);
        parts.add(new HomeActions(this));
        parts.add(new GoodsActions(this));
        parts.add(new CheckoutActions(this));
        parts.add(new OrderActions(this));
        parts.add(new AfterSaleActions(this));
        parts.add(new CouponActions(this));
        parts.add(new AccountActions(this));
        parts.add(new WaterCardActions(this));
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
        String action = path.endsWith("CCBTradeSettle.ashx") ? "GetOrderStatus" : path.endsWith("/cyurl") ? "cyurl" : form.get("action");
        Method m = null;
        Object target = null;
        for (Object o : parts) {
            try {
                m = o.getClass().getDeclaredMethod(String.valueOf(action), Req.class);
                target = o;
                break;
            } catch (NoSuchMethodException e) {
                // not this part's action
            }
        }
        if (m == null) return GSON.toJson(fail("未知的操作: " + action));
        try {
            return GSON.toJson(m.invoke(target, new Req(path, form)));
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

    /** A goods as a list row of its first product (beans HomeLoveShop, BigTuiJianBean). */
    JsonObject goodsRow(JsonObject g) {
        JsonObject p = firstProduct(g), d = new JsonObject();
        d.addProperty("id", s(g, "cid"));
        d.addProperty("pid", s(p, "pid"));
        d.addProperty("SKU", s(p, "pid"));
        d.addProperty("keys", s(g, "keys"));
        d.addProperty("comName", s(g, "name"));
        d.addProperty("saleName", s(g, "name"));
        d.addProperty("imgurl", s(g, "img"));
        d.addProperty("xsprice", price(g));
        d.addProperty("sbprice", s(g, "sbprice"));
        d.addProperty("canusejf", s(g, "canusejf"));
        d.addProperty("acttype", s(g, "acttype"));
        d.addProperty("gzcn", String.valueOf(collectCount(s(g, "cid"))));
        return d;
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

    /** An advert counts as seen once marked; a newcomer's advert (新人礼包) as seen by every member but a newcomer. */
    JsonObject GetMemberIsSeeAdvert(Req r) {
        JsonObject m = member(r.p("mid"));
        boolean newcomer = m != null && "true".equals(s(m, "newcomer"));
        for (JsonObject a : list("adverts")) {
            if (s(a, "id").equals(r.p("aid")) && a.has("newcomer") && !newcomer) return fail("已看过该广告");
        }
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
        int coupons = 0, tickets = 0, collected = 0;
        for (JsonObject c : memberCoupons(mid)) if (!c.get("used").getAsBoolean()) coupons++;
        for (JsonObject t : memberTickets(mid)) tickets += t.get("nums").getAsInt();
        for (JsonObject c : collects) if (s(c, "mid").equals(mid)) collected++;
        JsonObject me = pick(m, "userName", "headUrl", "nickName", "sex");
        me.addProperty("dkcn", tickets);
        me.addProperty("yhcn", coupons);
        me.addProperty("jfcn", s(m, "jf"));
        me.addProperty("lbcn", m.has("lbcn") ? s(m, "lbcn") : "0");
        me.addProperty("sccn", collected);
        me.addProperty("xxcn", unread(mid));
        me.addProperty("sbcn", s(m, "sb"));
        me.addProperty("changeName", String.valueOf("true".equals(s(m, "changeName"))));
        me.addProperty("extend", m.has("extend") ? s(m, "extend") : "0");
        List<JsonObject> l = new ArrayList<>();
        l.add(me);
        // msg1 the trial's end date, msg2 its days left, msg3 the member's draw page ("" when none)
        String end = s(m, "extendEnd");
        long left = end.isEmpty() ? 0 : Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(end)));
        return ok(l, end, String.valueOf(left), s(m, "draw"));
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

    /** Filter choices of a class among the site's goods: brands, features (words of the goods' keys), sort orders (bean PopData). */
    JsonObject getcondition(Req r) {
        List<String> brands = new ArrayList<>(), feats = new ArrayList<>();
        for (JsonObject g : siteGoods(r)) {
            if (!inClass(g, r.p("classno"))) continue;
            if (!brands.contains(s(g, "brand"))) brands.add(s(g, "brand"));
            for (String w : s(g, "keys").split(" ")) if (!w.isEmpty() && !feats.contains(w)) feats.add(w);
        }
        return ok(popData(feats), popData(brands), popData(java.util.Arrays.asList("销量", "价格", "评论")));
    }

    static List<JsonObject> popData(List<String> names) {
        List<JsonObject> l = new ArrayList<>();
        for (String n : names) {
            JsonObject o = new JsonObject();
            o.addProperty("bname", n);
            o.addProperty("id", n);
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
        d.addProperty("baoyou", g.has("water") ? "免运费" : "满" + data.getAsJsonObject("delivery").get("line").getAsString() + "元包邮"); // as the checkout charges it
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
        ((GoodsActions) parts.get(2)).flash(d, s(p, "pid"));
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
        GoodsActions goods = (GoodsActions) parts.get(2);
        return ok(l, goods.discounts(s(gp[0], "cid")), goods.gifts(s(gp[0], "cid")), collected(r.p("mid"), s(gp[0], "cid")) ? "1" : "0");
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
            for (String k : new String[]{"creattime", "zcreattime"}) d.addProperty(k, s(a, k).replace('-', '/'));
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

    /** Other goods of the site in the same class (bean HomeLoveShop, read by the caller as the list). */
    JsonObject gettjlist(Req r) {
        JsonObject g = goods(r.p("cid"));
        if (g == null) return fail("商品不存在");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : siteGoods(r)) {
            if (o == g || !s(o, "classNo").substring(0, 2).equals(s(g, "classNo").substring(0, 2))) continue;
            l.add(goodsRow(o));
        }
        return ok(l);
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
            d.addProperty("isjf", g.has("jfprice") ? "True" : "False");
            d.addProperty("istzs", "0");
            d.addProperty("onshelves", p.get("stock").getAsInt() > 0 && !p.has("offshelf") ? "True" : "False");
            d.add("freeGoods", new JsonArray());
            d.addProperty("maxnum", s(p, "stock"));
            d.addProperty("canusejf", s(g, "canusejf"));
            d.addProperty("jifen", g.has("jfprice") ? s(g, "jfprice") : s(g, "canusejf"));
            lines.add(d);
        }
        if (lines.size() == 0) return status(2, "购物车还是空的");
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

    /** A coupon's znum as the app prints it: for a 折 coupon its rate times ten (9 折 is 90), else the number left. */
    static String znum(JsonObject c, int left) {
        return c.get("discounttype").getAsInt() == 1 ? String.valueOf(Math.round(c.get("jnum").getAsDouble() * 10)) : String.valueOf(left);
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
        b.addProperty("znum", znum(c, total - n));
        try {
            long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(c, "startTime")).getTime();
            b.addProperty("surplusTiem", Math.max(0, (start - System.currentTimeMillis()) / 1000));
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
            if (!onSite(c, site) || c.has("isjf")) continue;
            String of = !s(c, "classNo").isEmpty() ? s(c, "classNo") : !s(c, "cid").isEmpty() ? s(goods(s(c, "cid")), "classNo") : "";
            if (classNo.isEmpty() || of.isEmpty() || of.startsWith(classNo)) l.add(couponBean(c, r.p("userid")));
        }
        JsonObject banner = null;
        for (JsonObject ad : adverts("coupon", site)) if (s(ad, "classNo").equals(classNo)) banner = ad;
        return ok(l, banner);
    }

    /** Takes a coupon: cid is the coupon id (GetCoupon sends the same action). */
    JsonObject ReceiveCouponInfo(Req r) {
        JsonObject c = coupon(r.p("cid"));
        if (member(r.p("userid")) == null) return fail("请先登录");
        if (c == null) return fail("优惠券不存在");
        for (JsonObject t : memberCoupons(r.p("userid"))) if (s(t, "cid").equals(r.p("cid"))) return fail("您已领取过该优惠券");
        if (taken(r.p("cid")) >= c.get("znum").getAsInt()) return fail("优惠券已领完");
        give(r.p("userid"), r.p("cid"));
        return ok("领取成功");
    }

    /** Gives the member mid an unused coupon cid; returns the member's coupon. */
    JsonObject give(String mid, String cid) {
        JsonObject t = new JsonObject();
        t.addProperty("mcid", next());
        t.addProperty("cid", cid);
        t.addProperty("mid", mid);
        t.addProperty("used", false);
        couponsTaken.add(t);
        return t;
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
            b.addProperty("shopname", storeName(s(c, "storeId")));
            for (JsonObject st : list("stores")) if (s(st, "id").equals(s(c, "storeId"))) b.addProperty("shopaddress", s(st, "address"));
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

    /**
     * WeChat (payway 0) and Alipay (payway 1) orders of an unpaid order (a shop, card-ticket or
     * water-coin order): the request is handed out unsigned (no key is made here), so no payment
     * passes and the order stays unpaid.
     */
    JsonObject payinfo(Req r) {
        JsonObject o = null;
        String code = "ordercode", money = "totalMoney";
        for (JsonObject x : orders()) if (s(x, "tradCode").equals(r.p("tradcode")) && x.get("orderPhase").getAsInt() == 0) o = x;
        for (JsonObject x : ((WaterCardActions) parts.get(8)).ticketOrders) if (s(x, "tradCode").equals(r.p("tradcode")) && !x.get("paid").getAsBoolean()) o = x;
        for (JsonObject x : coinOrders) {
            if (!s(x, "TradCode").equals(r.p("tradcode")) || x.get("Status").getAsBoolean()) continue;
            o = x;
            code = "OrderCode";
            money = "OrderMoney";
        }
        if (o == null) return fail("订单 " + r.p("tradcode") + " 不存在或已支付");
        // Alipay's app SDK takes a signed order string carrying app_id, method and the trade
        // fields inside biz_content; this reply is only out_trade_no, total_amount and subject
        // joined as a query string.
        if ("1".equals(r.p("payway"))) return ok("out_trade_no=" + r.p("tradcode") + "&total_amount=" + s(o, money) + "&subject=" + s(o, code));
        // WeChat Pay's app request needs the merchant appid and partnerid, a prepayid got from
        // WeChat's unified order and a sign over the fields; here appid, partnerid and sign are
        // empty, prepayid is the trade code and noncestr the order code.
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", "");
        wx.addProperty("partnerid", "");
        wx.addProperty("prepayid", r.p("tradcode"));
        wx.addProperty("package", "Sign=WXPay");
        wx.addProperty("noncestr", s(o, code));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("sign", "");
        return ok(wx);
    }

    /** The bank's settle check (no action field): the order is reported unpaid. */
    JsonObject GetOrderStatus(Req r) {
        return fail("订单 " + r.p("ORDERID") + " 未支付");
    }

    // ---- screens3: account, messages, sub-accounts ----

    /** Sub-accounts' ticket moves: {mid, comName, nums, balance, tradeTime, saleName, AssetsTradeType, AssetsType}; none until a move adds one. */
    final List<JsonObject> ticketLogs = new ArrayList<>();

    JsonObject AlterPass(Req r) {
        JsonObject m = member(r.p("mid"));
        if (m == null) return fail("用户不存在");
        if (!s(m, "pass").equals(r.p("oldpass"))) return fail("原密码错误");
        if (r.p("newpass").isEmpty()) return fail("请输入新密码");
        m.addProperty("pass", r.p("newpass"));
        return ok("修改成功");
    }

    /** The member's messages of one kind (0 通知, 1 物流, 3 快报), newest first; reading them marks them read. */
    JsonObject messagesOf(String mid, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : messages) {
            if (!s(m, "mid").equals(mid) || !s(m, "type").equals(type)) continue;
            l.add(0, pick(m, "id", "title", "content", "time"));
            m.addProperty("read", true);
        }
        return ok(l);
    }

    JsonObject gettongzhi(Req r) {
        return messagesOf(r.p("mid"), "0");
    }

    JsonObject getkuaibao(Req r) {
        return messagesOf(r.p("mid"), "3");
    }

    JsonObject getwuliu(Req r) {
        return messagesOf(r.p("mid"), "1");
    }

    /** The member's sub-accounts (members whose parent is mid), as bean ChildAccountBean. */
    JsonObject GetMySonNode(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : members) {
            if (!s(m, "parent").equals(r.p("mid")) || r.p("mid").isEmpty()) continue;
            int tickets = 0;
            for (JsonObject t : memberTickets(s(m, "mid"))) tickets += t.get("nums").getAsInt();
            JsonObject c = new JsonObject();
            c.addProperty("id", s(m, "mid"));
            c.addProperty("username", s(m, "userName"));
            c.addProperty("dcount", tickets);
            c.addProperty("lastOrderTime", s(m, "lastOrderTime"));
            c.addProperty("sbBalance", s(m, "sb"));
            c.addProperty("isOn", !"false".equals(s(m, "isOn")));
            c.addProperty("type", s(m, "type"));
            l.add(c);
        }
        return ok(l);
    }

    /** A sub-account's ticket moves in one month (time "yyyy-M"), as bean ChildAccountRecordCoupon. */
    JsonObject GetMyTicketLog(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : ticketLogs) {
            String[] ym = s(t, "tradeTime").split("-");
            if (s(t, "mid").equals(r.p("mid")) && ym.length > 1 && (ym[0] + "-" + Integer.parseInt(ym[1])).equals(r.p("time"))) l.add(t);
        }
        return ok(l);
    }

    /** An address added for a sub-account (smid) by its main account (mid). */
    JsonObject AddAddress(Req r) {
        JsonObject owner = member(r.p("mid")), m = member(r.p("smid"));
        if (owner == null || m == null || !s(m, "parent").equals(r.p("mid"))) return fail("子账号不存在");
        if (r.p("contactname").isEmpty()) return fail("请填写收货人");
        if (r.p("contacttel").isEmpty()) return fail("请填写联系电话");
        JsonObject a = new JsonObject();
        a.addProperty("id", next());
        a.addProperty("mid", r.p("smid"));
        a.addProperty("userName", s(m, "userName"));
        a.addProperty("tel", s(m, "tel"));
        a.addProperty("isSale", "1".equals(r.p("tosale")));
        a.addProperty("siteId", s(siteOf(r), "Id"));
        a.addProperty("contactName", r.p("contactname"));
        a.addProperty("contactTel", r.p("contacttel"));
        a.addProperty("province", r.p("province"));
        a.addProperty("city", r.p("city"));
        a.addProperty("district", r.p("district"));
        a.addProperty("location", r.p("location"));
        a.addProperty("address", r.p("address"));
        a.addProperty("place", r.p("place"));
        a.addProperty("type", "0");
        addresses.add(a);
        if (addressesOf(r.p("smid")).size() == 1) setDefault(r.p("smid"), s(a, "id"));
        else a.addProperty("isDefault", false);
        return ok("添加成功", s(a, "id"));
    }

    /** SMS codes sent: phone → code. The stand-in's code for a phone is its last six digits. */
    final Map<String, String> telCodes = new HashMap<>();

    JsonObject GetTelCode(Req r) {
        if (!r.p("mobile").matches("1\\d{10}")) return fail("手机号格式错误");
        if (r.p("imgcode").isEmpty()) return fail("请填写图形验证码");
        // Unlike an SMS gateway, nothing reaches the phone here and the picture code is only
        // required to be non-empty; the stored code is what CheckVerCode and ChangeTel compare
        // against.
        telCodes.put(r.p("mobile"), r.p("mobile").substring(5));
        return ok("验证码已发送");
    }

    JsonObject CheckVerCode(Req r) {
        return !r.p("vercode").isEmpty() && r.p("vercode").equals(telCodes.get(r.p("tel"))) ? ok("验证成功") : fail("验证码错误");
    }

    /** Binds newtel to the member; a member that has a phone must also give it (oldtel) with its code. */
    JsonObject ChangeTel(Req r) {
        JsonObject m = member(r.p("mid"));
        if (m == null) return fail("用户不存在");
        if (!s(m, "tel").isEmpty() && (!s(m, "tel").equals(r.p("oldtel")) || !r.p("oldvercode").equals(telCodes.get(s(m, "tel"))))) {
            return fail("原手机号验证失败");
        }
        if (r.p("newvercode").isEmpty() || !r.p("newvercode").equals(telCodes.get(r.p("newtel")))) return fail("验证码错误");
        JsonObject other = memberByName(r.p("newtel"));
        if (other != null && other != m) return fail("该手机号已被绑定");
        m.addProperty("tel", r.p("newtel"));
        telCodes.remove(r.p("newtel"));
        return ok("绑定成功");
    }

    // ==== screens2: orders, after-sales, my coupons' stores, points, water coins, ticket cards ====

    /** Orders: the data file's (seeded on first use) plus those createorder makes. */
    List<JsonObject> orders;
    /** After-sale requests, made by RetrunOrder and HuanOrder (AfterSaleActions). */
    final List<JsonObject> afterSales = new ArrayList<>();
    /** Points and water-coin records: the data file's plus the ones requests add. */
    List<JsonObject> jfLog, sbLog;
    /** Ticket cards already exchanged. */
    final List<String> cardsUsed = new ArrayList<>();
    static final String[] PHASES = {"待付款", "待发货", "配送中", "已完成", "已取消"};

    List<JsonObject> seeded(String key) {
        List<JsonObject> l = new ArrayList<>();
        if (data.has(key)) for (JsonElement e : data.getAsJsonArray(key)) l.add(e.getAsJsonObject().deepCopy());
        return l;
    }

    List<JsonObject> orders() {
        if (orders == null) orders = seeded("orders");
        return orders;
    }

    static int page(Req r) {
        return r.p("pageindex").isEmpty() ? 1 : Integer.parseInt(r.p("pageindex"));
    }

    static <T> List<T> pageOf(List<T> l, int page) {
        return new ArrayList<>(l.subList(Math.min(l.size(), (page - 1) * 10), Math.min(l.size(), page * 10)));
    }

    /** {"dt": rows}, the shape the order and record lists read from msg. */
    static JsonObject dt(List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        o.add("dt", GSON.toJsonTree(rows));
        return o;
    }

    /**
     * Places an unpaid order of the products pids (with nums) for address addid; the products
     * leave the cart. CheckoutActions prices it as settlement does (coupon, tickets, points, water coins
     * for payway "2") and uses them up; the order stays unpaid unless nothing is left to pay.
     */
    JsonObject createorder(Req r) {
        if (member(r.p("mid")) == null) return fail("请先登录");
        if (r.p("addid").isEmpty()) return fail("请先选择收货地址");
        String[] pids = r.p("pids").split(","), nums = r.p("nums").split(",");
        if (r.p("pids").isEmpty() || pids.length != nums.length) return fail("请选择商品");
        JsonArray lines = new JsonArray();
        double total = 0;
        String store = "";
        for (int i = 0; i < pids.length; i++) {
            JsonObject[] gp = product(pids[i]);
            if (gp == null) return fail("商品不存在");
            int n = Integer.parseInt(nums[i]);
            if (n > gp[1].get("stock").getAsInt()) return fail(s(gp[0], "name") + " 库存不足");
            double price = ((CheckoutActions) parts.get(3)).price(r, gp);
            total += price * n;
            store = storeName(s(gp[0], "storeId"));
            JsonObject line = new JsonObject();
            line.addProperty("pid", pids[i]);
            line.addProperty("cid", s(gp[0], "cid"));
            line.addProperty("comName", s(gp[0], "name"));
            line.addProperty("saleName", s(gp[0], "name"));
            line.addProperty("propValues", specText(gp[0], gp[1]));
            line.addProperty("xsprice", String.format("%.2f", price));
            line.addProperty("nums", String.valueOf(n));
            line.addProperty("tnum", String.format("%.2f", price * n));
            line.addProperty("total", "0");
            line.addProperty("imgurl", s(gp[0], "img"));
            lines.add(line);
        }
        JsonObject[] refusal = new JsonObject[1];
        CheckoutActions.Totals t = ((CheckoutActions) parts.get(3)).forOrder(r, refusal);
        if (t == null) return refusal[0];
        String id = next();
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(id));
        o.addProperty("soid", Integer.parseInt(next()));
        o.addProperty("mid", Integer.parseInt(r.p("mid")));
        o.addProperty("siteid", s(siteOf(r), "Id"));
        o.addProperty("ordercode", "D" + id);
        o.addProperty("sorderCode", "S" + id);
        o.addProperty("tradCode", "T" + id);
        o.addProperty("creatTime", now());
        o.addProperty("addressId", Integer.parseInt(r.p("addid")));
        o.addProperty("totalMoney", String.format("%.2f", total));
        o.addProperty("integral", "0");
        o.addProperty("payway", r.p("payway").isEmpty() ? "0" : r.p("payway"));
        o.addProperty("shortName", store);
        setPhase(o, 0);
        o.add("OrderProductList", lines);
        orders().add(o);
        List<String> bought = java.util.Arrays.asList(pids);
        cart(r.p("mid")).removeIf(c -> bought.contains(s(c, "pid")));
        JsonObject pay = new JsonObject();
        pay.addProperty("id", id);
        pay.addProperty("totalMoney", s(o, "totalMoney"));
        pay.addProperty("tradCode", s(o, "tradCode"));
        pay.addProperty("tradinfo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() + 15 * 60 * 1000)));
        return ((CheckoutActions) parts.get(3)).place(r, o, t, pay);
    }

    static void setPhase(JsonObject o, int phase) {
        o.addProperty("orderPhase", phase);
        o.addProperty("OrderPhaseType", PHASES[phase]);
    }

    /** The member's orders, newest first, by orderphase (none: all; "1" to receive takes 1 and 2), 10 a page; isInvoice "1": the completed ones not invoiced yet. */
    JsonObject GetAllOrderList(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : orders()) {
            if (!s(o, "mid").equals(r.p("mid"))) continue;
            int phase = o.get("orderPhase").getAsInt();
            String want = r.p("orderphase");
            if ("1".equals(r.p("isInvoice")) && (phase != 3 || o.has("invoice"))) continue;
            if (want.isEmpty() || String.valueOf(phase).equals(want) || ("1".equals(want) && phase == 2)) l.add(0, o);
        }
        return ok(dt(pageOf(l, page(r))));
    }

    /** type "0": the goods of the member's completed orders not yet under an after-sale (bean OrderAfterSaleBean); "1": the after-sale requests. */
    JsonObject GetOrderProductList(Req r) {
        List<JsonObject> l = new ArrayList<>();
        if ("1".equals(r.p("type"))) {
            for (JsonObject a : afterSales) if (s(a, "mid").equals(r.p("mid"))) l.add(0, a);
        } else {
            for (JsonObject o : orders()) {
                if (!s(o, "mid").equals(r.p("mid")) || o.get("orderPhase").getAsInt() != 3) continue;
                for (JsonElement e : o.getAsJsonArray("OrderProductList")) {
                    JsonObject line = e.getAsJsonObject(), b = new JsonObject();
                    if (afterSales.stream().anyMatch(x -> s(x, "oid").equals(s(o, "id")) && s(x, "pid").equals(s(line, "pid")))) continue;
                    b.addProperty("id", o.get("id").getAsInt());
                    b.addProperty("sorderCode", s(o, "sorderCode"));
                    b.addProperty("creatTime", s(o, "creatTime"));
                    b.addProperty("orderPhase", 3);
                    b.addProperty("payway", Integer.parseInt(s(o, "payway")));
                    b.addProperty("totalMoney", s(o, "totalMoney"));
                    b.addProperty("pid", s(line, "pid"));
                    b.addProperty("comName", s(line, "comName"));
                    b.addProperty("saleName", s(line, "saleName"));
                    b.addProperty("propValues", s(line, "propValues"));
                    b.addProperty("price", s(line, "xsprice"));
                    b.addProperty("nums", Integer.parseInt(s(line, "nums")));
                    b.addProperty("tnum", Integer.parseInt(s(line, "nums")));
                    b.addProperty("img", s(line, "imgurl"));
                    l.add(0, b);
                }
            }
        }
        return ok(dt(pageOf(l, page(r))));
    }

    /**
     * The site's stores with the coupons they hand out (bean couponShiti); count = how many of them members
     * took; distance from the request's position ("lng,lat"), else from the member's default address.
     */
    JsonObject GetShopList(Req r) {
        JsonObject site = siteOf(r);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject st : list("stores")) {
            if (!onSite(st, site)) continue;
            int coupons = 0, n = 0;
            for (JsonObject c : list("coupons")) {
                if (!s(c, "storeId").equals(s(st, "id"))) continue;
                coupons++;
                n += taken(s(c, "id"));
            }
            if (coupons == 0) continue;
            JsonObject b = new JsonObject();
            b.addProperty("logo", s(st, "img"));
            b.addProperty("name", s(st, "name"));
            CouponActions near = (CouponActions) parts.get(6);
            b.addProperty("distance", r.p("position").isEmpty() ? near.distance(r.p("mid"), s(st, "location")) : CouponActions.km(r.p("position"), s(st, "location")));
            b.addProperty("imgurl", s(st, "img"));
            b.addProperty("count", "已领" + n + "张");
            l.add(b);
        }
        return ok(l);
    }

    /** The member's points records, newest first, of the month date ("yyyy-MM"; empty: all), 10 a page. */
    JsonObject scorelist(Req r) {
        if (jfLog == null) jfLog = seeded("jflog");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject j : jfLog) {
            if (s(j, "mid").equals(r.p("mid")) && s(j, "tradeTime").startsWith(r.p("date"))) {
                l.add(0, pick(j, "assetsTradeType", "name", "nums", "tradeTime", "balance"));
            }
        }
        return ok(pageOf(l, page(r)));
    }

    /** The member's water-coin records, newest first, of the month date ("yyyy-MM"; empty: all), 10 a page. */
    JsonObject GetWaterMoneyHistory(Req r) {
        if (sbLog == null) sbLog = seeded("sblog");
        JsonObject m = member(r.p("mid"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject j : sbLog) {
            if (s(j, "mid").equals(r.p("mid")) && s(j, "tradeTime").startsWith(r.p("date"))) {
                JsonObject d = pick(j, "tradeTime", "assetsTradeType", "nums", "balance");
                d.addProperty("usetel", s(m, "tel"));
                l.add(0, d);
            }
        }
        return ok(dt(pageOf(l, page(r))));
    }

    /** Water-coin orders (RechangeWaterMoney); unpaid until paid, and nothing pays here. */
    final List<JsonObject> coinOrders = new ArrayList<>();

    /** An order for money water coins (1 水贝 = 1 元), unpaid until paid (bean RechangeWaterBean). */
    JsonObject RechangeWaterMoney(Req r) {
        if (member(r.p("mid")) == null) return fail("请先登录");
        int money;
        try {
            money = Integer.parseInt(r.p("money"));
        } catch (NumberFormatException e) {
            return fail("请输入需要购买的水贝数量");
        }
        if (money <= 0) return fail("请输入需要购买的水贝数量");
        String id = next();
        JsonObject o = new JsonObject();
        o.addProperty("ID", Integer.parseInt(id));
        o.addProperty("OrderCode", "W" + id);
        o.addProperty("Mid", r.p("mid"));
        o.addProperty("Type", 1);
        o.addProperty("OrderMoney", money);
        o.addProperty("TradCode", "T" + id);
        o.addProperty("Status", false);
        o.addProperty("CreateDate", now());
        o.addProperty("SiteID", Integer.parseInt(s(siteOf(r), "Id")));
        o.addProperty("payway", 0);
        coinOrders.add(o);
        return ok(o);
    }

    /** Exchanges a ticket card (data file "cards") for its tickets, bound to the address addressId. */
    JsonObject exchangeCoupon(Req r) {
        if (member(r.p("mid")) == null) return fail("请先登录");
        JsonObject card = null;
        for (JsonObject c : list("cards")) if (s(c, "cardnum").equals(r.p("cardnum"))) card = c;
        if (card == null || !s(card, "cardpass").equals(r.p("cardpass"))) return fail("卡号或密码错误");
        if (cardsUsed.contains(s(card, "cardnum"))) return fail("该卡已兑换");
        JsonObject a = address(r.p("addressId"));
        if (a == null || !s(a, "mid").equals(r.p("mid"))) return fail("请选择收货地址");
        cardsUsed.add(s(card, "cardnum"));
        JsonObject t = new JsonObject();
        t.addProperty("mid", r.p("mid"));
        t.addProperty("pid", s(card, "pid"));
        t.addProperty("nums", card.get("nums").getAsInt());
        t.addProperty("addid", r.p("addressId"));
        t.addProperty("title", s(card, "title"));
        t.addProperty("dprice", s(card, "dprice"));
        t.addProperty("endTime", s(card, "endTime"));
        t.addProperty("used", false);
        tickets.add(t);
        return ok("兑换成功");
    }

    /** The member's tickets in three groups (bean DiscountCoupon): "0" usable, "1" used, "2" expired. */
    JsonObject MyTicket(Req r) {
        String now = now();
        List<JsonObject> groups = new ArrayList<>();
        for (String type : new String[]{"0", "1", "2"}) {
            JsonArray l = new JsonArray();
            for (JsonObject t : memberTickets(r.p("mid"))) {
                boolean used = t.has("used") && t.get("used").getAsBoolean();
                boolean expired = !s(t, "endTime").isEmpty() && s(t, "endTime").compareTo(now) < 0;
                String kind = used ? "1" : expired ? "2" : "0";
                if (!kind.equals(type)) continue;
                JsonObject[] gp = product(s(t, "pid"));
                JsonObject b = new JsonObject();
                b.addProperty("Title", s(t, "title").isEmpty() ? s(gp[0], "name") : s(t, "title"));
                b.addProperty("Ticketname", s(gp[0], "name") + " " + specText(gp[0], gp[1]));
                b.addProperty("Dprice", s(t, "dprice"));
                b.addProperty("Count", s(t, "nums"));
                b.addProperty("Endtime", s(t, "endTime"));
                b.addProperty("Addid", s(t, "addid"));
                b.addProperty("Pid", s(t, "pid"));
                b.addProperty("isOut", "2".equals(kind) ? "1" : "0");
                l.add(b);
            }
            JsonObject g = new JsonObject();
            g.addProperty("Type", type);
            g.addProperty("Count", String.valueOf(l.size()));
            g.add("Tickets", l);
            groups.add(g);
        }
        return ok(groups);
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
        if (r.path.endsWith("Brand.ashx")) return ((GoodsActions) parts.get(2)).bigAdverts(r);
        if (!r.path.endsWith("Goods.ashx")) return ((HomeActions) parts.get(1)).homeAdvert(r);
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
