/*
 * Shows a list of offers fetched from a remote endpoint, one at a time, with a poster image and
 * title. onCreate builds the screen and starts OffersLoaderThread, which runs fetchOffers off the
 * UI thread and then posts a check of the response's error code to the UI thread. Successful loads
 * go to loadOffer, which wraps offerIndex into range, stores the offer's url and starts a
 * PosterFetchTask that fills in the title and poster. Flings step offerIndex by one and reload.
 * Tapping the poster or the button opens the offer url; returning from it removes that offer.
 * offers, offerIndex, responseJson, currentUrl, posterTask and destroyed are shared by the
 * activity and its nested listeners and tasks.
 */
package eu.jaltevia.topeleven.android.modules.payment.supersonic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.FlingViewSwitcher;
import eu.jaltevia.topeleven.android.gui.SwitcherListener;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.tracking.EventTrackerHolder;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.TraceState;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.core.SessionManager.SessionState;
import eu.jaltevia.topeleven.android.utils.MatchProgressListener;
import eu.jaltevia.topeleven.android.utils.StringFormatter;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity displays a set of Supersonic offers.
 */
public class SupersonicBrandConnectActivity extends eu.jaltevia.topeleven.android.modules.BaseActivity {

    /**
     * Log tag shared by the activity and its static nested classes, which reach it without an
     * activity reference.
     */
    final static String TAG = SupersonicBrandConnectActivity.class.getSimpleName();

    /**
     * The offers request url, to be filled in with the request parameters.
     */
    private static final String urlTemplate = buildUrlTemplate();

    /**
     * The numbered placeholders %1$s to %5$s are filled by String.format in fetchOffers, in order:
     * device id, user id, application key, carrier and device model. The suffix is appended
     * unformatted after them.
     */
    private static String buildUrlTemplate() {
    	StringBuilder utb = new StringBuilder();
    	utb.append("http://www.supersonicads.com/delivery/brandConnect.php?device=android&deviceId=");
    	utb.append("%1$s&applicationUserId=%2$s&applicationKey=");
    	utb.append("%3$s&mobileCarrier=%4$s&deviceModel=%5$s");
    	utb.append(MatchProgressListener.getUrlSuffix());
    	return utb.toString();
    }

    /**
     * String.valueOf turns a null value into the text "null" rather than failing. URLEncoder
     * writes spaces as "+", which is swapped for "%20", so "Galaxy S" becomes "Galaxy%20S".
     */
    private static String encodeParam(String value) {
    	try {
    		return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
    	} catch (UnsupportedEncodingException e) {
    		return String.valueOf(value);
    	}
    }
    
    /**
     * Holds the current offer index.
     */
    int offerIndex;
    /**
     * Holds the current offer url.
     */
    String currentUrl;
    /**
     * Filled by PosterFetchTask when a poster load completes, even if the image itself failed.
     */
    String offerTitle;
    /**
     * Flipper view that displays the offers.
     */
    FlingViewSwitcher offerSwitcher;
    /**
     * Shows the poster of the current offer.
     */
    ImageView previewImage;
    /**
     * The animation to apply to the poster view when it's ready for display.
     */
    Animation fadeInAnimation;

    /**
     * The poster download in flight, if any. It is cancelled before a new one starts and in
     * onDestroy.
     */
    PosterFetchTask posterTask;

    /**
     * The response object of the offers request.
     */
    private JSONObject responseJson;
    /**
     * A list containing the supersonic offers, each represented as a pure json
     * object.
     */
    ArrayList<JSONObject> offers = new ArrayList<JSONObject>();

    /**
     * Receives the current offer's title from PosterFetchTask.onPostExecute.
     */
    TextView titleView;

    private ActionBarView actionBar;
    /**
     * Set in onDestroy and read by the loader's UI callback and showErrorDialog, so nothing is
     * shown after the screen is gone.
     */
    private boolean destroyed;

    private View.OnClickListener onClickListener = new BackClickListener(this); 

