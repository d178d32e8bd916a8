/*
 * Builds the Tennessee screen: four game buttons, two morning/midday/evening switch rows, and a
 * row of ten keno buttons numbered 1 to 10. onCreateView inflates the layout, findViews builds the
 * rows, and setListeners routes the game buttons to onClick. onClick checks the host activity's
 * requestCode to open either the number pickers or a results view. The keno row only records the
 * chosen count in keno_amount, which the keno picker reads on its next click, so the count
 * persists across clicks while the fragment lives.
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

public class FragmentTennessee extends Fragment implements OnClickListener {

	private View view;
	private ButtonCustom button_tn_tennessee_cash, button_tn_cash_4,
			button_tn_cash_3, button_tn_keno_to_go;
	private SwitchableButtons linear_tn_cash_4, linear_tn_cash_3;
	private StateSelector stateSelector;
	private LinearLayout linear_keno_container_1;
	/**
	 * Keno pick count; 10 matches the tab selected at the end of findViews, and it is replaced by
	 * the id of the tapped keno button.
	 */
	private int keno_amount = 10;
	/**
	 * Keno buttons keyed by their count, which is also their view id.
	 */
	private SparseArray<ButtonCustom> arrayButtonsKeno;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = inflater.inflate(R.layout.fragment_tennessee, container, false);
		findViews();
		setListeners();
		return view;
	}

	private void findViews() {
		button_tn_tennessee_cash = (ButtonCustom) view
				.findViewById(R.id.button_tn_tennessee_cash);
		button_tn_cash_4 = (ButtonCustom) view
				.findViewById(R.id.button_tn_cash_4);
		button_tn_cash_3 = (ButtonCustom) view
				.findViewById(R.id.button_tn_cash_3);
		button_tn_keno_to_go = (ButtonCustom) view
				.findViewById(R.id.button_tn_keno_to_go);

		linear_tn_cash_4 = (SwitchableButtons) view
				.findViewById(R.id.linear_tn_cash_4);
		// Three titles and three result strings in matching order (morning, midday, evening); the
		// last argument is the morning title.
		linear_tn_cash_4
				.createSwitchableButtons(
						new int[] { R.string.usa_time_morning,
								R.string.usa_time_midday,
								R.string.usa_time_evening },
						new int[] { R.string.result_usa_tn_cash_4_morning,
								R.string.result_usa_tn_cash_4_midday,
								R.string.result_usa_tn_cash_4_evening },
						R.string.usa_time_morning);

		linear_tn_cash_3 = (SwitchableButtons) view
				.findViewById(R.id.linear_tn_cash_3);
		linear_tn_cash_3
				.createSwitchableButtons(
						new int[] { R.string.usa_time_morning,
								R.string.usa_time_midday,
								R.string.usa_time_evening },
						new int[] { R.string.result_usa_tn_cash_3_morning,
								R.string.result_usa_tn_cash_3_midday,
								R.string.result_usa_tn_cash_3_evening },
						R.string.usa_time_morning);

		// Needed before the keno loop, where it is the context for each new ButtonCustom; a host
		// that is not a StateSelector throws ClassCastException here.
		stateSelector = (StateSelector) getActivity();

		arrayButtonsKeno = new SparseArray<ButtonCustom>();
		linear_keno_container_1 = (LinearLayout) view
				.findViewById(R.id.linear_keno_container_1);
		// Width 0 and weight 1 split the row evenly across the ten buttons, which all share this
		// params object.
		LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT,
				1);
		for (int i = 1; i <= 10; i++) {
			ButtonCustom buttonKeno = new ButtonCustom(stateSelector, null);
			// The id is read back by listener_click as the keno count, e.g. tapping 3 sets
			// keno_amount to 3.
			buttonKeno.setId(i);
			buttonKeno.setBackgroundResource(R.drawable.tab_bottom);
			buttonKeno.setText(Integer.toString(i));
			// These buttons use listener_click rather than this, so their small ids never reach
			// the switch in onClick.
			buttonKeno.setOnClickListener(listener_click);
			buttonKeno.setLayoutParams(params);
			linear_keno_container_1.addView(buttonKeno);
			arrayButtonsKeno.put(i, buttonKeno);
		}
		// Starts with tab 10 selected, in step with keno_amount.
		Utilities.switchTab(arrayButtonsKeno, 10);
	}

	private void setListeners() {
		button_tn_tennessee_cash.setOnClickListener(this);
		button_tn_cash_4.setOnClickListener(this);
		button_tn_cash_3.setOnClickListener(this);
		button_tn_keno_to_go.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A requestCode that is neither the pickers code nor the results code makes every case do
		// nothing.
		switch (v.getId()) {
		case R.id.button_tn_tennessee_cash:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// choose 5 numbers 1-35
				// choose extra numbers 1-5
				int[][] numSetting = { { 5, 1, 35, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold }, { 1, 1, 5, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold } };
				// This is the only game here with two setting rows: five numbers from 1 to 35 and
				// one extra number from 1 to 5, each with its own ball drawable.
				stateSelector.gotoPickers("tn_tennessee_cash",
					android.R.color.transparent,
					R.string.tn_tennessee_cash, R.string.menu_help_usa_tn_tennessee_cash,
					7, numSetting);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
					android.R.color.transparent,
					R.string.tn_tennessee_cash, R.string.menu_help_usa_tn_tennessee_cash,
					R.string.result_usa_tn_tennessee_cash);
			}
			break;
		// In results mode the title is the draw time chosen in linear_tn_cash_4, then a space,
		// then the game name, and the address comes from that same row; picker mode ignores the
		// row.
		case R.id.button_tn_cash_4:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// choose numbers 0-9
				int[][] numSetting = { { 4, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("tn_cash_4",
						android.R.color.transparent,
						R.string.tn_cash_4, R.string.menu_help_usa_tn_cash_4,
						7, numSetting);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// result
				stateSelector.gotoResults(
						android.R.color.transparent,
						this.getString(linear_tn_cash_4.getTitle()) + " " + this.getString(R.string.tn_cash_4), R.string.menu_help_usa_tn_cash_4,
						linear_tn_cash_4.getResultAddress());
			}
			break;
		// Same pattern as the case above, using linear_tn_cash_3 for the results title and
		// address.
		case R.id.button_tn_cash_3:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// choose numbers 0-9
				int[][] numSetting = { { 3, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("tn_cash_3",
						android.R.color.transparent,
						R.string.tn_cash_3, R.string.menu_help_usa_tn_cash_3,
						7, numSetting);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// result
				stateSelector.gotoResults(
						android.R.color.transparent,
						this.getString(linear_tn_cash_3.getTitle()) + " " + this.getString(R.string.tn_cash_3), R.string.menu_help_usa_tn_cash_3,
						linear_tn_cash_3.getResultAddress());
			}
			break;
		case R.id.button_tn_keno_to_go:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// choose numbers keno
				int[][] numSetting = { { keno_amount, 1, 80, 1, 
					R.drawable.lotto_ball_red, R.drawable.lotto_star_gold } };
				// The pick count is keno_amount, so after tapping 8 this asks for 8 numbers from 1
				// to 80; 5 is passed here where the other games pass 7.
				stateSelector.gotoPickers("tn_keno_to_go",
						android.R.color.transparent,
						R.string.tn_keno_to_go, R.string.menu_help_usa_tn_keno_to_go,
						5, numSetting);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// Keno results call copyURL with the result and name strings instead of
				// gotoResults.
				stateSelector.copyURL(R.string.result_usa_tn_keno_to_go, R.string.tn_keno_to_go);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * A field initializer, so the listener exists before onCreateView, and findViews can attach it
	 * to each keno button.
	 */
	OnClickListener listener_click = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int amount = v.getId();
			keno_amount = amount;
			// Hands the whole map and the tapped count to Utilities.switchTab, as findViews does
			// for the starting count.
			Utilities.switchTab(arrayButtonsKeno, amount);
		}
	};
}
