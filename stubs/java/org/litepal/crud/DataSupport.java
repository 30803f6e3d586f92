// Stand-in for the LitePal ORM: base class of the cached beans; a bean class is a table of litepal.db
// (simple name lower-cased), its plain fields (String, numbers, booleans) the columns, plus a row id.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.lang.invoke.MethodType;
import java.lang.reflect.*;
import java.util.*;
import org.litepal.LitePal;

/**
 * Each bean's table is built from its own non-static, non-transient String, number and boolean
 * fields, through a create-table-if-not-exists run before every access. Real LitePal instead maps
 * the classes listed in litepal.xml. Values are stored as their toString text and read back
 * through the wrapper type's valueOf.
 */
public class DataSupport {
	// 行 id；transient，Gson 不会填它
	private transient long baseObjId;

	public boolean isSaved() {
		return baseObjId > 0;
	}

	public void resetBaseObjId() {
		baseObjId = 0;
	}

	public boolean save() {
		ContentValues values = new ContentValues();
		try {
			for (Field f : columns(getClass())) {
				Object v = f.get(this);
				values.put(f.getName(), v == null ? null : v.toString());
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		SQLiteDatabase db = db(getClass());
		// 已保存的行若已删除，则作为新行插入
		if (isSaved() && db.update(table(getClass()), values, "id = ?", new String[] { String.valueOf(baseObjId) }) > 0) {
			return true;
		}
		baseObjId = db.insert(table(getClass()), null, values);
		return baseObjId > 0;
	}

	public static <T> List<T> findAll(Class<T> modelClass) {
		return query(modelClass, new String[0]);
	}

	public static int deleteAll(Class<?> modelClass, String... conditions) {
		return db(modelClass).delete(table(modelClass), clause(conditions), args(conditions));
	}

	public static <T extends DataSupport> void saveAll(Collection<T> collection) {
		for (T bean : collection) bean.save();
	}

	public static ClusterQuery where(String... conditions) {
		return new ClusterQuery(conditions);
	}

	static <T> List<T> query(Class<T> modelClass, String[] conditions) {
		List<T> list = new ArrayList<T>();
		Cursor c = db(modelClass).query(table(modelClass), null, clause(conditions), args(conditions), null, null, "id");
		try {
			while (c.moveToNext()) {
				T bean = modelClass.getConstructor().newInstance();
				for (Field f : columns(modelClass)) {
					String s = c.getString(c.getColumnIndexOrThrow(f.getName()));
					Class<?> w = wrap(f.getType());
					Object v = s == null || w == String.class ? s : w.getMethod("valueOf", String.class).invoke(null, s);
					if (v != null || !f.getType().isPrimitive()) f.set(bean, v);
				}
				((DataSupport) bean).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
				list.add(bean);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			c.close();
		}
		return list;
	}

	private static String clause(String[] conditions) {
		return conditions.length == 0 ? null : conditions[0];
	}

	private static String[] args(String[] conditions) {
		return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
	}

	private static String table(Class<?> modelClass) {
		return modelClass.getSimpleName().toLowerCase(Locale.US);
	}

	private static Class<?> wrap(Class<?> t) {
		return MethodType.methodType(t).wrap().returnType();
	}

	// 列类型；布尔值存成 "true"/"false"
	private static String type(Class<?> t) {
		Class<?> w = wrap(t);
		return w == String.class || w == Boolean.class ? "text" : w == Integer.class || w == Long.class ? "integer"
				: w == Float.class || w == Double.class ? "real" : null;
	}

	private static List<Field> columns(Class<?> modelClass) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = modelClass; c != DataSupport.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isStatic(m) || Modifier.isTransient(m) || type(f.getType()) == null) continue;
				f.setAccessible(true);
				fields.add(f);
			}
		}
		return fields;
	}

	// 用到这个类前先建表（已有则不动）
	private static SQLiteDatabase db(Class<?> modelClass) {
		SQLiteDatabase db = LitePal.getDatabase();
		StringBuilder sql = new StringBuilder("create table if not exists " + table(modelClass) + " (id integer primary key autoincrement");
		for (Field f : columns(modelClass)) sql.append(", ").append(f.getName()).append(' ').append(type(f.getType()));
		db.execSQL(sql.append(')').toString());
		return db;
	}
}
