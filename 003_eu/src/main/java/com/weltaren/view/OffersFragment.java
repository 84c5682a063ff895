/*
 * Shows an offer wall screen built entirely in code: a top bar, an optional accumulation progress
 * area and a staggered grid of offer cards. onCreateView reads the request values from the host
 * activity's intent, builds the offers request URL, starts an asynchronous JSON fetch and
 * assembles the view tree. The fetch callback later parses the response and calls popupulateView,
 * which turns each JSON offer into a WeltarenOffer, stores the resulting array and installs a new
 * OffersAdapter. The adapter and the click handler both index into that stored array by position.
 * The host activity must implement MenuFragment.MenuListener and be an OfferWallActivity.
 */
package com.weltaren.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltaren.Weltaren;
import com.weltaren.WeltarenAssets;
import com.weltaren.WeltarenError;
import com.weltaren.WeltarenLocalisation;
import com.weltaren.WeltarenServer;
import com.weltaren.WeltarenUtils;
import com.weltaren.imagecache.InsetInformation;
import com.weltaren.imagecache.UrlImageViewCallback;
import com.weltaren.imagecache.UrlImageViewHelper;
import com.weltaren.model.WeltarenAdType;
import com.weltaren.model.WeltarenOffer;
import com.weltaren.view.staggeredgridview.StaggeredGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OffersFragment extends Fragment implements StaggeredGridView.OnItemClickListener {
	
	private static final String TAG = "OffersFragment";

	/**
	 * The view ids are offsets from one base so that the RelativeLayout BELOW rules and the
	 * findViewById lookups in this class resolve to these views; each must differ from every other
	 * id in the same hierarchy.
	 */
	private static final int UNIQUE_ID_PREFIX = 48524;
	private static final int TOP_BAR_VIEW_ID = UNIQUE_ID_PREFIX + 1;
	private static final int PROGRESS_BAR_VIEW_ID = UNIQUE_ID_PREFIX + 2;	
	private static final int ACCUMULATION_VIEW_ID = UNIQUE_ID_PREFIX + 3;
	private static final int ACCUMULATION_TEXTVIEW_ID = UNIQUE_ID_PREFIX+4;
	
	private String appId;
	private String clientId;
	private String advertiserId;
	private String customParams;
	private String usrStat;
	private String level;
	private int visibleItemCount;
	private int totalItemCount;

	/**
	 * Raw offers array from the last successful response, kept so a configuration change can
	 * rebuild the grid without fetching again.
	 */
	private JSONArray offers;
	/**
	 * Offers parsed by the last popupulateView call; getView and onItemClick both index into it by
	 * grid position, so it must match the adapter's contents.
	 */
	private WeltarenOffer[] offersPrimitiveArray;
	private StaggeredGridView gridView;
	/**
	 * Static, so it is shared by all instances and is reassigned from the localisation table on
	 * each onCreateView.
	 */
	private static String NO_OFFERS_STRING;
	private TextView noOffersWatermark;
	private String creditsSingular;
	private String creditsPlural;
	private String creditURl;
	
	/**
	 * Set from each response and decides whether popupulateView shows or hides the accumulation
	 * area.
	 */
	private boolean isForAccumulation = false;
	private String accumulationDescText;
	private float accumulatedOriginalBalance;
	/**
	 * Request URL built once in onCreateView and reused by refresh.
	 */
	private String finalURL;

	/**
	 * Packs the six request values into the fragment's arguments under the same keys that
	 * initWithBundle reads.
	 */
	public static OffersFragment newInstance(String appId, String clientId, String advertiserId, String customParams, String usrStat, String Level) {

		OffersFragment f = new OffersFragment();			
		Bundle args = new Bundle();
		args.putString("APP_ID_EXTRA", appId);
		args.putString("CLIENT_ID_EXTRA", clientId);
		args.putString("ADVERTISER_ID_EXTRA", advertiserId);
		args.putString("CUSTOM_PARAMS_EXTRA", customParams);
		args.putString("USR_STAT_EXTRA",  usrStat);
		args.putString("LEVEL_EXTRA", Level);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Android calls this only when the host activity handles the change itself instead of being
	 * recreated. The grid is rebuilt from the cached offers with 3 columns in landscape and 2 in
	 * portrait; it does nothing before any offers load, because popupulateView skips a null array.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			popupulateView(offers, creditsSingular, creditsPlural, creditURl, 3, accumulatedOriginalBalance, accumulationDescText);
		} else if (newConfig.orientation ==  Configuration.ORIENTATION_PORTRAIT){
			popupulateView(offers, creditsSingular, creditsPlural, creditURl, 2, accumulatedOriginalBalance, accumulationDescText);
		}
	}
	
	/**
	 * A key missing from the bundle leaves its field null.
	 */
	private void initWithBundle(Bundle args) {
		this.appId = args.getString("APP_ID_EXTRA");
		this.clientId = args.getString("CLIENT_ID_EXTRA");
		this.advertiserId = args.getString("ADVERTISER_ID_EXTRA");
		this.customParams = args.getString("CUSTOM_PARAMS_EXTRA");
		this.usrStat = args.getString("USR_STAT_EXTRA");
		this.level = args.getString("LEVEL_EXTRA");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		// The localisation lookup falls back to the default text for the same key.
		NO_OFFERS_STRING = WeltarenLocalisation.getLocalisedString("OW_NO_OFFERS", WeltarenLocalisation.getDefaultValueForKey("OW_NO_OFFERS"));

		// init data
		if (savedInstanceState == null && getArguments() != null) {
			Bundle args = getArguments();
		}

		// The request values come from the activity's intent extras, so the host activity must be
		// started with these keys.
		Bundle bundle = getActivity().getIntent().getExtras();
		initWithBundle(bundle);
		
		//create base view
		RelativeLayout offersFragmentView = new RelativeLayout(getActivity());
		RelativeLayout.LayoutParams offersFragmentViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		offersFragmentView.setLayoutParams(offersFragmentViewLayoutParams);
		offersFragmentView.setBackgroundColor(Color.LTGRAY);

		// The fetch starts here, before gridView and the watermark exist. The result handler uses
		// both and getView(), so it relies on the response arriving after this method has returned
		// and the view is attached.
		finalURL = WeltarenUtils.getFinalAdRequestUrl(container.getContext(), WeltarenUtils.OFFERS_URL_FORMAT, null, appId, clientId, customParams, usrStat, level, advertiserId, null, -1);		

		//get offers from the API and start populating the view. the view at this point will be blank.
		getOffers(finalURL);
		
		//build the top bar with the menu button and the logo on it
		RelativeLayout topBar = new RelativeLayout(getActivity());
		// Icon sizes derive from the bar height: with a height of 96 px the menu icon is 48 px
		// square and the logo is 64 px square.
		float actionBarHeightFloat = WeltarenUtils.ACTION_BAR_HEIGHT;
		RelativeLayout.LayoutParams topBarLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)actionBarHeightFloat);
		topBar.setLayoutParams(topBarLayoutParams);
		topBar.setBackgroundColor(Color.parseColor("#ff3c4548"));
		topBar.setId(TOP_BAR_VIEW_ID);


		//build the menu icon image view
		ImageView menuImageView = new ImageView(getActivity());
		RelativeLayout.LayoutParams menuImageViewLayoutParams = new RelativeLayout.LayoutParams((int)(actionBarHeightFloat/2f), (int)(actionBarHeightFloat/2f));
		menuImageViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		menuImageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		menuImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		menuImageView.setImageBitmap(WeltarenAssets.MENU_ICON.getBitmap());
		menuImageView.setLayoutParams(menuImageViewLayoutParams);
		// The cast throws ClassCastException if the host activity does not implement
		// MenuFragment.MenuListener.
		menuImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((MenuFragment.MenuListener)getActivity()).onClickedMenuIcon();
			}
		});


		//build the logo image view
		ImageView logoImageView = new ImageView(getActivity());
		RelativeLayout.LayoutParams logoImageViewLayoutParams = new RelativeLayout.LayoutParams((int)(actionBarHeightFloat/1.5), (int)(actionBarHeightFloat/1.5));
		logoImageViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		logoImageViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		logoImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		logoImageView.setImageBitmap(WeltarenAssets.WELTAREN_ICON.getBitmap());
		logoImageView.setLayoutParams(logoImageViewLayoutParams);

		//add the logo/icon to the top bar
		topBar.addView(menuImageView);
		topBar.addView(logoImageView);

		//add the top bar to the base view
		offersFragmentView.addView(topBar);
		
		// Added for every screen; popupulateView later shows or hides it depending on the
		// response.
		offersFragmentView.addView(buildAccumulationView());
		
		noOffersWatermark = new TextView(getActivity());
		RelativeLayout.LayoutParams noOffersWatermarkLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		noOffersWatermarkLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		noOffersWatermarkLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		noOffersWatermark.setLayoutParams(noOffersWatermarkLayoutParams);
		noOffersWatermark.setText(NO_OFFERS_STRING);
		noOffersWatermark.setTypeface(Typeface.SANS_SERIF);
		// setTextSize(float) treats the value as sp, so the multiplier scales a 20 sp base.
		noOffersWatermark.setTextSize(WeltarenUtils.DP_MULTPLIER * 20f);

		// gridView
		gridView = new StaggeredGridView(getActivity());
		RelativeLayout.LayoutParams gridViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		gridViewLayoutParams.addRule(RelativeLayout.BELOW, ACCUMULATION_VIEW_ID);
		gridViewLayoutParams.setMargins((int)(15*WeltarenUtils.DP_MULTPLIER), 0, (int)(15*WeltarenUtils.DP_MULTPLIER), 0);
		gridView.setLayoutParams(gridViewLayoutParams);
		gridView.setOnItemClickListener(this);
		gridView.setItemMargin((int)(10f*WeltarenUtils.DP_MULTPLIER));
		gridView.setOnScrollListener(new StaggeredGridView.OnScrollListener() {
			
			public void onScrollStateChanged(ViewGroup view, int scrollState) {
			}
			
			// Records the latest visible and total item counts in the fragment's fields.
			public void onScroll(ViewGroup view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				OffersFragment.this.visibleItemCount=visibleItemCount;
				OffersFragment.this.totalItemCount=totalItemCount;
			}
		});
		gridView.setBackgroundColor(Color.TRANSPARENT);
		


		// The watermark is added before the grid, so the grid draws over it; the fetch result
		// makes only one of the two visible.
		offersFragmentView.addView(noOffersWatermark);
		noOffersWatermark.setVisibility(View.INVISIBLE);

		offersFragmentView.addView(gridView);

		return offersFragmentView;

	}

	/**
	 * Builds the accumulation area: a 20 px progress bar with the description text under it,
	 * placed below the top bar. popupulateView finds both children by the ids set here.
	 */
	private RelativeLayout buildAccumulationView() {

		FragmentActivity fActivity = getActivity();

		RelativeLayout generalAccumulationLayout = new RelativeLayout(fActivity);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.BELOW, TOP_BAR_VIEW_ID);
		generalAccumulationLayout.setId(ACCUMULATION_VIEW_ID);
		generalAccumulationLayout.setLayoutParams(lp);

		WeltarenProgressBar progressBar = new WeltarenProgressBar(fActivity);
		RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 20) ;
		progressBar.setLayoutParams(progressBarParams);
		progressBar.setId(PROGRESS_BAR_VIEW_ID);


		TextView accumDescTV = new TextView(fActivity);
		RelativeLayout.LayoutParams accumDescTVParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT) ;
		accumDescTV.setLayoutParams(accumDescTVParams);
		accumDescTV.setGravity(Gravity.CENTER);
		accumDescTV.setTextColor(Color.BLACK);
		accumDescTV.setId(ACCUMULATION_TEXTVIEW_ID);
		// Text height is 0.04 of the screen in raw pixels, the same size used for the card texts.
		accumDescTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, WeltarenUtils.getScreenPercentPixels(0.04f));
		accumDescTVParams.addRule(RelativeLayout.BELOW, PROGRESS_BAR_VIEW_ID);
		
		generalAccumulationLayout.addView(progressBar);
		generalAccumulationLayout.addView(accumDescTV);

		return generalAccumulationLayout;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		if(Weltaren.verbose)Log.i(TAG, "onResume");
		super.onResume();

	}

	/**
	 * Repeats the original request; the result replaces the grid's adapter and contents.
	 */
	public void refresh(){
		getOffers(finalURL);
	}

	@Override
	public void onPause() {
		// Clears any orientation the activity requested, so the system and the user's settings
		// decide again.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		super.onPause();
	}

	//*******************************************************************
	//******************* get and populate screen ***********************
	//*******************************************************************


	private void getOffers(final String urlstr) {
		if(Weltaren.verbose)Log.i(TAG, "getOffers");

		// The listener receives either the parsed JSON or an exception; both failure paths report
		// API_ERROR_SERVER when an event listener is registered.
		WeltarenServer.doGetJSON(getActivity(), urlstr, new WeltarenServer.JSONTaskFinishedListener() {
			
			@Override
			public void finishedLoadingJSON(JSONObject json) {
				try {
						// getJSONArray throws when the key is missing or is not an array, which
						// lands in the catch block and is reported as a server error rather than
						// as no offers.
						offers = json.getJSONArray("offers");
						if (offers != null && offers.length() > 0) {
							// optBoolean yields false when the flag is absent, so such a response
							// is shown as a normal wall.
							isForAccumulation = json.optBoolean("isForAccumulation");
							gridView.setVisibility(View.VISIBLE);
							noOffersWatermark.setVisibility(View.INVISIBLE);

							creditsSingular = json.optString("creditsSingular");
							creditsPlural = json.optString("creditsPlural");
							// The scheme is prepended, so a value starting with // becomes an
							// absolute http URL; an absent value yields just "http:".
							creditURl = "http:"+json.optString("creditsUrlImg");
							if (Weltaren.verbose) {
								Log.i(TAG, "creditURl" + creditURl);
							}
							// populate the view with the returned offers which are stored in JSONArray offers
							int cols = 2;

							// Two columns by default and three in landscape, the same counts used
							// on a configuration change.
							if(WeltarenUtils.getOrientation(getActivity())==Configuration.ORIENTATION_LANDSCAPE) {
								cols = 3;
							}

							if (!isForAccumulation) {

								popupulateView(offers, creditsSingular, creditsPlural, creditURl, cols);

							} else {
								// if accumulation is true update the accumulation bar with the balance
								accumulatedOriginalBalance = (float) json.optDouble("accumulatedBalance");
								// A missing accumulatedBalance gives NaN from optDouble; NaN fails
								// the >= 0 check in popupulateView, so the progress bar keeps its
								// previous value.
								accumulationDescText = json.optString("accumDescText");
								
								popupulateView(offers, creditsSingular, creditsPlural, creditURl, cols, accumulatedOriginalBalance, accumulationDescText);
							}
						} else { 

							// An empty array hides the grid, shows the watermark and reports
							// API_ERROR_NO_OFFERS.
							gridView.setVisibility(View.INVISIBLE);
							noOffersWatermark.setVisibility(View.VISIBLE);
							if (Weltaren.getEventListener() != null) {
								Weltaren.getEventListener().onError(WeltarenError.API_ERROR_NO_OFFERS);
							}
						}
					} catch (Exception e) {
						if (Weltaren.getEventListener() != null) {
							Weltaren.getEventListener().onError(WeltarenError.API_ERROR_SERVER);
						}
						e.printStackTrace();
					}
			}
			
			@Override
			public void error(Exception e) {
				if (Weltaren.getEventListener() != null) {
					Weltaren.getEventListener().onError(WeltarenError.API_ERROR_SERVER);
				}
				e.printStackTrace();
			}
		});
	}
	
	/**
	 * Overload for non-accumulation responses; a balance of -1 and null text mark both as absent,
	 * and the accumulation area is hidden anyway while isForAccumulation is false.
	 */
	private void popupulateView(JSONArray offers, String creditsPlural, String creditsSingular, String currencyURL, int colCount){
		
		popupulateView(offers, creditsPlural, creditsSingular, currencyURL, colCount, -1f, null);
	}

	/**
	 * Works only after the fragment's view exists, because it finds views through getView(). Any
	 * exception is caught and printed; one thrown before setAdapter leaves the previous grid
	 * unchanged.
	 */
	private void popupulateView(JSONArray offers, String creditsPlural, String creditsSingular, String currencyURL, int colCount, float accumulatedOriginalBalance, String accumulationDescText) {

		try{
	
			if(offers!=null) {
				
				ArrayList<WeltarenOffer> offerArrayList = new ArrayList<WeltarenOffer>();
				
				//initialise
				View thisView = getView();
				
				//set the accum layout if applicable
				if (isForAccumulation) {
					// The accumulation view is found by id, and its children are then found inside
					// it.
					thisView.findViewById(ACCUMULATION_VIEW_ID).setVisibility(View.VISIBLE);
					TextView accumulationTextView = (TextView)thisView.findViewById(ACCUMULATION_VIEW_ID).findViewById(ACCUMULATION_TEXTVIEW_ID);
						//get the accum text view and set the text
						accumulationTextView.setText(accumulationDescText);
						
						if(accumulatedOriginalBalance>=0f) {
							//get the accum progress bar view and set the progress
							WeltarenProgressBar weltarenProgressbar = (WeltarenProgressBar)thisView.findViewById(ACCUMULATION_VIEW_ID).findViewById(PROGRESS_BAR_VIEW_ID);
							// Only the remainder modulo 100 is shown, with the fraction truncated:
							// a balance of 250.0 gives progress 50, 100.0 gives 0, and 57.9 gives
							// 57.
							int currentProgress = (int) (accumulatedOriginalBalance % 100);
							weltarenProgressbar.setProgress(currentProgress);
						}
					
				} else {
					thisView.findViewById(ACCUMULATION_VIEW_ID).setVisibility(View.GONE);
				}
				
				for(int index = 0; index < offers.length(); index++) {
					// Each element must be a JSONObject; any other type throws ClassCastException
					// and stops the whole population.
					JSONObject JSONOffer = (JSONObject) offers.get(index);
					WeltarenOffer offer = new WeltarenOffer(JSONOffer, creditsPlural, creditsSingular, currencyURL);					
					offerArrayList.add(offer);
				}
				
				// The same array goes to the adapter and into the field, so adapter positions and
				// array indices agree.
				offersPrimitiveArray = offerArrayList.toArray(new WeltarenOffer[offerArrayList.size()]);
				OffersAdapter adapter = new OffersAdapter(this.getActivity(), offersPrimitiveArray);
				// Column count is applied on every call, so a rebuild after rotation switches
				// between 2 and 3 columns.
				gridView.setColumnCount(colCount);
				gridView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				
				// The scroll listener overwrites this later as the user scrolls.
				visibleItemCount = gridView.getVisibleItemCount();
				
				if(Weltaren.verbose)Log.i(TAG, "visible items: " + visibleItemCount);
				
				// onShowOffers fires after every successful population, including rebuilds on
				// rotation and refresh.
				if (Weltaren.getEventListener() != null) {
					Weltaren.getEventListener().onShowOffers();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	//*******************************************************************
	//************************ onClick functions ************************
	//*******************************************************************

	@Override
	public void onItemClick(StaggeredGridView parent, View view, int position,
			long id) {

		if (Weltaren.verbose)
			Log.i(TAG, "item clicked position");

		// Passes the centre of the tapped card in screen coordinates to the host, which must be an
		// OfferWallActivity. A card at (100, 200) measuring 300 by 400 px gives (250, 400), using
		// integer halves.
		int[] location = new int[2]; 
		
		view.getLocationOnScreen(location);
		
		location[0] += view.getMeasuredWidth()/2;
		location[1] += view.getMeasuredHeight()/2;
		((OfferWallActivity)getActivity()).offerWallItemClicked(offersPrimitiveArray[position], location);

	}

	//******************************************************************************
	//*************************offers adapter class*********************************
	//******************************************************************************

	private class OffersAdapter extends ArrayAdapter<WeltarenOffer> {
		
		/**
		 * Insets for the downloaded card images, derived from the display width in oneEntryPoint.
		 */
		int leftRightDefaultBGPadding;
		int topBottomDefaultBGPadding;
		
		public OffersAdapter(Context context, WeltarenOffer[] list) {
			super(context, 0, list);
			
			oneEntryPoint();
		}

		@SuppressWarnings("unused")
		public OffersAdapter(Context context) {			
			super(context, 0);

			oneEntryPoint();
		}

		/**
		 * Shared by both constructors: with a display width of 1080 px the side inset is 77 px
		 * (1080/14, truncated) and the top and bottom inset is 135 px (1080/8).
		 */
		private void oneEntryPoint() {			
			
			leftRightDefaultBGPadding = WeltarenUtils.sDisplayWidth/14;
			topBottomDefaultBGPadding = WeltarenUtils.sDisplayWidth/8;			
		}

		/**
		 * Holder pattern: a new OfferItemView has its child views cached in a holder stored as its
		 * tag, and a recycled view reuses that tag. Any convertView passed in must therefore have
		 * been created here.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ScaleImageView oiv = null;
			TextView ttv = null;
			ImageView civ = null;
			TextView ctv = null;
			ImageView oiptiv = null;
			TextView ptv = null;
			TextView offerBottomDescriptionTextView = null;
			OffersFragmentViewHolder viewHolder;

			if (convertView == null) {
				convertView = new OfferItemView(getActivity());
				oiv = ((OfferItemView) convertView).getOfferImageView();
				ttv = ((OfferItemView) convertView).getOfferTitleTextView();
				civ = ((OfferItemView) convertView).getOfferCurrencyImageView();
				ctv = ((OfferItemView) convertView).getOfferCreditTextView();
				oiptiv = ((OfferItemView) convertView).getOfferPriceTermImageView();
				ptv = ((OfferItemView) convertView).getOfferPriceTextView();
				offerBottomDescriptionTextView = ((OfferItemView)convertView).getOfferDescriptionTextView();			

				viewHolder = new OffersFragmentViewHolder(oiv, ttv, civ, ctv, oiptiv, ptv, offerBottomDescriptionTextView);

				convertView.setTag(viewHolder);			

			}else {
				viewHolder = (OffersFragmentViewHolder)convertView.getTag();					
			}			

			// Reads the fragment's array rather than getItem; both hold the same offers, since
			// popupulateView passes that array to the constructor.
			WeltarenOffer offer = offersPrimitiveArray[position];

			// A missing holder or a null offer returns the view unfilled, so a recycled view keeps
			// whatever it last showed.
			if(viewHolder!=null && offer!=null) {
				setConvertViewData(convertView, viewHolder, offer);

			} 
			return convertView;
		}

		private void setConvertViewData(View convertView, OffersFragmentViewHolder viewHolder, WeltarenOffer offer) {

			ImageView currencyIV = viewHolder.getCurrencyIV();

			boolean isOfferForAccumulation = offer.getIsOfferForAccumulation();

			// Loads the square image with the display-width insets. The callback animates only
			// images loaded from the network, scaling them from 0 to full size about the centre
			// over 300 ms with an overshoot; cached bitmaps appear at once.
			UrlImageViewHelper.setUrlDrawable(viewHolder.getScaleIV(), offer.getSquareImageUrl(), 0, new UrlImageViewCallback() {

				@Override
				public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
					if (!loadedFromCache) {
						ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF,
								.5f, Animation.RELATIVE_TO_SELF, .5f);
						scale.setDuration(300);
						scale.setInterpolator(new OvershootInterpolator());
						imageView.startAnimation(scale);
					} else {
						Log.i(TAG, "loadedFromCache: " + loadedFromCache);
					}
				}
			}, new InsetInformation(leftRightDefaultBGPadding, topBottomDefaultBGPadding, leftRightDefaultBGPadding, topBottomDefaultBGPadding));

			//set title
			viewHolder.getTitleTV().setText(offer.getTitle());
			viewHolder.getTitleTV().setTextColor(Color.parseColor("#ff5b5b5b"));
			viewHolder.getTitleTV().setTextSize(TypedValue.COMPLEX_UNIT_PX, WeltarenUtils.getScreenPercentPixels(0.04f));
			
			//set up currency image
			if (isOfferForAccumulation) {
				// Accumulation offers share one currency icon whose path includes the SDK version
				// number; other offers use their own currency image URL.
				UrlImageViewHelper.setUrlDrawable(currencyIV, "http://static.offers-cdn.example/SDK/Android/"+Weltaren.getVersionNumber()+"/ic_accumulation.png", 0, null, null);
			} else if (!isOfferForAccumulation) {
				if(Weltaren.verbose)Log.i(TAG, "offer.getCurrencyImageUrl() "+offer.getCurrencyImageUrl());
				UrlImageViewHelper.setUrlDrawable(currencyIV, offer.getCurrencyImageUrl(), 0, null, null);
			}

			// set the credits for the regular credits or accumulation credits depending
			// on whether the offer in question is for accumulation or not
			DecimalFormat format = new DecimalFormat();
			//don't show the decimal separator for whole numbers
			format.setDecimalSeparatorAlwaysShown(false);
			// A DecimalFormat built this way uses the default locale's pattern, so 1500.0 prints
			// as 1,500 in an English locale and 2.5 stays 2.5. Accumulation offers show their
			// accumulation points instead of credits.
			String creditToShow;
			if (offer.getIsOfferForAccumulation()) {
				creditToShow = format.format(offer.getAccumulationOfferPoints());
			} else {
				creditToShow = format.format(offer.getCredits());
			}
			viewHolder.getCreditsTV().setText(creditToShow);
			viewHolder.getCreditsTV().setTextColor(Color.parseColor("#ff5b5b5b"));
			viewHolder.getCreditsTV().setTextSize(TypedValue.COMPLEX_UNIT_PX, WeltarenUtils.getScreenPercentPixels(0.04f));

			//set the icon for the ad type
			WeltarenAdType type = offer.getType();
			// The ad-type icon is a bitmap looked up from the offer's type.
			viewHolder.getIconForAdTypeIV().setImageBitmap(WeltarenAssets.iconForAdType(type));
			
			//set the price term text
			viewHolder.getPriceTermTV().setText(offer.getPrice());
			viewHolder.getPriceTermTV().setTextColor(Color.parseColor("#ff5b5b5b"));
			viewHolder.getPriceTermTV().setTextSize(TypedValue.COMPLEX_UNIT_PX, WeltarenUtils.getScreenPercentPixels(0.04f));
			
			//if this is a video offer remove the bottom description and bottom description view if applicable
			if(offer.getType()==WeltarenAdType.VIDEO){
				viewHolder.getBottomDescriptionTV().setVisibility(View.GONE);
				((OfferItemView)convertView).getOfferDescriptionTextView().setVisibility(View.GONE);
			}else{			
				// Visibility is restored explicitly because a recycled card may last have shown a
				// video offer with its description hidden.
				viewHolder.getBottomDescriptionTV().setVisibility(View.VISIBLE);
				viewHolder.getBottomDescriptionTV().setText(offer.getDescription());
				viewHolder.getBottomDescriptionTV().setTextColor(Color.parseColor("#ff5b5b5b"));
				viewHolder.getBottomDescriptionTV().setTextSize(TypedValue.COMPLEX_UNIT_PX, WeltarenUtils.getScreenPercentPixels(0.04f));
			}
		}
	}
}
