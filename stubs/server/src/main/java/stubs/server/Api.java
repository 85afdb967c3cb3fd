package stubs.server;

import com.google.gson.*;
import stubs.server.StubServer.Call;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Route;
import stubs.server.Users.Entitlement;
import stubs.server.Users.Profile;
import stubs.server.Users.User;

import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

/**
 * The endpoints, keyed by path without the "boapi/v1/" prefix. Result codes the app acts on: 1000 bad phone or
 * e-mail, 1001 unknown account, 1002 wrong password (and "no ad" on the ad paths), 1009 login required,
 * 2000 purchase required, 2014 invalid token, 3000 live play error. Codes chosen here: 1 bad parameter or
 * unknown item, 1003 account exists, 1004 wrong or expired code (or not verified), 2001 payment not verified.
 */
final class Api {
    static final int BAD = 1, BAD_ACCOUNT = 1000, NO_ACCOUNT = 1001, WRONG_PASSWORD = 1002, EXISTS = 1003;
    static final int WRONG_CODE = 1004, LOGIN = 1009, PURCHASE = 2000, NOT_VERIFIED = 2001, PLAY_ERROR = 3000;
    static final long DAY = Users.DAY;
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final StubServer server;
    private final Catalog cat;
    private final Users users;
    private final Map<String, Integer> searchCounts = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Set<String> usedTickets = new HashSet<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final Map<String, Map<String, Integer>> ratings = new HashMap<>();
    private final Map<String, Set<String>> commentThumbs = new HashMap<>();
    private int seq;

    Api(StubServer server) {
        this.server = server;
        this.cat = server.catalog;
        this.users = server.users;
    }

