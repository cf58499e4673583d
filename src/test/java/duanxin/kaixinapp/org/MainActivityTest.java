/*
 * Robolectric test of the launch screen under the default config. It checks the two tabs and their
 * titles, the light background and the full-screen window, the hot tab's 18 rows, and the
 * catalog's 8 festivals with their article counts.
 */
package duanxin.kaixinapp.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startShowsBothTabsWithTheirLists() {
		MainActivity main = Ui.start();
		TabHost tabHost = main.getTabHost();
		assertEquals(2, tabHost.getTabWidget().getTabCount());
		assertEquals("新年祝福短信", tabTitle(tabHost, 0));
		assertEquals("其它节日", tabTitle(tabHost, 1));
		assertEquals(Color.parseColor("#EBECED"),
				((ColorDrawable) main.findViewById(android.R.id.tabcontent).getBackground()).getColor());
		// Full screen is on by default; MenuJobsTest turns it off through the settings screen.
		assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		HotActivity hot = Ui.tab(main, 0);
		assertEquals(18, hot.getListView().getAdapter().getCount());
		assertEquals("2013春节最经典的手机祝福短信", Ui.rowText(hot, R.id.tvTitle, 0));

		CatalogActivity catalog = Ui.tab(main, 1);
		assertEquals(8, catalog.getListView().getAdapter().getCount());
		assertEquals("新年祝福短信", Ui.rowText(catalog, R.id.tvTitle, 0));
		// Counts show as 共N篇: 24 articles for the first festival and 2 for the last, at row 7.
		assertEquals("共24篇", Ui.rowText(catalog, R.id.tvCount, 0));
		assertEquals("共2篇", Ui.rowText(catalog, R.id.tvCount, 7));
	}

	/**
	 * Reads the title TextView inside the indicator view of the tab at index.
	 */
	private static String tabTitle(TabHost tabHost, int index) {
		return ((TextView) tabHost.getTabWidget().getChildTabViewAt(index).findViewById(R.id.title)).getText().toString();
	}
}
