package com.galnotra.app.dcontrolsales.enums;

/**
 * 编辑模式
 */
public enum EditMode {
    /** 添加 */
    ADD,
    /** 编辑 */
    EDIT
}
