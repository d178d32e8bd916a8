/*
 * Builds the Ohio game menu. onCreateView inflates the layout, findViews wires the widgets and
 * adds a row of ten keno count buttons, and setListeners makes this fragment the click handler for
 * the seven game buttons. A game tap in onClick reads requestCode from the host activity, cast to
 * StateSelector, and either sends picker parameters to gotoPickers or opens results through
 * gotoResults or copyURL. Taps on the keno count row go to listener_click instead, which stores
 * the chosen count in keno_amount for the next keno picker request. Pick 3, 4 and 5 results follow
 * the midday or evening choice held by their SwitchableButtons rows.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class FragmentOhio extends Fragment implements View.OnClickListener {
	private View view;

	private StateSelector stateSelector;

	private ButtonCustom button_oh_classic_lotto;

	private ButtonCustom button_oh_keno;

	private ButtonCustom button_oh_pick_3;

	private ButtonCustom button_oh_pick_4;

	private ButtonCustom button_oh_pick_5;

	private ButtonCustom button_oh_rolling_cash_5;

	private ButtonCustom button_oh_the_lucky_one;

	private LinearLayout linear_keno_container_1;
	/**
	 * Keno count buttons keyed by their view id, 1 through 10; the same map is passed to
	 * Utilities.switchTab during setup and again on every count tap.
	 */
	private SparseArray<ButtonCustom> arrayButtons;
	private SwitchableButtons linear_oh_pick_3;

	private SwitchableButtons linear_oh_pick_4;

	private SwitchableButtons linear_oh_pick_5;

	/**
	 * Number of keno picks sent to the picker. It starts at 10 to match the button preselected in
	 * findViews, and listener_click overwrites it with the tapped button's id, so it stays between
	 * 1 and 10.
	 */
	private int keno_amount = 10;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		view = inflater.inflate(R.layout.fragment_ohio, container, false);

		// findViews must run before setListeners, which calls setOnClickListener on the fields
		// findViews assigns; in the other order those fields are null and the call throws
		// NullPointerException.
		findViews();

		setListeners();
		return view;
	}

	private void findViews() {
		button_oh_classic_lotto = (ButtonCustom) view.findViewById(R.id.button_oh_classic_lotto);
		button_oh_pick_3 = (ButtonCustom) view.findViewById(R.id.button_oh_pick_3);
		button_oh_pick_4 = (ButtonCustom) view.findViewById(R.id.button_oh_pick_4);
		button_oh_pick_5 = (ButtonCustom) view.findViewById(R.id.button_oh_pick_5);
		button_oh_rolling_cash_5 = (ButtonCustom) view.findViewById(R.id.button_oh_rolling_cash_5);
		button_oh_the_lucky_one = (ButtonCustom) view.findViewById(R.id.button_oh_the_lucky_one);
		button_oh_keno = (ButtonCustom) view.findViewById(R.id.button_oh_keno);

		// switchable buttons
		linear_oh_pick_3 = (SwitchableButtons) view.findViewById(R.id.linear_oh_pick_3);
		// Labels and result addresses are parallel arrays: index 0 pairs midday with the midday
		// result string, and index 1 pairs evening with the evening one. The last argument makes
		// midday the starting choice.
		linear_oh_pick_3.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening
		}, new int[]{R.string.result_usa_oh_pick_3_midday, R.string.result_usa_oh_pick_3_evening}, R.string.usa_time_midday);
		linear_oh_pick_4 = (SwitchableButtons) view.findViewById(R.id.linear_oh_pick_4);
		linear_oh_pick_4.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening
		}, new int[]{R.string.result_usa_oh_pick_4_midday, R.string.result_usa_oh_pick_4_evening}, R.string.usa_time_midday);
		linear_oh_pick_5 = (SwitchableButtons) view.findViewById(R.id.linear_oh_pick_5);
		linear_oh_pick_5.createSwitchableButtons(new int[]{R.string.usa_time_midday, R.string.usa_time_evening
		}, new int[]{R.string.result_usa_oh_pick_5_midday, R.string.result_usa_oh_pick_5_evening}, R.string.usa_time_midday);

		// The host activity must implement StateSelector, or this cast throws ClassCastException.
		// It is assigned before the keno loop because each new button takes it as its Context.
		stateSelector = (StateSelector) getActivity();

		// keno
		arrayButtons = new SparseArray<>();
		linear_keno_container_1 = (LinearLayout) view.findViewById(R.id.linear_keno_container_1);
		// Width 0 with weight 1.0 makes the ten buttons share the row width equally. One params
		// object is reused for all of them.
		LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		for (int i = 1; i <= 10; i++) {
			ButtonCustom button = new ButtonCustom(stateSelector, null);
			// The view id doubles as the keno count: listener_click reads it back with getId, so a
			// tap on "7" sets keno_amount to 7.
			button.setId(i);
			button.setBackgroundResource(R.drawable.tab_bottom);
			button.setText(Integer.toString(i));
			// listener_click is set by a field initializer, so it already exists when findViews
			// runs from onCreateView.
			button.setOnClickListener(listener_click);
			button.setLayoutParams(layoutparam);

			linear_keno_container_1.addView(button);
			arrayButtons.put(i, button);
		}
		// Selects button 10 at start, in step with the initial keno_amount of 10.
		Utilities.switchTab(arrayButtons, 10);
	}

	private void setListeners() {
		button_oh_classic_lotto.setOnClickListener(this);
		button_oh_pick_3.setOnClickListener(this);
		button_oh_pick_4.setOnClickListener(this);
		button_oh_pick_5.setOnClickListener(this);
		button_oh_rolling_cash_5.setOnClickListener(this);
		button_oh_the_lucky_one.setOnClickListener(this);
		button_oh_keno.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each case checks requestCode. If it equals neither REQUEST_CODE_PICKERS nor
		// REQUEST_CODE_RESULTS, the tap does nothing.
		switch (v.getId()) {
			case R.id.button_oh_classic_lotto:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					// setup picker params
					int[][] params = new int[][]{{
							6, // amount
							1, // min
							49, // max
							1, // shift
							R.drawable.lotto_ball_blue, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}};

					// params has one row per group of numbers, with fields in the order the inline
					// comments give. Classic Lotto uses a single group of 6 numbers from 1 to 49.
					stateSelector.gotoPickers(
							"oh_classic_lotto", 			// game_code
							android.R.color.transparent,	// game_bg_res
							R.string.oh_classic_lotto,			// game_title_res
							R.string.menu_help_usa_oh_classic_lotto,		// game_help_res
							7,
							params);						// picker params
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					stateSelector.gotoResults(
							android.R.color.transparent,		// game-bg-res
							R.string.oh_classic_lotto,			// game_title_res
							R.string.menu_help_usa_oh_classic_lotto,		// game_help_res
							R.string.result_usa_oh_classic_lotto);			// result_url_res
				}
				break;
			case R.id.button_oh_keno:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					// setup picker params
					int[][] params = new int[][]{{
							keno_amount, // amount
							1, // min
							80, // max
							1, // shift
							R.drawable.lotto_ball_orange, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}};

					// keno_amount is read when the button is tapped, so the picker gets whichever
					// count was last chosen in the row, or 10 if none was tapped.
					stateSelector.gotoPickers(
							"oh_keno", 						// game_code
							android.R.color.transparent,	// game_bg_res
							R.string.oh_keno,				// game_title_res
							R.string.menu_help_usa_oh_keno,	// game_help_res
							5,
							params);						// picker params
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					// Keno results go to copyURL with the result address and the game title,
					// instead of opening gotoResults like the other games.
					stateSelector.copyURL(
							R.string.result_usa_oh_keno,	// result_url_res
							R.string.oh_keno);				// result_alterate
				}
				break;

			case R.id.button_oh_pick_3:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					// setup picker params
					int[][] params = new int[][]{{
							3, 					// amount
							0, 					// min
							9, 					// max
							0, 					// shift
							R.drawable.lotto_ball_blue, 	// draw for non-selected
							R.drawable.lotto_star_gold 	// draw for selected
					}};

					// Digit games use min 0, max 9 and shift 0, while the ball games here use min
					// 1 and shift 1. The amount is the digit count, 3 for Pick 3.
					stateSelector.gotoPickers(
							"oh_pick_3",					// game_code
							android.R.color.transparent,	// game_bg_res
							R.string.oh_pick_3,				// game_title_res
							R.string.menu_help_usa_oh_pick_3,	// game_help_res
							7,
							params);						// picker params
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					// The title is built at tap time from the row's current label, a space, and
					// the game name. The result address comes from the same row, so both follow
					// the midday or evening choice.
					stateSelector.gotoResults(
							android.R.color.transparent,	// game-bg-res
							getString(linear_oh_pick_3.getTitle()) + " " + getString(R.string.oh_pick_3),
							R.string.menu_help_usa_oh_pick_3,					// game_help_res
							linear_oh_pick_3.getResultAddress());				// order_url
				}
				break;
			case R.id.button_oh_pick_4:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					// setup picker params
					int[][] params = new int[][]{{
							4, 					// amount
							0, 					// min
							9, 					// max
							0, 					// shift
							R.drawable.lotto_ball_green, 	// draw for non-selected
							R.drawable.lotto_star_gold 		// draw for selected
					}};

					stateSelector.gotoPickers(
							"oh_pick_4",					// game_code
							android.R.color.transparent,	// game_bg_res
							R.string.oh_pick_4,				// game_title_res
							R.string.menu_help_usa_oh_pick_4,	// game_help_res
							7,
							params);						// picker params
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					// Same midday or evening lookup as Pick 3, read from linear_oh_pick_4.
					stateSelector.gotoResults(
							android.R.color.transparent,	// game-bg-res
							getString(linear_oh_pick_4.getTitle()) + " " + getString(R.string.oh_pick_4),
							R.string.menu_help_usa_oh_pick_4,					// game_help_res
							linear_oh_pick_4.getResultAddress());				// order_url
				}
				break;
			case R.id.button_oh_pick_5:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					// setup picker params
					int[][] params = new int[][]{{
							5, 					// amount
							0, 					// min
							9, 					// max
							0, 					// shift
							R.drawable.lotto_ball_yellow, 	// draw for non-selected
							R.drawable.lotto_star_gold 		// draw for selected
					}};

					stateSelector.gotoPickers(
							"oh_pick_5",					// game_code
							android.R.color.transparent,	// game_bg_res
							R.string.oh_pick_5,				// game_title_res
							R.string.menu_help_usa_oh_pick_5,	// game_help_res
							7,
							params);						// picker params
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					// Same lookup again, read from linear_oh_pick_5.
					stateSelector.gotoResults(
							android.R.color.transparent,	// game-bg-res
							getString(linear_oh_pick_5.getTitle()) + " " + getString(R.string.oh_pick_5),
							R.string.menu_help_usa_oh_pick_5,					// game_help_res
							linear_oh_pick_5.getResultAddress());				// order_url
				}
				break;

			case R.id.button_oh_rolling_cash_5:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					// setup picker params
					int[][] params = new int[][]{{
							5, // amount
							1, // min
							39, // max
							1, // shift
							R.drawable.lotto_ball_green, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}};

					// Rolling Cash 5 uses one group of 5 numbers from 1 to 39.
					stateSelector.gotoPickers(
							"oh_rolling_cash_5", 			// game_code
							android.R.color.transparent,	// game_bg_res
							R.string.oh_rolling_cash_5,			// game_title_res
							R.string.menu_help_usa_oh_rolling_cash_5,		// game_help_res
							7,
							params);						// picker params
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					stateSelector.gotoResults(
							android.R.color.transparent,		// game-bg-res
							R.string.oh_rolling_cash_5,			// game_title_res
							R.string.menu_help_usa_oh_rolling_cash_5,		// game_help_res
							R.string.result_usa_oh_rolling_cash_5);			// result_url_res
				}
				break;

			case R.id.button_oh_the_lucky_one:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					// setup picker params
					int[][] params = new int[][]{{
							1, // amount
							1, // min
							36, // max
							1, // shift
							R.drawable.lotto_ball_red, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}};

					// The Lucky One asks for a single number from 1 to 36.
					stateSelector.gotoPickers(
							"oh_the_lucky_one", 			// game_code
							android.R.color.transparent,	// game_bg_res
							R.string.oh_the_lucky_one,			// game_title_res
							R.string.menu_help_usa_oh_the_lucky_one,		// game_help_res
							7,
							params);						// picker params
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					stateSelector.gotoResults(
							android.R.color.transparent,						// game-bg-res
							R.string.oh_the_lucky_one,							// game_title_res
							R.string.menu_help_usa_oh_the_lucky_one,					// game_help_res
							R.string.result_usa_oh_the_lucky_one);						// result_url_res
				}
				break;
		}
	}
	
	/**
	 * Handles only the ten keno count buttons created in findViews; the game buttons are routed to
	 * onClick above.
	 */
	View.OnClickListener listener_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			keno_amount = id;
			// Passes the tapped id with all ten buttons so that switchTab can update the whole
			// row, as it does for the initial choice of 10.
			Utilities.switchTab(arrayButtons, id);
		}
	};
}
