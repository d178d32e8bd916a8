/*
 * Builds the Kansas game screen and routes each game tap either to the number pickers or to the
 * results screen, based on the hosting activity's requestCode. onCreateView inflates the layout
 * and then calls findViews, which looks up the views, sets up the Pick 3 time switch and generates
 * a row of ten numbered Keno tabs. setListeners then makes this fragment the click handler for the
 * four game buttons. The tab row and onClick share keno_amount: a tab tap stores its number there,
 * and a later Keno tap in picker mode sends it on.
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

public class FragmentKansas extends Fragment implements OnClickListener {
	
	private View view;
	/**
	 * The hosting activity, cast to StateSelector. It is the Context for the generated tabs, and
	 * its requestCode picks the branch in onClick. If the activity is not a StateSelector, the
	 * cast throws ClassCastException.
	 */
	private StateSelector stateSelector;
	
	private ButtonCustom button_ks_super_kansas_cash, button_ks_2by2, button_ks_pick_3, button_ks_keno;
	private SwitchableButtons linear_ks_pick_3;
	
	private SparseArray<ButtonCustom> arrayButtonsKeno;
	private LinearLayout linear_keno_container_1;
	/**
	 * Starts at 10 so it matches the tab that findViews preselects.
	 */
	private int keno_amount = 10;
	
	/**
	 * Shared by all ten tabs. Each tab's view id equals its number, so the id is stored directly.
	 * For example, tapping the tab labelled 7 sets keno_amount to 7 and passes 7 to
	 * Utilities.switchTab.
	 */
	OnClickListener listener_click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			final int id = v.getId();

			keno_amount = id;
			
			Utilities.switchTab(arrayButtonsKeno, id);
			
		}
		
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_kansas, container, false);
		
		// Must run before setListeners, because setListeners and onClick use the fields that
		// findViews assigns.
		findViews();
		setListeners();
		
		return view;
	}

	private void findViews() {
		button_ks_super_kansas_cash = (ButtonCustom) view.findViewById(R.id.button_ks_super_kansas_cash);
		button_ks_2by2 = (ButtonCustom) view.findViewById(R.id.button_ks_2by2);
		button_ks_pick_3 = (ButtonCustom) view.findViewById(R.id.button_ks_pick_3);
		button_ks_keno = (ButtonCustom) view.findViewById(R.id.button_ks_keno);
		linear_ks_pick_3 = (SwitchableButtons) view.findViewById(R.id.linear_ks_pick_3);
		// Labels and result addresses are paired by index, so midday goes with the midday result
		// and evening with the evening one.
		linear_ks_pick_3.createSwitchableButtons(
				new int[]{R.string.usa_time_midday, R.string.usa_time_evening}, 
				new int[]{R.string.result_usa_ks_pick_3_midday, R.string.result_usa_ks_pick_3_evening},
				R.string.usa_time_midday);
		
		// Assigned before the loop below because each new ButtonCustom takes it as its Context.
		stateSelector = (StateSelector) getActivity();

		arrayButtonsKeno = new SparseArray<ButtonCustom>();
        linear_keno_container_1 = (LinearLayout) view.findViewById(R.id.linear_keno_container_1);
        
        // Zero width with weight 1 splits the row equally among the tabs. One params object is
        // shared by every tab.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);

		for (int ii = 1; ii <= 10; ii++) {
			ButtonCustom button_choose_number = new ButtonCustom(stateSelector, null);
			button_choose_number.setId(ii);
			button_choose_number.setBackgroundResource(R.drawable.tab_bottom);
			button_choose_number.setText(Integer.toString(ii));
			button_choose_number.setOnClickListener(listener_click);
			button_choose_number.setLayoutParams(params);
			linear_keno_container_1.addView(button_choose_number);
			arrayButtonsKeno.put(ii, button_choose_number);
		}
		
		// Preselects tab 10 to agree with the initial keno_amount.
		Utilities.switchTab(arrayButtonsKeno, 10);
		
	}

	private void setListeners() {
		button_ks_super_kansas_cash.setOnClickListener(this);
		button_ks_2by2.setOnClickListener(this);
		button_ks_pick_3.setOnClickListener(this);
		button_ks_keno.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any requestCode other than the picker or results code makes every branch a no-op.
		switch (v.getId()) {
		case R.id.button_ks_super_kansas_cash:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				final int[][] mixBallSettings = { { 5, 1, 32, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold },
						{ 1, 1, 25, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("ks_super_kansas_cash", android.R.color.transparent, R.string.ks_super_kansas_cash, R.string.menu_help_usa_ks_super_kansas_cash, 7, mixBallSettings);
			} else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent, R.string.ks_super_kansas_cash, R.string.menu_help_usa_ks_super_kansas_cash, R.string.result_usa_ks_super_kansas_cash);
			}
			break;
		case R.id.button_ks_2by2:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				final int[][] mixBallSettings = { { 2, 1, 26, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold },
						{ 2, 1, 26, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("ks_2by2", android.R.color.transparent, R.string.ks_2by2, R.string.menu_help_usa_ks_2by2, 7, mixBallSettings);
			} else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent, R.string.ks_2by2, R.string.menu_help_usa_ks_2by2, R.string.result_usa_ks_2by2);
			}
			break;
		case R.id.button_ks_pick_3:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				final int[][] pointBallSettings = { { 3, 0, 9, 0, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("ks_pick_3", android.R.color.transparent, R.string.ks_pick_3, R.string.menu_help_usa_ks_pick_3, 7, pointBallSettings);
			} else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// The title is the switch's current label, a space, then the game name. The
				// address comes from the same switch, so both follow whichever time is selected at
				// tap time.
				stateSelector.gotoResults(android.R.color.transparent, getString(linear_ks_pick_3.getTitle()) + " " + getString(R.string.ks_pick_3), R.string.menu_help_usa_ks_pick_3, linear_ks_pick_3.getResultAddress());
			}
			break;
		case R.id.button_ks_keno:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// keno_amount is read when the button is tapped, so the most recently chosen tab
				// applies. If no tab was tapped, it is 10.
				final int[][] normalBallSettings = { { keno_amount, 1, 80, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("ks_keno", android.R.color.transparent, R.string.ks_keno, R.string.menu_help_usa_ks_keno, 5, normalBallSettings);
			} else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// Keno results use copyURL rather than gotoResults, passing the address first and
				// the name second.
				stateSelector.copyURL(R.string.result_usa_ks_keno, R.string.ks_keno);
			}
			break;
		}
	}
	
}
