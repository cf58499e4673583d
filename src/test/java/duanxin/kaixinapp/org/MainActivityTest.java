package duanxin.kaixinapp.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startShowsBothTabsWithTheirLists() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		TabHost tabHost = main.getTabHost();
		assertEquals(2, tabHost.getTabWidget().getTabCount());
		assertEquals("新年祝福短信", tabTitle(tabHost, 0));
		assertEquals("其它节日", tabTitle(tabHost, 1));
		assertEquals(Color.parseColor("#EBECED"),
				((ColorDrawable) main.findViewById(android.R.id.tabcontent).getBackground()).getColor());
		assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		HotActivity hot = (HotActivity) main.getLocalActivityManager().getActivity("X1");
		ListView hotList = hot.getListView();
		assertEquals(18, hotList.getAdapter().getCount());

		tabHost.setCurrentTab(1);
		CatalogActivity catalog = (CatalogActivity) main.getLocalActivityManager().getCurrentActivity();
		ListView festivals = catalog.getListView();
		assertEquals(8, festivals.getAdapter().getCount());
		TextView count = (TextView) festivals.getAdapter().getView(0, null, festivals).findViewById(R.id.tvCount);
		assertEquals("共24篇", count.getText().toString());
	}

	private static String tabTitle(TabHost tabHost, int index) {
		return ((TextView) tabHost.getTabWidget().getChildTabViewAt(index).findViewById(R.id.title)).getText().toString();
	}
}
