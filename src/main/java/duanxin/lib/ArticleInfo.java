/*
 * Holds one text line as a file number, one-based line number, content and category.
 */
package duanxin.lib;

public class ArticleInfo {
	public int ZhangNumber;
	public int JieNumber;
	public String Content;
	public CategoryInfo ArticleCatalog;
}
