// One request to the stand-in backend, read once: path segments, query, form or multipart fields
// (okhttp's MultipartReader), uploaded files and the smash_session cookie.
package com.braterio.smash.stubs;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Call {

    private static final Pattern DISPOSITION_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");

    final String method;
    final List<String> segments;
    final HttpUrl url;
    final RecordedRequest request;
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final String session;
    State.User user;
    State.Session userSession;

    Call(RecordedRequest request) throws IOException {
        this.request = request;
        this.method = request.getMethod();
        // Null for an absolute-form request line (a client going through a proxy): read the line.
        HttpUrl url = request.getRequestUrl() != null ? request.getRequestUrl() : HttpUrl.parse(String.valueOf(request.getPath()));
        if (url == null) throw new IOException("Unreadable request target " + request.getPath());
        this.url = url;
        this.segments = url.pathSegments();
        byte[] body = request.getBody().readByteArray();
        MediaType type = request.getHeader("Content-Type") == null ? null : MediaType.parse(request.getHeader("Content-Type"));
        if (type != null && "multipart".equals(type.type()) && type.parameter("boundary") != null) {
            try (MultipartReader reader = new MultipartReader(new Buffer().write(body), type.parameter("boundary"))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition");
                    Matcher m = DISPOSITION_NAME.matcher(disposition == null ? "" : disposition);
                    if (!m.find()) continue;
                    if (disposition.contains("filename=")) {
                        files.put(m.group(1), part.body().readByteArray());
                    } else {
                        fields.put(m.group(1), part.body().readUtf8());
                    }
                }
            }
        } else if (type != null && "x-www-form-urlencoded".equals(type.subtype())) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        this.session = sessionCookie(request.getHeaders());
    }

    /** The smash_session value of the Cookie headers (the app may send more than one). */
    private static String sessionCookie(Headers headers) {
        for (String cookie : headers.values("Cookie")) {
            for (String part : cookie.split(";")) {
                String p = part.trim();
                if (p.startsWith("smash_session=") && p.length() > "smash_session=".length()) {
                    return p.substring("smash_session=".length());
                }
            }
        }
        return null;
    }

    String query(String name) {
        return url.queryParameter(name);
    }

    String field(String name) {
        return fields.get(name);
    }
}
