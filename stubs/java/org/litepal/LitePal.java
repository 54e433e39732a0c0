// Stand-in for LitePal 3.x (org.litepal.LitePal): stores model objects in SQLite (android.database.sqlite), one table per class, one column per field.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {

    /**
     * Fixed name in this stub; the library takes the database name, version and mapped classes
     * from litepal.xml.
     */
    private static final String DB_NAME = "litepal.db";
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> readyTables = new HashSet<>();

    public static synchronized void initialize(Context context) {
        if (helper != null) return;
        // The version stays 1 and onUpgrade does nothing here, so schema changes happen only in
        // database(); the library upgrades the tables when the version in litepal.xml goes up.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are made on first use of each class
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return database(modelClass).update(modelClass.getSimpleName(), values, where(conditions), whereArgs(conditions));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(modelClass.getSimpleName(), where(conditions), whereArgs(conditions));
    }

    static <T> List<T> query(Class<T> modelClass, FluentQuery query) {
        String limit = query.limit == null ? null : query.offset == null ? query.limit : query.offset + "," + query.limit;
        List<T> result = new ArrayList<>();
        try (Cursor cursor = database(modelClass).query(modelClass.getSimpleName(), null, where(query.conditions),
                whereArgs(query.conditions), null, null, query.orderBy, limit)) {
            while (cursor.moveToNext()) {
                result.add(read(modelClass, cursor));
            }
        }
        return result;
    }

    /** Inserts the object's row, or updates it when it was saved or loaded before. */
    public static boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = database(modelClass);
        ContentValues values = new ContentValues();
        for (Field field : columns(modelClass)) {
            put(values, field.getName(), get(field, model));
        }
        String table = modelClass.getSimpleName();
        if (model.getBaseObjId() > 0) {
            return db.update(table, values, "id = ?", new String[]{String.valueOf(model.getBaseObjId())}) > 0;
        }
        long id = db.insert(table, null, values);
        if (id == -1) return false;
        setId(model, id);
        return true;
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The open database, with the class's table made or widened to its fields. */
    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (helper == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
        SQLiteDatabase db = helper.getWritableDatabase();
        if (readyTables.add(modelClass)) {
            String table = modelClass.getSimpleName();
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> existing = new HashSet<>();
            try (Cursor info = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (info.moveToNext()) existing.add(info.getString(1).toLowerCase());
            }
            for (Field field : columns(modelClass)) {
                if (!existing.contains(field.getName().toLowerCase())) {
                    // Columns are only ever added here, never dropped or retyped, and the check
                    // runs once per class per process through readyTables; the library's upgrade
                    // also removes columns whose fields are gone.
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + field.getName() + " " + sqlType(field.getType()));
                }
            }
        }
        return db;
    }

    /** Stored fields: non-static, non-transient fields of supported types up to LitePalSupport; "id" is the row id. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || sqlType(field.getType()) == null || field.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        if (type == String.class || type == char.class || type == Character.class) return "TEXT";
        return null;
    }

    private static Object get(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) values.putNull(key);
        else if (value instanceof Boolean) values.put(key, (Boolean) value ? 1 : 0);
        else if (value instanceof Date) values.put(key, ((Date) value).getTime());
        else if (value instanceof Float || value instanceof Double) values.put(key, ((Number) value).doubleValue());
        else if (value instanceof Number) values.put(key, ((Number) value).longValue());
        else values.put(key, value.toString());
    }

    private static <T> T read(Class<T> modelClass, Cursor cursor) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index >= 0 && !cursor.isNull(index)) field.set(model, value(field.getType(), cursor, index));
            }
            setId(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + modelClass.getName(), e);
        }
    }

    private static Object value(Class<?> type, Cursor cursor, int index) {
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == Date.class) return new Date(cursor.getLong(index));
        String text = cursor.getString(index);
        return type == String.class ? text : (Object) (text.isEmpty() ? '\0' : text.charAt(0));
    }

    /** Sets the row id on the model: LitePalSupport's baseObjId and a field named id, if any. */
    private static void setId(Object model, long id) {
        try {
            for (Class<?> c = model.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    boolean own = field.getName().equalsIgnoreCase("id") && !Modifier.isStatic(field.getModifiers());
                    if (own || (c == LitePalSupport.class && field.getName().equals("baseObjId"))) {
                        field.setAccessible(true);
                        if (field.getType() == long.class || field.getType() == Long.class) field.set(model, id);
                        else if (field.getType() == int.class || field.getType() == Integer.class) field.set(model, (int) id);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
