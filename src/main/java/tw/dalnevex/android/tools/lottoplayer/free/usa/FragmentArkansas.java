/*
 * Shows the Arkansas game menu, with three game buttons whose taps either open the number picker
 * or request results, according to the host activity's requestCode. findViews looks up the
 * buttons, fills the two midday/evening selectors for the cash games and casts the activity to
 * StateSelector. setListeners then wires the buttons to onClick. In results mode the cash games
 * take their title and result address from whichever time each selector has chosen.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentArkansas extends Fragment implements View.OnClickListener {

    private View view;

    private ButtonCustom button_ar_natural_state_jackpot, button_ar_cash_3, button_ar_cash_4;
    /**
     * Time selectors for the two cash games; onClick reads their current title and result address
     * only in results mode.
     */
    private SwitchableButtons linear_ar_cash_3, linear_ar_cash_4;

    private StateSelector stateSelector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_arkansas, container, false);

        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_ar_natural_state_jackpot = (ButtonCustom) view.findViewById(R.id.button_ar_natural_state_jackpot);
        button_ar_cash_3 = (ButtonCustom) view.findViewById(R.id.button_ar_cash_3);
        button_ar_cash_4 = (ButtonCustom) view.findViewById(R.id.button_ar_cash_4);

        linear_ar_cash_3 = (SwitchableButtons) view.findViewById(R.id.linear_ar_cash_3);
        // The arrays pair by position, so the first title goes with the first result string and
        // the second with the second. The last argument names the initially chosen title, here
        // midday.
        linear_ar_cash_3.createSwitchableButtons(
            new int[] { R.string.usa_time_midday, R.string.usa_time_evening },
            new int[] { R.string.result_usa_ar_cash_3_midday, R.string.result_usa_ar_cash_3_evening },
            R.string.usa_time_midday);
        linear_ar_cash_4 = (SwitchableButtons) view.findViewById(R.id.linear_ar_cash_4);
        linear_ar_cash_4.createSwitchableButtons(
            new int[] { R.string.usa_time_midday, R.string.usa_time_evening },
            new int[] { R.string.result_usa_ar_cash_4_midday, R.string.result_usa_ar_cash_4_evening },
            R.string.usa_time_midday);

        // Nothing earlier in findViews uses this, but onClick does, so findViews must have run
        // before any tap. The cast throws ClassCastException if the host is not a StateSelector.
        stateSelector = (StateSelector) getActivity();
    }

    private void setListeners() {
        button_ar_natural_state_jackpot.setOnClickListener(this);
        button_ar_cash_3.setOnClickListener(this);
        button_ar_cash_4.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any requestCode other than the two handled constants leaves a tap without effect.
        switch (view.getId()) {
            case R.id.button_ar_cash_3:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    int[][] setting = new int[][]
                            {{3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("ar_cash_3", android.R.color.transparent, R.string.ar_cash_3, R.string.menu_help_usa_ar_cash_3, 7, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // The title is built at tap time from the selector's chosen label, a space,
                    // then the game name. Switching to evening therefore changes both the title
                    // and the result address passed on.
                    stateSelector.gotoResults(android.R.color.transparent, getString(linear_ar_cash_3.getTitle()) + " " +
                                              getString(R.string.ar_cash_3), R.string.menu_help_usa_ar_cash_3, linear_ar_cash_3.getResultAddress());
                }
                break;
            case R.id.button_ar_cash_4:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    int[][] setting = new int[][]
                            {{4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("ar_cash_4", android.R.color.transparent, R.string.ar_cash_4, R.string.menu_help_usa_ar_cash_4, 7, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, getString(linear_ar_cash_4.getTitle()) + " " +
                                              getString(R.string.ar_cash_4), R.string.menu_help_usa_ar_cash_4, linear_ar_cash_4.getResultAddress());

                }
                break;
            case R.id.button_ar_natural_state_jackpot:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    int[][] setting = new int[][]
                            {{5, 1, 39, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("ar_natural_state_jackpot", android.R.color.transparent, R.string.ar_natural_state_jackpot, R.string.menu_help_usa_ar_natural_state_jackpot, 7, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // This game has no time selector, so it passes fixed string resources.
                    stateSelector.gotoResults(android.R.color.transparent, R.string.ar_natural_state_jackpot, R.string.menu_help_usa_ar_natural_state_jackpot, R.string.result_usa_ar_natural_state_jackpot);
                }
                break;
            default:
                break;
        }
    }

}