    /**
     * Downloads the offers from the Supersonic endpoint.
     */
    final void fetchOffers() {
    	// Like every method here, the body sits between CallTracer.enter and exit, with exit in a
    	// finally block so it runs on early return or exception.
    	CallTracer.enter(new Object[]{this});
    	try {   		
    		TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        	
    		String mobileCarrier = tManager.getNetworkOperatorName();

    		// Can be null; encodeParam then sends it as the text "null".
    		String deviceId = tManager.getDeviceId();
    		
    		String deviceModel = Build.MODEL;
    	
    		String applicationUserId = ServiceLocator.getInstance().getAccount().getUser().getUserId();

    		String applicationKey = "YOUR_SUPERSONIC_APPLICATION_KEY";

    		// The whole formatted URL has any remaining spaces, which can only come from the
    		// template or its suffix, replaced with %20.
    		String requestUrl = String.format(urlTemplate, encodeParam(deviceId), encodeParam(applicationUserId), encodeParam(applicationKey), encodeParam(mobileCarrier), encodeParam(deviceModel)).replace(" ", "%20");
    		Log.d(TAG, "Request url: " + requestUrl);
    		// Offers are gathered into a local list on this background thread and only handed to
    		// the shared offers list on the UI thread.
    		final ArrayList<JSONObject> fetched = new ArrayList<JSONObject>();
    		try {
    			// A null result leaves responseJson null, so getErrorCode later returns -1 and the
    			// error dialog is shown.
    			JSONObject resultObject = StringFormatter.fetchJson(requestUrl);
    			if(resultObject != null) {
    				// responseJson is set before the offers are read. A missing "offers" array
    				// still leaves a usable errorCode, and loadOffer then finds no offers. A bad
    				// entry midway keeps the offers parsed before it.
    				responseJson = resultObject.getJSONObject("response");
    				JSONArray offersJson = responseJson.getJSONArray("offers");
    				int offersCount = offersJson.length();
    				for(int i = 0; i < offersCount; i++) {
    					fetched.add(offersJson.getJSONObject(i));
    				}
    			}		
    		} catch(JSONException e) {
    			Log.w(TAG, "Bad or empty json response received");
    		} 
    		// Posted before the loader thread posts its own callback, so the UI thread adds the
    		// offers before loadOffer reads them.
    		runOnUiThread(new Runnable() {
    			@Override
    			public void run() {
    				offers.addAll(fetched);
    			}
    		});
    		
    	} finally {
    		CallTracer.exit();
    	}
    }

    /**
     * Wraps by one step only. With 3 offers, index 3 becomes 0 and -1 becomes 2. With no offers
     * the index ends at 0 or -1, and loadOffer checks the size before using it.
     */
    private void clampOfferIndex() {
    	CallTracer.enter(new Object[]{this});
    	try {
    		if(offerIndex >= offers.size()) {
    			offerIndex = 0;
    		}  else if(offerIndex < 0) {
    			offerIndex = offers.size() - 1;
    		}
    	} finally {
    		CallTracer.exit();
    	}
    }

    /**
     * Returns -1 when no response was parsed. A response without "errorCode" throws, which the
     * loader turns into the error dialog.
     */
    final int getErrorCode() throws JSONException {
    	CallTracer.enter(new Object[]{this});
    	try {
    		return responseJson != null ? responseJson.getInt("errorCode") : -1;
    	} finally {
    		CallTracer.exit();
    	}
    }

    /**
     * Tries landscape posters (width at least height) first, then falls back to posters of any
     * shape.
     */
    final String getPosterUrl() throws JSONException {
    	CallTracer.enter(new Object[]{this});
    	try {
    		String posterUrl = findPosterUrl(true);
    		return posterUrl == null ? findPosterUrl(false) : posterUrl;
    	} finally {
    		CallTracer.exit();
    	}
    }

