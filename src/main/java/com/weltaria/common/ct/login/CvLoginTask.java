/*
 * Performs automatic login as a cell view load. The saved user name, password and cache counter
 * come from shared preferences and are sent in a sign-on URL; the response fills the user
 * properties and session. One static task is kept: start cancels any previous one, then creates,
 * initialises and begins a new one. requestData either retries the current server or walks a list
 * of fallback servers.
 */
package com.weltaria.common.ct.login;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.weltaria.common.UserApp;
import com.weltaria.common.action.CellView;
import com.weltaria.common.action.OnCvDataEvent;
import com.weltaria.common.net.NetRequest;
import com.weltaria.common.net.NetUserApp;
import com.weltaria.common.utils.AppRuntimeException;
import com.weltaria.common.utils.IntentParamUtils;
import com.weltaria.common.utils.JsonUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CvLoginTask extends CellView {
    /**
     * The running login task; start replaces it, and onResult clears it only while it still points
     * to the finishing task.
     */
    protected static CvLoginTask instance = null;
    public String userName;
    protected String password;
    protected String channel;

    /**
     * 上次缓存的更新记录次数
     */
    protected int cacheUpId = 0;
    private int loginCvId = 999;
    /**
     * Sent as the token parameter; it stays empty unless the saved password is LOGIN_BY_CLIENT.
     */
    private String token = "";
    /**
     * First failure seen across attempts; it is rethrown once attempts stop.
     */
    protected Throwable lastError = null;

    /**
     * showLoading and the message are set after init because init turns the loading indicator off.
     */
    public static void start(OnCvDataEvent listener, Context context, String msg) {
        createEmptyObject();
        instance = new CvLoginTask();
        instance.init(context);
        instance.showLoading = true;
        instance.loadingMessage = msg;
        instance.begin(listener);
    }


    public static void createEmptyObject() {
        if (instance != null)
            instance.cancel();
    }

    /**
     * Retries the current server while the app has not exited. tryTimes starts at -1, and each
     * failure with the network connected adds one, allowing five attempts (-1 through 3); a
     * failure with no network stops at once. The first error is then rethrown, wrapped if it is
     * checked.
     */
    private JSONObject loginOnce() {
        int tryTimes = -1;
        while (tryTimes <= 3 && !NetUserApp.isAppExited()) {
            try {
                requestUrl = getParam(NetUserApp.getServerAddr());
                return NetRequest.requestJsonCached("ctsys_cv", buildCacheKey(cellViewId), requestUrl, postParams, NetUserApp.curApp(), 0L, NetRequest.ACCESS_NET_THEN_STORE);
            } catch (Throwable e) {
                if (lastError == null)
                    lastError = e;
                if (NetRequest.isNetworkConnected(context)) {
                    tryTimes++;
                    continue;
                }
                break;
            }
        }

        // Reached with no recorded error only when the loop ended without any failure, for example
        // because the app had exited.
        if (lastError == null)
            throw new RuntimeException("自动登录出错：未知错误");
        if (lastError instanceof RuntimeException)
            throw (RuntimeException) lastError;
        throw new RuntimeException(lastError);
    }

    /**
     * Tries the current server at index -1, then server-list entries 0 to 10 in order. An entry
     * equal to the current address is skipped. The loop stops at a null entry, when the app exits,
     * or on a failure without network. Failures are rethrown as in loginOnce.
     */
    private JSONObject loginWithServerFallback() {
        int tryTimes = -1;
        String addr = null;
        while (tryTimes <= 10) {
            try {
                addr = pickServerAddr(tryTimes);

                if (addr != null) {
                    if (tryTimes >= 0) {
                        if (NetUserApp.isAppExited())
                            break;

                        if (addr.equals(NetUserApp.getServerAddr())) {
                            tryTimes++;
                            continue;
                        }

                        NetUserApp.LogD("原服务连接出错，尝试备用服务" + addr);
                    }

                    requestUrl = getParam(addr);
                    JSONObject result = NetRequest.requestJsonCached("ctsys_cv", buildCacheKey(cellViewId), requestUrl, postParams, NetUserApp.curApp(), 0L, NetRequest.ACCESS_NET_THEN_STORE);

                    // Only a non-null result from a list entry different from the current address
                    // switches the stored server.
                    if (result != null && (tryTimes >= 0)
                            && !addr.equals(NetUserApp.getServerAddr())) {
                        NetUserApp.setServerAddr(addr);
                        NetUserApp.LogD("原服务连接出错，已切换到备用服务" + addr);
                    }
                    return result;
                } else
                    break;
            } catch (Throwable e) {
                if (lastError == null)
                    lastError = e;

                if (NetRequest.isNetworkConnected(context)) {
                    tryTimes++;
                    continue;
                }
                break;
            }
        }

        if (lastError == null)
            throw new RuntimeException("自动登录出错：未知错误");
        if (lastError instanceof RuntimeException)
            throw (RuntimeException) lastError;
        throw new RuntimeException(lastError);
    }


    /**
     * 初始化
     */
    public void init(Context context) {
        super.bind(context == null ? NetUserApp.curApp() : context, loginCvId);

        userName = NetUserApp.curApp().getSharePrefParamValue("lastUserName", "");
        password = NetUserApp.curApp().getSharePrefParamValue("lastPassword", "");
        if ("LOGIN_BY_CLIENT".equals(password)) {
            token = "LOGIN_BY_CLIENT";
        }
        // The saved cache counter defaults to 0 and is sent as lastupid.
        cacheUpId = IntentParamUtils.toInt(
                NetUserApp.curApp().getSharePrefParamValue("lastCacheUpId", "0"));

        itemId = 1;
        cacheExpireTm = 0L;
        showLoading = false;

        // The channel comes from UMENG_CHANNEL manifest meta-data; a missing package or meta-data
        // bundle is only logged and leaves channel null.
        try {
            ApplicationInfo appInfo = this.context.getPackageManager().getApplicationInfo(
                    this.context.getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            NetUserApp.LogD("Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            NetUserApp.LogD("Failed to load meta-data, NullPointer: " + e.getMessage());
        }
    }


    /**
     * 登录完成
     */
    @Override
    public void onResult(Object o) {
        super.onResult(o);
        // The instance is cleared only if it is still this task, so a newer task started meanwhile
        // stays registered.
        if (instance == this)
            instance = null;
    }

    @Override
    public void parseResponse(JSONObject rs) throws JSONException {
        super.parseResponse(rs);

        // USERINFO must give a map with a non-empty USERNAME, or AppRuntimeException is thrown
        // before user properties, session id, login flag or cache records are updated.
        Map user = JsonUtils.toMap(data.get("USERINFO"));
        String sessionId = IntentParamUtils.toStr(data.get("USESSIONID"));
        if (user != null) {
            userName = (String) user.get("USERNAME");
        } else {
            throw new AppRuntimeException("获取用户信息失败");
        }
        if (userName == null || userName.length() == 0)
            throw new AppRuntimeException("获取用户信息失败.");

        NetUserApp.curApp().getUserProps().putAll(user);
        NetUserApp.curApp().usessionId = sessionId;
        NetUserApp.curApp().setIsLoggedIn(true);
        NetUserApp.curApp().saveUserInfo();

        CtLoginTask.uploadCacheRecords(JsonUtils.toList(data.get("CACHEUPREC")));
    }

    /**
     * On a detected emulator with checking on, it returns without setting the listener or loading;
     * otherwise it marks LOGGEDIN as 2 and loads itemId.
     */
    public void begin(OnCvDataEvent listener) {
        if (UserApp.curApp().checkEmulator && UserApp
                .curApp().isEmulator(UserApp.curApp())) {
            return;
        }
        setDataListener(listener);

        NetUserApp.curApp().getUserProps().put("LOGGEDIN", "2");
        load(itemId);
    }


    /**
     * Builds one server's sign-on URL with UTF-8-encoded credentials and token, plus a millisecond
     * tk timestamp so each URL differs.
     */
    String getParam(String serverAddr) {
        String requestUrl = "http://" + serverAddr + "/" + NetUserApp.getCtSignOnUrl()
                + "&cvId=" + Integer.toString(cellViewId)
                + "&itemId=1&rememberMe=1&username=" + NetRequest.encodeUtf8(userName)
                + "&password=" + NetRequest.encodeUtf8(password) + "&m=2"
                + "&lastupid=" + Integer.toString(cacheUpId) + "&token="
                + NetRequest.encodeUtf8(token);
        requestUrl += "&tk=" + Long.toString(System.currentTimeMillis());
        return requestUrl;
    }

    @Override
    public JSONObject requestData() {
        return (NetUserApp.isAutoSetServer()) ? loginWithServerFallback() : loginOnce();
    }

    /**
     * Index -1 gives the current server, or null if it is null or empty. Higher indexes read the
     * newline-split list, where an empty entry or an index past the end gives null. For "a\n\nb",
     * index 0 gives a and index 1 gives null.
     */
    public String pickServerAddr(int tryTimes) {
        if (tryTimes == -1) {
            String addr = NetUserApp.getServerAddr();
            return addr == null || addr.length() != 0 ? addr : null;
        }

        String[] addrs = NetUserApp.serverAddrList.split("\n");
        if (tryTimes < addrs.length)
            return addrs[tryTimes].length() == 0 ? null : addrs[tryTimes];

        return null;
    }

}
