package eu.jaltevia.topeleven.android.modules.introduction;

import app.proto.ItemList5;
import app.proto.Counters;
import app.proto.Record3;

import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.List;

/**
 * The login's rewards and the tutorial: the days in a row the manager logged in (the header's
 * stats count), the dedication day (its level) and the tutorial step (its mode); the welcome
 * messages are the news messages still to be shown (enabled).
 */
public class LoginBonusManager extends BaseManager {

    private static LoginBonusManager instance;

    private final List<Record3> welcomeMessages = new ArrayList<Record3>();
    private boolean tutorialFinished;

    public static synchronized LoginBonusManager getInstance() {
        if (instance == null) {
            instance = new LoginBonusManager();
        }
        return instance;
    }

    LoginBonusManager() {
        super(RequestType.GETNEWS, RequestType.TUTORIAL_FINISHED);
    }

    @Override
    protected synchronized void onAnswer(RequestType type, Object result) {
        if (type == RequestType.TUTORIAL_FINISHED) {
            tutorialFinished = true;
        } else if (result instanceof ItemList5) {
            welcomeMessages.clear();
            for (Record3 message : ((ItemList5) result).getItems()) {
                if (message.getEnabled()) {
                    welcomeMessages.add(message);
                }
            }
        }
    }

    private static Counters stats() {
        return EventBus.getInstance().getHeader().getTiming();
    }

    public int getConsecutiveLoginDays() {
        return stats().getFirst();
    }

    public int getDedicationDay() {
        return stats().getSecond();
    }

    public synchronized TutorialStep getTutorialStep() {
        return tutorialFinished ? TutorialStep.NoTutorial : TutorialStep.fromId(stats().getThird());
    }

    public synchronized List<Record3> getWelcomeMessages() {
        return new ArrayList<Record3>(welcomeMessages);
    }

    public synchronized void clearWelcomeMessages() {
        welcomeMessages.clear();
    }

    /** Claims the login gift. */
    public void claimGift() {
        sendRequest(RequestType.GIFT_CLAIMED, request(0, getDedicationDay(), 0, null), null);
    }
}
