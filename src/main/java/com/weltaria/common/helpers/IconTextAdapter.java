/*
 * Builds each list row from code: an icon on the left and a black 18sp text label to its right,
 * both taken from the ShareTarget at that position. Every getView call creates a new
 * RelativeLayout and ignores convertView, and the label is placed relative to the icon through the
 * icon's view id.
 */
package com.weltaria.common.helpers;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltaria.common.utils.DimenUtils;

import java.util.List;

class IconTextAdapter extends ArrayAdapter {

	private Context context;
	private List items;

	public IconTextAdapter(Context context, List items) {
		super(context, 0, items);
		this.context = context;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The list must hold ShareTarget objects, or this cast throws ClassCastException.
		ShareTarget target = (ShareTarget) items.get(position);
		RelativeLayout rl = new RelativeLayout(this.context);

		ImageView iv = new ImageView(this.context);
		// The 60 by 60 icon size is in raw pixels, while the margins below are converted from dp.
		RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(60, 60);
		iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		iconLayoutParams.leftMargin = DimenUtils.dpToPx(this.context, 20f);
		iconLayoutParams.topMargin = DimenUtils.dpToPx(this.context, 15f);
		iconLayoutParams.bottomMargin = DimenUtils.dpToPx(this.context, 15f);

		int iconRes = target.getIconRes();
		String label = target.getLabel();
		iv.setLayoutParams(iconLayoutParams);
		iv.setBackgroundResource(iconRes);
		// The drawable resource id doubles as the view id so that the RIGHT_OF rule on the label
		// can point at the icon.
		iv.setId(iconRes);
		rl.addView(iv, iconLayoutParams);

		TextView tv = new TextView(this.context);
		RelativeLayout.LayoutParams labelLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		labelLayoutParams.addRule(RelativeLayout.RIGHT_OF, iv.getId());
		labelLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		labelLayoutParams.leftMargin = DimenUtils.dpToPx(this.context, 10f);
		tv.setLayoutParams(labelLayoutParams);
		tv.setTextColor(Color.parseColor("#000000"));
		tv.setTextSize(18f);
		tv.setText(label);
		rl.addView(tv, labelLayoutParams);

		return rl;
	}
}
