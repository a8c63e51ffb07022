package com.weltaria.common.net;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weltaria.common.action.UrlActionHandler;
import com.weltaria.common.utils.AppRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

/**
 * 应用的本地缓存（SQLite）：每个缓存表按参数和键保存序列化的值及其有效期
 */
public class BlobSerializer {
	private final NetUserApp app;
	private SQLiteDatabase db;

	public BlobSerializer(NetUserApp app) {
		this.app = app;
	}

	private SQLiteDatabase getDb() {
		// Reopening when the handle is closed lets calls made after close() keep working.
		if (db == null || !db.isOpen()) {
			db = app.openOrCreateDatabase("ct_cache.db", 0, null);
		}
		return db;
	}

	/** 表名只保留字母、数字和下划线 */
	private static String tableName(String table) {
		// Each character other than a letter, digit or underscore becomes an underscore, and the
		// result is double-quoted; for example "url.cache" becomes "url_cache" in quotes.
		return "\"" + table.replaceAll("[^A-Za-z0-9_]", "_") + "\"";
	}

	public boolean isTableInited(String table) {
		// sqlite_master stores names without quotes, so the same substitution is applied here
		// without the quotes that tableName adds.
		Cursor c = getDb().rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
				new String[]{table.replaceAll("[^A-Za-z0-9_]", "_")});
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	private void initTable(String table) {
		getDb().execSQL("CREATE TABLE IF NOT EXISTS " + tableName(table)
				+ " (params TEXT, vkey TEXT PRIMARY KEY, value BLOB, expire INTEGER)");
	}

	/** 保存值，lifeTime为有效时长（毫秒），0表示不过期 */
	public void put(String table, String params, String key, Object value, long lifeTime) {
		initTable(table);
		ContentValues values = new ContentValues();
		values.put("params", params);
		values.put("vkey", key);
		values.put("value", serialize(value));
		// A lifeTime of 60000 at time T stores T+60000; zero or a negative lifeTime stores 0,
		// which never expires.
		values.put("expire", lifeTime > 0 ? System.currentTimeMillis() + lifeTime : 0);
		// replace overwrites the existing row with the same vkey instead of failing on the primary
		// key.
		getDb().replace(tableName(table), null, values);
	}

	/** 读取值，没有或已过期时返回null */
	public Object get(String table, String key) {
		if (!isTableInited(table)) {
			return null;
		}
		Cursor c = getDb().query(tableName(table), new String[]{"value", "expire"}, "vkey=?", new String[]{key}, null, null, null);
		try {
			if (!c.moveToFirst()) {
				return null;
			}
			long expire = c.getLong(1);
			// Expired rows are deleted when read, so stale entries are removed only when they are
			// asked for.
			if (expire > 0 && expire < System.currentTimeMillis()) {
				getDb().delete(tableName(table), "vkey=?", new String[]{key});
				return null;
			}
			// A blob that cannot be deserialized also yields null, just like a missing entry.
			return deserialize(c.getBlob(0));
		} finally {
			c.close();
		}
	}

	/** 删除值：key为null时删除该参数下的全部值，params为null时按key删除 */
	public void remove(String table, String params, String key) {
		if (!isTableInited(table)) {
			return;
		}
		if (key == null) {
			getDb().delete(tableName(table), "params=?", new String[]{params});
		} else if (params == null) {
			getDb().delete(tableName(table), "vkey=?", new String[]{key});
		} else {
			getDb().delete(tableName(table), "params=? AND vkey=?", new String[]{params, key});
		}
	}

	public Object executeCacheUrl(String url) {
		return executeCacheUrl(url, null);
	}

	/**
	 * 执行缓存命令：sqldb://TABLE/clear 清空表，参数droptable=YES时删除表。返回是否执行了命令
	 */
	public Object executeCacheUrl(String url, Map params) {
		if (url == null || !url.startsWith("sqldb://")) {
			return Boolean.FALSE;
		}
		String path = url.substring(8);
		int q = path.indexOf('?');
		if (q >= 0) {
			path = path.substring(0, q);
		}
		int slash = path.indexOf('/');
		// The table name must not be empty, and the text after the first slash must be exactly
		// "clear".
		if (slash <= 0 || !"clear".equals(path.substring(slash + 1))) {
			return Boolean.FALSE;
		}
		String table = path.substring(0, slash);
		// A droptable value in the URL wins over one in the params map.
		String drop = UrlActionHandler.getUrlParam(url, "droptable");
		if (drop == null && params != null) {
			drop = (String) params.get("droptable");
		}
		if ("YES".equals(drop)) {
			getDb().execSQL("DROP TABLE IF EXISTS " + tableName(table));
		} else if (isTableInited(table)) {
			getDb().delete(tableName(table), null, null);
		}
		// TRUE only means the command was recognised; clearing a table that does not exist changes
		// nothing.
		return Boolean.TRUE;
	}

	public void close() {
		if (db != null) {
			db.close();
			db = null;
		}
	}

	private static byte[] serialize(Object value) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			// The value must be Serializable; other objects fail this cast with ClassCastException
			// instead of AppRuntimeException.
			oos.writeObject((Serializable) value);
			oos.close();
			return bos.toByteArray();
		} catch (IOException e) {
			throw new AppRuntimeException(e.getMessage());
		}
	}

	private static Object deserialize(byte[] data) {
		try {
			return new ObjectInputStream(new ByteArrayInputStream(data)).readObject();
		} catch (IOException e) {
			return null;
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
