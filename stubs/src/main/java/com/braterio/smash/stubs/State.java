// The stand-in backend's in-memory state: the entities read from seed.json at each start, what the
// app's POST, PUT and DELETE calls change, and what is kept (inquiries, opinions, reports).
package com.braterio.smash.stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {

    static final class Channel {
        long id;
        String name, description, broadcastCycle;
        boolean isNew, myListEnabled, restricted, published;
    }

    static final class Series {
        long id, channelId;
        String title, description;
    }

    static final class Episode {
        long id, seriesId;
        String title;
        int status, limitedType, views;
        boolean isNew, isFree, pickable;
        Instant broadcastAt;
    }

    static final class LiveInfo {
        long id, channelId;
        String name, description;
        int status;
        Instant start, end;
        boolean gvEnabled;
    }

    static final class Live {
        long id, liveInfoId;
        String name;
        Instant start, end;
        int status;
        boolean pickable, isFree;
    }

    static final class User {
        long id;
        String nickName, signature, bio;
        int avatarVersion;
        boolean onboarded, kddiBundle;
        Long planId;
        final List<Long> myList = new ArrayList<>();
        // Oldest first; the block list is served newest first.
        final LinkedHashSet<Long> blocked = new LinkedHashSet<>();
        boolean liveStart, liveGVJoin, news;
        final List<String> pushTokens = new ArrayList<>();
    }

    static final class Account {
        String provider, uid, presentation;
        long userId;
    }

    static final class Pick {
        long id, userId, contentId;
        Long gvId;
        String pickType, comment, media, shareText;
        long startTimeMs, endTimeMs;
        Instant postedAt;
        boolean deleted;
    }

    static final class GroupViewing {
        long id, liveInfoId, ownerId;
        String inviteKey;
        // userId to gvUserId, in joining order.
        final LinkedHashMap<Long, Long> members = new LinkedHashMap<>();
        final LinkedHashSet<Long> online = new LinkedHashSet<>();
        final Set<Long> blocked = new LinkedHashSet<>();
        boolean closed;
    }

    static final class Comment {
        long id, gvId, liveId, userId;
        String uuid, text;
        int postType;
    }

    static final class Plan {
        long id;
        String name, productId, priceNotation, paymentMethod, annotation, linkText, linkUrl;
        int freeTrial;
    }

    static final class Transaction {
        String id, state;
        long userId, planId;
    }

    static final class Session {
        long userId;
        String pushToken;
    }

    static final Moshi MOSHI = new Moshi.Builder().build();
    static final JsonAdapter<Object> JSON = MOSHI.adapter(Object.class);
    static final JsonAdapter<Map<String, Object>> JSON_OBJECT =
            MOSHI.adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    final Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
    /** How far the backend's clock is ahead of the real one (SmashBackend.passTime). */
    Duration ahead = Duration.ZERO;
    long nextId = 10000;

    Map<String, Object> service;
    final Map<Long, Channel> channels = new LinkedHashMap<>();
    final Map<Long, Series> series = new LinkedHashMap<>();
    final Map<Long, Episode> episodes = new LinkedHashMap<>();
    final Map<Long, LiveInfo> liveInfos = new LinkedHashMap<>();
    final Map<Long, Live> lives = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final List<Account> accounts = new ArrayList<>();
    final Map<Long, Pick> picks = new LinkedHashMap<>();
    final Map<Long, GroupViewing> groupViewings = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    /** Told of each comment added after the seeding (the live socket sends it to the group viewing). */
    java.util.function.Consumer<Comment> commentAdded = c -> { };
    final Map<Long, Plan> plans = new LinkedHashMap<>();
    final Map<String, Transaction> transactions = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    Map<String, Object> kddiBundle;
    List<Object> licences, reportReasons, promotionMessages;

    // Kept as sent, for the tests to read through SmashBackend.kept().
    final List<Map<String, Object>> inquiries = new ArrayList<>();
    final List<Map<String, Object>> opinions = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();

    // Uploaded images (avatars, pick thumbnails) by path under the base URL.
    final Map<String, byte[]> uploads = new LinkedHashMap<>();

    // The signed stream cookies' keys given out by v1/episodes/{id}/signed-cookies.
    final Set<String> streamKeys = new LinkedHashSet<>();

    // The load balancer's stickiness cookies the live socket gave out (a live's stream needs one).
    Set<String> albKeys = java.util.concurrent.ConcurrentHashMap.newKeySet();

    @SuppressWarnings("unchecked")
    static State load(InputStream in) throws IOException {
        Map<String, Object> seed = JSON_OBJECT.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        State s = new State();
        s.service = (Map<String, Object>) seed.get("service");
        for (Map<String, Object> m : list(seed, "channels")) {
            Channel c = new Channel();
            c.id = lng(m, "id");
            c.name = str(m, "name");
            c.description = str(m, "description");
            c.broadcastCycle = str(m, "broadcastCycle");
            c.isNew = bool(m, "isNew", false);
            c.myListEnabled = bool(m, "myListEnabled", true);
            c.restricted = bool(m, "restricted", false);
            c.published = bool(m, "published", true);
            s.channels.put(c.id, c);
        }
        for (Map<String, Object> m : list(seed, "series")) {
            Series x = new Series();
            x.id = lng(m, "id");
            x.channelId = lng(m, "channelId");
            x.title = str(m, "title");
            x.description = str(m, "description");
            s.series.put(x.id, x);
        }
        for (Map<String, Object> m : list(seed, "episodes")) {
            Episode e = new Episode();
            e.id = lng(m, "id");
            e.seriesId = lng(m, "seriesId");
            e.title = str(m, "title");
            e.status = (int) lng(m, "status");
            e.limitedType = (int) lng(m, "limitedType");
            e.isNew = bool(m, "isNew", false);
            e.isFree = bool(m, "isFree", true);
            e.pickable = bool(m, "pickable", true);
            e.broadcastAt = m.get("broadcastAt") == null ? null : s.time(str(m, "broadcastAt"));
            s.episodes.put(e.id, e);
        }
        for (Map<String, Object> m : list(seed, "liveInfos")) {
            LiveInfo li = new LiveInfo();
            li.id = lng(m, "id");
            li.channelId = lng(m, "channelId");
            li.name = str(m, "name");
            li.description = str(m, "description");
            li.status = (int) lng(m, "status");
            li.start = s.time(str(m, "startScheduledAt"));
            li.end = s.time(str(m, "endScheduledAt"));
            li.gvEnabled = bool(m, "gvEnabled", false);
            s.liveInfos.put(li.id, li);
        }
        for (Map<String, Object> m : list(seed, "lives")) {
            Live l = new Live();
            l.id = lng(m, "id");
            l.liveInfoId = lng(m, "liveInfoId");
            l.name = str(m, "name");
            l.start = s.time(str(m, "startLiveAt"));
            l.end = s.time(str(m, "endLiveAt"));
            l.status = (int) lng(m, "status");
            l.pickable = bool(m, "pickable", true);
            l.isFree = bool(m, "isFree", true);
            s.lives.put(l.id, l);
        }
        for (Map<String, Object> m : list(seed, "users")) {
            User u = new User();
            u.id = lng(m, "id");
            u.nickName = str(m, "nickName");
            u.signature = str(m, "signature");
            u.bio = str(m, "bio");
            u.avatarVersion = 1;
            u.onboarded = bool(m, "onboarded", true);
            u.kddiBundle = bool(m, "kddiBundle", false);
            u.planId = m.get("planId") == null ? null : lng(m, "planId");
            for (Object id : (List<Object>) m.get("myList")) u.myList.add(((Number) id).longValue());
            for (Object id : (List<Object>) m.get("blockedUserIds")) u.blocked.add(((Number) id).longValue());
            Map<String, Object> n = (Map<String, Object>) m.get("notification");
            u.liveStart = bool(n, "liveStart", true);
            u.liveGVJoin = bool(n, "liveGVJoin", true);
            u.news = bool(n, "news", true);
            s.users.put(u.id, u);
        }
        for (Map<String, Object> m : list(seed, "accounts")) {
            Account a = new Account();
            a.provider = str(m, "provider");
            a.uid = str(m, "uid");
            a.presentation = str(m, "presentation");
            a.userId = lng(m, "userId");
            s.accounts.add(a);
        }
        for (Map<String, Object> m : list(seed, "picks")) {
            Pick p = new Pick();
            p.id = lng(m, "id");
            p.userId = lng(m, "userId");
            p.pickType = str(m, "pickType");
            p.contentId = lng(m, "contentId");
            p.gvId = m.get("gvId") == null ? null : lng(m, "gvId");
            p.comment = (String) m.get("comment");
            p.media = str(m, "media");
            p.startTimeMs = lng(m, "startTimeMs");
            p.endTimeMs = lng(m, "endTimeMs");
            p.postedAt = s.time(str(m, "postedAt"));
            s.picks.put(p.id, p);
        }
        for (Map<String, Object> m : list(seed, "groupViewings")) {
            GroupViewing gv = new GroupViewing();
            gv.id = lng(m, "id");
            gv.liveInfoId = lng(m, "liveInfoId");
            gv.ownerId = lng(m, "ownerId");
            gv.inviteKey = str(m, "inviteKey");
            for (Object id : (List<Object>) m.get("members")) gv.members.put(((Number) id).longValue(), s.nextId++);
            for (Object id : (List<Object>) m.get("online")) gv.online.add(((Number) id).longValue());
            s.groupViewings.put(gv.id, gv);
            for (Map<String, Object> cm : list(m, "comments")) {
                s.addComment(gv.id, lng(cm, "liveId"), lng(cm, "userId"), str(cm, "text"), (int) lng(cm, "postType"));
            }
        }
        for (Map<String, Object> m : list(seed, "subscriptionPlans")) {
            Plan p = new Plan();
            p.id = lng(m, "id");
            p.name = str(m, "name");
            p.productId = str(m, "productId");
            p.priceNotation = str(m, "priceNotation");
            p.freeTrial = (int) lng(m, "freeTrial");
            p.paymentMethod = str(m, "paymentMethod");
            p.annotation = str(m, "annotation");
            p.linkText = str(m, "linkText");
            p.linkUrl = str(m, "linkUrl");
            s.plans.put(p.id, p);
        }
        s.kddiBundle = (Map<String, Object>) seed.get("kddiBundle");
        s.licences = (List<Object>) seed.get("licences");
        s.reportReasons = (List<Object>) seed.get("reportReasons");
        s.promotionMessages = (List<Object>) seed.get("promotionMessages");
        return s;
    }

    Comment addComment(long gvId, long liveId, long userId, String text, int postType) {
        Comment c = new Comment();
        c.id = nextId++;
        c.uuid = java.util.UUID.randomUUID().toString();
        c.gvId = gvId;
        c.liveId = liveId;
        c.userId = userId;
        c.text = text;
        c.postType = postType;
        comments.add(c);
        commentAdded.accept(c);
        return c;
    }

    /** The backend's clock: the real time, plus the time tests have let pass. */
    Instant clock() {
        return Instant.now().plus(ahead);
    }

    /** "now", "now+P2D", "now-PT1H30M" (relative to the start) or an ISO-8601 instant. */
    Instant time(String value) {
        if (value.startsWith("now")) {
            if (value.length() == 3) return now;
            Duration d = Duration.parse(value.substring(4));
            return value.charAt(3) == '-' ? now.minus(d) : now.plus(d);
        }
        return Instant.parse(value);
    }

    // The channel behind any content, for the published and restricted checks.
    Channel channelOfSeries(long seriesId) {
        Series x = series.get(seriesId);
        return x == null ? null : channels.get(x.channelId);
    }

    Channel channelOfLiveInfo(long liveInfoId) {
        LiveInfo li = liveInfos.get(liveInfoId);
        return li == null ? null : channels.get(li.channelId);
    }

    /** The live a group viewing shows now: the streaming one, else the next, else the last. */
    Live currentLive(long liveInfoId) {
        Live next = null, last = null;
        for (Live l : lives.values()) {
            if (l.liveInfoId != liveInfoId) continue;
            if (l.status == 20) return l;
            if (l.status == 10 && next == null) next = l;
            last = l;
        }
        return next != null ? next : last;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? List.of() : (List<Map<String, Object>>) v;
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }

    static long lng(Map<String, Object> m, String key) {
        return ((Number) m.get(key)).longValue();
    }

    static boolean bool(Map<String, Object> m, String key, boolean fallback) {
        Object v = m.get(key);
        return v == null ? fallback : (Boolean) v;
    }
}
