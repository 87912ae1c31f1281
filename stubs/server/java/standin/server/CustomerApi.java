/*
 * Stand-in for the app's backend server: the customer endpoints of the stand-in server
 * (customer groups, details, custom data, visit and track records, merge, remove, transfer and
 * recommend).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.ApiException;
import standin.server.StandInServer.Request;

/**
 * Customer endpoints of com.galnotra.app.dcontrolsales.httprequest.HttpService. Customers who
 * share a groupId form one customer group (merged customers); a group belongs to one employee.
 */
final class CustomerApi {

    private static final String[] LEVELS = {"", "A", "B", "C", ""};

    private final Store mStore;

    CustomerApi(Store store) {
        mStore = store;
    }

    void register(StandInServer server) {
        server.on("GET", "distributor-customer/customer-search", r -> filters());
        server.on("GET", "distributor-customer/distributor-customer/validity", r -> validities());
        server.on("GET", "distributor/custom/data/detail", this::customDataDetail);
        server.on("POST", "distributor-customer/customer/list", this::customGroups);
        server.on("GET", "distributor-customer/distributor-customer/info", this::groupDetails);
        server.on("GET", "distributor-customer/distributor-customer", this::customDetail);
        server.on("POST", "distributor-customer/distributor-customer", this::addCustoms);
        server.on("PUT", "distributor-customer/distributor-customer", this::modifyCustoms);
        server.on("PUT", "distributor-customer/distributor-customer/group", this::removeMerge);
        server.on("PUT", "distributor-customer/distributor-customer/customer-move", this::transfer);
        server.on("POST", "distributor-customer/distributor-customer/recommend", this::recommend);
        server.on("GET", "distributor-customer/customer-record", this::customerRecords);
        server.on("GET", "distributor-customer/distributor-customer/water_record", r -> groupRecords(r, true));
        server.on("GET", "distributor-customer/distributor-customer/track-record", r -> groupRecords(r, false));
        server.on("POST", "distributor-customer/distributor-customer/visit-record", this::addVisitRecord);
        server.on("POST", "distributor-customer/distributor-customer/track-record", this::addTrackRecord);
    }

    // ---------------------------------------------------------------- filters and fields

