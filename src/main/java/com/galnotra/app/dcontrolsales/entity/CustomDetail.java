/*
 * Holds customer detail as read from the server, including visit history and tag answers, plus two
 * transient flags for list selection and expansion. convert turns it into an editable CustomData.
 * The phones are seeded into the CustomData's phone presenter, and each tag entry is copied into
 * the editor's own DelimitData type. The returned object is a separate instance; the tag entries
 * are new objects, but each dataDetailIds list is shared between the two.
 */
package com.galnotra.app.dcontrolsales.entity;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.solrotro.baselibrary.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 客户详情
 */

public class CustomDetail {

    /**
     * Becomes the customerId of the CustomData built by convert.
     */
    private String id;
    /*客户姓名*/
    private String customerName;
    /*客户照片*/
    private String customerPhoto;
    /*联系方式*/
    private String customerMobile1;
    /*联系方式*/
    private String customerMobile2;
    /*联系方式*/
    private String customerMobile3;
    /*性别*/
    private int gender;
    /*数据完整度*/
    private int dataIntegrity;
    /*客户来源*/
    private String customerSketch;
    /*客户有效度*/
    private String customerValidityId;
    /**
     * Unlike in CustomData, this title is not transient here, so Gson reads it from the response.
     */
    private String customerValidityTitle;
    /*首次到访*/
    private String firstVisitTime;
    /*上次到访*/
    private String recentVisitTime;
    /*上次回访*/
    private String recentTrackTime;
    /*访问记录*/
    private List<LatelyVisit> dataList;
    /*主动标签*/
    @SerializedName("customDataList")
    private List<DelimitData> delimitDatas;

    /*是否选中*/
    private transient boolean checked;
    /*是否展开*/
    private transient boolean expanded;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhoto() {
        return customerPhoto;
    }

    public void setCustomerPhoto(String customerPhoto) {
        this.customerPhoto = customerPhoto;
    }

    public String getCustomerMobile1() {
        return customerMobile1;
    }

    public void setCustomerMobile1(String customerMobile1) {
        this.customerMobile1 = customerMobile1;
    }

    public String getCustomerMobile2() {
        return customerMobile2;
    }

    public void setCustomerMobile2(String customerMobile2) {
        this.customerMobile2 = customerMobile2;
    }

    public String getCustomerMobile3() {
        return customerMobile3;
    }

