/*
 * Connects a Unity game to the Weltaren Android SDK through one shared bridge object that Unity
 * gets from getInstance, passing the name of the game object that should receive callbacks. Most
 * public calls turn empty string arguments into null and then post the SDK call to the activity's
 * UI thread. SDK events go back to Unity through UnityPlayer.UnitySendMessage, either through the
 * listener built in configureInstance or through per-call listener objects tied to a game object
 * name. Pro and popup ads loaded by the get methods are kept in fields so that later show calls
 * can reuse them.
 */
package com.weltaren.unity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.weltaren.STAGE_TEXT;
import com.weltaren.Weltaren;
import com.weltaren.WeltarenError;
import com.weltaren.WeltarenEventListener;
import com.weltaren.WeltarenPopupAd;
import com.weltaren.WeltarenProAd;
import com.weltaren.WeltarenUtils;
import com.weltaren.model.WeltarenAdType;
import com.weltaren.model.WeltarenSponsoredBy;
import com.weltaren.view.animations.AnimationType;

public class WeltarenUnityBridge {

	private static final String TAG = "Weltaren.UnityBridge";

	private static final String UNITY_PLUGIN_VERSION = "Unity-Mercury-1.0.0";

	/**
	 * Created eagerly and shared by every caller, so calling getInstance with a different name
	 * rebinds this single object for everyone.
	 */
	private final static WeltarenUnityBridge instance = new WeltarenUnityBridge();

	/**
	 * Compared in getInstance to decide whether the bridge must be configured again.
	 */
	private String mGameObjectName;
	/**
	 * Taken from UnityPlayer.currentActivity at configure time; every method that posts to the UI
	 * thread depends on it, so getInstance must run before those methods.
	 */
	private Activity mActivity;
	/**
	 * Handed to Weltaren.init and also used directly by showSponsoredBy to report an invalid
	 * sponsored-by string.
	 */
	private WeltarenEventListener mListener;
	/**
	 * Turns on the bridge's own debug logging; only setVerbose's UI-thread runnable changes it.
	 */
	private boolean isBridgeVerbose = false;

	/**
	 * Holds the popup loaded by getWeltarenPopup until showWeltarenPopup displays it.
	 */
	private WeltarenPopupAd mWeltarenPopupAd;
	/**
	 * Set by the private getSponsoredBy and, when still null, by showSponsoredBy, which reuses any
	 * ad already stored here.
	 */
	private WeltarenProAd mWeltarenProAd;

	/**
	 * The bridge is configured again only when the name changes: two calls with the same name
	 * configure it once, and a different name replaces the activity and listener. gameObjectName
	 * must not be null, because equals is called on it.
	 */
	public static WeltarenUnityBridge getInstance(String gameObjectName) {
		if (!gameObjectName.equals(instance.mGameObjectName)) {
			configureInstance(gameObjectName);
		}
		return instance;
	}

	/**
	 * Each callback in this listener captures the gameObjectName argument. A listener already
	 * passed to Weltaren.init keeps sending to the name it was built with, even after a later call
	 * configures the bridge for another name.
	 */
	private static void configureInstance(final String gameObjectName) {
		Log.d(TAG, "Configuring bridge for " + gameObjectName);
		instance.mGameObjectName = gameObjectName;
		instance.mActivity = UnityPlayer.currentActivity;
		instance.mListener = new WeltarenEventListener() {

			@Override
			public void onShowPopup() {
				// Each callback calls the Unity method of the same name on the game object, with
				// an empty message.
				UnityPlayer.UnitySendMessage(gameObjectName, "onShowPopup", "");
			}

			@Override
			public void onShowOffers() {
				UnityPlayer
						.UnitySendMessage(gameObjectName, "onShowOffers", "");
			}

			@Override
			public void onInitialized() {
				UnityPlayer.UnitySendMessage(gameObjectName, "onInitialized",
						"");
			}

			@Override
			public void onError(WeltarenError err) {
				// The error reaches Unity as the enum constant's name string, so the Unity handler
				// has to match those names.
				UnityPlayer.UnitySendMessage(gameObjectName, "onError", err
						.name());
			}

			@Override
			public void onClosePopup() {
				UnityPlayer
						.UnitySendMessage(gameObjectName, "onClosePopup", "");

			}

			@Override
			public void onCloseOffers() {
				UnityPlayer
						.UnitySendMessage(gameObjectName, "onCloseOffers", "");

			}

			@Override
			public void onShowWoobProDialog() {
				UnityPlayer.UnitySendMessage(gameObjectName,
						"onShowWoobProDialog", "");
			}

			@Override
			public void onCloseWoobProDialog() {
				UnityPlayer.UnitySendMessage(gameObjectName,
						"onCloseWoobProDialog", "");
			}
		};
	}

