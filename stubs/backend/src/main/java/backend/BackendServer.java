/*
 * An in-memory HTTP server that answers the app's dealer API from seed data it changes in place.
 * For each exchange, handle serves stored bytes for /files/ paths directly; any other path has its
 * query string and its form, JSON or multipart body parsed into a Call, and route then runs while
 * holding the server's lock. Errors are thrown as Fail, which carries the HTTP code and a JSON
 * body with a status and optional field errors. A login stores a random key in sessions, and every
 * later API call is checked against that key. Adding a post needs a draft id from create-post
 * first; the add step takes that draft's uploaded temp images and marks the post as having a video
 * if one was uploaded under the draft's key. Posts, images, videos and stored files all take their
 * ids from one shared counter, and list endpoints return pages of ten.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the dealers REST server (API under /dealer-v6/android/), the store's version lookup
 * (/store/version) and the file host (/files/...). Plain JDK HTTP server on loopback; the data
 * starts from stubs/backend/seed.json ("${BASE}" in it becomes this server's address) and lives in
 * memory. Every API call but login needs "Authorization: Basic base64(auth_key + ':')".
 */
public class BackendServer {

    private static final ObjectMapper M = new ObjectMapper();
    private static final String API = "/dealer-v6/android/";
    private static final int PAGE_SIZE = 10;
    private static final long DAY = 86400;
    private static final String[] OPTION_GROUPS =
            {"car_options_comforts", "car_options_techniques", "car_options_safety", "car_options_external_fittings"};

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final ObjectNode seed;
    private final ArrayNode dealers, phones, posts, bids, orders;
    private final Map<String, ObjectNode> sessions = new HashMap<>();      // auth key -> dealer
    private final Map<Long, ObjectNode> drafts = new HashMap<>();          // id from create-post -> {dealer_id, key}
    private final Map<Long, ObjectNode> tempImages = new LinkedHashMap<>();
    private final Map<String, ObjectNode> videos = new LinkedHashMap<>();  // scalar -> {id, key, url}
    private final Map<String, byte[]> files = new HashMap<>();
    private String versionName;
    private int versionCode;
    private long nextId = 1000;

    private BackendServer(int port, String seedPath) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        seed = (ObjectNode) M.readTree(text.replace("${BASE}", baseUrl));
        dealers = (ArrayNode) seed.get("dealers");
        phones = (ArrayNode) seed.get("phones");
        bids = (ArrayNode) seed.get("bids");
        orders = (ArrayNode) seed.get("orders");
        posts = M.createArrayNode();
        versionName = seed.path("store_version").path("version_name").asText();
        versionCode = seed.path("store_version").path("version_code").asInt();
        for (JsonNode name : seed.path("files")) files.put(name.asText(), png(name.asText()));
        long now = now();
        for (JsonNode b : bids) {
            ObjectNode bid = (ObjectNode) b;
            bid.put("created_at", now - bid.path("created_days_ago").asLong() * DAY);
            bid.put("end_at", now + bid.path("ends_in").asLong());
            for (JsonNode o : bid.path("offers")) ((ObjectNode) o).put("at", now - o.path("days_ago").asLong() * DAY);
        }
        for (JsonNode p : seed.path("posts")) {
            ObjectNode post = newPost(p.path("id").asLong(), dealer(p.path("dealer_id").asLong()));
            post.put("status", p.path("status").asInt());
            post.put("post_views", p.path("post_views").asText());
            post.put("record_posted_date", LocalDate.now().minusDays(p.path("days_ago").asLong()).toString());
            for (JsonNode img : p.path("images")) addImage(post, newImage(post.path("id").asLong(), baseUrl + "/files/" + img.asText()));
            applyForm(post, M.convertValue(p.path("form"), Map.class));
            posts.add(post);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /**
     * Starts on loopback; port 0 takes a free port. The seed is the file named by the system
     * property backend.seed, else stubs/backend/seed.json under the working directory.
     */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port, System.getProperty("backend.seed", "stubs/backend/seed.json"));
        server.http.start();
        return server;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * The version the store reports for the app.
     */
    public synchronized void setStoreVersion(String name, int code) {
        versionName = name;
        versionCode = code;
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on " + server.getBaseUrl() + " (API " + server.getBaseUrl() + API + ")");
        new CountDownLatch(1).await();
    }

    //region HTTP plumbing
    private static final class Fail extends RuntimeException {
        final int code;
        final ObjectNode body;

