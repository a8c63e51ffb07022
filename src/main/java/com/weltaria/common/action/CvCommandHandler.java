package com.weltaria.common.action;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.weltaria.common.UserApp;
import com.weltaria.common.net.NetUserApp;
import com.weltaria.common.utils.AppRuntimeCancelException;
import com.weltaria.common.utils.IntentParamUtils;
import com.weltaria.common.utils.JsonUtils;
import com.weltaria.common.utils.ListSorter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**CellBox使用的事件响应辅助对象*/
public class CvCommandHandler {

	/**
	 * Owning page; every command reads or replaces its cellView and cellViewStack, so this handler
	 * acts on whatever CellView is current at call time.
	 */
	CvActivity activity;
	protected CellViewListeners callbacks;

	int lastClickViewId = 0;
	long lastClickTime = 0;
	int clickDelayTime = 1000;

	/** 列表条目创建时执行的设值命令（idvalue参数） */
	String idPrefix = null;

	protected ValueWatcher watchQueue = new ValueWatcher();
	
	/**
	 * Raw list of TimerTask slots; a slot's index is stored in its what field, and a slot whose
	 * name is "" is free and gets reused by startThread before the list grows.
	 */
	protected ArrayList threadTasks = new ArrayList(); 
	/**
	 * Handler whose posted callbacks are removed by resetThreads and stopThread when a timer slot
	 * is stopped.
	 */
	Handler handler = new TickHandler(this);
	
	public CvCommandHandler(CvActivity activity) {
		this.activity = activity;

		// Both listeners are built with a reference back to this handler; callbacks exists before
		// any command runs so setview can use it.
		callbacks = new CellViewListeners();
		callbacks.clickListener = new ClickDelayListener(this);
		callbacks.editorActionListener = new EditorActionListener(this);
	}
	
	/** 处理cvadd命令 */
	private void runCvCommand(View view, Map params) {
		// postfields is a comma list of key=value or key:value pairs, parsed and rendered by
		// parseKeyValues.
		String postfields  = (String)params.get("postfields");
		Map postParams = new HashMap();
		// Copying the current page's post params first lets entries from postfields override
		// same-named keys, because parseKeyValues puts into this map afterwards.
		if ("1".equals(params.get("usePrevPostFields")) && this.activity.cellView.postParams != null) {
			postParams.putAll(this.activity.cellView.postParams);
		}
		postParams = parseKeyValues(postParams, postfields);
		
		// The new CellView is never pushed onto cellViewStack; only its data map ends up inside
		// the current page's data, under the target map name.
		CellView otherCv = new CellView();  
		CellView.applyParams(otherCv, this.activity, params);
		
		boolean loadData = false;
		if ("1".equals(params.get("forceRefresh"))) loadData = true;
		
		// Any post parameter forces a real load, so a cached copy cannot stand in for a request
		// that carries new fields.
		if (postParams.size()>0) {
			otherCv.postParams = postParams;
			loadData = true;
		}
		String map = (String)params.get("targetMapName");
		// Without targetMapName the key is derived from the new view's id, e.g. cellViewId 7 gives
		// "CV_ADD_MAP_7".
		if (map==null || map.length()==0) map = "CV_ADD_MAP_" + Integer.toString(otherCv.cellViewId);
		String clickTargetView = (String)params.get("clickTargetView");

		// Cache path: with no forced load and a cache hit, the data is attached at once and the
		// target view is clicked immediately, all within this call.
		if (!loadData && otherCv.tryLoadCache()) {
			this.activity.cellView.data.put(map, otherCv.data);
			if (clickTargetView!=null && clickTargetView.length()>0) {
				View clickTarget = TemplateBinder.findViewByName(this.activity, view, clickTargetView);
				if (clickTarget != null) this.clickView(clickTarget);
			}
		} else {
			// The listener receives the same map name, click target name and source view that the
			// cache branch uses directly.
			DataLoadListener listener = new DataLoadListener(this, map, otherCv, clickTargetView, view);
			otherCv.setDataListener(listener);

			// A forced load calls refresh, otherwise load; both use the new view's itemId set by
			// applyParams.
			if (loadData)
				otherCv.refresh(otherCv.itemId);
			else
				otherCv.load(otherCv.itemId);
			
		}
	}

