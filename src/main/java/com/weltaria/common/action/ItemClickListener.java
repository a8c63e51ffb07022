/*
 * Forwards a row click's URL to the controller's handleClick, but drops a repeat click on the same
 * view id that arrives inside the delay window. The last click's view id and time are stored on
 * the adapter activity's controller, so all rows share one window.
 */
package com.weltaria.common.action;

import android.view.View;

class ItemClickListener implements View.OnClickListener{
		private final String url;
		final CvItemAdapter owner;
		

		ItemClickListener(CvItemAdapter adapter,String url) {
			this.owner = adapter;
			this.url = url;
		}

		@Override
		public void onClick(View v) {
			long now = System.currentTimeMillis();

			long clickDelay = this.owner.activity.controller.clickDelayTime;
			if (this.owner.activity.controller.lastClickViewId == v.getId())
			{
				Object tagObj = v.getTag();
				if (tagObj != null)
				{
					String tag = tagObj.toString();
					// On a repeat click, a tag such as "[CLICKDELAYTIME=500]" replaces the
					// controller's default with 500 ms; a non-numeric value throws
					// NumberFormatException.
					String strDelay = "[CLICKDELAYTIME=";
					
					int startPos = tag.indexOf(strDelay);
					if (startPos >= 0)
					{
						int endPos = tag.indexOf("]", startPos);
						if (endPos > -1)
							clickDelay = Long.parseLong(tag.substring(startPos+strDelay.length(), endPos));
					}
				}
			}
			
			// Ignore repeated clicks on the same view within the delay time
			if (this.owner.activity.controller.lastClickViewId == v.getId() && 
					now - this.owner.activity.controller.lastClickTime < clickDelay)
			{
				this.owner.activity.controller.lastClickViewId = v.getId();
				this.owner.activity.controller.lastClickTime = now;
			}
			else
			{
				owner.activity.controller.lastClickViewId = v.getId();
				owner.activity.controller.lastClickTime = now;
			
				owner.cvActivity.controller.handleClick(v, url);
			}
		}
	 }
