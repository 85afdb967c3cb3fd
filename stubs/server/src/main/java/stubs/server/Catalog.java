/*
 * Loads the sample data once, putting this server's address in place of each ${base}, and indexes
 * VOD items (also by episode id), channels, categories and products in maps that the view methods
 * read from. Most views start from a deep copy of the data file's "defaults" entry for their shape
 * and then add computed fields. The guide is not stored: each call rebuilds a day by repeating a
 * channel's program loop from local midnight, and program ids hold channel, day and position so
 * that program() can rebuild the matching day.
 */
package stubs.server;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;

/** The read-only sample data (data.json) and the JSON shapes the app's beans read from it. */
final class Catalog {
    static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

    final JsonObject data;
    final String base;
    /** Where play-auth sends the player: the data's "mediaBase", else this server's /media/ (see Media). */
    final String media;
    final ZoneId zone = ZoneId.systemDefault();
    final long loadedAt = System.currentTimeMillis();
    final Map<String, JsonObject> vod = new LinkedHashMap<>(), episodeOwner = new HashMap<>();
    final Map<Integer, JsonObject> channels = new LinkedHashMap<>(), categories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();

    Catalog(String text, String base) {
        this.base = base;
        data = JsonParser.parseString(text.replace("${base}", base)).getAsJsonObject();
        media = data.has("mediaBase") ? J.s(data, "mediaBase") : base + "media/";
        for (JsonObject v : J.objs(data, "vod")) {
            vod.put(J.s(v, "contentId"), v);
            for (JsonObject e : J.objs(v, "episodes")) episodeOwner.put(J.s(e, "contentId"), v);
        }
        for (JsonObject c : J.objs(data, "channels")) channels.put(J.i(c, "channelId", 0), c);
        for (JsonObject c : J.objs(data, "categories")) categories.put(J.i(c, "categoryId", 0), c);
        for (JsonObject p : J.objs(data, "products")) products.put(J.i(p, "productId", 0), p);
    }

