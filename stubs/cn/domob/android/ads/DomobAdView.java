/*
 * Stand-in for the Domob ad SDK's banner view (cn.domob.android.ads), which no package registry
 * serves. There is no ad network here: once attached to a window, the view reports that no ad
 * could be had.
 */
package cn.domob.android.ads;

import android.content.Context;
import android.view.View;

public class DomobAdView extends View {
	private DomobAdEventListener adEventListener;

	public DomobAdView(Context context, String publisherId, String adSize) {
		super(context);
	}

	public void setAdEventListener(DomobAdEventListener listener) {
		this.adEventListener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (adEventListener != null) {
			adEventListener.onDomobAdFailed(this, DomobAdManager.ErrorCode.NETWORK_ERROR);
		}
	}
}
