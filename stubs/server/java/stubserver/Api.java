/*
 * The endpoints of the stand-in backend (ComicServer): one per ApiService method, keyed by its
 * path without the leading slash. Each reads the POST form fields and the token / deviceid
 * headers and returns the data of an ApiResult; a Fail becomes an error code and message.
 * Codes: 200 ok, 201 chapter locked (data still sent), 400 bad input, 401 no valid token,
 * 402 not enough gold, 404 not found, 409 already done or not allowed, 412 order not paid.
 * ApiResult<String> data (chapter list, chapter detail, free chapter list, welfare videos) is
 * Base64 of the UTF-8 JSON.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import stubserver.Catalog.ChapterData;
import stubserver.Catalog.ComicData;
import stubserver.Catalog.Section;
import stubserver.Store.Order;
import stubserver.Store.TaskState;
import stubserver.Store.User;

import java.nio.charset.*;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

import static stubserver.Catalog.num;
import static stubserver.Catalog.str;

/**
 * Each endpoint is a handler in the routes table, keyed by path. call() looks up the handler and
 * runs it while holding the store's monitor. A handler returns its data, returns a Reply to choose
 * another code, or throws Fail through fail(); call() turns all three into the same code/msg/data
 * JSON.
 */
final class Api {
    /**
     * Milliseconds in a day: counts whole days waited for wait-free chapters and adds VIP days in
     * settle().
     */
    private static final long DAY = 86_400_000L;
    /**
     * Used only by time(), in the server's default zone.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /**
     * Highest heat first; reversed() flips the natural ascending int order.
     */
    private static final Comparator<ComicData> BY_HEAT = Comparator.comparingInt((ComicData x) -> x.heat).reversed();
    /**
     * Newest first. date is an ISO yyyy-MM-dd string (chapterList parses it with LocalDate.parse),
     * so string order is date order.
     */
    private static final Comparator<ComicData> BY_DATE = Comparator.comparing((ComicData x) -> x.date).reversed();
    private final Gson gson = new Gson();
    private final Catalog cat;
    private final Store store;
    /**
     * Filled only by the constructor and only read afterwards by call().
     */
    private final Map<String, Function<Call, Object>> routes = new HashMap<>();

    Api(Catalog cat, Store store) {
        this.cat = cat;
        this.store = store;
        on("visitor/sign-in", this::visitor);
        on("google/sign-in", c -> social(c, "google"));
        on("facebook/sign-in", c -> social(c, "facebook"));
        on("mine/referred-user", c -> userView(c.need(), c.token(), false));
        // The token map's remove gives null when the token was not there, and that case becomes
        // 401; a real logout answers success with null data.
        on("logout", c -> store.tokens.remove(c.token()) == null ? fail(401, "not signed in") : null);
        // need() runs before the removal, so a caller without a valid token gets 401 and nothing
        // is removed.
        on("mine/sign-out", c -> {
            store.remove(c.need());
            return null;
        });
        // Each need() resolves the same token, so both fields come from one account; an unbound
        // provider shows as null.
        on("mine/safety", c -> map("google", c.need().google, "facebook", c.need().facebook));
        on("mine/auto-purchase", this::autoBuy);
        on("task/bind-email", this::bindEmail);
        on("channel/bind-invitecode", this::inviteCode);
        on("around/config", c -> cat.config);
        on("around/feedback", this::feedback);
        on("home/recommended", this::popular);
        on("home/recommended-list", this::more);
        on("home/ranking-type", c -> cat.rankTypes);
        on("home/ranking-list", this::rankList);
        on("manga/hot-leaderboard", c -> leaderboard());
        on("manga/get-update-tabs", c -> updateTabs());
        on("manga/update-list", this::updateList);
        on("manga/genre", c -> cat.genres);
        on("manga/genre-detail", this::genreDetail);
        on("search", this::search);
        on("search-recommended", c -> recs(cat.searchRecommend, c.i("plat", 0)));
        on("manga/liked", this::liked);
        on("manga/retain", this::retain);
        on("manga/detail", c -> comicView(comic(c.s("work_id")), c.user()));
        on("manga/follow", c -> follow(c, true));
        on("manga/unfollow", c -> follow(c, false));
        on("manga/batch-unfollow", this::batchUnfollow);
        on("manga/mine-mangas", c -> myComics(c, c.need()));
        on("manga/chapter-purchase", this::purchase);
        on("v/manga/chapter-list", this::chapterList);
        on("v/manga/chapter-detail", this::chapterDetail);
        on("manga-free/get-chapter-list", this::freeChapterList);
        on("welfare/list", c -> encode(cat.videos));
        on("ad", this::ads);
        on("task/get-list", c -> tasks(c.need()));
        on("task/task-complete", this::taskComplete);
        on("task/reward-collected", this::taskReward);
        on("task/daily-sign", this::sign);
        on("task/sign-list", this::signList);
        on("popup", this::nextDayGold);
        on("voucher/receive-voucher", this::receiveCoupon);
        on("voucher/user-voucher", this::userCoupon);
        on("voucher/view", this::viewCoupon);
        on("order/desk", this::desk);
        on("order/payment", this::order);
        on("notify/get-pay-result", c -> settle(c, c.s("orderSn")));
        on("notify/google-payment", this::googlePayment);
        // isRenewal: 0 no subscription, 1 a running one, 2 one whose end (vipUntil) has passed
        on("mine/renewal", c -> map("isRenewal", !c.need().subscriber ? 0 : c.need().vip() ? 1 : 2, "icon", cat.subscribeIcon));
        on("payment/list", this::payList);
        // Only gold packs (type 2) that the catalogue marks hot.
        on("payment/hot-list", c -> cat.products.stream().filter(p -> num(p, "type") == 2 && num(p, "hot") == 1).toList());
        on("payment/recommended", c -> recs(cat.payRecommend, 0));
        on("payment/comment", c -> cat.comments);
        // The first renewal product in catalogue order; null data when there is none.
        on("show/list", c -> offer(cat.products.stream().filter(p -> num(p, "isRenewal") == 1).findFirst().orElse(null)));
        // The first-purchase offer goes only to a newcomer (see newcomer()); everyone else gets
        // null data.
        on("show/newcomer-product", c -> newcomer(c.user())
                ? offer(cat.products.stream().filter(p -> num(p, "is_first") == 1).findFirst().orElse(null)) : null);
    }

