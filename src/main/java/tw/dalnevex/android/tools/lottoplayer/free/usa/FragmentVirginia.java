/*
 * Builds the Virginia game screen: each game button opens either a number picker or a results
 * view, depending on the hosting activity's requestCode, and a row of ten tabs sets how many keno
 * numbers to pick. onCreateView inflates the layout, then findViews looks up the views, configures
 * the three midday/evening switches and builds the keno tabs. setListeners runs after that to wire
 * the game buttons, so the fields are filled before any click can reach onClick. The keno tab
 * listener writes keno_amount, which the keno case of onClick later reads as the first picker
 * setting.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class FragmentVirginia extends Fragment implements View.OnClickListener {
	private View view;

	private ButtonCustom button_va_bank_a_million, button_va_cash_5,
			button_va_pick_3, button_va_pick_4;
	private ButtonCustom button_va_keno;
	private LinearLayout linear_keno_container_1;
	private StateSelector stateSelector;
	/**
	 * Starts at 10 to match the tab highlighted at the end of findViews; only listener_click
	 * changes it, always to a tab id from 1 to 10.
	 */
	private int keno_amount = 10;
	/**
	 * Keyed by tab id 1..10, so switchTab can highlight the tab whose key equals the chosen count.
	 */
	private SparseArray<ButtonCustom> arrayButtonsKeno;

	/**
	 * Each holds a midday/evening choice; the results branch of onClick reads its current title
	 * and result address.
	 */
	private SwitchableButtons linear_va_cash_5, linear_va_pick_4,
			linear_va_pick_3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_virginia, container, false);
		// findViews must run before setListeners, which dereferences the button fields that
		// findViews assigns.
		findViews();
		setListeners();
		return view;
	}

	private void findViews() {
		button_va_bank_a_million = (ButtonCustom) view
				.findViewById(R.id.button_va_bank_a_million);
		button_va_cash_5 = (ButtonCustom) view
				.findViewById(R.id.button_va_cash_5);
		button_va_pick_4 = (ButtonCustom) view
				.findViewById(R.id.button_va_pick_4);
		button_va_pick_3 = (ButtonCustom) view
				.findViewById(R.id.button_va_pick_3);
		button_va_keno = (ButtonCustom) view.findViewById(R.id.button_va_keno);

		linear_va_cash_5 = (SwitchableButtons) view
				.findViewById(R.id.linear_va_cash_5);
		// Labels and result addresses are listed in the same midday, evening order, and midday is
		// the starting choice, so results open midday draws until the user switches.
		linear_va_cash_5
				.createSwitchableButtons(
						new int[] { R.string.usa_time_midday,
								R.string.usa_time_evening },
						new int[] { R.string.result_usa_va_cash_5_midday,
								R.string.result_usa_va_cash_5_evening },
						R.string.usa_time_midday);
		linear_va_pick_4 = (SwitchableButtons) view
				.findViewById(R.id.linear_va_pick_4);
		linear_va_pick_4
				.createSwitchableButtons(
						new int[] { R.string.usa_time_midday,
								R.string.usa_time_evening },
						new int[] { R.string.result_usa_va_pick_4_midday,
								R.string.result_usa_va_pick_4_evening },
						R.string.usa_time_midday);

		linear_va_pick_3 = (SwitchableButtons) view
				.findViewById(R.id.linear_va_pick_3);
		linear_va_pick_3
				.createSwitchableButtons(
						new int[] { R.string.usa_time_midday,
								R.string.usa_time_evening },
						new int[] { R.string.result_usa_va_pick_3_midday,
								R.string.result_usa_va_pick_3_evening },
						R.string.usa_time_midday);

		// The hosting activity must be a StateSelector or this cast throws ClassCastException; it
		// also serves as the Context for the tab buttons below.
		stateSelector = (StateSelector) getActivity();
		arrayButtonsKeno = new SparseArray<ButtonCustom>();
		linear_keno_container_1 = (LinearLayout) view
				.findViewById(R.id.linear_keno_container_1);
		// Width 0 with weight 1 gives the ten tabs equal shares of the row; this one params object
		// is reused for every tab.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		// one tab per keno pick count, 1 to 10
		for (int i = 1; i <= 10; i++) {
			ButtonCustom btn = new ButtonCustom(stateSelector, null);
			// The view id doubles as the pick count: listener_click reads it back as keno_amount,
			// so tapping tab 7 sets keno_amount to 7.
			btn.setId(i);
			btn.setBackgroundResource(R.drawable.tab_bottom);
			btn.setText(Integer.toString(i));
			btn.setOnClickListener(listener_click);
			btn.setLayoutParams(params);
			linear_keno_container_1.addView(btn);
			arrayButtonsKeno.put(i, btn);
		}
		// Highlights tab 10 so the visible selection agrees with keno_amount's initial value.
		Utilities.switchTab(arrayButtonsKeno, 10);
	}

	private void setListeners() {
		button_va_bank_a_million.setOnClickListener(this);
		button_va_cash_5.setOnClickListener(this);
		button_va_pick_4.setOnClickListener(this);
		button_va_pick_3.setOnClickListener(this);
		button_va_keno.setOnClickListener(this);
	}

	/**
	 * Assigned as a field initializer, so it exists before onCreateView builds the tabs that
	 * reference it.
	 */
	View.OnClickListener listener_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id;
			id = v.getId();
			keno_amount = id;
			Utilities.switchTab(arrayButtonsKeno, id);
		}
	};

	@Override
	public void onClick(View v) {
		// Each case branches on stateSelector.requestCode; a value other than the pickers or
		// results code makes the click do nothing.
		switch (v.getId()) {
		case R.id.button_va_bank_a_million:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] picker_settings = new int[][] { { 6, 1, 40, 1,
						R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("va_bank_a_million",
						android.R.color.transparent,
						R.string.va_bank_a_million,
						R.string.menu_help_usa_va_bank_a_million, 7,
						picker_settings);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent,
						R.string.va_bank_a_million,
						R.string.menu_help_usa_va_bank_a_million,
						R.string.result_usa_va_bank_a_million);
			}
			break;
		case R.id.button_va_cash_5:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] picker_settings = new int[][] { { 5, 1, 41, 1,
						R.drawable.lotto_ball_green, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("va_cash_5",
						android.R.color.transparent, R.string.va_cash_5,
						R.string.menu_help_usa_va_cash_5, 7, picker_settings);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// The title joins the selected draw label and the game name with a space, and the
				// address comes from the same switch, so both follow the current midday/evening
				// choice.
				stateSelector.gotoResults(
						android.R.color.transparent,
						getString(linear_va_cash_5.getTitle()) + " "
								+ getString(R.string.va_cash_5),
						R.string.menu_help_usa_va_cash_5,
						linear_va_cash_5.getResultAddress());
			}
			break;
		case R.id.button_va_keno:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// The first setting is the count chosen on the keno tabs rather than a fixed
				// number, so tapping tab 4 and then this button sends 4.
				int[][] picker_settings = new int[][] { { keno_amount, 1, 80,
						1, R.drawable.lotto_ball_blue,
						R.drawable.lotto_star_gold } };
				// Keno passes 5 in the position where the other games pass 7.
				stateSelector.gotoPickers("va_keno",
						android.R.color.transparent, R.string.va_keno,
						R.string.menu_help_usa_va_keno, 5, picker_settings);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// Keno results go through copyURL instead of gotoResults, passing the result
				// string and the game name.
				stateSelector.copyURL(R.string.result_usa_va_keno,
						R.string.va_keno);
			}
			break;
		case R.id.button_va_pick_3:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] picker_settings = new int[][] { { 3, 0, 9, 0,
						R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("va_pick_3",
						android.R.color.transparent, R.string.va_pick_3,
						R.string.menu_help_usa_va_pick_3, 7, picker_settings);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
						android.R.color.transparent,
						getString(linear_va_pick_3.getTitle()) + " "
								+ getString(R.string.va_pick_3),
						R.string.menu_help_usa_va_pick_3,
						linear_va_pick_3.getResultAddress());
			}
			break;
		case R.id.button_va_pick_4:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] picker_settings = new int[][] { { 4, 0, 9, 0,
						R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("va_pick_4",
						android.R.color.transparent, R.string.va_pick_4,
						R.string.menu_help_usa_va_pick_4, 7, picker_settings);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
						android.R.color.transparent,
						getString(linear_va_pick_4.getTitle()) + " "
								+ getString(R.string.va_pick_4),
						R.string.menu_help_usa_va_pick_4,
						linear_va_pick_4.getResultAddress());
			}
			break;
		}
	}
}
