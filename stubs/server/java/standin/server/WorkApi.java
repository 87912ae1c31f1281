/*
 * Stand-in for the app's backend server: the company, project, report, visit, statistics and
 * message endpoints of the stand-in server, and the project overview and dynamics pages.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.ApiException;
import standin.server.StandInServer.Request;

/**
 * The remaining endpoints of com.galnotra.app.dcontrolsales.httprequest.HttpService.
 * Report states: reportResult 1 valid, 2 invalid (the rule's validity passed without a visit);
 * visitStatus 1 not visited, 2 visited. Message status: 0 unread, 1 read, 2 deleted.
 */
final class WorkApi {

    private static final String[] CATEGORIES = {null, "categoryA", "categoryB", "categoryC", "unselected"};

    private final Store mStore;
    private final CustomerApi mCustomers;

    WorkApi(Store store) {
        mStore = store;
        mCustomers = new CustomerApi(store);
    }

    void register(StandInServer server) {
        server.on("GET", "distributor/employee/mobile/login", this::company);
        server.on("GET", "distributor/employee/mobile/login/menu", this::homeMenus);
        server.on("GET", "distributor/sale-team/all-Employee", this::employees);
        server.on("GET", "developer/distributorRule/set", this::rule);
        server.on("GET", "distributor/distributor-cooperation/all", this::projects);
        server.on("POST", "distributor-customer/distributor/customer-report", this::report);
        server.on("GET", "distributor-customer/report/list", this::reports);
        server.on("GET", "distributor-customer/report/Detail", this::reportDetail);
        server.on("GET", "distributor-customer/customerName/list", this::nameReports);
        server.on("GET", "distributor-customer/distributor-customer/visit/list", this::toVisitCustoms);
        server.on("GET", "distributor-customer/assistant-scan", this::scan);
        server.on("GET", "distributor-customer/recommend-customer", this::recommendCustoms);
        server.on("POST", "distributor-customer/confirm-visit", this::confirmVisit);
        server.on("POST", "report/distributor/building/today", this::projectHeader);
        server.on("POST", "report/distributor/building", this::projectStatistics);
        server.on("POST", "report/distributor/building/employee", this::projectEmployees);
        server.on("POST", "report/distributor/building/customer", this::projectCustoms);
        server.on("GET", "report/distributor/visit/today", this::takeVisitHeader);
        server.on("POST", "report/distributor/visit/sale-team", this::takeVisitTeams);
        server.on("POST", "report/distributor/visit/employee", this::takeVisitEmployees);
        server.on("POST", "report/distributor/visit/customer", this::takeVisitCustoms);
        server.on("GET", "message/list", this::messages);
        server.on("GET", "message/detail", this::messageDetail);
        server.on("POST", "message/read", this::readMessage);
    }

    // ---------------------------------------------------------------- company, menus, employees

    /** The company of an employee; an account outside any distributor gets "no data". */
    private JsonElement company(Request r) throws ApiException {
        JsonObject employee = r.q("employeeId") == null ? r.employee : mStore.employee(r.q("employeeId"));
        if (employee == null) {
            throw new ApiException("Unknown employee: " + r.q("employeeId"));
        }
        if (!Store.eq(Store.str(employee, "distributorId"), Store.str(mStore.distributor, "distributorId"))) {
            return StandInServer.none();
        }
        JsonObject company = new JsonObject();
        company.addProperty("employeeId", Store.str(employee, "id"));
        company.addProperty("distributorEmployeeId", Store.str(employee, "distributorEmployeeId"));
        company.addProperty("distributorDepartmentId", Store.str(employee, "departmentId"));
        company.addProperty("departmentName", Store.str(mStore.distributor, "departmentName"));
        company.addProperty("distributorId", Store.str(mStore.distributor, "distributorId"));
        company.addProperty("distributorName", Store.str(mStore.distributor, "distributorName"));
        JsonObject role = mStore.role(Store.str(employee, "roleId"));
        JsonArray roles = new JsonArray();
        JsonArray ranges = new JsonArray();
        if (role != null) {
            JsonObject roleVo = new JsonObject();
            roleVo.addProperty("id", Store.str(role, "id"));
            roleVo.addProperty("roleId", Store.str(role, "id"));
            roleVo.addProperty("roleName", Store.str(role, "roleName"));
            roles.add(roleVo);
            String[] applications = {null, "Customers", "Statistics", "Reports"};
            String[] rangeNames = {"", "Own data", "Sale team", "Department", "Whole company"};
            for (int application = 1; application <= 3; application++) {
                int range = Store.num(role.getAsJsonObject("dataRanges"), String.valueOf(application), 1);
                JsonObject vo = new JsonObject();
                vo.addProperty("id", Store.str(role, "id") + "-" + application);
                vo.addProperty("roleId", Store.str(role, "id"));
                vo.addProperty("dataRangeApplication", application);
                vo.addProperty("dataRangeApplicationName", applications[application]);
                vo.addProperty("dataRange", range);
                vo.addProperty("dataRangeName", rangeNames[Math.max(0, Math.min(4, range))]);
                ranges.add(vo);
            }
        }
        company.add("roleVos", roles);
        company.add("dataRangeVos", ranges);
        JsonArray estates = new JsonArray();
        for (JsonObject building : mStore.buildings) {
            estates.add(estate(building, r.baseUrl));
        }
        company.add("buildings", estates);
        company.addProperty("saleTeamEmployee", Store.str(employee, "saleTeamId") == null ? 0 : 1);
        return company;
    }

