/*
 * Shows the New Mexico game buttons and, on a click, sends the host activity to either the number
 * picker or the results screen for that game, depending on the activity's requestCode.
 * onCreateView inflates the layout. findViews then looks up the buttons, builds the midday/evening
 * switches for Pick 3 and Pick 4, and caches the activity as a StateSelector. setListeners then
 * routes every game button to onClick. For the Pick games, the results path reads the switch state
 * at click time, so the title and result address follow whichever draw time is selected.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentNewMexico extends Fragment implements OnClickListener {

	/**
	 * Root of the inflated layout; findViews searches inside it, so it must be assigned before
	 * findViews runs.
	 */
	private View view;

	/**
	 * Host activity cast to StateSelector. Its requestCode chooses the branch in onClick, and it
	 * receives every navigation call. The cast throws ClassCastException if the activity is not a
	 * StateSelector.
	 */
	private StateSelector stateSelector;

	// Buttons
	private ButtonCustom button_nm_roadrunner_cash, button_nm_pick_3,
			button_nm_pick_4;

	// Switchable Buttons
	private SwitchableButtons linear_nm_pick_3, linear_nm_pick_4;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_new_mexico, container, false);

		// findViews must run before setListeners, because it fills the button fields and
		// stateSelector that the listeners and onClick rely on.
		findViews();
		setListeners();

		return view;
	}

	// Methods.
	private void findViews() {
		button_nm_roadrunner_cash = (ButtonCustom) view
				.findViewById(R.id.button_nm_roadrunner_cash);
		button_nm_pick_3 = (ButtonCustom) view
				.findViewById(R.id.button_nm_pick_3);
		button_nm_pick_4 = (ButtonCustom) view
				.findViewById(R.id.button_nm_pick_4);

		linear_nm_pick_3 = (SwitchableButtons) view
				.findViewById(R.id.linear_nm_pick_3);
		linear_nm_pick_4 = (SwitchableButtons) view
				.findViewById(R.id.linear_nm_pick_4);

		// The label array and the result address array line up by position: midday with the midday
		// result, evening with the evening result. The midday label is also passed as the last
		// argument.
		linear_nm_pick_3.createSwitchableButtons(
				new int[] { R.string.usa_time_midday,
						R.string.usa_time_evening }, new int[] {
						R.string.result_usa_nm_pick_3_midday,
						R.string.result_usa_nm_pick_3_evening },
				R.string.usa_time_midday);

		linear_nm_pick_4.createSwitchableButtons(
				new int[] { R.string.usa_time_midday,
						R.string.usa_time_evening }, new int[] {
						R.string.result_usa_nm_pick_4_midday,
						R.string.result_usa_nm_pick_4_evening },
				R.string.usa_time_midday);

		// Initial State Selector.
		stateSelector = (StateSelector) getActivity();
	}

	private void setListeners() {
		button_nm_roadrunner_cash.setOnClickListener(this);
		button_nm_pick_3.setOnClickListener(this);
		button_nm_pick_4.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.button_nm_roadrunner_cash:
			// Only the two known request codes act; any other requestCode makes the click do
			// nothing.
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// A single row passed unchanged to gotoPickers, ending with two drawable ids.
				int[][] param = { { 5, 1, 37, 1, R.drawable.lotto_ball_blue,
						R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("nm_roadrunner_cash",
						android.R.color.transparent,
						R.string.nm_roadrunner_cash,
						R.string.menu_help_usa_nm_roadrunner_cash, 7, param);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent,
						R.string.nm_roadrunner_cash,
						R.string.menu_help_usa_nm_roadrunner_cash,
						R.string.result_usa_nm_roadrunner_cash);
			}
			break;
		case R.id.button_nm_pick_3:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] param = { { 3, 0, 9, 0, R.drawable.lotto_ball_orange,
						R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("nm_pick_3",
						android.R.color.transparent, R.string.nm_pick_3,
						R.string.menu_help_usa_nm_pick_3, 7, param);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// The title is built at click time from the currently selected draw-time label, a
				// space and the game name. The address comes from the same switch, so both match
				// the selected time.
				stateSelector
						.gotoResults(
								android.R.color.transparent,
								getString(linear_nm_pick_3.getTitle()) + " "
										+ getString(R.string.nm_pick_3),
								R.string.menu_help_usa_nm_pick_3,
								linear_nm_pick_3.getResultAddress());
			}
			break;
		case R.id.button_nm_pick_4:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] param = { { 4, 0, 9, 0, R.drawable.lotto_ball_green,
						R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("nm_pick_4",
						android.R.color.transparent, R.string.nm_pick_4,
						R.string.menu_help_usa_nm_pick_4, 7, param);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector
						.gotoResults(
								android.R.color.transparent,
								getString(linear_nm_pick_4.getTitle()) + " "
										+ getString(R.string.nm_pick_4),
								R.string.menu_help_usa_nm_pick_4,
								linear_nm_pick_4.getResultAddress());
			}
			break;

		}
	}
}
