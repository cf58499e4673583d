package duanxin.lib;

public class ConfigInfo {
	public float FontSize;		// 字号
	public int FontColor;		// 字体颜色
	public int BackgroundColor; // 背景色
	public Boolean IsFullScreen;// 是否全屏
	public Boolean IsBlack;
}
