// Stand-in for the shop backend: the actions of after-sale and reviews (areas F and G).
// One method per action, named as the form's `action`, computed from the data file and the state
// kept in Actions (a): its orders (an order is named by its id or its sub-order id soid), its
// after-sale requests (afterSales, listed by GetOrderProductList type "1") and its reviews
// (assesses, shown in the goods detail by getassess/getcount).
package backend;

import static backend.Actions.fail;
import static backend.Actions.ok;
import static backend.Actions.s;

import backend.Actions.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

class AfterSaleActions {
    final Actions a;

    AfterSaleActions(Actions a) {
        this.a = a;
    }

    // ---- helpers ----

    /** The order of an id or a sub-order id. */
    JsonObject order(String id) {
        for (JsonObject o : a.orders()) if (s(o, "id").equals(id) || s(o, "soid").equals(id)) return o;
        return null;
    }

    static JsonObject line(JsonObject o, String pid) {
        if (o != null) for (JsonElement e : o.getAsJsonArray("OrderProductList")) if (s(e.getAsJsonObject(), "pid").equals(pid)) return e.getAsJsonObject();
        return null;
    }

    /** A completed order line of the member: {order, line}, or null. */
    JsonObject[] completedLine(String mid, String oid, String pid) {
        JsonObject o = order(oid), l = line(o, pid);
        if (l == null || !s(o, "mid").equals(mid) || o.get("orderPhase").getAsInt() != 3) return null;
        return new JsonObject[]{o, l};
    }

    JsonObject reason(String key, String id) {
        for (JsonObject r : a.list(key)) if (s(r, "id").equals(id)) return r;
        return null;
    }

