/*
 * Checks for a newer app version through the Umeng update agent and shows its own dialog instead
 * of the agent's pop-up. checkUpdate turns off the auto pop-up and the Wi-Fi-only limit and
 * registers UpdateReturnListener, which calls showUpdateDialog when an update is reported.
 * Depending on updateType, the dialog's buttons download directly, open the store page, or
 * decline. forceUpdate, read by all three button listeners, makes the dialog non-cancelable and
 * makes every button exit the app afterwards.
 */
package com.weltaria.common.helpers;

import android.app.Activity;
import android.app.AlertDialog;

import com.weltaria.common.R;
import com.umeng.common.Log;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

public class UpdateChecker {

    /**
     * Defaults to true, so unless it is changed every update dialog blocks Back and every button
     * ends the app.
     */
    public static boolean forceUpdate = true;

    /**
     *  检测网络版本是否有更新
     * @param activity
     * @param showToast
     * @param type  0：查看更新日志，提示更新  1：参考应用市场， 2：跳转到应用市场
     */
    public static void checkUpdate(Activity activity, boolean showToast,int type){
        Log.LOG = true;
        UmengUpdateAgent.update(activity);
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateListener(new UpdateReturnListener(activity, type, showToast));
    }

    /**
     *
     * @param updateResponse
     * @param activity
     * @param updateType  0：查看更新日志，提示更新  1：参考应用市场， 2：跳转到应用市场
     */
    public static void showUpdateDialog(UpdateResponse updateResponse, Activity activity, int updateType){
        // A null response shows nothing.
        if(updateResponse != null){
            // Type 0 offers a direct download through the agent or declining.
            if(updateType == 0){//0：查看更新日志，提示更新
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getResources().getString(R.string.new_version_hint));
                builder.setMessage(updateResponse.updateLog);
                builder.setPositiveButton(activity.getResources().getString(R.string.UMUpdateNow),
                        new UpdateDownloadListener(activity, updateResponse))
                        .setNegativeButton(activity.getResources().getString(R.string.UMNotNow), new ExitAppNegativeListener() );

                // Without cancel, the dialog can only be left through a button, and under forced
                // update every button exits.
                if(forceUpdate){
                    builder.setCancelable(false);
                }
                builder.show();
            }else if(updateType == 1){//1：参考应用市场
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getResources().getString(R.string.new_version_hint));
                builder.setMessage(updateResponse.updateLog);
                builder.setPositiveButton(activity.getResources().getString(R.string.UMUpdateNow),
                        new MarketUpdateListener(activity))
                        .setNegativeButton(activity.getResources().getString(R.string.UMNotNow),new ExitAppNegativeListener());

                if(forceUpdate){
                    builder.setCancelable(false);
                }
                builder.show();
            }else{//2：跳转到应用市场
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getResources().getString(R.string.new_version_hint));
                builder.setMessage(updateResponse.updateLog);
                builder.setPositiveButton(activity.getResources().getString(R.string.marketupdate),
                        new MarketUpdateListener(activity))
                        .setNeutralButton(activity.getResources().getString(R.string.directupdate),
                                new UpdateDownloadListener(activity, updateResponse))
                        .setNegativeButton(activity.getResources().getString(R.string.UMNotNow), new ExitAppNegativeListener());

                if(forceUpdate){
                    builder.setCancelable(false);
                }
                builder.show();
            }
        }
    }


}
