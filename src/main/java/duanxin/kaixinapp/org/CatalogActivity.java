/*
 * Lists the categories from CategoryManager, each row showing its title in the saved font style
 * next to its article count. Tapping a category opens a dialog of its article numbers, and picking
 * one starts ArticleActivity with the category's title, codeName, article count and the chosen
 * 1-based nodeNumber. The configuration is read in onCreate before the adapter is attached and
 * styles both the divider and every row.
 */
package duanxin.kaixinapp.org;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;

import duanxin.lib.CategoryInfo;
import duanxin.lib.CategoryManager;
import duanxin.lib.ConfigInfo;
import duanxin.lib.ConfigManager;

import java.util.ArrayList;
import java.util.List;

public class CatalogActivity extends ListActivity {
	/**
	 * Kept as a field so onListItemClick can map a clicked position back to its category.
	 */
	private List<CategoryInfo> list = null;
	private String CatalogType = null;
	public ConfigInfo CurrentConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    setContentView(R.layout.catalog);
	    
	   	/* 读取配置文件 */
	   	CurrentConfig = ConfigManager.GetConfig(this);
	   	
	   	list = CategoryManager.GetIndexList();
	   	List<String> items = new ArrayList<String>();
	   	int j = list.size();
	   	for (int i=0; i < j; i++) {
	  	  items.add(list.get(i).get_title());
	   	}
	   	// 将分类信息放入列表
	   	RatingAdapter adapter = new RatingAdapter(this, list);
	   	// CurrentConfig is assigned above, before this adapter is attached, because getView reads
	   	// its font size and colour.
	   	this.setListAdapter(adapter);
	   	
	   	ListView listView = (ListView)super.findViewById(android.R.id.list);
	   	Drawable divider;
	   	// The config is assigned only in onCreate here, so a changed IsBlack or font setting shows
	   	// only once the activity is created again.
	   	if(CurrentConfig.IsBlack)
	   		divider = getResources().getDrawable(R.drawable.linebg_black);
	   	else
	   		divider = getResources().getDrawable(R.drawable.linebg);
	   		
	   	listView.setDivider(divider);
	}

	@Override
	protected void onResume() {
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

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
	  	super.onListItemClick(l, v, position, id);
	  	final CategoryInfo currCategory = list.get(position);
	  	List<String> items = new ArrayList<String>();

	  	// Offers article numbers 1..articleCount; a count of 3 gives the labels 第1篇, 第2篇 and 第3篇.
	  	for (int i=1; i<=currCategory.get_articleCount(); i++)
	  		items.add("第" + i + "篇");

	  	AlertDialog ad = new AlertDialog.Builder(this)
	  			.setTitle("跳转到" + currCategory.get_title())
				   .setAdapter(new ArrayAdapter<String>(this,
				   android.R.layout.select_dialog_item, items), new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, final int which) {
					   // which is 0-based, so picking 第2篇 (which 1) passes nodeNumber 2.
					   PostArticle(currCategory, which + 1);
				   }
				  }).setNegativeButton("取消", null).create();
		ad.show();
	}

	protected void PostArticle(CategoryInfo category, int nodeNumber) {
		// This fresh intent carries no type or position extra, so ArticleActivity gets a null type
		// and its default position 1; this activity is not finished, so back returns to the
		// catalog.
		Intent intent = new Intent();
		intent.putExtra("title", category.get_title());
		intent.putExtra("codeName", category.get_codeName());
		intent.putExtra("articleCount", category.get_articleCount());
		
		intent.putExtra("nodeNumber", nodeNumber);
		intent.setClass(this, ArticleActivity.class);
		this.startActivity(intent);
	}
	
	class RatingAdapter extends BaseAdapter {
		String inflater = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater layoutInflater;
		private List<CategoryInfo> listInner = null;

		public RatingAdapter(Context context) {
		}

		public RatingAdapter(Context c, List<CategoryInfo> list) {
			layoutInflater = (LayoutInflater) c.getSystemService(inflater);
			this.listInner = list;
		}

		@Override
		public int getCount() {
			return listInner.size();
		}

		@Override
		public Object getItem(int position) {
			return listInner.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// An articleCount of 12 shows 共12篇 beside the title; only the title takes the
			// configured size and colour.
			CategoryInfo selectedCatalog = listInner.get(position);
			LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(
					R.layout.catalog_item, null);

	          TextView tvTitle = (TextView)linearLayout.findViewById(R.id.tvTitle);
	          tvTitle.setText(selectedCatalog.get_title());
	          tvTitle.setTextSize(CurrentConfig.FontSize);
	          tvTitle.setTextColor(CurrentConfig.FontColor);
	          
	          TextView tvCount = (TextView)linearLayout.findViewById(R.id.tvCount);
	          tvCount.setText("共" + selectedCatalog.get_articleCount().toString() + "篇");
	          
			return linearLayout;
		}
	}
}
