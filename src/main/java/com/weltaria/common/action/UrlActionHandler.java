package com.weltaria.common.action;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.weltaria.common.UserApp;
import com.weltaria.common.ct.login.CtLogoutTask;
import com.weltaria.common.ct.login.CvLoginTask;
import com.weltaria.common.net.NetRequest;
import com.weltaria.common.net.NetUserApp;
import com.weltaria.common.utils.AppRuntimeCancelException;
import com.weltaria.common.utils.ArrayMap;
import com.weltaria.common.utils.IntentParamUtils;

import java.util.Iterator;
import java.util.Map;

public class UrlActionHandler {
    /**
     * Cached app Resources; null until initResources succeeds, and getResId retries initialization
     * on every call while it stays null.
     */
    private static Resources resources = null;
    private static String packageName = "";
    private static int reservedResId = -1;

    public static int getResId(String src) {
        int nId = 0;

        if (src != null && src.length() != 0) {
            // Trimming first means a string of only spaces also yields 0.
            src = src.trim();

            if (src != null && src.length() != 0) {
                if (resources == null) {
                    // If UserApp.curApp() is still null, resources stay null and the result is 0.
                    initResources();
                }

                if (resources == null) {
                    nId = 0;
                } else {
                    if (src.startsWith("res://")) {
                        src = src.substring(6);
                        String packageRel = packageName;
                        int nCol = src.indexOf(':');

                        // Only a colon after at least one character splits off an explicit
                        // package; a leading colon stays in the name.
                        if (nCol > 0) {
                            packageRel = src.substring(0, nCol);
                            src = src.substring(nCol + 1);
                        }

                        int nFs = src.indexOf('/');
                        String defType = null;

                        // Without a slash defType stays null and the whole remainder is passed as
                        // the name.
                        if (nFs > 0) {
                            defType = src.substring(0, nFs);
                            src = src.substring(nFs + 1);
                        }

                        nId =
                                UrlActionHandler.resources.
                                        getIdentifier(src, defType, packageRel);
                    } else {
                        nId = 0;
                    }
                }
            } else {
                nId = 0;
            }
        } else {
            nId = 0;
        }

        return nId;
    }

    /**
     * Passing a null value removes the parameter from the URL instead of setting it.
     */
    public static String setUrlParam(String sUrl, String name) {
        return setUrlParam(sUrl, name, null);
    }

    /**
     * Replaces, adds or, with a null val, removes one query parameter, UTF-8 encoding val first.
     * It searches four forms in order, ?name=[[, ?name=, &name=[[, &name=, so a bracketed value
     * wins over a plain one and the first-parameter position over a later one; a new value is
     * always written unbracketed. Example: setUrlParam("a?x=1&y=2", "x", "9") finds ?x= at index
     * 1, keeps "a" and "&y=2", and returns "a?x=9&y=2".
     */
    public static String setUrlParam(String sUrl, String name, String val) {
        if (sUrl != null) {
            if (val != null) {
                val = NetRequest.encodeUtf8(val);
            }

            // Whether a '?' exists decides if a new parameter is joined with '&' or starts the
            // query with '?'.
            int nQuesPos = sUrl.indexOf('?');
            String prefix = "?" + name + "=[[";
            String postfix = "]]&";
            boolean bQues = true;
            int nPos = sUrl.indexOf(prefix);

            if (nPos < 0) {
                prefix = "?" + name + "=";
                postfix = "&";
                nPos = sUrl.indexOf(prefix);
            }

            if (nPos < 0) {// it maybe not the first parameter, it starts with &
                prefix = "&" + name + "=[[";
                postfix = "]]&";
                bQues = false;
                nPos = sUrl.indexOf(prefix);
            }

            if (nPos < 0) {// it maybe not the first parameter, it starts with &
                prefix = "&" + name + "=";
                postfix = "&";
                bQues = false;
                nPos = sUrl.indexOf(prefix);
            }

            // Parameter absent: it is appended when a value is given; removing an absent parameter
            // leaves the URL unchanged.
            if (nPos < 0) {
                if (val != null) {
                    if (nQuesPos >= 0) {
                        sUrl = sUrl + "&" + name + "=" + val;
                    } else {
                        sUrl = sUrl + "?" + name + "=" + val;
                    }
                }
            } else {
                String sLeft = sUrl.substring(0, nPos);
                String sRight = "";
                // The end marker is searched only after the matched prefix; for the bracketed form
                // it is ]]& rather than &.
                int nE = sUrl.indexOf(postfix, nPos + prefix.length());

                if (nE > 0) {
                    // The -1 keeps the marker's final '&' in sRight so the following parameters
                    // stay joined. When no end marker is found sRight stays empty, so everything
                    // after the parameter is dropped as if it were the last one.
                    sRight = sUrl.substring(nE + postfix.length() - 1);
                } else {
                    if (("]]&".equals(postfix)) && (sUrl.endsWith("]]"))) {
                        sRight = "";
                    }
                }

                // On removal, if the parameter followed '?', the next parameter's leading '&' is
                // swapped for '?'. Example: removing x from a?x=1&y=2 gives "a" + "?" + "y=2" =
                // a?y=2; removing the only parameter from a?x=1 gives a.
                if (val == null) {
                    if ((bQues) && (sRight.length() > 0)) {
                        sUrl = sLeft + "?" + sRight.substring(1);
                    } else {
                        sUrl = sLeft + sRight;
                    }
                } else if (nQuesPos >= 0) {
                    sUrl = sLeft + (bQues ? "?" : "&") + name + "=" + val + sRight;
                } else {
                    // With no '?' anywhere, only possible after an &name= match, the separator is
                    // rewritten as '?'.
                    sUrl = sLeft + "?" + name + "=" + val + sRight;
                }
            }
        }

        return sUrl;
    }

