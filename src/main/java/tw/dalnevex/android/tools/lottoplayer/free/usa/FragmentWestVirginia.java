/*
 * Builds the West Virginia game screen: four game buttons open either a number picker or a results
 * view, chosen by the hosting activity's requestCode, and a row of ten tabs sets the keno pick
 * count. onCreateView inflates the layout, findViews fills the button fields and builds the tabs,
 * and only then does setListeners attach the click handler. The tab listener writes keno_amount,
 * and the keno go case of onClick reads it.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class FragmentWestVirginia extends Fragment implements View.OnClickListener {
	private View view;

	private ButtonCustom button_wv_cash_25, button_wv_daily_3, button_wv_daily_4;
	private ButtonCustom button_wv_keno_go;
	private LinearLayout linear_keno_container_1;
	private StateSelector stateSelector;
	/**
	 * Starts at 10, matching the tab highlighted in findViews; each tab tap sets it to that tab's
	 * id.
	 */
	private int keno_amount = 10;
	private SparseArray<ButtonCustom> arrayButtons;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_west_virginia, container, false);
		// Must precede setListeners so the button fields are non-null when listeners are attached.
		findViews();
		setListeners();
		return view;
	}

	private void findViews() {
		button_wv_cash_25 = (ButtonCustom) view.findViewById(R.id.button_wv_cash_25);
		button_wv_daily_3 = (ButtonCustom) view.findViewById(R.id.button_wv_daily_3);
		button_wv_daily_4 = (ButtonCustom) view.findViewById(R.id.button_wv_daily_4);
		button_wv_keno_go = (ButtonCustom) view.findViewById(R.id.button_wv_keno_go);
		// Requires the hosting activity to be a StateSelector or the cast throws; it is also the
		// Context for the created tabs.
		stateSelector = (StateSelector) getActivity();
		arrayButtons = new SparseArray<ButtonCustom>();
		linear_keno_container_1 = (LinearLayout) view.findViewById(R.id.linear_keno_container_1);
		// Zero width with weight 1 shares the row equally; every tab reuses this one object.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		// one tab per keno pick count, 1 to 10
		for (int i = 1; i <= 10; i++) {
			ButtonCustom btn = new ButtonCustom(stateSelector, null);
			// The id is read back as the pick count, so tab 6 yields keno_amount 6.
			btn.setId(i);
			btn.setBackgroundResource(R.drawable.tab_bottom);
			btn.setText(Integer.toString(i));
			btn.setOnClickListener(listener_click);
			btn.setLayoutParams(params);
			linear_keno_container_1.addView(btn);
			arrayButtons.put(i, btn);
		}
		// Highlights tab 10 to agree with keno_amount's starting value.
		Utilities.switchTab(arrayButtons, 10);
	}

	private void setListeners() {
		button_wv_cash_25.setOnClickListener(this);
		button_wv_daily_3.setOnClickListener(this);
		button_wv_daily_4.setOnClickListener(this);
		button_wv_keno_go.setOnClickListener(this);
	}

	/**
	 * Created at construction, before findViews hands it to the tabs.
	 */
	View.OnClickListener listener_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id;
			id = v.getId();
			keno_amount = id;
			Utilities.switchTab(arrayButtons, id);
		}
	};

	@Override
	public void onClick(View v) {
		// Cases act only for the pickers or results request code; any other value does nothing.
		switch (v.getId()) {
		case R.id.button_wv_cash_25:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] picker_settings = new int[][] { { 6, 1, 25, 1,
					R.drawable.lotto_ball_green, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("wv_cash_25",
						android.R.color.transparent, R.string.wv_cash_25,
						R.string.menu_help_usa_wv_cash_25, 7, picker_settings);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent,
						R.string.wv_cash_25, R.string.menu_help_usa_wv_cash_25,
						R.string.result_usa_wv_cash_25);
			}
			break;
		case R.id.button_wv_daily_3:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] picker_settings = new int[][] { { 3, 0, 9, 0,
					R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("wv_daily_3",
						android.R.color.transparent, R.string.wv_daily_3,
						R.string.menu_help_usa_wv_daily_3, 7, picker_settings);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(
						android.R.color.transparent, R.string.wv_daily_3,
						R.string.menu_help_usa_wv_daily_3,
						R.string.result_usa_wv_daily_3);
			}
			break;
		case R.id.button_wv_daily_4:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				int[][] picker_settings = new int[][] { { 4, 0, 9, 0,
					R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("wv_daily_4",
						android.R.color.transparent, R.string.wv_daily_4,
						R.string.menu_help_usa_wv_daily_4, 7, picker_settings);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent,
						R.string.wv_daily_4, R.string.menu_help_usa_wv_daily_4,
						R.string.result_usa_wv_daily_4);
			}
			break;
		case R.id.button_wv_keno_go:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// Uses the tab-chosen count as its first setting, so it sends 2 after tab 2 is
				// tapped.
				int[][] picker_settings = new int[][] { { keno_amount, 1, 80,
					1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold } };
				// Passes 5 in the position where the other games pass 7.
				stateSelector.gotoPickers("wv_keno_go",
						android.R.color.transparent, R.string.wv_keno_go,
						R.string.menu_help_usa_wv_keno_go, 5, picker_settings);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// Keno go results go through copyURL rather than gotoResults, passing the result
				// string and the game name.
				stateSelector.copyURL(
						R.string.result_usa_wv_keno_go, R.string.wv_keno_go);
			}
			break;
		}
	}
}
