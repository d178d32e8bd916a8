/*
 * Shows the New Jersey game buttons and forwards each tap to the hosting StateSelector activity in
 * either picker or results mode. findViews sets up midday/evening switches for Pick 3 and Pick 4
 * and builds ten keno spot-count tabs at runtime. A tap on a tab stores its count in keno_amount
 * and moves the highlight. onClick then uses that count when it opens the Quick Draw picker. The
 * Pick 3 and Pick 4 result branches take their title and result resource from whichever draw time
 * is selected on the matching switch.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class FragmentNewJersey extends Fragment implements View.OnClickListener {
	private View view;
	private StateSelector stateSelector;
	
	/**
	 * Spot-count tabs keyed 1 to 10; Utilities.switchTab uses this map to highlight one of them.
	 */
	private SparseArray<ButtonCustom> arrayButtons;

	private ButtonCustom button_nj_cash_pop
	,button_nj_jersey_cash_5
	,button_nj_pick_3
	,button_nj_pick_4
	,button_nj_pick_6_xtra
	,button_nj_quick_draw;
	
	private SwitchableButtons linear_nj_pick_3,linear_nj_pick_4;
	private LinearLayout linear_keno_container_1;
	
	/**
	 * Starts at 10 so it agrees with the tab that findViews selects; only listener_click changes
	 * it afterwards.
	 */
	private int keno_amount = 10;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_new_jersey, container, false);
		findViews();
		setListeners();
		return view;
	}
	
	private void findViews(){
		button_nj_pick_6_xtra = (ButtonCustom) view.findViewById(R.id.button_nj_pick_6_xtra);
		button_nj_pick_3 = (ButtonCustom) view.findViewById(R.id.button_nj_pick_3);
		button_nj_pick_4 = (ButtonCustom) view.findViewById(R.id.button_nj_pick_4);
		button_nj_jersey_cash_5 = (ButtonCustom) view.findViewById(R.id.button_nj_jersey_cash_5);
		button_nj_cash_pop = (ButtonCustom) view.findViewById(R.id.button_nj_cash_pop);
		button_nj_quick_draw = (ButtonCustom) view.findViewById(R.id.button_nj_quick_draw);
		
		linear_nj_pick_3 = (SwitchableButtons) view
				.findViewById(R.id.linear_nj_pick_3);
		// Gives the titles, the result resources listed in the same order, and the title selected
		// initially; getTitle and getResultAddress read the current choice back in onClick.
		linear_nj_pick_3.createSwitchableButtons(new int[]{
				R.string.usa_time_midday
				,R.string.usa_time_evening},
				new int[]{
				R.string.result_usa_nj_pick_3_midday
				,R.string.result_usa_nj_pick_3_evening},
				R.string.usa_time_midday);
		linear_nj_pick_4 = (SwitchableButtons) view
				.findViewById(R.id.linear_nj_pick_4);
		linear_nj_pick_4.createSwitchableButtons(new int[]{
				R.string.usa_time_midday
				,R.string.usa_time_evening},
				new int[]{
				R.string.result_usa_nj_pick_4_midday
				,R.string.result_usa_nj_pick_4_evening},
				R.string.usa_time_midday);
		// Must come before the tab loop, which builds each ButtonCustom with this activity as its
		// Context; a host that is not a StateSelector throws a ClassCastException here.
		stateSelector = (StateSelector) getActivity();
		
		arrayButtons = new SparseArray<>();
		linear_keno_container_1 = (LinearLayout) view
				.findViewById(R.id.linear_keno_container_1);
		
		// Zero width with weight 1 splits the container evenly across all ten tabs, and every tab
		// shares this one params object.
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,1);
		
		// One tab per keno spot count; the button id is the count itself
		for(int i=1;i<=10;i++){
			ButtonCustom button = new ButtonCustom(stateSelector, null);
			// The id is the spot count itself; tapping the tab labelled 4 makes keno_amount 4.
			button.setId(i);
			button.setBackgroundResource(R.drawable.tab_bottom);
			button.setText(Integer.toString(i));
			button.setOnClickListener(listener_click);
			button.setLayoutParams(lParams);
			linear_keno_container_1.addView(button);
			
			arrayButtons.put(i, button);
		}
		// Highlights tab 10 so the display matches the starting keno_amount.
		Utilities.switchTab(arrayButtons, 10);
	}
	/**
	 * Tabs use this listener rather than the fragment's onClick, so their ids 1 to 10 never reach
	 * the game switch below; being a field initializer, it exists before findViews assigns it.
	 */
	View.OnClickListener listener_click = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int id = v.getId();
			keno_amount = id;
			Utilities.switchTab(arrayButtons, id);
		}
	};

	private void setListeners(){
		button_nj_pick_6_xtra.setOnClickListener(this);
		button_nj_pick_3.setOnClickListener(this);
		button_nj_pick_4.setOnClickListener(this);
		button_nj_jersey_cash_5.setOnClickListener(this);
		button_nj_cash_pop.setOnClickListener(this);
		button_nj_quick_draw.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any requestCode other than the two Entrance codes leaves every case doing nothing.
		switch(v.getId()){
		case R.id.button_nj_cash_pop:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS){
				int[][] gamesArray = {
						{1,1,15,1,R.drawable.lotto_ball_green,R.drawable.lotto_star_gold},
				};
				stateSelector.gotoPickers(
						"nj_cash_pop", android.R.color.transparent, 
						R.string.nj_cash_pop, R.string.menu_help_usa_nj_cash_pop, 7, gamesArray);
			}else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS){
				stateSelector.gotoResults(android.R.color.transparent, 
						R.string.nj_cash_pop, R.string.menu_help_usa_nj_cash_pop, 
						R.string.result_usa_nj_cash_pop);
			}
			break;
		case R.id.button_nj_jersey_cash_5:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS){
				int[][] gamesArray = {
						{5,1,45,1,R.drawable.lotto_ball_purple,R.drawable.lotto_star_gold},
				};
				stateSelector.gotoPickers(
						"nj_jersey_cash_5", android.R.color.transparent, 
						R.string.nj_jersey_cash_5, R.string.menu_help_usa_nj_jersey_cash_5, 7, gamesArray);
			}else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS){
				stateSelector.gotoResults(android.R.color.transparent, 
						R.string.nj_jersey_cash_5, R.string.menu_help_usa_nj_jersey_cash_5, 
						R.string.result_usa_nj_jersey_cash_5);
			}
			break;
		case R.id.button_nj_pick_3:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS){
				int[][] gamesArray = {
						{3,0,9,0,R.drawable.lotto_ball_green,R.drawable.lotto_star_gold},
				};
				stateSelector.gotoPickers(
						"nj_pick_3", android.R.color.transparent, 
						R.string.nj_pick_3, R.string.menu_help_usa_nj_pick_3, 7, gamesArray);
			}else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS){
				// The title is put together when the tap happens, from the selected draw-time
				// string, a space and the game name.
				stateSelector.gotoResults(android.R.color.transparent, 
						getString(linear_nj_pick_3.getTitle())+" "+getString(R.string.nj_pick_3), 
						R.string.menu_help_usa_nj_pick_3, linear_nj_pick_3.getResultAddress());
			}
			break;
		case R.id.button_nj_pick_4:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS){
				int[][] gamesArray = {
						{4,0,9,0,R.drawable.lotto_ball_red,R.drawable.lotto_star_gold},
				};
				stateSelector.gotoPickers(
						"nj_pick_4", android.R.color.transparent, 
						R.string.nj_pick_4, R.string.menu_help_usa_nj_pick_4, 7, gamesArray);
			}else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS){
				stateSelector.gotoResults(android.R.color.transparent, 
						getString(linear_nj_pick_4.getTitle())+" "+getString(R.string.nj_pick_4),
						R.string.menu_help_usa_nj_pick_4, linear_nj_pick_4.getResultAddress());
			}
			break;
		case R.id.button_nj_pick_6_xtra:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS){
				int[][] gamesArray = {
						{6,1,49,1,R.drawable.lotto_ball_yellow,R.drawable.lotto_star_gold},
				};
				stateSelector.gotoPickers(
						"nj_pick_6_xtra", android.R.color.transparent, 
						R.string.nj_pick_6_xtra, R.string.menu_help_usa_nj_pick_6_xtra, 7, gamesArray);
			}else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS){
				stateSelector.gotoResults(android.R.color.transparent, 
						R.string.nj_pick_6_xtra, R.string.menu_help_usa_nj_pick_6_xtra, R.string.result_usa_nj_pick_6_xtra);
			}
			break;
		case R.id.button_nj_quick_draw:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS){
				int[][] gamesArray = {
						{keno_amount,1,80,1,R.drawable.lotto_ball_green,R.drawable.lotto_star_gold},
				};
				stateSelector.gotoPickers(
						"nj_quick_draw", android.R.color.transparent, 
						R.string.nj_quick_draw, R.string.menu_help_usa_nj_quick_draw, 5, gamesArray);
			}else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS){
				// Unlike the New Hampshire keno button, Quick Draw results use gotoResults with a
				// fixed result resource.
				stateSelector.gotoResults(android.R.color.transparent, 
						R.string.nj_quick_draw, R.string.menu_help_usa_nj_quick_draw, R.string.result_usa_nj_quick_draw);
			}
			break;
		}
	}
}
