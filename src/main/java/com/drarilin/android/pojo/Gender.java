/*
 * Lists three gender values: male, female and unknown.
 */
package com.drarilin.android.pojo;

/**
 * <p>
 * 定义性别的枚举类型.
 *
 */
public enum Gender {
    male,
    female,
    unknown
}
