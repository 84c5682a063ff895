/*
 * Checks that two outside SDKs' screens start from an intent as the system would start them, each
 * opened through Screens. The survey tests give the SDK a new orchestrator and hand it a message
 * whose handler loads a page into the web view the wall makes. They then check the loaded address,
 * the toolbar built from the configuration, and the script that tapping the toolbar's back arrow
 * runs in the page. Another test checks that the orchestrator keeps the same web view when the
 * wall is recreated. The offer test checks that the manifest resolves the intent and that the
 * intent's extras reach the page's address.
 */
package eu.jaltevia.topeleven.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.galtafen.sdk.GaltaFenOffersActivity;
import com.minolin.tapsdk.MinoLin;
import com.minolin.tapsdk.Orchestrator;
import com.minolin.tapsdk.webview.TRWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The screens that outside SDKs start with an intent of their own: the survey wall and the offer wall. */
@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {
	private static final String SURVEY = "https://surveys.example/wall";

	/** Opens the survey web view as its SDK does: the wall's child window waits for the new web view. */
	private static Activity openSurvey(String configuration) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		WebView wall = new WebView(app);
		// The handler takes the transport the wall filled with its new web view and loads the
		// survey address into it; it runs on the main looper, so it runs when the message is sent
		// and the looper idles.
		Message child = Message.obtain(new Handler(Looper.getMainLooper(), message -> {
			((WebView.WebViewTransport) message.obj).getWebView().loadUrl(SURVEY);
			return true;
		}));
		child.obj = wall.new WebViewTransport();
		// Each opening starts from a new orchestrator, so the web view read afterwards belongs to
		// this screen and not to an earlier one in the same test.
		MinoLin.INSTANCE.setOrchestrator(new Orchestrator());
		MinoLin.INSTANCE.getOrchestrator().setWebViewMessage(child);
		// Screens builds and sets up the activity, then lets 100 ms pass, which gives the main
		// looper time to run the handler's load.
		return new Screens(false).open(new Intent(app, TRWebViewActivity.class).putExtra("configuration", configuration));
	}

	@Test
	public void surveyWebViewOpensAndLoadsItsPage() throws Exception {
		Activity plain = openSurvey("{}");
		assertFalse(plain.isFinishing());
		WebView survey = MinoLin.INSTANCE.getOrchestrator().getSurveyWebView();
		assertEquals(SURVEY, shadowOf(survey).getLastLoadedUrl());

		// A configuration with a navigation bar makes the wall put a toolbar with that title above
		// the web view, as the first child of the web view's parent.
		Activity withBar = openSurvey("{\"navigationBar\":{\"title\":\"Surveys\",\"backgroundColor\":\"#ffffff\"}}");
		assertFalse(withBar.isFinishing());
		survey = MinoLin.INSTANCE.getOrchestrator().getSurveyWebView();
		assertEquals(SURVEY, shadowOf(survey).getLastLoadedUrl());
		Toolbar bar = (Toolbar) ((ViewGroup) survey.getParent()).getChildAt(0);
		assertEquals("Surveys", bar.getTitle());
		assertNotNull(withBar.findViewById(com.minolin.tapresearchkotlinsdk.R.id.tr_rotate_button_id));
		// The back arrow is found as the toolbar's image button that draws the navigation icon.
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (bar.getChildAt(i) instanceof ImageButton && ((ImageButton) bar.getChildAt(i)).getDrawable() == bar.getNavigationIcon()) {
				bar.getChildAt(i).performClick();
			}
		}
		assertEquals("closeSurveyWall()", shadowOf(survey).getLastEvaluatedJavascript());
	}

	@Test
	public void aSurveyWallRecreatedOnAConfigurationChangeStaysOpen() throws Exception {
		MinoLin.INSTANCE.setOrchestrator(new Orchestrator());
		ActivityController<TRWebViewActivity> wall = Robolectric.buildActivity(TRWebViewActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), TRWebViewActivity.class).putExtra("configuration", "{}")).setup();
		WebView survey = MinoLin.INSTANCE.getOrchestrator().getSurveyWebView();
		// Recreating destroys the activity and builds it anew; the same web view afterwards and no
		// script run in it show that the wall was neither dropped nor closed.
		wall.recreate();
		assertFalse(wall.get().isFinishing());
		assertSame(survey, MinoLin.INSTANCE.getOrchestrator().getSurveyWebView());
		assertNull(shadowOf(survey).getLastEvaluatedJavascript());
	}

	@Test
	public void offerWallStartsFromAnIntentAndLoadsTheOffers() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent offers = new Intent(app, GaltaFenOffersActivity.class).putExtra("app_id", "app-1").putExtra("client_id", "client-1");
		// Resolving through the package manager shows the manifest declares the offer screen, so
		// an intent from outside can reach it.
		assertEquals(GaltaFenOffersActivity.class.getName(), app.getPackageManager().resolveActivity(offers, 0).activityInfo.name);
		Activity wall = new Screens(false).open(offers);
		ViewGroup content = (ViewGroup) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0);
		// The page's address must end with both extras as query parameters, in the order shown.
		assertTrue(shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl().endsWith("?app_id=app-1&client_id=client-1"));
	}
}
