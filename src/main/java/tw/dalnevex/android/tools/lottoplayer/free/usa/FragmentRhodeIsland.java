/*
 * Builds the Rhode Island game screen: it inflates its layout, wires three game buttons to
 * onClick, and adds a row of ten keno buttons numbered 1 to 10. Each game click checks the host
 * activity's requestCode. It then either opens the number pickers with a per-game setting table or
 * opens results. The keno row only records the chosen count in keno_amount, which the keno picker
 * reads on a later click, so the choice persists between clicks. The host activity must be a
 * StateSelector, because findViews casts it.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import androidx.fragment.app.Fragment;

public class FragmentRhodeIsland extends Fragment implements OnClickListener {

	/**
	 * Root view set in onCreateView; findViews reads every child from it, so it must be assigned
	 * first.
	 */
	private View view;
	private ButtonCustom button_ri_wild_money, button_ri_the_numbers,
			button_ri_keno;
	private SwitchableButtons linear_ri_the_numbers;
	private StateSelector stateSelector;
	private LinearLayout linear_keno_container_1;
	/**
	 * Number of keno picks sent to the pickers; starts at 10 to match the tab selected at the end
	 * of findViews, then takes the id of whichever keno button is tapped.
	 */
	private int keno_amount = 10;
	/**
	 * Keno buttons keyed by their count, which is also their view id.
	 */
	private SparseArray<ButtonCustom> arrayButtons;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = inflater
				.inflate(R.layout.fragment_rhode_island, container, false);
		// Order matters: setListeners dereferences the buttons that findViews assigns.
		findViews();
		setListeners();
		return view;
	}

	private void findViews() {
		button_ri_wild_money = (ButtonCustom) view
				.findViewById(R.id.button_ri_wild_money);
		button_ri_the_numbers = (ButtonCustom) view
				.findViewById(R.id.button_ri_the_numbers);
		button_ri_keno = (ButtonCustom) view.findViewById(R.id.button_ri_keno);

		linear_ri_the_numbers = (SwitchableButtons) view
				.findViewById(R.id.linear_ri_the_numbers);
		linear_ri_the_numbers
				.createSwitchableButtons(
						new int[] { R.string.usa_time_midday,
								R.string.usa_time_evening },
						new int[] { R.string.result_usa_ri_the_numbers_midday,
								R.string.result_usa_ri_the_numbers_evening },
						R.string.usa_time_midday);

		// Assigned before the keno loop because each new ButtonCustom takes this activity as its
		// context; a host that is not a StateSelector throws ClassCastException here.
		stateSelector = (StateSelector) getActivity();

		arrayButtons = new SparseArray<ButtonCustom>();
		linear_keno_container_1 = (LinearLayout) view
				.findViewById(R.id.linear_keno_container_1);
		// Zero width with weight 1 splits the row evenly across the ten buttons, which all share
		// this one params object.
		LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT,
				1);
		for (int i = 1; i <= 10; i++) {
			ButtonCustom buttonKeno = new ButtonCustom(stateSelector, null);
			// The id doubles as the pick count: listener_click reads it back into keno_amount,
			// e.g. tapping the button labelled 7 sets keno_amount to 7.
			buttonKeno.setId(i);
			buttonKeno.setBackgroundResource(R.drawable.tab_bottom);
			buttonKeno.setText(Integer.toString(i));
			// Keno buttons use listener_click, not this, so their small ids never reach the game
			// switch in onClick.
			buttonKeno.setOnClickListener(listener_click);
			buttonKeno.setLayoutParams(params);
			linear_keno_container_1.addView(buttonKeno);
			arrayButtons.put(i, buttonKeno);
		}
		// Starts with tab 10 selected, in step with the initial keno_amount.
		Utilities.switchTab(arrayButtons, 10);
	}

	private void setListeners() {
		button_ri_wild_money.setOnClickListener(this);
		button_ri_the_numbers.setOnClickListener(this);
		button_ri_keno.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// If requestCode matches neither the pickers code nor the results code, a click does
		// nothing.
		switch (v.getId()) {
		case R.id.button_ri_wild_money:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// choose 5 numbers 1-38
				int[][] numSetting = { { 5, 1, 38, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold } };
				// The numSetting row holds six ints: the count and range from the comment above, a
				// fourth value equal to the low bound, then a ball drawable and a star drawable.
				stateSelector.gotoPickers("ri_wild_money",
						android.R.color.transparent,
						R.string.ri_wild_money, R.string.menu_help_usa_ri_wild_money,
						7, numSetting);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
						android.R.color.transparent,
						R.string.ri_wild_money, R.string.menu_help_usa_ri_wild_money,
						R.string.result_usa_ri_wild_money);
			}
			break;
		case R.id.button_ri_the_numbers:
			// In results mode the title is the draw time chosen in linear_ri_the_numbers, then a
			// space, then the game name, and the address also comes from that row.
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// choose numbers 0-9
				int[][] numSetting = { { 4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("ri_the_numbers",
						android.R.color.transparent,
						R.string.ri_the_numbers, R.string.menu_help_usa_ri_the_numbers,
						7, numSetting);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// result
				stateSelector.gotoResults(
						android.R.color.transparent,
						this.getString(linear_ri_the_numbers.getTitle()) + " " + this.getString(R.string.ri_the_numbers), R.string.menu_help_usa_ri_the_numbers,
						linear_ri_the_numbers.getResultAddress());
			}
			break;
		case R.id.button_ri_keno:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// choose numbers keno
				int[][] numSetting = { { keno_amount, 1, 80, 1, 
					R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold } };
				// The count is the current keno_amount, so selecting tab 5 before this click asks
				// for 5 numbers from 1 to 80; 5 is passed here where the other games pass 7.
				stateSelector.gotoPickers("ri_keno",
						android.R.color.transparent,
						R.string.ri_keno, R.string.menu_help_usa_ri_keno,
						5, numSetting);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// Keno results go through copyURL with the result and name strings instead of
				// gotoResults.
				stateSelector.copyURL(R.string.result_usa_ri_keno, R.string.ri_keno);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * A field initializer, so the listener already exists when findViews attaches it during
	 * onCreateView.
	 */
	OnClickListener listener_click = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int amount = v.getId();
			keno_amount = amount;
			// Passes the whole button map and the tapped count to Utilities.switchTab, the same
			// call findViews makes for the starting count.
			Utilities.switchTab(arrayButtons, amount);
		}
	};
}
