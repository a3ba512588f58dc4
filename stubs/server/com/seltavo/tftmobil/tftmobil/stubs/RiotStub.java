// Plain stand-in for the game's public API (tests and the start command only): answers /{platform or region}/tft/... from riot-data.json on 127.0.0.1.
package com.seltavo.tftmobil.tftmobil.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app rewrites https://{x}.api.riotgames.com/ to {@link #url()} + "{x}/", so every path starts
 * with the platform (tr1, euw1, ... compared without case) or the region (europe, americas, asia).
 * A request whose api_key differs from the data file's apiKey gets 403; a path that matches
 * nothing gets 404 with an empty JSON object.
 *
 * Data file layout (riot-data.json, class path root or stubs/server/ from the project directory):
 * {"apiKey", "platforms": {platform: {"region", "summoners": [SummonerDTO], "entries": {summonerId:
 * [LeagueEntryDTO]}, "leagues": {challenger|grandmaster|master: LeagueListDTO}}}, "regions":
 * {region: {"matchIds": {puuid: [match id, newest first]}, "matches": {match id: MatchDTO}}}}; a
 * match stored as a string is sent as it is, a reply the app cannot read. A
 * summoner of a platform routed to the region who has no matchIds list has played no match: []
 * answers for them.
 */
public final class RiotStub {
    private HttpServer server;
    private final JsonObject data;
    private final String apiKey;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private RiotStub() throws IOException {
        this.data = JsonParser.parseString(Loopback.data("riot-data.json")).getAsJsonObject();
        this.apiKey = data.get("apiKey").getAsString();
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public static RiotStub start() {
        try {
            RiotStub stub = new RiotStub();
            stub.server = Loopback.serve("riot-stub", stub::handle);
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("riot stub could not start", e);
        }
    }

    /** http://127.0.0.1:PORT/ ; the platform or region follows as the first path segment. */
    public String url() {
        return Loopback.url(server, "/");
    }

    public void stop() {
        Loopback.stop(server);
    }

    /** Every request seen, as "GET /path?query" (path as sent, still percent-encoded). */
    public List<String> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    // ------------------------------------------------------------------ routing

    private void handle(HttpExchange ex) throws IOException {
        // No rate limit is kept here: unlike the real service, which answers 429 once a key's
        // limit is spent, every request is served however many come.
        try {
            drainRequestBody(ex);
            String raw = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            requests.add(ex.getRequestMethod() + " " + raw + (query == null ? "" : "?" + query));
            Map<String, String> params = query(query);
            if (!ex.getRequestMethod().equalsIgnoreCase("GET")) {
                Loopback.send(ex, 404, "{}");
                return;
            }
            List<String> seg = segments(ex.getRequestURI().getPath());
            if (seg.size() < 2 || !seg.get(1).equals("tft")) {
                Loopback.send(ex, 404, "{}");
                return;
            }
            // Only the api_key query parameter is checked, so a key sent solely in the
            // X-Riot-Token header, which the real service accepts, still gets 403 here.
            if (!apiKey.equals(params.get("api_key"))) {
                Loopback.send(ex, 403, "{\"status\":{\"message\":\"Forbidden\",\"status_code\":403}}");
                return;
            }
            JsonElement answer = route(seg, params);
            if (answer == null) {
                // A miss answers an empty object, unlike the real service, whose 404 carries a
                // status object with message and status_code as the 403 above does.
                Loopback.send(ex, 404, "{}");
            } else {
                Loopback.send(ex, 200, answer.toString());
            }
        } catch (RuntimeException e) {
            Loopback.send(ex, 500, "{\"status\":{\"message\":\"" + e.getClass().getSimpleName() + "\",\"status_code\":500}}");
        } finally {
            ex.close();
        }
    }

    /** The answer for a path (decoded segments, first the platform or region), or null for 404. */
    private JsonElement route(List<String> s, Map<String, String> params) {
        String x = s.get(0).toLowerCase(Locale.ROOT);
        int n = s.size();
        // {platform}/tft/summoner/v1/summoners/by-name/{name}
        if (n == 7 && s.get(2).equals("summoner") && s.get(3).equals("v1") && s.get(4).equals("summoners") && s.get(5).equals("by-name")) {
            JsonObject p = platform(x);
            return p == null ? null : summonerByName(p, s.get(6));
        }
        if (n >= 5 && s.get(2).equals("league") && s.get(3).equals("v1")) {
            JsonObject p = platform(x);
            if (p == null) {
                return null;
            }
            // {platform}/tft/league/v1/{challenger|grandmaster|master}
            if (n == 5) {
                return member(p, "leagues", s.get(4).toLowerCase(Locale.ROOT));
            }
            // {platform}/tft/league/v1/entries/by-summoner/{id}
            if (n == 7 && s.get(4).equals("entries") && s.get(5).equals("by-summoner")) {
                return member(p, "entries", s.get(6));
            }
            return null;
        }
        if (n >= 6 && s.get(2).equals("match") && s.get(3).equals("v1") && s.get(4).equals("matches")) {
            JsonObject r = object(data.get("regions"), x);
            if (r == null) {
                return null;
            }
            // {region}/tft/match/v1/matches/by-puuid/{puuid}/ids?count=N
            if (n == 8 && s.get(5).equals("by-puuid") && s.get(7).equals("ids")) {
                JsonElement ids = member(r, "matchIds", s.get(6));
                if (ids == null) {
                    return knownIn(x, s.get(6)) ? new JsonArray() : null;
                }
                return window(ids.getAsJsonArray(), params);
            }
            // {region}/tft/match/v1/matches/{id}
            if (n == 6) {
                return member(r, "matches", s.get(5));
            }
        }
        return null;
    }

    private JsonObject platform(String x) {
        return object(data.get("platforms"), x);
    }

    /** Whether puuid is a summoner of a platform whose matches the region serves. */
    private boolean knownIn(String region, String puuid) {
        for (Map.Entry<String, JsonElement> p : data.getAsJsonObject("platforms").entrySet()) {
            JsonObject platform = p.getValue().getAsJsonObject();
            if (platform.get("region").getAsString().equalsIgnoreCase(region)) {
                for (JsonElement e : platform.getAsJsonArray("summoners")) {
                    if (e.getAsJsonObject().get("puuid").getAsString().equals(puuid)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static JsonElement summonerByName(JsonObject platform, String name) {
        String wanted = normalise(name);
        for (JsonElement e : platform.getAsJsonArray("summoners")) {
            if (normalise(e.getAsJsonObject().get("name").getAsString()).equals(wanted)) {
                return e;
            }
        }
        return null;
    }

    /** Summoner names are matched as the real service does: case and spaces ignored. */
    private static String normalise(String name) {
        return name.replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
    }

    private static JsonArray window(JsonArray ids, Map<String, String> params) {
        int start = intParam(params, "start", 0);
        int count = intParam(params, "count", 20);
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, start); i < ids.size() && out.size() < Math.max(0, count); i++) {
            out.add(ids.get(i));
        }
        return out;
    }

    private static int intParam(Map<String, String> params, String name, int fallback) {
        try {
            return params.containsKey(name) ? Integer.parseInt(params.get(name).trim()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** obj[group][key] (group an object), or null. */
    private static JsonElement member(JsonObject obj, String group, String key) {
        JsonElement g = obj.get(group);
        if (g == null || !g.isJsonObject()) {
            return null;
        }
        JsonElement v = g.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v;
    }

    /** The member of an object whose name equals key without regard to case, or null. */
    private static JsonObject object(JsonElement parent, String key) {
        if (parent == null || !parent.isJsonObject()) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : parent.getAsJsonObject().entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && e.getValue().isJsonObject()) {
                return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    private static List<String> segments(String decodedPath) {
        List<String> out = new ArrayList<>();
        for (String s : decodedPath.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> out = new HashMap<>();
        if (rawQuery == null) {
            return out;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    // ------------------------------------------------------------------ plumbing

    private static void drainRequestBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            in.readAllBytes();
        }
    }
}
