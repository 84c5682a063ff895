/*
 * Shows the offer-wall SDK version and one device identifier, and opens the SDK's offer wall
 * dialog from a button. onCreate builds the views in code, reads the device id and Android ID, and
 * sets the app and client ids. A click calls showDialog(3), and the activity then asks
 * onCreateDialog for a dialog built from those ids and the default locale's country. Activity
 * caches dialogs by id, so the dialog is built on the first request with the ids present at that
 * time.
 */
package com.fenriren.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adknowledge.superrewards.core.SdkConstants;
import com.adknowledge.superrewards.ui.offerwall.OfferwallDialog;

import java.util.Locale;

public class TestActivity extends Activity {

	private TextView versionView;
	private TextView deviceInfoView;
	private TextView spareView;

	private LinearLayout rootLayout;

	private Button launchButton;

	private TelephonyManager telephonyManager;

	/**
	 * Read by onCreateDialog; they are set in onCreate, which finishes before the button can be
	 * clicked.
	 */
	String appId = null;
	String clientId = null;

	private String deviceId         = null;
	private String androidId         = null;

	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		rootLayout = new LinearLayout(getApplicationContext());
		rootLayout.setOrientation(LinearLayout.VERTICAL);

		versionView    = new TextView(getApplicationContext());
		deviceInfoView = new TextView(getApplicationContext());
		spareView = new TextView(getApplicationContext());

		versionView.setText("Super Rewards SDK DEMO Version " + SdkConstants.VERSION + "\n\n");

		telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

		// getDeviceId can return null, for example on a device without a phone radio; the check
		// below then shows the Android ID instead.
		deviceId = telephonyManager.getDeviceId();
		androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID); 
		// Fall back to the Android ID when there is no usable device id.
		if ((deviceId == null) || (deviceId.equals("000000000000000"))){
			deviceInfoView.setText("androidID: " + androidId + "\n");			
		} else {
			deviceInfoView.setText("deviceID: " + deviceId + "\n");
		}

		launchButton = new Button(getApplicationContext());
		launchButton.setText("Launch Offerwall");
		launchButton.setOnClickListener(new OfferwallClickListener(this));

		rootLayout.addView(versionView);
		rootLayout.addView(deviceInfoView);
		rootLayout.addView(launchButton);

		 appId = "YOUR_APP_ID";
		
		clientId = "12345654321";

		setContentView(rootLayout);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		// Both branches build the same dialog, so the id passed to showDialog does not change the
		// result.
		switch(id) {

		case 3:
			dialog = new OfferwallDialog(this, this, appId, clientId, Locale.getDefault().getCountry());
			break;

		default:
			dialog = new OfferwallDialog(this, this, appId, clientId, Locale.getDefault().getCountry());
			break;

		}

		return dialog;
	}
	
	/** Opens the offer wall dialog. */
	private static class OfferwallClickListener implements android.view.View.OnClickListener {
		private final Activity activity;

		OfferwallClickListener(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View view) {
			// Id 3 matches the first case in onCreateDialog.
			activity.showDialog(3);
		}
	}
}
