/*
 * Shows the Puerto Rico game buttons and hands each tap to the host activity, which opens either
 * the number picker with a settings table or the game's results, depending on the host's
 * requestCode. onCreateView inflates the layout. findViews binds the buttons, sets up four two-way
 * switches and builds ten kino tabs, and setListeners attaches onClick to the five game buttons.
 * The kino tab tapped last is held in keno_amount and read when the kino button opens the picker.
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

public class FragmentPuertoRico extends Fragment implements OnClickListener {
    private View view;
    /**
     * Host activity, cast in findViews; its requestCode picks the branch in onClick and it
     * receives each navigation call.
     */
    private StateSelector stateSelector;
    /**
     * Switches between two game labels rather than draw times; its selected label is the whole
     * results title.
     */
    private SwitchableButtons linear_pr_loto_plus;
    private SwitchableButtons linear_pr_pega_2;
    private SwitchableButtons linear_pr_pega_3;
    private SwitchableButtons linear_pr_pega_4;

    private ButtonCustom button_pr_loto_plus;
    private ButtonCustom button_pr_pega_2;
    private ButtonCustom button_pr_pega_3;
    private ButtonCustom button_pr_pega_4;
    private ButtonCustom button_pr_kino;
    private LinearLayout linear_keno_container_1;

    //keno tabs
    private SparseArray<ButtonCustom> arrayButtonsKeno;
    /**
     * Kino tab selected last, default 10 in line with the tab highlighted at the end of findViews.
     */
    private int keno_amount = 10;
    /**
     * Tab ids are 1 to 10, so a tap on tab 7 stores 7 as the kino amount and switchTab highlights
     * that tab.
     */
    OnClickListener listener_click = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            keno_amount = id;
            Utilities.switchTab(arrayButtonsKeno, id);
        }
    };

    public FragmentPuertoRico() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_puerto_rico,
                container, false);

        findViews();
        setListeners();

        return view;
    }

    private void findViews() {
        button_pr_loto_plus = view.findViewById(R.id.button_pr_loto_plus);
        button_pr_pega_2 = view.findViewById(R.id.button_pr_pega_2);
        button_pr_pega_3 = view.findViewById(R.id.button_pr_pega_3);
        button_pr_pega_4 = view.findViewById(R.id.button_pr_pega_4);
        button_pr_kino = view.findViewById(R.id.button_pr_kino);

        linear_pr_loto_plus = view.findViewById(R.id.linear_pr_loto_plus);
        // Initial selection is the pr_loto_plus label; labels and result resources are given in
        // matching order.
        linear_pr_loto_plus.createSwitchableButtons(new int[]{R.string.pr_loto_plus, R.string.pr_revancha_x2},
                new int[]{R.string.result_usa_pr_loto_plus, R.string.result_usa_pr_revancha_x2},
                R.string.pr_loto_plus);

        linear_pr_pega_2 = view.findViewById(R.id.linear_pr_pega_2);
        // The three Pega switches choose between midday and night draws, starting on midday.
        linear_pr_pega_2.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_night},
                new int[]{R.string.result_usa_pr_pega_2_midday, R.string.result_usa_pr_pega_2_night},
                R.string.usa_time_midday);

        linear_pr_pega_3 = view.findViewById(R.id.linear_pr_pega_3);
        linear_pr_pega_3.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_night},
                new int[]{R.string.result_usa_pr_pega_3_midday, R.string.result_usa_pr_pega_3_night},
                R.string.usa_time_midday);

        linear_pr_pega_4 = view.findViewById(R.id.linear_pr_pega_4);
        linear_pr_pega_4.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_night},
                new int[]{R.string.result_usa_pr_pega_4_midday, R.string.result_usa_pr_pega_4_night},
                R.string.usa_time_midday);

        // The host must be a StateSelector, or the cast throws. It is set before the loop, which
        // passes it as context to each tab button.
        stateSelector = (StateSelector) getActivity();

        arrayButtonsKeno = new SparseArray<>();

        linear_keno_container_1 = view.findViewById(R.id.linear_keno_container_1);

        // Zero width with weight 1 shares the row evenly among the ten tabs; one params object
        // serves all of them.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

        for (int i = 1; i <= 10; i++) {
            ButtonCustom btn = new ButtonCustom(stateSelector, null);
            // The id equals the tab number, which listener_click reads back as the amount.
            btn.setId(i);
            btn.setBackgroundResource(R.drawable.tab_bottom);
            btn.setText(Integer.toString(i));
            btn.setOnClickListener(listener_click);
            btn.setLayoutParams(lp);
            linear_keno_container_1.addView(btn);
            arrayButtonsKeno.put(i, btn);
        }
        // Highlights tab 10, matching the starting keno_amount.
        Utilities.switchTab(arrayButtonsKeno, 10);
    }

    private void setListeners() {
        button_pr_loto_plus.setOnClickListener(this);
        button_pr_pega_2.setOnClickListener(this);
        button_pr_pega_3.setOnClickListener(this);
        button_pr_pega_4.setOnClickListener(this);
        button_pr_kino.setOnClickListener(this);

    }

    /**
     * With REQUEST_CODE_PICKERS it builds the game's settings table and opens the picker; with
     * REQUEST_CODE_RESULTS it shows results. Other codes and ids do nothing.
     */
    @Override
    public void onClick(View v) {
        int[][] settingsGame;
        switch (v.getId()) {
            case R.id.button_pr_loto_plus:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // Loto Plus passes two rows, each with its own ball drawable: the first starts
                    // 5, 1, 40 and the second 1, 1, 15.
                    settingsGame = new int[][]{{5, 1, 40, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
                            {1, 1, 15, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("pr_loto_plus", android.R.color.transparent, R.string.pr_loto_plus, R.string.menu_help_usa_pr_loto_plus, 7, settingsGame);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // The title is the selected switch label's resource id alone, either
                    // pr_loto_plus or pr_revancha_x2, and the address follows the same selection.
                    stateSelector.gotoResults(android.R.color.transparent, linear_pr_loto_plus.getTitle(), R.string.menu_help_usa_pr_loto_plus, linear_pr_loto_plus.getResultAddress());
                }
                break;
            case R.id.button_pr_kino:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    // keno_amount is read at tap time, so it is 10 if no tab was tapped.
                    settingsGame = new int[][]{{keno_amount, 1, 80, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("pr_kino", android.R.color.transparent, R.string.pr_kino, R.string.menu_help_usa_pr_kino, 5, settingsGame);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // Kino results go to copyURL with the result resource and name instead of a
                    // results screen opening.
                    stateSelector.copyURL(R.string.result_usa_pr_kino, R.string.pr_kino);
                }
                break;
            case R.id.button_pr_pega_2:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    settingsGame = new int[][]{{2, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("pr_pega_2", android.R.color.transparent, R.string.pr_pega_2, R.string.menu_help_usa_pr_pega_2, 7, settingsGame);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    // The title is the selected draw label, a space, then the Pega 2 name; the
                    // address follows the same selection, and Pega 3 and 4 below work alike.
                    stateSelector.gotoResults(android.R.color.transparent, getString(linear_pr_pega_2.getTitle()) + " " + getString(R.string.pr_pega_2), R.string.menu_help_usa_pr_pega_2, linear_pr_pega_2.getResultAddress());
                }
                break;
            case R.id.button_pr_pega_3:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    settingsGame = new int[][]{{3, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("pr_pega_3", android.R.color.transparent, R.string.pr_pega_3, R.string.menu_help_usa_pr_pega_3, 7, settingsGame);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, getString(linear_pr_pega_3.getTitle()) + " " + getString(R.string.pr_pega_3), R.string.menu_help_usa_pr_pega_3, linear_pr_pega_3.getResultAddress());
                }
                break;
            case R.id.button_pr_pega_4:
                if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
                    settingsGame = new int[][]{{4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
                    stateSelector.gotoPickers("pr_pega_4", android.R.color.transparent, R.string.pr_pega_4, R.string.menu_help_usa_pr_pega_4, 7, settingsGame);
                } else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
                    stateSelector.gotoResults(android.R.color.transparent, getString(linear_pr_pega_4.getTitle()) + " " + getString(R.string.pr_pega_4), R.string.menu_help_usa_pr_pega_4, linear_pr_pega_4.getResultAddress());
                }
                break;
            default:
                break;
        }
    }
}
