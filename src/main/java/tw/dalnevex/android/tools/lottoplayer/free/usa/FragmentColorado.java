/*
 * Shows the Colorado game menu and sends each of three game-button taps either to the number
 * picker or to a results request, as the host activity's requestCode decides. findViews looks up
 * the buttons, fills the midday/evening selector for Pick 3 and casts the activity to
 * StateSelector. setListeners then wires the buttons to onClick. Only Pick 3 results depend on the
 * selector's current choice.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentColorado extends Fragment implements View.OnClickListener {

    private View view;

    private ButtonCustom button_co_lotto, button_co_cash_5, button_co_pick_3;
    /**
     * Pick 3 time selector; its chosen entry sets both the results title and the result address.
     */
    private SwitchableButtons linear_co_pick_3;

    private StateSelector stateSelector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_colorado, container, false);

        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_co_lotto = (ButtonCustom) view.findViewById(R.id.button_co_lotto);
        button_co_cash_5 = (ButtonCustom) view.findViewById(R.id.button_co_cash_5);
        button_co_pick_3 = (ButtonCustom) view.findViewById(R.id.button_co_pick_3);

        linear_co_pick_3 = (SwitchableButtons) view.findViewById(R.id.linear_co_pick_3);
        // Titles and result strings pair by position, with midday chosen first.
        linear_co_pick_3.createSwitchableButtons(
            new int[] { R.string.usa_time_midday, R.string.usa_time_evening },
            new int[] { R.string.result_usa_co_pick_3_midday, R.string.result_usa_co_pick_3_evening },
            R.string.usa_time_midday);

        // The cast throws ClassCastException if the host activity is not a StateSelector.
        stateSelector = (StateSelector) getActivity();
    }

    private void setListeners() {
        button_co_lotto.setOnClickListener(this);
        button_co_cash_5.setOnClickListener(this);
        button_co_pick_3.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A requestCode matching neither constant makes the tap a no-op.
        switch (view.getId()) {
            case R.id.button_co_cash_5:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    int[][] setting = new int[][]
                            {{5, 1, 32, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("co_cash_5", android.R.color.transparent, R.string.co_cash_5, R.string.menu_help_usa_co_cash_5, 7, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, R.string.co_cash_5, R.string.menu_help_usa_co_cash_5, R.string.result_usa_co_cash_5);
                }
                break;
            case R.id.button_co_lotto:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    int[][] setting = new int[][]
                            {{6, 1, 40, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("co_lotto", android.R.color.transparent, R.string.co_lotto, R.string.menu_help_usa_co_lotto, 7, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, R.string.co_lotto, R.string.menu_help_usa_co_lotto, R.string.result_usa_co_lotto);
                }
                break;
            case R.id.button_co_pick_3:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    int[][] setting = new int[][]
                            {{3, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("co_pick_3", android.R.color.transparent, R.string.co_pick_3, R.string.menu_help_usa_co_pick_3, 7, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // Built when tapped, so the title reads as the chosen time label, a space,
                    // then the game name.
                    stateSelector.gotoResults(android.R.color.transparent, getString(linear_co_pick_3.getTitle()) + " " +
                            getString(R.string.co_pick_3), R.string.menu_help_usa_co_pick_3, linear_co_pick_3.getResultAddress());

                }
                break;
            default:
                break;
        }
    }

}
