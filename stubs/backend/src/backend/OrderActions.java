// Stand-in for the shop backend: the actions of orders (area E: detail, cancel, delete, buy again, urge, tracking, invoices).
// One method per action, named as the form's `action`, computed from the data file and the state
// kept in Actions (a).
package backend;

import static backend.Actions.fail;
import static backend.Actions.ok;
import static backend.Actions.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class OrderActions {
    final Actions a;

    OrderActions(Actions a) {
        this.a = a;
    }

    /** The order whose id (or sub-order id soid) is id; null when there is none. */
    JsonObject order(String id) {
        for (JsonObject o : a.orders()) if (s(o, "id").equals(id) || s(o, "soid").equals(id)) return o;
        return null;
    }

    static int phase(JsonObject o) {
        return o.get("orderPhase").getAsInt();
    }

    /** A money row of the order as text with two decimals; none kept means 0. */
    static String money(JsonObject o, String key) {
        return String.format("%.2f", s(o, key).isEmpty() ? 0 : Double.parseDouble(s(o, key)));
    }

    /** The delivery contact: the order's own (data file) or its address's. */
    JsonObject contact(JsonObject o) {
        JsonObject adr = a.address(s(o, "addressId"));
        return adr != null ? adr : o;
    }

    /** "lng_lat" of "lng,lat" (a store's location, an address's location or place); "" when it is no such pair. */
    static String lngLat(String v) {
        return v.matches("-?\\d+(\\.\\d+)?,-?\\d+(\\.\\d+)?") ? v.replace(',', '_') : "";
    }

    JsonObject store(JsonObject o) {
        for (JsonObject st : a.list("stores")) if (s(st, "name").equals(s(o, "shortName"))) return st;
        return new JsonObject();
    }

    /** bean OrderDetailBean: the order with its one sub-order (orderlist) and its goods (msg2). */
    JsonObject GetOrderDetail(Actions.Req r) {
        JsonObject o = order(r.p("oid"));
        if (o == null) return fail("订单不存在");
        JsonObject c = contact(o), d = new JsonObject();
        String payway = "2".equals(s(o, "payway")) ? "水贝支付" : "线上支付";
        d.addProperty("orderCode", s(o, "ordercode"));
        d.addProperty("tradCode", s(o, "tradCode"));
        d.addProperty("creatTime", s(o, "creatTime"));
        d.addProperty("payTime", s(o, "payTime"));
        d.addProperty("storeName", s(o, "shortName"));
        d.addProperty("contactName", s(c, "contactName"));
        d.addProperty("contactTel", s(c, "contactTel"));
        d.addProperty("location", s(c, "location"));
        d.addProperty("address", s(c, "address"));
        d.addProperty("payway", payway);
        d.addProperty("paywaystatus", s(o, "payway"));
        d.addProperty("psType", "送货上门");
        d.addProperty("fright", money(o, "fright"));
        d.addProperty("totalMoney", s(o, "totalMoney"));
        d.addProperty("integral", s(o, "integral"));
        for (String k : new String[]{"zfyh", "yhqyh", "dkqyh", "jfyh", "dzyh"}) d.addProperty(k, money(o, k));
        d.addProperty("jfyhs", s(o, "jfyhs").isEmpty() ? "0" : s(o, "jfyhs"));
        d.addProperty("iskp", o.has("invoice") ? "True" : "False");
        d.addProperty("orderstate", s(o, "OrderPhaseType"));
        d.addProperty("status", phase(o));
        JsonObject sub = new JsonObject();
        sub.addProperty("id", o.get("soid").getAsInt());
        sub.addProperty("sorderCode", s(o, "sorderCode"));
        sub.addProperty("storeName", s(o, "shortName"));
        sub.addProperty("payway", payway);
        sub.addProperty("stotal", s(o, "totalMoney"));
        sub.addProperty("fright", money(o, "fright"));
        sub.addProperty("orderstate", s(o, "OrderPhaseType"));
        sub.addProperty("orderPhase", String.valueOf(phase(o)));
        sub.addProperty("ostate", phase(o) == 3 ? "7" : String.valueOf(phase(o)));
        sub.addProperty("isCui", o.has("urged") ? "0" : "1");
        sub.addProperty("creatTime", s(o, "creatTime"));
        sub.addProperty("payTime", s(o, "payTime"));
        sub.addProperty("psType", "送货上门");
        sub.addProperty("iskp", s(d, "iskp"));
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("OrderProductList")) {
            JsonObject line = e.getAsJsonObject(), g = Actions.pick(line, "pid", "cid", "comName", "saleName", "xsprice", "nums", "tnum", "total", "imgurl");
            g.addProperty("SKU", s(line, "propValues"));
            g.addProperty("payticket", "0");
            g.addProperty("isjf", "0");
            g.addProperty("canusejf", "");
            g.addProperty("isAssess", phase(o) == 3 && !assessed(o, s(line, "pid")) ? "0" : "1");
            g.add("gift", new JsonArray());
            goods.add(g);
        }
        sub.add("msg2", goods);
        JsonArray subs = new JsonArray();
        subs.add(sub);
        d.add("orderlist", subs);
        d.add("gift", o.has("gift") ? o.get("gift") : new JsonArray());
        return ok(d);
    }

    boolean assessed(JsonObject o, String pid) {
        for (JsonObject x : a.assesses) {
            if (s(x, "pid").equals(pid) && s(x, "mid").equals(s(o, "mid")) && (s(x, "orderid").equals(s(o, "soid")) || s(x, "orderid").equals(s(o, "id")))) return true;
        }
        return false;
    }

    /** An unpaid order of the member moves to cancelled (the list sends its soid, the detail its id). */
    JsonObject CancelOrderInfo(Actions.Req r) {
        JsonObject o = order(r.p("orderId"));
        if (o == null || !s(o, "mid").equals(r.p("mid"))) return fail("订单不存在");
        if (phase(o) != 0) return fail("该订单" + s(o, "OrderPhaseType") + "，无法取消");
        Actions.setPhase(o, 4);
        return ok("订单已取消");
    }

    /** A completed or cancelled order leaves the member's lists. */
    JsonObject DeleteOrderInfo(Actions.Req r) {
        JsonObject o = order(r.p("oid"));
        if (o == null) return fail("订单不存在");
        if (phase(o) != 3 && phase(o) != 4) return fail("该订单" + s(o, "OrderPhaseType") + "，不能删除");
        a.orders().remove(o);
        return ok("删除成功");
    }

    /** The order's goods go back into the member's cart (added to what is there), stock permitting. */
    JsonObject OneMoreOrder(Actions.Req r) {
        JsonObject o = order(r.p("orderId"));
        if (o == null || !s(o, "mid").equals(r.p("mid"))) return fail("订单不存在");
        for (JsonElement e : o.getAsJsonArray("OrderProductList")) {
            JsonObject line = e.getAsJsonObject(), c = a.cartLine(r.p("mid"), s(line, "pid"));
            JsonObject[] gp = a.product(s(line, "pid"));
            int n = Integer.parseInt(s(line, "nums")) + (c == null ? 0 : c.get("nums").getAsInt());
            if (gp == null) return fail(s(line, "comName") + " 已下架");
            if (n > gp[1].get("stock").getAsInt()) return fail(s(line, "comName") + " 库存不足");
        }
        for (JsonElement e : o.getAsJsonArray("OrderProductList")) {
            JsonObject line = e.getAsJsonObject(), c = a.cartLine(r.p("mid"), s(line, "pid"));
            if (c == null) {
                c = new JsonObject();
                c.addProperty("id", a.next());
                c.addProperty("pid", s(line, "pid"));
                c.addProperty("nums", 0);
                a.cart(r.p("mid")).add(c);
            }
            c.addProperty("nums", c.get("nums").getAsInt() + Integer.parseInt(s(line, "nums")));
        }
        return ok("商品已加入购物车");
    }

    /** Urges delivery of a paid sub-order (soid) once. */
    JsonObject OrderMark(Actions.Req r) {
        JsonObject o = order(r.p("soid"));
        if (o == null || !s(o, "mid").equals(r.p("mid"))) return fail("订单不存在");
        if (phase(o) != 1 && phase(o) != 2) return fail("该订单" + s(o, "OrderPhaseType") + "，无需催单");
        if (o.has("urged")) return fail("您已催过单了");
        o.addProperty("urged", Actions.now());
        return ok("催单成功，配送员将尽快为您送达");
    }

    /** A sub-order's delivery steps, newest first (bean LogisticsBean), its ends, code and courier. */
    JsonObject getlogdetail(Actions.Req r) {
        JsonObject o = order(r.p("sid"));
        if (o == null || phase(o) == 0 || phase(o) == 4) return fail("暂无物流信息");
        List<JsonObject> steps = new ArrayList<>();
        step(steps, s(o, "creatTime"), "已下单", "订单已提交，等待付款");
        step(steps, s(o, "payTime"), "已付款", "订单已付款，等待商家接单");
        step(steps, s(o, "payTime"), "已接单", s(o, "shortName") + "已接单，正在备货");
        if (phase(o) >= 2 && o.has("courier")) step(steps, s(o, "sendTime"), "配送中", "配送员" + s(o, "courier") + "正在为您配送，电话" + s(o, "courierTel"));
        if (o.has("urged")) step(steps, s(o, "urged"), "已催单", "您已催单，配送员将尽快为您送达");
        if (phase(o) == 3) step(steps, s(o, "doneTime"), "已签收", "订单已签收，感谢您的购买");
        JsonObject reply = ok(steps);
        reply.addProperty("startplace", lngLat(s(store(o), "location")));
        String end = "";
        for (String k : new String[]{"lnglat", "location", "place"}) if (!lngLat(s(contact(o), k)).isEmpty()) end = lngLat(s(contact(o), k));
        reply.addProperty("endplace", end);
        reply.addProperty("sordercode", s(o, "sorderCode"));
        reply.addProperty("truename", s(o, "courier"));
        reply.addProperty("tel", s(o, "courierTel"));
        return reply;
    }

    private static void step(List<JsonObject> steps, String time, String state, String contents) {
        JsonObject st = new JsonObject();
        st.addProperty("creattime", time);
        st.addProperty("statename", state);
        st.addProperty("contents", contents);
        steps.add(0, st);
    }

    /** An unpaid order gets a new trade code to pay with (bean PayOrderBean); a paid one answers status 2. */
    JsonObject changeordertrancode(Actions.Req r) {
        JsonObject o = order(r.p("oid"));
        if (o == null) return fail("订单不存在");
        if (phase(o) == 4) return fail("订单已取消");
        if (phase(o) != 0) return Actions.status(2, "该订单已付款");
        o.addProperty("tradCode", "T" + s(o, "id") + "-" + a.next());
        JsonObject pay = new JsonObject();
        pay.addProperty("id", s(o, "id"));
        pay.addProperty("totalMoney", s(o, "totalMoney"));
        pay.addProperty("tradCode", s(o, "tradCode"));
        pay.addProperty("tradinfo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() + 15 * 60 * 1000)));
        return ok(pay);
    }

    /** The invoice kinds (bean TicketTypeBean). */
    JsonObject GetInvoiceType(Actions.Req r) {
        return ok(a.data.get("invoicetypes"));
    }

    /** Invoices the member's (uid) completed orders sorderid ("id,id") to an address of the member. */
    JsonObject OpenInvoiceInfo(Actions.Req r) {
        if (a.member(r.p("uid")) == null) return fail("请先登录");
        if (r.p("title").isEmpty()) return fail("请填写发票抬头");
        if (!r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("电子邮箱格式错误");
        JsonObject adr = a.address(r.p("addressid"));
        if (adr == null || !s(adr, "mid").equals(r.p("uid"))) return fail("请选择收票地址");
        List<JsonObject> l = new ArrayList<>();
        for (String id : r.p("sorderid").split(",")) {
            JsonObject o = order(id);
            if (o == null || !s(o, "mid").equals(r.p("uid")) || phase(o) != 3) return fail("请选择开票的订单");
            if (o.has("invoice")) return fail("订单 " + s(o, "ordercode") + " 已开票");
            l.add(o);
        }
        for (JsonObject o : l) {
            JsonObject inv = new JsonObject();
            for (String k : new String[]{"title", "code", "type", "addressid", "email"}) inv.addProperty(k, r.p(k));
            inv.addProperty("time", Actions.now());
            o.add("invoice", inv);
        }
        return ok("开票申请已提交，发票将发送至" + r.p("email"));
    }
}
