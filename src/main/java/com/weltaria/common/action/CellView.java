/*
 * Loads one server-defined view (a cellViewId plus itemId), turns its JSON reply into plain maps
 * and lists, and resolves titles, layouts and field visibility from it. applyParams or bind
 * configure the instance; load or refresh call startLoad, which shows an optional progress dialog
 * and starts a CellViewLoadTask. The task calls fetchData (requestData, buildUrl, parseResponse)
 * off the UI thread and passes the result to onResult. requestUrl marks a load in flight and is
 * the tag cancel uses, while the cancelled flag is checked after the request returns. Replies are
 * cached in the "ctsys_cv" group under buildCacheKey, and tryLoadCache reads that cache without
 * network access.
 */
package com.weltaria.common.action;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.weltaria.common.UserApp;
import com.weltaria.common.net.NetRequest;
import com.weltaria.common.net.NetUserApp;
import com.weltaria.common.utils.AppRuntimeCancelException;
import com.weltaria.common.utils.AppRuntimeException;
import com.weltaria.common.utils.ArrayMap;
import com.weltaria.common.utils.IntentParamUtils;
import com.weltaria.common.utils.JsonUtils;
import com.weltaria.common.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CellView {

    public int cellViewId = 0; // 0表示未赋值，-1表示不需要访问服务器
    public int itemId = -1;
    public String cellViewName; // 从返回数据获取
    public String ctAction = null;

    public String resultCode;
    /**
     * Any non-empty map makes requestData use a cache time of 0 and stops tryLoadCache from
     * reading the cache.
     */
    public Map postParams = null;
    public String extraParams; //附加参数（在URL中设置，附加在服务调用的URL之后）
    public String initCmd;
    /**
     * Filled by parseResponse through fillMap and cleared at the start of each parse, so it only
     * holds the latest reply.
     */
    public Map data = new HashMap();
    public Map selections = new HashMap(); //列表选择的条目
    /**
     * Set from the reply's CV_PARAMMAP, plus PARAM_ entries built from addparam values;
     * getLayoutId, getItemLayoutId and getTitle read it.
     */
    public Map paramMap = null;
    /**
     * Field name to purview value, taken from WF_PURVIEW; applyVisibility hides fields whose value
     * is 0 or less.
     */
    public Map purviewMap = null;
    public String modifySessionData = null;
    public String errorMessage = null;
    public Map savedViewValues = null;
    public String hash;
    protected OnCvDataEvent dataListener;
    public Context context;
    public String dialogTitle = "提示";
    public String loadingMessage = "正在加载...";
    public ProgressDialog progressDialog = null;
    /**
     * 5 * 60 * 1000 = 300000 ms; applyParams can replace it from a cacheExpireTm string.
     */
    public long cacheExpireTm = 5 * 60 * 1000; //数据在缓存中保存的时间
    public boolean showLoading = true;
    /**
     * Time of the last Back press on the progress dialog, used by CellViewKeyListener to detect a
     * second press.
     */
    long lastBackPressTime = 0;

    protected boolean forceRefresh = false;
    protected boolean cancelled = false;
    /**
     * Non-null while a network request is in flight: startLoad refuses to start another, cancel
     * uses it as the request tag, and CellViewLoadTask clears it when done.
     */
    protected String requestUrl = null;

    /**
     * Uses the same cache group and key as requestData, so the next normal load goes back to the
     * network.
     */
    public static void clearCache(int cellViewId) {
        NetUserApp.curApp().removeFromCache("ctsys_cv", buildCacheKey(cellViewId), null);
    }

    /**
     * Values are expected as strings, and an empty string leaves the current field unchanged.
     * Without cvId the view must already be bound, otherwise an AppRuntimeException is thrown.
     */
    public static void applyParams(CellView cv, Context context, Map paramMap) {
        String cvId = (String) paramMap.get("cvId");
        String itemId = (String) paramMap.get("itemId");
        if (cvId != null) {
            cv.bind(context, IntentParamUtils.toInt(cvId));
        } else if (cv.cellViewId == 0) {
            throw new AppRuntimeException("cvId is null");
        }
        if (itemId != null) {
            cv.itemId = IntentParamUtils.toInt(itemId);
        }
        if (paramMap.get("ctAction") != null) {
            String ctAction = (String) paramMap.get("ctAction");
            if (ctAction.length() > 0) {
                cv.ctAction = ctAction;
            }
        }
        if (paramMap.get("cacheExpireTm") != null) {
            String s = (String) paramMap.get("cacheExpireTm");
            if (s.length() > 0) {
                cv.cacheExpireTm = NetUserApp.getCacheExpireTm(s);
            }
        }
        if (paramMap.get("loadingMessage") != null) {
            String s = (String) paramMap.get("loadingMessage");
            if (s.length() > 0) {
                cv.loadingMessage = s;
            }
        }

        if (paramMap.get("extraParams") != null) {
            String s = (String) paramMap.get("extraParams");
            if (s.length() > 0) {
                cv.extraParams = s;
            }
        }
        if (paramMap.get("addparam") != null) {
            String s = (String) paramMap.get("addparam");
            if (s.length() > 0) {
                if (cv.extraParams == null) {
                    cv.extraParams = "";
                }
                // With extraParams "a=1" and addparam "color:red" the result is
                // "a=1&addparam=color:red", which parseResponse later turns into PARAM_color.
                cv.extraParams += "&addparam=" + s; //重复时追加，不做替换
            }
        }
        if (paramMap.get("initcmd") != null) {
            String s = (String) paramMap.get("initcmd");
            if (s.length() > 0) {
                cv.initCmd = s;
            }
        }

    }

    public void bind(Context context, int cellViewId) {
        this.context = context;
        this.cellViewId = cellViewId;
    }

    /**
     * Returns "" when the key is absent but null when it is present with a JSON null, so callers
     * may get either.
     */
    private String optString(JSONObject jsonObject, String name) throws JSONException {
        String v = null;
        if (jsonObject.has(name)) {
            if (jsonObject.isNull(name)) {
                return v;
            } else {
                v = jsonObject.getString(name);
            }
        }
        return v == null ? "" : v;
    }

    public static String buildCacheKey(int cvId) {
        return "cvId=" + Integer.toString(cvId);
    }

    /**
     * A field is left untouched when its name maps to no resource id or no child view; a purview
     * of 0 or less hides it, and anything greater shows it.
     */
    public void applyVisibility(View view, Map headerRow) {
        if (view == null || null == purviewMap || purviewMap.size() == 0) {
            return;
        }
        for (String key : (Set<String>) purviewMap.keySet()) {
            int fieldId = getFieldId(key);
            View fView = null;
            if (fieldId > 0) {
                fView = view.findViewById(fieldId);
            }
            if (fView == null) {
                continue;
            }
            int purview = IntentParamUtils.toInt(purviewMap.get(key));
            if (purview <= 0) {
                fView.setVisibility(View.GONE);
            } else {
                fView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Converts nested objects to HashMaps, arrays to lists of maps and every other value to a
     * string via IntentParamUtils.toStr; array elements that are not objects are wrapped as a map
     * with the single key VALUE.
     */
    private void fillMap(JSONObject jsonObject, Map map) throws JSONException {
        Iterator keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = IntentParamUtils.toStr(keys.next());
            Object obj = jsonObject.isNull(key) ? null : jsonObject.get(key);
            if (obj instanceof JSONObject) {
                Map childMap = new HashMap();
                fillMap((JSONObject) obj, childMap);
                map.put(key, childMap);
            } else if (obj instanceof JSONArray) {
                JSONArray array = (JSONArray) obj;
                // A DataBand_..._WmList array is a table whose first row holds the column names;
                // each later row becomes a map keyed by those names, with every cell read as a
                // string.
                if (key.startsWith("DataBand_") && key.endsWith("_WmList") && array.length() > 0) {
                    List<String> headerCols = new ArrayList<String>();
                    JSONArray subArray = array.getJSONArray(0);
                    for (int ai = 0; ai < subArray.length(); ai++) {
                        String str = subArray.getString(ai);
                        headerCols.add(str);
                    }
                    List<Map<String, Object>> dataListMap = new ArrayList<Map<String, Object>>();
                    for (int ri = 1; ri < array.length(); ri++) {
                        Map<String, Object> rowMap = new ArrayMap();
                        subArray = array.getJSONArray(ri);
                        for (int ci = 0; ci < subArray.length(); ci++) {
                            String colName = headerCols.get(ci);
                            Object colObj = subArray.getString(ci);
                            rowMap.put(colName, colObj);
                        }
                        dataListMap.add(rowMap);
                    }
                    map.remove(key);
                    // For example DataBand_Orders_WmList is stored as DataBand_Orders.
                    String newKey = key.substring(0, key.length() - 7); // 去掉 "_WmList" 后缀
                    map.put(newKey, dataListMap);
                } else {
                    List<Map> list = new ArrayList<Map>();
                    for (int i = 0; i < array.length(); i++) {
                        Map childMap = new ArrayMap();
                        Object childObject = array.get(i);
                        if (childObject instanceof JSONObject) {
                            fillMap((JSONObject) childObject, childMap);
                        } else if (childObject != null) {
                            childMap.put("VALUE", childObject);
                        }
                        list.add(childMap);
                    }
                    map.put(key, list);
                }
            } else {
                map.put(key, IntentParamUtils.toStr(obj));
            }
        }
    }

    public void setDataListener(OnCvDataEvent listener) {
        dataListener = listener;
    }

    /**
     * Called on the UI thread by CellViewLoadTask; a cancel message or the cancelled flag wins
     * over an error result. Without a listener, cancels and errors become toasts and a successful
     * load has no further effect.
     */
    public void onResult(Object result) {
        if (UserApp.isTaskCancelMessage(result) || cancelled) {
            if (dataListener != null) {
                dataListener.onDataCanceled();
            } else {
                UserApp.showToast(context, "操作被中止");
            }
        } else if (result instanceof Throwable) {
            errorMessage = ((Exception) result).getMessage();
            if (dataListener != null) {
                dataListener.onDataError(errorMessage);
            } else {
                UserApp.showToast(context, errorMessage);
            }
        } else {
            if (dataListener != null) {
                dataListener.onDataLoaded(this);
            }
        }
    }

    /**
     * Resets the parsed state first, so fields from an earlier reply never carry over. The four
     * top-level strings are removed from jsonObject, which changes the caller's object, so that
     * fillMap does not copy them into data.
     */
    public void parseResponse(JSONObject jsonObject) throws JSONException {
        data.clear();
        paramMap = null;
        purviewMap = null;
        modifySessionData = null;
        errorMessage = null;
        hash = optString(jsonObject, "hash");
        cellViewName = optString(jsonObject, "CV_CELLVIEWNAME");
        resultCode = optString(jsonObject, "resultCode");
        modifySessionData = optString(jsonObject, "ModifySession_Data");
        jsonObject.remove("hash");
        jsonObject.remove("CV_CELLVIEWNAME");
        jsonObject.remove("resultCode");
        jsonObject.remove("ModifySession_Data");
        fillMap(jsonObject, data);
        if (data.containsKey("CV_PARAMMAP")) {
            paramMap = JsonUtils.toMap(data.get("CV_PARAMMAP"));
            data.remove("CV_PARAMMAP");
        }
        // An ID in the reply body replaces itemId, and a positive ID in CV_PARAMMAP then overrides
        // it; values of 0 or less keep the current one.
        int itemId = IntentParamUtils.toInt(data.get("ID"));
        if (itemId > 0) {
            this.itemId = itemId;
        }
        if (paramMap != null) {
            int cellViewId = IntentParamUtils.toInt(paramMap.get("CELLVIEWID"));
            if (cellViewId > 0) {
                this.cellViewId = cellViewId;
            }
            String cellViewName = IntentParamUtils.toStr(paramMap.get("CELLVIEWNAME"));
            if (cellViewName != null && cellViewName.length() > 0) {
                this.cellViewName = cellViewName;
            }
            int id = IntentParamUtils.toInt(paramMap.get("ID"));
            if (id > 0) {
                this.itemId = id;
            }
        }
        if (extraParams != null && extraParams.length() > 0) {
            if (paramMap == null) {
                paramMap = new HashMap();
            }
            // 将 addparam=名称:值 作为 PARAM_名称 加入 paramMap，已有的不覆盖
            String ss = "act://tmp/?" + extraParams;

            ss = TemplateBinder.renderTemplateFully(context, ss, this, null, true);

            String u = ss;
            // Each round reads one addparam and rebuilds u with setUrlParam, and the loop ends
            // once getUrlParam finds none left. A value without a colon, or one that starts with a
            // colon, is skipped; "addparam=color:red" adds PARAM_color=red.
            while (true) {
                String addParam = UrlActionHandler.getUrlParam(u, "addparam");
                if (addParam == null) {
                    break;
                }
                int p = addParam.indexOf(':');
                if (p > 0) {
                    String pname = "PARAM_" + addParam.substring(0, p);
                    String pvalue = addParam.substring(p + 1);
                    if (!paramMap.containsKey(pname)) {
                        paramMap.put(pname, pvalue);
                    }
                }
                u = UrlActionHandler.setUrlParam(u, "addparam");
            }
        }
        if (data.containsKey("WF_PURVIEW")) {
            purviewMap = JsonUtils.toMap(data.get("WF_PURVIEW"));
            data.remove("WF_PURVIEW");
        }
    }

    /**
     * Does nothing while the dialog is showing or a request is in flight, so repeated calls start
     * only one task.
     */
    protected void startLoad(boolean forceRefresh, int itemId) {
        if ((progressDialog != null && progressDialog.isShowing()) || requestUrl != null) {
            return;
        }
        this.cancelled = false;
        this.requestUrl = null;
        this.forceRefresh = forceRefresh;
        this.itemId = itemId;

        if (loadingMessage != null && showLoading) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle(dialogTitle);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(loadingMessage);
            // The dialog cannot be cancelled directly: CellViewKeyListener cancels the load on a
            // second Back press instead, and CellViewDismissListener clears progressDialog.
            progressDialog.setCancelable(false);
            progressDialog.setOnKeyListener(new CellViewKeyListener(this));
            progressDialog.setOnDismissListener(new CellViewDismissListener(this));
            progressDialog.show();
        }
        (new CellViewLoadTask(this)).execute(new String[0]);
    }

    /**
     * Reads only the cache, for plain View or CellClick loads without post parameters; any other
     * action, a cache miss or any exception yields false. With cellViewId -1 an empty object is
     * parsed instead.
     */
    public boolean tryLoadCache() {
        boolean result = false;
        try {
            if (ctAction != null && !ctAction.equals("View") && !ctAction.equals("CellClick")) {
                result = false;
            } else if (postParams != null && postParams.size() > 0) {
                result = false;
            } else {
                JSONObject jsonData;
                if (cellViewId == -1) {
                    jsonData = createEmptyObject();
                } else {
                    String url = buildUrl();
                    jsonData = NetRequest.requestJsonCached("ctsys_cv", buildCacheKey(cellViewId),
                            url, null, NetUserApp.curApp(), cacheExpireTm, NetRequest.ACCESS_CACHE_ONLY);
                }
                if (jsonData == null) {
                    result = false;
                } else {
                    parseResponse(jsonData);
                    result = true;
                }
            }
        } catch (Throwable ex) {
            result = false;
        }
        return result;
    }

    private JSONObject createEmptyObject() {
        return new JSONObject();
    }

    public int getFieldId(String fieldName) {
        if (fieldName.startsWith("DataBand_")) {
            fieldName = fieldName.substring(9); //9="DataBand_".length()
        }
        return UrlActionHandler.getResId("res://id/ct_field_" + TextUtil.normalizeName(fieldName).toLowerCase());
    }

    /**
     * Marks the load cancelled and aborts the tagged network request; fetchData checks the flag
     * after the request returns and throws a cancel exception.
     */
    public void cancel() {
        cancelled = true;
        if (requestUrl != null) {
            NetRequest.cancelByTag(requestUrl);
        }
        requestUrl = null;
    }

    /**
     * Runs on the background thread when called by CellViewLoadTask, so afterFetchData also runs
     * there. Parse failures are rethrown as AppRuntimeException carrying the cause's message, and
     * the returned JSON has lost the top-level keys that parseResponse removed.
     */
    public Object fetchData() {
        JSONObject jsonData;
        if (cellViewId == -1) {
            jsonData = createEmptyObject();
        } else {
            jsonData = requestData();
        }
        // Checked after the request, so a cancel made during the request discards its result even
        // if data arrived.
        if (cancelled) {
            throw new AppRuntimeCancelException("操作中止");
        }
        if (jsonData == null) {
            throw new AppRuntimeException("未查询到任何信息");
        }
        try {
            parseResponse(jsonData);
        } catch (Throwable ex) {
            ex.printStackTrace();
            String message = "列表数据解释出错：" + ex.getMessage();
            throw new AppRuntimeException(message);
        }
        CellViewParamStore paramStore = new CellViewParamStore();
        paramStore.store(data);
        if (dataListener != null) {
            dataListener.afterFetchData();
        }
        return jsonData;
    }

    public void load(int itemId) {
        startLoad(false, itemId);
    }

    public JSONObject requestData() {
        String url = buildUrl();
        requestUrl = url;
        // A forced refresh goes to the network and stores, a normal load reads a fresh cache
        // first; a URL carrying verifyCode never uses the cache.
        int accessMode = forceRefresh ? NetRequest.ACCESS_NET_THEN_STORE : NetRequest.ACCESS_CACHE_ELSE_NET;
        if (url.indexOf("&verifyCode=") >= 0) {
            accessMode = NetRequest.ACCESS_NO_CACHE;
        }
        // Non-view actions and requests with post parameters get a cache time of 0.
        long cacheTm = ((ctAction == null || ctAction.equals("View") || ctAction.equals("CellClick"))
                && (postParams == null || postParams.size() <= 0)) ? cacheExpireTm : 0;
        JSONObject jsonData = NetRequest.requestJsonCached("ctsys_cv", buildCacheKey(cellViewId),
                url, postParams, NetUserApp.curApp(), cacheTm, accessMode);
        return jsonData;
    }

    public void refresh(int itemId) {
        startLoad(true, itemId);
    }

    /**
     * Builds the server URL from cvId, itemId, ctAction and the rendered extraParams, decoding
     * each extra value and then encoding it again. For example extraParams "a=x y&&flag" adds
     * "&a=" plus the encoded "x y", then "&flag"; empty pieces are dropped.
     */
    public String buildUrl() {
        String url = NetUserApp.getCtServerCvUrl() + "&cvId=" + Integer.toString(cellViewId) + "&itemId=" + Integer.toString(itemId);
        if (ctAction != null && ctAction.length() > 0) {
            url += "&ctAction=" + ctAction;
        }
        String ep = extraParams;
        if (ep == null) {
            ep = "";
        } else if (ep.length() > 0) {
            ep = TemplateBinder.renderTemplateFully(context, ep, this, null, true);
            String[] ps = ep.split("&");
            ep = "";
            for (String pi : ps) {
                if (pi.length() == 0) {
                    continue;
                }
                int pp = pi.indexOf('=');
                if (pp > 0) {
                    String pk = pi.substring(0, pp);
                    String pv = pi.substring(pp + 1);
                    pv = NetRequest.encodeUtf8(NetRequest.decodeUtf8(pv));
                    ep += "&" + pk + "=" + pv;
                } else {
                    ep += "&" + pi;
                }
            }
        }
        url += ep;
        // When the URL built so far carries needVerifyCode=1, its query part is appended as
        // verifyCode, which also makes requestData skip the cache.
        String needVerifyCode = UrlActionHandler.getUrlParam(url, "needVerifyCode");
        if ("1".equals(needVerifyCode)) {
            String queryString = NetRequest.getQueryPart(url);
            url += "&verifyCode=" + queryString;
        }
        return url;
    }

    public Map getData() {
        return data;
    }

    private String getParam(String name) {
        return paramMap == null ? null : IntentParamUtils.toStr(paramMap.get(name));
    }

    public int getLayoutId() {
        String name = getParam("PARAM_WMCV_ACTLAYOUT");
        if (name == null || name.length() == 0) {
            name = getParam("PARAM_WMCV_ENNAME");
            if (name == null || name.length() == 0) {
                name = TextUtil.normalizeName(cellViewName);
            }
            if (name != null && name.length() > 0) {
                name = "res://layout/cv_act_" + name.toLowerCase();
            } else {
                name = null;
            }
        }
        return name == null || name.length() == 0 ? 0 : UrlActionHandler.getResId(name);
    }

    public int getItemLayoutId(String actionName) {
        if (actionName.startsWith("DataBand_")) {
            actionName = actionName.substring(9);
        }
        String name = getParam("PARAM_WMCV_ITEMLAYOUT_" + actionName);
        if (name == null || name.length() == 0) {
            name = getParam("PARAM_WMCV_ENNAME");
            if (name == null || name.length() == 0) {
                name = TextUtil.normalizeName(cellViewName);
            }
            if (name == null) {
                name = "";
            }
            String itemName = getParam("PARAM_WMCV_ENNAME_" + actionName);
            if (itemName == null || itemName.length() == 0) {
                itemName = TextUtil.normalizeName(actionName);
            }
            if (itemName == null || itemName.length() == 0) {
                name = null;
            } else {
                name = "res://layout/cv_act_" + name.toLowerCase() + "_item_" + itemName.toLowerCase();
            }
        }
        return name == null || name.length() == 0 ? 0 : UrlActionHandler.getResId(name);
    }

    /**
     * Prefers TITLE from the reply data, then PARAM_WMCV_TITLE, then cellViewName, treating empty
     * strings as missing.
     */
    public String getTitle() {
        String title = null;
        if (data != null) {
            title = (String) data.get("TITLE");
        }
        if ((title == null || title.length() == 0) && paramMap != null) {
            title = (String) paramMap.get("PARAM_WMCV_TITLE");
        }
        if (title == null || title.length() == 0) {
            title = cellViewName;
        }
        return title;
    }

}
