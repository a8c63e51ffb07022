/*
 * Shows a pager of guide images: the image list comes from the guide assets folder, its length
 * sets the page indicator count, and GuidePageListener is built with this activity so page changes
 * can reach updateIndicator. Back is ignored, so the start button, which opens the main screen and
 * finishes this one, is the way out.
 */
package com.weltaria.common.act;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.weltaria.common.AppHelper;
import com.weltaria.common.R;
import com.weltaria.common.UserApp;

import greendroid.app.GDActivity;
import greendroid.widget.PageIndicator;
import greendroid.widget.PagedView;
import greendroid.widget.PagedView.OnPagedViewChangeListener;

import java.io.IOException;

public class GuideAct extends GDActivity {
	private PageIndicator pageIndicator;
	private PagedView.OnPagedViewChangeListener pageChangeListener = new GuidePageListener(
			this);

	int pageCount = 0;
	String[] guideImages = null;

	final void updateIndicator(int currentPage) {
		pageIndicator.b(currentPage);
	}

	@Override
	public void onBackPressed() {
		// 不处理，不响应返回事件
	}

	public void onClick_Event(View v) {
		if (v.getId() == R.id.btn_start) {
			AppHelper.startMainActivity(this);
			this.finish();
		}
	}

	@Override
	protected void a() {
		super.a();
		a(R.layout.act_guide);
	}

	@Override
	protected void b() {
		super.b();

		loadGuideImages();

		PagedView cl = (PagedView) findViewById(R.id.paged_view);
		cl.a(pageChangeListener);

		GuideAdapter adapter = new GuideAdapter(this, this);
		cl.a(adapter);

		pageIndicator = (PageIndicator) findViewById(R.id.page_indicator_other);
		pageIndicator.a(pageCount);

		updateIndicator(cl.a());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void loadGuideImages()
	{
		try {
			guideImages = getResources().getAssets().list("guide");
			// Example: three files under guide give pageCount 3 and the method returns; an empty
			// folder or an IOException falls through to the fallback below.
			pageCount = guideImages.length;

			if (pageCount > 0) {
				return;
			}
		} catch (IOException e) {
			UserApp.showToastLong(getString(R.string.load_data_error));
			e.printStackTrace();
		}

		// Fallback: log the failure, open the main screen and close this one.
		Log.e(getClass().getPackage().getName(), "加载引导界面图片失败");
		AppHelper.startMainActivity(this);
		finish();
	}
}
