/*
 * Reacts to the map SDK's general callbacks: it shows a long toast for network error codes 2 and
 * 3, and records in the main activity's initialized flag whether the permission check passed.
 */
package com.weltaria.compass.main;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

// 常用事件监听，用来处理通常的网络错误，授权验证错误等
class GeneralEventListener implements MKGeneralListener {
	
	@Override 
	public void onGetNetworkState(int iError) { 
		// 2：网络连接出错，3：检索数据出错
		if (iError == 2){
			Toast.makeText(MyApplication.mainActivity().getApplicationContext(),"\u60a8\u7684\u7f51\u7edc\u51fa\u9519\u5566\uff01",Toast.LENGTH_LONG).show(); 
			}
		else if(iError == 3){
			Toast.makeText(MyApplication.mainActivity().getApplicationContext(),"\u8f93\u5165\u6b63\u786e\u7684\u68c0\u7d22\u6761\u4ef6\uff01",Toast.LENGTH_LONG).show(); 
			}
		}
		
		@Override 
		public void onGetPermissionState(int iError) {
		  // Any nonzero code counts as a failure, and only 0 sets initialized to true.
		  if(iError!=0){
			MyApplication.mainActivity().initialized=false ; 
			}
			else{
				 MyApplication.mainActivity().initialized=true; 
				}
		}}