	/** 处理alert命令 */
	private void showConfirmDialog(String title, String msg, View view, String clickTargetView) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		if (title!=null && title.length() > 0) builder.setTitle(title);
		builder.setMessage(msg);
		// The click target is resolved now, when the dialog is built, and may be null; the dismiss
		// listener receives that view object, not its name.
		View clickTarget = TemplateBinder.findViewByName(activity, view, clickTargetView);
		builder.setPositiveButton("确定", new DialogDismissListener(this, clickTarget));
		builder.show();
	}
	
	private void handleCvCellClick(View view, String cmd) {
		Map p = UrlActionHandler.parseUrlParams(cmd);
		Map map = JsonUtils.toMap(p);
		
		// Example: with no cvId in the command and a current cellViewId of 12, cvId becomes "12";
		// the itemId default works the same way.
		if (!map.containsKey("cvId")) map.put("cvId", Integer.toString(this.activity.cellView.cellViewId));
		if (!map.containsKey("itemId")) map.put("itemId", Integer.toString(this.activity.cellView.itemId));
		map.put("ctAction", "CellClick");
		// This put overrides any targetMapName the command itself supplied.
		map.put("targetMapName", "CellClick_Res");
		
		runCvCommand(view, map);
	}
	
	/** 处理cmd://sort命令 */
	@SuppressWarnings("unchecked")
	private void handleCmdSort(View view, String cmd) {
		String list = UrlActionHandler.getUrlParam(cmd, "list");
		String field = UrlActionHandler.getUrlParam(cmd, "field");
		String order = UrlActionHandler.getUrlParam(cmd, "order");
		
		// Only the exact words "asc" or "desc" are accepted; a missing or different order returns
		// before any data is touched.
		if ("desc".equals(order) || "asc".equals(order)) {
		} else {
			return;
		}
		
		if (list == null || field == null) return;
		
		Map data = this.activity.cellView.getData();
		
		Object obj = data.get(list);
		// The list name is tried first, then the same name with the "DataBand_" prefix.
		if (obj == null && data.containsKey("DataBand_" + list))
			obj = data.get("DataBand_" + list);
		
		List items = JsonUtils.toList(obj);
		if (items != null) {
			// The ascending flag is true only for "asc", so "desc" sorts descending.
			ListSorter.sort(items, field, false, "asc".equals(order));
			
			String listView = UrlActionHandler.getUrlParam(cmd, "listview");
			// The listview parameter names the view to redraw and defaults to the list's own name.
			if (listView == null || listView.length() == 0) listView = list;
			
			int listViewId = this.activity.cellView.getFieldId(listView);
			View listViewObj = this.activity.findViewById(listViewId);

			// Only a ListView backed by an ArrayAdapter is told its data changed; any other view
			// or adapter is left as it was drawn.
			if (listViewObj instanceof ListView) {
				ListAdapter adapter = ((ListView)listViewObj).getAdapter();
				if (adapter instanceof ArrayAdapter) {
					ArrayAdapter arrayAdapter = (ArrayAdapter) adapter;
					arrayAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	/** 处理cvpost命令 */
	private void handleCvPost(View view, String cmd) {
		Map p = UrlActionHandler.parseUrlParams(cmd);
		Map map = JsonUtils.toMap(p);

		Map values;
		String postfields = (String)map.get("postfields");
		values = new HashMap();

		// Either flag copies the current page's post params before postfields is applied, so
		// postfields wins on duplicate keys.
		if (("1".equals(map.get("useCurCvHelper")) || "1".equals(map.get("usePrevPostFields"))) 
				&& this.activity.cellView.postParams != null) {
			values.putAll(this.activity.cellView.postParams);
		}
		values = parseKeyValues(values, postfields);
		
		// Unless useCurCvHelper=1, the current page is saved and pushed onto cellViewStack and a
		// blank CellView becomes current. With useCurCvHelper=1 the current page is reconfigured
		// in place and nothing is pushed.
		if (!"1".equals(map.get("useCurCvHelper"))) {
			Map savedViewValues = new HashMap();
			// View values are collected before the push so that goBack can restore exactly what
			// the user had entered.
			TemplateBinder.collectViewValues(activity, activity.getContentView(), savedViewValues);
			
			// An empty capture is stored as null, which makes goBack skip the restore step.
			if (savedViewValues.size() == 0) savedViewValues = null;
			
			this.activity.cellView.savedViewValues = savedViewValues;
			this.activity.cellViewStack.add(this.activity.cellView);
			this.activity.cellView = new CellView();
		}
		CellView.applyParams(this.activity.cellView, this.activity, map);

		boolean forceRef = false;
		if ("1".equals(map.get("forceRefresh"))) forceRef=true;
		
		// Any post parameter forces a refresh, the same rule runCvCommand applies.
		if (values.size()>0) {
			this.activity.cellView.postParams = values;
			forceRef = true;
		}
		this.activity.reload(forceRef);
	}

	/** 处理cvadd命令 */
	private void handleCvAdd(View view, String cmd) {
		Map p = UrlActionHandler.parseUrlParams(cmd);
		// Parameters come straight from the command, so targetMapName, postfields and forceRefresh
		// keep their runCvCommand meaning.
		Map map = JsonUtils.toMap(p);
		
		runCvCommand(view, map);
	}
	
	/** 
	 * 根据模板和数据map，显示一个菜单
	 * @param context 调用上下文环境
	 * @param title 菜单标题
	 * @param labelField 菜单项对应的数据map的字段名
	 * @param valueField 菜单项对应的数据map的字段名
	 * @param clickTargetView 点选后需要点击的元素的id
	 * @param imageField 菜单项图标对应的数据map的字段名
	 * @param dataList 与菜单相关联的数据列表
	 * @param cancelable 是否可以取消
	 * @param listener 点选时回调的处理对象
	 * @param backgroundResId 列表的背景id
	 */
	@SuppressWarnings("unchecked")
	public void showListDialog(Context context, String title, String labelField, String valueField, 
			String clickTargetView, String imageField, 
			List dataList, final boolean cancelable, DialogInterface.OnClickListener listener, final int backgroundResId) {
		// Every row must be a Map; label and value are read as Strings.
		ArrayList items = new ArrayList();
		for (Iterator i=dataList.iterator();i.hasNext();) {
			Map row = (Map)i.next();
			ListMenuItem item = new ListMenuItem();
			item.label = (String)row.get(labelField);
			item.value = (String)row.get(valueField);
			String resId = (String)row.get(imageField);

			// Icon ids starting with "0x" are read as hex, e.g. "0x1A" gives 26; other text goes
			// through IntentParamUtils.parseInt. Any throw, including the NullPointerException
			// from a null resId when the row lacks the image field, falls back to
			// UrlActionHandler.getResId.
			try {
				if (resId.startsWith("0x"))
					item.iconRes = Integer.parseInt(resId.substring(2, resId.length()),16);
				else
					item.iconRes = IntentParamUtils.parseInt(resId);
			} catch (Throwable t) {
				item.iconRes = UrlActionHandler.getResId(resId);
			}
			items.add(item);
		}
		ItemListAdapter adapter = 
			new ItemListAdapter((Activity)context, items, backgroundResId);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Only a null title gets the default; an empty string is kept as is.
		if (title==null) {
			title = "请选择";
		}
		builder.setTitle(title);
		builder.setAdapter(adapter, listener);
		// The cancel button's listener does nothing; pressing it just dismisses the dialog as
		// AlertDialog buttons do.
		if (cancelable) {
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
		}
		builder.create().show();
	}
	
	/** 执行点击的URL或命令 */
	public void handleClick(View view, String url) {
		// Click URLs take the same path as any multi-line command text.
		executeCommands(view, url);
	}

	/** 页面已显示时加载结束（出错或中止）：新压入的cellbox没有取得数据时回退到前一个 */
	public void endLoading() {
		// Pops back only when the newly current page has no data and an earlier page exists; with
		// an empty stack the failed page stays.
		if (activity.cellView.data.isEmpty() && activity.cellViewStack.size() > 0) {
			goBack();
		}
	}

	public void clickView(View view) {
		this.activity.doViewClick(view);
	}

	/**
	 * 处理一系列cellbox的指令
	 * <br>
	 * <br>cmd://reload/: 触发多个参数值，其中多个addParam=xx参数会附加到extraParams。参数列表可包含表达式
	 * <br>cmd://cvadd/（新增cellbox）
	 * <br>cmd://cvpost/（cellbox参数更新）
	 * <br>cmd://setview/（设置控件的值）
	 * <br>cmd://alert/（显示提示信息框）
	 * <br>cmd://refreshview/（刷新cellbox显示）
	 * <br>cmd://setmapvalue/（设置cellbox数据map的参数值）
	 * <br>cmd://selectitem/（弹出列表选择）
	 * <br>cmd://addthread/（新增定时器动作）
	 * <br>cmd://clickview/（触发事件）
	 * 
	 * @param view 当前view的句柄
	 * @param cmds 命令文本
	 */
	public void executeCommands(View view, String cmds) {
		// Null text does nothing.
		if (cmds == null) return;
		try {
			cmds = cmds.trim();
			// Text with an inner newline is run line by line in order; a cancel exception from any
			// line leaves the loop, so later lines do not run.
			if (cmds.indexOf('\n')>0) {
				String[] lines = cmds.split("\n");
				for (String line : lines) executeCommand(view, line);
			} else {
				executeCommand(view, cmds);
			}
		} catch (AppRuntimeCancelException e) {
			// A cancel with message "ABORT" ends silently; any other cancel is logged and shown
			// with the full command text.
			if (!"ABORT".equals(e.getMessage())) {
				e.printStackTrace();
				UserApp.showMessage(activity, "URL执行出错", 
					cmds + "\n\n" + e.getMessage());
			}
		}

	}
	
	/** 停止所有线程定时动作
	 * 
	 * @param restart 为true时同时清除所有定时器数据；为false时仅取消当前线程，保留定时器数据
	 */
	@SuppressWarnings("unchecked")
	public void resetThreads(boolean restart) {
		// Only named slots are touched; free slots (name "") are skipped.
		for (int i=0;i<threadTasks.size();i++) {
			TimerTask item = (TimerTask)threadTasks.get(i);
			if (!item.name.equals("")) {
				if (handler != null && item.callback != null) {
					handler.removeCallbacks(item.callback);
				}
				//为false时不重置定时器的数据，仅仅是取消当前线程的定时动作，新的线程在稍候重启
				if (restart) {
					item.name = "";
				}
				// Nulling callback and thread marks the slot as not running, which is the state
				// startThreads looks for when it restarts slots kept by restart=false.
				item.callback = null;
				item.thread = null;
			}
		}
		if (restart) {
			// Clearing the list restarts slot numbering, so the next startThread gets index 0.
			threadTasks.clear();
		}
	}
	
	/** 保存数据前，检查各字段内容是否符合要求
	 * 
	 * @param checkViews 要检查是否已经填写的字段
	 * @return 是否全部通过检查
	 */
	public boolean validateRequiredFields(String checkViews) {
		// Null or empty text means nothing to check.
		if (checkViews == null || checkViews.length() == 0) return true;
		
		String list = checkViews;
		
		// Items are comma separated, each "viewName=label" or "viewName:label"; an item without
		// either separator is skipped.
		while (list != null) {
			if ("".equals(list)) break;
			
			String item, key, value;
			int pos;
			
			pos = list.indexOf(',');
			if (pos >= 0) {
				item = list.substring(0, pos);
				list = list.substring(pos + 1);
			} else {
				item = list;
				list = null;
			}
			pos = item.indexOf('=');
			if (pos < 0) pos = item.indexOf(':');
			if (pos < 0) continue;
			
			key = item.substring(0, pos);
			value = item.substring(pos + 1);

			String s = "${VIEW[" + key + "]}";
			// The field's current value is read by rendering ${VIEW[viewName]} against the current
			// page.
			String s2 = TemplateBinder.renderTemplate(this.activity, s, this.activity.cellView, null);
			// Three label forms fail on an empty value. A plain label shows "请填写" + label + "的内容".
			// A "[NOTNULL]" label shows the same message without the prefix. A "[NOTNULL_MSG]"
			// label shows its remaining text as is, e.g. "[NOTNULL_MSG]Enter a name" shows "Enter
			// a name". Any other label starting with "[" never fails. The first failing field ends
			// the check.
			if (!value.startsWith("[") && (s2 == null || s2.length() == 0)) {
				UserApp.showToast(this.activity, "请填写" + value + "的内容");
				return false;
			}
			if (value.startsWith("[NOTNULL]") && (s2 == null || s2.length() == 0) ) {
				UserApp.showToast(this.activity, "请填写" + value.substring("[NOTNULL]".length()) + "的内容");
				return false;
			}
			if (value.startsWith("[NOTNULL_MSG]") && (s2 == null || s2.length() == 0) ) {
				UserApp.showToast(this.activity, value.substring("[NOTNULL_MSG]".length()));
				return false;
			}

		}
		return true;
	}
	
	/**
	 * Adds comma-separated key=value or key:value pairs to the given map, creating a HashMap when
	 * it is null, and returns that map. Values cannot contain commas, and later keys overwrite
	 * earlier ones.
	 */
	public Map parseKeyValues(Map values, String keyValues) {
		String list = keyValues, item, key, value;
		int pos;
		
		if (values == null) values = new HashMap();
		
		if (list!=null && list.length()>0) {
			while (list !=null) {
				if ("".equals(list)) break;
				
				pos = list.indexOf(',');
				if (pos >= 0) {
					item = list.substring(0, pos);
					list = list.substring(pos + 1);
				} else {
					item = list;
					list = null;
				}
				pos = item.indexOf('=');
				if (pos < 0) pos = item.indexOf(':');
				if (pos < 0) continue;
				
				key = item.substring(0, pos);
				value = item.substring(pos + 1);

				// Each value is tried as an expression: if rendering ${v} gives anything other
				// than the unchanged text it is stored, a null render included. Example:
				// "id=itemId" stores what ${itemId} renders to, or the literal "itemId" if
				// rendering leaves it unchanged.
				String s = "${" + value + "}";
				String s2 = TemplateBinder.renderTemplate(this.activity, s, this.activity.cellView, null);
				if (!s.equals(s2)) value=s2;
				values.put(key, value);
			}
		}
		return values;
	}
	
	/** 回退到前一个cellbox，并恢复其保存的控件值 */
	public void goBack() {
		// With no earlier page this does nothing.
		if (activity.cellViewStack.size() != 0) {
			// Pages come back in last-pushed-first order.
			activity.cellView = (CellView) activity.cellViewStack.remove(activity.cellViewStack.size() - 1);
			activity.refreshView();
			// Saved values are applied after refreshView, on top of the freshly bound views.
			if (activity.cellView.savedViewValues != null) {
				TemplateBinder.restoreViewValues(activity, activity.getContentView(), activity.cellView.savedViewValues);
			}
		}
	}

	/** 执行一行指令
	 * 
	 * @param view 活动事件关联的view对象
	 * @param cmd 指令，以“cmd://”开头的内容
	 */
	protected void executeCommand(View view, String cmd) {
		// Each line is trimmed, so blank-padded lines from executeCommands still match their
		// prefixes.
		if (cmd == null) return;
		cmd = cmd.trim();

		//cmd://watch/
		if (cmd.startsWith("cmd://watch/")) {
			// Watch commands skip template rendering, so expr and unexpr are taken exactly as
			// written.
			String expr = UrlActionHandler.getUrlParam(cmd, "expr");
			if (expr!=null && expr.length()>0) {
				// Rebinding first makes the new expression watch the page that is current now.
				watchQueue.bind(activity, activity.cellView);
				watchQueue.watch(expr);
			}
			String unexpr = UrlActionHandler.getUrlParam(cmd, "unexpr");
			if (unexpr!=null && unexpr.length()>0) {
				watchQueue.unwatch(unexpr);
			}
		} else {

			// The view's tag map supplies extra values for rendering and is also the destination
			// of the setmapvalue commands.
			Map tagMap = TemplateBinder.findTagMap(view);

			//未替换表达式的原始命令
			String rawCmd = cmd;
		
			//替换命令中的表达式
			cmd = TemplateBinder.renderTemplateFully(activity, cmd, activity.cellView, tagMap, true);
			
			// After rendering, text with no "://" is dropped without a message.
			if (cmd == null || cmd.indexOf("://")<0) return;
			
			//cmd://的登录验证
			if (cmd.startsWith("cmd://")) {
				String needLoginMsg = UrlActionHandler.getUrlParam(cmd, "checkLogin");
				if (needLoginMsg!=null && needLoginMsg.length()>0 && 
						!NetUserApp.curApp().isLoggedIn()) {
					UrlActionHandler.showLoginDialog(activity, null, needLoginMsg);
					return;
				}
			}
			String checkViews = UrlActionHandler.getUrlParam(cmd, "cv_checkviews");
			
			//验证cv_checkviews
			if (!validateRequiredFields(checkViews)) {
				return;
			}

			String confirmMsg = UrlActionHandler.getUrlParam(cmd, "cv_confirm");
			

			//处理cv_confirm
			if (confirmMsg!=null && confirmMsg.length()>0) {
				// The copy handed to the OK listener has cv_confirm removed, so executing that
				// copy does not prompt again.
				String urlWithoutConfirm = UrlActionHandler.setUrlParam(cmd, "cv_confirm");
				
				AlertDialog.Builder dlg = new AlertDialog.Builder(activity);
				// The literal marker text "0x0D,0x0A" in a message is turned into a line break.
				confirmMsg = confirmMsg.replaceAll("0x0D,0x0A", "\n");
				dlg.setMessage(confirmMsg);
				dlg.setPositiveButton("确定", new ConfirmedCommandListener(this, view, urlWithoutConfirm));
				dlg.setNegativeButton("取消", null);
				dlg.show();
				return;
			}
			confirmMsg = UrlActionHandler.getUrlParam(cmd, "cv_tip");
			
			//处理cv_tip
			if (confirmMsg!=null && confirmMsg.length()>0) {
				// cv_tip works like cv_confirm but offers only an OK button; either way this call
				// returns and the command runs only from the listener.
				String urlWithoutConfirm = UrlActionHandler.setUrlParam(cmd, "cv_tip");
				AlertDialog.Builder dlg = new AlertDialog.Builder(activity);
				confirmMsg = confirmMsg.replaceAll("0x0D,0x0A", "\n");
				dlg.setMessage(confirmMsg);
				dlg.setPositiveButton("确定", new ConfirmedCommandListener(this, view, urlWithoutConfirm));
				dlg.show();
				return;
			}

			//处理cv_execwhen
			String strExecWhen = UrlActionHandler.getUrlParam(cmd, "cv_execwhen");
			
			//执行表达式evaluateCondition来判定是否继续
			if (strExecWhen==null || ExpressionEvaluator.evaluateCondition(TemplateBinder.unwrapCellExpression(strExecWhen))) {
			} else {
				// Without cv_execwhen the command runs; with it, the unwrapped condition must
				// evaluate true or the command stops here.
				return;
			}
			
			//cmd://alert/: 显示一个带提示信息的对话框
			if (cmd.startsWith("cmd://alert/")) {
				String title, msg, clickTargetView;
				msg = UrlActionHandler.getUrlParam(cmd, "msg");
				title = UrlActionHandler.getUrlParam(cmd, "title");
				clickTargetView = UrlActionHandler.getUrlParam(cmd, "clickTargetView");
				
				// An alert with no message shows nothing.
				if (!(msg != null && msg.length() > 0)) 
					return;
				showConfirmDialog(title, msg.replaceAll("0x0D,0x0A", "\n"), view, clickTargetView);
			} 
			//cmd://dialing/: 拨叫电话
			else if (cmd.startsWith("cmd://dialing/")) {
				String to = UrlActionHandler.getUrlParam(cmd, "to");
				
				// A missing number opens the dialer with an empty "tel:" URI; ACTION_DIAL only
				// opens the dialer and places no call.
				if (to == null) to = "";
				Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + to));
				activity.startActivity(i);
				
			} 
			//cmd://clearhistory/: 清除历史页面
			else if (cmd.startsWith("cmd://clearhistory/")) {
				// Only the history is cleared; the current page stays.
				activity.cellViewStack.clear();
			} 
			//cmd://return/: 回退到前一个页面
			else if (cmd.startsWith("cmd://return/")) {
				// With no history the whole page closes; otherwise the previous CellView returns.
				if (activity.cellViewStack.size() == 0) activity.closePage();
				else this.goBack();
			} 
			//cmd://refresh/: 触发强制更新，并将重置数据的参数值
			else if (cmd.startsWith("cmd://refresh/")) {
					activity.reload(true);
			} 
			//cmd://reload/: 触发多个参数值，其中多个addParam=xx参数会附加到extraParams。参数列表可包含表达式
			else if (cmd.startsWith("cmd://reload/")) {
				// The base is the current page's extraParams unless the command gives its own.
				String extraParams = activity.cellView.extraParams;
				String parms = UrlActionHandler.getUrlParam(cmd, "extraParams");
				if (parms!=null) extraParams = parms;
				
				// extraParams is removed from the command before the loop so it is not sent on
				// again with the command.
				cmd = UrlActionHandler.setUrlParam(cmd, "extraParams");		
				// Each pass appends one addparam and removes it from the command, so the next
				// lookup finds the next one. Example: base "a=1" with addparam=x and addparam=y
				// gives "a=1&addparam=x&addparam=y".
				while (true) {
					String addParam = UrlActionHandler.getUrlParam(cmd, "addparam");
					if (addParam == null) break;
					
					if (extraParams.length() > 0) extraParams += "&";

					extraParams += "addparam=" + addParam;
					cmd = UrlActionHandler.setUrlParam(cmd, "addparam");
				}
				// An empty result leaves the page's extraParams unchanged.
				if (extraParams.length() > 0)
					activity.cellView.extraParams = extraParams;
				
				// Only refresh=1 forces a reload; other values do a normal one.
				if ("1".equals(UrlActionHandler.getUrlParam(cmd, "refresh")))
					activity.reload(true);
				else 
					activity.reload(false);
				

			} 
			//cmd://refreshview/: 刷新当前所有页面显示内容
			else if (cmd.startsWith("cmd://refreshview/")) {
				
					activity.refreshView();
			

			} 
			//cmd://addthread/: 新增定时器动作
			else if (cmd.startsWith("cmd://addthread/")) {

					// Timer slots are created or reused in startThread; a name already in the list
					// is ignored there.
					startThread(view, cmd);

			} 
			//cmd://stopthread/: 停止定时器动作
			else if (cmd.startsWith("cmd://stopthread/")) {
				
					stopThread(view, cmd);

			} 
			//cmd://setview/: 设置控件的值
			else if (cmd.startsWith("cmd://setview/")) {

					// setview passes the shared callbacks so views it binds get this handler's
					// listeners.
					TemplateBinder.applyIdValueAndTags(activity, view, cmd, activity.cellView, 
						tagMap, callbacks);
			}
			//cmd://focusview/: 令控件获得焦点
			else if (cmd.startsWith("cmd://focusview/")) {
				String tagName = UrlActionHandler.getUrlParam(cmd, "id");
				
				// A missing id ends the command; an id that matches no view is ignored.
				if (!(tagName != null && tagName.length() > 0)) 
					return;
				
				View tagView = TemplateBinder.findViewByName(activity, view, tagName);
				if (tagView != null) 
					tagView.requestFocus();
			} 
			//cmd://hidekeyboard/?id=: 隐藏软键盘
			else if (cmd.startsWith("cmd://hidekeyboard/?id=")) {
				// This prefix includes "?id=", so id must be the first parameter for the command
				// to be recognized.
				String tagName = UrlActionHandler.getUrlParam(cmd, "id");

				if (!(tagName != null && tagName.length() > 0)) 
					return;
				
				View tagView = TemplateBinder.findViewByName(activity, view, tagName);
				if (tagView != null) {
					// The keyboard is hidden using the window token of the named view.
					InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE); 
					imm.hideSoftInputFromWindow(tagView.getWindowToken(), 0);
				}
			} 
			//cmd://clickview/: 触发事件
			else if (cmd.startsWith("cmd://clickview/")) {
				String tagName = UrlActionHandler.getUrlParam(cmd, "id");

				if (!(tagName != null && tagName.length() > 0)) 
					return;
				
				View tagView = TemplateBinder.findViewByName(activity, view, tagName);
				if (tagView != null) this.clickView(tagView);
			} 
			//cmd://setmapvalue/: 设置cellbox数据map的参数值
			else if (cmd.startsWith("cmd://setmapvalue/")) {
				// The four set…value commands share collectIdValues and differ only in
				// destination: the view's tag map, the page data, the page paramMap or the
				// app-wide parameter map.
				TemplateBinder.collectIdValues(activity, view, cmd, 
					activity.cellView, 
					tagMap, tagMap, false);
			} 
			//cmd://setmainvalue/: 设置cellbox当前数据
			else if (cmd.startsWith("cmd://setmainvalue/")) {
				TemplateBinder.collectIdValues(activity, view, cmd, 
					activity.cellView, 
					tagMap, activity.cellView.data, false);
			} 
			//cmd://setparamvalue/: 设置cellbox参数值
			else if (cmd.startsWith("cmd://setparamvalue/")) {
				TemplateBinder.collectIdValues(activity, view, cmd, 
					activity.cellView, 
					tagMap, activity.cellView.paramMap, false);
			} 
			//cmd://setgparamvalue/: 设置应用的全局参数值
			else if (cmd.startsWith("cmd://setgparamvalue/")) {
				TemplateBinder.collectIdValues(activity, view, cmd, 
					activity.cellView, 
					tagMap, UserApp.curApp().getGParamMap(), false);
			} 
			//cmd://setshareprefvalue/: 设置应用的共享记录数据
			else if (cmd.startsWith("cmd://setshareprefvalue/")) {

					// setshareprefvalue uses applyIdValues, which takes no destination map.
					TemplateBinder.applyIdValues(activity, view, cmd, activity.cellView, 
						tagMap);
				
			}
			
			//同"cmd://setmapvalue/"，但使用未替换表达式的原始命令，最后一个参数为true
			else if (cmd.startsWith("cmd://setmapoval/")) {
				// The "oval" forms match on the rendered text but pass rawCmd with true, so the
				// values reach collectIdValues with their expressions still unrendered.
				TemplateBinder.collectIdValues(activity, view, rawCmd, 
					activity.cellView, 
					tagMap, tagMap, true);
			} 
			//同"cmd://setmainvalue/"，但使用未替换表达式的原始命令，最后一个参数为true
			else if (cmd.startsWith("cmd://setmainoval/")) {
				TemplateBinder.collectIdValues(activity, view, rawCmd, 
					activity.cellView, 
					tagMap, activity.cellView.data, true);
			} 
			//同"cmd://setparamvalue/"，但使用未替换表达式的原始命令，最后一个参数为true
			else if (cmd.startsWith("cmd://setparamoval/")) {
				TemplateBinder.collectIdValues(activity, view, rawCmd, 
					activity.cellView, 
					tagMap, activity.cellView.paramMap, true);
			} 
			//同"cmd://setgparamvalue/"，但使用未替换表达式的原始命令，最后一个参数为true
			else if (cmd.startsWith("cmd://setgparamoval/")) {
				TemplateBinder.collectIdValues(activity, view, rawCmd, 
					activity.cellView, 
					tagMap, UserApp.curApp().getGParamMap(), true);
			} 
			//cmd://selectitem/: 弹出列表选择
			else if (cmd.startsWith("cmd://selectitem/")) {

					// Builds and shows the selection dialog; the choice is handled by
					// ItemSelectListener.
					handleSelectItem(view, cmd);
				
			}
			else {
				//cmd://sort/: 对列表数据排序并刷新列表显示
				if (cmd.startsWith("cmd://sort/")) {
						handleCmdSort(view, cmd);
				} 
				//cmd://cvpost/: cellbox参数更新
				else if (cmd.startsWith("cmd://cvpost/")) {
					// cvpost pushes a new page unless useCurCvHelper=1.
					handleCvPost(view, cmd);
				} 
				//cmd://cvadd/: 新增cellbox
				else if (cmd.startsWith("cmd://cvadd/")) {
					// cvadd loads a side CellView whose data is stored inside the current page.
					handleCvAdd(view, cmd);
				} 
				//cmd://cvcellclick/: cellbox命令，生成cmd://cvadd
				else if (cmd.startsWith("cmd://cvcellclick/")) {
					// cvcellclick runs cvadd with fixed action and target map.
					handleCvCellClick(view, cmd);
				} else {

						// Any other command, and any non-cmd scheme, goes to the general URL
						// handler.
						UrlActionHandler.handleUrl(activity, view, cmd);

				}
			}
		}
	}
	
	/** 
	 * 检查是否需要处理监听到的数据
	 * @return 是否有需要处理的内容
	 */
	public boolean processWatchQueue() {
		// Rebinding first makes the change check look at the page that is current now.
		watchQueue.bind(activity, activity.cellView);
		if (watchQueue.hasChanged()) {
			// Pending commands run against the activity's content root; if there are none, a
			// change just triggers a normal reload. Either way true is returned.
			String commands = watchQueue.pendingCommands();
			if (commands != null && commands.length() > 0) {
				watchQueue.refresh();
				executeCommands(activity.findViewById(android.R.id.content), commands);
			} else {
				watchQueue.refresh();
				activity.reload(false);
			}
			return true;
		}
		return false;
	}
	
	/** 重新启动尚未运行的定时器 */
	@SuppressWarnings("unchecked")
	public void startThreads() {
		// Starts a new TickRunnable thread for each named slot whose callback and thread are both
		// null, the state resetThreads(false) leaves; startTick is not reset here.
		for (int i=0;i<threadTasks.size();i++) {
			TimerTask item = (TimerTask)threadTasks.get(i);

			if (!item.name.equals("")) {
				if (item.callback == null && item.thread == null) {
					TickRunnable r = new TickRunnable(this, item);
					item.callback = r;
					Thread t = new Thread(r);
					item.thread = t;
					t.start();
				}
			}
		}
	}

	/** 命令代码：
	 * 
	 * cmd://selectitem/: 弹出列表选择
	 * 
	 * 参数：
	 * - itemlist - 数据列表。可采用名称形式或文本形式。
	     若采用名称形式，将通过返回的数据parseResultPath从列表中找到目标。
         数据列表Map的内容应与select的option类似。
         也可以采用文本形式，如itemlist={1="浙江",86="上海",10="北京"}
	 * - target - 数据存储的目标
	 * - textfield - map中记录显示文本的字段名
	 * - valuefield - map中记录列表对应数值的字段名
	 * - imagefield - map中记录列表图标的字段名
	 * - needtrim - 是否需要对每个条目进行去除前后空格的处理。缺省为否
	 * - backGroundResource - 定制图片。缺省为空
	 * - setvalue - 选择的目标全局参数
	 * - result - 选择的目标
	 * - clickTargetView - 点击的目标view
	 * - emptyHint - 当列表为空时，显示的提示信息。
     * - title - 对话框标题
     * - cancelButton - “取消”按钮文本
     * - item_value - 标签属性（自定义属性），该属性表明当前值
     * - hideRadioBox - 不显示radiobox
	 * 
	 * @param view 活动事件关联的view对象
	 * @param cmd 指令，以“cmd://”开头的内容
	 */
	@SuppressWarnings("unchecked")
	protected void handleSelectItem(View view, String cmd) {
		String list = UrlActionHandler.getUrlParam(cmd, "itemlist");
		String target = UrlActionHandler.getUrlParam(cmd, "target");
		String textField = UrlActionHandler.getUrlParam(cmd, "textfield");
		String valueField = UrlActionHandler.getUrlParam(cmd, "valuefield");
		String imageField = UrlActionHandler.getUrlParam(cmd, "imagefield");
		String strNeedTrim = UrlActionHandler.getUrlParam(cmd, "needtrim");
		String backGroundResource = UrlActionHandler.getUrlParam(cmd, "backGroundResource");
		String setvalue =  UrlActionHandler.getUrlParam(cmd, "setvalue");
		String result =  UrlActionHandler.getUrlParam(cmd, "result");
		
		boolean needTrim = false;
		// needtrim is on only for exactly "1".
		if(null != strNeedTrim && strNeedTrim.equals("1")){
			needTrim = true;
		}
		
		
		//尝试获取数据
		Map vars = null;
		List rows = null;
		if (list != null && list.length()>0) {	
			// Inline form "{k=v,...}": braces are stripped and items split on commas, so texts
			// cannot contain commas. textfield and valuefield from the command are overridden with
			// the row keys built here.
			if (list.startsWith("{") && list.endsWith("}")) {

				String item;
				String key;
				String value;
				String image = "";
				int pos;
				
				rows = new ArrayList();
				list = list.substring(1, list.length()-1);
				
				textField = "TEXT";
				valueField = "TEXT";
				
				while (true) {
					if (list == null)
						break;
					
					if ("".equals(list))
						break;
					
					pos   = list.indexOf(',');
					
					if (pos >= 0) {
						item = list.substring(0, pos);
						list = list.substring(pos + 1);
					} else {
						item = list;
						list = null;
					}
					
					// The key comes before the first '=' (or ':' if there is no '='); an item with
					// neither becomes a row with TEXT only and no VALUE.
					pos   = item.indexOf('=');
					if (pos<0) pos = item.indexOf(':');
					
					if (pos >= 0) {
						key = item.substring(0, pos);
						value = item.substring(pos+1);
						//TEXT,iamge:resource
						if(null != imageField && !imageField.equals("")){
							// With imagefield set, text after the first ':' in the value is the
							// image. Example: "{1=Red:ic_red,2=Blue}" with imagefield=ICON gives
							// rows {TEXT=Red, ICON=ic_red, VALUE=1} and {TEXT=Blue, VALUE=2}.
							int imagepos = value.indexOf(':');
							if (imagepos >= 0) {
								image = value.substring(imagepos+1);
								value = value.substring(0,imagepos);
							}
							else{
								image = "";
							}
						}
						else{
							image = "";
						}
					} else {
						key = null;
						value = item;
						image = "";
					}
					
					Map map = new HashMap();
					
					if(needTrim && value != null){
						map.put("TEXT", value.trim());
					}
					else{
						map.put("TEXT", value);
					}
					
					if(null != image && !image.equals("")){
						map.put(imageField, image);
					}
					
					if (pos >= 0) {
						if(needTrim && key != null){
							map.put("VALUE", key.trim());
						}
						else{
							map.put("VALUE", key);
						}
						// Any item with a key switches valueField to VALUE for the whole list.
						valueField = "VALUE";
					}
	
					// With needtrim, an item whose text and key are both blank is dropped, e.g.
					// the " " in "{1=A, ,2=B}"; without needtrim that item stays as a row with
					// text " ".
					if(needTrim && (value == null || value.trim() == null || value.trim().equals("")) && (key == null || key.trim() == null || key.trim().equals(""))){

					}
					else{
						rows.add(map);
					}	
				}
				
				
			} else {
				// Named form: the page data is searched under the name, then under "DROPDOWNSQL_"
				// + name, then under "DataBand_" + name.
				vars = this.activity.cellView.getData();
				rows = JsonUtils.toList(vars.get(list));
				if (rows == null) {
					rows = JsonUtils.toList(vars.get("DROPDOWNSQL_" + list));
				}
				if (rows == null) {
					rows = JsonUtils.toList(vars.get("DataBand_" + list));
				}
				
				if (rows == null) {
					// Last resort is a result path: its RESULT_LIST is used directly, otherwise
					// RESULT_MAP's entry under RESULT_KEY if that is a List.
					Map context = TemplateBinder.parseResultPath(vars, list);
					if (context != null) {
						String resultName = (String)context.get("RESULT_KEY");
						List resultList = (List)context.get("RESULT_LIST");
						Map resultMap = (Map) context.get("RESULT_MAP");
						if (resultList != null) {
							rows = JsonUtils.toList(resultList);
						} else if (resultMap != null) {
							Object v = resultMap.get(resultName);
							if (v instanceof List) {
								rows = JsonUtils.toList(v);
							}
						}
					}
				}
			} 	
		}
		
		// With no rows, the optional emptyHint toast is shown and no dialog opens.
		if (rows == null || rows.size() == 0) {
			String emptyHint = UrlActionHandler.getUrlParam(cmd, "emptyHint");
			if (emptyHint != null 
					&& emptyHint.length() > 0) {
				UserApp.showToast(activity, emptyHint);
			}
			return;
		}

		if (textField == null || textField.length() == 0) textField = "TEXT";
		// Default value field is VALUE when the first row has that key, otherwise the text field,
		// so value and text can be the same column.
		if (valueField == null || valueField.length() == 0) {
			if (((Map)rows.get(0)).containsKey("VALUE"))
				valueField = "VALUE";
			else
				valueField = textField;
		}
		
		//取当前指定的值
		String currentValue = TemplateBinder.getTagAttribute(view.getTag(), "item_value");
		// The view tag's item_value attribute is rendered to get the current value; null becomes
		// "".
		currentValue = TemplateBinder.renderTemplate(this.activity, currentValue, this.activity.cellView, null);
		if (currentValue == null) currentValue = "";
		//创建值列表和选择列表并设定当前值
		String[] values = new String[rows.size()];
		String[] texts = new String[rows.size()];
		int selIndex = -1;
		for (int i=0;i<rows.size();i++) {
			Map row = (Map)rows.get(i);
			texts[i] = IntentParamUtils.toStr(row.get(textField));
			// Rows with no text or value still get an entry, e.g. row 3 shows "3:null" and has
			// value "3", so the arrays stay the same length as rows.
			if (texts[i] == null) texts[i] = "" + Integer.toString(i) + ":" + null;
			values[i] = IntentParamUtils.toStr(row.get(valueField));
			// A row without a value uses its index, e.g. "3" for the fourth row, so values[] never
			// holds null.
			if (values[i] == null) values[i] = Integer.toString(i);
			// The first row whose value equals the current value is preselected; with no match the
			// first row is.
			if (selIndex<0 && currentValue.equals(values[i])) selIndex = i;
		}
		if (selIndex<0) selIndex = 0;
		
		//创建处理回调
		String clickTargetView = UrlActionHandler.getUrlParam(cmd, "clickTargetView");
		String title = UrlActionHandler.getUrlParam(cmd, "title");
		String cancelMsg = UrlActionHandler.getUrlParam(cmd, "cancelButton");
		// The listener keeps both arrays and the rows, so a chosen index maps back to its text,
		// value and full row.
		ItemSelectListener listener = new ItemSelectListener(this, values, texts, result, rows, 
				view, target, setvalue, clickTargetView);
		
		// An image field switches to the icon list dialog, where cancelButton only decides whether
		// a cancel button appears.
		if(null != imageField && !imageField.equals("")){
			int resId = 0;
			if(null != backGroundResource && !backGroundResource.equals("")){
				try {
					// The background id is parsed like icon ids: "0x" hex, then decimal, and on
					// any failure a lookup by name.
					if (backGroundResource.startsWith("0x"))
						resId = Integer.parseInt(backGroundResource.substring(2, backGroundResource.length()), 16);
					else
						resId = IntentParamUtils.parseInt(backGroundResource);
				} catch (Throwable t) {
					resId = UrlActionHandler.getResId(backGroundResource);
				}
			}
			
			showListDialog(this.activity, title, textField, valueField, clickTargetView, 
					imageField, rows, ((cancelMsg != null && cancelMsg.length() > 0)), listener, resId);
		} else {
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
			if (title != null && title.length() > 0) builder.setTitle(title);
			
			final String hideRadioBox = UrlActionHandler.getUrlParam(cmd, "hideRadioBox");
			// hideRadioBox=1 shows a plain list with no preselection; otherwise a single-choice
			// list opens with selIndex checked.
			if ("1".equals(hideRadioBox)) {
				builder.setItems(texts, listener);
			} else {
				builder.setSingleChoiceItems(texts, selIndex, listener);
			}
			if (cancelMsg != null && cancelMsg.length() > 0)
				builder.setNegativeButton(cancelMsg, null);
			builder.show();
		}
	}
	
	/** 命令代码：
	 * 
	 * cmd://addthread/: 新增定时器动作
	 * 
	 * 参数：
	 * - name - 定时器名称，同名的定时器只运行一个
	 * - clickTargetView - 被点击处理的标签的id
	 * - delay - 延迟时间
	 * 
	 * @param view 活动事件关联的view对象
	 * @param cmd 指令，以“cmd://”开头的内容
	 */
	@SuppressWarnings("unchecked")
	protected void startThread(View view, String cmd) {
		String name = UrlActionHandler.getUrlParam(cmd, "name");
		String tag = UrlActionHandler.getUrlParam(cmd, "clickTargetView");
		String delay = UrlActionHandler.getUrlParam(cmd, "delay");
		
		// Any slot already holding this name, whether running or not, means no new timer is
		// started.
		for (int i=0;i<threadTasks.size();i++) {
			TimerTask item = (TimerTask)threadTasks.get(i);
			if (item.name.equals(name)) {
				//同名线程已经在运行中
				return;
			}
		}
		
		for (int i=0;i<threadTasks.size();i++) {
			TimerTask item = (TimerTask)threadTasks.get(i);
			if (item.name.equals("")) {
				// Integer.parseInt throws NumberFormatException when delay is missing or not a
				// plain decimal integer; this is not an AppRuntimeCancelException, so
				// executeCommands does not catch it. The slot takes the name only after that.
				item.interval = Integer.parseInt(delay);
				item.name = name;
				item.tag = tag;
				// what equals the reused slot's index in threadTasks.
				item.what = i;
				TickRunnable r = new TickRunnable(this, item);
				item.callback = r;
				item.view = view;
				Thread t = new Thread(r);
				item.thread = t;
				// startTick records when this timer started.
				item.startTick = System.currentTimeMillis();
				t.start();
				
				//引用一个废弃的定时器动作
				return;
			}
		}
		
		// With no free slot the list grows. The slot is added only after its delay parses, so a
		// bad delay leaves the list unchanged.
		TimerTask item = new TimerTask();
		
		item.name = name;
		item.interval = Integer.parseInt(delay);
		item.tag = tag;
		// what equals the new slot's index, since it is read before add.
		item.what = threadTasks.size();
		threadTasks.add(item);
		TickRunnable r = new TickRunnable(this, item);
		item.callback = r;
		item.view = view;
		Thread t = new Thread(r);
		item.thread = t;
		item.startTick = System.currentTimeMillis();
		t.start();
	}
	
	/** 命令代码：
	 * 
	 * cmd://stopthread/: 停止定时器动作
	 * 
	 * 参数：
	 * - name - 定时器名称，同名的定时器只运行一个
	 * - all - 停止所有定时器动作
	 * 
	 * @param view 活动事件关联的view对象
	 * @param cmd 指令，以“cmd://”开头的内容
	 */
	@SuppressWarnings("unchecked")
	protected void stopThread(View view, String cmd) {
		String strAll = UrlActionHandler.getUrlParam(cmd, "all");
		// all=1 stops and clears every slot and empties the list.
		if (strAll != null && strAll.equals("1")) {
			resetThreads(true);
			return;
		}
		
		String name = UrlActionHandler.getUrlParam(cmd, "name");
		
		for (int i=0;i<threadTasks.size();i++) {
			TimerTask item = (TimerTask)threadTasks.get(i);
			// Only the first slot with the name is stopped; its name becomes "", so startThread
			// can reuse it and startThreads ignores it. An unknown name changes nothing.
			if (item.name.equals(name)) {
				if (handler != null && item.callback != null) {
					handler.removeCallbacks(item.callback);
				}
				item.name = "";
				item.callback = null;
				item.thread = null;
				return;
			}
		}
	}
}
