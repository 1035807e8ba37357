/*
 * Stand-in for the app's backend server (the company's login, matter and identity-check service,
 * which can't be had). It answers the paths the app's Retrofit services name, under the base URL
 * http://IP:port/ the server screen stores, with the field names of the app's request and response
 * classes. Accounts, their models and the OAuth client come from data.json beside the pom; all
 * other state is kept in memory. Errors are 4xx with {"message": "..."}.
 * Start: mvn -q -f stubs/server/pom.xml compile exec:java -Dexec.args=8088
 */
package com.authentication.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StandInServer implements HttpHandler {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * The proleptic year "uuuu" is needed because STRICT resolving cannot turn a year-of-era
     * "yyyy" into a date without an era field; STRICT also rejects impossible dates such as a 30th
     * of February, which idProblem reports as an invalid birth date.
     */
    private static final DateTimeFormatter BIRTH = DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT);
    /**
     * Weights of the 17 leading digits in the check-character sum of idProblem.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * The lookbehind skips filename="..." so a file part is keyed by its form field name and not
     * by the uploaded file's name.
     */
    private static final Pattern PART_NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\"");
    /** Faces whose thumbnails are at least this similar (in %) count as the same person. */
    private static final double FACE_THRESHOLD = 90;

    /**
     * Holds the accounts array (id, username, password, realName, models) and the client object;
     * modifyPassword changes account entries in place, so changes last until restart and data.json
     * itself is never rewritten.
     */
    private final JSONObject data;
    /**
     * Kept in creation order; the list endpoints walk it backwards so the newest matter comes
     * first.
     */
    private final List<JSONObject> matters = new ArrayList<JSONObject>();
    /**
     * Keyed by personInfoId; each value holds the participant's request fields plus its multipart
     * parts as byte arrays.
     */
    private final Map<Long, JSONObject> persons = new HashMap<Long, JSONObject>();
    /**
     * One counter for both matters and persons, so no matter shares an id with a person: the first
     * matter gets 1, its first participant 2.
     */
    private long nextId = 1;

    /** A refused request: its HTTP status and the message the screens show. */
    static class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    StandInServer(JSONObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        // The port is the only argument; without it parseInt's array access fails and nothing is
        // started.
        int port = Integer.parseInt(args[0]);
        // data.json must be on the classpath root; if it is absent getResourceAsStream gives null
        // and startup fails in readAll.
        JSONObject data = JSON.parseObject(new String(readAll(StandInServer.class.getResourceAsStream("/data.json")), StandardCharsets.UTF_8));
        // Bound to the loopback address, so only clients on this host can connect.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A single context for "/" sends every path to handle, and answer's switch decides which
        // ones exist.
        server.createContext("/", new StandInServer(data));
        server.start();
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Every reply is JSON: a Refused keeps its own status and message, while any other
        // RuntimeException, such as a malformed JSON body or a non-numeric id, becomes a 400 with
        // a generic parameter-error message.
        int status = 200;
        Object reply;
        try {
            reply = answer(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
        } catch (Refused e) {
            status = e.status;
            reply = message(e.getMessage());
        } catch (RuntimeException e) {
            System.out.println(e);
            status = 400;
            reply = message("请求参数错误");
        }
        byte[] out = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        // The length is the UTF-8 byte count, not the character count, since each Chinese
        // character in a message takes three bytes.
        exchange.sendResponseHeaders(status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + status);
    }

    private Object answer(String path, String query, String contentType, byte[] body) {
        String type = contentType == null ? "" : contentType;
        // Query parameters and the body's fields (JSON or form-encoded) are read alike.
        JSONObject in = form(query);
        // Query fields go in first, so a body field with the same name overrides them; an empty
        // JSON body adds nothing.
        if (type.contains("json") && body.length > 0) {
            in.putAll(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
        } else if (type.contains("x-www-form-urlencoded")) {
            // The form body is turned into text byte for byte; form then percent-decodes each name
            // and value as UTF-8.
            in.putAll(form(new String(body, StandardCharsets.ISO_8859_1)));
        }
        // Multipart parts stay raw bytes and separate from in; only addMattersPersonalParticipator
        // and participatorRna read them.
        Map<String, byte[]> parts = type.startsWith("multipart/") ? parts(type, body) : new HashMap<String, byte[]>();
        JSONObject out = new JSONObject();
        switch (path) {
            case "/common/serverTime":
                out.put("time", now());
                return out;
            case "/users/companyLogin": {
                for (Object o : data.getJSONArray("accounts")) {
                    JSONObject account = (JSONObject) o;
                    // The stored strings are the receivers, so a missing username or password in
                    // the request simply fails to match and ends in the 401.
                    if (account.getString("username").equals(in.getString("username"))
                            && account.getString("password").equals(in.getString("password"))) {
                        out.put("id", account.get("id"));
                        return out;
                    }
                }
                throw new Refused(401, "用户名或密码错误");
            }
            case "/users/getUserInfo":
                // Fields are copied into out before removal, so the stored account keeps its
                // password and models.
                out.putAll(account(in.getLongValue("uid")));
                out.remove("password");
                out.remove("models");
                return out;
            case "/users/modifyPassword":
                // Later logins in the same run need the new password; account throws 404 for an
                // unknown uid before anything changes.
                account(in.getLongValue("uid")).put("password", in.getString("password"));
                out.put("retCode", 0);
                return out;
            case "/clerk/customer/getUsableModelList": {
                List<Object> models = new ArrayList<Object>();
                for (Object o : account(in.getLongValue("uid")).getJSONArray("models")) {
                    String scode = in.getString("scode");
                    // A missing or empty scode returns all of the account's models; otherwise only
                    // models whose type equals it.
                    if (scode == null || scode.isEmpty() || scode.equals(((JSONObject) o).getString("type"))) {
                        models.add(o);
                    }
                }
                out.put("data", page(models, in));
                return out;
            }
            case "/clerk/customer/getModelInfo":
                for (Object o : account(in.getLongValue("uid")).getJSONArray("models")) {
                    if (((JSONObject) o).getLongValue("customerModelId") == in.getLongValue("customerModelId")) {
                        return o;
                    }
                }
                throw new Refused(404, "模板不存在");
            case "/clerk/customer/createMatters": {
                // The account is looked up before nextId is taken, so an unknown uid costs no id;
                // listed fields absent from the request are stored as null.
                JSONObject account = account(in.getLongValue("uid"));
                JSONObject matter = new JSONObject();
                matter.put("id", nextId++);
                for (String key : new String[]{"type", "name", "no", "modelName", "occurTime", "identitySource"}) {
                    matter.put(key, in.get(key));
                }
                matter.put("modelId", in.getLongValue("customerModelId"));
                matter.put("createTime", now());
                matter.put("clerkUserId", account.get("id"));
                matter.put("clerkUserName", account.get("realName"));
                // Status "1" marks an open matter; finishMatters sets "2".
                matter.put("status", "1");
                matters.add(matter);
                out.put("retCode", 0);
                out.put("forensicId", matter.get("id"));
                return out;
            }
            case "/clerk/customer/addMattersPersonalParticipator": {
                JSONObject matter = matter(in.getLongValue("forensicId"));
                JSONObject person = new JSONObject();
                // The person keeps every request field, including forensicId, which saveSmrzResult
                // and participatorRna later use to reach the matter.
                person.putAll(in);
                long id = nextId++;
                person.put("personInfoId", id);
                // Parts are added after the text fields, so a file part wins over a field of the
                // same name; participatorRna reads uploadFile1 from here.
                person.putAll(parts);
                persons.put(id, person);
                // A matter links only its latest participant; adding another replaces the link
                // getPartiesRNCInfo follows.
                matter.put("personInfoId", id);
                for (String key : new String[]{"personInfoId", "name", "certNo", "role"}) {
                    out.put(key, person.get(key));
                }
                out.put("forensicId", matter.get("id"));
                out.put("certType", person.getIntValue("certType"));
                return out;
            }
            case "/ex/notary/getSMRZPermissionCommon": {
                String problem = idProblem(in.getString("name"), in.getString("certNo"));
                // Code "2" means passed and "1" failed, the same convention faceResult uses for
                // the face check.
                out.put("rncResultCode", problem == null ? "2" : "1");
                out.put("rncResultMessage", problem == null ? "实名认证成功" : "实名认证不成功：" + problem);
                out.put("rncTime", now());
                // Both pictures come as base64 text; a missing or undecodable one gives similarity
                // -1, so the face result fails with the unreadable-image message.
                double similarity = similarity(base64(in.getString("faceImage")), base64(in.getString("certFrontImage")));
                out.putAll(faceResult(similarity));
                out.put("faceTime", now());
                out.put("rncType", in.getString("rncType"));
                // nameUUIDFromBytes is deterministic, so the same certNo always yields the same
                // DID; a missing certNo is hashed as the text "null".
                out.put("personDID", "did:" + UUID.nameUUIDFromBytes(String.valueOf(in.getString("certNo")).getBytes(StandardCharsets.UTF_8)));
                return out;
            }
            case "/ex/saveSmrzResult": {
                JSONObject person = persons.get(in.getLongValue("personInfoId"));
                if (person == null) {
                    throw new Refused(404, "人员不存在");
                }
                // The stored result is whatever the app sends back, not what
                // getSMRZPermissionCommon computed; no earlier result is kept to compare with.
                for (String key : new String[]{"rncResultCode", "rncResultMessage", "faceResultCode", "faceResultMessage",
                        "confidence", "faceTime", "rncTime", "rncType", "personDID", "similarity"}) {
                    person.put(key, in.get(key));
                }
                person.put("retTime", now());
                // A comparison ("F") is decided by the face, the other checks by name and number.
                boolean face = "F".equals(in.getString("rncType"));
                // The person is already updated when this lookup runs, so a missing matter gives
                // 404 after the person's fields have changed.
                matter(person.getLongValue("forensicId")).put("frResult", in.getString(face ? "faceResultCode" : "rncResultCode"));
                out.put("retCode", 0);
                return out;
            }
            case "/list/scode/getRncList":
            case "/admin/forensic/getForensicInfo": {
                // Validates the uid and filters matters by that account's id; both paths give the
                // same newest-first list of SMRZ and RZBD matters.
                long uid = account(in.getLongValue("uid")).getLongValue("id");
                List<Object> list = new ArrayList<Object>();
                for (int i = matters.size() - 1; i >= 0; i--) {
                    JSONObject matter = matters.get(i);
                    String kind = matter.getString("type");
                    if (matter.getLongValue("clerkUserId") == uid && ("SMRZ".equals(kind) || "RZBD".equals(kind))
                            && (in.get("modelId") == null || in.getLongValue("modelId") == matter.getLongValue("modelId"))) {
                        list.add(matter);
                    }
                }
                out.put("data", page(list, in));
                return out;
            }
            case "/clerk/customer/getPartiesRNCInfo": {
                // A matter with no participant has no personInfoId, which reads as 0, finds no
                // person and gives the 404 below.
                JSONObject person = persons.get(matter(in.getLongValue("forensicId")).getLongValue("personInfoId"));
                if (person == null) {
                    throw new Refused(404, "暂无认证信息");
                }
                for (String key : new String[]{"name", "gender", "nationality", "birthday", "certAddress", "issuingAuthority",
                        "validity", "personDID", "retTime"}) {
                    out.put(key, person.get(key));
                }
                // Every character with at least six before it and four after it becomes "*", so an
                // 18-character number shows its first 6 and last 4 with 8 stars between.
                out.put("no", String.valueOf(person.getString("certNo")).replaceAll("(?<=.{6}).(?=.{4})", "*"));
                out.put("certType", person.getIntValue("certType"));
                boolean face = "F".equals(person.getString("rncType"));
                out.put("retCode", person.get(face ? "faceResultCode" : "rncResultCode"));
                out.put("rncResult", person.get(face ? "faceResultMessage" : "rncResultMessage"));
                out.put("rncTime", person.get(face ? "faceTime" : "rncTime"));
                // frResult carries the similarity text, and threshold the constant as text
                // ("90.0").
                out.put("frResult", person.get("similarity"));
                out.put("threshold", String.valueOf(FACE_THRESHOLD));
                return out;
            }
            case "/openapi/oauth/token":
                // Every client entry must be present and equal in the request, compared with
                // equals, so a number in data.json never matches the string a form field gives;
                // extra request fields are ignored.
                for (Map.Entry<String, Object> entry : data.getJSONObject("client").entrySet()) {
                    if (!entry.getValue().equals(in.get(entry.getKey()))) {
                        throw new Refused(401, "客户端认证失败");
                    }
                }
                // The token is random and not stored; no path here checks it.
                out.put("access_token", UUID.randomUUID().toString().replace("-", ""));
                out.put("token_type", "bearer");
                out.put("expires_in", 7200);
                return out;
            case "/clerk/customer/finishMatters":
                matter(in.getLongValue("id")).put("status", "2");
                out.put("retCode", 0);
                return out;
            case "/clerk/customer/participatorRna": {
                JSONObject person = persons.get(in.getLongValue("pid"));
                // The participant must also belong to the named matter, otherwise 404.
                if (person == null || person.getLongValue("forensicId") != in.getLongValue("forensicId")) {
                    throw new Refused(404, "参与人不存在");
                }
                // The first multipart part is taken whatever its name and compared with the
                // uploadFile1 part stored at registration; no part, or no stored uploadFile1,
                // gives similarity -1.
                byte[] face = parts.isEmpty() ? null : parts.values().iterator().next();
                JSONObject result = faceResult(similarity(face, (byte[]) person.get("uploadFile1")));
                out.put("rncResultCode", result.get("faceResultCode"));
                out.put("rncResult", result.get("faceResultMessage"));
                out.put("personDID", person.get("personDID"));
                return out;
            }
            default:
                throw new Refused(404, "接口不存在：" + path);
        }
    }

    /**
     * Linear search; throws the 404 instead of returning null, so callers can chain on the result.
     */
    private JSONObject account(long uid) {
        for (Object o : data.getJSONArray("accounts")) {
            if (((JSONObject) o).getLongValue("id") == uid) {
                return (JSONObject) o;
            }
        }
        throw new Refused(404, "用户不存在");
    }

    /**
     * Same pattern as account: a missing matter ends the request with 404.
     */
    private JSONObject matter(long id) {
        for (JSONObject matter : matters) {
            if (matter.getLongValue("id") == id) {
                return matter;
            }
        }
        throw new Refused(404, "事项不存在");
    }

    /** page counts from 1; size rows a page. */
    private static List<Object> page(List<Object> list, JSONObject in) {
        // With 15 rows, page 2 and size 10 give rows 10 to 14; a missing page reads as 0 and
        // clamps to the first row, a missing size as 0 and gives an empty list, and a page past
        // the end gives an empty list.
        int size = in.getIntValue("size");
        int from = Math.min(list.size(), Math.max(0, (in.getIntValue("page") - 1) * size));
        return new ArrayList<Object>(list.subList(from, Math.min(list.size(), from + Math.max(0, size))));
    }

    /** Why the name and GB 11643 ID number don't pass, or null when they do. */
    static String idProblem(String name, String no) {
        // Checks run in order (name, format, birth date, check character) and the first failure's
        // message is returned.
        if (name == null || name.trim().isEmpty()) {
            return "姓名为空";
        }
        // Seventeen digits then a digit or an uppercase X; a lowercase x fails here.
        if (no == null || !no.matches("\\d{17}[0-9X]")) {
            return "身份证号码应为18位";
        }
        try {
            // Characters 7 to 14 are the yyyyMMdd birth date; a future date fails as well as an
            // impossible one.
            if (LocalDate.parse(no.substring(6, 14), BIRTH).isAfter(LocalDate.now())) {
                return "出生日期无效";
            }
        } catch (DateTimeParseException e) {
            return "出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (no.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum mod 11 indexes the check characters: a sum of 167 gives 167 % 11 = 2,
        // so the last character must be X.
        return "10X98765432".charAt(sum % 11) == no.charAt(17) ? null : "校验位错误";
    }

    private static JSONObject faceResult(double similarity) {
        JSONObject out = new JSONObject();
        // At similarity 93.5 this gives code "2", similarity "93.50" and confidence "0.9350"; at
        // -1 it gives code "1", the unreadable-image message, "0.00" and "0.0000".
        boolean alike = similarity >= FACE_THRESHOLD;
        out.put("faceResultCode", alike ? "2" : "1");
        out.put("faceResultMessage", similarity < 0 ? "图片无法识别" : alike ? "人证一致" : "人证不一致");
        out.put("similarity", String.format(Locale.ROOT, "%.2f", Math.max(0, similarity)));
        out.put("confidence", String.format(Locale.ROOT, "%.4f", Math.max(0, similarity) / 100));
        return out;
    }

    /** 100 minus the mean grey difference (in %) of 16x16 thumbnails; -1 when either isn't an image. */
    static double similarity(byte[] a, byte[] b) {
        int[] x = thumbnail(a);
        int[] y = thumbnail(b);
        if (x == null || y == null) {
            return -1;
        }
        long diff = 0;
        for (int i = 0; i < x.length; i++) {
            diff += Math.abs(x[i] - y[i]);
        }
        // Computed in double: a total difference of 6528 over 256 cells is a mean of 25.5 grey
        // levels, 10%, so 90, exactly the threshold.
        return 100.0 - 100.0 * diff / x.length / 255;
    }

    /** Grey levels of the image averaged over a 16x16 grid of boxes. */
    private static int[] thumbnail(byte[] bytes) {
        BufferedImage image;
        try {
            // ImageIO.read returns null for bytes in no format it can read, which ends the same
            // way as missing bytes.
            image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        int[] grey = new int[256];
        for (int j = 0; j < 16; j++) {
            for (int i = 0; i < 16; i++) {
                // Boxes split the image evenly; the max keeps each box at least one pixel wide and
                // high, so images smaller than 16 px reuse pixels instead of dividing by zero (at
                // width 8, boxes 0 and 1 both cover column 0).
                int x0 = i * w / 16, x1 = Math.max((i + 1) * w / 16, x0 + 1);
                int y0 = j * h / 16, y1 = Math.max((j + 1) * h / 16, y0 + 1);
                long sum = 0;
                for (int y = y0; y < y1; y++) {
                    for (int x = x0; x < x1; x++) {
                        int rgb = image.getRGB(x, y);
                        // Integer luma with 299/587/114 weights per pixel; alpha is ignored.
                        sum += (((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000;
                    }
                }
                grey[j * 16 + i] = (int) (sum / ((x1 - x0) * (y1 - y0)));
            }
        }
        return grey;
    }

    /** Base64 text (line breaks allowed) to bytes; null when absent or not base64. */
    private static byte[] base64(String text) {
        try {
            // The MIME decoder skips line breaks and other characters outside the alphabet; bad
            // padding throws and gives null.
            return text == null ? null : Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** name=value pairs of a query string or form body. */
    private static JSONObject form(String raw) {
        JSONObject out = new JSONObject();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs without "=" or with an empty name are dropped, a repeated name keeps its
                // last value, and URLDecoder turns "+" into a space.
                if (eq > 0) {
                    out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return out;
    }

    /** The parts of a multipart/form-data body: each part's name and its bytes. */
    private static Map<String, byte[]> parts(String contentType, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<String, byte[]>();
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", "");
        // The delimiter includes its leading CRLF; the CRLF put before the body lets the first
        // boundary, which has none, match the same pattern.
        String delimiter = "\r\n--" + boundary;
        // ISO-8859-1 keeps one char a byte, so indexes in the text are indexes in the body.
        String text = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(delimiter);
        // Stops at the closing delimiter, the one followed by "--", or when no delimiter is left.
        while (at >= 0 && !text.startsWith("--", at + delimiter.length())) {
            int start = text.indexOf("\r\n", at + delimiter.length()) + 2;
            int next = text.indexOf(delimiter, start);
            if (next < 0) {
                break;
            }
            // A part's headers end at the first blank line; its content runs from after that line
            // to the CRLF before the next delimiter.
            int split = text.indexOf("\r\n\r\n", start);
            Matcher name = PART_NAME.matcher(text.substring(start, split));
            // Parts with no name are skipped and a repeated name keeps the last part.
            if (name.find()) {
                parts.put(name.group(1), text.substring(split + 4, next).getBytes(StandardCharsets.ISO_8859_1));
            }
            at = next;
        }
        return parts;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static JSONObject message(String text) {
        JSONObject out = new JSONObject();
        out.put("message", text);
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // The whole stream is buffered in memory and closed once read.
        byte[] bytes = in.readAllBytes();
        in.close();
        return bytes;
    }
}
