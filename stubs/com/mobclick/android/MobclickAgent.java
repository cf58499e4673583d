/*
 * Stand-in for the Umeng analytics and feedback SDK (com.mobclick.android), which no package
 * registry serves. There is no statistics or feedback service here: the timing and error calls do
 * nothing, and a feedback request is taken at once and answered to the registered listener.
 */
package com.mobclick.android;

import android.content.Context;

public class MobclickAgent {
	/** The code handed to the listener when a feedback request has been taken. */
	private static final int FEEDBACK_RECEIVED = 0;

	private static UmengFeedbackListener feedbackListener;

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onError(Context context) {
	}

	public static void setFeedbackListener(UmengFeedbackListener listener) {
		feedbackListener = listener;
	}

	public static void openFeedbackActivity(Context context) {
		if (feedbackListener != null) {
			feedbackListener.onFeedbackReturned(FEEDBACK_RECEIVED);
		}
	}
}