    /**
     * Picks the poster that is at least the preview's size and smaller in both sides than any
     * earlier pick. For a 300x200 preview with posters 640x360, 320x240 and 200x100, 640x360 is
     * taken first, replaced by 320x240, and 200x100 is too small, so 320x240's src is returned. If
     * the view is not laid out yet its size is 0, so the smallest poster wins.
     */
    private String findPosterUrl(boolean landscape) throws JSONException {
    	CallTracer.enter(new Object[]{this});
    	try {
    		JSONArray posters = offers.get(offerIndex).getJSONArray("posters");
    		int expectedWidth = previewImage.getWidth();
    		int expectedHeight = previewImage.getHeight();

    		int theIndex = -1;
    		int closestWidth = Integer.MAX_VALUE;
    		int closestHeight = Integer.MAX_VALUE;
    		// Each poster with a positive area overwrites this, so it ends up as the last such
    		// index. It is used only when no poster is large enough.
    		int firstPoster = -1;
    		for(int i = 0; i < posters.length(); ++i) {
    			int width = posters.getJSONObject(i).getInt("width");
    			int height = posters.getJSONObject(i).getInt("height");
    			if(!landscape || width >= height) {
    				if(width * height > 0) {
    					firstPoster = i;
    				}
    				if(width >= expectedWidth && height >= expectedHeight &&
    						width < closestWidth && height < closestHeight) {
    					theIndex = i;
    					closestWidth = width;
    					closestHeight = height;
    				}
    			}
    		}
    		return theIndex == -1 ?
    				(firstPoster == -1 ? null : posters.getJSONObject(firstPoster).getString("src")) : posters.getJSONObject(theIndex).getString("src");
    	} finally {
    		CallTracer.exit();
    	}
    }

