package duanxin.kaixinapp.org.shadows;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows of TabActivity and TabHost fake the tabs, so that tab
 * intents never start their activities. These shadows, listed in robolectric.properties, take
 * their place and leave the framework's real code in force.
 */
public class RealTabs {
	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivityGroup {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/** The real check needs a system context that Robolectric lacks; no activity here is a sandbox one. */
	@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
