/*
 * Builds the Georgia game menu: onCreateView inflates the layout, findViews binds six game buttons
 * and four draw-time selectors, then generates a row of ten Keno amount buttons in code, and
 * setListeners sends game-button clicks to onClick. The amount buttons use a separate listener
 * that stores the chosen amount in keno_amount and updates their tab look through
 * Utilities.switchTab. onClick branches on the host's requestCode to open either the picker or the
 * results. Keno's picker row takes keno_amount as its first value, and its results branch calls
 * copyURL rather than gotoResults.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/**
 * Handles game buttons through its own onClick, while the Keno amount buttons use the
 * listener_click field instead.
 */
public class FragmentGeorgia extends Fragment implements View.OnClickListener {

    private ButtonCustom button_ga_jumbo_bucks_lotto;
    private ButtonCustom button_ga_fantasy_5;
    private ButtonCustom button_ga_cash_pop;
    private ButtonCustom button_ga_cash_3;
    private ButtonCustom button_ga_cash_4;
    private ButtonCustom button_ga_georgia_five;
    /**
     * Row to which the ten generated Keno amount buttons are appended.
     */
    private LinearLayout linear_keno_container_1;
    private ButtonCustom button_ga_keno;


    /**
     * Selectors for the multi-draw games: cash pop has five options, cash 3 and cash 4 have three
     * each, and georgia five has two; the option active at click time chooses the results address
     * and title prefix.
     */
    private SwitchableButtons linear_ga_cash_pop;
    private SwitchableButtons linear_ga_cash_3;
    private SwitchableButtons linear_ga_cash_4;
    private SwitchableButtons linear_ga_georgia_five;

    /**
     * Amount buttons keyed by amount 1 to 10, the same numbers used as their ids, so switchTab can
     * find the selected one by that number.
     */
    private SparseArray<ButtonCustom> arrayButtonsKeno;
    /**
     * Selected Keno amount, 10 until an amount button is clicked; it lives on the fragment
     * instance, so a recreated view re-highlights the last choice, but this class never writes it
     * to savedInstanceState.
     */
    private int keno_amount = 10;

    private StateSelector stateSelector;

    private View view;

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // The view must be assigned before findViews, which looks up every child through this
        // field.
        view = inflater.inflate(R.layout.fragment_georgia, container, false);
        // Must precede setListeners, which dereferences the button fields that findViews assigns.
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_ga_jumbo_bucks_lotto = (ButtonCustom) view.findViewById(R.id.button_ga_jumbo_bucks_lotto);
        button_ga_fantasy_5 = (ButtonCustom) view.findViewById(R.id.button_ga_fantasy_5);
        button_ga_cash_pop = (ButtonCustom) view.findViewById(R.id.button_ga_cash_pop);
        button_ga_cash_3 = (ButtonCustom) view.findViewById(R.id.button_ga_cash_3);
        button_ga_cash_4 = (ButtonCustom) view.findViewById(R.id.button_ga_cash_4);
        button_ga_georgia_five = (ButtonCustom) view.findViewById(R.id.button_ga_georgia_five);

        linear_ga_cash_pop = (SwitchableButtons) view.findViewById(R.id.linear_ga_cash_pop);
        // Five titles pair by index with five result addresses; early bird is the option active at
        // first.
        linear_ga_cash_pop.createSwitchableButtons(
            new int[] { R.string.ga_cash_pop_early_bird, R.string.ga_cash_pop_matinee, R.string.ga_cash_pop_drive_time, R.string.ga_cash_pop_primetime, R.string.ga_cash_pop_night_owl },
            new int[] { R.string.result_usa_ga_cash_pop_early_bird, R.string.result_usa_ga_cash_pop_matinee, R.string.result_usa_ga_cash_pop_drive_time, R.string.result_usa_ga_cash_pop_primetime, R.string.result_usa_ga_cash_pop_night_owl },
            R.string.ga_cash_pop_early_bird);
        linear_ga_cash_3 = (SwitchableButtons) view.findViewById(R.id.linear_ga_cash_3);
        linear_ga_cash_3.createSwitchableButtons(
            new int[] { R.string.usa_time_midday, R.string.usa_time_evening, R.string.usa_time_night },
            new int[] { R.string.result_usa_ga_cash_3_midday, R.string.result_usa_ga_cash_3_evening, R.string.result_usa_ga_cash_3_night },
            R.string.usa_time_midday);
        linear_ga_cash_4 = (SwitchableButtons) view.findViewById(R.id.linear_ga_cash_4);
        linear_ga_cash_4.createSwitchableButtons(
            new int[] { R.string.usa_time_midday, R.string.usa_time_evening, R.string.usa_time_night },
            new int[] { R.string.result_usa_ga_cash_4_midday, R.string.result_usa_ga_cash_4_evening, R.string.result_usa_ga_cash_4_night },
            R.string.usa_time_midday);
        linear_ga_georgia_five = (SwitchableButtons) view.findViewById(R.id.linear_ga_georgia_five);
        linear_ga_georgia_five.createSwitchableButtons(
            new int[] { R.string.usa_time_midday, R.string.usa_time_evening },
            new int[] { R.string.result_usa_ga_georgia_five_midday, R.string.result_usa_ga_georgia_five_evening },
            R.string.usa_time_midday);