        Fail(int code, ObjectNode body) {
            super(body.toString(), null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    private record Part(String filename, byte[] data) {
    }

    private static final class Call {
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Part> files = new HashMap<>();

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        long l(String key) {
            return num(s(key));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] data;
                synchronized (this) {
                    data = files.get(path.substring("/files/".length()));
                }
                if (data == null) throw fail(404, "الملف غير موجود");
                String type = URLConnection.guessContentTypeFromName(path);
                ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
                ex.sendResponseHeaders(200, data.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(data);
                }
                return;
            }
            Call c = parse(ex);
            JsonNode body;
            synchronized (this) {
                body = route(path, c, ex.getRequestHeaders().getFirst("Authorization"));
            }
            send(ex, 200, body);
        } catch (Fail f) {
            send(ex, f.code, f.body);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, status(false, 500, "خطأ في الخادم: " + e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, JsonNode body) throws IOException {
        byte[] bytes = M.writeValueAsBytes(body);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Call parse(HttpExchange ex) throws IOException {
        Call c = new Call();
        parseForm(ex.getRequestURI().getRawQuery(), c.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (type.startsWith("application/json") && body.length > 0) {
            M.readTree(body).fields().forEachRemaining(e -> c.p.put(e.getKey(), e.getValue().asText()));
        } else if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(
                    ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) parseMultipart(body, m.group(1), c);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), c.p);
        }
        return c;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call c) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headers = indexOf(body, headEnd, start);
            if (next < 0 || headers < 0 || headers > next) break;
            String head = new String(body, start, headers - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headers + 4, Math.max(headers + 4, next - 2));
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) c.files.put(name.group(1), new Part(file.group(1), data));
                else c.p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static ObjectNode status(boolean success, int code, String message) {
        ObjectNode r = M.createObjectNode();
        ObjectNode s = r.putObject("status");
        s.put("success", success);
        s.put("message", message);
        s.put("code", code);
        return r;
    }

    private static ObjectNode ok(String message) {
        return status(true, 200, message);
    }

    /**
     * An error reply: the status, and "errors" from the field/message pairs when there are any.
     */
    private static Fail fail(int code, String message, String... fieldMessages) {
        ObjectNode r = status(false, code, message);
        if (fieldMessages.length > 0) {
            ObjectNode errors = r.putObject("errors");
            for (int i = 0; i + 1 < fieldMessages.length; i += 2) errors.put(fieldMessages[i], fieldMessages[i + 1]);
        }
        return new Fail(code, r);
    }

    private static Fail invalid(Map<String, String> errors) {
        List<String> pairs = new ArrayList<>();
        errors.forEach((k, v) -> {
            pairs.add(k);
            pairs.add(v);
        });
        return fail(422, errors.values().iterator().next(), pairs.toArray(new String[0]));
    }

