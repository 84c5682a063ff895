// Stand-in for the offer network SDK's global state (com.weltaren.GlobalState).
package com.weltaren;

public class GlobalState {
    public enum InitState { NOT_STARTED, IN_PROGRESS, SUCCESSFUL, FAILED }

    public enum UIState { NOT_SHOWING_AD, SHOWING_OFFERS, SHOWING_POPUP }

    public static InitState sInitState = InitState.NOT_STARTED;
    public static UIState sUIState = UIState.NOT_SHOWING_AD;
}