    /** The seed's menu tree, without the entries the employee's role is not given. */
    private JsonElement homeMenus(Request r) {
        return menus(mStore.homeMenus, Store.str(r.employee, "roleId"));
    }

    private static JsonArray menus(JsonArray source, String roleId) {
        JsonArray result = new JsonArray();
        for (JsonElement element : source) {
            JsonObject menu = element.getAsJsonObject();
            if (menu.has("roles") && !Store.stringList(menu.get("roles")).contains(roleId)) {
                continue;
            }
            JsonObject copy = new JsonObject();
            copy.addProperty("id", Store.num(menu, "id", 0));
            copy.addProperty("pid", Store.num(menu, "pid", 0));
            copy.addProperty("parentMenuName", Store.str(menu, "parentMenuName"));
            copy.addProperty("name", Store.str(menu, "name"));
            copy.add("children", menus(menu.has("children") ? menu.getAsJsonArray("children") : new JsonArray(), roleId));
            result.add(copy);
        }
        return result;
    }

    /** Sale teams with their employees; isAll 1: every team, else only the caller's team. */
    private JsonElement employees(Request r) {
        JsonObject caller = r.q("employeeId") == null ? r.employee : mStore.employee(r.q("employeeId"));
        String search = r.q("searchInfo");
        boolean all = r.qInt("isAll", 2) == 1;
        JsonArray groups = new JsonArray();
        for (JsonObject team : mStore.saleTeams) {
            String teamId = Store.str(team, "saleTeamId");
            if (!all && (caller == null || !teamId.equals(Store.str(caller, "saleTeamId")))) {
                continue;
            }
            JsonArray members = new JsonArray();
            for (JsonObject employee : mStore.employees) {
                if (!teamId.equals(Store.str(employee, "saleTeamId")) || isLeft(employee)) {
                    continue;
                }
                if (search != null && !(String.valueOf(Store.str(employee, "employeeName")).contains(search)
                        || String.valueOf(Store.str(employee, "employeeMobile")).contains(search))) {
                    continue;
                }
                members.add(employeeJson(employee, team));
            }
            if (members.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("id", teamId);
                group.addProperty("saleTeamId", teamId);
                group.addProperty("saleTeamName", Store.str(team, "saleTeamName"));
                group.add("saleTeamEmployeeInfoList", members);
                groups.add(group);
            }
        }
        return groups;
    }

    static boolean isLeft(JsonObject employee) {
        return employee.has("left") && employee.get("left").getAsBoolean();
    }

    private static JsonObject employeeJson(JsonObject employee, JsonObject team) {
        JsonObject json = new JsonObject();
        json.addProperty("id", Store.str(employee, "id"));
        json.addProperty("employeeId", Store.str(employee, "id"));
        json.addProperty("distributorEmployeeId", Store.str(employee, "distributorEmployeeId"));
        json.addProperty("distributorSaleTeamEmployeeId", Store.str(employee, "saleTeamEmployeeId"));
        json.addProperty("employeeName", Store.str(employee, "employeeName"));
        json.addProperty("employeeMobile", Store.str(employee, "employeeMobile"));
        json.addProperty("headImage", Store.str(employee, "headImage"));
        json.addProperty("gender", Store.num(employee, "gender", 0));
        json.addProperty("saleTeamId", Store.str(team, "saleTeamId"));
        json.addProperty("saleTeamName", Store.str(team, "saleTeamName"));
        return json;
    }

    // ---------------------------------------------------------------- projects and rules

    static JsonObject estate(JsonObject building, String baseUrl) {
        JsonObject estate = new JsonObject();
        String id = Store.str(building, "buildingId");
        estate.addProperty("id", id);
        estate.addProperty("buildingId", id);
        for (String key : new String[]{"buildingName", "developerId", "developerName", "province", "city", "district", "address"}) {
            estate.addProperty(key, Store.str(building, key));
        }
        estate.addProperty("cooperationBuildingGeneral", baseUrl + "/web/building/overview?buildingId=" + id);
        estate.addProperty("cooperationBuildingDynamic", baseUrl + "/web/building/dynamics?buildingId=" + id);
        return estate;
    }

    private JsonElement projects(Request r) {
        String name = r.q("buildingName");
        JsonArray array = new JsonArray();
        for (JsonObject building : mStore.buildings) {
            if (name == null || String.valueOf(Store.str(building, "buildingName")).toLowerCase().contains(name.trim().toLowerCase())) {
                array.add(estate(building, r.baseUrl));
            }
        }
        return array;
    }

    private JsonObject ruleOf(String buildingId) throws ApiException {
        JsonObject building = mStore.building(buildingId);
        if (building == null) {
            throw new ApiException("Unknown project: " + buildingId);
        }
        JsonObject rule = building.getAsJsonObject("rule").deepCopy();
        rule.addProperty("buildingId", buildingId);
        for (String key : new String[]{"buildingName", "developerId", "developerName"}) {
            rule.addProperty(key, Store.str(building, key));
        }
        return rule;
    }

    private JsonElement rule(Request r) throws ApiException {
        return ruleOf(r.requireQ("buildingId"));
    }

    // ---------------------------------------------------------------- reports

