package eu.jaltevia.topeleven.android.modules.mainscreen;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

/** The ad network's "more apps" page; the network's events reach the main screen's listeners. */
final class ChartboostHelper extends BaseManager {
	private static ChartboostHelper instance;

	static synchronized ChartboostHelper getInstance() {
		if (instance == null) {
			instance = new ChartboostHelper();
		}
		return instance;
	}

	void attach(MainScreenActivity activity) {
		Chartboost.setDelegate(new ChartboostDelegate() {
			@Override
			public void didFailToLoadMoreApps(String location) {
				network().dispatch(RequestType.CHARTBOOST_EVENT, ModuleCallbackType.ERROR, location);
			}
		});
	}

	/** Whether an ad on screen took the back key. */
	boolean onBackPressed() {
		return Chartboost.onBackPressed();
	}

	boolean isMoreAppsAvailable() {
		return Chartboost.hasMoreApps(Chartboost.LOCATION_DEFAULT);
	}

	void showMoreApps(MainScreenActivity activity) {
		Chartboost.showMoreApps(Chartboost.LOCATION_DEFAULT);
	}
}
