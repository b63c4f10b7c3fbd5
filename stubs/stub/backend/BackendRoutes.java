/*
 * STAND-IN routes of the app's own server (see BackendStub): one line per ApiService endpoint the
 * jobs call (src/main/java/app/network/api/ApiService.kt), answering the data its entity class
 * reads. Unknown /v1 and /v2 paths answer success with null data.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stub.backend.BackendStub.a;
import static stub.backend.BackendStub.o;
import static stub.backend.BackendStub.pg;

final class BackendRoutes {
    private BackendRoutes() { }

    private static final String GET = "GET", POST = "POST", PUT = "PUT", DELETE = "DELETE";

    static void register(BackendStub s) {
        auth(s);
        config(s);
        goods(s);
        cabinetAndOrders(s);
        circle(s);
        mine(s);
        payments(s);
        flea(s);
        swapAndFusion(s);
        raffles(s);
    }

    private static Shop shop(BackendStub.Req r) { return r.stub.shop; }
    private static Shop.Acct me(BackendStub.Req r) { return r.stub.shop.me(r); }

    private static <T extends JsonElement> List<T> filter(List<T> in, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : in) if (p.test(t)) out.add(t);
        return out;
    }

    private static boolean has(JsonObject j, String k, String text) {
        return text == null || (j.has(k) && j.get(k).getAsString().contains(text));
    }

    // ------------------------------------------------------------ login and profile
    private static void auth(BackendStub s) {
        s.on(POST, "/v1/auth/sms", false, r -> o());
        s.on(POST, "/v1/authenticate/mobile/code/new", false, r -> {
            shop(r).checkCode(r.s("code", "sms_code"));
            return shop(r).login(r.s("mobile"), true);
        });
        s.on(POST, "/v1/authenticate/password", false, r -> {
            Shop.Acct ac = shop(r).acctByMobile(r.s("mobile"));
            if (ac == null || ac.password == null || !ac.password.equals(r.s("password"))) throw new BackendStub.Fail("手机号或密码错误");
            return shop(r).login(r.s("mobile"), false);
        });
        s.on(POST, "/v1/authenticate/mobile/new", false, r -> { // reset password by SMS, then logged in
            shop(r).checkCode(r.s("code", "sms_code"));
            Shop.Acct ac = shop(r).acctByMobile(r.s("mobile"));
            if (ac == null) throw new BackendStub.Fail("该手机号未注册");
            ac.password = r.s("password", "new_password");
            return shop(r).login(r.s("mobile"), false);
        });
        s.on(POST, "/v1/auth/refresh/token", true, r -> {
            Shop.Acct ac = me(r);
            return shop(r).login(ac.user.get("mobile").getAsString(), false);
        });
        s.on(POST, "/v2/authenticate/wechat", false, r -> { // WeChat sign-in stand-in: code → a bound account or "no phone yet"
            String union = "wx-" + r.s("code");
            for (Shop.Acct ac : shop(r).accts.values())
                if (union.equals(ac.user.get("union_id").getAsString())) return shop(r).login(ac.user.get("mobile").getAsString(), false);
            return o("mobile_exist", false, "user_id", 0, "union_id", union, "access_token", "", "expires", 0, "come_back", o("image", "", "uri", ""));
        });
        s.on(POST, "/v2/authenticate/wechat/mobile", false, r -> {
            shop(r).checkCode(r.s("sms_code", "code_sms"));
            JsonObject res = shop(r).login(r.s("mobile"), true);
            shop(r).acctByMobile(r.s("mobile")).user.addProperty("union_id", "wx-" + r.s("code"));
            return res;
        });
        s.on(POST, "/v1/me/link/{platform}", true, r -> {
            String union = "wx-" + r.s("code");
            me(r).user.addProperty("union_id", union);
            me(r).user.addProperty("wechat_name", "微信用户");
            return o("union_id", union);
        });
        BackendStub.Fn link = r -> {
            shop(r).checkCode(r.s("code", "sms_code"));
            if (shop(r).acctByMobile(r.s("mobile")) != null) throw new BackendStub.Fail("该手机号已被绑定");
            me(r).user.addProperty("mobile", r.s("mobile"));
            return o("orderNo", "");
        };
        s.on(POST, "/v1/auth/link/mobile/new", true, link);
        s.on(POST, "/v1/me/link/mobile/new", true, link);
        s.on(GET, "/v1/me/info", true, r -> shop(r).userView(me(r)));
        // web pages' bridge (CommonWebAcitvity): the signed-in user for an H5 app, and an H5 purchase paid from the coin balance
        s.on(GET, "/v1/openPlatform/userInfo", true, r -> o("app_id", r.q("appId"), "open_id", me(r).id(), "nickname", me(r).user.get("nickname"), "avatar", me(r).user.get("image")));
        s.on(POST, "/v1/openPlatform/pay/direct", true, r -> { shop(r).spendGold(me(r), r.l("amount", 0), "H5 购买"); return o("code", me(r).user.get("gold"), "trade_no", "h5-" + System.nanoTime()); });
        s.on(GET, "/v1/user/profile/check", true, r -> shop(r).userView(me(r)));
        s.on(GET, "/v1/user/{id}/info", false, r -> {
            Shop.Acct ac = shop(r).accts.get(r.varL("id"));
            if (ac == null) throw new BackendStub.Fail("用户不存在");
            int n = filter(shop(r).posts, p -> p.get("user_id").getAsLong() == ac.id()).size();
            return o("followers", 0, "following", 0, "collection", ac.favs.size(), "new_followers", 0, "is_following", false,
                    "user", ac.user, "count", o("post", n, "collection", ac.favs.size(), "flea_size",
                            filter(ac.cabinet, c -> c.get("is_flea").getAsBoolean()).size(), "swap_size", 0));
        });
        s.on(GET, "/v1/me/accounts", true, r -> o("gold", me(r).user.get("gold"), "points", me(r).user.get("points"), "luck", me(r).user.get("luck")));
        s.on(POST, "/v1/me/nickname", true, r -> { me(r).user.addProperty("nickname", r.s("nickname")); return o("orderNo", ""); });
        s.on(POST, "/v1/me/avatar", true, r -> { me(r).user.addProperty("image", shop(r).uploaded(r.s("image", "avatar"))); return o("image", me(r).user.get("image")); });
        s.on(POST, "/v1/user/profile/gender", true, r -> {
            me(r).user.addProperty("gender", r.s("gender"));
            me(r).user.addProperty("sex", "女".equals(r.s("gender")) || "1".equals(r.s("gender")) ? 1 : 0);
            return o("orderNo", "");
        });
        s.on(POST, "/v1/user/profile/birthday", true, r -> { me(r).user.addProperty("birthday", r.l("birthday", 0)); return o("orderNo", ""); });
        s.on(POST, "/v1/user/profile", true, r -> { // onboarding step: only the fields sent change
            JsonObject u = me(r).user;
            if (r.s("image") != null) u.addProperty("image", shop(r).uploaded(r.s("image")));
            if (r.s("nick", "nickname") != null) u.addProperty("nickname", r.s("nick", "nickname"));
            if (r.s("gender") != null) u.addProperty("gender", r.s("gender"));
            if (r.s("birthday") != null) u.addProperty("birthday", r.l("birthday", 0));
            me(r).profileDone = true;
            return o();
        });
        s.on(GET, "/v1/user/favorite/tags", true, r -> o("tags", a(o("id", 1, "name", "动漫"), o("id", 2, "name", "游戏"),
                o("id", 3, "name", "盲盒"), o("id", 4, "name", "手办")), "interest", me(r).tags));
        s.on(POST, "/v1/user/favorite/tag", true, r -> {
            me(r).tags.clear();
            JsonElement in = r.obj().get("interest");
            if (in != null && in.isJsonArray()) for (JsonElement e : in.getAsJsonArray()) me(r).tags.add(e.getAsInt());
            return null;
        });
        s.on(POST, "/v1/me/agreement", true, r -> { me(r).user.addProperty("is_agree", true); return null; });
        s.on(POST, "/v1/me/policy/agree", true, r -> o("orderNo", ""));
        s.on(DELETE, "/v1/me/delete", true, r -> {
            long id = me(r).id();
            shop(r).accts.remove(id);
            shop(r).tokens.values().removeIf(v -> v == id);
            return o("orderNo", "");
        });
        s.on(GET, "/v1/me/gold", true, r -> o("id", me(r).id(), "gold", me(r).user.get("gold"), "points", me(r).user.get("points"),
                "luck", me(r).user.get("luck"), "cent", 0, "trade_no", ""));
    }

    // ------------------------------------------------------------ app and home configuration
    private static void config(BackendStub s) {
        s.on(GET, "/v1/configs", false, r -> {
            JsonArray pay = a("alipay", "wechat", "unionpay");
            return o("sell_switch", true, "show_flea_market", true, "disable_flea_switch", false, "disable_fusion_switch", false,
                    "sell_switch_level", 0, "free_shipping_quantity", Shop.FREE_SHIPPING, "is_show_cabinet_sell", true,
                    "policy_version", "1", "is_pay_black", false, "target_mini_id", "", "tuneful", false, "is_limit_show", false,
                    "support_pay_channels", o("deposit", pay, "nonb_deposit", pay, "direct", pay, "gacha_direct", pay,
                            "shop_direct", pay, "yifan_direct", pay, "postage_direct", pay, "flea_market_direct", pay),
                    "my_page", a(o("title", "我的订单", "uri", "oqcgs://activity/mine/mine_order", "mini_path", "")),
                    "open_screen_ads", shop(r).screenAds, "bonus", a(), "float_icon", null, "gacha_style", false, "key_words", a("扭蛋", "盲盒"),
                    "prices", a(o("from", 0, "title", "全部", "to", 0)), "sorts", a(o("title", "综合", "value", 0), o("title", "最新", "value", 1)),
                    "support_auth_channels", a("mobile", "wechat"), "support_pay_methods", a("gold", "alipay", "unionpay"),
                    "topics", a(o("id", 1, "title", "晒谷"), o("id", 2, "title", "求助")), "types", a(),
                    "user_agreement_version", 1, "privacy_policy_version", 1);
        });
        s.on(GET, "/v1/profile/upgrade", false, r -> { // an update when the setting names a newer version than the app's (X-Client)
            String latest = System.getProperty(LATEST_VERSION_PROP, ""), app = r.client == null ? "" : r.client.substring(r.client.indexOf('/') + 1);
            boolean newer = !latest.isBlank() && newer(latest, app);
            return o("upgrade", newer, "force", false, "tip", newer ? "发现新版本 " + latest + "\n修复已知问题，提升使用体验" : "");
        });
        s.on(GET, "/v1/profile/bottom", false, r -> {
            // in the order the app's code counts them: setHomeTabIndex posts 0 for home (logout) and 3 for the cabinet (props)
            String[][] tabs = {{"cgs", "首页"}, {"oqs", "欧气赏"}, {"circle", "谷圈"}, {"cabinet", "谷仓"}, {"flea_market", "集市"}, {"mine", "我的"}};
            JsonArray cfg = new JsonArray();
            for (int i = 0; i < tabs.length; i++)
                cfg.add(o("id", tabs[i][0], "selected_text", tabs[i][1], "unselected_text", tabs[i][1], "selected_icon", shop(r).img("tab" + i),
                        "unselected_icon", shop(r).img("tab" + i), "selected_text_color", "#FF264F", "unselected_text_color", "#999999",
                        "groupId", 0, "homeId", 0, "order", i, "isNeedLogin", i >= 3));
            return o("config", cfg);
        });
        s.on(GET, "/v1/home/me/configs", false, r -> o("float_icons", shop(r).floats.containsKey("back") ? a(shop(r).floats.get("back")) : a()));
        s.on(GET, "/v1/home/me/menu/profile", false, r -> a(o("name", "我的服务", "content", a(
                menu("我的订单", "oqcgs://activity/mine/mine_order"), menu("收货地址", "oqcgs://activity/mine/mine_address"),
                menu("意见反馈", "oqcgs://activity/mine/feed_back"), menu("任务中心", "oqcgs://activity/mine/mine_task_center"))),
                o("name", "更多服务", "content", a( // the screens that only a server-given route reaches (app/route/AppRoutes.kt)
                menu("我的收藏", "oqcgs://activity/mine/collect"), menu("优惠券", "oqcgs://activity/mine/mine_coupon"),
                menu("礼包兑换", "oqcgs://activity/mine/gift_exchange"), menu("能量值专场", "oqcgs://activity/welfare"),
                menu("新人专区", "oqcgs://activity/mine/noob"), menu("0元抽奖", "oqcgs://activity/raffle_list"),
                menu("成就中心", "oqcgs://activity/achi_center"), menu("欧气赏专区", "oqcgs://activity/oqi_list"),
                menu("谷圈动态", "oqcgs://activity/mine/friend_circle"), menu("更多寄售", "oqcgs://activity/more_store")))));
        s.on(GET, "/v1/home/configs", false, r -> o("topics", a(o("title", "扭蛋", "value", 0), o("title", "欧气赏", "value", 1)),
                "float_icon", null, "key_words", a("扭蛋", "盲盒"), "key_word_import", a()));
        s.on(GET, "/v1/home/color/control", false, r -> o("code", 0, "gray", false, "nameValuePairs", o("code", 0)));
        s.on(GET, "/v1/tips/configs", false, r -> o("tips", o("mini_task_tips", ""), "shop_before_reserve", "", "shop_before_buy", "",
                "gacha_before_buy", "", "shop_before_reserve_final", "", "circle", "文明发帖，友善交流", "deposit", "",
                "ichiban_before_buy", "", "app_task_tips", "", "mini_task_tips", "", "first_swap", "", "first_consignment", ""));
        s.on(GET, "/v1/noob/config", false, r -> o("float_icon", shop(r).floats.get("noob")));
        s.on(GET, "/v2/newUser/prize", false, r -> { JsonObject f = shop(r).floats.getOrDefault("noob", o("image", "", "uri", ""));
            return o("rewards", o("goods_id", 0, "before_img", f.get("image"), "after_img", f.get("image"), "target_uri", f.get("uri"))); });
        s.on(GET, "/v1/portal/profile", false, r -> o("float_icons", shop(r).floats.get("achieve")));
        s.on(GET, "/v1/welfare/config", false, r -> shop(r).floats.get("welfare"));
        s.on(GET, "/v1/re-pick/config/float", false, r -> o("config", o("name", "重抽卡", "quantity", me(r).redrawCards, "consume", 1, // the cards held, one used a redraw
                "float_icon", shop(r).floats.get("redraw"))));
        for (String p : new String[]{"/v1/fleaMarket/config", "/v1/yifan/ip/config", "/v1/more/ip/config"})
            s.on(GET, p, false, r -> o("banners", banners(r)));
        s.on(GET, "/v1/welfare/banners", false, r -> o("middle", banners(r)));
        s.on(GET, "/v1/yifan/banners", false, r -> o("banners", banners(r), "carousel_cards", banners(r), "mini_above_cards", a(),
                "mini_new_cards", a(), "wod_grid_cards", a(), "gacha_second_tags", a( // the app puts its own "ALL" tag first
                        o("id", "1", "title", "原创", "image", shop(r).img("t1")), o("id", "2", "title", "动漫", "image", shop(r).img("t2"))), "gacha_second_head_tag", "",
                "gacha_second_last_tag", "", "float_icon", shop(r).floats.get("banner"),
                "tags", a(o("id", 1, "title", "新品", "data", a())))); // the app puts its own "全部" tab first
        s.on(GET, "/v1/cgs/sTag", false, r -> o("f_tag", a(o("id", 1, "title", "原创", "image", shop(r).img("t1")),
                o("id", 2, "title", "动漫", "image", shop(r).img("t2"))), "s_tag", r.q("id") == null ? a() // one IP per tag id asked for
                : a(o("id", 10 + r.qi("id", 0), "title", "星河IP" + r.q("id"), "image", shop(r).img("ip" + r.q("id"))))));
        // Home and IP-list sort/filter bar (FilterSortLayout): sorts, and one filter group by resource type.
        BackendStub.Fn machineFilter = r -> o("sort", a(o("name", "综合", "params", o("sort", "0"), "checked", true),
                o("name", "价格从低到高", "params", o("sort", "1"))), "filter", a(o("name", "类型", "list",
                a(o("name", "扭蛋机", "params", o("resource_type", "2")), o("name", "直购", "params", o("resource_type", "1"))))), "titleKey", null);
        s.on(GET, "/v1/gacha/resource/allocation/filter", false, machineFilter);
        s.on(GET, "/v2/gacha/filterConfig", false, machineFilter);
        for (String p : new String[]{"/v1/gacha/resource/allocation/filter", "/v1/yifan/filterConfig", "v1/fleaMarket/filterConfig",
                "/v1/me/cabinet/profile", "/v1/welfare/search/profile", "/v2/gacha/filterConfig"})
            s.on(GET, p, false, r -> o("sort", a(), "filter", a(), "titleKey", null));
        s.on(GET, "/v1/levels", false, r -> o("levels", a(o("exp", 0, "level", 1, "title", "Lv1", "prizes", a()),
                o("exp", 20, "level", 2, "title", "Lv2", "prizes", a(o("id", 1, "image", shop(r).img("coupon"), "title", "满20减5", "name", "优惠券"))),
                o("exp", 100, "level", 3, "title", "Lv3", "prizes", a(o("id", 2, "image", shop(r).img("repick"), "title", "重抽卡x1", "name", "重抽卡"),
                        o("id", 3, "image", shop(r).img("cookie"), "title", "小饼干x50", "name", "小饼干"))))));
        s.on(GET, "/oss/v1/cred", true, r -> o("tmpSecretId", "stub", "tmpSecretKey", "stub", "sessionToken", "stub",
                "startTime", Shop.now(), "expiredTime", Shop.now() + 1800, "region", "local", "bucket", "stub",
                "upload_token", "stub", "host", r.stub.rootUrl() + "/upload/"));
        s.on(GET, "/asset/address.json", false, r -> o("北京市", o("北京市", a("东城区", "西城区", "朝阳区", "海淀区")),
                "上海市", o("上海市", a("黄浦区", "徐汇区", "浦东新区")), "广东省", o("广州市", a("天河区", "越秀区"), "深圳市", a("南山区", "福田区"))));
    }

    /** System property naming the newest app version (the launcher passes -Dcgs.latestVersion on); unset, no update. */
    static final String LATEST_VERSION_PROP = "cgs.latestVersion";

    /** True when dotted version a is above b ("1.10" > "1.9"); parts that are not numbers count as 0. */
    static boolean newer(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static long num(String s) { try { return Long.parseLong(s.replaceAll("\\D.*", "")); } catch (RuntimeException e) { return 0; } }

    private static JsonObject menu(String name, String route) {
        return o("name", name, "logo", "", "route", route, "kind", null, "toast", null);
    }

    private static JsonArray banners(BackendStub.Req r) {
        return a(o("id", 1, "image", shop(r).img("banner1"), "target_uri", "oqcgs://activity/mine/o_qi?alroFenId=201", "title", "新品上架"),
                o("id", 2, "image", shop(r).img("banner2"), "target_uri", "oqcgs://activity/cgj?IPid=101", "title", "星河扭蛋"));
    }

    // ------------------------------------------------------------ machines, shop, yifan boxes
    private static void goods(BackendStub s) {
        s.on(GET, "/v1/gacha/resource/allocation", false, r -> o("machines", pg(allocations(r), r)));
        s.on(GET, "/v1/search/allocation/{id}", false, r -> {
            JsonObject m = machineView(r, r.varL("id"));
            // The allocation's goods (GoodsListActivity): every machine (type 2) and shop (type 1).
            JsonArray res = new JsonArray();
            for (JsonObject v : machineViews(r, null))
                res.add(o("id", v.get("id"), "type", v.get("is_shop").getAsBoolean() ? 1 : 2, "title", v.get("title"),
                        "images", v.get("image"), "head", v.get("head"), "status", v.get("status"),
                        "is_favorite", v.get("is_favorite"), "favorite", v.get("favorite")));
            JsonObject alloc = m.deepCopy();
            alloc.add("resource", res);
            return o("machine", m, "machines", a(alloc), "products", shop(r).products.getOrDefault(r.varL("id"), List.of()));
        });
        s.on(GET, "/v1/search/allocation", false, r -> o("machines", pg(machineViews(r, r.q("q")), r), "boxes", a(), "products", a()));
        s.on(GET, "/v1/gacha/machine/{id}", false, r -> o("machine", machineView(r, r.varL("id")),
                "products", shop(r).products.getOrDefault(r.varL("id"), List.of())));
        s.on(GET, "/v1/gacha/shop/{id}", false, r -> o("machine", machineView(r, r.varL("id")),
                "products", shop(r).products.getOrDefault(r.varL("id"), List.of())));
        s.on(GET, "/v2/gacha/records", false, r -> o("records", pg(filter(me(r).records,
                x -> x.get("source_id").getAsString().equals(r.q("sourceId"))), r)));
        for (String p : new String[]{"/v1/gacha/machines/search", "/v1/circle/machines/search"})
            s.on(GET, p, false, r -> o("topic", null, "machines", pg(machineViews(r, r.q("q")), r)));
        s.on(GET, "/v2/gacha/filter", false, r -> o("machines", pg(allocations(r), r)));
        BackendStub.Fn extra = r -> { // favourite state of the ids asked for
            JsonArray ids = r.obj().has("ids") ? r.obj().getAsJsonArray("ids") : new JsonArray();
            JsonArray ms = new JsonArray(), bs = new JsonArray();
            for (JsonElement e : ids) {
                long id = e.getAsLong();
                boolean box = shop(r).boxes.containsKey(id);
                boolean fav = me(r).favs.contains((box ? "yifan:" : "machine:") + id);
                (box ? bs : ms).add(o("id", id, "favorite", fav ? 1 : 0, "is_favorite", fav, "source_type", box ? 3 : 1));
            }
            return o("machines", ms, "boxes", bs);
        };
        s.on(POST, "/v2/feed/extra", false, extra);
        s.on(POST, "/v1/yifan/extra", false, extra);
        s.on(POST, "/v1/welfare/extra", false, r -> o("goods", a()));
        s.on(GET, "/v1/welfare/search", false, r -> o("goods", r.page() > 0 ? a() : a(o("id", 401, "status", 1, "quantity", shop(r).badgeStock, "open_time", 0,
                "close_time", Shop.now() + 86400, "goods_name", "星河徽章", "image", shop(r).img("badge"), "points", 100, "goods_type", 1, "goods_id", 401))));
        // The points store: one good (401), 100 points a unit, 5 a user; the stock and each user's count are kept.
        s.on(GET, "/v1/points/detail/{id}", true, r -> o("product", o("id", r.varL("id"), "status", 1, "title", "星河徽章", "item_type", 1, "points", 100,
                "quantity", shop(r).badgeStock, "item_id", r.varL("id"), "condition", o("vip_unlock", true, "must_vip", false, "purchase_limit", 5, "redeem_count", me(r).badges),
                "item", o("id", r.varL("id"), "title", "星河徽章", "image", shop(r).img("badge"), "free_shipping_quantity", 1))));
        s.on(POST, "/v1/points/redeem/{id}", true, r -> {
            int q = (int) Math.max(1, r.l("quantity", 1));
            long cost = 100L * q, points = me(r).user.get("points").getAsLong();
            if (me(r).badges + q > 5) throw new BackendStub.Fail("超出限购数量");
            if (shop(r).badgeStock < q) throw new BackendStub.Fail("库存不足");
            if (points < cost) throw new BackendStub.Fail("小饼干不足");
            me(r).user.addProperty("points", points - cost);
            me(r).badges += q;
            shop(r).badgeStock -= q;
            me(r).pointLogs.add(0, o("create_at", Shop.now(), "title", "兑换星河徽章", "quantity", -cost, "points", -cost, "kind", 2));
            return o("orderNo", "");
        });
        s.on(GET, "/v1/vip/benefits", true, r -> o("benefits", o("benefits", a(), "is_vip", false, "see_more", "")));
        s.on(POST, "/v1/machine/{id}/favorite", true, r -> fav(r, "machine:", true));
        s.on(DELETE, "/v1/machine/{id}/favorite", true, r -> fav(r, "machine:", false));
        s.on(POST, "/v1/yifan/{id}/favorite", true, r -> fav(r, "yifan:", true));
        s.on(DELETE, "/v1/yifan/{id}/favorite", true, r -> fav(r, "yifan:", false));
        s.on(GET, "/v1/me/favorite/machine", true, r -> {
            boolean shops = "true".equals(r.q("isShop"));
            return o("machines", pg(filter(machineViews(r, null), m -> me(r).favs.contains("machine:" + m.get("id").getAsLong())
                    && (r.q("isShop") == null || m.get("is_shop").getAsBoolean() == shops)), r));
        });
        s.on(GET, "/v1/me/favorite/yifan", true, r -> o("boxes", pg(filter(boxViews(r, null), b -> b.get("is_favorite").getAsBoolean()), r)));
        s.on(GET, "/v2/yifan/list", false, r -> o("boxes", pg(boxViews(r, r.q("q")), r)));
        s.on(GET, "/v2/yifan/search", false, r -> o("boxes", pg(boxViews(r, r.q("q")), r)));
        s.on(GET, "/v1/yifan/history/search", false, r -> o("boxes", pg(boxViews(r, r.q("q")), r)));
        s.on(POST, "/v1/yifan/box/resume", false, r -> o("boxes", boxViews(r, null)));
        s.on(GET, "/v1/yifan/box/{id}", false, r -> boxView(r, r.varL("id")));
        s.on(GET, "/v1/yifan/box/{id}/profile", false, r -> o("float_icons", a(), "has_deposit", false));
        s.on(GET, "/v1/yifan/box/{id}/records", false, r -> { // every user's draws from the box, newest first
            List<JsonObject> out = new ArrayList<>();
            for (Shop.Acct ac : shop(r).accts.values()) for (JsonObject x : ac.records) if (x.get("source_id").getAsLong() == r.varL("id")) { JsonObject p = x.getAsJsonObject("product");
                out.add(o("id", x.get("id"), "user", x.get("user"), "create_at", x.get("create_at"), "box_id", r.varL("id"), "name", p.get("name"),
                        "image", p.get("image"), "level", p.get("level"), "level_name", p.get("level_name"), "level_color", p.get("level_color"))); }
            out.sort(Comparator.comparingLong((JsonObject x) -> x.get("id").getAsLong()).reversed());
            return o("yifan_records", pg(out, r));
        });
        s.on(GET, "/v1/yifan/box/{id}/ranks", false, r -> o("yifan_ranks", a()));
        s.on(GET, "/v1/yifan/box/{id}/coupon", true, r -> { // the best usable coupon per draw type
            JsonObject b = boxView(r, r.varL("id"));
            JsonArray out = new JsonArray();
            for (JsonElement t : b.getAsJsonArray("lottery_type_new"))
                usableCoupons(r, b, b.get("price").getAsLong() * t.getAsInt()).stream().limit(1).forEach(c -> out.add(o("lottery_type", t, "coupon", c)));
            return o("coupons", out);
        });
        s.on(GET, "/v1/yifan/box/{id}/recommend/tag", false, r -> null);
        s.on(GET, "/v1/gacha/coupon/{id}", true, r -> { // the shop's checkout: coupons usable on quantity x the product's price, best first
            JsonObject m = machineView(r, r.varL("id")), p = null;
            for (JsonObject x : shop(r).products.getOrDefault(r.varL("id"), List.of())) if (x.get("id").getAsString().equals(r.q("productId"))) p = x;
            long due = (p != null && p.has("price") ? p : m).get("price").getAsLong() * Math.max(1, r.qi("quantity", 1));
            return o("coupons", usableCoupons(r, m, due).stream().map(c -> o("count", Math.max(1, r.qi("quantity", 1)), "coupon", c)).toList());
        });
        s.on(GET, "/v1/gacha/machine/coupon/{id}", true, r -> { // the pay sheet's 1, 3 and 5 draws: the best usable coupon for each
            JsonObject m = machineView(r, r.varL("id"));
            JsonArray out = new JsonArray();
            for (int n : new int[]{1, 3, 5})
                usableCoupons(r, m, m.get("price").getAsLong() * n).stream().limit(1).forEach(c -> out.add(o("count", n, "coupon", c)));
            return o("coupons", out);
        });
        s.on(GET, "/v1/cabinet/{id}/complete/coupon", true, r -> { // the coupons that the balance due takes
            JsonObject c = shop(r).cabinetById(me(r), r.varL("id"));
            return o("coupons", usableCoupons(r, c, c.get(c.has("payment_due") ? "payment_due" : "cost").getAsLong()).stream().map(k -> o("count", 1, "coupon", k)).toList());
        });
    }

    /** The caller's common coupons (type 0) that goods allowing them (allow_coupon_type 1) take at due cents, largest deduction first. */
    private static List<JsonObject> usableCoupons(BackendStub.Req r, JsonObject goods, long due) {
        List<JsonObject> out = goods.has("allow_coupon_type") && goods.get("allow_coupon_type").getAsInt() == 1
                ? filter(me(r).coupons, c -> c.get("type").getAsInt() == 0 && c.get("condition").getAsLong() <= due) : new ArrayList<>();
        out.sort(Comparator.comparingLong((JsonObject c) -> c.get("deduct").getAsLong()).reversed());
        return out;
    }

    private static Object fav(BackendStub.Req r, String kind, boolean add) {
        if (add) me(r).favs.add(kind + r.var("id")); else me(r).favs.remove(kind + r.var("id"));
        return o(); // an empty object, as screens observing Any take a success without data as non-null
    }

    private static JsonObject machineView(BackendStub.Req r, long id) {
        JsonObject m = shop(r).machines.get(id);
        if (m == null) throw new BackendStub.Fail("商品不存在");
        JsonObject v = m.deepCopy();
        boolean fav = me(r).favs.contains("machine:" + id);
        v.addProperty("is_favorite", fav);
        v.addProperty("favorite", fav ? 1 : 0);
        return v;
    }

    /** Home and IP-list feed: machines with their resource, narrowed by the resource_type filter, sort=1 by price. */
    private static List<JsonObject> allocations(BackendStub.Req r) {
        List<JsonObject> out = filter(machineViews(r, null), v -> r.q("resource_type") == null || r.q("resource_type").equals(v.get("resource_type").getAsString()));
        for (JsonObject v : out) v.add("resource", a(o("id", v.get("id"), "status", 1, "is_sell_out", false)));
        if ("1".equals(r.q("sort"))) out.sort((x, y) -> Integer.compare(x.get("price").getAsInt(), y.get("price").getAsInt()));
        return out;
    }

    private static List<JsonObject> machineViews(BackendStub.Req r, String q) {
        List<JsonObject> out = new ArrayList<>();
        for (long id : shop(r).machines.keySet()) { JsonObject v = machineView(r, id); if (has(v, "name", q)) out.add(v); }
        return out;
    }

    private static JsonObject boxView(BackendStub.Req r, long id) {
        JsonObject b = shop(r).boxes.get(id);
        if (b == null) throw new BackendStub.Fail("赏池不存在");
        JsonObject v = b.deepCopy();
        boolean fav = me(r).favs.contains("yifan:" + id);
        v.addProperty("is_favorite", fav);
        v.addProperty("isFavorite", fav);
        v.addProperty("favorite", fav ? 1 : 0);
        return v;
    }

    private static List<JsonObject> boxViews(BackendStub.Req r, String q) {
        List<JsonObject> out = new ArrayList<>();
        for (long id : shop(r).boxes.keySet()) { JsonObject v = boxView(r, id); if (has(v, "name", q)) out.add(v); }
        return out;
    }

    // ------------------------------------------------------------ cabinet, orders, addresses
    private static void cabinetAndOrders(BackendStub s) {
        s.on(GET, "/v2/me/cabinet", true, r -> o("products", pg(me(r).cabinet, r)));
        s.on(GET, "/v1/me/cabinet/count", true, r -> o("count", filter(me(r).cabinet,
                c -> r.q("state") == null || c.get("state").getAsInt() == r.qi("state", 0)).size()));
        s.on(GET, "/v1/me/cabinet/expire", true, r -> o("count", "0"));
        s.on(GET, "/v1/cabinet/search", true, r -> o("products", pg(filter(me(r).cabinet, c -> has(c, "name", r.q("q"))), r)));
        s.on(GET, "/v1/recommend/cabinet", true, r -> o("products", pg(me(r).cabinet, r)));
        s.on(GET, "/v1/me/cabinet/{id}/detail", true, r -> {
            JsonObject c = shop(r).cabinetById(me(r), r.varL("id"));
            return o("id", c.get("id"), "cabinet_id", c.get("id"), "state", c.get("state"), "origin_state", c.get("origin_state"),
                    "product_id", c.get("product_id"), "source_id", c.get("source_id"), "source_type", c.get("source_type"),
                    "source_name", "", "cost", c.get("cost"), "price", c.has("price") ? c.get("price") : c.get("cost"),
                    "title", c.get("name"), "name", c.get("name"), "product_name", c.get("name"), "image", c.get("image"),
                    "expires", c.get("expires"), "product", c, "protect", c.get("protect"), "is_flea", c.get("is_flea"), "is_swap", false);
        });
        s.on(GET, "/v1/cabinet/{id}/detail", true, r -> shop(r).cabinetById(me(r), r.varL("id")));
        s.on(POST, "/v1/cabinet/protect", true, r -> {
            shop(r).cabinetById(me(r), r.l("id", -1)).addProperty("protect", "true".equals(r.s("protect")));
            return null;
        });
        s.on(POST, "/v1/cabinet/sell", true, r -> { // discount refund: items out, their worth to the 欧币 (gold) balance, energy (luck) in
            long luck = 0, worth = 0;
            for (JsonObject c : shop(r).pick(me(r), r.obj().getAsJsonArray("ids"))) {
                if (c.get("protect").getAsBoolean()) throw new BackendStub.Fail("已锁定的物品不能退币");
                luck += c.get("sell_luck").getAsLong();
                worth += c.get("worth").getAsLong();
                me(r).cabinet.remove(c);
            }
            me(r).user.addProperty("luck", me(r).user.get("luck").getAsLong() + luck);
            me(r).luckLogs.add(0, o("create_at", Shop.now(), "title", "折价退币", "quantity", luck, "points", luck, "kind", 1));
            me(r).user.addProperty("gold", me(r).user.get("gold").getAsLong() + worth);
            me(r).wallet.add(0, o("id", shop(r).next(), "amount", worth, "create_at", Shop.now(), "image", "", "title", "折价退币", "type", 3, // 3: a refund (1 deposits, 2 spending)
                    "user_id", String.valueOf(me(r).id()), "description", "折价退币", "action", "sales"));
            return o("total_luck", luck, "total_worth", worth);
        });
        BackendStub.Fn preview = r -> {
            int n = r.obj().has("ids") ? r.obj().getAsJsonArray("ids").size() : 0;
            return o("address", shop(r).address(me(r), r.l("address_id", -1)), "coupons",
                    filter(me(r).coupons, c -> c.get("type").getAsInt() == 3), "gold", me(r).user.get("gold"),
                    "postage", Shop.postage(n), "free_shipping_num", Shop.FREE_SHIPPING);
        };
        s.on(POST, "/v1/order/preview", true, preview);
        s.on(POST, "/v1/order/submit", true, r -> {
            JsonObject w = o("address_id", r.l("address_id", -1), "ids", r.obj().getAsJsonArray("ids"));
            Shop.Acct ac = me(r);
            int postage = Shop.postage(shop(r).pick(ac, w.getAsJsonArray("ids")).size());
            JsonObject coupon = null;
            for (JsonObject c : ac.coupons) if (c.get("id").getAsString().equals(r.s("coupon_id")) && c.get("type").getAsInt() == 3) coupon = c;
            if (postage > 0 && coupon != null) { ac.coupons.remove(coupon); postage = 0; }
            if (postage > 0 && "true".equals(r.s("isUse_gold", "use_gold"))) { shop(r).spendGold(ac, postage, "运费"); postage = 0; }
            if (postage > 0) return o("id", 0, "postage", postage, "payment", shop(r).pay(ac, "postage", r.s("provider"), postage, w));
            return o("id", shop(r).makeOrder(ac, w).get("id"), "postage", 0, "payment", null);
        });
        s.on(POST, "/v1/pay/place/order", true, r -> {
            JsonObject w = o("address_id", r.l("address_id", -1), "ids", r.obj().getAsJsonArray("ids"));
            int n = shop(r).pick(me(r), w.getAsJsonArray("ids")).size();
            return shop(r).pay(me(r), "postage", r.s("provider"), Shop.postage(n), w);
        });
        s.on(GET, "/v1/orders", true, r -> o("orders", pg(filter(me(r).orders,
                x -> r.qi("state", 0) == 0 || x.get("state").getAsInt() == r.qi("state", 0)), r)));
        s.on(GET, "/v2/order/{id}/express", true, r -> {
            for (JsonObject x : me(r).orders)
                if (x.get("id").getAsLong() == r.varL("id"))
                    return o("order_details", a(o("detail", x.get("detail"), "express", x.has("express_name") ? x.get("express_name") : "",
                            "history", x.has("history") ? x.get("history") : a(), "number", x.get("express_id"),
                            "notice", null, "state", x.get("state"), "isSelected", false)));
            throw new BackendStub.Fail("订单不存在");
        });
        s.on(GET, "/v1/me/addresses", true, r -> o("addresses", pg(me(r).addresses, r)));
        s.on(POST, "/v1/me/address", true, r -> saveAddress(r, null));
        s.on(POST, "/v1/me/address/{id}", true, r -> {
            for (JsonObject ad : me(r).addresses) if (ad.get("id").getAsLong() == r.varL("id")) return saveAddress(r, ad);
            throw new BackendStub.Fail("地址不存在");
        });
        s.on(DELETE, "/v1/me/address/{id}", true, r -> {
            List<JsonObject> list = me(r).addresses;
            boolean wasDefault = false;
            for (JsonObject ad : new ArrayList<>(list))
                if (ad.get("id").getAsLong() == r.varL("id")) { wasDefault = ad.get("is_default").getAsBoolean(); list.remove(ad); }
            if (wasDefault && !list.isEmpty()) list.get(0).addProperty("is_default", true);
            return o("orderNo", "");
        });
    }

    private static JsonObject saveAddress(BackendStub.Req r, JsonObject ad) {
        List<JsonObject> list = me(r).addresses;
        if (ad == null) {
            ad = o("id", (int) shop(r).next(), "is_default", false);
            list.add(ad);
        }
        for (String k : new String[]{"province", "city", "district", "detail", "user_name", "user_tel"})
            ad.addProperty(k, r.s(k) == null ? (ad.has(k) ? ad.get(k).getAsString() : "") : r.s(k));
        boolean def = "true".equals(r.s("is_default")) || list.size() == 1;
        if (def) for (JsonObject x : list) x.addProperty("is_default", x == ad);
        return ad;
    }

    // ------------------------------------------------------------ circle (posts, comments, likes)
    private static void circle(BackendStub s) {
        s.on(GET, "/v1/circle/posts", false, r -> {
            Shop.Acct ac = me(r);
            String user = r.q("userId") != null ? r.q("userId") : r.q("user_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : shop(r).posts) {
                if (blocked(ac, p.get("user_id").getAsLong())) continue;
                if (user != null && !p.get("user_id").getAsString().equals(user)) continue;
                if (r.q("topic") != null && !(p.has("topic") && p.get("topic").getAsString().equals(r.q("topic")))
                        && !has(p, "caption", "#" + r.q("topic") + "#")) continue; // the app sends the topic inside the caption
                if (!has(p, "caption", r.q("keyword"))) continue;
                out.add(shop(r).postView(p, ac));
            }
            return o("posts", pg(out, r));
        });
        s.on(GET, "/v1/user/{id}/posts", false, r -> o("posts", pg(filter(shop(r).posts,
                p -> p.get("user_id").getAsLong() == r.varL("id")).stream().map(p -> shop(r).postView(p, me(r))).toList(), r)));
        s.on(GET, "/v1/circle/post/{id}", false, r -> shop(r).postView(shop(r).postById(r.var("id")), me(r)));
        s.on(POST, "/v1/circle/publish", true, r -> {
            String caption = r.s("caption");
            if (caption == null || caption.isBlank()) throw new BackendStub.Fail("请输入内容");
            JsonElement imgs = r.obj().get("images");
            JsonObject p = shop(r).post(me(r), caption, shop(r).uploaded(imgs));
            if (r.s("machine_id") != null && shop(r).machines.containsKey(r.l("machine_id", -1))) {
                JsonObject m = shop(r).machines.get(r.l("machine_id", -1));
                p.add("reference", o("title", m.get("name"), "image", m.get("image"), "uri", "oqcgs://activity/cgj?IPid=" + m.get("id"), "price", m.get("price")));
            }
            if (r.s("topic") != null) p.addProperty("topic", r.s("topic"));
            shop(r).posts.add(0, p);
            return shop(r).postView(p, me(r));
        });
        s.on(DELETE, "/v1/circle/post/{id}", true, r -> {
            JsonObject p = shop(r).postById(r.var("id"));
            if (p.get("user_id").getAsLong() != me(r).id()) throw new BackendStub.Fail("只能删除自己的动态");
            shop(r).posts.remove(p);
            return o("orderNo", "");
        });
        s.on(POST, "/v1/circle/post/{id}/like", true, r -> like(r, "post:", true));
        s.on(DELETE, "/v1/circle/post/{id}/like", true, r -> like(r, "post:", false));
        s.on(POST, "/v1/circle/post/{id}/comment/like", true, r -> like(r, "comment:", true));
        s.on(DELETE, "/v1/circle/post/{id}/comment/like", true, r -> like(r, "comment:", false));
        s.on(GET, "/v1/circle/post/{id}/comments", false, r -> o("comments", pg(shop(r).comments.getOrDefault(r.var("id"), List.of())
                .stream().filter(c -> !blocked(me(r), c.getAsJsonObject("user").get("id").getAsLong()))
                .map(c -> shop(r).commentView(c, me(r))).toList(), r)));
        s.on(POST, "/v1/circle/post/{id}/comment", true, r -> {
            shop(r).postById(r.var("id"));
            String content = r.s("content");
            if (content == null || content.isBlank()) throw new BackendStub.Fail("请输入评论内容");
            JsonObject to = r.obj().has("reply") ? r.obj().getAsJsonObject("reply") : null; // a reply names the replied-to comment's author
            Shop.Acct author = to == null ? null : shop(r).accts.get(to.get("user_id").getAsLong());
            JsonObject c = o("id", String.valueOf(shop(r).next()), "post_id", r.var("id"), "user", me(r).user, "content", content,
                    "reply", to == null ? null : o("comment_id", to.get("comment_id"), "content", to.get("content"), "user", author == null ? null : author.user), "likes_count", 0, "is_like", false, "rarity", null, "likes", 0, "comments", 0,
                    "create_at", Shop.now());
            List<JsonObject> list = shop(r).comments.computeIfAbsent(r.var("id"), k -> new ArrayList<>());
            for (JsonObject x : list) if (to != null && x.get("id").equals(to.get("comment_id"))) x.addProperty("comments", x.get("comments").getAsInt() + 1); // its reply count
            list.add(0, c);
            return shop(r).commentView(c, me(r));
        });
        s.on(DELETE, "/v1/circle/comment/{id}", true, r -> {
            for (List<JsonObject> list : shop(r).comments.values()) list.removeIf(c -> c.get("id").getAsString().equals(r.var("id")));
            return o("orderNo", "");
        });
        s.on(POST, "/v1/circle/black", true, r -> {
            Shop.Acct t = shop(r).accts.get(r.l("target_id", -1));
            if (t == null) throw new BackendStub.Fail("用户不存在");
            if (!blocked(me(r), t.id())) me(r).blacks.add(o("id", t.id(), "image", t.user.get("image"), "is_official", false,
                    "is_vip", false, "level", t.user.get("level"), "nickname", t.user.get("nickname")));
            return o("orderNo", "");
        });
        s.on(DELETE, "/v1/circle/black", true, r -> {
            me(r).blacks.removeIf(b -> b.get("id").getAsLong() == r.l("target_id", -1));
            return o("orderNo", "");
        });
        s.on(GET, "/v1/circle/blackList", true, r -> o("blacks", pg(me(r).blacks, r)));
        s.on(POST, "/v1/circle/feedBack/{id}", true, r -> {
            shop(r).reports.add(o("post_id", r.var("id"), "user", me(r).id(), "content", r.s("content"), "type_id", r.s("type_id")));
            return o("orderNo", "");
        });
        s.on(GET, "/v1/circle/feedBack/types", false, r -> o("types", a(o("id", 1, "name", "垃圾广告"), o("id", 2, "name", "不友善内容"), o("id", 3, "name", "其他"))));
    }

    private static boolean blocked(Shop.Acct ac, long userId) {
        for (JsonObject b : ac.blacks) if (b.get("id").getAsLong() == userId) return true;
        return false;
    }

    private static Object like(BackendStub.Req r, String kind, boolean add) {
        String key = kind + r.var("id") + ":" + me(r).id();
        if (add) shop(r).likes.add(key); else shop(r).likes.remove(key);
        return o("orderNo", "");
    }

    // ------------------------------------------------------------ feedback, messages, wallet, coupons, tasks
    private static void mine(BackendStub s) {
        JsonArray types = a(o("id", 1, "name", "功能建议"), o("id", 2, "name", "物流问题"), o("id", 3, "name", "其他"));
        s.on(GET, "/v1/feedback/type", false, r -> o("types", types));
        s.on(POST, "/v1/feedback/new", true, r -> {
            String content = r.s("content");
            if (content == null || content.isBlank()) throw new BackendStub.Fail("请输入反馈内容");
            JsonElement imgs = r.obj().get("images");
            me(r).feedback.add(0, o("id", shop(r).next(), "content", content, "created", Shop.now(), "status", 0,
                    "images", shop(r).uploaded(imgs), "type_id", r.l("type_id", 0)));
            return o("orderNo", "");
        });
        s.on(GET, "/v1/feedback", true, r -> o("feedback", pg(filter(me(r).feedback,
                f -> r.qi("status", 0) <= 0 || f.get("status").getAsInt() == r.qi("status", 0)), r)));
        s.on(GET, "/v1/feedback/detail/{id}", true, r -> {
            for (JsonObject f : me(r).feedback)
                if (f.get("id").getAsLong() == r.varL("id")) {
                    String type = ""; // the name of the type the feedback was sent with
                    for (JsonElement t : types) if (t.getAsJsonObject().get("id").equals(f.get("type_id"))) type = t.getAsJsonObject().get("name").getAsString();
                    return o("detail", o("id", f.get("id"), "content", f.get("content"), "images", f.get("images"),
                            "created_at", f.get("created"), "status", f.get("status"), "accepted_at", 0, "replied_at", 0,
                            "reply_content", "", "type_name", type));
                }
            throw new BackendStub.Fail("反馈不存在");
        });
        BackendStub.Fn unread = r -> {
            int[] byType = new int[4];
            int all = 0;
            for (JsonObject n : me(r).notifications)
                if (!n.get("read").getAsBoolean()) { all++; byType[Math.min(3, n.get("type").getAsInt())]++; }
            return o("unread", all, "checkin", false, "counts", a(o("type", 1, "count", byType[1]), o("type", 2, "count", byType[2]), o("type", 3, "count", byType[3])));
        };
        s.on(GET, "/v1/unread/count", true, unread);
        s.on(GET, "/v1/feedback/unread", true, r -> o("unread", 0, "checkin", false, "counts", a()));
        s.on(GET, "/v1/notifications", true, r -> {
            List<JsonObject> list = filter(me(r).notifications, n -> r.qi("type", 0) <= 0 || n.get("type").getAsInt() == r.qi("type", 0));
            JsonArray page = pg(list, r);
            for (JsonElement n : page) n.getAsJsonObject().addProperty("read", true);
            return o("notifications", page);
        });
        s.on(GET, "/v1/me/log/wallet/month", true, r -> { // date: year and month unpadded ("20243"); action: comma-separated actions
            java.time.format.DateTimeFormatter ym = java.time.format.DateTimeFormatter.ofPattern("yyyyM");
            List<String> actions = r.q("action") == null ? null : List.of(r.q("action").split(","));
            return o("wallet_logs", pg(filter(me(r).wallet, w -> (r.q("date") == null || r.q("date").equals(ym.format(java.time.Instant.ofEpochSecond(
                    w.get("create_at").getAsLong()).atZone(java.time.ZoneId.systemDefault())))) && (actions == null
                    || w.has("action") && actions.contains(w.get("action").getAsString()))), r));
        });
        s.on(GET, "/v1/me/log/wallet/actions", false, r -> o("actions", a(o("title", "充值金额", "action", "pay", "image", ""),
                o("title", "商品消费", "action", "gacha", "image", ""), o("title", "欧气吃谷社消费", "action", "yifan", "image", ""),
                o("title", "直购现货", "action", "shop", "image", ""), o("title", "预订补款", "action", "shop_complement", "image", ""),
                o("title", "消费", "action", "pay-direct", "image", ""), o("title", "商品折价退币", "action", "sales", "image", ""))));
        s.on(GET, "/v1/points/logs", true, r -> o("logs", pg(me(r).pointLogs, r), "log", a()));
        s.on(GET, "/v1/me/luck/logs", true, r -> o("log", pg(me(r).luckLogs, r))); // the energy ledger reads "log"
        s.on(GET, "/v1/pay/config", false, r -> { JsonObject c = payConfig(); c.addProperty("card_size", me(r).payCards.size()); return c; });
        s.on(GET, "/v1/me/pay/cards", true, r -> o("pay_cards", pg(me(r).payCards, r)));
        s.on(GET, "/v1/me/pay/cards/detail", true, r -> o("pay_card_consumes", pg(filter(me(r).cardUses, u -> u.get("id").getAsString().equals(r.q("id"))), r)));
        s.on(GET, "/v1/me/coupons", true, r -> o("coupons", me(r).coupons));
        s.on(GET, "/v1/props", true, r -> { // kind 5: the redraw cards held, each valid for a week
            List<JsonObject> cards = new ArrayList<>();
            for (int i = 1; i <= me(r).redrawCards; i++)
                cards.add(o("id", i, "name", "重抽卡", "expired_at", Shop.now() + 7 * 86400, "image", shop(r).img("repick")));
            return o("records", pg(r.qi("kind", 5) == 5 ? cards : List.of(), r));
        });
        s.on(POST, "/v1/me/redeem", true, r -> {
            if (!shop(r).giftCodes.remove(r.s("code"))) throw new BackendStub.Fail("兑换码无效");
            JsonObject c = shop(r).coupon((int) shop(r).next(), "兑换券", 0, 0, 5), shown = c.deepCopy();
            me(r).coupons.add(c);
            shown.remove("discount"); // the prize popup reads discount as a number
            return new BackendStub.WithReceives(o("orderNo", ""), a(o("title", "兑换成功", "content", "", "type", 1, "description", "",
                    "items", a(o("type", 1, "title", c.get("name"), "value", shown)))));
        });
        s.on(GET, "/v1/tasks", true, r -> o("points", me(r).user.get("points"), "tasks", shop(r).tasks));
        s.on(POST, "/v1/task/{id}/receive", true, r -> {
            for (JsonObject t : java.util.stream.Stream.concat(shop(r).tasks.stream(), shop(r).achis.stream()).toList())
                if (t.get("id").getAsLong() == r.varL("id")) {
                    if (t.get("status").getAsInt() != 1) throw new BackendStub.Fail("任务未完成或已领取");
                    t.addProperty("status", 2);
                    me(r).user.addProperty("points", me(r).user.get("points").getAsLong() + 10);
                    me(r).pointLogs.add(0, o("create_at", Shop.now(), "title", t.get("name"), "quantity", 10, "points", 10, "kind", 1));
                    return o("orderNo", "");
                }
            throw new BackendStub.Fail("任务不存在");
        });
        s.on(GET, "/v1/regulation/portal", true, r -> o("start_time", Shop.now() - 86400, "end_time", Shop.now() + 30 * 86400, "finish_num", 10,
                "tasks", a(o("sort", 1, "title", "扭蛋达人", "task", shop(r).achis)), "share_data", o("title", "成就中心")));
        s.on(POST, "/v1/noob/signup", true, r -> null);
        s.on(GET, "/v1/noob/deposit/tasks", true, r -> noobTasks(r));
        s.on(POST, "/v1/noob/deposit/task/receive", true, r -> { // the prizes of every tier the deposits reached, once
            JsonObject info = noobTasks(r);
            if (info.get("is_received").getAsBoolean() || !info.get("is_deposit").getAsBoolean()) throw new BackendStub.Fail("暂无可领取的奖励");
            JsonArray items = new JsonArray();
            for (JsonElement t : info.getAsJsonArray("tasks"))
                if (t.getAsJsonObject().get("status").getAsInt() == 3) for (JsonElement e : t.getAsJsonObject().getAsJsonArray("prize_items")) {
                    JsonObject p = e.getAsJsonObject();
                    int q = p.get("quantity").getAsInt();
                    if (p.get("item_type").getAsInt() == 1) for (int i = 0; i < q; i++) me(r).coupons.add(shop(r).coupon((int) shop(r).next(), p.get("item_title").getAsString(), 0, 20, 5));
                    else me(r).user.addProperty("points", me(r).user.get("points").getAsLong() + q);
                    items.add(o("type", p.get("item_type"), "title", p.get("item_title"), "value", o("name", p.get("item_title"), "image", p.get("item_image"), "description", "x" + q)));
                }
            me(r).noobReceived = true;
            return o("prizes", a(o("title", "新人充值奖励", "type", 1, "items", items)));
        });
        // redraw-card event (RedrawCardActivity): the task and prize pools, opening a box, its log; using a card on a cabinet item
        s.on(GET, "/v2/re-pick/task", true, r -> shop(r).rePickTask(me(r)));
        s.on(GET, "/v2/re-pick/prizeList", false, r -> o("invite_prize_pool", shop(r).rePickPool(1), "pay_prize_pool", shop(r).rePickPool(4)));
        s.on(POST, "/v2/re-pick/obtain/prize", true, r -> shop(r).obtainRePick(me(r), (int) r.l("kind", 1)));
        s.on(GET, "/v1/re-pick/receive/log", true, r -> o("logs", me(r).rePickLogs));
        s.on(GET, "/v1/re-pick/detail", true, r -> o("re_pick", o("name", "重抽卡", "image", shop(r).img("repick"), "desc", "对谷仓中的一件扭蛋重抽一次",
                "duration", 0, "limit", 0, "quantity", me(r).redrawCards), "cabinets", filter(me(r).cabinet, c -> c.get("source_type").getAsInt() == 1).stream()
                .map(c -> o("id", c.get("id"), "name", c.get("name"), "image", c.get("image"), "expire", c.get("expires"))).toList(), "logs", me(r).rePickLogs));
        s.on(POST, "/v1/re-pick/use", true, r -> {
            Shop.Acct ac = me(r);
            if (ac.redrawCards <= 0) throw new BackendStub.Fail("重抽卡不足");
            JsonObject c = shop(r).cabinetById(ac, r.l("cabinet_id", -1));
            if (c.get("source_type").getAsInt() != 1) throw new BackendStub.Fail("该物品不能重抽");
            ac.cabinet.remove(c);
            ac.redrawCards--;
            return shop(r).draw(ac, c.get("source_id").getAsLong(), 1, 0, 0);
        });
    }

    /** NoobDepositTaskInfo: a tier is receivable (3) once the deposits reach its require_gold, received (2) after the receive, else 0. */
    private static JsonObject noobTasks(BackendStub.Req r) {
        Shop.Acct ac = me(r);
        long deposited = 0;
        for (JsonObject w : ac.wallet) if (w.get("type").getAsInt() == 1) deposited += w.get("amount").getAsLong();
        JsonArray tasks = new JsonArray();
        for (JsonObject t : shop(r).noobTasks) {
            JsonObject v = t.deepCopy();
            boolean reached = deposited >= t.get("require_gold").getAsLong();
            v.addProperty("status", reached ? ac.noobReceived ? 2 : 3 : 0);
            tasks.add(v);
        }
        return o("is_deposit", deposited > 0, "is_received", ac.noobReceived, "vip", null, "tasks", tasks);
    }

    private static JsonObject payConfig() {
        return o("banner", null, "deposits", a(o("amount", 600, "bonus", 0, "tip", null), o("amount", 3000, "bonus", 200, "tip", null), // fen
                o("amount", 9800, "bonus", 800, "tip", "热门")), "target_mini_pay", "", "customize_rule", null, "image", "", "card_size", 0);
    }

    // ------------------------------------------------------------ buying and payments
    private static void payments(BackendStub s) {
        s.on(POST, "/v1/buy/machine/{id}", true, r -> balanceDraw(r, r.varL("id"), (int) r.l("quantity", 1)));
        s.on(POST, "/v1/shop/{id}/buy", true, r -> balanceDraw(r, r.varL("id"), (int) r.l("quantity", 1))); // of the chosen product_id
        s.on(POST, "/v1/buy/yifan/{id}", true, r -> balanceDraw(r, r.varL("id"), count(r.l("type", 1))));
        for (String kind : new String[]{"machine", "shop"})
            s.on(POST, "/v2/direct/buy/" + kind + "/{id}/{channel}", true, r -> channelDraw(r, r.varL("id"), (int) r.l("quantity", 1)));
        s.on(POST, "/v2/direct/buy/yifan/{id}/app/{channel}", true, r -> {
            long id = shop(r).boxes.containsKey(r.varL("id")) ? r.varL("id") : shop(r).boxes.keySet().iterator().next();
            return channelDraw(r, id, count(r.l("type", 1)));
        });
        s.on(POST, "/v1/direct/pay/preorder/{id}/app/{channel}", true, r ->
                shop(r).pay(me(r), "supplement", r.var("channel"), r.l("price", 0), o("cabinet_id", r.varL("id"))));
        for (String p : new String[]{"/v1/pay/deposit/{channel}", "/v2/pay/deposit/{channel}"})
            s.on(POST, p, true, r -> {
                long fee = r.l("fee", 0);
                if (fee <= 0) throw new BackendStub.Fail("请选择充值金额");
                return shop(r).pay(me(r), "deposit", r.var("channel"), fee, o());
            });
        s.on(POST, "/v1/pay/monthly/app/{channel}", true, r -> shop(r).pay(me(r), "vip", r.var("channel"), 30, o()));
        s.on(GET, "/v1/pay/order/{tradeNo}/status", true, r -> {
            JsonObject p = shop(r).payment(r.var("tradeNo"));
            if (p == null) throw new BackendStub.Fail("订单不存在");
            return p.get("paid").getAsBoolean() ? o("orderNo", p.get("trade_no")) : new BackendStub.Unpaid("未支付");
        });
        BackendStub.Fn echo = r -> {
            JsonObject p = shop(r).payment(r.q("tradeNo"));
            if (p == null) throw new BackendStub.Fail("订单不存在");
            if (!p.get("paid").getAsBoolean()) return new BackendStub.Unpaid("未支付");
            return p.get("result").isJsonNull() ? o("result", a()) : p.get("result");
        };
        s.on(GET, "/v1/gacha/bought/echo", true, echo);
        s.on(GET, "/v1/yifan/bought/echo", true, echo);
        s.on(POST, "/v1/cabinet/{id}/complete", true, r -> { // pays a presale item's balance from the gold (coupon_id deducts)
            JsonObject c = shop(r).cabinetById(me(r), r.varL("id"));
            long due = c.get(c.has("payment_due") ? "payment_due" : "cost").getAsLong();
            JsonObject coupon = coupon(r, due);
            if (due <= 0) throw new BackendStub.Fail("尾款已付清");
            shop(r).spendGold(me(r), Math.max(0, due - (coupon == null ? 0 : coupon.get("deduct").getAsLong())), "预订补款 " + c.get("name").getAsString(), "shop_complement");
            me(r).coupons.remove(coupon);
            c.addProperty("payment_due", 0);
            c.addProperty("reserve", false); // paid in full: an ordinary item now
            c.addProperty("state", 0);
            if (c.has("price")) c.add("cost", c.get("price"));
            return o();
        });
        s.on(POST, "/v1/cart/settlement/{id}", true, r -> {
            // type 4: the balance of a presale item in the cabinet (its payment_due, else its cost)
            JsonObject ci = r.l("type", 0) == 4 ? shop(r).cabinetById(me(r), r.varL("id")) : null;
            long price = ci != null ? ci.get(ci.has("payment_due") ? "payment_due" : "cost").getAsLong() : price(r, r.varL("id"));
            long q = Math.max(1, r.l("quantity", 1)), due = price * q, deduct = 0;
            JsonObject used = null;
            for (JsonObject c : me(r).coupons)
                if (c.get("id").getAsString().equals(r.s("coupon_id")) && due >= c.get("condition").getAsLong()) { used = c; deduct = c.get("deduct").getAsLong(); }
            return o("couponDetail", used, "deduct", deduct, "due_cost", due, "is_use_coupon", used != null, "max_deduct", deduct,
                    "msg", "", "real_cost", Math.max(0, due - deduct));
        });
    }

    private static int count(long type) { return type >= 1 && type <= 50 ? (int) type : 1; }

    private static long price(BackendStub.Req r, long id) {
        JsonObject m = shop(r).machines.containsKey(id) ? shop(r).machines.get(id) : shop(r).boxes.get(id);
        if (m == null) throw new BackendStub.Fail("商品不存在");
        return m.get("price").getAsLong();
    }

    /** The caller's coupon coupon_id where due meets its condition (as /v1/cart/settlement takes it), else null. */
    private static JsonObject coupon(BackendStub.Req r, long due) {
        for (JsonObject c : me(r).coupons)
            if (c.get("id").getAsString().equals(r.s("coupon_id")) && due >= c.get("condition").getAsLong()) return c;
        return null;
    }

    /** Paid from the gold less the chosen coupon, which is used up; a shop buy gets quantity of its product_id. */
    private static Object balanceDraw(BackendStub.Req r, long id, int quantity) {
        long price = price(r, id);
        quantity = Math.max(1, quantity);
        JsonObject m = shop(r).machines.get(id), coupon = coupon(r, price * quantity);
        String what = m == null ? "yifan" : m.get("is_shop").getAsBoolean() ? "shop" : "gacha";
        if (what.equals("shop")) shop(r).inStock(r.l("product_id", 0), quantity); // refused before it is paid
        shop(r).spendGold(me(r), Math.max(0, price * quantity - (coupon == null ? 0 : coupon.get("deduct").getAsLong())),
                (m != null ? m : shop(r).boxes.get(id)).get("name").getAsString() + " x" + quantity, what);
        me(r).coupons.remove(coupon);
        return shop(r).draw(me(r), id, quantity, (int) price, what.equals("shop") ? r.l("product_id", 0) : 0);
    }

    private static Object channelDraw(BackendStub.Req r, long id, int quantity) {
        long price = price(r, id);
        quantity = Math.max(1, quantity);
        return shop(r).pay(me(r), "draw", r.var("channel"), price * quantity, o("source_id", id, "quantity", quantity, "price", price, "product_id", r.l("product_id", 0)));
    }

    // ------------------------------------------------------------ flea market (consignment)
    private static void flea(BackendStub s) {
        BackendStub.Fn market = r -> o("products", pg(fleaProducts(r, r.q("q")), r), "machine", null, "manghe", null);
        for (String p : new String[]{"/v1/fleaMarket/filterGacha", "/v1/fleaMarket/search", "/v1/fleaSwap/search"})
            s.on(GET, p, false, market);
        s.on(GET, "/v1/me/favorite/fleaMarket/product", true, r -> o("products", pg(filter(fleaProducts(r, null), x -> x.get("is_favorite").getAsBoolean()), r)));
        s.on(PUT, "/v1/fleaMarket/product/favorite", true, r -> { me(r).favs.add("flea:" + r.l("product_id", -1)); return null; });
        s.on(DELETE, "/v1/fleaMarket/product/favorite", true, r -> { me(r).favs.remove("flea:" + r.l("product_id", -1)); return null; });
        s.on(GET, "/v1/fleaMarket/shop", false, r -> {
            Shop.Acct ac = r.q("user_id") == null ? me(r) : shop(r).accts.get(Long.parseLong(r.q("user_id")));
            if (ac == null) throw new BackendStub.Fail("用户不存在");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : ac.cabinet)
                if (c.get("is_flea").getAsBoolean())
                    mine.add(o("id", c.get("id"), "cabinet_id", c.get("id"), "product_id", c.get("product_id"), "source_id", c.get("source_id"),
                            "source_type", c.get("source_type"), "cost", c.get("cost"), "price", c.get("price"), "title", c.get("name"),
                            "name", c.get("name"), "image", c.get("image"), "state", 0, "expires", c.get("expires"), "product", c, "is_flea", true));
            return o("products", pg(mine, r), "swaps", a(), "shop_detail", o("name", ac.user.get("nickname").getAsString() + "的玩具店",
                    "avatar", ac.user.get("image"), "cover", ""), "share_data", o("title", "玩具店", "description", "", "cover", "", "path", "", "webpage_url", ""));
        });
        s.on(POST, "/v1/fleaMarket/consignment", true, r -> consign(r));
        s.on(POST, "/v1/fleaMarket/modifyPrice", true, r -> consign(r));
        s.on(DELETE, "/v1/bradeLia/consignment/{cabinet_id}", true, r -> {
            JsonObject c = shop(r).cabinetById(me(r), r.varL("cabinet_id"));
            c.addProperty("is_flea", false);
            c.addProperty("state", 0);
            c.addProperty("sellable", true);
            return null;
        });
        s.on(GET, "/v1/bradeLia/consignment/{cabinetId}", true, r -> { // the terms of consigning one cabinet item (BradeLiaConsignmentDetail)
            JsonObject c = shop(r).cabinetById(me(r), r.varL("cabinetId"));
            long worth = c.get("worth").getAsLong(), min = worth / CONSIGN_RANGE, max = worth * CONSIGN_RANGE;
            JsonObject from = shop(r).machines.containsKey(c.get("source_id").getAsLong()) ? shop(r).machines.get(c.get("source_id").getAsLong()) : shop(r).boxes.get(c.get("source_id").getAsLong());
            return o("image", c.get("image"), "machine_name", from == null ? "" : from.get("name"), "product_name", c.get("name"),
                    "use_point", CONSIGN_POINTS, "my_point", me(r).user.get("points"), "max_limit", max, "min_limit", min, "worth", worth,
                    "handling_fee", 0, "handling_fee_title", null, "description", "1. 寄售价格需在￥" + Shop.yuan(min) + "至￥" + Shop.yuan(max)
                            + "之间\n2. 寄售消耗" + CONSIGN_POINTS + "小饼干，暂免手续费\n3. 售出后货款以欧币计入账户，不可提现");
        });
        s.on(POST, "/v1/fleaMarket/trading/preCheck", true, r -> o("is_need", false, "points", 0, "current_point", me(r).user.get("points")));
        s.on(GET, "/v1/fleaMarket/confg/purchase", true, r -> o("is_whitelist", false, "is_blacklist", false, "price_limit", a(), "total_cost", 0));
        BackendStub.Fn deals = r -> { // sellers of one product: every consigned cabinet item with that product_id
            JsonArray users = new JsonArray();
            JsonObject product = null;
            for (Shop.Acct ac : shop(r).accts.values())
                for (JsonObject c : ac.cabinet)
                    if (c.get("is_flea").getAsBoolean() && c.get("product_id").getAsString().equals(r.q("productId"))) {
                        users.add(o("user", ac.user, "expire_time", c.get("expires"), "deal_id", c.get("id"), "state", 0, "price", c.get("price")));
                        for (JsonObject x : fleaProducts(r, null)) if (x.get("deal_id").equals(c.get("id"))) product = x;
                    }
            return o("product", product, "users", users, "is_allow_sell", true, "target_uri", null, "share_data", null);
        };
        s.on(GET, "/v1/bradeLia/deal/machine/{sourceId}/users", true, deals);
        s.on(GET, "/v1/bradeLia/deal/machine/{sourceId}/gacha", true, deals);
        BackendStub.Fn extra = r -> { // favourite state and lowest consigned price of the products asked for ([{source_id, product_id}])
            List<JsonObject> out = new ArrayList<>();
            if (r.body.isJsonArray()) for (JsonElement e : r.body.getAsJsonArray()) {
                long pid = e.getAsJsonObject().has("product_id") ? e.getAsJsonObject().get("product_id").getAsLong() : -1;
                boolean fav = me(r).favs.contains("flea:" + pid);
                long low = 0;
                for (JsonObject x : fleaProducts(r, null))
                    if (x.get("product_id").getAsLong() == pid && (low == 0 || x.get("selling_price").getAsLong() < low)) low = x.get("selling_price").getAsLong();
                out.add(o("product_id", pid, "is_favorite", fav, "favorite", fav ? 1 : 0, "selling_price", low));
            }
            return o("extra", out);
        };
        s.on(POST, "/v1/fleaMarket/search/extra", false, extra);
        s.on(POST, "/v1/fleaMarket/search/extra/swap", false, extra);
        BackendStub.Fn trade = r -> { // buying a consigned item: a payment, unpaid until markPaid
            JsonObject item = null;
            for (Shop.Acct ac : shop(r).accts.values())
                for (JsonObject c : ac.cabinet) if (c.get("id").getAsLong() == r.l("deal_id", -1) && c.get("is_flea").getAsBoolean()) item = c;
            if (item == null) throw new BackendStub.Fail("商品已售出或下架");
            return shop(r).pay(me(r), "flea", r.s("provider"), item.get("price").getAsLong(), item);
        };
        s.on(POST, "/v1/fleaMarket/trading", true, r -> { // a balance purchase: paid from the coin balance at once
            JsonObject p = (JsonObject) trade.apply(r);
            String no = p.get("trade_no").getAsString();
            try { shop(r).spendGold(me(r), p.get("price").getAsLong(), "寄售购买"); }
            catch (RuntimeException e) { shop(r).payments.remove(no); throw e; }
            shop(r).settle(no);
            return o("result", a(me(r).cabinet.get(0)), "price", p.get("price"), "quantity", 1, "buyCount", 1);
        });
        s.on(POST, "/v1/direct/pay/fleaMarket", true, trade);
        s.on(GET, "/v1/fleaMarket/miniCode", true, r -> new BackendStub.Png(miniCode(r.stub.rootUrl() + "/toysstore/" + me(r).id())));
    }

    /** The share poster's code for link (the caller's toy store): a 25x25 grid of the link's SHA-256 bits, 8 px a cell, as a PNG. */
    private static byte[] miniCode(String link) {
        try {
            byte[] bits = java.security.MessageDigest.getInstance("SHA-256").digest(link.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int i = 0; i < 625; i++) {
                int on = bits[i / 8 % bits.length] >> (i % 8) & 1;
                for (int y = 0; y < 8; y++) for (int x = 0; x < 8; x++) img.setRGB(i % 25 * 8 + x, i / 25 * 8 + y, on == 1 ? 0 : 0xFFFFFF);
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static final int CONSIGN_POINTS = 0, CONSIGN_RANGE = 10; // consigning costs no points; the price stays within worth / 10 .. worth x 10

    private static Object consign(BackendStub.Req r) {
        long price = r.l("price", 0);
        if (price <= 0) throw new BackendStub.Fail("请输入寄售价格");
        JsonObject c = shop(r).cabinetById(me(r), r.l("cabinet_id", -1));
        c.addProperty("is_flea", true);
        c.addProperty("state", 5); // the app's selling (Product.isSelling)
        c.addProperty("sellable", false);
        c.addProperty("price", price);
        c.addProperty("deal_price", price); // the cabinet sheet shows it as 寄售价
        return o(); // a success with data: SellPublishActivity closes on it
    }

    /** Consigned cabinet items of every user, as BradeLiaMachineProduct rows. */
    private static List<JsonObject> fleaProducts(BackendStub.Req r, String q) {
        List<JsonObject> out = new ArrayList<>();
        for (Shop.Acct ac : shop(r).accts.values())
            for (JsonObject c : ac.cabinet) {
                if (!c.get("is_flea").getAsBoolean() || !has(c, "name", q)) continue;
                boolean fav = me(r).favs.contains("flea:" + c.get("product_id").getAsLong());
                out.add(o("product_id", c.get("product_id"), "product_name", c.get("name"), "title", c.get("name"), "image", c.get("image"),
                        "tag", c.get("rarity"), "source_id", c.get("source_id"), "source_type", c.get("source_type"), "source_name", "",
                        "selling_price", c.get("price"), "on_sales", 1, "historical_sales", 0, "cost", c.get("cost"), "deal_id", c.get("id"),
                        "free_shipping_quantity", c.get("free_shipping_quantity"),
                        "is_favorite", fav, "favorite", fav ? 1 : 0, "is_allow_sell", true, "created_at", c.get("created_at"), "reserve", false));
            }
        return out;
    }

    // ------------------------------------------------------------ swaps (拼豆碰) and fusion (合成)
    static final int SWAP_POINTS = 10; // points a new swap offer costs

    private static boolean free(JsonObject c) { // in the cabinet, not consigned, offered or waiting for a balance
        return c.get("state").getAsInt() == 0 && !c.get("is_flea").getAsBoolean() && !c.get("is_swap").getAsBoolean()
                && !(c.has("reserve") && c.get("reserve").getAsBoolean());
    }

    private static List<Long> wanted(JsonObject deal) {
        List<Long> out = new ArrayList<>();
        for (JsonElement w : deal.getAsJsonArray("wish_list"))
            for (JsonElement id : w.getAsJsonObject().getAsJsonArray("product_ids")) out.add(id.getAsLong());
        return out;
    }

    private static JsonObject ownFree(Shop.Acct ac, long productId) {
        for (JsonObject c : ac.cabinet) if (free(c) && c.get("product_id").getAsLong() == productId) return c;
        return null;
    }

    private static Shop.Acct owner(BackendStub.Req r, JsonObject deal) { return shop(r).accts.get(deal.get("owner").getAsLong()); }

    private static JsonObject offered(BackendStub.Req r, JsonObject deal) { return shop(r).cabinetById(owner(r, deal), deal.get("cabinet_id").getAsLong()); }

    private static int wishes(JsonObject c) { return Math.max(1, c.get("cost").getAsInt() * (4 - Math.min(3, c.get("level").getAsInt()))); }

    private static JsonObject fusion(BackendStub.Req r, long id) {
        for (JsonObject f : shop(r).fusions) if (f.get("fusion_id").getAsLong() == id) return f;
        throw new BackendStub.Fail("合成活动不存在");
    }

    private static void swapAndFusion(BackendStub s) {
        s.on(GET, "/v1/fleaSwap/list", false, r -> { // a row per offered product; isWanted=true keeps offers the caller can answer
            Map<Long, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject d : shop(r).swaps) {
                if ("true".equals(r.q("isWanted")) && wanted(d).stream().allMatch(id -> ownFree(me(r), id) == null)) continue;
                JsonObject c = offered(r, d);
                JsonObject row = rows.computeIfAbsent(c.get("product_id").getAsLong(), k -> o("product_id", k, "product_name", c.get("name"),
                        "title", c.get("name"), "image", c.get("image"), "source_id", c.get("source_id"), "source_type", c.get("source_type"),
                        "free_shipping_quantity", Shop.FREE_SHIPPING, "on_sales", 0));
                row.addProperty("on_sales", row.get("on_sales").getAsInt() + 1);
            }
            return o("products", pg(new ArrayList<>(rows.values()), r));
        });
        s.on(POST, "/v1/fleaSwap/search/detail", false, r -> { // the offers of one product, each with the items it asks for
            long pid = r.l("product_id", -1);
            JsonArray rows = new JsonArray();
            JsonObject product = null;
            for (JsonObject d : shop(r).swaps) {
                JsonObject c = offered(r, d);
                if (c.get("product_id").getAsLong() != pid) continue;
                product = c;
                JsonArray items = new JsonArray();
                for (long want : wanted(d)) {
                    JsonObject p = shop(r).findProduct(want), mine = ownFree(me(r), want);
                    items.add(o("exchange_item_name", p.get("name"), "image", p.get("image"), "exchange_item_id", want, "cabinet_id",
                            mine == null ? 0 : mine.get("id"), "is_owner", mine != null, "free_shipping_quantity", Shop.FREE_SHIPPING, "reserve", 0));
                }
                Shop.Acct owner = owner(r, d);
                rows.add(o("provider_id", owner.id(), "provider_name", owner.user.get("nickname"), "provider_image", owner.user.get("image"),
                        "cabinet_id", c.get("id"), "product_name", c.get("name"), "product_id", pid, "expired_at", c.get("expires"),
                        "image", c.get("image"), "echange_items", items, "free_shipping_quantity", Shop.FREE_SHIPPING, "reserve", 0));
            }
            if (product == null) throw new BackendStub.Fail("该商品暂无交换");
            return o("product", o("product_id", pid, "product_name", product.get("name"), "free_shipping_quantity", Shop.FREE_SHIPPING,
                    "reserve", 0, "swaps", rows), "share_data", o("title", product.get("name"), "description", "", "cover", "", "path", "", "webpage_url", ""));
        });
        s.on(GET, "/v1/fleaMarket/swap/detail", true, r -> o("handling_fee_title", null, "my_point", me(r).user.get("points"),
                "use_point", SWAP_POINTS, "description", "上架交换需消耗小饼干，交换成功后商品即时互换"));
        BackendStub.Fn deal = r -> { // publish (POST) or edit (PUT) the offer of one cabinet item
            JsonObject c = shop(r).cabinetById(me(r), r.l("cabinet_id", -1));
            JsonArray wish = r.obj().has("wish_list") ? r.obj().getAsJsonArray("wish_list") : new JsonArray();
            if (wish.isEmpty()) throw new BackendStub.Fail("请选择想要交换的商品");
            if (!c.get("is_swap").getAsBoolean()) {
                if (!free(c)) throw new BackendStub.Fail("该商品当前不可交换");
                long points = me(r).user.get("points").getAsLong();
                if (points < SWAP_POINTS) throw new BackendStub.Fail("小饼干余额不足");
                me(r).user.addProperty("points", points - SWAP_POINTS);
            }
            shop(r).swaps.removeIf(d -> d.get("cabinet_id").equals(c.get("id")));
            shop(r).swaps.add(o("cabinet_id", c.get("id"), "owner", me(r).id(), "wish_list", wish));
            c.addProperty("is_swap", true);
            return null;
        };
        s.on(POST, "/v1/fleaMarket/swap/deal", true, deal);
        s.on(PUT, "/v1/fleaMarket/swap/deal", true, deal);
        s.on(GET, "/v1/bradeLia/swap/cabinet/{id}", true, r -> { // my offer of one cabinet item and what it asks for
            JsonObject c = shop(r).cabinetById(me(r), r.varL("id"));
            JsonArray wished = new JsonArray();
            for (JsonObject d : shop(r).swaps)
                if (d.get("cabinet_id").equals(c.get("id")))
                    for (long id : wanted(d)) {
                        JsonObject p = shop(r).findProduct(id);
                        wished.add(o("id", id, "product_id", id, "name", p.get("name"), "title", p.get("name"), "image", p.get("image"), "price", 0));
                    }
            return o("image", c.get("image"), "product_name", c.get("name"), "wished_product", wished, "source_type", c.get("source_type"));
        });
        s.on(DELETE, "/v1/bradeLia/swap/deal/{cabinetId}", true, r -> {
            JsonObject c = shop(r).cabinetById(me(r), r.varL("cabinetId"));
            shop(r).swaps.removeIf(d -> d.get("cabinet_id").equals(c.get("id")));
            c.addProperty("is_swap", false);
            return null;
        });
        s.on(POST, "/v1/fleaMarket/swap/trading", true, r -> { // my source item for the offered target item
            JsonObject mine = shop(r).cabinetById(me(r), r.l("source_cabinet_id", -1)), d = null;
            for (JsonObject x : shop(r).swaps) if (x.get("cabinet_id").getAsLong() == r.l("target_cabinet_id", -1)) d = x;
            if (d == null) throw new BackendStub.Fail("该交换已失效");
            Shop.Acct owner = owner(r, d);
            if (owner == me(r)) throw new BackendStub.Fail("不能和自己交换哦");
            if (!free(mine) || !wanted(d).contains(mine.get("product_id").getAsLong())) throw new BackendStub.Fail("该商品不在对方的心愿单中");
            JsonObject theirs = offered(r, d);
            shop(r).swaps.remove(d);
            me(r).cabinet.remove(mine);
            owner.cabinet.remove(theirs);
            theirs.addProperty("is_swap", false);
            me(r).cabinet.add(0, theirs);
            owner.cabinet.add(0, mine);
            return null;
        });

        BackendStub.Fn list = r -> { // sort: 0/1 wish_cost, 2/3 start_time, 4/5 display_weight; even codes descending
            int sort = r.qi("sort", 4);
            String key = sort <= 1 ? "wish_cost" : sort <= 3 ? "start_time" : "display_weight";
            Comparator<JsonObject> by = Comparator.comparingLong(f -> f.get(key).getAsLong());
            List<JsonObject> out = new ArrayList<>(shop(r).fusions);
            out.sort(sort % 2 == 0 ? by.reversed() : by);
            return o("result", pg(out, r));
        };
        s.on(GET, "/v1/fusion/list", false, list);
        s.on(GET, "/v2/fusion/list", false, list);
        BackendStub.Fn extra = r -> {
            JsonArray ids = r.obj().has("ids") ? r.obj().getAsJsonArray("ids") : new JsonArray();
            return o("result", filter(shop(r).fusions, f -> ids.contains(f.get("fusion_id"))));
        };
        s.on(POST, "/v1/fusion/list/extra", false, extra);
        s.on(POST, "/v2/fusion/list/extra", false, extra);
        BackendStub.Fn detail = r -> { // the target and the caller's free cabinet items grouped by product as materials
            JsonObject f = fusion(r, r.qi("fusionId", -1)), d = f.deepCopy();
            Map<Long, JsonObject> items = new LinkedHashMap<>();
            for (JsonObject c : me(r).cabinet) {
                if (!free(c)) continue;
                JsonObject it = items.computeIfAbsent(c.get("product_id").getAsLong(), k -> o("product_id", k, "product_name", c.get("name"),
                        "product_image", c.get("image"), "need_quantity", 0, "owner_quantity", 0, "free_shipping_quantity", Shop.FREE_SHIPPING,
                        "reserve", false, "predict_info", "", "wishes", wishes(c)));
                it.addProperty("owner_quantity", it.get("owner_quantity").getAsInt() + 1);
            }
            d.add("items", BackendStub.tree(new ArrayList<>(items.values())));
            d.add("product_image", f.get("image"));
            d.addProperty("reserve", false);
            d.addProperty("predict_info", "");
            d.addProperty("is_can_fusion", true);
            d.add("share_data", o("title", f.get("product_name"), "description", "", "cover", "", "path", "", "webpage_url", ""));
            return d;
        };
        s.on(GET, "/v1/fusion/detail", false, detail);
        s.on(GET, "/v2/fusion/detail", false, detail);
        BackendStub.Fn fuse = r -> { // consumes the chosen items; their wishes must cover wish_cost x quantity
            JsonObject f = fusion(r, r.l("id", -1));
            int times = (int) r.l("quantity", 1);
            if (f.get("start_time").getAsLong() > Shop.now()) throw new BackendStub.Fail("合成暂未开始");
            if (f.get("quantity").getAsInt() < times) throw new BackendStub.Fail("已售罄");
            List<JsonObject> used = new ArrayList<>();
            JsonArray recItems = new JsonArray();
            long wish = 0;
            JsonArray consumes = r.obj().has("consumes") && r.obj().get("consumes").isJsonArray() ? r.obj().getAsJsonArray("consumes") : new JsonArray();
            for (JsonElement e : consumes) {
                long pid = e.getAsJsonObject().get("product_id").getAsLong();
                int q = e.getAsJsonObject().get("quantity").getAsInt();
                List<JsonObject> have = filter(me(r).cabinet, c -> free(c) && c.get("product_id").getAsLong() == pid);
                if (q < 1 || have.size() < q) throw new BackendStub.Fail("谷仓中可消耗的商品不足");
                for (int i = 0; i < q; i++) { used.add(have.get(i)); wish += wishes(have.get(i)); }
                recItems.add(o("image", have.get(0).get("image"), "quantity", q));
            }
            if (times < 1 || wish < f.get("wish_cost").getAsLong() * times) throw new BackendStub.Fail("心愿值不足");
            me(r).cabinet.removeAll(used);
            for (int i = 0; i < times; i++) me(r).cabinet.add(0, shop(r).cabinetItem(shop(r).findProduct(f.get("product_id").getAsLong())));
            f.addProperty("quantity", f.get("quantity").getAsInt() - times);
            shop(r).fusionRecords.add(0, o("owner", me(r).id(), "consumes_quantity", used.size(), "create_at", Shop.now(),
                    "fusion_image", f.get("image"), "fusion_name", f.get("product_name"), "quantity", times, "items", recItems));
            return null;
        };
        s.on(POST, "/v1/fusion/product", true, fuse);
        s.on(POST, "/v2/fusion/product", true, fuse);
        s.on(GET, "/v2/fusion/record", true, r -> o("result", pg(filter(shop(r).fusionRecords, x -> x.get("owner").getAsLong() == me(r).id()), r)));
    }
    // ------------------------------------------------------------ free raffles (0元抽奖)
    /** 401 opens at 50 people, 402 is an assist raffle drawn by time, 403 is drawn (the seeded user won). */
    private static JsonObject raffle(BackendStub.Req r, long id) {
        if (id < 401 || id > 403) throw new BackendStub.Fail("抽奖不存在");
        Shop.Acct ac = me(r);
        boolean joined = id == 403 || ac.favs.contains("raffle:" + id), done = id == 403;
        JsonObject u = ac.user;
        JsonArray people = joined ? a(u) : a();
        JsonObject award = o("name", "星河限定手办", "image", shop(r).img("raffle" + id), "nickname", "", "type", 1, "quantity", 1,
                "uri", done ? "" : "oqcgs://activity/purchase/index?IPid=103", "winners", done ? a(u) : a());
        // joins and opened boxes are kept in the account's key set (favs) as raffle:<id>, raffle-box:<id>
        int opened = ac.favs.contains("raffle-box:" + id) ? 2 : joined ? 1 : 0;
        JsonArray boxes = a(o("assist", 10, "status", opened, "prizes", a(o("prize_id", 1, "prize_name", "小饼干", "prize_type", 3,
                "prize_image", shop(r).img("prize"), "prize_quantity", 10))), o("assist", 50, "status", 0, "prizes", a()));
        return o("id", id, "title", id == 401 ? "满人开奖·星河手办" : id == 402 ? "助力抽奖·流光徽章" : "已开奖·繁星挂件",
                "image", shop(r).img("raffle" + id), "share_image", "", "other_images", a(), "desc", "活动说明", "tags", a(),
                "type", id == 402 ? 2 : 1, "extension_type", id == 402 ? 1 : 0, "start_time", Shop.now() + 86400,
                "created_at", Shop.now() - 86400, "end_time", Shop.now() + 2 * 86400, "max_people", 50,
                "total_people", 12 + (joined ? 1 : 0), "new_user_number", 0, "new_user_luck", 10, "old_user_number", 0,
                "old_user_luck", 2, "my_luck", joined ? 10 : 0, "assist_score", 10, "luck_limit", 5, "assist_boxs", boxes,
                "status", done ? 1 : 0, "joined", joined, "people", people, "prizes", a(award),
                "share_data", o("title", "0元抽奖", "description", "", "cover", "", "path", "pages/raffle?id=" + id, "webpage_url", ""));
    }

    private static void raffles(BackendStub s) {
        s.on(GET, "/v1/raffles", false, r -> {
            JsonArray list = new JsonArray();
            if (r.qi("page", 0) == 0) for (long id = 401; id <= 403; id++) {
                JsonObject d = raffle(r, id);
                list.add(o("id", id, "type", d.get("type"), "max_people", 50, "join_people", d.get("total_people"),
                        "state", d.get("status"), "target_uri", null, "image", d.get("image"), "start_time", d.get("start_time"),
                        "end_time", d.get("end_time"), "created_at", d.get("created_at"), "joined", d.get("joined"),
                        "title", d.get("title"), "desc", d.get("desc"), "total_people", d.get("total_people"), "status", d.get("status")));
            }
            return o("raffles", list);
        });
        s.on(GET, "/v1/raffle/{id}/detail", true, r -> raffle(r, r.varL("id")));
        s.on(GET, "/v1/raffle/{id}/assist", true, r -> raffle(r, r.varL("id")));
        s.on(POST, "/v1/raffle/{id}/join", true, r -> {
            JsonObject d = raffle(r, r.varL("id"));
            if (d.get("status").getAsInt() == 1) throw new BackendStub.Fail("抽奖已结束");
            if (!me(r).favs.add("raffle:" + r.varL("id"))) throw new BackendStub.Fail("已参与");
            return o();
        });
        s.on(POST, "/v1/raffle/{id}/openbox", true, r -> {
            JsonObject p = raffle(r, r.varL("id")).getAsJsonArray("assist_boxs").get(0).getAsJsonObject().getAsJsonArray("prizes").get(0).getAsJsonObject();
            if (!me(r).favs.contains("raffle:" + r.varL("id")) || !me(r).favs.add("raffle-box:" + r.varL("id")))
                throw new BackendStub.Fail("宝箱尚未开启");
            int q = p.get("prize_quantity").getAsInt(); // points (小饼干, prize type 3) go to the opener
            me(r).user.addProperty("points", me(r).user.get("points").getAsLong() + q);
            me(r).pointLogs.add(0, o("create_at", Shop.now(), "title", "助力宝箱", "quantity", q, "points", q, "kind", 1));
            String name = p.get("prize_name").getAsString() + "x" + q;
            return o("prize", o("title", "宝箱奖励", "content", name, "type", 1, "description", "", "items", a(o("type", p.get("prize_type"), "title", name,
                    "value", o("id", p.get("prize_id"), "name", p.get("prize_name"), "image", p.get("prize_image"), "description", "x" + q, "points", q)))));
        });
    }
}
