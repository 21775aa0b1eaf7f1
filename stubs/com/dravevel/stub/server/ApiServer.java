/*
 * Stand-in for the app's API server (Config.BASEURL): an in-process HTTP server with an in-memory
 * store seeded from seed.json beside this file.
 */
package com.dravevel.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for the app's API server. It answers the paths of RequestData on 127.0.0.1 with the
 * envelope {"code","message","data","datas","page"}, computed from named collections of records:
 * lists filter by the request's parameters and are paged by page/rows; members, SMS codes,
 * complaints, strategies and the other writes last while the server runs. Member paths need the
 * token a login gave. Start it with {@link #start(int)} (or its main) and end it with {@link #stop()}.
 */
public class ApiServer {

    interface Route {
        Map<String, Object> answer(Req r) throws Exception;
    }

    /** Thrown by a route to answer code 1 with the message. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private static final String[] NEAR_TYPES = {"SCENERY", "HOTEL", "DINING", "SHOPPING", "RECREATION"};
    // a 1x1 grey PNG, answered for the seed's /static/ pictures
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    private static Http http;
    private static ApiServer api;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final String base;
    private final File uploads;
    private final Map<String, List<Map<String, Object>>> db;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();

    public static synchronized void start(int port) throws IOException {
        if (http != null) {
            return;
        }
        Http server = new Http(port);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        try {
            api = new ApiServer("http://127.0.0.1:" + server.getListeningPort());
        } catch (IOException | RuntimeException e) {
            server.stop();
            throw e;
        }
        http = server;
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop();
            http = null;
            api = null;
        }
    }

    /** The running server's address, e.g. http://127.0.0.1:8080. */
    public static synchronized String baseUrl() {
        return api == null ? null : api.base;
    }

    /** Runs the server in the foreground: ApiServer [port], 8080 by default. */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server stand-in on " + baseUrl());
        Thread.sleep(Long.MAX_VALUE);
    }

    private ApiServer(String base) throws IOException {
        this.base = base;
        this.uploads = Files.createTempDirectory("api-uploads").toFile();
        String seed = new String(readSeed(), StandardCharsets.UTF_8).replace("{base}", base);
        this.db = gson.fromJson(seed, new TypeToken<Map<String, List<Map<String, Object>>>>() {
        }.getType());
        routes();
    }

    /** seed.json from the system property stub.seed, the class path, or the stubs folder. */
    private static byte[] readSeed() throws IOException {
        String path = System.getProperty("stub.seed");
        InputStream in = path != null ? new FileInputStream(path) : ApiServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream("stubs/com/dravevel/stub/server/seed.json");
        }
        try (InputStream seed = in) {
            return seed.readAllBytes();
        }
    }

    private static class Http extends NanoHTTPD {
        Http(int port) {
            super("127.0.0.1", port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            try {
                Map<String, String> files = new HashMap<>();
                String type = session.getHeaders().get("content-type");
                if (type != null && !type.contains("charset")) {
                    // forms and text parts are UTF-8, which NanoHTTPD reads only when the header says so
                    session.getHeaders().put("content-type", type + "; charset=UTF-8");
                }
                if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT) {
                    session.parseBody(files);
                }
                Map<String, String> params = new HashMap<>(session.getParms());
                for (Iterator<Map.Entry<String, String>> parts = files.entrySet().iterator(); parts.hasNext(); ) {
                    Map.Entry<String, String> part = parts.next();
                    if (params.get(part.getKey()) == null) {
                        // a text part sent with its own content type: NanoHTTPD keeps it as a file without a name
                        params.put(part.getKey(), part.getValue().isEmpty() ? ""
                                : new String(Files.readAllBytes(new File(part.getValue()).toPath()), StandardCharsets.UTF_8));
                        parts.remove();
                    }
                }
                return api.serve(session.getUri(), params, files);
            } catch (Exception e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", e.toString());
            }
        }
    }

    private NanoHTTPD.Response serve(String uri, Map<String, String> params, Map<String, String> files) throws IOException {
        if (uri.startsWith("/static/")) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "image/png", new ByteArrayInputStream(PNG), PNG.length);
        }
        if (uri.startsWith("/upload/")) {
            File file = new File(uploads, new File(uri).getName());
            if (file.isFile()) {
                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/octet-stream",
                        new FileInputStream(file), file.length());
            }
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "not found");
        }
        Route route = routes.get(uri);
        Map<String, Object> answer;
        NanoHTTPD.Response.Status status = NanoHTTPD.Response.Status.OK;
        if (route == null) {
            status = NanoHTTPD.Response.Status.NOT_FOUND;
            answer = fail("no such path: " + uri);
        } else {
            synchronized (this) {
                try {
                    answer = route.answer(new Req(params, files));
                } catch (Refused e) {
                    answer = fail(e.getMessage());
                } catch (Exception e) {
                    answer = fail(e.toString());
                }
            }
        }
        return NanoHTTPD.newFixedLengthResponse(status, "application/json; charset=UTF-8", gson.toJson(answer));
    }

    /** A request's form and uploaded files (part name → temporary file). */
    class Req {
        final Map<String, String> params;
        final Map<String, String> files;

        Req(Map<String, String> params, Map<String, String> files) {
            this.params = params;
            this.files = files;
        }

        String p(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        int num(String name, int otherwise) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        double dbl(String name) {
            return Double.parseDouble(p(name));
        }

        /** The member the token belongs to; refuses when there is none. */
        Map<String, Object> member() {
            String account = tokens.get(p("token"));
            if (account == null) {
                throw new Refused("请先登录");
            }
            return one("members", "account", account);
        }

        /** Keeps the uploaded files whose part name starts with prefix and returns their URLs. */
        List<String> upload(String prefix) throws IOException {
            List<String> names = new ArrayList<>(files.keySet());
            names.sort(Comparator.comparing((String n) -> n.length()).thenComparing(n -> n));
            List<String> urls = new ArrayList<>();
            for (String name : names) {
                if (name.startsWith(prefix)) {
                    urls.add(keep(name));
                }
            }
            return urls;
        }

        String keep(String part) throws IOException {
            String original = params.containsKey(part) ? new File(p(part)).getName() : "";
            String stored = UUID.randomUUID().toString().replace("-", "") + (original.contains(".")
                    ? original.substring(original.lastIndexOf('.')) : "");
            Files.copy(new File(files.get(part)).toPath(), new File(uploads, stored).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return base + "/upload/" + stored;
        }
    }

    /*****************************envelope and store*************************************/

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> ok(Object data) {
        return map("code", 0, "message", "操作成功", "data", data, "datas", new ArrayList<>());
    }

    private static Map<String, Object> fail(String message) {
        return map("code", 1, "message", message, "datas", new ArrayList<>());
    }

    /** One page of list by page (from 1) and rows (all when absent). */
    private static Map<String, Object> page(List<?> list, Req r) {
        int rows = r.num("rows", 0);
        rows = rows > 0 ? rows : Math.max(1, list.size());
        int from = Math.min(list.size(), (Math.max(1, r.num("page", 1)) - 1) * rows);
        Map<String, Object> answer = ok(null);
        answer.put("datas", new ArrayList<>(list.subList(from, Math.min(list.size(), from + rows))));
        answer.put("page", map("total", list.size(), "totalPage", (list.size() + rows - 1) / rows));
        return answer;
    }

    private List<Map<String, Object>> all(String collection) {
        return db.computeIfAbsent(collection, c -> new ArrayList<>());
    }

    private static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static double num(Object value) {
        try {
            return Double.parseDouble(str(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Map<String, Object> one(String collection, String field, String value) {
        for (Map<String, Object> record : all(collection)) {
            if (str(record.get(field)).equals(value)) {
                return record;
            }
        }
        return null;
    }

    private Map<String, Object> found(String collection, String field, String value, String missing) {
        Map<String, Object> record = one(collection, field, value);
        if (record == null) {
            throw new Refused(missing);
        }
        return record;
    }

    /**
     * The records that match every spec "param OP field[|field]": = equal, ~ contains, @ in the
     * region (code prefix), ^ field is "1" when the param is "1". An empty param does not filter.
     */
    private List<Map<String, Object>> find(String collection, Req r, String... specs) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : all(collection)) {
            if (matches(record, r, specs)) {
                found.add(record);
            }
        }
        return found;
    }

    private static boolean matches(Map<String, Object> record, Req r, String[] specs) {
        for (String spec : specs) {
            int at = 0;
            while ("=~@^".indexOf(spec.charAt(at)) < 0) {
                at++;
            }
            char op = spec.charAt(at);
            String value = r.p(spec.substring(0, at));
            if (value.isEmpty() || (op == '^' && !value.equals("1"))) {
                continue;
            }
            boolean any = false;
            for (String field : spec.substring(at + 1).split("\\|")) {
                String have = str(record.get(field));
                any |= op == '~' ? have.contains(value) : op == '@' ? inRegion(have, value) : have.equals(value);
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** Region codes nest by prefix: 420000 holds 420100, which holds 420106. */
    private static boolean inRegion(String code, String region) {
        String prefix = region;
        while (prefix.endsWith("00")) {
            prefix = prefix.substring(0, prefix.length() - 2);
        }
        return code.startsWith(prefix);
    }

    private static List<Map<String, Object>> sort(List<Map<String, Object>> list, String field, boolean desc) {
        Comparator<Map<String, Object>> order = (a, b) -> {
            Object x = a.get(field), y = b.get(field);
            return x instanceof Number && y instanceof Number ? Double.compare(num(x), num(y)) : str(x).compareTo(str(y));
        };
        list.sort(desc ? order.reversed() : order);
        return list;
    }

    private static Map<String, Object> with(Map<String, Object> record, Object... keyValues) {
        Map<String, Object> copy = new LinkedHashMap<>(record);
        copy.putAll(map(keyValues));
        return copy;
    }

    private long nextId(String collection) {
        long max = 0;
        for (Map<String, Object> record : all(collection)) {
            max = Math.max(max, (long) num(record.get("id")));
        }
        return max + 1;
    }

    /** Adds a record with a new id, the creation time and the given param values. */
    private Map<String, Object> add(String collection, Req r, Map<String, Object> fields, String... params) {
        Map<String, Object> record = map("id", nextId(collection), "createTime", now());
        for (String param : params) {
            record.put(param, r.p(param));
        }
        record.putAll(fields);
        all(collection).add(record);
        return record;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Distance in km between two points given in degrees. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    /** The member's records of a collection that also match specs, newest first. */
    private List<Map<String, Object>> mine(String collection, Req r, String... specs) {
        String account = str(r.member().get("account"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : find(collection, r, specs)) {
            if (account.equals(str(record.get("account")))) {
                list.add(record);
            }
        }
        return sort(list, "createTime", true);
    }

    private Map<String, Object> removeMine(String collection, Req r, String param, String field) {
        List<Map<String, Object>> gone = mine(collection, r, param + "=" + field);
        if (gone.isEmpty() || r.p(param).isEmpty()) {
            throw new Refused("记录不存在");
        }
        all(collection).removeAll(gone);
        return ok(null);
    }

    private static Map<String, Object> view(Map<String, Object> member) {
        Map<String, Object> view = new LinkedHashMap<>(member);
        view.remove("pwd");
        view.remove("read");
        return view;
    }

    private String login(Map<String, Object> member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(member.get("account")));
        return token;
    }

    private static void need(boolean condition, String message) {
        if (!condition) {
            throw new Refused(message);
        }
    }

    /*****************************paths*************************************/

    private void on(String path, Route route) {
        routes.put(path, route);
    }

    private void routes() {
        // 资讯、活动、广告、地域
        on("/api/news/list", r -> news("news", r));
        on("/api/activity/list", r -> news("activities", r));
        on("/api/siteAd/list", r -> page(find("ads", r, "position=position"), r));
        on("/api/common/siteRegions", r -> page(all("regions"), r));
        on("/api/common/recommondScenerys", r -> page(find("scenery", new Req(Map.of("recommend", "1"), Map.of()),
                "recommend^recommend"), r));

        // 景区、酒店、线路、美食、周边
        on("/api/scenery/list", r -> page(find("scenery", r, "name~name", "sceneryType=sceneryType", "region@region",
                "levelName=levelName"), r));
        on("/api/hotel/list", this::hotels);
        on("/api/line/applist", r -> page(find("lines", r, "name~productName", "lineType=lineType", "lineCity~lineCity",
                "region@region"), r));
        on("/api/food/list", r -> page(find("foods", r, "name~name", "region@region"), r));
        on("/api/common/getSceneryType", r -> page(all("sceneryTypes"), r));
        on("/api/line/getLineTypes", r -> page(all("lineTypes"), r));
        on("/api/hotel/getDictInfo", r -> page(find("hotelDict", r, "type=type"), r));
        on("/api/elasticsearch/searchAll", r -> {
            String k = r.p("keyword");
            return ok(map("sourceType_1", hits("hotels", k, "name"), "sourceType_2", new ArrayList<>(),
                    "sourceType_3", hits("agencies", k, "name"), "sourceType_8", hits("foods", k, "name"),
                    "activity", hits("strategies", k, "title"), "destination", hits("destinations", k, "regionName"),
                    "type_news", hits("news", k, "title"), "video", new ArrayList<>(), "picture", new ArrayList<>()));
        });
        on("/api/scenery/around", this::around);
        on("/api/scenery/sceneryMonitorList", r -> page(all("monitors"), r));
        on("/api/sitepanorama/panoramaList", r -> page(all("panoramas"), r));

        // 目的地
        on("/api/destination/baseInfoByRegion", r -> {
            List<Map<String, Object>> found = find("destinations", r, "region=region");
            need(!found.isEmpty(), "没有该地区的目的地信息");
            return ok(found.get(0));
        });
        on("/api/destination/scenerys", r -> destination("scenery", r));
        on("/api/destination/hotels", r -> destination("hotels", r));
        on("/api/destination/foods", r -> destination("foods", r));
        on("/api/destination/relatedProduct", r -> {
            Map<String, Object> counts = new LinkedHashMap<>();
            for (String type : NEAR_TYPES) {
                counts.put(type, near(type, r.p("lat"), r.p("lng"), r.p("distance")).size());
            }
            return ok(counts);
        });

        // 导游、旅行社、方言
        on("/api/guide/list", r -> page(find("guides", r, "name~name", "region@region"), r));
        on("/api/travel/list", r -> page(find("agencies", r, "name~name", "region@region"), r));
        on("/api/mapGuide/guideList", r -> page(all("mapGuides"), r));
        on("/api/mapGuide/getMapGuideSet", r -> ok(found("mapGuideSets", "id", r.p("id"), "没有该导览")));
        on("/api/mapGuide/getAudioGuideListAllBySourceType", r -> page(find("guideMarkets", r, "id=guideId"), r));
        on("/api/guideassistant/guideList", r -> page(find("guideAssistants", r, "keyword~name|number"), r));
        on("/api/native/nativeList", r -> page(find("localSaid", r, "type=type"), r));

        // 出行助手
        on("/api/train/getStationName", r -> page(all("stations"), r));
        on("/api/train/trainList", this::trains);
        on("/api/train/queryByTrainNo", r -> {
            Map<String, Object> train = found("trains", "trainCode", r.p("trainCode"), "没有该车次");
            return ok(map("trainCode", train.get("trainCode"), "date", r.p("date"), "data", train.get("stops")));
        });
        on("/api/bus/around", this::busAround);
        on("/api/bus/busList", this::busList);
        on("/api/bus/coordinateByName", this::coordinate);

        // 机器人
        on("/api/robotInfo/findRobotInfo", r -> ok(all("robotConfig").isEmpty() ? null : all("robotConfig").get(0)));
        on("/api/robotQuestion/findTypeList", r -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> type : all("robotTypes")) {
                types.add(with(type, "questions", find("robotAnswers", new Req(Map.of("typeId", str(type.get("id"))), Map.of()),
                        "typeId=typeId")));
            }
            return page(types, r);
        });
        on("/api/robotQuestion/findQuestionByType", r -> page(find("robotAnswers", r, "typeId=typeId"), r));
        on("/api/robotQuestion/findQuestion", this::answer);

        members();
        memberRecords();
        complaints();
        strategies();
    }

    /**
     * Search hits of a collection: id and the field, for the records whose field contains the
     * keyword (none for a blank keyword); unpublished records (status other than "1") are left out.
     */
    private List<Map<String, Object>> hits(String collection, String keyword, String field) {
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> record : all(collection)) {
            if (!keyword.isEmpty() && str(record.get(field)).contains(keyword) && str(record.getOrDefault("status", "1")).equals("1")) {
                hits.add(map("id", str(record.get("id")), field, record.get(field)));
            }
        }
        return hits;
    }

    /** News and activities: channel, title, recommend, region; sorted by views, then by time. */
    private Map<String, Object> news(String collection, Req r) {
        List<Map<String, Object>> list = find(collection, r, "channel=channel", "title~title", "recommend^recommend", "region@region");
        String timeField = r.p("sortField").equals("PUBLISH_TIME") ? "createTime" : "updateTime";
        if (!r.p("sortField").isEmpty() && !r.p("sortType").isEmpty()) {
            sort(list, timeField, r.p("sortType").equals("DESC"));
        }
        if (r.p("viewCount").startsWith("viewCount")) {
            sort(list, "viewCount", r.p("viewCount").equals("viewCountDesc"));
        }
        return page(list, r);
    }

    private Map<String, Object> hotels(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> hotel : find("hotels", r, "region@region", "name~name", "level=level", "recommend^recommend",
                "brand=brand", "facility~facility", "theme=theme", "area=area")) {
            double price = num(hotel.get("prices"));
            if ((!r.p("minPrice").isEmpty() && price < r.dbl("minPrice")) || (!r.p("maxPrice").isEmpty() && price > r.dbl("maxPrice"))) {
                continue;
            }
            if (!r.p("lat").isEmpty() && !r.p("lng").isEmpty()) {
                double km = km(r.dbl("lat"), r.dbl("lng"), num(hotel.get("latitude")), num(hotel.get("longitude")));
                if (!r.p("distance").isEmpty() && km > r.dbl("distance")) {
                    continue;
                }
                hotel = with(hotel, "distance", round1(km));
            }
            list.add(hotel);
        }
        if (!r.p("sortField").isEmpty()) {
            sort(list, r.p("sortField"), r.p("sortType").equals("DESC"));
        } else if (!r.p("lat").isEmpty()) {
            sort(list, "distance", false);
        }
        return page(list, r);
    }

    /** Nearby resources of a type (all types when null) within distance km, nearest first. */
    private List<Map<String, Object>> near(String type, String lat, String lng, String distance) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> resource : all("near")) {
            double km = km(num(lat), num(lng), num(resource.get("lat")), num(resource.get("lon")));
            if ((type == null || type.equals(resource.get("type"))) && (distance.isEmpty() || km <= num(distance))) {
                list.add(with(resource, "distance", round1(km)));
            }
        }
        return sort(list, "distance", false);
    }

    /** type is 1-based over SCENERY, HOTEL, DINING, SHOPPING, RECREATION; lon and lat are the centre. */
    private Map<String, Object> around(Req r) {
        int type = r.num("type", 0);
        return page(near(type >= 1 && type <= NEAR_TYPES.length ? NEAR_TYPES[type - 1] : null, r.p("lat"), r.p("lon"),
                r.p("distance")), r);
    }

    /** The destination's records of a collection, nearest to lat/lng first when given. */
    private Map<String, Object> destination(String collection, Req r) {
        Map<String, Object> destination = found("destinations", "id", r.p("destinationId"), "没有该目的地");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : all(collection)) {
            if (inRegion(str(record.get("region")), str(destination.get("region")))) {
                list.add(record.containsKey("latitude") && !r.p("lat").isEmpty() ? with(record, "distance", round1(km(r.dbl("lat"),
                        r.dbl("lng"), num(record.get("latitude")), num(record.get("longitude"))))) : record);
            }
        }
        sort(list, r.p("lat").isEmpty() ? "recommend" : "distance", r.p("lat").isEmpty());
        return page(list, r);
    }

    /** Trains that stop at fromCode and later at toCode, with the times of that leg; none on a past day. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> trains(Req r) {
        List<Map<String, Object>> infos = new ArrayList<>();
        if (r.p("date").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
            return ok(map("trainInfos", infos));
        }
        for (Map<String, Object> train : all("trains")) {
            List<Map<String, Object>> stops = (List<Map<String, Object>>) train.get("stops");
            int from = -1, to = -1;
            for (int i = 0; i < stops.size(); i++) {
                String code = str(stops.get(i).get("stationCode"));
                from = code.equals(r.p("fromCode")) ? i : from;
                to = code.equals(r.p("toCode")) && from >= 0 ? i : to;
            }
            if (from >= 0 && to > from) {
                Map<String, Object> dept = stops.get(from), arr = stops.get(to);
                int minutes = minutes(arr, "arriveTime") - minutes(dept, "startTime");
                infos.add(map("trainCode", train.get("trainCode"), "deptDate", r.p("date"),
                        "deptStationName", dept.get("stationName"), "deptStationCode", dept.get("stationCode"), "deptTime", dept.get("startTime"),
                        "arrStationName", arr.get("stationName"), "arrStationCode", arr.get("stationCode"), "arrTime", arr.get("arriveTime"),
                        "runTime", String.format("%02d:%02d", minutes / 60, minutes % 60), "seatList", train.get("seatList")));
            }
        }
        sort(infos, "deptTime", false);
        return ok(map("trainInfos", infos));
    }

    /** Minutes from the first day's midnight to a stop's "HH:mm" time, "day" days later. */
    private static int minutes(Map<String, Object> stop, String field) {
        String[] time = str(stop.get(field)).split(":");
        return (int) num(stop.get("day")) * 1440 + Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
    }

    private static double[] lngLat(String location) {
        String[] parts = location.split(",");
        return new double[]{num(parts[0]), parts.length > 1 ? num(parts[1]) : 0};
    }

    /** Stops within radius metres of location "lat,lng", nearest first, with their distance in metres. */
    private Map<String, Object> busAround(Req r) {
        double[] latLng = lngLat(r.p("location"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> stop : all("busStops")) {
            double[] at = lngLat(str(stop.get("location")));
            long metres = Math.round(km(latLng[0], latLng[1], at[1], at[0]) * 1000);
            if (metres <= r.num("radius", 500)) {
                list.add(with(stop, "distance", metres));
            }
        }
        return page(sort(list, "distance", false), r);
    }

    private Map<String, Object> nearestStop(String city, double[] lngLat) {
        Map<String, Object> best = null;
        for (Map<String, Object> stop : all("busStops")) {
            double[] at = lngLat(str(stop.get("location")));
            String stopCity = str(stop.get("city"));
            if ((city.isEmpty() || city.contains(stopCity) || stopCity.contains(city))
                    && (best == null || km(lngLat[1], lngLat[0], at[1], at[0]) < num(best.get("walk")))) {
                best = with(stop, "walk", km(lngLat[1], lngLat[0], at[1], at[0]));
            }
        }
        need(best != null, "没有找到公交站点");
        return best;
    }

    /**
     * Direct bus plans from origin to destination ("lng,lat"): walk to the nearest stop, ride a
     * line that serves both stops (2.5 minutes a stop), walk from the stop nearest the end.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> busList(Req r) {
        Map<String, Object> start = nearestStop(r.p("city"), lngLat(r.p("origin")));
        Map<String, Object> end = nearestStop(r.p("city"), lngLat(r.p("destination")));
        long walking = Math.round((num(start.get("walk")) + num(end.get("walk"))) * 1000);
        List<Map<String, Object>> transits = new ArrayList<>();
        for (Map<String, Object> line : all("busLines")) {
            List<String> stops = (List<String>) line.get("stops");
            int from = stops.indexOf(str(start.get("name"))), to = stops.indexOf(str(end.get("name")));
            if (from >= 0 && to >= 0 && from != to) {
                int count = Math.abs(to - from);
                List<String> via = new ArrayList<>(stops.subList(Math.min(from, to), Math.max(from, to) + 1));
                if (to < from) {
                    java.util.Collections.reverse(via);
                }
                Map<String, Object> segment = map("busName", line.get("name"), "departureStop", start.get("name"),
                        "arrivalStop", end.get("name"), "viaNum", count - 1, "viaStops", via.subList(1, via.size() - 1),
                        "walkingDistance", walking);
                transits.add(map("duration", count * 150 + Math.round(walking / 1.2), "walking_distance", walking,
                        "busList", List.of(str(line.get("name"))), "segments", List.of(segment)));
            }
        }
        sort(transits, "duration", false);
        return ok(map("transits", transits));
    }

    /** Bus stops and scenic spots whose name and the address contain one another, as "lng,lat". */
    private Map<String, Object> coordinate(Req r) {
        String address = r.p("address");
        List<Map<String, Object>> places = new ArrayList<>(all("busStops"));
        places.addAll(all("scenery"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> place : places) {
            String name = str(place.get("name"));
            if (!address.isEmpty() && (name.contains(address) || address.contains(name))) {
                found.add(map("name", name, "location", place.containsKey("location") ? place.get("location")
                        : str(place.get("longitude")) + "," + str(place.get("latitude"))));
            }
        }
        need(!found.isEmpty(), "没有找到该地址");
        return page(found, r);
    }

    /** The answer whose question and the asked one contain one another, or the robot's fallback. */
    private Map<String, Object> answer(Req r) {
        String question = r.p("question");
        for (Map<String, Object> answer : all("robotAnswers")) {
            String known = str(answer.get("question"));
            if (!question.isEmpty() && (question.contains(known) || known.contains(question))) {
                return ok(answer);
            }
        }
        Object fallback = all("robotConfig").isEmpty() ? "" : all("robotConfig").get(0).get("unknown");
        return ok(map("question", question, "content", fallback));
    }

    /*****************************会员*************************************/

    private void members() {
        on("/api/member/sendMsg", r -> {
            need(r.p("phone").matches("1[0-9]{10}"), "手机号格式不正确");
            SmsGateway.send(r.p("phone"), r.p("sendType"));
            return ok(null);
        });
        on("/api/member/checkMsg", r -> {
            need(SmsGateway.check(r.p("phone"), r.p("sendType"), r.p("code")), "验证码错误");
            return ok(null);
        });
        on("/api/member/register", r -> {
            need(one("members", "account", r.p("account")) == null, "此手机号已经注册");
            need(SmsGateway.check(r.p("account"), "_register", r.p("msgCode")), "验证码错误");
            need(!r.p("pwd").isEmpty(), "请输入密码");
            SmsGateway.use(r.p("account"));
            add("members", r, map("phone", r.p("account"), "name", r.p("account"), "nickname", r.p("account"), "head", ""),
                    "account", "pwd");
            return ok(null);
        });
        on("/api/member/login", r -> {
            Map<String, Object> member = one("members", "account", r.p("account"));
            need(member != null && str(member.get("pwd")).equals(r.p("pwd")), "账号或密码错误");
            return ok(with(view(member), "token", login(member)));
        });
        on("/api/member/bindingInfo", r -> {
            // a WeChat account bound to a member logs that member in; an unbound one answers no data
            Map<String, Object> member = r.p("unionid").isEmpty() ? null : one("members", "unionid", r.p("unionid"));
            return ok(member == null ? null : with(view(member), "token", login(member)));
        });
        on("/api/member/findPassword", r -> {
            need(SmsGateway.check(r.p("account"), "_findPassword", r.p("msgCode")), "验证码错误");
            Map<String, Object> member = found("members", "account", r.p("account"), "账号不存在");
            need(!r.p("pwd").isEmpty() && r.p("pwd").equals(r.p("rePwd")), "两次输入的密码不一致");
            SmsGateway.use(r.p("account"));
            member.put("pwd", r.p("pwd"));
            return ok(null);
        });
        on("/api/member/accountExist", r -> ok(map("exist", one("members", "account", r.p("account")) == null ? 1 : 0)));
        on("/api/member/bindingAccount", r -> {
            need(!r.p("account").isEmpty(), "请输入手机号");
            Map<String, Object> member = one("members", "account", r.p("account"));
            if (member == null) {
                member = add("members", r, map("phone", r.p("account"), "name", r.p("account"), "nickname", r.p("account"),
                        "head", ""), "account", "pwd");
            }
            member.put("unionid", r.p("unionid"));
            return ok(map("token", login(member), "account", member.get("account"), "id", member.get("id")));
        });
        on("/api/member/updatePassword", r -> {
            Map<String, Object> member = r.member();
            need(str(member.get("pwd")).equals(r.p("oldPwd")), "原密码错误");
            need(!r.p("newPwd").isEmpty(), "请输入新密码");
            member.put("pwd", r.p("newPwd"));
            return ok(null);
        });
        on("/api/userInfo/getUserInfo", r -> ok(view(r.member())));
        on("/api/userInfo/updateUserInfo", r -> {
            Map<String, Object> member = r.member();
            for (String field : new String[]{"name", "nickname", "gender", "head", "provRegionName", "distRegionName"}) {
                if (r.params.containsKey(field)) {
                    member.put(field, r.p(field));
                }
            }
            return ok(view(member));
        });
        on("/api/userInfo/getUserInfoByAccount", r -> ok(view(found("members", "account", r.p("account"), "用户不存在"))));
    }

    /** The member's orders, refunds, messages, contacts, blacklist, favourites, likes, shares and comments. */
    private void memberRecords() {
        on("/api/enshrine/getInteractionNums", r -> ok(map("thumbUpNum", mine("thumbs", r).size(), "commentNum",
                mine("comments", r).size(), "enshrineNum", mine("enshrines", r).size(), "shareNum", mine("shares", r).size())));
        on("/api/userInfo/memberOrderCount", r -> {
            List<Map<String, Object>> orders = mine("orders", r);
            Map<String, Object> counts = map("allOrder", orders.size());
            for (String state : new String[]{"unpaid", "inited", "unevaluate", "refunds"}) {
                counts.put(state + "Order", orders.stream().filter(order -> state.equals(order.get("state"))).count());
            }
            return ok(counts);
        });
        on("/api/userInfo/queryOrder", r -> {
            // the list's status names for the stored order states; category is the order's source type
            r.params.put("state", Map.of("undis", "unevaluate", "haveRefund", "refunds").getOrDefault(r.p("status"), r.p("status")));
            return page(mine("orders", r, "state=state", "category=type"), r);
        });
        on("/api/userInfo/cancelOrder", r -> {
            List<Map<String, Object>> orders = mine("orders", r, "sn=sn");
            need(!r.p("sn").isEmpty() && !orders.isEmpty(), "订单不存在");
            need(orders.get(0).get("state").equals("unpaid"), "该订单不能取消");
            orders.get(0).put("state", "cancelled");
            return ok(orders.get(0));
        });
        on("/api/userInfo/refundQuery", r -> page(mine("refunds", r), r));

        on("/api/userInfo/countMessage", r -> {
            List<?> read = (List<?>) r.member().getOrDefault("read", new ArrayList<>());
            int unread = 0;
            for (Map<String, Object> message : messages(r)) {
                unread += read.contains(str(message.get("id"))) ? 0 : 1;
            }
            return ok(map("unread", unread));
        });
        on("/api/userInfo/getAllMessage", r -> {
            List<Map<String, Object>> messages = messages(r);
            Map<String, Object> answer = page(messages, r);
            List<String> read = new ArrayList<>();
            for (Map<String, Object> message : messages) {
                read.add(str(message.get("id")));
            }
            r.member().put("read", read);
            return answer;
        });

        on("/api/leaveMsg/save", r -> {
            need(!r.p("content").isEmpty(), "请输入留言内容");
            return ok(add("leaveMsgs", r, map("account", r.member().get("account"), "credentials", r.upload("images")),
                    "title", "content"));
        });
        on("/api/leaveMsg/list", r -> page(mine("leaveMsgs", r), r));
        on("/api/leaveMsg/getDetailBy", r -> ok(found("leaveMsgs", "id", r.p("id"), "留言不存在")));

        on("/api/userInfo/getMemberContacts", r -> page(mine("contacts", r), r));
        on("/api/userInfo/saveContacts", r -> {
            need(!r.p("name").isEmpty() && !r.p("phone").isEmpty(), "请输入姓名和手机号");
            return ok(add("contacts", r, map("account", r.member().get("account")), "name", "phone", "idCard"));
        });

        on("/api/contact/saveBlackList", r -> {
            need(!r.p("blackJid").isEmpty() && !r.p("userJid").isEmpty(), "缺少账号");
            List<Map<String, Object>> had = find("blacklist", r, "blackJid=blackJid", "userJid=userJid");
            return ok(had.isEmpty() ? add("blacklist", r, map(), "blackJid", "userJid") : had.get(0));
        });
        on("/api/contact/deleteBlackList", r -> {
            need(!r.p("blackJid").isEmpty() && !r.p("userJid").isEmpty(), "缺少账号");
            all("blacklist").removeAll(find("blacklist", r, "blackJid=blackJid", "userJid=userJid"));
            return ok(null);
        });
        on("/api/contact/pageBlackList", r -> page(find("blacklist", r, "userJid=userJid"), r));

        on("/api/enshrine/getEnshrineType", r -> page(all("enshrineTypes"), r));
        on("/api/enshrine/getEnshrineByAccount", r -> page(mine("enshrines", r, "type=type"), r));
        on("/api/enshrine/deleteEnshrineId", r -> removeMine("enshrines", r, "id", "id"));
        on("/api/thumb/saveThumb", r -> {
            need(!r.p("reId").isEmpty(), "缺少点赞对象");
            List<Map<String, Object>> had = mine("thumbs", r, "reId=reId");
            return ok(had.isEmpty() ? add("thumbs", r, map("account", r.member().get("account")), "reId", "type", "title") : had.get(0));
        });
        on("/api/thumb/getThumbByAccount", r -> page(mine("thumbs", r, "type=type"), r));
        on("/api/thumb/deleteThumbByReId", r -> removeMine("thumbs", r, "reId", "reId"));
        on("/api/share/saveShare", r -> ok(add("shares", r, map("account", r.member().get("account")), "reId", "sourceType", "title")));
        on("/api/share/getShareByAccountBe", r -> page(mine("shares", r), r));
        on("/api/comment/getCommentByAccount", r -> page(mine("comments", r), r));
    }

    /** System messages for everyone (no account) and for the member, newest first. */
    private List<Map<String, Object>> messages(Req r) {
        String account = str(r.member().get("account"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> message : all("systemNews")) {
            if (str(message.get("account")).isEmpty() || account.equals(message.get("account"))) {
                list.add(message);
            }
        }
        return sort(list, "createtime", true);
    }

    /*****************************投诉、意见*************************************/

    private void complaints() {
        on("/api/complain/save", r -> {
            need(!r.p("name").isEmpty() && !r.p("title").isEmpty() && !r.p("reason").isEmpty(),
                    "请填写完整的投诉信息");
            String account = tokens.getOrDefault(r.p("token"), "");
            long id = nextId("complaints");
            return ok(add("complaints", r, map("account", account, "sex", (long) r.num("sex", 0), "open", (long) r.num("open", 0),
                    "codes", "TS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id),
                    "handled", "0", "clTime", "", "clResult", "", "credentials", String.join(",", r.upload("credentials"))),
                    "phone", "name", "unit", "title", "reason"));
        });
        on("/api/complain/complainList", r -> {
            List<Map<String, Object>> list = find("complaints", r, "phone=phone", "handled=handled", "code=codes|id");
            if (!r.p("token").isEmpty()) {
                String account = str(r.member().get("account"));
                list.removeIf(complaint -> !account.equals(complaint.get("account")));
            }
            return page(sort(list, "createTime", true), r);
        });
        on("/api/complain/detail", r -> ok(found("complaints", "id", r.p("id"), "投诉不存在")));
        on("/api/collectOpinion/saveCollect", r -> {
            need(!r.p("content").isEmpty(), "请输入意见内容");
            return ok(add("opinions", r, map("account", tokens.getOrDefault(r.p("token"), ""), "images", r.upload("images")),
                    "phone", "content", "type"));
        });
    }

    /*****************************游记攻略*************************************/

    private void strategies() {
        on("/api/travelStrategy/list", r -> {
            List<Map<String, Object>> list = r.p("mine").equals("1") ? mine("strategies", r, "title~title")
                    : find("strategies", r, "title~title", "region@region");
            // status "0" asks for the drafts: every status but "1" (published)
            String status = r.p("status");
            list.removeIf(strategy -> status.equals("0") ? str(strategy.get("status")).equals("1")
                    : !status.isEmpty() && !str(strategy.get("status")).equals(status));
            return page(sort(list, "createTime", true), r);
        });
        on("/api/travelStrategy/strategyDetail", r -> ok(found("strategies", "id", r.p("id"), "攻略不存在")));
        on("/api/travelStrategy/saveStrategy", r -> saveStrategy(r, null));
        on("/api/travelStrategy/updateStrategy", r -> saveStrategy(r, ownStrategy(r)));
        on("/api/travelStrategy/getTagAndRelation", r -> {
            Map<String, Object> strategy = ownStrategy(r);
            List<String> chosen = List.of(str(strategy.get("tags")).split(","));
            List<Map<String, Object>> tags = new ArrayList<>();
            for (Map<String, Object> tag : all("strategyTags")) {
                tags.add(with(tag, "checked", chosen.contains(str(tag.get("id")))));
            }
            return ok(map("tags", tags, "scenery", str(strategy.get("scenery")), "region", str(strategy.get("region")),
                    "regionName", str(strategy.get("regionName"))));
        });
        on("/api/travelStrategy/saveTag", r -> {
            Map<String, Object> strategy = ownStrategy(r);
            for (String field : new String[]{"tags", "scenery", "region", "regionName"}) {
                strategy.put(field, r.p(field));
            }
            return ok(null);
        });
        on("/api/travelStrategy/finishRelation", r -> {
            ownStrategy(r).put("status", "1");
            return ok(null);
        });
        on("/api/travelStrategy/statisticsUserStrategy", r -> {
            Map<String, Object> member = r.member();
            int drafts = 0, images = 0, chars = 0, points = 0;
            for (Map<String, Object> strategy : mine("strategies", r)) {
                drafts += str(strategy.get("status")).equals("1") ? 0 : 1;
                points += (int) num(strategy.get("givepointNum"));
                for (Object item : (List<?>) strategy.getOrDefault("contents", new ArrayList<>())) {
                    String content = str(((Map<?, ?>) item).get("content"));
                    images += content.startsWith("http") ? 1 : 0;
                    chars += content.startsWith("http") ? 0 : content.length();
                }
            }
            return ok(map("head", member.get("head"), "totalNum", mine("strategies", r).size(), "draftNum", drafts,
                    "imageNum", images, "charNum", chars, "givepointNum", points));
        });
        on("/api/travelStrategy/getListByName", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> place : find(r.p("tag").equals("1") ? "scenery" : "regions", r, "name~name")) {
                list.add(map("name", place.get("name"), "address", place.get("address"), "region", place.get("region")));
            }
            return page(list, r);
        });
    }

    /** The strategy of the id param, when it is the member's own. */
    private Map<String, Object> ownStrategy(Req r) {
        Map<String, Object> strategy = found("strategies", "id", r.p("id"), "攻略不存在");
        need(strategy.get("account").equals(r.member().get("account")), "不能修改他人的攻略");
        return strategy;
    }

    /**
     * Saves the "strategy" JSON (title, lang, status, contents) as a new strategy or over the given
     * one. A content with an uploaded "img" + indexOrder file gets the file's URL (NanoHTTPD files
     * the k-th file part after the first under its name + k); one with status "0" is dropped.
     * Answers the ids: the strategy's at indexOrder 0, then each content's.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> saveStrategy(Req r, Map<String, Object> strategy) throws IOException {
        Map<String, Object> member = r.member();
        Map<String, Object> sent = gson.fromJson(r.p("strategy"), new TypeToken<Map<String, Object>>() {
        }.getType());
        need(sent != null && !str(sent.get("title")).isEmpty(), "请输入标题");
        if (strategy == null) {
            strategy = add("strategies", r, map("account", member.get("account"), "nickName", member.get("nickname"),
                    "head", member.get("head"), "region", "", "viewCount", 0L, "givepointNum", 0L));
        }
        long nextContent = 1;
        for (Map<String, Object> other : all("strategies")) {
            for (Object item : (List<Object>) other.getOrDefault("contents", new ArrayList<>())) {
                nextContent = Math.max(nextContent, (long) num(((Map<?, ?>) item).get("id")) + 1);
            }
        }
        List<Map<String, Object>> contents = new ArrayList<>();
        List<Map<String, Object>> ids = new ArrayList<>();
        ids.add(map("id", strategy.get("id"), "indexOrder", 0));
        int pictures = 0;
        for (Object item : (List<Object>) sent.getOrDefault("contents", new ArrayList<>())) {
            Map<String, Object> content = (Map<String, Object>) item;
            long order = (long) num(content.get("indexOrder"));
            String part = "img" + order + (pictures > 0 ? String.valueOf(pictures) : "");
            boolean picture = r.files.containsKey(part);
            pictures += picture ? 1 : 0;
            if (str(content.get("stauts")).equals("0")) {
                continue;
            }
            String value = picture ? r.keep(part) : str(content.get("content"));
            long id = str(content.get("id")).isEmpty() ? nextContent++ : (long) num(content.get("id"));
            contents.add(map("id", id, "indexOrder", order, "type", content.get("type"), "content", value,
                    "relationName", content.get("relationName")));
            ids.add(map("id", id, "indexOrder", order));
        }
        strategy.put("title", sent.get("title"));
        strategy.put("lang", sent.get("lang"));
        strategy.put("status", str(sent.get("status")));
        strategy.put("updateTime", now());
        strategy.put("contents", contents);
        strategy.put("cover", "");
        for (Map<String, Object> content : contents) {
            if (str(content.get("content")).startsWith("http")) {
                strategy.put("cover", content.get("content"));
                break;
            }
        }
        return ok(map("id", strategy.get("id"), "contents", ids));
    }
}