        button_ga_keno = (ButtonCustom) view.findViewById(R.id.button_ga_keno);
        // Assigned before the Keno loop because each generated button is constructed with this
        // activity as its context.
        stateSelector = (StateSelector) getActivity();

        { // init for numeric keys
            // A new SparseArray on each findViews run, so buttons from a previous view are not
            // kept.
            arrayButtonsKeno = new SparseArray<ButtonCustom>();
            linear_keno_container_1 = (LinearLayout) view.findViewById(R.id.linear_keno_container_1);
            // Width 0 with weight 1 makes the ten buttons share the row's width equally, while the
            // height fills the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1);
            for (int i = 1; i <= 10; i++) {
                ButtonCustom button_keno_amount = new ButtonCustom(stateSelector, null);
                // The id doubles as the amount: listener_click reads it back with getId, so button
                // 4 sets keno_amount to 4.
                button_keno_amount.setId(i);
                button_keno_amount.setBackgroundResource(R.drawable.tab_bottom);
                button_keno_amount.setText(Integer.toString(i));
                button_keno_amount.setOnClickListener(listener_click);
                button_keno_amount.setLayoutParams(params);
                linear_keno_container_1.addView(button_keno_amount);
                arrayButtonsKeno.put(i, button_keno_amount);
            }
            // Marks the current keno_amount (10 on first creation) as the active tab before any
            // click.
            Utilities.switchTab(arrayButtonsKeno, keno_amount);
        }
    }

    /**
     * Initialized along with the fragment, so it is already set when findViews attaches it to the
     * amount buttons.
     */
    View.OnClickListener listener_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int amount = v.getId();
            // Stored so that a later Keno picker click uses this amount; only the generated ids 1
            // to 10 reach this listener.
            keno_amount = amount;
            Utilities.switchTab(arrayButtonsKeno, amount);
        }
    };

    /**
     * Registers only the seven game buttons; the amount buttons received listener_click in
     * findViews.
     */
    private void setListeners() {
        button_ga_jumbo_bucks_lotto.setOnClickListener(this);
        button_ga_fantasy_5.setOnClickListener(this);
        button_ga_cash_pop.setOnClickListener(this);
        button_ga_cash_3.setOnClickListener(this);
        button_ga_cash_4.setOnClickListener(this);
        button_ga_georgia_five.setOnClickListener(this);
        button_ga_keno.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cases match layout ids; the generated amount buttons never reach this switch because
        // they carry listener_click.
        switch (view.getId()) {
        case R.id.button_ga_jumbo_bucks_lotto:
            if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                int[][] game_param = new int[][] {
                    new int[] { 6, 1, 47, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold }
                };
                stateSelector.gotoPickers(
                    "ga_jumbo_bucks_lotto",
                    android.R.color.transparent,
                    R.string.ga_jumbo_bucks_lotto,
                    R.string.menu_help_usa_ga_jumbo_bucks_lotto,
                    7,
                    game_param);
            } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                // Single-draw games use a fixed title resource and a fixed result address.
                stateSelector.gotoResults(
                    android.R.color.transparent,
                    R.string.ga_jumbo_bucks_lotto,
                    R.string.menu_help_usa_ga_jumbo_bucks_lotto,
                    R.string.result_usa_ga_jumbo_bucks_lotto);
            }
            break;
        case R.id.button_ga_fantasy_5:
            if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                int[][] game_param = new int[][] {
                    new int[] { 5, 1, 42, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold }
                };
                stateSelector.gotoPickers(
                    "ga_fantasy_5",
                    android.R.color.transparent,
                    R.string.ga_fantasy_5,
                    R.string.menu_help_usa_ga_fantasy_5,
                    7,
                    game_param);
            } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                stateSelector.gotoResults(
                    android.R.color.transparent,
                    R.string.ga_fantasy_5,
                    R.string.menu_help_usa_ga_fantasy_5,
                    R.string.result_usa_ga_fantasy_5);
            }
            break;
        case R.id.button_ga_cash_pop:
            if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                // Cash pop's picker row does not depend on the selected draw time; only the
                // results branch reads the selector.
                int[][] game_param = new int[][] {
                    new int[] { 1, 1, 15, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold },
                };
                stateSelector.gotoPickers(
                    "ga_cash_pop",
                    android.R.color.transparent,
                    R.string.ga_cash_pop,
                    R.string.menu_help_usa_ga_cash_pop,
                    7,
                    game_param);
            } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                // Title and address come from the option active at click time; for example, with
                // night owl active the title is the night owl label, a space and the cash pop
                // name, and the address is the cash pop night owl result.
                stateSelector.gotoResults(
                    android.R.color.transparent,
                    getString(linear_ga_cash_pop.getTitle())+" "+getString(R.string.ga_cash_pop),
                    R.string.menu_help_usa_ga_cash_pop,
                    linear_ga_cash_pop.getResultAddress());
            }
            break;
        case R.id.button_ga_cash_3:
            if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                int[][] game_param = new int[][] {
                    new int[] { 3, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold }
                };
                stateSelector.gotoPickers(
                    "ga_cash_3",
                    android.R.color.transparent,
                    R.string.ga_cash_3,
                    R.string.menu_help_usa_ga_cash_3,
                    7,
                    game_param);
            } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                // Same click-time read as cash pop, across the three options of linear_ga_cash_3.
                stateSelector.gotoResults(
                    android.R.color.transparent,
                    getString(linear_ga_cash_3.getTitle())+" "+getString(R.string.ga_cash_3),
                    R.string.menu_help_usa_ga_cash_3,
                    linear_ga_cash_3.getResultAddress());
            }
            break;
        case R.id.button_ga_cash_4:
            if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                int[][] game_param = new int[][] {
                    new int[] { 4, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold }
                };
                stateSelector.gotoPickers(
                    "ga_cash_4",
                    android.R.color.transparent,
                    R.string.ga_cash_4,
                    R.string.menu_help_usa_ga_cash_4,
                    7,
                    game_param);
            } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                // Same click-time read, across the three options of linear_ga_cash_4.
                stateSelector.gotoResults(
                    android.R.color.transparent,
                    getString(linear_ga_cash_4.getTitle())+" "+getString(R.string.ga_cash_4),
                    R.string.menu_help_usa_ga_cash_4,
                    linear_ga_cash_4.getResultAddress());
            }
            break;
        case R.id.button_ga_georgia_five:
            if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                int[][] game_param = new int[][] {
                    new int[] { 5, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold }
                };
                stateSelector.gotoPickers(
                    "ga_georgia_five",
                    android.R.color.transparent,
                    R.string.ga_georgia_five,
                    R.string.menu_help_usa_ga_georgia_five,
                    7,
                    game_param);
            } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                // Same click-time read, across the two options of linear_ga_georgia_five.
                stateSelector.gotoResults(
                    android.R.color.transparent,
                    getString(linear_ga_georgia_five.getTitle())+" "+getString(R.string.ga_georgia_five),
                    R.string.menu_help_usa_ga_georgia_five,
                    linear_ga_georgia_five.getResultAddress());
            }
            break;
        case R.id.button_ga_keno:
            if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                // keno_amount is read at click time, so the picker gets the last amount chosen in
                // the row, or 10 if none was clicked.
                int[][] game_param = new int[][] {
                    new int[] { keno_amount, 1, 80, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold }
                };
                // Keno passes 5 here, where every other Georgia game passes 7.
                stateSelector.gotoPickers(
                    "ga_keno",
                    android.R.color.transparent,
                    R.string.ga_keno,
                    R.string.menu_help_usa_ga_keno,
                    5,
                    game_param);
            } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                // Keno's results branch passes the result address and game name to copyURL instead
                // of calling gotoResults.
                stateSelector.copyURL(
                    R.string.result_usa_ga_keno,
                    R.string.ga_keno);
            }
            break;
        }
    }

}
