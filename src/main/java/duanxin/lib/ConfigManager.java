/*
 * Loads and saves display settings in the private "SETTING_Infos" preferences. GetConfig supplies
 * defaults for missing keys and derives IsBlack from the background colour.
 */
package duanxin.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class ConfigManager {
	public static ConfigInfo GetConfig(Context context) {
		ConfigInfo configInfo = new ConfigInfo();
		
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"SETTING_Infos", Context.MODE_PRIVATE);
		
		configInfo.IsFullScreen = sharedPreferences.getBoolean("IsFullScreen", true);
		configInfo.FontSize = sharedPreferences.getFloat("FontSize", 18);
		configInfo.FontColor = sharedPreferences.getInt("FontColor", Color.BLACK);
		configInfo.BackgroundColor =  sharedPreferences.getInt("BackgroundColor", Color.parseColor("#EBECED"));
		// IsBlack is true only for the two dark backgrounds, so a config that is read and then
		// saved keeps its theme.
		if (configInfo.BackgroundColor == Color.parseColor("#2D2C2C") || configInfo.BackgroundColor == Color.BLACK) {
			configInfo.IsBlack = true;
		} else {
			configInfo.IsBlack = false;
		}
		
		return configInfo;
	}
	
	public static void SaveConfig(Context context,  ConfigInfo configInfo) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("SETTING_Infos", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("IsFullScreen", configInfo.IsFullScreen);
		editor.putFloat("FontSize", configInfo.FontSize);
		// Only IsBlack decides the stored colours: any FontColor or BackgroundColor set on the
		// ConfigInfo is ignored and replaced by one of two fixed pairs.
		if (configInfo.IsBlack) {
			editor.putInt("FontColor", Color.parseColor("#A1A1A1"));
			editor.putInt("BackgroundColor", Color.parseColor("#2D2C2C"));
		} else {
			editor.putInt("FontColor", Color.BLACK);
			editor.putInt("BackgroundColor", Color.parseColor("#EBECED"));
		}
		
		// commit writes synchronously and returns only after the write, unlike apply.
		editor.commit();
	}
}
