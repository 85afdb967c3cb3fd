// Stand-in for LitePal (org.litepal), written from the app's callers: the SQLite side of LitePal and
// LitePalSupport. One table per model class (its simple name), an "id" primary key, one column per
// plain field (found by reflection), and for a List<Model> field a "<owner table>_id" column in the
// element's table. Values always go in as bound parameters.
package org.litepal.crud;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {
    private static final String DB_NAME = "litepal.db";
    private static final Pattern FK_IN_CONDITION = Pattern.compile("\\b(\\w+_id)\\b", Pattern.CASE_INSENSITIVE);
    private static final Map<Class<?>, Model> MODELS = new HashMap<>();
    private static final Set<String> READY_TABLES = new HashSet<>();
    private static final Set<String> KNOWN_COLUMNS = new HashSet<>(); // "table.column"
    private static SQLiteDatabase database;

    private Store() {
    }

    /** What reflection found on a model class. */
    static final class Model {
        final Class<?> type;
        final String table;
        Field idField;
        final Map<String, Field> columns = new HashMap<>(); // lower-case column -> field
        final List<Field> lists = new ArrayList<>();         // List<? extends LitePalSupport> fields
        final Map<Field, Class<?>> listElement = new HashMap<>();

        Model(Class<?> type) {
            this.type = type;
            this.table = type.getSimpleName().toLowerCase(Locale.ROOT);
            for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    String name = f.getName().toLowerCase(Locale.ROOT);
                    Class<?> ft = f.getType();
                    if (name.equals("id") && (ft == long.class || ft == int.class || ft == Long.class || ft == Integer.class)) {
                        idField = f;
                    } else if (sqlType(ft) != null) {
                        columns.putIfAbsent(name, f);
                    } else if (Collection.class.isAssignableFrom(ft) && f.getGenericType() instanceof ParameterizedType) {
                        Type arg = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                        if (arg instanceof Class && LitePalSupport.class.isAssignableFrom((Class<?>) arg)) {
                            lists.add(f);
                            listElement.put(f, (Class<?>) arg);
                        }
                    }
                }
            }
        }

        String foreignKey() {
            return table + "_id";
        }
    }

    // ---- database and tables ----

    @SuppressLint("PrivateApi")
    private static synchronized SQLiteDatabase db() {
        if (database == null) {
            Context app;
            try {
                // This stub finds the running application by itself and opens a database with a
                // fixed name, where LitePal gets its context from LitePal.initialize and its
                // database name and version from litepal.xml.
                app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("LitePal: cannot reach the application", e);
            }
            if (app == null) {
                throw new IllegalStateException("LitePal: no application is running yet");
            }
            database = app.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    static synchronized Model model(Class<?> type) {
        Model m = MODELS.get(type);
        if (m == null) {
            m = new Model(type);
            MODELS.put(type, m);
        }
        ensureTable(m);
        return m;
    }

    private static synchronized void ensureTable(Model m) {
        if (READY_TABLES.contains(m.table)) {
            return;
        }
        SQLiteDatabase db = db();
        // A table is made here on the first use of its class, and later columns are only ever
        // added, never dropped or changed; LitePal instead builds the tables of the classes listed
        // in litepal.xml and alters them when that file's version rises.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + q(m.table) + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        READY_TABLES.add(m.table);
        for (Map.Entry<String, Field> col : m.columns.entrySet()) {
            ensureColumn(m.table, col.getKey(), sqlType(col.getValue().getType()));
        }
        for (Field list : m.lists) {
            Model child = model(m.listElement.get(list));
            // A List<Model> field always becomes a "<owner>_id" column in the element's table,
            // even when both classes list each other, a case LitePal keeps in a join table.
            ensureColumn(child.table, m.foreignKey(), "INTEGER");
        }
    }

    private static synchronized void ensureColumn(String table, String column, String type) {
        if (KNOWN_COLUMNS.contains(table + "." + column)) {
            return;
        }
        Set<String> have = new HashSet<>();
        try (Cursor c = db().rawQuery("PRAGMA table_info(" + q(table) + ")", null)) {
            int nameIndex = c.getColumnIndexOrThrow("name");
            while (c.moveToNext()) {
                have.add(c.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        }
        if (!have.contains(column)) {
            db().execSQL("ALTER TABLE " + q(table) + " ADD COLUMN " + q(column) + " " + type);
        }
        KNOWN_COLUMNS.add(table + "." + column);
    }

    /** A "<owner>_id" column named in a condition exists even before any owner row links to it. */
    private static void ensureConditionColumns(Model m, String[] conditions) {
        if (conditions == null || conditions.length == 0 || conditions[0] == null) {
            return;
        }
        Matcher matcher = FK_IN_CONDITION.matcher(conditions[0]);
        while (matcher.find()) {
            String column = matcher.group(1).toLowerCase(Locale.ROOT);
            if (!m.columns.containsKey(column)) {
                ensureColumn(m.table, column, "INTEGER");
            }
        }
    }

    private static String q(String identifier) {
        return "\"" + identifier + "\"";
    }

    // ---- writing ----

    static boolean save(LitePalSupport obj) {
        long id = savedId(obj);
        if (id > 0) {
            return update(obj, id) > 0 || insertWithId(obj, id);
        }
        Model m = model(obj.getClass());
        long newId = db().insert(q(m.table), "id", values(obj, m));
        if (newId == -1) {
            return false;
        }
        setId(obj, m, newId);
        linkChildren(obj, m, newId);
        return true;
    }

    /** The row was deleted elsewhere: write it back under its id. */
    private static boolean insertWithId(LitePalSupport obj, long id) {
        Model m = model(obj.getClass());
        ContentValues cv = values(obj, m);
        cv.put("id", id);
        if (db().insert(q(m.table), null, cv) == -1) {
            return false;
        }
        setId(obj, m, id);
        linkChildren(obj, m, id);
        return true;
    }

    static int update(LitePalSupport obj, long id) {
        Model m = model(obj.getClass());
        int count = db().update(q(m.table), values(obj, m), "id=?", new String[]{String.valueOf(id)});
        if (count > 0) {
            linkChildren(obj, m, id);
        }
        return count;
    }

    static boolean saveOrUpdate(LitePalSupport obj, String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            return save(obj);
        }
        Model m = model(obj.getClass());
        List<Long> ids = ids(m, conditions);
        if (ids.isEmpty()) {
            return save(obj);
        }
        ContentValues cv = values(obj, m);
        for (long id : ids) {
            db().update(q(m.table), cv, "id=?", new String[]{String.valueOf(id)});
        }
        setId(obj, m, ids.get(0));
        linkChildren(obj, m, ids.get(0));
        return true;
    }

    static int delete(LitePalSupport obj) {
        long id = savedId(obj);
        if (id <= 0) {
            return 0;
        }
        int count = deleteById(obj.getClass(), id);
        obj.baseObjId = 0;
        return count;
    }

    public static int deleteById(Class<?> type, long id) {
        Model m = model(type);
        return db().delete(q(m.table), "id=?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> type, String... conditions) {
        Model m = model(type);
        ensureConditionColumns(m, conditions);
        return db().delete(q(m.table), where(conditions), args(conditions));
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> objects) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            boolean all = true;
            for (T obj : objects) {
                all &= save(obj);
            }
            db.setTransactionSuccessful();
            return all;
        } finally {
            db.endTransaction();
        }
    }

    /** Points the children's "<owner>_id" at the owner; children not saved yet are left alone. */
    private static void linkChildren(LitePalSupport owner, Model m, long ownerId) {
        for (Field list : m.lists) {
            Collection<?> children = (Collection<?>) get(list, owner);
            if (children == null) {
                continue;
            }
            Model child = model(m.listElement.get(list));
            ContentValues cv = new ContentValues();
            cv.put(m.foreignKey(), ownerId);
            for (Object c : children) {
                long childId = c == null ? 0 : savedId((LitePalSupport) c);
                if (childId > 0) {
                    db().update(q(child.table), cv, "id=?", new String[]{String.valueOf(childId)});
                }
            }
        }
    }

    // ---- reading ----

    public static <T> List<T> find(Class<T> type, boolean eager, String limit, String... conditions) {
        Model m = model(type);
        ensureConditionColumns(m, conditions);
        List<T> result = new ArrayList<>();
        try (Cursor c = db().query(q(m.table), null, where(conditions), args(conditions), null, null, "id", limit)) {
            while (c.moveToNext()) {
                T obj = newInstance(type);
                fill(obj, m, c);
                result.add(obj);
            }
        }
        // Eager loading here fills only the List<Model> fields, because one-to-one fields are
        // never mapped.
        if (eager) {
            for (T obj : result) {
                loadChildren((LitePalSupport) obj, m);
            }
        }
        return result;
    }

    public static <T> List<T> findByIds(Class<T> type, boolean eager, long... ids) {
        if (ids == null || ids.length == 0) {
            return find(type, eager, null);
        }
        String[] conditions = new String[ids.length + 1];
        StringBuilder in = new StringBuilder("id IN (");
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "?" : ",?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = in.append(')').toString();
        return find(type, eager, null, conditions);
    }

    public static boolean exists(Class<?> type, String... conditions) {
        Model m = model(type);
        ensureConditionColumns(m, conditions);
        try (Cursor c = db().query(q(m.table), new String[]{"id"}, where(conditions), args(conditions),
                null, null, null, "1")) {
            return c.moveToFirst();
        }
    }

    private static List<Long> ids(Model m, String[] conditions) {
        ensureConditionColumns(m, conditions);
        List<Long> ids = new ArrayList<>();
        try (Cursor c = db().query(q(m.table), new String[]{"id"}, where(conditions), args(conditions),
                null, null, "id")) {
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
            }
        }
        return ids;
    }

    private static void loadChildren(LitePalSupport owner, Model m) {
        long ownerId = savedId(owner);
        for (Field list : m.lists) {
            Class<?> childType = m.listElement.get(list);
            List<?> children = find(childType, false, null, q(m.foreignKey()) + "=?", String.valueOf(ownerId));
            set(list, owner, new ArrayList<>(children));
        }
    }

    private static void fill(Object obj, Model m, Cursor c) {
        for (int i = 0; i < c.getColumnCount(); i++) {
            String name = c.getColumnName(i).toLowerCase(Locale.ROOT);
            if (name.equals("id")) {
                setId((LitePalSupport) obj, m, c.getLong(i));
                continue;
            }
            Field f = m.columns.get(name);
            if (f == null || c.isNull(i)) {
                continue;
            }
            Class<?> t = f.getType();
            Object v;
            if (t == String.class) v = c.getString(i);
            else if (t == int.class || t == Integer.class) v = c.getInt(i);
            else if (t == long.class || t == Long.class) v = c.getLong(i);
            else if (t == short.class || t == Short.class) v = c.getShort(i);
            else if (t == byte.class || t == Byte.class) v = (byte) c.getInt(i);
            else if (t == boolean.class || t == Boolean.class) v = c.getInt(i) != 0;
            else if (t == float.class || t == Float.class) v = c.getFloat(i);
            else if (t == double.class || t == Double.class) v = c.getDouble(i);
            else if (t == char.class || t == Character.class) {
                String s = c.getString(i);
                v = s.isEmpty() ? null : s.charAt(0);
            } else if (t == Date.class) v = new Date(c.getLong(i));
            else if (t == byte[].class) v = c.getBlob(i);
            else continue;
            if (v != null) {
                set(f, obj, v);
            }
        }
    }

    // ---- objects ----

    private static ContentValues values(Object obj, Model m) {
        ContentValues cv = new ContentValues();
        for (Map.Entry<String, Field> col : m.columns.entrySet()) {
            String k = col.getKey();
            Object v = get(col.getValue(), obj);
            if (v == null) cv.putNull(k);
            else if (v instanceof String) cv.put(k, (String) v);
            else if (v instanceof Integer) cv.put(k, (Integer) v);
            else if (v instanceof Long) cv.put(k, (Long) v);
            else if (v instanceof Short) cv.put(k, (Short) v);
            else if (v instanceof Byte) cv.put(k, (Byte) v);
            else if (v instanceof Boolean) cv.put(k, (Boolean) v ? 1 : 0);
            else if (v instanceof Float) cv.put(k, (Float) v);
            else if (v instanceof Double) cv.put(k, (Double) v);
            else if (v instanceof Character) cv.put(k, v.toString());
            else if (v instanceof Date) cv.put(k, ((Date) v).getTime());
            else if (v instanceof byte[]) cv.put(k, (byte[]) v);
        }
        return cv;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class
                || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return null;
    }

    /** The row id: the one LitePal gave it, else the model's own id field. */
    static long savedId(LitePalSupport obj) {
        if (obj.baseObjId > 0) {
            return obj.baseObjId;
        }
        Field idField = model(obj.getClass()).idField;
        Object v = idField == null ? null : get(idField, obj);
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    private static void setId(LitePalSupport obj, Model m, long id) {
        obj.baseObjId = id;
        if (m.idField != null) {
            Class<?> t = m.idField.getType();
            set(m.idField, obj, (t == int.class || t == Integer.class) ? (Object) (int) id : (Object) id);
        }
    }

    /** A model made with its no-argument constructor, else its shortest one given neutral values. */
    private static <T> T newInstance(Class<T> type) {
        Constructor<?> best = null;
        for (Constructor<?> c : type.getDeclaredConstructors()) {
            if (!c.isSynthetic() && (best == null || c.getParameterCount() < best.getParameterCount())) {
                best = c;
            }
        }
        if (best == null) {
            throw new IllegalStateException("LitePal: " + type.getName() + " has no constructor");
        }
        Class<?>[] params = best.getParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            args[i] = neutral(params[i]);
        }
        try {
            best.setAccessible(true);
            return type.cast(best.newInstance(args));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LitePal: cannot make a " + type.getName(), e);
        }
    }

    private static Object neutral(Class<?> t) {
        if (t == String.class) return "";
        if (t == boolean.class || t == Boolean.class) return false;
        if (t == int.class || t == Integer.class) return 0;
        if (t == long.class || t == Long.class) return 0L;
        if (t == float.class || t == Float.class) return 0f;
        if (t == double.class || t == Double.class) return 0d;
        if (t == short.class || t == Short.class) return (short) 0;
        if (t == byte.class || t == Byte.class) return (byte) 0;
        if (t == char.class || t == Character.class) return (char) 0;
        if (t.isAssignableFrom(ArrayList.class)) return new ArrayList<>();
        return null;
    }

    private static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object obj, Object value) {
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
