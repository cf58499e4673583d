/*
 * Shows the search screen, applying the saved full-screen setting before inflating the layout. On
 * a button press it reads the keyword field: empty text only shows a toast, otherwise the keyword
 * goes to SearchActivity as the "keyword" extra.
 */
package duanxin.kaixinapp.org;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import duanxin.lib.ConfigInfo;
import duanxin.lib.ConfigManager;

public class SearchIndexActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ConfigInfo configInfo = ConfigManager.GetConfig(SearchIndexActivity.this);
		if (configInfo.IsFullScreen) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		
		super.setContentView(R.layout.search_home);

		Button btnSearch = (Button) super.findViewById(R.id.btnSearch);
		
		btnSearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				EditText txtKeyword = (EditText) findViewById(R.id.txtKeyword);
				String keyword = txtKeyword.getText().toString();
				if (keyword == null || keyword.equals("")) {
					Toast.makeText(SearchIndexActivity.this, "请输入要搜索的关键字",
							Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent(SearchIndexActivity.this,
							SearchActivity.class);
					intent.putExtra("keyword", keyword);
					startActivity(intent);
					// Finishing here drops the search screen from the back stack, so Back from the
					// results skips it.
					finish();
				}
			}
		});
	}
}
