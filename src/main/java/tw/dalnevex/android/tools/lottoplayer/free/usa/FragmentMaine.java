/*
 * Shows Maine's game buttons and, on a tap, sends the player through the hosting activity (cast to
 * StateSelector) either to a number picker or to a results screen, depending on that activity's
 * requestCode. onCreateView inflates the layout, then findViews caches the buttons and builds the
 * two draw-time switch rows, then setListeners makes this fragment the click handler for every
 * game button. onClick reads those cached fields later. For Pick 3 and Pick 4 it also reads the
 * current choice of the matching switch row for both the results title and the result address.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentMaine extends Fragment implements OnClickListener {
	/**
	 * Hosting activity, set in findViews before any listener is attached, so every onClick can
	 * read its requestCode and call its navigation methods.
	 */
	private StateSelector stateSelector;
	private View view;
	private ButtonCustom button_me_megabucks_plus;
	private ButtonCustom button_me_gimme_5;
	private ButtonCustom button_me_pick_3;
	private ButtonCustom button_me_pick_4;
	/**
	 * Switch rows whose current choice is read only by the results branch of onClick for Pick 3
	 * and Pick 4.
	 */
	private SwitchableButtons linear_me_pick_3;
	private SwitchableButtons linear_me_pick_4;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		this.view = inflater.inflate(R.layout.fragment_maine, container, false);
		// findViews must run first, because setListeners dereferences the button fields it
		// assigns.
		findViews();
		setListeners();
		return view;
	}

	private void findViews() {
		button_me_megabucks_plus = (ButtonCustom) view.findViewById(R.id.button_me_megabucks_plus);
		button_me_gimme_5 = (ButtonCustom) view.findViewById(R.id.button_me_gimme_5);
		button_me_pick_3 = (ButtonCustom) view.findViewById(R.id.button_me_pick_3);
		button_me_pick_4 = (ButtonCustom) view.findViewById(R.id.button_me_pick_4);
		linear_me_pick_3 = (SwitchableButtons) view.findViewById(R.id.linear_me_pick_3);
		// Passes the midday and evening labels, the two result resources in the same order, and
		// the midday label as the third argument.
		linear_me_pick_3.createSwitchableButtons(
			new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
			new int[] {R.string.result_usa_me_pick_3_midday, R.string.result_usa_me_pick_3_evening},
			R.string.usa_time_midday);
		linear_me_pick_4 = (SwitchableButtons) view.findViewById(R.id.linear_me_pick_4);
		linear_me_pick_4.createSwitchableButtons(
			new int[] {R.string.usa_time_midday, R.string.usa_time_evening},
			new int[] {R.string.result_usa_me_pick_4_midday, R.string.result_usa_me_pick_4_evening},
			R.string.usa_time_midday);
		// The cast requires the hosting activity to implement StateSelector; any other host throws
		// ClassCastException here.
		stateSelector = (StateSelector) getActivity();
	}

	private void setListeners() {
		button_me_megabucks_plus.setOnClickListener(this);
		button_me_gimme_5.setOnClickListener(this);
		button_me_pick_3.setOnClickListener(this);
		button_me_pick_4.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each case branches on requestCode: picker mode builds a pickerSetup table and calls
		// gotoPickers, and results mode calls gotoResults. Any other requestCode makes the tap do
		// nothing.
		switch (v.getId()) {
		case R.id.button_me_megabucks_plus:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// This is the only Maine game whose table has two rows; every other case here
				// passes a single row.
				int[][] pickerSetup = {
					{
						5, 1, 41, 1, R.drawable.lotto_ball_blue,
						R.drawable.lotto_star_gold
					},
					{
						1, 1, 6, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold
					}
				};
				stateSelector.gotoPickers(
					"me_megabucks_plus", android.R.color.transparent,
					R.string.me_megabucks_plus,
					R.string.menu_help_usa_me_megabucks_plus,
					7, pickerSetup
				);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
					android.R.color.transparent,
					R.string.me_megabucks_plus,
					R.string.menu_help_usa_me_megabucks_plus,
					R.string.result_usa_me_megabucks_plus
				);
			}
			break;
		case R.id.button_me_gimme_5:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] pickerSetup = {
					{
						5, 1, 39, 1, R.drawable.lotto_ball_red,
						R.drawable.lotto_star_gold
					}
				};
				stateSelector.gotoPickers(
					"me_gimme_5", android.R.color.transparent,
					R.string.me_gimme_5,
					R.string.menu_help_usa_me_gimme_5,
					7, pickerSetup
				);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
					android.R.color.transparent,
					R.string.me_gimme_5,
					R.string.menu_help_usa_me_gimme_5,
					R.string.result_usa_me_gimme_5
				);
			}
			break;
		case R.id.button_me_pick_3:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] pickerSetup = {
					{
						3, 0, 9, 0, R.drawable.lotto_ball_blue,
						R.drawable.lotto_star_gold
					}
				};
				stateSelector.gotoPickers(
					"me_pick_3", android.R.color.transparent,
					R.string.me_pick_3,
					R.string.menu_help_usa_me_pick_3,
					7, pickerSetup
				);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// Uses the String-title form of gotoResults. The title is the selected time label,
				// a space, then the Pick 3 name, for example the midday label followed by the game
				// name. The address is the one paired with that selection.
				stateSelector.gotoResults(
					android.R.color.transparent,
					getString(linear_me_pick_3.getTitle()) + " " +
						getString(R.string.me_pick_3),
					R.string.menu_help_usa_me_pick_3,
					linear_me_pick_3.getResultAddress());
			}
			break;
		case R.id.button_me_pick_4:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] pickerSetup = {
					{
						4, 0, 9, 0, R.drawable.lotto_ball_green,
						R.drawable.lotto_star_gold
					}
				};
				stateSelector.gotoPickers(
					"me_pick_4", android.R.color.transparent,
					R.string.me_pick_4,
					R.string.menu_help_usa_me_pick_4,
					7, pickerSetup
				);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
					android.R.color.transparent,
					getString(linear_me_pick_4.getTitle()) + " " +
						getString(R.string.me_pick_4),
					R.string.menu_help_usa_me_pick_4,
					linear_me_pick_4.getResultAddress());
			}
			break;
		}
	}

}
