/*
 * Shows the Arizona game menu. A tap on a game button either starts the number picker or requests
 * results, depending on the request code held by the host activity. onCreateView inflates the
 * layout. findViews then looks up the six game buttons, casts the activity to StateSelector and
 * builds a row of five tab buttons, and setListeners wires the game buttons to onClick. The tab
 * row's own listener writes the tapped number into keno_amount, which onClick reads when the
 * 5/10/45 game is opened in picker mode.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class FragmentArizona extends Fragment implements View.OnClickListener {

    private View view;

    private ButtonCustom button_az_the_pick, button_az_triple_twist, button_az_fantasy_5, button_az_pick_3, button_az_one_to_win, button_az_5_10_45;
    /**
     * Tab buttons keyed 1 to 5, the same values each button carries as its view id, so switchTab
     * can find a button by amount.
     */
    private SparseArray<ButtonCustom> arrayButtonsKeno;
    private LinearLayout linear_keno_container_1;

    /**
     * Count chosen on the tab row. It starts at 5 to match the tab highlighted at the end of
     * findViews, and stays 5 until a tab is tapped.
     */
    private int keno_amount = 5;

    /**
     * Host activity, cast once in findViews. It holds requestCode and performs the navigation for
     * every game button.
     */
    private StateSelector stateSelector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_arizona, container, false);

        // findViews must run before setListeners, because setListeners dereferences the buttons
        // that findViews assigns.
        findViews();
        setListeners();
        return view;
    }

    private void findViews() {
        button_az_the_pick = (ButtonCustom) view.findViewById(R.id.button_az_the_pick);
        button_az_triple_twist = (ButtonCustom) view.findViewById(R.id.button_az_triple_twist);
        button_az_fantasy_5 = (ButtonCustom) view.findViewById(R.id.button_az_fantasy_5);
        button_az_pick_3 = (ButtonCustom) view.findViewById(R.id.button_az_pick_3);
        button_az_one_to_win = (ButtonCustom) view.findViewById(R.id.button_az_one_to_win);
        button_az_5_10_45 = (ButtonCustom) view.findViewById(R.id.button_az_5_10_45);

        // Assigned before the tab loop because each new ButtonCustom is built with the activity as
        // its context. The cast throws ClassCastException if the host is not a StateSelector.
        stateSelector = (StateSelector) getActivity();

        // Horizontal keno Buttons
        arrayButtonsKeno = new SparseArray<>();
        linear_keno_container_1 = (LinearLayout) view.findViewById(R.id.linear_keno_container_1);
        // One params object shared by all tabs: zero width with weight 1.0 splits the container's
        // width equally, so each of the five tabs takes a fifth.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        for (int i = 1; i <= 5; i++) {
            ButtonCustom button = new ButtonCustom(stateSelector, null);
            // The id doubles as the amount: listener_click reads it back with getId, so tapping
            // tab 3 sets keno_amount to 3.
            button.setId(i);
            button.setBackgroundResource(R.drawable.tab_bottom);
            button.setText(Integer.toString(i));
            // listener_click is a field initialised when the fragment is constructed, so it is
            // already non-null when this loop attaches it.
            button.setOnClickListener(listener_click);
            button.setLayoutParams(layoutParams);
            linear_keno_container_1.addView(button);
            arrayButtonsKeno.put(i, button);
        }
        // Highlights tab 5 so the display agrees with the starting value of keno_amount.
        Utilities.switchTab(arrayButtonsKeno, 5);
    }

    private void setListeners() {
        button_az_the_pick.setOnClickListener(this);
        button_az_triple_twist.setOnClickListener(this);
        button_az_fantasy_5.setOnClickListener(this);
        button_az_pick_3.setOnClickListener(this);
        button_az_one_to_win.setOnClickListener(this);
        button_az_5_10_45.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every case branches on requestCode. Picker mode builds a setting and calls gotoPickers,
        // while results mode calls gotoResults or copyURL. A request code matching neither
        // constant makes the tap do nothing.
        switch (view.getId()) {
            case R.id.button_az_5_10_45:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // The first value is taken from keno_amount, so with tab 3 selected the row
                    // begins {3, 1, 45, 1, ...}. Every other game here uses a fixed first value.
                    int[][] setting = new int[][]
                            {{keno_amount, 1, 45, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("az_5_10_45", android.R.color.transparent, R.string.az_5_10_45, R.string.menu_help_usa_az_5_10_45, 7, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // Unlike the games using gotoResults, this game and One to Win pass the result
                    // string and the game name to copyURL.
                    stateSelector.copyURL(R.string.result_usa_az_5_10_45, R.string.az_5_10_45);
                }
                break;
            case R.id.button_az_fantasy_5:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    int[][] setting = new int[][]
                            {{5, 1, 41, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("az_fantasy_5", android.R.color.transparent, R.string.az_fantasy_5, R.string.menu_help_usa_az_fantasy_5, 7, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, R.string.az_fantasy_5, R.string.menu_help_usa_az_fantasy_5, R.string.result_usa_az_fantasy_5);
                }
                break;
            case R.id.button_az_one_to_win:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    int[][] setting = new int[][]
                            {{1, 1, 15, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("az_one_to_win", android.R.color.transparent, R.string.az_one_to_win, R.string.menu_help_usa_az_one_to_win, 7, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.copyURL(R.string.result_usa_az_one_to_win, R.string.az_one_to_win);
                }
                break;
            case R.id.button_az_pick_3:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    int[][] setting = new int[][]
                            {{3, 0, 9, 0, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("az_pick_3", android.R.color.transparent, R.string.az_pick_3, R.string.menu_help_usa_az_pick_3, 7, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, R.string.az_pick_3, R.string.menu_help_usa_az_pick_3, R.string.result_usa_az_pick_3);
                }
                break;
            case R.id.button_az_the_pick:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    int[][] setting = new int[][]
                            {{6, 1, 44, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("az_the_pick", android.R.color.transparent, R.string.az_the_pick, R.string.menu_help_usa_az_the_pick, 7, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, R.string.az_the_pick, R.string.menu_help_usa_az_the_pick, R.string.result_usa_az_the_pick);
                }
                break;
            case R.id.button_az_triple_twist:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    int[][] setting = new int[][]
                            {{6, 1, 42, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("az_triple_twist", android.R.color.transparent, R.string.az_triple_twist, R.string.menu_help_usa_az_triple_twist, 7, setting);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, R.string.az_triple_twist, R.string.menu_help_usa_az_triple_twist, R.string.result_usa_az_triple_twist);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Serves only the generated tabs; the game buttons use the fragment's own onClick.
     */
    View.OnClickListener listener_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int amount = v.getId();
            keno_amount = amount;
            // Moves the highlight to the tapped tab. This listener is the only place keno_amount
            // changes after creation.
            Utilities.switchTab(arrayButtonsKeno, amount);
        }
    };

}