    /** One group for the validities, one for each searchable custom data field. */
    private JsonElement filters() {
        JsonArray groups = new JsonArray();
        JsonArray validityItems = new JsonArray();
        for (JsonObject validity : mStore.validities) {
            validityItems.add(filterItem(Store.str(validity, "id"), Store.str(validity, "customerValidityTitle")));
        }
        groups.add(filterGroup(1, "Customer validity", validityItems));
        int type = 2;
        for (JsonObject data : mStore.customDatas) {
            if (Store.num(data, "searchFlag", 0) != 1 || !data.has("customDetailListVos")) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("customDetailListVos")) {
                JsonObject detail = element.getAsJsonObject();
                items.add(filterItem(Store.str(detail, "customDataDetailId"), Store.str(detail, "customDetailTitle")));
            }
            groups.add(filterGroup(type++, Store.str(data, "customTitle"), items));
        }
        return groups;
    }

    private static JsonObject filterGroup(int type, String name, JsonArray items) {
        JsonObject group = new JsonObject();
        group.addProperty("type", type);
        group.addProperty("tag", type);
        group.addProperty("groupName", name);
        group.addProperty("multipleSelection", true);
        group.add("subitems", items);
        return group;
    }

    private static JsonObject filterItem(String id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        return item;
    }

    private JsonElement validities() {
        JsonArray array = new JsonArray();
        for (JsonObject validity : mStore.validities) {
            array.add(validity.deepCopy());
        }
        return array;
    }

    private JsonElement customDataDetail(Request r) throws ApiException {
        JsonObject data = mStore.customData(r.requireQ("customDataId"));
        if (data == null) {
            throw new ApiException("Unknown custom data: " + r.q("customDataId"));
        }
        return data.deepCopy();
    }

    // ---------------------------------------------------------------- lists and details

    /**
     * A page of the employee's customer groups: searched by name or phone, filtered by the
     * slider (validity ids and custom data option ids; groups AND, options OR), sorted by the
     * latest visit (sortType 1) or track (sortType 2), newest first for sort 2, oldest first for 1.
     */
    private JsonElement customGroups(Request r) throws ApiException {
        JsonObject p = r.body;
        String employeeId = Store.str(p, "employeeId");
        JsonObject employee = employeeId == null ? r.employee : mStore.employee(employeeId);
        if (employee == null) {
            throw new ApiException("Unknown employee: " + employeeId);
        }
        String search = p.has("searchStr") && p.get("searchStr").isJsonPrimitive() ? p.get("searchStr").getAsString().trim() : "";
        int sortType = Store.num(p, "sortType", 1) == 2 ? 2 : 1;
        boolean ascending = Store.num(p, "sort", 2) == 1;
        List<List<String>> filters = new ArrayList<>();
        if (p.has("filters") && p.get("filters").isJsonArray()) {
            for (JsonElement element : p.getAsJsonArray("filters")) {
                List<String> ids = new ArrayList<>();
                if (element.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                        if (entry.getValue().isJsonArray()) {
                            ids.addAll(Store.stringList(entry.getValue()));
                        }
                    }
                }
                if (!ids.isEmpty()) {
                    filters.add(ids);
                }
            }
        }
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> entry : groupsOf(Store.str(employee, "id")).entrySet()) {
            List<JsonObject> members = entry.getValue();
            if (!search.isEmpty() && members.stream().noneMatch(c -> matches(c, search))) {
                continue;
            }
            boolean passes = true;
            for (List<String> ids : filters) {
                passes &= members.stream().anyMatch(c -> filterMatches(c, ids));
            }
            if (!passes) {
                continue;
            }
            JsonObject group = new JsonObject();
            group.addProperty("customGroupId", entry.getKey());
            group.addProperty("id", entry.getKey());
            JsonArray customs = new JsonArray();
            String date = null;
            for (JsonObject member : members) {
                JsonObject custom = customJson(member, false);
                customs.add(custom);
                String time = Store.str(custom, sortType == 1 ? "recentVisitTime" : "recentTrackTime");
                if (time != null && (date == null || time.compareTo(date) > 0)) {
                    date = time;
                }
            }
            group.add("customs", customs);
            group.addProperty("date", date);
            groups.add(group);
        }
        Comparator<JsonObject> byDate = Comparator.comparing(g -> Store.str(g, "date"),
                Comparator.nullsFirst(Comparator.<String>naturalOrder()));
        groups.sort(ascending ? byDate : byDate.reversed());
        JsonArray all = new JsonArray();
        groups.forEach(all::add);
        return page(all, Store.num(p, "pageNum", 1), Store.num(p, "pageSize", 20));
    }

    private static boolean matches(JsonObject customer, String search) {
        for (String key : new String[]{"customerName", "customerMobile1", "customerMobile2", "customerMobile3"}) {
            String value = Store.str(customer, key);
            if (value != null && value.toLowerCase().contains(search.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static boolean filterMatches(JsonObject customer, List<String> ids) {
        if (ids.contains(Store.str(customer, "customerValidityId"))) {
            return true;
        }
        if (customer.has("customDataList")) {
            for (JsonElement element : customer.getAsJsonArray("customDataList")) {
                for (String id : Store.stringList(element.getAsJsonObject().get("dataDetailId"))) {
                    if (ids.contains(id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The employee's customers by group id, in the order they were added. */
    Map<String, List<JsonObject>> groupsOf(String employeeId) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject customer : mStore.customers) {
            if (Store.eq(employeeId, Store.str(customer, "employeeId"))) {
                groups.computeIfAbsent(Store.str(customer, "groupId"), k -> new ArrayList<>()).add(customer);
            }
        }
        return groups;
    }

    /** Page payload: {"objects","pageNum","pageSize","size","total"}; pageNum is 1-based. */
    static JsonObject page(JsonArray all, int pageNum, int pageSize) {
        pageNum = Math.max(1, pageNum);
        pageSize = pageSize <= 0 ? 20 : pageSize;
        JsonArray objects = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < all.size() && i < pageNum * pageSize; i++) {
            objects.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("objects", objects);
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("size", objects.size());
        page.addProperty("total", all.size());
        return page;
    }

    private JsonElement groupDetails(Request r) throws ApiException {
        String groupId = r.requireQ("distributorCustomerGroupId");
        List<JsonObject> members = mStore.groupCustomers(groupId);
        if (members.isEmpty() && mStore.customer(groupId) != null) {
            members.add(mStore.customer(groupId));
        }
        JsonArray array = new JsonArray();
        for (JsonObject member : members) {
            array.add(customJson(member, true));
        }
        return array;
    }

    /** The detail of a customer, by customer id or by group id (then its first customer). */
    private JsonElement customDetail(Request r) throws ApiException {
        String id = r.requireQ("distributorCustomerId");
        JsonObject customer = mStore.customer(id);
        if (customer == null) {
            List<JsonObject> members = mStore.groupCustomers(id);
            customer = members.isEmpty() ? null : members.get(0);
        }
        if (customer == null) {
            throw new ApiException("Unknown customer: " + id);
        }
        return customJson(customer, true);
    }

    /**
     * A customer as the app's Custom (in lists) or CustomDetail (detail: with its recent visits in
     * dataList and every custom data field in customDataList).
     */
    JsonObject customJson(JsonObject customer, boolean detail) {
        String id = Store.str(customer, "id");
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("distributorCustomerId", id);
        json.addProperty("customGroupId", Store.str(customer, "groupId"));
        for (String key : new String[]{"customerName", "customerPhoto", "customerMobile1", "customerMobile2",
                "customerMobile3", "customerSketch", "customerValidityId", "employeeId"}) {
            json.addProperty(key, Store.str(customer, key));
        }
        json.addProperty("gender", Store.num(customer, "gender", 1));
        JsonObject validity = mStore.validity(Store.str(customer, "customerValidityId"));
        json.addProperty("customerValidityTitle", Store.str(validity, "customerValidityTitle"));
        List<JsonObject> visits = records(mStore.visitRecords, id);
        List<JsonObject> tracks = records(mStore.trackRecords, id);
        json.addProperty("firstVisitTime", visits.isEmpty() ? null : Store.str(visits.get(visits.size() - 1), "createDateTime"));
        json.addProperty("recentVisitTime", visits.isEmpty() ? null : Store.str(visits.get(0), "createDateTime"));
        json.addProperty("recentTrackTime", tracks.isEmpty() ? null : Store.str(tracks.get(0), "createDateTime"));
        JsonArray fields = delimitDatas(customer);
        int filled = 0;
        int total = 5 + fields.size();
        for (String key : new String[]{"customerName", "customerMobile1", "customerSketch", "customerValidityId"}) {
            filled += Store.str(customer, key) != null ? 1 : 0;
        }
        filled += Store.num(customer, "gender", 0) > 0 ? 1 : 0;
        for (JsonElement field : fields) {
            filled += Store.str(field.getAsJsonObject(), "dataDetail") != null ? 1 : 0;
        }
        json.addProperty("dataIntegrity", total == 0 ? 0 : filled * 100 / total);
        if (detail) {
            JsonArray dataList = new JsonArray();
            for (JsonObject visit : visits) {
                JsonObject lately = new JsonObject();
                JsonObject building = mStore.building(Store.str(visit, "buildingId"));
                lately.addProperty("buildingName", Store.str(building, "buildingName"));
                lately.addProperty("createDateTime", Store.str(visit, "createDateTime"));
                lately.addProperty("customerLevel", LEVELS[levelOf(visit)]);
                lately.addProperty("developerEmployeeName", Store.str(visit, "assistantEmployeeName"));
                lately.addProperty("customerDescribe", Store.str(visit, "remark"));
                dataList.add(lately);
            }
            json.add("dataList", dataList);
            json.add("customDataList", fields);
        }
        return json;
    }

    static int levelOf(JsonObject visit) {
        int level = Store.num(visit, "customerLevel", 4);
        return level >= 1 && level <= 4 ? level : 4;
    }

    /** Every custom data field with this customer's answer (ids, shown text, typed text). */
    private JsonArray delimitDatas(JsonObject customer) {
        JsonArray array = new JsonArray();
        for (JsonObject field : mStore.customDatas) {
            String fieldId = Store.str(field, "customDataId");
            JsonObject answer = null;
            if (customer.has("customDataList")) {
                for (JsonElement element : customer.getAsJsonArray("customDataList")) {
                    if (fieldId.equals(Store.str(element.getAsJsonObject(), "customTitleId"))) {
                        answer = element.getAsJsonObject();
                    }
                }
            }
            List<String> ids = answer == null ? new ArrayList<>() : Store.stringList(answer.get("dataDetailId"));
            String input = Store.str(answer, "customerInputData");
            List<String> titles = new ArrayList<>();
            if (field.has("customDetailListVos")) {
                for (JsonElement element : field.getAsJsonArray("customDetailListVos")) {
                    JsonObject option = element.getAsJsonObject();
                    if (ids.contains(Store.str(option, "customDataDetailId"))) {
                        titles.add(Store.str(option, "customDetailTitle"));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("customTitleId", fieldId);
            data.add("dataDetailId", Store.strings(ids));
            data.addProperty("customTitle", Store.str(field, "customTitle"));
            data.addProperty("dataDetail", input != null ? input : titles.isEmpty() ? null : String.join(",", titles));
            data.addProperty("customerInputData", input);
            data.addProperty("customType", Store.num(field, "customType", 1));
            data.addProperty("customTips", Store.str(field, "customTips"));
            array.add(data);
        }
        return array;
    }

    /** Records of one customer, newest first. */
    static List<JsonObject> records(List<JsonObject> all, String customerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : all) {
            if (Store.eq(customerId, Store.str(record, "customerId"))) {
                list.add(record);
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Store.str(o, "createDateTime"))).reversed());
        return list;
    }

    // ---------------------------------------------------------------- add and modify

    /** Adds the customers of one request as one new group of the chosen (or own) employee. */
    private JsonElement addCustoms(Request r) throws ApiException {
        String employeeId = Store.str(r.body, "employeeId");
        JsonObject employee = employeeId == null ? r.employee : mStore.employee(employeeId);
        if (employee == null) {
            throw new ApiException("Unknown employee: " + employeeId);
        }
        JsonArray infos = r.body.has("distributorCustomerInfo") && r.body.get("distributorCustomerInfo").isJsonArray()
                ? r.body.getAsJsonArray("distributorCustomerInfo") : new JsonArray();
        if (infos.size() == 0) {
            throw new ApiException("Missing field: distributorCustomerInfo");
        }
        String ownerId = Store.str(employee, "id");
        String groupId = mStore.newId("G");
        List<JsonObject> added = new ArrayList<>();
        for (JsonElement element : infos) {
            JsonObject customer = new JsonObject();
            customer.addProperty("id", mStore.newId("C"));
            customer.addProperty("groupId", groupId);
            customer.addProperty("employeeId", ownerId);
            customer.addProperty("createDateTime", Store.now());
            apply(customer, element.getAsJsonObject(), ownerId, added);
            added.add(customer);
        }
        mStore.customers.addAll(added);
        return null;
    }

    /** Changes customers by customerId; each must exist. */
    private JsonElement modifyCustoms(Request r) throws ApiException {
        JsonArray infos = r.body.has("customerInfo") && r.body.get("customerInfo").isJsonArray()
                ? r.body.getAsJsonArray("customerInfo") : new JsonArray();
        if (infos.size() == 0) {
            throw new ApiException("Missing field: customerInfo");
        }
        for (JsonElement element : infos) {
            String id = Store.str(element.getAsJsonObject(), "customerId");
            if (mStore.customer(id) == null) {
                throw new ApiException("Unknown customer: " + id);
            }
        }
        for (JsonElement element : infos) {
            JsonObject customer = mStore.customer(Store.str(element.getAsJsonObject(), "customerId"));
            apply(customer, element.getAsJsonObject(), Store.str(customer, "employeeId"), new ArrayList<>());
        }
        return null;
    }

    /** Copies one CustomData of the app onto a stored customer, after checking it. */
    private void apply(JsonObject customer, JsonObject data, String ownerId, List<JsonObject> pending) throws ApiException {
        String name = Store.str(data, "customerName");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiException("Please enter the customer's name");
        }
        List<String> mobiles = new ArrayList<>();
        for (String key : new String[]{"customerMobile1", "customerMobile2", "customerMobile3"}) {
            String mobile = Store.str(data, key);
            if (mobile != null) {
                mobile = mobile.trim();
                if (!mobile.matches("\\d{11}")) {
                    throw new ApiException("The phone number " + mobile + " is not valid");
                }
                mobiles.add(mobile);
            }
        }
        if (mobiles.isEmpty()) {
            throw new ApiException("Please enter the customer's phone number");
        }
        List<JsonObject> others = new ArrayList<>(pending);
        for (JsonObject other : mStore.customers) {
            if (Store.eq(ownerId, Store.str(other, "employeeId"))) {
                others.add(other);
            }
        }
        for (JsonObject other : others) {
            if (other == customer) {
                continue;
            }
            for (String key : new String[]{"customerMobile1", "customerMobile2", "customerMobile3"}) {
                if (mobiles.contains(Store.str(other, key))) {
                    throw new ApiException("A customer with the phone number " + Store.str(other, key) + " already exists");
                }
            }
        }
        String validityId = Store.str(data, "customerValidityId");
        if (validityId != null && mStore.validity(validityId) == null) {
            throw new ApiException("Unknown customer validity: " + validityId);
        }
        customer.addProperty("customerName", name.trim());
        for (int i = 0; i < 3; i++) {
            customer.addProperty("customerMobile" + (i + 1), i < mobiles.size() ? mobiles.get(i) : null);
        }
        customer.addProperty("customerSketch", Store.str(data, "customerSketch"));
        customer.addProperty("customerValidityId", validityId);
        customer.addProperty("gender", Store.num(data, "gender", 1));
        if (data.has("customDataList") && data.get("customDataList").isJsonArray()) {
            JsonArray answers = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("customDataList")) {
                JsonObject given = element.getAsJsonObject();
                String fieldId = Store.str(given, "customTitleId");
                if (mStore.customData(fieldId) == null) {
                    throw new ApiException("Unknown custom data: " + fieldId);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("customTitleId", fieldId);
                answer.add("dataDetailId", Store.strings(Store.stringList(given.get("dataDetailId"))));
                answer.addProperty("customerInputData", Store.str(given, "customerInputData"));
                answers.add(answer);
            }
            customer.add("customDataList", answers);
        }
    }

    // ---------------------------------------------------------------- merge, remove, transfer, recommend

    /** operationType 1 merges the listed groups into the first; 2 removes the listed customers. */
    private JsonElement removeMerge(Request r) throws ApiException {
        int operation = Store.num(r.body, "operationType", 0);
        List<String> ids = Store.stringList(r.body.get("distributorCustomerId"));
        if (ids.isEmpty()) {
            throw new ApiException("Missing field: distributorCustomerId");
        }
        if (operation == 1) {
            if (ids.size() < 2) {
                throw new ApiException("Please choose at least two customers to merge");
            }
            String owner = null;
            for (String groupId : ids) {
                List<JsonObject> members = mStore.groupCustomers(groupId);
                if (members.isEmpty()) {
                    throw new ApiException("Unknown customer group: " + groupId);
                }
                String memberOwner = Store.str(members.get(0), "employeeId");
                if (owner != null && !owner.equals(memberOwner)) {
                    throw new ApiException("Only customers of one employee can be merged");
                }
                owner = memberOwner;
            }
            for (String groupId : ids.subList(1, ids.size())) {
                for (JsonObject member : mStore.groupCustomers(groupId)) {
                    member.addProperty("groupId", ids.get(0));
                }
            }
        } else if (operation == 2) {
            for (String id : ids) {
                if (mStore.customer(id) == null) {
                    throw new ApiException("Unknown customer: " + id);
                }
            }
            for (String id : ids) {
                mStore.customers.remove(mStore.customer(id));
            }
        } else {
            throw new ApiException("operationType must be 1 (merge) or 2 (remove)");
        }
        return null;
    }

    /** Moves the listed groups to the receiving employee. */
    private JsonElement transfer(Request r) throws ApiException {
        JsonObject receiver = mStore.employee(Store.str(r.body, "receiverEmployeeId"));
        if (receiver == null) {
            throw new ApiException("Unknown receiving employee: " + Store.str(r.body, "receiverEmployeeId"));
        }
        List<String> groupIds = Store.stringList(r.body.get("distributorCustomerGroupId"));
        if (groupIds.isEmpty()) {
            throw new ApiException("Please choose the customers to transfer");
        }
        for (String groupId : groupIds) {
            if (mStore.groupCustomers(groupId).isEmpty()) {
                throw new ApiException("Unknown customer group: " + groupId);
            }
        }
        for (String groupId : groupIds) {
            for (JsonObject member : mStore.groupCustomers(groupId)) {
                member.addProperty("employeeId", Store.str(receiver, "id"));
            }
        }
        return null;
    }

    /** Gives the receiving employee a copy of the listed customers as one new group. */
    private JsonElement recommend(Request r) throws ApiException {
        JsonObject receiver = mStore.employee(Store.str(r.body, "receiverEmployeeId"));
        if (receiver == null) {
            throw new ApiException("Unknown receiving employee: " + Store.str(r.body, "receiverEmployeeId"));
        }
        List<String> ids = Store.stringList(r.body.get("customerId"));
        if (ids.isEmpty()) {
            throw new ApiException("Please choose the customers to recommend");
        }
        String receiverId = Store.str(receiver, "id");
        String groupId = mStore.newId("G");
        List<JsonObject> copies = new ArrayList<>();
        for (String id : ids) {
            JsonObject customer = mStore.customer(id);
            if (customer == null) {
                throw new ApiException("Unknown customer: " + id);
            }
            if (receiverId.equals(Store.str(customer, "employeeId"))) {
                throw new ApiException("The customer " + Store.str(customer, "customerName") + " already belongs to this employee");
            }
            JsonObject copy = customer.deepCopy();
            copy.addProperty("id", mStore.newId("C"));
            copy.addProperty("groupId", groupId);
            copy.addProperty("employeeId", receiverId);
            copy.addProperty("recommendedBy", Store.str(r.body, "originatorEmployeeId"));
            copy.addProperty("createDateTime", Store.now());
            copies.add(copy);
        }
        mStore.customers.addAll(copies);
        return null;
    }

    // ---------------------------------------------------------------- records

    /** type 2: visit records, type 3: track records of one customer. */
    private JsonElement customerRecords(Request r) throws ApiException {
        String customerId = r.requireQ("customerId");
        int type = r.qInt("type", 0);
        if (type != 2 && type != 3) {
            throw new ApiException("type must be 2 (visit) or 3 (track)");
        }
        JsonArray array = new JsonArray();
        for (JsonObject record : records(type == 2 ? mStore.visitRecords : mStore.trackRecords, customerId)) {
            array.add(subRecord(record, type == 2));
        }
        return array;
    }

    private JsonElement groupRecords(Request r, boolean visits) throws ApiException {
        String groupId = r.requireQ("distributorCustomerGroupId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject member : mStore.groupCustomers(groupId)) {
            list.addAll(records(visits ? mStore.visitRecords : mStore.trackRecords, Store.str(member, "id")));
        }
        list.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Store.str(o, "createDateTime"))).reversed());
        JsonArray array = new JsonArray();
        for (JsonObject record : list) {
            array.add(subRecord(record, visits));
        }
        return array;
    }

    /** A record as the app's SubCustomRecord: its text in "context" and up to three pictures. */
    private JsonObject subRecord(JsonObject record, boolean visit) {
        JsonObject json = new JsonObject();
        json.addProperty("id", Store.str(record, "id"));
        json.addProperty("createDateTime", Store.str(record, "createDateTime"));
        String text;
        if (visit) {
            JsonObject building = mStore.building(Store.str(record, "buildingId"));
            JsonObject customer = mStore.customer(Store.str(record, "customerId"));
            String level = LEVELS[levelOf(record)];
            text = Store.str(customer, "customerName") + " visited " + Store.str(building, "buildingName")
                    + (level.isEmpty() ? "" : " (level " + level + ")")
                    + (Store.str(record, "remark") == null ? "" : ": " + Store.str(record, "remark"));
        } else {
            text = Store.str(record, "trackContext");
        }
        json.addProperty("context", text);
        for (int i = 1; i <= 3; i++) {
            json.addProperty("recordImage" + i, Store.str(record, "trackImage" + i));
        }
        return json;
    }

    private JsonElement addVisitRecord(Request r) throws ApiException {
        List<String> ids = Store.stringList(r.body.get("distributorCustomerId"));
        if (ids.isEmpty()) {
            throw new ApiException("Please choose the visiting customers");
        }
        String buildingId = Store.str(r.body, "buildingId");
        if (mStore.building(buildingId) == null) {
            throw new ApiException("Please choose the visited project");
        }
        for (String id : ids) {
            if (mStore.customer(id) == null) {
                throw new ApiException("Unknown customer: " + id);
            }
        }
        String time = Store.normalizeTime(Store.str(r.body, "createDateTime"), false);
        for (String id : ids) {
            addVisit(mStore, id, buildingId, r.body, time == null ? Store.now() : time, r.employeeId());
        }
        return null;
    }

    /** Stores one visit record and marks the customer's reports to that project as visited. */
    static JsonObject addVisit(Store store, String customerId, String buildingId, JsonObject params, String time, String employeeId) {
        JsonObject customer = store.customer(customerId);
        JsonObject visit = new JsonObject();
        visit.addProperty("id", store.newId("V"));
        visit.addProperty("customerId", customerId);
        visit.addProperty("employeeId", Store.str(customer, "employeeId") != null ? Store.str(customer, "employeeId") : employeeId);
        visit.addProperty("buildingId", buildingId);
        visit.addProperty("customerLevel", Store.num(params, "customerLevel", 4));
        visit.addProperty("visitType", Store.num(params, "visitType", 1));
        visit.addProperty("remark", Store.str(params, "remark"));
        visit.addProperty("assistantEmployeeName", Store.str(params, "assistantEmployeeName"));
        for (int i = 1; i <= 3; i++) {
            visit.addProperty("trackImage" + i, Store.str(params, "trackImage" + i));
        }
        visit.addProperty("createDateTime", time);
        store.visitRecords.add(visit);
        WorkApi.markReportsVisited(store, customer, buildingId, time);
        return visit;
    }

    private JsonElement addTrackRecord(Request r) throws ApiException {
        String customerId = Store.str(r.body, "distributorCustomerId");
        if (mStore.customer(customerId) == null) {
            throw new ApiException("Unknown customer: " + customerId);
        }
        String text = Store.str(r.body, "trackContext");
        if (text == null || text.trim().isEmpty()) {
            throw new ApiException("Please enter the track record");
        }
        JsonObject track = new JsonObject();
        track.addProperty("id", mStore.newId("T"));
        track.addProperty("customerId", customerId);
        track.addProperty("employeeId", Store.str(r.body, "employeeId") == null ? r.employeeId() : Store.str(r.body, "employeeId"));
        track.addProperty("trackContext", text.trim());
        for (int i = 1; i <= 3; i++) {
            track.addProperty("trackImage" + i, Store.str(r.body, "trackImage" + i));
        }
        track.addProperty("createDateTime", Store.now());
        mStore.trackRecords.add(track);
        return null;
    }
}