    private static ObjectNode paged(ObjectNode r, String key, List<? extends JsonNode> all, Call c) {
        int page = (int) Math.max(1, c.l("page"));
        ArrayNode list = r.putArray(key);
        all.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(list::add);
        ObjectNode p = r.putObject("pagination");
        p.put("i_per_page", PAGE_SIZE);
        p.put("i_total_pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        p.put("i_current_page", page);
        p.put("i_total_objects", all.size());
        return r;
    }
    //endregion

    private JsonNode route(String path, Call c, String authorization) {
        if (path.equals("/store/version")) {
            if (!seed.path("store_version").path("package").asText().equals(c.s("package")))
                throw fail(404, "التطبيق غير موجود");
            ObjectNode r = M.createObjectNode();
            r.put("version_name", versionName);
            r.put("version_code", versionCode);
            return r;
        }
        if (!path.startsWith(API)) throw fail(404, "غير موجود");
        String ep = path.substring(API.length());
        if (ep.equals("login")) return login(c);
        ObjectNode d = authorized(authorization);
        if (d == null) throw fail(401, "يرجى إعادة تسجيل الدخول");
        long dealerId = d.path("dealer_id").asLong();
        switch (ep) {
            case "logout":
                sessions.values().removeIf(x -> x == d);
                return ok("تم تسجيل الخروج");
            case "statistics":
                return statistics(d);
            case "dealer-info":
                return dealerInfo(d);
            case "dealer":
                return updateDealer(d, c);
            case "dealer-image": {
                Part image = c.files.get("image");
                if (image == null || image.data().length == 0) throw fail(422, "الرجاء اختيار صورة", "image_url", "الرجاء اختيار صورة");
                d.put("image_url", storeFile("logo", image));
                return ok("تم تحديث الشعار بنجاح").put("image_url", d.path("image_url").asText());
            }
            case "dealer-bid-settings":
                return bidSettings(d, c);
            case "phones":
                return paged(ok(""), "phones", mine(phones, dealerId).stream()
                        .map(p -> M.createObjectNode().put("phone", p.path("phone").asText())
                                .put("contact_type", p.path("contact_type").asInt()))
                        .collect(Collectors.toList()), c);
            case "add-edit-delete-phone":
                return phone(dealerId, c);
            case "data-site":
                return seed.get("site_data");
            case "clear-image-cash":
                if (c.s("url").isEmpty()) throw fail(422, "الرابط مطلوب", "url", "الرابط مطلوب");
                return ok("تم");
            case "dealer-post/create-post":
            case "online/create-post": {
                long id = nextId++;
                drafts.put(id, M.createObjectNode().put("dealer_id", dealerId).put("key", "post-" + id));
                return ok("").put("post_id", id).put("key", "post-" + id);
            }
            case "dealer-post/upload-temp-image":
            case "dealer-post/upload-image":
            case "online/upload-vin-photo":
                return uploadImage(dealerId, c, ep.equals("dealer-post/upload-image"));
            case "dealer-post/delete-temp-image":
            case "online/delete-temp-image":
                return deleteTemp(dealerId, c);
            case "dealer-post/delete-image":
                return deleteImage(dealerId, c);
            case "dealer-post/upload-temp-video-with-key":
            case "online/upload-video-with-key":
                return uploadVideo(dealerId, c);
            case "dealer-post/add-specs-template":
            case "online/add-specs-template": {
                requireMakeAndYear(c);
                JsonNode template = seed.path("spec_templates").get(c.s("make_id"));
                ObjectNode r = ok("");
                r.set("template", template != null ? template : M.createObjectNode().put("id", 0).put("description_ar", ""));
                return r;
            }
            case "post/add-specs-template": {
                requireMakeAndYear(c);
                JsonNode templates = seed.path("templates").get(c.s("make_id"));
                ObjectNode r = ok("");
                r.set("templates", templates != null ? templates : M.createArrayNode());
                return r;
            }
            case "dealer-post/get-wakalat": {
                JsonNode list = seed.path("wakalat").get(c.s("make_id"));
                return list != null ? list : M.createArrayNode();
            }
            case "dealer-post/add":
            case "online/add":
                return addPost(d, c);
            case "dealer-post/edit":
            case "online/online-edit":
                return editPost(dealerId, c);
            case "car-list":
                return paged(ok(""), "posts", carList(dealerId, c), c);
            case "post-view": {
                ObjectNode post = ownPost(dealerId, c.l("id"));
                int st = post.path("status").asInt();
                ObjectNode r = withPost(ok(""), post);
                r.putObject("options").put("edit", st == 1).put("delete", st != 0).put("sold", st == 1)
                        .put("republish", st == 0 || st == 4);
                return r;
            }
            case "delete-post":
            case "sold-post":
            case "republish-post":
                return postAction(dealerId, ep, c);
            case "bids":
                return paged(ok(""), "bids", list(bids).stream().filter(b -> b.path("end_at").asLong() > now())
                        .map(b -> bidFor(b, dealerId)).collect(Collectors.toList()), c);
            case "bid-view": {
                ObjectNode r = ok("");
                ArrayNode list = r.putArray("bids");
                ObjectNode bid = find(bids, "id", c.s("id"));
                if (bid != null) list.add(bidFor(bid, dealerId));
                return r;
            }
            case "bid-offer":
                return bidOffer(dealerId, c);
            case "bids-report":
                return paged(ok(""), "bids_offers_list", bidsReport(dealerId), c);
            case "finance-applications":
                return paged(ok(""), "orders", mine(orders, dealerId), c);
            case "installment-view": {
                ObjectNode r = ok("");
                ArrayNode list = r.putArray("orders");
                ObjectNode order = find(orders, "id", c.s("id"));
                if (order != null && order.path("dealer_id").asLong() == dealerId) list.add(order);
                return r;
            }
            case "installment-pdf-url": {
                ObjectNode order = find(orders, "id", c.s("id"));
                if (order == null || order.path("dealer_id").asLong() != dealerId) throw fail(404, "لم يتم العثور على الطلب");
                String name = "finance-" + order.path("id").asText() + ".pdf";
                files.put(name, pdf(order));
                return ok("").put("url", baseUrl + "/files/" + name + "?v=" + System.currentTimeMillis());
            }
            default:
                throw fail(404, "غير موجود");
        }
    }

    //region dealers and phones
    private ObjectNode login(Call c) {
        String phone = c.s("phoneNumber");
        String password = c.s("password");
        Map<String, String> errors = new LinkedHashMap<>();
        if (phone.isEmpty()) errors.put("phoneNumber", "هذا الحقل مطلوب");
        if (password.isEmpty()) errors.put("password", "هذا الحقل مطلوب");
        if (!errors.isEmpty()) throw invalid(errors);
        ObjectNode d = find(dealers, "phone", phone);
        if (d == null) throw fail(422, "بيانات الدخول غير صحيحة", "phoneNumber", "رقم الجوال غير مسجل");
        if (!password.equals(d.path("password").asText()))
            throw fail(422, "بيانات الدخول غير صحيحة", "password", "كلمة المرور غير صحيحة");
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, d);
        ObjectNode r = ok("تم تسجيل الدخول بنجاح");
        r.putObject("user_data")
                .put("auth_key", key)
                .put("email", d.path("email").asText())
                .put("user_id", d.path("user_id").asLong())
                .put("dealer_id", d.path("dealer_id").asLong())
                .put("name", d.path("name").asText())
                .put("icon", d.path("image_url").asText())
                .put("phone", d.path("phone").asText())
                .put("offer_notification_status", d.path("offer_notification_status").asInt());
        return r;
    }