    /** Runs one call; the answer is the JSON of an ApiResult. */
    String call(String path, Map<String, String> form, Headers headers) {
        Reply r;
        // Every handler runs holding the store's monitor, so two calls never interleave their
        // read-modify-write steps on gold, follows, tasks or orders.
        synchronized (store) {
            try {
                Function<Call, Object> handler = routes.get(path);
                // An unknown path goes through fail(), which throws and is caught below as a 404.
                Object data = handler == null ? fail(404, "no such endpoint: " + path) : handler.apply(new Call(form, headers));
                // A handler can return a Reply to choose a code other than 200 (chapterDetail uses
                // 201). Any other value, null included, is sent as 200 "success".
                r = data instanceof Reply reply ? reply : new Reply(200, "success", data);
            } catch (Fail f) {
                // Fail is caught before RuntimeException because it is one; its code and message
                // become the reply's.
                r = new Reply(f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                // Any other runtime error, such as a NumberFormatException from Integer.parseInt
                // on a non-numeric catalogue id, becomes 500 with the exception's text as msg.
                r = new Reply(500, String.valueOf(e), null);
            }
        }
        return gson.toJson(map("code", r.code, "msg", r.msg, "data", r.data));
    }

    // ---- accounts ----

    private Object visitor(Call c) {
        // header() gives "" for a missing header, so only the isEmpty check is needed.
        String device = c.header("deviceid");
        if (device.isEmpty()) fail(400, "deviceid header is missing");
        // The same device always reaches the same guest account; only an unseen device makes a new
        // one.
        User u = store.find(x -> x.deviceId, device);
        boolean fresh = u == null;
        if (fresh) {
            u = store.newUser("Guest");
            u.deviceId = device;
        }
        // Each sign-in issues a new token; isNewUser is 1 only when this call created the account.
        return userView(u, store.newToken(u), fresh);
    }

    /** Google / Facebook: finds the account by its code; a guest signing in keeps its account. */
    private Object social(Call c, String provider) {
        String code = c.s("code");
        if (code.isEmpty()) fail(400, "code is missing");
        // Picks which bound id to compare: the google field or the facebook field.
        User u = store.find(provider.equals("google") ? x -> x.google : x -> x.facebook, code);
        boolean fresh = false;
        if (u == null) {
            // The caller's current account is reused only when it is a guest, with neither
            // provider bound. Example: a guest signs in with an unseen Google code and becomes
            // that Google account. A caller already bound to Facebook, or one with no token, gets
            // a new account instead.
            User guest = c.user();
            fresh = guest == null || guest.google != null || guest.facebook != null;
            u = fresh ? store.newUser(provider.equals("google") ? "Google" : "Facebook") : guest;
            // The device link is dropped, so the next visitor sign-in from that device makes a new
            // guest.
            u.deviceId = null;
            if (provider.equals("google")) u.google = code;
            else u.facebook = code;
            // Welcome coupons are granted only when a provider code is first linked. putIfAbsent
            // keeps the receive time of a coupon the account already holds, so its countdown does
            // not restart.
            for (JsonObject k : cat.coupons) if (k.has("welcome") && k.get("welcome").getAsBoolean()) u.coupons.putIfAbsent(num(k, "id"), now());
        }
        return userView(u, store.newToken(u), fresh);
    }

    /** User fields the server knows; the rest keep the app model's defaults. */
    private Map<String, Object> userView(User u, String token, boolean fresh) {
        // Computed once so status, isvip and isSubscriberVip agree within one reply.
        boolean vip = u.vip();
        // status is 0 for VIP and 1 otherwise. popupType is 1 only on the registration day while
        // the next-day gold is unclaimed; nextDayGold() pays it on a later day.
        return map("id", u.id, "username", u.name, "idnumber", u.id, "status", vip ? 0 : 1, "isvip", vip ? 1 : 0,
                "vipstime", time(u.vipStart), "vipetime", time(u.vipUntil), "isSubscriberVip", vip && u.subscriber ? 1 : 0,
                "cover_img", cat.image("0", 96, 96, 3), "thumb", cat.image("0", 96, 96, 3),
                "refresh_token", token, "access_token", token, "token", token, "isNewUser", fresh ? 1 : 0,
                "score", u.gold, "auto_buy", u.autoBuy ? 1 : 0, "todaySign", u.lastSign.equals(today()) ? 1 : 0,
                "taskRewardNotReceived", u.collectedReward ? 1 : 0, "isTourist", u.google == null && u.facebook == null ? 1 : 0,
                "waitingAreaFree", num(cat.config, "waitingAreaFree"),
                "popupType", !u.nextDayGold && registeredOn(u).equals(today()) ? 1 : 0);
    }

    private Object autoBuy(Call c) {
        User u = c.need();
        String v = c.s("autoBuy");
        // Accepts exactly these four spellings; a missing field is "" and gets 400.
        if (!List.of("0", "1", "true", "false").contains(v)) fail(400, "autoBuy must be 0 or 1");
        u.autoBuy = v.equals("1") || v.equals("true");
        return map("auto_buy", u.autoBuy ? 1 : 0);
    }

    private Object bindEmail(Call c) {
        User u = c.need();
        String email = c.s("email");
        // The pattern only requires a single @, no whitespace and a dot after the @.
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) fail(400, "not an e-mail address");
        // The caller's own binding is checked before uniqueness across all accounts, so a second
        // bind gets 409 even with an unused address.
        if (u.email != null) fail(409, "an e-mail is already bound");
        if (store.find(x -> x.email, email) != null) fail(409, "this e-mail belongs to another account");
        u.email = email;
        for (Catalog.TaskGroup g : cat.tasks.values()) {
            // Binding completes every task of taskType 3 by setting its count to maxCount; the
            // coins still have to be collected through task/reward-collected.
            for (JsonObject t : g.list) if (num(t, "taskType") == 3) taskState(u, num(t, "id")).count = num(t, "maxCount");
        }
        return null;
    }

