/*
 * Shows the California game menu and routes each game-button tap to the number picker or to a
 * results request, as the host activity's requestCode decides. findViews looks up five game
 * buttons, fills the midday/evening selector for Daily 3, casts the activity to StateSelector and
 * builds a row of ten tab buttons numbered 1 to 10. A tap on a tab stores its number in
 * keno_amount and moves the highlight. onClick reads that value when Hot Spot is opened in picker
 * mode, and reads the selector's title and address when Daily 3 results are requested.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class FragmentCalifornia extends Fragment implements View.OnClickListener {

    private View view;

    private ButtonCustom button_ca_superlotto_plus, button_ca_fantasy_5, button_ca_daily_4, button_ca_daily_3, button_ca_hot_spot;
    private SwitchableButtons linear_ca_daily_3;
    /**
     * Tab buttons keyed 1 to 10, the same values the buttons carry as view ids.
     */
    private SparseArray<ButtonCustom> arrayButtons;
    private LinearLayout linear_keno_container_1;

    private StateSelector stateSelector;

    /**
     * Starts at 10, matching the tab highlighted at the end of findViews, and changes only through
     * listener_click.
     */
    private int keno_amount = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_california, container, false);

        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_ca_superlotto_plus = (ButtonCustom) view.findViewById(R.id.button_ca_superlotto_plus);
        button_ca_fantasy_5 = (ButtonCustom) view.findViewById(R.id.button_ca_fantasy_5);
        button_ca_daily_4 = (ButtonCustom) view.findViewById(R.id.button_ca_daily_4);
        button_ca_daily_3 = (ButtonCustom) view.findViewById(R.id.button_ca_daily_3);
        button_ca_hot_spot = (ButtonCustom) view.findViewById(R.id.button_ca_hot_spot);

        linear_ca_daily_3 = (SwitchableButtons) view.findViewById(R.id.linear_ca_daily_3);
        // Titles and result strings pair by position; midday is the initial choice.
        linear_ca_daily_3.createSwitchableButtons(
            new int[] { R.string.usa_time_midday, R.string.usa_time_evening },
            new int[] { R.string.result_usa_ca_daily_3_midday, R.string.result_usa_ca_daily_3_evening },
            R.string.usa_time_midday);

        // Must be set before the tab loop, which passes it as the context of each new
        // ButtonCustom.
        stateSelector = (StateSelector) getActivity();

        // Horizontal Buttons
        arrayButtons = new SparseArray<>();
        linear_keno_container_1 = (LinearLayout) view.findViewById(R.id.linear_keno_container_1);
        // Zero width with weight 1.0 gives each of the ten tabs an equal tenth of the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        for (int i = 1; i <= 10; i++) {
            ButtonCustom button = new ButtonCustom(stateSelector, null);
            // The id is the amount that listener_click reads back, so tab 7 sets keno_amount to 7.
            button.setId(i);
            button.setBackgroundResource(R.drawable.tab_bottom);
            button.setText(Integer.toString(i));
            button.setOnClickListener(listener_click);
            button.setLayoutParams(layoutParams);
            linear_keno_container_1.addView(button);
            arrayButtons.put(i, button);
        }
        // Highlights tab 10 so the display agrees with the starting value of keno_amount.
        Utilities.switchTab(arrayButtons, 10);
    }

    private void setListeners() {
        button_ca_superlotto_plus.setOnClickListener(this);
        button_ca_fantasy_5.setOnClickListener(this);
        button_ca_daily_4.setOnClickListener(this);
        button_ca_daily_3.setOnClickListener(this);
        button_ca_hot_spot.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // In each case, a requestCode matching neither constant leaves the tap without effect.
        switch (view.getId()) {
            case R.id.button_ca_superlotto_plus:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // SuperLotto Plus passes two rows with different values and ball drawables;
                    // every other game here passes a single row.
                    int[][] setting = new int[][]
                            {{5, 1, 47, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
                             {1, 1, 27, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("ca_superlotto_plus", android.R.color.transparent, R.string.ca_superlotto_plus, R.string.menu_help_usa_ca_superlotto_plus, 7, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, R.string.ca_superlotto_plus, R.string.menu_help_usa_ca_superlotto_plus, R.string.result_usa_ca_superlotto_plus);
                }
                break;
            case R.id.button_ca_daily_3:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    int[][] setting = new int[][]
                            {{3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("ca_daily_3", android.R.color.transparent, R.string.ca_daily_3, R.string.menu_help_usa_ca_daily_3, 7, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // The title is the selector's chosen label, a space, then the game name, and
                    // the result address also follows that selection.
                    stateSelector.gotoResults(android.R.color.transparent, getString(linear_ca_daily_3.getTitle()) + " " +
                            getString(R.string.ca_daily_3), R.string.menu_help_usa_ca_daily_3, linear_ca_daily_3.getResultAddress());
                }
                break;
            case R.id.button_ca_daily_4:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    int[][] setting = new int[][]
                            {{4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("ca_daily_4", android.R.color.transparent, R.string.ca_daily_4, R.string.menu_help_usa_ca_daily_4, 7, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, R.string.ca_daily_4, R.string.menu_help_usa_ca_daily_4, R.string.result_usa_ca_daily_4);
                }
                break;
            case R.id.button_ca_fantasy_5:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    int[][] setting = new int[][]
                            {{5, 1, 39, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("ca_fantasy_5", android.R.color.transparent, R.string.ca_fantasy_5, R.string.menu_help_usa_ca_fantasy_5, 7, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, R.string.ca_fantasy_5, R.string.menu_help_usa_ca_fantasy_5, R.string.result_usa_ca_fantasy_5);
                }
                break;
            case R.id.button_ca_hot_spot:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // The first value comes from the tab row, giving {10, 1, 80, ...} by default
                    // or {4, 1, 80, ...} after tab 4 is tapped.
                    int[][] setting = new int[][]
                            {{keno_amount, 1, 80, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
                    // Passes 5 as this argument, where the other games in this menu pass 7.
                    stateSelector.gotoPickers("ca_hot_spot", android.R.color.transparent, R.string.ca_hot_spot, R.string.menu_help_usa_ca_hot_spot, 5, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // Hot Spot results go through copyURL rather than gotoResults.
                    stateSelector.copyURL(R.string.result_usa_ca_hot_spot, R.string.ca_hot_spot);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles only the generated tabs. As a field initializer it exists before findViews attaches
     * it.
     */
    View.OnClickListener listener_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int amount = v.getId();
            keno_amount = amount;
            Utilities.switchTab(arrayButtons, amount);
        }
    };

}
