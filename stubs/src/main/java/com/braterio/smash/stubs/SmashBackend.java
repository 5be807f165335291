// Starts and stops the stand-in backend: an HTTP server on the loopback address (okhttp's
// MockWebServer, with a dispatcher that answers from State instead of a queue). The state is
// rebuilt from seed.json (or the file named by -Dsmash.backend.seed) at each start. The live
// socket (LiveSocket, socket.io on Jetty) starts with it, on another free loopback port. A clock
// ticks under the state's lock: lives start and end as their times pass (tests may let time pass
// with passTime).
//   Tests:  String base = SmashBackend.start(); ... SmashBackend.stop();
//           SmashBackend.reseed() rebuilds the state from the seed, on the same base URL.
//   Alone:  mvn -o -q -B -pl stubs exec:java [-Dexec.args=PORT]  (or -Dsmash.backend.port=PORT)
package com.braterio.smash.stubs;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SmashBackend {

    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private static MockWebServer server;
    private static LiveSocket liveSocket;
    private static State state;
    private static Api api;
    private static ScheduledExecutorService clock;
    private static String baseUrl;
    private static volatile boolean unreachable;

    private SmashBackend() {
    }

    /** Starts on the port of -Dsmash.backend.port, or on a free one; returns the base URL. */
    public static String start() {
        return start(Integer.getInteger("smash.backend.port", 0));
    }

    /** Starts (or restarts, with fresh state) on 127.0.0.1:port; returns "http://127.0.0.1:PORT/". */
    public static synchronized String start(int port) {
        stop();
        try {
            SERVER_LOG.setLevel(Level.WARNING);
            State st = loadSeed();
            MockWebServer srv = new MockWebServer();
            srv.start(InetAddress.getByName("127.0.0.1"), port);
            String base = "http://127.0.0.1:" + srv.getPort() + "/";
            LiveSocket live = new LiveSocket(st.albKeys);
            liveSocket = live;
            live.start();
            Api api = new Api(st, base, live);
            srv.setDispatcher(dispatcher(st, api, new Web(st)));
            ScheduledExecutorService ticks = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "smash-backend-clock");
                t.setDaemon(true);
                return t;
            });
            ticks.scheduleWithFixedDelay(SmashBackend::tick, 250, 250, TimeUnit.MILLISECONDS);
            clock = ticks;
            server = srv;
            state = st;
            SmashBackend.api = api;
            baseUrl = base;
            return base;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException("The live socket didn't start", e);
        }
    }

    /**
     * Rebuilds the state from the seed (that of -Dsmash.backend.seed when set) while the server
     * keeps running on its port, so the base URL stays; starts it when it isn't running.
     */
    public static synchronized void reseed() {
        if (server == null) {
            start();
            return;
        }
        try {
            State st = loadSeed();
            // The live socket keeps handing out its stickiness cookies into the set it was given.
            st.albKeys = state.albKeys;
            Api a = new Api(st, baseUrl, liveSocket);
            server.setDispatcher(dispatcher(st, a, new Web(st)));
            state = st;
            api = a;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static State loadSeed() throws IOException {
        String seedFile = System.getProperty("smash.backend.seed");
        try (InputStream in = seedFile != null ? new FileInputStream(seedFile) : SmashBackend.class.getResourceAsStream("seed.json")) {
            return State.load(in);
        }
    }

    private static Dispatcher dispatcher(State st, Api api, Web web) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (unreachable) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                synchronized (st) {
                    try {
                        Call call = new Call(request);
                        MockResponse answer = api.dispatch(call);
                        if (answer == null) answer = web.dispatch(call);
                        return answer != null ? answer : Api.error(404, "NotFound", "Nothing at " + request.getPath());
                    } catch (IOException | RuntimeException e) {
                        return Api.error(400, "BadRequest", String.valueOf(e));
                    }
                }
            }
        };
    }

    public static synchronized void stop() {
        if (server == null && liveSocket == null) return;
        try {
            if (clock != null) clock.shutdownNow();
            if (liveSocket != null) liveSocket.stop();
            if (server != null) server.shutdown();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            clock = null;
            liveSocket = null;
            server = null;
            state = null;
            api = null;
            baseUrl = null;
        }
    }

    /** One tick of the backend's clock, under the state's lock. */
    private static void tick() {
        State st;
        Api a;
        synchronized (SmashBackend.class) {
            st = state;
            a = api;
        }
        if (st == null) return;
        synchronized (st) {
            a.tick();
        }
    }

    /**
     * Lets time pass on the backend's clock: lives whose start or end comes within it start or
     * end, and their sockets' rooms are told.
     */
    public static synchronized void passTime(Duration time) {
        if (state == null) return;
        synchronized (state) {
            state.ahead = state.ahead.plus(time);
            api.tick();
        }
    }

    /**
     * Makes the backend unreachable (each request is dropped unanswered, as when the network
     * or the host is down for a while), or reachable again.
     */
    public static void setReachable(boolean reachable) {
        unreachable = !reachable;
    }

    /** Drops the live socket's connections, as a network that goes away for a moment does. */
    public static synchronized void dropLiveConnections() {
        if (liveSocket != null) liveSocket.drop();
    }

    /** "http://127.0.0.1:PORT/" while running, else null. */
    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /**
     * What the app sent that no GET shows, for tests to check: inquiries, opinions, reports,
     * push tokens by user id, the group viewings' picks, Play Store purchases ("user 1 plan 1
     * verified") in start order, and the views counted of each episode.
     */
    public static synchronized Map<String, Object> kept() {
        if (state == null) return Map.of();
        synchronized (state) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("inquiries", new ArrayList<>(state.inquiries));
            m.put("opinions", new ArrayList<>(state.opinions));
            m.put("reports", new ArrayList<>(state.reports));
            Map<Long, List<String>> tokens = new LinkedHashMap<>();
            for (State.User u : state.users.values()) {
                if (!u.pushTokens.isEmpty()) tokens.put(u.id, new ArrayList<>(u.pushTokens));
            }
            m.put("pushTokens", tokens);
            List<String> groupPicks = new ArrayList<>();
            for (State.Pick p : state.picks.values()) {
                if (p.gvId != null) groupPicks.add("id=" + p.id + ", user=" + p.userId + ", live=" + p.contentId + ", gvId=" + p.gvId);
            }
            m.put("groupPicks", groupPicks);
            List<String> transactions = new ArrayList<>();
            for (State.Transaction tx : state.transactions.values()) {
                transactions.add("user " + tx.userId + " plan " + tx.planId + " " + tx.state);
            }
            m.put("transactions", transactions);
            Map<Long, Integer> views = new LinkedHashMap<>();
            for (State.Episode e : state.episodes.values()) views.put(e.id, e.views);
            m.put("episodeViews", views);
            return m;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("smash.backend.port", 8765);
        System.out.println(start(port));
        Runtime.getRuntime().addShutdownHook(new Thread(SmashBackend::stop));
        Thread.currentThread().join();
    }
}
