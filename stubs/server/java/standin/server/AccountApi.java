/*
 * Stand-in for the app's backend server: the account, system and employee endpoints of the
 * stand-in server (login, captchas, register, password, phone, personal data, certification,
 * uploads, regions, logout and push registration).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import standin.server.StandInServer.ApiException;
import standin.server.StandInServer.Request;

/**
 * Endpoints of com.solrotro.baselibrary.httprequest.HttpService.
 */
final class AccountApi {

    private final Store mStore;

    AccountApi(Store store) {
        mStore = store;
    }

    void register(StandInServer server) {
        server.on("POST", "system/uploads", this::upload);
        server.on("GET", "system/province-city-district", r -> regions(true, null, null));
        server.on("GET", "system/province", r -> regions(false, null, null));
        server.on("GET", "system/city", r -> regions(false, r.requireQ("provinceId"), null));
        server.on("GET", "system/district", r -> regions(false, null, r.requireQ("cityId")));
        server.on("GET", "system/code/sms", this::captcha);
        server.on("POST", "auth/oauth/token", this::token);
        server.on("POST", "system/card-distinguish", this::distinguishIdCard);
        server.on("GET", "employee/employee/me", r -> employeeData(employeeOf(r, r.q("employeeId"))));
        server.on("POST", "employee/employee/me", this::modifyEmployeeData);
        server.on("GET", "employee/employee/real-name/mobile", this::certification);
        server.on("POST", "employee/employee/real-name", this::submitCertification);
        server.on("POST", "employee/employee/register", this::registerAccount);
        server.on("PUT", "employee/employee/mobile", this::modifyPhone);
        server.on("PUT", "employee/employee/password", this::modifyPassword);
        server.on("POST", "auth/control-logout/mobile", this::logout);
        server.on("POST", "message/submit/registration", this::registerMessage);
    }

    /** The employee named by the request, which must be the logged-in one or in the same company. */
    private JsonObject employeeOf(Request r, String employeeId) throws ApiException {
        if (employeeId == null) {
            return r.employee;
        }
        JsonObject employee = mStore.employee(employeeId);
        if (employee == null) {
            throw new ApiException("Unknown employee: " + employeeId);
        }
        return employee;
    }

    private JsonElement upload(Request r) throws ApiException {
        if (r.fileBytes == null) {
            throw new ApiException("Missing field: file");
        }
        String id = mStore.putFile(r.fileType, r.fileBytes);
        String name = r.fileName == null || r.fileName.isEmpty() ? "file" : r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        return StandInServer.text(r.baseUrl + "/files/" + id + "/" + name);
    }

    /** The region tree from the seed, whole or one level. */
    private JsonElement regions(boolean whole, String provinceId, String cityId) {
        JsonArray result = new JsonArray();
        for (JsonElement p : mStore.regions) {
            JsonObject province = p.getAsJsonObject();
            if (whole) {
                result.add(province.deepCopy());
            } else if (provinceId == null && cityId == null) {
                result.add(idName(province));
            } else {
                for (JsonElement c : province.getAsJsonArray("cities")) {
                    JsonObject city = c.getAsJsonObject();
                    if (provinceId != null && provinceId.equals(Store.str(province, "id"))) {
                        result.add(idName(city));
                    } else if (cityId != null && cityId.equals(Store.str(city, "id"))) {
                        for (JsonElement d : city.getAsJsonArray("districts")) {
                            result.add(idName(d.getAsJsonObject()));
                        }
                    }
                }
            }
        }
        return result;
    }

    private static JsonObject idName(JsonObject region) {
        JsonObject object = new JsonObject();
        object.addProperty("id", Store.str(region, "id"));
        object.addProperty("name", Store.str(region, "name"));
        return object;
    }

    private JsonElement captcha(Request r) throws ApiException {
        String mobile = r.requireQ("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiException("The phone number is not valid");
        }
        Store.Captcha captcha = mStore.makeCaptcha(mobile);
        JsonObject object = new JsonObject();
        object.addProperty("random", captcha.random);
        object.addProperty("mobile", mobile);
        return object;
    }

