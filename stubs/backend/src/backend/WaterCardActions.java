// Stand-in for the shop backend: the actions of water cards and water coins (area L).
// One method per action, named as the form's `action`, computed from the data file and the state
// kept in Actions (a).
package backend;

import static backend.Actions.fail;
import static backend.Actions.ok;
import static backend.Actions.pick;
import static backend.Actions.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WaterCardActions {
    final Actions a;
    /** Water cards (data file "cards" with a "qr"): the QR text a scan returns → the member holding the card. */
    final Map<String, String> holders = new HashMap<>();
    /** Cards used up by a top-up (flog "0"), and cards given up by a re-bind. */
    final List<String> spent = new ArrayList<>();
    /** Addresses bound to a card: address id → the card holder's mid. */
    final Map<String, String> bound = new LinkedHashMap<>();
    /** Ticket orders placed with a card (sweepcode2createorder); unpaid until paid, and nothing pays here. */
    final List<JsonObject> ticketOrders = new ArrayList<>();

    WaterCardActions(Actions a) {
        this.a = a;
        // A card the data file gives a holder is bound from the start and its tickets are the holder's.
        for (JsonObject c : cards()) {
            if (s(c, "mid").isEmpty()) continue;
            holders.put(s(c, "qr"), s(c, "mid"));
            credit(c, s(c, "mid"), false);
        }
        // The card members' addresses, and the card each one is bound to ("card": its holder's mid).
        if (a.data.has("cardAddresses")) {
            for (JsonElement e : a.data.getAsJsonArray("cardAddresses")) {
                JsonObject ad = e.getAsJsonObject().deepCopy();
                if (!s(ad, "card").isEmpty()) bound.put(s(ad, "id"), s(ad, "card"));
                ad.remove("card");
                a.addresses.add(ad);
            }
        }
    }

    List<JsonObject> cards() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : a.list("cards")) if (c.has("qr")) l.add(c);
        return l;
    }

    JsonObject card(String qr) {
        for (JsonObject c : cards()) if (s(c, "qr").equals(qr)) return c;
        return null;
    }

    /** The card the member holds; a sub-account (type not "0") uses its main account's card. */
    JsonObject cardOf(JsonObject m) {
        String mid = !"0".equals(s(m, "type")) && !s(m, "parent").isEmpty() ? s(m, "parent") : s(m, "mid");
        for (Map.Entry<String, String> h : holders.entrySet()) if (h.getValue().equals(mid)) return card(h.getKey());
        return null;
    }

    /** The card's contents as rows (bean VipCardInfoBean): its tickets, then its water coins. */
    JsonArray rows(JsonObject c) {
        JsonArray l = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject(), row = new JsonObject();
            JsonObject[] gp = a.product(s(t, "pid"));
            row.addProperty("cardnum", s(c, "cardnum"));
            row.addProperty("comName", s(gp[0], "name") + " " + Actions.specText(gp[0], gp[1]));
            row.addProperty("maxnum", t.get("nums").getAsInt());
            l.add(row);
        }
        if (c.get("water").getAsInt() > 0) {
            JsonObject row = new JsonObject();
            row.addProperty("cardnum", s(c, "cardnum"));
            row.addProperty("comName", "水贝");
            row.addProperty("maxnum", c.get("water").getAsInt());
            l.add(row);
        }
        return l;
    }

    /** Gives the member the card's tickets and (when water) its water coins, with a record of them. */
    void credit(JsonObject c, String mid, boolean water) {
        for (JsonElement e : c.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject(), held = new JsonObject();
            JsonObject[] gp = a.product(s(t, "pid"));
            held.addProperty("mid", mid);
            held.addProperty("pid", s(t, "pid"));
            held.addProperty("nums", t.get("nums").getAsInt());
            held.addProperty("addid", "");
            held.addProperty("title", s(c, "company") + "水票");
            held.addProperty("dprice", String.format("%.2f", gp[1].get("price").getAsDouble()));
            held.addProperty("endTime", s(c, "endTime"));
            held.addProperty("used", false);
            a.tickets.add(held);
        }
        JsonObject m = a.member(mid);
        if (!water || m == null || c.get("water").getAsInt() == 0) return;
        int sb = Integer.parseInt(s(m, "sb").isEmpty() ? "0" : s(m, "sb")) + c.get("water").getAsInt();
        m.addProperty("sb", String.valueOf(sb));
        if (a.sbLog == null) a.sbLog = a.seeded("sblog");
        JsonObject log = new JsonObject();
        log.addProperty("mid", mid);
        log.addProperty("assetsTradeType", "订水卡充值");
        log.addProperty("nums", "+" + c.get("water").getAsInt());
        log.addProperty("tradeTime", Actions.now());
        log.addProperty("balance", String.valueOf(sb));
        a.sbLog.add(log);
    }

    /** The member's usable tickets, as the one group of bean VipUserCardInfoBean. */
    List<JsonElement> held(String mid) {
        Map<String, String> form = new HashMap<>();
        form.put("mid", mid);
        JsonArray groups = a.MyTicket(new Actions.Req("", form)).getAsJsonArray("msg");
        return Collections.singletonList(groups.get(0));
    }

    /** The member's card: msg its QR text, msg1 its number, msg2 the tickets, msg3 the water coins. */
    JsonObject ShowCardQRCode(Actions.Req r) {
        JsonObject m = a.member(r.p("mid"));
        if (m == null) return fail("用户不存在");
        JsonObject c = cardOf(m);
        if (c == null) return fail("您还未绑定订水卡");
        return ok(s(c, "qr"), s(c, "cardnum"), held(holders.get(s(c, "qr"))), s(a.member(holders.get(s(c, "qr"))), "sb"));
    }

    /** What the scanned card holds, before it is bound or used. */
    JsonObject ShowCardAssets(Actions.Req r) {
        JsonObject c = card(r.p("cardID"));
        if (c == null) return fail("订水卡不存在");
        if (holders.containsKey(s(c, "qr")) || spent.contains(s(c, "qr"))) return fail("该订水卡已被使用");
        return ok(rows(c));
    }

    /**
     * flog "1" binds the card to the member (a card held before is given up); flog "0" tops up the
     * member's card with the scanned one, which is used up. Either way the card's tickets and water
     * coins become the member's. msg the card's rows, msg1 the member's tickets, msg2 its water coins.
     */
    JsonObject BindActivityCard(Actions.Req r) {
        JsonObject m = a.member(r.p("mid"));
        if (m == null) return fail("请先登录");
        JsonObject c = card(r.p("cardID"));
        if (c == null) return fail("订水卡不存在");
        if (holders.containsKey(s(c, "qr")) || spent.contains(s(c, "qr"))) return fail("该订水卡已被使用");
        JsonObject mine = cardOf(m);
        if ("0".equals(r.p("flog"))) {
            if (mine == null) return fail("请先绑定订水卡");
            spent.add(s(c, "qr"));
            credit(c, holders.get(s(mine, "qr")), true);
        } else if ("1".equals(r.p("flog"))) {
            if (mine != null) {
                holders.remove(s(mine, "qr"));
                spent.add(s(mine, "qr"));
            }
            holders.put(s(c, "qr"), s(m, "mid"));
            credit(c, s(m, "mid"), true);
        } else {
            return fail("参数错误");
        }
        String holder = holders.get(s(cardOf(m), "qr"));
        return ok(rows(c), held(holder), s(a.member(holder), "sb"));
    }

    /** The water tickets on sale with the card (the products it carries), bean VipTrickBean. */
    JsonObject getticketsbycardid(Actions.Req r) {
        JsonObject c = null;
        for (JsonObject k : cards()) if (s(k, "cardnum").equals(r.p("cardid")) && holders.containsKey(s(k, "qr"))) c = k;
        if (c == null) return fail("订水卡不存在");
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("tickets")) {
            JsonObject[] gp = a.product(s(e.getAsJsonObject(), "pid"));
            JsonObject t = new JsonObject();
            t.addProperty("id", s(gp[1], "pid"));
            t.addProperty("comname", s(gp[0], "name") + " " + Actions.specText(gp[0], gp[1]));
            t.addProperty("nums", "0");
            t.addProperty("price", s(gp[1], "price"));
            t.addProperty("url", s(gp[0], "img"));
            l.add(t);
        }
        return ok(l);
    }

    /** An unpaid order for the card's tickets pids (with nums), bean VipBuyTrickBean. */
    JsonObject sweepcode2createorder(Actions.Req r) {
        JsonObject m = a.member(r.p("mid"));
        if (m == null) return fail("请先登录");
        JsonObject c = cardOf(m);
        if (c == null || !s(c, "cardnum").equals(r.p("cardid"))) return fail("订水卡不存在");
        String[] pids = r.p("pids").split(","), nums = r.p("nums").split(",");
        if (r.p("pids").isEmpty() || pids.length != nums.length) return fail("请选择购买的水票");
        List<String> onCard = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("tickets")) onCard.add(s(e.getAsJsonObject(), "pid"));
        double total = 0;
        for (int i = 0; i < pids.length; i++) {
            if (!onCard.contains(pids[i])) return fail("水票不存在");
            int n = Integer.parseInt(nums[i]);
            if (n <= 0) return fail("请选择购买的水票");
            total += a.product(pids[i])[1].get("price").getAsDouble() * n;
        }
        String id = a.next();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("ordercode", "K" + id);
        o.addProperty("creatby", s(m, "mid"));
        o.addProperty("custPhone", s(m, "tel"));
        o.addProperty("creatTime", Actions.now());
        o.addProperty("siteid", s(a.siteOf(r), "Id"));
        o.addProperty("paytype", r.p("payway"));
        o.addProperty("totalMoney", String.format("%.2f", total));
        o.addProperty("tradCode", "T" + id);
        o.addProperty("type", "3");
        o.addProperty("pids", r.p("pids"));
        o.addProperty("nums", r.p("nums"));
        o.addProperty("cardid", r.p("cardid"));
        o.addProperty("paid", false);
        ticketOrders.add(o);
        return ok(o);
    }

    /** The site's water-coin recharge tiers with their gifts (data file "rechargeRules"), bean WaterBuyCoinTagBean. */
    JsonObject GetRechageRule(Actions.Req r) {
        JsonObject site = a.siteOf(r);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : a.list("rechargeRules")) if (Actions.onSite(t, site)) l.add(pick(t, "rid", "minnum", "maxnum", "zp"));
        return ok(l);
    }

    /** The addresses bound to the member's card, each with its owner (bean AddressBean). */
    JsonObject GetMyBindAddressList(Actions.Req r) {
        JsonObject m = a.member(r.p("mid"));
        if (m == null || cardOf(m) == null) return fail("您还未绑定订水卡");
        String holder = holders.get(s(cardOf(m), "qr"));
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, String> b : bound.entrySet()) {
            JsonObject ad = a.address(b.getKey());
            if (ad != null && b.getValue().equals(holder)) l.add(ad);
        }
        return ok(l);
    }

    JsonObject UnbindAddressCard(Actions.Req r) {
        if (bound.remove(r.p("addressid")) == null) return fail("该地址未绑定订水卡");
        return ok("解绑成功");
    }

    /** A member (by phone or user name) and its addresses; status 0 when no member has it. */
    JsonObject GetAddressListByPhone(Actions.Req r) {
        JsonObject m = a.memberByName(r.p("phone"));
        if (m == null) return fail("该用户未注册");
        return ok(a.addressesOf(s(m, "mid")), Actions.user(m));
    }

    /** Binds the addresses (ids, comma-separated) to the card of member mid. */
    JsonObject BindAddressCard(Actions.Req r) {
        JsonObject m = a.member(r.p("mid"));
        if (m == null || cardOf(m) == null) return fail("请先绑定订水卡");
        String[] ids = r.p("addressid").split(",");
        for (String id : ids) if (a.address(id) == null) return fail("地址不存在");
        for (String id : ids) bound.put(id, holders.get(s(cardOf(m), "qr")));
        return ok("绑定成功");
    }

    /** Copies the addresses aids into member mid's addresses (the searched member of VipNewAddressActivity). */
    JsonObject BandNewAddress(Actions.Req r) {
        JsonObject m = a.member(r.p("mid"));
        if (m == null) return fail("用户不存在");
        String[] ids = r.p("aids").split(",");
        for (String id : ids) if (a.address(id) == null) return fail("地址不存在");
        for (String id : ids) {
            JsonObject ad = a.address(id).deepCopy();
            ad.addProperty("id", a.next());
            ad.addProperty("mid", s(m, "mid"));
            ad.addProperty("userName", s(m, "userName"));
            ad.addProperty("tel", s(m, "tel"));
            ad.addProperty("isDefault", a.addressesOf(s(m, "mid")).isEmpty());
            a.addresses.add(ad);
        }
        return ok("导入成功");
    }

    /** Registers the phone with the SMS code GetTelCode sent it. */
    JsonObject UserRegion(Actions.Req r) {
        String tel = r.p("tel");
        if (!tel.matches("1\\d{10}")) return fail("手机号格式错误");
        if (a.memberByName(tel) != null) return fail("该手机号已注册");
        if (r.p("vercode").isEmpty() || !r.p("vercode").equals(a.telCodes.get(tel))) return fail("验证码错误");
        if (r.p("pass").isEmpty()) return fail("请输入密码");
        JsonObject m = new JsonObject();
        m.addProperty("tel", tel);
        m.addProperty("pass", r.p("pass"));
        m.addProperty("siteid", s(a.siteOf(r), "Id"));
        m.addProperty("position", r.p("position"));
        a.telCodes.remove(tel);
        return ok("注册成功", Actions.user(a.register(m)));
    }
}
