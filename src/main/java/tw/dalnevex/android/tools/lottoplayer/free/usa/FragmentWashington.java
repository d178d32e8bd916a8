/*
 * Builds the Washington game screen: five game buttons each open a number picker or a results view
 * depending on the hosting activity's requestCode, and a row of ten tabs chooses how many keno
 * numbers to pick. onCreateView inflates the layout, then findViews fills the button fields and
 * builds the tabs before setListeners attaches this fragment as their click handler.
 * listener_click stores the tapped tab's id in keno_amount, which only the daily keno case of
 * onClick reads. Every results branch here, keno included, calls gotoResults with fixed string
 * resources.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class FragmentWashington extends Fragment implements View.OnClickListener {
	private View view;

	private ButtonCustom button_wa_lotto, button_wa_hit_5, button_wa_match_4,
			button_wa_pick_3;
	private ButtonCustom button_wa_daily_keno;
	private LinearLayout linear_keno_container_1;
	private StateSelector stateSelector;
	/**
	 * Begins at 10 to agree with the tab highlighted by findViews; listener_click replaces it with
	 * the tapped tab's id, 1 to 10.
	 */
	private int keno_amount = 10;
	/**
	 * Maps tab ids 1..10 to their buttons so switchTab can highlight one by key.
	 */
	private SparseArray<ButtonCustom> arrayButtons;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_washington, container, false);
		// Runs before setListeners, which needs the button fields this assigns.
		findViews();
		setListeners();
		return view;
	}

	private void findViews() {
		button_wa_lotto = (ButtonCustom) view.findViewById(R.id.button_wa_lotto);
		button_wa_hit_5 = (ButtonCustom) view.findViewById(R.id.button_wa_hit_5);
		button_wa_match_4 = (ButtonCustom) view.findViewById(R.id.button_wa_match_4);
		button_wa_pick_3 = (ButtonCustom) view.findViewById(R.id.button_wa_pick_3);
		button_wa_daily_keno = (ButtonCustom) view
				.findViewById(R.id.button_wa_daily_keno);
		// The cast fails with ClassCastException unless the hosting activity is a StateSelector;
		// it also serves as the tabs' Context.
		stateSelector = (StateSelector) getActivity();
		arrayButtons = new SparseArray<ButtonCustom>();
		linear_keno_container_1 = (LinearLayout) view
				.findViewById(R.id.linear_keno_container_1);
		// Zero width plus weight 1 splits the row evenly among the ten tabs, which all share this
		// one params object.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		// one tab per keno pick count, 1 to 10
		for (int i = 1; i <= 10; i++) {
			ButtonCustom btn = new ButtonCustom(stateSelector, null);
			// The id is the pick count itself: tapping tab 3 makes listener_click set keno_amount
			// to 3.
			btn.setId(i);
			btn.setBackgroundResource(R.drawable.tab_bottom);
			btn.setText(Integer.toString(i));
			btn.setOnClickListener(listener_click);
			btn.setLayoutParams(params);
			linear_keno_container_1.addView(btn);
			arrayButtons.put(i, btn);
		}
		// Starts with tab 10 highlighted, matching keno_amount's initial value.
		Utilities.switchTab(arrayButtons, 10);
	}

	private void setListeners() {
		button_wa_lotto.setOnClickListener(this);
		button_wa_hit_5.setOnClickListener(this);
		button_wa_match_4.setOnClickListener(this);
		button_wa_pick_3.setOnClickListener(this);
		button_wa_daily_keno.setOnClickListener(this);
	}

	/**
	 * A field initializer, so it is already set when the loop in findViews attaches it.
	 */
	View.OnClickListener listener_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id;
			id = v.getId();
			keno_amount = id;
			Utilities.switchTab(arrayButtons, id);
		}
	};

	@Override
	public void onClick(View v) {
		// Only the pickers and results request codes lead anywhere; any other value leaves every
		// case doing nothing.
		switch (v.getId()) {
		case R.id.button_wa_lotto:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] picker_settings = new int[][] { { 6, 1, 49, 1,
					R.drawable.lotto_ball_green, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("wa_lotto",
						android.R.color.transparent, R.string.wa_lotto,
						R.string.menu_help_usa_wa_lotto, 7, picker_settings);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
						android.R.color.transparent, R.string.wa_lotto,
						R.string.menu_help_usa_wa_lotto,
						R.string.result_usa_wa_lotto);
			}
			break;
		case R.id.button_wa_hit_5:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] picker_settings = new int[][] { { 5, 1, 42, 1,
					R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("wa_hit_5",
						android.R.color.transparent, R.string.wa_hit_5,
						R.string.menu_help_usa_wa_hit_5, 7, picker_settings);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent,
						R.string.wa_hit_5, R.string.menu_help_usa_wa_hit_5,
						R.string.result_usa_wa_hit_5);
			}
			break;
		case R.id.button_wa_match_4:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] picker_settings = new int[][] { { 4, 1, 24, 1,
					R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("wa_match_4",
						android.R.color.transparent, R.string.wa_match_4,
						R.string.menu_help_usa_wa_match_4, 7, picker_settings);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent,
						R.string.wa_match_4, R.string.menu_help_usa_wa_match_4,
						R.string.result_usa_wa_match_4);
			}
			break;
		case R.id.button_wa_pick_3:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] picker_settings = new int[][] { { 3, 0, 9, 0,
					R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("wa_pick_3",
						android.R.color.transparent, R.string.wa_pick_3,
						R.string.menu_help_usa_wa_pick_3, 7, picker_settings);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
						android.R.color.transparent,
						R.string.wa_pick_3, R.string.menu_help_usa_wa_pick_3,
						R.string.result_usa_wa_pick_3);
			}
			break;
		case R.id.button_wa_daily_keno:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// The first setting follows the keno tabs, so it changes with the user's choice
				// while the other games use fixed values.
				int[][] picker_settings = new int[][] { { keno_amount, 1, 80,
					1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold } };
				// Daily keno passes 5 in the position where the other games pass 7.
				stateSelector.gotoPickers("wa_daily_keno",
						android.R.color.transparent, R.string.wa_daily_keno,
						R.string.menu_help_usa_wa_daily_keno, 5, picker_settings);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// Keno results use gotoResults here, the same as the other games on this screen.
				stateSelector.gotoResults(android.R.color.transparent,
						R.string.wa_daily_keno, R.string.menu_help_usa_wa_daily_keno,
						R.string.result_usa_wa_daily_keno);
			}
			break;
		}
	}
}