    private Object inviteCode(Call c) {
        User u = c.need();
        String code = c.s("code");
        if (code.isEmpty()) fail(400, "code is missing");
        if (u.inviteCode != null) fail(409, "an invite code is already bound");
        boolean valid = false;
        // The match ignores case, and |= lets every listed code be checked. An unknown code is not
        // stored, so the reader can try again, and the reply type is 0.
        for (JsonElement e : cat.config.getAsJsonArray("inviteCodeList")) valid |= e.getAsString().equalsIgnoreCase(code);
        if (valid) u.inviteCode = code;
        return map("type", valid ? 1 : 0);
    }

    private Object feedback(Call c) {
        String content = c.s("content"), email = c.s("email");
        if (content.isEmpty()) fail(400, "feedback is empty");
        // The e-mail is optional here, but when one is given it must pass the same check as
        // bindEmail.
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) fail(400, "not an e-mail address");
        User u = c.user();
        // Map.of rejects null values, so an anonymous sender is stored with userId "" rather than
        // null.
        store.feedback.add(Map.of("userId", u == null ? "" : u.id, "content", content, "email", email, "time", time(now())));
        return null;
    }

    // ---- comics and lists ----

    private Map<String, Object> comicView(ComicData x, User u) {
        // follows maps comic id to follow time in milliseconds; null means the comic is not
        // followed or the caller is anonymous.
        Long followed = u == null ? null : u.follows.get(x.id);
        // Live followers are counted over all accounts on each call and added to the catalogue's
        // base collect count.
        long followers = store.users.values().stream().filter(o -> o.follows.containsKey(x.id)).count();
        // The comic needs at least one chapter, since firstChapterId reads chapters.get(0); an
        // empty list ends in a 500.
        return map("id", x.id, "title", x.title, "describe", x.describe,
                "hThumb", cat.image(x.id, 320, 180, 0), "vThumb", cat.image(x.id, 240, 320, 0),
                "view", String.valueOf(x.view), "author", x.author, "date", x.date,
                "collect", String.valueOf(x.collect + followers), "isEnd", x.isEnd,
                "nowChapter", x.last().title, "firstChapterId", x.chapters.get(0).id, "categories", genres(x),
                "isFollow", followed == null ? 0 : 1, "heat", x.heat, "free", x.free() ? 1 : 0, "isNew", x.isNew,
                "followTime", followed == null ? "" : time(followed), "isWaitingAreaFree", x.waitFree);
    }

    private Map<String, Object> rec(ComicData x, int plat, String mark, boolean wide) {
        // Ids are parsed to ints, so a non-numeric comic or chapter id gives a 500. wide selects a
        // 320x180 16:9 banner image instead of a 240x320 3:4 cover.
        return map("bookId", Integer.parseInt(x.id), "chapterId", Integer.parseInt(x.chapters.get(0).id), "dumpType", 2,
                "thumb", wide ? cat.image(x.id, 320, 180, 0) : cat.image(x.id, 240, 320, 0), "desc", x.describe,
                "title", x.title, "mark", mark, "categories", genres(x), "ratio", wide ? "16:9" : "3:4", "plat", plat);
    }

    private List<Object> recs(List<String> ids, int plat) {
        return cat.comics(ids).stream().map(x -> (Object) rec(x, plat, "", false)).toList();
    }

    private List<String> genres(ComicData x) {
        // Genre names come out in catalogue genre order, not in the comic's own order.
        return cat.genres.stream().filter(g -> x.genres.contains(num(g, "id"))).map(g -> str(g, "name")).toList();
    }

    private ComicData comic(String id) {
        ComicData x = cat.comicById.get(id);
        return x != null ? x : fail(404, "no such comic: " + id);
    }

    private static <T> List<T> slice(Call c, List<T> all) {
        // page is 1-based. Example: 45 items with limit 20 give 40..45 on page 3, and page 4
        // starts at 60, which is clamped to 45 and returns an empty list.
        int from = Math.min(all.size(), (c.page() - 1) * c.limit());
        return all.subList(from, Math.min(all.size(), from + c.limit()));
    }

    private Object paged(Call c, List<ComicData> all, User u) {
        List<Object> list = slice(c, all).stream().map(x -> (Object) comicView(x, u)).toList();
        // Echoes page and limit after Call's clamping, not the raw form values.
        return map("page", c.page(), "limit", c.limit(), "list", list);
    }

    /** plat picks the page: 2 the popular home, 3 the wait-free page, 9 the popular books the main screen marks. */
    private Object popular(Call c) {
        int plat = c.i("plat", 0);
        // Home pages are keyed by plat as a string; a plat that is missing or not a number falls
        // back to 0.
        Catalog.Page p = cat.home.get(String.valueOf(plat));
        if (p == null) fail(404, "no home page for plat " + plat);
        List<Object> banner = cat.comics(p.banner).stream().map(x -> (Object) rec(x, plat, "", true)).toList();
        return map("banner", banner, "hotList", sections(p.hot, plat), "recommendList", sections(p.recommend, plat));
    }

    private List<Object> sections(List<Section> list, int plat) {
        return list.stream().map(s -> (Object) map("id", s.id, "styleType", s.styleType, "title", s.title, "list", recs(s.comics, plat))).toList();
    }

    /** "See more" of one home section, by page. */
    private Object more(Call c) {
        int id = c.i("id", -1);
        // Searches the hot and recommend sections of every home page and takes the first with this
        // id; the items use plat 0 and come back as a bare list.
        Section s = cat.home.values().stream().flatMap(p -> Stream.concat(p.hot.stream(), p.recommend.stream()))
                .filter(x -> x.id == id).findFirst().orElseGet(() -> fail(404, "no such section: " + id));
        return slice(c, recs(s.comics, 0));
    }

    private Object rankList(Call c) {
        int type = c.i("typeId", -1);
        JsonObject t = cat.rankTypes.stream().filter(r -> num(r, "typeId") == type).findFirst().orElse(null);
        if (t == null) fail(404, "no such ranking: " + type);
        // The ranking's "by" field picks the order: "date" is newest first, "end" is finished
        // comics by heat, and anything else is all comics by heat. The whole list is returned with
        // no paging.
        List<ComicData> list = switch (str(t, "by")) {
            case "date" -> cat.comics.stream().sorted(BY_DATE).toList();
            case "end" -> cat.comics.stream().filter(x -> x.isEnd == 1).sorted(BY_HEAT).toList();
            default -> cat.comics.stream().sorted(BY_HEAT).toList();
        };
        List<Object> out = new ArrayList<>();
        // mark is 1-based, so the first entry reads "TOP 1".
        for (int i = 0; i < list.size(); i++) out.add(rec(list.get(i), 0, "TOP " + (i + 1), false));
        return out;
    }

    private Object leaderboard() {
        List<ComicData> list = cat.comics.stream().sorted(BY_HEAT).toList();
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ComicData x = list.get(i);
            out.add(map("id", Integer.parseInt(x.id), "thumb", cat.image(x.id, 240, 320, 0),
                    "chapterId", Integer.parseInt(x.chapters.get(0).id), "name", x.title, "desc", x.describe,
                    "ranking", i + 1, "hot", (long) x.heat));
        }
        return out;
    }

    private Object updateTabs() {
        // ISO weekday: 1 is Monday and 7 is Sunday, on the server's local date.
        int today = LocalDate.now().getDayOfWeek().getValue();
        List<Object> out = new ArrayList<>();
        // weekLabels needs seven entries, indexed Monday first.
        for (int d = 1; d <= 7; d++) out.add(map("weekNum", d, "label", cat.weekLabels.get(d - 1), "isCurrentWeek", d == today));
        return out;
    }

    /** Ongoing comics updated on the given weekday (1 = Monday; 0 = today). */
    private Object updateList(Call c) {
        // A week of 0, a missing one or one that is not a number all mean today. Any other number
        // is compared as given, so 8 matches nothing.
        int week = c.i("week", 0) == 0 ? LocalDate.now().getDayOfWeek().getValue() : c.i("week", 0);
        // top is the highest heat in the whole catalogue, not only among the listed comics.
        // Example: heat 300 with top 1000 gives round(1.5f) = 2. When every heat is 0, 0/0 is NaN,
        // which rounds to 0.
        int top = cat.comics.stream().mapToInt(x -> x.heat).max().orElse(1);
        return cat.comics.stream().filter(x -> x.isEnd == 0 && x.week == week).map(x -> (Object) map(
                "id", x.id, "bookName", x.title, "bookThumb", cat.image(x.id, 240, 320, 0), "book_desc", x.describe,
                "cid", Integer.parseInt(x.last().id), "newChapter", x.chapters.size(), "title", x.last().title,
                "shelfTime", x.date, "isNew", x.isNew, "rating", Math.round(5f * x.heat / top))).toList();
    }

    /** id: genre (0 all); free: 0 all, 1 free, 2 paid; status: 0 all, 1 finished, 2 ongoing; hot: 1 hottest, else newest. */
    private Object genreDetail(Call c) {
        // A non-zero free other than 1 keeps paid comics, and a non-zero status other than 1 keeps
        // ongoing ones.
        int genre = c.i("id", 0), free = c.i("free", 0), status = c.i("status", 0);
        List<ComicData> list = cat.comics.stream()
                .filter(x -> genre == 0 || x.genres.contains(genre))
                .filter(x -> free == 0 || x.free() == (free == 1))
                .filter(x -> status == 0 || (x.isEnd == 1) == (status == 1))
                .sorted(c.i("hot", 0) == 1 ? BY_HEAT : BY_DATE).toList();
        return paged(c, list, c.user());
    }

    private Object search(Call c) {
        String value = c.s("value").toLowerCase();
        if (value.isEmpty()) fail(400, "search text is empty");
        // Matches a case-insensitive substring of the title, hottest first, then pages the result.
        return paged(c, cat.comics.stream().filter(x -> x.title.toLowerCase().contains(value)).sorted(BY_HEAT).toList(), c.user());
    }

    /** Comics the reader does not follow, those sharing a genre with followed ones first. */
    private Object liked(Call c) {
        User u = c.user();
        // An anonymous reader follows nothing, so liked is empty, every comic is disjoint, and the
        // order is plain heat.
        Set<String> follows = u == null ? Set.of() : u.follows.keySet();
        Set<Integer> liked = cat.comics(new ArrayList<>(follows)).stream().flatMap(x -> x.genres.stream()).collect(Collectors.toSet());
        // Boolean order puts false first, so comics sharing a genre with the follows lead; heat
        // breaks ties, and at most six are returned.
        return cat.comics.stream().filter(x -> !follows.contains(x.id))
                .sorted(Comparator.comparing((ComicData x) -> Collections.disjoint(x.genres, liked)).thenComparing(BY_HEAT))
                .limit(6).map(x -> (Object) comicView(x, u)).toList();
    }

    /** Exit offer: the hottest comic not among the ids already shown or read. */
    private Object retain(Call c) {
        List<String> seen = split(c.s("ids"));
        // Null data when every comic is among the given ids.
        return cat.comics.stream().filter(x -> !seen.contains(x.id)).sorted(BY_HEAT).findFirst()
                .map(x -> map("id", Integer.parseInt(x.id), "thumb", cat.image(x.id, 240, 320, 0),
                        "chapterId", Integer.parseInt(x.chapters.get(0).id))).orElse(null);
    }

    private Object follow(Call c, boolean on) {
        User u = c.need();
        ComicData x = comic(c.s("work_id"));
        // Following again keeps the first follow time. Unfollowing a comic that is not followed
        // gives 409.
        if (on) u.follows.putIfAbsent(x.id, now());
        else if (u.follows.remove(x.id) == null) fail(409, "comic is not followed");
        return null;
    }

    private Object batchUnfollow(Call c) {
        User u = c.need();
        // Reads the field word_ids. Unknown or unfollowed ids are skipped, and only actual
        // removals are counted.
        List<String> ids = split(c.s("word_ids"));
        if (ids.isEmpty()) fail(400, "no comic ids");
        int removed = 0;
        for (String id : ids) if (u.follows.remove(id) != null) removed++;
        return map("removed", removed);
    }

    /** The follow list, latest follow first. */
    private Object myComics(Call c, User u) {
        List<String> ids = new ArrayList<>(u.follows.keySet());
        // The order is newest first only when follows iterates in insertion order.
        Collections.reverse(ids);
        return paged(c, cat.comics(ids), u);
    }

    // ---- chapters ----

    private ChapterData chapter(ComicData x, String id) {
        ChapterData ch = cat.chapterById.get(id);
        // The chapter must belong to this comic (identity check); a real chapter id of another
        // comic still gets 404.
        return ch != null && ch.comic == x ? ch : fail(404, "no such chapter: " + id);
    }

    /** Days left before a wait-free chapter opens for this reader; -1 when it never opens by waiting. */
    private int waitLeft(ChapterData ch, User u) {
        if (ch.comic.waitFree == 0 || ch.day == 0 || ch.price == 0) return -1;
        // Whole days since registration, by integer division; an anonymous reader has waited 0.
        // Example: day 3, registered 50 hours ago, gives waited 2 and 1 day left; after 72 hours
        // it gives 0.
        long waited = u == null ? 0 : (now() - u.created) / DAY;
        return (int) Math.max(0, ch.day - waited);
    }

    private boolean open(ChapterData ch, User u) {
        // An anonymous reader can only open free chapters or chapters that have been waited out.
        return ch.price == 0 || waitLeft(ch, u) == 0 || u != null && (u.owned.contains(ch.id) || u.vip());
    }

    private void buy(User u, ChapterData ch) {
        // The checks run in order (free, owned, funds), so a free chapter gets 409 even for a
        // reader without gold.
        if (ch.price == 0 || waitLeft(ch, u) == 0) fail(409, "this chapter is free");
        if (u.owned.contains(ch.id)) fail(409, "chapter already purchased");
        if (u.gold < ch.price) fail(402, "not enough gold: " + ch.price + " needed, " + u.gold + " held");
        // Gold is taken only after every check has passed, so a failed purchase changes nothing.
        u.gold -= ch.price;
        u.owned.add(ch.id);
    }

    private Object purchase(Call c) {
        User u = c.need();
        ChapterData ch = chapter(comic(c.s("work_id")), c.s("chapter_id"));
        buy(u, ch);
        // score is the balance after the purchase.
        return map("chapter_id", ch.id, "price", ch.price, "score", u.gold);
    }

    private Object chapterList(Call c) {
        ComicData x = comic(c.s("work_id"));
        User u = c.user();
        List<Object> out = new ArrayList<>();
        for (ChapterData ch : x.chapters) {
            // Chapter idx (1-based) of n is dated n - idx weeks before the comic's date, at UTC
            // midnight, in epoch seconds. Example: n 10, idx 7 is three weeks earlier, and the
            // last chapter falls on the comic's date.
            long t = LocalDate.parse(x.date).minusWeeks(x.chapters.size() - ch.idx).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
            out.add(map("id", ch.id, "book_id", x.id, "volume_id", 1, "idx", ch.idx, "title", ch.title,
                    "chapter_thumb", cat.image(x.id, 160, 90, ch.idx), "thumb", cat.image(x.id, 160, 90, ch.idx),
                    "isvip", ch.price > 0 ? 1 : 0, "price", ch.price, "addtime", t, "updatetime", t, "create_date", t,
                    "check_status", 1, "is_buy", owned(u, ch), "status", ch.price > 0 && waitLeft(ch, u) != 0 ? 1 : 0,
                    "chapter_status", 1, "chapter_id", ch.id, "work_id", x.id, "sum", x.pages, "attribute_group", map("page_length", x.pages),
                    "is_read", u != null && u.read.contains(ch.id) ? 1 : 0, "is_new", isNew(x, ch)));
        }
        return encode(out);
    }

    /** A locked chapter comes back with code 201 and no pages; auto-buy is the app's: it buys (manga/chapter-purchase) the chapter opened. */
    private Object chapterDetail(Call c) {
        ComicData x = comic(c.s("work_id"));
        ChapterData ch = chapter(x, c.s("chapter_id"));
        User u = c.user();
        boolean open = open(ch, u);
        List<Object> content = new ArrayList<>();
        // When the chapter is locked the loop never runs, so content stays empty while the rest of
        // the detail is still sent.
        for (int p = 0; open && p < x.pages; p++) {
            content.add(map("url", cat.image(x.id, 720, 1000, ch.idx * 10 + p), "width", 720, "height", 1000,
                    "id", ch.id, "title", ch.title, "position", p, "count", x.pages, "type", 0));
        }
        // Only an opened chapter read by a signed-in reader is marked read.
        if (open && u != null) u.read.add(ch.id);
        // idx is 1-based and the chapter sits at chapters.get(idx - 1), so the previous one is at
        // idx - 2 and the next at idx. Example: idx 1 has no previous chapter, and idx == size has
        // no next.
        ChapterData prev = ch.idx > 1 ? x.chapters.get(ch.idx - 2) : null;
        ChapterData next = ch.idx < x.chapters.size() ? x.chapters.get(ch.idx) : null;
        String data = encode(map("workTitle", x.title, "workThumb", cat.image(x.id, 240, 320, 0), "chapterId", ch.id,
                "title", ch.title, "status", ch.price > 0 ? 1 : 0, "buyStatus", owned(u, ch), "content", content,
                "commentSum", 0, "isPrev", prev == null ? 0 : 1, "prevChapterId", prev == null ? "" : prev.id,
                "isNext", next == null ? 0 : 1, "nextChapterId", next == null ? "" : next.id, "vipComic", x.free() ? 0 : 1));
        // Wrapping the data in a Reply lets call() send 201 together with the encoded detail.
        return open ? data : new Reply(201, "chapter is locked", data);
    }

    /** Wait-free chapter list; sort "desc" (default) newest first, "asc" oldest first. */
    private Object freeChapterList(Call c) {
        ComicData x = comic(c.s("comicId"));
        User u = c.user();
        List<Object> out = new ArrayList<>();
        for (ChapterData ch : x.chapters) {
            out.add(map("comicId", Integer.parseInt(x.id), "chapterId", Integer.parseInt(ch.id), "title", ch.title,
                    "price", ch.price, "thumb", cat.image(x.id, 160, 90, ch.idx),
                    "status", ch.price > 0 && waitLeft(ch, u) != 0 ? 1 : 0, "sum", x.pages,
                    "day", Math.max(0, waitLeft(ch, u)), "isRead", u != null && u.read.contains(ch.id) ? 1 : 0,
                    "isBuy", owned(u, ch), "isNew", isNew(x, ch), "position", 0));
        }
        // Any sort value other than "asc", in any case, reverses the list, so a missing sort gives
        // newest first.
        if (!c.s("sort").equalsIgnoreCase("asc")) Collections.reverse(out);
        return encode(out);
    }

    private static int owned(User u, ChapterData ch) {
        return u != null && u.owned.contains(ch.id) ? 1 : 0;
    }

    private static int isNew(ComicData x, ChapterData ch) {
        // Only the last chapter of an ongoing comic counts as new.
        return x.isEnd == 0 && ch == x.last() ? 1 : 0;
    }

    private Object ads(Call c) {
        int position = c.i("id", -1);
        long now = now() / 1000;
        // The window is in epoch seconds and includes both ends; an id that is missing or not a
        // number is -1.
        return cat.ads.stream().filter(a -> num(a, "position") == position
                && a.get("startTime").getAsLong() <= now && now <= a.get("endTime").getAsLong()).toList();
    }

    // ---- tasks and daily sign-in ----

    /** A task's progress; daily tasks start over each day. */
    private TaskState taskState(User u, int id) {
        // A task's state is created on first use.
        TaskState s = u.tasks.computeIfAbsent(id, k -> new TaskState());
        // Daily tasks reset when the stored day is not today. Setting day on every read makes the
        // reset happen once per day, and even reading the task list triggers it.
        if (cat.dailyTask(id) && !s.day.equals(today())) {
            s.count = 0;
            s.collected = false;
        }
        s.day = today();
        return s;
    }

    private JsonObject taskView(JsonObject t, User u) {
        TaskState s = taskState(u, num(t, "id"));
        // Works on a copy so the catalogue's task JSON keeps no per-reader progress.
        JsonObject v = t.deepCopy();
        v.addProperty("completedCount", s.count);
        // status 2 means collected, 1 complete but not collected, 0 in progress.
        v.addProperty("status", s.collected ? 2 : s.count >= num(t, "maxCount") ? 1 : 0);
        v.addProperty("date", today());
        v.addProperty("type", cat.dailyTask(num(t, "id")) ? "1" : "2");
        return v;
    }

    private Object tasks(User u) {
        Map<String, Object> out = new LinkedHashMap<>();
        cat.tasks.forEach((name, g) -> out.put(name + "List",
                map("title", g.title, "desc", g.desc, "list", g.list.stream().map(t -> taskView(t, u)).toList())));
        return out;
    }

    private JsonObject task(Call c) {
        JsonObject t = cat.task(c.i("taskId", -1));
        // A taskId that is not a number is looked up as -1; the message repeats the raw text.
        return t != null ? t : fail(404, "no such task: " + c.s("taskId"));
    }

    private Object taskComplete(Call c) {
        User u = c.need();
        JsonObject t = task(c);
        TaskState s = taskState(u, num(t, "id"));
        // Each call adds one step; once maxCount is reached, further calls get 409.
        if (s.count >= num(t, "maxCount")) fail(409, "task already complete");
        s.count++;
        return taskView(t, u);
    }

    /** Collects a completed task's coins once; isDouble=1 doubles them where the task allows it. */
    private Object taskReward(Call c) {
        User u = c.need();
        JsonObject t = task(c);
        TaskState s = taskState(u, num(t, "id"));
        if (s.collected) fail(409, "reward already collected");
        if (s.count < num(t, "maxCount")) fail(409, "task not complete");
        // Example: coin 50 is doubled to 100 only when the request sends isDouble=1 and the task
        // allows doubling; otherwise 50.
        int gold = num(t, "coin") * (c.s("isDouble").equals("1") && num(t, "isDouble") == 1 ? 2 : 1);
        s.collected = true;
        // An account-wide flag, set by any collected task reward, that userView sends as
        // taskRewardNotReceived.
        u.collectedReward = true;
        u.gold += gold;
        return map("gold", gold, "score", u.gold);
    }

    /** Days signed in a row, still counting when the last sign-in was today or yesterday. */
    private int streak(User u) {
        // A last sign-in before yesterday breaks the streak, so it counts as 0.
        return u.lastSign.equals(today()) || u.lastSign.equals(LocalDate.now().minusDays(1).toString()) ? u.streak : 0;
    }

    private int signGold(User u, int day) {
        // day is 1-based into signIn; VIP status at the time of the call doubles the gold.
        return num(cat.signIn.get(day - 1), "gold") * (u.vip() ? 2 : 1);
    }

    private Object sign(Call c) {
        User u = c.need();
        if (u.lastSign.equals(today())) fail(409, "already signed in today");
        // The day wraps around the cycle. Example with 7 rows: a streak of 3 through yesterday
        // gives day 4, a full 7 gives 7 % 7 + 1 = 1, and a broken streak gives day 1.
        int day = streak(u) % cat.signIn.size() + 1, gold = signGold(u, day);
        u.streak = day;
        u.lastSign = today();
        u.gold += gold;
        return map("gold", gold, "status", 1, "title", str(cat.signIn.get(day - 1), "title"), "coiledDays", day, "isDouble", u.vip() ? 1 : 0);
    }

    private Object signList(Call c) {
        User u = c.need();
        boolean today = u.lastSign.equals(today());
        // When the cycle finished yesterday and today is unsigned, the list shows 0 signed days,
        // because the next sign-in starts a new cycle.
        int done = !today && streak(u) == cat.signIn.size() ? 0 : streak(u);
        List<Object> list = new ArrayList<>();
        for (JsonObject r : cat.signIn) {
            list.add(map("day", num(r, "day"), "title", str(r, "title"), "type", num(r, "type"), "icon", cat.signIcon,
                    "gold", signGold(u, num(r, "day")), "isSign", num(r, "day") <= done ? 1 : 0));
        }
        return map("coiledDays", done, "todayStatus", today ? 1 : 0, "list", list);
    }

    /**
     * The new user's next-day gold: once, on a day after the one the user registered on (the day the app
     * promised it, popupType 1); none (null) before or after.
     */
    private Object nextDayGold(Call c) {
        User u = c.need();
        // Nothing is paid on the registration day or after it has been collected once. Both dates
        // use the server's default zone, so the comparison holds.
        if (u.nextDayGold || registeredOn(u).equals(today())) return null;
        u.nextDayGold = true;
        u.gold += num(cat.config, "nextDayGold");
        return map("gold", num(cat.config, "nextDayGold"));
    }

    private static String registeredOn(User u) {
        // Gives the ISO date string so it compares directly with today().
        return java.time.Instant.ofEpochMilli(u.created).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
    }

    // ---- coupons ----

    private JsonObject couponBy(String field, String value) {
        // The field is compared as a string and the first match in catalogue order wins.
        return cat.coupons.stream().filter(k -> str(k, field).equals(value)).findFirst().orElseGet(() -> fail(404, "no such coupon"));
    }

    private long remain(JsonObject k, User u) {
        // 3600L keeps the multiplication in long.
        long life = num(k, "hours") * 3600L;
        Long got = u == null ? null : u.coupons.get(num(k, "id"));
        // In seconds. A coupon not yet held shows its full life. Example: a 24-hour coupon
        // received 25 hours ago shows 0.
        return got == null ? life : Math.max(0, life - (now() - got) / 1000);
    }

    /** received: 0 not yet, 1 received by this call, 2 held before; remainTime in seconds. */
    private Map<String, Object> couponView(JsonObject k, User u, boolean justReceived) {
        boolean held = u != null && u.coupons.containsKey(num(k, "id"));
        // received is 1 only when the coupon is held and justReceived is true.
        return map("id", num(k, "id"), "received", !held ? 0 : justReceived ? 1 : 2, "title", str(k, "title"),
                "amount", num(k, "amount"), "type", str(k, "type"), "url", str(k, "url"), "remainTime", remain(k, u),
                "img", str(k, "img"), "float", str(k, "float"));
    }

    /** Receives the coupon of the given type ("1" when none is sent); receiving again changes nothing. */
    private Object receiveCoupon(Call c) {
        User u = c.need();
        // An empty type means "1".
        JsonObject k = couponBy("type", c.s("type").isEmpty() ? "1" : c.s("type"));
        // putIfAbsent keeps the first receive time, so receiving again neither restarts the
        // countdown nor counts as fresh.
        boolean fresh = u.coupons.putIfAbsent(num(k, "id"), now()) == null;
        // Marks it seen, so viewCoupon later reports received 2 rather than 1.
        if (fresh) u.couponsSeen.add(num(k, "id"));
        return couponView(k, u, fresh);
    }

    /** One coupon's view; the first look at a coupon held but not yet seen (a welcome coupon) counts as receiving it. */
    private Object viewCoupon(Call c) {
        JsonObject k = couponBy("id", c.s("id"));
        User u = c.user();
        // The && order calls couponsSeen.add only for a held coupon. This relies on add reporting
        // whether the id was new, so only the first look reports received 1.
        return couponView(k, u, u != null && u.coupons.containsKey(num(k, "id")) && u.couponsSeen.add(num(k, "id")));
    }

    /** The reader's coupon still running, if any. */
    private Object userCoupon(Call c) {
        User u = c.need();
        // The first coupon in catalogue order that is held and has time left; null data when none.
        return cat.coupons.stream().filter(k -> u.coupons.containsKey(num(k, "id")) && remain(k, u) > 0)
                .findFirst().map(k -> couponView(k, u, false)).orElse(null);
    }

    // ---- products and orders ----

    private boolean newcomer(User u) {
        // An anonymous caller counts as a newcomer; only a credited (settled) order ends newcomer
        // status.
        return u == null || store.orders.values().stream().noneMatch(o -> o.userId.equals(u.id) && o.credited);
    }

    private Object offer(JsonObject p) {
        // A null product gives null data.
        return p == null ? null : map("id", str(p, "id"), "title", str(p, "title"), "price", str(p, "price"), "img", str(p, "img"));
    }

    /** type is the asking screen (the app's payFrom): 2, the reader's pay dialog, lists the VIP packages (product type 1);
     *  other values name the product type (1 VIP, 2 gold, 3 subscription); the first top-up pack only while the reader has bought nothing. */
    private Object payList(Call c) {
        // Example: type=2 gives the VIP list (type 1), type=3 gives subscriptions, and a missing
        // type gives 0, which matches no product.
        int type = c.i("type", 0) == 2 ? 1 : c.i("type", 0);
        boolean first = newcomer(c.user());
        // First top-up packs (is_first 1) stay listed only while the reader is a newcomer.
        return cat.products.stream().filter(p -> num(p, "type") == type && (first || num(p, "is_first") == 0)).toList();
    }

    /** The desk offers each one-off product on each channel (none with store.noPayChannels) as productDetail, a gold pack also as product_id. */
    private Object desk(Call c) {
        boolean first = newcomer(c.user());
        List<Object> out = new ArrayList<>();
        if (store.noPayChannels) return out;
        for (JsonObject p : cat.products) {
            // Products above type 2 (subscriptions) are skipped, as are first-purchase packs for
            // non-newcomers.
            if (num(p, "type") > 2 || !first && num(p, "is_first") == 1) continue;
            for (JsonElement e : cat.cashierDesk) {
                // Each channel entry is copied, so the properties added do not change the
                // catalogue. Example: 3 products and 2 channels give 6 items.
                JsonObject item = e.getAsJsonObject().deepCopy();
                if (num(p, "type") == 2) item.addProperty("product_id", str(p, "id"));
                item.add("productDetail", p);
                out.add(item);
            }
        }
        return out;
    }

    private JsonObject product(String id) {
        return cat.products.stream().filter(p -> str(p, "id").equals(id)).findFirst().orElseGet(() -> fail(404, "no such product: " + id));
    }

    private Object order(Call c) {
        User u = c.need();
        JsonObject p = product(c.s("id"));
        String payType = c.s("payType");
        boolean known = false;
        // payType must equal the type of some cashier-desk channel; anything else gets 400.
        for (JsonElement e : cat.cashierDesk) known |= str(e.getAsJsonObject(), "type").equals(payType);
        if (!known) fail(400, "unknown pay channel: " + payType);
        Order o = store.newOrder(u, str(p, "id"), payType, str(p, "price"), cat.currency);
        // orderSn is the key that notify/get-pay-result and notify/google-payment use to settle
        // the order.
        return map("productId", o.productId, "money", o.money, "orderSn", o.sn, "currency", o.currency, "isRenewal", num(p, "isRenewal"));
    }

    /** Google's purchase report names the order in obfuscatedProfileId (orderId as fallback). */
    private Object googlePayment(Call c) {
        String sn = c.s("obfuscatedProfileId").isEmpty() ? c.s("orderId") : c.s("obfuscatedProfileId");
        Order o = store.order(sn);
        // The product is checked only when both the order and a productId are present.
        if (o != null && !c.s("productId").isEmpty() && !c.s("productId").equals(o.productId)) fail(400, "product does not match the order");
        // A missing purchaseState counts as 1; any other value gets 412 before settling.
        if (c.i("purchaseState", 1) != 1) fail(412, "purchase is pending");
        Object result = settle(c, sn);
        // settle has already failed with 404 for a missing or foreign order, so o is set here; the
        // token is stored only after a successful settle.
        o.purchaseToken = c.s("purchaseToken");
        return result;
    }

    /** Answers unpaid until test code marks the order paid; then credits it once and reports it. */
    private Object settle(Call c, String sn) {
        User u = c.need();
        Order o = store.order(sn);
        // Another user's order gets the same 404 as an unknown one.
        if (o == null || !o.userId.equals(u.id)) fail(404, "no such order: " + sn);
        if (!o.paid) fail(412, "order " + sn + " is not paid");
        JsonObject p = product(o.productId);
        boolean gold = num(p, "type") == 2;
        // credited guards the crediting, so repeated reports credit once and then keep returning
        // the same summary.
        if (!o.credited) {
            o.credited = true;
            if (gold) {
                // A gold pack credits its gold plus its send_coin bonus.
                u.gold += num(p, "gold") + num(p, "send_coin");
            } else {
                // The VIP start moves only when no VIP period is running.
                if (!u.vip()) u.vipStart = now();
                // The extension starts from the later of now and the current end. Example: 5 days
                // left plus a 30-day product gives 35 days from now, while an expired VIP gets 30
                // days from now.
                u.vipUntil = Math.max(now(), u.vipUntil) + num(p, "days") * DAY;
                // Once set, the subscriber flag stays true.
                u.subscriber |= num(p, "isRenewal") == 1;
            }
        }
        return map("productType", gold ? 2 : 1, "numberOfGoldCoins", gold ? String.valueOf(num(p, "gold") + num(p, "send_coin")) : "",
                "vipExpirationTime", gold ? "" : time(u.vipUntil), "price", o.money, "currency", o.currency);
    }

    // ---- helpers ----

    private void on(String path, Function<Call, Object> handler) {
        // Registering the same path again replaces the earlier handler.
        routes.put(path, handler);
    }

    private String encode(Object value) {
        // Standard Base64, with padding, of the UTF-8 JSON.
        return Base64.getEncoder().encodeToString(gson.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Arguments alternate key and value. A non-String key throws ClassCastException and an odd
        // count runs past the array; unlike Map.of, null values are allowed and the order is kept.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static List<String> split(String ids) {
        // Splits on runs of commas or whitespace and drops empty pieces. Example: " 3, 5 7" gives
        // [3, 5, 7], and "" gives an empty list.
        return Arrays.stream(ids.split("[,\\s]+")).filter(s -> !s.isEmpty()).toList();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String today() {
        // ISO yyyy-MM-dd in the server's default zone, the format in which lastSign and
        // TaskState.day are compared.
        return LocalDate.now().toString();
    }

    private static String time(long millis) {
        // 0 means unset (for example, never VIP) and gives "".
        return millis == 0 ? "" : TIME.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    /**
     * The generic return type lets fail() stand where a value is expected, such as a ternary or
     * orElseGet; it never returns.
     */
    private static <T> T fail(int code, String msg) {
        throw new Fail(code, msg);
    }

    /**
     * code becomes the code of the reply that call() sends.
     */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Data answered with a code other than 200. */
    record Reply(int code, String msg, Object data) {
    }

    /**
     * An inner class so user() can reach the store.
     */
    private final class Call {
        final Map<String, String> form;
        final Headers headers;

        Call(Map<String, String> form, Headers headers) {
            this.form = form;
            this.headers = headers;
        }

        String s(String name) {
            String v = form.get(name);
            // A missing field becomes "" and values are trimmed, so handlers check emptiness
            // instead of null.
            return v == null ? "" : v.trim();
        }

        int i(String name, int fallback) {
            try {
                // A missing, empty or non-numeric value gives the fallback.
                return Integer.parseInt(s(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        int page() {
            // Page numbers below 1 are raised to 1.
            return Math.max(1, i("page", 1));
        }

        int limit() {
            int n = i("limit", 20);
            // Example: limit=500 gives 100, while limit=0 or a missing limit gives 20.
            return n < 1 ? 20 : Math.min(100, n);
        }

        String header(String name) {
            // Only the first value of the header is used.
            String v = headers.getFirst(name);
            return v == null ? "" : v.trim();
        }

        String token() {
            return header("token");
        }

        User user() {
            // Callers treat null as signed out.
            return store.userByToken(token());
        }

        User need() {
            User u = user();
            // Endpoints that need an account call this and get 401 without a valid token.
            return u != null ? u : fail(401, "please sign in");
        }
    }
}
