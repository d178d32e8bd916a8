/*
 * Builds the Illinois game menu from four game buttons, three of which have a two-option switch.
 * onCreateView inflates the layout, then findViews binds the views and takes the host activity as
 * a StateSelector, and setListeners routes the buttons to onClick. In onClick the StateSelector's
 * requestCode selects gotoPickers, which receives picker rows, or gotoResults. Lotto uses fixed
 * resource ids for its results. Lucky Day Lotto, Pick 3 and Pick 4 take their results label and
 * address from their switch when the button is clicked.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentIllinois extends Fragment implements View.OnClickListener {

    /**
     * Inflated root. It must be set before findViews, since every lookup goes through it.
     */
    private View view;

    private ButtonCustom button_il_lotto;
    private ButtonCustom button_il_lucky_day_lotto;
    private ButtonCustom button_il_pick_3;
    private ButtonCustom button_il_pick_4;
    /**
     * Switches for the three games that have midday and evening draws. Lotto has none, so its
     * results branch needs no switch.
     */
    private SwitchableButtons linear_il_lucky_day_lotto;
    private SwitchableButtons linear_il_pick_3;
    private SwitchableButtons linear_il_pick_4;

    /**
     * Host activity as a StateSelector. onClick reads its requestCode, so it is set in findViews
     * before any listener exists.
     */
    private StateSelector stateSelector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_illinois, container, false);
        // Order matters: setListeners uses the fields that findViews fills, and running it first
        // would throw a NullPointerException.
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_il_lotto = (ButtonCustom) view.findViewById(R.id.button_il_lotto);
        button_il_lucky_day_lotto = (ButtonCustom) view.findViewById(R.id.button_il_lucky_day_lotto);
        button_il_pick_3 = (ButtonCustom) view.findViewById(R.id.button_il_pick_3);
        button_il_pick_4 = (ButtonCustom) view.findViewById(R.id.button_il_pick_4);
        linear_il_lucky_day_lotto = (SwitchableButtons) view.findViewById(R.id.linear_il_lucky_day_lotto);
        // Titles and result ids are listed in matching order, midday first and evening second. The
        // switch starts on midday.
        linear_il_lucky_day_lotto.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_il_lucky_day_lotto_midday, R.string.result_usa_il_lucky_day_lotto_evening},
                R.string.usa_time_midday);
        linear_il_pick_3 = (SwitchableButtons) view.findViewById(R.id.linear_il_pick_3);
        linear_il_pick_3.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_il_pick_3_midday, R.string.result_usa_il_pick_3_evening},
                R.string.usa_time_midday);
        linear_il_pick_4 = (SwitchableButtons) view.findViewById(R.id.linear_il_pick_4);
        linear_il_pick_4.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_il_pick_4_midday, R.string.result_usa_il_pick_4_evening},
                R.string.usa_time_midday);

        // Throws ClassCastException if the hosting activity does not implement StateSelector.
        stateSelector = (StateSelector) getActivity();
    }

    private void setListeners() {
        button_il_lotto.setOnClickListener(this);
        button_il_lucky_day_lotto.setOnClickListener(this);
        button_il_pick_3.setOnClickListener(this);
        button_il_pick_4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Final but assigned inside the branches. Each path assigns it at most once, which the
        // compiler accepts.
        final int[][] pickerParameters;
        switch (v.getId()) {
            case R.id.button_il_lotto:
                // Only the pickers and results codes lead anywhere. Any other requestCode leaves
                // the click without effect.
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // One picker row: four ints, then a green ball drawable and a gold star
                    // drawable. The 7 passed beside it is the same constant every Illinois game
                    // sends.
                    pickerParameters = new int[][]{{6, 1, 50, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("il_lotto",
                            android.R.color.transparent,
                            R.string.il_lotto,
                            R.string.menu_help_usa_il_lotto,
                            7,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent,
                            R.string.il_lotto,
                            R.string.menu_help_usa_il_lotto,
                            R.string.result_usa_il_lotto);
                }
                break;
            case R.id.button_il_lucky_day_lotto:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // Lucky Day Lotto has the same four leading ints as the Idaho Cash and Indiana
                    // Cash 5 rows, with a blue ball.
                    pickerParameters = new int[][]{{5, 1, 45, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("il_lucky_day_lotto",
                            android.R.color.transparent,
                            R.string.il_lucky_day_lotto,
                            R.string.menu_help_usa_il_lucky_day_lotto,
                            7,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // The results label is composed at click time: the switch's current title
                    // text, a space, then the game name. The result address comes from the same
                    // switch, so the label and the data always match the chosen draw.
                    stateSelector.gotoResults(android.R.color.transparent,
                            getString(linear_il_lucky_day_lotto.getTitle()) + " " + getString(R.string.il_lucky_day_lotto),
                            R.string.menu_help_usa_il_lucky_day_lotto,
                            linear_il_lucky_day_lotto.getResultAddress());
                }
                break;
            case R.id.button_il_pick_3:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // Pick 3 and Pick 4 share a blue ball and differ only in their first value, 3
                    // versus 4.
                    pickerParameters = new int[][]{{3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("il_pick_3",
                            android.R.color.transparent,
                            R.string.il_pick_3,
                            R.string.menu_help_usa_il_pick_3,
                            7,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent,
                            getString(linear_il_pick_3.getTitle()) + " " + getString(R.string.il_pick_3),
                            R.string.menu_help_usa_il_pick_3,
                            linear_il_pick_3.getResultAddress());
                }
                break;
            case R.id.button_il_pick_4:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    pickerParameters = new int[][]{{4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("il_pick_4",
                            android.R.color.transparent,
                            R.string.il_pick_4,
                            R.string.menu_help_usa_il_pick_4,
                            7,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent,
                            getString(linear_il_pick_4.getTitle()) + " " + getString(R.string.il_pick_4),
                            R.string.menu_help_usa_il_pick_4,
                            linear_il_pick_4.getResultAddress());
                }
                break;
            // Ids of views without a case are ignored. Adding a game means adding a case and
            // registering its listener.
            default:
                break;
        }
    }

}
