/*
 * Drops a click that repeats on the view clicked just before within a delay window, and forwards
 * any other click to the owner's clickView. The last view id and click time are kept on the shared
 * owner, so every listener bound to one owner debounces together.
 */
package com.weltaria.common.action;

import android.view.View;

import com.weltaria.common.UserApp;

/**
 * Debounces clicks on the same view.
 */
class ClickDelayListener implements View.OnClickListener {
    final CvCommandHandler owner;
    ClickDelayListener(CvCommandHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        long clickDelay = this.owner.clickDelayTime;
        // The tag override is read only for a repeat on the same view. A tag such as
        // "x[CLICKDELAYTIME=800]" gives an 800 ms window, and a non-numeric value throws
        // NumberFormatException.
        if (this.owner.lastClickViewId == view.getId() && view.getTag() != null) {
            String delayTag = view.getTag().toString();
            int delayPos = delayTag.indexOf("[CLICKDELAYTIME=");
            if (delayPos >= 0) {
                int delayEnd = delayTag.indexOf("]", delayPos);
                if (delayEnd > -1) {
                    String delayStr = delayTag.substring(delayPos + "[CLICKDELAYTIME=".length(), delayEnd);
                    clickDelay = Long.parseLong(delayStr);
                }
            }
        }
        // repeated clicks on the same view within the delay are ignored
        if (this.owner.lastClickViewId != view.getId() || now - this.owner.lastClickTime >= clickDelay) {
            this.owner.lastClickViewId = view.getId();
            this.owner.lastClickTime = now;
            UserApp.LogD("Andrce", Long.toString(this.owner.lastClickTime));
            this.owner.clickView(view);
        } else {
            // A dropped click still resets the time, so the window counts from the latest click
            // rather than the last accepted one.
            this.owner.lastClickViewId = view.getId();
            this.owner.lastClickTime = now;
        }
    }
}
