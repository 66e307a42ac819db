// Stand-in for xUtils' Selector: one "column op value" condition on an entity's table.
package com.lidroid.xutils.db.sqlite;

import java.util.Arrays;
import java.util.List;

public class Selector {
    private static final List<String> OPS = Arrays.asList("=", "!=", "<>", "<", ">", "<=", ">=", "LIKE");
    private final Class<?> mEntityType;
    private String mColumn;
    private String mOp;
    private Object mValue;

    private Selector(Class<?> entityType) {
        mEntityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        // Only these eight operators are accepted here, and any other throws; xUtils' WhereBuilder
        // also builds IN and BETWEEN conditions.
        if (!OPS.contains(op.trim().toUpperCase())) {
            throw new IllegalArgumentException("unsupported operator: " + op);
        }
        mColumn = columnName;
        mOp = op.trim().toUpperCase();
        mValue = value;
        return this;
    }

    public Class<?> getEntityType() {
        return mEntityType;
    }

    public String getColumn() {
        return mColumn;
    }

    public String getOp() {
        return mOp;
    }

    public Object getValue() {
        return mValue;
    }
}
