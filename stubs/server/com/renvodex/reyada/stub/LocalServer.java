package com.renvodex.reyada.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Local stand-in (test helper, not part of the app) for every server the app calls: the content
 * API (base URL from app.json), the app config app.json, the geo-IP time-zone service and country
 * list, the comments API (thread list, posts), the home-screen widget's match feed, and the images
 * and pages the content names. It listens on 127.0.0.1 and a free port and answers from the sample
 * content folder (stubs/content/): each *.json file there is a collection or document, and every
 * answer is computed from the request (the item with the id asked for, the page asked of the items
 * of a section, club, championship, round, date or keyword; HTTP 404 for an unknown id). Match
 * dates are stored as a day offset (or minutes since kick-off for live matches) and turned into
 * dates relative to the time of the request. "{{host}}" in the content is replaced by this
 * server's own address. Run by hand: main([contentDir]); from the start and tests: start(contentDir) / stop(), and serveAppConfig(json) to serve another app config.
 */
public final class LocalServer {

    private static final long DAY = 86_400_000L;
    private static final String API = "/api/legacy/", LANG = "langId/0/instanceid/0", APP_CONFIG = "reyada.appConfig";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<Pattern, Function<Req, Object>> ROUTES = new LinkedHashMap<>();
    private static final Map<String, JsonElement> DATA = new HashMap<>();
    private static HttpServer server;
    private static Path content;

    /** One request: path (not decoded), decoded query, caller's address, time, path groups. */
    private static final class Req {
        final String path, remote;
        final Map<String, String> q = new HashMap<>();
        final long now = System.currentTimeMillis();
        Matcher m;

        Req(String raw, String remote) {
            int i = raw.indexOf('?');
            path = i < 0 ? raw : raw.substring(0, i);
            this.remote = remote;
            for (String kv : i < 0 ? new String[0] : raw.substring(i + 1).split("&")) {
                int e = kv.indexOf('=');
                if (e > 0) q.put(decode(kv.substring(0, e)), decode(kv.substring(e + 1)));
            }
        }

        String g(int i) {
            return m.group(i);
        }
    }

