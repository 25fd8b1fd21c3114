package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend, which cannot be had here. It serves every path that the app's Api
 * classes call (com.calvilio.st.comm.api.*, biz.*.api.*, comm.aliyun.UploadApi) with the JSON shapes
 * their DTOs read, keeps its data in memory and does the real work: SMS-code login with bearer
 * tokens, paging (page, size; Spring-style page JSON), sorting (sort=field[,desc]), filtering by
 * category, course, section and lesson, storing what is posted (homework, likes, profile,
 * addresses, feedback, share snapshots, orders and charges, uploaded images) and answering from it.
 * Plain JDK com.sun.net.httpserver and Gson; it listens on 127.0.0.1 only.
 *
 * Data: seeded at start from stubs/server/seed.json (a path relative to the working directory,
 * the project root under Maven); "{base}" in it becomes baseUrl(). Seeded phone: 13800000000.
 * Images and videos are URLs on this server, GET /files/NAME, served from uploads first, then
 * from stubs/server/files/.
 *
 * Run: java -cp GSON_JAR:CLASSES stubserver.StubServer [port]   (default 8080; prints the base URL)
 * Tests: StubServer s = StubServer.start(0); s.baseUrl(); s.smsCode(phone); s.token(phone);
 * s.stored("homeworks"); s.stop().
 *
 * Auth: GET /api/student/login/code/{phone} makes a 6-digit code, keeps it and prints it (no SMS
 * here). POST /api/code/authenticate {username: phone, password: code} answers {"idToken": T} (an
 * unknown phone becomes a new student); a wrong code answers 400 {code: "LACK_OF_DATA"}. Every
 * other /api path needs "Authorization: Bearer T", else 401 {code: "ACCESS_DENIED"}. Errors are
 * ErrorDTO bodies {code, description} with 400 (bad or missing data) or 403 (not entitled).
 *
 * Upload protocol (for the Aliyun VOD upload stand-in):
 * 1. POST /api/aliyun/vod/upload-info/image {imageType} (with the bearer token) answers
 *    {uploadAuth, uploadAddress, imageUrl, imageId}; uploadAddress = BASE/upload/ID, imageUrl =
 *    BASE/files/ID.jpg.
 * 2. PUT (or POST) the file's bytes as the raw request body to uploadAddress; no token needed, the
 *    header "X-Upload-Auth: uploadAuth" may be sent and, if sent, must match. Answers 200
 *    {"imageUrl": ...}; an unknown address answers 404, a wrong auth 403.
 * 3. GET imageUrl then serves the bytes (image/jpeg).
 * Play info: POST /api/aliyun/vod/play-info {videoId} answers {playInfoList: [{playURL}]}, a URL on
 * this server (403 when the lesson is neither a trial lesson nor in an enrolled course; 400 for a
 * video id it does not have, as the seed's lesson l21 names). GET /api/lesson/materials needs the
 * request header "version: v2".
 */
public final class StubServer {

    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();
    private static final Path DIR = Paths.get("stubs", "server");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** An answer other than 200: status and ErrorDTO code. */
    private static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code) {
            super(code, null, false, false);
            this.status = status;
            this.code = code;
        }
    }

    /** One request: query parameters, JSON body and the student of the bearer token. */
    private static final class Req {
        Map<String, String> query = new HashMap<>();
        Map<String, Object> body = new LinkedHashMap<>();
        Map<String, Object> me;
        String tail = "";
        /** The "version" request header (Headers of the app's base network library). */
        String version;

        String need(String key) {
            String v = query.get(key);
            if (v == null || v.isEmpty()) {
                throw new Fail(400, "BAD_REQUEST");
            }
            return v;
        }
    }

    private interface Route {
        Object answer(Req r);
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final String base;
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private Map<String, Object> appMaterials;
    private Map<String, Object> videos;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        load();
        routes();
        executor = Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port), seeded from stubs/server/seed.json. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e, e);
        }
    }

    /** "http://127.0.0.1:PORT", the value for HttpConfig.setServerBaseUrl. */
    public String baseUrl() {
        return base;
    }

    /** The last code made for that phone, or null. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** A valid bearer token for that phone's student (made if unknown), as a login would give. */
    public synchronized String token(String phone) {
        String token = "tok-" + hex(16);
        tokens.put(token, str(student(phone).get("id")));
        return token;
    }

    /**
     * A copy of a stored table: students, categories, courses, sections, lessons, goods, teachers,
     * homeworks, likes, addresses, feedback, shares, orders, uploads, coinRecords. Rows keep the
     * posted fields plus id, studentId and createdDate (epoch ms).
     */
    public synchronized List<Map<String, Object>> stored(String kind) {
        return table(kind).stream().map(LinkedHashMap::new).collect(Collectors.toList());
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server: " + server.baseUrl());
    }

    // ---- data ----

    @SuppressWarnings("unchecked")
    private void load() throws IOException {
        String text = new String(Files.readAllBytes(DIR.resolve("seed.json")), StandardCharsets.UTF_8)
                .replace("{base}", base);
        Map<String, Object> seed = GSON.fromJson(text, new TypeToken<Map<String, Object>>() {
        }.getType());
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getValue() instanceof List) {
                tables.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
            }
        }
        appMaterials = (Map<String, Object>) seed.get("appMaterials");
        videos = (Map<String, Object>) seed.get("videos");
    }

    private List<Map<String, Object>> table(String kind) {
        return tables.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private Map<String, Object> find(String kind, String id) {
        return table(kind).stream().filter(row -> Objects.equals(str(row.get("id")), id)).findFirst().orElse(null);
    }

    private Map<String, Object> need(String kind, String id) {
        Map<String, Object> row = find(kind, id);
        if (row == null) {
            throw new Fail(400, "LACK_OF_DATA");
        }
        return row;
    }

    private Map<String, Object> student(String phone) {
        for (Map<String, Object> s : table("students")) {
            if (phone.equals(s.get("mobile"))) {
                return s;
            }
        }
        long n = ids.incrementAndGet();
        Map<String, Object> s = row("id", "s" + n, "mobile", phone, "studentId", String.valueOf(100000 + n),
                "nickname", "学员" + phone.substring(Math.max(0, phone.length() - 4)), "sex", "", "grade", "",
                "imageUrl", "", "enrolled", new ArrayList<>(), "coin", "0", "balance", "0");
        table("students").add(s);
        return s;
    }

    private String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    private static boolean blank(Object o) {
        return o == null || o.toString().trim().isEmpty();
    }

    private static String str(Object o) {
        return o == null ? null : o.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object map, String key) {
        return map instanceof Map ? (T) ((Map<String, Object>) map).get(key) : null;
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private boolean mine(Map<String, Object> row, Req r) {
        return Objects.equals(row.get("studentId"), r.me.get("id"));
    }

    /** Sorts by "field[,desc]" (numbers as numbers), then answers the page of page/size. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, List<Object> content, Req r) {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            order.add(i);
        }
        String sort = r.query.get("sort");
        if (sort != null && !sort.isEmpty()) {
            String[] parts = sort.split(",");
            Comparator<Integer> cmp = (a, b) -> compare(rows.get(a).get(parts[0]), rows.get(b).get(parts[0]));
            order.sort(parts.length > 1 && "desc".equalsIgnoreCase(parts[1]) ? cmp.reversed() : cmp);
        }
        int size = Math.max(1, Integer.parseInt(r.query.getOrDefault("size", "20")));
        int number = Math.max(0, Integer.parseInt(r.query.getOrDefault("page", "0")));
        int from = Math.min(order.size(), number * size);
        int to = Math.min(order.size(), from + size);
        List<Object> slice = new ArrayList<>();
        for (int i = from; i < to; i++) {
            slice.add(content.get(order.get(i)));
        }
        int totalPages = (order.size() + size - 1) / size;
        return row("content", slice, "first", number == 0, "last", number >= totalPages - 1,
                "number", number, "numberOfElements", slice.size(), "size", size,
                "totalElements", order.size(), "totalPages", totalPages, "empty", slice.isEmpty());
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, java.util.function.Function<Map<String, Object>, Object> view, Req r) {
        return page(rows, rows.stream().map(view).collect(Collectors.toList()), r);
    }

    // ---- JSON views (field names of the app's DTOs) ----

    private Map<String, Object> studentJson(Map<String, Object> s) {
        return row("id", s.get("id"), "studentId", s.get("studentId"), "nickname", s.get("nickname"),
                "imageUrl", s.get("imageUrl"), "sex", s.get("sex"), "grade", s.get("grade"), "mobile", s.get("mobile"));
    }

    private Map<String, Object> courseJson(Map<String, Object> c) {
        return row("id", c.get("id"), "name", c.get("name"), "imageUrl", c.get("imageUrl"),
                "adImageUrl", c.get("adImageUrl"), "carouselUrl", c.get("carouselUrl"),
                "landingPageUrl", c.get("landingPageUrl"));
    }

    /** A row's "materials" map as [{id, key, materialInfo: {info}}]. */
    private static List<Map<String, Object>> materials(Object owner, Map<String, Object> byKey) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (byKey != null) {
            byKey.forEach((key, info) -> out.add(row("id", owner + "-" + key, "key", key,
                    "materialInfo", row("info", info))));
        }
        return out;
    }

    private Map<String, Object> lessonJson(Map<String, Object> l, Req r) {
        Map<String, Object> section = find("sections", str(l.get("sectionId")));
        Map<String, Object> course = find("courses", str(get(section, "courseId")));
        boolean learned = table("homeworks").stream()
                .anyMatch(h -> l.get("id").equals(h.get("lessonId")) && mine(h, r));
        return row("id", l.get("id"), "lessonId", l.get("id"), "name", l.get("name"), "imageUrl", l.get("imageUrl"),
                "courseId", get(course, "id"), "courseName", get(course, "name"),
                "courseSectionId", l.get("sectionId"), "courseSectionName", get(section, "name"),
                "isExperience", l.get("isExperience"), "hasLearned", learned);
    }

    private long likes(Object homeworkId) {
        return table("likes").stream().filter(x -> homeworkId.equals(x.get("homeworkId"))).count();
    }

    private boolean liked(Object homeworkId, Req r) {
        return table("likes").stream().anyMatch(x -> homeworkId.equals(x.get("homeworkId")) && mine(x, r));
    }

    private Map<String, Object> homeworkJson(Map<String, Object> h, Req r) {
        Map<String, Object> owner = find("students", str(h.get("studentId")));
        Map<String, Object> lesson = find("lessons", str(h.get("lessonId")));
        return row("id", h.get("id"), "lesson", lesson == null ? null : lessonJson(lesson, r),
                "student", owner == null ? null : row("id", owner.get("id"), "studentId", owner.get("studentId"),
                        "nickname", owner.get("nickname"), "imageUrl", owner.get("imageUrl")),
                "likedCount", likes(h.get("id")), "liked", liked(h.get("id"), r),
                "createdDate", str(h.get("createdDate")), "contentCheckStatus", 1,
                "hasComment", h.get("comment") != null);
    }

    private static List<Map<String, Object>> paths(Object urls) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (urls instanceof List) {
            for (Object u : (List<?>) urls) {
                out.add(row("path", u));
            }
        }
        return out;
    }

    private Map<String, Object> addressJson(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>(a);
        m.remove("studentId");
        return m;
    }

    /** An order: amount (cents) and createdDate (epoch ms) as numbers, or as text for OrderInfo. */
    private static Map<String, Object> orderJson(Map<String, Object> o, boolean text) {
        Map<String, Object> m = new LinkedHashMap<>(o);
        m.remove("studentId");
        m.remove("payment");
        if (text) {
            m.put("amount", str(o.get("amount")));
            m.put("createdDate", str(o.get("createdDate")));
        }
        return m;
    }

    private Map<String, Object> homeworkOf(Req r) {
        return need("homeworks", r.need("homeworkId"));
    }

    private List<Map<String, Object>> homeworks(java.util.function.Predicate<Map<String, Object>> keep) {
        return table("homeworks").stream().filter(keep).collect(Collectors.toList());
    }

    // ---- routes ----

    private void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    private void routes() {
        // login
        on("GET", "/api/student/login/code/", r -> {
            if (!r.tail.matches("1\\d{10}")) {
                throw new Fail(400, "BAD_REQUEST");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes.put(r.tail, code);
            System.out.println("stub server: SMS code for " + r.tail + " is " + code);
            return null;
        });
        on("POST", "/api/code/authenticate", r -> {
            String phone = str(r.body.get("username"));
            String code = str(r.body.get("password"));
            if (phone == null || code == null || !code.equals(codes.get(phone))) {
                throw new Fail(400, "LACK_OF_DATA");
            }
            String token = "tok-" + hex(16);
            tokens.put(token, str(student(phone).get("id")));
            return row("idToken", token);
        });

        // profile
        on("GET", "/api/student", r -> studentJson(r.me));
        on("PUT", "/api/student/current", r -> {
            Object nickname = r.body.containsKey("nickName") ? r.body.get("nickName") : r.body.get("nickname");
            for (Object[] kv : new Object[][]{{"imageUrl", r.body.get("imageUrl")}, {"nickname", nickname},
                    {"sex", r.body.get("sex")}, {"grade", r.body.get("grade")}}) {
                if (kv[1] != null && !str(kv[1]).isEmpty()) {
                    r.me.put((String) kv[0], str(kv[1]));
                }
            }
            return studentJson(r.me);
        });

        // courses
        on("GET", "/api/course/categories", r -> page(table("categories"), c -> row("id", c.get("id"), "name", c.get("name")), r));
        on("GET", "/api/courses/bystudent", r -> page(table("courses").stream()
                .filter(c -> !"true".equals(r.query.get("isRecommended")) || Boolean.TRUE.equals(c.get("recommended")))
                .collect(Collectors.toList()), this::courseJson, r));
        on("GET", "/api/course/bystudent", r -> courseJson(need("courses", r.need("courseId"))));
        on("GET", "/api/courses/enrolled", r -> {
            List<?> enrolled = get(r.me, "enrolled");
            return page(table("courses").stream().filter(c -> enrolled != null && enrolled.contains(c.get("id")))
                    .collect(Collectors.toList()), this::courseJson, r);
        });
        on("GET", "/api/courses/bycategories", r -> {
            String category = r.need("categoryId");
            return page(table("courses").stream().filter(c -> ((List<?>) c.get("categories")).contains(category))
                    .collect(Collectors.toList()), this::courseJson, r);
        });
        on("GET", "/api/course/materials", r -> {
            Map<String, Object> c = need("courses", r.need("courseId"));
            List<Map<String, Object>> rows = materials(c.get("id"), get(c, "materials"));
            return page(rows, m -> m, r);
        });
        on("GET", "/api/course/section/tree", r -> tree(r.need("courseId"), null));
        on("GET", "/api/lessons/bystudent", r -> {
            String section = r.need("courseSectionId");
            return page(table("lessons").stream().filter(l -> section.equals(l.get("sectionId")))
                    .collect(Collectors.toList()), l -> lessonJson(l, r), r);
        });
        on("GET", "/api/lesson/materials", r -> {
            // this path answers the "v2" shape (key, materialInfo.info) only
            if (!"v2".equals(r.version)) {
                throw new Fail(400, "BAD_REQUEST");
            }
            Map<String, Object> l = need("lessons", r.need("lessonId"));
            return page(materials(l.get("id"), get(l, "materials")), m -> m, r);
        });
        on("GET", "/api/app/materials", r -> {
            String key = r.need("key");
            List<Map<String, Object>> rows = new ArrayList<>();
            if (appMaterials.containsKey(key)) {
                rows.add(row("id", key, "key", key, "materialInfo", row("info", appMaterials.get(key))));
            }
            return page(rows, m -> m, r);
        });
        on("POST", "/api/aliyun/vod/play-info", r -> {
            String videoId = str(r.body.get("videoId"));
            if (videoId == null || !videos.containsKey(videoId)) {
                throw new Fail(400, "LACK_OF_DATA");
            }
            List<?> enrolled = get(r.me, "enrolled");
            boolean allowed = table("lessons").stream().anyMatch(l -> {
                List<?> ids = get(get(l, "materials"), "video");
                Map<String, Object> section = find("sections", str(l.get("sectionId")));
                return ids != null && ids.contains(videoId) && (Boolean.TRUE.equals(l.get("isExperience"))
                        || enrolled != null && enrolled.contains(get(section, "courseId")));
            });
            if (!allowed) {
                throw new Fail(403, "ACCESS_DENIED");
            }
            return row("playInfoList", List.of(row("playURL", videos.get(videoId), "format", "mp4")),
                    "videoBase", row("videoId", videoId));
        });

        // homeworks
        on("POST", "/api/homework/submit", r -> {
            Map<String, Object> lesson = need("lessons", str(r.body.get("lessonId")));
            List<?> images = get(r.body, "images");
            if (images == null || images.isEmpty()) {
                throw new Fail(400, "LACK_OF_DATA");
            }
            Map<String, Object> h = row("id", newId("h"), "studentId", r.me.get("id"), "lessonId", lesson.get("id"),
                    "createdDate", System.currentTimeMillis(), "images", new ArrayList<>(images),
                    "words", r.body.getOrDefault("words", ""));
            table("homeworks").add(h);
            return homeworkJson(h, r);
        });
        on("GET", "/api/homework/count/lesson", r -> {
            String lesson = r.need("lessonId");
            return row("value", String.valueOf(homeworks(h -> lesson.equals(h.get("lessonId")) && mine(h, r)).size()));
        });
        on("GET", "/api/homeworks/student", r -> {
            String course = r.need("courseId");
            return page(homeworks(h -> mine(h, r) && course.equals(courseOfLesson(h.get("lessonId")))),
                    h -> homeworkJson(h, r), r);
        });
        on("GET", "/api/homeworks/latest-comment", r -> page(homeworks(h -> h.get("comment") != null), h -> homeworkJson(h, r), r));
        on("GET", "/api/homeworks/other-student", r -> page(homeworks(h -> !mine(h, r)), h -> homeworkJson(h, r), r));
        on("GET", "/api/homeworks/liked", r -> {
            List<Map<String, Object>> mine = table("likes").stream().filter(x -> mine(x, r)).collect(Collectors.toList());
            Collections.reverse(mine);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> like : mine) {
                Map<String, Object> h = find("homeworks", str(like.get("homeworkId")));
                if (h != null) {
                    rows.add(h);
                }
            }
            return page(rows, h -> homeworkJson(h, r), r);
        });
        on("GET", "/api/homework/materials/student", r -> {
            Map<String, Object> h = homeworkOf(r);
            return row("id", h.get("id"), "lessonId", h.get("lessonId"), "words", h.get("words"),
                    "images", paths(h.get("images")), "videos", paths(h.get("videos")));
        });
        on("GET", "/api/homework/comment", r -> {
            Map<String, Object> comment = get(homeworkOf(r), "comment");
            if (comment == null) {
                throw new Fail(400, "LACK_OF_DATA");
            }
            Map<String, Object> t = find("teachers", str(comment.get("teacherId")));
            return row("rate", comment.get("rate"), "teacher", t == null ? null : row("id", t.get("id"),
                            "teacherName", t.get("teacherName"), "teacherAvatar", t.get("teacherAvatar")),
                    "videos", paths(comment.get("videos")));
        });
        on("GET", "/api/homework/liked/check", r -> row("liked", liked(homeworkOf(r).get("id"), r)));
        on("GET", "/api/homework/liked/count", r -> {
            long n = likes(homeworkOf(r).get("id"));
            return row("liked", n, "count", n);
        });
        on("POST", "/api/homework/liked", r -> {
            Map<String, Object> h = need("homeworks", str(r.body.get("homeworkId")));
            Object want = r.body.containsKey("isLiked") ? r.body.get("isLiked") : r.body.get("liked");
            table("likes").removeIf(x -> h.get("id").equals(x.get("homeworkId")) && mine(x, r));
            if (Boolean.TRUE.equals(want)) {
                table("likes").add(row("studentId", r.me.get("id"), "homeworkId", h.get("id"),
                        "createdDate", System.currentTimeMillis()));
            }
            return row("liked", liked(h.get("id"), r), "count", likes(h.get("id")));
        });
        on("POST", "/api/share-info", r -> {
            String id = newId("share");
            table("shares").add(row("id", id, "studentId", r.me.get("id"), "createdDate", System.currentTimeMillis(),
                    "data", r.body.get("data")));
            return id;
        });

        // addresses and feedback
        on("GET", "/api/address-books", r -> page(table("addresses").stream().filter(a -> mine(a, r))
                .collect(Collectors.toList()), this::addressJson, r));
        on("POST", "/api/address-book", r -> {
            Map<String, Object> a = row("id", newId("a"), "studentId", r.me.get("id"));
            table("addresses").add(address(a, r));
            return a.get("id");
        });
        on("PUT", "/api/address-book", r -> {
            Map<String, Object> a = need("addresses", str(r.body.get("id")));
            if (!mine(a, r)) {
                throw new Fail(403, "ACCESS_DENIED");
            }
            return address(a, r).get("id");
        });
        on("POST", "/api/feedback", r -> {
            Map<String, Object> f = row("id", newId("f"), "studentId", r.me.get("id"), "createdDate", System.currentTimeMillis());
            f.putAll(r.body);
            table("feedback").add(f);
            return row("id", f.get("id"));
        });

        // orders and shop
        on("POST", "/api/order-info", r -> {
            Map<String, Object> goods = need("goods", str(get(get(r.body.get("pricingInfo"), "data"), "goodsId")));
            Map<String, Object> o = row("id", newId("o"), "studentId", r.me.get("id"), "type", r.body.get("type"),
                    "title", r.body.getOrDefault("title", goods.get("name")), "description", r.body.get("description"),
                    "amount", Long.parseLong(str(goods.get("price"))), "status", "1",
                    "createdDate", System.currentTimeMillis(), "goodsId", goods.get("id"), "courseId", goods.get("courseId"),
                    "pricingInfo", r.body.get("pricingInfo"), "extraInfo", r.body.get("extraInfo"));
            table("orders").add(o);
            return orderJson(o, false);
        });
        on("POST", "/api/order-info/charge", r -> {
            Map<String, Object> o = need("orders", str(r.body.get("orderId")));
            if (!mine(o, r)) {
                throw new Fail(403, "ACCESS_DENIED");
            }
            String prepayId = "wx" + hex(14);
            String nonce = hex(16);
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            Map<String, Object> pay = row("orderId", o.get("id"), "channel", r.body.get("channel"), "prepayId", prepayId,
                    "nonceStr", nonce, "timestamp", timestamp, "packageValue", "Sign=WXPay",
                    "sign", md5(prepayId + nonce + timestamp + o.get("id")));
            o.put("payment", pay);
            return pay;
        });
        on("GET", "/api/order-infos", r -> page(table("orders").stream().filter(o -> mine(o, r))
                .collect(Collectors.toList()), o -> orderJson(o, true), r));
        on("GET", "/api/goods", r -> page(table("goods"), g -> g, r));
        on("GET", "/api/goods/course", r -> {
            String course = r.need("courseId");
            return table("goods").stream().filter(g -> course.equals(g.get("courseId"))).findFirst()
                    .orElseThrow(() -> new Fail(400, "LACK_OF_DATA"));
        });
        on("GET", "/api/wallet/current", r -> row("coin", r.me.get("coin"), "balance", r.me.get("balance")));
        on("GET", "/api/coin/records", r -> page(table("coinRecords").stream().filter(c -> mine(c, r))
                .collect(Collectors.toList()), c -> c, r));

        // uploads
        on("POST", "/api/aliyun/vod/upload-info/image", r -> {
            String id = newId("img") + hex(4);
            Map<String, Object> u = row("id", id, "studentId", r.me.get("id"), "imageType", r.body.get("imageType"),
                    "uploadAuth", hex(16), "uploadAddress", base + "/upload/" + id,
                    "imageUrl", base + "/files/" + id + ".jpg", "size", 0, "uploaded", false,
                    "createdDate", System.currentTimeMillis());
            table("uploads").add(u);
            return row("uploadAuth", u.get("uploadAuth"), "uploadAddress", u.get("uploadAddress"),
                    "imageUrl", u.get("imageUrl"), "imageId", id);
        });
    }

    private List<Map<String, Object>> tree(String courseId, Object parentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        table("sections").stream()
                .filter(s -> courseId.equals(s.get("courseId")) && Objects.equals(parentId, s.get("parentId")))
                .sorted((a, b) -> compare(a.get("priority"), b.get("priority")))
                .forEach(s -> out.add(row("id", s.get("id"), "name", s.get("name"), "priority", s.get("priority"),
                        "children", tree(courseId, s.get("id")))));
        return out;
    }

    private Object courseOfLesson(Object lessonId) {
        Map<String, Object> lesson = find("lessons", str(lessonId));
        return get(find("sections", str(get(lesson, "sectionId"))), "courseId");
    }

    private Map<String, Object> address(Map<String, Object> a, Req r) {
        if (blank(r.body.get("name")) || blank(r.body.get("mobile"))) {
            throw new Fail(400, "LACK_OF_DATA");
        }
        for (String k : new String[]{"name", "mobile", "province", "city", "district", "detailAddress"}) {
            if (r.body.containsKey(k)) {
                a.put(k, str(r.body.get(k)));
            }
        }
        return a;
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            byte[] raw = readAll(ex.getRequestBody());
            if (path.startsWith("/files/") && ("GET".equals(method) || "HEAD".equals(method))) {
                serveFile(ex, URLDecoder.decode(path.substring(7), StandardCharsets.UTF_8), "HEAD".equals(method));
            } else if (path.startsWith("/upload/") && ("PUT".equals(method) || "POST".equals(method))) {
                upload(ex, path.substring(8), raw);
            } else {
                api(ex, method, path, raw);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", GSON.toJson(row("code", "CODE_UNKNOWN", "description", String.valueOf(e)))
                    .getBytes(StandardCharsets.UTF_8), false);
        } finally {
            ex.close();
        }
    }

    @SuppressWarnings("unchecked")
    private void api(HttpExchange ex, String method, String path, byte[] raw) throws IOException {
        Req r = new Req();
        r.version = ex.getRequestHeaders().getFirst("version");
        Route route = routes.get(method + " " + path);
        if (route == null && path.startsWith("/api/student/login/code/") && "GET".equals(method)) {
            route = routes.get("GET /api/student/login/code/");
            r.tail = URLDecoder.decode(path.substring("/api/student/login/code/".length()), StandardCharsets.UTF_8);
        }
        if (route == null) {
            sendJson(ex, 404, row("code", "BAD_REQUEST", "description", "no such path: " + method + " " + path));
            return;
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    r.query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        Object answer;
        synchronized (this) {
            boolean open = path.startsWith("/api/student/login/code/") || path.equals("/api/code/authenticate");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String studentId = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
            r.me = studentId == null ? null : find("students", studentId);
            if (!open && r.me == null) {
                sendJson(ex, 401, row("code", "ACCESS_DENIED", "description", "拒绝访问"));
                return;
            }
            try {
                if (raw.length > 0) {
                    Object body = GSON.fromJson(new String(raw, StandardCharsets.UTF_8), Object.class);
                    if (body instanceof Map) {
                        r.body = (Map<String, Object>) body;
                    }
                }
                answer = route.answer(r);
            } catch (Fail f) {
                sendJson(ex, f.status, row("code", f.code, "description", describe(f.code)));
                return;
            } catch (NumberFormatException | com.google.gson.JsonParseException e) {
                sendJson(ex, 400, row("code", "BAD_REQUEST", "description", describe("BAD_REQUEST")));
                return;
            }
        }
        if (answer == null) {
            send(ex, 200, "application/json", new byte[0], false);
        } else {
            sendJson(ex, 200, answer);
        }
    }

    private static String describe(String code) {
        switch (code) {
            case "LACK_OF_DATA":
                return "缺少数据";
            case "ACCESS_DENIED":
                return "拒绝访问";
            default:
                return "无效请求";
        }
    }

    private void upload(HttpExchange ex, String id, byte[] raw) throws IOException {
        synchronized (this) {
            Map<String, Object> u = find("uploads", id);
            if (u == null) {
                sendJson(ex, 404, row("code", "BAD_REQUEST", "description", "unknown upload address"));
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("X-Upload-Auth");
            if (auth != null && !auth.equals(u.get("uploadAuth"))) {
                sendJson(ex, 403, row("code", "ACCESS_DENIED", "description", "拒绝访问"));
                return;
            }
            files.put(id + ".jpg", raw);
            u.put("size", raw.length);
            u.put("uploaded", true);
        }
        sendJson(ex, 200, row("imageUrl", base + "/files/" + id + ".jpg"));
    }

    private void serveFile(HttpExchange ex, String name, boolean head) throws IOException {
        byte[] data;
        synchronized (this) {
            data = files.get(name);
        }
        Path p = DIR.resolve("files").resolve(name).normalize();
        if (data == null && !name.contains("/") && Files.isRegularFile(p)) {
            data = Files.readAllBytes(p);
        }
        if (data == null) {
            sendJson(ex, 404, row("code", "BAD_REQUEST", "description", "no such file"));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(ex, 200, type, data, head);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), false);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data, boolean head) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, head || data.length == 0 ? -1 : data.length);
        if (!head && data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }
}
