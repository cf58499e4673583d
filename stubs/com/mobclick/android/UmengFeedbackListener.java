/*
 * Stand-in for the Umeng feedback SDK's listener (com.mobclick.android); see MobclickAgent.
 */
package com.mobclick.android;

public interface UmengFeedbackListener {
	void onFeedbackReturned(int retCode);
}
