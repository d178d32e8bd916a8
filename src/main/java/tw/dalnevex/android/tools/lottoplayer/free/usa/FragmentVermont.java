/*
 * Builds the Vermont game menu. Four game buttons share onClick, and two midday/evening selectors
 * feed the Pick 3 and Pick 4 results. onClick checks the hosting StateSelector's requestCode at
 * click time and either opens the picker with a per-game settings table or opens results. Results
 * for Gimme 5 and Megabucks Plus use fixed resources, while the two Pick games use the currently
 * selected draw time.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentVermont extends Fragment implements View.OnClickListener {
  
  /**
   * Root of the inflated layout, kept for the findViewById lookups in findViews.
   */
  private View view;
  
  private ButtonCustom button_vt_gimme_5, button_vt_megabucks_plus, button_vt_pick_3, button_vt_pick_4;
  
  /**
   * Two-option selectors, midday and evening, for the twice-daily games; they are read only in
   * results mode.
   */
  private SwitchableButtons linear_vt_pick_3, linear_vt_pick_4;
  
  private StateSelector stateSelector;
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment

    view = inflater.inflate(R.layout.fragment_vermont, container, false);

    // Must come before setListeners, which uses the button fields that findViews assigns.
    findViews();

    setListeners();

    return view;
  }
  
  private void findViews() {
    button_vt_gimme_5 = (ButtonCustom) view.findViewById(R.id.button_vt_gimme_5);
    button_vt_megabucks_plus = (ButtonCustom) view.findViewById(R.id.button_vt_megabucks_plus);
    button_vt_pick_3 = (ButtonCustom) view.findViewById(R.id.button_vt_pick_3);
    button_vt_pick_4 = (ButtonCustom) view.findViewById(R.id.button_vt_pick_4);

    linear_vt_pick_3 = (SwitchableButtons) view.findViewById(R.id.linear_vt_pick_3);
    // Titles and result addresses pair up by position. Midday is the initial choice, so results
    // open on the midday draw until the user switches.
    linear_vt_pick_3.createSwitchableButtons(new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
        new int[] {R.string.result_usa_vt_pick_3_midday, R.string.result_usa_vt_pick_3_evening}, R.string.usa_time_midday);

    linear_vt_pick_4 = (SwitchableButtons) view.findViewById(R.id.linear_vt_pick_4);
    linear_vt_pick_4.createSwitchableButtons(new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
        new int[] {R.string.result_usa_vt_pick_4_midday, R.string.result_usa_vt_pick_4_evening}, R.string.usa_time_midday);

    // The cast throws ClassCastException if the host activity is not a StateSelector.
    stateSelector = (StateSelector) getActivity();
  }
  
  private void setListeners() {
    button_vt_gimme_5.setOnClickListener(this);
    button_vt_megabucks_plus.setOnClickListener(this);
    button_vt_pick_3.setOnClickListener(this);
    button_vt_pick_4.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Ids with no case here are ignored, and a requestCode matching neither constant also leaves
    // the click without effect.
    switch (v.getId()) {

      case R.id.button_vt_gimme_5:
        if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
          // A single settings row gives the picker one group, ending with the ball and star
          // drawables.
          int[][] settings = {{5, 1, 39, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
          stateSelector.gotoPickers("vt_gimme_5", android.R.color.transparent, R.string.vt_gimme_5, R.string.menu_help_usa_vt_gimme_5, 7, settings);
        }
        else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
          stateSelector.gotoResults(android.R.color.transparent, R.string.vt_gimme_5, R.string.menu_help_usa_vt_gimme_5, R.string.result_usa_vt_gimme_5);
        }
      break;

      case R.id.button_vt_megabucks_plus:
        if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
          // Two settings rows give the picker two separate groups, each with its own ball
          // drawable.
          int[][] settings = {{5, 1, 41, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold},
                              {1, 1, 6, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
          stateSelector.gotoPickers("vt_megabucks_plus", android.R.color.transparent, R.string.vt_megabucks_plus, R.string.menu_help_usa_vt_megabucks_plus, 7, settings);
        }
        else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
          stateSelector.gotoResults(android.R.color.transparent, R.string.vt_megabucks_plus, R.string.menu_help_usa_vt_megabucks_plus, R.string.result_usa_vt_megabucks_plus);
        }
      break;

      case R.id.button_vt_pick_3:
        if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
          int[][] settings = {{3, 0, 9, 0, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}};
          stateSelector.gotoPickers("vt_pick_3", android.R.color.transparent, R.string.vt_pick_3, R.string.menu_help_usa_vt_pick_3, 7, settings);
        }
        else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
          // With evening selected, the title becomes the evening string, a space, and the
          // vt_pick_3 string, and the address is the evening result resource.
          stateSelector.gotoResults(android.R.color.transparent, getString(linear_vt_pick_3.getTitle()) + " " + getString(R.string.vt_pick_3), R.string.menu_help_usa_vt_pick_3, linear_vt_pick_3.getResultAddress());
        }
      break;

      case R.id.button_vt_pick_4:
        if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
          int[][] settings = {{4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
          stateSelector.gotoPickers("vt_pick_4", android.R.color.transparent, R.string.vt_pick_4, R.string.menu_help_usa_vt_pick_4, 7, settings);
        }
        else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
          // Same pattern as Pick 3, taking the title and address from the Pick 4 selector.
          stateSelector.gotoResults(android.R.color.transparent, getString(linear_vt_pick_4.getTitle()) + " " + getString(R.string.vt_pick_4), R.string.menu_help_usa_vt_pick_4, linear_vt_pick_4.getResultAddress());
        }
      break;

    }
  }

}
