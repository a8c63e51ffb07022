/*
 * Hosts the feedback chat: initHelper wires the default feedback conversation into a ListView with
 * a hidden header, adds a contact-info button and a send button, then starts a sync. The adapter
 * and listeners receive this activity and can use its package-visible fields such as conversation,
 * adapter, contentInput, the header sizes and listPosition. Any exception during setup prints the
 * trace and closes the screen.
 */
package com.weltaria.common.act;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.weltaria.common.BaseAct;
import com.weltaria.common.R;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

/** 意见反馈 */
public class FeedBackAct extends BaseAct {

	private static final String TAG = FeedBackAct.class.getName();

	private FeedbackAgent feedbackAgent;
	Conversation conversation;

	FeedBackAdapter adapter;

	EditText contentInput;

	RelativeLayout headerView;
	int headerHeight;
	int headerPaddingTop;

	ListView replyList;
	int listPosition;

	/**
	 * Measures a view that has not been laid out yet so its natural height can be read; a missing
	 * LayoutParams is treated as fill width and wrap height.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		// A fixed positive height, e.g. 60 px, is measured EXACTLY at 60; wrap and match values
		// are negative, so they get UNSPECIFIED and the view reports the height its content needs.
		if (lpHeight > 0) {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
					View.MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/** 初始化列表的Header部分 */
	private void addListHeader() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		headerView = (RelativeLayout) inflater.inflate(
				R.layout.umeng_fb_list_header, replyList, false);
		replyList.addHeaderView(headerView);

		// 获得headerView 原始的真正高度
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();

		// Saved before the setPadding call below, after which getPaddingTop would return
		// -headerHeight instead.
		headerPaddingTop = headerView.getPaddingTop();

		// 通过负的PaddingTop隐藏headerView
		headerView.setPadding(headerView.getPaddingLeft(), -headerHeight,
				headerView.getPaddingRight(), headerView.getPaddingBottom());
		// The negative top padding and GONE together keep the header out of view.
		headerView.setVisibility(View.GONE);

		// 监听touch和滚动事件
		replyList.setOnTouchListener(new FeedBackTouchListener(this));
		replyList.setOnScrollListener(new ListScrollListener(this));
	}

	void syncConversation() {
		FeedBackSyncListener listener = new FeedBackSyncListener(this);
		conversation.sync(listener);
	}

	@Override
	protected void initHelper() {
		super.initHelper();

		helper.middleTitle.setText(R.string.umeng_fb_title);

		try {
			// 意见反馈的聊天界面
			feedbackAgent = new FeedbackAgent(this);
			conversation = feedbackAgent.getDefaultConversation();

			{
				replyList = (ListView) findViewById(R.id.umeng_fb_reply_list);

				// The header is added before setAdapter, since older ListView versions reject
				// addHeaderView once an adapter is set.
				addListHeader();

				adapter = new FeedBackAdapter(this, this);
				replyList.setAdapter(adapter);

				syncConversation();
			}

			// 添加“联系方式”菜单按钮
			{
				helper.rightText.setText(R.string.umeng_fb_contact_info);
				helper.rightLayout
						.setOnClickListener(new FeedBackContactListener(this));
				helper.rightLayout.setVisibility(View.VISIBLE);

				// A positive last-update time means contact info was saved before, so the button
				// is hidden again.
				if (feedbackAgent.getUserInfoLastUpdateAt() > 0) {
					// 已经成功保存过一次联系方式了
					helper.rightLayout.setVisibility(View.GONE);
				}
			}

			{
				// 绑定发送消息的事件
				contentInput = (EditText) findViewById(R.id.umeng_fb_reply_content);
				findViewById(R.id.umeng_fb_send).setOnClickListener(
						new FeedBackSendListener(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void preInit() {
		super.preInit();
		setContentView(R.layout.act_feedback);
	}

}
