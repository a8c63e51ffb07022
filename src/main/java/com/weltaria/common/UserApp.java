/*
 * Keeps process-wide state for an Android app in one Application subclass and offers static
 * helpers around it. User properties and a global parameter map live in memory. saveAppInfo writes
 * them to the USER_INFO and GPARAM_DATA preference files, and restoreAppInfo reads them back once,
 * while single string settings go to APP_PARAM. The flags appStarted and appExited are set by
 * setMainAct, onAppStart and doAppExit, and the static queries read them through curApp, which
 * asks UserAppEnv for the instance. Other helpers cover toasts and dialogs, package and version
 * lookups, device identifiers, an emulator check and starting activities or other apps.
 */
package com.weltaria.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.weltaria.common.utils.AppRuntimeCancelException;
import com.weltaria.common.utils.AppRuntimeException;
import com.weltaria.common.utils.IntentParamUtils;

import greendroid.app.GDApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UserApp extends GDApplication {
	/**
	 * When true, isDebugVersion returns false and both LogD overloads write nothing; being
	 * protected static, subclasses can change it for the whole process.
	 */
	protected static boolean releaseMode = true;
	/**
	 * Static, so it holds the last class name passed to onResume for every instance; it stays
	 * empty until onResume gets a non-null activity.
	 */
	public static String lastActName = ""; 
	/**
	 * 应用初始化方法
	 */
	public void initApp() {
		LogD("app init...");
		// Assigned before the first getAppEnv call below, as the inline note requires, so
		// UserAppEnv finds this instance already set when it is first used.
		UserAppEnv.appContext = this; //保证userapp在UserAppEnv之前首先被设置
		
		UserAppEnv.getAppEnv().jniCall("1", "1");
		LogD("app init End...");
	}

	/**
	 * Writes only in debug builds, under the fully qualified class name as tag; with releaseMode
	 * true nothing is logged.
	 */
	public static void LogD(String msg) {
		if(isDebugVersion()) {
			Log.d("com.weltaria.common.UserApp",msg);
		}
	}
	public static void LogD(String tag,String msg) {
		if(isDebugVersion()) {
			Log.d(tag,msg);
		}
	}
	public static UserApp curApp() {
		return	curApp(null);
	}
	/**
	 * The instance comes from UserAppEnv.jniCall and is cast to UserApp; callers such as
	 * isAppExited and showToastEx treat a null result as no running app.
	 */
	public static UserApp curApp(Context context) {
		return (UserApp) UserAppEnv.getAppEnv().jniCall("0", context);
	}
	public static boolean isDebugVersion() {
		return !releaseMode;
	}

	

	public UserApp() {
		super();
	}
	
	
	
	protected SharedPreferences appPrefs; //应用参数配置
	/**
	 * appStarted turns true in setMainAct or onAppStart and is not reset by doAppExit; appExited
	 * turns true in doAppExit and false again in onAppStart.
	 */
	protected boolean appExited=false,appStarted=false; //标志当前应用是否已退出或已经启动
	/**
	 * exitApp casts this to MainAct, MainActGroup or Activity, so the value given to setMainAct
	 * must be one of these for exit to work.
	 */
	protected Context mainAct=null; //当前应用中的主Activity
	//已实现事件扩展，延迟到onMainActSet中进行事件处理
	/**
	 * 设置主Act，该Activity就是当前应用界面。
	 * @param act
	 */
	public void setMainAct(Context act) {
		// Only the first call logs and raises the flag; later calls just replace mainAct, so
		// switching screens does not count as a new start.
		if(!appStarted) {
			LogD("app started...");
			appStarted=true;
		}
		mainAct = act;
		onMainActSet();
	}
	
	//主Act设置后的扩展处理，目前为空
	private void onMainActSet() {
		
	}
	
	public Context getMainAct() {
		return mainAct;
	}
	
	/**
	 * 判断当前应用是否已退出
	 * @return
	 */
	public static boolean isAppExited() {
		// With no instance from curApp the app counts as exited, so this returns true before
		// startup.
		UserApp app = curApp();
		return (app==null)?true:app.appExited;
	}
	/**
	 * 判断当前应用是否已启动了
	 * @return
	 */
	public static boolean isAppStarted() {
		// Mirrors isAppExited, except that no instance means not started.
		UserApp app =  curApp();
		return (app==null)?false:app.appStarted;
	}
	
	/**
	 * Keyed by upper-case names; updateUserInfo changes only keys already present, so
	 * initDefUserProps or restoreUserInfo decides which keys exist.
	 */
	protected Map userProps = new HashMap(); //用户相关属性内容
	/**
	 * Resets to three entries: USERID as Integer 0, USERNAME and REALNAME as strings; any other
	 * keys, including restored ones, are dropped.
	 */
	public void initDefUserProps() { //初始默认用户属性值
			userProps.clear();
			userProps.put("USERID", 0);
			userProps.put("USERNAME", "guest");
			userProps.put("REALNAME", "游客");
	}
	public Map getUserProps() {
		return userProps;
	}
	/**
	 * 更新用户属性值到应用环境中userprops对象中
	 * @param props
	 */
	public void updateUserInfo(Map props) {
		if(props==null || props.isEmpty()) return;
		Iterator iter = props.keySet().iterator();
		while(iter.hasNext()) {
			Object key = iter.next();
			// Example: props {"userName":"bob","age":3} sets USERNAME to "bob" and ignores age,
			// since AGE is not already a key. Keys are matched by toString in upper case, so a
			// null key throws NullPointerException.
			if(userProps.containsKey(key.toString().toUpperCase())) {
				userProps.put(key.toString().toUpperCase(), props.get(key));
			}
		}
	}
	public static void removeSharePrefParam(Context context,String name) {
		// The static overloads open APP_PARAM from the given context on each call, the same file
		// the instance overloads cache in appPrefs; commit writes synchronously before returning.
		SharedPreferences prefs =  context.getSharedPreferences("APP_PARAM",Context.MODE_PRIVATE);
		prefs.edit().remove(name).commit();
	}
	public static String getSharePrefParamValue(Context context,String name,String defVal) {
		SharedPreferences prefs =  context.getSharedPreferences("APP_PARAM",Context.MODE_PRIVATE);
		return prefs.getString(name,defVal);
	}
	public static void setSharePrefParamValue(Context context,String name,String val) {
		SharedPreferences prefs =  context.getSharedPreferences("APP_PARAM",Context.MODE_PRIVATE);
		prefs.edit().putString(name, val).commit();
	}
	
	/**
	 * 启动器是否允许开机自启功能
	 * @param context
	 * @param clsName
	 * @return
	 */
	public static Boolean canReceiverBootStart(Context context, String clsName) {
		// Delegates with the boot-completed action; true means some registered receiver whose
		// class name equals clsName answers that broadcast.
		return isReceiverEnable(context, clsName, "android.intent.action.BOOT_COMPLETED");
	}
	
	public String getSharePrefParamValue(String name,String defVal) {
		// appPrefs is opened lazily on first use and nulled by doAppExit, so the next call reopens
		// APP_PARAM instead of failing.
		if(appPrefs==null) appPrefs = this.getSharedPreferences("APP_PARAM",Context.MODE_PRIVATE);
		return appPrefs.getString(name,defVal);
	}
	
	public void removeSharePrefParam(String name) {
		if(appPrefs==null) appPrefs = this.getSharedPreferences("APP_PARAM",Context.MODE_PRIVATE);
		appPrefs.edit().remove(name).commit();
	}

	public void setSharePrefParamValue(String name,String val) {
		if(appPrefs==null) appPrefs = this.getSharedPreferences("APP_PARAM",Context.MODE_PRIVATE);
		appPrefs.edit().putString(name, val).commit();
	}
	/**
	 * After this the instance getters and setters use prefs instead of APP_PARAM until doAppExit
	 * clears it, while the static overloads keep using APP_PARAM.
	 */
	public void setAppParams(SharedPreferences prefs) {
		this.appPrefs = prefs;
	}
	
	
	/**
	 * Values of any type live here in memory, but saveGParamMap persists only strings, characters,
	 * StringBuffers and numbers, and restoreGParamMap brings them back as strings.
	 */
	protected Map gParamMap = new HashMap(); //全局参数，用于在不同的Activity之间传递参数值
	
	public Map getGParamMap() {
		return gParamMap;
	}
	public Object getGParamObject(String key) {
		return gParamMap.get(key);
	}
	/**
	 * Converts through IntentParamUtils.toStr, so a missing key yields whatever that helper
	 * returns for null.
	 */
	public String getGParamValue(String key) {
		return IntentParamUtils.toStr(gParamMap.get(key));
	}
	public void removeGParam(String key) {
		gParamMap.remove(key);
	}
	public void setGParamValue(String key,Object value) {
		gParamMap.put(key, value);
	}
	public void initGlobalParams() {
		gParamMap.clear();
	}
	
	//额外的全局URL解析处理，这样可以在不同的Activity都支持一些公用的URL解析确定
	protected List urlParsers = new ArrayList();

	/**
	 * Returns the live list, so callers add or remove parsers directly on it.
	 */
	public List getUrlParsers() {
		return urlParsers;
	}
	
	/**
	 * Handed out by reference like urlParsers; changes made by callers are seen by every later
	 * caller.
	 */
	protected Map actParsers = new HashMap();
	public Map getActParsers() {
		return actParsers;
	}
	
	/**
	 * Stores the installed version name under LAST_USE_VERSION in APP_PARAM; with a null context
	 * the version comes from curApp, and isFirstStartVer compares against this value.
	 */
	public static void setLastVer(Context context) {
		String ver = getVersionName(context==null?curApp():context);
		curApp().setSharePrefParamValue("LAST_USE_VERSION", ver);
	}
	/**
	 * 当前版本是否是第一次运行。
	 * @param context
	 * @return
	 */
	public static boolean isFirstStartVer(Context context) {
		// Example: after setLastVer stored "1.2", an update to "1.3" makes this true until
		// setLastVer runs again; before any store the saved value is "" and the result is true.
		String ver = getVersionName(context==null?curApp():context);
		return !ver.equals(UserApp.curApp().getSharePrefParamValue("LAST_USE_VERSION", ""));
	}
	public static String getAppType() {
		// Resource lookups go through curApp, so they need the instance to exist.
		return UserApp.curApp().getString(R.string.app_type);
	}
	/*
	 * 获取每次数据更新时需要输入的数据版本号
	 */
	public static String getDataVersion() {
		return UserApp.curApp().getString(R.string.data_ver);
	}
	
	//应用结束退出事件方法
	public void finishApp() {
		// Runs doAppExit on the instance from curApp, then kills the process, so nothing after
		// this call runs.
		UserApp.curApp().doAppExit();
		killProcess();
	}
	
/**
 * Guards restoreAppInfo so saved data is merged in at most once per instance; nothing here sets it
 * back to false.
 */
protected boolean appInfoRestored = false;
	
	/**
	 * 保存用户信息和全局参数，应用已退出时不保存
	 */
	public void saveAppInfo() {
		// Checks the curApp instance; after doAppExit has cleared GPARAM_DATA, skipping the save
		// keeps the cleared parameters from being written back.
		if(!isAppExited()) {
			saveUserInfo();
			saveGParamMap();
			LogD("保存应用信息了");
		}
	}
	
	/**
	 * 还原保存过的用户信息和全局参数，只还原一次
	 */
	public void restoreAppInfo() {
		// Merges saved data into the current maps with putAll, so restored keys overwrite
		// in-memory values of the same name and keys only in memory remain.
		if(!appInfoRestored) {
			restoreUserInfo();
			restoreGParamMap();
			appInfoRestored = true;
			LogD("还原应用信息了");
		}
	}


	/**
	 * 恢复应用中保存的全局变量内容
	 */
	public void restoreGParamMap() {
		SharedPreferences userInfoPrefer = getSharedPreferences("GPARAM_DATA", Context.MODE_PRIVATE);
		Map infs = new HashMap();
		Map userInfos = userInfoPrefer.getAll();
		Iterator keys = userInfos.keySet().iterator();
		while(keys.hasNext()) {
			Object key = keys.next();
			// Each value is read with getString, so every stored entry must be a string;
			// saveGParamMap writes only strings, and a non-string entry would throw
			// ClassCastException here.
			infs.put(key, userInfoPrefer.getString(String.valueOf(key),null));
		}
		// Restored values are Strings even if saved from numbers: 5 is saved as "5" and
		// getGParamObject then returns "5".
		gParamMap.putAll(infs);
	}
	
	public void clearSaveAppInfo() {
		clearSaveGParamMap();
	}
	
	public void clearSaveGParamMap() {
		SharedPreferences userInfoPrefer = getSharedPreferences("GPARAM_DATA", Context.MODE_PRIVATE);
		// Clears every key in GPARAM_DATA; USER_INFO is left as it is, so saved user properties
		// survive an exit.
		userInfoPrefer.edit().clear().commit();
	}

	/**
	 * 保存全局参数，只保存字符串、字符和数字类型的值
	 */
	public void saveGParamMap() {
		SharedPreferences userInfoPrefer = getSharedPreferences("GPARAM_DATA", Context.MODE_PRIVATE);
		SharedPreferences.Editor lEdit = userInfoPrefer.edit();
		Iterator iter = gParamMap.keySet().iterator();
		while(iter.hasNext())
		{
			Object key = iter.next();
			Object obj = gParamMap.get(key);
			// Other values, such as lists or bundles, are skipped and exist only in memory until
			// the process ends.
			if(obj instanceof String || obj instanceof Character || obj instanceof StringBuffer || obj instanceof Number) {
				String val = IntentParamUtils.toStr(obj);
				// A null result from toStr is stored as an empty string.
				lEdit.putString(String.valueOf(key),val==null?"":val);
			}
		}
		lEdit.commit();
	}
	
	/**
	 * 恢复用户信息
	 */
	public void restoreUserInfo() {
		SharedPreferences userInfoPrefer = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
		Map infs = new HashMap();
		Map userInfos = userInfoPrefer.getAll();
		Iterator keys = userInfos.keySet().iterator();
		while(keys.hasNext()) {
			Object key = keys.next();
			// Values come back as strings, so USERID saved from Integer 0 returns as "0"; a key
			// with no string value would read as "".
			infs.put(key, userInfoPrefer.getString(String.valueOf(key),""));
		}
		userProps.putAll(infs);
	}
	
	/**
	 * 保存用户信息
	 */
	public void saveUserInfo() {
		SharedPreferences userInfoPrefer = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor lEdit = userInfoPrefer.edit();
		Iterator iter = userProps.keySet().iterator();
		while(iter.hasNext())
		{
			Object key = iter.next();
			// Unlike saveGParamMap, every user property is written whatever its type, as text from
			// toStr, with null stored as "".
			String val = IntentParamUtils.toStr(userProps.get(key));
			lEdit.putString(String.valueOf(key),val==null?"":val);
		}
		lEdit.commit();
	}

	//记录最后一个恢复显示的Activity类名
	public void onResume(Activity act) {
		// Only the class name is kept, in the static lastActName; a null activity leaves the
		// previous name.
		if(act!=null)
			lastActName = act.getClass().getName();

	}

	/**
	 * 弹出提示消息
	 * @param msg
	 */
	public static void showToast(String msg) {
		showToastEx(null,msg,false);
	}
	
	public static void showToast(Context context,String msg) {
		showToastEx(context,msg,false);
	}
	public static void showToastLong(Context context,String msg) {
		showToastEx(context,msg,true);
	}

	public static void showToastLong(String msg) {
		showToastEx(null,msg,true);
	}
	
	public static void showToastEx(Context context,final String msg,boolean longType) {
		// Falls back to the instance from curApp; if that is also null, nothing is shown and no
		// error is raised.
		if(context==null) context = curApp(null);
		if(context!=null)Toast.makeText(context, msg, longType?Toast.LENGTH_LONG:Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 在新线程中弹出Toast信息
	 * @param context
	 * @param msg
	 * @param longType
	 */
	public static void showToastInThread(Context context,final String msg,boolean longType) {
		new ToastThread(context, msg, longType).start();
	}
	/**
	 * 弹出提示消息
	 * @param title
	 * @param msg
	 */
	public static void showMessage(Context context, String title, String msg) {
		AlertDialog.Builder dlg = new AlertDialog.Builder(context);
		if(title!=null && title.length()>0) dlg.setTitle(title);
		dlg.setMessage(msg);
		dlg.setPositiveButton("确定", new DismissDialogListener());
		dlg.show();
	}
	
	/**
	 * 获取当前应用包名
	 * @param context
	 * @return
	 */
	public static String getAppPkgName(Context context) {
		// A null context falls back to curApp; a failed lookup returns null rather than "".
		if(context==null) context = curApp();
	    PackageManager pm = context.getPackageManager(); 
		PackageInfo pi;
		String pkgName="";
		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
			pkgName=pi.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			pkgName=null;
		}
		return pkgName;
	}
	/**
	 * 获取当前安装应用的版本号
	 * @param context
	 * @return
	 */
	public static int getVersionCode(Context context) {
		if(context==null) context = curApp();
	    PackageManager pm = context.getPackageManager(); 
		PackageInfo pi;
		// -1 marks a failed lookup; the exception is only printed.
		int versionNo = -1;
		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionNo = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionNo;
	}
	
	/**
	 * 获取当前安装应用的版本显示名称
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		if(context==null) context = curApp();
	    PackageManager pm = context.getPackageManager(); 
		PackageInfo pi;
		// Stays "" when the package lookup fails; the exception is only printed.
		String tempVersion="";
		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
			tempVersion=pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return tempVersion;
	}
	
	/**
	 * 获取客户端本地语言环境
	 * @param context
	 * @return
	 */
	public static String getOsLanguage(Context context) {
		// Ignores the context and returns the JVM default locale as text such as "zh_CN" or
		// "en_US".
		return  java.util.Locale.getDefault().toString();
	}
	
	public static String getAppLanguage(Context context) {
		String lang = getOsLanguage(context);
		String language = "";
		// Example: "zh" and "zh_CN" give "zh_CN", "zh_HK" and "zh_TW" give "zh_TW", and any other
		// locale such as "en_US" gives "".
		if (lang.equals("zh") || lang.equals("zh_CN")) {
			language = "zh_CN";
		} else if (lang.equals("zh_TW") || lang.equals("zh_HK")) {
			language = "zh_TW";
		}
		return language;
	}
	
	/**
	 * 获取客户端本地操作系统版本
	 * @param context
	 * @return
	 */
	public static String getOsVersion(Context context) {
		return  android.os.Build.VERSION.RELEASE;
	}



	//应用清理退出事件扩展方法，基类清除保存的全局参数
	public void doAppExit() {
		LogD("app exit..");
		// Clears saved global parameters first, then marks exited, which also stops later
		// saveAppInfo calls from writing them back.
		clearSaveAppInfo();
		this.appExited = true;
		// Dropping the cached preferences makes the next instance get or set reopen APP_PARAM.
		appPrefs=null;
	}
	
	public void exitApp() {
		if(mainAct!=null) {
			// MainAct and MainActGroup use their own exitActivity, and any other main context is
			// cast to Activity and finished; doAppExit runs even when no main activity was set.
			if(mainAct instanceof MainAct) {
				((MainAct)mainAct).exitActivity();
			} else if(mainAct instanceof MainActGroup) {
				((MainActGroup)mainAct).exitActivity();
			} else {
				((Activity)mainAct).finish();
			}
		}
		curApp().doAppExit();
	}
	
	//应用出错时的回调，基类为空实现
	public void onAppError(String errorMsg) {
		
	}
	
	/**
	 * 判断当前是否使用了模拟器
	 * @param context
	 * @return
	 */
	public boolean isEmulator(Context context){
		boolean isEmu = false;
        try {
			// Four checks run in order, and the first that hits reports a numbered reason through
			// AppHelper.reportError and stops: empty ANDROID_ID, emulator-like build properties, a
			// debugger attached in a release build, and a network operator named Android.
			String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        	TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        	String operatorName = telephonyManager.getNetworkOperatorName();
        	isEmu = TextUtils.isEmpty(deviceId);
			if(isEmu) {
				AppHelper.reportError(context, "测试到模拟器了,原因:1");
			} else {
				isEmu = "google_sdk".equals(Build.PRODUCT)
				|| "sdk".equals(Build.PRODUCT)
				|| "generic".equals(Build.BOARD)
				|| "goldfish".equals(Build.HARDWARE)
    			|| "generic".equals(Build.VERSION.CODENAME)
    			|| "sdk".equals(Build.MODEL)
				|| Build.MODEL.contains("Android SDK built for x86"); //模拟基站
				if(isEmu) AppHelper.reportError(context, String.format("测试到模拟器了,原因:2 %s,%s,%s,%s,%s,%s,%s", Build.PRODUCT,Build.BOARD,Build.BRAND,Build.DEVICE,Build.MODEL,Build.HARDWARE,Build.VERSION.CODENAME));
				else {
					// A connected debugger counts only when releaseMode is true, so debug builds
					// can be debugged without being flagged.
					isEmu = Debug.isDebuggerConnected() && !isDebugVersion();
					if(isEmu) AppHelper.reportError(context, "测试到模拟器了,原因:3");
					else {
						isEmu = "Android".equalsIgnoreCase(operatorName); //net emu
				    	if(isEmu) AppHelper.reportError(context, "测试到模拟器了,原因:5");
					}
				}
			}
		} catch (Exception e) {
			// Any exception during the checks counts as an emulator, so the result leans toward
			// true.
			isEmu = true;
			e.printStackTrace();
		}
		
		return isEmu;
	}
	/**
	 * 根据ANDROID_ID（或IMEI）生成设备ID
	 * @return
	 */
	public static String getDeviceId(boolean showError) {
		// Produces a stable ID: the name-based UUID of the UTF-8 bytes of ANDROID_ID, so the same
		// ANDROID_ID always gives the same string.
		String androidId = Settings.Secure.getString(UserApp.curApp().getContentResolver(), Settings.Secure.ANDROID_ID);
		String rslt = "";
	    try {
	    	// An empty ANDROID_ID throws into the catch below, which with showError shows a toast
	    	// and kills the process; without showError the result is "".
	    	if(androidId==null || androidId.length()==0) throw new AppRuntimeException("错误：不支持的设备");
	    	else if("9774d56d682e549c".equals(androidId)) { //exception device ids
	    		// For the ANDROID_ID value listed on the line above, the telephony device ID is
	    		// hashed instead; if that is empty too, rslt stays "".
	    		TelephonyManager phoneMgr=(TelephonyManager)UserApp.curApp().getSystemService(Context.TELEPHONY_SERVICE); 
	    		String deviceid = phoneMgr.getDeviceId();
	            if (deviceid != null && deviceid.length() > 0) {
	            	rslt = UUID.nameUUIDFromBytes(deviceid.getBytes("UTF-8")).toString();
				}
	    	} else {
		        rslt = UUID.nameUUIDFromBytes(androidId.getBytes("UTF-8")).toString();
	    	}
		} catch (Exception e) {
			e.printStackTrace();
			if(showError) {
				showToast("错误：不支持的设备");
				killProcess();
			}
		}
	    // Covers the failure paths that throw nothing, so with showError an empty result always
	    // ends the process.
	    if(showError && (rslt==null || rslt.length()==0)) {
			showToast("错误：不支持的设备");
			killProcess();
	    }
	    return rslt;
	}
	public static String getCpuId() {
		// A null Build.SERIAL is replaced by "" so callers always get a string.
		String serial = android.os.Build.SERIAL;
		if(serial == null) serial = "";
		return serial;
	}
	/**
	 * 获取SIM卡的IMSI号
	 * @return
	 */
	public static String getIMSI() {
		// A null subscriber ID, as when no SIM is readable, becomes "".
		TelephonyManager phoneMgr=(TelephonyManager)UserApp.curApp().getSystemService(Context.TELEPHONY_SERVICE); 
		String imsi = phoneMgr.getSubscriberId();
        if (imsi == null) {
			imsi = "";
		}
        return imsi;
	}
	/**
	 * 获取设备的IMEI号
	 * @return
	 */
	public static String getIMEI() {
		TelephonyManager phoneMgr=(TelephonyManager)UserApp.curApp().getSystemService(Context.TELEPHONY_SERVICE); 
		String imei = phoneMgr.getDeviceId();
        if (imei == null) {
			imei = "";
		}
        return imei;
	}
	
	
	public static String getPhoneInfo() {
	    StringBuilder builder = new StringBuilder();  
        TelephonyManager phoneMgr=(TelephonyManager)UserApp.curApp().getSystemService(Context.TELEPHONY_SERVICE); 
        String phoneNumber = "";
        if(phoneMgr.getLine1Number()!=null) phoneNumber = phoneMgr.getLine1Number();
        final String imsi = phoneMgr.getSubscriberId();
        String SP = "";
        if (!TextUtils.isEmpty(imsi)) {
            // Picks a carrier label from the first five IMSI digits; any other prefix, or an empty
            // IMSI, leaves SP as "".
            if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
            	SP = "China Mobile";
            } else if (imsi.startsWith("46001")) {
            	SP = "China Unicom";
            } else if (imsi.startsWith("46003")) {
            	SP = "China Telecom";
            }
        }
        // Builds one comma-separated line of NAME:value pairs, starting with ANDROID_ID and ending
        // with phone number, IMSI and carrier label.
        builder.append(String.format(
		"ANDROID:%s,MANUFACTURER:%s,BRAND:%s,BOARD:%s,MODEL:%s,PRODUCT:%s,DISPLAY:%s,HARDWARE:%s,CPU_ABI:%s,CPU_ABI2:%s,DEVICE:%s,"
				+ "FINGERPRINT:%s,BOOTLOADER:%s,HOST:%s,RADIO:%s,TAGS:%s,TIME:%s,TYPE:%s,USER:%s,SDK:%s,RELEASE:%s,INCREMENTAL:%s,PhoneNo:%s,IMSI:%s,SP:%s", 
		Settings.Secure.getString(UserApp.curApp().getContentResolver(), Settings.Secure.ANDROID_ID),Build.MANUFACTURER,Build.BRAND,Build.BOARD,
		Build.MODEL,Build.PRODUCT,Build.DISPLAY,Build.HARDWARE,Build.CPU_ABI,Build.CPU_ABI2,Build.DEVICE,Build.FINGERPRINT,Build.BOOTLOADER,
		Build.HOST,Build.RADIO,Build.TAGS,Build.TIME,Build.TYPE,Build.USER,Build.VERSION.SDK,Build.VERSION.RELEASE,
		Build.VERSION.INCREMENTAL,phoneNumber,imsi,SP));
	        return builder.toString();
	}
	
	public static String getLocalMacAddress() {   
        String mac = "";
        // Any failure while reading the Wi-Fi connection info is swallowed and returns "".
        try {
            WifiManager wifi = (WifiManager) UserApp.curApp().getSystemService(Context.WIFI_SERVICE);   
            WifiInfo info = wifi.getConnectionInfo(); 
            mac = (info.getMacAddress()!=null)?info.getMacAddress():"";
        }catch (Exception e) {
        }
        return mac;   
    } 
	
	
	/**
	 * 判断指定的全路径包名，此包名的应用是否已经存在
	 * @param context
	 * @param pkgName
	 * @return
	 */
	public static boolean checkInstallPkg(Context context,String pkgName) {
		if(context==null) context = curApp();
        PackageManager packageManager = context.getPackageManager();
         PackageInfo packageInfo = null;
         boolean isExt;
         try {
        	 // The package counts as installed when the lookup succeeds; packageInfo itself is not
        	 // used.
        	 packageInfo = packageManager.getPackageInfo(pkgName, 0);
        	 isExt = true;
         }
         catch (PackageManager.NameNotFoundException e) {
        	 e.printStackTrace();
        	 isExt = false;
         }
         return isExt;
	}

	
	/**
	 * 判断指定类名的广播接收器是否响应指定的系统动作
	 * @param context
	 * @param className
	 * @param sysAction
	 * @return
	 */
	public static Boolean isReceiverEnable(Context context,String className,String sysAction) {
		if(context==null) context = curApp();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(sysAction, null);
        // Queries receivers for the action across installed packages and compares only the class
        // name, not the package.
        List<ResolveInfo> infos = packageManager.queryBroadcastReceivers(intent, 0);
        
        for (ResolveInfo info : infos) {
        	// Returns on the first match; an empty result list gives false.
        	if(info.activityInfo!=null && info.activityInfo.name!=null && info.activityInfo.name.equals(className)) {
        		return true;
        	}
        }
        return false;
	}
	
	public static void startActivityForResult(Context context,Class cls,boolean close,Bundle lBundle) {
		// With close true the caller finishes right after starting the target; the forResult
		// variant needs an Activity and always uses request code 0.
		Intent intent = new Intent(context, cls);
		if(lBundle!=null) intent.putExtras(lBundle);
		((Activity)context).startActivityForResult(intent,0);
		if(close) ((Activity)context).finish();
	}
	
	public static void startActivity(Context context,Class cls,boolean close,Bundle lBundle) {
		Intent intent = new Intent(context, cls);
		if(lBundle!=null) intent.putExtras(lBundle);
		context.startActivity(intent);
		if(close) ((Activity)context).finish();
	}
	
	
	//启动另一个应用应用的首个可执行的Activity
	public void openApp(String pkgName) {
		PackageManager manager = this.getPackageManager();
		android.content.pm.PackageInfo pkgInfo = null;
		try {
			// A missing package shows the no_app string as a toast and returns without starting
			// anything.
			pkgInfo = manager.getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			showToast(getString(R.string.no_app));
			e.printStackTrace();
			return;
		}
		Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		resolveIntent.setPackage(pkgInfo.packageName);
		List<ResolveInfo> lst = manager.queryIntentActivities(resolveIntent, 0);
		Iterator<ResolveInfo> iterator = lst.iterator();
		// Only the first launcher activity returned is used; a package without one is ignored
		// silently.
		ResolveInfo ri = iterator.hasNext() ? iterator.next() : null;
        if (ri != null ) {
            String packageName = ri.activityInfo.packageName;
            String className = ri.activityInfo.name;

            Intent intent = new Intent(Intent.ACTION_MAIN);
            // NEW_TASK is required because startActivity is called on the Application context, not
            // on an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            ComponentName cn = new ComponentName(packageName, className);
            intent.setComponent(cn);
            startActivity(intent);
        }
	}
	/**
	 * 判断指定的异常是否是取消异常
	 * @param ex
	 * @return
	 */
	public static boolean isTaskCancelMessage(Object ex) {
		// A null argument also counts as cancellation, so callers treat a missing exception like a
		// cancel rather than a failure.
		if(ex==null || ex instanceof AppRuntimeCancelException || ex instanceof InterruptedException) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean checkEmulator = false;
	
	//应用初始启动事件方法
		public void onAppStart() {
			// After doAppExit, initApp runs again before the instance is reused.
			if(appExited) {
				initApp();
			}
			// setMainAct may already have set appStarted, and doAppExit never clears it, so in
			// either case the AppHelper start tasks are skipped; they run at most once per
			// process.
			if(!appStarted) {
				LogD("app on start...");
				AppHelper.syncFeedback(this);
				AppHelper.initAnalytics(this);
				AppHelper.updateServerAddress(this);
				appStarted = true;
				LogD("app started...");
			}
			// Cleared on every call, so isAppExited returns false after any start.
			appExited=false;
		}
	
	public void onCreate() {
		LogD("app create");
		// initApp runs here once per process creation; onAppStart calls it again only after an
		// exit.
		super.onCreate();
		initApp();
	}
	
	public void onTerminate() {
		LogD("app term");
		// Clears saved global parameters and marks the app exited before the superclass handles
		// termination.
		doAppExit();
		super.onTerminate();
	}

	public void onLowMemory() {
		LogD("mem low");
		super.onLowMemory();
	}

	/**
	 * 账号找回密码的方式
	 * @param context
	 */
	public void findPassword(Context context) {
		// A non-empty FINDPWD_HINT config value wins; null or empty falls back to the findpwd_hint
		// string resource.
		String findPwdMsg = AppHelper.getConfigParam(context, "FINDPWD_HINT");
	    if(findPwdMsg==null || findPwdMsg.length() == 0) findPwdMsg = context.getString(R.string.findpwd_hint);
	    showMessage(context,"提示",findPwdMsg);
	}
	/**
	 * 关闭结束当前进程
	 */
	public static void killProcess() {
		// Kills this process at once, so callers such as finishApp and getDeviceId do not return
		// normally afterwards.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	public String getAppKey() {
		String weltariaKey = "";
		try {
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// The meta-data value may be a string, an int or a long, tried in that order. Example:
			// int 12 becomes "0012", a long is used unpadded, and zero or negative numbers leave
			// "".
			if(appInfo.metaData.getString("WELTARIA_KEY")!=null) {
				weltariaKey = appInfo.metaData.getString("WELTARIA_KEY");
			} else {
				if(appInfo.metaData.getInt("WELTARIA_KEY")>0) {
					weltariaKey = String.format("%04d",appInfo.metaData.getInt("WELTARIA_KEY"));
				} else {
					if(appInfo.metaData.getLong("WELTARIA_KEY")>0)
						weltariaKey = IntentParamUtils.toStr(appInfo.metaData.getLong("WELTARIA_KEY"));
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
		}
		return weltariaKey;
	}
}
