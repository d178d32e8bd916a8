/*
 * Builds the Indiana game menu: five game buttons, three of them paired with a switch whose
 * options are midday and night rather than midday and evening. onCreateView inflates the layout,
 * findViews binds the views and the StateSelector host, and setListeners routes the buttons to
 * onClick. onClick uses the host's requestCode to call gotoPickers with a game key and picker
 * rows, or gotoResults. Quick Draw is the only game here that sends 5 instead of 7 and a row whose
 * leading ints are 10, 1, 80, 1.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentIndiana extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated layout, used as the search scope for every findViewById in findViews.
     */
    private View view;

    private ButtonCustom button_in_hoosier_lotto;
    private ButtonCustom button_in_cash_5;
    private ButtonCustom button_in_daily_3;
    private ButtonCustom button_in_daily_4;
    private ButtonCustom button_in_quick_draw;
    private SwitchableButtons linear_in_daily_3;
    private SwitchableButtons linear_in_daily_4;
    /**
     * Switches for Daily 3, Daily 4 and Quick Draw. onClick reads them only in results mode, to
     * pick the label and result address.
     */
    private SwitchableButtons linear_in_quick_draw;

    /**
     * Host activity seen as a StateSelector. It is assigned in findViews, before setListeners
     * attaches any click handler.
     */
    private StateSelector stateSelector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_indiana, container, false);
        // findViews has to run first, because setListeners dereferences the button fields it
        // fills.
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_in_hoosier_lotto = (ButtonCustom) view.findViewById(R.id.button_in_hoosier_lotto);
        button_in_cash_5 = (ButtonCustom) view.findViewById(R.id.button_in_cash_5);
        // The order of lookups does not matter, since each lookup depends only on view, but every
        // id must exist in the layout or the later casts and calls throw.
        button_in_quick_draw = (ButtonCustom) view.findViewById(R.id.button_in_quick_draw);
        button_in_daily_3 = (ButtonCustom) view.findViewById(R.id.button_in_daily_3);
        button_in_daily_4 = (ButtonCustom) view.findViewById(R.id.button_in_daily_4);
        linear_in_quick_draw = (SwitchableButtons) view.findViewById(R.id.linear_in_quick_draw);
        // The second option here is night, not evening, for all three switches. Title ids and
        // result ids are given in matching order, and each switch starts on midday.
        linear_in_quick_draw.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_night},
                new int[]{R.string.result_usa_in_quick_draw_midday, R.string.result_usa_in_quick_draw_night},
                R.string.usa_time_midday);
        linear_in_daily_3 = (SwitchableButtons) view.findViewById(R.id.linear_in_daily_3);
        linear_in_daily_3.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_night},
                new int[]{R.string.result_usa_in_daily_3_midday, R.string.result_usa_in_daily_3_night},
                R.string.usa_time_midday);
        linear_in_daily_4 = (SwitchableButtons) view.findViewById(R.id.linear_in_daily_4);
        linear_in_daily_4.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_night},
                new int[]{R.string.result_usa_in_daily_4_midday, R.string.result_usa_in_daily_4_night},
                R.string.usa_time_midday);

        // Throws ClassCastException unless the host activity implements StateSelector.
        stateSelector = (StateSelector) getActivity();
    }

    private void setListeners() {
        button_in_hoosier_lotto.setOnClickListener(this);
        button_in_cash_5.setOnClickListener(this);
        button_in_quick_draw.setOnClickListener(this);
        button_in_daily_3.setOnClickListener(this);
        button_in_daily_4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Final with deferred assignment. Each branch assigns it at most once, so the compiler
        // accepts it.
        final int[][] pickerParameters;
        switch (v.getId()) {
            case R.id.button_in_hoosier_lotto:
                // Only the pickers and results request codes are acted on. For any other value the
                // click is a no-op.
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // Hoosier Lotto row: four ints, then a red ball drawable and a gold star
                    // drawable.
                    pickerParameters = new int[][]{{6, 1, 46, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("in_hoosier_lotto",
                            android.R.color.transparent,
                            R.string.in_hoosier_lotto,
                            R.string.menu_help_usa_in_hoosier_lotto,
                            7,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent,
                            R.string.in_hoosier_lotto,
                            R.string.menu_help_usa_in_hoosier_lotto,
                            R.string.result_usa_in_hoosier_lotto);
                }
                break;
            case R.id.button_in_cash_5:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    pickerParameters = new int[][]{{5, 1, 45, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("in_cash_5",
                            android.R.color.transparent,
                            R.string.in_cash_5,
                            R.string.menu_help_usa_in_cash_5,
                            7,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent,
                            R.string.in_cash_5,
                            R.string.menu_help_usa_in_cash_5,
                            R.string.result_usa_in_cash_5);
                }
                break;
            case R.id.button_in_daily_3:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // Daily 3 and Daily 4 share a purple ball and differ only in their first
                    // value, 3 versus 4.
                    pickerParameters = new int[][]{{3, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("in_daily_3",
                            android.R.color.transparent,
                            R.string.in_daily_3,
                            R.string.menu_help_usa_in_daily_3,
                            7,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // The label is the switch's current title text, a space and the game name, for
                    // example "<title text> <game name>". The result address also comes from the
                    // switch, so choosing night opens night results under a night label.
                    stateSelector.gotoResults(android.R.color.transparent,
                            getString(linear_in_daily_3.getTitle()) + " " + getString(R.string.in_daily_3),
                            R.string.menu_help_usa_in_daily_3,
                            linear_in_daily_3.getResultAddress());
                }
                break;
            case R.id.button_in_daily_4:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    pickerParameters = new int[][]{{4, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("in_daily_4",
                            android.R.color.transparent,
                            R.string.in_daily_4,
                            R.string.menu_help_usa_in_daily_4,
                            7,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent,
                            getString(linear_in_daily_4.getTitle()) + " " + getString(R.string.in_daily_4),
                            R.string.menu_help_usa_in_daily_4,
                            linear_in_daily_4.getResultAddress());
                }
                break;
            case R.id.button_in_quick_draw:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // Quick Draw's row is the widest in this file, with a first value of 10 and a
                    // third value of 80.
                    pickerParameters = new int[][]{{10, 1, 80, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    // Quick Draw passes 5 here, where every other Indiana game passes 7.
                    stateSelector.gotoPickers("in_quick_draw",
                            android.R.color.transparent,
                            R.string.in_quick_draw,
                            R.string.menu_help_usa_in_quick_draw,
                            5,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent,
                            getString(linear_in_quick_draw.getTitle()) + " " + getString(R.string.in_quick_draw),
                            R.string.menu_help_usa_in_quick_draw,
                            linear_in_quick_draw.getResultAddress());
                }
                break;
            // Clicks from ids without a case are ignored. A new button needs a case here and a
            // listener in setListeners.
            default:
                break;
        }
    }

}