    /** The data file: -Dstub.data=FILE if set, else the copy packaged beside the classes. */
    static String loadText() throws IOException {
        String path = System.getProperty("stub.data", "");
        if (!path.isEmpty()) return Files.readString(Path.of(path));
        try (InputStream in = Catalog.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IOException("data.json missing from the classpath");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A new object: the data file's constant defaults for this shape, then the given pairs. */
    JsonObject shape(String name, Object... kv) {
        return J.merge(J.obj(J.obj(data, "defaults"), name).deepCopy(), J.o(kv));
    }

    /** A VOD item by its own id or by one of its episodes' ids. */
    JsonObject item(String id) {
        return vod.containsKey(id) ? vod.get(id) : episodeOwner.get(id);
    }

    /** A channel by its id or by one of its program ids ("channelId-yyyyMMdd-n"). */
    JsonObject channel(String id) {
        try {
            return channels.get(Integer.parseInt(id.split("-")[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    List<Integer> productIds(JsonObject x) {
        List<Integer> ids = new ArrayList<>();
        for (String s : J.strs(x, "productIds")) ids.add(Integer.parseInt(s));
        return ids;
    }

    /** Locked when some product unlocks the item and the caller owns none of them. */
    boolean locked(JsonObject x, Set<Integer> owned) {
        return !productIds(x).isEmpty() && Collections.disjoint(productIds(x), owned);
    }

    /** VOD items filed under the categories or their sub-categories; everything for an empty list. */
    List<JsonObject> vodIn(List<String> categoryIds) {
        Set<String> wanted = new HashSet<>(categoryIds);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject c : categories.values()) {
                grew |= wanted.contains(J.s(c, "parentId")) && wanted.add(J.s(c, "categoryId"));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vod.values()) {
            if (categoryIds.isEmpty() || !Collections.disjoint(J.strs(v, "categoryIds"), wanted)) out.add(v);
        }
        return out;
    }

    List<JsonObject> channelsIn(String categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : channels.values()) {
            if (categoryId.matches("0?") || J.strs(c, "categoryIds").contains(categoryId)) out.add(c);
        }
        return out;
    }

    /** Image fields; they point at GET /img/..., which is not served (the app shows its placeholders). */
    JsonObject posters(JsonObject o, String key) {
        String h = base + "img/" + key + "-h.png", v = base + "img/" + key + "-v.png";
        J.merge(o, J.o("poster", h, "vPoster", v, "background", h));
        for (String d : new String[]{"TV", "Phone", "Pad", "PC"}) J.merge(o, J.o("hPoster" + d, h, "vPoster" + d, v));
        return o;
    }

    /** A VOD item as the list beans (content lists, filters, favourites, history, search, tiles) read it. */
    JsonObject card(JsonObject v, Set<Integer> owned) {
        String id = J.s(v, "contentId");
        List<Integer> pids = productIds(v);
        List<String> cats = new ArrayList<>();
        for (String c : J.strs(v, "categoryIds")) cats.add(J.s(categories.get(Integer.parseInt(c)), "categoryName"));
        int episodes = J.objs(v, "episodes").size();
        JsonObject o = shape("card", "contentId", id, "id", id, "assetId", id, "title", J.s(v, "name"),
                "category", String.join(",", cats), "episodeTotal", episodes, "episodeUpdated", episodes,
                "productId", pids.isEmpty() ? "" : String.valueOf(pids.get(0)), "isVip", J.yn(!pids.isEmpty()),
                "isLock", locked(v, owned));
        J.copy(o, v, "name", "score", "hitCount", "templateModel", "description", "actor", "director", "area",
                "onlineyear", "duration", "isPreview", "seasonsAssetId", "isFenbeMex");
        return posters(o, id);
    }

    JsonObject episode(JsonObject e, JsonObject owner, boolean locked, long progress) {
        String id = J.s(e, "contentId");
        JsonObject o = shape("episode", "contentId", id, "assetId", id, "listSort", J.i(e, "sort", 1),
                "description", J.s(owner, "description"), "actor", J.s(owner, "actor"), "isLock", locked,
                "playProgress", progress, "productId", String.join(",", J.strs(owner, "productIds")),
                "captions", List.of(J.o("languageCode", "en", "url", media + "vod/" + id + "/en.vtt")));
        return posters(J.copy(o, e, "name", "sort", "duration"), id);
    }

    /** One day of a channel's guide, built by repeating its program loop from local midnight. */
    List<JsonObject> schedule(JsonObject c, int dayOffset) {
        LocalDate day = LocalDate.now(zone).plusDays(dayOffset);
        long dayStart = day.atStartOfDay(zone).toInstant().toEpochMilli(), now = System.currentTimeMillis();
        int channelId = J.i(c, "channelId", 0);
        List<JsonObject> loop = J.objs(c, "programs"), out = new ArrayList<>();
        for (int minute = 0, n = 0; minute < 1440 && !loop.isEmpty(); n++) {
            JsonObject p = loop.get(n % loop.size());
            int end = Math.min(1440, minute + Math.max(5, J.i(p, "minutes", 30)));
            long start = dayStart + minute * 60_000L, stop = dayStart + end * 60_000L;
            String id = channelId + "-" + day.format(DAY) + "-" + n;
            out.add(posters(J.o("channelId", channelId, "scheduleId", id, "id", id, "scheduleName", J.s(p, "name"),
                    "description", J.s(p, "name"), "date", dayStart, "startTime", hhmm(minute), "endTime", hhmm(end),
                    "live", J.yn(now >= start && now < stop), "listSort", n,
                    "isCatchUp", stop <= now && start >= now - J.i(c, "recordDays", 0) * Users.DAY), "ch" + channelId));
            minute = end;
        }
        return out;
    }

    private static String hhmm(int minute) {
        int m = Math.min(minute, 1439);
        return String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
    }

    /** The guide entry for a program id, or null. */
    JsonObject program(String scheduleId) {
        JsonObject c = channel(scheduleId);
        String[] parts = scheduleId.split("-");
        if (c == null || parts.length != 3) return null;
        try {
            int offset = (int) ChronoUnit.DAYS.between(LocalDate.now(zone), LocalDate.parse(parts[1], DAY));
            for (JsonObject p : schedule(c, offset)) if (J.s(p, "scheduleId").equals(scheduleId)) return p;
        } catch (RuntimeException ignored) {
            // malformed id
        }
        return null;
    }

    JsonObject onAir(JsonObject c) {
        for (JsonObject p : schedule(c, 0)) if (J.s(p, "live").equals("Y")) return p;
        return new JsonObject();
    }

    /** A channel as the channel list, detail, favourites, history and tile beans read it. */
    JsonObject channelView(JsonObject c, Set<Integer> owned, boolean favorite, boolean withGuide) {
        int id = J.i(c, "channelId", 0), number = J.i(c, "channelNumber", id);
        String logo = base + "img/ch" + id + "-logo.png", name = J.s(c, "channelName");
        List<Integer> pids = productIds(c);
        String key = String.valueOf(id);
        JsonObject o = posters(shape("channel", "id", id, "contentId", key, "assetId", key, "name", name,
                "title", name, "description", name, "channelNumber", number, "channelNumer", number,
                "productId", pids.isEmpty() ? "" : String.valueOf(pids.get(0)), "isVip", J.yn(!pids.isEmpty()),
                "isTimeShift", J.i(c, "timeShift", 0) > 0 ? "yes" : "no", "isFavorites", favorite, "isLock", locked(c, owned),
                "scheduleId", J.s(onAir(c), "scheduleId")), "ch" + id);
        J.copy(o, c, "channelId", "channelName", "recordDays", "timeShift");
        for (String k : new String[]{"logo", "padLogo", "pcLogo", "phoneLogo"}) o.addProperty(k, logo);
        if (withGuide) o.add("todayProgram", J.el(schedule(c, 0)));
        return o;
    }

    /** A product as PurchaseData.Product (and the tiles' product list) read it. */
    JsonObject productView(JsonObject p, boolean effective) {
        List<JsonObject> gateways = new ArrayList<>();
        JsonObject table = J.obj(p, "gateways");
        for (String code : table.keySet()) {
            gateways.add(J.o("gatewayCode", code, "externalCode", J.s(table, code), "price", p.get("price"),
                    "currency", J.s(p, "currency"), "icon", ""));
        }
        JsonObject o = shape("product", "description", J.s(p, "productFeatures"), "payplan", J.s(p, "purchaseType"),
                "payPlan", J.s(p, "purchaseType"), "isBuy", J.yn(effective), "isEffective", J.yn(effective),
                "isMonthFee", J.yn(J.s(p, "cycleUnit").equals("month")), "payGateways", gateways);
        J.copy(o, p, "productId", "productName", "productCode", "productType", "purchaseType", "price", "currency",
                "cycle", "cycleUnit", "grade", "productFeatures");
        return posters(o, "prod" + J.s(p, "productId"));
    }

    JsonObject categoryView(JsonObject c, boolean nested) {
        int id = J.i(c, "categoryId", 0);
        String type = J.s(c, "mediaType");
        String key = String.valueOf(id);
        int count = type.equals("live") ? channelsIn(key).size() : vodIn(List.of(key)).size();
        JsonObject o = J.copy(shape("category", "contentCount", count), c, "categoryId", "categoryName", "mediaType",
                "parentId", "sort");
        if (nested) {
            List<JsonObject> kids = new ArrayList<>();
            for (JsonObject k : children("categories", id, type)) kids.add(categoryView(k, false));
            o.add("categorys", J.el(kids));
        }
        return posters(o, "cat" + id);
    }

    /** Entries of a data list with this parentId (and media type, if given), by sort. */
    List<JsonObject> children(String list, int parentId, String mediaType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : J.objs(data, list)) {
            boolean typeOk = mediaType.isEmpty() || mediaType.equals(J.s(x, "mediaType"));
            if (J.i(x, "parentId", 0) == parentId && typeOk) out.add(x);
        }
        out.sort(Comparator.comparingInt(x -> J.i(x, "sort", 0)));
        return out;
    }

    JsonObject menuView(JsonObject m, boolean withChildren) {
        String icon = base + "img/menu" + J.s(m, "menuId") + ".png";
        JsonObject o = shape("menu", "icon", icon, "focusIcon", icon, "selectedIcon", icon, "poster", icon);
        J.copy(o, m, "menuId", "menuName", "type", "categoryId", "sort", "style", "isDefault");
        List<JsonObject> kids = new ArrayList<>();
        if (withChildren) for (JsonObject k : children("menus", J.i(m, "menuId", 0), "")) kids.add(menuView(k, false));
        o.add("childMenus", J.el(kids));
        return o;
    }

    /** A menu's recommendation rows, each filled from its channel ids, category ids, content ids or category. */
    List<JsonObject> recommendRows(JsonObject m, Set<Integer> owned) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : J.objs(m, "recommend")) {
            List<JsonObject> tiles = new ArrayList<>(), source = new ArrayList<>();
            for (String id : J.strs(r, "channelIds")) {
                if (channel(id) == null) continue;
                JsonObject t = channelView(channel(id), owned, false, false);
                tiles.add(J.merge(t, J.o("url", J.s(t, "scheduleId"), "sort", tiles.size(), "product", List.of())));
            }
            for (String id : J.strs(r, "categoryIds")) {
                JsonObject k = categories.get(Integer.parseInt(id));
                tiles.add(posters(J.o("title", J.s(k, "categoryName"), "name", J.s(k, "categoryName"), "url", id,
                        "type", "category", "sort", tiles.size()), "cat" + id));
            }
            for (String id : J.strs(r, "contentIds")) if (vod.containsKey(id)) source.add(vod.get(id));
            if (r.has("categoryId")) source.addAll(vodIn(List.of(J.s(r, "categoryId"))));
            for (JsonObject v : source.subList(0, Math.min(source.size(), J.i(r, "limit", 50)))) {
                List<JsonObject> prods = new ArrayList<>();
                for (int p : productIds(v)) prods.add(productView(products.get(p), owned.contains(p)));
                tiles.add(J.merge(card(v, owned), J.o("url", J.s(v, "contentId"), "resAssetId", J.s(v, "contentId"),
                        "sort", tiles.size(), "onlineyear", J.i(v, "onlineyear", 0), "product", prods)));
            }
            rows.add(shape("row", "title", J.s(r, "title"), "style", J.s(r, "style"),
                    "type", r.has("channelIds") ? "live" : "vod", "categoryId", J.s(r, "categoryId"),
                    "createTime", loadedAt, "maxDisplayCount", tiles.size(), "sort", rows.size(), "rContent", tiles));
        }
        return rows;
    }

    List<JsonObject> seasonItems(String seasonsAssetId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vod.values()) if (J.s(v, "seasonsAssetId").equals(seasonsAssetId)) out.add(v);
        out.sort(Comparator.comparingInt(v -> J.i(v, "seasonsSort", 0)));
        return out;
    }

    JsonObject season(String seasonsAssetId) {
        for (JsonObject s : J.objs(data, "seasons")) if (J.s(s, "seasonsAssetId").equals(seasonsAssetId)) return s;
        return null;
    }

    /** Items sharing a category or label with the given one, those sharing most first. */
    List<JsonObject> related(JsonObject v) {
        Map<JsonObject, Integer> shared = new LinkedHashMap<>();
        for (JsonObject o : vod.values()) {
            int n = 0;
            for (String k : new String[]{"categoryIds", "labels"}) {
                for (String x : J.strs(o, k)) if (J.strs(v, k).contains(x)) n++;
            }
            if (o != v && n > 0) shared.put(o, n);
        }
        List<JsonObject> out = new ArrayList<>(shared.keySet());
        out.sort((a, b) -> shared.get(b) - shared.get(a));
        return out;
    }

    static boolean matches(JsonObject x, String keyword, String... fields) {
        for (String f : fields) {
            if (J.s(x, f).toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }
}
