/*
 * Builds the Texas game menu. onCreateView inflates the layout, and findViews binds six game
 * buttons and sets up three four-time selectors (morning to night). setListeners then routes every
 * game button to onClick. onClick reads the hosting activity's requestCode, held as a
 * StateSelector. It either opens the number picker with a per-game settings table or opens the
 * results page for that game. For the three games with a time selector, the results title and
 * address come from whichever time is currently chosen in that SwitchableButtons row.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentTexas extends Fragment implements View.OnClickListener {
  
  /**
   * Root of the inflated layout, stored so findViews can look up its children after inflation.
   */
  private View view;
  
  private ButtonCustom button_tx_lotto_texas, button_tx_texas_two_step, button_tx_all_or_nothing, button_tx_pick_3, button_tx_daily_4,
      button_tx_cash_five;
  
  /**
   * Time selectors for the three games drawn four times a day; each supplies the title and result
   * address that onClick uses in results mode.
   */
  private SwitchableButtons linear_tx_all_or_nothing, linear_tx_pick_3, linear_tx_daily_4;
  
  /**
   * The hosting activity, which carries requestCode and the navigation calls; assigned in
   * findViews.
   */
  private StateSelector stateSelector;
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment

    view = inflater.inflate(R.layout.fragment_texas, container, false);

    // findViews must run before setListeners, because setListeners dereferences the button fields
    // that findViews assigns; in the other order it throws NullPointerException.
    findViews();

    setListeners();

    return view;
  }
  
  private void findViews() {
    button_tx_lotto_texas = (ButtonCustom) view.findViewById(R.id.button_tx_lotto_texas);
    button_tx_texas_two_step = (ButtonCustom) view.findViewById(R.id.button_tx_texas_two_step);
    button_tx_all_or_nothing = (ButtonCustom) view.findViewById(R.id.button_tx_all_or_nothing);
    button_tx_pick_3 = (ButtonCustom) view.findViewById(R.id.button_tx_pick_3);
    button_tx_daily_4 = (ButtonCustom) view.findViewById(R.id.button_tx_daily_4);
    button_tx_cash_five = (ButtonCustom) view.findViewById(R.id.button_tx_cash_five);

    linear_tx_all_or_nothing = (SwitchableButtons) view.findViewById(R.id.linear_tx_all_or_nothing);
    // The title and result arrays are listed in matching order, morning to night, and the last
    // argument makes morning the starting choice.
    linear_tx_all_or_nothing.createSwitchableButtons(new int[] {R.string.usa_time_morning, R.string.usa_time_midday, R.string.usa_time_evening,
        R.string.usa_time_night}, new int[] {R.string.result_usa_tx_all_or_nothing_morning, R.string.result_usa_tx_all_or_nothing_midday,
        R.string.result_usa_tx_all_or_nothing_evening, R.string.result_usa_tx_all_or_nothing_night}, R.string.usa_time_morning);

    linear_tx_pick_3 = (SwitchableButtons) view.findViewById(R.id.linear_tx_pick_3);
    linear_tx_pick_3.createSwitchableButtons(new int[] {R.string.usa_time_morning, R.string.usa_time_midday, R.string.usa_time_evening,
        R.string.usa_time_night}, new int[] {R.string.result_usa_tx_pick_3_morning, R.string.result_usa_tx_pick_3_midday,
        R.string.result_usa_tx_pick_3_evening, R.string.result_usa_tx_pick_3_night}, R.string.usa_time_morning);

    linear_tx_daily_4 = (SwitchableButtons) view.findViewById(R.id.linear_tx_daily_4);
    linear_tx_daily_4.createSwitchableButtons(new int[] {R.string.usa_time_morning, R.string.usa_time_midday, R.string.usa_time_evening,
        R.string.usa_time_night}, new int[] {R.string.result_usa_tx_daily_4_morning, R.string.result_usa_tx_daily_4_midday,
        R.string.result_usa_tx_daily_4_evening, R.string.result_usa_tx_daily_4_night}, R.string.usa_time_morning);

    // The cast throws ClassCastException if the hosting activity is not a StateSelector.
    stateSelector = (StateSelector) getActivity();
  }
  
  private void setListeners() {
    // This fragment is the single listener for all six buttons, and onClick tells them apart by
    // view id.
    button_tx_lotto_texas.setOnClickListener(this);
    button_tx_texas_two_step.setOnClickListener(this);
    button_tx_all_or_nothing.setOnClickListener(this);
    button_tx_pick_3.setOnClickListener(this);
    button_tx_daily_4.setOnClickListener(this);
    button_tx_cash_five.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Ids not registered in setListeners never arrive here, and any id without a case falls
    // through with no action.
    switch (v.getId()) {

      case R.id.button_tx_lotto_texas:
        // requestCode is read at click time, so the same button opens either the picker or the
        // results depending on the activity's current value; if it matches neither constant,
        // nothing happens.
        if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
          // Each settings row is one group for the picker, ending with a ball drawable and a star
          // drawable; Texas Two Step below passes two rows.
          int[][] settings = {{6, 1, 54, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
          stateSelector.gotoPickers("tx_lotto_texas", android.R.color.transparent, R.string.tx_lotto_texas, R.string.menu_help_usa_tx_lotto_texas, 7, settings);
        }
        else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
          stateSelector.gotoResults(android.R.color.transparent, R.string.tx_lotto_texas, R.string.menu_help_usa_tx_lotto_texas, R.string.result_usa_tx_lotto_texas);
        }
      break;

      case R.id.button_tx_texas_two_step:
        if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
          // Two rows, each with its own ball colour, so the picker receives two separate groups
          // for this game.
          int[][] settings = {{4, 1, 35, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
                              {1, 1, 35, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
          stateSelector.gotoPickers("tx_texas_two_step", android.R.color.transparent, R.string.tx_texas_two_step, R.string.menu_help_usa_tx_texas_two_step, 7, settings);
        }
        else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
          stateSelector.gotoResults(android.R.color.transparent, R.string.tx_texas_two_step, R.string.menu_help_usa_tx_texas_two_step, R.string.result_usa_tx_texas_two_step);
        }
      break;

      case R.id.button_tx_all_or_nothing:
        if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
          int[][] settings = {{12, 1, 24, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
          stateSelector.gotoPickers("tx_all_or_nothing", android.R.color.transparent, R.string.tx_all_or_nothing, R.string.menu_help_usa_tx_all_or_nothing, 6, settings);
        }
        else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
          // The title is built from the selected time and the game name. For example, with midday
          // chosen it reads the midday string, a space, then the tx_all_or_nothing string, and the
          // result address follows that same choice.
          stateSelector.gotoResults(android.R.color.transparent, getString(linear_tx_all_or_nothing.getTitle()) + " " + getString(R.string.tx_all_or_nothing), R.string.menu_help_usa_tx_all_or_nothing, linear_tx_all_or_nothing.getResultAddress());
        }
      break;

      case R.id.button_tx_pick_3:
        if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
          int[][] settings = {{3, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
          stateSelector.gotoPickers("tx_pick_3", android.R.color.transparent, R.string.tx_pick_3, R.string.menu_help_usa_tx_pick_3, 7, settings);
        }
        else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
          stateSelector.gotoResults(android.R.color.transparent, getString(linear_tx_pick_3.getTitle()) + " " + getString(R.string.tx_pick_3), R.string.menu_help_usa_tx_pick_3, linear_tx_pick_3.getResultAddress());
        }
      break;

      case R.id.button_tx_daily_4:
        if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
          int[][] settings = {{4, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}};
          stateSelector.gotoPickers("tx_daily_4", android.R.color.transparent, R.string.tx_daily_4, R.string.menu_help_usa_tx_daily_4, 7, settings);
        }
        else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
          stateSelector.gotoResults(android.R.color.transparent, getString(linear_tx_daily_4.getTitle()) + " " + getString(R.string.tx_daily_4), R.string.menu_help_usa_tx_daily_4, linear_tx_daily_4.getResultAddress());
        }
      break;

      case R.id.button_tx_cash_five:
        if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
          int[][] settings = {{5, 1, 35, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
          stateSelector.gotoPickers("tx_cash_five", android.R.color.transparent, R.string.tx_cash_five, R.string.menu_help_usa_tx_cash_five, 7, settings);
        }
        else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
          // Cash Five has no time selector, so its title and result are fixed resources, as with
          // Lotto Texas and Two Step.
          stateSelector.gotoResults(android.R.color.transparent, R.string.tx_cash_five, R.string.menu_help_usa_tx_cash_five, R.string.result_usa_tx_cash_five);
        }
      break;

    }
  }

}
