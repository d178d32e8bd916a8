/*
 * Shows Massachusetts game buttons plus a row of twelve keno tabs created in code, and routes each
 * game tap to a picker or a results view through the hosting activity, cast to StateSelector,
 * depending on its requestCode. A tab tap stores its number in keno_amount, which the keno picker
 * branch later writes into the setup table. In onCreateView, findViews must finish before
 * setListeners, because setListeners uses the button fields it fills and the tab loop needs the
 * activity reference. The numbers game reads its single switch row for the results title and
 * address, while every other game uses fixed resources.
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

public class FragmentMassachusetts extends Fragment implements OnClickListener {
	private StateSelector stateSelector;
	private View view;
	private ButtonCustom button_ma_megabucks_doubler;
	private ButtonCustom button_ma_mass_cash;
	private ButtonCustom button_ma_the_numbers_game;
	private ButtonCustom button_ma_all_or_nothing;
	private ButtonCustom button_ma_keno;
	/**
	 * Draw-time switch read only when the numbers game is tapped in results mode.
	 */
	private SwitchableButtons linear_ma_the_numbers_game;
	private LinearLayout linear_keno_container_1;
	private SparseArray<ButtonCustom> arrayButtons;
	/**
	 * Keno count from the tab row. It starts at 12 to match the tab selected in findViews, and
	 * listener_click replaces it with the tapped tab's id (1 to 12).
	 */
	private int keno_amount = 12;

	/**
	 * Uses the tapped tab's id as its number, so tab 5 sets keno_amount to 5 and has
	 * Utilities.switchTab mark key 5 among the stored tabs.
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
		// Inflate the layout for this fragment
		this.view = inflater.inflate(R.layout.fragment_massachusetts, container, false);
		findViews();
		setListeners();
		return view;
	}

	private void findViews() {
		button_ma_megabucks_doubler = (ButtonCustom) view.findViewById(R.id.button_ma_megabucks_doubler);
		button_ma_mass_cash = (ButtonCustom) view.findViewById(R.id.button_ma_mass_cash);
		button_ma_the_numbers_game = (ButtonCustom) view.findViewById(R.id.button_ma_the_numbers_game);
		button_ma_all_or_nothing = (ButtonCustom) view.findViewById(R.id.button_ma_all_or_nothing);
		button_ma_keno = (ButtonCustom) view.findViewById(R.id.button_ma_keno);
		linear_ma_the_numbers_game = (SwitchableButtons) view.findViewById(R.id.linear_ma_the_numbers_game);
		linear_ma_the_numbers_game.createSwitchableButtons(
			new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
			new int[] {R.string.result_usa_ma_the_numbers_game_midday, R.string.result_usa_ma_the_numbers_game_evening},
			R.string.usa_time_midday);
		// Set before the tab loop because each tab is constructed with the activity as its first
		// argument.
		stateSelector = (StateSelector) getActivity();
		arrayButtons = new SparseArray<ButtonCustom>();
		linear_keno_container_1 = (LinearLayout) view.findViewById(R.id.linear_keno_container_1);
		ButtonCustom button;
		// Zero width plus weight 1 splits the row equally among the twelve tabs, which all share
		// this params object.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			0, LinearLayout.LayoutParams.MATCH_PARENT, 1f
		);
		// 1 ~ 12
		for (int i = 1; i <= 12; i++) {
			// The tab's id, text and SparseArray key are all i, which keeps listener_click's
			// getId() equal to the shown number.
			button = new ButtonCustom(stateSelector, null);
			button.setId(i);;
			button.setBackgroundResource(R.drawable.tab_bottom);
			button.setText(Integer.toString(i));
			button.setOnClickListener(listener_click);
			button.setLayoutParams(params);
			linear_keno_container_1.addView(button);
			arrayButtons.put(i, button);
		}
		// Starts with tab 12 selected, consistent with keno_amount's initial 12.
		Utilities.switchTab(arrayButtons, 12);
	}

	private void setListeners() {
		button_ma_megabucks_doubler.setOnClickListener(this);
		button_ma_mass_cash.setOnClickListener(this);
		button_ma_the_numbers_game.setOnClickListener(this);
		button_ma_all_or_nothing.setOnClickListener(this);
		button_ma_keno.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Picker mode builds a setup table and calls gotoPickers, and results mode calls
		// gotoResults. Any other requestCode ignores the tap.
		switch (v.getId()) {
		case R.id.button_ma_megabucks_doubler:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] pickerSetup = {
					{
						6, 1, 49, 1, R.drawable.lotto_ball_blue,
						R.drawable.lotto_star_gold
					}
				};
				stateSelector.gotoPickers(
					"ma_megabucks_doubler", android.R.color.transparent,
					R.string.ma_megabucks_doubler,
					R.string.menu_help_usa_ma_megabucks_doubler,
					7, pickerSetup
				);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
					android.R.color.transparent,
					R.string.ma_megabucks_doubler,
					R.string.menu_help_usa_ma_megabucks_doubler,
					R.string.result_usa_ma_megabucks_doubler
				);
			}
			break;
		case R.id.button_ma_mass_cash:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] pickerSetup = {
					{
						5, 1, 35, 1, R.drawable.lotto_ball_silver,
						R.drawable.lotto_star_gold
					}
				};
				stateSelector.gotoPickers(
					"ma_mass_cash", android.R.color.transparent,
					R.string.ma_mass_cash,
					R.string.menu_help_usa_ma_mass_cash,
					7, pickerSetup
				);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
					android.R.color.transparent,
					R.string.ma_mass_cash,
					R.string.menu_help_usa_ma_mass_cash,
					R.string.result_usa_ma_mass_cash
				);
			}
			break;
		case R.id.button_ma_the_numbers_game:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] pickerSetup = {
					{
						4, 0, 9, 0, R.drawable.lotto_ball_red,
						R.drawable.lotto_star_gold
					}
				};
				stateSelector.gotoPickers(
					"ma_the_numbers_game", android.R.color.transparent,
					R.string.ma_the_numbers_game,
					R.string.menu_help_usa_ma_the_numbers_game,
					7, pickerSetup
				);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// The title is the selected time label, a space and the game name. The address
				// comes from the same switch selection.
				stateSelector.gotoResults(
					android.R.color.transparent,
					getString(linear_ma_the_numbers_game.getTitle()) + " " +
						getString(R.string.ma_the_numbers_game),
					R.string.menu_help_usa_ma_the_numbers_game,
					linear_ma_the_numbers_game.getResultAddress());
			}
			break;
		case R.id.button_ma_all_or_nothing:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// A fixed 12 sits in the first slot here, whereas keno below takes that slot from
				// keno_amount.
				int[][] pickerSetup = {
					{
						12, 1, 24, 1, R.drawable.lotto_ball_orange,
						R.drawable.lotto_star_gold
					}
				};
				// This game and keno pass 6 in this slot, where the other Massachusetts games pass
				// 7.
				stateSelector.gotoPickers(
					"ma_all_or_nothing", android.R.color.transparent,
					R.string.ma_all_or_nothing,
					R.string.menu_help_usa_ma_all_or_nothing,
					6, pickerSetup
				);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
					android.R.color.transparent,
					R.string.ma_all_or_nothing,
					R.string.menu_help_usa_ma_all_or_nothing,
					R.string.result_usa_ma_all_or_nothing
				);
			}
			break;
		case R.id.button_ma_keno:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// Uses the last tapped tab's number, or 12 if none was tapped, so the picker
				// follows the tab row.
				int[][] pickerSetup = {
					{
						keno_amount, 1, 80, 1, R.drawable.lotto_ball_yellow,
						R.drawable.lotto_star_gold
					}
				};
				stateSelector.gotoPickers(
					"ma_keno", android.R.color.transparent,
					R.string.ma_keno,
					R.string.menu_help_usa_ma_keno,
					6, pickerSetup
				);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// Unlike the Maryland keno case, keno results here open the results view with a
				// fixed result resource.
				stateSelector.gotoResults(
					android.R.color.transparent,
					R.string.ma_keno,
					R.string.menu_help_usa_ma_keno,
					R.string.result_usa_ma_keno
				);
			}
			break;
		}
	}

}
