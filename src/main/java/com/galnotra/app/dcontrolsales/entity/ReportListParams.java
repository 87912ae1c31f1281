/*
 * Holds the filter for a report list: report result, visit status and building id. The two int
 * filters are 0 until set, so an unset filter is sent as 0 rather than left out.
 */
package com.galnotra.app.dcontrolsales.entity;

public class ReportListParams {

    /**
     * 报备结果
     */
    private int reportResult;

    /**
     * 到访状态
     */
    private int visitStatus;

    /**
     * 楼盘id
     */
    private String buildingId;

    public int getReportResult() {
        return reportResult;
    }

    public void setReportResult(int reportResult) {
        this.reportResult = reportResult;
    }

    public int getVisitStatus() {
        return visitStatus;
    }

    public void setVisitStatus(int visitStatus) {
        this.visitStatus = visitStatus;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }
}
