/*
 * Builds the Idaho game menu. onCreateView inflates the layout. findViews binds six game buttons
 * and two two-option switches, and captures the host activity as a StateSelector. setListeners
 * sends every button click to onClick. onClick branches on the StateSelector's requestCode: in
 * pickers mode it passes a game key, title, help text, a constant and an int[][] of picker rows to
 * gotoPickers, and in results mode it calls gotoResults. For Pick 3 and Pick 4 the results label
 * and result address come from the switch's state at click time, so the switch decides which draw
 * opens; any other requestCode makes a click do nothing.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentIdaho extends Fragment implements View.OnClickListener {
    /**
     * Root of the inflated layout. findViews searches only inside it, so it must be assigned
     * before findViews runs.
     */
    private View view;

    private ButtonCustom button_id_2by2;
    private ButtonCustom button_id_5_star_draw;
    private ButtonCustom button_id_idaho_cash;
    private ButtonCustom button_id_weekly_grand;
    private ButtonCustom button_id_pick_3;
    private ButtonCustom button_id_pick_4;
    /**
     * Two-option switches beside Pick 3 and Pick 4. onClick reads them only in results mode, to
     * choose the label and result address of the draw to open.
     */
    private SwitchableButtons linear_id_pick_3;
    private SwitchableButtons linear_id_pick_4;

    /**
     * Host activity, cast in findViews before any listener is attached, so onClick always finds it
     * set. Its requestCode picks between the pickers and results branches on every click.
     */
    private StateSelector stateSelector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_idaho, container, false);
        // findViews must run before setListeners, because setListeners dereferences the button
        // fields that findViews fills; swapping the two calls would throw a NullPointerException.
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_id_2by2 = (ButtonCustom) view.findViewById(R.id.button_id_2by2);
        button_id_5_star_draw = (ButtonCustom) view.findViewById(R.id.button_id_5_star_draw);
        button_id_idaho_cash = (ButtonCustom) view.findViewById(R.id.button_id_idaho_cash);
        button_id_weekly_grand = (ButtonCustom) view.findViewById(R.id.button_id_weekly_grand);
        button_id_pick_3 = (ButtonCustom) view.findViewById(R.id.button_id_pick_3);
        button_id_pick_4 = (ButtonCustom) view.findViewById(R.id.button_id_pick_4);
        linear_id_pick_3 = (SwitchableButtons) view.findViewById(R.id.linear_id_pick_3);
        // The title array and the result array are given in matching order, midday entry first and
        // evening second. The third argument names the title the switch starts on.
        linear_id_pick_3.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_id_pick_3_midday, R.string.result_usa_id_pick_3_evening},
                R.string.usa_time_midday);
        linear_id_pick_4 = (SwitchableButtons) view.findViewById(R.id.linear_id_pick_4);
        linear_id_pick_4.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_id_pick_4_midday, R.string.result_usa_id_pick_4_evening},
                R.string.usa_time_midday);
        // The cast throws ClassCastException if the host activity does not implement
        // StateSelector, so this fragment can only live inside such an activity.
        stateSelector = (StateSelector) getActivity();
    }

    private void setListeners() {
        // Every button shares this fragment as its listener, so onClick tells them apart only by
        // view id.
        button_id_2by2.setOnClickListener(this);
        button_id_5_star_draw.setOnClickListener(this);
        button_id_idaho_cash.setOnClickListener(this);
        button_id_weekly_grand.setOnClickListener(this);
        button_id_pick_3.setOnClickListener(this);
        button_id_pick_4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Declared final with no initial value. Each case branch assigns it at most once, which
        // Java's definite-assignment rules allow.
        final int[][] pickerParameters;
        switch (v.getId()) {
            case R.id.button_id_2by2:
                // Only the two Entrance request codes are handled. Any other value fails both
                // tests and the click is ignored.
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // 2by2 is the only Idaho game with two picker rows. The rows are identical
                    // except for their fifth value, a red ball drawable in the first row and a
                    // silver one in the second. Every row here holds four ints followed by two
                    // drawable ids.
                    pickerParameters = new int[][]{{2, 1, 26, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
                            {2, 1, 26, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}};
                    // The string key, a transparent colour, title, help text, the constant 7 and
                    // the rows all go to the activity, which carries out the navigation.
                    stateSelector.gotoPickers("id_2by2",
                            android.R.color.transparent,
                            R.string.id_2by2,
                            R.string.menu_help_usa_id_2by2,
                            7,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // Games without a switch pass fixed resource ids for the title, the help text
                    // and the result address.
                    stateSelector.gotoResults(android.R.color.transparent,
                            R.string.id_2by2,
                            R.string.menu_help_usa_id_2by2,
                            R.string.result_usa_id_2by2);
                }
                break;
            case R.id.button_id_5_star_draw:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // 5 Star Draw and Idaho Cash use the same four leading ints and differ only in
                    // ball drawable, yellow here and blue below.
                    pickerParameters = new int[][]{{5, 1, 45, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("id_5_star_draw",
                            android.R.color.transparent,
                            R.string.id_5_star_draw,
                            R.string.menu_help_usa_id_5_star_draw,
                            7,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent,
                            R.string.id_5_star_draw,
                            R.string.menu_help_usa_id_5_star_draw,
                            R.string.result_usa_id_5_star_draw);
                }
                break;
            case R.id.button_id_idaho_cash:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    pickerParameters = new int[][]{{5, 1, 45, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("id_idaho_cash",
                            android.R.color.transparent,
                            R.string.id_idaho_cash,
                            R.string.menu_help_usa_id_idaho_cash,
                            7,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent,
                            R.string.id_idaho_cash,
                            R.string.menu_help_usa_id_idaho_cash,
                            R.string.result_usa_id_idaho_cash);
                }
                break;
            case R.id.button_id_pick_3:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // Pick 3 and Pick 4 rows differ from the lotto games: their second and fourth
                    // values are 0 instead of 1, and their third value is 9.
                    pickerParameters = new int[][]{{3, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("id_pick_3",
                            android.R.color.transparent,
                            R.string.id_pick_3,
                            R.string.menu_help_usa_id_pick_3,
                            7,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // Here the title is a String built at click time: the switch's current title
                    // text, a space, then the game name. If the switch shows its evening option,
                    // the label and the result address both come from the switch's evening entry.
                    stateSelector.gotoResults(android.R.color.transparent,
                            getString(linear_id_pick_3.getTitle()) + " " + getString(R.string.id_pick_3),
                            R.string.menu_help_usa_id_pick_3,
                            linear_id_pick_3.getResultAddress());
                }
                break;
            case R.id.button_id_pick_4:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    pickerParameters = new int[][]{{4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("id_pick_4",
                            android.R.color.transparent,
                            R.string.id_pick_4,
                            R.string.menu_help_usa_id_pick_4,
                            7,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // Same pattern as Pick 3, but reading the Pick 4 switch, so the two games keep
                    // independent midday/evening choices.
                    stateSelector.gotoResults(android.R.color.transparent,
                            getString(linear_id_pick_4.getTitle()) + " " + getString(R.string.id_pick_4),
                            R.string.menu_help_usa_id_pick_4,
                            linear_id_pick_4.getResultAddress());
                }
                break;
            case R.id.button_id_weekly_grand:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // Weekly Grand shares its first, second and fourth values with the lotto
                    // games, but its third value is 32.
                    pickerParameters = new int[][]{{5, 1, 32, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("id_weekly_grand",
                            android.R.color.transparent,
                            R.string.id_weekly_grand,
                            R.string.menu_help_usa_id_weekly_grand,
                            7,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent,
                            R.string.id_weekly_grand,
                            R.string.menu_help_usa_id_weekly_grand,
                            R.string.result_usa_id_weekly_grand);
                }
                break;
            // Unknown ids are ignored. A new game button needs its own case here and a
            // setOnClickListener call in setListeners.
            default:
                break;
        }
    }

}