    static {
        // fixed hosts (app config, geo-IP and countries, comments, widget feed, files)
        route("/resources/mobile_apps/reyada/app\\.json", r -> appConfig());
        // The answer is the sample country whose "ip" field equals the ip parameter, or the
        // caller's address when that parameter is absent; a geo-IP service would locate the
        // address instead.
        route("/api/GeoIP", r -> find(list("countries"), "ip", r.q.getOrDefault("ip", r.remote)));
        route("/api/countries", r -> list("countries"));
        route("/Flags/64/(\\w+)\\.png", r -> {
            JsonObject country = find(list("countries"), "code", r.g(1));
            return country == null ? null : file(country.get("flag").getAsString().replaceFirst(".*/static/", ""));
        });
        route("/api/3\\.0/threads/list\\.json", r -> obj("response", where(list("threads"),
                t -> has(t, "forum", r.q.get("forum")) && has(t, "identifiers", r.q.get("thread:ident")))));
        route("/api/3\\.0/threads/listPosts\\.json", r -> obj("response", where(list("posts"), p -> has(p, "thread", r.q.get("thread")))));
        route("//api/legacy/v2/matches/widget/legacy//time_offset/[^/]+\\.json", r -> days(matches(r)));
        route("/static/(.+)", r -> file(r.g(1)));
        // content API (base URL = {{host}}/api/legacy/)
        route(API + "news/SectionList\\.json", r -> DATA.get("metadata"));
        route(API + "v2/news/HomeSectionNews/" + LANG + "/time_offset/[^/]+\\.json", r -> parts(r, "0"));
        route(API + "v2/news/SectionHomeNews/sectionId/(\\d+)/" + LANG + "\\.json", r -> parts(r, r.g(1)));
        route(API + "news/NewsSection/sectionId/(\\d+)/page/(\\d+)/pageSize/(\\d+)/" + LANG,
                r -> obj("news", page(inSection(list("news"), "news_section_ids", r.g(1)), r.g(2), r.g(3), 1)));
        route(API + "news/FilterNews", r -> obj("news", page(search(list("news"), r.q.get("keyword"), "news_title", "news_description"),
                r.q.get("page"), r.q.get("pageSize"), 1)));
        route(API + "news/details/id/(\\d+)/" + LANG, r -> find(list("news"), "news_id", r.g(1)));
        route(API + "videos/AllVideos/id/(\\d+)/page/(\\d+)/pageSize/(\\d+)/" + LANG,
                r -> obj("videos", page(inSection(list("videos"), "video_section_id", r.g(1)), r.g(2), r.g(3), 1)));
        route(API + "videos/details/id/(\\d+)//" + LANG + "\\.json", r -> find(list("videos"), "video_id", r.g(1)));
        route(API + "videos/FilterVideos", r -> obj("videos", page(search(list("videos"), r.q.get("keyword"), "video_title", "video_details"),
                r.q.get("page"), r.q.get("pageSize"), 1)));
        route(API + "champ/ChampScorers/(\\d+)/page/(\\d+)/pageSize/(\\d+)/" + LANG + "\\.json", r -> squad(r, true, 0));
        route(API + "champ/Champ(?:Group)?Standings/(\\d+)/" + LANG + "\\.json", r -> find(list("champs"), "champ_id", r.g(1)));
        route(API + "v2/matches/all/sectionId/(\\d+)/" + LANG + "/time_offset/[^/]+\\.json",
                r -> days(inSection(matches(r), "sectionID", r.g(1))));
        route(API + "matches/TodayMatches", r -> obj("matches", where(matches(r), m -> day(m) == 0)));
        route(API + "v2/Matches/details/(\\d+)/" + LANG + "\\.json", LocalServer::details);
        route(API + "v2/matches/date/(\\d+)-(\\d+)-(\\d+)/" + LANG + "\\.json", r -> obj("items", obj("matches", where(matches(r),
                m -> has(m, "FormattedDate", LocalDate.of(num(r.g(1)), num(r.g(2)), num(r.g(3))).toString())))));
        route(API + "v2/champ/detailsmatches/(\\d+)/" + LANG, r -> champ(r, c -> obj("info", c, "matches", groups(champMatches(r)))));
        route(API + "v2/champ/all(?:Results|Fixtures)/(\\d+)/page/(\\d+)/pageSize/(\\d+)/" + LANG + "\\.json", r -> champ(r, c -> {
            boolean results = r.path.contains("/allResults/");
            JsonArray ms = where(champMatches(r), m -> results ? status(m) >= 6 : status(m) == 0);
            return obj("items", obj("matches", page(results ? reversed(ms) : ms, r.g(2), r.g(3), 0)), "rounds", c.get("rounds"));
        }));
        route(API + "v2/champ/allmatches/(\\d+)/RoundId/(\\d+)/" + LANG + "\\.json", LocalServer::round);
        route(API + "v2/players/(\\d+)/langId/1/instanceid/1\\.json", r -> find(list("players"), "id", r.g(1)));
        route(API + "v2/teams/(\\d+)/" + LANG + "\\.json", LocalServer::club);
        route(API + "v2/teams/(\\d+)/news/page/(\\d+)//pageSize/(\\d+)/" + LANG + "\\.json",
                r -> obj("news", page(where(list("news"), n -> has(n, "club_ids", r.g(1))), r.g(2), r.g(3), 1)));
        route(API + "v2/teams/(\\d+)/videos/page/(\\d+)//pageSize/(\\d+)/" + LANG + "\\.json",
                r -> obj("videos", page(where(list("videos"), v -> has(v, "club_ids", r.g(1))), r.g(2), r.g(3), 1)));
        route(API + "v2/teams/(\\d+)/matches/" + LANG + "\\.json", r -> groups(clubMatches(r)));
        route(API + "v2/teams/(\\d+)/players/page/(\\d+)/pageSize/(\\d+)/" + LANG + "\\.json", r -> squad(r, false, 1));
    }

    private LocalServer() {
    }

    public static void main(String[] args) {
        System.out.println(start(new File(args.length > 0 ? args[0] : "stubs/content")));
    }

    /** Loads the content folder and starts serving it on a free port; returns "http://127.0.0.1:<port>". */
    public static String start(File contentDir) {
        return start(contentDir, 0);
    }

