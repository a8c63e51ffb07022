/*
 * Callback contract used to report that cell view data has loaded, failed or been cancelled.
 */
package com.weltaria.common.action;

/**
 * 单元视图数据加载的事件
 */
public interface OnCvDataEvent {
	void onDataLoaded(CellView cellView);

	void onDataError(String message);

	void onDataCanceled();

	/** 在后台线程中，数据解析完成后调用 */
	void afterFetchData();
}