    /**
     * Request 1 comes from PosterClickListener. Any result code counts as the offer being used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	CallTracer.enter(new Object[]{this});
    	try {
    		if(requestCode == 1) {
    			// Guards against an index that no longer points at an offer, for example when the
    			// list is empty.
    			if(offerIndex >= offers.size()) {
    				return;
    			}
    			// The decrement lets a later +1 step land on the offer that moved into the removed
    			// slot. For [A,B,C] at index 1, removing B leaves [A,C] at index 0, and +1 shows
    			// C.
    			offers.remove(offerIndex--);
    			if(offers.size() == 0) {
    				showCompletedDialog();
    			} else {
    				offerSwitcher.slideToNext();
    			}
    		} else {
    			super.onActivityResult(requestCode, resultCode, data);
    		}
    	} finally {
    		CallTracer.exit();
    	}
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
    		CallTracer.enter(new Object[]{this});
    	try {
    		super.onCreate(savedInstanceState);

    		// Without an initialized session the screen closes before any layout or loading is
    		// done.
    		if (!AppSession.isInitialized()) {
    			finish();
    			return;
    		}

    		setContentView(R.layout.supersonic_brand_connect);
    		titleView = (TextView) findViewById(R.id.supersonic_brand_connect_title);
    		actionBar = (ActionBarView) findViewById(R.id.supersonic_brand_connect_action_bar);
    		previewImage = (ImageView) findViewById(R.id.supersonic_brand_connect_preview);

    		actionBar.addButton(ActionBarButton.BACK).setOnClickListener(onClickListener);
    		actionBar.addButton(ActionBarButton.HELP).setOnClickListener(new HelpClickListener(this));
    		actionBar.addCurrency(ActionBarItem.TOKENS).setOnClickListener(null);

    		// The action-bar button and the poster share one listener, so both open the current
    		// offer.
    		Button watchVideo = actionBar.addButton(ActionBarButton.GREEN_BUTTON_RIGHT);
    		final PosterClickListener posterClickListener  = new PosterClickListener(this); 
    		watchVideo.setOnClickListener(posterClickListener);
    		previewImage.setOnClickListener(posterClickListener);
    		watchVideo.setText(getResources().getString(R.string.FrmSupersonic_watch_video));

    		setupViewSwitcher();
    		fadeInAnimation = AnimationUtils.loadAnimation(previewImage.getContext(), R.anim.fade_in);

    		// Only the index survives a restart. Offers are fetched again, and loadOffer wraps the
    		// restored index if the new list is shorter.
    		if(savedInstanceState != null) {
    			offerIndex = savedInstanceState.getInt("OFFER_INDEX_KEY", 0);
    		}

    		// Network access must stay off the UI thread, so the fetch runs on this thread and
    		// reports back through runOnUiThread.
    		OffersLoaderThread loaderThread = new OffersLoaderThread(this);
    		loaderThread.start();
    	} finally {
    		CallTracer.exit();
    	}
    }

    @Override
    protected void onDestroy() {
   		CallTracer.enter(new Object[]{this});
    	try {
        	ActivityRegistry.getInstance().unregister(this);          
    		TraceState.begin();
    		try {
    			SessionState.begin();
            	try {
            		// Set before cancelling so a loader callback arriving later sees the screen as
            		// gone.
            		destroyed = true;
            		if(posterTask != null) {
            			// A cancelled AsyncTask skips onPostExecute, so the poster task will not
            			// touch views after destruction.
            			posterTask.cancel(true);
            		}
            		super.onDestroy();
                } finally {
                	SessionState.end();
                } 
            } finally {
            	TraceState.end();
    		}
	        // Releases are checked only after both begin/end scopes have closed.
	        if(!SessionState.isActive()) {
	        	SessionManager.getInstance().release(this);
	        }
	        if(!TraceState.isActive()) {
	        	EventTrackerHolder.getInstance().release(this);
	        }
    	 } finally {
    		CallTracer.exit();
    	 }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	CallTracer.enter(new Object[]{this});
    	try {
    		super.onSaveInstanceState(outState);
    		// Restored in onCreate so a recreated screen reopens at the same offer position.
    		outState.putInt("OFFER_INDEX_KEY", offerIndex);
    	} finally {
    		CallTracer.exit();
    	}
    }

    final void loadOffer(boolean used) {
    	CallTracer.enter(new Object[]{this});
    	try {
    		// Nothing happens unless the response reported error code 0. Callers reach this only
    		// after offers or a parsed response exist.
    		if(responseJson.getInt("errorCode") == 0) {
    			clampOfferIndex();
    			if(offers.size() > 0) {
    				currentUrl = offers.get(offerIndex).getString("url");
    				// Cancelling the older download keeps a slow earlier poster from overwriting
    				// the new offer's title and image.
    				if(posterTask != null) {
    					posterTask.cancel(true);
    				}
    				posterTask = new PosterFetchTask(this);
    				// A null poster URL makes the task's URL constructor throw
    				// MalformedURLException, an IOException, so the task ends with no image.
    				posterTask.execute(getPosterUrl());
    			} else {
    				currentUrl = null;
    				showNoOffersDialog();
    			}
    		}
    	} catch(JSONException e) {
    		// Appending "" turns a null exception message into the text "null" for the log call.
    		Log.e(TAG, e.getMessage() + "");
    	} finally {
    		CallTracer.exit();
    	}
    }

    private void setupViewSwitcher() {
    	CallTracer.enter(new Object[]{this});
    	try {
    		offerSwitcher = (FlingViewSwitcher) findViewById(R.id.supersonic_brand_connect_view_switcher);
    		offerSwitcher.setListener(new ViewSwitcherListener(this));
    	} finally {
    		CallTracer.exit();
    	}
    }

    final void showErrorDialog() {
    	CallTracer.enter(new Object[]{this});
    	try {
    		// Reached from the loader's posted callback, which can run after the user has left, so
    		// it is skipped once finishing or destroyed.
    		if(!this.isFinishing() && !destroyed) {
    			Intent intent = new Intent(this, SupersonicDialog.class);
    			intent.putExtra("MESSAGE", getResources().getString(R.string.FrmSupersonic_error));
    			startActivity(intent);
    			// Finishing here means leaving the dialog does not return to an empty offers
    			// screen. The other two dialogs do the same.
    			finish();
    		}
    	} finally {
    		CallTracer.exit();
    	}
    }

    private void showCompletedDialog() {
    	CallTracer.enter(new Object[]{this});
    	try {
    		Intent intent = new Intent(this, SupersonicDialog.class);
    		intent.putExtra("MESSAGE", getResources().getString(R.string.FrmSupersonic_offers_completed));
    		startActivity(intent);
    		finish();
    	} finally {
    		CallTracer.exit();
    	}
    }

    final void showNoOffersDialog() {
    	CallTracer.enter(new Object[]{this});
    	try {
    		Intent intent = new Intent(this, SupersonicDialog.class);
    		intent.putExtra("MESSAGE", getResources().getString(R.string.FrmSupersonic_no_offers));
    		startActivity(intent);
    		finish();
    	} finally {
    		CallTracer.exit();
    	}
    }

    static final class BackClickListener implements View.OnClickListener {
        private final SupersonicBrandConnectActivity activity;

        BackClickListener(SupersonicBrandConnectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    static final class HelpClickListener implements View.OnClickListener {
        private final SupersonicBrandConnectActivity activity;

        HelpClickListener(SupersonicBrandConnectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The "url" extra names the help page that HelpActivity opens.
            activity.startActivity(new Intent(activity, HelpActivity.class)
                    .putExtra("url", "/supersonic.htm"));
        }
    }

    /** Opens the current offer's page; coming back from it (request 1) counts the offer as used. */
    static final class PosterClickListener implements View.OnClickListener {
        private final SupersonicBrandConnectActivity activity;

