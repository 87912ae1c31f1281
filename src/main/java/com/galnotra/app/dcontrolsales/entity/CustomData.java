/*
 * Holds a customer record being created or edited and serializes it with Gson under the names its
 * annotations give. Fields marked transient stay out of the JSON and carry display or editing
 * state only. Phone numbers are edited through the owned CustomPhonePresenter and reach the three
 * serialized phone fields only when isValid copies them over, so isValid must run before the
 * object is sent. The nested DelimitData carries the answers to each tag category and turns its
 * numeric type code into a DelimitType.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.google.gson.annotations.SerializedName;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.util.Utils;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.hepler.DelimitDataHelper;
import com.galnotra.app.dcontrolsales.presenter.CustomPhonePresenter;

import java.util.Arrays;
import java.util.List;

/**
 * 自定义客户信息
 */

public class CustomData {

    /**
     * Passes null phones, so the presenter is set up through plusPhone rather than setPhones.
     */
    public CustomData(BaseActivity activity) {
        this(activity, null);
    }

    /**
     * The presenter is created before anything else because both branches use it. With no phones
     * it calls plusPhone. Otherwise empty strings are dropped and each remaining number is wrapped
     * in a Phone with false as its second argument before being handed to setPhones.
     */
    public CustomData(BaseActivity activity, List<String> phones) {
        customPhonePresenter = new CustomPhonePresenter(activity);
        if (phones == null || phones.isEmpty()) {
            customPhonePresenter.plusPhone();
        } else {
            customPhonePresenter.setPhones(Stream.of(phones)
                    .filter(phone -> !phone.isEmpty())
                    .map(phone -> new Phone(phone, false)).collect(Collectors.toList()));
        }
    }

    /*客户ID*/
    private String customerId;
    /*客户主动标签ID*/
    @SerializedName("customDataList")
    private List<DelimitData> delimitDatas;
    /*客户来源ID*/
    private String customerSketch;
    /*员工ID*/
    private String employeeId;
    /*客户姓名*/
    private String customerName;
    /*客户有效度ID*/
    private String customerValidityId;
    /*客户有效度名称*/
    private transient String customerValidityTitle;
    /*联系方式*/

    private final transient CustomPhonePresenter customPhonePresenter;
    /**
     * Serialized as customerMobile1 and filled slot by slot from the presenter in isValid.
     */
    @SerializedName("customerMobile1")
    private String phone1;
    /**
     * Only the value 2 matters to getPhones, which then passes true as the Phone's second
     * argument. clearPhone resets it to 1.
     */
    private transient int phone1Verify;
    @SerializedName("customerMobile2")
    private String phone2;
    private transient int phone2Verify;
    @SerializedName("customerMobile3")
    private String phone3;
    private transient int phone3Verify;
    /*性别*/
    private Integer gender = 1;
    /*展开*/
    private transient boolean expanded;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerSketch() {
        return customerSketch;
    }

