package com.galnotra.app.dcontrolsales.entity;

import com.galnotra.app.dcontrolsales.R;

import net.tellarel.app.library.helper.IAppHelper;

/**
 * The type Cooperative rule.
 */
public class CooperativeRule {

    // 报备规则
    private String id;
    // 开发商id
    private String developerId;
    // 开发商名称
    private String developerName;
    // 楼盘id
    private String buildingId;
    // 楼盘名称
    private String buildingName;
    // 客户报备类型（1.事先报备；2.报备直接带看）
    private int reportType;
    // 报备有效时间（30、60(分钟)）
    private double reportTime;
    // 报备有效方式
    private int reportEffectiveType;
    // 报备有效时间
    private double reportEffectiveTime;
    // 客户报备模式（1.电话；2.口令）
    private int reportMode;
    // 客户报备模式描述
    private String reportModeDescribe;
    // 报备模式 电话报备 是否验证全号（0.不验证；1.验证全号；）
    private int reportMobile;
    // 报备模式 电话报备 是否验证全号 描述
    private String reportMobileDescribe;
    // 报备模式 口令报备 是否验证身份证（0.不验证；1.验证）
    private int reportCard;
    // 报备模式 口令报备 是否验证身份证 描述
    private String reportCardDescribe;
    // 非社交电话 查重规则（0.不查重；1.查重）
    private int nonSocialCustomerMobileRule;
    // 	非社交电话 查重规则 描述
    private String nonSocialCustomerRuleMobileDescribe;
    //非社交身份证查重规则（0.不查重；1.查重）
    private int nonSocialCustomerCardRule;
    //非社交身份证查重规则 描述
    private String nonSocialCustomerRuleCardDescribe;
    //报备方式电话报备（0.不验证；1.验证客户全号；2.验证客户模糊号）
    private int reportWayMobile;
    //报备方式电话报备 描述
    private String reportWayMobileDescribe;
    //报备方式口令报备（0.不验证；1.验证客户全号）
    private int reportWayCard;
    //报备方式口令报备描述
    private String reportWayCardDescribe;
    // 时间 离访有效天数
    private int arriveVisitTime;
    //离访有效规则（0.不跟进抹除电话；1.抹除电话）
    private int arriveVisitRule;
    // 离访有效规则 描述
    private String arriveVisitRuleDescribe;
    // 离访转换规则（0.不自动转录；1.自动转录；）
    private int arriveVisitConvertRule;
    //	离访转换规则 描述
    private String arriveVisitConvertRuleDescribe;
    //	离访转客服规则（0.不转入客服中心；1.转入客服中心）
    private int arriveVisitChangeRule;
    // 保护期 规则（0.不跟进抹除电话；1.抹除电话）
    private int dealProtectRule;
    // 保护期 规则 描述
    private String dealProtectRuleDescribe;
    //保护期天数
    private int dealProtectTime;
    // 保护期转客服规则（0.不转入客服中心；1.转入客服中心）
    private int dealProtectChangeRule;

    /**
     * Gets id.
     *
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Gets developer id.
     *
     * @return the developer id
     */
    public String getDeveloperId() {
        return developerId;
    }

    /**
     * Sets developer id.
     *
     * @param developerId the developer id
     */
    public void setDeveloperId(String developerId) {
        this.developerId = developerId;
    }

    /**
     * Gets developer name.
     *
     * @return the developer name
     */
    public String getDeveloperName() {
        return developerName;
    }

    /**
     * Sets developer name.
     *
     * @param developerName the developer name
     */
    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    /**
     * Gets building id.
     *
     * @return the building id
     */
    public String getBuildingId() {
        return buildingId;
    }

    /**
     * Sets building id.
     *
     * @param buildingId the building id
     */
    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    /**
     * Gets building name.
     *
     * @return the building name
     */
    public String getBuildingName() {
        return buildingName;
    }

    /**
     * Sets building name.
     *
     * @param buildingName the building name
     */
    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    /**
     * Gets report type.
     *
     * @return the report type
     */
    public int getReportType() {
        return reportType;
    }

    /**
     * Sets report type.
     *
     * @param reportType the report type
     */
    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    /**
     * Gets report type describe.
     *
     * @return the report type describe
     */
    public String getReportTypeDescribe() {
        // Any reportType other than 1 or 2, including the default 0, yields an empty string, never
        // null.
        String describe = "";
        switch (reportType) {
            case 1:
                describe = IAppHelper.getString(R.string.label_advance_report);
                // 事先报备
                break;
            case 2:
                describe = IAppHelper.getString(R.string.label_directly_bring_guests);
                // 报备直接带看
                break;
        }
        return describe;
    }

    /**
     * Gets report time.
     *
     * @return the report time
     */
    public double getReportTime() {
        // This is held as a double, so whole minutes such as 30 are stored as 30.0.
        return reportTime;
    }

