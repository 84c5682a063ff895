package eu.jaltevia.topeleven.android;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * A shadow of ViewAnimator that overrides nothing: it takes the place of Robolectric's own, which swaps a switcher's pages
 * without their animations, so the framework's showNext and showPrevious run with their slides, as on a phone. It extends
 * the shadow of ViewGroup, which a view's constructor takes its shadow for.
 */
@Implements(ViewAnimator.class)
public class FrameworkViewAnimator extends ShadowViewGroup {
}
