// Stand-in for the shop backend: the actions of the app shell, home and discovery (area A: older home page, adverts, scan, messages, sites).
// One method per action, named as the form's `action`, computed from the data file and the state
// kept in Actions (a).
package backend;

import static backend.Actions.ok;
import static backend.Actions.fail;
import static backend.Actions.pick;
import static backend.Actions.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

class HomeActions {
    final Actions a;

    HomeActions(Actions a) {
        this.a = a;
        if (a.data.has("memberCarts")) {
            for (JsonObject c : a.list("memberCarts")) {
                JsonObject line = new JsonObject();
                line.addProperty("id", a.next());
                line.addProperty("pid", s(c, "pid"));
                line.addProperty("nums", c.get("nums").getAsInt());
                a.cart(s(c, "mid")).add(line);
            }
        }
        if (a.data.has("messages")) {
            for (JsonObject m : a.list("messages")) a.message(s(m, "mid"), s(m, "type"), s(m, "title"), s(m, "content"));
        }
    }

    /**
     * The partner host's page for a member (xUtils POST of JSON {uPhone, storeId, requestTime,
     * sign} to https://partner.example/api/output/cyurl): {"data": the page's URL}.
     */
    JsonObject cyurl(Actions.Req r) {
        JsonObject body = new JsonParser().parse(r.p("json").isEmpty() ? "{}" : r.p("json")).getAsJsonObject();
        JsonObject m = a.memberByName(s(body, "uPhone"));
        if (m == null || s(m, "tel").isEmpty() || s(body, "sign").isEmpty()) return fail("用户不存在");
        JsonObject o = ok();
        o.addProperty("data", "http://partner.example/h5/index.html?phone=" + s(m, "tel") + "&time=" + s(body, "requestTime"));
        return o;
    }

    /**
     * The older home page's adverts (getadvert on Index.ashx; bean ClassDet): msg the banner, msg1
     * the single advert, msg2 the bulletins (快报), msg3 the water adverts, msg4 the advert grid,
     * msg5 the two action adverts, msg6 the grid's background colour (hex without '#').
     */
    JsonObject homeAdvert(Actions.Req r) {
        JsonObject site = a.siteOf(r);
        return ok(a.adverts("banner", site), a.adverts("advert", site), a.adverts("news", site), a.adverts("water", site),
                a.adverts("grid", site), a.adverts("action", site), s(a.data, "homecolor"));
    }

