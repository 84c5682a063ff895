/*
 * Dialog for setting how many skill points a player gets in training, using a slider coloured in
 * green, yellow and orange bands. onCreate loads the player named by the "playerId" extra, wires
 * the slider to the stars view, the tokens view and the arrow buttons, and builds the band limits
 * with setupBounds, clampBound and findBound. The slider field is shared by the click listeners,
 * and its value is saved as "value" across recreation. The buy button either distributes the
 * points straight away, or buys the points beyond what the player holds with a SKILL_POINTS_ADDED
 * request and distributes them when it succeeds. distribute records the points per player in
 * SquadManager and closes with RESULT_OK.
 */
package eu.jaltevia.topeleven.android.modules.training.dialogs;

import app.proto.Config7;
import app.proto.Request;
import app.proto.Settings8;
import app.proto.Snapshot8;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.modules.training.BuySkillPointsSlider;
import eu.jaltevia.topeleven.android.modules.training.BuySkillPointsStarsView;
import eu.jaltevia.topeleven.android.modules.training.BuySkillPointsTokensView;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.tracing.Tracer;

import java.util.ArrayList;
import java.util.List;

public class BuySkillPointsDialog extends BaseDialog2 {
    
    private static final String logTag = BuySkillPointsDialog.class.getSimpleName();
    /**
     * Created in onCreate; the arrow, buy and save-state paths all read it, so they need onCreate
     * to have run.
     */
    BuySkillPointsSlider slider;

    /**
     * Returns the bound found in the sequence starting from index, but not less than min
     * @param bounds collection of all bounds
     * @param min lowest allowed result
     * @param index where to start search
     * @return bound
     */
    private int clampBound(List<Integer> bounds, int min, int index) {
        // The default bound is SquadManager's upper bound for the start index, and findBound may
        // extend it. The result is never below min, which keeps each band at or after the one
        // before it.
        int bound;
        Object[] os = {this};
        Tracer.enter(os);
        try {
            bound = findBound(bounds, index, SquadManager.getInstance().getUpperBound(index));
            return bound >= min ? bound : min;
        } finally {
            Tracer.leave();
        }
    }

