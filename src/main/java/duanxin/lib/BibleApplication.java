/*
 * Keeps a static reference to the application object, set in onCreate; it is null until then.
 */
package duanxin.lib;

import android.app.Application;

public class BibleApplication extends Application {
	private static BibleApplication instance;

	public static BibleApplication getCurrentContext() {
		return instance;
	}

	public void onCreate() {
		super.onCreate();
		
		instance = this;
	}
}
