/*
 * Reads UTF-8 text assets stored at "<codeName>/<n>.txt" and turns each line into an ArticleInfo.
 * GetArticles loads one whole file, while Search walks every category from CategoryManager and
 * keeps only the lines containing the keyword. I/O errors are printed and swallowed, so a missing
 * or unreadable file yields fewer or no results instead of an exception.
 */
package duanxin.lib;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class ArticleManager {
	public static List<ArticleInfo> GetArticles(Context context, String type, String codeName, int zhangNumber) {
		List<ArticleInfo> ArticleList = new ArrayList<ArticleInfo>();
		
		AssetManager assetManager = context.getAssets();
		// For example, codeName "01" and zhangNumber 3 open "01/3.txt".
		try (InputStream inputStream = assetManager.open(codeName + "/" + zhangNumber + ".txt")) {
			
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charset.forName("utf-8"));
			BufferedReader bufferdReader = new BufferedReader(inputStreamReader);
			String lineData;
			int JieNumber = 0;
			while ((lineData = bufferdReader.readLine()) != null) {
				JieNumber++;
				ArticleInfo articleInfo = new ArticleInfo();
				articleInfo.ZhangNumber = zhangNumber;
				articleInfo.JieNumber = JieNumber;
				// ArticleCatalog stays null here; only Search fills it in.
				articleInfo.Content = lineData;
				
				ArticleList.add(articleInfo);
			}
		} catch (FileNotFoundException ex) {
			System.out.println("FileNotFoundException:" + ex.getMessage());
		} catch (IOException ex) {
			System.out.println("IOException:" + ex.getMessage());
		}
		
		return ArticleList;
	}
	
	public static List<ArticleInfo> Search(Context context, String keyword, String type) {
		List<ArticleInfo> ArticleList = new ArrayList<ArticleInfo>();
		List<CategoryInfo> categoryInfoList = CategoryManager.GetIndexList();
		
		int categoryCount = categoryInfoList.size();
		for (int i = 0; i < categoryCount; i++) {
			CategoryInfo categoryInfo = categoryInfoList.get(i);
			
			AssetManager assetManager = context.getAssets();
			// The article count sets how many numbered files are read: a count of 3 opens 1.txt,
			// 2.txt and 3.txt in that folder.
			int zhangNumber = categoryInfo.get_articleCount();
			for (int x = 1; x <= zhangNumber; x++) {
				// Each file has its own try block, so a failure skips that file and the scan
				// continues.
				try (InputStream inputStream = assetManager.open(categoryInfo.get_codeName() + "/" + x + ".txt")) {
					
					InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charset.forName("utf-8"));
					BufferedReader bufferdReader = new BufferedReader(inputStreamReader);
					String lineData;
					int JieNumber = 0;
					while ((lineData = bufferdReader.readLine()) != null) {
						JieNumber++;
						// This is a plain substring test, so an empty keyword matches every line,
						// because indexOf("") returns 0.
						if (lineData.indexOf(keyword) != -1) {
							ArticleInfo articleInfo = new ArticleInfo();
							articleInfo.ZhangNumber = x;
							articleInfo.JieNumber = JieNumber;
							articleInfo.ArticleCatalog = categoryInfo;
							articleInfo.Content = lineData;
							
							ArticleList.add(articleInfo);
						}
					}
				} catch (FileNotFoundException ex) {
					System.out.println("FileNotFoundException:" + ex.getMessage());
				} catch (IOException ex) {
					System.out.println("IOException:" + ex.getMessage());
				}
			}
		}
		
		return ArticleList;
	}
}
