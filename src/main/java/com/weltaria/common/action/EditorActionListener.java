/*
 * When an editor action fires on a text field, reads edit_target_view from the field's tag. It
 * renders that value as a template against the activity's cellView and the field's tag map, then
 * clicks the view with the resulting name.
 */
package com.weltaria.common.action;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

class EditorActionListener implements TextView.OnEditorActionListener {
    final CvCommandHandler owner;
    EditorActionListener(CvCommandHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        String targetName = TemplateBinder.getTagAttribute(textView.getTag(), "edit_target_view");
        if (targetName != null && targetName.length() > 0) {
            Map<String, String> cache = TemplateBinder.findTagMap(textView);
            String finalName = TemplateBinder.renderTemplate(this.owner.activity, targetName, this.owner.activity.cellView, cache);
            View target = TemplateBinder.findViewByName(this.owner.activity, textView, finalName);
            if (target != null) {
                this.owner.clickView(target);
            }
        }
        // Returning false leaves the event unconsumed, so the default editor handling still runs.
        return false;
    }
}