        PosterClickListener(SupersonicBrandConnectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // currentUrl is null when there are no offers, and then a tap does nothing.
            if (activity.currentUrl != null) {
                activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.currentUrl)), 1);
            }
        }
    }

    /** Fetches the offers away from the screen's thread, then shows the first one or the error. */
    static final class OffersLoaderThread extends Thread {
        private final SupersonicBrandConnectActivity activity;

        OffersLoaderThread(SupersonicBrandConnectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.fetchOffers();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The fetch may outlast the activity, so its views are left untouched once
                    // onDestroy has run.
                    if (activity.destroyed) {
                        return;
                    }
                    try {
                        if (activity.getErrorCode() == 0) {
                            activity.loadOffer(false);
                        } else {
                            activity.showErrorDialog();
                        }
                    } catch (JSONException e) {
                        activity.showErrorDialog();
                    }
                }
            });
        }
    }

    /** Loads an offer's poster and fades it in, with the offer's title. */
    static final class PosterFetchTask extends AsyncTask<String, Void, Bitmap> {
        private final SupersonicBrandConnectActivity activity;

        PosterFetchTask(SupersonicBrandConnectActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            try {
                InputStream in = new URL(urls[0]).openStream();
                try {
                    // decodeStream returns null for data it cannot decode, and onPostExecute then
                    // leaves the old image.
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                Log.w(TAG, "poster not loaded: " + e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap poster) {
            // The title is read with the current offerIndex, which is the offer this task was
            // started for, because starting a new load cancels this task.
            activity.offerTitle = activity.offers.get(activity.offerIndex).optString("title");
            activity.titleView.setText(activity.offerTitle);
            if (poster != null) {
                activity.previewImage.setImageBitmap(poster);
                activity.previewImage.startAnimation(activity.fadeInAnimation);
            }
        }
    }

    /** A fling moves to the next or the previous offer, while there is more than one. */
    static final class ViewSwitcherListener implements SwitcherListener {
        private final SupersonicBrandConnectActivity activity;

        ViewSwitcherListener(SupersonicBrandConnectActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean canShowPrevious() {
            return show(-1);
        }

        @Override
        public boolean canShowNext() {
            return show(1);
        }

        /**
         * Returning true lets the switcher animate. loadOffer wraps the index, so with 3 offers
         * stepping +1 from index 2 goes to 3, which becomes 0.
         */
        private boolean show(int step) {
            if (activity.offers.isEmpty()) {
                return false;
            }
            activity.offerIndex += step;
            activity.loadOffer(false);
            return true;
        }
    }
}
