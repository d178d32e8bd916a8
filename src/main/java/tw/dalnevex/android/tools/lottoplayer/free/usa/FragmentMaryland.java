/*
 * Shows Maryland's game buttons and builds a row of ten numbered keno tabs in code, then routes
 * each game tap to a picker or a results view through the hosting activity, cast to StateSelector,
 * according to its requestCode. The tabs and the keno button share the keno_amount field: a tab
 * tap stores its number there, and the keno picker branch puts that number into its setup table.
 * onCreateView must run findViews before setListeners, since the listeners are attached to fields
 * findViews fills. Pick 3 and Pick 4 results take their title and address from the selected draw
 * time. Keno results go to copyURL rather than gotoResults.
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

public class FragmentMaryland extends Fragment implements OnClickListener {
	private StateSelector stateSelector;
	private View view = null;
	private ButtonCustom button_md_pick_3;
	private ButtonCustom button_md_pick_4;
	private ButtonCustom button_md_bonus_match_5;
	private ButtonCustom button_md_multi_match;
	private SwitchableButtons linear_md_pick_3;
	private SwitchableButtons linear_md_pick_4;
	private ButtonCustom button_md_keno;
	/**
	 * Keno count picked from the tab row. It starts at 10, matching the tab selected at the end of
	 * findViews, and listener_click overwrites it with the tapped tab's id (1 to 10).
	 */
	private int keno_amount = 10;
	private LinearLayout linear_keno_container_1;
	private SparseArray<ButtonCustom> arrayButtons;

	/**
	 * Tab handler that depends on each tab's view id being its number. Tapping tab 7 sets
	 * keno_amount to 7 and passes 7 to Utilities.switchTab together with all the tabs.
	 */
	OnClickListener listener_click = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int value = v.getId();
			keno_amount = value;
			Utilities.switchTab(arrayButtons, value);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
						Bundle savedInstanceState) {
		this.view = inflater.inflate(R.layout.fragment_maryland, container, false);
		findViews();
		setListeners();
		return view;
	}

	private void findViews() {
		button_md_pick_3 = (ButtonCustom) view.findViewById(R.id.button_md_pick_3);
		button_md_pick_4 = (ButtonCustom) view.findViewById(R.id.button_md_pick_4);
		button_md_bonus_match_5 = (ButtonCustom) view.findViewById(R.id.button_md_bonus_match_5);
		button_md_multi_match = (ButtonCustom) view.findViewById(R.id.button_md_multi_match);
		button_md_keno = (ButtonCustom) view.findViewById(R.id.button_md_keno);
		linear_md_pick_3 = (SwitchableButtons) view.findViewById(R.id.linear_md_pick_3);
		linear_md_pick_3.createSwitchableButtons(
			new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
			new int[] {R.string.result_usa_md_pick_3_midday, R.string.result_usa_md_pick_3_evening},
			R.string.usa_time_midday);
		linear_md_pick_4 = (SwitchableButtons) view.findViewById(R.id.linear_md_pick_4);
		linear_md_pick_4.createSwitchableButtons(
			new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
			new int[] {R.string.result_usa_md_pick_4_midday, R.string.result_usa_md_pick_4_evening},
			R.string.usa_time_midday);
		// Assigned before the tab loop because each new ButtonCustom is constructed with the
		// activity as its first argument.
		stateSelector = (StateSelector) getActivity();
		arrayButtons = new SparseArray<ButtonCustom>();
		linear_keno_container_1 = (LinearLayout) view.findViewById(R.id.linear_keno_container_1);
		ButtonCustom button;
		// Zero width with weight 1 makes the tabs split the row width equally. The same params
		// object is handed to every tab.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			0, LinearLayout.LayoutParams.MATCH_PARENT, 1f
		);
		// 1 ~ 10
		for (int i = 1; i <= 10; i++) {
			// Each tab uses i as its id, its label text and its SparseArray key, which is why
			// listener_click can read the count straight from getId().
			button = new ButtonCustom(stateSelector, null);
			button.setId(i);;
			button.setBackgroundResource(R.drawable.tab_bottom);
			button.setText(Integer.toString(i));
			button.setOnClickListener(listener_click);
			button.setLayoutParams(params);
			linear_keno_container_1.addView(button);
			arrayButtons.put(i, button);
		}
		// Selects tab 10 at start, the same value keno_amount is initialised with, so the tab row
		// and the field agree before any tap.
		Utilities.switchTab(arrayButtons, 10);
	}

	private void setListeners() {
		button_md_pick_3.setOnClickListener(this);
		button_md_pick_4.setOnClickListener(this);
		button_md_bonus_match_5.setOnClickListener(this);
		button_md_multi_match.setOnClickListener(this);
		button_md_keno.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Picker mode builds a setup table for gotoPickers, and results mode opens the results
		// view. Any other requestCode ignores the tap.
		switch (v.getId()) {
		case R.id.button_md_pick_3:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] pickerSetup = {
					{
						3, 0, 9, 0, R.drawable.lotto_ball_orange,
						R.drawable.lotto_star_gold
					}
				};
				stateSelector.gotoPickers(
					"md_pick_3", android.R.color.transparent,
					R.string.md_pick_3,
					R.string.menu_help_usa_md_pick_3,
					7, pickerSetup
				);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// The title joins the selected time label, a space and the Pick 3 name. The result
				// address is the one paired with that same selection.
				stateSelector.gotoResults(
					android.R.color.transparent,
					getString(linear_md_pick_3.getTitle()) + " " +
						getString(R.string.md_pick_3),
					R.string.menu_help_usa_md_pick_3,
					linear_md_pick_3.getResultAddress());
			}
			break;
		case R.id.button_md_pick_4:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] pickerSetup = {
					{
						4, 0, 9, 0, R.drawable.lotto_ball_green,
						R.drawable.lotto_star_gold
					}
				};
				stateSelector.gotoPickers(
					"md_pick_4", android.R.color.transparent,
					R.string.md_pick_4,
					R.string.menu_help_usa_md_pick_4,
					7, pickerSetup
				);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
					android.R.color.transparent,
					getString(linear_md_pick_4.getTitle()) + " " +
						getString(R.string.md_pick_4),
					R.string.menu_help_usa_md_pick_4,
					linear_md_pick_4.getResultAddress());
			}
			break;
		case R.id.button_md_bonus_match_5:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] pickerSetup = {
					{
						5, 1, 39, 1, R.drawable.lotto_ball_yellow,
						R.drawable.lotto_star_gold
					}
				};
				stateSelector.gotoPickers(
					"md_bonus_match_5", android.R.color.transparent,
					R.string.md_bonus_match_5,
					R.string.menu_help_usa_md_bonus_match_5,
					7, pickerSetup
				);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
					android.R.color.transparent,
					R.string.md_bonus_match_5,
					R.string.menu_help_usa_md_bonus_match_5,
					R.string.result_usa_md_bonus_match_5
				);
			}
			break;
		case R.id.button_md_multi_match:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] pickerSetup = {
					{
						6, 1, 43, 1, R.drawable.lotto_ball_red,
						R.drawable.lotto_star_gold
					}
				};
				stateSelector.gotoPickers(
					"md_multi_match", android.R.color.transparent,
					R.string.md_multi_match,
					R.string.menu_help_usa_md_multi_match,
					7, pickerSetup
				);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
					android.R.color.transparent,
					R.string.md_multi_match,
					R.string.menu_help_usa_md_multi_match,
					R.string.result_usa_md_multi_match
				);
			}
			break;
		case R.id.button_md_keno:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// The first entry is the tab-selected count rather than a constant, so tapping tab
				// 4 and then this button sends 4, and with no tab tapped it sends 10.
				int[][] pickerSetup = {
					{
						keno_amount, 1, 80, 1, R.drawable.lotto_ball_green,
						R.drawable.lotto_star_gold
					}
				};
				// Keno passes 5 in this slot, where the other Maryland games pass 7.
				stateSelector.gotoPickers(
					"md_keno", android.R.color.transparent,
					R.string.md_keno,
					R.string.menu_help_usa_md_keno,
					5, pickerSetup
				);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// Keno results are routed through copyURL with the result resource and the game
				// name instead of gotoResults.
				stateSelector.copyURL(R.string.result_usa_md_keno, R.string.md_keno);
			}
			break;
		}
	}

}
