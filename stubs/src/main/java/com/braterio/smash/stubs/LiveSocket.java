// The stand-in for the backend's live socket (the app's socket.io-client 2.1.2 connects to the
// socketUrl of a live): socket.io-server on engine.io-server, served by an embedded Jetty on
// another loopback port, for HTTP long-polling and WebSocket. A client's "joinRoom" puts it in a
// room (a live's liveRoom "live-ID" or a group viewing's gvRoom "gv-ID"); the backend sends events
// to a room's clients: "liveGVComment" for each comment added to a group viewing,
// "liveGVBlockedUser" when its owner blocks a member, and "liveStart" / "liveEnd" to a live's room
// when its start or end time passes, each with a JSON text as its one argument. Like the load
// balancer in front of the real one, its root URL hands out a stickiness cookie (a lower-case
// "set-cookie" header, as over HTTP/2) and the socket's requests must carry it in their Cookie
// header, else they are refused (403); the media host asks the same of a live's stream.
package com.braterio.smash.stubs;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.engineio.server.EngineIoWebSocket;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.http.HttpField;
import org.eclipse.jetty.http.HttpHeader;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Response;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.Fields;
import org.eclipse.jetty.websocket.api.Callback;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeHandler;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class LiveSocket {

    private final Server jetty = new Server();
    private final EngineIoServer engineIo = new EngineIoServer(EngineIoServerOptions.newFromDefault());
    private final SocketIoNamespace sockets = new SocketIoServer(engineIo).namespace("/");
    private String url;

    /** issued: where the stickiness cookies handed out are kept (the media host checks them too). */
    LiveSocket(Set<String> issued) {
        this.issued = issued;
    }
    private final Set<String> issued;
    private final Set<SocketIoSocket> connected = ConcurrentHashMap.newKeySet();

    /** Starts on 127.0.0.1 and a free port; returns "http://127.0.0.1:PORT/". */
    String start() throws Exception {
        sockets.on("connection", args -> {
            SocketIoSocket socket = (SocketIoSocket) args[0];
            connected.add(socket);
            socket.on("disconnect", reason -> connected.remove(socket));
            socket.on("joinRoom", room -> {
                if (room.length > 0 && room[0] instanceof String) socket.joinRoom((String) room[0]);
            });
        });
        ServerConnector connector = new ServerConnector(jetty);
        connector.setHost("127.0.0.1");
        jetty.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler("/");
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                if (!sticky(request.getHeaders("Cookie"))) {
                    response.sendError(403);
                    return;
                }
                engineIo.handleRequest(request, response);
            }
        }), "/socket.io/*");
        WebSocketUpgradeHandler upgrades = WebSocketUpgradeHandler.from(jetty, container ->
                container.addMapping("/socket.io/*", (request, response, callback) -> {
                    if (sticky(Collections.enumeration(request.getHeaders().getValuesList("Cookie")))) {
                        return new Connection(engineIo, request);
                    }
                    Response.writeError(request, response, callback, 403);
                    return null;
                }));
        upgrades.setHandler(new Handler.Wrapper(context) {
            @Override
            public boolean handle(Request request, Response response, org.eclipse.jetty.util.Callback callback) throws Exception {
                if (!Request.getPathInContext(request).equals("/")) return super.handle(request, response, callback);
                String key = UUID.randomUUID().toString();
                issued.add(key);
                // No known header behind the name, so that it goes out as written.
                response.getHeaders().add(new HttpField((HttpHeader) null, "set-cookie", "smash_alb=" + key + "; Path=/"));
                response.write(true, ByteBuffer.allocate(0), callback);
                return true;
            }
        });
        jetty.setHandler(upgrades);
        jetty.start();
        url = "http://127.0.0.1:" + connector.getLocalPort() + "/";
        return url;
    }

    /** Whether the Cookie headers carry a stickiness cookie this server handed out. */
    private boolean sticky(Enumeration<String> headers) {
        while (headers.hasMoreElements()) {
            for (String part : headers.nextElement().split(";")) {
                String cookie = part.trim();
                if (cookie.startsWith("smash_alb=") && issued.contains(cookie.substring(10))) return true;
            }
        }
        return false;
    }

    /** Closes every client's connection, as a dropped network does. */
    void drop() {
        for (SocketIoSocket socket : connected) {
            socket.disconnect(true);
        }
    }

    void stop() throws Exception {
        engineIo.shutdown();
        jetty.stop();
    }

    String url() {
        return url;
    }

    /** Sends event, with the JSON text as its argument, to every client in the room. */
    void send(String room, String event, String json) {
        for (SocketIoSocket socket : sockets.getAdapter().listClients(room)) {
            socket.send(event, json);
        }
    }

    /**
     * Hands a Jetty WebSocket connection to engine.io, which takes it as a transport upgrade.
     * Public, as Jetty calls its listener methods only on a public class.
     */
    public static final class Connection extends EngineIoWebSocket implements Session.Listener.AutoDemanding {

        private final EngineIoServer engineIo;
        private final Map<String, String> query = new LinkedHashMap<>();
        private final Map<String, List<String>> headers = new LinkedHashMap<>();
        private Session session;

        Connection(EngineIoServer engineIo, Request request) {
            this.engineIo = engineIo;
            for (Fields.Field field : Request.extractQueryParameters(request)) {
                query.put(field.getName(), field.getValue());
            }
            for (HttpField field : request.getHeaders()) {
                headers.computeIfAbsent(field.getName(), name -> new ArrayList<>()).add(field.getValue());
            }
        }

        @Override
        public Map<String, String> getQuery() {
            return query;
        }

        @Override
        public Map<String, List<String>> getConnectionHeaders() {
            return headers;
        }

        @Override
        public void write(String message) {
            session.sendText(message, Callback.NOOP);
        }

        @Override
        public void write(byte[] message) {
            session.sendBinary(ByteBuffer.wrap(message), Callback.NOOP);
        }

        @Override
        public void close() {
            session.close();
        }

        @Override
        public void onWebSocketOpen(Session session) {
            this.session = session;
            engineIo.handleWebSocket(this);
        }

        @Override
        public void onWebSocketText(String message) {
            emit("message", message);
        }

        @Override
        public void onWebSocketBinary(ByteBuffer payload, Callback callback) {
            byte[] message = new byte[payload.remaining()];
            payload.get(message);
            emit("message", (Object) message);
            callback.succeed();
        }

        @Override
        public void onWebSocketError(Throwable cause) {
            emit("error", "websocket error", String.valueOf(cause));
        }

        @Override
        public void onWebSocketClose(int statusCode, String reason) {
            emit("close");
        }
    }
}
