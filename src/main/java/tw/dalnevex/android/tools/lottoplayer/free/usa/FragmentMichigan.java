/*
 * Lists the Michigan games and passes each tap on to the hosting activity, which is cast to
 * StateSelector. onCreateView inflates the layout and calls findViews, which binds the game
 * buttons, sets up midday/evening switch rows for Daily 3 and Daily 4, and builds a row of ten
 * numbered keno tabs; setListeners then points the game buttons at onClick. Tapping a keno tab
 * stores its number in keno_amount, which the Club Keno picker call reads later. onClick checks
 * the activity's requestCode to choose between the picker and a results action.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class FragmentMichigan extends Fragment implements View.OnClickListener {

	private View view;
	private ButtonCustom	button_mi_fantasy_5, button_mi_lotto_47,
							button_mi_daily_3, button_mi_daily_4,
							button_mi_keno, button_mi_club_keno;
	private SwitchableButtons	linear_mi_daily_3, linear_mi_daily_4;
	private LinearLayout linear_keno_container_1;

	/**
	 * Starts at 10 and is overwritten with the id of whichever keno tab is tapped, so it stays
	 * between 1 and 10; only the Club Keno picker call reads it.
	 */
	private int keno_amount = 10;			  //	選中的號碼數量
	/**
	 * Keyed by the tab numbers 1 to 10, which are also the ids given to the buttons.
	 */
	private SparseArray<ButtonCustom> arrayButtons;	//	號碼按鈕的collection
	private StateSelector stateSelector;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_michigan, container, false);

		// findViews has to run first because setListeners calls methods on the buttons it assigns;
		// an id missing from the layout would show up there as a NullPointerException.
		findViews(); setListeners();

		return view;
	}

	private void findViews() {
		button_mi_fantasy_5		= (ButtonCustom) view.findViewById(R.id.button_mi_fantasy_5);
		button_mi_lotto_47		= (ButtonCustom) view.findViewById(R.id.button_mi_lotto_47);
		button_mi_daily_3		= (ButtonCustom) view.findViewById(R.id.button_mi_daily_3);
		button_mi_daily_4		= (ButtonCustom) view.findViewById(R.id.button_mi_daily_4);
		button_mi_keno			= (ButtonCustom) view.findViewById(R.id.button_mi_keno);
		button_mi_club_keno		= (ButtonCustom) view.findViewById(R.id.button_mi_club_keno);

		linear_mi_daily_3		= (SwitchableButtons) view.findViewById(R.id.linear_mi_daily_3);
			// Labels and result strings are passed as parallel arrays in the same order, midday
			// first, with midday named as the initial choice.
			int[] values = new int[]{R.string.usa_time_midday, R.string.usa_time_evening};
			linear_mi_daily_3.createSwitchableButtons(	values,
														new int[]{
																		R.string.result_usa_mi_daily_3_midday,
																		R.string.result_usa_mi_daily_3_evening},
														R.string.usa_time_midday);

		linear_mi_daily_4		= (SwitchableButtons) view.findViewById(R.id.linear_mi_daily_4);
			linear_mi_daily_4.createSwitchableButtons(	new int[]{R.string.usa_time_midday, R.string.usa_time_evening},
														new int[]{
																		R.string.result_usa_mi_daily_4_midday,
																		R.string.result_usa_mi_daily_4_evening},
														R.string.usa_time_midday);

		// 	取得Activity，它是StateSelector的實作
		stateSelector = (StateSelector) getActivity();

		// stateSelector is assigned just above this point because each tab button built below is
		// constructed with it.
		arrayButtons = new SparseArray<>();
		linear_keno_container_1 = (LinearLayout) view.findViewById(R.id.linear_keno_container_1);
		ButtonCustom button;
		// A single params object is shared by all ten tabs: zero width with weight 1 lets a
		// horizontal LinearLayout split its width equally among them.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				0,
				LinearLayout.LayoutParams.MATCH_PARENT,
				1);

		for(int i = 1; i <= 10; ++i){
			button = new ButtonCustom(stateSelector, null);
			// The id is used again later: listener_click reads it back as the keno count and as
			// the key into arrayButtons.
			button.setId(i);
			button.setBackgroundResource(R.drawable.tab_bottom);
			button.setText(Integer.toString(i));
			button.setOnClickListener(listener_click);
			button.setLayoutParams(params);

			linear_keno_container_1.addView(button);

			arrayButtons.put(i, button);
		}

		// Key 10 matches keno_amount's initial value, so the highlighted tab agrees with the
		// stored count before any tap.
		Utilities.switchTab(arrayButtons, 10);
	}

	private void setListeners() {
		button_mi_fantasy_5.setOnClickListener(this);
		button_mi_lotto_47.setOnClickListener(this);
		button_mi_daily_3.setOnClickListener(this);
		button_mi_daily_4.setOnClickListener(this);
		button_mi_keno.setOnClickListener(this);
		button_mi_club_keno.setOnClickListener(this);
	}

	/**
	 * Handles only the ten keno tabs; the game buttons are routed to onClick below.
	 */
	View.OnClickListener listener_click = new View.OnClickListener() {
		@Override	public void onClick(View v) {
			int id = v.getId();

			// The tapped tab's id is taken directly as the count. For example, tapping the tab
			// labeled 4 sets keno_amount to 4, and a later Club Keno picker call starts with 4 as
			// the first value in its row.
			keno_amount = id;

			Utilities.switchTab(arrayButtons, id);
		}
	};

	/**
	 * In each case, a requestCode equal to REQUEST_CODE_PICKERS opens the picker and one equal to
	 * REQUEST_CODE_RESULTS triggers a results action. Any other requestCode makes the tap do
	 * nothing.
	 */
	@Override	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.button_mi_fantasy_5:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"mi_fantasy_5",
											android.R.color.transparent,
											R.string.mi_fantasy_5, R.string.menu_help_usa_mi_fantasy_5,
											7,
											new int[][]{
															{5, 1, 39, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.gotoResults(	android.R.color.transparent,
											R.string.mi_fantasy_5, R.string.menu_help_usa_mi_fantasy_5,
											R.string.result_usa_mi_fantasy_5);
			break;

		case R.id.button_mi_lotto_47:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"mi_lotto_47",
											android.R.color.transparent,
											R.string.mi_lotto_47, R.string.menu_help_usa_mi_lotto_47,
											7,
											new int[][]{
															{6, 1, 47, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.gotoResults(	android.R.color.transparent,
											R.string.mi_lotto_47, R.string.menu_help_usa_mi_lotto_47,
											R.string.result_usa_mi_lotto_47);
			break;

		// For results, the title joins the switch row's current label with the game name, and the
		// result entry comes from the switch row instead of a fixed resource.
		case R.id.button_mi_daily_3:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"mi_daily_3",
											android.R.color.transparent,
											R.string.mi_daily_3, R.string.menu_help_usa_mi_daily_3,
											7,
											new int[][]{
															{3, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.gotoResults(	android.R.color.transparent,
											getString(linear_mi_daily_3.getTitle()) + " " + getString(R.string.mi_daily_3),
											R.string.menu_help_usa_mi_daily_3,
											this.linear_mi_daily_3.getResultAddress());
			break;

		case R.id.button_mi_daily_4:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"mi_daily_4",
											android.R.color.transparent,
											R.string.mi_daily_4, R.string.menu_help_usa_mi_daily_4,
											7,
											new int[][]{
															{4, 0, 9, 0, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.gotoResults(	android.R.color.transparent,
											getString(linear_mi_daily_4.getTitle()) + " " + getString(R.string.mi_daily_4),
											R.string.menu_help_usa_mi_daily_4,
											this.linear_mi_daily_4.getResultAddress());
			break;

		case R.id.button_mi_keno:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"mi_keno",
											android.R.color.transparent,
											R.string.mi_keno, R.string.menu_help_usa_mi_keno,
											5,
											new int[][]{
															{10, 1, 80, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.gotoResults(	android.R.color.transparent,
											R.string.mi_keno, R.string.menu_help_usa_mi_keno,
											R.string.result_usa_mi_keno);
			break;

		// This is the only picker call whose first row value is not a literal: it uses keno_amount
		// from the tabs. For results it calls copyURL rather than gotoResults.
		case R.id.button_mi_club_keno:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"mi_club_keno",
											android.R.color.transparent,
											R.string.mi_club_keno, R.string.menu_help_usa_mi_club_keno,
											5,
											new int[][]{
															{keno_amount, 1, 80, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.copyURL(R.string.result_usa_mi_club_keno, R.string.mi_club_keno);
			break;
		}
	}
}
