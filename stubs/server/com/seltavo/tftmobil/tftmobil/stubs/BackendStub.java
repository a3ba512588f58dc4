// Stand-in for the app's own backend (tests and the start command only): GET sampiyon/liste, POST sampiyon/GeriBildirim, POST form/ResimEkle on 127.0.0.1.
package com.seltavo.tftmobil.tftmobil.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Serves backend-data.json (class path root, or stubs/server/ from the project directory) unless
 * {@link #serve(String)} says otherwise, keeps every feedback it receives and stores every uploaded
 * photo, with its caption, in a temp directory of its own. Answers are JSON, as Retrofit's Gson
 * converter expects.
 */
public final class BackendStub {
    /** One stored upload: the photo's file and its caption. */
    public static final class Upload {
        public final File file;
        public final String caption;

        Upload(File file, String caption) {
            this.file = file;
            this.caption = caption;
        }
    }

    private static final Gson GSON = new Gson();

    private HttpServer server;
    private final Path photoDir;
    private volatile String data;
    private final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    private final List<Upload> uploads = new CopyOnWriteArrayList<>();

    private BackendStub(Path photoDir) throws IOException {
        this.photoDir = photoDir;
        this.data = Loopback.data("backend-data.json");
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public static BackendStub start() {
        try {
            Path dir = Files.createTempDirectory("backend-stub-photos");
            BackendStub stub = new BackendStub(dir);
            stub.server = Loopback.serve("backend-stub", stub::handle);
            Runtime.getRuntime().addShutdownHook(new Thread(() -> deleteTree(dir)));
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("backend stub could not start", e);
        }
    }

    /** The base URL the app's Retrofit client takes: http://127.0.0.1:PORT/api/ */
    public String url() {
        return Loopback.url(server, "/api/");
    }

    public void stop() {
        Loopback.stop(server);
    }

    /** Replaces what GET sampiyon/liste answers (the whole TumVerilerModel as JSON). */
    public void serve(String json) {
        if (json == null) {
            throw new IllegalArgumentException("json");
        }
        data = json;
    }

    /** What GET sampiyon/liste answers now. */
    public String data() {
        return data;
    }

    /** Every feedback received, in order: objects with ad, eposta, bildirim, firebaseID. */
    public List<JsonObject> feedback() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : feedback) {
            copy.add(o.deepCopy());
        }
        return Collections.unmodifiableList(copy);
    }

    /** Every stored upload, in order. */
    public List<Upload> uploads() {
        return Collections.unmodifiableList(new ArrayList<>(uploads));
    }

    // ------------------------------------------------------------------ routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            if (path.endsWith("/") && path.length() > 1) {
                path = path.substring(0, path.length() - 1);
            }
            if (method.equals("GET") && path.equals("/api/sampiyon/liste")) {
                Loopback.send(ex, 200, data);
            } else if (method.equals("POST") && path.equals("/api/sampiyon/GeriBildirim")) {
                feedback(ex, body);
            } else if (method.equals("POST") && path.equals("/api/form/ResimEkle")) {
                upload(ex, body);
            } else {
                Loopback.send(ex, 404, GSON.toJson("bulunamadı"));
            }
        } catch (RuntimeException e) {
            Loopback.send(ex, 500, GSON.toJson(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /** Keeps ad, eposta, bildirim and firebaseID; answers "gitti", or 400 for an unreadable body. */
    private void feedback(HttpExchange ex, byte[] body) throws IOException {
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            parsed = null;
        }
        if (parsed == null || !parsed.isJsonObject()) {
            Loopback.send(ex, 400, GSON.toJson("geçersiz geri bildirim"));
            return;
        }
        JsonObject in = parsed.getAsJsonObject();
        JsonObject kept = new JsonObject();
        for (String field : new String[]{"ad", "eposta", "bildirim", "firebaseID"}) {
            JsonElement v = in.get(field);
            if (v != null && !v.isJsonNull()) {
                if (!v.isJsonPrimitive()) {
                    Loopback.send(ex, 400, GSON.toJson("geçersiz alan: " + field));
                    return;
                }
                kept.addProperty(field, v.getAsString());
            }
        }
        feedback.add(kept);
        Loopback.send(ex, 200, GSON.toJson("gitti"));
    }

    /** Stores the "photo" part with the "aciklama" part as its caption; answers "yeni". */
    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = contentType == null ? null : param(contentType, "boundary");
        if (boundary == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            Loopback.send(ex, 400, GSON.toJson("multipart/form-data bekleniyor"));
            return;
        }
        List<Part> parts;
        try {
            parts = parseMultipart(body, boundary);
        } catch (IllegalArgumentException e) {
            Loopback.send(ex, 400, GSON.toJson("bozuk multipart: " + e.getMessage()));
            return;
        }
        Part photo = null;
        String caption = "";
        for (Part p : parts) {
            if ("photo".equals(p.name) && photo == null) {
                photo = p;
            } else if ("aciklama".equals(p.name)) {
                caption = p.text();
            }
        }
        if (photo == null || photo.content.length == 0) {
            Loopback.send(ex, 200, GSON.toJson("fotoğraf yok"));
            return;
        }
        synchronized (uploads) {
            String safe = (photo.filename == null ? "photo" : photo.filename)
                    .replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
            if (safe.isEmpty() || safe.startsWith(".")) {
                safe = "photo" + safe;
            }
            Path file = photoDir.resolve((uploads.size() + 1) + "-" + safe);
            Files.write(file, photo.content);
            uploads.add(new Upload(file.toFile(), caption));
        }
        Loopback.send(ex, 200, GSON.toJson("yeni"));
    }

    // ------------------------------------------------------------------ multipart (RFC 7578)

    private static final class Part {
        final Map<String, String> headers;
        final String name;
        final String filename;
        final byte[] content;

        Part(Map<String, String> headers, byte[] content) {
            this.headers = headers;
            this.content = content;
            String disposition = headers.get("content-disposition");
            this.name = disposition == null ? null : param(disposition, "name");
            this.filename = disposition == null ? null : param(disposition, "filename");
        }

        /** The content as text, in the part's charset (UTF-8 when none or an unknown one is named). */
        String text() {
            String type = headers.get("content-type");
            String charsetName = type == null ? null : param(type, "charset");
            Charset cs = StandardCharsets.UTF_8;
            try {
                if (charsetName != null) {
                    cs = Charset.forName(charsetName);
                }
            } catch (RuntimeException ignored) {
                // unknown charset: keep UTF-8
            }
            return new String(content, cs);
        }
    }

    private static final Pattern PARAM = Pattern.compile(
            ";\\s*([A-Za-z0-9_*-]+)\\s*=\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^;]*)");

    /** A parameter of a header value such as Content-Type or Content-Disposition, unquoted. */
    private static String param(String headerValue, String name) {
        Matcher m = PARAM.matcher(headerValue);
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase(name)) {
                return m.group(3) != null ? m.group(3).replaceAll("\\\\(.)", "$1") : m.group(2).trim();
            }
        }
        return null;
    }

    /** Splits a multipart body at its boundary into parts with their headers and bytes. */
    private static List<Part> parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) {
            throw new IllegalArgumentException("no boundary");
        }
        pos += delimiter.length;
        while (pos + 1 >= body.length || body[pos] != '-' || body[pos + 1] != '-') { // until the closing delimiter
            int eol = indexOf(body, new byte[]{'\r', '\n'}, pos); // rest of the delimiter line
            if (eol < 0) {
                throw new IllegalArgumentException("unterminated delimiter");
            }
            int start = eol + 2;
            int end = indexOf(body, next, start);
            if (end < 0) {
                throw new IllegalArgumentException("missing closing boundary");
            }
            parts.add(part(body, start, end));
            pos = end + next.length;
        }
        return parts;
    }

    private static Part part(byte[] body, int start, int end) {
        Map<String, String> headers = new HashMap<>();
        int contentStart;
        if (end - start >= 2 && body[start] == '\r' && body[start + 1] == '\n') {
            contentStart = start + 2; // no headers
        } else {
            int headerEnd = indexOf(body, new byte[]{'\r', '\n', '\r', '\n'}, start);
            if (headerEnd < 0 || headerEnd > end) {
                throw new IllegalArgumentException("part without header end");
            }
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            contentStart = headerEnd + 4;
        }
        byte[] content = new byte[Math.max(0, end - contentStart)];
        System.arraycopy(body, contentStart, content, 0, content.length);
        return new Part(headers, content);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ plumbing

    private static void deleteTree(Path dir) {
        try (Stream<Path> walk = Files.walk(dir)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // best effort
        }
    }
}
