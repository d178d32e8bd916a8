/*
 * Shows the Wyoming game menu with two buttons and, on a tap, hands the chosen game to the host
 * activity, cast to StateSelector. onCreateView inflates the layout, binds both buttons and
 * registers this fragment as their click handler. onClick then uses the activity's requestCode to
 * open either the pickers or the results for that game.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentWyoming extends Fragment implements View.OnClickListener {

	private View view;
	private ButtonCustom
			button_wy_cowboy_draw,
			button_wy_2by2;

	private StateSelector stateSelector;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_wyoming, container, false);
		findViews();
		setListeners();
		return view;
	}

	/**
	 * Method to find views in Fragment.
	 */
	private void findViews() {
		button_wy_cowboy_draw = (ButtonCustom) view.findViewById(R.id.button_wy_cowboy_draw);
		button_wy_2by2 = (ButtonCustom) view.findViewById(R.id.button_wy_2by2);

		// The cast throws ClassCastException if the host activity is not a StateSelector; onClick
		// dereferences it on every tap.
		stateSelector = (StateSelector) getActivity();
	}

	/**
	 * Method to set listeners for views in Fragment.
	 */
	private void setListeners() {
		button_wy_cowboy_draw.setOnClickListener(this);
		button_wy_2by2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both cases follow one pattern: a pickers code calls gotoPickers, a results code calls
		// gotoResults with fixed resources, and any other code ignores the tap.
		switch (v.getId()) {
			case R.id.button_wy_cowboy_draw:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					int[][] ballSetProperties = {{5, 1, 45, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}};
					stateSelector.gotoPickers(
							"wy_cowboy_draw",
							android.R.color.transparent,
							R.string.wy_cowboy_draw,
							R.string.menu_help_usa_wy_cowboy_draw,
							7,
							ballSetProperties
					);
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					stateSelector.gotoResults(
							android.R.color.transparent,
							R.string.wy_cowboy_draw,
							R.string.menu_help_usa_wy_cowboy_draw,
							R.string.result_usa_wy_cowboy_draw
					);
				}
				break;
			case R.id.button_wy_2by2:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					// Two rows, one per ball set, where cowboy draw passes a single row; the two
					// rows differ only in their ball drawable.
					int[][] ballSetProperties = {
							{2, 1, 26, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold},
							{2, 1, 26, 1, R.drawable.lotto_ball_silver, R.drawable.lotto_star_gold}
					};
					stateSelector.gotoPickers(
							"wy_2by2",
							android.R.color.transparent,
							R.string.wy_2by2,
							R.string.menu_help_usa_wy_2by2,
							7,
							ballSetProperties
					);
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					stateSelector.gotoResults(
							android.R.color.transparent,
							R.string.wy_2by2,
							R.string.menu_help_usa_wy_2by2,
							R.string.result_usa_wy_2by2
					);
				}
				break;
		}
	}

}
