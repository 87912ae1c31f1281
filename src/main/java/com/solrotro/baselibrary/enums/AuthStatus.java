/*
 * Maps each authentication state to its integer code. The declaration order differs from the
 * codes, so persist and compare the value field, not the ordinal.
 */
package com.solrotro.baselibrary.enums;

/**
 * 认证状态
 */

public enum AuthStatus {

    /**
     * 未认证
     */
    NONE(0),

    /**
     * 已认证
     */
    AUTH_THROUGH(2),

    /**
     * 拒绝认证
     */
    AUTH_REFUSAL(3),

    /**
     * 认证ing
     */
    AUTHING(1);

    public final int value;

    AuthStatus(int value) {
        this.value = value;
    }

    /**
     * Reverse lookup from code to constant; any code outside 0 to 3, for example 7 or -1, falls
     * back to NONE instead of failing.
     */
    public static AuthStatus convert(int value) {
        switch (value) {
            case 0:
                return NONE;
            case 1:
                return AUTHING;
            case 2:
                return AUTH_THROUGH;
            case 3:
                return AUTH_REFUSAL;
        }
        return NONE;
    }
}
