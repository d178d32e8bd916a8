/*
 * Shows the North Carolina game buttons and, on a click, opens the number picker, the results
 * screen or a copied link for that game, depending on the host activity's requestCode. findViews
 * builds midday/evening switches for Pick 3 and Pick 4, caches the activity as a StateSelector,
 * and adds ten numbered tabs. A tab click stores its number in keno_amount, which the Keno picker
 * reads on its next click. onCreateView runs findViews before setListeners, so every field is set
 * before any click can arrive.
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

public class FragmentNorthCarolina extends Fragment implements OnClickListener {

	private View view;

	private StateSelector stateSelector;

	// Buttons
	private ButtonCustom button_nc_pick_3, button_nc_pick_4, button_nc_cash_5,
			button_nc_keno;

	// Switchable Buttons
	private SwitchableButtons linear_nc_pick_3, linear_nc_pick_4;

	// Keno
	private int keno_amount;

	/**
	 * Tab number 1..10 to tab button, handed whole to Utilities.switchTab along with the selected
	 * number.
	 */
	private SparseArray<ButtonCustom> arrayButtonsKeno;
	private LinearLayout linear_keno_container_1;

	/**
	 * Default Keno amount of 10, matching the tab selected when the tabs are first built.
	 */
	public FragmentNorthCarolina() {
		keno_amount = 10;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_north_carolina, container,
				false);

		findViews();
		setListeners();

		return view;
	}

	// Methods.
	private void findViews() {
		button_nc_pick_3 = (ButtonCustom) view
				.findViewById(R.id.button_nc_pick_3);
		button_nc_pick_4 = (ButtonCustom) view
				.findViewById(R.id.button_nc_pick_4);
		button_nc_cash_5 = (ButtonCustom) view
				.findViewById(R.id.button_nc_cash_5);
		button_nc_keno = (ButtonCustom) view.findViewById(R.id.button_nc_keno);

		linear_nc_pick_3 = (SwitchableButtons) view
				.findViewById(R.id.linear_nc_pick_3);
		linear_nc_pick_4 = (SwitchableButtons) view
				.findViewById(R.id.linear_nc_pick_4);

		linear_nc_pick_3.createSwitchableButtons(
				new int[] { R.string.usa_time_midday,
						R.string.usa_time_evening }, new int[] {
						R.string.result_usa_nc_pick_3_midday,
						R.string.result_usa_nc_pick_3_evening },
				R.string.usa_time_midday);

		linear_nc_pick_4.createSwitchableButtons(
				new int[] { R.string.usa_time_midday,
						R.string.usa_time_evening }, new int[] {
						R.string.result_usa_nc_pick_4_midday,
						R.string.result_usa_nc_pick_4_evening },
				R.string.usa_time_midday);

		// Initial State Selector.
		stateSelector = (StateSelector) getActivity();

		// SparseArray.
		arrayButtonsKeno = new SparseArray<ButtonCustom>();

		linear_keno_container_1 = (LinearLayout) view
				.findViewById(R.id.linear_keno_container_1);

		// Width 0 and weight 1 on one shared params object, so the ten tabs split a horizontal
		// container's width evenly.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

		// The loop value serves as view id, label and map key for each tab; listener_click depends
		// on all three being equal.
		for (int i = 1; i <= 10; i++) {
			ButtonCustom btn = new ButtonCustom(stateSelector, null);
			// Setting the id here is what lets listener_click turn a click straight into a Keno
			// amount.
			btn.setId(i);
			btn.setBackgroundResource(R.drawable.tab_bottom);
			btn.setText(Integer.toString(i));
			btn.setOnClickListener(listener_click);
			btn.setLayoutParams(lp);
			linear_keno_container_1.addView(btn);
			arrayButtonsKeno.put(i, btn);
		}
		Utilities.switchTab(arrayButtonsKeno, 10);
	}

	private void setListeners() {
		button_nc_pick_3.setOnClickListener(this);
		button_nc_pick_4.setOnClickListener(this);
		button_nc_cash_5.setOnClickListener(this);
		button_nc_keno.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.button_nc_cash_5:
			// If requestCode matches neither constant, the click is ignored.
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] param = { { 5, 1, 43, 1, R.drawable.lotto_ball_purple,
						R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("nc_cash_5",
						android.R.color.transparent, R.string.nc_cash_5,
						R.string.menu_help_usa_nc_cash_5, 7, param);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent,
						R.string.nc_cash_5, R.string.menu_help_usa_nc_cash_5,
						R.string.result_usa_nc_cash_5);
			}
			break;
		case R.id.button_nc_keno:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// The first value is whatever tab was last pressed. For example, tapping tab 7
				// before this button sends 7; with no tab press it is 10.
				int[][] param = { { keno_amount, 1, 80, 1,
						R.drawable.lotto_ball_orange,
						R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("nc_keno",
						android.R.color.transparent, R.string.nc_keno,
						R.string.menu_help_usa_nc_keno, 5, param);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// Keno results go through copyURL with the result address and game name rather
				// than gotoResults.
				stateSelector.copyURL(R.string.result_usa_nc_keno,
						R.string.nc_keno);
			}
			break;
		case R.id.button_nc_pick_3:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] param = { { 3, 0, 9, 0, R.drawable.lotto_ball_green,
						R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("nc_pick_3",
						android.R.color.transparent, R.string.nc_pick_3,
						R.string.menu_help_usa_nc_pick_3, 7, param);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// The title and address both come from the Pick 3 switch at click time, so the
				// evening selection yields the evening label and evening result address.
				stateSelector
						.gotoResults(
								android.R.color.transparent,
								getString(linear_nc_pick_3.getTitle()) + " "
										+ getString(R.string.nc_pick_3),
								R.string.menu_help_usa_nc_pick_3,
								linear_nc_pick_3.getResultAddress());
			}
			break;
		case R.id.button_nc_pick_4:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] param = { { 4, 0, 9, 0, R.drawable.lotto_ball_blue,
						R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("nc_pick_4",
						android.R.color.transparent, R.string.nc_pick_4,
						R.string.menu_help_usa_nc_pick_4, 7, param);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector
						.gotoResults(
								android.R.color.transparent,
								getString(linear_nc_pick_4.getTitle()) + " "
										+ getString(R.string.nc_pick_4),
								R.string.menu_help_usa_nc_pick_4,
								linear_nc_pick_4.getResultAddress());
			}
			break;

		}
	}

	/**
	 * Handles the numbered tabs. The clicked view's id, 1..10, becomes keno_amount and is passed
	 * to switchTab as the selected key.
	 */
	OnClickListener listener_click = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			keno_amount = id;
			Utilities.switchTab(arrayButtonsKeno, id);
		}
	};
}
