// Stand-in for the app's backend (not the real server): an in-memory HTTP server on a loopback port
// answering every call of com.selrotix.voiceservice.http.Service (all POST, under the context path
// "/app/"), plus GET /app/img/<fileName> for stored profile photos. Replies are always HTTP 200 with
// {"state":"success","data":...} or {"state":"error","msg":"..."}. SMS codes are printed, not sent.
// Nothing is persisted; all state is lost when the process ends. For tests and local runs only.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    private static final String CONTEXT = "/app/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<String, Map<String, String>> DICTS = new HashMap<>(); // type -> (value -> label)
    private static final Map<String, String> DOCS = new HashMap<>();

    static {
        DICTS.put("1", dict("父母", "1", "配偶", "2", "子女", "3", "其他亲属", "4", "朋友", "5"));
        DICTS.put("2", dict("癫痫", "1", "抑郁症", "2", "双相情感障碍", "3", "精神分裂症", "4"));
        DICTS.put("4", dict("法律声明", "law", "使用说明", "use", "用户协议", "agreement"));
        DOCS.put("law", doc("法律声明",
                "本应用内的文字、图片和界面设计等内容受著作权法保护，未经许可不得复制、传播或用于商业用途。",
                "本应用采集的语音录音和健康信息仅用于辅助医生了解病情，不能代替医生的诊断和治疗。如身体出现不适，请及时就医。",
                "我们依法保护您的个人信息，未经您的同意不会向第三方提供，法律法规另有规定的除外。"));
        DOCS.put("use", doc("使用说明",
                "首次使用请用手机号注册并登录，然后在个人中心完善患者信息，包括姓名、年龄和发病类型等。",
                "在首页点击录音按钮即开启后台录音，录音会自动上传；在设置中可以关闭或重新开启录音。",
                "您可以在紧急联系人页面添加最多五位联系人，方便在需要时及时联系您的家人或朋友。"));
        DOCS.put("agreement", doc("用户协议",
                "欢迎使用本应用。注册前请仔细阅读本协议，完成注册即表示您同意本协议的全部内容。",
                "您应当提供真实、准确的手机号和患者信息，并妥善保管账号和密码。",
                "您上传的录音和资料将被安全保存，仅用于为您提供服务和病情评估，您可以随时要求更正或删除。"));
    }

    private static class User {
        final String id;
        String phone, password, photo; // photo: stored image file name or null
        boolean profiled;              // ImprovePatientInformation was called at least once
        final Map<String, String> profile = new HashMap<>(); // userName, sex, age, type (a value), ...
        User(String id, String phone, String password) {
            this.id = id; this.phone = phone; this.password = password;
        }
    }

    private static class Contact {
        final String id, owner, phone;
        String type;
        Contact(String id, String owner, String phone, String type) {
            this.id = id; this.owner = owner; this.phone = phone; this.type = type;
        }
    }

    /** Thrown inside a call to answer with the error form. */
    private static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        Fail(String msg) { super(msg); }
    }

    private record Part(String name, String fileName, byte[] bytes) {}

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    // All state below is guarded by "this".
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> userIdByPhone = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Contact> contacts = new LinkedHashMap<>();
    private final Map<String, List<String>> uploads = new HashMap<>();      // userid -> file names
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextUserId = 1, nextContactId = 1, nextImage = 1;
    private String version = "1.0";

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.createContext(CONTEXT, this::handle);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer b = new BackendServer(port);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getBaseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + CONTEXT; }

    public synchronized String lastCode(String phone) { return codes.get(phone); }

    public synchronized List<String> uploads(String userId) {
        return new ArrayList<>(uploads.getOrDefault(userId, List.of()));
    }

    public synchronized void setVersion(String v) { version = v; }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String name = ex.getRequestURI().getRawPath().substring(CONTEXT.length());
            if (name.startsWith("img/") && "GET".equals(ex.getRequestMethod())) {
                serveImage(ex, name.substring(4));
                return;
            }
            Map<String, Object> reply;
            try {
                if (!"POST".equals(ex.getRequestMethod())) throw new Fail("请求方式错误");
                byte[] body = ex.getRequestBody().readAllBytes();
                reply = obj("state", "success", "data", call(name, ex.getRequestHeaders().getFirst("Content-Type"), body));
            } catch (Fail f) {
                reply = obj("state", "error", "msg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = obj("state", "error", "msg", "服务器内部错误");
            }
            byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        }
    }

    private void serveImage(HttpExchange ex, String fileName) throws IOException {
        byte[] bytes;
        synchronized (this) { bytes = images.get(fileName); }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String type = fileName.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private synchronized Object call(String name, String contentType, byte[] body) {
        JsonObject in;
        Part file = null;
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
            Map<String, Part> parts = parseMultipart(contentType, body);
            in = parseJson(parts.containsKey("data") ? parts.get("data").bytes() : new byte[0]);
            file = parts.get("picture");
        } else {
            in = parseJson(body);
        }
        String phone = str(in, "phone");
        switch (name) {
            case "userCheck":
                checkFormat(phone);
                return Map.of();
            case "sendSMS": {
                checkFormat(phone);
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(phone, code);
                System.out.println("[backend] SMS code for " + phone + " (type " + str(in, "type") + "): " + code);
                return Map.of();
            }
            case "checkSMS": {
                checkCode(phone, str(in, "code"));
                String type = str(in, "type");
                boolean registered = userIdByPhone.containsKey(phone);
                if (("0".equals(type) || "9".equals(type)) && registered) throw new Fail("该手机号已注册");
                if ("3".equals(type) && !registered) throw new Fail("该手机号未注册");
                return Map.of();
            }
            case "newUserRegistration": {
                checkFormat(phone);
                if (userIdByPhone.containsKey(phone)) throw new Fail("该手机号已注册");
                checkCode(phone, str(in, "mobileCode"));
                String password = checkPassword(str(in, "passWord"));
                User u = new User(String.valueOf(nextUserId++), phone, password);
                users.put(u.id, u);
                userIdByPhone.put(phone, u.id);
                return Map.of("userid", u.id);
            }
            case "userLogin": {
                User u = byPhone(phone);
                if (!u.password.equals(str(in, "passWord"))) throw new Fail("密码错误");
                return loginData(u);
            }
            case "smsLogin": {
                User u = byPhone(phone);
                checkCode(phone, str(in, "mobileCode"));
                return loginData(u);
            }
            case "forgetPassword": {
                User u = byPhone(phone);
                checkCode(phone, str(in, "mobileCode"));
                u.password = checkPassword(str(in, "newPassword"));
                return Map.of();
            }
            case "UpdateUserPhone": {
                User u = byId(str(in, "id"));
                checkFormat(phone);
                if (userIdByPhone.containsKey(phone)) throw new Fail("该手机号已注册");
                checkCode(phone, str(in, "code"));
                userIdByPhone.remove(u.phone);
                u.phone = phone;
                userIdByPhone.put(phone, u.id);
                return Map.of();
            }
            case "PatientInformationQuery": {
                User u = byId(str(in, "userid"));
                Map<String, Object> vo = obj("userName", u.profile.get("userName"),
                        "userImg", u.photo == null ? null : getBaseUrl() + "img/" + u.photo,
                        "age", u.profile.get("age"), "type", DICTS.get("2").get(u.profile.get("type")));
                for (String k : List.of("onsetage", "attacktimes", "hospitalizedtimes", "hospital",
                        "address", "sex", "clinical", "medication")) {
                    vo.put(k, u.profile.get(k));
                }
                return Map.of("dataVo", vo);
            }
            case "ImprovePatientInformation": {
                User u = byId(str(in, "userid"));
                String type = str(in, "type");
                if (type != null && !DICTS.get("2").containsKey(type)) throw new Fail("发病类型不存在");
                for (String k : List.of("name", "sex", "age", "type", "geniusmorbi", "onsetage", "attacktimes",
                        "hospitalizedtimes", "hospital", "clinical", "medication", "address")) {
                    if (str(in, k) != null) u.profile.put(k.equals("name") ? "userName" : k, str(in, k));
                }
                u.profiled = true;
                if (file != null) {
                    String original = file.fileName() == null ? "" : file.fileName();
                    int dot = original.lastIndexOf('.');
                    u.photo = u.id + "_" + (nextImage++) + (dot >= 0 ? original.substring(dot) : "");
                    images.put(u.photo, file.bytes());
                }
                return Map.of("list", List.of());
            }
            case "FIndDataType": {
                Map<String, String> dict = DICTS.get(str(in, "type"));
                if (dict == null) throw new Fail("字典类型不存在");
                List<Map<String, Object>> list = new ArrayList<>();
                dict.forEach((value, label) -> list.add(obj("label", label, "value", value)));
                return Map.of("list", list);
            }
            case "BmBaseInfos": {
                String html = DOCS.get(str(in, "value"));
                if (html == null) throw new Fail("文档不存在");
                return Map.of("content", html);
            }
            case "VersionNumber":
                return Map.of("VersionNumber", version);
            case "ContactCount":
                return contactData(byId(str(in, "userid")).id);
            case "ImproveEmergencyContacts": {
                User u = byId(str(in, "userid"));
                checkFormat(phone);
                checkCode(phone, str(in, "mobileCode"));
                String type = str(in, "type");
                if (!DICTS.get("1").containsKey(type)) throw new Fail("联系人类型不存在");
                List<Contact> mine = contactsOf(u.id);
                for (Contact c : mine) {
                    if (c.phone.equals(phone)) throw new Fail("该联系人已添加");
                }
                if (mine.size() >= 5) throw new Fail("最多添加5个紧急联系人");
                Contact c = new Contact(String.valueOf(nextContactId++), u.id, phone, type);
                contacts.put(c.id, c);
                return Map.of("count", String.valueOf(mine.size() + 1));
            }
            case "DeleteContact": {
                Contact c = contactById(str(in, "id"));
                contacts.remove(c.id);
                return contactData(c.owner);
            }
            case "UpdateContact": {
                Contact c = contactById(str(in, "id"));
                String type = str(in, "type");
                if (!DICTS.get("1").containsKey(type)) throw new Fail("联系人类型不存在");
                c.type = type;
                return contactData(c.owner);
            }
            case "ReceiveAudio": {
                User u = byId(str(in, "userid"));
                if (file == null) throw new Fail("没有录音文件");
                String fileName = file.fileName() == null ? "picture" : file.fileName();
                uploads.computeIfAbsent(u.id, k -> new ArrayList<>()).add(fileName);
                System.out.println("[backend] audio from user " + u.id + ": " + fileName
                        + " (" + file.bytes().length + " bytes, type " + str(in, "type") + ")");
                return Map.of("list", List.of());
            }
            default:
                throw new Fail("接口不存在");
        }
    }

    private Map<String, Object> loginData(User u) {
        String age = u.profiled && u.profile.get("age") != null ? u.profile.get("age") : "";
        return obj("user", obj("userId", u.id, "age", age));
    }

    private Map<String, Object> contactData(String owner) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Contact c : contactsOf(owner)) {
            User reg = users.get(userIdByPhone.get(c.phone));
            list.add(obj("id", c.id, "phone", c.phone,
                    "userName", reg == null ? null : reg.profile.get("userName"),
                    "organization", reg == null ? null : reg.profile.get("hospital"),
                    "type", DICTS.get("1").get(c.type)));
        }
        return obj("content", list.size(), "list", list);
    }

    private List<Contact> contactsOf(String owner) {
        return contacts.values().stream().filter(c -> c.owner.equals(owner)).collect(Collectors.toList());
    }

    private static void checkFormat(String phone) {
        if (phone == null || !phone.matches("^1\\d{10}$")) throw new Fail("请输入正确的手机号");
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new Fail("验证码错误");
    }

    private static String checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 12) throw new Fail("密码长度应为6到12位");
        return password;
    }

    private User byPhone(String phone) { return need(users.get(userIdByPhone.get(phone)), "该手机号未注册"); }

    private User byId(String id) { return need(users.get(id), "用户不存在"); }

    private Contact contactById(String id) { return need(contacts.get(id), "联系人不存在"); }

    private static <T> T need(T value, String msg) {
        if (value == null) throw new Fail(msg);
        return value;
    }

    private static JsonObject parseJson(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = new JsonParser().parse(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // fall through
        }
        throw new Fail("请求格式错误");
    }

    /** The value as a string (numbers too), or null when missing or JSON null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Map<String, Part> parseMultipart(String contentType, byte[] body) {
        Matcher m = Pattern.compile("boundary=(\"?)([^\";]+)\\1").matcher(contentType);
        if (!m.find()) throw new Fail("请求格式错误");
        byte[] delim = ("--" + m.group(2)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) throw new Fail("请求格式错误");
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // the CRLF before the next delimiter
            Part p = new Part(headerParam(headers, "name"), headerParam(headers, "filename"),
                    Arrays.copyOfRange(body, headerEnd + 4, Math.max(end, headerEnd + 4)));
            if (p.name() != null) parts.put(p.name(), p);
            pos = next;
        }
        return parts;
    }

    private static String headerParam(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** An ordered JSON object from key, value, key, value, ... (values may be null). */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> dict(String... labelValue) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < labelValue.length; i += 2) m.put(labelValue[i + 1], labelValue[i]);
        return m;
    }

    private static String doc(String title, String... paragraphs) {
        StringBuilder sb = new StringBuilder("<h3>").append(title).append("</h3>");
        for (String p : paragraphs) sb.append("<p>").append(p).append("</p>");
        return sb.toString();
    }
}
