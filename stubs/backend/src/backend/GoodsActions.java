// Stand-in for the shop backend: the actions of browsing, search and the goods detail (area B: flash sales, promotions, recommendations).
// One method per action, named as the form's `action`, computed from the data file and the state
// kept in Actions (a).
package backend;

import static backend.Actions.fail;
import static backend.Actions.ok;
import static backend.Actions.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class GoodsActions {
    final Actions a;

    GoodsActions(Actions a) {
        this.a = a;
    }

    static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- flash sales (秒杀) ----

    /** The site's flash sales not yet over, by start time. */
    List<JsonObject> seckills(JsonObject site) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject k : a.list("seckills")) {
            if (Actions.onSite(k, site) && seconds(s(k, "end")) > nowSeconds()) l.add(k);
        }
        l.sort(Comparator.comparingLong(k -> seconds(s(k, "start"))));
        return l;
    }

    static boolean started(JsonObject k) {
        return seconds(s(k, "start")) <= nowSeconds();
    }

    /** Seconds until the sale starts (not started) or ends (running). */
    static String timeLeft(JsonObject k) {
        return String.valueOf((started(k) ? seconds(s(k, "end")) : seconds(s(k, "start"))) - nowSeconds());
    }

    /** A running flash sale's price of a product: {sale, price}, or null. */
    JsonObject[] flashOf(String pid) {
        for (JsonObject k : a.list("seckills")) {
            if (!started(k) || seconds(s(k, "end")) <= nowSeconds()) continue;
            for (JsonElement e : k.getAsJsonArray("goods")) {
                if (s(e.getAsJsonObject(), "pid").equals(pid)) return new JsonObject[]{k, e.getAsJsonObject()};
            }
        }
        return null;
    }

    /** Marks a product's detail (bean ShopDet) with its running flash sale: atype "5", hdprice, times. */
    void flash(JsonObject d, String pid) {
        JsonObject[] f = flashOf(pid);
        if (f == null) return;
        d.addProperty("atype", "5");
        d.addProperty("hdprice", String.format("%.2f", f[1].get("price").getAsDouble()));
        d.addProperty("endTime", s(f[0], "end"));
        d.addProperty("times", timeLeft(f[0]));
    }

    /** Flash-sale tabs (bean ActicityTitle): flag "1" not started, "0" running. */
    JsonObject getmsmenu(Actions.Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject k : seckills(a.siteOf(r))) {
            JsonObject t = Actions.pick(k, "id", "name");
            t.addProperty("flag", started(k) ? "0" : "1");
            l.add(t);
        }
        return ok(l);
    }

    /**
     * A flash sale's goods: by aid, 10 a page (bean ClassShopDet, SeckillActivity); by siteid, the
     * site's first sale (bean MiaoSha, the older home). msg1 "1" when it has not started, msg2 the
     * seconds to its start or end.
     */
    JsonObject getmslist(Actions.Req r) {
        boolean home = !r.form.containsKey("aid");
        JsonObject sale = null;
        List<JsonObject> sales = seckills(a.siteOf(r));
        if (home && !sales.isEmpty()) sale = sales.get(0);
        for (JsonObject k : a.list("seckills")) if (s(k, "id").equals(r.p("aid"))) sale = k;
        if (sale == null) return home ? ok(new ArrayList<>(), "0", "0") : fail("活动不存在");
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : sale.getAsJsonArray("goods")) {
            JsonObject[] gp = a.product(s(e.getAsJsonObject(), "pid"));
            JsonObject g = gp[0], d = new JsonObject();
            String price = String.format("%.2f", e.getAsJsonObject().get("price").getAsDouble());
            if (home) {
                d.addProperty("aid", Integer.parseInt(s(sale, "id")));
                d.addProperty("id", Integer.parseInt(s(g, "cid")));
                d.addProperty("pid", Integer.parseInt(s(gp[1], "pid")));
                d.addProperty("img", s(g, "img"));
            } else {
                d.addProperty("id", s(g, "cid"));
                d.addProperty("pid", s(gp[1], "pid"));
                d.addProperty("img", s(g, "img"));
                d.addProperty("sbprice", s(g, "sbprice"));
                d.addProperty("canusejf", s(g, "canusejf"));
                d.addProperty("acttype", s(g, "acttype"));
                d.addProperty("gzcn", String.valueOf(a.collectCount(s(g, "cid"))));
            }
            d.addProperty("comname", s(g, "name"));
            d.addProperty("salename", s(g, "name"));
            d.addProperty("keys", s(g, "keys"));
            d.addProperty("xsprice", String.format("%.2f", gp[1].get("price").getAsDouble()));
            d.addProperty("hdprice", price);
            l.add(d);
        }
        return ok(home ? l : Actions.pageOf(l, Actions.page(r)), started(sale) ? "0" : "1", timeLeft(sale));
    }

    // ---- promotional activities ----

    /** The site's activities of a type (1 running, 2 not started, 3 over), 10 a page (bean EventBean). */
    JsonObject getztlist(Actions.Req r) {
        JsonObject site = a.siteOf(r);
        long now = nowSeconds();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : a.list("events")) {
            if (!Actions.onSite(e, site)) continue;
            String type = seconds(s(e, "starttime")) > now ? "2" : seconds(s(e, "endtime")) < now ? "3" : "1";
            if (type.equals(r.p("type"))) l.add(Actions.pick(e, "id", "activityname", "description", "img", "starttime", "endtime"));
        }
        return ok(Actions.pageOf(l, Actions.page(r)));
    }

    // ---- the big-recommendation page ----

    /** Its adverts (getadvert on Brand.ashx): msg the banner, msg1 the tiles (bean ClassDet). */
    JsonObject bigAdverts(Actions.Req r) {
        JsonObject site = a.siteOf(r);
        return ok(a.adverts("bigbanner", site), a.adverts("bigad", site));
    }

    /** The site's goods, best sellers first (bean BigTuiJianBean). */
    JsonObject getgoods(Actions.Req r) {
        List<JsonObject> goods = a.siteGoods(r);
        goods.sort((x, y) -> y.get("sales").getAsInt() - x.get("sales").getAsInt());
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : goods) {
            JsonObject d = a.goodsRow(g);
            d.addProperty("counts", String.valueOf(g.get("sales").getAsInt()));
            l.add(d);
        }
        return ok(l);
    }

    // ---- the goods detail: discounts, gifts, coupon goods ----

    JsonObject promotion(String cid) {
        for (JsonObject p : a.list("promotions")) if (s(p, "cid").equals(cid)) return p;
        return null;
    }

    /** The goods' discounts (bean ZengPinDet), none when it has no promotion. */
    List<JsonObject> discounts(String cid) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject p = promotion(cid);
        if (p == null) return l;
        for (JsonElement e : p.getAsJsonArray("discounts")) {
            JsonObject d = new JsonObject();
            d.addProperty("couponname", e.getAsString());
            l.add(d);
        }
        return l;
    }

    /** The goods' gifts (bean ZengPin), none when it has no promotion. */
    List<JsonObject> gifts(String cid) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject p = promotion(cid);
        if (p != null) for (JsonElement e : p.getAsJsonArray("gifts")) l.add(e.getAsJsonObject());
        return l;
    }

    /**
     * Goods the member may add at a coupon price (bean ShopCarCouponBean), of the site, in their time;
     * url is the offer's picture, by which settlement and createorder know a goods came through it.
     */
    JsonObject getcouponlist(Actions.Req r) {
        if (a.member(r.p("mid")) == null) return fail("请先登录");
        JsonObject site = a.siteOf(r);
        String now = Actions.now();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : a.list("couponGoods")) {
            if (!Actions.onSite(c, site) || s(c, "endTime").compareTo(now) < 0) continue;
            JsonObject[] gp = a.product(s(c, "pid"));
            JsonObject b = new JsonObject();
            b.addProperty("addressId", s(c, "id"));
            b.addProperty("name", s(c, "name"));
            b.addProperty("cid", s(gp[0], "cid"));
            b.addProperty("pid", s(gp[1], "pid"));
            b.addProperty("saleName", s(gp[0], "name"));
            b.addProperty("comvalue", Actions.specText(gp[0], gp[1]));
            b.addProperty("url", s(c, "img"));
            b.addProperty("xsprice", String.format("%.2f", c.get("price").getAsDouble()));
            b.addProperty("sbprice", String.format("%.2f", gp[1].get("price").getAsDouble()));
            b.addProperty("nums", "1");
            b.addProperty("startTime", s(c, "startTime"));
            b.addProperty("endTime", s(c, "endTime"));
            b.addProperty("nowTime", now);
            l.add(b);
        }
        return ok(l);
    }

}
