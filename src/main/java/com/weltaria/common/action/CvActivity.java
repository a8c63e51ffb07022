/*
 * Activity that turns intent extras into CellView parameters and loads the cell view's data
 * through a listener. It then inflates the matching layout and binds data fields, lists and click
 * commands through TemplateBinder and CvCommandHandler. The data listener created in reload is
 * what reports back to this activity once loading ends. Timed threads started after loading are
 * reset on close and destroy. onResume reloads without cache when the refresh_on_resume global
 * flag is set.
 */
package com.weltaria.common.action;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.weltaria.common.BaseAct;
import com.weltaria.common.R;
import com.weltaria.common.UserApp;
import com.weltaria.common.utils.AppRuntimeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 显示服务器定义的单元视图（cellbox）：按intent参数加载数据，绑定到视图的布局，点击时执行其命令
 */
public class CvActivity extends BaseAct {
	public CellView cellView = new CellView();
	public List cellViewStack = new ArrayList();
	public CvCommandHandler controller;
	/**
	 * Set only in afterDataLoaded; onResume checks it so no forced refresh happens before the
	 * first load has finished.
	 */
	public boolean dataLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		controller = new CvCommandHandler(this);
		Map params = new HashMap();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				Object value = extras.get(key);
				// Every extra is turned into its string form, so numbers and booleans arrive as
				// text and null stays null.
				params.put(key, value == null ? null : value.toString());
			}
		}
		try {
			CellView.applyParams(cellView, this, params);
		} catch (AppRuntimeException e) {
			UserApp.showToast(this, e.getMessage());
			finish();
			return;
		}
		reload(false);
	}

	/** 加载当前cellbox的数据，forceRefresh时不使用缓存 */
	public void reload(boolean forceRefresh) {
		// Context and listener are set again on every reload, so results are delivered to this
		// activity.
		cellView.context = this;
		cellView.setDataListener(new CvActivityDataListener(this));
		if (forceRefresh) {
			cellView.refresh(cellView.itemId);
		} else {
			cellView.load(cellView.itemId);
		}
	}

	/** 按cellbox的布局显示并绑定数据；没有对应的布局时显示no_data */
	public void fillData() {
		int layoutId = cellView.getLayoutId();
		// A layout id of zero or less means the cell view has no layout, so the shared no_data
		// layout is shown instead.
		setContentView(layoutId > 0 ? layoutId : R.layout.no_data);
		View content = getContentView();
		// Templates are saved from the freshly inflated tree before any values are bound into it.
		TemplateBinder.saveViewTemplates(this, content);
		setTitle(cellView.getTitle());
		TemplateBinder.bindViewTree(this, content, controller.callbacks, cellView, null);
		cellView.applyVisibility(content, cellView.data);
		for (Iterator it = cellView.data.keySet().iterator(); it.hasNext();) {
			String field = String.valueOf(it.next());
			int fieldId = cellView.getFieldId(field);
			View fieldView = fieldId > 0 ? content.findViewById(fieldId) : null;
			Object value = cellView.data.get(field);
			// A List value fills an AbsListView through CvItemAdapter only when an item layout id
			// is known. Other non-Map values go straight to the field view, and Map values are
			// skipped.
			if (fieldView instanceof AbsListView && value instanceof List) {
				int itemLayoutId = cellView.getItemLayoutId(field);
				if (itemLayoutId > 0) {
					ListAdapter adapter = new CvItemAdapter(this, this, field, (List) value, itemLayoutId);
					((AbsListView) fieldView).setAdapter(adapter);
				}
			} else if (fieldView != null && !(value instanceof List) && !(value instanceof Map)) {
				TemplateBinder.setViewItemValue(this, fieldView, field, value, cellView, null);
			}
		}
	}

	/** 数据已加载：执行初始命令并启动定时器 */
	public void afterDataLoaded() {
		dataLoaded = true;
		// The init command runs after each successful load, against the whole content view, before
		// the threads start.
		if (cellView.initCmd != null && cellView.initCmd.length() > 0) {
			controller.executeCommands(getContentView(), cellView.initCmd);
		}
		controller.startThreads();
	}

	/** 重新显示当前cellbox */
	public void refreshView() {
		fillData();
	}

	public View getContentView() {
		// android.R.id.content is the framework container that holds the layout set by
		// setContentView.
		return findViewById(android.R.id.content);
	}

	/** 执行视图标签中的命令 */
	public void doViewClick(View view) {
		Object tag = view.getTag();
		// Views whose tag is not a String carry no command and are ignored.
		if (tag instanceof String) {
			controller.handleClick(view, (String) tag);
		}
	}

	/** 列表条目创建后绑定其中的模板和点击命令 */
	public void onItemViewCreated(int position, View view, ViewGroup parent, Map item, String actionName) {
		TemplateBinder.bindViewTree(this, view, controller.callbacks, cellView, item);
	}

	public void closePage() {
		controller.resetThreads(true);
		finish();
	}

	/** 登录成功后要求刷新时（refresh_on_resume），重新加载数据 */
	@Override
	protected void onResume() {
		super.onResume();
		// The flag is removed before reloading, so one login triggers a single forced refresh.
		if (dataLoaded && "1".equals(UserApp.curApp().getGParamValue("refresh_on_resume"))) {
			UserApp.curApp().removeGParam("refresh_on_resume");
			reload(true);
		}
	}

	@Override
	protected void onDestroy() {
		// Threads are reset and loading is cancelled before super.onDestroy tears the activity
		// down.
		controller.resetThreads(true);
		cellView.cancel();
		super.onDestroy();
	}
}