    private ObjectNode authorized(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) return null;
        try {
            String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = decoded.indexOf(':');
            return sessions.get(colon < 0 ? decoded : decoded.substring(0, colon));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private ObjectNode statistics(ObjectNode d) {
        long id = d.path("dealer_id").asLong();
        List<ObjectNode> cars = mine(posts, id);
        List<ObjectNode> finance = mine(orders, id);
        ObjectNode r = ok("");
        r.putObject("stats")
                .put("dealer_id", id)
                .put("all_cars", cars.size() + "")
                .put("active_cars", cars.stream().filter(p -> p.path("status").asInt() == 1).count() + "")
                .put("sold_cars", cars.stream().filter(p -> p.path("status").asInt() == 2).count() + "")
                .put("views_numbers", cars.stream().mapToLong(p -> num(p.path("post_views").asText())).sum() + "")
                .put("call_numbers", d.path("call_numbers").asText())
                .put("installments", finance.size() + "")
                .put("orders_count", finance.stream().filter(o -> o.path("status").asText().equals("new")).count() + "")
                .put("all_orders_count", list(bids).stream().filter(b -> offerOf(b, id) != null).count() + "")
                .put("reserve_car", d.path("reserve_car").asInt())
                .put("all_order_car", d.path("all_order_car").asInt());
        r.putObject("bids_stats")
                .put("show", d.path("bids_show").asInt())
                .put("bids_count", list(bids).stream().filter(b -> b.path("end_at").asLong() > now()).count());
        return r;
    }

    private ObjectNode dealerInfo(ObjectNode d) {
        ObjectNode r = ok("");
        ObjectNode info = r.putObject("dealer_info");
        for (String k : new String[]{"email", "address", "bio", "location_lat", "location_lng", "show_cash_bids",
                "show_installment_bids", "send_bids_to_phone_number", "image_url", "company_name"}) {
            info.put(k, d.path(k).asText());
        }
        return r;
    }

    private ObjectNode updateDealer(ObjectNode d, Call c) {
        Map<String, String> errors = new LinkedHashMap<>();
        String email = c.s("email");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.put("email", "البريد الالكتروني غير صحيح");
        if (c.p.containsKey("password") && c.s("password").length() < 6) errors.put("password", "كلمة المرور يجب ألا تقل عن 6 أحرف");
        for (String k : new String[]{"location_lat", "location_lng"}) {
            try {
                if (c.p.containsKey(k)) Double.parseDouble(c.s(k));
            } catch (NumberFormatException e) {
                errors.put(k, "الموقع غير صحيح");
            }
        }
        if (!errors.isEmpty()) throw invalid(errors);
        for (String k : new String[]{"email", "password", "address", "bio", "location_lat", "location_lng"}) {
            if (c.p.containsKey(k)) d.put(k, c.s(k));
        }
        return ok("تم تحديث البيانات بنجاح");
    }

    private ObjectNode bidSettings(ObjectNode d, Call c) {
        boolean any = false;
        for (String k : new String[]{"show_cash_bids", "show_installment_bids", "send_bids_to_phone_number"}) {
            if (!c.p.containsKey(k)) continue;
            if (!c.s(k).equals("0") && !c.s(k).equals("1")) throw fail(422, "قيمة غير صحيحة", k, "قيمة غير صحيحة");
            d.put(k, c.s(k));
            if (k.equals("send_bids_to_phone_number")) d.put("offer_notification_status", Integer.parseInt(c.s(k)));
            any = true;
        }
        if (!any) throw fail(422, "لا توجد إعدادات للحفظ");
        return ok("تم حفظ الإعدادات");
    }

    private ObjectNode phone(long dealerId, Call c) {
        String phone = c.s("phone");
        ObjectNode existing = null, same = null;
        for (ObjectNode p : mine(phones, dealerId)) {
            if (p.path("phone").asText().equals(c.s("old_phone"))) existing = p;
            if (p.path("phone").asText().equals(phone)) same = p;
        }
        if ("true".equalsIgnoreCase(c.s("delete"))) {
            if (existing == null) throw fail(422, "الرقم غير موجود", "phone", "الرقم غير موجود");
            remove(phones, existing);
            return ok("تم حذف الرقم بنجاح");
        }
        if (!phone.matches("0\\d{8,9}")) throw fail(422, "رقم الهاتف غير صحيح", "phone", "رقم الهاتف غير صحيح");
        long type = c.l("contact_type");
        if (type < 1 || type > 4) throw fail(422, "نوع الرقم غير صحيح", "contact_type", "نوع الرقم غير صحيح");
        if (same != null && same != existing) throw fail(422, "الرقم مضاف مسبقاً", "phone", "الرقم مضاف مسبقاً");
        if (existing != null) {
            existing.put("phone", phone).put("contact_type", type);
            return ok("تم تعديل الرقم بنجاح");
        }
        phones.addObject().put("dealer_id", dealerId).put("phone", phone).put("contact_type", type);
        return ok("تم إضافة الرقم بنجاح");
    }
    //endregion

    //region posts
    private ObjectNode newPost(long id, ObjectNode d) {
        ObjectNode post = M.createObjectNode();
        post.put("id", id);
        post.put("dealer_id", d.path("dealer_id").asLong());
        post.set("city", lookup("cities", d.path("city_id").asText()));
        post.put("status", 1);
        post.put("post_owner", true);
        post.put("post_views", "0");
        post.put("record_posted_date", LocalDate.now().toString());
        post.put("images_ready", 1);
        post.putArray("images");
        return post;
    }

    private static final String[] INT_FIELDS = {"year", "milage", "cabin_numbers", "transmission_type", "engine_size", "color",
            "interior_color", "is_new", "car_origin", "horse_power", "fuel_tank", "fuel_economy", "car_options", "preowned",
            "is_mile", "priceRadio", "cylindars", "price", "price_excludes_vat", "wakeel_id", "make_id", "model_id", "extension_id"};
    private static final String[][] LOOKUPS = {{"fuel_type", "fuel_type"}, {"drivetrain_type", "drivetrain_type"},
            {"car_options", "car_option"}, {"engine_type", "engine_type"}, {"gear_speed", "gear_speed"}, {"seats", "seats"},
            {"doors", "doors"}};

    /**
     * Writes the form fields that are present into the post, in the JSON the app reads (ids become
     * {id, name} objects from the site data; car_options_x[i] become that group's selection).
     */
    private void applyForm(ObjectNode post, Map<String, Object> form) {
        Map<String, String> f = new LinkedHashMap<>();
        form.forEach((k, v) -> f.put(k, String.valueOf(v).trim()));
        for (String k : INT_FIELDS) if (f.containsKey(k)) post.put(k, num(f.get(k)));
        for (String k : new String[]{"title", "description", "wakeel_name"}) if (f.containsKey(k)) post.put(k, f.get(k));
        for (String k : new String[]{"engine_ability", "battery_capacity"}) if (f.containsKey(k)) post.put(k, num(f.get(k)));
        for (String[] l : LOOKUPS) if (f.containsKey(l[0])) post.set(l[1], lookup(l[0], f.get(l[0])));
        JsonNode make = find(site("makes"), "id", post.path("make_id").asText());
        JsonNode model = make == null ? null : find(make.path("models"), "id", post.path("model_id").asText());
        JsonNode ext = model == null ? null : find(model.path("model_ext"), "id", post.path("extension_id").asText());
        post.set("make", make == null ? null : M.createObjectNode().put("id", make.path("id").asLong()).put("name", make.path("name").asText()));
        post.set("model", model == null ? null : M.createObjectNode().put("id", model.path("id").asLong())
                .put("name", model.path("name").asText()).put("make_id", model.path("make_id").asLong()));
        post.set("model_ext", ext == null ? null : M.createObjectNode().put("id", ext.path("id").asLong())
                .put("name", ext.path("name").asText()).put("model_id", ext.path("model_id").asLong()));
        for (int g = 0; g < OPTION_GROUPS.length; g++) {
            String group = OPTION_GROUPS[g];
            if (f.keySet().stream().noneMatch(k -> k.startsWith(group))) continue;
            JsonNode category = site("post_structured_data").get(g);
            ObjectNode node = M.createObjectNode();
            node.put("id", category == null ? g + 1 : category.path("id").asInt());
            node.put("category", category == null ? "" : category.path("category").asText());
            ArrayNode data = node.putArray("sub_category_data");
            new TreeMap<>(f).forEach((k, v) -> {
                if (k.startsWith(group + "[") && !v.isEmpty()) {
                    JsonNode sub = category == null ? null : find(category.path("sub_categories"), "id", v);
                    data.addObject().put("id", num(v)).put("name", sub == null ? "" : sub.path("name").asText());
                }
            });
            post.set(group, node);
        }
        if (post.path("title").asText().isEmpty() && make != null)
            post.put("title", make.path("name").asText() + " " + (model == null ? "" : model.path("name").asText()) + " " + post.path("year").asText());
        long price = post.path("price").asLong();
        long excl = post.path("price_excludes_vat").asLong();
        post.put("old_price", 0);
        ObjectNode details = post.putObject("price_details");
        boolean vat = post.path("is_new").asInt() == 1 && excl > 0;
        details.set("none_vat_price", priceInfo("السعر", vat ? excl : price));
        if (vat) details.set("vat_price", priceInfo("السعر شامل الضريبة", price));
        int status = post.path("status").asInt();
        post.put("record_expiration_days", status == 1 ? "30 يوم" : status == 4 ? "منتهي" : "");
    }

    private static ObjectNode priceInfo(String header, long price) {
        return M.createObjectNode().put("isOld", false).put("header", header)
                .put("text", price > 0 ? NumberFormat.getIntegerInstance(Locale.US).format(price) : "على السوم")
                .put("text_in", price > 0 ? "ريال" : "").put("currency", price > 0 ? "ريال" : "")
                .put("color", price > 0 ? "#2E7D32" : "#F57C00");
    }

    private ObjectNode newImage(long postId, String url) {
        return M.createObjectNode().put("id", nextId++).put("post_id", postId).put("url", url).put("url_alt", url)
                .put("url_big", url).put("url_big_alt", url).put("type", 1).put("is_featured", 0);
    }

    private static void addImage(ObjectNode post, ObjectNode image) {
        ((ArrayNode) post.get("images")).add(image);
        setFeatured(post, null);
    }

    /**
     * Makes the image with the given id (else the current featured one, else the first) the
     * post's featured image.
     */
    private static void setFeatured(ObjectNode post, String imageId) {
        ArrayNode images = (ArrayNode) post.get("images");
        JsonNode chosen = imageId == null ? null : find(images, "id", imageId);
        if (chosen == null) chosen = find(images, "is_featured", "1");
        if (chosen == null && images.size() > 0) chosen = images.get(0);
        for (JsonNode i : images) ((ObjectNode) i).put("is_featured", i == chosen ? 1 : 0);
        String url = chosen == null ? "" : chosen.path("url").asText();
        for (String k : new String[]{"featured_image_name", "featured_image_name_alt", "featured_image_name_big", "featured_image_name_big_alt"})
            post.put(k, url);
    }

    private ObjectNode ownPost(long dealerId, long id) {
        ObjectNode post = find(posts, "id", id + "");
        if (post == null || post.path("dealer_id").asLong() != dealerId) throw fail(404, "الإعلان غير موجود", "id", "الإعلان غير موجود");
        return post;
    }

    private ObjectNode draft(long dealerId, long id) {
        ObjectNode draft = drafts.get(id);
        if (draft == null || draft.path("dealer_id").asLong() != dealerId)
            throw fail(422, "رقم الإعلان غير صحيح", "post_id", "رقم الإعلان غير صحيح");
        return draft;
    }

    private static ObjectNode withPost(ObjectNode r, ObjectNode post) {
        r.putArray("post").add(post);
        return r;
    }

    private ObjectNode uploadImage(long dealerId, Call c, boolean toPost) {
        Part image = c.files.containsKey("images") ? c.files.get("images") : c.files.get("image");
        if (image == null || image.data().length == 0) throw fail(422, "الرجاء اختيار صورة", "images", "الرجاء اختيار صورة");
        long postId = c.l("post_id");
        ObjectNode post = toPost ? ownPost(dealerId, postId) : null;
        if (!toPost) draft(dealerId, postId);
        ObjectNode img = newImage(postId, storeFile("car", image));
        if (toPost) addImage(post, img);
        else tempImages.put(img.path("id").asLong(), img);
        String id = img.path("id").asText();
        ObjectNode r = ok("تم رفع الصورة");
        r.putObject("image_info").put("image_id", id).put("key", id).put("url", img.path("url").asText());
        return r;
    }

    private ObjectNode deleteTemp(long dealerId, Call c) {
        String key = c.s("key");
        ObjectNode video = videos.get(key);
        if (video != null && video.path("dealer_id").asLong() == dealerId) {
            videos.remove(key);
            return ok("تم الحذف");
        }
        ObjectNode image = tempImages.get(num(key));
        if (image == null || !drafts.containsKey(image.path("post_id").asLong())
                || drafts.get(image.path("post_id").asLong()).path("dealer_id").asLong() != dealerId)
            throw fail(422, "الصورة غير موجودة", "key", "الصورة غير موجودة");
        tempImages.remove(num(key));
        return ok("تم حذف الصورة");
    }

    private ObjectNode deleteImage(long dealerId, Call c) {
        String id = c.s("image_id");
        for (ObjectNode video : videos.values()) {
            if (video.path("id").asText().equals(id) && video.path("dealer_id").asLong() == dealerId) {
                videos.values().remove(video);
                return ok("تم الحذف");
            }
        }
        for (ObjectNode post : mine(posts, dealerId)) {
            ArrayNode images = (ArrayNode) post.get("images");
            for (int i = 0; i < images.size(); i++) {
                if (!images.get(i).path("id").asText().equals(id)) continue;
                if (images.size() == 1) throw fail(422, "لا يمكن حذف الصورة الوحيدة للإعلان", "image_id", "لا يمكن حذف الصورة الوحيدة للإعلان");
                images.remove(i);
                setFeatured(post, null);
                return ok("تم حذف الصورة");
            }
        }
        throw fail(422, "الصورة غير موجودة", "image_id", "الصورة غير موجودة");
    }

    private ObjectNode uploadVideo(long dealerId, Call c) {
        Part video = c.files.get("video");
        if (video == null || video.data().length == 0) throw fail(422, "الرجاء اختيار فيديو", "video", "الرجاء اختيار فيديو");
        String key = c.s("key");
        boolean known = drafts.values().stream().anyMatch(d -> d.path("key").asText().equals(key) && d.path("dealer_id").asLong() == dealerId)
                || mine(posts, dealerId).stream().anyMatch(p -> ("post-" + p.path("id").asText()).equals(key));
        if (!known) throw fail(422, "مفتاح الإعلان غير صحيح", "key", "مفتاح الإعلان غير صحيح");
        long id = nextId++;
        String scalar = "video-" + id;
        ObjectNode v = M.createObjectNode().put("id", id).put("dealer_id", dealerId).put("key", key).put("url", storeFile("video", video));
        videos.put(scalar, v);
        for (ObjectNode p : mine(posts, dealerId)) if (("post-" + p.path("id").asText()).equals(key)) p.put("video_ready", 1);
        ObjectNode r = ok("تم رفع الفيديو");
        r.putObject("video_info").put("id", id + "").put("scalar", scalar).put("path", v.path("url").asText());
        return r;
    }

    private static void requireMakeAndYear(Call c) {
        Map<String, String> errors = new LinkedHashMap<>();
        if (c.l("make_id") <= 0) errors.put("make_id", "الرجاء اختيار الماركة");
        if (!c.s("year").matches("\\d{4}")) errors.put("year", "الرجاء اختيار سنة الصنع");
        if (!errors.isEmpty()) throw invalid(errors);
    }

    private void checkPostForm(Call c, boolean all) {
        Map<String, String> errors = new LinkedHashMap<>();
        if ((all || c.p.containsKey("make_id")) && c.l("make_id") <= 0) errors.put("make_id", "الرجاء اختيار الماركة");
        if ((all || c.p.containsKey("model_id")) && c.l("model_id") <= 0) errors.put("model_id", "الرجاء اختيار الموديل");
        if ((all || c.p.containsKey("year")) && !c.s("year").matches("\\d{4}")) errors.put("year", "الرجاء اختيار سنة الصنع");
        if (c.p.containsKey("price") && !c.s("price").isEmpty() && !c.s("price").matches("\\d+"))
            errors.put("price", "السعر غير صحيح");
        if (!errors.isEmpty()) throw invalid(errors);
    }

    private ObjectNode addPost(ObjectNode d, Call c) {
        long id = c.l("post_id");
        long dealerId = d.path("dealer_id").asLong();
        ObjectNode draft = draft(dealerId, id);
        checkPostForm(c, true);
        ObjectNode post = newPost(id, d);
        for (Iterator<ObjectNode> it = tempImages.values().iterator(); it.hasNext(); ) {
            ObjectNode img = it.next();
            if (img.path("post_id").asLong() == id) {
                ((ArrayNode) post.get("images")).add(img);
                it.remove();
            }
        }
        setFeatured(post, c.s("feature_image_id"));
        for (ObjectNode v : videos.values()) if (v.path("key").asText().equals(draft.path("key").asText())) post.put("video_ready", 1);
        applyForm(post, new LinkedHashMap<>(c.p));
        posts.add(post);
        drafts.remove(id);
        return withPost(ok("تم إضافة السيارة بنجاح"), post);
    }

    private ObjectNode editPost(long dealerId, Call c) {
        ObjectNode post = ownPost(dealerId, c.p.containsKey("post_id") ? c.l("post_id") : c.l("id"));
        checkPostForm(c, false);
        applyForm(post, new LinkedHashMap<>(c.p));
        if (c.p.containsKey("feature_image_id")) setFeatured(post, c.s("feature_image_id"));
        return withPost(ok("تم تعديل السيارة بنجاح"), post);
    }

    private List<ObjectNode> carList(long dealerId, Call c) {
        List<ObjectNode> result = new ArrayList<>();
        for (ObjectNode p : mine(posts, dealerId)) {
            boolean match = true;
            for (String[] k : new String[][]{{"car_status", "status"}, {"make_id", "make_id"}, {"model_id", "model_id"},
                    {"is_new", "is_new"}, {"year", "year"}}) {
                if (!c.s(k[0]).isEmpty() && num(c.s(k[0])) != p.path(k[1]).asLong()) match = false;
            }
            if (match) result.add(p);
        }
        result.sort(Comparator.comparingLong((ObjectNode p) -> p.path("id").asLong()).reversed());
        return result;
    }

    private ObjectNode postAction(long dealerId, String action, Call c) {
        ObjectNode post = ownPost(dealerId, c.l("id"));
        int status = post.path("status").asInt();
        switch (action) {
            case "delete-post":
                if (status == 0) throw fail(422, "الإعلان محذوف مسبقاً", "id", "الإعلان محذوف مسبقاً");
                post.put("status", 0);
                break;
            case "sold-post":
                if (status != 1) throw fail(422, "الإعلان غير متوفر", "id", "الإعلان غير متوفر");
                post.put("status", 2);
                break;
            default:
                if (status != 0 && status != 4) throw fail(422, "لا يمكن إعادة نشر هذا الإعلان", "id", "لا يمكن إعادة نشر هذا الإعلان");
                post.put("status", 1);
                post.put("record_posted_date", LocalDate.now().toString());
        }
        applyForm(post, new HashMap<>());
        return withPost(ok(action.equals("delete-post") ? "تم حذف الإعلان" : action.equals("sold-post")
                ? "تم تحويل الإعلان إلى مباع" : "تم إعادة نشر الإعلان"), post);
    }
    //endregion

    //region bids and finance
    private static JsonNode offerOf(JsonNode bid, long dealerId) {
        return find(bid.path("offers"), "dealer_id", dealerId + "");
    }

    private static String hijri(long epochSeconds) {
        LocalDate date = LocalDate.ofEpochDay(Math.floorDiv(epochSeconds, DAY));
        return DateTimeFormatter.ofPattern("yyyy/MM/dd").format(HijrahDate.from(date));
    }

    /**
     * The bid as the dealer sees it: time left, offer count, best (lowest) price, the dealer's own
     * price and, once closed, whether the dealer won.
     */
    private static ObjectNode bidFor(JsonNode bid, long dealerId) {
        ObjectNode b = M.createObjectNode();
        for (String k : new String[]{"id", "title", "payment_type", "year", "milage", "is_new", "cabin_numbers", "car_origin",
                "transmission_type", "color", "description", "information_message", "whatsapp_number"}) {
            b.set(k, bid.get(k));
        }
        for (String k : new String[]{"make", "model", "model_ext", "car_option", "fuel_type"})
            b.putObject(k).put("name", bid.path(k).asText());
        long left = Math.max(0, bid.path("end_at").asLong() - now());
        long best = 0;
        for (JsonNode o : bid.path("offers")) best = best == 0 ? o.path("price").asLong() : Math.min(best, o.path("price").asLong());
        JsonNode mine = offerOf(bid, dealerId);
        long own = mine == null ? 0 : mine.path("price").asLong();
        b.put("status", left > 0 ? 1 : 2);
        b.put("end_time", left);
        b.put("offer_count", bid.path("offers").size());
        b.put("best_price", best);
        b.put("dealer_price", own);
        b.put("is_winner", left > 0 ? "0" : own > 0 && own == best ? "1" : "2");
        b.put("record_insert_date", LocalDate.ofEpochDay(Math.floorDiv(bid.path("created_at").asLong(), DAY)).toString());
        b.put("record_insert_date_hijri", hijri(bid.path("created_at").asLong()));
        return b;
    }

    private ObjectNode bidOffer(long dealerId, Call c) {
        ObjectNode bid = find(bids, "id", c.s("bid_id"));
        if (bid == null) throw fail(422, "الطلب غير موجود", "bid_id", "الطلب غير موجود");
        if (bid.path("end_at").asLong() <= now()) throw fail(422, "انتهى وقت تقديم العروض على هذا الطلب", "lost_bid", "انتهى وقت تقديم العروض على هذا الطلب");
        long price = num(c.s("price"));
        if (price < 25000) throw fail(422, "اقل قيمة يمكن ادخالها 25,000 ريال", "price", "اقل قيمة يمكن ادخالها 25,000 ريال");
        if (price > 9999900) throw fail(422, "اعلى قيمة يمكن ادخالها 9,999,900 ريال", "price", "اعلى قيمة يمكن ادخالها 9,999,900 ريال");
        ObjectNode offer = (ObjectNode) offerOf(bid, dealerId);
        if (offer == null) offer = ((ArrayNode) bid.get("offers")).addObject().put("dealer_id", dealerId);
        offer.put("price", price).put("at", now());
        ObjectNode seen = bidFor(bid, dealerId);
        return ok("تم تقديم عرضك بنجاح").put("information_message", bid.path("information_message").asText())
                .put("best_price", seen.path("best_price").asText());
    }

    /**
     * The bids the dealer offered on, grouped by the (Hijri) day of the dealer's offer, newest
     * first.
     */
    private List<ObjectNode> bidsReport(long dealerId) {
        Map<Long, List<JsonNode>> byDay = new TreeMap<>(Comparator.reverseOrder());
        for (JsonNode bid : bids) {
            JsonNode offer = offerOf(bid, dealerId);
            if (offer != null) byDay.computeIfAbsent(Math.floorDiv(offer.path("at").asLong(), DAY), k -> new ArrayList<>()).add(bid);
        }
        List<ObjectNode> groups = new ArrayList<>();
        byDay.forEach((day, list) -> {
            ObjectNode g = M.createObjectNode().put("record_insert_date_hijri", hijri(day * DAY));
            ArrayNode offers = g.putArray("offers");
            for (JsonNode bid : list) offers.add(bidFor(bid, dealerId));
            groups.add(g);
        });
        return groups;
    }

    /**
     * A one-page PDF summary of the finance application (ASCII fields only, with Helvetica).
     */
    private static byte[] pdf(JsonNode order) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td (Finance application) Tj /F1 11 Tf");
        for (String k : new String[]{"id", "application_id", "post_id", "phone_number", "email", "salary_amount", "record_insert_date", "status"}) {
            String v = order.path(k).asText().replaceAll("[^\\x20-\\x7E]", "?").replace("(", "[").replace(")", "]");
            text.append(" 0 -22 Td (").append(k).append(": ").append(v).append(") Tj");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
    //endregion

    //region helpers
    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long num(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : (long) Double.parseDouble(s.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonNode site(String list) {
        return seed.path("site_data").path(list);
    }

    private JsonNode lookup(String list, String id) {
        JsonNode item = find(site(list), "id", id);
        return item == null ? null : M.createObjectNode().put("id", item.path("id").asLong()).put("name", item.path("name").asText());
    }

    private ObjectNode dealer(long id) {
        return find(dealers, "dealer_id", id + "");
    }

    private static ObjectNode find(JsonNode array, String key, String value) {
        for (JsonNode n : array) if (n.path(key).asText().equals(value)) return (ObjectNode) n;
        return null;
    }

    private static List<ObjectNode> list(ArrayNode array) {
        List<ObjectNode> result = new ArrayList<>();
        array.forEach(n -> result.add((ObjectNode) n));
        return result;
    }

    private static List<ObjectNode> mine(ArrayNode array, long dealerId) {
        return list(array).stream().filter(n -> n.path("dealer_id").asLong() == dealerId).collect(Collectors.toList());
    }

    private static void remove(ArrayNode array, JsonNode node) {
        for (int i = 0; i < array.size(); i++) if (array.get(i) == node) array.remove(i--);
    }

    private String storeFile(String prefix, Part part) {
        String name = part.filename();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String stored = prefix + "-" + (nextId++) + ext.toLowerCase(Locale.ROOT);
        files.put(stored, part.data());
        return baseUrl + "/files/" + stored;
    }

    /**
     * A small solid-colour PNG for a seeded image name.
     */
    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
    //endregion
}
