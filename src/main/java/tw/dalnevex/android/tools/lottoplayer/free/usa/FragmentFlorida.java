/*
 * Builds the Florida game menu: onCreateView inflates the layout, findViews binds seven game
 * buttons and four two-option draw-time selectors, and setListeners routes every game-button click
 * to onClick. onClick reads the host activity's requestCode and then either opens the number
 * picker with a fixed parameter table for that game or opens the results screen. The four pick
 * games take their results title and address from whichever selector option is active when the
 * button is clicked, so selector state is read on each click rather than once at setup. The host
 * activity must be a StateSelector, because findViews casts it to one.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Acts as its own click listener, so a single switch on the clicked view's id handles all seven
 * game buttons.
 */
public class FragmentFlorida extends Fragment implements View.OnClickListener {

    /**
     * Game buttons bound in findViews, registered in setListeners and dispatched by id in onClick.
     */
    private ButtonCustom button_fl_lotto;
    private ButtonCustom button_fl_jackpot_triple_play;
    private ButtonCustom button_fl_fantasy_5;
    private ButtonCustom button_fl_pick_2;
    private ButtonCustom button_fl_pick_3;
    private ButtonCustom button_fl_pick_4;
    private ButtonCustom button_fl_pick_5;
    /**
     * Two-option selectors for the pick games; the option active when a pick button is clicked
     * decides which results address and title prefix are used.
     */
    private SwitchableButtons linear_fl_pick_2;
    private SwitchableButtons linear_fl_pick_3;
    private SwitchableButtons linear_fl_pick_4;
    private SwitchableButtons linear_fl_pick_5;
    /**
     * Host activity viewed as a StateSelector; its requestCode picks the branch in onClick, and it
     * receives the gotoPickers and gotoResults calls.
     */
    private StateSelector stateSelector;

