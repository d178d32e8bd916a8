/*
 * Builds the Iowa game menu with Pick 3 and Pick 4 buttons, each paired with a midday/evening
 * switch. onCreateView inflates the layout, findViews binds the views and casts the host activity
 * to StateSelector, and setListeners routes both buttons to onClick. onClick checks the host's
 * requestCode and either calls gotoPickers with a single picker row or calls gotoResults with the
 * label and result address taken from the matching switch at click time.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentIowa extends Fragment implements View.OnClickListener {

    private View view;

    private ButtonCustom button_ia_pick_3;
    private ButtonCustom button_ia_pick_4;
    private SwitchableButtons linear_ia_pick_3;
    private SwitchableButtons linear_ia_pick_4;

    /**
     * Host activity as a StateSelector. It is assigned in findViews, before any listener can fire,
     * so onClick can read requestCode directly.
     */
    private StateSelector stateSelector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_iowa, container, false);
        // setListeners depends on the buttons that findViews fills, so this order must hold.
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_ia_pick_3 = (ButtonCustom) view.findViewById(R.id.button_ia_pick_3);
        button_ia_pick_4 = (ButtonCustom) view.findViewById(R.id.button_ia_pick_4);
        linear_ia_pick_3 = (SwitchableButtons) view.findViewById(R.id.linear_ia_pick_3);
        // Title and result ids are listed in matching order, midday then evening, and the switch
        // starts on midday.
        linear_ia_pick_3.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_ia_pick_3_midday, R.string.result_usa_ia_pick_3_evening},
                R.string.usa_time_midday);
        linear_ia_pick_4 = (SwitchableButtons) view.findViewById(R.id.linear_ia_pick_4);
        linear_ia_pick_4.createSwitchableButtons(
                new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_ia_pick_4_midday, R.string.result_usa_ia_pick_4_evening},
                R.string.usa_time_midday);
        // Throws ClassCastException if the host activity does not implement StateSelector.
        stateSelector = (StateSelector) getActivity();
    }

    private void setListeners() {
        button_ia_pick_3.setOnClickListener(this);
        button_ia_pick_4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int[][] pickerParameters;
        // Both buttons share this listener, so the view id selects the game.
        switch (v.getId()) {
            case R.id.button_ia_pick_3:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // Pick 3 and Pick 4 use the same red ball and leading values, except for the
                    // first value, 3 versus 4.
                    pickerParameters = new int[][]{{3, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("ia_pick_3",
                            android.R.color.transparent,
                            R.string.ia_pick_3,
                            R.string.menu_help_usa_ia_pick_3,
                            7,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // The label joins the switch's current title text and the game name with a
                    // space. The result address is read from the same switch, so the label and the
                    // results always name the same draw.
                    stateSelector.gotoResults(android.R.color.transparent,
                            getString(linear_ia_pick_3.getTitle()) + " " + getString(R.string.ia_pick_3),
                            R.string.menu_help_usa_ia_pick_3,
                            linear_ia_pick_3.getResultAddress());
                }
                break;
            case R.id.button_ia_pick_4:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    pickerParameters = new int[][]{{4, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("ia_pick_4",
                            android.R.color.transparent,
                            R.string.ia_pick_4,
                            R.string.menu_help_usa_ia_pick_4,
                            7,
                            pickerParameters);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent,
                            getString(linear_ia_pick_4.getTitle()) + " " + getString(R.string.ia_pick_4),
                            R.string.menu_help_usa_ia_pick_4,
                            linear_ia_pick_4.getResultAddress());
                }
                break;
            // Any other id is ignored, and requestCodes other than the two Entrance codes also
            // leave a click without effect.
            default:
                break;
        }
    }

}
