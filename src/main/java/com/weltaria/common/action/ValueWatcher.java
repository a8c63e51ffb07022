package com.weltaria.common.action;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ValueWatcher {
	protected Map watchedValues=new HashMap();
	private Activity activity;
	private Object host;
	/** Sets the screen and the data that the watched keys are resolved against. */
	public void bind(Activity activity, Object host) {
		this.activity = activity;
		this.host = host;
	}
	private String currentValue(String watchKey){
		return TemplateBinder.renderTemplate(activity,watchKey,host,null);
	}
	public void watch(String watchKey) {
		if(watchKey==null||"".equals(watchKey))return;
		watchedValues.put(watchKey,currentValue(watchKey));
	}
	/**
	 * Returns at the first key whose rendered text differs from its snapshot, a null snapshot
	 * counting as changed once the render is non-null.
	 */
	public boolean hasChanged() {
		Iterator it=watchedValues.keySet().iterator();
		while(it.hasNext()){
			String watchKey=(String)it.next();
			String oldValue=(String)watchedValues.get(watchKey);
			String newValue=currentValue(watchKey);
			if(oldValue==null){
				if(newValue!=null)return true;
			}else if(!oldValue.equals(newValue)){
				return true;
			}
		}
		return false;
	}
	public void refresh() {
		// Dropping fire-once keys first means a fireOnce key that changed is unwatched rather than
		// re-armed with its new value.
		removeFiredOnce();
		Map newValues=new HashMap();
		Iterator it=watchedValues.keySet().iterator();
		while(it.hasNext()){
			String watchKey=(String)it.next();
			String newValue=currentValue(watchKey);
			newValues.put(watchKey,newValue);
		}
		watchedValues.clear();
		watchedValues.putAll(newValues);
	
	}
	public void unwatch(String watchKey) {
		if(watchKey==null||"".equals(watchKey))return;
		watchedValues.remove(watchKey);
	}
	public void removeFiredOnce(){
		// Keys are gathered first and removed afterwards, because removing from the map while
		// iterating its key set would throw ConcurrentModificationException.
		List firedOnceList=new ArrayList();
		Iterator it=watchedValues.keySet().iterator();
		while(it.hasNext()){
			String watchKey=(String)it.next();
			if(watchKey.contains("fireOnce=1")){
				String oldValue=(String)watchedValues.get(watchKey);
				String newValue=currentValue(watchKey);
				boolean changed=false;
				if(oldValue==null){
					changed=newValue!=null;
				}else{
					changed=!oldValue.equals(newValue);
				}
				if(changed){
					firedOnceList.add(watchKey);
				}
			}
		}
		it=firedOnceList.iterator();
		while(it.hasNext()){
			unwatch((String)it.next());
		}
		
	}
	/**
	 * Changed command keys are joined with newlines in HashMap iteration order, which is
	 * unspecified; an empty string means none changed.
	 */
	public String pendingCommands(){
		String pendingUrl="";
		Iterator it=watchedValues.keySet().iterator();
		while(it.hasNext()){
			String watchKey=(String)it.next();
			if(watchKey.startsWith("cmd://")){
				String oldValue=(String)watchedValues.get(watchKey);
				String newValue=currentValue(watchKey);
				boolean changed=false;
				if(oldValue==null){
					changed=newValue!=null;
				}else{
					changed=!oldValue.equals(newValue);
				}
				if(changed){
					if(pendingUrl.length()>0)pendingUrl+="\n";
					pendingUrl+=watchKey;
				}
			}
		}
		
		return pendingUrl.trim();
	}

}
