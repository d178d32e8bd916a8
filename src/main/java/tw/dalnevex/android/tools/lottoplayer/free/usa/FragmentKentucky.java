/*
 * Builds the Kentucky game screen, where each of five game buttons opens either the number pickers
 * or the results screen depending on the hosting activity's requestCode. onCreateView inflates the
 * layout, then findViews looks up the buttons, sets up separate time switches for Pick 3 and Pick
 * 4, and generates ten numbered Keno tabs. setListeners then registers this fragment for the game
 * buttons. keno_amount is written by the tab listener and read by the Keno picker branch. The Pick
 * 3 and Pick 4 result branches read their own switch when tapped.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import androidx.fragment.app.Fragment;

public class FragmentKentucky extends Fragment implements OnClickListener {
	
	private View view;
	/**
	 * Cast from getActivity, so a host that is not a StateSelector throws ClassCastException. It
	 * serves as the tabs' Context and supplies the requestCode that onClick branches on.
	 */
	private StateSelector stateSelector;
	
	private ButtonCustom button_ky_cash_ball_225, button_ky_cash_pop, button_ky_pick_3, button_ky_pick_4, button_ky_keno;
	private SwitchableButtons linear_ky_pick_3, linear_ky_pick_4;
	
	/**
	 * Tab buttons keyed by their number, 1 to 10, which is also each tab's view id.
	 */
	private SparseArray<ButtonCustom> arrayButtons;
	private LinearLayout linear_keno_container_1;
	/**
	 * Default of 10 matches the tab preselected at the end of findViews.
	 */
	private int keno_amount = 10;
	
	/**
	 * Because each tab's id equals its label, the id becomes keno_amount directly. For example,
	 * tapping "3" stores 3, and the next Keno picker request asks for 3.
	 */
	OnClickListener listener_click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			final int id = v.getId();

			keno_amount = id;
			
			Utilities.switchTab(arrayButtons, id);
			
		}
		
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_kentucky, container, false);
		
		// Runs before setListeners, which dereferences the button fields that findViews sets.
		findViews();
		setListeners();
		
		return view;
	}

	private void findViews() {
		button_ky_cash_ball_225 = (ButtonCustom) view.findViewById(R.id.button_ky_cash_ball_225);
		button_ky_cash_pop = (ButtonCustom) view.findViewById(R.id.button_ky_cash_pop);
		button_ky_pick_3 = (ButtonCustom) view.findViewById(R.id.button_ky_pick_3);
		button_ky_pick_4 = (ButtonCustom) view.findViewById(R.id.button_ky_pick_4);
		button_ky_keno = (ButtonCustom) view.findViewById(R.id.button_ky_keno);
		linear_ky_pick_3 = (SwitchableButtons) view.findViewById(R.id.linear_ky_pick_3);
		// Each switch pairs labels with result addresses by index, midday with midday and night
		// with night. The two switches are independent, so Pick 3 and Pick 4 can show different
		// times.
		linear_ky_pick_3.createSwitchableButtons(
				new int[]{R.string.usa_time_midday, R.string.usa_time_night}, 
				new int[]{R.string.result_usa_ky_pick_3_midday, R.string.result_usa_ky_pick_3_night},
				R.string.usa_time_midday);
		linear_ky_pick_4 = (SwitchableButtons) view.findViewById(R.id.linear_ky_pick_4);
		linear_ky_pick_4.createSwitchableButtons(
				new int[]{R.string.usa_time_midday, R.string.usa_time_night}, 
				new int[]{R.string.result_usa_ky_pick_4_midday, R.string.result_usa_ky_pick_4_night},
				R.string.usa_time_midday);
		
		// Must be set before the loop, which passes it as the Context of each new tab.
		stateSelector = (StateSelector) getActivity();

		arrayButtons = new SparseArray<ButtonCustom>();
        linear_keno_container_1 = (LinearLayout) view.findViewById(R.id.linear_keno_container_1);

        // Width 0 with weight 1 gives each of the ten tabs an equal share of the row. The same
        // params instance is reused for all of them.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
		for (int ii = 1; ii <= 10; ii++) {
			ButtonCustom button_tab = new ButtonCustom(stateSelector, null);
			button_tab.setId(ii);
			button_tab.setBackgroundResource(R.drawable.tab_bottom);
			button_tab.setText(Integer.toString(ii));
			button_tab.setOnClickListener(listener_click);
			button_tab.setLayoutParams(params);
			linear_keno_container_1.addView(button_tab);
			arrayButtons.put(ii, button_tab);
		}

		// Selects tab 10 initially, consistent with the starting keno_amount.
		Utilities.switchTab(arrayButtons, 10);
		
	}

	private void setListeners() {
		button_ky_cash_ball_225.setOnClickListener(this);
		button_ky_cash_pop.setOnClickListener(this);
		button_ky_pick_3.setOnClickListener(this);
		button_ky_pick_4.setOnClickListener(this);
		button_ky_keno.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the picker and results request codes trigger an action. With any other code, a tap
		// does nothing.
		switch (v.getId()) {
		case R.id.button_ky_cash_ball_225:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// Two settings rows, each with six values ending in a ball drawable and a star
				// drawable. The second row uses its own drawable.
				final int[][] mixBallSettings = { { 4, 1, 35, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold },
						{ 1, 1, 25, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("ky_cash_ball_225", android.R.color.transparent, R.string.ky_cash_ball_225, R.string.menu_help_usa_ky_cash_ball_225, 7, mixBallSettings);
			} else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent, R.string.ky_cash_ball_225, R.string.menu_help_usa_ky_cash_ball_225, R.string.result_usa_ky_cash_ball_225);
			}
			break;
		case R.id.button_ky_cash_pop:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				final int[][] normalBallSettings = { { 1, 1, 15, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("ky_cash_pop", android.R.color.transparent, R.string.ky_cash_pop, R.string.menu_help_usa_ky_cash_pop, 7, normalBallSettings);
			} else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent, R.string.ky_cash_pop, R.string.menu_help_usa_ky_cash_pop, R.string.result_usa_ky_cash_pop);
			}
			break;
		case R.id.button_ky_pick_3:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				final int[][] pointBallSettings = { { 3, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("ky_pick_3", android.R.color.transparent, R.string.ky_pick_3, R.string.menu_help_usa_ky_pick_3, 7, pointBallSettings);
			} else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// Both the label prefix and the result address come from linear_ky_pick_3 at tap
				// time. For example, with night selected, the title is the night label, a space,
				// then the Pick 3 name.
				stateSelector.gotoResults(android.R.color.transparent, getString(linear_ky_pick_3.getTitle()) + " " + getString(R.string.ky_pick_3), R.string.menu_help_usa_ky_pick_3, linear_ky_pick_3.getResultAddress());
			}
			break;
		case R.id.button_ky_pick_4:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				final int[][] pointBallSettings = { { 4, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("ky_pick_4", android.R.color.transparent, R.string.ky_pick_4, R.string.menu_help_usa_ky_pick_4, 7, pointBallSettings);
			} else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// Same pattern as Pick 3, but reads linear_ky_pick_4, so its time choice is
				// separate.
				stateSelector.gotoResults(android.R.color.transparent, getString(linear_ky_pick_4.getTitle()) + " " + getString(R.string.ky_pick_4), R.string.menu_help_usa_ky_pick_4, linear_ky_pick_4.getResultAddress());
			}
			break;
		case R.id.button_ky_keno:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// The first value is whatever tab was last chosen, or 10 if none was tapped.
				final int[][] normalBallSettings = { { keno_amount, 1, 80, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("ky_keno", android.R.color.transparent, R.string.ky_keno, R.string.menu_help_usa_ky_keno, 5, normalBallSettings);
			} else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// Keno results go through copyURL, with the address before the name, instead of
				// opening gotoResults.
				stateSelector.copyURL(R.string.result_usa_ky_keno, R.string.ky_keno);
			}
			break;
		}
	}
	
}
