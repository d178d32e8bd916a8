/*
 * Shows the New York game buttons and, on a click, opens the number picker, the results screen or
 * a copied link for that game, depending on the host activity's requestCode. findViews runs from
 * onCreateView before setListeners. It looks up the buttons, builds midday/evening switches for
 * Take 5, Numbers and Win 4, caches the activity as a StateSelector, and adds a row of ten
 * numbered tabs. A tab click stores its number in keno_amount, which the Quick Draw picker later
 * reads. So the tab choice and the picker call share that one field.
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

public class FragmentNewYork extends Fragment implements OnClickListener {

	private View view;

	private StateSelector stateSelector;

	// Buttons
	private ButtonCustom button_ny_lotto, button_ny_take_5, button_ny_numbers,
			button_ny_win_4, button_ny_pick_10, button_ny_quick_draw;

	// Switchable Buttons
	private SwitchableButtons linear_ny_take_5, linear_ny_numbers,
			linear_ny_win_4;

	// Keno
	private int keno_amount;

	/**
	 * Maps tab number 1..10 to its tab button so Utilities.switchTab can be given every tab
	 * together with the chosen key.
	 */
	private SparseArray<ButtonCustom> arrayButtons;
	private LinearLayout linear_keno_container_1;

	/**
	 * Starts keno_amount at 10, the same key findViews passes to switchTab when it first builds
	 * the tabs.
	 */
	public FragmentNewYork() {
		keno_amount = 10;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_new_york, container, false);

		findViews();
		setListeners();

		return view;
	}

	// Methods.
	private void findViews() {
		button_ny_lotto = (ButtonCustom) view.findViewById(R.id.button_ny_lotto);
		button_ny_take_5 = (ButtonCustom) view
				.findViewById(R.id.button_ny_take_5);
		button_ny_numbers = (ButtonCustom) view
				.findViewById(R.id.button_ny_numbers);
		button_ny_win_4 = (ButtonCustom) view
				.findViewById(R.id.button_ny_win_4);
		button_ny_pick_10 = (ButtonCustom) view
				.findViewById(R.id.button_ny_pick_10);
		button_ny_quick_draw = (ButtonCustom) view
				.findViewById(R.id.button_ny_quick_draw);

		linear_ny_take_5 = (SwitchableButtons) view
				.findViewById(R.id.linear_ny_take_5);
		linear_ny_numbers = (SwitchableButtons) view
				.findViewById(R.id.linear_ny_numbers);
		linear_ny_win_4 = (SwitchableButtons) view
				.findViewById(R.id.linear_ny_win_4);

		linear_ny_take_5
				.createSwitchableButtons(new int[] {
						R.string.usa_time_midday, R.string.usa_time_evening },
						new int[] { R.string.result_usa_ny_take_5_midday,
								R.string.result_usa_ny_take_5_evening },
						R.string.usa_time_midday);

		linear_ny_numbers.createSwitchableButtons(new int[] {
				R.string.usa_time_midday, R.string.usa_time_evening }, new int[] {
				R.string.result_usa_ny_numbers_midday,
				R.string.result_usa_ny_numbers_evening },
				R.string.usa_time_midday);

		linear_ny_win_4.createSwitchableButtons(
				new int[] { R.string.usa_time_midday,
						R.string.usa_time_evening }, new int[] {
						R.string.result_usa_ny_win_4_midday,
						R.string.result_usa_ny_win_4_evening },
				R.string.usa_time_midday);

		// Initial State Selector.
		stateSelector = (StateSelector) getActivity();

		// SparseArray.
		arrayButtons = new SparseArray<ButtonCustom>();

		linear_keno_container_1 = (LinearLayout) view
				.findViewById(R.id.linear_keno_container_1);

		// One shared params object for all ten tabs: width 0 with weight 1 lets them share a
		// horizontal container's width equally.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

		// Tab i gets view id i. listener_click reads that id back as the Quick Draw amount, so the
		// tab label, id and map key must stay the same number.
		for (int i = 1; i <= 10; i++) {
			ButtonCustom btn = new ButtonCustom(stateSelector, null);
			btn.setId(i);
			btn.setBackgroundResource(R.drawable.tab_bottom);
			btn.setText(Integer.toString(i));
			btn.setOnClickListener(listener_click);
			btn.setLayoutParams(lp);
			linear_keno_container_1.addView(btn);
			arrayButtons.put(i, btn);
		}
		// Marks tab 10 as chosen, matching keno_amount's starting value.
		Utilities.switchTab(arrayButtons, 10);
	}

	private void setListeners() {
		button_ny_lotto.setOnClickListener(this);
		button_ny_take_5.setOnClickListener(this);
		button_ny_numbers.setOnClickListener(this);
		button_ny_win_4.setOnClickListener(this);
		button_ny_pick_10.setOnClickListener(this);
		button_ny_quick_draw.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.button_ny_lotto:
			// Each case follows the same pattern: the pickers request code opens the picker, the
			// results request code opens results, and any other code does nothing.
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] param = { { 6, 1, 59, 1, R.drawable.lotto_ball_red,
						R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("ny_lotto",
						android.R.color.transparent, R.string.ny_lotto,
						R.string.menu_help_usa_ny_lotto, 7, param);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent,
						R.string.ny_lotto, R.string.menu_help_usa_ny_lotto,
						R.string.result_usa_ny_lotto);
			}
			break;
		case R.id.button_ny_take_5:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] param = { { 5, 1, 39, 1, R.drawable.lotto_ball_blue,
						R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("ny_take_5",
						android.R.color.transparent, R.string.ny_take_5,
						R.string.menu_help_usa_ny_take_5, 7, param);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector
						.gotoResults(
								android.R.color.transparent,
								getString(linear_ny_take_5.getTitle()) + " "
										+ getString(R.string.ny_take_5),
								R.string.menu_help_usa_ny_take_5,
								linear_ny_take_5.getResultAddress());
			}
			break;
		case R.id.button_ny_numbers:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] param = { { 3, 0, 9, 0, R.drawable.lotto_ball_purple,
						R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("ny_numbers",
						android.R.color.transparent, R.string.ny_numbers,
						R.string.menu_help_usa_ny_numbers, 7, param);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector
						.gotoResults(
								android.R.color.transparent,
								getString(linear_ny_numbers.getTitle()) + " "
										+ getString(R.string.ny_numbers),
								R.string.menu_help_usa_ny_numbers,
								linear_ny_numbers.getResultAddress());
			}
			break;
		case R.id.button_ny_win_4:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] param = { { 4, 0, 9, 0, R.drawable.lotto_ball_purple,
						R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("ny_win_4",
						android.R.color.transparent, R.string.ny_win_4,
						R.string.menu_help_usa_ny_win_4, 7, param);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector
						.gotoResults(
								android.R.color.transparent,
								getString(linear_ny_win_4.getTitle()) + " "
										+ getString(R.string.ny_win_4),
								R.string.menu_help_usa_ny_win_4,
								linear_ny_win_4.getResultAddress());
			}
			break;
		case R.id.button_ny_pick_10:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// Pick 10 and Quick Draw pass 5 where the other games pass 7.
				int[][] param = { { 10, 1, 80, 1, R.drawable.lotto_ball_yellow,
						R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("ny_pick_10",
						android.R.color.transparent, R.string.ny_pick_10,
						R.string.menu_help_usa_ny_pick_10, 5, param);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent,
						R.string.ny_pick_10,
						R.string.menu_help_usa_ny_pick_10,
						R.string.result_usa_ny_pick_10);
			}
			break;
		case R.id.button_ny_quick_draw:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// The first value comes from the last tab pressed. For example, after tapping tab
				// 4, the row starts with 4 instead of the default 10.
				int[][] param = { { keno_amount, 1, 80, 1,
						R.drawable.lotto_ball_blue,
						R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("ny_quick_draw",
						android.R.color.transparent, R.string.ny_quick_draw,
						R.string.menu_help_usa_ny_quick_draw, 5, param);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// Quick Draw has no results screen here; the results request code calls copyURL
				// with the result address and game name instead.
				stateSelector.copyURL(R.string.result_usa_ny_quick_draw,
						R.string.ny_quick_draw);
			}
			break;

		}
	}

	/**
	 * Shared handler for the ten numbered tabs. Each tab's id is its number, so the id becomes
	 * keno_amount directly, and switchTab gets the same key.
	 */
	OnClickListener listener_click = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			keno_amount = id;
			Utilities.switchTab(arrayButtons, id);
		}
	};
}
