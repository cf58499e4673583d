/*
 * Holds one category's type, title, code name and article count; the constructor sets each field
 * once, and the getters only read the fields back, as there are no setters.
 */
package duanxin.lib;

public class CategoryInfo {
	private String _type;
	private String _title;
	private String _codeName;
	private Integer _articleCount;

	public CategoryInfo(String type, String title, String codeName, String description, Integer articleCount) {
		this._type = type;
		this._title = title;
		this._codeName = codeName;
		this._articleCount = articleCount;
	}

	public String get_type() {
		return _type;
	}

	public String get_title() {
		return _title;
	}

	public String get_codeName() {
		return _codeName;
	}

	public Integer get_articleCount() {
		return _articleCount;
	}
}