    public void setCustomerMobile3(String customerMobile3) {
        this.customerMobile3 = customerMobile3;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getDataIntegrity() {
        return dataIntegrity;
    }

    public void setDataIntegrity(int dataIntegrity) {
        this.dataIntegrity = dataIntegrity;
    }

    public String getCustomerSketch() {
        return customerSketch;
    }

    public void setCustomerSketch(String customerSketch) {
        this.customerSketch = customerSketch;
    }

    public String getCustomerValidityId() {
        return customerValidityId;
    }

    public void setCustomerValidityId(String customerValidityId) {
        this.customerValidityId = customerValidityId;
    }

    public String getCustomerValidityTitle() {
        return customerValidityTitle;
    }

    public void setCustomerValidityTitle(String customerValidityTitle) {
        this.customerValidityTitle = customerValidityTitle;
    }

    public String getFirstVisitTime() {
        return firstVisitTime;
    }

    public void setFirstVisitTime(String firstVisitTime) {
        this.firstVisitTime = firstVisitTime;
    }

    public String getRecentVisitTime() {
        return recentVisitTime;
    }

    public void setRecentVisitTime(String recentVisitTime) {
        this.recentVisitTime = recentVisitTime;
    }

    public String getRecentTrackTime() {
        return recentTrackTime;
    }

    public void setRecentTrackTime(String recentTrackTime) {
        this.recentTrackTime = recentTrackTime;
    }

    /**
     * Never returns null. When the field is null it returns Collections.emptyList(), which is
     * immutable, so adding to it throws UnsupportedOperationException.
     */
    public List<LatelyVisit> getDataList() {
        return dataList == null ? Collections.emptyList() : dataList;
    }

    public void setDataList(List<LatelyVisit> dataList) {
        this.dataList = dataList;
    }

    public List<DelimitData> getDelimitDatas() {
        return delimitDatas;
    }

    public void setDelimitDatas(List<DelimitData> delimitDatas) {
        this.delimitDatas = delimitDatas;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Phones go two ways. The presenter gets only the non-empty numbers, in slot order, so gaps
     * close up. The three phone slots are copied as they are. For example, mobiles "a", null and
     * "b" give presenter entries [a, b] while phone2 stays null. The int gender is boxed into the
     * Integer setter. The tag list is always non-null, and it is empty when the server sent no
     * tags.
     */
    public CustomData convert(BaseActivity activity) {
        List<String> phones = Stream.of(Arrays.asList(customerMobile1, customerMobile2, customerMobile3))
                .filterNot(TextUtils::isEmpty)
                .collect(Collectors.toList());
        CustomData customData = new CustomData(activity, phones);
        customData.setCustomerId(id);
        customData.setCustomerSketch(customerSketch);
        customData.setCustomerValidityId(customerValidityId);
        customData.setCustomerValidityTitle(customerValidityTitle);
        customData.setGender(gender);
        customData.setCustomerName(customerName);
        customData.setPhone1(customerMobile1);
        customData.setPhone2(customerMobile2);
        customData.setPhone3(customerMobile3);
        List<CustomData.DelimitData> delimitDatas = new ArrayList<>();
        if (this.delimitDatas != null) {
            Stream.of(this.delimitDatas)
                    .forEach(delimitData -> {
                        // A new CustomData.DelimitData is built because the two DelimitData
                        // classes are separate types.
                        CustomData.DelimitData delimit = new CustomData.DelimitData();
                        delimit.setCustomTitleId(delimitData.getCustomTitleId());
                        delimit.setCustomTitle(delimitData.getCustomTitle());
                        // The same list object is passed on, so a change made through either
                        // object shows in both.
                        delimit.setDataDetailIds(delimitData.getDataDetailIds());
                        delimit.setDataDetail(delimitData.getDataDetail());
                        delimit.setCustomType(delimitData.getCustomType());
                        // customerInputData gets the detail summary text, the same value that
                        // dataDetail receives, so input-type tags show their earlier answer.
                        delimit.setCustomerInputData(delimitData.getDataDetail());
                        delimit.setCustomTips(delimitData.getCustomTips());
                        delimitDatas.add(delimit);
                    });

        }
        customData.setDelimitDatas(delimitDatas);
        return customData;
    }

    /**
     * The server-side form of a tag answer. Unlike CustomData.DelimitData, none of its fields are
     * transient, so Gson fills the title, detail text, type and tips from the response.
     * dataDetailIds is read from the JSON key dataDetailId.
     */
    public static class DelimitData {
        /*大标签ID*/
        private String customTitleId;
        /*众多选中Id*/
        @SerializedName("dataDetailId")
        private List<String> dataDetailIds;
        /*大标签名称 eg.标签分类*/
        private String customTitle;
        /*标签选中项 eg.标签分类-豪宅，期房客，首置*/
        private String dataDetail;

        /*标签类型 1单选 2多选  3单行输入 4多行输入 (eg 单选)*/
        private int customType;
        /*标签分类tips eg.选择标签*/
        private String customTips;

        public String getCustomTitleId() {
            return customTitleId;
        }

        public void setCustomTitleId(String customTitleId) {
            this.customTitleId = customTitleId;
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

        public List<String> getDataDetailIds() {
            return dataDetailIds;
        }

        public void setDataDetailIds(List<String> dataDetailIds) {
            this.dataDetailIds = dataDetailIds;
        }
    }
}
