/*
 * Binds each map-shaped row of the activity's cell view data into a row view, which is inflated on
 * first use or reused. For each row it saves or restores view templates, applies id values and
 * visibility, and fills every field that has a matching view. It then attaches a click listener
 * and reports the finished view to the activity.
 */
package com.weltaria.common.action;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.weltaria.common.utils.IntentParamUtils;

import java.util.List;
import java.util.Map;

public class CvItemAdapter extends ArrayAdapter {
	private CellView dataSource;
	private int layoutId;
	private List items;
	private int index = 0;
	
	protected String actionName;
	final CvActivity activity;
	
	CvActivity cvActivity;

	public CvItemAdapter(CvActivity activity, CvActivity cvActivity, String actionName, List array, int resId) {
		super(cvActivity, 0, array);
		this.activity = activity;
		this.items = array;
		this.cvActivity = cvActivity;
		this.dataSource = this.cvActivity.cellView;
		this.layoutId = resId;
		this.actionName = actionName;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = cvActivity.getLayoutInflater().inflate(this.layoutId,
					null);
			TemplateBinder.saveViewTemplates(cvActivity, convertView);
		} else {
			TemplateBinder.restoreSavedTags(cvActivity,
					convertView);
		}

		Object tagObj = convertView.getTag();
		Map item = (Map) items.get(position);
		// The view's previous tag is kept inside the item under this key before the item itself
		// becomes the tag.
		item.put("ListView.item.convertView.Tag", tagObj);
		convertView.setTag(item);

		TemplateBinder.applyIdValues(cvActivity,
				convertView, cvActivity.controller.idPrefix, dataSource, item);
		dataSource.applyVisibility(convertView, item);

		for (Object key : item.keySet()) {
			String field = (String) key;
			// A field is bound only if the cell view maps it to a positive view id and that view
			// exists in this row layout.
			int fieldId = dataSource.getFieldId(field);
			View fieldView;
			if (fieldId > 0)
				fieldView = convertView.findViewById(fieldId);
			else
				fieldView = null;
			if (fieldView != null) {
				Object val = item.get(field);
				// Fields starting with IMG that sit on an ImageView are loaded as images from the
				// value's string form; all other fields go through setViewItemValue.
				if (field.startsWith("IMG") && fieldView instanceof ImageView) {
					ImageView img = (ImageView) fieldView;
					if (img != null)
						ImageLoader.loadImage(img, IntentParamUtils.toStr(val));
				} else
					TemplateBinder.setViewItemValue(
							cvActivity, fieldView,
							field, val, dataSource, item);
			}
		}

		String clickUrl = (String) item.get("CLICKURL");
		// A row without CLICKURL falls back to a string tag from the template. When neither gives
		// a URL, any listener left from a reused view is cleared.
		if ((clickUrl == null || clickUrl.length() == 0) && tagObj instanceof String)
			clickUrl = (String)tagObj;
		
		if (clickUrl != null && clickUrl.length() > 0)
			convertView.setOnClickListener(new ItemClickListener(this, clickUrl));
		else
			convertView.setOnClickListener(null);
		
		if (tagObj != null && tagObj.toString().indexOf("cmd://doItemClick") >= 0)
			convertView.setOnClickListener(new DoItemClickListener(this,position,item));

		
		activity.onItemViewCreated(position, convertView, parent, item, actionName);
		return convertView;
	}
	
}
