/*
 * Logs the user in through a CellView-based request and stores the returned user data locally. The
 * static login creates a task, prepareLogin binds it to the login cell view and reads stored
 * values, then doLogin resets stored user properties, encrypts the password unless the type is
 * LOGIN_BY_CLIENT, and starts load. buildUrl forms the sign-on request, and parseResponse handles
 * the reply. parseResponse merges the returned user info into the app's user properties and
 * records the session id and login state. It then applies the cache-clear records from the reply
 * and keeps the highest applied record id in shared preferences, so later logins send it as
 * lastupid.
 */
package com.weltaria.common.ct.login;

import android.app.Activity;
import android.content.Context;

import com.weltaria.common.UserApp;
import com.weltaria.common.action.CellView;
import com.weltaria.common.action.OnCvDataEvent;
import com.weltaria.common.net.NetRequest;
import com.weltaria.common.net.NetUserApp;
import com.weltaria.common.utils.AppRuntimeException;
import com.weltaria.common.utils.CryptoUtils;
import com.weltaria.common.utils.IntentParamUtils;
import com.weltaria.common.utils.JsonUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CtLoginTask extends CellView {

    public String userName;

    /**
     * Holds the encrypted password, or the literal LOGIN_BY_CLIENT for client logins, once doLogin
     * has run; it is sent by buildUrl and stored by parseResponse.
     */
    protected String password;

    /**
     * Sent as the token parameter; parseResponse also uses it to decide whether lastUserName is
     * kept or blanked.
     */
    private String loginType;

    /**
     * When true, parseResponse stores the password with SAVEPWD 1; when false, both the stored
     * password and lastPassword are blanked.
     */
    public boolean savePassword = true;

    /**
     * Highest cache-update record id already applied, read from preferences by prepareLogin and
     * sent as lastupid.
     */
    protected int lastCacheUpId = 0;

    /**
     * Cell view id passed to bind in prepareLogin.
     */
    private int loginCvId = 999;

    /**
     * 静态方法登录服务器
     * @param ctx
     * @param userName
     * @param password
     * @param loginType
     * @param savePassword
     * @param afterLoginListener
     */
    public static void login(Activity ctx, String userName, String password, String loginType,
                             boolean savePassword, OnCvDataEvent afterLoginListener) {
        CvLoginTask.createEmptyObject();
        CtLoginTask t = new CtLoginTask();
        // prepareLogin runs first so the task is bound and lastCacheUpId is loaded; doLogin then
        // replaces the user name, password and save flag with the caller's values.
        t.prepareLogin(ctx);
        t.doLogin(ctx, userName, password, loginType, savePassword, afterLoginListener);
    }

    /**
     * Applies cache records from the login reply: UPTYPE CV clears that cell view's cache, and
     * UPTYPE TABLE clears the named local table, dropping it when PARAM2 is droptable=YES. Other
     * types are skipped. Null or empty input returns at once without touching preferences.
     */
    public static void uploadCacheRecords(List cacheUpRecords) {
        if (cacheUpRecords == null || cacheUpRecords.size() == 0)
            return;
        // Only decides whether the stored id moves forward; every record is applied whatever its
        // id.
        int savedLastUpId = IntentParamUtils.toInt(NetUserApp.curApp().getSharePrefParamValue("lastCacheUpId", "0"));
        int lastUpId = 0;
        int cacheUpId;
        Map record;
        for (int n = 0; n < cacheUpRecords.size(); n++) {
            record = (Map) cacheUpRecords.get(n);
            cacheUpId = IntentParamUtils.toInt(record.get("ID"));
            String upType = IntentParamUtils.toStr(record.get("UPTYPE"));
            int upItemId = IntentParamUtils.toInt(record.get("UPITEMID"));
            String upTable = IntentParamUtils.toStr(record.get("UPTABLE"));
            String param1 = IntentParamUtils.toStr(record.get("PARAM1"));
            String param2 = IntentParamUtils.toStr(record.get("PARAM2"));
            // Keeps the largest ID in any order; for example, ids 7, 3 and 9 leave lastUpId at 9.
            lastUpId = (cacheUpId > lastUpId ? cacheUpId : lastUpId);

            if ("CV".equals(upType)) {
                CellView.clearCache(upItemId);
            } else if ("TABLE".equals(upType)) {
                // UPTABLE names the table and PARAM1 is the fallback when it is empty; a record
                // with neither is skipped.
                String tblName = null;
                if (upTable != null && upTable.length() > 0)
                    tblName = upTable;
                else if (param1 != null && param1.length() > 0)
                    tblName = param1;
                if (tblName != null && tblName.length() > 0) {
                    if ("droptable=YES".equals(param2))
                        NetUserApp.curApp().executeCacheUrl("sqldb://" + tblName + "/clear?droptable=YES");
                    else
                        NetUserApp.curApp().executeCacheUrl("sqldb://" + tblName + "/clear");
                }
            }
        }
        // The stored id only grows: with 12 saved and records up to 9, the preference stays 12.
        if (lastUpId > savedLastUpId) {
            NetUserApp.curApp().setSharePrefParamValue("lastCacheUpId", Integer.toString(lastUpId));
        }

    }

    /**
     * 准备登录
     * @param ctx
     */
    public void prepareLogin(Context ctx) {
        // A null context falls back to the application object.
        super.bind(ctx == null ? NetUserApp.curApp() : ctx, this.loginCvId);
        this.userName = NetUserApp.curApp().getUserName();
        this.password = NetUserApp.curApp().getUserPropValue("PASSWORD");
        this.savePassword = "1".equals(NetUserApp.curApp().getUserPropValue("PASSWORD"));

        lastCacheUpId = IntentParamUtils.toInt(NetUserApp.curApp().getSharePrefParamValue("lastCacheUpId", "0"));
        // itemId is what doLogin passes to load, while buildUrl always sends itemId=1.
        itemId = 1;
        cacheExpireTm = 0;
    }

    /**
     * 取得登录返回数据后，把数据存到本地
     * @param jsonObj
     */
    @Override
    public void parseResponse(JSONObject jsonObj) throws JSONException {
        // The reply fields below are read from this.data after the base parse.
        super.parseResponse(jsonObj);
        Map userInfo = JsonUtils.toMap(this.data.get("USERINFO"));
        String usessionId = IntentParamUtils.toStr(this.data.get("USESSIONID"));
        // A missing USERINFO or an empty USERNAME throws before any stored property, session or
        // preference is changed.
        if (userInfo == null)
            throw new AppRuntimeException("获取用户信息失败");
        this.userName = (String) userInfo.get("USERNAME");
        if (this.userName == null || this.userName.length() == 0)
            throw new AppRuntimeException("获取用户信息失败.");
        Map props = NetUserApp.curApp().getUserProps();
        // Returned user fields overwrite stored properties with the same names.
        props.putAll(userInfo);
        if (this.savePassword) {
            props.put("PASSWORD", this.password);
            NetUserApp.curApp().setSharePrefParamValue("lastPassword", this.password);
            props.put("SAVEPWD", "1");
        } else {
            props.put("PASSWORD", "");
            NetUserApp.curApp().setSharePrefParamValue("lastPassword", "");
            props.put("SAVEPWD", "0");
        }
        // Session id and logged-in flag are set before saveUserInfo is called.
        NetUserApp.curApp().usessionId = usessionId;
        NetUserApp.curApp().setIsLoggedIn(true);
        NetUserApp.curApp().saveUserInfo();
        uploadCacheRecords(JsonUtils.toList(this.data.get("CACHEUPREC")));
        // Client logins leave lastUserName blank; any other type remembers the returned name.
        if (!"LOGIN_BY_CLIENT".equals(this.loginType))
            NetUserApp.curApp().setSharePrefParamValue("lastUserName", this.userName);
        else
            NetUserApp.curApp().setSharePrefParamValue("lastUserName", "");

    }

    /**
     * 登录请求
     * @param activity
     * @param userName
     * @param password
     * @param loginType
     * @param savePassword
     * @param afterLoginListener
     */
    public void doLogin(Activity activity, String userName, String password, String loginType,
                        boolean savePassword, OnCvDataEvent afterLoginListener) {
        // When emulator checking is on and the device is an emulator, a toast is shown and no
        // request is sent.
        if(UserApp.curApp().checkEmulator){ //检测模拟器
            if(UserApp.curApp().isEmulator(activity)){
                UserApp.showToast("不支持的设备，无法登录");
                return;
            }
        }
        // Stored properties are reinitialized and saved, and lastPassword is blanked, before any
        // request is sent, so this happens even if the login then fails.
        NetUserApp.curApp().initDefUserProps();
        NetUserApp.curApp().saveUserInfo();
        NetUserApp.curApp().setSharePrefParamValue("lastPassword", "");
        this.userName = userName;
        this.loginType = loginType;
        try {
            // A client login sends the literal type as its password; any other type sends the
            // encrypted password.
            if ("LOGIN_BY_CLIENT".equals(loginType))
                this.password = "LOGIN_BY_CLIENT";
            else
                this.password = CryptoUtils.encrypt(password);
        } catch (Exception ex) {
            ex.printStackTrace();
            // On an encryption failure, load is never called.
            throw new AppRuntimeException("信息加密失败");
        }
        this.savePassword = savePassword;
        this.setDataListener(afterLoginListener);
        this.loadingMessage = "正在登录...";
        // Starts the request through the CellView base class, which uses the overridden buildUrl.
        this.load(itemId);
    }


    /**
     * 创建登录请求url
     * @return
     */
    @Override
    public String buildUrl() {
        String url;
        url = NetUserApp.getCtServerUrl() + NetUserApp.getCtSignOnUrl();
        // Every parameter is appended with a leading &, so the sign-on url must already carry a
        // query string.
        url += "&cvId=" + Integer.toString(this.cellViewId) + "&itemId=1" +  "&rememberMe=1";
        url += "&username=" + NetRequest.encodeUtf8(this.userName);
        url += "&password=" + NetRequest.encodeUtf8(this.password);
        url += "&m=2";
        url += "&lastupid=" + Integer.toString(this.lastCacheUpId);
        url += "&token=" + NetRequest.encodeUtf8(this.loginType);
        // The current time in milliseconds makes each login url distinct.
        url += "&tk=" + Long.toString(System.currentTimeMillis());
        return url;
    }

}
