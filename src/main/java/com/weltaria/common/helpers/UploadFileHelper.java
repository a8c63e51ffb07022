/*
 * Declares listener interfaces for upload progress; OnUploadProcessListener reports the total
 * size, progress, and a final response code and message.
 */
package com.weltaria.common.helpers;

import java.util.UUID;

public class UploadFileHelper {
	/**
	 * One random id per process, created when the class loads.
	 */
	private static final String uuid = UUID.randomUUID().toString();
	private static int uploadCounter = 0;

	public static interface uploadProcessListener {

	}

	public static interface OnUploadProcessListener {

		public void initUpload(int bytes);

		public void onUploadProcess(int uploadSize);

		public void onUploadDone(int responseCode, String message);
	}

}
