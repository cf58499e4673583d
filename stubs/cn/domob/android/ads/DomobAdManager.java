/*
 * Stand-in for the Domob ad SDK's manager (cn.domob.android.ads): only its error codes; see
 * DomobAdView.
 */
package cn.domob.android.ads;

public class DomobAdManager {
	public enum ErrorCode {
		NETWORK_ERROR
	}
}
