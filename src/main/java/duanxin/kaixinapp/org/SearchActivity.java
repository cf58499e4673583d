/*
 * Runs a keyword search and lists the matching articles. onCreate reads keyword and type from the
 * launching Intent, calls ArticleManager.Search, binds the results to the inner RatingAdapter and
 * puts the keyword back into the text box. The search button starts a new SearchActivity with the
 * new keyword and the same type and finishes this one. Each row shows the category title in green,
 * then the content with the keyword in red. Tapping a row opens ArticleActivity at that article's
 * chapter and position.
 */
package duanxin.kaixinapp.org;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import duanxin.lib.ArticleInfo;
import duanxin.lib.ArticleManager;
import duanxin.lib.CategoryInfo;
import duanxin.lib.ConfigInfo;
import duanxin.lib.ConfigManager;

import java.util.List;

public class SearchActivity extends ListActivity {
	/**
	 * Set in onCreate before the adapter is attached. The adapter's getView uses it to place the
	 * red highlight.
	 */
	protected String keyword;
	protected String type;
	/**
	 * The same list the adapter shows, so onListItemClick can index it directly by row position.
	 */
	protected List<ArticleInfo> serchResultlist;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfigInfo config=ConfigManager.GetConfig(this);
        if(config.IsFullScreen){
       	 	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.setContentView(R.layout.search);
        Intent intent = super.getIntent();
		this.keyword=intent.getStringExtra("keyword");
		this.type=intent.getStringExtra("type");
		intent.getIntExtra("typeIndex", 0);
        
		System.out.println("start Search");
        // The search runs in onCreate, before the adapter is built, so the list is filled when the
        // screen first appears.
        serchResultlist=ArticleManager.Search(this, keyword, type);
        
        RatingAdapter adapter = new RatingAdapter(this,serchResultlist);
        setListAdapter(adapter);
        System.out.println("end Search"+serchResultlist.size());
        EditText txtKeyword=(EditText) super.findViewById(R.id.txtKeyword);
        txtKeyword.setText(keyword);

        Button btnSearch=(Button) super.findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				EditText txtKeyword=(EditText) SearchActivity.this.findViewById(R.id.txtKeyword);
				String keyword= txtKeyword.getText().toString();
				// An empty box only shows a toast, and no new search starts.
				if(keyword==null || keyword.equals(""))
				{
					Toast.makeText(SearchActivity.this, "请输入要搜索的关键字", Toast.LENGTH_SHORT).show();
				}
				else
				{
				// Only the keyword is taken from the box. The type comes from this instance's
				// field, so repeated searches keep the original type.
				Intent intent=new Intent(SearchActivity.this, SearchActivity.class);
				intent.putExtra("keyword", keyword);
				intent.putExtra("type", type);
				SearchActivity.this.startActivity(intent);
				// Finishing this instance means Back skips earlier searches instead of going
				// through each one.
				SearchActivity.this.finish();
				}
			}
		});
    }
    
    /**
     * Builds a new search_item row on every getView call. Row text is built from the article's
     * category title and content.
     */
    class RatingAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
    {   String inflater=Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater layoutInflater;   
        private List<ArticleInfo> listInner=null ;
        public RatingAdapter(Context context)      
        {       
        }    
        public RatingAdapter(Context context,List<ArticleInfo> list)      
        {       
            this.layoutInflater=(LayoutInflater)context.getSystemService( inflater); 
            
            this.listInner=list;
        }                  
        public int getCount()      
        {           
            return listInner.size();        
        }               
       

		public Object getItem(int index)      
        {            
            return listInner.get(index);        
        }           
        public long getItemId(int id)      
        {        
            return id;        
        }              
        public View getView(int index,View convertView,ViewGroup parent)      
        {         
        	ArticleInfo article=listInner.get(index);
        	
            LinearLayout linearLayout=(LinearLayout)this.layoutInflater.inflate(R.layout.search_item,null);	             
            
            TextView tvContent=(TextView) linearLayout.findViewById(R.id.tvContent);
            
            //高亮标题和关键字

            int index1=0;
            // Worked example: title "Spring" and content "a big ab day" give "Spring a big ab
            // day". The green span covers 0 to 6. indexOf finds only the first "ab", at 13, so red
            // covers 13 to 15. A keyword that also occurs in the title is highlighted there
            // instead.
            String itemContent=article.ArticleCatalog.get_title()+" "+ article.Content;
            SpannableStringBuilder style=new SpannableStringBuilder(itemContent);
            index1=itemContent.indexOf(keyword);
            int index2=index1+keyword.length();

            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end extends the color,
            // but text inserted at its start does not.
            style.setSpan(new ForegroundColorSpan(Color.GREEN), 0, article.ArticleCatalog.get_title().length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            
            style.setSpan(new ForegroundColorSpan(Color.RED), index1, index2,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
             tvContent.setText(style);

            return linearLayout;      
        }
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
		
		}    
              
    }  
    @Override 
    // 点击Item触发的事件  
    protected void onListItemClick(ListView l,View v,int position,long id)
    
    { 
    	System.out.println("转转到：");
    	super.onListItemClick(l,v,position,id);
    	// The row position maps directly to serchResultlist, because the adapter shows that list
    	// in the same order.
    	ArticleInfo currArticle=serchResultlist.get(position);
    	
    	CategoryInfo currIndex=currArticle.ArticleCatalog;
    	Intent intent=new Intent();
		// Unlike HotActivity, the category type is passed here as well.
		intent.putExtra("type", currIndex.get_type());
		intent.putExtra("title",currIndex.get_title());
		intent.putExtra("codeName",currIndex.get_codeName());
		intent.putExtra("articleCount",currIndex.get_articleCount());
		// The article's ZhangNumber is sent as nodeNumber and its JieNumber as position, which
		// lets ArticleActivity open at that exact entry.
		intent.putExtra("nodeNumber",currArticle.ZhangNumber);
		intent.putExtra("position",currArticle.JieNumber);
		intent.setClass(this, ArticleActivity.class);        
        startActivity(intent);

    }  

   
}
