/*
 * Static HTTP helper that opens a connection and sends a UTF-8 form POST when params are given,
 * GET otherwise. It sends and captures the JSESSIONID cookie and returns the body as text.
 * Requests in flight are tracked by URL, so cancelByTag can disconnect one and mark its URL, and
 * the resulting failure becomes AppRuntimeCancelException. requestJson and requestJsonCached add
 * JSON parsing and the app's cache on top, keyed by URL plus encoded form. The shared log, running
 * map and cancel list are guarded by the class lock.
 */
package com.weltaria.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.weltaria.common.utils.AppRuntimeCancelException;
import com.weltaria.common.utils.AppRuntimeException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 网络请求：HTTP GET（无参数时）或表单POST，返回文本或JSON；JSON可经缓存读写；记录请求日志；可按标签中止请求
 */
public class NetRequest {
	/** 缓存访问方式：只访问网络 */
	public static final int ACCESS_NO_CACHE = 0;
	/** 缓存访问方式：只读缓存 */
	public static final int ACCESS_CACHE_ONLY = 1;
	/** 缓存访问方式：访问网络，结果存入缓存 */
	public static final int ACCESS_NET_THEN_STORE = 4;
	/** 缓存访问方式：缓存有效时读缓存，否则访问网络并存入缓存 */
	public static final int ACCESS_CACHE_ELSE_NET = 5;

	/**
	 * Grows with every logged line and is emptied only by clearLog.
	 */
	private static final List<String> requestLog = new ArrayList<String>();
	/**
	 * Keyed by URL, so a second concurrent request for the same URL replaces the first one's
	 * entry.
	 */
	private static final Map<String, HttpURLConnection> running = new HashMap<String, HttpURLConnection>();
	/**
	 * URLs whose request was cancelled; requestString checks this list and removes its URL when it
	 * ends.
	 */
	private static final List<String> cancelledTags = new ArrayList<String>();

