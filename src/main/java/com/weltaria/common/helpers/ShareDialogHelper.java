/*
 * Shows a chooser of fixed share targets and sends the given text, and optionally an image URI, to
 * the chosen one. The constructor fills targets in a fixed order. showShareDialog stores the
 * context, text and URI in fields, then builds the dialog with an adapter and click listener over
 * that list. shareToTarget picks a text or image intent by the target's label. It then either
 * sends the intent to the target's package and class after checking that the package is installed,
 * or, for the last target, lets the system choose the app.
 */
package com.weltaria.common.helpers;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.weltaria.common.R;
import com.weltaria.common.UserApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享到微信、新浪微博界面
 * 可增加其他第三方
 */
public class ShareDialogHelper {
    /**
     * Only a scratch variable while initTargets builds entries.
     */
    ShareTarget currentTarget;
    String shareText;
    Uri shareUri;
    Context context;
    /**
     * shareToTarget looks entries up by index, so their order must match what the adapter shows.
     */
    List targets = new ArrayList<ShareTarget>();

    static final int weiboIcon = R.drawable.logo_sinaweibo;
    static final int wechatIcon = R.drawable.logo_wechat;
    static final int momentsIcon = R.drawable.logo_wechatmoments;
    static final int moreIcon = R.drawable.logo_more;

    /**
     * Calling initTargets again would append a second set of entries, since the list is never
     * cleared.
     */
    public ShareDialogHelper() {
        initTargets();
    }

    /**
     * 增加分享目标
     */
    public void initTargets(){
        //不要改变增加方法的顺序
        currentTarget =  new ShareTarget(this);
        currentTarget.setLabel("分享到微信");
        currentTarget.setIconRes(wechatIcon);
        currentTarget.setPackageName("com.tencent.mm");
        currentTarget.setClassName("com.tencent.mm.ui.tools.ShareImgUI");
        targets.add(currentTarget);

        currentTarget =  new ShareTarget(this);
        currentTarget.setLabel("分享到朋友圈");
        currentTarget.setIconRes(momentsIcon);
        currentTarget.setPackageName("com.tencent.mm");
        currentTarget.setClassName("com.tencent.mm.ui.tools.ShareToTimeLineUI");
        targets.add(currentTarget);

        currentTarget =  new ShareTarget(this);
        currentTarget.setLabel("分享到新浪微博");
        currentTarget.setIconRes(weiboIcon);
        currentTarget.setPackageName("com.sina.weibo");
        currentTarget.setClassName("com.sina.weibo.EditActivity");
        targets.add(currentTarget);

        currentTarget =  new ShareTarget(this);
        currentTarget.setLabel("更多分享方式");
        currentTarget.setIconRes(moreIcon);
        // This entry has no package or class, which is why shareToTarget starts it without a
        // component.
        targets.add(currentTarget);
    }

    /**
     * 执行分享
     * @param index
     */
    public void shareToTarget(int index){
        Intent intent;
        // Text-only sharing is used when there is no image, and always for the first and last
        // targets. With an image, the second target gets the text under Kdescription and the third
        // under EXTRA_TEXT.
        if(shareUri == null || "分享到微信".equals(((ShareTarget)targets.get(index)).getLabel())
                || "更多分享方式".equals(((ShareTarget)targets.get(index)).getLabel())) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);

        }else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/*");

            ArrayList<Uri> uris = new ArrayList<Uri>();
            uris.add(shareUri);
            if("分享到朋友圈".equals(((ShareTarget)targets.get(index)).getLabel())){
                intent.putExtra("Kdescription", shareText);
            }else{
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
            }

            // Sent as a one-item list, as ACTION_SEND_MULTIPLE expects.
            intent.putExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        // Allows starting the activity from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(!  "更多分享方式".equals(((ShareTarget)targets.get(index)).getLabel())){
            try {
                try {
                    //判断是否已安装此APP
                    context.createPackageContext(((ShareTarget)targets.get(index)).getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
                } catch (PackageManager.NameNotFoundException e) {
                    UserApp.showToast(context, "错误: 未安装该程序");
                    return;
                }
                intent.setComponent(new ComponentName(((ShareTarget)targets.get(index)).getPackageName(),((ShareTarget)targets.get(index)).getClassName()));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                UserApp.showToast(context, "错误: 未安装该程序");
            }
        }else{
            // No component is set, so the system resolves any app that accepts the intent.
            context.startActivity(intent);
        }
    }

    /**
     * 分享
     * @param context
     * @param shareText
     * @param shareUri
     */
    public void showShareDialog(Context context, String shareText, Uri shareUri){
        // Kept in fields because shareToTarget runs later, from the click listener.
        this.context = context;
        this.shareText = shareText;
        this.shareUri = shareUri;
        IconTextAdapter adapter = new IconTextAdapter(context, targets);
        ShareItemClickListener listener = new ShareItemClickListener(this);
        new  AlertDialog.Builder(context)
                .setTitle("请选择")
                .setNegativeButton(R.string.cancel, null)
                .setAdapter(adapter, listener)
                .show();
    }
}