    JsonObject afterSaleOf(JsonObject o, String pid) {
        for (JsonObject x : a.afterSales) if (s(x, "oid").equals(s(o, "id")) && s(x, "pid").equals(pid)) return x;
        return null;
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    /**
     * The order line as an after-sale form (bean OrderApplyAfterSaleBean) for num pieces: a return
     * refunds their price less their share of the points used and, when the buyer's own reason is
     * chosen, less the freight (none kept: 0); an exchange refunds nothing.
     */
    static JsonObject form(JsonObject o, JsonObject l, int num, boolean exchange, JsonObject reason) {
        int bought = Integer.parseInt(s(l, "nums"));
        int jf = (int) Math.round(Double.parseDouble(s(o, "integral")) * num / bought);
        double fright = reason != null && reason.has("buyer") && !s(o, "fright").isEmpty() ? Double.parseDouble(s(o, "fright")) : 0;
        double refund = Math.max(0, Double.parseDouble(s(l, "xsprice")) * num - jf / 100.0 - fright);
        JsonObject b = Actions.pick(o, "id", "sorderCode", "contactName", "contactTel", "location", "address", "payway", "creatTime");
        b.addProperty("storeName", s(o, "shortName"));
        b.addProperty("paywaystatus", s(o, "payway").equals("2") ? "2" : "0");
        b.addProperty("fright", money(fright));
        b.addProperty("gproductMoney", "0.00");
        b.addProperty("deductionMoney", "0.00");
        b.addProperty("integralMoney", money(jf / 100.0));
        b.addProperty("totalMoney", money(exchange ? 0 : refund));
        JsonObject m = Actions.pick(l, "pid", "saleName", "comName", "xsprice", "imgurl");
        m.addProperty("SKU", s(l, "propValues"));
        m.addProperty("nums", String.valueOf(num));
        m.addProperty("tnum", money(Double.parseDouble(s(l, "xsprice")) * num));
        m.addProperty("fanjf", String.valueOf(jf));
        m.add("gift", new JsonArray());
        JsonArray msg2 = new JsonArray();
        msg2.add(m);
        b.add("msg2", msg2);
        return b;
    }

    // ---- after-sale (F) ----

    /** The order line's after-sale form (bean OrderApplyAfterSaleBean), for all pieces bought. */
    JsonObject GetReturnOrderInfo(Req r) {
        JsonObject o = order(r.p("oid")), l = line(o, r.p("pid"));
        if (l == null || o.get("orderPhase").getAsInt() != 3) return fail("订单商品不存在");
        return ok(form(o, l, Integer.parseInt(s(l, "nums")), false, null));
    }

    JsonObject GetRetrunOrderReason(Req r) {
        return ok(a.list("returnReasons"));
    }

    JsonObject GetExchangeOrderReason(Req r) {
        if (order(r.p("sid")) == null) return fail("订单不存在");
        return ok(a.list("exchangeReasons"));
    }

    /** The form again for the service (type 0 return, 1 exchange), reason and quantity chosen. */
    JsonObject AddOrReduceProduct(Req r) {
        JsonObject[] ol = completedLine(r.p("mid"), r.p("soid"), r.p("pid"));
        if (ol == null) return fail("订单商品不存在");
        int num = Integer.parseInt(r.p("num"));
        if (num > Integer.parseInt(s(ol[1], "nums"))) return fail("申请数量不能超过购买数量" + s(ol[1], "nums") + "件");
        boolean exchange = "1".equals(r.p("type"));
        return ok(form(ol[0], ol[1], num, exchange, reason(exchange ? "exchangeReasons" : "returnReasons", r.p("reasonid"))));
    }

    JsonObject RetrunOrder(Req r) {
        return apply(r, r.p("soid"), false);
    }

    JsonObject HuanOrder(Req r) {
        return apply(r, r.p("orderId"), true);
    }

    /** Records a return or an exchange of tnums pieces of the order line; a line takes one request. */
    JsonObject apply(Req r, String oid, boolean exchange) {
        JsonObject[] ol = completedLine(r.p("mid"), oid, r.p("pid"));
        if (ol == null) return fail("订单商品不存在");
        if (afterSaleOf(ol[0], r.p("pid")) != null) return fail("该商品已申请过售后");
        JsonObject reason = reason(exchange ? "exchangeReasons" : "returnReasons", r.p("reasonid"));
        if (reason == null) return fail("请选择售后原因");
        int num = Integer.parseInt(r.p("tnums"));
        if (num < 1 || num > Integer.parseInt(s(ol[1], "nums"))) return fail("申请数量有误");
        JsonObject f = form(ol[0], ol[1], num, exchange, reason), m = f.getAsJsonArray("msg2").get(0).getAsJsonObject();
        String id = a.next(), state = exchange ? "换货审核中" : "退货审核中";
        JsonObject x = Actions.pick(ol[1], "pid", "comName", "saleName", "propValues");
        x.addProperty("id", Integer.parseInt(id));
        x.addProperty("mid", r.p("mid"));
        x.addProperty("oid", s(ol[0], "id"));
        x.addProperty("type", exchange ? 1 : 0);
        x.addProperty("sorderCode", (exchange ? "HH" : "TH") + id);
        x.addProperty("creatTime", Actions.now());
        x.addProperty("img", s(ol[1], "imgurl"));
        x.addProperty("nums", num);
        x.addProperty("tnum", num);
        x.addProperty("price", s(ol[1], "xsprice"));
        x.addProperty("totalMoney", s(f, "totalMoney"));
        x.addProperty("fright", s(f, "fright"));
        x.addProperty("canusejf", s(m, "fanjf"));
        x.addProperty("payway", s(ol[0], "payway"));
        x.addProperty("contents", s(reason, "datalable"));
        x.addProperty("contact", s(ol[0], "contactName"));
        x.addProperty("tel", s(ol[0], "contactTel"));
        x.addProperty("address", s(ol[0], "location") + s(ol[0], "address"));
        x.addProperty("datalable", state);
        x.addProperty(exchange ? "datalable2" : "datalable1", state);
        x.addProperty("historyContents", Actions.now() + " 您的" + (exchange ? "换货" : "退货") + "申请已提交，等待商家审核");
        x.addProperty("orderPhase", 0);
        JsonArray imgs = new JsonArray();
        for (String k : new String[]{"img1", "img2", "img3"}) if (!r.p(k).isEmpty()) imgs.add(r.p(k));
        x.add("imgs", imgs);
        x.add("gift", new JsonArray());
        a.afterSales.add(x);
        return ok(exchange ? "换货申请已提交，请等待审核" : "退货申请已提交，请等待审核");
    }

    /** One after-sale request (bean OrderAfterSaleDetailBean). */
    JsonObject GetRetrunOrderDetail(Req r) {
        for (JsonObject x : a.afterSales) if (s(x, "id").equals(r.p("oid"))) return ok(x);
        return fail("售后单不存在");
    }

    // ---- reviews (G) ----

    JsonObject assessOf(String mid, JsonObject o, String pid) {
        for (JsonObject x : a.assesses) {
            if (s(x, "mid").equals(mid) && s(x, "pid").equals(pid) && (s(x, "orderid").equals(s(o, "id")) || s(x, "orderid").equals(s(o, "soid")))) return x;
        }
        return null;
    }

    /** The goods of the member's completed orders: isAssess "1" those waiting for a review, "2" those reviewed (bean WaitEvaluateBean). */
    JsonObject GetAssessInfoList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : a.orders()) {
            if (!s(o, "mid").equals(r.p("mid")) || o.get("orderPhase").getAsInt() != 3) continue;
            for (JsonElement e : o.getAsJsonArray("OrderProductList")) {
                JsonObject l = e.getAsJsonObject(), x = assessOf(r.p("mid"), o, s(l, "pid"));
                if ((x == null) != "1".equals(r.p("isAssess"))) continue;
                JsonObject row = Actions.pick(l, "pid", "saleName", "propValues", "nums");
                row.addProperty("id", s(o, "id"));
                row.addProperty("img", s(l, "imgurl"));
                row.addProperty("assessID", x == null ? "" : s(x, "id"));
                row.addProperty("isReview", x == null || s(x, "zcontents").isEmpty() ? 0 : 1);
                rows.add(0, row);
            }
        }
        return ok(Actions.dt(Actions.pageOf(rows, Actions.page(r))));
    }

    /** The goods, its delivery and the points a review gives, plus the member's review if written (bean ToAssessBean). */
    JsonObject GetAssessInfo(Req r) {
        JsonObject[] ol = completedLine(r.p("mid"), r.p("orderid"), r.p("pid"));
        if (ol == null) return fail("订单商品不存在");
        JsonObject b = Actions.pick(ol[1], "saleName", "propValues");
        b.addProperty("img", s(ol[1], "imgurl"));
        b.addProperty("trueName", s(ol[0], "courier"));
        b.addProperty("headImg", s(ol[0], "courierHead"));
        b.addProperty("signTime", s(ol[0], "signTime").replace('-', '/'));
        b.addProperty("psTime", s(ol[0], "psTime"));
        b.addProperty("totalTime", s(ol[0], "psTime"));
        b.addProperty("salejf", a.data.get("assessPoints").getAsString());
        JsonArray tags = new JsonArray();
        for (JsonElement t : a.data.getAsJsonArray("assessTags")) {
            JsonObject tag = new JsonObject();
            tag.add("datalable", t);
            tag.addProperty("select", false);
            tags.add(tag);
        }
        b.add("lable", tags);
        JsonObject x = assessOf(r.p("mid"), ol[0], r.p("pid"));
        if (x != null) {
            for (String k : new String[]{"score", "mark", "img1", "img2", "img3", "service", "weisheng", "sudu", "taidu"}) b.addProperty(k, s(x, k));
            b.addProperty("contents", Base64.getEncoder().encodeToString(s(x, "contents").getBytes(StandardCharsets.UTF_8)));
        }
        return ok(b);
    }

    /** Now, as the goods detail's reviews read their times (yyyy/MM/dd HH:mm:ss). */
    static String time() {
        return Actions.now().replace('-', '/');
    }

    static String text(String base64) {
        try {
            return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** Stores the member's review of an order line (shown in the goods detail) and gives the points it promised. */
    JsonObject AssessForProduct(Req r) {
        JsonObject m = a.member(r.p("uid"));
        JsonObject[] ol = m == null ? null : completedLine(r.p("uid"), r.p("orderid"), r.p("pid"));
        if (ol == null) return fail("订单商品不存在");
        if (assessOf(r.p("uid"), ol[0], r.p("pid")) != null) return fail("该商品已评价过");
        String contents = text(r.p("content"));
        if (contents.isEmpty()) return fail("请填写评价内容");
        int score = Integer.parseInt(r.p("score"));
        if (score < 1 || score > 5) return fail("请为商品打分");
        JsonObject x = new JsonObject();
        x.addProperty("id", a.next());
        x.addProperty("cid", s(ol[1], "cid"));
        x.addProperty("pid", r.p("pid"));
        x.addProperty("mid", r.p("uid"));
        x.addProperty("orderid", s(ol[0], "id"));
        x.addProperty("nickName", s(m, "nickName"));
        x.addProperty("headUrl", s(m, "headUrl"));
        x.addProperty("contents", contents);
        x.addProperty("creattime", time());
        x.addProperty("score", score);
        for (String k : new String[]{"mark", "img1", "img2", "img3", "service", "weisheng", "sudu", "taidu"}) x.addProperty(k, r.p(k));
        for (String k : new String[]{"reply", "replytime", "zcontents", "zcreattime"}) x.addProperty(k, "");
        a.assesses.add(x);
        int points = a.data.get("assessPoints").getAsInt(), jf = Integer.parseInt(s(m, "jf")) + points;
        m.addProperty("jf", String.valueOf(jf));
        if (a.jfLog == null) a.jfLog = a.seeded("jflog");
        JsonObject log = new JsonObject();
        log.addProperty("mid", r.p("uid"));
        log.addProperty("assetsTradeType", "+");
        log.addProperty("name", "评价赠送");
        log.addProperty("nums", String.valueOf(points));
        log.addProperty("tradeTime", Actions.now());
        log.addProperty("balance", String.valueOf(jf));
        a.jfLog.add(log);
        return ok("评价成功，获得" + points + "积分");
    }

    /** The follow-up of a review (id = the review's id); a review takes one. */
    JsonObject ReviewForProduct(Req r) {
        for (JsonObject x : a.assesses) {
            if (!s(x, "id").equals(r.p("id"))) continue;
            if (!s(x, "zcontents").isEmpty()) return fail("您已追评过该商品");
            String z = text(r.p("zcontents"));
            if (z.isEmpty()) return fail("请填写追评内容");
            x.addProperty("zcontents", z);
            x.addProperty("zcreattime", time());
            return ok("追评成功");
        }
        return fail("评价不存在");
    }
}