    /**
     * Caches Resources and the package name once; does nothing when already cached or when no app
     * instance exists yet.
     */
    public static void initResources() {
        if ((UrlActionHandler.resources == null)
                && (UserApp.curApp() != null)) {
            UrlActionHandler.resources = UserApp.curApp().getResources();
            UrlActionHandler.packageName = UserApp.curApp().getPackageName();
        }
    }

    /**
     * Request code 100 is the one openGpsSettings uses, so returning from location settings
     * replays the URL GpsDialogListener stored as Click_Target_Url. resultCode and data are
     * ignored, so the URL runs whether or not GPS was turned on.
     */
    public static void onActivityResult(int requestCode, int resultCode,
                                        Intent data, Activity activity) {
        if (requestCode == 100) {
            UrlActionHandler.handleUrl(activity, null,
                    UserApp.curApp().getGParamValue("Click_Target_Url"));
        }
    }

    /**
     * Picks the prompt by strLoginType, the checkLogin value: 1 offers login through
     * ReturnUrlClickListener, 4 through RedirectLoginClickListener, 2 shows a plain message with
     * no login button, and 3 adds a neutral button handled by CheckLoginClickListener. Any other
     * value shows nothing.
     */
    public static void showLoginDialog(Context activity, String url,
                                       String strLoginType) {
        if ("1".equals(strLoginType)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setTitle("尚未登录");
            builder.setMessage("此功能需要登录后才能使用，请先执行登录操作");
            builder.setPositiveButton("登录",
                    new ReturnUrlClickListener(url, activity));
            builder.setNegativeButton("取消", null);
            builder.show();
        } else if ("4".equals(strLoginType)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setTitle("尚未登录");
            builder.setMessage("此功能需要登录后才能使用，请先执行登录操作");
            builder.setPositiveButton("登录",
                    new RedirectLoginClickListener(url, activity));
            builder.setNegativeButton("取消", null);
            builder.show();
        } else if ("2".equals(strLoginType)) {
            UserApp.showMessage(activity, "尚未登录", "此功能需要登录后才能使用");
        } else if ("3".equals(strLoginType)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setTitle("尚未登录");
            builder.setMessage("此功能需要登录后才能完全使用，未登录状态下只能完成部分操作");
            builder.setPositiveButton("立即登录",
                    new ReturnUrlClickListener(url, activity));
            builder.setNeutralButton("暂不登录",
                    new CheckLoginClickListener(url, activity));
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    /**
     * Starts CvLoginTask only when a non-empty lastPassword is stored in shared preferences,
     * passing a LoginErrorDialogListener built from the context and bRefresh; otherwise nothing
     * happens.
     */
    public static void reLogin(Context activity, boolean bRefresh) {
        String lastPassword = NetUserApp.curApp().getSharePrefParamValue(
                "lastPassword", "");

        if ((lastPassword != null) && (lastPassword.length() != 0)) {
            CvLoginTask.start(new LoginErrorDialogListener(activity, bRefresh),
                    activity, "正在重新登录..");
        }
    }

    /**
     * The title is set only for a non-empty ctlName. OK goes to GpsDialogListener, which opens
     * settings only for type gps; Cancel hands retUrl to ActivityUrlClickListener.
     */
    private static void showGpsDialog(String ctl, String ctlName, String msg,
                                      String retUrl, Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        if ((ctlName != null) && (ctlName.length() > 0)) {
            builder.setTitle(ctlName);
        }

        builder.setMessage(msg);
        builder.setPositiveButton("确定", new GpsDialogListener(ctl, retUrl, activity));
        builder.setNegativeButton("取消", new ActivityUrlClickListener(activity,
                retUrl));
        builder.show();
    }

    /**
     * Returns true when the URL was consumed, including when a dialog was shown in place of the
     * action, and false for null or empty input. The gates run in the order login, confirm, tip,
     * then scheme dispatch, and each returns at once, so at most one dialog appears per call.
     */
    public static boolean handleUrl(final Context activity, final View view,
                                    String url) {
        if ((url == null) || (url.length() == 0))
            return false;

        // Login and confirm checks use the rendered URL; the rest uses the raw one.
        String renderedUrl = TemplateBinder.renderTemplateFully(activity, url, null, null, true);

        // Any non-empty checkLogin value blocks the action while the user is logged out, and the
        // login prompt receives the rendered URL.
        String requireLogin = getUrlParam(renderedUrl, "checkLogin");

        if ((requireLogin != null) && (requireLogin.length() > 0)
                && (!NetUserApp.curApp().isLoggedIn())) {
            // true is returned even when strLoginType matches no case and no dialog is shown.
            showLoginDialog(activity, renderedUrl, requireLogin);
            return true;
        }

        String strConfirm = getUrlParam(renderedUrl, "cv_confirm");

        if ((strConfirm != null) && (strConfirm.length() > 0)) {
            // The OK button gets the rendered URL without cv_confirm, so that URL no longer
            // carries the confirmation request.
            String confirmedUrl = setUrlParam(renderedUrl, "cv_confirm");

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setMessage(strConfirm);
            builder.setPositiveButton("确定", new ViewUrlClickListener(activity, view, confirmedUrl));
            builder.setNegativeButton("取消", null);
            builder.show();
            return true;
        }

        String strMsg = getUrlParam(url, "cv_tip");

        if ((strMsg != null) && (strMsg.length() > 0)) {
            // Built from the raw URL, unlike the confirm step; the tip dialog has only an OK
            // button.
            String finalUrl = setUrlParam(url, "cv_tip");

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setMessage(strMsg);
            builder.setPositiveButton("确定", new ViewUrlClickListener(activity, view, finalUrl));
            builder.show();
            return true;
        }

        boolean success = false;

        // Dispatch uses the raw URL's scheme prefix, matched case-sensitively.
        if ((url.startsWith("act://"))) {
            success = openActivityUrl(activity, url);
        } else if ((url.startsWith("cmd://"))) {
            success = handleCommand(activity, view, url);
        } else if ((url.startsWith("nop://"))) {
            success = true;
        } else if ((url.startsWith("http://"))
                || (url.startsWith("https://"))
                || (url.startsWith("ftp://"))) {
            // Web and ftp links are opened with an ACTION_VIEW intent for the system to resolve.
            Intent anIntent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse(url));

            activity.startActivity(anIntent);
            success = true;
        } else {
            // Unknown schemes are offered to the registered CtUrlParser instances in order, and
            // the first whose gotoUrl returns true ends the search. If none accepts, a toast shows
            // the URL and false is returned.
            Iterator<CtUrlParser> it = UserApp.curApp().getUrlParsers().iterator();

            while (it.hasNext()) {
                CtUrlParser ctl = it.next();

                if (ctl.gotoUrl(activity, url))
                    return true;
            }

            UserApp.showToast(activity, "不支持的URL：" + url);
            return false;
        }

        return success;
    }

    public static boolean handleLoginError(Context activity,
                                           String errMsg) {
        return handleLoginError(activity, errMsg, false);
    }

    /**
     * Acts only when errMsg contains the first fixed phrase: it logs out, resets and saves default
     * user properties, and returns true. If errMsg also contains the second phrase and a password
     * is saved, reLogin starts a new login; otherwise an error dialog offers a
     * RefreshLoginClickListener login button. Any other message returns false with nothing done;
     * errMsg must not be null.
     */
    public static boolean handleLoginError(final Context activity,
                                           String errMsg, boolean bRefresh) {
        if (errMsg.indexOf("请重新登录") >= 0) {
            CtLogoutTask.logout(activity, true, null);

            // reLogin reads the same preference key again and does nothing when it is empty.
            String lastPassword = NetUserApp.curApp()
                    .getSharePrefParamValue("lastPassword", "");

            if ((errMsg.indexOf("登录超时") >= 0)
                    && (lastPassword != null) && (lastPassword.length() > 0)) {
                NetUserApp.curApp().initDefUserProps();
                NetUserApp.curApp().saveUserInfo();
                reLogin(activity, bRefresh);
            } else {
                NetUserApp.curApp().initDefUserProps();
                NetUserApp.curApp().saveUserInfo();

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setTitle("错误");
                builder.setMessage(errMsg);
                builder.setPositiveButton("登录",
                        new RefreshLoginClickListener(bRefresh, activity));
                builder.setNegativeButton("取消", null);
                builder.show();
            }

            return true;
        }

        return false;
    }

    private static int historyTagId = -1;

    public static int getHistoryTagId() {
        if (historyTagId == -1)
            historyTagId = UrlActionHandler.getResId("res://id/history_tag");

        return historyTagId;
    }

    public static String getStringRes(Context mContext, String strRes) {
        int resId = getResId("res://string/" + strRes);
        String result = null;

        if (resId > 0) {
            Context ctx;

            if (mContext != null) {
                ctx = mContext;
            } else {
                ctx = UserApp.curApp();
            }

            result = ctx.getResources().getString(resId);
        }

        if (result == null)
            return "";
        else
            return result;
    }

    // A value may be wrapped as [[value]] so that it can contain '&'.
    public static String getUrlParam(String url, String paramName) {
        // Bracketed forms are tried first, ?name=[[ then &name=[[, with the value ending at the
        // first ]]& after them; the '&' appended to the rest lets a value closing at the very end
        // of the URL match. Example: a?m=[[x&y]] yields x&y.
        if (url == null)
            return null;

        String prefix = "?" + paramName + "=[[";
        int nPos = url.indexOf(prefix);

        if (nPos < 0) {
            prefix = "&" + paramName + "=[[";
            nPos = url.indexOf(prefix);
        }

        if (nPos >= 0) {
            String sRight = url.substring(nPos + prefix.length()) + "&";
            int nE = sRight.indexOf("]]&");

            if (nE >= 0) {
                return NetRequest.decodeUtf8(sRight.substring(0, nE));
            }
        }

        // Plain form: the value runs to the next '&' or the end of the URL and is UTF-8 decoded.
        // This is also the fallback when a [[ value has no closing ]]&, and then the result keeps
        // the brackets.
        prefix = "?" + paramName + "=";
        nPos = url.indexOf(prefix);

        if (nPos < 0) {// it maybe not the first parameter, it starts with &
            prefix = "&" + paramName + "=";
            nPos = url.indexOf(prefix);
        }

        if (nPos >= 0) {
            String sRight = url.substring(nPos + prefix.length());
            int nE = sRight.indexOf('&');

            if (nE >= 0) {
                sRight = sRight.substring(0, nE);
            }

            return NetRequest.decodeUtf8(sRight);
        }

        // Null only when no form of the parameter is found.
        return null;
    }

    /**
     * Splits the query after the first '?' into a map of trimmed names to trimmed, UTF-8 decoded
     * values; a URL without '?' gives an empty map, and sUrl must not be null. The query is
     * wrapped in '&' on both sides so every pair starts after an '&' and ends before one. Example:
     * a?x=1&y=[[p&q]] gives x=1 and y=p&q.
     */
    public static Map<String, String> parseUrlParams(String sUrl) {
        Map<String, String> result = new ArrayMap<String, String>();
        int nQuestionPos = sUrl.indexOf("?");

        if (nQuestionPos < 0)
            return result;

        String s = "&" + sUrl.substring(nQuestionPos + 1) + "&";

        while (s.length() > 0) {
            int nCurrentPos;
            boolean bLeftBraces = false;
            String sCurrent = s;
            int nAmpPos = sCurrent.indexOf('&');

            if (nAmpPos < 0)
                break;

            sCurrent = sCurrent.substring(nAmpPos + 1);

            int nEqPos = sCurrent.indexOf('=');

            if (nEqPos < 0)
                break;

            nCurrentPos = sCurrent.indexOf('&');

            String name;
            String val = "";

            // A segment with no '=' before its next '&', such as a bare flag, is skipped by
            // resuming at that '&'.
            if (nEqPos > nCurrentPos) {
                s = sCurrent.substring(nCurrentPos);
                continue;
            }

            name = sCurrent.substring(0, nEqPos);
            sCurrent = sCurrent.substring(nEqPos + 1);

            // A value starting with [[ runs to the first ]]&, so it may contain '&', and sCurrent
            // is left at that '&'. Without a closing ]]& the value is read as plain text, brackets
            // included.
            if (sCurrent.startsWith("[[")) {
                nAmpPos = sCurrent.indexOf("]]&");

                if (nAmpPos >= 0) {
                    val = sCurrent.substring(2, nAmpPos);
                    sCurrent = sCurrent.substring(nAmpPos + 2);
                    bLeftBraces = true;
                }
            }

            if (!bLeftBraces) {
                nAmpPos = sCurrent.indexOf("&");

                // With no further '&' parsing stops and the pairs found so far are returned.
                if (nAmpPos < 0)
                    return result;

                val = sCurrent.substring(0, nAmpPos);
                sCurrent = sCurrent.substring(nAmpPos);
            }

            // Pairs with a blank name are dropped.
            if (name == null || name.trim() == null || name.trim().equals("")
                    || name.trim().length() <= 0) {
                s = sCurrent;
                continue;
            }

            val = NetRequest.decodeUtf8(val);
            result.put(name.trim(), val.trim());
            s = sCurrent;
        }

        return result;
    }

    private static void finishActivity(Activity myActivity) {
        myActivity.finish();
    }

    public static boolean handleCommand(final Context activity,
                                        final View view, String sUrl) {
        if ((sUrl == null) || (sUrl.length() == 0))
            return false;

        boolean bHandled = false;

        if (sUrl.equals("cmd://activity/finish")) {
            if (activity instanceof Activity) {
                ((Activity) activity).finish();
            }
            // Reported as handled even when the context is not an Activity and nothing is
            // finished.
            bHandled = true;
        } else if ((sUrl.startsWith("cmd://alert/"))) {
            bHandled = true;
            String val = getUrlParam(sUrl, "msg");

            if ((val != null) && (val.length() > 0)) {
                // Each literal 0x0D,0x0A sequence in the message becomes a newline; alert shows
                // the toast without the context.
                val = val.replaceAll("0x0D,0x0A", "\n");
                UserApp.showToast(val);
            }
        } else if ((sUrl.startsWith("cmd://dialing/"))) {
            String sTo = getUrlParam(sUrl, "to");

            if (sTo == null) {
                sTo = "";
            }

            // A missing to parameter dials the bare tel: URI.
            Intent anIntent = new Intent(Intent.ACTION_DIAL, Uri
                    .parse("tel:" + sTo));

            activity.startActivity(anIntent);
            bHandled = true;
        }

        if ((sUrl.startsWith("cmd://sendsms/"))) {
            String sTo = getUrlParam(sUrl, "to");
            String sMsg = getUrlParam(sUrl, "msg");

            if (sTo == null) {
                sTo = "";
            }

            Intent anIntent = new Intent(Intent.ACTION_SENDTO, Uri
                    .parse("smsto:" + sTo));

            // The message goes in the sms_body extra and is null when msg is absent.
            anIntent.putExtra("sms_body", sMsg);
            activity.startActivity(anIntent);
            bHandled = true;
        }

        if ((sUrl.startsWith("cmd://abort_if/"))) {
            // test is unwrapped by TemplateBinder and evaluated; a true condition throws
            // AppRuntimeCancelException with ABORT, while a false or missing test returns
            // normally.
            String s = getUrlParam(sUrl, "test");

            if (s != null) {
                s = TemplateBinder.unwrapCellExpression(s);

                if (ExpressionEvaluator.evaluateCondition(s)) {
                    throw new AppRuntimeCancelException("ABORT");
                }
            }
        }

        if ((sUrl.startsWith("cmd://hint/"))) {
            bHandled = true;

            String val = getUrlParam(sUrl, "msg");

            if ((val != null) && (val.length() > 0)) {
                // hint uses the context-taking showToast, while toast uses the app-level one.
                UserApp.showToast(activity, val.replaceAll("0x0D,0x0A",
                        "\n"));
            }
        } else if ((sUrl.startsWith("cmd://toast/"))) {
            bHandled = true;

            String val = getUrlParam(sUrl, "msg");

            if ((val != null) && (val.length() > 0)) {
                UserApp.showToast(val.replaceAll("0x0D,0x0A", "\n"));
            }
        } else if ((sUrl.startsWith("cmd://settingdialog/"))) {
            bHandled = true;

            String ctl = getUrlParam(sUrl, "type");
            String msg = getUrlParam(sUrl, "msg");

            if (msg != null) {
                msg = msg.replaceAll("0x0D,0x0A", "\n");
            }

            String ctlName = getUrlParam(sUrl, "title");
            String strTarget = getUrlParam(sUrl, "target");

            // Only type gps with a non-empty msg and GPS off shows the dialog; every other case
            // handles target at once.
            if ((msg != null) && (msg.length() > 0)) {
                if (("gps".equalsIgnoreCase(ctl))
                        && (!isGpsEnabled((Activity) activity))) {
                    // The dialog defers target until the user picks a button.
                    showGpsDialog(ctl, ctlName, msg, strTarget, (Activity) activity);
                } else {
                    handleUrl(activity, view, strTarget);
                }
            } else {
                handleUrl(activity, view, strTarget);
            }
        } else if ((sUrl.startsWith("cmd://finish/"))) {
            finishActivity((Activity) activity);
            bHandled = true;
        } else if ((sUrl.startsWith("cmd://showview/"))) {
            // showview and hideview target views by name (id), all matches through
            // setVisibilityByName when all=1, or, when id is empty, by tag among the ancestors of
            // view.
            String id = getUrlParam(sUrl, "id");

            if ((id != null) && (id.length() > 0)) {
                String all = getUrlParam(sUrl, "all");
                String val = getUrlParam(sUrl, "value");

                if ((all != null) && ("1".equals(all))) {
                    TemplateBinder.setVisibilityByName(
                            (Activity) activity, view, id, 1);
                } else {
                    View v = TemplateBinder.findViewByName(
                            (Activity) activity, view, id);

                    if (v != null) {
                        // Only value 0 hides; any other or missing value shows the view.
                        if ("0".equals(val)) {
                            v.setVisibility(View.GONE);
                        } else {
                            v.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                String tag = getUrlParam(sUrl, "tag");

                if ((tag != null) && (tag.length() > 0)) {
                    View matchAnc = TemplateBinder
                            .findViewWithTagInAncestors(view, tag);
                    String val = getUrlParam(sUrl, "value");

                    if (matchAnc != null) {
                        if ("0".equals(val)) {
                            matchAnc.setVisibility(View.GONE);
                        } else {
                            matchAnc.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            bHandled = true;
        } else if ((sUrl.startsWith("cmd://hideview/"))) {
            String id = getUrlParam(sUrl, "id");

            if ((id != null) && (id.length() > 0)) {
                String all = getUrlParam(sUrl, "all");

                if ((all != null) && ("1".equals(all))) {
                    TemplateBinder.setVisibilityByName(
                            (Activity) activity, view, id, 0);
                } else {
                    View v = TemplateBinder.findViewByName(
                            (Activity) activity, view, id);

                    if (v != null) {
                        v.setVisibility(View.GONE);
                    }
                }
            } else {
                String tag = getUrlParam(sUrl, "tag");

                if ((tag != null) && (tag.length() > 0)) {
                    View matchAnc = TemplateBinder
                            .findViewWithTagInAncestors(view, tag);

                    if (matchAnc != null) {
                        matchAnc.setVisibility(View.GONE);
                    }
                }
            }

            bHandled = true;
        }

        // false for unrecognized commands and for abort_if when it does not throw.
        return bHandled;
    }

    private static int historyLayoutId = -1;

    public static int getHistoryLayoutId() {
        if (historyLayoutId == -1)
            historyLayoutId = UrlActionHandler
                    .getResId("res://id/history_layout");

        return historyLayoutId;
    }

    /**
     * Checks only the GPS provider, not other location providers.
     */
    private static boolean isGpsEnabled(Activity activity) {
        LocationManager locationManager = (LocationManager) activity
                .getSystemService(Context.LOCATION_SERVICE);

        return locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

    }

    private static boolean openActivityUrl(final Context context, String sUrl) {
        if ((sUrl == null) || (sUrl.length() == 0) || (context == null)) {
            return false;
        }

        if (UrlActionHandler.resources == null) {
            initResources();
        }

        String packageRel = UrlActionHandler.packageName;

        if (sUrl.startsWith("act://")) {
            sUrl = sUrl.substring(6);

            String actClass = null;
            int nCol = sUrl.indexOf(':');
            int nFs = sUrl.indexOf('/');
            String action;

            if ((nFs > 0) && (nCol > 0) && (nCol > nFs)) {
                nCol = -1;
            }

            if (nCol > 0) {
                packageRel = sUrl.substring(0, nCol);
                sUrl = sUrl.substring(nCol + 1);
            }

            // Parameters are parsed after the package prefix is removed and before the action is
            // cut at '/'.
            Map<String, String> params = parseUrlParams(sUrl);

            nFs = sUrl.indexOf('/');

            if (nFs > 0) {
                action = sUrl.substring(0, nFs);
            } else {
                // Without a slash the whole remainder, query included, becomes the action.
                action = sUrl;
            }

            // A leading dot makes a class name relative to packageRel: .ui.Main with package com.x
            // becomes com.x.ui.Main.
            if (sUrl.charAt(0) == '.') {
                action = packageRel + action;
            }

            if (action.equals(Intent.ACTION_VIEW) || action.equals("view")) {
                action = Intent.ACTION_VIEW;
            } else if (action.equals(Intent.ACTION_DIAL)) {
                action = Intent.ACTION_DIAL;
            } else if (action.equals(Intent.ACTION_CALL)) {
                action = Intent.ACTION_CALL;
            } else if (action.equals(Intent.ACTION_SENDTO)) {
                action = Intent.ACTION_SENDTO;
            } else if (action.equals(Intent.ACTION_SEND)) {
                action = Intent.ACTION_SEND;
            } else {
                actClass = action;
                action = Intent.ACTION_VIEW;
            }

            String type = params.get("IntentType");

            String val = params.get("Uri");
            Uri uri;
            Intent it;

            if ((val != null) && (val.length() > 0)) {
                uri = Uri.parse(val);
            } else {
                uri = null;
            }

            if (uri != null) {
                it = new Intent(action, uri);
            } else {
                it = new Intent(action);
            }

            if ((type != null) && (type.length() > 0)) {
                it.setType(type);
            }

            // A registered alias replaces the class name before the built-in cv and cvt aliases
            // are checked.
            if (UserApp.curApp().getActParsers().get(actClass) != null) {
                actClass = (String) UserApp.curApp().getActParsers().get(actClass);
            }

            if ("cv".equals(actClass)) {
                actClass = "com.weltaria.common.action.CvActivity";
            }

            if ("cvt".equals(actClass)) {
                actClass = "com.weltaria.common.ct.CvtActivity";
            }

            if (actClass != null) {
                // setClassName uses packageRel, whether it came from the URL or is the app's own
                // package.
                it.setClassName(packageRel, actClass);
            }

            Iterator<String> pit = params.keySet().iterator();

            while (pit.hasNext()) {
                String key = pit.next();

                if (key.equals("IntentType") || key.equals("Uri"))
                    continue;

                Object obj = params.get(key);

                // Values go through IntentParamUtils.toStr, so each extra is put as a String.
                it.putExtra(key, IntentParamUtils.toStr(obj));
            }

            PackageManager mm = context.getPackageManager();

            // When no activity resolves the intent, a non-cancelable error dialog whose only
            // button exits the app is shown and false is returned.
            if (mm.resolveActivity(it, 0) == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setTitle("错误");
                builder.setMessage("应用未正常关闭或者启动，点击'关闭'按钮关闭后，请重新启动。");
                builder.setPositiveButton("关闭", new ExitClickListener());
                builder.setCancelable(false);
                builder.show();
                return false;
            }

            // Any failure to start is printed and reported as false.
            try {
                context.startActivity(it);
            } catch (Throwable ex) {
                ex.printStackTrace();
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Request code 100 ties the result back to onActivityResult, which replays Click_Target_Url.
     */
    static void openGpsSettings(Activity mContext) {
        Intent intent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        mContext.startActivityForResult(intent, 100);
    }
}
