/*
 * Shows the Wisconsin game menu and turns a tap on one of six game buttons into a call on the host
 * activity, which it reaches by casting it to StateSelector. onCreateView inflates the layout.
 * findViews then binds the buttons and three two-way time switches, and setListeners makes this
 * fragment the click handler of every button. On a click, the activity's requestCode picks the
 * path: a pickers request passes a fixed game key, title, help text, a count and a table of
 * ball-set rows to gotoPickers, while a results request passes title, help text and a result
 * resource to gotoResults.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentWisconsin extends Fragment implements View.OnClickListener {

	private View view;
	private ButtonCustom
			button_wi_megabucks,
			button_wi_supercash,
			button_wi_badger_5,
			button_wi_all_or_nothing;
	/**
	 * Only All or Nothing has a switch here; Pick 4 and Pick 3 get theirs below. Each switch holds
	 * a pair of draw-time labels matched to a pair of result resources, and the label chosen when
	 * the user taps decides which result the results path opens.
	 */
	private SwitchableButtons
		linear_wi_all_or_nothing;

	// Pick 4
	private ButtonCustom button_wi_pick_4;
	private SwitchableButtons linear_wi_pick_4;
	// Pick 3
	private ButtonCustom button_wi_pick_3;
	private SwitchableButtons linear_wi_pick_3;

	/**
	 * The host activity, shared by all clicks; onClick reads its requestCode and calls its goto
	 * methods on every tap.
	 */
	private StateSelector stateSelector;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_wisconsin, container, false);
		// Order matters: findViews searches the layout, so it must run after view is assigned, and
		// it must run before setListeners, which would otherwise call setOnClickListener on null
		// fields.
		findViews();
		setListeners();
		return view;
	}

	/**
	 * Method to find views in Fragment.
	 */
	private void findViews() {
		button_wi_megabucks = (ButtonCustom) view.findViewById(R.id.button_wi_megabucks);
		button_wi_supercash = (ButtonCustom) view.findViewById(R.id.button_wi_supercash);
		button_wi_badger_5 = (ButtonCustom) view.findViewById(R.id.button_wi_badger_5);
		button_wi_all_or_nothing = (ButtonCustom) view.findViewById(R.id.button_wi_all_or_nothing);

		// Pick 4, Pick 3
		button_wi_pick_4 = (ButtonCustom) view.findViewById(R.id.button_wi_pick_4);
		button_wi_pick_3 = (ButtonCustom) view.findViewById(R.id.button_wi_pick_3);

		linear_wi_all_or_nothing = (SwitchableButtons) view.findViewById(R.id.linear_wi_all_or_nothing);
		// Index i of the label array pairs with index i of the result array, so midday maps to the
		// midday result and evening to the evening one; the last argument names one of the two
		// labels.
		linear_wi_all_or_nothing.createSwitchableButtons(
				new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
				new int[]{R.string.result_usa_wi_all_or_nothing_midday, R.string.result_usa_wi_all_or_nothing_evening},
				R.string.usa_time_midday);

		// Pick 4
		linear_wi_pick_4 = (SwitchableButtons) view.findViewById(R.id.linear_wi_pick_4);
		linear_wi_pick_4.createSwitchableButtons(
				new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
				new int[]{R.string.result_usa_wi_pick_4_midday, R.string.result_usa_wi_pick_4_evening},
				R.string.usa_time_midday);
		// Pick 3
		linear_wi_pick_3 = (SwitchableButtons) view.findViewById(R.id.linear_wi_pick_3);
		linear_wi_pick_3.createSwitchableButtons(
				new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
				new int[]{R.string.result_usa_wi_pick_3_midday, R.string.result_usa_wi_pick_3_evening},
				R.string.usa_time_midday);

		// The cast throws ClassCastException if the host activity is not a StateSelector; it is
		// fetched here so it is ready before any listener can fire.
		stateSelector = (StateSelector) getActivity();
	}

	/**
	 * Method to set listeners for views in Fragment.
	 */
	private void setListeners() {
		button_wi_megabucks.setOnClickListener(this);
		button_wi_supercash.setOnClickListener(this);
		button_wi_badger_5.setOnClickListener(this);
		button_wi_all_or_nothing.setOnClickListener(this);
		button_wi_pick_4.setOnClickListener(this);
		button_wi_pick_3.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each case checks requestCode against the pickers and results codes; any other code makes
		// the click do nothing.
		switch (v.getId()) {
			case R.id.button_wi_megabucks:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					// One row per ball set, passed unchanged to gotoPickers; the six cases differ
					// only in these rows, their resources and the count argument, which is 7 in
					// every case but All or Nothing, where it is 6.
					int[][] ballSetProperties = {{6, 1, 49, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
					stateSelector.gotoPickers(
							"wi_megabucks",
							android.R.color.transparent,
							R.string.wi_megabucks,
							R.string.menu_help_usa_wi_megabucks,
							7,
							ballSetProperties
					);
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					stateSelector.gotoResults(
							android.R.color.transparent,
							R.string.wi_megabucks,
							R.string.menu_help_usa_wi_megabucks,
							R.string.result_usa_wi_megabucks
					);
				}
				break;
			case R.id.button_wi_supercash:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					int[][] ballSetProperties = {{6, 1, 39, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
					stateSelector.gotoPickers(
							"wi_supercash",
							android.R.color.transparent,
							R.string.wi_supercash,
							R.string.menu_help_usa_wi_supercash,
							7,
							ballSetProperties
					);
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					stateSelector.gotoResults(
							android.R.color.transparent,
							R.string.wi_supercash,
							R.string.menu_help_usa_wi_supercash,
							R.string.result_usa_wi_supercash
					);
				}
				break;
			case R.id.button_wi_badger_5:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					int[][] ballSetProperties = {{5, 1, 31, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}};
					stateSelector.gotoPickers(
							"wi_badger_5",
							android.R.color.transparent,
							R.string.wi_badger_5,
							R.string.menu_help_usa_wi_badger_5,
							7,
							ballSetProperties
					);
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					stateSelector.gotoResults(
							android.R.color.transparent,
							R.string.wi_badger_5,
							R.string.menu_help_usa_wi_badger_5,
							R.string.result_usa_wi_badger_5
					);
				}
				break;
			case R.id.button_wi_all_or_nothing:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					int[][] ballSetProperties = {{11, 1, 22, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}};
					stateSelector.gotoPickers(
							"wi_all_or_nothing",
							android.R.color.transparent,
							R.string.wi_all_or_nothing,
							R.string.menu_help_usa_wi_all_or_nothing,
							6,
							ballSetProperties
					);
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					// Unlike the fixed-title games, the title is built when the user taps: the
					// switch's current time label, a space, then the game name. The result address
					// comes from the same switch, so both follow the time the user last chose.
					stateSelector.gotoResults(
							android.R.color.transparent,
							getString(linear_wi_all_or_nothing.getTitle()) + " " + getString(R.string.wi_all_or_nothing),
							R.string.menu_help_usa_wi_all_or_nothing,
							linear_wi_all_or_nothing.getResultAddress()
					);
				}
				break;

			// Pick 4
			case R.id.button_wi_pick_4:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					int[][] ballSetProperties = {{4, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}};
					stateSelector.gotoPickers(
							"wi_pick_4",
							android.R.color.transparent,
							R.string.wi_pick_4,
							R.string.menu_help_usa_wi_pick_4,
							7,
							ballSetProperties
					);
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					// Same tap-time title and result lookup as All or Nothing, read from the Pick
					// 4 switch.
					stateSelector.gotoResults(
							android.R.color.transparent,
							getString(linear_wi_pick_4.getTitle()) + " " + getString(R.string.wi_pick_4),
							R.string.menu_help_usa_wi_pick_4,
							linear_wi_pick_4.getResultAddress()
					);
				}
				break;
			// Pick 3
			case R.id.button_wi_pick_3:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					int[][] ballSetProperties = {{3, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}};
					stateSelector.gotoPickers(
							"wi_pick_3",
							android.R.color.transparent,
							R.string.wi_pick_3,
							R.string.menu_help_usa_wi_pick_3,
							7,
							ballSetProperties
					);
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					// Same tap-time title and result lookup, read from the Pick 3 switch.
					stateSelector.gotoResults(
							android.R.color.transparent,
							getString(linear_wi_pick_3.getTitle()) + " " + getString(R.string.wi_pick_3),
							R.string.menu_help_usa_wi_pick_3,
							linear_wi_pick_3.getResultAddress()
					);
				}
				break;
		}
	}

}
