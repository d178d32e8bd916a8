/*
 * Shows the Pennsylvania game buttons and hands each tap to the host activity, which opens either
 * the number picker with a per-game settings table or that game's results. onCreateView inflates
 * the layout. findViews then binds the buttons, sets up the midday/evening switches for the four
 * pick games and builds ten keno tabs. setListeners wires the game buttons to onClick. The host's
 * requestCode decides which path a tap takes. The keno tab chosen last is kept in keno_amount and
 * read when the keno button is tapped on the picker path.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class FragmentPennsylvania extends Fragment implements OnClickListener {

    private View view;
    /**
     * Host activity, cast in findViews; its requestCode steers onClick and it receives every
     * navigation call.
     */
    private StateSelector stateSelector;
    /**
     * Midday/evening switch for Pick 2; its selected label and result resource feed the results
     * title and address, and the three fields below do the same for Pick 3 to Pick 5.
     */
    private SwitchableButtons linear_pa_pick_2;
    private SwitchableButtons linear_pa_pick_3;
    private SwitchableButtons linear_pa_pick_4;
    private SwitchableButtons linear_pa_pick_5;

    private ButtonCustom button_pa_pick_2;
    private ButtonCustom button_pa_pick_3;
    private ButtonCustom button_pa_pick_4;
    private ButtonCustom button_pa_pick_5;
    private ButtonCustom button_pa_cash_5;
    private ButtonCustom button_pa_match_6;
    private ButtonCustom button_pa_treasure_hunt;
    private ButtonCustom button_pa_keno;
    private LinearLayout linear_keno_container_1;

    //keno tabs
    private SparseArray<ButtonCustom> arrayButtons;
    /**
     * Keno tab selected last. It starts at 10 to match the tab highlighted at the end of
     * findViews, and becomes the first entry of the keno settings row.
     */
    private int keno_amount = 10;
    /**
     * Shared by the ten keno tabs. Each tab's view id is its number from 1 to 10, so the id is
     * stored directly as the amount: tapping tab 4 sets keno_amount to 4, and switchTab marks that
     * tab in arrayButtons.
     */
    OnClickListener listener_click = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            keno_amount = id;
            Utilities.switchTab(arrayButtons, id);
        }
    };

    /**
     * Empty public constructor, which the framework needs to re-create the fragment.
     */
    public FragmentPennsylvania() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_pennsylvania,
                container, false);

        // findViews must run first, since setListeners dereferences the button fields it fills.
        findViews();
        setListeners();

        return view;
    }

    private void findViews() {

        button_pa_pick_2 = view.findViewById(R.id.button_pa_pick_2);
        button_pa_pick_3 = view.findViewById(R.id.button_pa_pick_3);
        button_pa_pick_4 = view.findViewById(R.id.button_pa_pick_4);
        button_pa_pick_5 = view.findViewById(R.id.button_pa_pick_5);
        button_pa_cash_5 = view.findViewById(R.id.button_pa_cash_5);
        button_pa_match_6 = view.findViewById(R.id.button_pa_match_6);
        button_pa_treasure_hunt = view.findViewById(R.id.button_pa_treasure_hunt);
        button_pa_keno = view.findViewById(R.id.button_pa_keno);

        linear_pa_pick_2 = view.findViewById(R.id.linear_pa_pick_2);
        // Labels and result resources are passed in the same order, with midday as the initial
        // label; Pick 3 to Pick 5 repeat the pattern.
        linear_pa_pick_2.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_pa_pick_2_midday, R.string.result_usa_pa_pick_2_evening},
                R.string.usa_time_midday);

        linear_pa_pick_3 = view.findViewById(R.id.linear_pa_pick_3);
        linear_pa_pick_3.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_pa_pick_3_midday, R.string.result_usa_pa_pick_3_evening},
                R.string.usa_time_midday);

        linear_pa_pick_4 = view.findViewById(R.id.linear_pa_pick_4);
        linear_pa_pick_4.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_pa_pick_4_midday, R.string.result_usa_pa_pick_4_evening},
                R.string.usa_time_midday);

        linear_pa_pick_5 = view.findViewById(R.id.linear_pa_pick_5);
        linear_pa_pick_5.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
                new int[]{R.string.result_usa_pa_pick_5_midday, R.string.result_usa_pa_pick_5_evening},
                R.string.usa_time_midday);

        // The host activity must be a StateSelector, or this cast throws ClassCastException. It
        // must be set before the loop below, which passes it to each tab button as its context.
        stateSelector = (StateSelector) getActivity();

        arrayButtons = new SparseArray<>();

        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);

        // Zero width with weight 1 splits the container's width evenly among the ten tabs; the one
        // params object is reused for all of them.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

        for (int i = 1; i <= 10; i++) {
            ButtonCustom btn = new ButtonCustom(stateSelector, null);
            // The id doubles as the keno amount read back in listener_click, so it must stay equal
            // to the tab number.
            btn.setId(i);
            btn.setBackgroundResource(R.drawable.tab_bottom);
            btn.setText(Integer.toString(i));
            btn.setOnClickListener(listener_click);
            btn.setLayoutParams(lp);
            linear_keno_container_1.addView(btn);
            // Keyed by the same number, which is what switchTab is given to pick the tab.
            arrayButtons.put(i, btn);
        }
        // Highlights tab 10 so the screen agrees with the initial keno_amount.
        Utilities.switchTab(arrayButtons, 10);
    }

    /**
     * Only the eight game buttons go to onClick; the keno tabs keep listener_click.
     */
    private void setListeners() {
        button_pa_pick_2.setOnClickListener(this);
        button_pa_pick_3.setOnClickListener(this);
        button_pa_pick_4.setOnClickListener(this);
        button_pa_pick_5.setOnClickListener(this);
        button_pa_cash_5.setOnClickListener(this);
        button_pa_match_6.setOnClickListener(this);
        button_pa_treasure_hunt.setOnClickListener(this);
        button_pa_keno.setOnClickListener(this);
    }

    /**
     * Routes a game button tap. With REQUEST_CODE_PICKERS it builds a one-row settings table and
     * calls gotoPickers; with REQUEST_CODE_RESULTS it opens results. Any other request code or
     * view id does nothing.
     */
    @Override
    public void onClick(View v) {
        int[][] settingsGame;
        switch (v.getId()) {
            case R.id.button_pa_pick_2:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // Each row holds six ints. The first differs per game (2 here, 3 to 5 for the
                    // other pick games, keno_amount for keno), and the last two are the ball and
                    // star drawables.
                    settingsGame = new int[][]{{2, 0, 9, 0, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("pa_pick_2", android.R.color.transparent, R.string.pa_pick_2, R.string.menu_help_usa_pa_pick_2, 7, settingsGame);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // The title joins the selected switch label and the game name, e.g. the midday
                    // label, a space, then the Pick 2 name. The address comes from the same
                    // switch, so it follows the selected draw.
                    stateSelector.gotoResults(android.R.color.transparent, getString(linear_pa_pick_2.getTitle()) + " " + getString(R.string.pa_pick_2), R.string.menu_help_usa_pa_pick_2, linear_pa_pick_2.getResultAddress());
                }
                break;
            case R.id.button_pa_pick_3:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    settingsGame = new int[][]{{3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("pa_pick_3", android.R.color.transparent, R.string.pa_pick_3, R.string.menu_help_usa_pa_pick_3, 7, settingsGame);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, getString(linear_pa_pick_3.getTitle()) + " " + getString(R.string.pa_pick_3), R.string.menu_help_usa_pa_pick_3, linear_pa_pick_3.getResultAddress());
                }
                break;
            case R.id.button_pa_pick_4:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    settingsGame = new int[][]{{4, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("pa_pick_4", android.R.color.transparent, R.string.pa_pick_4, R.string.menu_help_usa_pa_pick_4, 7, settingsGame);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, getString(linear_pa_pick_4.getTitle()) + " " + getString(R.string.pa_pick_4), R.string.menu_help_usa_pa_pick_4, linear_pa_pick_4.getResultAddress());
                }
                break;
            case R.id.button_pa_pick_5:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    settingsGame = new int[][]{{5, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("pa_pick_5", android.R.color.transparent, R.string.pa_pick_5, R.string.menu_help_usa_pa_pick_5, 7, settingsGame);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, getString(linear_pa_pick_5.getTitle()) + " " + getString(R.string.pa_pick_5), R.string.menu_help_usa_pa_pick_5, linear_pa_pick_5.getResultAddress());
                }
                break;
            case R.id.button_pa_cash_5:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    settingsGame = new int[][]{{5, 1, 43, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("pa_cash_5", android.R.color.transparent, R.string.pa_cash_5, R.string.menu_help_usa_pa_cash_5, 7, settingsGame);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // Games without a switch pass resource ids directly: title, help text and a
                    // fixed result resource.
                    stateSelector.gotoResults(android.R.color.transparent, R.string.pa_cash_5, R.string.menu_help_usa_pa_cash_5, R.string.result_usa_pa_cash_5);
                }
                break;
            case R.id.button_pa_match_6:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    settingsGame = new int[][]{{6, 1, 49, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("pa_match_6", android.R.color.transparent, R.string.pa_match_6, R.string.menu_help_usa_pa_match_6, 7, settingsGame);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, R.string.pa_match_6, R.string.menu_help_usa_pa_match_6, R.string.result_usa_pa_match_6);
                }
                break;
            case R.id.button_pa_treasure_hunt:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    settingsGame = new int[][]{{5, 1, 30, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("pa_treasure_hunt", android.R.color.transparent, R.string.pa_treasure_hunt, R.string.menu_help_usa_pa_treasure_hunt, 7, settingsGame);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, R.string.pa_treasure_hunt, R.string.menu_help_usa_pa_treasure_hunt, R.string.result_usa_pa_treasure_hunt);
                }
                break;
            case R.id.button_pa_keno:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // Reads keno_amount at tap time, so the picker gets whichever tab was last
                    // selected, or 10 if none was tapped.
                    settingsGame = new int[][]{{keno_amount, 1, 80, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("pa_keno", android.R.color.transparent, R.string.pa_keno, R.string.menu_help_usa_pa_keno, 5, settingsGame);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // Keno results take a different route: copyURL gets the result resource and
                    // game name instead of a results screen opening.
                    stateSelector.copyURL(R.string.result_usa_pa_keno, R.string.pa_keno);
                }
                break;
            default:
                break;
        }
    }
}
