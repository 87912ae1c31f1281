/*
 * Lists message kinds, each with a numeric type code and a display name. A kind is looked up by
 * code through a SparseArray that is filled once, when the enum class loads.
 */
package com.solrotro.baselibrary.enums;

import android.util.SparseArray;

import com.annimon.stream.Stream;

/**
 * 消息类型
 */

public enum MessageType {

    /**
     * 员工离职
     */
    EMPLOYEE_LEAVE(10, "员工离职"),

    /**
     * 开发者员工被替换
     */
    DEVELOPER_EMPLOYEE_REPLACE(12, "置业顾问被更换"),

    /**
     * 开发者接待消息
     */
    DEVELOPER_CUSTOMER_RECEPTION(20, "接待消息"),

    /**
     * 渠道客户到访
     */
    DISTRIBUTOR_CUSTOMER_VISIT(30, "客户到访"),

    /**
     * 渠道合作规则变更
     */
    DISTRIBUTOR_RULE_MODIFY(31, "合作规则变更"),

    /**
     * 驻场确认到访
     */
    DISTRIBUTOR_ASSISTANT_SCAN(32, "驻场扫一扫，确认客户到访");

    private static final SparseArray<MessageType> MESSAGE_TYPE_SPARSE_ARRAY = new SparseArray<>();

    static {
        // Runs after all constants exist, so values() is complete. Each constant is keyed by its
        // type code, and the codes must stay unique, or a later constant replaces an earlier one.
        Stream.of(MessageType.values())
                .forEach(value -> MESSAGE_TYPE_SPARSE_ARRAY.put(value.type, value));
    }

    public final int type;
    public final String typeName;

    MessageType(int type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    /**
     * Overloads Enum.valueOf(String) with an int lookup; an unknown code such as 11 returns null,
     * because SparseArray.get yields null for missing keys.
     */
    public static MessageType valueOf(int type) {
        return MESSAGE_TYPE_SPARSE_ARRAY.get(type);
    }
}