    /**
     * Reports a customer to a project under its rule: phone (full, or first three and last four
     * when reportMobile is 2), ID card for report modes 2 and 3 (reportCard 1 full, 2 first six
     * and last four), and no second report of one phone to one project while the first is valid.
     */
    private JsonElement report(Request r) throws ApiException {
        JsonObject p = r.body;
        JsonObject rule = ruleOf(Store.str(p, "buildingId"));
        String name = Store.str(p, "customerName");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiException("Please enter the customer's name");
        }
        String mobile = Store.str(p, "customerMobile");
        mobile = mobile == null ? null : mobile.replace(" ", "");
        boolean maskedMobile = Store.num(rule, "reportMobile", 1) == 2;
        if (mobile == null || !(mobile.matches("\\d{11}") || maskedMobile && mobile.matches("\\d{3}\\*{4}\\d{4}"))) {
            throw new ApiException(maskedMobile ? "Please enter the first three and last four digits of the phone number"
                    : "Please enter the customer's full phone number");
        }
        int mode = Store.num(rule, "reportMode", 1);
        String card = Store.str(p, "customerCard");
        if (mode == 2 || mode == 3) {
            int reportCard = Store.num(rule, "reportCard", 0);
            boolean full = card != null && card.matches("\\d{17}[\\dXx]");
            boolean masked = card != null && card.matches("\\d{6}\\*{8}[\\dXx\\*]{4}|\\d{6}\\*{8}\\d{3}[\\dXx]");
            if (reportCard == 1 && !full || reportCard == 2 && !(full || masked)) {
                throw new ApiException(reportCard == 2 ? "Please enter the first six and last four characters of the ID card number"
                        : "Please enter the customer's full ID card number");
            }
        }
        for (JsonObject other : mStore.reports) {
            if (Store.eq(Store.str(other, "buildingId"), Store.str(p, "buildingId"))
                    && sameMobile(Store.str(other, "customerMobile"), mobile) && reportResult(other, rule) == 1) {
                throw new ApiException("This customer has already been reported to " + Store.str(rule, "buildingName"));
            }
        }
        JsonObject report = new JsonObject();
        report.addProperty("id", mStore.newId("R"));
        report.addProperty("employeeId", r.employeeId());
        report.addProperty("distributorId", Store.str(mStore.distributor, "distributorId"));
        report.addProperty("buildingId", Store.str(p, "buildingId"));
        report.addProperty("developerId", Store.str(rule, "developerId"));
        report.addProperty("distributorCustomerId", Store.str(p, "distributorCustomerId"));
        report.addProperty("customerName", name.trim());
        report.addProperty("customerMobile", mobile);
        report.addProperty("customerCard", card);
        report.addProperty("expectVisitTime", Store.normalizeTime(Store.str(p, "expectVisitTime"), false));
        report.addProperty("remark", Store.str(p, "remark"));
        report.addProperty("reportMode", mode);
        report.addProperty("reportModeDescribe", Store.str(rule, "reportModeDescribe"));
        report.addProperty("createDateTime", Store.now());
        report.addProperty("visitStatus", 1);
        mStore.reports.add(report);
        return null;
    }

    /** Two phones are the same when equal, or when a masked one keeps the other's first 3 and last 4. */
    private static boolean sameMobile(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        if (a.equals(b)) {
            return true;
        }
        return a.length() == 11 && b.length() == 11 && a.substring(0, 3).equals(b.substring(0, 3))
                && a.substring(7).equals(b.substring(7)) && (a.contains("*") || b.contains("*"));
    }

    /** 1 valid, 2 invalid: not visited when the rule's validity (the same day, or N minutes) ran out. */
    private static int reportResult(JsonObject report, JsonObject rule) {
        if (Store.num(report, "visitStatus", 1) == 2) {
            return 1;
        }
        String created = Store.str(report, "createDateTime");
        if (Store.num(rule, "reportEffectiveType", 1) == 1) {
            return created != null && created.startsWith(Store.today()) ? 1 : 2;
        }
        try {
            long createdAt = new SimpleDateFormat(Store.TIME_FORMAT).parse(created).getTime();
            double minutes = rule.has("reportEffectiveTime") ? rule.get("reportEffectiveTime").getAsDouble() : 0;
            return System.currentTimeMillis() - createdAt <= minutes * 60000 ? 1 : 2;
        } catch (ParseException | RuntimeException e) {
            return 2;
        }
    }

    /** Marks the reports of that customer (by id or phone) to that project as visited. */
    static void markReportsVisited(Store store, JsonObject customer, String buildingId, String time) {
        for (JsonObject report : store.reports) {
            if (!Store.eq(buildingId, Store.str(report, "buildingId")) || Store.num(report, "visitStatus", 1) == 2) {
                continue;
            }
            boolean same = Store.eq(Store.str(report, "distributorCustomerId"), Store.str(customer, "id"));
            for (String key : new String[]{"customerMobile1", "customerMobile2", "customerMobile3"}) {
                same |= sameMobile(Store.str(report, "customerMobile"), Store.str(customer, key));
            }
            if (same) {
                report.addProperty("visitStatus", 2);
                report.addProperty("visitTime", time);
            }
        }
    }

    private JsonObject reportJson(JsonObject report, boolean detail) throws ApiException {
        JsonObject building = mStore.building(Store.str(report, "buildingId"));
        JsonObject rule = ruleOf(Store.str(report, "buildingId"));
        int result = reportResult(report, rule);
        int visit = Store.num(report, "visitStatus", 1);
        JsonObject json = new JsonObject();
        json.addProperty("id", Store.str(report, "id"));
        json.addProperty("buildingId", Store.str(building, "buildingId"));
        json.addProperty("buildingName", Store.str(building, "buildingName"));
        json.addProperty("address", Store.str(building, "province") + " " + Store.str(building, "city") + " "
                + Store.str(building, "district") + ", " + Store.str(building, "address"));
        json.addProperty("customerName", Store.str(report, "customerName"));
        json.addProperty("customerMobile", Store.str(report, "customerMobile"));
        json.addProperty("reportResult", result);
        json.addProperty("reportResultDescribe", result == 1 ? "Valid" : "Invalid");
        json.addProperty("visitStatus", visit);
        json.addProperty("visitStatusDescribe", visit == 2 ? "Visited" : "Not visited");
        json.addProperty("createDateTime", Store.str(report, "createDateTime"));
        json.addProperty("expectVisitTime", Store.str(report, "expectVisitTime"));
        if (detail) {
            json.addProperty("customerCard", Store.str(report, "customerCard"));
            json.addProperty("remark", Store.str(report, "remark"));
            json.addProperty("reportModeDescribe", Store.str(report, "reportModeDescribe"));
            json.addProperty("visitTime", Store.str(report, "visitTime"));
            json.addProperty("employeeName", Store.str(mStore.employee(Store.str(report, "employeeId")), "employeeName"));
        }
        return json;
    }

    /** The employee's reports, newest first, by keyword, report result, visit state and project. */
    private JsonElement reports(Request r) throws ApiException {
        JsonObject employee = r.q("employeeId") == null ? r.employee : mStore.employee(r.q("employeeId"));
        String keyword = r.q("customerNameOrMoblieOrBuildingName");
        int result = r.qInt("reportResult", 0);
        int visit = r.qInt("visitStatus", 0);
        String buildingId = r.q("buildingId");
        JsonArray all = new JsonArray();
        for (JsonObject report : newestFirst(mStore.reports)) {
            if (employee == null || !Store.eq(Store.str(report, "employeeId"), Store.str(employee, "id"))) {
                continue;
            }
            JsonObject json = reportJson(report, false);
            if (keyword != null && !(contains(json, "customerName", keyword) || contains(json, "customerMobile", keyword)
                    || contains(json, "buildingName", keyword))) {
                continue;
            }
            if (result != 0 && Store.num(json, "reportResult", 0) != result
                    || visit != 0 && Store.num(json, "visitStatus", 0) != visit
                    || buildingId != null && !buildingId.equals(Store.str(json, "buildingId"))) {
                continue;
            }
            all.add(json);
        }
        return CustomerApi.page(all, r.qInt("pageNum", 1), r.qInt("pageSize", 20));
    }

    private static boolean contains(JsonObject json, String key, String keyword) {
        String value = Store.str(json, key);
        return value != null && value.toLowerCase().contains(keyword.trim().toLowerCase());
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Store.str(o, "createDateTime"))).reversed());
        return sorted;
    }

    private JsonElement reportDetail(Request r) throws ApiException {
        JsonObject report = mStore.report(r.requireQ("customerReportId"));
        if (report == null) {
            throw new ApiException("Unknown report: " + r.q("customerReportId"));
        }
        return reportJson(report, true);
    }

    /** The employee's reports by customer name and phone; sort 1 oldest first, else newest first. */
    private JsonElement nameReports(Request r) throws ApiException {
        JsonObject employee = r.q("distributorEmployeeId") == null ? r.employee : mStore.employee(r.q("distributorEmployeeId"));
        String name = r.q("customerName");
        String mobile = r.q("customerMobile1");
        List<JsonObject> list = newestFirst(mStore.reports);
        if (r.qInt("sort", 2) == 1) {
            java.util.Collections.reverse(list);
        }
        JsonArray array = new JsonArray();
        for (JsonObject report : list) {
            if (employee == null || !Store.eq(Store.str(report, "employeeId"), Store.str(employee, "id"))) {
                continue;
            }
            JsonObject json = reportJson(report, true);
            if (name != null && !contains(json, "customerName", name) || mobile != null && !contains(json, "customerMobile", mobile)) {
                continue;
            }
            array.add(json);
        }
        return array;
    }

    /** Reported customers not yet visited, expected in the period, by project and name or phone. */
    private JsonElement toVisitCustoms(Request r) throws ApiException {
        String buildingId = r.q("buildingId");
        String start = r.q("startTime");
        String end = r.q("endTime");
        String keyword = r.q("customerNameOrMobile");
        JsonArray all = new JsonArray();
        List<JsonObject> list = new ArrayList<>(mStore.reports);
        list.sort(Comparator.comparing((JsonObject o) -> String.valueOf(expected(o))));
        for (JsonObject report : list) {
            if (Store.num(report, "visitStatus", 1) == 2
                    || buildingId != null && !buildingId.equals(Store.str(report, "buildingId"))
                    || (start != null || end != null) && !Store.inPeriod(expected(report), start, end)) {
                continue;
            }
            JsonObject json = reportJson(report, false);
            if (keyword != null && !(contains(json, "customerName", keyword) || contains(json, "customerMobile", keyword))) {
                continue;
            }
            JsonObject custom = new JsonObject();
            custom.addProperty("id", Store.str(report, "id"));
            custom.addProperty("customerName", Store.str(report, "customerName"));
            custom.addProperty("customerMobile1", Store.str(report, "customerMobile"));
            custom.addProperty("buildingName", Store.str(json, "buildingName"));
            custom.addProperty("employeeName", Store.str(mStore.employee(Store.str(report, "employeeId")), "employeeName"));
            custom.addProperty("createDateTime", expected(report));
            all.add(custom);
        }
        return CustomerApi.page(all, r.qInt("pageNum", 1), r.qInt("pageSize", 20));
    }

    private static String expected(JsonObject report) {
        String time = Store.str(report, "expectVisitTime");
        return time != null ? time : Store.str(report, "createDateTime");
    }

    // ---------------------------------------------------------------- visits, scans, recommend list

    /**
     * The resident (assistant) confirms a customer's visit by scanning the customer's QR code:
     * the customer's reports to the project turn visited, and the customer's employee gets a scan
     * message (type 32) and a visit message (type 30) to confirm with remarks.
     */
    private JsonElement scan(Request r) throws ApiException {
        JsonObject customer = mStore.customer(r.requireQ("customerId"));
        if (customer == null) {
            throw new ApiException("The QR code is not a customer of this company");
        }
        JsonObject building = mStore.building(r.requireQ("buildingId"));
        if (building == null) {
            throw new ApiException("Unknown project: " + r.q("buildingId"));
        }
        JsonObject assistant = r.q("assistantEmployeeId") == null ? r.employee : mStore.employee(r.q("assistantEmployeeId"));
        String customerId = Store.str(customer, "id");
        String buildingId = Store.str(building, "buildingId");
        for (JsonObject message : mStore.messages) {
            JsonObject data = message.getAsJsonObject("customData");
            if (Store.num(message, "messageType", 0) == 32 && data != null
                    && customerId.equals(Store.str(data, "customerId")) && buildingId.equals(Store.str(data, "buildingId"))
                    && String.valueOf(Store.str(message, "createDateTime")).startsWith(Store.today())) {
                throw new ApiException("This customer's visit was already confirmed today");
            }
        }
        String now = Store.now();
        markReportsVisited(mStore, customer, buildingId, now);
        JsonObject owner = mStore.employee(Store.str(customer, "employeeId"));
        JsonObject scan = new JsonObject();
        scan.addProperty("messageType", 32);
        scan.addProperty("customerId", customerId);
        scan.addProperty("customerName", Store.str(customer, "customerName"));
        scan.addProperty("buildingId", buildingId);
        scan.addProperty("buildingName", Store.str(building, "buildingName"));
        scan.addProperty("assistantEmployeeName", Store.str(assistant, "employeeName"));
        scan.addProperty("sendTime", now);
        addMessage(owner, assistant, 32, Store.str(customer, "customerName") + " visited " + Store.str(building, "buildingName"), scan, 0);
        JsonObject visit = new JsonObject();
        visit.addProperty("messageType", 30);
        visit.addProperty("customerGroupId", Store.str(customer, "groupId"));
        visit.addProperty("customerName", Store.str(customer, "customerName"));
        visit.addProperty("peopleNum", mStore.groupCustomers(Store.str(customer, "groupId")).size());
        visit.addProperty("visitBuildingId", buildingId);
        visit.addProperty("visitBuildingName", Store.str(building, "buildingName"));
        visit.addProperty("developerCustomerId", customerId);
        visit.addProperty("customerPhoto", Store.str(customer, "customerPhoto"));
        addMessage(owner, assistant, 30, Store.str(customer, "customerName") + " is visiting " + Store.str(building, "buildingName"), visit, 1);
        return null;
    }

    private void addMessage(JsonObject receiver, JsonObject sender, int type, String content, JsonObject data, int visitFlag) {
        JsonObject message = new JsonObject();
        message.addProperty("id", mStore.newId("M"));
        message.addProperty("receiverId", Store.str(receiver, "distributorEmployeeId"));
        message.addProperty("senderId", Store.str(sender, "id"));
        message.addProperty("messageType", type);
        message.addProperty("content", content);
        message.add("customData", data);
        message.addProperty("status", 0);
        message.addProperty("visitFlag", visitFlag);
        message.addProperty("createDateTime", Store.now());
        mStore.messages.add(message);
        mStore.push(receiver, message);
    }

    /** The employee's customers who may be the visiting customer: same phone or same name. */
    private JsonElement recommendCustoms(Request r) throws ApiException {
        JsonObject visiting = mStore.customer(r.requireQ("customerId"));
        if (visiting == null) {
            throw new ApiException("Unknown customer: " + r.q("customerId"));
        }
        String employeeId = r.q("employeeId") == null ? r.employeeId() : Store.str(mStore.employee(r.q("employeeId")), "id");
        List<String> phones = new ArrayList<>();
        for (String key : new String[]{"customerMobile1", "customerMobile2", "customerMobile3"}) {
            if (Store.str(visiting, key) != null) {
                phones.add(Store.str(visiting, key));
            }
        }
        JsonArray array = new JsonArray();
        for (JsonObject customer : mStore.customers) {
            if (!Store.eq(employeeId, Store.str(customer, "employeeId"))) {
                continue;
            }
            List<String> own = new ArrayList<>();
            for (String key : new String[]{"customerMobile1", "customerMobile2", "customerMobile3"}) {
                if (Store.str(customer, key) != null) {
                    own.add(Store.str(customer, key));
                }
            }
            boolean same = Store.eq(Store.str(customer, "customerName"), Store.str(visiting, "customerName"));
            for (String phone : own) {
                same |= phones.contains(phone);
            }
            if (same) {
                JsonObject json = mCustomers.customJson(customer, false);
                json.add("phones", Store.strings(own));
                array.add(json);
            }
        }
        return array;
    }

    /** The employee confirms a visit message with the customer's level, remarks and pictures. */
    private JsonElement confirmVisit(Request r) throws ApiException {
        JsonObject message = mStore.message(Store.str(r.body, "messageId"));
        if (message == null || Store.num(message, "messageType", 0) != 30) {
            throw new ApiException("Unknown visit message: " + Store.str(r.body, "messageId"));
        }
        if (Store.num(message, "visitFlag", 0) != 1) {
            throw new ApiException("This visit has already been confirmed");
        }
        String customerId = Store.str(r.body, "distributorCustomerId");
        if (mStore.customer(customerId) == null) {
            throw new ApiException("Unknown customer: " + customerId);
        }
        String buildingId = Store.str(r.body, "buildingId");
        if (buildingId == null) {
            buildingId = Store.str(message.getAsJsonObject("customData"), "visitBuildingId");
        }
        if (mStore.building(buildingId) == null) {
            throw new ApiException("Unknown project: " + buildingId);
        }
        CustomerApi.addVisit(mStore, customerId, buildingId, r.body, Store.now(), r.employeeId());
        message.addProperty("visitFlag", 2);
        message.addProperty("status", Math.max(1, Store.num(message, "status", 0)));
        return null;
    }

    // ---------------------------------------------------------------- project statistics

    /** The employees the statistics cover: the data range around the given (or calling) employee. */
    private List<String> scopeOf(Request r, boolean onlyNamedEmployee) {
        JsonObject base = mStore.employee(Store.str(r.body, "distributorEmployeeId"));
        if (base == null) {
            base = r.employee;
        }
        List<String> ids = new ArrayList<>();
        if (onlyNamedEmployee) {
            ids.add(Store.str(base, "id"));
            return ids;
        }
        return mStore.scope(base, Math.max(1, Store.num(r.body, "dataRange", 1)));
    }

    private List<JsonObject> visits(List<String> employeeIds, String buildingId, String begin, String end) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject visit : mStore.visitRecords) {
            if (employeeIds.contains(Store.str(visit, "employeeId"))
                    && (buildingId == null || buildingId.equals(Store.str(visit, "buildingId")))
                    && Store.inPeriod(Store.str(visit, "createDateTime"), begin, end)) {
                list.add(visit);
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Store.str(o, "createDateTime"))).reversed());
        return list;
    }

    private static JsonObject counts(List<JsonObject> visits) {
        JsonObject json = new JsonObject();
        int[] counts = new int[5];
        for (JsonObject visit : visits) {
            counts[CustomerApi.levelOf(visit)]++;
        }
        for (int level = 1; level <= 4; level++) {
            json.addProperty(CATEGORIES[level], counts[level]);
        }
        json.addProperty("total", visits.size());
        return json;
    }

    private JsonElement projectHeader(Request r) {
        String today = Store.today();
        return counts(visits(scopeOf(r, false), null, today, today));
    }

    private JsonElement projectStatistics(Request r) {
        List<String> scope = scopeOf(r, false);
        String begin = Store.str(r.body, "beginDateTime");
        String end = Store.str(r.body, "endDateTime");
        JsonArray array = new JsonArray();
        for (JsonObject building : mStore.buildings) {
            String buildingId = Store.str(building, "buildingId");
            List<JsonObject> visits = visits(scope, buildingId, begin, end);
            if (visits.isEmpty()) {
                continue;
            }
            JsonObject json = counts(visits);
            json.addProperty("buildingId", buildingId);
            json.addProperty("buildingName", Store.str(building, "buildingName"));
            array.add(json);
        }
        return array;
    }

    private JsonElement projectEmployees(Request r) throws ApiException {
        String buildingId = Store.str(r.body, "buildingId");
        JsonObject building = mStore.building(buildingId);
        if (building == null) {
            throw new ApiException("Unknown project: " + buildingId);
        }
        String begin = Store.str(r.body, "beginDateTime");
        String end = Store.str(r.body, "endDateTime");
        JsonArray employees = new JsonArray();
        for (String employeeId : scopeOf(r, false)) {
            JsonObject employee = mStore.employee(employeeId);
            List<String> one = new ArrayList<>();
            one.add(employeeId);
            List<JsonObject> visits = visits(one, buildingId, begin, end);
            if (visits.isEmpty()) {
                continue;
            }
            JsonObject json = counts(visits);
            json.addProperty("employeeId", employeeId);
            json.addProperty("distributorEmployeeId", Store.str(employee, "distributorEmployeeId"));
            json.addProperty("employeeName", Store.str(employee, "employeeName"));
            json.addProperty("headImage", Store.str(employee, "headImage"));
            employees.add(json);
        }
        JsonObject result = counts(visits(scopeOf(r, false), buildingId, begin, end));
        result.addProperty("buildingId", buildingId);
        result.addProperty("buildingName", Store.str(building, "buildingName"));
        result.add("employees", employees);
        return result;
    }

    private JsonElement projectCustoms(Request r) {
        JsonObject result = new JsonObject();
        for (int level = 1; level <= 4; level++) {
            result.add(CATEGORIES[level], new JsonArray());
        }
        // Each customer once, under the level of the latest visit in the period.
        List<String> seen = new ArrayList<>();
        for (JsonObject visit : visits(scopeOf(r, true), Store.str(r.body, "buildingId"),
                Store.str(r.body, "beginDateTime"), Store.str(r.body, "endDateTime"))) {
            if (!seen.contains(Store.str(visit, "customerId"))) {
                seen.add(Store.str(visit, "customerId"));
                result.getAsJsonArray(CATEGORIES[CustomerApi.levelOf(visit)]).add(employeeCustom(visit));
            }
        }
        return result;
    }

    private JsonObject employeeCustom(JsonObject visit) {
        JsonObject customer = mStore.customer(Store.str(visit, "customerId"));
        List<JsonObject> all = CustomerApi.records(mStore.visitRecords, Store.str(visit, "customerId"));
        JsonObject json = new JsonObject();
        json.addProperty("distributorCustomerGroupId", Store.str(customer, "groupId"));
        json.addProperty("distributorCustomerId", Store.str(visit, "customerId"));
        json.addProperty("customerName", customer == null ? "(removed customer)" : Store.str(customer, "customerName"));
        json.addProperty("customerPhoto", Store.str(customer, "customerPhoto"));
        json.addProperty("visitTime", Store.str(visit, "createDateTime"));
        json.addProperty("firstVisitTime", Store.str(all.get(all.size() - 1), "createDateTime"));
        return json;
    }

    // ---------------------------------------------------------------- take-visit statistics

    private JsonArray validityVos(List<JsonObject> visits) {
        JsonArray array = new JsonArray();
        for (JsonObject validity : mStore.validities) {
            int count = 0;
            for (JsonObject visit : visits) {
                JsonObject customer = mStore.customer(Store.str(visit, "customerId"));
                count += Store.eq(Store.str(customer, "customerValidityId"), Store.str(validity, "id")) ? 1 : 0;
            }
            JsonObject vo = new JsonObject();
            vo.addProperty("customerValidityId", Store.str(validity, "id"));
            vo.addProperty("customerValidityTitle", Store.str(validity, "customerValidityTitle"));
            vo.addProperty("customerValidityType", Store.num(validity, "customerValidityType", 0));
            vo.addProperty("visitNum", count);
            array.add(vo);
        }
        return array;
    }

    private List<String> distributorEmployees() {
        List<String> ids = new ArrayList<>();
        for (JsonObject employee : mStore.employees) {
            if (Store.eq(Store.str(employee, "distributorId"), Store.str(mStore.distributor, "distributorId"))) {
                ids.add(Store.str(employee, "id"));
            }
        }
        return ids;
    }

    private List<String> teamEmployees(String teamId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject employee : mStore.employees) {
            if (teamId != null && teamId.equals(Store.str(employee, "saleTeamId"))) {
                ids.add(Store.str(employee, "id"));
            }
        }
        return ids;
    }

    private JsonElement takeVisitHeader(Request r) {
        String today = Store.today();
        JsonObject header = new JsonObject();
        List<JsonObject> visits = visits(distributorEmployees(), null, today, today);
        header.add("validityVos", validityVos(visits));
        header.addProperty("visitSum", visits.size());
        return header;
    }

    private JsonElement takeVisitTeams(Request r) {
        String begin = Store.str(r.body, "beginDateTime");
        String end = Store.str(r.body, "endDateTime");
        JsonArray array = new JsonArray();
        for (JsonObject team : mStore.saleTeams) {
            List<JsonObject> visits = visits(teamEmployees(Store.str(team, "saleTeamId")), null, begin, end);
            JsonObject json = new JsonObject();
            json.addProperty("distributorSaleTeamId", Store.str(team, "saleTeamId"));
            json.addProperty("saleTeamName", Store.str(team, "saleTeamName"));
            json.addProperty("visitSum", visits.size());
            json.add("validityVos", validityVos(visits));
            array.add(json);
        }
        return array;
    }

    private JsonElement takeVisitEmployees(Request r) throws ApiException {
        String teamId = Store.str(r.body, "distributorSaleTeamId");
        if (mStore.saleTeam(teamId) == null) {
            throw new ApiException("Unknown sale team: " + teamId);
        }
        JsonArray array = new JsonArray();
        for (String employeeId : teamEmployees(teamId)) {
            JsonObject employee = mStore.employee(employeeId);
            List<String> one = new ArrayList<>();
            one.add(employeeId);
            List<JsonObject> visits = visits(one, null, Store.str(r.body, "beginDateTime"), Store.str(r.body, "endDateTime"));
            JsonObject json = new JsonObject();
            json.addProperty("distributorSaleTeamEmployeeId", Store.str(employee, "saleTeamEmployeeId"));
            json.addProperty("employeeId", employeeId);
            json.addProperty("employeeName", Store.str(employee, "employeeName"));
            json.addProperty("visitSum", visits.size());
            json.add("validityVos", validityVos(visits));
            array.add(json);
        }
        return array;
    }

    private JsonElement takeVisitCustoms(Request r) throws ApiException {
        JsonObject employee = mStore.employee(Store.str(r.body, "distributorSaleTeamEmployeeId"));
        if (employee == null) {
            throw new ApiException("Unknown employee: " + Store.str(r.body, "distributorSaleTeamEmployeeId"));
        }
        List<String> one = new ArrayList<>();
        one.add(Store.str(employee, "id"));
        List<JsonObject> visits = visits(one, null, Store.str(r.body, "beginDateTime"), Store.str(r.body, "endDateTime"));
        JsonArray array = new JsonArray();
        for (JsonObject validity : mStore.validities) {
            JsonArray customs = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject visit : visits) {
                JsonObject customer = mStore.customer(Store.str(visit, "customerId"));
                if (Store.eq(Store.str(customer, "customerValidityId"), Store.str(validity, "id"))
                        && !seen.contains(Store.str(visit, "customerId"))) {
                    seen.add(Store.str(visit, "customerId"));
                    customs.add(employeeCustom(visit));
                }
            }
            if (customs.size() > 0) {
                JsonObject json = new JsonObject();
                json.addProperty("customerValidityId", Store.str(validity, "id"));
                json.addProperty("customerValidityTitle", Store.str(validity, "customerValidityTitle"));
                json.addProperty("customerValidityType", Store.num(validity, "customerValidityType", 0));
                json.add("customerVos", customs);
                array.add(json);
            }
        }
        return array;
    }

    // ---------------------------------------------------------------- messages

    private JsonObject messageJson(JsonObject message) {
        JsonObject json = new JsonObject();
        int type = Store.num(message, "messageType", 0);
        for (String key : new String[]{"id", "receiverId", "senderId", "content", "createDateTime"}) {
            json.addProperty(key, Store.str(message, key));
        }
        json.addProperty("messageType", type);
        json.addProperty("messageTypeDescribe", typeName(type));
        json.addProperty("status", Store.num(message, "status", 0));
        json.addProperty("visitFlag", Store.num(message, "visitFlag", 0));
        JsonObject data = message.has("customData") && message.get("customData").isJsonObject()
                ? message.getAsJsonObject("customData").deepCopy() : new JsonObject();
        int assign = 0;
        if (type == 10) {
            // The employee who left: the customers still waiting to be handed on are counted now.
            JsonObject leaver = mStore.employee(Store.str(data, "employeeId"));
            int waiting = mCustomers.groupsOf(Store.str(leaver, "id")).size();
            data.addProperty("employeeName", Store.str(leaver, "employeeName"));
            data.addProperty("waitCustomerNum", waiting);
            assign = waiting > 0 ? 1 : 2;
        }
        data.addProperty("messageType", type);
        json.addProperty("assignCustomerFlag", assign);
        json.addProperty("customData", data.toString());
        return json;
    }

    private static String typeName(int type) {
        switch (type) {
            case 10:
                return "Employee left";
            case 12:
                return "Property consultant changed";
            case 20:
                return "Reception";
            case 30:
                return "Customer visit";
            case 31:
                return "Cooperative rule changed";
            case 32:
                return "Resident confirmed a visit";
            default:
                return "Message";
        }
    }

    /** The receiver's messages of one type, newest first, without deleted ones. */
    private JsonElement messages(Request r) throws ApiException {
        JsonObject receiver = r.q("receiverId") == null ? r.employee : mStore.employee(r.q("receiverId"));
        if (receiver == null) {
            throw new ApiException("Unknown receiver: " + r.q("receiverId"));
        }
        int type = r.qInt("messageType", 0);
        JsonArray all = new JsonArray();
        for (JsonObject message : newestFirst(mStore.messages)) {
            if (mStore.employee(Store.str(message, "receiverId")) == receiver
                    && (type == 0 || Store.num(message, "messageType", 0) == type)
                    && Store.num(message, "status", 0) != 2) {
                all.add(messageJson(message));
            }
        }
        return CustomerApi.page(all, r.qInt("pageNum", 1), r.qInt("pageSize", 20));
    }

    private JsonElement messageDetail(Request r) throws ApiException {
        JsonObject message = mStore.message(r.requireQ("messageId"));
        if (message == null) {
            throw new ApiException("Unknown message: " + r.q("messageId"));
        }
        if (Store.num(message, "status", 0) == 0) {
            message.addProperty("status", 1);
        }
        return messageJson(message);
    }

    /** Sets a message's status: 1 read (the default), 2 deleted. */
    private JsonElement readMessage(Request r) throws ApiException {
        String id = null;
        int status = 1;
        for (Map.Entry<String, JsonElement> entry : r.body.entrySet()) {
            JsonElement value = entry.getValue();
            if (!value.isJsonPrimitive()) {
                continue;
            }
            if (value.getAsJsonPrimitive().isNumber() || entry.getKey().toLowerCase().contains("status")) {
                status = Store.num(r.body, entry.getKey(), 1);
            } else if (mStore.message(value.getAsString()) != null) {
                id = value.getAsString();
            }
        }
        JsonObject message = mStore.message(id);
        if (message == null) {
            throw new ApiException("Unknown message");
        }
        if (status != 1 && status != 2) {
            throw new ApiException("status must be 1 (read) or 2 (deleted)");
        }
        message.addProperty("status", status);
        return null;
    }

    // ---------------------------------------------------------------- pages

    /** The HTML of /web/building/overview and /web/building/dynamics, or null for another path. */
    static String page(Store store, String path, String buildingId) {
        JsonObject building = store.building(buildingId);
        if (building == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(Store.str(building, "buildingName"))).append("</title></head><body><h1>")
                .append(escape(Store.str(building, "buildingName"))).append("</h1>");
        if (path.equals("/web/building/overview")) {
            html.append("<p>").append(escape(Store.str(building, "province"))).append(' ').append(escape(Store.str(building, "city")))
                    .append(' ').append(escape(Store.str(building, "district"))).append(", ").append(escape(Store.str(building, "address")))
                    .append("</p><p>Developer: ").append(escape(Store.str(building, "developerName"))).append("</p><p>")
                    .append(escape(Store.str(building, "overview"))).append("</p>");
        } else if (path.equals("/web/building/dynamics")) {
            html.append("<ul>");
            if (building.has("dynamics")) {
                for (JsonElement element : building.getAsJsonArray("dynamics")) {
                    JsonObject news = element.getAsJsonObject();
                    html.append("<li><b>").append(escape(Store.str(news, "date"))).append("</b> ")
                            .append(escape(Store.str(news, "text"))).append("</li>");
                }
            }
            html.append("</ul>");
        } else {
            return null;
        }
        return html.append("</body></html>").toString();
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
