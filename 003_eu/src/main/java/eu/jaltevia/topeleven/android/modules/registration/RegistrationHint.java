package eu.jaltevia.topeleven.android.modules.registration;

import eu.jaltevia.topeleven.android.modules.BaseActivity;

/** The hint that leads a new manager through the club details, one field at a time. */
public class RegistrationHint extends HintAnimation {

    public RegistrationHint(BaseActivity activity) {
        super(activity);
    }

    public void setArrowDirection(Placement placement) {
        setArrowDirection(placement.direction);
    }

    /** Places the bubble: horizontally and vertically, each against the arrow or the field. */
    public void setArrows(Placement horizontal, PointerType horizontalReference, Placement vertical, PointerType verticalReference) {
        setTextPosition(horizontal.direction, horizontalReference.reference, vertical.direction, verticalReference.reference);
    }
}
