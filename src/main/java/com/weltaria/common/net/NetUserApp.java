/*
 * Extends UserApp with network and session state: a shared server host, builders for request URLs
 * that append client and device identifiers as query parameters, a lazily created BlobSerializer
 * cache, and session and cookie values kept both in fields and in userProps. initServerAddr has to
 * run before the URL builders are useful, because getServerUrl reads serverHost, which starts
 * empty. The session and cookie setters update the field and userProps, then persist through
 * saveUserInfo, which first copies sessionId and usessionId back into userProps. doAppExit cancels
 * pending requests and closes the cache, and a later cache call builds a new one.
 */
package com.weltaria.common.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltaria.common.R;
import com.weltaria.common.UserApp;
import com.weltaria.common.UserAppEnv;
import com.weltaria.common.utils.IntentParamUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class NetUserApp extends UserApp {
	public static final long CAHCE_EXPIRE_TIME_IMMEDIA = 0;
	public static final long CAHCE_EXPIRE_TIME_MINUTE = 60000;
	public static final long CAHCE_EXPIRE_TIME_SHORT = 300000;
	public static final long CAHCE_EXPIRE_TIME_HALFHOUR = 1800000;
	public static final long CAHCE_EXPIRE_TIME_HOUR = 3600000;
	public static final long CAHCE_EXPIRE_TIME_TWOHOURS = 7200000;
	public static final long CAHCE_EXPIRE_TIME_HALFDAY = 43200000;
	public static final long CAHCE_EXPIRE_TIME_DAY = 86400000;
	/**
	 * 86400000 * 7 is int arithmetic giving 604800000, which still fits in an int; the month value
	 * uses a long literal because 86400000 * 30 = 2592000000 would exceed the int range.
	 */
	public static final long CAHCE_EXPIRE_TIME_WEEK = 86400000 * 7;
	public static final long CAHCE_EXPIRE_TIME_MONTH = 86400000L * 30;
	public static final long CAHCE_EXPIRE_TIME_YEAR = 365L * 86400000;
	public static final long CAHCE_EXPIRE_TIME_DECADE = 10L * 365L * 86400000;
	/**
	 * cacheExpTms and cacheExpNames are parallel arrays of 12 entries, where index i of one
	 * matches index i of the other; getCacheExpireTm depends on that pairing.
	 */
	public static final long[] cacheExpTms = {CAHCE_EXPIRE_TIME_IMMEDIA, CAHCE_EXPIRE_TIME_MINUTE, CAHCE_EXPIRE_TIME_SHORT, CAHCE_EXPIRE_TIME_HALFHOUR, CAHCE_EXPIRE_TIME_HOUR,
			CAHCE_EXPIRE_TIME_TWOHOURS, CAHCE_EXPIRE_TIME_HALFDAY, CAHCE_EXPIRE_TIME_DAY, CAHCE_EXPIRE_TIME_WEEK, CAHCE_EXPIRE_TIME_MONTH, CAHCE_EXPIRE_TIME_YEAR,
			CAHCE_EXPIRE_TIME_DECADE};
	public static final String[] cacheExpNames = {"IMMEDIA", "MINUTE", "SHORT", "HALFHOUR", "HOUR", "TWOHOURS", "HALFDAY", "DAY", "WEEK", "MONTH", "YEAR", "DECADE"};

	protected static String serverHost = "";
	public static String serverAddrList = "";
	public static String serverSwitchList = "";
	private static boolean autoSetServer = false;

	public String sessionId = "";
	protected String loginEtCookie = null;
	public String loginMXCookie = "";
	public String clientInfo = null;
	public String usessionId = "";

	public static String networkType = "cmnet";

	/**
	 * 连接超时时间（毫秒）
	 */
	public static int timeoutConnection = 20000;
	/**
	 * 读取超时时间（毫秒）
	 */
	public static int timeoutSocket = 90000;
	BlobSerializer cacheUtil = null;

	public static NetUserApp curApp() {
		return (NetUserApp) curApp(null);
	}

	/**
	 * Looks the name up case-insensitively, for example "hour" matches index 4 and returns
	 * 3600000. A name with no match is passed to IntentParamUtils.parseLong, so "5000" gives 5000
	 * milliseconds.
	 */
	public static long getCacheExpireTm(String tmType) {
		long ret = 0;
		for (int i = 0; i < cacheExpNames.length; i++) {
			if (cacheExpNames[i].equalsIgnoreCase(tmType)) {
				ret = cacheExpTms[i];
				return ret;
			}
		}
		ret = IntentParamUtils.parseLong(tmType);
		return ret;
	}

	/**
	 * Each call reads the current serverHost and device identifiers again, so a server switch
	 * takes effect on the next URL built.
	 */
	public static String getCtServerCvUrl() {
		return getCtServerUrl() + "cvData.do?isWM=1" + "&" + "dataver" + "=" + getDataVersion() + "&" + "clientver" + "=" + getVersionName(null) + "&" + "clientid" + "="
				+ getDeviceId(true) + "&" + "clienttype" + "=" + getAppType() + "&" + "clientmac" + "=" + getLocalMacAddress() + "&" + "clientcpu" + "=" + getCpuId() + "&"
				+ "clientimei" + "=" + getIMEI() + "&" + "clientimsi" + "=" + getIMSI();
	}

	public static String getCtServerCvtUrl() {
		return getCtServerUrl() + "cvtData.do?isWM=1" + "&" + "dataver" + "=" + getDataVersion() + "&" + "clientver" + "=" + getVersionName(null) + "&" + "clientid" + "="
				+ getDeviceId(true) + "&" + "clienttype" + "=" + getAppType() + "&" + "clientmac" + "=" + getLocalMacAddress() + "&" + "clientcpu" + "=" + getCpuId() + "&"
				+ "clientimei" + "=" + getIMEI() + "&" + "clientimsi" + "=" + getIMSI();
	}

	public static String getCtServerDownloadUrl() {
		return getCtServerUrl() + "downloadFile.do?isWM=1" + "&" + "dataver" + "=" + getDataVersion() + "&" + "clientver" + "=" + getVersionName(null) + "&" + "clientid" + "="
				+ getDeviceId(true) + "&" + "clienttype" + "=" + getAppType() + "&" + "clientmac" + "=" + getLocalMacAddress() + "&" + "clientcpu" + "=" + getCpuId() + "&"
				+ "clientimei" + "=" + getIMEI() + "&" + "clientimsi" + "=" + getIMSI();
	}

	public static String getCtServerUploadUrl() {
		return getCtServerUrl() + "uploadFile.do?isWM=1" + "&" + "dataver" + "=" + getDataVersion() + "&" + "clientver" + "=" + getVersionName(null) + "&" + "clientid" + "="
				+ getDeviceId(true) + "&" + "clienttype" + "=" + getAppType() + "&" + "clientmac" + "=" + getLocalMacAddress() + "&" + "clientcpu" + "=" + getCpuId() + "&"
				+ "clientimei" + "=" + getIMEI() + "&" + "clientimsi" + "=" + getIMSI();
	}

	public static String getCtServerUrl() {
		return getServerUrl();
	}

	public static String getCtServerUrl_ne() {
		String url = getCtServerUrl();
		return url.substring(0, url.length() - 1);
	}

	public static String getCtSignOffUrl() {
		return getCtServerUrl() + "signoff.do?isWM=1" + "&" + "dataver" + "=" + getDataVersion() + "&" + "clientver" + "=" + getVersionName(null) + "&" + "clientid" + "="
				+ getDeviceId(true) + "&" + "clienttype" + "=" + getAppType() + "&" + "clientmac" + "=" + getLocalMacAddress() + "&" + "clientcpu" + "=" + getCpuId()
				+ "&" + "clientimei" + "=" + getIMEI() + "&" + "clientimsi" + "=" + getIMSI();
	}

	/**
	 * Unlike the other builders, this returns a path with no scheme or host, and it is the only
	 * one that adds clientinfo, passed through NetRequest.encodeUtf8.
	 */
	public static String getCtSignOnUrl() {
		return "signon.do?isWM=1" + "&" + "dataver" + "=" + getDataVersion() + "&" + "clientver" + "=" + getVersionName(null) + "&" + "clientid" + "=" + getDeviceId(true)
				+ "&" + "clienttype" + "=" + getAppType() + "&" + "clientmac" + "=" + getLocalMacAddress() + "&" + "clientcpu" + "=" + getCpuId() + "&" + "clientimei"
				+ "=" + getIMEI() + "&" + "clientimsi" + "=" + getIMSI() + "&" + "clientinfo" + "=" + NetRequest.encodeUtf8(getPhoneInfo());
	}

	public static String getServerAddr() {
		return serverHost;
	}

	public static String getServerUrl() {
		return "http://" + serverHost + "/";
	}

	/**
	 * Returns null for any name other than "CV" or "CVT", and throws NullPointerException on a
	 * null name.
	 */
	public static String getSystemUrl(String sysConstName) {
		String ret = null;
		if (sysConstName.equals("CV")) {
			ret = getCtServerCvUrl();
		} else if (sysConstName.equals("CVT")) {
			ret = getCtServerCvtUrl();
		}
		return ret;
	}

	public static boolean isAutoSetServer() {
		return autoSetServer;
	}

	/**
	 * Matches by substring on four endpoints only: signon, signoff, cvData and cvtData. Download
	 * and upload URLs are not counted.
	 */
	public static boolean isCtReqUrl(String url) {
		return (url.indexOf("signon.do?") > -1) || (url.indexOf("signoff.do?") > -1) || (url.indexOf("cvData.do?") > -1) || (url.indexOf("cvtData.do?") > -1);
	}

	public static void setAutoSetServer(boolean autoSetServer) {
		NetUserApp.autoSetServer = autoSetServer;
	}

	/**
	 * Besides the static field, the address is stored under "serverAddr" in shared preferences,
	 * where initServerAddr reads it back in debug builds.
	 */
	public static void setServerAddr(String serverAddr) {
		NetUserApp.serverHost = serverAddr;
		NetUserApp.curApp().setSharePrefParamValue("serverAddr", NetUserApp.serverHost);
	}

	/**
	 * Any Throwable from NetRequest.getNetworkType leaves networkType as an empty string instead
	 * of its initial "cmnet".
	 */
	public void checkNetworkType() {
		try {
			networkType = NetRequest.getNetworkType(this);
		} catch (Throwable e) {
			networkType = "";
		}
	}

	@Override
	public void clearSaveAppInfo() {
		super.clearSaveAppInfo();
		clearSessionId();
	}

	/**
	 * Both ids are cleared in the fields and in userProps before saving, because saveUserInfo
	 * copies the fields back into userProps.
	 */
	public void clearSessionId() {
		usessionId = "";
		userProps.put("USESSIONID", "");

		sessionId = "";
		userProps.put("JSESSIONID", "");

		saveUserInfo();
	}

	@Override
	public void doAppExit() {
		NetRequest.cancelAll();

		if (cacheUtil != null) {
			cacheUtil.close();
			// Nulling the field lets getCacheUtil create a new serializer if the cache is used
			// after exit.
			cacheUtil = null;
		}

		super.doAppExit();
	}

	public Object executeCacheUrl(String cacheTable) {
		return getCacheUtil().executeCacheUrl(cacheTable);
	}

	public Object executeCacheUrl(String cacheTable, Map cacheParams) {
		return getCacheUtil().executeCacheUrl(cacheTable, cacheParams);
	}

	/**
	 * Created on first use; every cache method in this class goes through this one instance.
	 */
	public BlobSerializer getCacheUtil() {
		if (cacheUtil == null) {
			cacheUtil = new BlobSerializer(this);
		}
		return cacheUtil;
	}

	public Object getCommonCache(String valueKey) {
		return getFromCache("ct_common_cache", valueKey);
	}

	@SuppressWarnings("unchecked")
	public JSONObject getCvData(int cvId, String params) {
		// Normalizes the extra query: null becomes "", "a=1" becomes "&a=1", and "&a=1" stays as
		// it is. The response is requested with a one-minute cache expiry.
		if (params == null) {
			params = "";
		} else if ((params.length() > 0) && (!params.startsWith("&"))) {
			params = "&" + params;
		}
		String url = NetUserApp.getSystemUrl("CV") + "&" + "cvId" + "=" + Integer.toString(cvId) + params;
		return NetRequest.requestJson(url, null, this, CAHCE_EXPIRE_TIME_MINUTE);
	}

	@SuppressWarnings("unchecked")
	public JSONObject getCvtList(int cvtId, String params) {
		if (params == null) {
			params = "";
		} else if ((params.length() > 0) && (!params.startsWith("&"))) {
			params = "&" + params;
		}
		// The id goes out under the parameter name "cvtid", with the same params handling and
		// one-minute expiry as getCvData.
		String url = NetUserApp.getSystemUrl("CVT") + "&" + "cvtid" + "=" + Integer.toString(cvtId) + params;
		return NetRequest.requestJson(url, null, this, CAHCE_EXPIRE_TIME_MINUTE);
	}

	public Object getFromCache(String cacheTable, String valueKey) {
		return getCacheUtil().get(cacheTable, valueKey);
	}

	public String getLoginETCookie() {
		if (null == loginEtCookie) {
			loginEtCookie = getAppType() + "@" + getVersionName(null);
		}
		return loginEtCookie;
	}

	/**
	 * Synchronized so that concurrent callers each get their own increment. An empty or
	 * non-numeric usessionId converts to 0, so the first call returns "1". The new value is only
	 * written to userProps on the next saveUserInfo.
	 */
	public synchronized String getNewUsessionId() {
		long usessionLongId = IntentParamUtils.toLong(usessionId, 0L);
		usessionLongId++;
		usessionId = IntentParamUtils.toStr(usessionLongId);
		return usessionId;
	}

	public String getUrlData(String url) {
		return getUrlData(url, null);
	}

	public String getUrlData(String url, Map reqParams) {
		return NetRequest.requestString(url, reqParams, this);
	}

	public JSONObject getUrlJsonData(String url, Map reqParams, long cacheExpire) {
		return NetRequest.requestJson(url, reqParams, this, cacheExpire);
	}

	@Override
	public int getUserId() {
		String userId = getUserPropValue("USERID");
		return IntentParamUtils.toInt(userId);
	}

	public String getUserName() {
		return getUserPropValue("USERNAME");
	}

	public String getUserPhoneNum() {
		String ret = getUserPropValue("PHONENUM");
		// A null property value comes back as the empty string.
		if (ret == null) {
			ret = "";
		}
		return ret;
	}

	public String getUserPropValue(String prop) {
		return IntentParamUtils.toStr(userProps.get(prop));
	}

	public String getUserRealName() {
		return getUserPropValue("REALNAME");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void initApp() {
		LogD("app init...");
		// appContext is set before the native call is made.
		UserAppEnv.appContext = this;
		UserAppEnv.getAppEnv().jniCall("2", "1");
		LogD("app init End...");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void initDefUserProps() {
		// Clearing first stops keys from an earlier user from surviving. The keys put here are the
		// only ones loadUserInfo reads back from preferences.
		userProps.clear();
		userProps.put("USERID", 0);
		userProps.put("USERNAME", "guest");
		userProps.put("REALNAME", "游客");
		userProps.put("PHONENUM", "");
		userProps.put("PASSWORD", "");
		userProps.put("SAVEPWD", "0");
		userProps.put("LOGGEDIN", "0");
		userProps.put("ROLENAMES", "");
		userProps.put("ORGID", 1);
		userProps.put("DEPTID", 1);
		userProps.put("ORGNAME", "");
		userProps.put("DEPTNAME", "");
		userProps.put("DEPTFULLNAME", "");
		userProps.put("MXCOOKIE", "");
		loginMXCookie = "";
	}

	@SuppressWarnings("unchecked")
	public void initServerAddr() {
		// The array is joined with newlines and then split again, and its first entry becomes
		// serverHost. For an empty array, "".split("\n") returns one empty string, so serverHost
		// becomes "". Release builds save that first server to preferences and override any stored
		// choice; debug builds instead use a saved non-empty "serverAddr".
		String[] servers = getResources().getStringArray(R.array.servers_list);
		NetUserApp.serverAddrList = "";
		for (String aServer : servers) {
			if (NetUserApp.serverAddrList.length() > 0) {
				NetUserApp.serverAddrList = NetUserApp.serverAddrList + "\n" + aServer;
			} else {
				NetUserApp.serverAddrList = aServer;
			}
		}
		NetUserApp.serverSwitchList = NetUserApp.serverAddrList;
		servers = NetUserApp.serverAddrList.split("\n");
		if (servers.length > 0) {
			NetUserApp.serverHost = servers[0];
		}
		if (!isDebugVersion()) {
			setServerAddr(NetUserApp.serverHost);
		} else {
			String newServerAddr = curApp().getSharePrefParamValue("serverAddr", "");
			if ((null != newServerAddr) && (newServerAddr.length() > 0)) {
				NetUserApp.serverHost = newServerAddr;
			}
		}
	}

	public boolean isCacheTableInited(String cacheTable) {
		return getCacheUtil().isTableInited(cacheTable);
	}

	/**
	 * Only the string "1" counts as logged in; setIsLoggedIn and initDefUserProps store "1" and
	 * "0" as strings.
	 */
	public boolean isLoggedIn() {
		Object loggedIn = userProps.get("LOGGEDIN");
		return "1".equals(loggedIn);
	}

	@SuppressWarnings("unchecked")
	public void loadUserInfo() {
		// Returns early when no USERNAME was saved. Only the keys already in userProps are read,
		// so initDefUserProps must have filled them. The values are applied only when both SAVEPWD
		// and LOGGEDIN are "1"; otherwise userProps is left as it is. Every applied value is a
		// string, including USERID and ORGID, which initDefUserProps stores as integers, and
		// missing keys become "".
		SharedPreferences settings = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
		String userName = settings.getString("USERNAME", null);
		if ((userName == null) || (userName.length() == 0)) {
			return;
		}

		final Map<String, String> userpropsClone = new HashMap<String, String>();
		for (String prop : (Set<String>) userProps.keySet()) {
			String propValue = settings.getString(prop, "");
			userpropsClone.put(prop, propValue);
		}
		// 保存了用户密码且自动登录时，才取密码。否则不取
		if ("1".equals(userpropsClone.get("SAVEPWD")) && "1".equals(userpropsClone.get("LOGGEDIN"))) {
			userProps.putAll(userpropsClone);
			loginMXCookie = (String) userProps.get("MXCOOKIE");
		}
	}

	public void putCommonCache(String valueKey, Object cacheValue) {
		// Uses the shared "ct_common_cache" table with null cacheParams and a lifeTime of 0.
		putToCache("ct_common_cache", null, valueKey, cacheValue, 0);
	}

	public void putToCache(String cacheTable, String cacheParams, String valueKey, Object cacheValue, long lifeTime) {
		getCacheUtil().put(cacheTable, cacheParams, valueKey, cacheValue, lifeTime);
	}

	public void removeFromCache(String cacheTable, String cacheParams, String valueKey) {
		getCacheUtil().remove(cacheTable, cacheParams, valueKey);
	}

	public void resetNetLogs() {
		NetRequest.clearLog();
	}

	@Override
	public void restoreUserInfo() {
		// The parent first restores userProps, and the fields are then refreshed from it so that
		// they match what was stored.
		super.restoreUserInfo();
		loginMXCookie = IntentParamUtils.toStr(userProps.get("MXCOOKIE"));

		sessionId = IntentParamUtils.toStr(userProps.get("JSESSIONID"));
		usessionId = IntentParamUtils.toStr(userProps.get("USESSIONID"));
	}

	@Override
	public void saveUserInfo() {
		// The fields are written into userProps before the parent saves, so the stored session ids
		// match the fields.
		userProps.put("JSESSIONID", sessionId);
		userProps.put("USESSIONID", usessionId);
		super.saveUserInfo();
	}

	public void setIsLoggedIn(boolean isLoggedin) {
		if (isLoggedin) {
			userProps.put("LOGGEDIN", "1");
		} else {
			userProps.put("LOGGEDIN", "0");
		}
	}

	public void setLoginMXCookie(String MXCookie) {
		loginMXCookie = MXCookie;
		userProps.put("MXCOOKIE", loginMXCookie);
		saveUserInfo();
	}

	public void setLoginSessionId(String sessionId) {
		this.sessionId = sessionId;
		userProps.put("JSESSIONID", this.sessionId);
		saveUserInfo();
	}

	public void setUSessionId(String usessionId) {
		this.usessionId = usessionId;
		userProps.put("USESSIONID", this.usessionId);
		saveUserInfo();
	}

}
