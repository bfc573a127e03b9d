// Stand-in for the shop backend: the actions of coupons, deduction tickets, points and addresses (areas H and I).
// One method per action, named as the form's `action`, computed from the data file and the state
// kept in Actions (a).
package backend;

import static backend.Actions.fail;
import static backend.Actions.ok;
import static backend.Actions.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CouponActions {
    final Actions a;
    /** Assets still held by a phone number's account (data file "phoneAssets"), until SyncAccountInfo moves them. */
    final List<JsonObject> phoneAssets = new ArrayList<>();

    CouponActions(Actions a) {
        this.a = a;
        for (JsonObject o : seed("addresses")) a.addresses.add(o);
        for (JsonObject o : seed("memberCoupons")) a.couponsTaken.add(o);
        for (JsonObject o : seed("memberTickets")) a.tickets.add(o);
        phoneAssets.addAll(seed("phoneAssets"));
    }

    List<JsonObject> seed(String key) {
        List<JsonObject> l = new ArrayList<>();
        if (a.data.has(key)) for (JsonElement e : a.data.getAsJsonArray(key)) l.add(e.getAsJsonObject().deepCopy());
        return l;
    }

    // ---- store coupons ----

    /** A store's coupons (bean ShiTiouponDet) and the store (msg1, bean ShiTiCouponAddress, its phones as a JSON text). */
    JsonObject GetShopCoupontList(Actions.Req r) {
        JsonObject store = null;
        for (JsonObject st : a.list("stores")) if (s(st, "id").equals(r.p("wid"))) store = st;
        if (store == null) return fail("商家不存在");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : a.list("coupons")) {
            if (!s(c, "storeId").equals(s(store, "id")) || c.has("isjf")) continue;
            JsonObject b = a.couponBean(c, r.p("mid"));
            b.addProperty("wid", s(store, "id"));
            l.add(b);
        }
        JsonObject ad = new JsonObject();
        ad.addProperty("name", s(store, "name"));
        ad.addProperty("address", s(store, "address"));
        ad.addProperty("distance", distance(r.p("mid"), s(store, "location")));
        JsonArray phones = new JsonArray();
        JsonObject tel = new JsonObject();
        tel.addProperty("tel", s(store, "tel"));
        phones.add(tel);
        ad.addProperty("addressList", phones.toString());
        List<JsonObject> stores = new ArrayList<>();
        stores.add(ad);
        return ok(l, stores);
    }

    /** Kilometres from the member's default address ("lng,lat" in place) to a store; "" when it has none. */
    String distance(String mid, String location) {
        for (JsonObject ad : a.addressesOf(mid)) if (ad.get("isDefault").getAsBoolean()) return km(s(ad, "place"), location);
        return "";
    }

    /** Kilometres between two "lng,lat" places; "" when either is not one. */
    static String km(String from, String to) {
        String[] p = from.split(","), q = to.split(",");
        if (p.length != 2 || q.length != 2) return "";
        double lat1 = Math.toRadians(Double.parseDouble(p[1])), lat2 = Math.toRadians(Double.parseDouble(q[1]));
        double dLng = Math.toRadians(Double.parseDouble(q[0]) - Double.parseDouble(p[0]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return String.format("%.1fkm", 2 * 6371 * Math.asin(Math.sqrt(h)));
    }

    // ---- the points shop ----

    /**
     * The member's points (Syed) and the points goods (Jfentity: the products of goods with a points
     * price, "jfprice"), all of them or the product pid; Money is the product's price ("0" when none),
     * Residue its stock.
     */
    JsonObject getjifenhandinfogoodslist(Actions.Req r) {
        JsonObject m = a.member(r.p("mid"));
        if (m == null && !r.p("mid").isEmpty()) return fail("请先登录");
        String jf = m == null ? "0" : s(m, "jf"); // a guest (no mid) sees the goods with no points
        JsonArray goods = new JsonArray();
        for (JsonObject g : a.list("goods")) {
            if (!g.has("jfprice")) continue;
            for (JsonElement e : g.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!r.p("pid").isEmpty() && !r.p("pid").equals(s(p, "pid"))) continue;
                JsonObject j = new JsonObject();
                j.addProperty("Id", s(p, "pid"));
                j.addProperty("Cid", s(g, "cid"));
                j.addProperty("Url", s(g, "img"));
                j.addProperty("Comname", s(g, "name") + " " + Actions.specText(g, p));
                j.addProperty("Jifen", s(g, "jfprice"));
                j.addProperty("Money", p.get("price").getAsDouble() == 0 ? "0" : String.format("%.2f", p.get("price").getAsDouble()));
                j.addProperty("Residue", s(p, "stock"));
                j.addProperty("Cannot", p.get("stock").getAsInt() > 0 ? "0" : "1");
                j.addProperty("Description", s(g, "detail"));
                goods.add(j);
            }
        }
        if (goods.size() == 0) return fail("积分商品不存在");
        JsonObject shop = a.data.getAsJsonObject("jfshop");
        JsonObject b = new JsonObject();
        b.addProperty("Jifen", jf);
        b.addProperty("Endtime", s(shop, "Endtime"));
        b.addProperty("Activityname", s(shop, "Activityname"));
        b.addProperty("Syed", jf);
        b.add("Jfentity", goods);
        return ok(b);
    }

    /** The site's coupons bought with points (bean JiFenDuiHuanBean). */
    JsonObject getyhqlist(Actions.Req r) {
        JsonObject site = a.siteOf(r);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : a.list("coupons")) {
            if (!c.has("isjf") || !Actions.onSite(c, site)) continue;
            JsonObject b = c.deepCopy();
            b.addProperty("siteId", s(site, "Id"));
            b.addProperty("znum", Actions.znum(c, c.get("znum").getAsInt() - a.taken(s(c, "id"))));
            l.add(b);
        }
        return ok(l);
    }

    /** Buys the points coupon pid: takes its jfprice from the member's points (a record is written) and gives the coupon. */
    JsonObject getyhq(Actions.Req r) {
        JsonObject m = a.member(r.p("mid"));
        JsonObject c = a.coupon(r.p("pid"));
        if (m == null) return fail("请先登录");
        if (c == null || !c.has("isjf")) return fail("优惠券不存在");
        int price = Integer.parseInt(s(c, "jfprice")), jf = Integer.parseInt(s(m, "jf"));
        if (price > jf) return fail("积分不足");
        if (a.taken(s(c, "id")) >= c.get("znum").getAsInt()) return fail("优惠券已兑完");
        m.addProperty("jf", String.valueOf(jf - price));
        if (a.jfLog == null) a.jfLog = a.seeded("jflog");
        JsonObject log = new JsonObject();
        log.addProperty("mid", s(m, "mid"));
        log.addProperty("assetsTradeType", "-");
        log.addProperty("name", "兑换" + s(c, "name"));
        log.addProperty("nums", String.valueOf(price));
        log.addProperty("tradeTime", Actions.now());
        log.addProperty("balance", s(m, "jf"));
        a.jfLog.add(log);
        a.give(s(m, "mid"), s(c, "id"));
        return ok("兑换成功");
    }

    // ---- the phone number's account ----

    List<JsonObject> assetsOf(String tel, String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : phoneAssets) if (!tel.isEmpty() && s(o, "tel").equals(tel) && s(o, "kind").equals(kind)) l.add(o);
        return l;
    }

    /** What the member's phone account still holds (bean PropertyBean): msg the tickets, msg1 the coupons. */
    JsonObject ShowAccountNum(Actions.Req r) {
        JsonObject m = a.member(r.p("mid"));
        if (m == null || !s(m, "tel").equals(r.p("phone"))) return fail("手机号与账号不符");
        List<JsonObject> tickets = new ArrayList<>(), coupons = new ArrayList<>();
        for (JsonObject t : assetsOf(r.p("phone"), "ticket")) {
            JsonObject[] gp = a.product(s(t, "pid"));
            JsonObject b = new JsonObject();
            b.addProperty("salename", s(gp[0], "name"));
            b.addProperty("count", t.get("nums").getAsInt());
            b.addProperty("comname", s(t, "title"));
            b.addProperty("statrdate", s(t, "startTime"));
            b.addProperty("enddate", s(t, "endTime"));
            b.addProperty("actitvetitle", s(t, "activity"));
            tickets.add(b);
        }
        for (JsonObject o : assetsOf(r.p("phone"), "coupon")) {
            JsonObject c = a.coupon(s(o, "cid"));
            JsonObject b = new JsonObject();
            b.addProperty("salename", s(c, "name"));
            b.addProperty("count", 1);
            b.addProperty("comname", s(c, "name"));
            b.addProperty("statrdate", s(c, "startTime"));
            b.addProperty("enddate", s(c, "endTime"));
            b.addProperty("actitvetitle", s(o, "activity"));
            coupons.add(b);
        }
        return ok(tickets, coupons);
    }

    /** Moves the phone account's tickets and coupons to the member. */
    JsonObject SyncAccountInfo(Actions.Req r) {
        JsonObject m = a.member(r.p("mid"));
        if (m == null || !s(m, "tel").equals(r.p("phone"))) return fail("手机号与账号不符");
        List<JsonObject> tickets = assetsOf(r.p("phone"), "ticket"), coupons = assetsOf(r.p("phone"), "coupon");
        if (tickets.isEmpty() && coupons.isEmpty()) return fail("没有可同步的资产");
        for (JsonObject t : tickets) {
            JsonObject n = new JsonObject();
            n.addProperty("mid", s(m, "mid"));
            n.addProperty("pid", s(t, "pid"));
            n.addProperty("nums", t.get("nums").getAsInt());
            n.addProperty("title", s(t, "title"));
            n.addProperty("dprice", s(t, "dprice"));
            n.addProperty("endTime", s(t, "endTime"));
            n.addProperty("used", false);
            a.tickets.add(n);
        }
        for (JsonObject o : coupons) a.give(s(m, "mid"), s(o, "cid"));
        phoneAssets.removeAll(tickets);
        phoneAssets.removeAll(coupons);
        return ok("同步成功");
    }

    // ---- special addresses ----

    /** The site's special-address categories (bean PeopleItemBean); the app sends the site id as addid. */
    JsonObject GetSpecialAdr(Actions.Req r) {
        String site = r.form.containsKey("addid") ? r.p("addid") : r.p("siteid");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : a.list("specialAddresses")) if (s(o, "siteid").equals(site)) l.add(Actions.pick(o, "id", "typeName"));
        return l.isEmpty() ? fail("该站点暂无特殊地址") : ok(l);
    }
}
