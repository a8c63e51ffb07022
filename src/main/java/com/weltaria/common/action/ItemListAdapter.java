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

/**
 * Builds each row as a new layout, icon on the left and label to its right; convertView is never
 * reused.
 */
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
        if (bgId > 0) {
            this.backgroundRes = bgId;
        }
    }

    @Override
    public View getView(int rowInex, View convertView, ViewGroup parent) {
        MenuItem2 menu = (MenuItem2) this.items.get(rowInex);
        RelativeLayout itemLayout = new RelativeLayout(activity);

        itemLayout.setBackgroundResource(backgroundRes);
        ImageView iv = new ImageView(this.activity);
        RelativeLayout.LayoutParams ivLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivLayoutParams.addRule(9); // ALIGN_PARENT_LEFT
        ivLayoutParams.addRule(15); // CENTER_VERTICAL
        ivLayoutParams.leftMargin = DimenUtils.dpToPx(this.activity, 10f);
        // The 30dp top and bottom margins on the icon set the row height.
        ivLayoutParams.topMargin = DimenUtils.dpToPx(this.activity, 30f);
        ivLayoutParams.bottomMargin = DimenUtils.dpToPx(this.activity, 30f);
        iv.setLayoutParams(ivLayoutParams);
        iv.setBackgroundResource(menu.iconRes);
        // The icon resource doubles as the view id so the label can be placed RIGHT_OF it; two
        // rows with equal iconRes are still separate layouts.
        iv.setId(menu.iconRes);
        itemLayout.addView(iv, ivLayoutParams);

        TextView textView = new TextView(activity);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(1, iv.getId()); // RIGHT_OF
        textParams.addRule(15); // CENTER_VERTICAL
        textParams.leftMargin = DimenUtils.dpToPx(this.activity, 10f);
        textView.setLayoutParams(textParams);
        // Black 18sp text regardless of theme.
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(18);
        textView.setText(menu.label);
        itemLayout.addView(textView, textParams);

        return itemLayout;
    }
}
