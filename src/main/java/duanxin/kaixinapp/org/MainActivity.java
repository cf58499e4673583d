/*
 * Root screen: a TabActivity with two tabs and an options menu. onCreate removes the title bar,
 * dismisses the keyguard, and applies the full-screen flag and the background color from
 * ConfigManager. It then builds two tabs, each with its own inflated indicator view and an Intent
 * that runs HotActivity or CatalogActivity inside the tab. Menu items are matched by their title
 * text in onOptionsItemSelected, so the strings added in onCreateOptionsMenu and the ones compared
 * there must stay identical. onResume and onPause report to MobclickAgent.
 */
package duanxin.kaixinapp.org;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;
import com.mobclick.android.UmengFeedbackListener;

import duanxin.lib.ConfigInfo;
import duanxin.lib.ConfigManager;

public class MainActivity extends TabActivity  {     
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // requestWindowFeature must come before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.main);
        ConfigInfo CurrentConfig=ConfigManager.GetConfig(this);
        if(CurrentConfig.IsFullScreen){
       	 	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
        
        
        //设置背景色
        View tabcontent=findViewById(android.R.id.tabcontent);
        // The color is set on the shared tab content frame, so it sits behind both child
        // activities.
        tabcontent.setBackgroundColor(CurrentConfig.BackgroundColor);
        // Resources ：提供根据程序的资源
        Resources res = getResources();  
        // TabHost 用于容纳应用程序的选项卡
        TabHost tabHost = getTabHost();   
        // TabSpec 用于描述一种选项卡：实际上就是选项卡的描述
        TabSpec spec;  
        // Intent：一般结合TabSpec来添加一个选项卡
        Intent intent;  
        // 清除TabHost原有的选项卡
        tabHost.clearAllTabs();
        // X1
        spec = tabHost.newTabSpec("X1");
        // Each tab inflates its own indicator view, because one View instance can have only one
        // parent.
        View oldtabview = LayoutInflater.from(this).inflate(R.layout.tab_indicator,null);
        ImageView icon = (ImageView) oldtabview.findViewById(R.id.icon);
        icon.setImageDrawable(res.getDrawable(R.drawable.tab_icon_old));
        
        TextView title=(TextView)oldtabview.findViewById(R.id.title);
        title.setText("新年祝福短信");
        
        spec.setIndicator(oldtabview);
        intent = new Intent();
        intent.putExtra("type","HotList");
        intent.setClass(this, HotActivity.class);        
        spec.setContent(intent);       // 配置内容组件
        tabHost.addTab(spec);                   // 添加一个选项卡
 
        // X2
        spec = tabHost.newTabSpec("X2");
        View newtabview = LayoutInflater.from(this).inflate(R.layout.tab_indicator,null);
        ImageView icon2 = (ImageView) newtabview.findViewById(R.id.icon);
        icon2.setImageDrawable(res.getDrawable(R.drawable.tab_icon_new));
        TextView title2=(TextView)newtabview.findViewById(R.id.title);
        title2.setText("其它节日");
        spec.setIndicator(newtabview);
        
        intent = new Intent();
        intent.putExtra("type","NewTestament");
        // The second tab hosts CatalogActivity and passes "NewTestament" as its type extra.
        intent.setClass(this, CatalogActivity.class);
        spec.setContent(intent);
        tabHost.addTab(spec);    
    }
    
    @Override
    protected void onResume() {
        super.onResume();
       //Umeng SDK会对开启Activity进行计时。 
        MobclickAgent.onResume(this);
    }
    
    @Override 
    public boolean onCreateOptionsMenu (Menu menu) {
        //toolbar中menu项的加载
    	menu.add("搜索").setIcon(R.drawable.menu_search);
    	// These titles are the keys that onOptionsItemSelected compares, so changing one here
    	// means changing it there as well.
    	menu.add("设置").setIcon(R.drawable.menu_settings);
    	menu.add("反馈").setIcon(R.drawable.menu_feedback);
    	menu.add("退出").setIcon(R.drawable.menu_quit);
    	return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
    	//toolbar中menu项触发相应的动作
    	String itemStr=item.getTitle().toString();
    	boolean result;
    	
    	// This if stands apart from the chain below. After the search screen starts, "搜索" matches
    	// none of the later titles and falls to the final else, so result comes from the
    	// superclass.
    	if(itemStr.equals("搜索")){
    		Intent intent=new Intent(this,SearchIndexActivity.class);
			super.startActivity(intent);
    	}
    	
    	
    	if(itemStr.equals("设置")){
			Intent intent=new Intent(this, ConfigActivity.class);
			this.startActivity(intent);
    		result=true;
    	}
    	else if(itemStr.equals("反馈")){
    		// The listener is registered again on each selection, before the feedback screen
    		// opens, and it shows a thank-you toast when feedback returns.
    		MobclickAgent.setFeedbackListener(new UmengFeedbackListener() {
				 
				@Override
				public void onFeedbackReturned(int retCode) {
					Toast.makeText(MainActivity.this, "反馈成功，感谢你对我们软件的支持",
		                    Toast.LENGTH_LONG).show();
				}
			});
			MobclickAgent.openFeedbackActivity(this);
    		result=true;
    	} 
    	else if(itemStr.equals("退出")){
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);  

			this.finish();
    		result=true;
    	}
    	
    	else
    	{
    		// Every branch of the chain assigns result, so it is always set before the return.
    		result=super.onOptionsItemSelected(item);
    	}

    	return result;
    }
    
    @Override
    protected void onPause() {  
        super.onPause();
       //Umeng SDK会对Activity的结束进行计时。  
        MobclickAgent.onPause(this);
    } 

}
