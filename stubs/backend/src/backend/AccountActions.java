// Stand-in for the shop backend: the actions of the account and sub-accounts (areas J and K).
// One method per action, named as the form's `action`, computed from the data file and the state
// kept in Actions (a).
package backend;

import static backend.Actions.fail;
import static backend.Actions.ok;
import static backend.Actions.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class AccountActions {
    final Actions a;

    AccountActions(Actions a) {
        this.a = a;
        // Coupons and follows the data file gives members from the start: {mid, cid}.
        for (JsonObject c : list("couponsHeld")) a.give(s(c, "mid"), s(c, "cid"));
        for (JsonObject c : list("collectsHeld")) {
            JsonObject t = new JsonObject();
            t.addProperty("mcid", a.next());
            t.addProperty("mid", s(c, "mid"));
            t.addProperty("cid", s(c, "cid"));
            a.collects.add(t);
        }
    }

    private List<JsonObject> list(String key) {
        return a.data.has(key) ? a.list(key) : new ArrayList<>();
    }

    private static int num(String v) {
        try {
            return v.isEmpty() ? 0 : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- the member's profile ----

    /** Changes the birthday and/or sex the form gives. */
    JsonObject UpUserInfo(Actions.Req r) {
        JsonObject m = a.member(r.p("mid"));
        if (m == null) return fail("用户不存在");
        if (!r.form.containsKey("birthday") && !r.form.containsKey("sex")) return fail("没有要修改的信息");
        if (r.form.containsKey("sex") && !r.p("sex").matches("男|女")) return fail("性别错误");
        if (r.form.containsKey("birthday") && !r.p("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) return fail("生日格式错误");
        for (String k : new String[]{"birthday", "sex"}) if (r.form.containsKey(k)) m.addProperty(k, r.p(k));
        return ok("修改成功");
    }

    // ---- sub-accounts ----

    /** The sub-account mid when its parent is parent, else null. */
    private JsonObject son(String mid, String parent) {
        JsonObject m = a.member(mid);
        return m != null && s(m, "parent").equals(parent) && !parent.isEmpty() ? m : null;
    }

    JsonObject HaveUserName(Actions.Req r) {
        if (r.p("username").trim().isEmpty()) return fail("请输入用户名");
        return a.memberByName(r.p("username").trim()) != null ? fail("该用户名已被使用") : ok("用户名可用");
    }

    /** A sub-account of mid, one level below it (type "1" under a main account, "2" under a "1"). */
    JsonObject AddSonUser(Actions.Req r) {
        JsonObject owner = a.member(r.p("mid"));
        if (owner == null) return fail("用户不存在");
        if (!s(owner, "type").equals("0") && !s(owner, "haveCreate").equals("true")) return fail("您没有创建子账号的权限");
        if (r.p("username").isEmpty()) return fail("请设置用户名");
        if (r.p("pass").isEmpty()) return fail("请设置密码");
        if (a.memberByName(r.p("username")) != null) return fail("该用户名已被使用");
        JsonObject m = new JsonObject();
        m.addProperty("tel", "");
        m.addProperty("pass", r.p("pass"));
        m.addProperty("userName", r.p("username"));
        m.addProperty("nickName", r.p("username"));
        m.addProperty("type", s(owner, "type").equals("0") ? "1" : "2");
        m.addProperty("parent", s(owner, "mid"));
        m.addProperty("haveCreate", String.valueOf("1".equals(r.p("create"))));
        m.addProperty("haveUseMoney1", String.valueOf("1".equals(r.p("money1"))));
        m.addProperty("haveUseMoney2", String.valueOf("1".equals(r.p("money2"))));
        m.addProperty("haveAddress", String.valueOf("1".equals(r.p("address"))));
        m.addProperty("isOn", "true");
        a.register(m);
        return ok("创建成功");
    }

    int couponCount(String mid) {
        int n = 0;
        for (JsonObject c : a.memberCoupons(mid)) if (!c.get("used").getAsBoolean()) n++;
        return n;
    }

    /** bean ChildAccountDetailBean. */
    JsonObject GetSonUser(Actions.Req r) {
        JsonObject m = a.member(r.p("mid"));
        if (m == null || s(m, "parent").isEmpty()) return fail("子账号不存在");
        JsonObject d = new JsonObject();
        d.addProperty("Type", s(m, "type").equals("2") ? "二级子账户" : "订货子账户");
        d.addProperty("IsOn", !"false".equals(s(m, "isOn")));
        d.addProperty("UserName", s(m, "userName"));
        d.addProperty("Dcount", String.valueOf(couponCount(s(m, "mid"))));
        d.addProperty("HaveAddress", "true".equals(s(m, "haveAddress")));
        d.addProperty("HaveMoney1", "true".equals(s(m, "haveUseMoney1")));
        d.addProperty("HaveMoney2", "true".equals(s(m, "haveUseMoney2")));
        d.addProperty("HaveCreate", "true".equals(s(m, "haveCreate")));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject ad : a.addressesOf(s(m, "mid"))) {
            JsonObject i = new JsonObject();
            i.addProperty("IsSale", ad.has("isSale") && ad.get("isSale").getAsBoolean());
            i.addProperty("Address", s(ad, "location") + s(ad, "address"));
            i.addProperty("ContactTel", s(ad, "contactTel"));
            i.addProperty("ContactName", s(ad, "contactName"));
            i.addProperty("Aid", s(ad, "id"));
            l.add(i);
        }
        d.add("AddressInfo", Actions.GSON.toJsonTree(l));
        d.addProperty("Sbcount", s(m, "sb"));
        return ok(d);
    }

    /**
     * Changes what the form gives of a sub-account: ison (disabling unbinds its phone and hands its
     * coupons and water coins to its parent), username, pass, havecreate, havemoney1, haveaddress,
     * or aid (deletes that address).
     */
    JsonObject EditSonUser(Actions.Req r) {
        JsonObject m = a.member(r.p("mid"));
        if (m == null || s(m, "parent").isEmpty()) return fail("子账号不存在");
        if (r.form.containsKey("aid")) {
            JsonObject ad = a.address(r.p("aid"));
            if (ad == null || !s(ad, "mid").equals(s(m, "mid"))) return fail("地址不存在");
            a.addresses.remove(ad);
            return ok("删除成功");
        }
        if (r.form.containsKey("username")) {
            JsonObject other = a.memberByName(r.p("username"));
            if (r.p("username").isEmpty()) return fail("请输入用户名");
            if (other != null && other != m) return fail("该用户名已被使用");
            m.addProperty("userName", r.p("username"));
        }
        if (r.form.containsKey("pass")) {
            if (r.p("pass").isEmpty()) return fail("请输入密码");
            m.addProperty("pass", r.p("pass"));
        }
        String[][] flags = {{"havecreate", "haveCreate"}, {"havemoney1", "haveUseMoney1"}, {"haveaddress", "haveAddress"}};
        for (String[] f : flags) if (r.form.containsKey(f[0])) m.addProperty(f[1], String.valueOf("true".equals(r.p(f[0]))));
        if (r.form.containsKey("ison")) {
            boolean on = "true".equals(r.p("ison"));
            if (!on && !"false".equals(s(m, "isOn"))) {
                JsonObject parent = a.member(s(m, "parent"));
                for (JsonObject c : a.memberCoupons(s(m, "mid"))) {
                    if (!c.get("used").getAsBoolean()) c.addProperty("mid", s(parent, "mid"));
                }
                int sb = num(s(m, "sb"));
                if (sb > 0) moveCoins(m, parent, sb);
                m.addProperty("tel", "");
            }
            m.addProperty("isOn", String.valueOf(on));
        }
        return ok("修改成功");
    }

    // ---- assets: coupons (Actions' couponsTaken) and water coins (member "sb") ----

    /** The member's unused coupons by coupon (bean ChildAccountCuponBean: dcount, saleName, pid = coupon id). */
    JsonObject GetMyAssets(Actions.Req r) {
        if (a.member(r.p("smid")) == null) return fail("用户不存在");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : a.memberCoupons(r.p("smid"))) {
            if (t.get("used").getAsBoolean()) continue;
            JsonObject row = null;
            for (JsonObject o : l) if (s(o, "pid").equals(s(t, "cid"))) row = o;
            if (row == null) {
                row = new JsonObject();
                row.addProperty("dcount", 0);
                row.addProperty("saleName", s(coupon(s(t, "cid")), "name"));
                row.addProperty("pid", s(t, "cid"));
                l.add(row);
            }
            row.addProperty("dcount", row.get("dcount").getAsInt() + 1);
        }
        return ok(l);
    }

    private JsonObject coupon(String id) {
        for (JsonObject c : a.list("coupons")) if (s(c, "id").equals(id)) return c;
        return new JsonObject();
    }

    /** Moves nums coupons of coupon pid and sbnum water coins from mid to smid (a sub-account and its parent). */
    JsonObject UpAssetsToUser(Actions.Req r) {
        JsonObject from = a.member(r.p("mid")), to = a.member(r.p("smid"));
        if (from == null || to == null || !(s(from, "parent").equals(s(to, "mid")) || s(to, "parent").equals(s(from, "mid")))) {
            return fail("子账号不存在");
        }
        int nums = r.p("pid").isEmpty() ? 0 : num(r.p("nums")), sb = num(r.p("sbnum"));
        if (nums < 0 || sb < 0) return fail("请输入正确的数量");
        if (nums == 0 && sb == 0) return fail("请选择要转移的资产");
        List<JsonObject> held = new ArrayList<>();
        for (JsonObject t : a.memberCoupons(s(from, "mid"))) {
            if (!t.get("used").getAsBoolean() && s(t, "cid").equals(r.p("pid"))) held.add(t);
        }
        if (held.size() < nums) return fail("优惠券数量不足");
        if (num(s(from, "sb")) < sb) return fail("水贝不足");
        for (int i = 0; i < nums; i++) held.get(i).addProperty("mid", s(to, "mid"));
        if (nums > 0) {
            String name = s(coupon(r.p("pid")), "name");
            ticketLog(from, name, -nums, held.size() - nums, "转出");
            ticketLog(to, name, nums, couponsOf(s(to, "mid"), r.p("pid")), "转入");
        }
        if (sb > 0) moveCoins(from, to, sb);
        return ok("转移成功");
    }

    private int couponsOf(String mid, String cid) {
        int n = 0;
        for (JsonObject t : a.memberCoupons(mid)) if (!t.get("used").getAsBoolean() && s(t, "cid").equals(cid)) n++;
        return n;
    }

    /** A coupon move in the records GetMyTicketLog reads (bean ChildAccountRecordCoupon). */
    private void ticketLog(JsonObject m, String name, int nums, int balance, String kind) {
        JsonObject t = new JsonObject();
        t.addProperty("mid", s(m, "mid"));
        t.addProperty("comName", name);
        t.addProperty("saleName", name);
        t.addProperty("nums", nums);
        t.addProperty("balance", balance);
        t.addProperty("userName", s(m, "userName"));
        t.addProperty("tradeTime", Actions.now());
        t.addProperty("AssetsTradeType", kind);
        t.addProperty("AssetsType", "优惠券");
        a.ticketLogs.add(t);
    }

    /** Moves sb water coins and writes both sides' records in the water-coin log. */
    private void moveCoins(JsonObject from, JsonObject to, int sb) {
        from.addProperty("sb", String.valueOf(num(s(from, "sb")) - sb));
        to.addProperty("sb", String.valueOf(num(s(to, "sb")) + sb));
        coinLog(from, "转出", "-" + sb);
        coinLog(to, "转入", "+" + sb);
    }

    private List<JsonObject> sbLog() {
        if (a.sbLog == null) a.sbLog = a.seeded("sblog");
        return a.sbLog;
    }

    private void coinLog(JsonObject m, String kind, String nums) {
        JsonObject j = new JsonObject();
        j.addProperty("mid", s(m, "mid"));
        j.addProperty("assetsTradeType", kind);
        j.addProperty("nums", nums);
        j.addProperty("tradeTime", Actions.now());
        j.addProperty("balance", s(m, "sb"));
        sbLog().add(j);
    }

    /** The kinds of water-coin records (bean ChildAccountSbBean), from the data file. */
    JsonObject GetAssetsType(Actions.Req r) {
        return ok(a.data.get("assetsTypes"));
    }

    /**
     * A member's water-coin records (bean ChildAccountRecordSB), newest first, of one kind (type, a
     * datacode; none: all) and one month (time "yyyy-M"; none: all); msg1.. the month's income
     * srcn and spending zccn.
     */
    JsonObject GetMySbLog(Actions.Req r) {
        JsonObject m = a.member(r.p("mid"));
        if (m == null) return fail("用户不存在");
        String kind = null;
        for (JsonElement t : a.data.getAsJsonArray("assetsTypes")) {
            if (s(t.getAsJsonObject(), "datacode").equals(r.p("type"))) kind = s(t.getAsJsonObject(), "datalable");
        }
        if (!r.p("type").isEmpty() && kind == null) return fail("没有该类型");
        List<JsonObject> l = new ArrayList<>();
        int in = 0, out = 0;
        for (JsonObject j : sbLog()) {
            String[] ym = s(j, "tradeTime").split("-");
            if (!s(j, "mid").equals(s(m, "mid")) || kind != null && !kind.equals(s(j, "assetsTradeType"))) continue;
            if (!r.p("time").isEmpty() && !(ym[0] + "-" + Integer.parseInt(ym[1])).equals(r.p("time"))) continue;
            JsonObject d = new JsonObject();
            d.addProperty("nums", s(j, "nums"));
            d.addProperty("tradetime", s(j, "tradeTime"));
            d.addProperty("balance", s(j, "balance"));
            d.addProperty("username", s(m, "userName"));
            d.addProperty("tradetype", s(j, "assetsTradeType"));
            d.addProperty("assetstype", "水贝");
            l.add(0, d);
            int n = num(s(j, "nums").replace("+", "").replace("-", ""));
            if (s(j, "nums").startsWith("-")) out += n;
            else in += n;
        }
        JsonObject o = ok(l);
        o.addProperty("srcn", String.valueOf(in));
        o.addProperty("zccn", String.valueOf(out));
        return o;
    }
}
