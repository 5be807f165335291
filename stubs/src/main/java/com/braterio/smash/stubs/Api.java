// The stand-in for the app's REST backend: every v1/ endpoint of app/api/ApiService.kt, answered
// from State with the JSON keys the app's Moshi adapters read. Endpoints marked @ApiMarker in the
// app answer 403 without a known smash_session cookie. Error bodies use the app's Error shape
// {type, title, status}: 404 unknown ids, 409 content of a restricted channel (prohibited region),
// 410 content of an unpublished channel or a deleted pick, and the whole service when seeded
// unavailable (unsupported region).
package com.braterio.smash.stubs;

import okhttp3.mockwebserver.MockResponse;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.ToLongFunction;

final class Api {

    /** An answer other than 2xx, thrown from a handler. */
    static final class Fail extends RuntimeException {
        final int code;
        final String type;

        Fail(int code, String type, String title) {
            super(title);
            this.code = code;
            this.type = type;
        }
    }

    private interface Handler {
        Object handle(Call c, List<String> p) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final boolean marked;
        final Handler handler;

        Route(String method, String pattern, boolean marked, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.marked = marked;
            this.handler = handler;
        }
    }

    private final State s;
    private final String base;
    private final LiveSocket live;
    private final List<Route> routes = new ArrayList<>();

    Api(State state, String baseUrl, LiveSocket live) {
        this.s = state;
        this.base = baseUrl;
        this.live = live;
        s.commentAdded = cm -> {
            State.User u = s.users.get(cm.userId);
            live.send("gv-" + cm.gvId, "liveGVComment", State.JSON.toJson(o("ci", cm.id, "pt", cm.postType, "uu", cm.uuid,
                    "ui", u.id, "un", u.nickName, "ua", avatar(u), "t", cm.text)));
        };
        // Marked (true) as in ApiService.kt; "{}" is a path parameter.
        route("POST", "v1/inquiry", true, this::postInquiry);
        route("POST", "v1/opinion", true, this::postOpinion);
        route("GET", "v1/availability", false, (c, p) -> available(status()));
        route("GET", "v1/home", true, this::home);
        route("GET", "v1/license", true, (c, p) -> o("licences", s.licences));
        route("GET", "v1/slideshow/category", false, (c, p) -> o("imageCategory", State.str(s.service, "slideshowCategory")));
        route("GET", "v1/series/{}/episodes", true, this::seriesEpisodes);
        route("GET", "v1/episodes/{}/signed-cookies", true, this::signedCookies);
        route("POST", "v1/episodes/{}/view", true, this::episodeView);
        route("GET", "v1/lives/{}", true, (c, p) -> o("live", liveDetail(live(p.get(0)), c.user)));
        route("GET", "v1/live-info/{}", true, (c, p) -> o("liveInfo", liveInfoDetail(liveInfo(p.get(0)), c.user)));
        route("GET", "v1/live-info/{}/live-gv/owner", true, this::ownerGroupViewing);
        route("POST", "v1/live-gv", true, this::createGroupViewing);
        route("GET", "v1/live-info/{}/live-gv", true, this::groupViewings);
        route("POST", "v1/live-gv/{}/enter", true, this::enterGroupViewing);
        route("DELETE", "v1/live-gv/{}/users", true, this::removeGroupViewingUser);
        route("POST", "v1/live-gv/{}/leave", true, this::leaveGroupViewing);
        route("POST", "v1/live-gv/{}/online", true, this::onlineGroupViewing);
        route("GET", "v1/live-gv/{}/online-users", true, this::onlineUsers);
        route("GET", "v1/live-gv/{}/lives/{}", true, this::groupViewingDetail);
        route("GET", "v1/live-gv/{}/live", true, this::liveSummary);
        route("GET", "v1/live-gv/{}/users", true, this::groupViewingUsers);
        route("POST", "v1/live-gv/{}/block", true, this::blockInGroupViewing);
        route("POST", "v1/live-comments/{}/report", true, this::reportComment);
        route("POST", "v1/live-gv/{}/comments", true, this::createComment);
        route("GET", "v1/account/profile", true, (c, p) -> o("user", myUser(c.user)));
        route("GET", "v1/users/{}/profile", true, (c, p) -> o("user", userDetail(user(p.get(0)), c.user)));
        route("GET", "v1/account/picks", true, this::accountPicks);
        route("PUT", "v1/picks/{}/share", true, this::sharePick);
        route("DELETE", "v1/account/picks/{}", true, this::deletePick);
        route("GET", "v1/users/{}/picks", true, this::userPicks);
        route("POST", "v1/picks/{}/report", true, this::reportPick);
        route("POST", "v1/users/{}/report", true, this::reportUser);
        route("GET", "v1/messaging/kddi-promotion", true, this::promotion);
        route("GET", "v1/picks/{}", true, (c, p) -> o("pick", userPickItem(visiblePick(p.get(0)))));
        route("GET", "v1/account/live-picks/{}", true, (c, p) -> contentPicks(c, "live", live(p.get(0)).id));
        route("GET", "v1/account/episode-picks/{}", true, (c, p) -> contentPicks(c, "episode", episode(p.get(0)).id));
        route("GET", "v1/lives/{}/pick-comments", true, (c, p) -> pickComments(c, "live", live(p.get(0)).id));
        route("GET", "v1/episodes/{}/pick-comments", true, (c, p) -> pickComments(c, "episode", episode(p.get(0)).id));
        route("POST", "v1/account/block-users", true, this::blockUser);
        route("DELETE", "v1/account/block-users", true, this::unblockUser);
        route("GET", "v1/account/block-users", true, this::blockedUsers);
        route("GET", "v1/channels/search", true, this::searchChannels);
        route("GET", "v1/channels", true, this::channelsPage);
        route("GET", "v1/channels/{}", true, (c, p) -> o("channel", channelDetail(channel(p.get(0)), c.user)));
        route("POST", "v1/channels/{}/mylist", true, this::addMyList);
        route("DELETE", "v1/channels/{}/mylist", true, this::removeMyList);
        route("GET", "v1/account/subscription", true, this::subscription);
        route("GET", "v1/account/subscription/status", true, this::subscriptionStatus);
        route("GET", "v1/subscriptions/play-store/plans", true, this::plans);
        route("POST", "v1/subscriptions/play-store/purchase/start", true, this::startPurchase);
        route("POST", "v1/subscriptions/play-store/purchase/cancel", true, this::cancelPurchase);
        route("POST", "v1/subscriptions/play-store/verify-receipt", true, this::verifyReceipt);
        route("GET", "v1/account/notification", true, (c, p) -> notification(c.user));
        route("PUT", "v1/account/notification", true, this::updateNotification);
        route("PUT", "v1/account/onboarding", true, this::onboarding);
        route("POST", "v1/account/profile", true, this::updateProfile);
        route("POST", "v1/account/live-picks", true, (c, p) -> createPick(c, "live"));
        route("POST", "v1/account/live-gv-picks", true, (c, p) -> createPick(c, "live-gv"));
        route("POST", "v1/account/episode-picks", true, (c, p) -> createPick(c, "episode"));
        route("PUT", "v1/account/picks/{}", true, this::updatePick);
        route("GET", "v1/mypage", true, this::myPage);
        route("GET", "v1/mypage/{}", true, this::userPage);
        route("GET", "v1/report/reasons", true, (c, p) -> o("reasons", s.reportReasons));
        route("GET", "v1/account/oauth-clients", true, this::oauthClients);
        route("POST", "v1/firebase/login", false, this::firebaseLogin);
        route("POST", "v1/logout", true, this::logout);
        route("POST", "v1/notification/token", true, this::registerToken);
        route("DELETE", "v1/notification/token", true, this::deleteToken);
    }

