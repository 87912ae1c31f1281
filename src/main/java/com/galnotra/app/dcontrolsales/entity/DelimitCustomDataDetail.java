/*
 * Describes one tag category as sent by the server: its id, type code, description, title, tips, a
 * search flag and its list of selectable options. The options are read from the JSON key
 * customDetailListVos into CustomerDataCustomDetail objects, each an id and a title. The type code
 * uses the same 1 to 4 values that CustomData.DelimitData.getDelimitType maps to DelimitType.
 * Nothing here is transient, so every field is filled from the response.
 */
package com.galnotra.app.dcontrolsales.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 主动标签
 */
public class DelimitCustomDataDetail {

    /*ID*/
    private String customDataId;
    /*标签类型 1单选 2多选  3单行输入 4多行输入*/
    private int customType;
    /*标签分类描述*/
    private String customDescribe;
    /*标签分类*/
    private String customTitle;
    /*tips提示*/
    private String customTips;
    /*是否支持搜索 0不支持 1支持*/
    private int searchFlag;
    /*大标签拥有数据*/
    @SerializedName("customDetailListVos")
    private List<CustomerDataCustomDetail> customerDataCustomDetails;

    public String getCustomDataId() {
        return customDataId;
    }

    public void setCustomDataId(String customDataId) {
        this.customDataId = customDataId;
    }

    /**
     * Codes outside 1 to 4 have no DelimitType mapping in CustomData.DelimitData and give null
     * there.
     */
    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public String getCustomDescribe() {
        return customDescribe;
    }

    public void setCustomDescribe(String customDescribe) {
        this.customDescribe = customDescribe;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public String getCustomTips() {
        return customTips;
    }

    public void setCustomTips(String customTips) {
        this.customTips = customTips;
    }

    public int getSearchFlag() {
        return searchFlag;
    }

    public void setSearchFlag(int searchFlag) {
        this.searchFlag = searchFlag;
    }

    /**
     * Can be null when the response has no customDetailListVos key.
     */
    public List<CustomerDataCustomDetail> getCustomerDataCustomDetails() {
        return customerDataCustomDetails;
    }

    public void setCustomerDataCustomDetails(List<CustomerDataCustomDetail> customerDataCustomDetails) {
        this.customerDataCustomDetails = customerDataCustomDetails;
    }

    /**
     * One selectable option of a category, read from an element of the customDetailListVos array.
     */
    public static class CustomerDataCustomDetail {
        /*detailId*/
        private String customDataDetailId;
        /*detailTitle*/
        private String customDetailTitle;

        public String getCustomDataDetailId() {
            return customDataDetailId;
        }

        public void setCustomDataDetailId(String customDataDetailId) {
            this.customDataDetailId = customDataDetailId;
        }

        public String getCustomDetailTitle() {
            return customDetailTitle;
        }

        public void setCustomDetailTitle(String customDetailTitle) {
            this.customDetailTitle = customDetailTitle;
        }
    }
}
