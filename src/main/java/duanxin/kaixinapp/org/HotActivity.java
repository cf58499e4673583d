/*
 * Fills the hot-list tab with a fixed set of titles and opens ArticleActivity for the one tapped.
 * onCreate loads CurrentConfig first, then builds the title list, binds it through the inner
 * RatingAdapter and picks the list divider from the IsBlack setting. The adapter reads the font
 * size and color from CurrentConfig for every row, so that object must be loaded before the list
 * draws. A tap always uses the first category from CategoryManager.GetIndexList() and sends the
 * row position plus one as the node number. onResume and onPause report to MobclickAgent.
 */
package duanxin.kaixinapp.org;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class HotActivity extends ListActivity{
	
	/**
	 * The row order here is the order shown, and row i opens node i+1. Inserting or reordering
	 * entries changes which article each title opens.
	 */
	private List<String> list=null ;    //显示的域
	private String CatalogType=null;
	/**
	 * Set in onCreate before the adapter is attached. getView reads it on every row.
	 */
	public ConfigInfo CurrentConfig;	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.hot);    
    	CurrentConfig=ConfigManager.GetConfig(this);
		
		list=new ArrayList<String>();
		
        list.add("2013春节最经典的手机祝福短信");
        
        list.add("2013春节最新最全祝福短信");
        
        list.add("2013年春节给女性朋友祝福短信");
        
        list.add("2013年春节手机祝福短信大全");
        
        list.add("2013年春节祝福语比较简短的祝福语");
        
        list.add("2013年送给领导的新年手机短信");
        
        list.add("2013年新年物业给业主的祝福短信");
        
        list.add("2013年祝生意兴隆的春节短信祝福语");
        
        list.add("2013蛇年春节对同学好友的祝福短信");
        
        list.add("2013蛇年幽默祝福短信");
        
        list.add("2013新年发给女友的祝福语短信");
        
        list.add("2013最新春节企业给客户祝福短信");
        
        list.add("给情人发的新年的祝福短信");
        
        list.add("蛇年春节祝福老板生意兴隆的短信");
        
        list.add("蛇年新年送朋友祝福短信");
        
        list.add("蛇年新年祝福长辈语短信大全");
        
        list.add("新年给领导拜新年的短信");
        
        list.add("新年送给领导跟客户的祝福短信");
        
       
        List<String> list_all=new ArrayList<String>();
        int size=list.size();
        for(int i=0;i<size;i++)
        {
        	list_all.add(list.get(i));
        }

        // The adapter keeps this same list reference, not a copy.
        RatingAdapter adapter = new RatingAdapter(this,list);
        setListAdapter(adapter);
        
        ListView lv=(ListView) super.findViewById(android.R.id.list);
        Drawable drawable;
        // A divider drawable is chosen to match the black or white color scheme.
        if(CurrentConfig.IsBlack){
        	drawable =this.getResources().getDrawable(R.drawable.linebg_black);
        }
        else
        {
        	drawable =this.getResources().getDrawable(R.drawable.linebg);
        }
        lv.setDivider(drawable);  
    }
    @Override
    protected void onResume() {
        super.onResume();
       //Umeng SDK会对开启Activity进行计时。 
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {  
        super.onPause();
       //Umeng SDK会对Activity的结束进行计时。  
        MobclickAgent.onPause(this);
    }
    
    @Override 
    // 点击Item触发的事件  
    protected void onListItemClick(ListView l,View v,int position,long id)
    
    { 
    	super.onListItemClick(l,v,position,id);
    	
    	List<CategoryInfo> indexList=CategoryManager.GetIndexList();
    	// Takes index 0 whatever row was tapped. An empty index list would throw
    	// IndexOutOfBoundsException here.
    	CategoryInfo currIndex=indexList.get(0);
    	
    	// Example: tapping the third title (position 2) sends nodeNumber 3.
    	PostArticle(currIndex,position+1);
    }  
    
    /**
     * Wraps the string list. Every getView call inflates a new catalog_item row and ignores
     * convertView.
     */
    class RatingAdapter extends BaseAdapter
    {   
        String inflater=Context.LAYOUT_INFLATER_SERVICE;

        LayoutInflater layoutInflater;   
        private List<String> listInner=null ;
        /**
         * Leaves layoutInflater and listInner null. Only the two-argument constructor gives an
         * adapter whose methods can run.
         */
        public RatingAdapter(Context context)      
        {       
        }    
        public RatingAdapter(Context context,List<String> list)      
        {       
            this.layoutInflater=(LayoutInflater)context.getSystemService(inflater);   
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
            // The row position is returned as the id.
            return id;        
        }              
        public View getView(int index,View convertView,ViewGroup parent)      
        {         
            //显示的文字    
        	String item=listInner.get(index);
        	
            LinearLayout linearLayout=(LinearLayout)this.layoutInflater.inflate(R.layout.catalog_item,null);

            TextView title=(TextView)linearLayout.findViewById(R.id.tvTitle);
            title.setText(item);
            
            
            // TextView.setTextSize(float) treats the value as scaled sp units.
            title.setTextSize(CurrentConfig.FontSize);
            title.setTextColor(CurrentConfig.FontColor);
            
            return linearLayout;      
        }    
              
    }  
    
    /**
     * Packs the category's title, codeName and articleCount plus the node number as Intent extras.
     * These key names must match the ones ArticleActivity reads.
     */
    protected void PostArticle(CategoryInfo currIndex,int nodeNumber)
    {
    	Intent intent=new Intent();
		intent.putExtra("title",currIndex.get_title());
		intent.putExtra("codeName",currIndex.get_codeName());
		intent.putExtra("articleCount",currIndex.get_articleCount());
		intent.putExtra("nodeNumber",nodeNumber);
		
		intent.setClass(this, ArticleActivity.class);        
        startActivity(intent);
    }
}
