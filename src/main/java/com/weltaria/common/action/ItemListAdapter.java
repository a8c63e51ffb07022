/*
 * Builds list rows in code for ListMenuItem entries. Each row is a RelativeLayout with the item's
 * icon at the left, vertically centred, and its label in black 18sp text to the right of the icon.
 * Every row uses the adapter's single background drawable.
 */
package com.weltaria.common.action;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltaria.common.utils.DimenUtils;

import java.util.List;

public class ItemListAdapter
        extends ArrayAdapter {
    private Activity activity;
    private List items;
    // default item background drawable
    private int backgroundRes = 2130838015;

    public ItemListAdapter(Activity activity, List items, int bgId) {
        super(activity, 0, items);
        this.activity = activity;
        this.items = items;
        // Only a positive bgId replaces the default background; zero or a negative id keeps it.
        if (bgId > 0) {
            this.backgroundRes = bgId;
        }
    }

    @Override
    public View getView(int rowIndex, View convertView, ViewGroup parent) {
        // Items must be ListMenuItem instances; any other type throws ClassCastException here.
        ListMenuItem menu = (ListMenuItem) this.items.get(rowIndex);
        RelativeLayout itemLayout = new RelativeLayout(activity);

        itemLayout.setBackgroundResource(backgroundRes);
        ImageView iv = new ImageView(this.activity);
        RelativeLayout.LayoutParams ivLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ivLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Margins are given in dp and converted to pixels for the current screen. The 30 dp top
        // and bottom margins around the icon set the row's height.
        ivLayoutParams.leftMargin = DimenUtils.dpToPx(this.activity, 10f);
        ivLayoutParams.topMargin = DimenUtils.dpToPx(this.activity, 30f);
        ivLayoutParams.bottomMargin = DimenUtils.dpToPx(this.activity, 30f);
        iv.setLayoutParams(ivLayoutParams);
        iv.setBackgroundResource(menu.iconRes);
        // The icon resource id is reused as the view id so the label's RIGHT_OF rule has an id to
        // refer to.
        iv.setId(menu.iconRes);
        itemLayout.addView(iv, ivLayoutParams);

        TextView textView = new TextView(activity);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.RIGHT_OF, iv.getId());
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textParams.leftMargin = DimenUtils.dpToPx(this.activity, 10f);
        textView.setLayoutParams(textParams);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(18);
        textView.setText(menu.label);
        itemLayout.addView(textView, textParams);

        return itemLayout;
    }
}
