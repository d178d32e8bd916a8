/*
 * Lists the Missouri games and passes each tap on to the hosting activity, which is cast to
 * StateSelector. onCreateView inflates the layout and calls findViews, which binds the game
 * buttons, sets up midday/evening switch rows for Pick 4 and Pick 3, and builds ten numbered keno
 * tabs; setListeners then routes the game buttons to onClick. A tab tap stores its number in
 * keno_amount, and the Club Keno picker call reads that value. onClick uses the activity's
 * requestCode to choose between the picker and a results action.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class FragmentMissouri extends Fragment implements View.OnClickListener {

	private View view;
	private ButtonCustom	button_mo_lotto, button_mo_show_me_cash,
						button_mo_pick_4, button_mo_pick_3,
						button_mo_club_keno;
	private SwitchableButtons	linear_mo_pick_3, linear_mo_pick_4;
	private LinearLayout linear_keno_container_1;

	/**
	 * Starts at 10 and is replaced by the id of the tapped tab, so it stays between 1 and 10; only
	 * the Club Keno picker call reads it.
	 */
	private int keno_amount = 10;			  //	選中的號碼數量
	/**
	 * Keyed by the tab numbers 1 to 10, which are also the button ids.
	 */
	private SparseArray<ButtonCustom> arrayButtonsKeno;	//	號碼按鈕的collection
	private StateSelector stateSelector;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_missouri, container, false);

		// findViews has to run first: setListeners calls methods on the buttons it assigns.
		findViews(); setListeners();

		return view;
	}

	private void findViews() {
		button_mo_lotto			= (ButtonCustom) view.findViewById(R.id.button_mo_lotto);
		button_mo_show_me_cash	= (ButtonCustom) view.findViewById(R.id.button_mo_show_me_cash);
		button_mo_pick_4		= (ButtonCustom) view.findViewById(R.id.button_mo_pick_4);
		button_mo_pick_3		= (ButtonCustom) view.findViewById(R.id.button_mo_pick_3);
		button_mo_club_keno		= (ButtonCustom) view.findViewById(R.id.button_mo_club_keno);

		linear_mo_pick_4		= (SwitchableButtons) view.findViewById(R.id.linear_mo_pick_4);
			// Labels and result strings are parallel arrays in the same order, midday first, with
			// midday given as the starting choice.
			int[] values = new int[]{R.string.usa_time_midday, R.string.usa_time_evening};
			linear_mo_pick_4.createSwitchableButtons(	values,
														new int[]{
																		R.string.result_usa_mo_pick_4_midday,
																		R.string.result_usa_mo_pick_4_evening},
														R.string.usa_time_midday);

		linear_mo_pick_3		= (SwitchableButtons) view.findViewById(R.id.linear_mo_pick_3);
			linear_mo_pick_3.createSwitchableButtons(	new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
														new int[]{
																		R.string.result_usa_mo_pick_3_midday,
																		R.string.result_usa_mo_pick_3_evening},
														R.string.usa_time_midday);

		// 	取得Activity，它是StateSelector的實作
		stateSelector = (StateSelector) getActivity();

		// The tab buttons below are constructed with stateSelector, so the cast just above has to
		// happen first.
		arrayButtonsKeno = new SparseArray<>();
		linear_keno_container_1 = (LinearLayout) view.findViewById(R.id.linear_keno_container_1);
		ButtonCustom button;
		// All ten tabs share this params object; zero width with weight 1 lets a horizontal
		// LinearLayout give each tab an equal share of its width.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				0,
				LinearLayout.LayoutParams.MATCH_PARENT,
				1);

		for(int i = 1; i <= 10; ++i){
			button = new ButtonCustom(stateSelector, null);
			// This id is also the keno count that listener_click reads back and the key it passes
			// to switchTab.
			button.setId(i);
			button.setBackgroundResource(R.drawable.tab_bottom);
			button.setText(Integer.toString(i));
			button.setOnClickListener(listener_click);
			button.setLayoutParams(params);

			linear_keno_container_1.addView(button);

			arrayButtonsKeno.put(i, button);
		}

		// Key 10 matches keno_amount's initial value, so the highlighted tab and the stored count
		// agree before any tap.
		Utilities.switchTab(arrayButtonsKeno, 10);
	}

	private void setListeners() {
		button_mo_lotto.setOnClickListener(this);
		button_mo_show_me_cash.setOnClickListener(this);
		button_mo_pick_4.setOnClickListener(this);
		button_mo_pick_3.setOnClickListener(this);
		button_mo_club_keno.setOnClickListener(this);
	}

	/**
	 * Only the keno tabs use this listener; the game buttons go to onClick.
	 */
	View.OnClickListener listener_click = new View.OnClickListener() {
		@Override	public void onClick(View v) {
			int id = v.getId();

			// For example, tapping the tab labeled 7 sets keno_amount to 7, and the next Club Keno
			// picker call uses 7 as the first row value.
			keno_amount = id;

			Utilities.switchTab(arrayButtonsKeno, id);
		}
	};

	/**
	 * A requestCode of REQUEST_CODE_PICKERS opens the picker and one of REQUEST_CODE_RESULTS
	 * triggers a results action. Any other value makes the tap do nothing.
	 */
	@Override	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.button_mo_lotto:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"mo_lotto",
											android.R.color.transparent,
											R.string.mo_lotto, R.string.menu_help_usa_mo_lotto,
											7,
											new int[][]{
															{6, 1, 44, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.gotoResults(	android.R.color.transparent,
											R.string.mo_lotto, R.string.menu_help_usa_mo_lotto,
											R.string.result_usa_mo_lotto);
			break;
		case R.id.button_mo_show_me_cash:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"mo_show_me_cash",
											android.R.color.transparent,
											R.string.mo_show_me_cash, R.string.menu_help_usa_mo_show_me_cash,
											7,
											new int[][]{
															{5, 1, 39, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.gotoResults(	android.R.color.transparent,
											R.string.mo_show_me_cash, R.string.menu_help_usa_mo_show_me_cash,
											R.string.result_usa_mo_show_me_cash);
			break;
		// For results, the title joins the switch row's current label with the game name, and the
		// result entry comes from the switch row instead of a fixed resource.
		case R.id.button_mo_pick_4:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"mo_pick_4",
											android.R.color.transparent,
											R.string.mo_pick_4, R.string.menu_help_usa_mo_pick_4,
											7,
											new int[][]{
															{4, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.gotoResults(	android.R.color.transparent,
											getString(linear_mo_pick_4.getTitle()) + " " + getString(R.string.mo_pick_4),
											R.string.menu_help_usa_mo_pick_4,
											this.linear_mo_pick_4.getResultAddress());
			break;
		case R.id.button_mo_pick_3:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"mo_pick_3",
											android.R.color.transparent,
											R.string.mo_pick_3, R.string.menu_help_usa_mo_pick_3,
											7,
											new int[][]{
															{3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.gotoResults(	android.R.color.transparent,
											getString(linear_mo_pick_3.getTitle()) + " " + getString(R.string.mo_pick_3),
											R.string.menu_help_usa_mo_pick_3,
											this.linear_mo_pick_3.getResultAddress());
			break;
		// keno_amount fills the first row value here instead of a literal. For results it calls
		// copyURL rather than gotoResults.
		case R.id.button_mo_club_keno:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"mo_club_keno",
											android.R.color.transparent,
											R.string.mo_club_keno, R.string.menu_help_usa_mo_club_keno,
											5,
											new int[][]{
															{keno_amount, 1, 80, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.copyURL(R.string.result_usa_mo_club_keno, R.string.mo_club_keno);
			break;
		}
	}
}
