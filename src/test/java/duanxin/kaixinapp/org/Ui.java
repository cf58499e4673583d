package duanxin.kaixinapp.org;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app as a user does: from the launcher activity, by taps, dialog entries and menu titles. */
class Ui {
	static MainActivity start() {
		return Robolectric.setupActivity(MainActivity.class);
	}

	/** Shows tab {@code index} of the main screen and returns its activity. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T tab(MainActivity main, int index) {
		main.getTabHost().setCurrentTab(index);
		return (T) main.getLocalActivityManager().getCurrentActivity();
	}

	static void tapRow(ListActivity activity, int position) {
		ListView list = activity.getListView();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static void pickDialogEntry(int index) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
	}

	/** Picks the option-menu item with this title from the menu that the activity builds. */
	static void pickMenu(Activity activity, String title) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (title.equals(item.getTitle().toString())) {
				activity.onOptionsItemSelected(item);
				return;
			}
		}
		fail("no menu item " + title);
	}

	/** Starts, as the system would, the activity that the app asked for last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity was started", intent);
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The view {@code id} in row {@code position} of the activity's list, as its adapter makes it. */
	static TextView row(ListActivity activity, int id, int position) {
		ListView list = activity.getListView();
		return (TextView) list.getAdapter().getView(position, null, list).findViewById(id);
	}

	static String rowText(ListActivity activity, int id, int position) {
		return row(activity, id, position).getText().toString();
	}
}
