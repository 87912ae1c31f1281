/*
 * Holds the request for recommending customers from one employee to another: the sender's id, the
 * receiver's id and a list of customer ids. It has no validation of its own, so each field is sent
 * exactly as a caller set it.
 */
package com.galnotra.app.dcontrolsales.entity;

import java.util.List;

public class RecommendCustomParams {

    /**
     * 发起方ID（登录人Id）
     */
    private String originatorEmployeeId;

    /**
     * 接收方ID（员工ID）
     */
    private String receiverEmployeeId;

    /**
     * 客户ID（群组ID）
     */
    private List<String> customerId;

    public String getOriginatorEmployeeId() {
        return originatorEmployeeId;
    }

    public void setOriginatorEmployeeId(String originatorEmployeeId) {
        this.originatorEmployeeId = originatorEmployeeId;
    }

    public String getReceiverEmployeeId() {
        return receiverEmployeeId;
    }

    public void setReceiverEmployeeId(String receiverEmployeeId) {
        this.receiverEmployeeId = receiverEmployeeId;
    }

    public List<String> getCustomerId() {
        return customerId;
    }

    public void setCustomerId(List<String> customerId) {
        this.customerId = customerId;
    }
}