    /** The same on the given port (0: a free one). */
    public static synchronized String start(File contentDir, int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            String host = "http://127.0.0.1:" + server.getAddress().getPort();
            content = contentDir.toPath();
            try (Stream<Path> files = Files.list(content)) {
                for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json"))::iterator) {
                    String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8).replace("{{host}}", host);
                    DATA.put(f.getFileName().toString().replace(".json", ""), JsonParser.parseString(text));
                }
            }
            expand("news", "featured_news", "news_id");
            expand("videos", "related_videos", "video_id");
            server.createContext("/", LocalServer::handle);
            server.start();
            return host;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /**
     * Serves json (with "{{host}}" replaced) as the app config instead of app.json until called
     * again; null serves app.json again. Kept in a system property, so that the test sandboxes of
     * a run, each with its own copy of this class, reach the one server that listens.
     */
    public static void serveAppConfig(String json) {
        if (json == null) System.clearProperty(APP_CONFIG);
        else System.setProperty(APP_CONFIG, json);
    }

    private static JsonElement appConfig() {
        String json = System.getProperty(APP_CONFIG);
        return json == null ? DATA.get("app") : JsonParser.parseString(json.replace("{{host}}", "http://127.0.0.1:" + server.getAddress().getPort()));
    }

    private static void route(String regex, Function<Req, Object> answer) {
        ROUTES.put(Pattern.compile(regex), answer);
    }

    private static void handle(HttpExchange x) throws IOException {
        // the raw request target: the path may start with "//" and holds '+' and ':' as sent
        Req r = new Req(x.getRequestURI().toString(), x.getRemoteAddress().getAddress().getHostAddress());
        int code = 200;
        byte[] body = new byte[0];
        String type = "application/json; charset=utf-8";
        try {
            Object answer = null;
            for (Map.Entry<Pattern, Function<Req, Object>> e : ROUTES.entrySet()) {
                r.m = e.getKey().matcher(r.path);
                if (r.m.matches()) {
                    answer = e.getValue().apply(r);
                    break;
                }
            }
            if (answer instanceof Path) {
                body = Files.readAllBytes((Path) answer);
                type = answer.toString().endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
            } else if (answer != null) {
                body = GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            } else {
                code = 404;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- composite answers ----

    /** Home (section "0") or section home: the parts of parts.json, each filled for the section. */
    private static JsonObject parts(Req r, String sec) {
        if (!sec.equals("0") && section(list("metadata", "Sections"), sec) == null) return null;
        JsonArray parts = new JsonArray(), ms = inSection(matches(r), "sectionID", sec);
        for (JsonElement e : list("parts")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            String fill = p.remove("fill").getAsString(), size = p.remove("size").getAsString();
            JsonElement items;
            switch (fill) {
                case "part_news": items = page(inSection(list("news"), "news_section_ids", sec), "1", size, 1); break;
                case "part_videos": items = page(inSection(list("videos"), "video_section_id", sec), "1", size, 1); break;
                case "part_matches": items = array(days(ms)); break;
                case "results_matches": items = page(reversed(where(ms, m -> status(m) >= 6)), "1", size, 1); break;
                case "fixtures_matches": items = page(where(ms, m -> status(m) == 0), "1", size, 1); break;
                case "sections": items = sections(sec, size); break;
                default: items = new JsonArray();
            }
            p.add("items", obj(fill, items));
            parts.add(p);
        }
        return obj("HomeParts", parts);
    }

    /** The sub-sections of a section (section "0": the top sections), each with its first news. */
    private static JsonArray sections(String sec, String size) {
        JsonArray out = new JsonArray();
        JsonObject s = section(list("metadata", "Sections"), sec);
        for (JsonElement e : s != null ? list(s, "SubSections") : sec.equals("0") ? list("metadata", "Sections") : new JsonArray()) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.add("section_news", page(inSection(list("news"), "news_section_ids", c.get("section_id").getAsString()), "1", size, 1));
            out.add(c);
        }
        return out;
    }

    /** Every match, with Date, Time, FormattedDate, StartTime, day, isLive and names computed. */
    private static JsonArray matches(Req r) {
        long today = r.now - Math.floorMod(r.now, DAY);
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : list("matches")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            long start = m.has("ago") ? r.now - m.get("ago").getAsLong() * 60_000
                    : today + m.get("day").getAsLong() * DAY + LocalTime.parse(m.get("Time").getAsString()).toSecondOfDay() * 1000L;
            ZonedDateTime t = Instant.ofEpochMilli(start).atZone(ZoneOffset.UTC);
            m.addProperty("Date", String.valueOf(start));
            m.addProperty("day", Math.floorDiv(start - today, DAY));
            m.addProperty("Time", t.format(DateTimeFormatter.ofPattern("HH:mm")));
            m.addProperty("FormattedDate", t.toLocalDate().toString());
            m.addProperty("StartTime", t.format(DateTimeFormatter.ofPattern("MMMM dd yyyy hh:mma", Locale.US)));
            m.addProperty("isLive", status(m) >= 1 && status(m) <= 5);
            join(m, "club1Id", "clubs", "clubID", "FClubName", "clubName", "FClubLogo", "clubLogo", "FACoachName", "clubCoach", "Place", "clubPlayground");
            join(m, "club2Id", "clubs", "clubID", "SClubName", "clubName", "SClubLogo", "clubLogo", "SACoachName", "clubCoach");
            join(m, "Champid", "champs", "champ_id", "ChampName", "champ_name", "ChampLogo", "champ_logo", "sectionID", "section_id");
            out.add(m);
        }
        out.sort(Comparator.comparingLong(m -> m.getAsJsonObject().get("Date").getAsLong()));
        return toArray(out);
    }

    private static JsonObject days(JsonArray ms) {
        return obj("today", where(ms, m -> day(m) == 0), "tomorrow", where(ms, m -> day(m) == 1),
                "yesterday", where(ms, m -> day(m) == -1), "live", where(ms, LocalServer::live));
    }

    private static JsonObject groups(JsonArray ms) {
        return obj("MainMatches", where(ms, m -> day(m) == 0 && !live(m)), "LiveMatches", where(ms, LocalServer::live),
                "FixturesMatches", where(ms, m -> status(m) == 0 && day(m) != 0),
                "ResultsMatches", reversed(where(ms, m -> status(m) >= 6 && day(m) != 0)));
    }

    private static JsonArray champMatches(Req r) {
        return where(matches(r), m -> has(m, "Champid", r.g(1)));
    }

    private static JsonArray clubMatches(Req r) {
        return where(matches(r), m -> has(m, "club1Id", r.g(1)) || has(m, "club2Id", r.g(1)));
    }

    private static Object champ(Req r, Function<JsonObject, Object> answer) {
        JsonObject c = find(list("champs"), "champ_id", r.g(1));
        return c == null ? null : answer.apply(c);
    }

    private static Object round(Req r) {
        return champ(r, c -> {
            JsonArray ms = where(champMatches(r), m -> has(m, "round", r.g(2)));
            Map<String, JsonArray> byGroup = new LinkedHashMap<>();
            for (JsonElement m : ms)
                if (m.getAsJsonObject().has("group"))
                    byGroup.computeIfAbsent(m.getAsJsonObject().get("group").getAsString(), k -> new JsonArray()).add(m);
            JsonArray grouped = new JsonArray();
            byGroup.forEach((name, list) -> grouped.add(obj("GroupName", name, "Matches", list)));
            return obj("SelectedRound", num(r.g(2)), "items", obj("matches", ms, "Groupedmatches", grouped),
                    "rounds", c.get("rounds"), "roundhasgroups", grouped.size() > 0);
        });
    }

    private static Object details(Req r) {
        JsonObject m = find(matches(r), "ID", r.g(1));
        if (m == null) return null;
        JsonObject d = find(list("matchdetails"), "ID", r.g(1));
        d = d == null ? new JsonObject() : d.deepCopy();
        d.add("info", m);
        return d;
    }

    private static Object club(Req r) {
        JsonObject c = find(list("clubs"), "clubID", r.g(1));
        if (c == null) return null;
        c = c.deepCopy();
        JsonArray done = reversed(where(clubMatches(r), m -> status(m) >= 6)), next = where(clubMatches(r), m -> status(m) == 0);
        c.add("lastMatch", done.size() > 0 ? done.get(0) : null);
        c.add("nextMatch", next.size() > 0 ? next.get(0) : null);
        c.add("news", page(where(list("news"), n -> has(n, "club_ids", r.g(1))), "1", "5", 1));
        c.add("videos", page(where(list("videos"), v -> has(v, "club_ids", r.g(1))), "1", "5", 1));
        return c;
    }

    /** Scorers of a championship (by goals) or players of a club, as rows made from players.json. */
    private static JsonObject squad(Req r, boolean scorers, int firstPage) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : list("players")) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement c : list(p, "championships")) {
                JsonObject ch = c.getAsJsonObject();
                if (scorers ? !has(ch, "champID", r.g(1)) : !has(p, "clubId", r.g(1))) continue;
                JsonObject row = obj("PlayerId", p.get("id"), "AName", p.get("name"), "PlayerPicture", p.get("profilePicture"),
                        "Goals", ch.get("numOfGoals"), "ClubId", p.get("clubId"), "AClubName", p.get("clubName"), "ChampID", ch.get("champID"));
                join(row, "ClubId", "clubs", "clubID", "ClubLogo", "clubLogo");
                rows.add(row);
                if (!scorers) break;
            }
        }
        if (scorers) rows.sort(Comparator.comparingInt(o -> -o.getAsJsonObject().get("Goals").getAsInt()));
        return obj("Scorers", page(toArray(rows), r.g(2), r.g(3), firstPage), "totalcount", rows.size());
    }

    // ---- generic helpers: collections, filters, paging ----

    private static JsonArray list(String name) {
        return DATA.get(name).getAsJsonArray();
    }

    private static JsonArray list(String name, String key) {
        return list(DATA.get(name).getAsJsonObject(), key);
    }

    private static JsonArray list(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        JsonArray found = where(a, o -> has(o, key, value));
        return found.size() > 0 ? found.get(0).getAsJsonObject() : null;
    }

    private static JsonArray where(JsonArray a, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) if (test.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    private static boolean has(JsonObject o, String key, String value) {
        return value != null && has(o, key, Collections.singleton(value));
    }

    /** True when the value of key is one of values, or holds one (array items, object members). */
    private static boolean has(JsonObject o, String key, Collection<String> values) {
        return o.has(key) && holds(o.get(key), values);
    }

    private static boolean holds(JsonElement v, Collection<String> values) {
        if (v.isJsonPrimitive()) return values.contains(v.getAsString());
        if (v.isJsonObject()) return v.getAsJsonObject().entrySet().stream().anyMatch(e -> holds(e.getValue(), values));
        if (v.isJsonArray()) for (JsonElement e : v.getAsJsonArray()) if (holds(e, values)) return true;
        return false;
    }

    private static JsonArray search(JsonArray a, String keyword, String... keys) {
        return where(a, o -> keyword != null && Stream.of(keys).anyMatch(k -> o.has(k) && o.get(k).getAsString().contains(keyword)));
    }

    /** Items of a section and of its sub-sections (section "0": all). */
    private static JsonArray inSection(JsonArray a, String key, String sec) {
        if (sec.equals("0")) return a;
        JsonObject s = section(list("metadata", "Sections"), sec);
        Set<String> ids = new HashSet<>();
        if (s != null) collectIds(s, ids);
        return where(a, o -> has(o, key, ids));
    }

    private static JsonObject section(JsonArray sections, String id) {
        for (JsonElement e : sections) {
            JsonObject s = e.getAsJsonObject(), found = has(s, "section_id", id) ? s : section(list(s, "SubSections"), id);
            if (found != null) return found;
        }
        return null;
    }

    private static void collectIds(JsonObject s, Set<String> ids) {
        ids.add(s.get("section_id").getAsString());
        for (JsonElement sub : list(s, "SubSections")) collectIds(sub.getAsJsonObject(), ids);
    }

    /** The page asked, counting pages from firstPage; empty before the first page and past the end. */
    private static JsonArray page(JsonArray a, String page, String size, int firstPage) {
        int n = num(size), from = (num(page) - firstPage) * n;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + n, a.size()); i++) out.add(a.get(i));
        return out;
    }

    private static JsonArray reversed(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        Collections.reverse(l);
        return toArray(l);
    }

    /** Copies fields of the item of another collection named by o's key: pairs of (to, from). */
    private static void join(JsonObject o, String key, String collection, String idKey, String... pairs) {
        JsonObject src = find(list(collection), idKey, o.has(key) ? o.get(key).getAsString() : null);
        for (int i = 0; src != null && i < pairs.length; i += 2) o.add(pairs[i], src.get(pairs[i + 1]));
    }

    /** Replaces ids listed under key by the items of the same collection (one level deep). */
    private static void expand(String collection, String key, String idKey) {
        JsonArray all = list(collection).deepCopy();
        for (JsonElement e : list(collection)) {
            JsonArray items = new JsonArray();
            for (JsonElement id : list(e.getAsJsonObject(), key)) {
                JsonObject item = find(all, idKey, id.getAsString());
                if (item != null) items.add(item);
            }
            e.getAsJsonObject().add(key, items);
        }
        for (JsonElement e : all) e.getAsJsonObject().remove(key);
    }

    /** A file under static/; a PNG missing under its own name falls back to the name without "_<density>". */
    private static Path file(String rel) {
        Path p = content.resolve("static").resolve(rel);
        if (!Files.isRegularFile(p)) p = p.resolveSibling(p.getFileName().toString().replaceFirst("_[^_]*\\.png$", ".png"));
        return Files.isRegularFile(p) ? p : null;
    }

    private static int status(JsonObject m) {
        return m.get("statusId").getAsInt();
    }

    private static boolean live(JsonObject m) {
        return status(m) >= 1 && status(m) <= 5;
    }

    private static long day(JsonObject m) {
        return m.get("day").getAsLong();
    }

    private static int num(String s) {
        return Integer.parseInt(s);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static JsonArray array(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonArray toArray(List<JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }
}