    /**
     * Walks forward from index + 1 while entries equal bounds[index], taking the upper bound of
     * the last equal index. Example: entries 4 and 5 equal and entry 6 different, with index 4,
     * return getUpperBound(5). It can read up to index 9, so the list needs ten entries unless a
     * difference stops the walk earlier.
     */
    private int findBound(List<Integer> bounds, int index, int max) {
        int bound;
        Object[] os = {this};
        Tracer.enter(os);
        try {
            SquadManager sm = SquadManager.getInstance();
            int val = bounds.get(index);
            bound = max;
            index++;
            while (index <= 9) {
                if (bounds.get(index) == val) {
                    bound = sm.getUpperBound(index++);
                } else {
                    break;
                }
            }
            return bound;
        } finally {
            Tracer.leave();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object[] os = {this};
        Tracer.enter(os);
        try {
            super.onCreate(savedInstanceState);
            SquadManager squadManager = SquadManager.getInstance();
            EventBus eventBus = EventBus.getInstance();
            // The id defaults to 0 when the extra is missing; the player and header are then used
            // with no null check.
            Snapshot8 player = squadManager.getPlayer(getIntent().getLongExtra("playerId", 0));
            Config7 header = player.getHeader();
            Settings8 options = header.getOptions();
            // min is the slider position for no extra points; value is the position for the points
            // the player already has (getCountE).
            int min = SquadManager.toSliderValue(options, 0);
            int value = SquadManager.toSliderValue(options, header.getCountE());
            
            LayoutInflater factoryInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = factoryInflater.inflate(R.layout.buy_skill_points, null);
                    
            slider = (BuySkillPointsSlider) v.findViewById(R.id.buy_skill_points_slider);
            BuySkillPointsStarsView starsView = (BuySkillPointsStarsView) v.findViewById(R.id.buy_skill_points_stars);
            ImageButton ibLeft = (ImageButton) v.findViewById(R.id.buy_skill_points_left);
            ImageButton ibRight = (ImageButton) v.findViewById(R.id.buy_skill_points_right);
            BuySkillPointsTokensView tokensView = (BuySkillPointsTokensView) v.findViewById(R.id.buy_skill_points_tokens);
            tokensView.setPlayer(header);
            
            slider.setStarsView(starsView);
            slider.setTokensView(tokensView);
            slider.setIbLeft(ibLeft);
            slider.setIbRight(ibRight);
            tokensView.setActionBar(getDialogActionBar());
            
            // The slider spans from SquadManager's lower bound for 1 to its upper bound for 9,
            // moving in steps of the EventBus skill point step.
            slider.setMinValue(squadManager.getLowerBound(1));
            slider.setMaxValue(squadManager.getUpperBound(9));
            slider.setStep(eventBus.getSkillPointStep());
            setupBounds(header, min, slider);
            
            setDialogTitle(new StringBuilder(String.valueOf(header.getName())).append(" ").append(header.getLabel()).toString());
            setDialogContent(v);
            
            int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.buy_skill_points_padding_horizontal);
            setDialogContentPadding(horizontalPadding, 0, horizontalPadding, 0);

            ibLeft.setOnClickListener(new DecreaseClickListener(this));
            ibRight.setOnClickListener(new IncreaseClickListener(this));
            
            addActionBarButton(ActionBarButton.BACK, new BackClickListener(this));
            addActionBarButton(ActionBarButton.HELP, new HelpClickListener(this));

            addActionBarItem(ActionBarItem.TOKENS, null);
            addActionBarItem(ActionBarItem.SKILL_POINTS, null);
            // The skill points item shows the player's current count, not the slider value.
            getDialogActionBar().getItemView(ActionBarItem.SKILL_POINTS).setText(Integer.toString(header.getCountE()));

            addActionBarButton(ActionBarButton.BUY, new BuyClickListener(this, tokensView, eventBus));
            
            // The initial value is always the player's current count. On recreation, the saved
            // "value" is restored as the current value.
            slider.setInitialValue(value);
            if (savedInstanceState == null) {
                slider.setValue(value);
            }
            else {
                slider.setValue(savedInstanceState.getInt("value"));
            }            
        } finally {
            Tracer.leave();
        }
    }    
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Object[] os = {this};
        Tracer.enter(os);
        try {
            super.onSaveInstanceState(outState);
            // Keyed "value", which onCreate reads back when savedInstanceState is not null.
            outState.putInt("value", slider.getValue());
        } finally {
            Tracer.leave();
        }
    }
    
    private void setupBounds(Config7 player, int min, BuySkillPointsSlider slider) {
        Object[] os = {this};
        Tracer.enter(os);
        try {
            EventBus eventBus = EventBus.getInstance();
            // A copy, so prepending entries below does not change the list EventBus returned. The
            // list needs at least one entry, because get(0) is read.
            List<Integer> boosters = new ArrayList<Integer>(eventBus.getBoosters(player.getWidth()));
            int boostersNum = eventBus.getBoosterCount();
            int s = boosters.get(0);
            // Prepends getBoosterCount() copies of the first entry, shifting every original entry
            // that many places toward higher indices before the band lookups.
            while (boostersNum-- > 0) {
                boosters.add(0, s);
            }

            // The post-increments give yellow1 index 4, yellow2 index 5, and orange1 to orange3
            // indices 6, 7 and 8. Each bound is clamped to the previous one, so the six bounds
            // never decrease.
            int yellow = 4;
            int yellow1 = clampBound(boosters, min, yellow++);
            int yellow2 = clampBound(boosters, yellow1, yellow++);
            int orange = yellow++;
            int orange1 = clampBound(boosters, yellow2, orange++);
            int orange2 = clampBound(boosters, orange1, orange++);
            int orange3 = clampBound(boosters, orange2, orange++);
            
            slider.setGreenBound(min);
            slider.setYellow1Bound(yellow1);
            slider.setYellow2Bound(yellow2);
            slider.setOrange1Bound(orange1);
            slider.setOrange2Bound(orange2);
            slider.setOrange3Bound(orange3);
        } finally {
            Tracer.leave();
        }
    }

    /**
     * Keeps the chosen skill points as the player's distribution, to be saved with the training;
     * the dialog closes with RESULT_OK.
     */
    final void distribute() {
        long playerId = getIntent().getLongExtra("playerId", 0);
        Settings8 attributes = SquadManager.getInstance().getPlayer(playerId).getHeader().getOptions();
        // Example: if the slider position for zero points is 10 and the slider is at 25, 15 points
        // are stored for this player, replacing any earlier entry.
        int points = slider.getValue() - SquadManager.toSliderValue(attributes, 0);
        SquadManager.getInstance().getSkillPointsByPlayer().put(playerId, points);
        setResult(RESULT_OK);
        finish();
    }

    static final class DecreaseClickListener implements View.OnClickListener {
        private final BuySkillPointsDialog dialog;

        DecreaseClickListener(BuySkillPointsDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.slider.decrease();
        }
    }

    static final class IncreaseClickListener implements View.OnClickListener {
        private final BuySkillPointsDialog dialog;

        IncreaseClickListener(BuySkillPointsDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.slider.increase();
        }
    }

    static final class BackClickListener implements View.OnClickListener {
        private final BuySkillPointsDialog dialog;

        BackClickListener(BuySkillPointsDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.finish();
        }
    }

    static final class HelpClickListener implements View.OnClickListener {
        private final BuySkillPointsDialog dialog;

        HelpClickListener(BuySkillPointsDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            HelpActivity.show(dialog, "training");
        }
    }

    /**
     * Points within what the player has are only distributed; points beyond cost the tokens the
     * tokens view shows, and are bought (SKILL_POINTS_ADDED) before they are distributed.
     */
    static final class BuyClickListener implements View.OnClickListener {
        private final BuySkillPointsDialog dialog;
        private final BuySkillPointsTokensView tokensView;
        private final EventBus eventBus;

        BuyClickListener(BuySkillPointsDialog dialog, BuySkillPointsTokensView tokensView, EventBus eventBus) {
            this.dialog = dialog;
            this.tokensView = tokensView;
            this.eventBus = eventBus;
        }

        @Override
        public void onClick(View v) {
            // A null token string counts as 0. A non-numeric string would make parseInt throw.
            int tokens = tokensView.getTokens() == null ? 0 : Integer.parseInt(tokensView.getTokens());
            // No token cost means the slider is within what the player already holds, so nothing
            // is bought.
            if (tokens <= 0) {
                dialog.distribute();
            } else if (tokens > eventBus.getGameState().getTokens()) {
                dialog.startActivity(new Intent(dialog, NotEnoughTokensDialog.class));
            } else {
                dialog.showLoading();
                long playerId = dialog.getIntent().getLongExtra("playerId", 0);
                // Only points beyond the player's current count (getCountE) are bought; the
                // request carries the player id, that count, and the token cost as level.
                int bought = dialog.slider.getValue() - SquadManager.toSliderValue(
                        SquadManager.getInstance().getPlayer(playerId).getHeader().getOptions(),
                        SquadManager.getInstance().getPlayer(playerId).getHeader().getCountE());
                SquadManager.getInstance().sendRequest(RequestType.SKILL_POINTS_ADDED,
                        Request.newBuilder().setId(playerId).setCount(bought).setLevel(tokens).build(), new BuyListener(dialog));
            }
        }
    }

    /** The bought points came: they are distributed with the others. */
    static final class BuyListener extends ModuleListener {
        private final BuySkillPointsDialog dialog;

        BuyListener(BuySkillPointsDialog dialog) {
            // Bound to the dialog's handler, so its callbacks run through that handler.
            super(RequestType.SKILL_POINTS_ADDED, dialog.getHandler());
            this.dialog = dialog;
        }

        @Override
        public ModuleListener clone() {
            // Copies point at the same dialog.
            return new BuyListener(dialog);
        }

        @Override
        public List<ModuleCallback> getModuleCallbacks() {
            List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
            // On success, the bought points are stored through distribute, which closes the dialog
            // with RESULT_OK.
            callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    dialog.hideLoading();
                    dialog.distribute();
                }
            }));
            // On error, loading is hidden and ActionNotPossibleDialog opens over this dialog,
            // which stays open.
            callbacks.add(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    dialog.hideLoading();
                    dialog.startActivity(new Intent(dialog, ActionNotPossibleDialog.class));
                }
            }));
            return callbacks;
        }
    }
}
