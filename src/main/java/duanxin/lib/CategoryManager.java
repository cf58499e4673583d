/*
 * Builds a new list of eight hard-coded categories on each call, in the order
 * ArticleManager.Search scans them. Callers may modify the returned list without affecting later
 * calls.
 */
package duanxin.lib;

import java.util.ArrayList;
import java.util.List;

public class CategoryManager {
	public static List<CategoryInfo> GetIndexList() {
		List<CategoryInfo> categoryList = new ArrayList<CategoryInfo>();
		
		categoryList.add(new CategoryInfo("", "新年祝福短信", "newyear", "", 24));
		categoryList.add(new CategoryInfo("", "元旦祝福短信", "01", "", 19));
		categoryList.add(new CategoryInfo("", "圣诞节短信", "shengdanjie", "", 10));
		categoryList.add(new CategoryInfo("", "五一劳动节", "51", "", 3));
		categoryList.add(new CategoryInfo("", "愚人节", "41", "", 3));
		categoryList.add(new CategoryInfo("", "三八妇女节", "38", "", 33));
		categoryList.add(new CategoryInfo("", "情人节", "214", "", 3));
		categoryList.add(new CategoryInfo("", "元宵节", "115", "", 2));
		
		return categoryList;
	}
}
