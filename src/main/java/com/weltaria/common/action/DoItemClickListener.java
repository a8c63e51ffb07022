package com.weltaria.common.action;

import android.view.View;

import java.util.Map;

/**
 * 标签中含有cmd://doItemClick的列表条目：点击时以该条目的数据执行条目标签中的其他命令
 */
class DoItemClickListener implements View.OnClickListener {
	final CvItemAdapter owner;
	private final int position;
	private final Map item;

	DoItemClickListener(CvItemAdapter owner, int position, Map item) {
		this.owner = owner;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// String.valueOf turns a missing tag into the text "null", which holds no command line to
		// drop.
		String tag = String.valueOf(item.get("ListView.item.convertView.Tag"));
		StringBuilder cmds = new StringBuilder();
		for (String line : tag.split("\n")) {
			if (!line.trim().startsWith("cmd://doItemClick")) {
				cmds.append(line).append('\n');
			}
		}
		owner.cvActivity.controller.handleClick(v, cmds.toString());
	}
}
