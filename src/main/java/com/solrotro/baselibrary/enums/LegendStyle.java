/*
 * Shape used to draw a legend marker: circle or square.
 */
package com.solrotro.baselibrary.enums;

public enum LegendStyle {

    /**
     * 圆形图例
     */
    CIRCLE,

    /**
     * 正方形图例
     */
    SQUARE
}
