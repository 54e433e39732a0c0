// Stand-in for WCDB 1.0.8 SQLiteCipherSpec: the cipher settings are kept but ignored (the stand-in database is not encrypted).
package com.tencent.wcdb.database;

public class SQLiteCipherSpec {

    private int pageSize = 1024;

    public SQLiteCipherSpec setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }
}