	public static String encodeUtf8(String s) {
		if (s == null) {
			return "";
		}
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always available in Java, so this fallback returns the text unencoded.
			return s;
		}
	}

	public static String decodeUtf8(String s) {
		if (s == null) {
			return null;
		}
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		} catch (IllegalArgumentException e) {
			// Malformed escapes such as a lone "%" make URLDecoder throw IllegalArgumentException,
			// and the original text is returned instead.
			return s;
		}
	}

	/** URL中?之后的部分，没有时为空串 */
	public static String getQueryPart(String url) {
		int p = url.indexOf('?');
		// For example "a?b=1" gives "b=1" and "a" gives the empty string.
		return p < 0 ? "" : url.substring(p + 1);
	}

	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected();
	}

	/** 当前网络类型：wifi，或移动网络的接入点名称；没有网络时为空串 */
	public static String getNetworkType(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		if (info == null || !info.isConnected()) {
			return "";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		String extra = info.getExtraInfo();
		// Mobile networks report their access point name in the extra info; without it the type
		// name is used, both lowercased.
		return extra == null ? info.getTypeName().toLowerCase() : extra.toLowerCase();
	}

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static synchronized List<String> getLog() {
		// A copy is returned so callers can iterate while other threads keep logging.
		return new ArrayList<String>(requestLog);
	}

	public static synchronized void clearLog() {
		requestLog.clear();
	}

	private static synchronized void log(String line) {
		// Each line starts with the local time of day, followed by the status, duration and URL,
		// or by a cancel or error note.
		requestLog.add(new SimpleDateFormat("HH:mm:ss").format(new Date()) + " " + line);
	}

	/** 中止标签（请求的URL）对应的请求，该请求以中止异常结束 */
	public static void cancelByTag(String tag) {
		HttpURLConnection conn;
		// The tag is recorded under the lock, but disconnect runs outside it so other requests are
		// not held up.
		synchronized (NetRequest.class) {
			conn = running.get(tag);
			if (conn == null) {
				return;
			}
			cancelledTags.add(tag);
		}
		// Disconnecting makes the connect or read in requestString fail with IOException, which
		// its catch block reports as a cancel.
		conn.disconnect();
	}

	public static void cancelAll() {
		List<String> tags;
		synchronized (NetRequest.class) {
			// The keys are copied first, because cancelByTag takes the lock again and running
			// changes as requests finish.
			tags = new ArrayList<String>(running.keySet());
		}
		for (String tag : tags) {
			cancelByTag(tag);
		}
	}

	public static String requestString(String url, Map params, NetUserApp app) {
		HttpURLConnection conn = null;
		synchronized (NetRequest.class) {
			// A leftover mark from an earlier cancel of this URL is removed so the new request is
			// not treated as cancelled.
			cancelledTags.remove(url);
		}
		long start = System.currentTimeMillis();
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			synchronized (NetRequest.class) {
				// Registered before any network I/O, so a cancel can reach the connection from
				// this point on.
				running.put(url, conn);
			}
			conn.setConnectTimeout(NetUserApp.timeoutConnection);
			conn.setReadTimeout(NetUserApp.timeoutSocket);
			// The stored session id is sent as a JSESSIONID cookie; a null or empty id sends no
			// cookie.
			if (app != null && app.sessionId != null && app.sessionId.length() > 0) {
				conn.setRequestProperty("Cookie", "JSESSIONID=" + app.sessionId);
			}
			// A non-empty params map makes the request a form POST; null or empty params leave it
			// a GET.
			if (params != null && params.size() > 0) {
				byte[] form = buildForm(params).getBytes("UTF-8");
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream os = conn.getOutputStream();
				os.write(form);
				os.close();
			}
			conn.connect();
			// a cancel that came while the connection was being made could not close it yet
			if (isCancelled(url)) {
				conn.disconnect();
				throw new IOException("cancelled");
			}
			int code = conn.getResponseCode();
			// Statuses of 400 and above are read from the error stream so their body is still
			// available; a null stream reads as empty text.
			String body = readAll(code >= 400 ? conn.getErrorStream() : conn.getInputStream());
			// A cancel that arrived during the read is reported even though the body was fully
			// read.
			if (isCancelled(url)) {
				throw new AppRuntimeCancelException("操作中止");
			}
			// The session cookie is taken before the status check, so a non-200 response can still
			// update the session id.
			keepSessionCookie(conn, app);
			log(code + " " + (System.currentTimeMillis() - start) + "ms " + url);
			// Only 200 counts as success; a 204 or a 302, for example, is logged and then reported
			// as a server error with its code.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new AppRuntimeException("服务器访问出错：" + code);
			}
			return body;
		} catch (IOException e) {
			if (isCancelled(url)) {
				log("cancel " + url);
				throw new AppRuntimeCancelException("操作中止");
			}
			log("error " + url + " " + e.getMessage());
			throw new AppRuntimeException("网络连接失败：" + e.getMessage());
		} finally {
			// Both entries are removed however the request ends, so a later request for the same
			// URL starts clean.
			synchronized (NetRequest.class) {
				running.remove(url);
				cancelledTags.remove(url);
			}
		}
	}

	public static JSONObject requestJson(String url, Map params, NetUserApp app, long cacheExpire) {
		// A positive cacheExpire reads a valid cached copy first and stores fresh results; zero or
		// less goes to the network with no caching. The URL also serves as the params string saved
		// with the entry.
		return requestJsonCached("ct_url_cache", url, url, params, app, cacheExpire,
				cacheExpire > 0 ? ACCESS_CACHE_ELSE_NET : ACCESS_NO_CACHE);
	}

	/**
	 * 按访问方式读取JSON：0只访问网络，1只读缓存（没有或已过期时返回null），4访问网络后存入缓存，
	 * 5缓存有效时读缓存，否则访问网络并存入缓存。缓存时间为0时不存入缓存。
	 */
	public static JSONObject requestJsonCached(String cacheTable, String cacheParams, String url, Map params,
			NetUserApp app, long cacheExpire, int accessMode) {
		String cacheKey = params == null || params.isEmpty() ? url : url + "#" + buildForm(params);
		if (accessMode == ACCESS_CACHE_ONLY || accessMode == ACCESS_CACHE_ELSE_NET) {
			// app must be non-null in the cache modes, while requestString itself accepts a null
			// app.
			Object cached = app.getFromCache(cacheTable, cacheKey);
			if (cached != null) {
				// Cached text is parsed again on each read.
				return parseJson((String) cached);
			}
			if (accessMode == ACCESS_CACHE_ONLY) {
				return null;
			}
		}
		String body = requestString(url, params, app);
		JSONObject json = parseJson(body);
		// Storing happens only after parseJson succeeded, so malformed bodies and bodies carrying
		// errorMessage never enter the cache.
		if (accessMode != ACCESS_NO_CACHE && cacheExpire > 0) {
			app.putToCache(cacheTable, cacheParams, cacheKey, body, cacheExpire);
		}
		return json;
	}

	/** 服务器返回的errorMessage不为空时，以该消息抛出AppRuntimeException */
	private static JSONObject parseJson(String body) {
		JSONObject json;
		try {
			json = new JSONObject(body);
		} catch (JSONException e) {
			throw new AppRuntimeException("服务器返回的数据格式错误");
		}
		// With "" as the default, a missing errorMessage counts as no error.
		String error = json.optString("errorMessage", "");
		if (error.length() > 0) {
			throw new AppRuntimeException(error);
		}
		return json;
	}

	private static synchronized boolean isCancelled(String tag) {
		return cancelledTags.contains(tag);
	}

	private static void keepSessionCookie(HttpURLConnection conn, NetUserApp app) {
		if (app == null) {
			return;
		}
		for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
			// Header names are compared ignoring case; the status line's null key fails the
			// comparison and is skipped.
			if (!"Set-Cookie".equalsIgnoreCase(header.getKey())) {
				continue;
			}
			for (String cookie : header.getValue()) {
				if (cookie.startsWith("JSESSIONID=")) {
					int end = cookie.indexOf(';');
					// Eleven is the length of "JSESSIONID=", so "JSESSIONID=abc; Path=/" stores
					// "abc" and a cookie without ";" keeps the rest of the text.
					app.setLoginSessionId(cookie.substring(11, end < 0 ? cookie.length() : end));
				}
			}
		}
	}

	private static String buildForm(Map params) {
		StringBuilder sb = new StringBuilder();
		for (Iterator it = params.keySet().iterator(); it.hasNext();) {
			Object key = it.next();
			Object value = params.get(key);
			if (sb.length() > 0) {
				sb.append('&');
			}
			// Keys and values are encoded separately and null values become empty, so {a=1,
			// b=null} gives "a=1&b=".
			sb.append(encodeUtf8(String.valueOf(key))).append('=').append(encodeUtf8(value == null ? "" : String.valueOf(value)));
		}
		return sb.toString();
	}

	private static String readAll(InputStream is) throws IOException {
		if (is == null) {
			return "";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int len;
		while ((len = is.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		is.close();
		// The body is decoded as UTF-8 whatever charset the response declares.
		return out.toString("UTF-8");
	}
}
