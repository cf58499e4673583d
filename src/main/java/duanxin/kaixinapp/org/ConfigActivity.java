/*
 * Shows the stored display settings (full screen, font size and black or white colors) and lets
 * the user change and save them. onCreate loads one ConfigInfo through ConfigManager.GetConfig,
 * applies its full-screen flag to this window and fills the controls from it. The save button
 * copies the controls back into that same object, persists it with ConfigManager.SaveConfig and
 * closes the screen, and the toast says the change takes effect on the next launch.
 */
package duanxin.kaixinapp.org;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import duanxin.lib.ConfigInfo;
import duanxin.lib.ConfigManager;

public class ConfigActivity extends Activity {
	
    /**
     * Loaded once in onCreate and changed in place by the save listener, which reaches it through
     * the outer instance.
     */
    private ConfigInfo CurrentConfig=null;	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrentConfig=ConfigManager.GetConfig(this);
        if(CurrentConfig.IsFullScreen){
       	 	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.setContentView(R.layout.config);
        
        // Declared final because the anonymous save listener reads it. The default-screen and
        // white buttons stay local because the listener treats "first button not checked" as the
        // other choice.
        final RadioButton rbtnFullScreen=(RadioButton) super.findViewById(R.id.rbtnFullScreen);
        
        RadioButton rbtnDefaultScreen=(RadioButton) super.findViewById(R.id.rbtnDefaultScreen);
        
        final EditText txtFontSize=(EditText) super.findViewById(R.id.txtFontSize);
        
        final RadioButton rbtnColorBlack=(RadioButton) super.findViewById(R.id.rbtnColorBlack);
        
        RadioButton rbtnColorWhite=(RadioButton) super.findViewById(R.id.rbtnColorWhite);
        
        //设置全屏
        if(CurrentConfig.IsFullScreen) {
            rbtnFullScreen.setChecked(true);
        } 
        else{
        	rbtnDefaultScreen.setChecked(true);
        }
        
        //设置字体大小
        txtFontSize.setText(Float.toString(CurrentConfig.FontSize));
        
        //设置颜色
        if(CurrentConfig.IsBlack) {
        	rbtnColorBlack.setChecked(true);
        }
        else
        {
        	rbtnColorWhite.setChecked(true);
        }
        
        
        
        Button rbtnSaveConfig=(Button) super.findViewById(R.id.btnSaveConfig);
        rbtnSaveConfig.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Only the full-screen button is checked, so any state other than checked means
				// default screen.
				if(rbtnFullScreen.isChecked()){
					CurrentConfig.IsFullScreen=true;
				}
				else
				{
					CurrentConfig.IsFullScreen=false;
				}
				
				// If the text does not parse as a float, or is not above zero, the toast shows and the
				// method returns before SaveConfig, so nothing is persisted. IsFullScreen has already been
				// changed on the in-memory CurrentConfig by then.
				try{
				// Worked cases: "16" and "12.5" are both kept. "0" and "-3" reach the throw below.
				// "abc" or an empty box makes parseFloat throw.
				CurrentConfig.FontSize=Float.parseFloat(txtFontSize.getText().toString());
				if(CurrentConfig.FontSize<=0) throw new NumberFormatException("not above zero");
				}
				catch(NumberFormatException ex)
				{
					//乱输入
					Toast.makeText(ConfigActivity.this, "输入的字体大小格式不正确，只能为正整数", Toast.LENGTH_SHORT).show();
					return;
				}
				
				if(rbtnColorBlack.isChecked()){
					CurrentConfig.IsBlack=true;
				}
				else
				{
					CurrentConfig.IsBlack=false;
				}
				
				// Runs only after all three fields are written, so a bad font size never reaches
				// storage.
				ConfigManager.SaveConfig(ConfigActivity.this, CurrentConfig);
				Toast.makeText(ConfigActivity.this, "保存成功,下次打开软件才能生效", Toast.LENGTH_SHORT).show();
				ConfigActivity.this.finish();
			}
		});
    }
  
}
