/*
 * Status-bar text color choices, mapped by name onto StatusBarStyle.
 */
package com.zalsaro.common.base;

/**
 * 设置状态栏文字内容颜色
 */
public enum StateBarTextColor {
    BLACK, WHITE, TRANSPARENT
}