    /** Login by password (form fields) or a refresh (JSON body with refresh_token). */
    private JsonElement token(Request r) throws ApiException {
        String grantType = r.form.containsKey("grant_type") ? r.form.get("grant_type") : Store.str(r.body, "grant_type");
        JsonObject employee;
        if ("refresh_token".equals(grantType)) {
            String employeeId = mStore.refreshTokens.remove(Store.str(r.body, "refresh_token"));
            employee = mStore.employee(employeeId);
            if (employee == null) {
                throw new ApiException("The refresh token is not valid");
            }
        } else {
            String username = r.form.get("username");
            String password = r.form.get("password");
            if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
                throw new ApiException("Missing phone number or password");
            }
            // The app prefixes the phone with the account type, e.g. "DI_MOBILE_13800000000".
            String phone = username.substring(username.lastIndexOf('_') + 1);
            employee = mStore.employeeByMobile(phone);
            String md5 = employee == null ? null : Store.str(employee, "passwordMd5");
            if (md5 == null || !md5.equalsIgnoreCase(password)) {
                throw new ApiException("Wrong phone number or password");
            }
            if (employee.has("left") && employee.get("left").getAsBoolean()) {
                throw new ApiException("This account has left the company");
            }
        }
        String employeeId = Store.str(employee, "id");
        String accessToken = mStore.issueToken(employeeId);
        String refreshToken = mStore.issueRefreshToken(employeeId);
        JsonObject login = new JsonObject();
        login.addProperty("tokenType", "bearer");
        login.addProperty("accessToken", accessToken);
        login.addProperty("refreshToken", refreshToken);
        login.addProperty("expiresIn", 7 * 24 * 3600);
        login.addProperty("scope", "all");
        login.addProperty("userId", employeeId);
        login.addProperty("token_type", "bearer");
        login.addProperty("access_token", accessToken);
        login.addProperty("refresh_token", refreshToken);
        login.addProperty("expires_in", 7 * 24 * 3600);
        return login;
    }

    /**
     * Reads the ID card from the picture. The stand-in cannot read pictures; it reads the text
     * lines "name=...", "number=...", "address=..." if the file holds them, and otherwise gives
     * the name of the logged-in employee with an empty number and address to type by hand.
     */
    private JsonElement distinguishIdCard(Request r) throws ApiException {
        String base64 = Store.str(r.body, "certificateFront");
        if (base64 == null) {
            throw new ApiException("Missing field: certificateFront");
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new ApiException("The ID card picture could not be read");
        }
        JsonObject card = new JsonObject();
        card.addProperty("name", Store.str(r.employee, "employeeName"));
        card.addProperty("number", "");
        card.addProperty("address", "");
        String text = new String(bytes, StandardCharsets.UTF_8);
        for (String line : text.split("[\\r\\n;]+")) {
            int index = line.indexOf('=');
            if (index > 0) {
                String key = line.substring(0, index).trim();
                if (key.equals("name") || key.equals("number") || key.equals("address")) {
                    card.addProperty(key, line.substring(index + 1).trim());
                }
            }
        }
        return card;
    }

    static JsonObject employeeData(JsonObject employee) {
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(employee, "id"));
        data.addProperty("employeeName", Store.str(employee, "employeeName"));
        data.addProperty("employeeMobile", Store.str(employee, "employeeMobile"));
        data.addProperty("realNameFlag", Store.num(employee, "realNameFlag", 0));
        data.addProperty("realNameRemark", Store.str(employee, "realNameRemark"));
        data.addProperty("headImage", Store.str(employee, "headImage"));
        data.addProperty("gender", Store.num(employee, "gender", 0));
        data.addProperty("birthday", Store.str(employee, "birthday"));
        data.addProperty("address", Store.str(employee, "address"));
        return data;
    }

    private JsonElement modifyEmployeeData(Request r) throws ApiException {
        JsonObject employee = employeeOf(r, Store.str(r.body, "employeeId"));
        if (employee != r.employee) {
            throw new ApiException("Only your own data can be changed");
        }
        String name = Store.str(r.body, "employeeName");
        if (r.body.has("employeeName") && (name == null || name.trim().isEmpty())) {
            throw new ApiException("The name must not be empty");
        }
        for (String key : new String[]{"employeeName", "headImage", "birthday", "address"}) {
            if (r.body.has(key)) {
                employee.add(key, r.body.get(key));
            }
        }
        if (r.body.has("gender")) {
            int gender = Store.num(r.body, "gender", 0);
            if (gender < 0 || gender > 2) {
                throw new ApiException("Gender must be 1 (man) or 2 (woman)");
            }
            employee.addProperty("gender", gender);
        }
        return null;
    }

    private JsonElement certification(Request r) throws ApiException {
        JsonObject employee = employeeOf(r, r.q("employeeId"));
        JsonObject certification = mStore.certifications.get(Store.str(employee, "id"));
        // No certification yet: answered as "no data".
        return certification == null ? StandInServer.none() : certification.deepCopy();
    }

    /**
     * Stores the certification and decides it: every photo and the face must be there and the ID
     * number must be an 18-character number whose check digit is right; then realNameFlag is 2
     * (passed), else 3 (refused) with the reason in realNameRemark.
     */
    private JsonElement submitCertification(Request r) throws ApiException {
        JsonObject employee = r.employee;
        JsonObject certification = r.body.deepCopy();
        certification.addProperty("employeeId", Store.str(employee, "id"));
        for (String key : new String[]{"certificateName", "certificateNumber", "certificateFront", "certificateBack", "certificateFace"}) {
            if (Store.str(certification, key) == null) {
                throw new ApiException("Missing field: " + key);
            }
        }
        // The face picture itself is not kept in the answer; its uploaded URL is facePhoto.
        certification.remove("faceImage");
        mStore.certifications.put(Store.str(employee, "id"), certification);
        String reason = null;
        if (Store.str(certification, "facePhoto") == null) {
            reason = "The face was not recorded";
        } else if (!validIdNumber(Store.str(certification, "certificateNumber"))) {
            reason = "The ID card number is not valid";
        }
        employee.addProperty("realNameFlag", reason == null ? 2 : 3);
        employee.addProperty("realNameRemark", reason);
        return null;
    }

    static boolean validIdNumber(String number) {
        if (number == null || !number.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(number.charAt(17)) == checks.charAt(sum % 11);
    }

    private JsonElement registerAccount(Request r) throws ApiException {
        String mobile = Store.str(r.body, "employeeMobile");
        String name = Store.str(r.body, "employeeName");
        String password = Store.str(r.body, "employeePassword");
        if (mobile == null || name == null || password == null) {
            throw new ApiException("Missing field: employeeMobile, employeeName or employeePassword");
        }
        mStore.checkCaptcha(mobile, r.header("code"), r.header("random"));
        if (mStore.employeeByMobile(mobile) != null) {
            throw new ApiException("This phone number is already registered");
        }
        JsonObject employee = new JsonObject();
        String id = mStore.newId("E");
        employee.addProperty("id", id);
        employee.addProperty("distributorEmployeeId", "D" + id);
        employee.addProperty("employeeName", name);
        employee.addProperty("employeeMobile", mobile);
        employee.addProperty("passwordMd5", password.toLowerCase());
        employee.addProperty("realNameFlag", 0);
        employee.addProperty("gender", 0);
        mStore.employees.add(employee);
        return null;
    }

    private JsonElement modifyPhone(Request r) throws ApiException {
        String mobile = Store.str(r.body, "employeeMobile");
        if (mobile == null) {
            mobile = Store.str(r.body, "mobile");
        }
        if (mobile == null) {
            for (Map.Entry<String, JsonElement> entry : r.body.entrySet()) {
                if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsString().matches("1\\d{10}")) {
                    mobile = entry.getValue().getAsString();
                }
            }
        }
        if (mobile == null) {
            throw new ApiException("Missing field: employeeMobile");
        }
        mStore.checkCaptcha(mobile, r.header("code"), r.header("random"));
        JsonObject owner = mStore.employeeByMobile(mobile);
        if (owner != null && owner != r.employee) {
            throw new ApiException("This phone number is already registered");
        }
        r.employee.addProperty("employeeMobile", mobile);
        return null;
    }

    private JsonElement modifyPassword(Request r) throws ApiException {
        String mobile = Store.str(r.body, "employeeMobile");
        String password = Store.str(r.body, "employeePassword");
        if (mobile == null || password == null) {
            throw new ApiException("Missing field: employeeMobile or employeePassword");
        }
        mStore.checkCaptcha(mobile, r.header("code"), r.header("random"));
        JsonObject employee = mStore.employeeByMobile(mobile);
        if (employee == null) {
            throw new ApiException("No account has this phone number");
        }
        employee.addProperty("passwordMd5", password.toLowerCase());
        return null;
    }

    private JsonElement logout(Request r) {
        mStore.revokeTokens(r.employeeId());
        r.employee.remove("registrationId");
        return null;
    }

    private JsonElement registerMessage(Request r) throws ApiException {
        String registrationId = Store.str(r.body, "registrationId");
        JsonObject employee = employeeOf(r, Store.str(r.body, "employeeId"));
        employee.addProperty("registrationId", registrationId == null ? "" : registrationId);
        return null;
    }
}
