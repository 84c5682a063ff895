/*
 * List screen that creates a Handler in onCreate, bound to the thread running onCreate, and keeps
 * it privately.
 */
package eu.jaltevia.topeleven.android.modules;

import android.app.ListActivity;
import android.os.Bundle;
import android.os.Handler;

public class BaseListActivity extends ListActivity {

	private Handler handler;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		handler = new Handler();
	}
}