    /** The site's classes for the older home's class grid (bean Class); msg1 the centre image. */
    JsonObject getrecommendclass(Actions.Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : a.list("classes")) l.add(pick(c, "id", "classNo", "className", "icon"));
        List<JsonObject> icon = a.adverts("icon", a.siteOf(r));
        return ok(l, icon.isEmpty() ? "" : s(icon.get(0), "img"));
    }

    /** Goods of the site in class classno (all when empty) that the member does not have in the cart, best sellers first. */
    List<JsonObject> liked(Actions.Req r) {
        List<String> inCart = new ArrayList<>();
        for (JsonObject c : a.cart(r.p("mid"))) {
            JsonObject[] gp = a.product(s(c, "pid"));
            if (gp != null) inCart.add(s(gp[0], "cid"));
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : a.siteGoods(r)) if (a.inClass(g, r.p("classno")) && !inCart.contains(s(g, "cid"))) l.add(g);
        l.sort((x, y) -> y.get("sales").getAsInt() - x.get("sales").getAsInt());
        return l;
    }

    /** "Guess you like" (bean HomeLoveShop), for the site, the member and the class classno (all when empty). */
    JsonObject getenjoy(Actions.Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : liked(r)) l.add(a.goodsRow(g));
        return ok(l);
    }

    /** The site's water goods (bean Water), as the order-water page lists them. */
    JsonObject getwater(Actions.Req r) {
        return ok(a.getproductlist(r).get("msg"));
    }

    /**
     * A class tab of the older home (classid = the class's id; bean ClassDet): msg the banner (the
     * site's action and grid adverts, then the class's goods), msg1 its sub-classes, msg2 the site's adverts.
     */
    JsonObject getclassadvert(Actions.Req r) {
        JsonObject c = null;
        for (JsonObject k : a.list("classes")) if (s(k, "id").equals(r.p("classid"))) c = k;
        if (c == null) return fail("分类不存在");
        List<JsonObject> banners = new ArrayList<>(a.adverts("action", a.siteOf(r))), subs = new ArrayList<>();
        banners.addAll(a.adverts("grid", a.siteOf(r)));
        for (JsonObject g : a.siteGoods(r)) {
            if (!a.inClass(g, s(c, "classNo"))) continue;
            JsonObject d = new JsonObject();
            d.addProperty("id", s(g, "cid"));
            d.addProperty("url", "1");
            d.addProperty("urlID", s(Actions.firstProduct(g), "pid"));
            d.addProperty("cid", s(g, "cid"));
            d.addProperty("img", s(g, "img"));
            d.addProperty("title", s(g, "name"));
            banners.add(d);
        }
        for (JsonObject sub : a.classes(s(c, "classNo"))) {
            JsonObject d = new JsonObject();
            d.addProperty("id", s(sub, "id"));
            d.addProperty("url", "4");
            d.addProperty("urlID", "");
            d.addProperty("classNo", s(sub, "classNo"));
            d.addProperty("img", s(sub, "icon"));
            d.addProperty("title", s(sub, "className"));
            subs.add(d);
        }
        return ok(banners, subs, a.adverts("advert", a.siteOf(r)));
    }

    /** The sub-classes of classno (bean Class), the class tab's menu. */
    JsonObject gettjclass(Actions.Req r) {
        if (a.classOf(r.p("classno")) == null) return fail("分类不存在");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : a.classes(r.p("classno"))) l.add(pick(c, "id", "classNo", "className", "icon"));
        return ok(l);
    }

    /**
     * The goods groups of a class tab (bean CalssShop: title, msg1 ClassShopDet): mark "0" one
     * group per sub-class that has goods on the site, "1" one group 热销 of the class's goods by sales.
     */
    JsonObject getclassgoods(Actions.Req r) {
        if (a.classOf(r.p("classno")) == null) return fail("分类不存在");
        List<JsonObject> groups = new ArrayList<>();
        if ("1".equals(r.p("mark"))) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : a.siteGoods(r)) if (a.inClass(g, r.p("classno"))) l.add(g);
            l.sort((x, y) -> y.get("sales").getAsInt() - x.get("sales").getAsInt());
            if (!l.isEmpty()) groups.add(group("热销", l));
        } else {
            for (JsonObject sub : a.classes(r.p("classno"))) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject g : a.siteGoods(r)) if (a.inClass(g, s(sub, "classNo"))) l.add(g);
                if (!l.isEmpty()) groups.add(group(s(sub, "className"), l));
            }
        }
        return ok(groups);
    }

    JsonObject group(String title, List<JsonObject> goods) {
        JsonArray dets = new JsonArray();
        for (JsonObject g : goods) {
            JsonObject d = new JsonObject();
            d.addProperty("id", s(g, "cid"));
            d.addProperty("pid", s(Actions.firstProduct(g), "pid"));
            d.addProperty("keys", s(g, "keys"));
            d.addProperty("comname", s(g, "name"));
            d.addProperty("salename", s(g, "name"));
            d.addProperty("img", s(g, "img"));
            d.addProperty("xsprice", Actions.price(g));
            d.addProperty("hdprice", "-1");
            d.addProperty("sbprice", s(g, "sbprice"));
            d.addProperty("canusejf", s(g, "canusejf"));
            d.addProperty("acttype", s(g, "acttype"));
            d.addProperty("gzcn", String.valueOf(a.collectCount(s(g, "cid"))));
            dets.add(d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.add("msg1", dets);
        return o;
    }

    /** Whether a scanned code (cardid) is the QR text (qr) of a water card of the data file's `cards`. */
    JsonObject IsCard(Actions.Req r) {
        for (JsonObject c : a.list("cards")) if (!r.p("cardid").isEmpty() && r.p("cardid").equals(s(c, "qr"))) return ok("是会员卡");
        return fail("不是会员卡");
    }
}