    /**
     * Sets report time.
     *
     * @param reportTime the report time
     */
    public void setReportTime(double reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * Gets report effective type.
     *
     * @return the report effective type
     */
    public int getReportEffectiveType() {
        // This value decides the label in getReportEffectiveTypeDescribe: 1 gives the same-day
        // text, and anything else shows reportEffectiveTime.
        return reportEffectiveType;
    }

    /**
     * Sets report effective type.
     *
     * @param reportEffectiveType the report effective type
     */
    public void setReportEffectiveType(int reportEffectiveType) {
        this.reportEffectiveType = reportEffectiveType;
    }

    /**
     * Gets report effective type describe.
     *
     * @return the report effective type describe
     */
    public String getReportEffectiveTypeDescribe() {
        // Only type 1 picks the same-day label. Every other value, 0 included, falls back to the
        // minute label with reportEffectiveTime boxed as a Double argument. For example, a time of
        // 30 is passed as 30.0.
        return reportEffectiveType == 1 ? IAppHelper.getString(R.string.label_that_day) : IAppHelper.getString(R.string.label_minute_, reportEffectiveTime);
    }

    /**
     * Gets report effective time.
     *
     * @return the report effective time
     */
    public double getReportEffectiveTime() {
        // This value is only shown by getReportEffectiveTypeDescribe, and only when
        // reportEffectiveType is not 1.
        return reportEffectiveTime;
    }

    /**
     * Sets report effective time.
     *
     * @param reportEffectiveTime the report effective time
     */
    public void setReportEffectiveTime(double reportEffectiveTime) {
        this.reportEffectiveTime = reportEffectiveTime;
    }

    /**
     * Gets report mode.
     *
     * @return the report mode
     */
    public int getReportMode() {
        return reportMode;
    }

    /**
     * Sets report mode.
     *
     * @param reportMode the report mode
     */
    public void setReportMode(int reportMode) {
        this.reportMode = reportMode;
    }

    /**
     * Gets report mode describe.
     *
     * @return the report mode describe
     */
    public String getReportModeDescribe() {
        // A null value is turned into "" here. Only this getter, getArriveVisitRuleDescribe and
        // getDealProtectRuleDescribe guard against null. The other describe getters return the
        // stored value as is, so they can return null.
        return reportModeDescribe == null ? "" : reportModeDescribe;
    }

    /**
     * Sets report mode describe.
     *
     * @param reportModeDescribe the report mode describe
     */
    public void setReportModeDescribe(String reportModeDescribe) {
        this.reportModeDescribe = reportModeDescribe;
    }

    /**
     * Gets report mobile.
     *
     * @return the report mobile
     */
    public int getReportMobile() {
        return reportMobile;
    }

    /**
     * Sets report mobile.
     *
     * @param reportMobile the report mobile
     */
    public void setReportMobile(int reportMobile) {
        this.reportMobile = reportMobile;
    }

    /**
     * Gets report mobile describe.
     *
     * @return the report mobile describe
     */
    public String getReportMobileDescribe() {
        // This can return null, unlike getReportModeDescribe.
        return reportMobileDescribe;
    }

    /**
     * Sets report mobile describe.
     *
     * @param reportMobileDescribe the report mobile describe
     */
    public void setReportMobileDescribe(String reportMobileDescribe) {
        this.reportMobileDescribe = reportMobileDescribe;
    }

    /**
     * Gets report card.
     *
     * @return the report card
     */
    public int getReportCard() {
        return reportCard;
    }

    /**
     * Sets report card.
     *
     * @param reportCard the report card
     */
    public void setReportCard(int reportCard) {
        this.reportCard = reportCard;
    }

    /**
     * Gets report card describe.
     *
     * @return the report card describe
     */
    public String getReportCardDescribe() {
        // This can return null when no description was set.
        return reportCardDescribe;
    }

    /**
     * Sets report card describe.
     *
     * @param reportCardDescribe the report card describe
     */
    public void setReportCardDescribe(String reportCardDescribe) {
        this.reportCardDescribe = reportCardDescribe;
    }

    /**
     * Gets non social customer mobile rule.
     *
     * @return the non social customer mobile rule
     */
    public int getNonSocialCustomerMobileRule() {
        return nonSocialCustomerMobileRule;
    }

    /**
     * Sets non social customer mobile rule.
     *
     * @param nonSocialCustomerMobileRule the non social customer mobile rule
     */
    public void setNonSocialCustomerMobileRule(int nonSocialCustomerMobileRule) {
        this.nonSocialCustomerMobileRule = nonSocialCustomerMobileRule;
    }

    /**
     * This description pairs with nonSocialCustomerMobileRule even though the words are in a
     * different order. It can return null.
     */
    public String getNonSocialCustomerRuleMobileDescribe() {
        return nonSocialCustomerRuleMobileDescribe;
    }

    public void setNonSocialCustomerRuleMobileDescribe(String nonSocialCustomerRuleMobileDescribe) {
        this.nonSocialCustomerRuleMobileDescribe = nonSocialCustomerRuleMobileDescribe;
    }

    public int getNonSocialCustomerCardRule() {
        return nonSocialCustomerCardRule;
    }

    public void setNonSocialCustomerCardRule(int nonSocialCustomerCardRule) {
        this.nonSocialCustomerCardRule = nonSocialCustomerCardRule;
    }

    /**
     * This description pairs with nonSocialCustomerCardRule even though the words are in a
     * different order. It can return null.
     */
    public String getNonSocialCustomerRuleCardDescribe() {
        return nonSocialCustomerRuleCardDescribe;
    }

    public void setNonSocialCustomerRuleCardDescribe(String nonSocialCustomerRuleCardDescribe) {
        this.nonSocialCustomerRuleCardDescribe = nonSocialCustomerRuleCardDescribe;
    }

    /**
     * This value has three states, while reportWayCard has only two.
     */
    public int getReportWayMobile() {
        return reportWayMobile;
    }

    public void setReportWayMobile(int reportWayMobile) {
        this.reportWayMobile = reportWayMobile;
    }

    public String getReportWayMobileDescribe() {
        return reportWayMobileDescribe;
    }

    public void setReportWayMobileDescribe(String reportWayMobileDescribe) {
        this.reportWayMobileDescribe = reportWayMobileDescribe;
    }

    public int getReportWayCard() {
        return reportWayCard;
    }

    public void setReportWayCard(int reportWayCard) {
        this.reportWayCard = reportWayCard;
    }

    public String getReportWayCardDescribe() {
        return reportWayCardDescribe;
    }

    public void setReportWayCardDescribe(String reportWayCardDescribe) {
        this.reportWayCardDescribe = reportWayCardDescribe;
    }

    /**
     * This is a whole number of days, unlike reportTime and reportEffectiveTime, which are
     * doubles.
     */
    public int getArriveVisitTime() {
        return arriveVisitTime;
    }

    public void setArriveVisitTime(int arriveVisitTime) {
        this.arriveVisitTime = arriveVisitTime;
    }

    public int getArriveVisitRule() {
        return arriveVisitRule;
    }

    public void setArriveVisitRule(int arriveVisitRule) {
        this.arriveVisitRule = arriveVisitRule;
    }

    public String getArriveVisitRuleDescribe() {
        // A null value is returned as "".
        return arriveVisitRuleDescribe == null ? "" : arriveVisitRuleDescribe;
    }

    public void setArriveVisitRuleDescribe(String arriveVisitRuleDescribe) {
        this.arriveVisitRuleDescribe = arriveVisitRuleDescribe;
    }

    public int getArriveVisitConvertRule() {
        return arriveVisitConvertRule;
    }

    public void setArriveVisitConvertRule(int arriveVisitConvertRule) {
        this.arriveVisitConvertRule = arriveVisitConvertRule;
    }

    public String getArriveVisitConvertRuleDescribe() {
        // This can return null, unlike getArriveVisitRuleDescribe.
        return arriveVisitConvertRuleDescribe;
    }

    public void setArriveVisitConvertRuleDescribe(String arriveVisitConvertRuleDescribe) {
        this.arriveVisitConvertRuleDescribe = arriveVisitConvertRuleDescribe;
    }

    /**
     * No describe field exists for this rule, so callers must derive any label from the raw code.
     */
    public int getArriveVisitChangeRule() {
        return arriveVisitChangeRule;
    }

    public void setArriveVisitChangeRule(int arriveVisitChangeRule) {
        this.arriveVisitChangeRule = arriveVisitChangeRule;
    }

    public int getDealProtectRule() {
        return dealProtectRule;
    }

    public void setDealProtectRule(int dealProtectRule) {
        this.dealProtectRule = dealProtectRule;
    }

    public String getDealProtectRuleDescribe() {
        // A null value is returned as "".
        return dealProtectRuleDescribe == null ? "" : dealProtectRuleDescribe;
    }

    public void setDealProtectRuleDescribe(String dealProtectRuleDescribe) {
        this.dealProtectRuleDescribe = dealProtectRuleDescribe;
    }

    /**
     * This is a whole number of days.
     */
    public int getDealProtectTime() {
        return dealProtectTime;
    }

    public void setDealProtectTime(int dealProtectTime) {
        this.dealProtectTime = dealProtectTime;
    }

    /**
     * No describe field exists for this rule either, so callers must derive any label from the raw
     * code.
     */
    public int getDealProtectChangeRule() {
        return dealProtectChangeRule;
    }

    public void setDealProtectChangeRule(int dealProtectChangeRule) {
        this.dealProtectChangeRule = dealProtectChangeRule;
    }
}
