// What the stand-in backend serves besides v1/ JSON: the pages the app opens in its WebView (terms,
// privacy, act on specified commercial transactions, help and FAQ articles and categories), the
// Apple web login that WebLoginActivity follows to its finish URL, placeholder PNG images drawn on
// the fly (or the uploaded ones), the blank clip's HLS stream (Hls; an episode's only with its signed
// cookies, a live's only with the live socket's stickiness cookie), and share links.
package com.braterio.smash.stubs;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Web {

    /** The help centre's articles (the ones the app links to), listed on each category page. */
    private static final List<String> HELP_ARTICLES = List.of("900000568086", "900003799426", "900007132023", "900007226003");

    private final State s;

    Web(State state) {
        this.s = state;
    }

    /** The answer for a non-API path, or null when there is none. */
    MockResponse dispatch(Call c) {
        List<String> p = c.segments;
        String path = String.join("/", p);
        boolean get = c.method.equals("GET") || c.method.equals("HEAD");
        if (get && p.size() == 1 && p.get(0).isEmpty()) {
            return page("Smash stand-in backend", "<p>Pages: <a href=\"terms\">terms</a>, <a href=\"privacy\">privacy</a>,"
                    + " <a href=\"asct\">asct</a>, <a href=\"hc/ja/articles/900000568086\">help</a>,"
                    + " <a href=\"v1/apple/login\">Apple login</a>. API under v1/.</p>");
        }
        if (get && p.size() == 1 && p.get(0).equals("terms")) {
            return page("Terms of service", "<p>These invented terms stand in for the service's terms of use."
                    + " Be kind to other viewers, and do not share picks you may not share.</p>");
        }
        if (get && p.size() == 1 && p.get(0).equals("privacy")) {
            return page("Privacy policy", "<p>This stand-in keeps everything in memory and forgets it when it stops.</p>");
        }
        if (get && p.size() == 1 && p.get(0).equals("asct")) {
            return page("Act on Specified Commercial Transactions", "<p>Seller: Smash stand-in. Price: shown on the plan."
                    + " Cancellation: from the store's subscription page.</p>");
        }
        if (get && p.size() == 4 && p.get(0).equals("hc") && (p.get(2).equals("articles") || p.get(2).equals("categories"))) {
            String kind = p.get(2).equals("articles") ? "Help article" : "Help category";
            StringBuilder articles = new StringBuilder();
            if (kind.equals("Help category")) {
                // A category lists the help centre's articles, each a link to its page.
                articles.append("<ul>");
                for (String id : HELP_ARTICLES) {
                    articles.append("<li><a href=\"../articles/").append(id).append("\">Help article ").append(id).append("</a></li>");
                }
                articles.append("</ul>");
            }
            return page(kind + " " + p.get(3), "<p>Frequently asked questions (" + p.get(1) + "). Playback, sign-in,"
                    + " group viewing, picks and plans are answered here.</p>" + articles);
        }
        if (get && path.equals("v1/apple/login")) {
            return appleLogin(c);
        }
        if (c.method.equals("POST") && path.equals("v1/apple/callback")) {
            return appleCallback(c);
        }
        if (get && p.size() >= 2 && p.get(0).equals("share")) {
            return page("Shared on Smash", "<p>Open the Smash app to see " + p.get(1) + " " + p.get(p.size() - 1) + ".</p>");
        }
        if (get && p.get(0).equals("img") && path.endsWith(".png")) {
            byte[] uploaded = s.uploads.get(path);
            byte[] png = uploaded != null ? uploaded : placeholder(path);
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
        }
        if (get && p.get(0).equals("media") && (path.endsWith(".m3u8") || path.endsWith(".ts"))) {
            // An episode's stream is signed: it needs the cookies of its signed-cookies answer.
            if (p.size() >= 3 && p.get(1).equals("episodes") && !s.streamKeys.contains(streamCookie(c, p.get(2)))) {
                return new MockResponse().setResponseCode(403).setBody("No valid signed cookie");
            }
            // A live's stream is behind the load balancer: it needs a stickiness cookie it gave out.
            if (p.size() >= 3 && p.get(1).equals("lives") && !s.albKeys.contains(cookie(c, "smash_alb"))) {
                return new MockResponse().setResponseCode(403).setBody("No load balancer cookie");
            }
            String file = p.get(p.size() - 1);
            int seconds = Hls.SEGMENTS * Hls.SEGMENT_SECONDS;
            // A pick's clip runs from its start to its end time.
            if (p.size() >= 3 && p.get(1).equals("picks")) {
                State.Pick pick = s.picks.get(Long.parseLong(p.get(2)));
                if (pick == null) return null;
                seconds = (int) Math.max(1, (pick.endTimeMs - pick.startTimeMs) / 1000);
            }
            if (file.endsWith(".m3u8")) {
                return new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl")
                        .setBody(Hls.playlist(file.substring(0, file.length() - 5), seconds));
            }
            int seg = file.lastIndexOf("-seg");
            byte[] ts = seg < 0 ? null : Hls.segment(Integer.parseInt(file.substring(seg + 4, file.length() - 3)), seconds);
            return ts == null ? null : new MockResponse().setHeader("Content-Type", "video/mp2t").setBody(new Buffer().write(ts));
        }
        return null;
    }

    /** The value of the request's cookie name, or null. */
    private static String cookie(Call c, String name) {
        for (String cookie : c.request.getHeaders().values("Cookie")) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        }
        return null;
    }

    /** The smash_stream key of the request's cookies when they are for the episode, else null. */
    private static String streamCookie(Call c, String episodeId) {
        String key = null, episode = null;
        for (String cookie : c.request.getHeaders().values("Cookie")) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length < 2) continue;
                if (kv[0].equals("smash_stream")) key = kv[1];
                if (kv[0].equals("smash_stream_episode")) episode = kv[1];
            }
        }
        return episodeId.equals(episode) ? key : null;
    }

    private static MockResponse page(String title, String body) {
        return html(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\""
                + " content=\"width=device-width\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + body + "</body></html>");
    }

    private static MockResponse html(int code, String html) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * The Sign in with Apple stand-in: a form for the Apple subject, sent at once to the callback;
     * with the service unavailable, the app's Error JSON in a pre instead.
     */
    private MockResponse appleLogin(Call c) {
        if (!State.bool(s.service, "available", true)) {
            return unsupportedRegion();
        }
        String sub = c.query("sub") == null ? "apple-aki" : c.query("sub");
        String email = c.query("email") == null ? sub + "@relay.example" : c.query("email");
        return page("Sign in with Apple", "<form method=\"post\" action=\"callback\">"
                + "<label>Apple ID <input name=\"sub\" value=\"" + escape(sub) + "\"></label>"
                + "<input type=\"hidden\" name=\"email\" value=\"" + escape(email) + "\">"
                + "<button type=\"submit\">Continue</button></form>"
                + "<script>document.forms[0].submit();</script>");
    }

    /**
     * The finish URL: sets the smash_session cookie and shows the login result as JSON in a pre,
     * which the app's WebView bridge reads; an error shows the app's Error JSON there instead.
     */
    private MockResponse appleCallback(Call c) {
        if (!State.bool(s.service, "available", true)) {
            return unsupportedRegion();
        }
        String sub = c.field("sub");
        if (sub == null || sub.isBlank()) {
            return html(400, "<html><body><pre>{\"type\":\"BadRequest\",\"title\":\"sub is required\",\"status\":400}</pre></body></html>");
        }
        String email = c.field("email") == null ? sub : c.field("email");
        Auth.Login login = Auth.login(s, "apple", sub.trim(), email);
        return html(200, "<html><body><pre>{\"status\":\"ok\",\"isNewlyRegistered\":" + login.isNewlyRegistered
                + "}</pre></body></html>").addHeader("set-cookie", "smash_session=" + login.token + "; Path=/");
    }

    private static MockResponse unsupportedRegion() {
        return html(410, "<html><body><pre>{\"type\":\"UnsupportedRegion\",\"title\":\"The service is not available"
                + " in this region\",\"status\":410}</pre></body></html>");
    }

    /** A plain PNG in a colour taken from the path: wide for headers and covers, square otherwise. */
    static byte[] placeholder(String path) {
        boolean wide = path.matches(".*(header|cover|background|preview|standby|end|thumbnail)\\.png");
        int w = wide ? 320 : 96, h = wide ? 180 : 96;
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        while (!deflater.finished()) idat.write(chunk, 0, deflater.deflate(chunk));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0)
                .put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