    /**
     * Root of the inflated layout, kept so findViews can look up children after onCreateView
     * assigns it.
     */
    private View view;

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; this field must be set before findViews reads it.
        view = inflater.inflate(R.layout.fragment_florida, container, false);
        // Must run before setListeners, otherwise the button fields are still null when listeners
        // are attached.
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        // The casts assume the layout declares these ids as ButtonCustom; a different view class
        // there throws ClassCastException here.
        button_fl_lotto = (ButtonCustom) view.findViewById(R.id.button_fl_lotto);
        button_fl_jackpot_triple_play = (ButtonCustom) view.findViewById(R.id.button_fl_jackpot_triple_play);
        button_fl_fantasy_5 = (ButtonCustom) view.findViewById(R.id.button_fl_fantasy_5);
        button_fl_pick_2 = (ButtonCustom) view.findViewById(R.id.button_fl_pick_2);
        button_fl_pick_3 = (ButtonCustom) view.findViewById(R.id.button_fl_pick_3);
        button_fl_pick_4 = (ButtonCustom) view.findViewById(R.id.button_fl_pick_4);
        button_fl_pick_5 = (ButtonCustom) view.findViewById(R.id.button_fl_pick_5);
        linear_fl_pick_2 = view.findViewById(R.id.linear_fl_pick_2);
        // Titles and result addresses are parallel arrays, so the first title pairs with the first
        // address; the last argument names the option shown as active at first.
        linear_fl_pick_2.createSwitchableButtons(
            new int[] { R.string.usa_time_midday, R.string.usa_time_evening },
            new int[] { R.string.result_usa_fl_pick_2_midday, R.string.result_usa_fl_pick_2_evening },
            R.string.usa_time_midday);
        linear_fl_pick_3 = view.findViewById(R.id.linear_fl_pick_3);
        linear_fl_pick_3.createSwitchableButtons(
            new int[] { R.string.usa_time_midday, R.string.usa_time_evening },
            new int[] { R.string.result_usa_fl_pick_3_midday, R.string.result_usa_fl_pick_3_evening },
            R.string.usa_time_midday);
        linear_fl_pick_4 = view.findViewById(R.id.linear_fl_pick_4);
        linear_fl_pick_4.createSwitchableButtons(
            new int[] { R.string.usa_time_midday, R.string.usa_time_evening },
            new int[] { R.string.result_usa_fl_pick_4_midday, R.string.result_usa_fl_pick_4_evening },
            R.string.usa_time_midday);
        linear_fl_pick_5 = view.findViewById(R.id.linear_fl_pick_5);
        linear_fl_pick_5.createSwitchableButtons(
            new int[] { R.string.usa_time_midday, R.string.usa_time_evening },
            new int[] { R.string.result_usa_fl_pick_5_midday, R.string.result_usa_fl_pick_5_evening },
            R.string.usa_time_midday);
        // The cast throws ClassCastException if the host activity is not a StateSelector.
        stateSelector = (StateSelector) getActivity();
    }

    private void setListeners() {
        button_fl_lotto.setOnClickListener(this);
        button_fl_jackpot_triple_play.setOnClickListener(this);
        button_fl_fantasy_5.setOnClickListener(this);
        button_fl_pick_2.setOnClickListener(this);
        button_fl_pick_3.setOnClickListener(this);
        button_fl_pick_4.setOnClickListener(this);
        button_fl_pick_5.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A view id matching no case does nothing; inside each case, a requestCode equal to
        // neither constant also does nothing.
        switch (view.getId()) {
        case R.id.button_fl_lotto:
            if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                // One-row parameter table handed to the picker; each game supplies its own numbers
                // and ball drawable, while every Florida game uses the same star drawable.
                int[][] game_param = new int[][] {
                    new int[] { 6, 1, 53, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold }
                };
                // The string key, title and help resources identify the game to the picker; the 7
                // passed here is the same for every Florida game.
                stateSelector.gotoPickers(
                    "fl_lotto",
                    android.R.color.transparent,
                    R.string.fl_lotto,
                    R.string.menu_help_usa_fl_lotto,
                    7,
                    game_param);
            } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                // Single-draw games use a fixed title resource and a fixed result address.
                stateSelector.gotoResults(
                    android.R.color.transparent,
                    R.string.fl_lotto,
                    R.string.menu_help_usa_fl_lotto,
                    R.string.result_usa_fl_lotto);
            }
            break;
        case R.id.button_fl_jackpot_triple_play:
            if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                int[][] game_param = new int[][] {
                    new int[] { 6, 1, 46, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold }
                };
                stateSelector.gotoPickers(
                    "fl_jackpot_triple_play",
                    android.R.color.transparent,
                    R.string.fl_jackpot_triple_play,
                    R.string.menu_help_usa_fl_jackpot_triple_play,
                    7,
                    game_param);
            } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                stateSelector.gotoResults(
                    android.R.color.transparent,
                    R.string.fl_jackpot_triple_play,
                    R.string.menu_help_usa_fl_jackpot_triple_play,
                    R.string.result_usa_fl_jackpot_triple_play);
            }
            break;
        case R.id.button_fl_fantasy_5:
            if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                int[][] game_param = new int[][] {
                    new int[] { 5, 1, 36, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold }
                };
                stateSelector.gotoPickers(
                    "fl_fantasy_5",
                    android.R.color.transparent,
                    R.string.fl_fantasy_5,
                    R.string.menu_help_usa_fl_fantasy_5,
                    7,
                    game_param);
            } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                stateSelector.gotoResults(
                    android.R.color.transparent,
                    R.string.fl_fantasy_5,
                    R.string.menu_help_usa_fl_fantasy_5,
                    R.string.result_usa_fl_fantasy_5);
            }
            break;
        case R.id.button_fl_pick_2:
            if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                int[][] game_param = new int[][] {
                    new int[] { 2, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold }
                };
                stateSelector.gotoPickers(
                    "fl_pick_2",
                    android.R.color.transparent,
                    R.string.fl_pick_2,
                    R.string.menu_help_usa_fl_pick_2,
                    7,
                    game_param);
            } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                // Title is built at click time from the active selector option and the game name;
                // for example, with the midday option active it becomes the midday label, a space,
                // then the fl_pick_2 name, and the address is the pick 2 midday result.
                stateSelector.gotoResults(
                    android.R.color.transparent,
                    getString(linear_fl_pick_2.getTitle())+" "+getString(R.string.fl_pick_2),
                    R.string.menu_help_usa_fl_pick_2,
                    linear_fl_pick_2.getResultAddress());
            }
            break;
        case R.id.button_fl_pick_3:
            if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                int[][] game_param = new int[][] {
                    new int[] { 3, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold }
                };
                stateSelector.gotoPickers(
                    "fl_pick_3",
                    android.R.color.transparent,
                    R.string.fl_pick_3,
                    R.string.menu_help_usa_fl_pick_3,
                    7,
                    game_param);
            } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                // Same click-time read as pick 2, using linear_fl_pick_3's current option.
                stateSelector.gotoResults(
                    android.R.color.transparent,
                    getString(linear_fl_pick_3.getTitle())+" "+getString(R.string.fl_pick_3),
                    R.string.menu_help_usa_fl_pick_3,
                    linear_fl_pick_3.getResultAddress());
            }
            break;
        case R.id.button_fl_pick_4:
            if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                int[][] game_param = new int[][] {
                    new int[] { 4, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold }
                };
                stateSelector.gotoPickers(
                    "fl_pick_4",
                    android.R.color.transparent,
                    R.string.fl_pick_4,
                    R.string.menu_help_usa_fl_pick_4,
                    7,
                    game_param);
            } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                // Same click-time read as pick 2, using linear_fl_pick_4's current option.
                stateSelector.gotoResults(
                    android.R.color.transparent,
                    getString(linear_fl_pick_4.getTitle())+" "+getString(R.string.fl_pick_4),
                    R.string.menu_help_usa_fl_pick_4,
                    linear_fl_pick_4.getResultAddress());
            }
            break;
        case R.id.button_fl_pick_5:
            if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                int[][] game_param = new int[][] {
                    new int[] { 5, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold }
                };
                stateSelector.gotoPickers(
                    "fl_pick_5",
                    android.R.color.transparent,
                    R.string.fl_pick_5,
                    R.string.menu_help_usa_fl_pick_5,
                    7,
                    game_param);
            } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                // Same click-time read as pick 2, using linear_fl_pick_5's current option.
                stateSelector.gotoResults(
                    android.R.color.transparent,
                    getString(linear_fl_pick_5.getTitle())+" "+getString(R.string.fl_pick_5),
                    R.string.menu_help_usa_fl_pick_5,
                    linear_fl_pick_5.getResultAddress());
            }
            break;
        }
    }

}
