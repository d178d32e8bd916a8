/*
 * Builds the Louisiana game screen, where five game buttons each open either the number pickers or
 * a fixed results address, depending on the hosting activity's requestCode. onCreateView inflates
 * the layout, then findViews looks up the buttons and generates four numbered tabs, 2 through 5.
 * setListeners then registers this fragment for the game buttons. The tab listener writes
 * keno_amount. In onClick, the only reader of keno_amount is the Pick 5 picker branch, which uses
 * it as the first value of its settings row. Unlike Kansas and Kentucky, there is no time switch,
 * so every results branch passes a constant address.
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

public class FragmentLouisiana extends Fragment implements OnClickListener {
	
	private View view;
	/**
	 * The host activity, cast from getActivity, which throws ClassCastException if it is not a
	 * StateSelector. It provides the requestCode for onClick and the Context for the generated
	 * tabs.
	 */
	private StateSelector stateSelector;
	
	private ButtonCustom button_la_lotto, button_la_easy_5, button_la_pick_5, button_la_pick_4, button_la_pick_3;
	
	/**
	 * Holds tabs keyed 2 to 5, where each key equals that tab's view id and text.
	 */
	private SparseArray<ButtonCustom> arrayButtonsKeno;
	private LinearLayout linear_keno_container_1;
	/**
	 * Starts at 5 to match the tab preselected at the end of findViews, and stays within 2 to 5
	 * because those are the only tab ids.
	 */
	private int keno_amount = 5;
	
	/**
	 * The tapped tab's id is its number, so it is stored directly. For example, tapping "3" makes
	 * the next Pick 5 picker request start its row with 3.
	 */
	OnClickListener listener_click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			final int id = v.getId();

			keno_amount = id;
			
			Utilities.switchTab(arrayButtonsKeno, id);
			
		}
		
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_louisiana, container, false);
		
		// Must precede setListeners, which uses the button fields that findViews assigns.
		findViews();
		setListeners();
		
		return view;
	}

	private void findViews() {
		button_la_lotto = (ButtonCustom) view.findViewById(R.id.button_la_lotto);
		button_la_easy_5 = (ButtonCustom) view.findViewById(R.id.button_la_easy_5);
		button_la_pick_5 = (ButtonCustom) view.findViewById(R.id.button_la_pick_5);
		button_la_pick_4 = (ButtonCustom) view.findViewById(R.id.button_la_pick_4);
		button_la_pick_3 = (ButtonCustom) view.findViewById(R.id.button_la_pick_3);
		
		// Set before the loop because each new tab is built with it as Context.
		stateSelector = (StateSelector) getActivity();

		arrayButtonsKeno = new SparseArray<ButtonCustom>();
        linear_keno_container_1 = (LinearLayout) view.findViewById(R.id.linear_keno_container_1);
        
        // Width 0 with weight 1 divides the row equally among the four tabs, all sharing this one
        // params object.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);

		// The loop starts at 2, so no tab with id or value 1 exists, and keno_amount can never
		// become 1 through a tap.
		for (int ii = 2; ii <= 5; ii++) {
			ButtonCustom button_choose_number = new ButtonCustom(stateSelector, null);
			button_choose_number.setId(ii);
			button_choose_number.setBackgroundResource(R.drawable.tab_bottom);
			button_choose_number.setText(Integer.toString(ii));
			button_choose_number.setOnClickListener(listener_click);
			button_choose_number.setLayoutParams(params);
			linear_keno_container_1.addView(button_choose_number);
			arrayButtonsKeno.put(ii, button_choose_number);
		}
		
		// Preselects tab 5, in line with keno_amount's initial value.
		Utilities.switchTab(arrayButtonsKeno, 5);
		
	}

	private void setListeners() {
		button_la_lotto.setOnClickListener(this);
		button_la_easy_5.setOnClickListener(this);
		button_la_pick_5.setOnClickListener(this);
		button_la_pick_4.setOnClickListener(this);
		button_la_pick_3.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// When requestCode matches neither known code, every case falls through without acting.
		switch (v.getId()) {
		case R.id.button_la_lotto:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				final int[][] normalBallSettings = { { 6, 1, 42, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("la_lotto", android.R.color.transparent, R.string.la_lotto, R.string.menu_help_usa_la_lotto, 7, normalBallSettings);
			} else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent, R.string.la_lotto, R.string.menu_help_usa_la_lotto, R.string.result_usa_la_lotto);
			}
			break;
		case R.id.button_la_easy_5:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				final int[][] normalBallSettings = { { 5, 1, 37, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("la_easy_5", android.R.color.transparent, R.string.la_easy_5, R.string.menu_help_usa_la_easy_5, 7, normalBallSettings);
			} else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent, R.string.la_easy_5, R.string.menu_help_usa_la_easy_5, R.string.result_usa_la_easy_5);
			}
			break;
		case R.id.button_la_pick_5:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// The first value is taken from keno_amount at tap time rather than being fixed,
				// so the tab row controls it. With no tab tapped, it is 5.
				final int[][] pointBallSettings = { { keno_amount, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("la_pick_5", android.R.color.transparent, R.string.la_pick_5, R.string.menu_help_usa_la_pick_5, 7, pointBallSettings);
			} else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// The results path ignores keno_amount and always uses the single Pick 5 result
				// address.
				stateSelector.gotoResults(android.R.color.transparent, R.string.la_pick_5, R.string.menu_help_usa_la_pick_5, R.string.result_usa_la_pick_5);
			}
			break;
		case R.id.button_la_pick_4:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				final int[][] pointBallSettings = { { 4, 0, 9, 0, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("la_pick_4", android.R.color.transparent, R.string.la_pick_4, R.string.menu_help_usa_la_pick_4, 7, pointBallSettings);
			} else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent, R.string.la_pick_4, R.string.menu_help_usa_la_pick_4, R.string.result_usa_la_pick_4);
			}
			break;
		case R.id.button_la_pick_3:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// Unlike Pick 5, Pick 3 and Pick 4 put a fixed number in the first slot, 3 and 4
				// respectively.
				final int[][] pointBallSettings = { { 3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("la_pick_3", android.R.color.transparent, R.string.la_pick_3, R.string.menu_help_usa_la_pick_3, 7, pointBallSettings);
			} else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				stateSelector.gotoResults(android.R.color.transparent, R.string.la_pick_3, R.string.menu_help_usa_la_pick_3, R.string.result_usa_la_pick_3);
			}
			break;
		}
	}
	
}