    void register(Map<String, Route> r) {
        r.put("auth/login", this::login);
        r.put("auth/register", this::register);
        r.put("auth/logout", c -> {
            users.signOut(c.token());
            return new JsonObject();
        });
        r.put("generate/verificationCode", this::sendCode);
        r.put("checkCode", c -> {
            boolean ok = users.checkCode(Users.key(c.s("account")), c.s("code"));
            if (!ok) throw new Fail(WRONG_CODE, "wrong or expired code");
            User u = users.find(c.s("account"));
            if (u != null && !c.s("account").contains("@")) u.smsVerified = true;
            return new JsonObject();
        });
        r.put("member/info", c -> J.o("userInfo", users.userInfo(c.requireUser(), cat)));
        r.put("member/update", this::updateProfile);
        r.put("member/update/phoneOrEmail", this::updatePhoneOrEmail);
        r.put("member/update/password", this::updatePassword);
        r.put("member/getParentControlPin", c -> {
            User u = c.requireUser();
            System.out.println("[stub] parental PIN of " + u.username + " sent to " + (u.email + " " + u.phone).trim());
            return J.o("parentControlPin", u.pin);
        });
        r.put("auth/avatar/upload", this::avatar);
        r.put("phoneAreaCode/list", c -> J.o("phoneAreaCodeList", cat.data.get("areaCodes")));
        r.put("sys/info", c -> J.o("sysInfo", cat.data.get("sysInfo")));
        r.put("sys/linkInfo", c -> J.o("linkInfo", cat.data.get("linkInfo")));
        r.put("startup/animation", c -> {
            String url = cat.base + "img/splash-v.png";
            return J.o("animation", J.merge(J.obj(cat.data, "splash").deepCopy(), J.o("url", url, "pictures",
                    List.of(J.o("name", "splash", "url", url, "width", 1080, "height", 1920, "filesize", 0)))));
        });
        r.put("auth/v1/getTemplate", c -> J.o("data", J.merge(J.obj(cat.data, "template").deepCopy(),
                J.o("deviceType", c.header("X-deviceType"), "tenantCode", c.header("X-tenantCode")))));

        r.put("menu/list", c -> {
            List<JsonObject> menus = new ArrayList<>();
            for (JsonObject m : cat.children("menus", c.i("menuId", 0), "")) {
                menus.add(cat.menuView(m, c.b("isRequiredChildNode")));
            }
            return J.o("menus", menus);
        });
        r.put("menu/recommend", this::menuRecommend);
        r.put("content/category", c -> {
            int parent = c.i("categoryId", 0);
            JsonObject p = cat.categories.get(parent);
            if (parent != 0 && p == null) throw new Fail(BAD, "unknown category " + parent);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject k : cat.children("categories", parent, c.s("mediaType"))) {
                list.add(cat.categoryView(k, true));
            }
            return J.o("categoryId", parent, "categoryName", J.s(p, "categoryName"), "categorys", list);
        });
        r.put("content/list", c -> {
            List<JsonObject> all = new ArrayList<>();
            if (c.s("mediaType").equals("live")) {
                for (JsonObject ch : cat.channelsIn(c.s("categoryId"))) {
                    all.add(cat.channelView(ch, c.owned(), false, false));
                }
            } else {
                for (JsonObject v : cat.vodIn(J.strs(c.body, "categoryId"))) all.add(cat.card(v, c.owned()));
            }
            return page(c, "contents", all);
        });
        r.put("filter/group", c -> J.o("groups", cat.data.get("filterGroups")));
        r.put("filter/content", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject v : cat.vodIn(J.strs(c.body, "categoryIds"))) {
                if (J.strs(v, "labels").containsAll(J.strs(c.body, "labelIds"))) all.add(cat.card(v, c.owned()));
            }
            return page(c, "contents", all);
        });
        r.put("content/detail", this::detail);
        r.put("seasons/detail", this::season);
        r.put("recommend/related", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject v : cat.related(vodItem(c.s("contentId")))) all.add(cat.card(v, c.owned()));
            return page(c, "contents", all);
        });

        r.put("channel/list", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject ch : cat.channelsIn(c.s("categoryId"))) {
                all.add(cat.channelView(ch, c.owned(), isFavorite(c, "live:" + J.s(ch, "channelId")), true));
            }
            return page(c, "channels", all);
        });
        r.put("channel/detail", c -> {
            JsonObject ch = channelItem(c.s("contentId"));
            boolean favorite = isFavorite(c, "live:" + J.s(ch, "channelId"));
            return J.o("channel", cat.channelView(ch, c.owned(), favorite, false));
        });
        r.put("channel/schedules", c -> {
            int offset = c.i("timeOffset", 0);
            if (Math.abs(offset) > 7) throw new Fail(BAD, "timeOffset must be within 7 days");
            return page(c, "schedules", cat.schedule(channelItem(c.s("channelId")), offset));
        });
        r.put("play/auth", this::playAuth);
        r.put("cast/auth", this::playAuth);
        r.put("play/record", this::playRecord);
        r.put("play/list", c -> page(c, "contents", records(c, true)));
        r.put("play/delete", c -> remove(c, true, J.strs(c.body, "assetId")));
        r.put("favorites/record", this::favorite);
        r.put("favorites/list", c -> page(c, "contents", records(c, false)));
        r.put("favorites/delete", c -> {
            List<String> ids = J.strs(c.body, "assetIds");
            ids.addAll(J.strs(c.body, "assetId"));
            return remove(c, false, ids);
        });

        r.put("global/search", this::search);
        r.put("search/history", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (String k : c.profile().searches) all.add(J.o("id", all.size() + 1, "keyword", k, "name", k));
            return page(c, "keywords", all);
        });
        r.put("search/history/delete", c -> {
            c.profile().searches.clear();
            return new JsonObject();
        });
        r.put("global/hotSearchList", this::hotLabels);
        r.put("groupLabel/hot", this::hotLabels);

        r.put("product/*/list", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : cat.products.values()) {
                if (J.s(p, "productType").equals(c.pathParam)) all.add(product(p, c));
            }
            return J.merge(page(c, "products", all), J.o("type", c.pathParam));
        });
        r.put("content/product/list", c -> {
            boolean live = c.s("type").equals("live");
            JsonObject target = live ? channelItem(c.s("contentId")) : vodItem(c.s("contentId"));
            List<JsonObject> all = new ArrayList<>();
            for (int id : cat.productIds(target)) all.add(product(cat.products.get(id), c));
            return page(c, "products", all);
        });
        r.put("product/purchase", this::preOrder);
        r.put("googlepay/callback", c -> paymentNotice(c, "googlepay"));
        r.put("product/payment/callback", c -> paymentNotice(c, c.s("paymentType")));
        r.put("googlepay/check", c -> {
            User u = c.requireUser();
            JsonObject o = order(u, c.s("orderId"));
            if (!J.s(o, "payStatus").equals("paid")) {
                throw new Fail(NOT_VERIFIED, "order " + J.s(o, "orderId") + " is " + J.s(o, "payStatus") + ", not paid");
            }
            return J.o("orderId", J.s(o, "orderId"), "name", J.s(o, "productName"), "memberId", u.memberId,
                    "mobicomId", "", "nickName", u.nickName, "payStatus", J.s(o, "payStatus"));
        });
        r.put("product/cancel/subscription", this::cancelSubscription);
        r.put("payhere/cancel/subscription", this::cancelSubscription);
        r.put("member/redemption", this::redeem);
        r.put("product/order", c -> {
            List<JsonObject> all = new ArrayList<>(users.profile(c.requireUser()).orders);
            Collections.reverse(all);
            return page(c, "orders", all);
        });
        r.put("product/current/subscribe", this::currentSubscription);

        r.put("activity/current/isEffective", c -> {
            boolean unread = false;
            for (JsonObject e : events()) {
                unread |= running(e) && !c.profile().readEvents.contains(J.i(e, "activityId", 0));
            }
            return J.o("isEffective", unread);
        });
        r.put("activity/list", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject e : events()) if (running(e)) all.add(eventView(e, c.profile()));
            all.sort(Comparator.comparingLong(e -> -J.l(e, "effectiveTime", 0)));
            JsonObject out = page(c, "activities", all);
            return J.merge(out, J.o("currentPage", J.i(out, "currPage", 0)));
        });
        r.put("activity/content", c -> J.o("activity", eventView(event(c), c.profile())));
        r.put("activity/report", c -> {
            c.profile().readEvents.add(J.i(event(c), "activityId", 0));
            return new JsonObject();
        });
        r.put("product/activity/purchase", this::joinEvent);

        r.put("sms/list", c -> J.merge(page(c, "messages", messages(c.profile(), false)), J.o("count", unread(c))));
        r.put("sms/new/count", c -> J.o("count", unread(c)));
        r.put("sms/show", c -> markRead(c, c.s("id"), true));
        r.put("device/firebase/openRecord", c -> markRead(c, c.s("messageId"), false));

        r.put("comment/list", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject o : comments.getOrDefault(commentKey(c), List.of())) all.add(0, commentView(o, c));
            return page(c, "comments", all);
        });
        r.put("comment/add", this::addComment);
        r.put("content/rate", this::rate);
        r.put("report/thumbup", this::thumbUp);
        r.put("getSubscription/pinCode", c -> {
            JsonObject p = productOf(c);
            if (J.s(J.obj(p, "gateways"), "dialog").isEmpty()) {
                throw new Fail(BAD, J.s(p, "productName") + " is not sold through dialog");
            }
            if (Users.digits(c.s("account")).length() < 6) throw new Fail(BAD_ACCOUNT, "invalid phone number");
            users.issueCode(Users.key(c.s("account")), "subscription");
            return new JsonObject();
        });
        r.put("checkSubscription/pinCode", c -> {
            String key = Users.key(c.s("account"));
            if (!users.checkCode(key, c.s("code")) || !users.takeVerified("subscription", key)) {
                throw new Fail(WRONG_CODE, "wrong or expired code");
            }
            return new JsonObject();
        });
        r.put("device/externalTokenRecord", c -> {
            if (c.s("firebaseToken").isEmpty()) throw new Fail(BAD, "firebaseToken is required");
            c.profile().pushToken = c.s("isEffective").equals("N") ? "" : c.s("firebaseToken");
            return J.o("count", unread(c));
        });
        r.put("play/duration", c -> {
            long seconds;
            try {
                seconds = Long.parseLong(c.s("duration").trim());
            } catch (NumberFormatException e) {
                throw new Fail(BAD, "duration must be a whole number of seconds");
            }
            if (c.s("contentId").isEmpty() || seconds < 0) throw new Fail(BAD, "contentId and duration are required");
            return J.o("duration", c.profile().watchedSeconds.merge(c.s("contentId"), seconds, Long::sum));
        });
        r.put("groupLabel/list", c -> {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject g : J.objs(cat.data, "filterGroups")) {
                List<JsonObject> labels = new ArrayList<>();
                for (JsonObject l : J.objs(g, "children")) {
                    labels.add(J.o("id", J.s(l, "labelId"), "name", J.s(l, "labelName"), "labelName",
                            J.s(l, "labelName"), "groupName", J.s(g, "groupName")));
                }
                groups.add(J.o("id", J.s(g, "groupId"), "name", J.s(g, "groupName"), "groupName",
                        J.s(g, "groupName"), "labels", labels));
            }
            return J.o("groupLabels", groups);
        });
        r.put("report/searchLog", c -> {
            if (c.s("keyword").isBlank()) throw new Fail(BAD, "keyword is required");
            searchCounts.merge(c.s("keyword").trim().toLowerCase(Locale.ROOT), 1, Integer::sum);
            return new JsonObject();
        });

        r.put("integral/current", c -> {
            Profile p = users.profile(c.requireUser());
            return J.o("currentIntegral", p.points, "signInDays", p.pointsEarnedOn.size(), "goodsList", goods(""));
        });
        r.put("integral/add", this::earnPoints);
        r.put("integral/goods/list", c -> {
            JsonObject out = page(c, "goodsList", goods(c.s("type")));
            return J.merge(out, J.o("categoryId", c.s("type")));
        });
        r.put("integral/buy", this::spendPoints);
        r.put("integral/history", c -> {
            Profile p = users.profile(c.requireUser());
            List<JsonObject> orders = new ArrayList<>(p.pointOrders), bought = new ArrayList<>();
            Collections.reverse(orders);
            for (JsonObject g : goods("")) {
                if (orders.stream().anyMatch(o -> J.s(o, "productId").equals(J.s(g, "goodsId")))) bought.add(g);
            }
            return J.merge(page(c, "orders", orders), J.o("goodsList", bought));
        });

        r.put("shortvideo/list", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject v : J.objs(cat.data, "shortVideos")) {
                if (c.s("categoryId").isEmpty() || J.s(v, "categoryId").equals(c.s("categoryId"))) {
                    all.add(shortVideo(v, c));
                }
            }
            return page(c, "videoList", all);
        });
        r.put("wemedia/category/contentList", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject v : J.objs(cat.data, "shortVideos")) {
                if (c.s("categoryId").isEmpty() || J.s(v, "categoryId").equals(c.s("categoryId"))) {
                    JsonObject s = shortVideo(v, c);
                    all.add(J.o("assetId", J.s(s, "videoId"), "title", J.s(s, "videoName"), "poster", J.s(s, "poster"),
                            "duration", J.s(s, "duration"), "hitCount", J.s(s, "playCount"),
                            "likes", J.i(s, "praiseCount", 0), "isLikes", J.s(s, "isPraise")));
                }
            }
            return page(c, "contents", all);
        });
        r.put("shortvideo/detail", c -> J.o("shortVideoInfo", shortVideo(shortVideoItem(c.s("videoId")), c)));
        r.put("shortvideo/recommend", c -> {
            JsonObject v = shortVideoItem(c.s("videoId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : J.objs(cat.data, "shortVideos")) {
                boolean same = J.s(o, "videoId").equals(J.s(v, "videoId"));
                if (!same && J.s(o, "categoryId").equals(J.s(v, "categoryId"))) out.add(shortVideo(o, c));
            }
            return J.o("recommendList", out.subList(0, Math.min(out.size(), Math.max(0, c.i("num", out.size())))));
        });
        r.put("shortvideo/related", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : J.strs(shortVideoItem(c.s("videoId")), "relatedContentIds")) {
                JsonObject card = cat.card(vodItem(id), c.owned());
                out.add(J.o("contentId", id, "type", "vod", "relateName", J.s(card, "name"), "poster",
                        J.s(card, "poster"), "vposter", J.s(card, "vPoster")));
            }
            return J.o("relateList", out.subList(0, Math.min(out.size(), Math.max(0, c.i("num", out.size())))));
        });
        r.put("shortvideo/auth", c -> shortVideoAuth(c, c.s("videoId")));
        r.put("shortvideo/thumbup", c -> {
            JsonObject v = shortVideoItem(c.s("videoId"));
            praise(users.profile(c.requireUser()), J.s(v, "videoId"), c.s("action"));
            return J.o("shortVideoInfo", shortVideo(v, c));
        });

        for (String kind : new String[]{"event", "epg", "timeShift", "catchUp"}) {
            r.put("collection/v1/" + kind, c -> {
                if (kind.equals("event") && c.s("eventId").isEmpty()) throw new Fail(BAD, "eventId is required");
                boolean cycle = c.s("eventId").equals("player_cycle_time");
                return cycle ? J.o("cycleTime", cat.data.get("cycleTime")) : new JsonObject();
            });
        }
        for (String ad : new String[]{"v1/device/sign", "v1/ad/content", "v1/ad/show"}) {
            r.put(ad, c -> J.o("resultCode", 1002, "description", "no ad available", "body", "", "sign", ""));
        }
    }

    /** Pages a list: page is 0-based; pageSize -1 (or 0) puts everything on page 0. */
    static JsonObject page(Call c, String key, List<JsonObject> all) {
        int page = Math.max(0, c.i("page", 0)), size = c.i("pageSize", -1), total = all.size();
        int from = size <= 0 ? (page == 0 ? 0 : total) : (int) Math.min(total, (long) page * size);
        int to = size <= 0 ? total : Math.min(total, from + size);
        int pages = total == 0 ? 0 : size <= 0 ? 1 : (total + size - 1) / size;
        return J.o(key, new ArrayList<>(all.subList(from, to)), "pageCount", pages, "totalCount", total,
                "currPage", page);
    }

    // ---- accounts ----

    private static boolean social(String type) {
        return type.equals("google") || type.equals("facebook");
    }

    /** Social accounts sign in by provider id (the provider token is required, not validated), others by password. */
    private JsonObject login(Call c) {
        String type = c.s("loginType");
        User u = users.find(c.s("username"));
        if (u == null || social(type) != social(u.registerType) || social(type) && !type.equals(u.registerType)) {
            throw new Fail(NO_ACCOUNT, "account not found");
        }
        if (social(type) && c.s("userAccessToken").isEmpty()) throw new Fail(BAD, "userAccessToken is required");
        if (!social(type) && !users.passwordMatches(u, c.s("password"))) {
            throw new Fail(WRONG_PASSWORD, "wrong password");
        }
        return J.o("token", users.signIn(u, c.b("force")), "accessToken", users.hex(16),
                "userInfo", users.userInfo(u, cat));
    }

    private JsonObject register(Call c) {
        String name = c.s("username").trim(), type = c.s("registerType");
        if (name.isEmpty() || !social(type) && c.s("password").isEmpty()) {
            throw new Fail(BAD, "username and password are required");
        }
        String email = c.s("email").isEmpty() && name.contains("@") ? name : c.s("email");
        for (String a : new String[]{name, email, c.s("phone")}) {
            if (!a.isEmpty() && users.find(a) != null) throw new Fail(EXISTS, "account already exists");
        }
        User u = users.create(name, c.s("password"), type);
        u.email = email;
        u.phone = c.s("phone");
        u.phoneAreaCode = c.s("phoneAreaCode");
        u.nickName = c.s("nickName");
        u.avatar = c.s("avatar");
        return J.o("memberId", u.memberId);
    }

    /** useType 0 is for a new account or address (must be unused); other uses need an existing account. */
    private JsonObject sendCode(Call c) {
        String account = c.s("account").trim();
        boolean valid = account.contains("@") ? account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
                : account.matches("[+\\d\\s-]+") && Users.digits(account).length() >= 6;
        if (!valid) throw new Fail(BAD_ACCOUNT, "invalid phone number or e-mail");
        int use = c.i("useType", 0);
        if (use == 0 && users.find(account) != null) throw new Fail(EXISTS, "account already in use");
        if (use != 0 && users.find(account) == null) throw new Fail(NO_ACCOUNT, "account not found");
        users.issueCode(Users.key(account), use == 0 ? "new-account" : use == 1 ? "password-reset" : "verification");
        return new JsonObject();
    }

    private JsonObject updateProfile(Call c) {
        User u = c.requireUser();
        if (c.body.has("sex")) u.sex = String.valueOf(c.i("sex", 0));
        String day = c.s("birthday").isEmpty() ? c.s("birthdayUTC") : c.s("birthday");
        try {
            if (day.matches("-?\\d+")) u.birthday = Long.parseLong(day);
            else if (!day.isEmpty()) u.birthday = LocalDate.parse(day).atStartOfDay(cat.zone).toEpochSecond();
        } catch (DateTimeException e) {
            throw new Fail(BAD, "birthday must be epoch seconds or yyyy-MM-dd");
        }
        if (!c.s("nickName").isBlank()) u.nickName = c.s("nickName").trim();
        if (!c.s("parentControlPin").isEmpty()) {
            if (!c.s("parentControlPin").matches("\\d{4}")) throw new Fail(BAD, "the PIN must have 4 digits");
            u.pin = c.s("parentControlPin");
        }
        return J.o("userInfo", users.userInfo(u, cat));
    }

    /** A new phone or e-mail must have passed /checkCode with a useType 0 code in the last ten minutes. */
    private JsonObject updatePhoneOrEmail(Call c) {
        User u = c.requireUser();
        for (String field : new String[]{"phone", "email"}) {
            String value = c.s(field).trim();
            if (value.isEmpty()) continue;
            User other = users.find(value);
            if (other != null && other != u) throw new Fail(EXISTS, "already used by another account");
            if (!users.takeVerified("new-account", Users.key(value))) {
                throw new Fail(WRONG_CODE, "verify the new " + field + " with a code first");
            }
            if (field.equals("phone")) u.phone = value;
            else u.email = value;
        }
        return J.o("userInfo", users.userInfo(u, cat));
    }

    /** With the old password: a change. Without: a reset, allowed after a checked useType 1 code; ends all sessions. */
    private JsonObject updatePassword(Call c) {
        if (c.s("password").isEmpty()) throw new Fail(BAD, "password is required");
        boolean change = c.s("type").equals("oldPasswordVerify") || !c.s("oldPassword").isEmpty();
        User u = change && c.user() != null ? c.user() : users.find(c.s("account"));
        if (u == null) throw new Fail(NO_ACCOUNT, "account not found");
        if (change && !users.passwordMatches(u, c.s("oldPassword"))) {
            throw new Fail(WRONG_PASSWORD, "wrong old password");
        }
        if (!change && !users.takeVerified("password-reset", Users.key(c.s("account")))) {
            throw new Fail(WRONG_CODE, "check a verification code first");
        }
        users.setPassword(u, c.s("password"));
        if (!change) users.signOutAll(u);
        return new JsonObject();
    }

    /** A multipart "file" part is kept and served from GET /files/NAME; a JSON http "avatar" is taken as is. */
    private JsonObject avatar(Call c) {
        User u = c.requireUser();
        byte[] file = c.files.get("file");
        if (file != null) {
            String ext = c.s("file.filename").replaceAll("^.*?(\\.\\w+)?$", "$1");
            String name = "avatar-" + u.memberId + "-" + (++seq) + ext;
            server.uploads.put(name, file);
            u.avatar = cat.base + "files/" + name;
        } else if (c.s("avatar").startsWith("http")) {
            u.avatar = c.s("avatar");
        } else {
            throw new Fail(BAD, "send a multipart 'file' part or an http avatar address");
        }
        return J.o("avatar", u.avatar);
    }

    // ---- catalog ----

    private JsonObject vodItem(String id) {
        JsonObject v = cat.item(id);
        if (v == null) throw new Fail(BAD, "content not found: " + id);
        return v;
    }

    private JsonObject channelItem(String id) {
        JsonObject ch = cat.channel(id);
        if (ch == null) throw new Fail(BAD, "channel not found: " + id);
        return ch;
    }

    private boolean isFavorite(Call c, String key) {
        return c.user() != null && c.profile().favorites.containsKey(key);
    }

    /** menuId 0 answers every top-level menu. */
    private JsonObject menuRecommend(Call c) {
        int id = c.i("menuId", 0);
        List<JsonObject> menus = new ArrayList<>();
        for (JsonObject m : J.objs(cat.data, "menus")) {
            if (id == 0 ? J.i(m, "parentId", 0) != 0 : J.i(m, "menuId", -1) != id) continue;
            JsonObject view = cat.menuView(m, false);
            view.remove("childMenus");
            view.add("recommend", J.el(cat.recommendRows(m, c.owned())));
            menus.add(view);
        }
        if (menus.isEmpty()) throw new Fail(BAD, "unknown menu " + id);
        return J.o("menus", menus);
    }

    /** The caller's history entry for "vod:ID" or "live:ID", or null. */
    private JsonObject seen(Call c, String key) {
        return c.user() == null ? null : c.profile().history.get(key);
    }

    private List<JsonObject> episodes(Call c, JsonObject v, JsonObject seen) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : J.objs(v, "episodes")) {
            boolean current = seen != null && J.s(seen, "playId").equals(J.s(e, "contentId"));
            out.add(cat.episode(e, v, cat.locked(v, c.owned()), current ? J.l(seen, "playProgress", 0) : 0));
        }
        return out;
    }

    private JsonObject detail(Call c) {
        JsonObject v = vodItem(c.s("contentId"));
        String id = J.s(v, "contentId"), sid = J.s(v, "seasonsAssetId");
        JsonObject seen = seen(c, "vod:" + id), season = cat.season(sid);
        List<JsonObject> episodes = episodes(c, v, seen), products = new ArrayList<>();
        for (int pid : cat.productIds(v)) products.add(product(cat.products.get(pid), c));
        JsonObject first = episodes.isEmpty() ? new JsonObject() : episodes.get(0);
        String trailerPoster = cat.base + "img/" + id + "-h.png";
        JsonObject info = J.merge(cat.shape("detail"), cat.card(v, c.owned()));
        J.merge(info, J.o("episodes", episodes, "captions", first.get("captions"), "tracks", first.get("tracks"),
                "trailers", List.of(J.o("id", 1, "contentId", id, "name", J.s(v, "name") + " (trailer)",
                        "description", "", "poster", trailerPoster)),
                "screenShot", List.of(J.o("url", cat.base + "img/" + id + "-shot.png")), "products", products,
                "guid", id, "isFavorites", isFavorite(c, "vod:" + id),
                "categoryIds", String.join(",", J.strs(v, "categoryIds")), "seasonsSort", J.i(v, "seasonsSort", 0),
                "seasonsName", J.s(season, "seasonsName"), "seasonsTotalNum", cat.seasonItems(sid).size(),
                "playId", J.s(seen, "playId"), "playSort", J.s(seen, "playSort"),
                "playProgress", J.s(seen, "playProgress")));
        return J.o("contentInfo", info);
    }

    /** A season group: its items with episodes, plus where the caller last stopped in any of them. */
    private JsonObject season(Call c) {
        String sid = c.s("seasonsAssetId");
        JsonObject s = cat.season(sid), last = null;
        if (s == null) throw new Fail(BAD, "unknown season " + sid);
        List<JsonObject> contents = new ArrayList<>();
        for (JsonObject v : cat.seasonItems(sid)) {
            String key = "vod:" + J.s(v, "contentId");
            JsonObject seen = seen(c, key), o = cat.card(v, c.owned());
            if (seen != null && (last == null || J.l(seen, "playTime", 0) > J.l(last, "playTime", 0))) last = seen;
            contents.add(J.merge(J.merge(cat.shape("seasonItem"), o), J.o("sort", J.i(v, "seasonsSort", 0),
                    "categoryName", J.s(o, "category"), "isFavorites", isFavorite(c, key),
                    "seasonsTotalNum", cat.seasonItems(sid).size(), "episodes", episodes(c, v, seen))));
        }
        return J.o("seasonsDetail", J.o("seasonsAssetId", sid, "seasonsName", J.s(s, "seasonsName"),
                "seasonsTotalNum", contents.size(), "contents", contents), "playId", J.s(last, "playId"),
                "playProgress", J.s(last, "playProgress"));
    }

    // ---- play, favourites, history ----

    /** Guests get 1009; a locked item gets 2000 unless the caller owns a product unlocking it (or previews). */
    private JsonObject playAuth(Call c) {
        String id = c.s("contentId"), playType = c.s("playType");
        if (c.s("type").equals("wemedia")) {
            JsonObject a = shortVideoAuth(c, id);
            return J.merge(a, J.o("playUrlList", List.of(cat.shape("playUrl", "qualityName", "HD", "qualityCode", "HD",
                    "isDefault", true, "playUrl", J.s(a, "playUrl")))));
        }
        boolean live = c.s("type").equals("live") || !c.s("type").equals("vod") && cat.item(id) == null;
        JsonObject target = live ? cat.channel(id) : cat.item(id);
        if (target == null) throw new Fail(live ? PLAY_ERROR : BAD, "content not found: " + id);
        if (c.user() == null) throw new Fail(LOGIN, "login required");
        JsonObject program = !live ? null : id.contains("-") ? cat.program(id) : cat.onAir(target);
        if (live && playType.equals("catchup") && (program == null || !J.b(program, "isCatchUp"))) {
            throw new Fail(PLAY_ERROR, "this program cannot be played back");
        }
        boolean preview = playType.equals("preview") && J.b(target, "isPreview");
        if (cat.locked(target, c.owned()) && !preview) throw new Fail(PURCHASE, "purchase required");
        String code = users.hex(8), dir = cat.media + (live ? "live/" : "vod/") + id + "/";
        String query = "?playCode=" + code + (playType.isEmpty() ? "" : "&playType=" + playType);
        List<JsonObject> urls = new ArrayList<>();
        for (String q : new String[]{"HD", "SD"}) {
            String file = dir + q.toLowerCase(Locale.ROOT);
            boolean shift = live && J.i(target, "timeShift", 0) > 0;
            urls.add(cat.shape("playUrl", "qualityName", q, "qualityCode", q, "isDefault", q.equals("HD"),
                    "playUrl", file + (playType.equals("catchup") ? "-catchup" : "") + ".m3u8" + query,
                    "catchUpUrl", live ? file + "-catchup.m3u8" + query : "",
                    "timeShiftUrl", shift ? file + "-shift.m3u8" + query + "&offset=OFFSET" : ""));
        }
        return J.o("contentId", id, "playCode", code, "drmAuthUrl", "", "drmCode", "", "isPreview", preview,
                "liveScheduleId", J.s(program, "scheduleId"), "playUrl", J.s(urls.get(0), "playUrl"),
                "playUrlList", urls);
    }

    /** "vod:itemId" (episode ids map to their item) or "live:channelId"; an empty type tries both; null if unknown. */
    private String recordKey(String type, String id) {
        JsonObject v = type.equals("live") ? null : cat.item(id), ch = type.equals("vod") ? null : cat.channel(id);
        return v != null ? "vod:" + J.s(v, "contentId") : ch != null ? "live:" + J.s(ch, "channelId") : null;
    }

    private JsonObject playRecord(Call c) {
        Profile p = users.profile(c.requireUser());
        String key = recordKey(c.s("type").isEmpty() ? "vod" : c.s("type"), c.s("assetId"));
        if (key == null) throw new Fail(BAD, "content not found: " + c.s("assetId"));
        p.history.remove(key);
        p.history.put(key, J.o("playId", c.s("playId"), "playName", c.s("playName"), "playSort", c.s("playSort"),
                "playProgress", J.l(c.body, "playProgress", 0), "seasonsAssetId", c.s("seasonsAssetId"),
                "playTime", System.currentTimeMillis()));
        return new JsonObject();
    }

    private JsonObject favorite(Call c) {
        Profile p = users.profile(c.requireUser());
        String key = recordKey(c.s("type"), c.s("assetId"));
        if (key == null) throw new Fail(BAD, "content not found: " + c.s("assetId"));
        if (c.i("action", 1) == 1) p.favorites.putIfAbsent(key, J.o("favoriteTime", System.currentTimeMillis()));
        else p.favorites.remove(key);
        return J.o("isFavorites", p.favorites.containsKey(key));
    }

    /** History or favourites of the requested types ("vod", "live", "vod,live"; empty = all), newest first. */
    private List<JsonObject> records(Call c, boolean history) {
        Profile p = users.profile(c.requireUser());
        List<String> types = J.strs(c.body, "type");
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : (history ? p.history : p.favorites).entrySet()) {
            String[] k = e.getKey().split(":", 2);
            if (!types.isEmpty() && !types.contains(k[0])) continue;
            boolean favorite = p.favorites.containsKey(e.getKey());
            JsonObject view = k[0].equals("vod") ? cat.card(cat.vod.get(k[1]), c.owned())
                    : cat.channelView(cat.channel(k[1]), c.owned(), favorite, false);
            J.merge(view, e.getValue());
            view.addProperty("create_time", J.l(e.getValue(), history ? "playTime" : "favoriteTime", 0));
            view.addProperty("isFavourits", favorite);
            if (k[0].equals("live") && history) view.addProperty("scheduleId", J.s(e.getValue(), "playId"));
            view.addProperty("id", out.size() + 1); // a record's own number, as the older client reads it
            out.add(0, view);
        }
        return out;
    }

    /** Deletes the given ids (of the given types), or with actionType "all" every entry of those types. */
    private JsonObject remove(Call c, boolean history, List<String> ids) {
        Profile p = users.profile(c.requireUser());
        Map<String, JsonObject> source = history ? p.history : p.favorites;
        List<String> types = J.strs(c.body, "type");
        int before = source.size();
        if (c.s("actionType").equals("all")) {
            source.keySet().removeIf(k -> types.isEmpty() || types.contains(k.split(":")[0]));
        }
        for (String id : ids) for (String t : types.isEmpty() ? List.of("") : types) source.remove(recordKey(t, id));
        if (source.size() == before) throw new Fail(BAD, "nothing to delete");
        return J.o("count", before - source.size());
    }

    // ---- search ----

    /** VOD items by name, description, people or area; channels by name or the program on air. Kept in history. */
    private JsonObject search(Call c) {
        String keyword = c.s("keyword").trim(), type = c.s("type");
        if (keyword.isEmpty()) throw new Fail(BAD, "keyword is required");
        Profile p = c.profile();
        p.searches.remove(keyword);
        p.searches.add(0, keyword);
        if (p.searches.size() > 20) p.searches.remove(20);
        searchCounts.merge(keyword.toLowerCase(Locale.ROOT), 1, Integer::sum);
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        List<JsonObject> found = new ArrayList<>();
        if (type.matches("|all|.*vod.*")) {
            groups.put("vod", new ArrayList<>());
            for (JsonObject v : cat.vod.values()) {
                if (Catalog.matches(v, keyword, "name", "description", "actor", "director", "area")) {
                    found.add(cat.card(v, c.owned()));
                }
            }
        }
        if (type.matches("|all|.*live.*")) {
            groups.put("live", new ArrayList<>());
            for (JsonObject ch : cat.channels.values()) {
                boolean onAir = Catalog.matches(cat.onAir(ch), keyword, "scheduleName");
                if (onAir || Catalog.matches(ch, keyword, "channelName")) {
                    found.add(cat.channelView(ch, c.owned(), false, false));
                }
            }
        }
        JsonObject paged = page(c, "contents", found);
        for (JsonObject o : J.objs(paged, "contents")) groups.get(J.s(o, "type")).add(o);
        List<JsonObject> contents = new ArrayList<>();
        groups.forEach((t, list) -> contents.add(J.o("type", t, "title", t, "content", list)));
        paged.add("contents", J.el(contents));
        return paged;
    }

    /** The most searched keywords first, then the data file's suggestions. */
    private JsonObject hotLabels(Call c) {
        List<String> words = new ArrayList<>(searchCounts.keySet());
        words.sort((a, b) -> searchCounts.get(b) - searchCounts.get(a));
        for (String w : J.strs(cat.data, "hotKeywords")) if (!words.contains(w)) words.add(w);
        List<JsonObject> labels = new ArrayList<>();
        for (String w : words) labels.add(J.o("id", labels.size() + 1, "labelName", w, "name", w));
        return page(c, "labels", labels);
    }

    // ---- products, orders ----

    private JsonObject productOf(Call c) {
        JsonObject p = cat.products.get(c.i("productId", -1));
        if (p == null) throw new Fail(BAD, "unknown product " + c.s("productId"));
        return p;
    }

    private JsonObject product(JsonObject p, Call c) {
        return cat.productView(p, c.owned().contains(J.i(p, "productId", 0)));
    }

    private JsonObject newOrder(User u, JsonObject p, String method, String contentId, String status) {
        String id = "O" + LocalDate.now(cat.zone).format(Catalog.DAY) + String.format(Locale.ROOT, "%05d", ++seq);
        JsonObject o = cat.shape("order", "orderId", id, "orderNo", id, "memberId", u.memberId, "fee", p.get("price"),
                "description", J.s(p, "productFeatures"), "orderedTime", System.currentTimeMillis(), "effectiveTime", 0,
                "expiredTime", 0, "paymentMethod", method, "contentId", contentId, "payStatus", status,
                "contentType", contentId.isEmpty() ? "" : cat.item(contentId) != null ? "vod" : "live",
                "notices", new JsonArray());
        J.copy(o, p, "productId", "productName", "purchaseType", "currency", "cycle");
        orders.put(id, o);
        users.profile(u).orders.add(o);
        return o;
    }

    private JsonObject order(User u, String orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null || !J.s(o, "memberId").equals(u.memberId)) throw new Fail(BAD, "order not found: " + orderId);
        return o;
    }

    /** Records a pending order for a product sold through the pay type (and unlocking contentId, if given). */
    private JsonObject preOrder(Call c) {
        User u = c.requireUser();
        JsonObject p = productOf(c);
        String payType = c.s("payType").isEmpty() ? "googlepay" : c.s("payType"), contentId = c.s("contentId");
        String external = J.s(J.obj(p, "gateways"), payType);
        if (external.isEmpty()) throw new Fail(BAD, J.s(p, "productName") + " is not sold through " + payType);
        JsonObject target = cat.item(contentId) != null ? cat.item(contentId) : cat.channel(contentId);
        if (!contentId.isEmpty() && (target == null || !cat.productIds(target).contains(J.i(p, "productId", 0)))) {
            throw new Fail(BAD, "this product does not unlock " + contentId);
        }
        String id = J.s(newOrder(u, p, payType, contentId, "pending"), "orderId");
        System.out.println("[stub] pre-order " + id + " (" + J.s(p, "productName") + ", " + payType + ") pending");
        return J.o("orderId", id, "orderInfo", J.o("orderId", id, "productId", J.i(p, "productId", 0),
                "productName", J.s(p, "productName"), "amount", J.s(p, "price"), "externalCode", external,
                "sign", users.hex(16), "callbackUrl", cat.base + "boapi/v1/product/payment/callback",
                "payhereUrl", ""));
    }

    /** Records a payment notice on the order; it is never verified here, so nothing is granted (code 2001). */
    private JsonObject paymentNotice(Call c, String via) {
        JsonObject o = order(c.requireUser(), c.s("orderId"));
        JsonObject notice = J.o("via", via, "at", System.currentTimeMillis(), "type", c.s("type"), "sign", c.s("sign"));
        try {
            JsonObject purchase = JsonParser.parseString(c.s("signtureData")).getAsJsonObject();
            J.copy(notice, purchase, "productId", "purchaseToken", "orderId");
        } catch (RuntimeException notJson) {
            notice.addProperty("data", c.s("signtureData"));
        }
        o.getAsJsonArray("notices").add(notice);
        o.addProperty("payStatus", "unverified");
        System.out.println("[stub] payment notice for " + J.s(o, "orderId") + " (" + via + ") recorded, not verified");
        throw new Fail(NOT_VERIFIED, "payment recorded but not verified; nothing was granted");
    }

    /** Grants a product for some days (after a running grant of it), with a paid order and a personal notice. */
    private void grant(User u, JsonObject p, int days, String method) {
        Profile prof = users.profile(u);
        long now = System.currentTimeMillis(), end = now;
        int pid = J.i(p, "productId", 0);
        for (Entitlement e : prof.entitlements) if (e.productId == pid && e.active(now)) end = Math.max(end, e.end);
        Entitlement e = new Entitlement();
        e.productId = pid;
        e.method = method;
        e.start = now;
        e.end = end + days * DAY;
        e.renewable = J.s(p, "productType").equals("base");
        JsonObject o = J.merge(newOrder(u, p, method, "", "paid"), J.o("effectiveTime", e.start, "expiredTime", e.end));
        e.orderNo = J.s(o, "orderId");
        prof.entitlements.add(e);
        String until = MINUTE.format(Instant.ofEpochMilli(e.end).atZone(cat.zone));
        prof.messages.add(J.o("id", "m" + e.orderNo, "title", J.s(p, "productName") + " is active", "time", now,
                "type", "text", "content", "Valid until " + until + "."));
    }

    private JsonObject redeem(Call c) {
        User u = c.requireUser();
        for (JsonObject t : J.objs(cat.data, "redeemTickets")) {
            if (!J.s(t, "ticket").equalsIgnoreCase(c.s("ticket").trim())) continue;
            if (!usedTickets.add(J.s(t, "ticket"))) throw new Fail(BAD, "ticket already used");
            JsonObject p = cat.products.get(J.i(t, "productId", 0));
            grant(u, p, J.i(t, "days", 1), "redemption");
            return J.o("productName", J.s(p, "productName"));
        }
        throw new Fail(BAD, "unknown ticket");
    }

    private JsonObject cancelSubscription(Call c) {
        boolean found = false;
        for (Entitlement e : users.profile(c.requireUser()).entitlements) {
            boolean running = e.active(System.currentTimeMillis());
            if (e.productId == c.i("productId", -1) && e.renewable && !e.cancelled && running) {
                e.cancelled = found = true;
            }
        }
        if (!found) throw new Fail(BAD, "no running subscription for product " + c.s("productId"));
        return new JsonObject();
    }

    /** The running "base" product of the highest grade; the "FREE" product when there is none. */
    private JsonObject currentSubscription(Call c) {
        Entitlement best = null;
        for (Entitlement e : users.profile(c.requireUser()).entitlements) {
            JsonObject p = cat.products.get(e.productId);
            if (!e.active(System.currentTimeMillis()) || !J.s(p, "productType").equals("base")) continue;
            if (best == null || J.i(p, "grade", 0) > J.i(cat.products.get(best.productId), "grade", 0)) best = e;
        }
        if (best == null) return J.o("subscription", J.o("product", J.o("productCode", "FREE", "productName", "Free")));
        JsonObject product = cat.productView(cat.products.get(best.productId), true);
        J.merge(product, J.o("vposter", J.s(product, "vPoster"), "discountPrice", J.s(product, "price")));
        return J.o("subscription", J.o("product", product, "productTime", J.o("orderNo", best.orderNo,
                "orderedTime", best.start, "effectiveTime", best.start, "expiredTime", best.end, "isPermanent", "N",
                "paymentMethod", best.method, "isCancel", J.yn(best.cancelled))));
    }

    // ---- comments, ratings, points, short videos ----

    /** Comments are kept per type, asset and episode sort ("vod:v101:1"). */
    private static String commentKey(Call c) {
        return (c.s("type").isEmpty() ? "vod" : c.s("type")) + ":" + c.s("assetId") + ":" + c.i("sort", 0);
    }

    private JsonObject commentView(JsonObject o, Call c) {
        Set<String> thumbs = commentThumbs.getOrDefault(J.s(o, "id"), Set.of());
        boolean mine = c.user() != null && thumbs.contains(c.user().memberId);
        return J.merge(o.deepCopy(), J.o("thumbUp", thumbs.size(), "thumbUpStr", String.valueOf(thumbs.size()),
                "thumbUpStatus", mine));
    }

    /** A VOD comment needs a known item; the comment text is required. */
    private JsonObject addComment(Call c) {
        User u = c.requireUser();
        String text = c.s("comment").trim(), type = c.s("type").isEmpty() ? "vod" : c.s("type");
        if (text.isEmpty()) throw new Fail(BAD, "comment is required");
        if (type.equals("vod")) vodItem(c.s("assetId"));
        JsonObject o = cat.shape("comment", "id", ++seq, "assetId", c.s("assetId"), "type", type, "content", text,
                "createTime", System.currentTimeMillis(), "memberId", u.memberId, "avatar", u.avatar,
                "nickName", u.nickName.isEmpty() ? u.username : u.nickName, "sort", c.i("sort", 0));
        comments.computeIfAbsent(commentKey(c), k -> new ArrayList<>()).add(o);
        return J.o("id", J.i(o, "id", 0));
    }

    /** One rating (0 to 10) per user and item; the answer carries the item's average. */
    private JsonObject rate(Call c) {
        User u = c.requireUser();
        JsonObject v = vodItem(c.s("contentId"));
        int rate;
        try {
            rate = (int) Math.round(Double.parseDouble(c.s("rate")));
        } catch (NumberFormatException e) {
            throw new Fail(BAD, "rate must be a number");
        }
        if (rate < 0 || rate > 10) throw new Fail(BAD, "rate must be from 0 to 10");
        Map<String, Integer> all = ratings.computeIfAbsent(J.s(v, "contentId"), k -> new HashMap<>());
        all.put(u.memberId, rate);
        double average = all.values().stream().mapToInt(Integer::intValue).average().orElse(0);
        return J.o("score", Math.round(average * 10) / 10.0, "rateCount", all.size());
    }

    /** With a commentId, thumbs that comment; without, the short video named by assetId. */
    private JsonObject thumbUp(Call c) {
        User u = c.requireUser();
        boolean up = c.s("action").equals("up") || c.s("action").equals("1");
        if (c.s("commentId").isEmpty()) {
            praise(users.profile(u), J.s(shortVideoItem(c.s("assetId")), "videoId"), c.s("action"));
            return new JsonObject();
        }
        boolean known = comments.values().stream().flatMap(List::stream)
                .anyMatch(o -> J.s(o, "id").equals(c.s("commentId")));
        if (!known) throw new Fail(BAD, "unknown comment " + c.s("commentId"));
        Set<String> thumbs = commentThumbs.computeIfAbsent(c.s("commentId"), k -> new HashSet<>());
        if (up) thumbs.add(u.memberId);
        else thumbs.remove(u.memberId);
        return J.o("thumbUp", thumbs.size());
    }

    /** The data file's goods of one category ("" = all). */
    private List<JsonObject> goods(String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : J.objs(J.obj(cat.data, "integral"), "goods")) {
            if (category.isEmpty() || J.s(g, "category").equals(category)) {
                out.add(J.merge(cat.shape("goods", "img", cat.base + "img/" + J.s(g, "goodsId") + ".png"), g));
            }
        }
        return out;
    }

    /** Points for an action type of the data file, once a day each. */
    private JsonObject earnPoints(Call c) {
        Profile p = users.profile(c.requireUser());
        int points = J.i(J.obj(J.obj(cat.data, "integral"), "earn"), c.s("type"), 0);
        if (points == 0) throw new Fail(BAD, "no points for " + c.s("type"));
        String today = LocalDate.now(cat.zone).toString();
        if (today.equals(p.pointsEarnedOn.put(c.s("type"), today))) throw new Fail(BAD, "already earned today");
        p.points += points;
        return J.o("currentIntegral", p.points, "integral", points);
    }

    /** Buys goods with points: the price is taken off and the order kept in the history. */
    private JsonObject spendPoints(Call c) {
        Profile p = users.profile(c.requireUser());
        JsonObject g = goods("").stream().filter(x -> J.s(x, "goodsId").equals(c.s("goodsId"))).findFirst()
                .orElseThrow(() -> new Fail(BAD, "unknown goods " + c.s("goodsId")));
        int price = J.i(g, "integral", 0);
        if (price > p.points) throw new Fail(BAD, "not enough points");
        p.points -= price;
        long now = System.currentTimeMillis();
        JsonObject o = J.o("orderNo", "I" + (++seq), "productId", J.s(g, "goodsId"), "productName",
                J.s(g, "goodsName"), "intergral", String.valueOf(price), "orderedTime", String.valueOf(now),
                "orderedTimeUTC", String.valueOf(now), "paymentMethod", "integral");
        p.pointOrders.add(o);
        return J.o("currentIntegral", p.points, "orders", List.of(o));
    }

    private JsonObject shortVideoItem(String id) {
        for (JsonObject v : J.objs(cat.data, "shortVideos")) if (J.s(v, "videoId").equals(id)) return v;
        throw new Fail(BAD, "short video not found: " + id);
    }

    /** praiseCount counts every user's thumb; isPraise is the caller's. */
    private JsonObject shortVideo(JsonObject v, Call c) {
        String id = J.s(v, "videoId");
        long praises = users.allProfiles().stream().filter(p -> p.praisedVideos.contains(id)).count();
        boolean mine = c.user() != null && users.profile(c.user()).praisedVideos.contains(id);
        return J.merge(J.o("poster", cat.base + "img/" + id + ".png", "praiseCount", praises,
                "isPraise", J.yn(mine)), J.copy(new JsonObject(), v, "videoId", "videoName", "duration",
                "description", "playCount", "shareCount"));
    }

    private static void praise(Profile p, String videoId, String action) {
        if (action.equals("up") || action.equals("1")) p.praisedVideos.add(videoId);
        else p.praisedVideos.remove(videoId);
    }

    /** Guests get 1009; a short video with products needs one of them (2000). */
    private JsonObject shortVideoAuth(Call c, String id) {
        JsonObject v = shortVideoItem(id);
        if (c.user() == null) throw new Fail(LOGIN, "login required");
        if (cat.locked(v, c.owned())) throw new Fail(PURCHASE, "purchase required");
        String code = users.hex(8);
        return J.o("playCode", code, "playUrl", cat.media + "short/" + id + ".mp4?playCode=" + code);
    }

    // ---- events, notifications ----

    /** Events with absolute times, from the data file's day offsets relative to server start. */
    private List<JsonObject> events() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : J.objs(cat.data, "events")) {
            out.add(J.merge(e.deepCopy(), J.o("effectiveTime", cat.loadedAt + J.l(e, "startDays", 0) * DAY,
                    "expiredTime", cat.loadedAt + J.l(e, "endDays", 30) * DAY)));
        }
        return out;
    }

    private static boolean running(JsonObject e) {
        long now = System.currentTimeMillis();
        return now >= J.l(e, "effectiveTime", 0) && now < J.l(e, "expiredTime", 0);
    }

    private JsonObject event(Call c) {
        for (JsonObject e : events()) if (J.i(e, "activityId", 0) == c.i("activityId", -1)) return e;
        throw new Fail(BAD, "unknown activity " + c.s("activityId"));
    }

    /** showStatus "2" marks an event the caller has not opened yet; isConvert "Y" once joined. */
    private JsonObject eventView(JsonObject e, Profile p) {
        int id = J.i(e, "activityId", 0);
        String h = cat.base + "img/event" + id + "-h.png", v = cat.base + "img/event" + id + "-v.png";
        JsonObject o = J.o("mobileHorpic", h, "padHorpic", h, "mobileVerpic", v, "padVerpic", v,
                "showStatus", p.readEvents.contains(id) ? "1" : "2", "isConvert", J.yn(p.joinedEvents.contains(id)),
                "isEffective", J.yn(running(e)));
        return J.copy(o, e, "activityId", "title", "description", "activeEvent", "effectiveTime", "expiredTime");
    }

    /** Joining is once per user while the event runs; an event with grantProductId grants it for grantDays. */
    private JsonObject joinEvent(Call c) {
        User u = c.requireUser();
        JsonObject e = event(c), prod = cat.products.get(J.i(e, "grantProductId", -1));
        if (!running(e)) throw new Fail(BAD, "the activity is not running");
        if (!users.profile(u).joinedEvents.add(J.i(e, "activityId", 0))) throw new Fail(BAD, "already joined");
        if (prod != null) grant(u, prod, J.i(e, "grantDays", 1), "activity");
        return new JsonObject();
    }

    /** Shared notices from the data file plus the caller's own, newest first (type 0 unread, 1 read; msgType 1 for one that points at a VOD or channel). */
    private List<JsonObject> messages(Profile p, boolean unreadOnly) {
        List<JsonObject> all = new ArrayList<>(p.messages), out = new ArrayList<>();
        for (JsonObject n : J.objs(cat.data, "notifications")) {
            all.add(J.merge(n.deepCopy(), J.o("time", cat.loadedAt - J.l(n, "daysAgo", 0) * DAY)));
        }
        all.sort(Comparator.comparingLong(m -> -J.l(m, "time", 0)));
        for (JsonObject m : all) {
            boolean read = p.readMessages.contains(J.s(m, "id"));
            if (unreadOnly && read) continue;
            String date = MINUTE.format(Instant.ofEpochMilli(J.l(m, "time", 0)).atZone(cat.zone));
            JsonObject info = J.o("scheduleId", "", "sort", 0, "activityId", 0);
            J.copy(info, m, "type", "contentId", "channelId");
            // a channel message names the programme on air, as a channel tile's url does
            if (m.has("channelId")) {
                info.addProperty("scheduleId", J.s(cat.onAir(cat.channel(J.s(m, "channelId"))), "scheduleId"));
            }
            JsonObject o = cat.shape("message", "createTime", J.s(m, "time"), "createTimeUTC", J.s(m, "time"),
                    "createDate", date, "type", read ? 1 : 0, "isRead", read, "notificationInfo", info,
                    "msgType", m.has("contentId") || m.has("channelId") ? 1 : 0);
            out.add(J.copy(o, m, "id", "title", "content"));
        }
        return out;
    }

    private int unread(Call c) {
        return messages(c.profile(), true).size();
    }

    private JsonObject markRead(Call c, String id, boolean strict) {
        boolean known = messages(c.profile(), false).stream().anyMatch(m -> J.s(m, "id").equals(id));
        if (known) c.profile().readMessages.add(id);
        else if (strict) throw new Fail(BAD, "unknown message " + id);
        return J.o("count", unread(c));
    }
}