    private void route(String method, String pattern, boolean marked, Handler handler) {
        routes.add(new Route(method, pattern, marked, handler));
    }

    /** The answer for a v1/ request, or null when no endpoint has its path. */
    MockResponse dispatch(Call c) {
        boolean pathKnown = false;
        for (Route r : routes) {
            List<String> params = match(r.pattern, c.segments);
            if (params == null) continue;
            pathKnown = true;
            if (!r.method.equals(c.method)) continue;
            try {
                if (r.marked) {
                    c.userSession = c.session == null ? null : s.sessions.get(c.session);
                    if (c.userSession == null) throw new Fail(403, "Forbidden", "Sign in first");
                    c.user = s.users.get(c.userSession.userId);
                }
                Object body = r.handler.handle(c, params);
                return body instanceof MockResponse ? (MockResponse) body : json(200, body);
            } catch (Fail f) {
                return error(f.code, f.type, f.getMessage());
            } catch (NumberFormatException e) {
                return error(404, "NotFound", "No such id");
            } catch (Exception e) {
                return error(500, "ServerError", String.valueOf(e));
            }
        }
        return pathKnown ? error(405, "MethodNotAllowed", "Method not allowed") : null;
    }

    private static List<String> match(String[] pattern, List<String> segments) {
        if (pattern.length != segments.size()) return null;
        List<String> params = new ArrayList<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].equals("{}")) params.add(segments.get(i));
            else if (!pattern[i].equals(segments.get(i))) return null;
        }
        return params;
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(State.JSON.serializeNulls().toJson(body));
    }

    static MockResponse error(int code, String type, String title) {
        return json(code, o("type", type, "title", title, "status", code));
    }

    // ---- helpers ----

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> status() {
        return o("status", "ok");
    }

    private Object available(Object body) {
        if (!State.bool(s.service, "available", true)) {
            throw new Fail(410, "UnsupportedRegion", "The service is not available in this region");
        }
        return body;
    }

    private String img(String path) {
        return base + "img/" + path;
    }

    private String url(String pathOrUrl) {
        return pathOrUrl.startsWith("/") ? base + pathOrUrl.substring(1) : pathOrUrl;
    }

    private static String t(java.time.Instant time) {
        return time == null ? null : time.toString();
    }

    private static String required(Call c, String field) {
        String v = c.field(field);
        if (v == null) throw new Fail(400, "BadRequest", field + " is required");
        return v;
    }

    private static long requiredLong(Call c, String field) {
        try {
            return Long.parseLong(required(c, field).trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "BadRequest", field + " must be a number");
        }
    }

    private static boolean requiredBoolean(Call c, String field) {
        String v = required(c, field);
        if (!v.equals("true") && !v.equals("false")) throw new Fail(400, "BadRequest", field + " must be true or false");
        return v.equals("true");
    }

    private String newKey() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    /**
     * One page of items in list order: the ones after the item whose key is after (0: from the
     * start). When that item is gone, a list sorted by key (order 1 ascending, -1 descending; 0 not
     * sorted) goes on from where it was.
     */
    private static <T> Map<String, Object> page(List<T> items, ToLongFunction<T> key, long after, int size,
                                                int order, String listKey, java.util.function.Function<T, Object> item) {
        int from = 0;
        if (after > 0) {
            from = items.size();
            for (int i = 0; i < items.size(); i++) {
                if (key.applyAsLong(items.get(i)) == after) from = i + 1;
            }
            for (int i = 0; i < items.size() && from == items.size() && order != 0; i++) {
                long k = key.applyAsLong(items.get(i));
                if (order < 0 ? k < after : k > after) from = i;
            }
        }
        int to = Math.min(items.size(), from + Math.max(size, 1));
        List<Object> out = new ArrayList<>();
        for (T t : items.subList(from, to)) out.add(item.apply(t));
        return o("hasNext", to < items.size(), listKey, out);
    }

    private static int size(Call c) {
        String v = c.query("size");
        return v == null ? 20 : Math.min(100, Integer.parseInt(v));
    }

    private static long cursor(Call c, String name) {
        String v = c.query(name);
        return v == null ? 0 : Long.parseLong(v);
    }

    // ---- lookups (404 unknown, 410 unpublished, 409 restricted) ----

    private State.Channel openChannel(State.Channel ch) {
        if (ch == null) throw new Fail(404, "NotFound", "No such content");
        if (!ch.published) throw new Fail(410, "Gone", "This content has ended");
        if (ch.restricted) throw new Fail(409, "ProhibitedRegion", "Not shown in this region");
        return ch;
    }

    private State.Channel channel(String id) {
        return openChannel(s.channels.get(Long.parseLong(id)));
    }

    private State.Series seriesOf(String id) {
        State.Series x = s.series.get(Long.parseLong(id));
        if (x == null) throw new Fail(404, "NotFound", "No such series");
        openChannel(s.channels.get(x.channelId));
        return x;
    }

    private State.Episode episode(String id) {
        State.Episode e = s.episodes.get(Long.parseLong(id));
        if (e == null) throw new Fail(404, "NotFound", "No such episode");
        openChannel(s.channelOfSeries(e.seriesId));
        return e;
    }

    private State.LiveInfo liveInfo(String id) {
        State.LiveInfo li = s.liveInfos.get(Long.parseLong(id));
        if (li == null) throw new Fail(404, "NotFound", "No such live info");
        openChannel(s.channels.get(li.channelId));
        return li;
    }

    private State.Live live(String id) {
        State.Live l = s.lives.get(Long.parseLong(id));
        if (l == null) throw new Fail(404, "NotFound", "No such live");
        openChannel(s.channelOfLiveInfo(l.liveInfoId));
        return l;
    }

    private State.User user(String id) {
        State.User u = s.users.get(Long.parseLong(id));
        if (u == null) throw new Fail(404, "NotFound", "No such user");
        return u;
    }

    private State.Pick visiblePick(String id) {
        State.Pick p = s.picks.get(Long.parseLong(id));
        if (p == null) throw new Fail(404, "NotFound", "No such pick");
        if (p.deleted) throw new Fail(410, "Gone", "This pick was deleted");
        return p;
    }

    private State.Pick ownPick(Call c, String id) {
        State.Pick p = s.picks.get(Long.parseLong(id));
        if (p == null || p.deleted || p.userId != c.user.id) throw new Fail(404, "NotFound", "No such pick of yours");
        return p;
    }

    private State.GroupViewing groupViewing(String id) {
        State.GroupViewing gv = s.groupViewings.get(Long.parseLong(id));
        if (gv == null || gv.closed) throw new Fail(404, "NotFound", "No such group viewing");
        return gv;
    }

    private State.GroupViewing memberOf(Call c, String id) {
        State.GroupViewing gv = groupViewing(id);
        if (!gv.members.containsKey(c.user.id)) throw new Fail(404, "NotFound", "Not a member of this group viewing");
        return gv;
    }

    private State.GroupViewing byInviteKey(String key) {
        for (State.GroupViewing gv : s.groupViewings.values()) {
            if (!gv.closed && gv.inviteKey.equals(key)) return gv;
        }
        throw new Fail(404, "NotFound", "No group viewing has this invite key");
    }

    private void reason(Call c) {
        long id = requiredLong(c, "reasonId");
        for (Object r : s.reportReasons) {
            if (State.lng(cast(r), "id") == id) return;
        }
        throw new Fail(400, "BadRequest", "No such report reason");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    // ---- JSON shapes ----

    private Map<String, Object> myUser(State.User u) {
        return o("id", u.id, "nickName", u.nickName, "signature", u.signature, "bio", u.bio, "avatarUrl", avatar(u));
    }

    private Map<String, Object> userDetail(State.User u, State.User me) {
        Map<String, Object> m = myUser(u);
        m.put("isBlocked", me.blocked.contains(u.id));
        return m;
    }

    private String avatar(State.User u) {
        return img("users/" + u.id + "/avatar-" + u.avatarVersion + ".png");
    }

    private Map<String, Object> briefUser(String idKey, State.User u) {
        return o(idKey, u.id, "nickname", u.nickName, "avatarUrl", avatar(u));
    }

    private boolean inMyList(State.User me, long channelId) {
        return me.myList.contains(channelId);
    }

    private String channelImg(State.Channel ch, String name) {
        return img("channels/" + ch.id + "/" + name + ".png");
    }

    private String streaming(String kind, long id) {
        return base + "media/" + kind + "/" + id + "/index.m3u8";
    }

    private Map<String, Object> episodeItem(State.Episode e) {
        State.Series x = s.series.get(e.seriesId);
        State.Channel ch = s.channels.get(x.channelId);
        return o("id", e.id, "title", e.title, "status", e.status, "limitedType", e.limitedType,
                "thumbnailUrl", img("episodes/" + e.id + "/thumbnail.png"), "streamingUrl", streaming("episodes", e.id),
                "isNew", e.isNew, "isFree", e.isFree, "broadcastAt", t(e.broadcastAt),
                "seriesId", x.id, "seriesTitle", x.title, "channelId", ch.id, "channelName", ch.name,
                "channelIconUrl", channelImg(ch, "icon"), "channelLogoUrl", channelImg(ch, "logo"),
                "channelCoverUrl", channelImg(ch, "cover"), "channelBackgroundUrl", channelImg(ch, "background"));
    }

    private Map<String, Object> episodeDetailItem(State.Episode e, State.User me) {
        State.Series x = s.series.get(e.seriesId);
        State.Channel ch = s.channels.get(x.channelId);
        return o("id", e.id, "title", e.title, "status", e.status, "limitedType", e.limitedType,
                "thumbnailUrl", img("episodes/" + e.id + "/thumbnail.png"), "streamingUrl", streaming("episodes", e.id),
                "isNew", e.isNew, "isFree", e.isFree, "pickable", e.pickable,
                "seriesId", x.id, "seriesTitle", x.title, "channelId", ch.id, "channelName", ch.name,
                "channelIconUrl", channelImg(ch, "icon"), "channelLogoUrl", channelImg(ch, "logo"),
                "channelHeaderUrl", channelImg(ch, "header"),
                "channelIsInMyList", inMyList(me, ch.id), "channelMyListEnabled", ch.myListEnabled);
    }

    private List<State.Episode> episodesOfChannel(long channelId) {
        List<State.Episode> out = new ArrayList<>();
        for (State.Episode e : s.episodes.values()) {
            if (s.series.get(e.seriesId).channelId == channelId) out.add(e);
        }
        return out;
    }

    private Map<String, Object> channelDetail(State.Channel ch, State.User me) {
        List<Object> upcoming = new ArrayList<>();
        for (State.LiveInfo li : s.liveInfos.values()) {
            if (li.channelId == ch.id && li.status != 30) {
                upcoming.add(o("id", li.id, "name", li.name, "thumbnailUrl", img("live-infos/" + li.id + "/cover.png"),
                        "channelLogoImageUrl", channelImg(ch, "logo"), "startTime", t(li.start), "endTime", t(li.end)));
            }
        }
        List<Object> seriesList = new ArrayList<>();
        for (State.Series x : s.series.values()) {
            if (x.channelId != ch.id) continue;
            List<Object> eps = new ArrayList<>();
            java.time.Instant latest = null;
            for (State.Episode e : s.episodes.values()) {
                if (e.seriesId != x.id) continue;
                eps.add(episodeItem(e));
                if (e.broadcastAt != null && e.status != 10 && (latest == null || e.broadcastAt.isAfter(latest))) latest = e.broadcastAt;
            }
            seriesList.add(o("id", x.id, "title", x.title, "description", x.description, "latestRelease", t(latest), "episodes", eps));
        }
        List<Object> recommended = new ArrayList<>();
        for (State.Episode e : episodesOfChannel(ch.id)) {
            if (e.isNew) recommended.add(episodeItem(e));
        }
        return o("id", ch.id, "name", ch.name, "description", ch.description, "shareText", shareText("channels", ch.id, ch.name),
                "headerUrl", channelImg(ch, "header"), "iconUrl", channelImg(ch, "icon"), "broadcastCycle", ch.broadcastCycle,
                "isInMyList", inMyList(me, ch.id), "myListEnabled", ch.myListEnabled,
                "upcomingLives", upcoming, "series", seriesList, "recommendedEpisodes", recommended);
    }

    private String shareText(String kind, Object id, String name) {
        return name + " on Smash " + base + "share/" + kind + "/" + id;
    }

    private List<Object> streamingUrls(String kind, long id) {
        List<Object> urls = new ArrayList<>();
        urls.add(o("hls", streaming(kind, id), "quality", "all", "presentation", "Auto"));
        urls.add(o("hls", base + "media/" + kind + "/" + id + "/720.m3u8", "quality", "high", "presentation", "720p"));
        return urls;
    }

    private Map<String, Object> liveDetail(State.Live l, State.User me) {
        State.LiveInfo li = s.liveInfos.get(l.liveInfoId);
        State.Channel ch = s.channels.get(li.channelId);
        return o("id", l.id, "name", l.name, "startLiveAt", t(l.start), "endLiveAt", t(l.end), "status", l.status,
                "standbyImageUrl", img("lives/" + l.id + "/standby.png"), "liveEndImageUrl", img("lives/" + l.id + "/end.png"),
                "pickable", l.pickable, "isFree", l.isFree, "liveInfoId", li.id, "liveInfoName", li.name,
                "liveInfoDescription", li.description, "liveInfoCoverImageUrl", img("live-infos/" + li.id + "/cover.png"),
                "liveInfoCoverStartScheduledAt", t(li.start), "liveInfoCoverEndScheduledAt", t(li.end),
                "liveInfoGvEnabled", li.gvEnabled, "channelId", ch.id, "channelName", ch.name,
                "channelIconImageUrl", channelImg(ch, "icon"), "channelLogoImageUrl", channelImg(ch, "logo"),
                "channelIsInMyList", inMyList(me, ch.id), "channelMyListEnabled", ch.myListEnabled,
                "streamingUrls", l.status == 20 ? streamingUrls("lives", l.id) : null,
                "socketUrl", live.url(), "liveRoom", "live-" + l.id);
    }

    private Map<String, Object> liveInfoDetail(State.LiveInfo li, State.User me) {
        State.Channel ch = s.channels.get(li.channelId);
        List<Object> ls = new ArrayList<>();
        for (State.Live l : s.lives.values()) {
            if (l.liveInfoId != li.id) continue;
            ls.add(o("id", l.id, "name", l.name, "startLiveAt", t(l.start), "endLiveAt", t(l.end),
                    "standbyImageUrl", img("lives/" + l.id + "/standby.png"), "liveEndImageUrl", img("lives/" + l.id + "/end.png"),
                    "status", l.status, "pickable", l.pickable, "isFree", l.isFree));
        }
        return o("id", li.id, "name", li.name, "description", li.description, "status", li.status,
                "startScheduledAt", t(li.start), "endScheduledAt", t(li.end), "shareText", shareText("live-infos", li.id, li.name),
                "gvEnabled", li.gvEnabled, "channelId", ch.id, "channelName", ch.name, "channelDescription", ch.description,
                "channelIconImageUrl", channelImg(ch, "icon"), "channelHeaderImageUrl", channelImg(ch, "header"),
                "channelBroadcastCycle", ch.broadcastCycle, "channelIsInMyList", inMyList(me, ch.id),
                "channelMyListEnabled", ch.myListEnabled, "lives", ls);
    }

    // Picks: the shared fields, then the nested content and, for the user variants, the author.
    private Map<String, Object> pickBase(State.Pick p) {
        boolean live = p.pickType.equals("live");
        boolean pickable;
        State.Channel ch;
        if (live) {
            State.Live l = s.lives.get(p.contentId);
            pickable = l.pickable;
            ch = s.channelOfLiveInfo(l.liveInfoId);
        } else {
            State.Episode e = s.episodes.get(p.contentId);
            pickable = e.pickable;
            ch = s.channelOfSeries(e.seriesId);
        }
        return o("id", p.id, "comment", p.comment, "thumbnailImageUrl", img("picks/" + p.id + ".png"),
                "streamingUrl", p.media.equals("video") ? streaming("picks", p.id) : null, "postedAt", t(p.postedAt),
                "pickType", p.pickType, "media", p.media, "permission", pickable ? p.media : "deny",
                "permissionSupplement", ch.restricted ? "VideoProhibitedRegion" : "", "shareText", p.shareText);
    }

    private Map<String, Object> content(State.Pick p) {
        if (p.pickType.equals("live")) {
            State.Live l = s.lives.get(p.contentId);
            State.Channel ch = s.channelOfLiveInfo(l.liveInfoId);
            return o("id", l.id, "name", l.name, "thumbnailImageUrl", img("lives/" + l.id + "/standby.png"),
                    "isPublic", ch.published && !ch.restricted, "liveInfoId", l.liveInfoId, "channelId", ch.id,
                    "channelName", ch.name, "channelIconImageUrl", channelImg(ch, "icon"));
        }
        State.Episode e = s.episodes.get(p.contentId);
        State.Series x = s.series.get(e.seriesId);
        State.Channel ch = s.channels.get(x.channelId);
        return o("id", e.id, "title", e.title, "thumbnailImageUrl", img("episodes/" + e.id + "/thumbnail.png"),
                "seriesId", x.id, "seriesTitle", x.title, "isPublic", ch.published && !ch.restricted,
                "channelId", ch.id, "channelName", ch.name, "channelIconImageUrl", channelImg(ch, "icon"));
    }

    private Map<String, Object> pickItem(State.Pick p) {
        Map<String, Object> m = pickBase(p);
        m.put(p.pickType, content(p));
        return m;
    }

    private Map<String, Object> userPickItem(State.Pick p) {
        Map<String, Object> m = pickBase(p);
        State.User u = s.users.get(p.userId);
        m.put("userId", u.id);
        m.put("userNickName", u.nickName);
        m.put("userAvatarUrl", avatar(u));
        m.put(p.pickType, content(p));
        return m;
    }

    private Map<String, Object> pickCommentItem(State.Pick p) {
        Map<String, Object> m = userPickItem(p);
        m.put("comment", p.comment == null ? "" : p.comment);
        return m;
    }

    /** Picks of a user, newest first, without deleted ones. */
    private List<State.Pick> picksOf(long userId) {
        List<State.Pick> out = new ArrayList<>();
        for (State.Pick p : s.picks.values()) {
            if (p.userId == userId && !p.deleted) out.add(p);
        }
        out.sort(Comparator.comparingLong((State.Pick p) -> p.id).reversed());
        return out;
    }

    private List<Object> myListItems(State.User u) {
        List<Object> out = new ArrayList<>();
        for (long id : u.myList) {
            State.Channel ch = s.channels.get(id);
            if (ch != null && ch.published) out.add(o("id", ch.id, "name", ch.name, "iconUrl", channelImg(ch, "icon")));
        }
        return out;
    }

    private Map<String, Object> gvDetail(State.GroupViewing gv, long liveId, State.User me) {
        State.User owner = s.users.get(gv.ownerId);
        List<State.Comment> all = new ArrayList<>();
        for (State.Comment cm : s.comments) {
            if (cm.gvId == gv.id && cm.liveId == liveId && !me.blocked.contains(cm.userId)) all.add(cm);
        }
        int from = Math.max(0, all.size() - 50);
        List<Object> out = new ArrayList<>();
        for (State.Comment cm : all.subList(from, all.size())) {
            State.User u = s.users.get(cm.userId);
            out.add(o("id", cm.id, "postType", cm.postType, "uuid", cm.uuid, "userId", u.id, "userName", u.nickName,
                    "userAvatarUrl", avatar(u), "text", cm.text));
        }
        return o("id", gv.id, "inviteKey", gv.inviteKey, "shareText", gvShareText(gv), "ownerId", owner.id,
                "ownerNickname", owner.nickName, "ownerAvatarUrl", avatar(owner), "gvRoom", "gv-" + gv.id,
                "onlineUserBadge", String.valueOf(gv.online.size()), "isAlone", gv.members.size() <= 1,
                "hasNext", from > 0, "quickComments", s.service.get("quickComments"), "comments", out);
    }

    private String gvShareText(State.GroupViewing gv) {
        return "Watch " + s.liveInfos.get(gv.liveInfoId).name + " with me on Smash " + base + "share/live-gv/" + gv.inviteKey;
    }

    private Map<String, Object> gvItem(State.GroupViewing gv) {
        State.User owner = s.users.get(gv.ownerId);
        return o("id", gv.id, "ownerId", owner.id, "ownerNickname", owner.nickName, "ownerAvatarUrl", avatar(owner),
                "userCount", gv.members.size());
    }

    /**
     * Moves the lives on as the clock passes their times: a scheduled live whose start has come
     * streams, a streaming one whose end has come is finished, and the live's room hears
     * "liveStart" or "liveEnd" (its live info follows).
     */
    void tick() {
        java.time.Instant now = s.clock();
        for (State.Live l : s.lives.values()) {
            String event = null;
            if (l.status == 10 && !now.isBefore(l.start)) {
                l.status = 20;
                event = "liveStart";
            }
            if (l.status == 20 && !now.isBefore(l.end)) {
                l.status = 30;
                event = "liveEnd";
            }
            if (event == null) continue;
            State.LiveInfo li = s.liveInfos.get(l.liveInfoId);
            li.status = now.isBefore(li.end) ? 20 : 30;
            live.send("live-" + l.id, event, State.JSON.toJson(o("id", l.id)));
        }
    }

    // ---- handlers ----

    private Object postInquiry(Call c, List<String> p) {
        String email = required(c, "email"), message = required(c, "message");
        if (message.isBlank()) throw new Fail(400, "BadRequest", "message is empty");
        s.inquiries.add(o("userId", c.user.id, "email", email, "message", message));
        return status();
    }

    private Object postOpinion(Call c, List<String> p) {
        String message = required(c, "message");
        if (message.isBlank()) throw new Fail(400, "BadRequest", "message is empty");
        s.opinions.add(o("userId", c.user.id, "message", message));
        return status();
    }

    private Object home(Call c, List<String> p) {
        available(null);
        State.User me = c.user;
        List<Object> previews = new ArrayList<>(), broadcasts = new ArrayList<>(), channels = new ArrayList<>(),
                newEpisodes = new ArrayList<>(), previewEpisodes = new ArrayList<>();
        for (State.Live l : s.lives.values()) {
            State.LiveInfo li = s.liveInfos.get(l.liveInfoId);
            State.Channel ch = s.channels.get(li.channelId);
            if (l.status == 30 || !ch.published || ch.restricted) continue;
            previews.add(o("id", l.id, "name", l.name, "startLiveAt", t(l.start), "endLiveAt", t(l.end), "status", l.status,
                    "isFree", l.isFree, "previewUrls", streamingUrls("previews", l.id), "previewImageUrl", img("lives/" + l.id + "/preview.png"),
                    "channelCoverImageUrl", channelImg(ch, "cover"), "channelBackgroundImageUrl", channelImg(ch, "background"),
                    "liveInfoId", li.id));
        }
        for (State.LiveInfo li : s.liveInfos.values()) {
            State.Channel ch = s.channels.get(li.channelId);
            if (li.status == 30 || !ch.published) continue;
            broadcasts.add(o("id", li.id, "name", li.name, "startTime", t(li.start), "endTime", t(li.end),
                    "coverUrl", img("live-infos/" + li.id + "/cover.png"), "channelLogoUrl", channelImg(ch, "logo")));
        }
        for (State.Channel ch : s.channels.values()) {
            if (ch.published) channels.add(o("id", ch.id, "headerImageUrl", channelImg(ch, "header"), "isNew", ch.isNew));
        }
        for (State.Episode e : s.episodes.values()) {
            State.Channel ch = s.channelOfSeries(e.seriesId);
            if (!e.isNew || !ch.published) continue;
            newEpisodes.add(episodeItem(e));
            if (previewEpisodes.size() < 2 && !ch.restricted) previewEpisodes.add(episodeItem(e));
        }
        List<Object> myList = new ArrayList<>();
        for (long id : me.myList) {
            State.Channel ch = s.channels.get(id);
            if (ch != null && ch.published) myList.add(o("id", ch.id, "headerImageUrl", channelImg(ch, "header"), "isNew", ch.isNew));
        }
        List<Object> sections = new ArrayList<>();
        sections.add(o("id", 1L, "type", "previews", "title", "", "previews", previews, "episodes", previewEpisodes));
        sections.add(o("id", 2L, "type", "channels", "title", "My list", "channels", myList));
        sections.add(o("id", 3L, "type", "broadcasts", "title", "Lives", "broadcasts", broadcasts));
        sections.add(o("id", 4L, "type", "episodes", "title", "New episodes", "episodes", newEpisodes));
        sections.add(o("id", 5L, "type", "channels", "title", "Channels", "channels", channels));
        return o("sections", sections);
    }

    private Object seriesEpisodes(Call c, List<String> p) {
        State.Series x = seriesOf(p.get(0));
        List<Object> out = new ArrayList<>();
        for (State.Episode e : s.episodes.values()) {
            if (e.seriesId == x.id) out.add(episodeDetailItem(e, c.user));
        }
        return o("episodes", out);
    }

    private Object signedCookies(Call c, List<String> p) {
        State.Episode e = episode(p.get(0));
        String key = newKey();
        s.streamKeys.add(key);
        return o("cookies", "smash_stream=" + key + "; smash_stream_episode=" + e.id);
    }

    private Object episodeView(Call c, List<String> p) {
        episode(p.get(0)).views++;
        return status();
    }

    private Object ownerGroupViewing(Call c, List<String> p) {
        State.LiveInfo li = liveInfo(p.get(0));
        State.GroupViewing own = null;
        List<State.GroupViewing> others = new ArrayList<>();
        for (State.GroupViewing gv : s.groupViewings.values()) {
            if (gv.closed || gv.liveInfoId != li.id || !gv.members.containsKey(c.user.id)) continue;
            if (gv.ownerId == c.user.id) own = gv;
            else others.add(gv);
        }
        List<Object> users = new ArrayList<>();
        if (own != null) {
            for (long id : own.members.keySet()) {
                if (id != own.ownerId && users.size() < 10) users.add(briefUser("id", s.users.get(id)));
            }
        }
        List<Object> otherGv = new ArrayList<>();
        for (State.GroupViewing gv : others.subList(0, Math.min(10, others.size()))) otherGv.add(gvItem(gv));
        State.User owner = c.user;
        // A user who has not started a group viewing for this live yet gets an empty one of their
        // own: id 0 and no invite key (POST v1/live-gv creates it).
        return o("id", own == null ? 0 : own.id, "inviteKey", own == null ? "" : own.inviteKey,
                "shareText", own == null ? "" : gvShareText(own), "ownerId", owner.id,
                "ownerNickname", owner.nickName, "ownerAvatarUrl", avatar(owner),
                "hasGvUserNext", own != null && own.members.size() - 1 > users.size(), "gvUsers", users,
                "hasOtherGvNext", others.size() > otherGv.size(), "otherGv", otherGv);
    }

    private Object createGroupViewing(Call c, List<String> p) {
        State.LiveInfo li = liveInfo(String.valueOf(requiredLong(c, "liveInfoId")));
        if (!li.gvEnabled || li.status == 30) throw new Fail(400, "BadRequest", "Group viewing is not open for this live");
        for (State.GroupViewing gv : s.groupViewings.values()) {
            if (!gv.closed && gv.liveInfoId == li.id && gv.ownerId == c.user.id) {
                return o("id", gv.id, "inviteKey", gv.inviteKey, "shareText", gvShareText(gv));
            }
        }
        State.GroupViewing gv = new State.GroupViewing();
        gv.id = s.nextId++;
        gv.liveInfoId = li.id;
        gv.ownerId = c.user.id;
        gv.inviteKey = newKey();
        gv.members.put(c.user.id, s.nextId++);
        s.groupViewings.put(gv.id, gv);
        State.Live current = s.currentLive(li.id);
        if (current != null) s.addComment(gv.id, current.id, c.user.id, c.user.nickName + " started a group viewing", 20);
        return o("id", gv.id, "inviteKey", gv.inviteKey, "shareText", gvShareText(gv));
    }

    private Object groupViewings(Call c, List<String> p) {
        State.LiveInfo li = liveInfo(p.get(0));
        List<Object> out = new ArrayList<>();
        for (State.GroupViewing gv : s.groupViewings.values()) {
            if (!gv.closed && gv.liveInfoId == li.id && gv.members.containsKey(c.user.id)) out.add(gvItem(gv));
        }
        return o("gvList", out);
    }

    private Object enterGroupViewing(Call c, List<String> p) {
        State.GroupViewing gv = byInviteKey(p.get(0));
        openChannel(s.channelOfLiveInfo(gv.liveInfoId));
        if (gv.blocked.contains(c.user.id)) throw new Fail(409, "Blocked", "You can't join this group viewing");
        State.Live live = s.currentLive(gv.liveInfoId);
        if (live == null) throw new Fail(404, "NotFound", "This live info has no live");
        if (!gv.members.containsKey(c.user.id)) {
            gv.members.put(c.user.id, s.nextId++);
            s.addComment(gv.id, live.id, c.user.id, c.user.nickName + " joined", 10);
        }
        gv.online.add(c.user.id);
        Map<String, Object> m = liveDetail(live, c.user);
        m.put("gv", gvDetail(gv, live.id, c.user));
        return o("live", m);
    }

    private Object removeGroupViewingUser(Call c, List<String> p) {
        State.GroupViewing gv = memberOf(c, p.get(0));
        gv.members.remove(c.user.id);
        gv.online.remove(c.user.id);
        if (gv.ownerId == c.user.id) gv.closed = true;
        return status();
    }

    private Object leaveGroupViewing(Call c, List<String> p) {
        memberOf(c, p.get(0)).online.remove(c.user.id);
        return status();
    }

    private Object onlineGroupViewing(Call c, List<String> p) {
        State.GroupViewing gv = memberOf(c, p.get(0));
        gv.online.add(c.user.id);
        return o("onlineUserBadge", String.valueOf(gv.online.size()));
    }

    private Object onlineUsers(Call c, List<String> p) {
        State.GroupViewing gv = memberOf(c, p.get(0));
        List<Object> out = new ArrayList<>();
        for (long id : gv.online) out.add(briefUser("id", s.users.get(id)));
        return o("users", out);
    }

    private Object groupViewingDetail(Call c, List<String> p) {
        State.GroupViewing gv = memberOf(c, p.get(0));
        State.Live l = live(p.get(1));
        if (l.liveInfoId != gv.liveInfoId) throw new Fail(404, "NotFound", "This live is not in the group viewing");
        return gvDetail(gv, l.id, c.user);
    }

    private Object liveSummary(Call c, List<String> p) {
        State.GroupViewing gv = byInviteKey(p.get(0));
        State.LiveInfo li = s.liveInfos.get(gv.liveInfoId);
        State.Live l = s.currentLive(li.id);
        if (l == null) throw new Fail(404, "NotFound", "This live info has no live");
        return o("liveId", l.id, "channelId", li.channelId, "liveInfoId", li.id);
    }

    private Object groupViewingUsers(Call c, List<String> p) {
        State.GroupViewing gv = memberOf(c, p.get(0));
        List<Map.Entry<Long, Long>> members = new ArrayList<>(gv.members.entrySet());
        return page(members, Map.Entry::getValue, cursor(c, "after"), size(c), 1, "users", e -> {
            Map<String, Object> m = briefUser("id", s.users.get(e.getKey()));
            m.put("gvUserId", e.getValue());
            return m;
        });
    }

    private Object blockInGroupViewing(Call c, List<String> p) {
        State.GroupViewing gv = memberOf(c, p.get(0));
        long blocked = requiredLong(c, "blockedUserId");
        if (gv.ownerId != c.user.id) throw new Fail(400, "BadRequest", "Only the owner can block");
        if (blocked == c.user.id || !gv.members.containsKey(blocked)) throw new Fail(404, "NotFound", "Not a member");
        gv.members.remove(blocked);
        gv.online.remove(blocked);
        gv.blocked.add(blocked);
        live.send("gv-" + gv.id, "liveGVBlockedUser", State.JSON.toJson(o("ui", blocked)));
        return status();
    }

    private Object reportComment(Call c, List<String> p) {
        reason(c);
        for (State.Comment cm : s.comments) {
            if (cm.uuid.equals(p.get(0))) {
                s.reports.add(o("kind", "liveComment", "target", cm.uuid, "reasonId", requiredLong(c, "reasonId"), "by", c.user.id));
                return status();
            }
        }
        throw new Fail(404, "NotFound", "No such comment");
    }

    private Object createComment(Call c, List<String> p) {
        State.GroupViewing gv = memberOf(c, p.get(0));
        State.Live l = live(String.valueOf(requiredLong(c, "liveId")));
        if (l.liveInfoId != gv.liveInfoId) throw new Fail(404, "NotFound", "This live is not in the group viewing");
        String text = required(c, "text");
        if (text.isBlank()) throw new Fail(400, "BadRequest", "text is empty");
        for (Object word : (List<?>) s.service.get("ngWords")) {
            if (text.toLowerCase(Locale.ROOT).contains(word.toString().toLowerCase(Locale.ROOT))) {
                return o("id", 0L, "uuid", "", "comment", text, "ng", true);
            }
        }
        State.Comment cm = s.addComment(gv.id, l.id, c.user.id, text, 0);
        return o("id", cm.id, "uuid", cm.uuid, "comment", cm.text, "ng", false);
    }

    private Object accountPicks(Call c, List<String> p) {
        return page(picksOf(c.user.id), x -> x.id, cursor(c, "after"), size(c), -1, "picks", this::pickItem);
    }

    private Object sharePick(Call c, List<String> p) {
        State.Pick pick = visiblePick(p.get(0));
        if (pick.shareText == null) pick.shareText = shareText("picks", pick.id, "A pick by " + s.users.get(pick.userId).nickName);
        return o("shareText", pick.shareText);
    }

    private Object deletePick(Call c, List<String> p) {
        ownPick(c, p.get(0)).deleted = true;
        return status();
    }

    private Object userPicks(Call c, List<String> p) {
        State.User u = user(p.get(0));
        return page(picksOf(u.id), x -> x.id, cursor(c, "before"), size(c), -1, "picks", this::userPickItem);
    }

    private Object reportPick(Call c, List<String> p) {
        reason(c);
        State.Pick pick = visiblePick(p.get(0));
        s.reports.add(o("kind", "pick", "target", pick.id, "reasonId", requiredLong(c, "reasonId"), "by", c.user.id));
        return status();
    }

    private Object reportUser(Call c, List<String> p) {
        reason(c);
        State.User u = user(p.get(0));
        s.reports.add(o("kind", "user", "target", u.id, "reasonId", requiredLong(c, "reasonId"), "by", c.user.id));
        return status();
    }

    private Object promotion(Call c, List<String> p) {
        List<Object> out = new ArrayList<>();
        for (Object x : s.promotionMessages) {
            Map<String, Object> m = cast(x);
            out.add(o("name", m.get("name"), "imageUrl", img(State.str(m, "image")), "actionUrl", url(State.str(m, "actionUrl")),
                    "actionText", m.get("actionText")));
        }
        return o("messages", out);
    }

    private Object contentPicks(Call c, String type, long contentId) {
        List<Object> out = new ArrayList<>();
        for (State.Pick pick : picksOf(c.user.id)) {
            if (pick.pickType.equals(type) && pick.contentId == contentId) out.add(pickItem(pick));
        }
        return o("hasNext", false, "picks", out);
    }

    private Object pickComments(Call c, String type, long contentId) {
        List<State.Pick> all = new ArrayList<>();
        for (State.Pick pick : s.picks.values()) {
            if (!pick.deleted && pick.pickType.equals(type) && pick.contentId == contentId && pick.comment != null
                    && !pick.comment.isEmpty() && !c.user.blocked.contains(pick.userId)) all.add(pick);
        }
        all.sort(Comparator.comparingLong((State.Pick x) -> x.id).reversed());
        return page(all, x -> x.id, 0, 50, -1, "picks", this::pickCommentItem);
    }

    private Object blockUser(Call c, List<String> p) {
        State.User u = user(String.valueOf(requiredLong(c, "blockedUserId")));
        if (u.id == c.user.id) throw new Fail(400, "BadRequest", "You can't block yourself");
        c.user.blocked.remove(u.id);
        c.user.blocked.add(u.id);
        return status();
    }

    private Object unblockUser(Call c, List<String> p) {
        State.User u = user(String.valueOf(requiredLong(c, "blockedUserId")));
        c.user.blocked.remove(u.id);
        return status();
    }

    private Object blockedUsers(Call c, List<String> p) {
        List<Long> ids = new ArrayList<>(c.user.blocked);
        java.util.Collections.reverse(ids);
        return page(ids, id -> id, cursor(c, "after"), size(c), 0, "users", id -> briefUser("userId", s.users.get(id)));
    }

    private Object searchChannels(Call c, List<String> p) {
        String keyword = c.query("keyword") == null ? "" : c.query("keyword").trim().toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (State.Channel ch : s.channels.values()) {
            if (!keyword.isEmpty() && ch.published && (ch.name.toLowerCase(Locale.ROOT).contains(keyword)
                    || ch.description.toLowerCase(Locale.ROOT).contains(keyword))) {
                out.add(o("id", ch.id, "headerImageUrl", channelImg(ch, "header")));
            }
        }
        return o("channels", out);
    }

    private Object channelsPage(Call c, List<String> p) {
        List<State.Channel> all = new ArrayList<>();
        for (State.Channel ch : s.channels.values()) if (ch.published) all.add(ch);
        return page(all, ch -> ch.id, cursor(c, "after"), size(c), 1, "channels",
                ch -> o("id", ch.id, "headerImageUrl", channelImg(ch, "header")));
    }

    private Object addMyList(Call c, List<String> p) {
        State.Channel ch = channel(p.get(0));
        if (!ch.myListEnabled) throw new Fail(400, "BadRequest", "This channel can't be added to my list");
        if (!c.user.myList.contains(ch.id)) c.user.myList.add(0, ch.id);
        return status();
    }

    private Object removeMyList(Call c, List<String> p) {
        State.Channel ch = s.channels.get(Long.parseLong(p.get(0)));
        if (ch == null) throw new Fail(404, "NotFound", "No such channel");
        c.user.myList.remove(ch.id);
        return status();
    }

    private Object subscription(Call c, List<String> p) {
        List<Object> out = new ArrayList<>();
        if (c.user.planId != null) {
            State.Plan plan = s.plans.get(c.user.planId);
            out.add(o("planName", plan.name, "paymentMethod", plan.paymentMethod, "annotation", plan.annotation,
                    "linkText", plan.linkText, "linkUrl", url(plan.linkUrl)));
        }
        if (c.user.kddiBundle) {
            Map<String, Object> k = s.kddiBundle;
            out.add(o("planName", k.get("planName"), "paymentMethod", k.get("paymentMethod"), "annotation", k.get("annotation"),
                    "linkText", k.get("linkText"), "linkUrl", url(State.str(k, "linkUrl"))));
        }
        return o("subscriptions", out);
    }

    private Object subscriptionStatus(Call c, List<String> p) {
        boolean paid = c.user.planId != null || c.user.kddiBundle;
        String property = c.user.kddiBundle ? "kddi_bundle" : c.user.planId != null ? "premium" : "free";
        return o("isPaidMember", paid, "isKddiBundle", c.user.kddiBundle, "property", property);
    }

    private Object plans(Call c, List<String> p) {
        List<Object> out = new ArrayList<>();
        for (State.Plan plan : s.plans.values()) {
            out.add(o("id", plan.id, "name", plan.name, "product_id", plan.productId, "priceNotation", plan.priceNotation,
                    "freeTrial", plan.freeTrial));
        }
        return o("plans", out);
    }

    private State.Plan plan(Call c) {
        State.Plan plan = s.plans.get(requiredLong(c, "planId"));
        if (plan == null) throw new Fail(404, "NotFound", "No such plan");
        return plan;
    }

    private Object startPurchase(Call c, List<String> p) {
        State.Plan plan = plan(c);
        if (c.user.planId != null) throw new Fail(409, "AlreadySubscribed", "You already have a plan");
        State.Transaction tx = new State.Transaction();
        tx.id = "txn-" + s.nextId++;
        tx.userId = c.user.id;
        tx.planId = plan.id;
        tx.state = "started";
        s.transactions.put(tx.id, tx);
        return o("transactionId", tx.id);
    }

    private Object cancelPurchase(Call c, List<String> p) {
        State.Plan plan = plan(c);
        boolean found = false;
        for (State.Transaction tx : s.transactions.values()) {
            if (tx.userId == c.user.id && tx.planId == plan.id && tx.state.equals("started")) {
                tx.state = "cancelled";
                found = true;
            }
        }
        if (!found) throw new Fail(404, "NotFound", "No purchase of this plan was started");
        return status();
    }

    private Object verifyReceipt(Call c, List<String> p) {
        State.Plan plan = plan(c);
        required(c, "receiptJson");
        required(c, "signature");
        State.Transaction tx = s.transactions.get(required(c, "transactionId"));
        if (tx == null || tx.userId != c.user.id) throw new Fail(404, "NotFound", "No such transaction");
        if (tx.planId != plan.id || !tx.state.equals("started")) throw new Fail(400, "BadRequest", "This transaction can't be verified");
        tx.state = "verified";
        c.user.planId = plan.id;
        return status();
    }

    private Object notification(State.User u) {
        return o("liveStart", u.liveStart, "liveGVJoin", u.liveGVJoin, "news", u.news);
    }

    private Object updateNotification(Call c, List<String> p) {
        boolean liveStart = requiredBoolean(c, "liveStart"), join = requiredBoolean(c, "liveGVJoin"), news = requiredBoolean(c, "news");
        c.user.liveStart = liveStart;
        c.user.liveGVJoin = join;
        c.user.news = news;
        return notification(c.user);
    }

    private Object onboarding(Call c, List<String> p) {
        String nickname = required(c, "nickname").trim();
        if (nickname.isEmpty()) throw new Fail(400, "BadRequest", "nickname is empty");
        c.user.nickName = nickname;
        c.user.onboarded = true;
        return o("user", o("id", c.user.id, "nickName", c.user.nickName));
    }

    private Object updateProfile(Call c, List<String> p) {
        String nickname = required(c, "nickname").trim();
        if (nickname.isEmpty()) throw new Fail(400, "BadRequest", "nickname is empty");
        State.User u = c.user;
        u.nickName = nickname;
        if (c.field("signature") != null) u.signature = c.field("signature");
        if (c.field("bio") != null) u.bio = c.field("bio");
        byte[] avatar = c.files.get("avatar");
        if (avatar != null) {
            u.avatarVersion++;
            s.uploads.put("img/users/" + u.id + "/avatar-" + u.avatarVersion + ".png", avatar);
        }
        return o("user", myUser(u));
    }

    private Object createPick(Call c, String kind) {
        State.Pick pick = new State.Pick();
        if (kind.equals("episode")) {
            State.Episode e = episode(String.valueOf(requiredLong(c, "episodeId")));
            if (!e.pickable) throw new Fail(400, "BadRequest", "This episode can't be picked");
            pick.pickType = "episode";
            pick.contentId = e.id;
        } else {
            State.Live l = live(String.valueOf(requiredLong(c, "liveId")));
            if (!l.pickable) throw new Fail(400, "BadRequest", "This live can't be picked");
            if (kind.equals("live-gv")) {
                State.GroupViewing gv = memberOf(c, String.valueOf(requiredLong(c, "liveGVId")));
                if (gv.liveInfoId != l.liveInfoId) throw new Fail(404, "NotFound", "This live is not in the group viewing");
                pick.gvId = gv.id;
            }
            pick.pickType = "live";
            pick.contentId = l.id;
        }
        String media = required(c, "media");
        if (!media.equals("image") && !media.equals("video")) throw new Fail(400, "BadRequest", "media must be image or video");
        byte[] thumbnail = c.files.get("thumbnail");
        if (thumbnail == null) throw new Fail(400, "BadRequest", "thumbnail is required");
        pick.id = s.nextId++;
        pick.userId = c.user.id;
        pick.media = media;
        pick.startTimeMs = requiredLong(c, "startTimeMs");
        pick.endTimeMs = requiredLong(c, "endTimeMs");
        pick.postedAt = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
        s.picks.put(pick.id, pick);
        s.uploads.put("img/picks/" + pick.id + ".png", thumbnail);
        return pickBase(pick);
    }

    private Object updatePick(Call c, List<String> p) {
        State.Pick pick = ownPick(c, p.get(0));
        String comment = required(c, "comment");
        for (Object word : (List<?>) s.service.get("ngWords")) {
            if (comment.toLowerCase(Locale.ROOT).contains(word.toString().toLowerCase(Locale.ROOT))) {
                throw new Fail(419, "NgWord", "The comment contains words that can't be posted");
            }
        }
        pick.comment = comment;
        return o("id", pick.id, "comment", pick.comment);
    }

    private Object myPage(Call c, List<String> p) {
        List<Object> picks = new ArrayList<>();
        for (State.Pick pick : firstPicks(picksOf(c.user.id))) picks.add(pickItem(pick));
        return o("user", myUser(c.user), "picks", picks, "channels", myListItems(c.user));
    }

    private Object userPage(Call c, List<String> p) {
        State.User u = user(p.get(0));
        List<Object> picks = new ArrayList<>();
        for (State.Pick pick : firstPicks(picksOf(u.id))) picks.add(userPickItem(pick));
        return o("user", userDetail(u, c.user), "picks", picks, "channels", myListItems(u));
    }

    /** A page shows the first page of the user's picks; the app asks for the rest as it scrolls. */
    private static List<State.Pick> firstPicks(List<State.Pick> picks) {
        return picks.subList(0, Math.min(20, picks.size()));
    }

    private Object oauthClients(Call c, List<String> p) {
        return o("google", oauthClient(c.user, "google", "Google"), "apple", oauthClient(c.user, "apple", "Apple"));
    }

    private Map<String, Object> oauthClient(State.User u, String provider, String name) {
        for (State.Account a : s.accounts) {
            if (a.userId == u.id && a.provider.equals(provider)) return o("presentation", a.presentation, "name", name, "isConnect", true);
        }
        return o("presentation", "", "name", name, "isConnect", false);
    }

    private Object firebaseLogin(Call c, List<String> p) {
        available(null);
        String authorization = c.request.getHeader("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ") || authorization.substring(7).isBlank()) {
            throw new Fail(401, "Unauthorized", "A Bearer token is required");
        }
        String[] identity = Auth.identity(authorization.substring(7).trim());
        Auth.Login login = Auth.login(s, identity[0], identity[1], identity[2]);
        // Lower-case name, and no attributes: the app stores all that follows "smash_session=".
        return json(200, o("status", "ok", "isNewlyRegistered", login.isNewlyRegistered))
                .addHeader("set-cookie", "smash_session=" + login.token);
    }

    private Object logout(Call c, List<String> p) {
        s.sessions.remove(c.session);
        return status();
    }

    private Object registerToken(Call c, List<String> p) {
        String token = required(c, "token");
        if (token.isBlank()) throw new Fail(400, "BadRequest", "token is empty");
        if (c.userSession.pushToken != null) c.user.pushTokens.remove(c.userSession.pushToken);
        c.userSession.pushToken = token;
        if (!c.user.pushTokens.contains(token)) c.user.pushTokens.add(token);
        return status();
    }

    private Object deleteToken(Call c, List<String> p) {
        if (c.userSession.pushToken != null) c.user.pushTokens.remove(c.userSession.pushToken);
        c.userSession.pushToken = null;
        return status();
    }
}
