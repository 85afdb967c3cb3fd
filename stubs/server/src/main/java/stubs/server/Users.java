package stubs.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.*;
import java.util.*;

/** In-memory accounts, sessions, one-time codes and per-user (or, for guests, per-device) state. */
final class Users {
    static final long DAY = 86_400_000L, CODE_TTL = 10 * 60_000L;

    static final class User {
        String memberId, username, salt, passwordHash, registerType = "", nickName = "", avatar = "", email = "";
        String phone = "", phoneAreaCode = "", sex = "0", pin = "0000";
        long birthday;
        boolean smsVerified;
    }

    static final class Entitlement {
        int productId;
        String orderNo, method;
        long start, end;
        boolean renewable, cancelled;

        boolean active(long now) {
            return now >= start && now < end;
        }
    }

    /** State kept per signed-in user ("u:ID") or per guest device ("d:MAC"). */
    static final class Profile {
        final Map<String, JsonObject> favorites = new LinkedHashMap<>(), history = new LinkedHashMap<>();
        final List<String> searches = new ArrayList<>();
        final Set<String> readMessages = new HashSet<>();
        final Set<Integer> readEvents = new HashSet<>(), joinedEvents = new HashSet<>();
        final List<Entitlement> entitlements = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>(), messages = new ArrayList<>(), pointOrders = new ArrayList<>();
        final Map<String, String> pointsEarnedOn = new HashMap<>();
        final Set<String> praisedVideos = new HashSet<>();
        final Map<String, Long> watchedSeconds = new HashMap<>();
        String pushToken = "";
        int points;

        Set<Integer> owned() {
            Set<Integer> out = new HashSet<>();
            for (Entitlement e : entitlements) if (e.active(System.currentTimeMillis())) out.add(e.productId);
            return out;
        }
    }

    private record Code(String code, long expires, String purpose) {
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Long> verified = new HashMap<>();
    private final Map<String, Profile> profiles = new HashMap<>();
    private int nextId = 10001;

    /** Matches user name or e-mail, or a phone by its digits with or without the area code. */
    User find(String account) {
        String a = account.trim(), digits = digits(a);
        if (a.isEmpty()) return null;
        for (User u : users.values()) {
            String phone = digits(u.phone);
            if (u.username.equalsIgnoreCase(a) || u.email.equalsIgnoreCase(a)) return u;
            if (!phone.isEmpty() && (digits.equals(phone) || digits.equals(digits(u.phoneAreaCode) + phone))) return u;
        }
        return null;
    }

    User create(String username, String password, String registerType) {
        User u = new User();
        u.memberId = String.valueOf(nextId++);
        u.username = username;
        u.registerType = registerType;
        setPassword(u, password);
        users.put(u.memberId, u);
        return u;
    }

    void setPassword(User u, String password) {
        u.salt = hex(8);
        u.passwordHash = hash(u.salt, password);
    }

    boolean passwordMatches(User u, String password) {
        return MessageDigest.isEqual(hash(u.salt, password).getBytes(StandardCharsets.UTF_8),
                u.passwordHash.getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(String salt, String password) {
        try {
            byte[] input = (salt + ":" + password).getBytes(StandardCharsets.UTF_8);
            byte[] d = MessageDigest.getInstance("SHA-256").digest(input);
            return HexFormat.of().formatHex(d);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** Issues a session token; "exclusive" (the login's force flag) ends the user's other sessions first. */
    String signIn(User u, boolean exclusive) {
        if (exclusive) signOutAll(u);
        String token = hex(16);
        sessions.put(token, u.memberId);
        return token;
    }

    User byToken(String token) {
        String id = sessions.get(token);
        return id == null ? null : users.get(id);
    }

    void signOut(String token) {
        sessions.remove(token);
    }

    void signOutAll(User u) {
        sessions.values().removeIf(id -> id.equals(u.memberId));
    }

    /** The key a code is kept under: a lower-case e-mail, or a phone's digits. */
    static String key(String account) {
        String a = account.trim().toLowerCase(Locale.ROOT);
        return a.contains("@") || digits(a).isEmpty() ? a : digits(a);
    }

    static String digits(String s) {
        return s.replaceAll("\\D", "");
    }

    /** Makes and keeps a six-digit code; it can only be read from standard output. */
    void issueCode(String key, String purpose) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) code.append(random.nextInt(10));
        codes.put(key, new Code(code.toString(), System.currentTimeMillis() + CODE_TTL, purpose));
        System.out.println("[stub] " + purpose + " code for " + key + ": " + code);
    }

    /** True if the code matches and has not expired. A matched code is used up and leaves the account
     *  verified for its purpose for ten minutes (see {@link #takeVerified}). */
    boolean checkCode(String key, String code) {
        Code c = codes.get(key);
        if (c == null || c.expires < System.currentTimeMillis() || !c.code.equals(code.trim())) return false;
        codes.remove(key);
        verified.put(c.purpose + ":" + key, System.currentTimeMillis() + CODE_TTL);
        return true;
    }

    /** True once after a successful check of a code issued for this purpose in the last ten minutes. */
    boolean takeVerified(String purpose, String key) {
        Long until = verified.remove(purpose + ":" + key);
        return until != null && until > System.currentTimeMillis();
    }

    Profile profile(String owner) {
        return profiles.computeIfAbsent(owner, k -> new Profile());
    }

    Collection<Profile> allProfiles() {
        return profiles.values();
    }

    Profile profile(User u) {
        return profile("u:" + u.memberId);
    }

    JsonObject userInfo(User u, Catalog cat) {
        List<String> packages = new ArrayList<>();
        boolean subscribed = false;
        for (int id : profile(u).owned()) {
            packages.add(J.s(cat.products.get(id), "productName"));
            subscribed |= J.s(cat.products.get(id), "productType").equals("base");
        }
        String nick = u.nickName.isEmpty() ? u.username : u.nickName;
        return cat.shape("userInfo", "userid", u.memberId, "memberId", u.memberId, "name", u.username,
                "username", u.username, "nickName", nick, "avatar", u.avatar, "email", u.email, "phone", u.phone,
                "phoneAreaCode", u.phoneAreaCode, "sex", u.sex, "birthday", u.birthday, "birthdayUTC", u.birthday, "birth", u.birthday == 0 ? ""
                        : java.time.Instant.ofEpochSecond(u.birthday).atZone(cat.zone).toLocalDate().toString(),
                "registerType", u.registerType, "parentControlPin", u.pin, "vip", J.yn(!packages.isEmpty()),
                "validPackage", String.join(",", packages), "payPlan", subscribed ? "subscription" : "",
                "isSubscribe", subscribed, "isAD", J.yn(!subscribed), "memberLever", subscribed ? "1" : "0",
                "isSmsVerified", u.smsVerified ? 1 : 0, "integral", profile(u).points);
    }
}
