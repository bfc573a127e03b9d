// Stand-in for the shop backend: the actions of the cart and checkout (areas C and D: settlement, cart coupons, delivery times, payment).
// One method per action, named as the form's `action`, computed from the data file and the state
// kept in Actions (a).
package backend;

import static backend.Actions.GSON;
import static backend.Actions.fail;
import static backend.Actions.ok;
import static backend.Actions.s;
import static backend.Actions.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CheckoutActions {
    final Actions a;

    CheckoutActions(Actions a) {
        this.a = a;
        // Water tickets the data file gives members from the start.
        if (a.data.has("tickets")) {
            for (JsonElement t : a.data.getAsJsonArray("tickets")) a.tickets.add(t.getAsJsonObject().deepCopy());
        }
    }

    static String money(double d) {
        return String.format("%.2f", Math.max(0, d) + 1e-9);
    }

    /** What a settlement works out: the bean (TotalPriceBean) and what the order would use up. */
    static class Totals {
        JsonObject bean = new JsonObject();
        JsonObject coupon;
        final Map<JsonObject, Integer> ticketUse = new LinkedHashMap<>();
        int points;
        double pay, sb;
    }

    JsonObject rule(String list, String key, String value) {
        if (!a.data.has(list)) return null;
        for (JsonObject o : a.list(list)) if (s(o, key).equals(value)) return o;
        return null;
    }

    /** Whether coupon c applies to goods g / product p. */
    static boolean applies(JsonObject c, JsonObject g, JsonObject p) {
        switch (s(c, "scope")) {
            case "1": return s(c, "pid").isEmpty() ? s(c, "cid").equals(s(g, "cid")) : s(c, "pid").equals(s(p, "pid"));
            case "3": return s(g, "classNo").startsWith(s(c, "classNo"));
            case "4": return s(c, "scopeID").equals(s(g, "brand"));
            default: return true;
        }
    }

    /** The ticket's id, given on first sight to tickets a card exchange added. */
    String ticketId(JsonObject t) {
        if (!t.has("id")) t.addProperty("id", a.next());
        return s(t, "id");
    }

    /**
     * The price of the product gp: the 换购 offer's (getcouponlist) when it came through a current
     * offer of the site (the offer's picture among urls), else its own.
     */
    double price(Actions.Req r, JsonObject[] gp) {
        List<String> urls = Arrays.asList(r.p("urls").split(","));
        for (JsonObject c : a.list("couponGoods")) {
            if (s(c, "pid").equals(s(gp[1], "pid")) && urls.contains(s(c, "img")) && Actions.onSite(c, a.siteOf(r))
                    && s(c, "endTime").compareTo(Actions.now()) >= 0) return c.get("price").getAsDouble();
        }
        return gp[1].get("price").getAsDouble();
    }

    /**
     * Prices the products pids (nums) for the member mid: ladder prices, the address's offers,
     * the coupon cpids, the tickets wdids, points (usejf "1"), gifts, delivery and the water-coin
     * price. With an address, an empty cpids / wdids picks the best coupon and every ticket usable
     * there, "0" none; the checkout and the order alike. A refusal comes back as Totals with
     * bean = the reply.
     */
    Totals totals(Actions.Req r) {
        Totals t = new Totals();
        JsonObject m = a.member(r.p("mid"));
        if (m == null) return refuse(t, fail("请先登录"));
        String[] pids = r.p("pids").split(","), nums = r.p("nums").split(",");
        if (r.p("pids").isEmpty() || pids.length != nums.length) return refuse(t, fail("请选择商品"));
        JsonObject adr = null;
        if (!r.p("addid").isEmpty()) {
            adr = a.address(r.p("addid"));
            if (adr == null || !s(adr, "mid").equals(s(m, "mid"))) return refuse(t, fail("收货地址不存在"));
        }
        JsonObject site = a.siteOf(r);
        JsonObject b = t.bean;
        JsonArray jtj = new JsonArray(), dzyh = new JsonArray(), gifts = new JsonArray();
        double goods = 0, ladder = 0, offer = 0, sb = 0;
        int jfCap = 0;
        boolean allWater = true;
        List<JsonObject[]> lines = new ArrayList<>();
        List<Double> unit = new ArrayList<>();
        List<Integer> count = new ArrayList<>();
        for (int i = 0; i < pids.length; i++) {
            JsonObject[] gp = a.product(pids[i]);
            if (gp == null) return refuse(t, fail("商品不存在"));
            int n = Integer.parseInt(nums[i]);
            double price = price(r, gp), u = price;
            goods += price * n;
            JsonObject lad = null;
            if (a.data.has("ladders")) {
                for (JsonObject l : a.list("ladders")) {
                    if (s(l, "pid").equals(pids[i]) && n >= l.get("min").getAsInt() && (lad == null || l.get("min").getAsInt() > lad.get("min").getAsInt())) lad = l;
                }
            }
            if (lad != null) {
                u = lad.get("price").getAsDouble();
                ladder += (price - u) * n;
                jtj.add(cut(gp, n, price, (price - u) * n));
            }
            JsonObject off = adr == null ? null : rule("addressoffers", "pid", pids[i]);
            if (off != null && s(off, "district").equals(s(adr, "district"))) {
                double d = Math.min(u, off.get("discount").getAsDouble()) * n;
                offer += d;
                u -= d / n;
                dzyh.add(cut(gp, n, price, d));
            }
            if (!s(gp[0], "canusejf").isEmpty()) jfCap += Integer.parseInt(s(gp[0], "canusejf")) * n;
            sb += (s(gp[0], "sbprice").isEmpty() ? price : Double.parseDouble(s(gp[0], "sbprice"))) * n;
            if (!gp[0].has("water")) allWater = false;
            JsonObject gift = a.data.has("gifts") ? rule("gifts", "pid", pids[i]) : null;
            if (gift != null && n >= gift.get("min").getAsInt()) gifts.add(gift(gift, gp, n, price));
            lines.add(gp);
            unit.add(u);
            count.add(n);
        }
        double after = goods - ladder - offer;

        // Coupons the member holds that apply to these goods (YHQ).
        JsonArray yhq = new JsonArray();
        JsonObject best = null;
        double bestOff = 0;
        List<String> asked = r.p("cpids").isEmpty() ? new ArrayList<>() : Arrays.asList(r.p("cpids").split(","));
        for (JsonObject mc : a.memberCoupons(s(m, "mid"))) {
            JsonObject c = a.coupon(s(mc, "cid"));
            if (c == null || mc.get("used").getAsBoolean() || s(c, "endTime").compareTo(Actions.now()) < 0 || !Actions.onSite(c, site)) continue;
            double base = 0;
            int pieces = 0;
            JsonArray imgs = new JsonArray();
            for (int i = 0; i < lines.size(); i++) {
                if (!applies(c, lines.get(i)[0], lines.get(i)[1])) continue;
                base += unit.get(i) * count.get(i);
                pieces += count.get(i);
                imgs.add(s(lines.get(i)[0], "img"));
            }
            if (pieces == 0) continue;
            double line = Double.parseDouble(s(c, "mnum")), jnum = Double.parseDouble(s(c, "jnum"));
            boolean reached = base >= line;
            double cut = "1".equals(s(c, "discounttype")) ? base * (1 - jnum / 10) : Math.min(base, jnum);
            JsonObject y = new JsonObject();
            y.addProperty("id", s(mc, "mcid"));
            y.addProperty("name", s(c, "name"));
            y.addProperty("type", s(c, "discounttype"));
            y.addProperty("priceregion", "1".equals(s(c, "discounttype")) ? String.valueOf((int) (jnum * 10)) : s(c, "jnum"));
            y.addProperty("region", line > 0 ? "满" + s(c, "mnum") + "元可用" : "无门槛");
            y.addProperty("cpdiscount", money(cut));
            y.addProperty("datetime", s(c, "startTime").substring(0, 10) + "至" + s(c, "endTime").substring(0, 10));
            y.addProperty("addressID", s(mc, "addressID"));
            y.addProperty("ismine", "1");
            y.addProperty("isselect", "0");
            JsonObject gd = new JsonObject();
            gd.addProperty("tobuy", reached ? "0" : "1");
            gd.addProperty("difference", money(line - base));
            gd.addProperty("totalmoney", money(base));
            gd.addProperty("totalnum", String.valueOf(pieces));
            gd.add("img", imgs);
            y.add("goods", gd);
            yhq.add(y);
            boolean fits = s(mc, "addressID").isEmpty() || s(mc, "addressID").equals(r.p("addid"));
            if (asked.contains(s(mc, "mcid"))) {
                if (!fits) return refuse(t, fail("该券只能在领取时选择的地址使用"));
                if (!reached) return refuse(t, fail(s(c, "name") + "：未满足使用条件"));
                if (t.coupon == null) {
                    t.coupon = mc;
                    bestOff = cut;
                    y.addProperty("isselect", "1");
                }
            } else if (asked.isEmpty() && adr != null && reached && fits && cut > bestOff) {
                best = y;
                bestOff = cut;
                t.coupon = mc;
            }
        }
        if (best != null) best.addProperty("isselect", "1");
        for (String id : asked) {
            if (!id.equals("0") && t.coupon != null && !s(t.coupon, "mcid").equals(id)) continue;
            if (!id.equals("0") && t.coupon == null) return refuse(t, fail("该优惠券已使用或不可用"));
        }
        double couponOff = t.coupon == null ? 0 : bestOff;

        // Water tickets (DKQ): the member's unused ones for these products, usable at the address.
        JsonArray dkq = new JsonArray();
        double ticketOff = 0;
        List<String> wd = r.p("wdids").isEmpty() ? new ArrayList<>() : Arrays.asList(r.p("wdids").split(","));
        Map<String, Integer> left = new LinkedHashMap<>();
        for (int i = 0; i < lines.size(); i++) left.merge(s(lines.get(i)[1], "pid"), count.get(i), Integer::sum);
        for (JsonObject tk : a.memberTickets(s(m, "mid"))) {
            String pid = s(tk, "pid");
            boolean used = tk.has("used") && tk.get("used").getAsBoolean();
            if (used || tk.get("nums").getAsInt() <= 0 || !left.containsKey(pid)) continue;
            if (!s(tk, "endTime").isEmpty() && s(tk, "endTime").compareTo(Actions.now()) < 0) continue;
            if (!s(tk, "addid").isEmpty() && !s(tk, "addid").equals(r.p("addid"))) continue;
            String id = ticketId(tk);
            boolean take = wd.contains(id) || (wd.isEmpty() && adr != null);
            JsonObject[] gp = a.product(pid);
            JsonObject d = new JsonObject();
            d.addProperty("waterid", pid);
            d.addProperty("canuseaddid", s(tk, "addid"));
            d.addProperty("region", s(tk, "addid").isEmpty() ? "全部地址可用" : "仅限领取时的地址");
            d.addProperty("dpid", id);
            d.addProperty("dqcount", s(tk, "nums"));
            d.addProperty("endtime", s(tk, "endTime"));
            d.addProperty("dqcomname", s(gp[0], "name") + " " + Actions.specText(gp[0], gp[1]));
            d.addProperty("isselect", take ? "1" : "0");
            dkq.add(d);
            if (!take) continue;
            int k = Math.min(tk.get("nums").getAsInt(), left.get(pid));
            left.put(pid, left.get(pid) - k);
            double u = 0;
            for (int i = 0; i < lines.size(); i++) if (s(lines.get(i)[1], "pid").equals(pid)) u = unit.get(i);
            double face = s(tk, "dprice").isEmpty() ? u : Math.min(u, Double.parseDouble(s(tk, "dprice")));
            ticketOff += face * k;
            if (k > 0) t.ticketUse.put(tk, k);
        }
        for (String id : wd) {
            boolean known = id.equals("0");
            for (JsonObject tk : t.ticketUse.keySet()) known |= s(tk, "id").equals(id);
            for (JsonElement d : dkq) known |= s(d.getAsJsonObject(), "dpid").equals(id) && "1".equals(s(d.getAsJsonObject(), "isselect"));
            if (!known) return refuse(t, fail("抵扣券已用完或不可用"));
        }

        double goodsPay = Math.max(0, after - couponOff - ticketOff);
        // Points: canusejf per piece, 100 points = 1 yuan, at most the member's balance and the sum to pay.
        int balance = Integer.parseInt(s(m, "jf").isEmpty() ? "0" : s(m, "jf"));
        int usable = Math.min(Math.min(balance, jfCap), (int) Math.floor(goodsPay * 100 + 1e-6));
        if ("1".equals(r.p("usejf"))) {
            if (usable <= 0) return refuse(t, status(3, balance <= 0 ? "积分不足，无法使用积分抵扣" : "所选商品不能使用积分抵扣"));
            t.points = usable;
        }
        double pointsOff = t.points / 100.0;

        // Delivery: free from the line, and always for water delivered to the door; only with an address.
        JsonObject dl = a.data.has("delivery") ? a.data.getAsJsonObject("delivery") : new JsonObject();
        double fee = dl.has("fee") ? dl.get("fee").getAsDouble() : 0, free = dl.has("line") ? dl.get("line").getAsDouble() : 0;
        double post = adr == null || allWater || goodsPay >= free ? 0 : fee;
        t.pay = goodsPay - pointsOff + post;
        t.sb = sb;

        JsonObject parent = a.member(s(m, "parent"));
        if ("1".equals(r.p("neet")) && parent == null) return refuse(t, fail("您没有父级账户"));
        b.addProperty("jietijia", money(ladder));
        b.addProperty("youhuiquan", money(couponOff));
        b.addProperty("dikouquan", money(ticketOff));
        b.addProperty("dizhiyh", money(offer));
        b.addProperty("peisong", money(post));
        b.addProperty("amountLine", "满" + money(free) + "元免配送费（送水上门免配送费）");
        b.addProperty("peisongyh", post > 0 ? "还差" + money(free - goodsPay) + "元免配送费" : "已免配送费" + money(adr == null ? 0 : fee) + "元");
        b.addProperty("jifen", String.valueOf(usable));
        b.addProperty("jifens", String.valueOf(t.points));
        b.addProperty("minejf", String.valueOf(balance));
        b.addProperty("jifenline", money(usable / 100.0));
        b.addProperty("jsreult", "可用" + usable + "积分抵扣" + money(usable / 100.0) + "元");
        b.addProperty("disbursements", money(t.pay));
        b.addProperty("sbdisbursements", money(sb));
        b.addProperty("sbbalance", s(m, "sb").isEmpty() ? "0" : s(m, "sb"));
        b.addProperty("parentsb", parent == null ? "0" : s(parent, "sb"));
        if (adr != null) {
            b.addProperty("addid", s(adr, "id"));
            b.addProperty("address", s(adr, "province") + s(adr, "city") + s(adr, "district") + s(adr, "location") + s(adr, "address"));
            b.addProperty("username", s(adr, "contactName"));
            b.addProperty("phone", s(adr, "contactTel"));
        }
        b.add("JTJ", jtj);
        b.add("DZYH", dzyh);
        b.add("YHQ", yhq);
        b.add("DKQ", dkq);
        b.add("comgift", gifts);
        return t;
    }

    static Totals refuse(Totals t, JsonObject reply) {
        t.bean = reply;
        t.bean.addProperty("refused", true);
        return t;
    }

    /** A JTJ / DZYH row: the product, its count, its price and what is taken off. */
    static JsonObject cut(JsonObject[] gp, int n, double price, double off) {
        JsonObject o = new JsonObject();
        o.addProperty("pid", s(gp[1], "pid"));
        o.addProperty("comname", s(gp[0], "name"));
        o.addProperty("salename", s(gp[0], "name"));
        o.addProperty("connums", String.valueOf(n));
        o.addProperty("primecost", money(price * n));
        o.addProperty("discount", money(off));
        o.addProperty("payment", money(price * n - off));
        return o;
    }

    /** A comgift group: the product bought and the gift its rule gives (gnum for every min pieces). */
    JsonObject gift(JsonObject rule, JsonObject[] gp, int n, double price) {
        JsonObject o = new JsonObject();
        o.addProperty("aid", s(rule, "aid"));
        o.addProperty("totalamount", money(price * n));
        JsonObject c = new JsonObject();
        c.addProperty("pid", s(gp[1], "pid"));
        c.addProperty("name", s(gp[0], "name"));
        c.addProperty("price", money(price));
        c.addProperty("region", Actions.specText(gp[0], gp[1]));
        c.addProperty("num", String.valueOf(n));
        c.addProperty("url", s(gp[0], "img"));
        JsonArray cs = new JsonArray();
        cs.add(c);
        o.add("commodity", cs);
        JsonObject[] gg = a.product(s(rule, "gpid"));
        JsonObject g = new JsonObject();
        g.addProperty("aid", s(rule, "aid"));
        g.addProperty("pid", s(rule, "gpid"));
        g.addProperty("type", "1");
        g.addProperty("gname", s(gg[0], "name") + " " + Actions.specText(gg[0], gg[1]));
        g.addProperty("gnum", String.valueOf(n / rule.get("min").getAsInt() * rule.get("gnum").getAsInt()));
        JsonArray gs = new JsonArray();
        gs.add(g);
        o.add("gift", gs);
        return o;
    }

    /** The cart's total and every checkout price (bean TotalPriceBean). */
    JsonObject settlement(Actions.Req r) {
        Totals t = totals(r);
        if (t.bean.has("refused")) {
            t.bean.remove("refused");
            return t.bean;
        }
        return ok(t.bean);
    }

    /**
     * Used by createorder (Actions) before it stores the order: the totals settlement shows for the
     * same form, and for payway "2" the water coins of the member (neet "1": the parent) checked.
     * Null when refused; the refusal is then in refusal[0].
     */
    Totals forOrder(Actions.Req r, JsonObject[] refusal) {
        Totals t = totals(r);
        if (t.bean.has("refused")) {
            t.bean.remove("refused");
            refusal[0] = t.bean;
            return null;
        }
        if ("2".equals(r.p("payway"))) {
            JsonObject payer = "1".equals(r.p("neet")) ? a.member(s(a.member(r.p("mid")), "parent")) : a.member(r.p("mid"));
            double have = Double.parseDouble(s(payer, "sb").isEmpty() ? "0" : s(payer, "sb"));
            if (have < t.sb) {
                refusal[0] = fail(("1".equals(r.p("neet")) ? "父级账户" : "您的") + "水贝余额不足，需" + money(t.sb) + "水贝，剩余" + money(have) + "水贝");
                return null;
            }
        }
        return t;
    }

    /**
     * Stores on the order o what it used (coupon, tickets, points, delivery time, the invoice asked for, water coins)
     * and uses them up; answers the reply of createorder: status 2 with the order when nothing is left
     * to pay (paid by tickets, coupons, points or water coins), else the order to pay.
     */
    JsonObject place(Actions.Req r, JsonObject o, Totals t, JsonObject pay) {
        JsonObject m = a.member(r.p("mid"));
        o.addProperty("totalMoney", money(t.pay));
        pay.addProperty("totalMoney", money(t.pay));
        o.addProperty("fright", s(t.bean, "peisong"));
        o.addProperty("zfyh", s(t.bean, "jietijia"));
        o.addProperty("yhqyh", s(t.bean, "youhuiquan"));
        o.addProperty("dkqyh", s(t.bean, "dikouquan"));
        o.addProperty("jfyh", money(t.points / 100.0));
        o.addProperty("dzyh", s(t.bean, "dizhiyh"));
        o.addProperty("integral", String.valueOf(t.points));
        o.addProperty("yytime", r.p("yytime"));
        o.addProperty("ordertype", r.p("ordertype"));
        o.addProperty("uid", r.p("uid"));
        if (!r.p("title").isEmpty() || !r.p("email").isEmpty()) {
            JsonObject inv = new JsonObject();
            for (String k : new String[]{"iskp", "title", "code", "type", "email"}) inv.addProperty(k, r.p(k));
            o.add("invoice", inv);
        }
        if (t.coupon != null) {
            t.coupon.addProperty("used", true);
            t.coupon.addProperty("oid", s(o, "id"));
            o.addProperty("coupon", s(t.coupon, "mcid"));
        }
        JsonArray used = new JsonArray();
        for (Map.Entry<JsonObject, Integer> e : t.ticketUse.entrySet()) {
            JsonObject tk = e.getKey();
            tk.addProperty("nums", tk.get("nums").getAsInt() - e.getValue());
            if (tk.get("nums").getAsInt() <= 0) tk.addProperty("used", true);
            JsonObject u = new JsonObject();
            u.addProperty("id", s(tk, "id"));
            u.addProperty("pid", s(tk, "pid"));
            u.addProperty("nums", e.getValue());
            used.add(u);
        }
        o.add("tickets", used);
        if (t.points > 0) {
            int jf = Integer.parseInt(s(m, "jf")) - t.points;
            m.addProperty("jf", String.valueOf(jf));
            if (a.jfLog == null) a.jfLog = a.seeded("jflog");
            a.jfLog.add(log(s(m, "mid"), "-", "订单" + s(o, "ordercode") + "抵扣", String.valueOf(t.points), String.valueOf(jf)));
        }
        if ("2".equals(r.p("payway"))) {
            JsonObject payer = "1".equals(r.p("neet")) ? a.member(s(m, "parent")) : m;
            double left = Double.parseDouble(s(payer, "sb")) - t.sb;
            String text = left == Math.rint(left) ? String.valueOf((long) left) : money(left);
            payer.addProperty("sb", text);
            if (a.sbLog == null) a.sbLog = a.seeded("sblog");
            JsonObject l = new JsonObject();
            l.addProperty("mid", s(payer, "mid"));
            l.addProperty("assetsTradeType", "消费");
            l.addProperty("nums", "-" + money(t.sb));
            l.addProperty("tradeTime", Actions.now());
            l.addProperty("balance", text);
            a.sbLog.add(l);
            o.addProperty("sbMoney", money(t.sb));
            o.addProperty("payer", s(payer, "mid"));
            Actions.setPhase(o, 1);
            pay.addProperty("totalMoney", money(t.sb));
            return ok(pay);
        }
        if (t.pay <= 0.0001) {
            Actions.setPhase(o, 1);
            return status(2, GSON.toJson(pay));
        }
        return ok(pay);
    }

    static JsonObject log(String mid, String type, String name, String nums, String balance) {
        JsonObject j = new JsonObject();
        j.addProperty("mid", mid);
        j.addProperty("assetsTradeType", type);
        j.addProperty("name", name);
        j.addProperty("nums", nums);
        j.addProperty("tradeTime", Actions.now());
        j.addProperty("balance", balance);
        return j;
    }

    /** The site's coupons that apply to the cart's goods ids (nums, price) and whose line they reach (bean CarYouHuiQuan). */
    JsonObject coupon(Actions.Req r) {
        if (a.member(r.p("mid")) == null) return fail("请先登录");
        String[] ids = r.p("ids").split(","), nums = r.p("nums").split(",");
        JsonObject site = a.siteOf(r);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : a.list("coupons")) {
            if (!Actions.onSite(c, site) || s(c, "endTime").compareTo(Actions.now()) < 0) continue;
            double base = 0;
            for (int i = 0; i < ids.length && i < nums.length; i++) {
                JsonObject[] gp = a.product(ids[i]);
                if (gp != null && applies(c, gp[0], gp[1])) base += gp[1].get("price").getAsDouble() * Integer.parseInt(nums[i]);
            }
            if (base <= 0 || base < Double.parseDouble(s(c, "mnum"))) continue;
            l.add(Actions.pick(c, "id", "name", "startTime", "endTime"));
        }
        return ok(l);
    }

    /**
     * The red envelope: the site's red-envelope coupons (data "coupons" with "hongbao") the member
     * has not had yet, taken now for the member's default address; msg the coupons (bean HongBaoBean),
     * msg1 their count, msg2 the site's red-envelope picture (a GIF the dialog plays once).
     */
    JsonObject ReceiveCoupon(Actions.Req r) {
        JsonObject m = a.member(r.p("mid"));
        if (m == null) return fail("请先登录");
        JsonObject site = a.siteOf(r);
        String addid = "";
        for (JsonObject ad : a.addressesOf(s(m, "mid"))) if (ad.get("isDefault").getAsBoolean()) addid = s(ad, "id");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : a.list("coupons")) {
            if (!c.has("hongbao") || !Actions.onSite(c, site) || s(c, "endTime").compareTo(Actions.now()) < 0) continue;
            boolean had = false;
            for (JsonObject t : a.memberCoupons(s(m, "mid"))) had |= s(t, "cid").equals(s(c, "id"));
            if (had || a.taken(s(c, "id")) >= c.get("znum").getAsInt()) continue;
            a.give(s(m, "mid"), s(c, "id")).addProperty("addressID", addid);
            JsonObject h = new JsonObject();
            h.addProperty("id", Integer.parseInt(s(c, "id")));
            h.addProperty("name", s(c, "name"));
            h.addProperty("discounttype", c.get("discounttype").getAsInt());
            h.addProperty("type", c.get("type").getAsInt());
            h.addProperty("scope", c.get("scope").getAsInt());
            h.addProperty("classNo", s(c, "classNo"));
            h.addProperty("cid", s(c, "cid").isEmpty() ? 0 : Integer.parseInt(s(c, "cid")));
            h.addProperty("pid", s(c, "pid").isEmpty() ? 0 : Integer.parseInt(s(c, "pid")));
            h.addProperty("mnum", (int) Double.parseDouble(s(c, "mnum")));
            h.addProperty("jnum", (int) Double.parseDouble(s(c, "jnum")));
            h.addProperty("znum", "1".equals(s(c, "discounttype")) ? (int) (Double.parseDouble(s(c, "jnum")) * 10) : c.get("znum").getAsInt());
            h.addProperty("startTime", s(c, "startTime"));
            h.addProperty("endTime", s(c, "endTime"));
            h.addProperty("siteId", Integer.parseInt(s(site, "Id")));
            l.add(h);
        }
        if (l.isEmpty()) return fail("暂无可领取的红包");
        return ok(l, String.valueOf(l.size()), s(site, "hongbaoImg"));
    }

    /** Delivery times for the address: today (from two hours on) and the next two days, at the data's hours (bean ShopCarPostTimeBean). */
    JsonObject getadvancetime(Actions.Req r) {
        if (a.address(r.p("addid")) == null) return fail("地址不存在");
        JsonArray hours = a.data.getAsJsonObject("delivery").getAsJsonArray("hours");
        Calendar c = Calendar.getInstance();
        int now = c.get(Calendar.HOUR_OF_DAY);
        List<JsonObject> l = new ArrayList<>();
        for (int day = 0; day < 3; day++) {
            JsonArray times = new JsonArray();
            for (JsonElement h : hours) if (day > 0 || h.getAsInt() >= now + 2) times.add(h.getAsString());
            if (times.size() > 0) {
                JsonObject d = new JsonObject();
                d.addProperty("Date", new SimpleDateFormat("M月d日").format(c.getTime()));
                d.addProperty("Dtime", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
                d.add("Time", times);
                l.add(d);
            }
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return ok(l);
    }

    /** The payment page's texts for an order of the member (PayFinishActivity): msg the time, msg3 its goods count, msg5 whether an activity page follows. */
    JsonObject GetOrderSendTime(Actions.Req r) {
        JsonObject o = null;
        for (JsonObject x : a.orders()) if (s(x, "id").equals(r.p("oid"))) o = x;
        if (o == null) return fail("订单不存在");
        int n = 0;
        String page = ""; // the page of an event running now for a class of the order's goods
        for (JsonElement e : o.getAsJsonArray("OrderProductList")) {
            n += Integer.parseInt(s(e.getAsJsonObject(), "nums"));
            for (JsonObject ev : a.list("events")) {
                if (ev.has("url") && s(a.goods(s(e.getAsJsonObject(), "cid")), "classNo").startsWith(s(ev, "classNo"))
                        && s(ev, "starttime").compareTo(Actions.now()) <= 0 && s(ev, "endtime").compareTo(Actions.now()) >= 0) page = s(ev, "url");
            }
        }
        String when = s(o, "yytime").isEmpty() ? "预计2小时内送达" : "预计" + s(o, "yytime") + "点前送达";
        return ok(when, s(o, "ordercode"), s(o, "totalMoney"), String.valueOf(n), page, String.valueOf(!page.isEmpty()));
    }
}
