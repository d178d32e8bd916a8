/*
 * Shows the Oklahoma game menu with two game buttons. onCreateView inflates the layout, findViews
 * looks up both buttons and casts the host activity to StateSelector, and setListeners makes this
 * fragment their click handler. onClick then reads the activity's requestCode and either passes
 * picker parameters to gotoPickers or opens results with gotoResults.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentOklahoma extends Fragment implements View.OnClickListener {
	private View view;
	private StateSelector stateSelector;

	private ButtonCustom button_ok_cash_5;
	private ButtonCustom button_ok_pick_3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_oklahoma, container, false);

		findViews();

		// setListeners depends on the buttons findViews just assigned; in the other order it would
		// throw NullPointerException.
		setListeners();
		return view;
	}

	private void findViews() {
		button_ok_cash_5 = (ButtonCustom) view.findViewById(R.id.button_ok_cash_5);
		button_ok_pick_3 = (ButtonCustom) view.findViewById(R.id.button_ok_pick_3);
		
		// The host activity must implement StateSelector, or this cast fails with
		// ClassCastException.
		stateSelector = (StateSelector) getActivity();
	}

	private void setListeners() {
		button_ok_cash_5.setOnClickListener(this);
		button_ok_pick_3.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A requestCode that matches neither constant leaves the tap without effect.
		switch (v.getId()) {
			case R.id.button_ok_cash_5:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					// setup picker params
					int[][] params = new int[][]{{
							5, // amount
							1, // min
							36, // max
							1, // shift
							R.drawable.lotto_ball_purple, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}};
					// Cash 5 uses one group of 5 numbers from 1 to 36, with shift 1 like the other
					// ball games.
					stateSelector.gotoPickers(
							"ok_cash_5", 					// game_code
							android.R.color.transparent,		// game_bg_res
							R.string.ok_cash_5,					// game_title_res
							R.string.menu_help_usa_ok_cash_5,				// game_help_res
							7,
							params);							// picker params
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					stateSelector.gotoResults(
							android.R.color.transparent,		// game-bg-res
							R.string.ok_cash_5,					// game_title_res
							R.string.menu_help_usa_ok_cash_5,				// game_help_res
							R.string.result_usa_ok_cash_5);					// result_url_res
				}
				break;
			case R.id.button_ok_pick_3:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					// setup picker params
					int[][] params = new int[][]{{
							3, // amount
							0, // min
							9, // max
							0, // shift
							R.drawable.lotto_ball_red, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}};
					// Pick 3 asks for 3 digits from 0 to 9 with shift 0, the same layout the digit
					// games use elsewhere.
					stateSelector.gotoPickers(
							"ok_pick_3", 					// game_code
							android.R.color.transparent,		// game_bg_res
							R.string.ok_pick_3,					// game_title_res
							R.string.menu_help_usa_ok_pick_3,				// game_help_res
							7,
							params);							// picker params
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					stateSelector.gotoResults(
							android.R.color.transparent,		// game-bg-res
							R.string.ok_pick_3,					// game_title_res
							R.string.menu_help_usa_ok_pick_3,				// game_help_res
							R.string.result_usa_ok_pick_3);					// result_url_res
				}
				break;
		}
	}
}
