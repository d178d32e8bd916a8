/*
 * Builds the Virgin Islands game menu, with two rows of numbered tabs created in code. findViews
 * binds six game buttons, then fills one container with tabs 1 to 10 and another with tabs 1 to 7.
 * Tapping a tab stores its number in keno_amount or keno_amount_2. onClick checks the hosting
 * StateSelector's requestCode: in picker mode it opens the picker with a settings table, and for
 * Express Cash and Keno the first value of that table is the tab number currently chosen. In
 * results mode every game calls copyURL with its result and name resources.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class FragmentVirginIslands extends Fragment implements View.OnClickListener {
  
  private View view;
  
  private ButtonCustom button_vi_super_lotto, button_vi_lucky_pick, button_vi_pick_3, button_vi_pick_4, button_vi_express_cash, button_vi_keno;
  
  /**
   * Containers that receive the code-built tabs; their children are created in findViews rather
   * than declared in the layout.
   */
  private LinearLayout linear_keno_container_1, linear_keno_container_2;
  
  /**
   * Tabs keyed by their number (1 to 10 and 1 to 7), so switchTab can be given the chosen number
   * directly.
   */
  private SparseArray<ButtonCustom> arrayButtons, arrayButtons2;
  
  /**
   * Current tab choices. The starting values 10 and 7 match the numbers passed to switchTab in
   * findViews, and they are read when Express Cash or Keno opens the picker.
   */
  private int keno_amount = 10, keno_amount_2 = 7;
  
  private StateSelector stateSelector;

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment

    view = inflater.inflate(R.layout.fragment_virgin_islands, container, false);

    findViews();

    setListeners();

    return view;
  }
  
  private void findViews() {
    button_vi_super_lotto = (ButtonCustom) view.findViewById(R.id.button_vi_super_lotto);
    button_vi_lucky_pick = (ButtonCustom) view.findViewById(R.id.button_vi_lucky_pick);
    button_vi_pick_3 = (ButtonCustom) view.findViewById(R.id.button_vi_pick_3);
    button_vi_pick_4 = (ButtonCustom) view.findViewById(R.id.button_vi_pick_4);
    button_vi_express_cash = (ButtonCustom) view.findViewById(R.id.button_vi_express_cash);
    button_vi_keno = (ButtonCustom) view.findViewById(R.id.button_vi_keno);

    // Must be assigned before the tab loops, which pass it as the Context for each new
    // ButtonCustom; a host that is not a StateSelector throws ClassCastException here.
    stateSelector = (StateSelector) getActivity();

    // Start - Init the keno_amount tabs
    arrayButtons = new SparseArray<>();
    linear_keno_container_1 = (LinearLayout) view.findViewById(R.id.linear_keno_container_1);
    // Width 0 with weight 1 makes the tabs share the row width equally, and one params object is
    // reused for every tab.
    LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
    for (int i = 1; i <= 10; ++i) {
      ButtonCustom newButton = new ButtonCustom(stateSelector, null);
      // The view id doubles as the tab's number, which listener_click reads back as the new
      // keno_amount.
      newButton.setId(i);
      newButton.setBackgroundResource(R.drawable.tab_bottom);
      newButton.setText(Integer.toString(i));
      newButton.setOnClickListener(listener_click);
      newButton.setLayoutParams(newParams);
      linear_keno_container_1.addView(newButton);
      arrayButtons.put(i, newButton);
    }
    // Passes 10, keno_amount's starting value, so the initial tab state agrees with the field.
    Utilities.switchTab(arrayButtons, 10);
    // End - Init the keno_amount tabs

    // Start - Init the keno_amount_2 tabs
    arrayButtons2 = new SparseArray<>();
    linear_keno_container_2 = (LinearLayout) view.findViewById(R.id.linear_keno_container_2);
    LinearLayout.LayoutParams newParams_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
    for (int i = 1; i <= 7; ++i) {
      ButtonCustom newButton = new ButtonCustom(stateSelector, null);
      newButton.setId(i);
      newButton.setBackgroundResource(R.drawable.tab_bottom);
      newButton.setText(Integer.toString(i));
      // The second row has its own listener, so its taps change only keno_amount_2.
      newButton.setOnClickListener(listener_click_2);
      newButton.setLayoutParams(newParams_2);
      linear_keno_container_2.addView(newButton);
      arrayButtons2.put(i, newButton);
    }
    // Passes 7, keno_amount_2's starting value, keeping the second row in step with its field.
    Utilities.switchTab(arrayButtons2, 7);
    // End - Init the keno_amount_2 tabs
  }
  
  private void setListeners() {
    button_vi_super_lotto.setOnClickListener(this);
    button_vi_lucky_pick.setOnClickListener(this);
    button_vi_pick_3.setOnClickListener(this);
    button_vi_pick_4.setOnClickListener(this);
    button_vi_express_cash.setOnClickListener(this);
    button_vi_keno.setOnClickListener(this);
  }
  
  /**
   * Handler for the first tab row. For example, tapping tab 4 sets keno_amount to 4 and passes 4
   * to switchTab, so the next Keno picker row starts with 4.
   */
  View.OnClickListener listener_click = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      final int id = v.getId();
      keno_amount = id;
      Utilities.switchTab(arrayButtons, keno_amount);
    }
  };

  /**
   * Works like listener_click but for the second row, updating keno_amount_2, which Express Cash
   * reads.
   */
  View.OnClickListener listener_click_2 = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      final int id = v.getId();
      keno_amount_2 = id;
      Utilities.switchTab(arrayButtons2, keno_amount_2);
    }
  };

  @Override
  public void onClick(View v) {
    // Tabs use their own listeners, so only the six game buttons reach this switch; other ids do
    // nothing.
    switch (v.getId()) {

      case R.id.button_vi_super_lotto:
        if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
          int[][] settings = {{5, 1, 35, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
                              {1, 1, 10, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}};
          stateSelector.gotoPickers("vi_super_lotto", android.R.color.transparent, R.string.vi_super_lotto, R.string.menu_help_usa_vi_super_lotto, 7, settings);
        }
        else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
          // In results mode, every game in this fragment calls copyURL with result and name ids
          // rather than gotoResults.
          stateSelector.copyURL(R.string.result_usa_vi_super_lotto, R.string.vi_super_lotto);
        }
      break;

      case R.id.button_vi_lucky_pick:
        if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
          int[][] settings = {{5, 1, 28, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}};
          stateSelector.gotoPickers("vi_lucky_pick", android.R.color.transparent, R.string.vi_lucky_pick, R.string.menu_help_usa_vi_lucky_pick, 7, settings);
        }
        else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
          stateSelector.copyURL(R.string.result_usa_vi_lucky_pick, R.string.vi_lucky_pick);
        }
      break;

      case R.id.button_vi_pick_3:
        if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
          int[][] settings = {{3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
          stateSelector.gotoPickers("vi_pick_3", android.R.color.transparent, R.string.vi_pick_3, R.string.menu_help_usa_vi_pick_3, 7, settings);
        }
        else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
          stateSelector.copyURL(R.string.result_usa_vi_pick_3, R.string.vi_pick_3);
        }
      break;

      case R.id.button_vi_pick_4:
        if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
          int[][] settings = {{4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}};
          stateSelector.gotoPickers("vi_pick_4", android.R.color.transparent, R.string.vi_pick_4, R.string.menu_help_usa_vi_pick_4, 7, settings);
        }
        else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
          stateSelector.copyURL(R.string.result_usa_vi_pick_4, R.string.vi_pick_4);
        }
      break;

      case R.id.button_vi_express_cash:
        if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
          // The first value comes from the second tab row, so it ranges from 1 to 7 with the
          // user's choice, defaulting to 7.
          int[][] settings = {{keno_amount_2, 1, 30, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
          stateSelector.gotoPickers("vi_express_cash", android.R.color.transparent, R.string.vi_express_cash, R.string.menu_help_usa_vi_express_cash, 7, settings);
        }
        else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
          stateSelector.copyURL(R.string.result_usa_vi_express_cash, R.string.vi_express_cash);
        }
      break;

      case R.id.button_vi_keno:
        if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
          // The first value is keno_amount from the first tab row, 1 to 10, defaulting to 10; this
          // call also passes 5 where the other games here pass 7.
          int[][] settings = {{keno_amount, 1, 80, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
          stateSelector.gotoPickers("vi_keno", android.R.color.transparent, R.string.vi_keno, R.string.menu_help_usa_vi_keno, 5, settings);
        }
        else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
          stateSelector.copyURL(R.string.result_usa_vi_keno, R.string.vi_keno);
        }
      break;

    }
  }

}
