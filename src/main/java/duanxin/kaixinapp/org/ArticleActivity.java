/*
 * Shows the articles of one chapter as a list, chosen by the type, codeName and nodeNumber extras
 * of the launching intent, and scrolls to the requested position. Tapping a row offers to send its
 * text by SMS or copy it to the clipboard. The options menu opens search, or moves to the
 * previous, next or a picked chapter by rewriting nodeNumber on the same intent and restarting the
 * activity. onResume reapplies the saved display settings each time, and the row adapter reads
 * those same settings when it draws rows.
 */
package duanxin.kaixinapp.org;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.domob.android.ads.DomobAdEventListener;
import cn.domob.android.ads.DomobAdManager;
import cn.domob.android.ads.DomobAdView;

import com.mobclick.android.MobclickAgent;

import duanxin.lib.ArticleInfo;
import duanxin.lib.ArticleManager;
import duanxin.lib.ConfigInfo;
import duanxin.lib.ConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * CurrentIndex and ArticleCount hold the 1-based chapter number and the chapter total taken from
 * the intent; menu navigation keeps CurrentIndex within 1..ArticleCount.
 */
public class ArticleActivity extends ListActivity {
	private Intent intent = null;
	private Integer CurrentIndex = 1;
	private Integer ArticleCount = 0;
	/**
	 * Reloaded on every onResume; the adapter's getView reads font size and colour from it, so
	 * rows rely on onResume having assigned it before they are drawn.
	 */
	public ConfigInfo CurrentConfig;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 发送错误报告
		MobclickAgent.onError(this);

		// 解除锁屏
		super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		setContentView(R.layout.article);

		final ListView listView = (ListView)this.findViewById(android.R.id.list);

		intent = super.getIntent();
		// With the defaults of 0 chapters and chapter 1, an intent lacking these extras fails the
		// check below, since 1 > 0.
		ArticleCount = intent.getIntExtra("articleCount", 0);
		CurrentIndex = intent.getIntExtra("nodeNumber", 1);
		// 文章序号从1开始
		final Integer PositionNumber = intent.getIntExtra("position", 1);
		// A chapter number of 0 or above the total (for example 5 of 4) stops setup here, after
		// the layout is set but before the title, ad and list adapter are attached; onResume still
		// runs and styles the empty layout.
		if (CurrentIndex == 0 || CurrentIndex > ArticleCount)
			return;
		String type = intent.getStringExtra("type");
		final String title = intent.getStringExtra("title");
		final String codeName = intent.getStringExtra("codeName");

		super.setTitle(title);

		TextView txtTitle = (TextView) this.findViewById(R.id.title);
		txtTitle.setText(title);

