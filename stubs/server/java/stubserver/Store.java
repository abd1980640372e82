/*
 * In-memory state of the stand-in backend (ComicServer): users, sign-in tokens, orders and
 * feedback. Tests reach it through ComicServer.store(); the server never sets Order.paid, so an
 * order only becomes paid when test code sets it.
 */
package stubserver;

import java.util.*;
import java.util.function.Function;

public final class Store {
    public final Map<String, User> users = new LinkedHashMap<>();
    /** token -> user id; a token ends at logout or account deletion. */
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    /** Report bodies (JSON arrays of events) the TorleLia SDK posted. */
    public final List<String> sdkEvents = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Set by test code: the cashier desk (order/desk) then offers no pay channel. */
    public volatile boolean noPayChannels;
    /** Set by test code: calls to these paths answer HTTP 500. */
    public final Set<String> failing = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private int nextUser = 10001;
    private int nextOrder = 1;

    public synchronized User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized Order order(String sn) {
        return orders.get(sn);
    }

    synchronized User find(Function<User, String> field, String value) {
        return users.values().stream().filter(u -> value.equalsIgnoreCase(field.apply(u))).findFirst().orElse(null);
    }

    synchronized User newUser(String name) {
        User u = new User(String.valueOf(nextUser++));
        u.name = name + u.id;
        users.put(u.id, u);
        return u;
    }

    synchronized String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    synchronized void remove(User u) {
        users.remove(u.id);
        tokens.values().removeIf(u.id::equals);
    }

    synchronized Order newOrder(User u, String productId, String payType, String money, String currency) {
        String sn = String.format("SO%tY%<tm%<td%05d", new java.util.Date(), nextOrder++);
        Order o = new Order(sn, u.id, productId, payType, money, currency);
        orders.put(sn, o);
        return o;
    }

    public static final class User {
        public final String id;
        public long created = System.currentTimeMillis();
        /** Whether the new user's next-day gold was handed out. */
        public boolean nextDayGold;
        public String name, deviceId, google, facebook, email, inviteCode;
        public int gold;
        public long vipStart, vipUntil;
        public boolean autoBuy, subscriber, collectedReward;
        /** comic id -> follow time, in follow order. */
        public final Map<String, Long> follows = new LinkedHashMap<>();
        public final Set<String> owned = new HashSet<>(), read = new HashSet<>();
        /** coupon id -> time received. */
        public final Map<Integer, Long> coupons = new HashMap<>();
        /** coupon ids the user has already looked at since receiving them. */
        public final Set<Integer> couponsSeen = new HashSet<>();
        public final Map<Integer, TaskState> tasks = new HashMap<>();
        public String lastSign = "";
        public int streak;

        User(String id) {
            this.id = id;
        }

        public boolean vip() {
            return vipUntil > System.currentTimeMillis();
        }
    }

    public static final class TaskState {
        public String day = "";
        public int count;
        public boolean collected;
    }

    public static final class Order {
        public final String sn, userId, productId, payType, money, currency;
        public final long created = System.currentTimeMillis();
        /** Set only by test code; billing answers unpaid until then. */
        public volatile boolean paid;
        boolean credited;
        String purchaseToken;

        Order(String sn, String userId, String productId, String payType, String money, String currency) {
            this.sn = sn;
            this.userId = userId;
            this.productId = productId;
            this.payType = payType;
            this.money = money;
            this.currency = currency;
        }
    }
}
