/*
 * Holds raw SQL strings that query sqlite_master for tables. DBManager reads the columns c and
 * name from their results.
 */
package com.drarilin.android.manager.db;

public class SQL {

    // 查询所有表数量
    public static final String SELECT_ALL_TABLE_COUNT = "select count(*) as c from Sqlite_master where type = 'table'";

    // 查询所有的表名字
    public static final String SELECT_ALL_TABLE_NAME = "select * from Sqlite_master where type = 'table'";

}
