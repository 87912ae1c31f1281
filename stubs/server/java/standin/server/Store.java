/*
 * Stand-in for the app's backend server: the in-memory data of the stand-in server, loaded from
 * seed.json and changed by the requests it answers.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds every record of the stand-in server as Gson objects: the distributor and its sale teams,
 * employees (accounts), home menus, customer validities, custom data fields, buildings with their
 * cooperative rules, regions, customers, visit and track records, reports, messages, captchas,
 * tokens and uploaded files. Callers lock the store while they read or change it.
 */
final class Store {

    static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** A captcha sent to one phone: the code typed by the person and the random the app echoes. */
    static final class Captcha {
        final String code;
        final String random;
        final long expiresAt;

        Captcha(String code, String random, long expiresAt) {
            this.code = code;
            this.random = random;
            this.expiresAt = expiresAt;
        }
    }

    /** An uploaded file, served back under /files/{id}/{name}. */
    static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final JsonObject distributor;
    final List<JsonObject> saleTeams = new ArrayList<>();
    final List<JsonObject> roles = new ArrayList<>();
    final List<JsonObject> employees = new ArrayList<>();
    final JsonArray homeMenus;
    final List<JsonObject> validities = new ArrayList<>();
    final List<JsonObject> customDatas = new ArrayList<>();
    final List<JsonObject> buildings = new ArrayList<>();
    final JsonArray regions;
    final List<JsonObject> customers = new ArrayList<>();
    final List<JsonObject> visitRecords = new ArrayList<>();
    final List<JsonObject> trackRecords = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final Map<String, JsonObject> certifications = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, Captcha> mCaptchas = new HashMap<>();
    private final Map<String, StoredFile> mFiles = new HashMap<>();
    /** Pushes not yet fetched, by the registration id of the device they go to. */
    private final Map<String, JsonArray> mPushes = new HashMap<>();
    private final SecureRandom mRandom = new SecureRandom();
    private int mNextId = 1000;

    private Store(JsonObject seed) {
        distributor = seed.getAsJsonObject("distributor");
        addAll(saleTeams, seed.getAsJsonArray("saleTeams"));
        addAll(roles, seed.getAsJsonArray("roles"));
        addAll(employees, seed.getAsJsonArray("employees"));
        homeMenus = seed.getAsJsonArray("homeMenus");
        addAll(validities, seed.getAsJsonArray("customerValidities"));
        addAll(customDatas, seed.getAsJsonArray("customDatas"));
        addAll(buildings, seed.getAsJsonArray("buildings"));
        regions = seed.getAsJsonArray("regions");
        addAll(customers, seed.getAsJsonArray("customers"));
        addAll(visitRecords, seed.getAsJsonArray("visitRecords"));
        addAll(trackRecords, seed.getAsJsonArray("trackRecords"));
        addAll(messages, seed.getAsJsonArray("messages"));
        // Seed times "@-N HH:mm" mean N days before the day the server starts.
        for (List<JsonObject> list : java.util.Arrays.asList(customers, visitRecords, trackRecords, messages)) {
            for (JsonObject record : list) {
                String time = str(record, "createDateTime");
                if (time != null && time.startsWith("@")) {
                    String[] parts = time.substring(1).split(" ");
                    Date day = new Date(System.currentTimeMillis() + Long.parseLong(parts[0]) * 24 * 3600 * 1000);
                    record.addProperty("createDateTime", new SimpleDateFormat("yyyy-MM-dd").format(day) + " " + parts[1] + ":00");
                }
            }
        }
        // Seed passwords are plain; the app sends MD5 hex, so the store keeps the MD5.
        for (JsonObject employee : employees) {
            if (employee.has("password")) {
                employee.addProperty("passwordMd5", md5(str(employee, "password")));
                employee.remove("password");
            }
        }
    }