    public void setCustomerSketch(String customerSketch) {
        this.customerSketch = customerSketch;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getCustomerValidityId() {
        return customerValidityId;
    }

    public void setCustomerValidityId(String customerValidityId) {
        this.customerValidityId = customerValidityId;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getPhone3() {
        return phone3;
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    /**
     * Defaults to 1, but setGender accepts null, so the value can be null.
     */
    @Nullable
    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getCustomerValidityTitle() {
        return customerValidityTitle;
    }

    public void setCustomerValidityTitle(String customerValidityTitle) {
        this.customerValidityTitle = customerValidityTitle;
    }

    public List<DelimitData> getDelimitDatas() {
        return delimitDatas;
    }

    public void setDelimitDatas(List<DelimitData> delimitDatas) {
        this.delimitDatas = delimitDatas;
    }

    public boolean isExpanded() {
        return expanded;
    }


    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public CustomPhonePresenter getPhonePresenter() {
        return customPhonePresenter;
    }

    /**
     * Blanks all three slots and sets their verify values to 1. isValid calls it first so that
     * numbers removed in the editor do not linger in the slots.
     */
    public void clearPhone() {
        phone1 = "";
        phone2 = "";
        phone3 = "";

        phone1Verify = 1;
        phone2Verify = 1;
        phone3Verify = 1;
    }

    /**
     * Builds a Phone from each slot in order, slot 1 first, and keeps only those whose isEmpty is
     * false, so the list has zero to three entries.
     */
    public List<Phone> getPhones() {
        return Stream.of(Arrays.asList(
                new Phone(phone1, phone1Verify == 2),
                new Phone(phone2, phone2Verify == 2),
                new Phone(phone3, phone3Verify == 2)))
                .filter(phone -> !phone.isEmpty())
                .collect(Collectors.toList());
    }

    /**
     * Reads the presenter's list, clears the slots, then checks each entry with
     * Utils.isHidenMobileNo. Entry 0 goes into phone1, entry 1 into phone2 and entry 2 into
     * phone3. Entries past the third are checked but stored nowhere. The first rejected entry
     * returns false, and the slots filled before it keep their values. The name and phone-count
     * checks follow. The fields are changed even when the result is false.
     */
    public boolean isValid() {
        List<Phone> phones = customPhonePresenter.getPhones();
        clearPhone();
        for (int i = 0; i < phones.size(); i++) {
            String phone = phones.get(i).getPhone();
            if (!Utils.isHidenMobileNo(phone)) {
                // Shows the 1-based position, so a rejected second entry appears as 2.
                ToastCompat.showText(R.string.prompt_phone_format_error_, (i + 1));
                return false;
            } else {
                switch (i) {
                    case 0:
                        setPhone1(phone);
                        break;
                    case 1:
                        setPhone2(phone);
                        break;
                    case 2:
                        setPhone3(phone);
                        break;
                }
            }
        }
        // A resId of 0 means no message. Because of the else-if, a blank name is reported alone
        // even if the phones are also missing.
        int resId = 0;
        boolean ret = true;
        // The name is trimmed, so a name of only spaces counts as missing.
        if (customerName == null || TextUtils.isEmpty(customerName.trim())) {
            resId = R.string.prompt_please_input_custom_name;
            ret = false;
        } else if (getPhones().isEmpty()) {
            resId = R.string.prompt_please_input_phones;
            ret = false;
        }

        if (resId != 0) {
            ToastCompat.showText(resId);
        }

        return ret;
    }

    /**
     * Only customTitleId, customerInputData and dataDetailIds (sent as dataDetailId) are
     * serialized. The transient fields hold the title, the selected-text summary, the type code
     * and the tips for display.
     */
    public static class DelimitData {
        /*大标签ID*/
        private String customTitleId;
        /*匹配信息*/
        private String customerInputData;
        /*匹配信息row*/
        @SerializedName("dataDetailId")
        private List<String> dataDetailIds;
        /*大标签名称 eg.标签分类*/
        private transient String customTitle;
        /*标签选中项 eg.标签分类-豪宅，期房客，首置*/
        private transient String dataDetail;

        /*标签类型 1单选 2多选  3单行输入 4多行输入 (eg 单选)*/
        private transient int customType;
        /*标签分类tips eg.选择标签*/
        private transient String customTips;


        public String getCustomTitleId() {
            return customTitleId;
        }

        public void setCustomTitleId(String customTitleId) {
            this.customTitleId = customTitleId;
        }

        public String getCustomerInputData() {
            return customerInputData;
        }

        public void setCustomerInputData(String customerInputData) {
            this.customerInputData = customerInputData;
        }

        public List<String> getDataDetailIds() {
            return dataDetailIds;
        }

        public void setDataDetailIds(List<String> dataDetailIds) {
            this.dataDetailIds = dataDetailIds;
        }

        public String getCustomTitle() {
            return customTitle;
        }

        public void setCustomTitle(String customTitle) {
            this.customTitle = customTitle;
        }

        public String getDataDetail() {
            return dataDetail;
        }

        public void setDataDetail(String dataDetail) {
            this.dataDetail = dataDetail;
        }

        public int getCustomType() {
            return customType;
        }

        public void setCustomType(int customType) {
            this.customType = customType;
        }

        public String getCustomTips() {
            return customTips;
        }

        public void setCustomTips(String customTips) {
            this.customTips = customTips;
        }

        /**
         * Maps codes 1 to 4 to single selection, multi selection, single-line input and multi-line
         * input. Any other code, including the default 0, gives null, so callers must check for
         * null.
         */
        @Nullable
        public DelimitDataHelper.DelimitType getDelimitType() {
            switch (customType) {
                case 1:
                    return DelimitDataHelper.DelimitType.SINGLE_SELECTION;
                case 2:
                    return DelimitDataHelper.DelimitType.MULTI_SELECTION;
                case 3:
                    return DelimitDataHelper.DelimitType.SINGLE_LINE_INPUT;
                case 4:
                    return DelimitDataHelper.DelimitType.MULTI_LINE_INPUT;
                default:
                    return null;
            }
        }
    }
}
