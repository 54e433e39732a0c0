// Stand-in for WCDB 1.0.8 com.tencent.wcdb.Cursor (the native library can't load on the JVM): an android.database.Cursor.
package com.tencent.wcdb;

public interface Cursor extends android.database.Cursor {
}