	/**
	 * Starts the SDK with the listener from configureInstance, which routes its lifecycle events
	 * to the configured game object.
	 */
	public void init() {
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Init Weltaren Framework
				Weltaren.init(mActivity, mListener);
				if (isBridgeVerbose) {
					Log.d(TAG, "Weltaren Init called");
				}
			}
		});
	}

	/**
	 * The points result goes to a GetPointsListener for the gameObjectName passed here, not to the
	 * bridge's shared listener.
	 */
	public void getPoints(final String appId, final String clientId,
			final String secretKey, final String gameObjectName) {

		// Only an exact empty string becomes null. A null argument stays null because
		// "".equals(null) is false, and a string of spaces is passed through unchanged.
		final String appIdFinal = "".equals(appId) ? null : appId;
		final String clientIdFinal = "".equals(clientId) ? null : clientId;
		final String secretKeyFinal = "".equals(secretKey) ? null : secretKey;

		// The SDK call runs later on the UI thread, so this method returns before any result;
		// results arrive only through the listener.
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if (isBridgeVerbose) {
					Log.d(TAG, "showOffers()");
				}
				Weltaren.getPoints(mActivity, appIdFinal, clientIdFinal,
						secretKeyFinal, new GetPointsListener(gameObjectName));

			}
		});

	}

	/*
	 * Show Offers and Popups
	 */
	public void showOffers(String appId, String clientId, String customParams,
			String usrStat, String level) {

		// Same empty-to-null rule for all five optional arguments before they are captured by the
		// runnable.
		final String appIdFinal = "".equals(appId) ? null : appId;
		final String clientIdFinal = "".equals(clientId) ? null : clientId;
		final String customParamsFinal = "".equals(customParams) ? null
				: customParams;
		final String usrStatFinal = "".equals(usrStat) ? null : usrStat;
		final String levelFinal = "".equals(level) ? null : level;

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// Show offers activity
				if (isBridgeVerbose) {
					Log.d(TAG, "showOffers()");
				}
				// Opens the offers screen with no per-call listener; open and close events reach
				// Unity through the listener given to Weltaren.init.
				Weltaren.showOffers(mActivity, appIdFinal, clientIdFinal,
						customParamsFinal, usrStatFinal, levelFinal);

			}
		});

	}

	/**
	 * Normalizes the Unity arguments and delegates to the private overload with a null animation,
	 * because the SDK method also takes an animation.
	 */
	public void showPopup(String appId, String clientId,
			String customParams, String usrStat, String level, int adType) {

		// No animation is passed from Unity
		AnimationType animation = null;
		
		appId = "".equals(appId) ? null : appId;
		clientId = "".equals(clientId) ? null : clientId;
		customParams = "".equals(customParams) ? null : customParams;
		usrStat = "".equals(usrStat) ? null : usrStat;
		level = "".equals(level) ? null : level;

		this.showPopup(appId, clientId, animation, customParams, usrStat,
				level, adType);
	}

	/**
	 * Captures the already normalized values as finals so that the UI-thread runnable can use
	 * them.
	 */
	private void showPopup(final String appId, final String clientId,
			final AnimationType animation, final String customParams,
			final String usrStat, final String level, final int adType) {

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if (isBridgeVerbose) {
					Log.d(TAG, "showPopup()");
				}
				// adType is a WeltarenAdType ordinal, so the number sent from Unity must follow that
				// enum's declaration order.
				Weltaren.showPopup(mActivity, animation, appId, clientId,
						customParams, usrStat, level, WeltarenAdType
								.fromOrdinal(adType));
			}
		});
	}

	/**
	 * The count goes to a CountListener bound to gameObjectName, so different game objects can
	 * each receive their own counts.
	 */
	public void countOffers(String appId, String clientId,
			final String customParams, final String usrStat, final String level,
			final String gameObjectName) {

		final String appIdFinal = "".equals(appId) ? null : appId;
		final String clientIdFinal = "".equals(clientId) ? null : clientId;
		final String customParamsFinal = "".equals(customParams) ? null
				: customParams;
		final String usrStatFinal = "".equals(usrStat) ? null : usrStat;
		final String levelFinal = "".equals(level) ? null : level;

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if (isBridgeVerbose) {
					Log.d(TAG, "queryOffersCount()");
				}
				Weltaren.countOffers(mActivity, appIdFinal, clientIdFinal,
						customParamsFinal, usrStatFinal, levelFinal,
						new CountListener(gameObjectName));

			}
		});

	}

	/**
	 * The int adType is turned into a WeltarenAdType by ordinal on the UI thread, the same way as
	 * in showPopup.
	 */
	public void countPopups(String appId, String clientId, final int adType,
			final String customParams, final String usrStat,
			final String level, final String gameObjectName) {
		final String appIdFinal = "".equals(appId) ? null : appId;
		final String clientIdFinal = "".equals(clientId) ? null : clientId;
		final String customParamsFinal = "".equals(customParams) ? null
				: customParams;
		final String usrStatFinal = "".equals(usrStat) ? null : usrStat;
		final String levelFinal = "".equals(level) ? null : level;

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if (isBridgeVerbose) {
					Log.d(TAG, "queryOffersCount()");
				}
				Weltaren.countPopups(mActivity,  WeltarenAdType
						.fromOrdinal(adType), appIdFinal, clientIdFinal,
						customParamsFinal, usrStatFinal, levelFinal,
						new CountListener(gameObjectName));

			}
		});
	}

	/*
	 * SponsoredBy enhancements
	 */
	@Deprecated
	public void getSponsoredBy(final String appId, final String clientId, 
			final String customParams, final String usrStat, final String level, final String gameObjectName,
			String stageTextString) {
		// Kept as an alias; it forwards every argument to getWeltarenPro unchanged.
		getWeltarenPro(appId, clientId, customParams, usrStat, level, gameObjectName, stageTextString);
	}
	
	/**
	 * Loads a WeltarenPro ad without showing it; show it later with showWeltarenPro or showWeltarenPro
	 * WithDialog.
	 */
	public void getWeltarenPro(final String appId, final String clientId, 
			final String customParams, final String usrStat, final String level, final String gameObjectName,
			String stageTextString) {

		// The arguments are normalized here, so the private getSponsoredBy receives null instead
		// of empty strings.
		final String appIdFinal = "".equals(appId) ? null : appId;
		final String clientIdFinal = "".equals(clientId) ? null : clientId;
		final String customParamsFinal = "".equals(customParams) ? null : customParams;
		final String usrStatFinal = "".equals(usrStat) ? null : usrStat;
		final String levelFinal = "".equals(level) ? null : level;
		
		STAGE_TEXT stageText = null;
		// The match ignores case, so "Stage_2" maps to STAGE_2. Any other value, such as "stage_5"
		// or "", leaves the stage text null, and then none is set on the ad. stageTextString must
		// not be null, because toLowerCase is called on it.
		if (stageTextString.toLowerCase().equals("stage_1")) {
			stageText = STAGE_TEXT.STAGE_1;
		} else if (stageTextString.toLowerCase().equals("stage_2")) {
			stageText = STAGE_TEXT.STAGE_2;
		} else if (stageTextString.toLowerCase().equals("stage_3")) {
			stageText = STAGE_TEXT.STAGE_3;
		} else if (stageTextString.toLowerCase().equals("stage_4")) {
			stageText = STAGE_TEXT.STAGE_4;
		}
		final STAGE_TEXT SPONSORED_STAGE_TEXT = stageText;
		
		// false makes the private getSponsoredBy call get() instead of getAndShow(), so the ad is
		// only loaded and waits for a show call.
		final boolean containsDefaultShow = false;
		
		getSponsoredBy(appIdFinal, clientIdFinal, customParamsFinal, usrStatFinal, levelFinal, containsDefaultShow, gameObjectName, SPONSORED_STAGE_TEXT);
	}
	
	/**
	 * Each call replaces mWeltarenProAd with a new ad, so a later showWeltarenPro acts on the most
	 * recently loaded ad.
	 */
	private void getSponsoredBy(final String appId, final String clientId, 
			final String customParams, final String usrStat, final String level,
			final boolean showDefault, final String gameObjectName,
			final STAGE_TEXT stageText) {

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				mWeltarenProAd = Weltaren.getWeltarenPro(mActivity, appId);
				
				SponsoredByListener tmpLis;
				// With no game object name, no sponsored-by listener is attached, and the load
				// result is not reported to Unity.
				if (gameObjectName == null) {
					tmpLis = null;
				} else {
					tmpLis = new SponsoredByListener(gameObjectName);
				}
				mWeltarenProAd.setClientId(clientId);
				mWeltarenProAd.setCustomParams(customParams);
				mWeltarenProAd.setUsrStat(usrStat);
				mWeltarenProAd.setLevel(level);
				mWeltarenProAd.setSponsoredByListener(tmpLis);
				// The ad's stage text is left at whatever the SDK uses by default unless a known
				// stage string was mapped.
				if (stageText != null) {
					mWeltarenProAd.setStageText(stageText);
				}
				
				if (showDefault) {
					mWeltarenProAd.getAndShow();
				} else {
					mWeltarenProAd.get();
				}
			}
		});
	}

	/**
	 * Passes true so that the stored ad is shown with the SDK's default dialog.
	 */
	public void showWeltarenProWithDialog(String appId, String clientId, String customParams, 
			String usrStat, String level, String sponsoredByString) {
		
		showSponsoredBy(appId, clientId, customParams, usrStat, level, sponsoredByString, true);
	}
	
	/**
	 * Passes false so that the stored ad is shown with show() rather than showWithDefaultDialog().
	 */
	public void showWeltarenPro(String appId, String clientId, String customParams, 
			String usrStat, String level, String sponsoredByString) {
		
		showSponsoredBy(appId, clientId, customParams, usrStat, level, sponsoredByString, false);
	}
	
	@Deprecated
	public void showSponsoredBy(String appId, String clientId, String customParams, 
			String usrStat, String level, String sponsoredByString) {
		showSponsoredBy(appId, clientId, customParams, usrStat, level, sponsoredByString, false);
	}
	
	@Deprecated
	private void showSponsoredBy(String appId, String clientId, 
			final String customParams, 
			final String usrStat, final String level, final String sponsoredByString, 
			final boolean showDefaultDialog) {
		
		// This check runs on the calling thread before anything is posted. A null or empty string
		// sends onError to the configured game object and stops the call, and the stored ad is
		// left untouched.
		if (TextUtils.isEmpty(sponsoredByString)) {
			mListener.onError(WeltarenError.ERROR_SPONSORED_BY_OBJECT_INVALID);
			return;
		}

		// Unlike the other methods, the app id is passed through WeltarenUtils.getAppIdIfNull instead
		// of an empty-to-null check.
		final String appIdRef = WeltarenUtils.getAppIdIfNull(appId);
		final String clientIdFinal = "".equals(clientId) ? null : clientId;
		final String customParamsFinal = "".equals(customParams) ? null : customParams;
		final String usrStatFinal = "".equals(usrStat) ? null : usrStat;
		final String levelFinal = "".equals(level) ? null : level;
		
		
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// An ad loaded by getWeltarenPro is reused; a new one is created only if none has
				// been fetched yet.
				if (mWeltarenProAd == null) {
					mWeltarenProAd = Weltaren.getWeltarenPro(mActivity, appIdRef);
				}
				mWeltarenProAd.setClientId(clientIdFinal);
				mWeltarenProAd.setCustomParams(customParamsFinal);
				mWeltarenProAd.setUsrStat(usrStatFinal);
				mWeltarenProAd.setLevel(levelFinal);
				
				// The Unity string is turned into a WeltarenSponsoredBy by WeltarenSponsoredByUtil
				// and attached to the ad before it is shown.
				WeltarenSponsoredBy sponsoredByDataObj = WeltarenSponsoredByUtil.inflateSponsoredByObj(sponsoredByString);
				mWeltarenProAd.setSponsoredByDataObj(sponsoredByDataObj);
				
				if (showDefaultDialog) {
					mWeltarenProAd.showWithDefaultDialog();
				} else {
					mWeltarenProAd.show();
				}
			}
		});
	}

	/**
	 * Forwards to the deprecated getAndShowSponsoredBy, which loads a new ad and shows it right
	 * away.
	 */
	public void getAndShowWeltarenPro(String appId, String clientId, String customParams, 
			String usrStat, String level, String stageText) {
		getAndShowSponsoredBy(appId, clientId, customParams, usrStat, level, stageText);
	}
	
	@Deprecated
	public void getAndShowSponsoredBy(final String appId, final String clientId, final String customParams, 
			final String usrStat, final String level, String stageTextString) {
		
		// Same case-insensitive stage mapping as getWeltarenPro; an unmatched string leaves the stage
		// text unset.
		STAGE_TEXT stageText = null;
		if (stageTextString.toLowerCase().equals("stage_1")) {
			stageText = STAGE_TEXT.STAGE_1;
		} else if (stageTextString.toLowerCase().equals("stage_2")) {
			stageText = STAGE_TEXT.STAGE_2;
		} else if (stageTextString.toLowerCase().equals("stage_3")) {
			stageText = STAGE_TEXT.STAGE_3;
		} else if (stageTextString.toLowerCase().equals("stage_4")) {
			stageText = STAGE_TEXT.STAGE_4;
		}
		final STAGE_TEXT stageTextFinal = stageText;

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// Normalization happens inside the runnable here rather than before posting, but
				// the values it produces are the same.
				String appIdFinal = "".equals(appId) ? null : appId;
				String clientIdFinal = "".equals(clientId) ? null : clientId;
				String customParamsFinal = "".equals(customParams) ? null
						: customParams;
				String usrStatFinal = "".equals(usrStat) ? null : usrStat;
				String levelFinal = "".equals(level) ? null : level;

				// The ad lives only in this local and is not stored in mWeltarenProAd, so a later
				// showWeltarenPro does not reuse it.
				WeltarenProAd wpa = Weltaren.getWeltarenPro(mActivity, appIdFinal);
				wpa.setClientId(clientIdFinal);
				wpa.setCustomParams(customParamsFinal);
				wpa.setUsrStat(usrStatFinal);
				wpa.setLevel(levelFinal);
				if (stageTextFinal != null) {
					wpa.setStageText(stageTextFinal);
				}

				// Loads and shows in one step, with no sponsored-by listener attached.
				wpa.getAndShow();
			}
		});
	}

	/*
	 * Weltaren Popup enhancements
	 */
	public void getWeltarenPopup(String appId, String clientId,
			String customParams, String usrStat, String level, int adType,
			final String gameObjectName) {

		// Copies adType into a final so the runnable can read it; the conversion by ordinal
		// happens later on the UI thread.
		final int adTypeRef = adType;
		final String appIdFinal = "".equals(appId) ? null : appId;
		final String clientIdFinal = "".equals(clientId) ? null : clientId;
		final String customParamsFinal = "".equals(customParams) ? null
				: customParams;
		final String usrStatFinal = "".equals(usrStat) ? null : usrStat;
		final String levelFinal = "".equals(level) ? null : level;

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// With a null gameObjectName the cache listener is null, and the load outcome is
				// not sent to Unity.
				PopupListener tmpLis = null;
				if (gameObjectName == null) {
					tmpLis = null;
				} else {
					tmpLis = new PopupListener(gameObjectName);
				}

				// The result is kept in mWeltarenPopupAd for showWeltarenPopup.
				mWeltarenPopupAd = Weltaren.getWeltarenPopupAd(mActivity, appIdFinal,
						true);
				// The options are set on the new ad before get() so that the request uses them.
				mWeltarenPopupAd.setClientId(clientIdFinal);
				mWeltarenPopupAd.setCustomParams(customParamsFinal);
				mWeltarenPopupAd.setUsrStat(usrStatFinal);
				mWeltarenPopupAd.setLevel(levelFinal);
				mWeltarenPopupAd.setWeltarenAdType(WeltarenAdType
						.fromOrdinal(adTypeRef));
				// The listener is attached before get() is called, so it is in place when get()
				// starts the load.
				mWeltarenPopupAd.setWeltarenCacheListener(tmpLis);
				mWeltarenPopupAd.get();
			}
		});
	}

	/**
	 * Shows the ad stored by the last getWeltarenPopup call, so getWeltarenPopup must run first.
	 */
	public void showWeltarenPopup() {
		// Does nothing if getWeltarenPopup has never run. Repeated calls show the same stored ad
		// object again.
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (mWeltarenPopupAd != null)
					mWeltarenPopupAd.show();
			}
		});
	}

	/**
	 * Same normalization as showPopup; animation is always null because Unity does not supply one.
	 */
	public void showNonIncentivisedPopup(String appId, String clientId,
			String customParams, String usrStat, String level, int adType) {

		// No animation is passed from Unity
		AnimationType animation = null;

		appId = "".equals(appId) ? null : appId;
		clientId = "".equals(clientId) ? null : clientId;
		customParams = "".equals(customParams) ? null : customParams;
		usrStat = "".equals(usrStat) ? null : usrStat;
		level = "".equals(level) ? null : level;

		this.showNonIncentivisedPopup(appId, clientId, customParams, usrStat,
				level, adType, animation);
	}

	/**
	 * Runs the SDK's non-incentivised popup on the UI thread, converting adType by ordinal as the
	 * other popup calls do.
	 */
	private void showNonIncentivisedPopup(final String appId,
			final String clientId, final String customParams,
			final String usrStat, final String level, final int adType,
			final AnimationType animation) {

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Weltaren.showNonIncentivisedPopup(mActivity, animation, appId,
						clientId, customParams, usrStat, level, WeltarenAdType
								.fromOrdinal(adType));
			}
		});
	}

	/**
	 * Sets the SDK's static staging flag right away on the caller's thread, without posting, so it
	 * applies to SDK calls made after it.
	 */
	public void setStaging(boolean staging) {
		Weltaren.staging = staging;
		if (isBridgeVerbose) {
			Log.d(TAG, "staging set to " + Weltaren.staging);
		}

	}

	/**
	 * The log runs before the flag is updated, so switching from off to on logs nothing, and
	 * switching from on to off logs the change.
	 */
	public void setVerbose(final boolean verbose) {

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (isBridgeVerbose) {
					Log.d(TAG, "setVerbose(): " + verbose);
				}
				isBridgeVerbose = verbose;
				Weltaren.verbose = verbose;
			}
		});
	}

	/**
	 * Reads the SDK version on the caller's thread and does not use the activity, so it works
	 * before getInstance has configured the bridge.
	 */
	public String getSdkVersion() {
		return Weltaren.getVersion();
	}

}
