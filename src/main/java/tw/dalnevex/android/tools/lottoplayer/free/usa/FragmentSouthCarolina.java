/*
 * Builds the South Carolina game screen with three game buttons, two of which sit beside a
 * midday/evening switch row. onCreateView inflates the layout, findViews looks up the views and
 * sets up both switch rows, and setListeners routes the game buttons to onClick. Each click checks
 * the host activity's requestCode and either opens the number pickers with a per-game setting
 * table or opens results. For the two switch-row games, results use the draw time chosen in that
 * row.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentSouthCarolina extends Fragment implements OnClickListener {

	private View view;
	private ButtonCustom button_sc_pick_3, button_sc_pick_4,
			button_sc_palmetto_cash_5;
	private SwitchableButtons linear_sc_pick_3, linear_sc_pick_4;
	private StateSelector stateSelector;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = inflater
				.inflate(R.layout.fragment_south_carolina, container, false);
		// Order matters: setListeners uses the buttons that findViews assigns.
		findViews();
		setListeners();
		return view;
	}

	private void findViews() {
		button_sc_pick_3 = (ButtonCustom) view
				.findViewById(R.id.button_sc_pick_3);
		button_sc_pick_4 = (ButtonCustom) view
				.findViewById(R.id.button_sc_pick_4);
		button_sc_palmetto_cash_5 = (ButtonCustom) view
				.findViewById(R.id.button_sc_palmetto_cash_5);

		linear_sc_pick_3 = (SwitchableButtons) view
				.findViewById(R.id.linear_sc_pick_3);
		// Title and result string arrays are listed in matching order, midday then evening; the
		// last argument is the midday title.
		linear_sc_pick_3
				.createSwitchableButtons(
						new int[] { R.string.usa_time_midday,
								R.string.usa_time_evening },
						new int[] { R.string.result_usa_sc_pick_3_midday,
								R.string.result_usa_sc_pick_3_evening },
						R.string.usa_time_midday);
		linear_sc_pick_4 = (SwitchableButtons) view
				.findViewById(R.id.linear_sc_pick_4);
		linear_sc_pick_4
				.createSwitchableButtons(
						new int[] { R.string.usa_time_midday,
								R.string.usa_time_evening },
						new int[] { R.string.result_usa_sc_pick_4_midday,
								R.string.result_usa_sc_pick_4_evening },
						R.string.usa_time_midday);

		// Assigned last, yet onClick depends on it; a host activity that is not a StateSelector
		// throws ClassCastException here.
		stateSelector = (StateSelector) getActivity();
	}

	private void setListeners() {
		button_sc_pick_3.setOnClickListener(this);
		button_sc_pick_4.setOnClickListener(this);
		button_sc_palmetto_cash_5.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A click while requestCode matches neither the pickers code nor the results code has no
		// effect.
		switch (v.getId()) {
		case R.id.button_sc_pick_3:
			// Pickers get one row of six ints: the count and range named in the comment below, a
			// fourth value equal to the low bound, then ball and star drawables.
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// choose numbers 0-9
				int[][] numSetting = { { 3, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("sc_pick_3",
						android.R.color.transparent,
						R.string.sc_pick_3, R.string.menu_help_usa_sc_pick_3,
						7, numSetting);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// result
				stateSelector.gotoResults(
						android.R.color.transparent,
						this.getString(linear_sc_pick_3.getTitle()) + " " + this.getString(R.string.sc_pick_3), R.string.menu_help_usa_sc_pick_3,
						linear_sc_pick_3.getResultAddress());
			}
			break;
		// In results mode the title joins the draw time from linear_sc_pick_4 and the game name
		// with a space, and the address comes from that same row; picker mode ignores the row.
		case R.id.button_sc_pick_4:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// choose numbers 0-9
				int[][] numSetting = { { 4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("sc_pick_4",
						android.R.color.transparent,
						R.string.sc_pick_4, R.string.menu_help_usa_sc_pick_4,
						7, numSetting);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// result
				stateSelector.gotoResults(
						android.R.color.transparent,
						this.getString(linear_sc_pick_4.getTitle()) + " " + this.getString(R.string.sc_pick_4), R.string.menu_help_usa_sc_pick_4,
						linear_sc_pick_4.getResultAddress());
			}
			break;
		// This game has no switch row, so its results use fixed resource ids for title, help and
		// address.
		case R.id.button_sc_palmetto_cash_5:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// choose 5 numbers 1-38
				int[][] numSetting = { { 5, 1, 38, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("sc_palmetto_cash_5",
						android.R.color.transparent,
						R.string.sc_palmetto_cash_5, R.string.menu_help_usa_sc_palmetto_cash_5,
						7, numSetting);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
						android.R.color.transparent,
						R.string.sc_palmetto_cash_5, R.string.menu_help_usa_sc_palmetto_cash_5,
						R.string.result_usa_sc_palmetto_cash_5);
			}
			break;
		default:
			break;
		}
	}
}