    static Store load(Path path) throws IOException {
        String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    private static void addAll(List<JsonObject> list, JsonArray array) {
        if (array == null) {
            return;
        }
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
    }

    String newId(String prefix) {
        return prefix + (mNextId++);
    }

    // ---------------------------------------------------------------- pushes

    /**
     * As the push service does: queues the message for the device that its receiver registered
     * (none when the receiver has no registration id), with the message's text and its custom
     * data as the extra JSON, and wakes the device's waiting fetch. Callers hold the store's lock.
     */
    void push(JsonObject receiver, JsonObject message) {
        String registrationId = str(receiver, "registrationId");
        if (registrationId == null || registrationId.isEmpty()) {
            return;
        }
        JsonObject push = new JsonObject();
        push.addProperty("notificationId", mNextId++);
        push.addProperty("alert", str(message, "content"));
        push.addProperty("extras", message.get("customData").toString());
        mPushes.computeIfAbsent(registrationId, id -> new JsonArray()).add(push);
        System.out.println("[stand-in server] push to " + registrationId + ": " + str(message, "content"));
        notifyAll();
    }

    /** Takes the pushes queued for that device, waiting up to the given time for one. */
    JsonArray takePushes(String registrationId, long waitMillis) {
        long end = System.currentTimeMillis() + waitMillis;
        long left;
        while (!mPushes.containsKey(registrationId) && (left = end - System.currentTimeMillis()) > 0) {
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        JsonArray pushes = mPushes.remove(registrationId);
        return pushes == null ? new JsonArray() : pushes;
    }

    // ---------------------------------------------------------------- accounts, tokens, captchas

    JsonObject employee(String anyId) {
        if (anyId == null) {
            return null;
        }
        for (JsonObject employee : employees) {
            if (anyId.equals(str(employee, "id")) || anyId.equals(str(employee, "distributorEmployeeId"))
                    || anyId.equals(str(employee, "saleTeamEmployeeId"))) {
                return employee;
            }
        }
        return null;
    }

    JsonObject employeeByMobile(String mobile) {
        for (JsonObject employee : employees) {
            if (mobile != null && mobile.equals(str(employee, "employeeMobile"))) {
                return employee;
            }
        }
        return null;
    }

    /** Reads "Authorization: <tokenType> <accessToken>" and returns its employee, or null. */
    JsonObject employeeByToken(String authorization) {
        if (authorization == null) {
            return null;
        }
        String[] parts = authorization.trim().split("\\s+");
        String token = parts[parts.length - 1];
        return employee(tokens.get(token));
    }

    String issueToken(String employeeId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, employeeId);
        return token;
    }

    String issueRefreshToken(String employeeId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        refreshTokens.put(token, employeeId);
        return token;
    }

    void revokeTokens(String employeeId) {
        tokens.values().removeIf(id -> id.equals(employeeId));
        refreshTokens.values().removeIf(id -> id.equals(employeeId));
    }

    Captcha makeCaptcha(String phone) {
        String code = String.format("%06d", mRandom.nextInt(1000000));
        Captcha captcha = new Captcha(code, UUID.randomUUID().toString(), System.currentTimeMillis() + 10 * 60 * 1000);
        mCaptchas.put(phone, captcha);
        System.out.println("[stand-in server] SMS captcha for " + phone + ": " + code);
        return captcha;
    }

    String lastCaptcha(String phone) {
        Captcha captcha = mCaptchas.get(phone);
        return captcha == null ? null : captcha.code;
    }

    /** Checks the typed code and the random of the last captcha of that phone; a match uses it up. */
    void checkCaptcha(String phone, String code, String random) throws StandInServer.ApiException {
        Captcha captcha = phone == null ? null : mCaptchas.get(phone);
        if (captcha == null) {
            throw new StandInServer.ApiException("Please request a captcha for " + phone + " first");
        }
        if (System.currentTimeMillis() > captcha.expiresAt) {
            mCaptchas.remove(phone);
            throw new StandInServer.ApiException("The captcha has expired, please request a new one");
        }
        if (random != null && !random.equals(captcha.random)) {
            throw new StandInServer.ApiException("The captcha was not sent for this request");
        }
        if (code == null || !code.trim().equals(captcha.code)) {
            throw new StandInServer.ApiException("Wrong captcha");
        }
        mCaptchas.remove(phone);
    }

    // ---------------------------------------------------------------- files

    String putFile(String contentType, byte[] bytes) {
        String id = newId("F");
        mFiles.put(id, new StoredFile(contentType, bytes));
        return id;
    }

    StoredFile file(String id) {
        return mFiles.get(id);
    }

    // ---------------------------------------------------------------- lookups

    JsonObject saleTeam(String id) {
        return find(saleTeams, "saleTeamId", id);
    }

    JsonObject role(String id) {
        return find(roles, "id", id);
    }

    JsonObject building(String id) {
        return find(buildings, "buildingId", id);
    }

    JsonObject validity(String id) {
        return find(validities, "id", id);
    }

    JsonObject customData(String id) {
        return find(customDatas, "customDataId", id);
    }

    JsonObject customer(String id) {
        return find(customers, "id", id);
    }

    JsonObject report(String id) {
        return find(reports, "id", id);
    }

    JsonObject message(String id) {
        return find(messages, "id", id);
    }

    List<JsonObject> groupCustomers(String groupId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject customer : customers) {
            if (groupId != null && groupId.equals(str(customer, "groupId"))) {
                list.add(customer);
            }
        }
        return list;
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject object : list) {
            if (value.equals(str(object, key))) {
                return object;
            }
        }
        return null;
    }

    /** Ids of the employees one employee may see for a data range: 1 self, 2 team, 3 department, 4 all. */
    List<String> scope(JsonObject employee, int dataRange) {
        List<String> ids = new ArrayList<>();
        for (JsonObject other : employees) {
            boolean same = other == employee;
            boolean inDistributor = str(other, "distributorId") != null
                    && str(other, "distributorId").equals(str(employee, "distributorId"));
            boolean include;
            switch (dataRange) {
                case 4:
                    include = inDistributor;
                    break;
                case 3:
                    include = inDistributor && eq(str(other, "departmentId"), str(employee, "departmentId"));
                    break;
                case 2:
                    include = inDistributor && eq(str(other, "saleTeamId"), str(employee, "saleTeamId"));
                    break;
                default:
                    include = same;
                    break;
            }
            if (include || same) {
                ids.add(str(other, "id"));
            }
        }
        return ids;
    }

    // ---------------------------------------------------------------- small helpers

    static String str(JsonObject object, String key) {
        if (object == null) {
            return null;
        }
        JsonElement element = object.get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            String value = element.getAsString();
            return value.isEmpty() ? null : value;
        }
        return null;
    }

    static int num(JsonObject object, String key, int fallback) {
        JsonElement element = object == null ? null : object.get(key);
        if (element == null || element.isJsonNull() || !element.isJsonPrimitive()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(element.getAsString());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    static String now() {
        return new SimpleDateFormat(TIME_FORMAT).format(new Date());
    }

    /** Makes "yyyy-MM-dd", "yyyy-MM-dd HH:mm" and "yyyy-MM-dd HH:mm:ss" comparable as text. */
    static String normalizeTime(String time, boolean endOfDay) {
        if (time == null) {
            return null;
        }
        time = time.trim().replace('/', '-');
        if (time.length() == 10) {
            return time + (endOfDay ? " 23:59:59" : " 00:00:00");
        }
        if (time.length() == 16) {
            return time + ":00";
        }
        return time;
    }

    static boolean inPeriod(String time, String begin, String end) {
        if (time == null) {
            return false;
        }
        String from = normalizeTime(begin, false);
        String to = normalizeTime(end, true);
        return (from == null || time.compareTo(from) >= 0) && (to == null || time.compareTo(to) <= 0);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    static List<String> stringList(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element == null || element.isJsonNull()) {
            return list;
        }
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                if (item.isJsonPrimitive() && !item.getAsString().isEmpty()) {
                    list.add(item.getAsString());
                }
            }
        } else if (element.isJsonPrimitive() && !element.getAsString().isEmpty()) {
            for (String part : element.getAsString().split(",")) {
                if (!part.trim().isEmpty()) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }
}
