/*
 * STAND-IN state for the app's own server (see BackendStub): the in-memory shop behind the backend
 * stand-in. Seeded catalogue (gacha machines, a shop, yifan boxes, banners), users and their
 * cabinets, addresses, orders, posts, payments. Field names follow the app's entity classes.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.backend.BackendStub.a;
import static stub.backend.BackendStub.o;

final class Shop {
    static final String SMS_CODE = "123456";
    static final String DEFAULT_MOBILE = "13800000000", DEFAULT_PASSWORD = "12345678";
    static final int FREE_SHIPPING = 3, POSTAGE = 10;

    final BackendStub stub;
    long seq = 5000;
    int drawCursor;

    /** One account and what belongs to it. */
    static final class Acct {
        JsonObject user;
        String password;
        boolean profileDone = true;
        final List<JsonObject> addresses = new ArrayList<>(), cabinet = new ArrayList<>(), orders = new ArrayList<>(),
                feedback = new ArrayList<>(), wallet = new ArrayList<>(), coupons = new ArrayList<>(),
                luckLogs = new ArrayList<>(), pointLogs = new ArrayList<>(), blacks = new ArrayList<>(),
                notifications = new ArrayList<>(), records = new ArrayList<>();
        final Set<String> favs = new HashSet<>();
        final List<Integer> tags = new ArrayList<>();
        final List<JsonObject> invitees = new ArrayList<>(), rePickLogs = new ArrayList<>(); // redraw event: invited users (status 1 registered, 2 bought) and prizes won
        final int[] rePickUsed = new int[5]; // boxes opened today by kind (1 invite box, 4 pay box)
        int redrawCards;
        boolean noobReceived; // the newbie deposit prizes were taken (one time)
        final List<JsonObject> payCards = new ArrayList<>(), cardUses = new ArrayList<>(); // recharge cards and what each paid (balance after)
        int badges; // points-store badges (401) exchanged
        long id() { return user.get("id").getAsLong(); }
    }

    final Map<Long, Acct> accts = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<Long, JsonObject> machines = new LinkedHashMap<>(), boxes = new LinkedHashMap<>();
    final Map<Long, List<JsonObject>> products = new HashMap<>();
    final List<JsonObject> posts = new ArrayList<>(), reports = new ArrayList<>(), tasks = new ArrayList<>();
    final Map<String, List<JsonObject>> comments = new HashMap<>();
    final Set<String> likes = new HashSet<>();
    final Map<String, JsonObject> payments = new LinkedHashMap<>();
    final Set<String> giftCodes = new HashSet<>(Set.of("CGS2024"));
    final List<JsonObject> achis = new ArrayList<>(); // achievement levels (task type 7) of one stage
    final JsonArray screenAds = new JsonArray(); // open-screen ads that /v1/configs lists (one seeded)
    final Map<String, JsonObject> floats = new HashMap<>(); // float icons and campaign images by place (seeded: welfare, redraw, back, noob)
    final List<JsonObject> swaps = new ArrayList<>(); // swap offers: cabinet_id, owner, wish_list [{box_id, source_type, product_ids}]
    final List<JsonObject> fusions = new ArrayList<>(), fusionRecords = new ArrayList<>(); // fusion targets (ConflateListResult) and results
    final List<JsonObject> noobTasks = new ArrayList<>(); // newbie deposit tiers (NoobDepositTask without status): require_gold in cents
    int badgeStock = 50; // the points store's badge (401): units left

    Shop(BackendStub stub) {
        this.stub = stub;
        Acct me = newAcct(10001, DEFAULT_MOBILE, "星河用户");
        me.password = DEFAULT_PASSWORD;
        Acct other = newAcct(20001, "13900000000", "谷圈达人");
        other.password = "654321";
        machine(101, "星河扭蛋机·初遇", 10, false);
        machine(102, "星河扭蛋机·星愿", 15, false);
        machine(103, "星河小铺·周边", 30, true);
        machines.get(103L).addProperty("end_time", now() + 30 * 86400); // the shop sells for a month
        machines.get(103L).addProperty("allow_coupon_type", 1); // and takes common coupons
        machines.get(103L).add("images", a(img("m103"), img("m103-2"))); // two pictures and two detail images
        machines.get(103L).add("other_images", a(img("m103-d1"), img("m103-d2")));
        machines.get(101L).addProperty("allow_coupon_type", 1); // as do one machine and one yifan box
        box(201, "欧气赏·繁星", 20);
        box(202, "欧气赏·流光", 25);
        box(203, "欧气赏·银河", 39);
        boxes.get(201L).addProperty("allow_coupon_type", 1);
        for (int i = 0; i < 3; i++) me.cabinet.add(cabinetItem(products.get(101L).get(i)));
        me.coupons.add(coupon(1, "满20减5", 0, 20, 5));
        me.coupons.add(coupon(2, "包邮券", 3, 0, POSTAGE));
        me.user.addProperty("luck", 10); // energy (体力) and its ledger
        me.luckLogs.add(o("create_at", now() - 86400, "title", "新人礼包", "quantity", 10, "points", 10, "kind", 1));
        noobTasks.add(o("task_id", 1, "task_name", "首充6元", "task_uri", "", "require_gold", 600, "scope", 1, "prize_items",
                a(o("item_title", "满20减5", "item_image", img("coupon"), "item_type", 1, "quantity", 1), o("item_title", "小饼干", "item_image", img("cookie"), "item_type", 3, "quantity", 10))));
        noobTasks.add(o("task_id", 2, "task_name", "首充30元", "task_uri", "", "require_gold", 3000, "scope", 1, "prize_items",
                a(o("item_title", "满20减5", "item_image", img("coupon"), "item_type", 1, "quantity", 2), o("item_title", "小饼干", "item_image", img("cookie"), "item_type", 3, "quantity", 50))));
        JsonObject p1 = post(other, "今天抽到了隐藏款！", a(img("post1")));
        JsonObject p2 = post(other, "谷圈第一帖，欢迎大家", new JsonArray());
        p2.addProperty("create_at", now() - 3600);
        posts.add(p1);
        posts.add(p2);
        tasks.add(task(1, "每日签到", 1));
        tasks.add(task(2, "分享一次", 0));
        tasks.add(task(3, "抽一次扭蛋", 0));
        achis.add(achi(301, 1, 1, 1));
        achis.add(achi(302, 2, 3, 0));
        JsonObject offer = cabinetItem(products.get(102L).get(0)); // the other user offers 1021 for 1011 or 1012 (which the seeded user owns)
        offer.addProperty("is_swap", true);
        other.cabinet.add(offer);
        swaps.add(o("cabinet_id", offer.get("id"), "owner", other.id(), "wish_list", a(o("box_id", 101, "source_type", 1, "product_ids", a(1011, 1012)))));
        fusions.add(fusion(401, 1031, "星河合成·限定款", 50, 100, now() - 86400, 10));
        fusions.add(fusion(402, 1032, "星河合成·预告款", 80, 50, now() + 86400, 5));
        me.notifications.add(notification(me, 1, "系统通知", "欢迎来到星河小铺"));
        me.notifications.add(notification(me, 2, "评论", "谷圈达人 评论了你"));
        me.invitees.add(o("user_id", other.id(), "status", 1, "nickname", "谷圈达人", "image", other.user.get("image")));
        // what the seeded user holds so each job runs from the start: coins (fen) and cookies from a deposit and a task,
        // a recharge card with one use, a redraw card, a presale shop item awaiting its balance, an order on its way
        me.user.addProperty("gold", 10000);
        me.wallet.add(o("id", next(), "amount", 10000, "create_at", now() - 60, "image", "", "title", "充值", "type", 1,
                "user_id", String.valueOf(me.id()), "description", "充值", "action", "pay"));
        me.user.addProperty("points", 300);
        me.pointLogs.add(o("create_at", now() - 60, "title", "新人任务", "quantity", 300, "points", 300, "kind", 1));
        me.payCards.add(o("id", 601, "pre_card", "CGS6018", "pay_gold", 5000, "gold", 3000, "create_at", now() - 7 * 86400));
        me.cardUses.add(o("id", 601, "pre_card", "CGS6018", "pay_gold", 2000, "gold", 3000, "create_at", now() - 3 * 86400,
                "title", "扭蛋消费", "image", img("m101")));
        me.redrawCards = 1;
        me.cabinet.get(2).addProperty("re_pick", true); // a machine item the card may redraw (the sheet's 重抽)
        JsonObject presale = cabinetItem(products.get(103L).get(2)); // paid 10 of 30; 补款 pays the rest
        presale.addProperty("reserve", true); presale.addProperty("price", 30); presale.addProperty("cost", 10);
        presale.addProperty("payment_due", 20); presale.addProperty("allow_coupon", true); presale.addProperty("allow_coupon_type", 1);
        presale.addProperty("predict_at", now() + 15 * 86400); presale.addProperty("create_at", now());
        presale.addProperty("state", 4); // the app's 可付尾款 (balance payable): not shipped until paid
        presale.add("support_pay_channels", a("gold", "alipay", "unionpay"));
        for (String k : new String[]{"consignable", "swappable", "sellable", "allow_sell"}) presale.addProperty(k, false);
        me.cabinet.add(presale);
        JsonObject sent = products.get(101L).get(1);
        me.orders.add(o("id", next(), "state", 2, "state_name", "已发货", "service_state", 0, "name", "星河用户", "phone", DEFAULT_MOBILE,
                "address", "上海市上海市浦东新区世纪大道100号", "create_at", now() - 2 * 86400, "freight", 0, "postage", 0, "gold", 0,
                "express", null, "express_id", "78776172428756", "express_name", "中通快递", "remark", null, "is_lack", false,
                "detail", a(o("source_id", 101, "source_type", 1, "title", sent.get("name"), "expend", sent.get("cost"), "detail",
                        a(o("images", sent.get("image"), "name", sent.get("name"), "product_id", sent.get("product_id"),
                                "group", sent.get("level_name"), "tag", sent.get("rarity"), "count", 1)))),
                "history", a(o("ftime", "2024-03-10 08:12:40", "context", "快件已到达上海浦东转运中心", "location", "上海市"),
                        o("ftime", "2024-03-09 10:55:58", "context", "快件已揽收", "location", "湖州市"))));
        for (int k = 1; k <= 2; k++) { // the other user's toy store: two items consigned in the flea market
            JsonObject c = cabinetItem(products.get(102L).get(k));
            c.addProperty("is_flea", true); c.addProperty("state", 5); c.addProperty("sellable", false); c.addProperty("price", 20 + 10 * k);
            other.cabinet.add(c);
        }
        // what the main screen offers at start (BackendStub.clearOffers removes them): an open-screen ad,
        // the welfare and redraw float icons, the return popup and the new-user prize
        screenAds.add(o("id", "1", "image", img("ad1"), "title", "星河扭蛋上新", "target", "oqcgs://activity/cgj?IPid=101",
                "priority", 1, "start", now() - 60, "end", now() + 30 * 86400));
        floats.put("welfare", floatIcon("welfare", null, "oqcgs://activity/welfare"));
        floats.put("redraw", floatIcon("redraw", null, "oqcgs://activity/mine/redraw_card"));
        floats.put("back", floatIcon("back", img("back-pop"), "oqcgs://activity/raffle_list"));
        floats.put("noob", floatIcon("noob", img("noob-prize"), "oqcgs://activity/mine/noob"));
    }

    static long now() { return System.currentTimeMillis() / 1000L; }

    /** A float icon (FloatIcon) docked at the right edge, 70 x 70, shown without a time window. */
    JsonObject floatIcon(String place, String popImage, String uri) {
        return o("image", img("float-" + place), "pop_image", popImage, "uri", uri, "icon_flag", place, "edge", "right",
                "position", 0.7, "size", a(70, 70), "drag", true, "start_time", 0, "end_time", 0);
    }

    JsonObject fusion(int id, long productId, String name, int wishCost, int weight, long start, int quantity) {
        return o("fusion_id", id, "product_id", productId, "product_name", name, "image", img("p" + productId), "wish_cost", wishCost,
                "display_weight", weight, "start_time", start, "end_time", now() + 30 * 86400, "quantity", quantity, "limit", 0,
                "free_shipping_quantity", FREE_SHIPPING, "reserve", 0, "status", 1);
    }
    long next() { return ++seq; }
    String img(String name) { return stub.rootUrl() + "/img/" + name + ".png"; }

    // ------------------------------------------------------------ users and sessions

    Acct newAcct(long id, String mobile, String nick) {
        Acct ac = new Acct();
        ac.user = o("id", id, "sex", 0, "gold", 0, "points", 0, "luck", 0, "nickname", nick, "birthday", 0, "gender", "",
                "mobile", mobile, "union_id", "", "image", img("avatar" + id), "background", "", "wechat_name", "",
                "exp", 0, "next_level_exp", 20, "level", 1, "session_id", null, "is_agree", true, "is_new", false,
                "res", false, "bind_apple", false, "peddle_linked", false, "is_official", false, "introduction", "",
                "auto_send_circle", false, "count", o(), "is_vip", false);
        accts.put(id, ac);
        return ac;
    }

    Acct acctByMobile(String mobile) {
        for (Acct ac : accts.values()) if (mobile != null && mobile.equals(ac.user.get("mobile").getAsString())) return ac;
        return null;
    }

    JsonObject userByMobile(String mobile) {
        Acct ac = acctByMobile(mobile);
        if (ac == null) throw new IllegalArgumentException("no user " + mobile);
        return ac.user;
    }

    Acct userFor(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : accts.get(id);
    }

    /** The caller: the token's user; without a valid token, the seeded user (see setStrictAuth); with neither
     *  (the account deleted) signed out: 401 on a user call, an empty guest elsewhere. */
    Acct me(BackendStub.Req r) {
        Acct ac = userFor(r.token);
        if (ac != null) return ac;
        ac = accts.get(10001L);
        if (ac != null) return ac;
        if (r.auth) throw new BackendStub.Fail(401, 401, "登录已过期，请重新登录");
        ac = new Acct();
        ac.user = o("id", 0, "nickname", "", "image", "", "points", 0, "gold", 0, "luck", 0);
        return ac;
    }

    /** An uploaded object's key (CosUploadCallback hands back the key) as the address this server serves it at. */
    String uploaded(String key) { return key == null || key.isEmpty() || key.contains("://") ? key : stub.rootUrl() + "/upload/" + key; }

    JsonArray uploaded(JsonElement keys) {
        JsonArray out = new JsonArray();
        if (keys != null && keys.isJsonArray()) for (JsonElement k : keys.getAsJsonArray()) out.add(uploaded(k.getAsString()));
        return out;
    }

    /** Logs in (creating the account for a new mobile) and answers a LoginResponseBean. */
    JsonObject login(String mobile, boolean newGetsProfileStep) {
        Acct ac = acctByMobile(mobile);
        boolean created = ac == null;
        if (created) {
            ac = newAcct(next(), mobile, "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
            ac.user.addProperty("is_new", true);
            ac.profileDone = !newGetsProfileStep;
        }
        String token = "tok-" + ac.id() + "-" + next();
        tokens.put(token, ac.id());
        return o("mobile_exist", !ac.user.get("mobile").getAsString().isEmpty(), "user_id", ac.id(),
                "union_id", ac.user.get("union_id").getAsString(), "access_token", token, "token", token,
                "expires", now() + 30 * 86400, "come_back", o("image", "", "uri", ""));
    }

    void checkCode(String code) {
        if (!SMS_CODE.equals(code)) throw new BackendStub.Fail("验证码错误");
    }

    JsonObject userView(Acct ac) {
        JsonObject u = ac.user.deepCopy();
        u.addProperty("res", !ac.profileDone);
        return u;
    }

    // ------------------------------------------------------------ catalogue

    void machine(long id, String name, int price, boolean shop) {
        JsonObject m = o("id", id, "code", id, "name", name, "title", name, "image", img("m" + id), "head", img("m" + id),
                "images", a(img("m" + id)), "other_images", a(), "price", price, "status", 1, "type", shop ? 1 : 2,
                "source_type", shop ? 2 : 1, "is_shop", shop, "residue_quantity", 100, "favorite", 0, "is_favorite", false,
                "allow_sell", 1, "is_box", false, "description", a(o("title", "", "content", "单抽￥" + yuan(price) + "，抽中的谷子放入谷仓，保存30天"),
                        o("title", "", "content", "谷仓满" + FREE_SHIPPING + "件发货包邮，不满" + FREE_SHIPPING + "件运费￥" + yuan(POSTAGE))),
                "pre_price", price, "desc_v2", a(), "start_time", 0, "end_time", 0,
                "open_time", 0, "free_shipping_quantity", FREE_SHIPPING, "allocation_id", id, "resource_type", shop ? 1 : 2,
                "support_pay_channels", a("gold", "alipay", "unionpay"), "show_record", true, "probability", "普通款 5/6，隐藏款 1/6");
        machines.put(id, m);
        List<JsonObject> ps = new ArrayList<>();
        for (int k = 1; k <= 3; k++) ps.add(product(id * 10 + k, name + " " + (char) ('A' + k - 1) + "款", k, id, shop ? 2 : 1, price));
        if (shop) for (JsonObject p : ps) { p.addProperty("price", price); p.addProperty("preorder_price", price); p.addProperty("free_shipping_quantity", 1); } // on sale now: the deposit is the whole price
        products.put(id, ps);
    }

    /** Cents as the app shows yuan: 1000 → "10", 15 → "0.15". */
    static String yuan(long cents) { return java.math.BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString(); }

    void box(long id, String name, int price) {
        JsonObject b = o("id", id, "name", name, "cover", img("b" + id), "images", a(img("b" + id)), "price", price,
                "type", 0, "amount", 80, "last_amount", 80, "quantity", 80, "source_type", 3, "is_favorite", false,
                "isFavorite", false, "favorite", 0, "labels", a(), "tag", a(), "special_award_tips", "", "outline", "",
                "share_data", o("title", name, "description", name, "cover", img("b" + id), "path", "", "webpage_url", ""),
                "support_pay_channels", a("gold", "alipay", "unionpay"), "next_box_id", -1, "lottery_type_new", a(1, 5, 10));
        boxes.put(id, b);
        List<JsonObject> ps = new ArrayList<>();
        for (int k = 1; k <= 4; k++) ps.add(product(id * 10 + k, name + " " + k + "赏", k, id, 3, price));
        products.put(id, ps);
        shares(b, ps);
    }

    /** A box's products with each one's chance: its quantity left of the box's, to 4 places (the product default, 1/3, is a machine's). */
    static void shares(JsonObject b, List<JsonObject> ps) {
        int left = b.get("quantity").getAsInt();
        for (JsonObject p : ps) p.addProperty("probability", left > 0 ? Math.round(p.get("quantity").getAsInt() * 10000.0 / left) / 10000.0 : 0);
        b.add("products", tree(ps));
    }

    static JsonElement tree(Object o) { return BackendStub.tree(o); }

    JsonObject product(long id, String name, int level, long sourceId, int sourceType, int price) {
        return o("id", id, "product_id", id, "name", name, "title", name, "image", img("p" + id), "level", level,
                "level_name", (char) ('A' + level - 1) + "赏", "level_color", "#FCA043", "source_id", sourceId,
                "source_type", sourceType, "worth", (long) price, "cost", price, "quantity", 20, "amount", 20,
                "stock", 20, "probability", 1.0 / 3, "product_probability", "33%", "rarity", level == 1 ? "SR" : "R", "is_swap", true);
    }

    JsonObject findProduct(long productId) {
        for (List<JsonObject> ps : products.values()) for (JsonObject p : ps) if (p.get("id").getAsLong() == productId) return p;
        return null;
    }

    /** The product productId, when its stock holds quantity units (else a refusal). */
    JsonObject inStock(long productId, int quantity) {
        JsonObject p = findProduct(productId);
        if (p != null && p.get("stock").getAsInt() < quantity) throw new BackendStub.Fail("库存不足");
        return p;
    }

    JsonObject cabinetItem(JsonObject product) {
        JsonObject c = product.deepCopy();
        long id = next();
        c.addProperty("id", id);
        c.addProperty("cabinet_id", id);
        c.addProperty("state", 0);
        c.addProperty("origin_state", 0);
        c.addProperty("created_at", now());
        c.addProperty("expires", now() + 30 * 86400);
        c.addProperty("allow_sell", true);
        c.addProperty("sellable", true);
        c.addProperty("consignable", true);
        c.addProperty("swappable", true);
        c.addProperty("protect", false);
        c.addProperty("is_flea", false);
        c.addProperty("is_swap", false);
        c.addProperty("sell_luck", c.get("cost").getAsInt());
        c.addProperty("sell_off_luck", c.get("cost").getAsInt()); // the cabinet's refund reads these two, the yifan result the top-level ones
        c.add("payment", o("worth", c.get("worth"), "cost", c.get("cost")));
        c.addProperty("free_shipping_quantity", 1); // each item counts one towards FREE_SHIPPING (postage counts items)
        return c;
    }

    JsonObject cabinetById(Acct ac, long id) {
        for (JsonObject c : ac.cabinet) if (c.get("id").getAsLong() == id) return c;
        throw new BackendStub.Fail("谷仓中没有该物品");
    }

    /** Draws quantity products from a source into the cabinet: of productId above 0 (a shop buy), else in order, cycling. */
    JsonObject draw(Acct ac, long sourceId, int quantity, int price, long productId) {
        List<JsonObject> ps = products.get(sourceId);
        JsonObject chosen = productId > 0 ? inStock(productId, quantity) : null;
        if (ps == null || productId > 0 && !ps.contains(chosen)) throw new BackendStub.Fail("商品不存在");
        if (chosen != null) chosen.addProperty("stock", chosen.get("stock").getAsInt() - quantity); // a shop buy takes its units from the stock
        JsonArray result = new JsonArray();
        JsonObject box = boxes.get(sourceId); // a yifan box's prizes are used up: its quantity and each product's go down
        for (int i = 0; i < quantity; i++) {
            JsonObject p = chosen != null ? chosen : ps.get(drawCursor++ % ps.size());
            if (chosen == null) p.addProperty("stock", p.get("stock").getAsInt() - 1); // each draw takes one from the product's and the machine's stock (a shop buy took its units above)
            if (machines.containsKey(sourceId)) machines.get(sourceId).addProperty("residue_quantity", machines.get(sourceId).get("residue_quantity").getAsInt() - 1);
            if (box != null) p.addProperty("quantity", p.get("quantity").getAsInt() - 1);
            JsonObject c = cabinetItem(p), won = c.deepCopy();
            won.add("id", p.get("id")); // a result names the product won by id (the result popups count repeats by it), its cabinet item by cabinet_id
            ac.cabinet.add(0, c);
            result.add(won);
            ac.records.add(0, o("id", next(), "user", ac.user, "level", c.get("level"), "product", c, "source_type",
                    c.get("source_type"), "source_id", sourceId, "type", 0, "create_at", now()));
        }
        if (box != null) { box.addProperty("quantity", box.get("quantity").getAsInt() - quantity); box.add("last_amount", box.get("quantity")); shares(box, ps); }
        ac.user.addProperty("exp", ac.user.get("exp").getAsLong() + (long) quantity * price);
        return o("result", result, "current_luck", ac.user.get("luck"), "cabinet_id", result.get(0).getAsJsonObject().get("cabinet_id"),
                "price", price, "quantity", quantity, "tips", null, "simple_tips", "", "share_data", null);
    }

    /** Pays from the app-coin balance, or fails. */
    void spendGold(Acct ac, long amount, String title) { spendGold(ac, amount, title, "pay-direct"); }

    /** action: the ledger's kind of spending (the app's WalletActionType: gacha, yifan, shop, shop_complement...). */
    void spendGold(Acct ac, long amount, String title, String action) {
        long gold = ac.user.get("gold").getAsLong();
        if (gold < amount) throw new BackendStub.Fail("余额不足");
        ac.user.addProperty("gold", gold - amount);
        ac.wallet.add(0, o("id", next(), "amount", -amount, "create_at", now(), "image", "", "title", title, "type", 2,
                "user_id", String.valueOf(ac.id()), "description", title, "action", action));
    }

    // ------------------------------------------------------------ payments (unpaid until markPaid)

    /** A pending third-party payment; answers the PlaceOrderResponse shape. */
    JsonObject pay(Acct ac, String kind, String channel, long amount, JsonObject what) {
        String tradeNo = "T" + next();
        payments.put(tradeNo, o("trade_no", tradeNo, "kind", kind, "user", ac.id(), "amount", amount, "channel", channel,
                "what", what, "paid", false, "result", null));
        JsonObject profile = o("code", -1, "price", amount, "msg", "", "trade_no", tradeNo, "out_trade_no", tradeNo,
                "tn", "stub-tn-" + tradeNo, "qrCode", "", "msgType", "", "appid", "", "sign", "", "body", kind);
        return o("id", next(), "tradeNo", tradeNo, "trade_no", tradeNo, "out_trade_no", tradeNo, "kind", kind,
                "price", amount, "qrCode", "", "appid", "", "sign", "", "code", -1, "msg", "", "msgType", "",
                "body", kind, "profile", profile);
    }

    List<String> pending() {
        List<String> out = new ArrayList<>();
        payments.forEach((k, v) -> { if (!v.get("paid").getAsBoolean()) out.add(k); });
        return out;
    }

    JsonObject payment(String tradeNo) { return tradeNo == null ? null : payments.get(tradeNo); }

    boolean settle(String tradeNo) {
        JsonObject p = payments.get(tradeNo);
        if (p == null || p.get("paid").getAsBoolean()) return false;
        p.addProperty("paid", true);
        Acct ac = accts.get(p.get("user").getAsLong());
        JsonObject w = p.getAsJsonObject("what");
        long amount = p.get("amount").getAsLong();
        switch (p.get("kind").getAsString()) {
            case "deposit" -> {
                ac.user.addProperty("gold", ac.user.get("gold").getAsLong() + amount);
                ac.wallet.add(0, o("id", next(), "amount", amount, "create_at", now(), "image", "", "title", "充值",
                        "type", 1, "user_id", String.valueOf(ac.id()), "description", "充值", "action", "pay"));
            }
            case "draw" -> p.add("result", draw(ac, w.get("source_id").getAsLong(), w.get("quantity").getAsInt(), w.get("price").getAsInt(),
                    w.get("product_id").getAsLong()));
            case "postage" -> makeOrder(ac, w);
            case "flea" -> { // the buyer gets the item; it leaves the seller's cabinet
                for (Acct seller : accts.values()) seller.cabinet.remove(w);
                ac.cabinet.add(0, cabinetItem(w));
            }
            case "vip" -> ac.user.addProperty("is_vip", true);
            default -> { }
        }
        return true;
    }

    // ------------------------------------------------------------ orders

    List<JsonObject> pick(Acct ac, JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        if (ids != null) for (JsonElement e : ids) out.add(cabinetById(ac, e.getAsLong()));
        return out;
    }

    JsonObject address(Acct ac, long id) {
        for (JsonObject ad : ac.addresses) if (ad.get("id").getAsLong() == id) return ad;
        for (JsonObject ad : ac.addresses) if (ad.get("is_default").getAsBoolean()) return ad;
        return ac.addresses.isEmpty() ? null : ac.addresses.get(0);
    }

    static int postage(int count) { return count >= FREE_SHIPPING ? 0 : POSTAGE; }

    /** what: {address_id, ids}. Moves the items out of the cabinet into a new order awaiting shipment. */
    JsonObject makeOrder(Acct ac, JsonObject what) {
        List<JsonObject> items = pick(ac, what.getAsJsonArray("ids"));
        JsonObject ad = address(ac, what.has("address_id") ? what.get("address_id").getAsLong() : -1);
        if (ad == null) throw new BackendStub.Fail("请先添加收货地址");
        JsonArray detail = new JsonArray();
        for (JsonObject c : items) {
            detail.add(o("source_id", c.get("source_id"), "source_type", c.get("source_type"), "title", c.get("name"),
                    "expend", c.get("cost"), "detail", a(o("images", c.get("image"), "name", c.get("name"), "product_id",
                            c.get("product_id"), "group", c.get("level_name"), "tag", c.get("rarity"), "count", 1))));
            ac.cabinet.remove(c);
        }
        long id = next();
        JsonObject order = o("id", id, "state", 1, "state_name", "待发货", "service_state", 0,
                "name", ad.get("user_name"), "phone", ad.get("user_tel"),
                "address", ad.get("province").getAsString() + ad.get("city").getAsString() + ad.get("district").getAsString() + ad.get("detail").getAsString(),
                "create_at", now(), "freight", postage(items.size()), "postage", postage(items.size()), "gold", 0,
                "express", null, "express_id", null, "remark", null, "is_lack", false, "detail", detail);
        ac.orders.add(0, order);
        return order;
    }

    // ------------------------------------------------------------ social and misc

    JsonObject post(Acct author, String caption, JsonArray images) {
        String id = String.valueOf(next());
        String link = stub.rootUrl() + "/circle/post/" + id;
        return o("id", id, "user", author.user, "user_id", author.id(), "content", null, "reference", null,
                "counts", o("likes", 0, "comments", 0, "views", 0), "images", images, "user_relation", o("is_following", false),
                "share_data", o("title", caption, "description", caption, "cover", "", "path", "", "webpage_url", link),
                "share_link", link, "caption", caption, "create_at", now(), "is_top", false, "is_cert", false, "is_like", false);
    }

    JsonObject postById(String id) {
        for (JsonObject p : posts) if (p.get("id").getAsString().equals(id)) return p;
        throw new BackendStub.Fail("动态不存在或已删除");
    }

    /** A post as the caller sees it (like state and counts filled in). */
    JsonObject postView(JsonObject p, Acct ac) {
        JsonObject v = p.deepCopy();
        String id = p.get("id").getAsString();
        int n = 0;
        for (String k : likes) if (k.startsWith("post:" + id + ":")) n++;
        v.addProperty("is_like", likes.contains("post:" + id + ":" + ac.id()));
        JsonObject counts = v.getAsJsonObject("counts");
        counts.addProperty("likes", n);
        counts.addProperty("comments", comments.getOrDefault(id, List.of()).size());
        return v;
    }

    JsonObject commentView(JsonObject c, Acct ac) {
        JsonObject v = c.deepCopy();
        String id = c.get("id").getAsString();
        int n = 0;
        for (String k : likes) if (k.startsWith("comment:" + id + ":")) n++;
        v.addProperty("is_like", likes.contains("comment:" + id + ":" + ac.id()));
        v.addProperty("likes", n);
        v.addProperty("likes_count", n);
        return v;
    }

    JsonObject coupon(int id, String name, int type, long condition, long deduct) {
        return o("id", id, "name", name, "title", name, "image", "", "condition", condition, "deduct", deduct, "type", type,
                "kind", type == 3 ? 3 : 0, "expires", now() + 7 * 86400, "create_at", now(), "amount", 1, "max_deduct", -1,
                "discount", "", "description", name, "target_uri", "", "color", "#FF264F", "enable", true);
    }

    JsonObject task(int id, String name, int status) {
        return o("id", id, "status", status, "name", name, "scope", 1, "description", name, "total_times", 1,
                "current_times", status > 0 ? 1 : 0, "uri", "", "prize", o("id", id, "image", img("prize"), "title", "小饼干x10", "name", "小饼干"));
    }

    JsonObject achi(int id, int level, int finish, int status) {
        return o("id", id, "task_id", id, "level", level, "finish_number", finish, "curr_progress", status > 0 ? finish : 0, "status", status,
                "scope", 1, "task_img", "", "task_name", "扭蛋" + finish + "次", "task_uri", "", "prize_items", a());
    }

    JsonObject notification(Acct from, int type, String title, String content) {
        return o("id", String.valueOf(next()), "comment_id", null, "comment_type", 0, "content", content, "cover", null,
                "create_at", now(), "from", from.user, "target_type", 0, "target_uri", "", "thumbnail", null,
                "title", title, "type", type, "read", false);
    }

    // ------------------------------------------------------------ redraw-card event (邀新赢好礼): OnlineTask, OnLineTaskPrize, PrizesEntity

    static final int[] RE_PICK_LIMIT = {0, 5, 0, 0, 3}; // boxes a day: kind 1 one per registered invitee, kind 4 one per invitee who bought

    JsonArray rePickPool(int kind) {
        return kind == 1 ? a(o("name", "重抽卡", "prize_type", 2, "amount", 1, "thumb", img("repick")), o("name", "小饼干", "prize_type", 4, "amount", 10, "thumb", img("cookie")))
                : a(o("name", "重抽卡", "prize_type", 2, "amount", 2, "thumb", img("repick")), o("name", "满20减5", "prize_type", 3, "amount", 1, "thumb", img("coupon")));
    }

    List<JsonObject> rePickEarners(Acct ac, int kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : ac.invitees) if (u.get("status").getAsInt() >= (kind == 4 ? 2 : 1) && out.size() < RE_PICK_LIMIT[kind]) out.add(u);
        return out;
    }

    JsonObject rePickTask(Acct ac) {
        JsonObject task = o("kind", 1, "title", "邀请好友，每日抽礼盒", "desc", "好友注册可抽【邀新礼盒】，好友吃谷可抽【吃谷礼盒】，奖品有实物、重抽卡、优惠券、小饼干；抽取礼盒时间为每日的00：00——23：59，每日00：00重置；",
                "rule_title", "活动规则", "rule_desc", "邀请流程：分享链接，好友注册并吃谷。\n注意事项：每日名额有限。",
                "top_limit_invite_prize", RE_PICK_LIMIT[1], "top_limit_pay_prize", RE_PICK_LIMIT[4],
                "is_open_invite_prize", rePickEarners(ac, 1).size() > ac.rePickUsed[1], "is_open_pay_prize", rePickEarners(ac, 4).size() > ac.rePickUsed[4]);
        return o("quantity", ac.redrawCards, "daily_task", a(task), "share_data", o("title", "邀新赢好礼", "description", "来星河小铺一起吃谷",
                "cover", img("invite"), "path", "", "webpage_url", stub.rootUrl() + "/invite/" + ac.id()), "invitation_user", rePickEarners(ac, 1), "pay_user", rePickEarners(ac, 4));
    }

    /** Opens one box of kind for the next invitee who earned it; the prize goes to the user and into the log. */
    JsonObject obtainRePick(Acct ac, int kind) {
        if (kind != 1 && kind != 4) throw new BackendStub.Fail("礼盒不存在");
        List<JsonObject> earners = rePickEarners(ac, kind);
        if (ac.rePickUsed[kind] >= earners.size()) throw new BackendStub.Fail(kind == 1 ? "邀请好友注册后才能抽取邀新礼盒" : "好友吃谷后才能抽取吃谷礼盒");
        JsonObject from = earners.get(ac.rePickUsed[kind]++);
        JsonArray pool = rePickPool(kind);
        JsonObject prize = pool.get(ac.rePickLogs.size() % pool.size()).getAsJsonObject();
        int type = prize.get("prize_type").getAsInt(), amount = prize.get("amount").getAsInt();
        String name = prize.get("name").getAsString();
        if (type == 2) ac.redrawCards += amount;
        else if (type == 3) ac.coupons.add(coupon((int) next(), name, 0, 20, 5));
        else ac.user.addProperty("points", ac.user.get("points").getAsLong() + amount); // 小饼干
        ac.rePickLogs.add(0, o("id", next(), "quantity", amount, "kind", kind, "prize_type", type, "name", name, "user", o("id", from.get("user_id"),
                "nickname", from.get("nickname"), "image", from.get("image"), "is_vip", false, "is_official", false, "level", 1)));
        return o("prizes", a(o("type", type, "title", "恭喜获得", "content", name, "items", a(o("type", type,
                "value", o("image", prize.get("thumb"), "description", name + "*" + amount, "duration", 0, "name", name))))));
    }
}