		ImageButton btnBack = (ImageButton) this.findViewById(R.id.ibtnBack);
		if (btnBack != null) {
			btnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// 关闭当前页面
					finish();
				}
			});
		}

		// 广告
		DomobAdView adView = new DomobAdView(this, "YOUR_DOMOB_PUBLISHER_ID", "320x50");
		// The listener captures this container, showing it when an ad arrives and hiding it when
		// loading fails.
		final RelativeLayout mAdContainer = (RelativeLayout) this.findViewById(R.id.adcontainer);
		adView.setAdEventListener(new DomobAdEventListener() {
			@Override
			public void onDomobAdReturned(DomobAdView adView) {
				Log.i("DomobSDKDemo", "onDomobAdReturned");
				// 显示广告容器
				mAdContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onDomobAdOverlayPresented(DomobAdView bannerView) {
				Log.i("DomobSDKDemo", "overlayPresented");
			}

			@Override
			public void onDomobAdOverlayDismissed(DomobAdView bannerView) {
				Log.i("DomobSDKDemo", "Overrided be dismissed");
			}

			@Override
			public void onDomobAdClicked(DomobAdView bannerView) {
				Log.i("DomobSDKDemo", "onDomobAdClicked");
			}

			@Override
			public void onDomobLeaveApplication(DomobAdView bannerView) {
				Log.i("DomobSDKDemo", "onDomobLeaveApplication");
			}

			@Override
			public void onDomobAdFailed(DomobAdView arg0, DomobAdManager.ErrorCode errorCode) {
				Log.i("DomobSDKDemo", "onDomobAdFailed");
				// 隐藏广告容器
				mAdContainer.setVisibility(View.GONE);
			}
		});
		// Index -1 appends the ad view after any children the container already has.
		mAdContainer.addView(adView, -1);

	   	// 获取文章数据
	   	final List<ArticleInfo> list = ArticleManager.GetArticles(this, type, codeName, CurrentIndex);
	   	// 将文章信息放入列表
	   	RatingAdapter adapter = new RatingAdapter(this, list);
	   	// The same list object is captured by the row click listener, so a clicked position
	   	// indexes the same ArticleInfo the adapter displays.
	   	this.setListAdapter(adapter);

	   	// position is 1-based, so position 1 selects row 0 and position 4 scrolls to row 3.
	   	listView.setSelection(PositionNumber - 1);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, final View view,final int position,long id) {
				// 当前文章
				final ArticleInfo articleInfo = list.get(position);
				  // The dialog's which index follows this order: 0 sends by SMS, 1 copies.
				  List<String> items = new ArrayList<String>();
				  items.add("以短信发送");
				  items.add("复制");

				AlertDialog ad = new AlertDialog.Builder(ArticleActivity.this)
						   .setTitle("快捷操作")
						   .setAdapter(new ArrayAdapter<String>(
								   ArticleActivity.this, android.R.layout.select_dialog_item, items), new DialogInterface.OnClickListener() {

						   public void onClick(DialogInterface dialog, int which) {

							   // 当前发送的短信
							   String content = articleInfo.Content;
							   switch (which) {
							   case 0:
				                        // Opens a messaging app with the article text prefilled
				                        // through the sms_body extra and the MMS/SMS type; if
				                        // starting it throws, the exception is caught and a
				                        // failure toast is shown instead.
				                        try {
				                           //短信
				                           Intent myIntent = new Intent(Intent.ACTION_VIEW);
				                           myIntent.putExtra("sms_body", content);
				                           myIntent.setType("vnd.android-dir/mms-sms");
				                           startActivity(myIntent);
				                        } catch (Exception e) {
				                        	Toast.makeText(ArticleActivity.this, "发送短信失败,未知原因", Toast.LENGTH_SHORT).show();
				                        }
								break;
							   case 1:
										// The text-only android.text.ClipboardManager replaces
										// whatever the clipboard held with the article content.
										ClipboardManager clipboard = (ClipboardManager) ArticleActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
										clipboard.setText(content);
										Toast.makeText(ArticleActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
								break;
							   default:
								break;
							   }
						   }

						  }).setNegativeButton("取消", null).create();

				ad.show();
			}
		});
	}

	@Override
	protected void onResume() {
		// Reading the config on every resume lets settings changed on another screen apply when
		// the user comes back here.
		CurrentConfig = ConfigManager.GetConfig(this);
		if(CurrentConfig.IsFullScreen)
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		RelativeLayout body = (RelativeLayout) this.findViewById(R.id.body);
		body.setBackgroundColor(CurrentConfig.BackgroundColor);

	   	ListView listView = (ListView)this.findViewById(android.R.id.list);
	   	Drawable divider;
	   	// The list divider is swapped on each resume so it follows the current IsBlack setting.
	   	if(CurrentConfig.IsBlack)
	   		divider = getResources().getDrawable(R.drawable.linebg_black);
	   	else
	   		divider = getResources().getDrawable(R.drawable.linebg);

	   	listView.setDivider(divider);

		super.onResume();

		/** 统计时长 */
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		/**
		 * 统计时长 友盟提供了手动统计的接口，需要在Activity的onPause方法加onPause调用。
		 *
		 */
		MobclickAgent.onPause(this);
	}

	/**
	 * Items get no ids; onOptionsItemSelected recognises them by comparing titles, so these
	 * strings must match the ones checked there exactly.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("上一章").setIcon(R.drawable.menu_pre);
		menu.add("下一章").setIcon(R.drawable.menu_next);
		menu.add("选择章节").setIcon(R.drawable.menu_select);
		menu.add("搜索").setIcon(R.drawable.menu_search);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Each title is tested in turn rather than in an else chain; only one can match a given
		// item.
		String title = (String) item.getTitle();

		if (title.equals("搜索")) {
			Intent intent = new Intent(this, SearchIndexActivity.class);
			super.startActivity(intent);
		}

		if (title.equals("上一章")) {
			// At the first chapter the method returns false with a toast, leaving CurrentIndex
			// unchanged and nothing reloaded.
			if (CurrentIndex <= 1) {
				Toast.makeText(this, "已经是第一章了", Toast.LENGTH_SHORT).show();
				return false;
			}
			CurrentIndex--;
			this.PostArticle();
		}

		if (title.equals("下一章")) {
			// With ArticleCount 10, chapter 10 stops here; chapter 9 becomes 10 and the activity
			// restarts on it.
			if (CurrentIndex >= ArticleCount) {
				Toast.makeText(this, "已经是最后一章了", Toast.LENGTH_SHORT).show();
				return false;
			}
			CurrentIndex++;
			this.PostArticle();
		}

		if (title.equals("选择章节")) {
			List<String> items = new ArrayList<String>();
			// Builds labels 第1章 through 第N章 for N = ArticleCount; an ArticleCount of 0 yields an
			// empty picker.
			for (int i=1; i<=ArticleCount; i++)
				items.add("第" + i + "章");
			AlertDialog ad = new AlertDialog.Builder(this)
					.setTitle("跳转到章节...")
					.setAdapter(
							new ArrayAdapter<String>(this,
									android.R.layout.simple_list_item_1, items),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										final int which) {
									// which is the 0-based row, so tapping 第3章 (which 2) sets
									// CurrentIndex to 3.
									CurrentIndex = which + 1;
									PostArticle();
								}
							}).setNegativeButton("取消", null).create();
			// The dark grey background is set on the dialog's list after create() and before
			// show().
			ad.getListView().setBackgroundColor(Color.rgb(42, 42, 42));
			ad.show();
		}

		// Search and successful chapter changes fall through to the superclass result.
		return super.onOptionsItemSelected(item);
	}

	/*
	 * 切换视图
	 */
	private void PostArticle() {
		// Reuses the launching intent, so type, title, codeName, articleCount and position carry
		// over and only nodeNumber changes; the new instance loads that chapter, and finishing
		// this one keeps it off the back stack.
		intent.putExtra("nodeNumber", CurrentIndex);
		intent.setClass(this, ArticleActivity.class);
		startActivity(intent);
		finish();
	}

    /* 文章列表适配器 */
	class RatingAdapter extends BaseAdapter {
		/**
		 * The two-argument constructor fills layoutInflater from this service name; getView
		 * inflates a fresh article_item row with it on each call.
		 */
		String inflater = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater layoutInflater;
		private List<ArticleInfo> listInner = null;

		public RatingAdapter(Context context) {
		}

		public RatingAdapter(Context c, List<ArticleInfo> list) {
			layoutInflater = (LayoutInflater) c.getSystemService(inflater);
			this.listInner = list;
		}

		public int getCount() {
			// Row count is the size of the article list passed to the constructor.
			return listInner.size();
		}

		public Object getItem(int position) {
			return listInner.get(position);
		}

		/**
		 * Row ids are simply the positions.
		 */
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Each row shows the article's Content in the configured font size and colour, which
			// requires CurrentConfig to be set by onResume already.
			ArticleInfo selectedCatalog = listInner.get(position);
			LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(
					R.layout.article_item, null);

			// 内容
	          TextView tvItem = (TextView)linearLayout.findViewById(R.id.tvItem);
	          // 字体大小
	          tvItem.setTextSize(CurrentConfig.FontSize);
	          // 字体颜色
	          tvItem.setTextColor(CurrentConfig.FontColor);
	          tvItem.setText(selectedCatalog.Content);

			return linearLayout;
		}
	}
}
