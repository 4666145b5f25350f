package com.drarilin.android.pojo;

public enum ExpenseStatus {
    /**
     * Renaming a constant changes the values it maps to and from.
     */
    todo, complete, fail
}
