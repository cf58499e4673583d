/*
 * Robolectric tests of the option-menu jobs: settings, search and feedback. Each test picks a menu
 * title through Ui.pickMenu and follows the started activity. It checks both what that screen
 * shows and what it leaves stored for screens started later.
 */
package duanxin.kaixinapp.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
	@Test
	public void settingsShowWhatIsStoredAndSaveValidValuesOnly() throws Exception {
		MainActivity main = Ui.start();
		Ui.pickMenu(main, "设置");
		ConfigActivity config = Ui.follow(main);
		EditText fontSize = (EditText) config.findViewById(R.id.txtFontSize);
		// Default config: the font size 18 shows as float text, with full screen and white colours
		// selected.
		assertEquals("18.0", fontSize.getText().toString());
		assertTrue(((RadioButton) config.findViewById(R.id.rbtnFullScreen)).isChecked());
		assertTrue(((RadioButton) config.findViewById(R.id.rbtnColorWhite)).isChecked());

		((RadioButton) config.findViewById(R.id.rbtnDefaultScreen)).setChecked(true);
		((RadioButton) config.findViewById(R.id.rbtnColorBlack)).setChecked(true);
		fontSize.setText("abc");
		config.findViewById(R.id.btnSaveConfig).performClick();
		// A non-numeric size is rejected with a toast, and the screen stays open.
		assertEquals("输入的字体大小格式不正确，只能为正整数", ShadowToast.getTextOfLatestToast());
		assertFalse(config.isFinishing());
		fontSize.setText("0");
		config.findViewById(R.id.btnSaveConfig).performClick();
		// Zero is rejected too, since only positive integers pass.
		assertFalse(config.isFinishing());
		Ui.pickMenu(main, "设置");
		// A fresh settings screen still shows full screen, so neither failed save stored the new
		// choices.
		assertTrue(((RadioButton) Ui.<ConfigActivity>follow(main).findViewById(R.id.rbtnFullScreen)).isChecked());

		fontSize.setText("22");
		config.findViewById(R.id.btnSaveConfig).performClick();
		// A valid size is saved, and the screen closes.
		assertTrue(config.isFinishing());

		// A new main activity reads the saved config: no full screen, a dark background, and rows
		// at size 22 in grey #A1A1A1.
		MainActivity again = Ui.start();
		assertEquals(0, again.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEquals(Color.parseColor("#2D2C2C"),
				((ColorDrawable) again.findViewById(android.R.id.tabcontent).getBackground()).getColor());
		HotActivity hot = Ui.tab(again, 0);
		TextView row = Ui.row(hot, R.id.tvTitle, 0);
		assertEquals(22f, row.getTextSize(), 0.01f);
		assertEquals(Color.parseColor("#A1A1A1"), row.getCurrentTextColor());
	}

	@Test
	public void searchListsEveryLineFoundAndOpensItsArticle() throws Exception {
		MainActivity main = Ui.start();
		Ui.pickMenu(main, "搜索");
		SearchIndexActivity index = Ui.follow(main);
		index.findViewById(R.id.btnSearch).performClick();
		// Searching with an empty keyword only shows a toast.
		assertEquals("请输入要搜索的关键字", ShadowToast.getTextOfLatestToast());

		((EditText) index.findViewById(R.id.txtKeyword)).setText("平安");
		index.findViewById(R.id.btnSearch).performClick();
		SearchActivity first = Ui.follow(index);
		assertEquals(10, first.getListView().getAdapter().getCount());

		((EditText) first.findViewById(R.id.txtKeyword)).setText("团圆");
		first.findViewById(R.id.btnSearch).performClick();
		// Searching again from a results page closes that page and starts a new one.
		assertTrue(first.isFinishing());
		SearchActivity results = Ui.follow(first);
		assertEquals(3, results.getListView().getAdapter().getCount());
		String row = Ui.rowText(results, R.id.tvContent, 0);
		// Each result row holds the festival title, a space, then the matching line; 团圆 matches
		// three lines.
		assertEquals("新年祝福短信 除夕夜，一家人围坐吃团圆饭，祝你合家欢乐。", row);
		assertEquals("元宵节 愿你阖家团圆，幸福安康。", Ui.rowText(results, R.id.tvContent, 2));

		Spanned styled = (Spanned) Ui.row(results, R.id.tvContent, 0).getText();
		ForegroundColorSpan[] spans = styled.getSpans(0, styled.length(), ForegroundColorSpan.class);
		// In the row text, the first span paints the festival title green and the second paints
		// the keyword red.
		assertEquals(Color.GREEN, spans[0].getForegroundColor());
		assertEquals("新年祝福短信", row.substring(styled.getSpanStart(spans[0]), styled.getSpanEnd(spans[0])));
		assertEquals(Color.RED, spans[1].getForegroundColor());
		assertEquals("团圆", row.substring(styled.getSpanStart(spans[1]), styled.getSpanEnd(spans[1])));

		Ui.tapRow(results, 2);
		ArticleActivity article = Ui.follow(results);
		assertEquals("元宵节", ((TextView) article.findViewById(R.id.title)).getText().toString());
		assertEquals("愿你阖家团圆，幸福安康。", Ui.rowText(article, R.id.tvItem, 1));
		// The result row opens its festival's article, and the intent carries position 2.
		assertEquals(2, article.getIntent().getIntExtra("position", 0));

		Ui.pickMenu(article, "搜索");
		// The article's own menu also offers search, which opens the keyword screen.
		assertTrue(Ui.follow(article) instanceof SearchIndexActivity);
	}

	@Test
	public void feedbackEndsInThanks() {
		MainActivity main = Ui.start();
		Ui.pickMenu(main, "反馈");
		// MobclickAgent.openFeedbackActivity calls the registered listener at once with code 0, so
		// the toast can be checked right after the menu pick.
		assertEquals("反馈成功，感谢你对我们软件的支持", ShadowToast.getTextOfLatestToast());
	}
}
