/*
 * A plain data holder with the same eleven fields as Message, covering one message's ids, type,
 * content, custom data, status, flags and creation time, each with a getter and setter. No
 * constructor is declared, so strings start null and ints start at 0 until a setter runs.
 */
package com.solrotro.baselibrary.entity;

public class MessageDetail {

    /**
     * id :
     * receiverId : 员工id
     * senderId : 员工id
     * messageType : 消息类型
     * messageTypeDescribe : 消息类型描述
     * content : 消息内容
     * customData :
     * status : 消息状态
     * assignCustomerFlag : 是否分配客户
     * visitFlag : 是否有拜访
     * createDateTime :
     */

    private String id;
    private String receiverId;
    private String senderId;
    /**
     * The int type code; the readable description is carried separately in messageTypeDescribe.
     */
    private int messageType;
    private String messageTypeDescribe;
    private String content;
    /**
     * Stored as an opaque string and not parsed here.
     */
    private String customData;
    /**
     * The status and both flags are ints, so an unset value cannot be told apart from 0.
     */
    private int status;
    private int assignCustomerFlag;
    private int visitFlag;
    /**
     * The creation time is stored as text, and no parsing or format check happens here.
     */
    private String createDateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessageTypeDescribe() {
        return messageTypeDescribe;
    }

    public void setMessageTypeDescribe(String messageTypeDescribe) {
        this.messageTypeDescribe = messageTypeDescribe;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAssignCustomerFlag() {
        return assignCustomerFlag;
    }

    public void setAssignCustomerFlag(int assignCustomerFlag) {
        this.assignCustomerFlag = assignCustomerFlag;
    }

    public int getVisitFlag() {
        return visitFlag;
    }

    public void setVisitFlag(int visitFlag) {
        this.visitFlag = visitFlag;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }
}
