/*
 * Robolectric tests of the article screen, reached as a user would reach it, from a hot-tab row or
 * a catalog festival. Each test starts the main activity fresh and uses Ui.follow to launch the
 * activity that the previous tap or menu pick asked for.
 */
package duanxin.kaixinapp.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import duanxin.lib.ConfigInfo;
import duanxin.lib.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {
	@Test
	public void greetingRowOpensThatNewYearArticle() throws Exception {
		HotActivity hot = Ui.tab(Ui.start(), 0);
		Ui.tapRow(hot, 2);
		// follow launches the recorded intent as a running ArticleActivity, so its views can be
		// read.
		ArticleActivity article = Ui.follow(hot);

		assertEquals("新年祝福短信", ((TextView) article.findViewById(R.id.title)).getText().toString());
		assertEquals(2, article.getListView().getAdapter().getCount());
		assertEquals("美丽的你，新年越来越漂亮，笑容比春花还灿烂。", Ui.rowText(article, R.id.tvItem, 0));
	}

	@Test
	public void festivalPickOpensThatArticle() throws Exception {
		CatalogActivity catalog = Ui.tab(Ui.start(), 1);
		// This festival has 10 articles, so its dialog offers 10 entries, and the last, at index
		// 9, is labelled 第10篇.
		assertEquals("共10篇", Ui.rowText(catalog, R.id.tvCount, 2));
		Ui.tapRow(catalog, 2);
		ListView entries = ShadowAlertDialog.getLatestAlertDialog().getListView();
		assertEquals(10, entries.getAdapter().getCount());
		assertEquals("第10篇", entries.getAdapter().getItem(9));
		// Entry 2, labelled 第3篇, opens the article checked below.
		Ui.pickDialogEntry(2);
		ArticleActivity article = Ui.follow(catalog);

		assertEquals("圣诞节短信", ((TextView) article.findViewById(R.id.title)).getText().toString());
		assertEquals("平安夜里送你一个苹果，愿你一生平安。", Ui.rowText(article, R.id.tvItem, 0));
	}

	@Test
	public void articleTakesSavedLookHidesAdAndClosesOnBack() throws Exception {
		ConfigInfo dark = ConfigManager.GetConfig(RuntimeEnvironment.getApplication());
		dark.IsBlack = true;
		dark.FontSize = 24;
		// The config is saved before the main activity starts, so the article built later reads
		// the dark look and size 24 from it.
		ConfigManager.SaveConfig(RuntimeEnvironment.getApplication(), dark);
		HotActivity hot = Ui.tab(Ui.start(), 0);
		Ui.tapRow(hot, 0);
		ArticleActivity article = Ui.follow(hot);

		TextView row = Ui.row(article, R.id.tvItem, 1);
		assertEquals("新的一年，愿你的日子像春联一样红红火火。", row.getText().toString());
		assertEquals(24f, row.getTextSize(), 0.01f);
		assertEquals(Color.parseColor("#A1A1A1"), row.getCurrentTextColor());
		assertEquals(Color.parseColor("#2D2C2C"),
				((ColorDrawable) article.findViewById(R.id.body).getBackground()).getColor());
		// The Domob ad view reports NETWORK_ERROR to its listener once it is attached, and after
		// setup the ad container is expected to be gone.
		assertEquals(View.GONE, article.findViewById(R.id.adcontainer).getVisibility());

		article.findViewById(R.id.ibtnBack).performClick();
		assertTrue(article.isFinishing());
	}

	@Test
	public void rowIsSentBySmsOrCopied() throws Exception {
		HotActivity hot = Ui.tab(Ui.start(), 0);
		Ui.tapRow(hot, 4);
		ArticleActivity article = Ui.follow(hot);

		Ui.tapRow(article, 1);
		Ui.pickDialogEntry(0);
		// Entry 0 sends the row by SMS, as an ACTION_VIEW intent with the line in its sms_body
		// extra.
		Intent sms = shadowOf(article).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("祝你新年好运连连。", sms.getStringExtra("sms_body"));

		Ui.tapRow(article, 2);
		Ui.pickDialogEntry(1);
		ClipboardManager clipboard = (ClipboardManager) article.getSystemService(Context.CLIPBOARD_SERVICE);
		// Entry 1 copies the row to the clipboard instead and confirms with a toast.
		assertEquals("过年好，身体棒！", clipboard.getText().toString());
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void chapterMovesStayInTheFestivalAndStopAtItsEnds() throws Exception {
		CatalogActivity catalog = Ui.tab(Ui.start(), 1);
		Ui.tapRow(catalog, 7);
		// Row 7 is the last festival, with two articles; entry 0 opens the first of them.
		Ui.pickDialogEntry(0);
		ArticleActivity first = Ui.follow(catalog);

		Ui.pickMenu(first, "上一章");
		assertEquals("已经是第一章了", ShadowToast.getTextOfLatestToast());
		// At the first chapter, previous only shows a toast and starts no activity.
		assertNull(shadowOf(first).getNextStartedActivity());

		Ui.pickMenu(first, "下一章");
		assertTrue(first.isFinishing());
		// Next finishes this article and starts the following one of the same festival.
		ArticleActivity last = Ui.follow(first);
		assertEquals("元宵节", ((TextView) last.findViewById(R.id.title)).getText().toString());
		assertEquals("正月十五月儿圆，花灯亮，祝你元宵节快乐！", Ui.rowText(last, R.id.tvItem, 0));
		Ui.pickMenu(last, "下一章");
		assertEquals("已经是最后一章了", ShadowToast.getTextOfLatestToast());

		Ui.pickMenu(last, "上一章");
		// Previous from the last chapter starts the first one again.
		assertEquals("元宵节快乐！吃一碗汤圆，团团圆圆。", Ui.rowText(Ui.follow(last), R.id.tvItem, 0));

		Ui.pickMenu(last, "选择章节");
		assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
		// The chapter dialog lists only this festival's two articles, and entry 1 opens the
		// second.
		Ui.pickDialogEntry(1);
		assertEquals("愿你阖家团圆，幸福安康。", Ui.rowText(Ui.follow(last), R.id.tvItem, 1));
	}
}
