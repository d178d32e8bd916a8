/*
 * Shows the New Hampshire game buttons and forwards taps to the hosting StateSelector activity in
 * either picker or results mode. findViews also sets up midday/evening switches for Pick 3 and
 * Pick 4 and builds a row of keno spot-count tabs at runtime. The keno tabs have their own
 * listener, which stores the chosen count in keno_amount. onClick later uses that count as the
 * first value of the keno picker row, while the Pick 3 and Pick 4 result branches read the
 * selected draw time back from their switches.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class FragmentNewHampshire extends Fragment implements View.OnClickListener {
	private View view;
	private StateSelector stateSelector;
	
	/**
	 * Keno tabs keyed by spot count 1 to 12, filled in findViews and handed to Utilities.switchTab
	 * to mark the selected tab.
	 */
	private SparseArray<ButtonCustom> arrayButtons;

	private ButtonCustom button_nh_megabucks_plus
		,button_nh_pick_3
		,button_nh_pick_4
		,button_nh_gimme_5
		,button_nh_keno_603;
	
	private SwitchableButtons linear_nh_pick_3,linear_nh_pick_4;
	private LinearLayout linear_keno_container_1;
	
	/**
	 * Starts at 12 to match the tab selected at the end of findViews; after that it changes only
	 * through listener_click.
	 */
	private int keno_amount = 12;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_new_hampshire, container, false);
		findViews();
		setListeners();
		return view;
	}
	
	private void findViews(){
		button_nh_megabucks_plus = (ButtonCustom) view.findViewById(R.id.button_nh_megabucks_plus);
		button_nh_pick_3 = (ButtonCustom) view.findViewById(R.id.button_nh_pick_3);
		button_nh_pick_4 = (ButtonCustom) view.findViewById(R.id.button_nh_pick_4);
		button_nh_gimme_5 = (ButtonCustom) view.findViewById(R.id.button_nh_gimme_5);
		button_nh_keno_603 = (ButtonCustom) view.findViewById(R.id.button_nh_keno_603);
		linear_nh_pick_3 = (SwitchableButtons) view
				.findViewById(R.id.linear_nh_pick_3);
		// Passes the draw-time titles, their result resources in the same order, and the title
		// selected at start; onClick reads the choice back through getTitle and getResultAddress.
		linear_nh_pick_3.createSwitchableButtons(new int[]{
				R.string.usa_time_midday
				,R.string.usa_time_evening},
				new int[]{
				R.string.result_usa_nh_pick_3_midday
				,R.string.result_usa_nh_pick_3_evening},
				R.string.usa_time_midday);
		linear_nh_pick_4 = (SwitchableButtons) view
				.findViewById(R.id.linear_nh_pick_4);
		linear_nh_pick_4.createSwitchableButtons(new int[]{
				R.string.usa_time_midday
				,R.string.usa_time_evening},
				new int[]{
				R.string.result_usa_nh_pick_4_midday
				,R.string.result_usa_nh_pick_4_evening},
				R.string.usa_time_midday);
		// Assigned before the loop below because each tab button is constructed with it as its
		// Context.
		stateSelector = (StateSelector) getActivity();
		
		arrayButtons = new SparseArray<>();
		linear_keno_container_1 = (LinearLayout) view.findViewById(R.id.linear_keno_container_1);
		
		// A width of 0 with weight 1 gives every tab an equal share of the container's width; one
		// params object is reused for all tabs.
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,1);
		
		// One tab per keno spot count; the button id is the count itself
		for(int i=1;i<=12;i++){
			ButtonCustom button = new ButtonCustom(stateSelector, null);
			// The id doubles as the spot count that listener_click reads back; for example,
			// tapping the tab labelled 7 sets keno_amount to 7.
			button.setId(i);
			button.setBackgroundResource(R.drawable.tab_bottom);
			button.setText(Integer.toString(i));
			button.setOnClickListener(listener_click);
			button.setLayoutParams(lParams);
			linear_keno_container_1.addView(button);
			
			arrayButtons.put(i, button);
		}
		Utilities.switchTab(arrayButtons, 12);
	}
	/**
	 * Kept separate from the fragment's onClick, so the numeric tab ids never reach the
	 * game-button switch; as a field initializer it already exists when findViews attaches it.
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
		button_nh_megabucks_plus.setOnClickListener(this);
		button_nh_pick_3.setOnClickListener(this);
		button_nh_pick_4.setOnClickListener(this);
		button_nh_gimme_5.setOnClickListener(this);
		button_nh_keno_603.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.button_nh_gimme_5:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS){
				int[][] gamesArray = {
						{5,1,39,1,R.drawable.lotto_ball_red,R.drawable.lotto_star_gold},
				};
				stateSelector.gotoPickers(
						"nh_gimme_5", android.R.color.transparent, 
						R.string.nh_gimme_5, R.string.menu_help_usa_nh_gimme_5, 7, gamesArray);
			}else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS){
				stateSelector.gotoResults(android.R.color.transparent, 
						R.string.nh_gimme_5, R.string.menu_help_usa_nh_gimme_5, R.string.result_usa_nh_gimme_5);
			}
			break;
		case R.id.button_nh_keno_603:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS){
				// With tab 5 selected this row is {5,1,80,...}; this is the only gotoPickers call
				// in this class whose fifth argument is 6 rather than 7.
				int[][] gamesArray = {
						{keno_amount,1,80,1,R.drawable.lotto_ball_orange,R.drawable.lotto_star_gold},
				};
				stateSelector.gotoPickers(
						"nh_keno_603", android.R.color.transparent, 
						R.string.nh_keno_603, R.string.menu_help_usa_nh_keno_603, 6, gamesArray);
			}else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS){
				// Keno results go through copyURL, with the result resource first and the name
				// second, instead of through gotoResults.
				stateSelector.copyURL(R.string.result_usa_nh_keno_603,R.string.nh_keno_603);
			}
			break;
		case R.id.button_nh_megabucks_plus:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS){
				int[][] gamesArray = {
						{5,1,41,1,R.drawable.lotto_ball_blue,R.drawable.lotto_star_gold},
						{1,1,6,1,R.drawable.lotto_ball_red,R.drawable.lotto_star_gold},
				};
				stateSelector.gotoPickers(
						"nh_megabucks_plus", android.R.color.transparent, 
						R.string.nh_megabucks_plus, R.string.menu_help_usa_nh_megabucks_plus, 7, gamesArray);
			}else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS){
				stateSelector.gotoResults(android.R.color.transparent, 
						R.string.nh_megabucks_plus, R.string.menu_help_usa_nh_megabucks_plus, R.string.result_usa_nh_megabucks_plus);
			}
			break;
		case R.id.button_nh_pick_3:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS){
				int[][] gamesArray = {
						{3,0,9,0,R.drawable.lotto_ball_blue,R.drawable.lotto_star_gold},
				};
				stateSelector.gotoPickers(
						"nh_pick_3", android.R.color.transparent, 
						R.string.nh_pick_3, R.string.menu_help_usa_nh_pick_3, 7, gamesArray);
			}else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS){
				// The title is built at tap time from the chosen draw-time string, a space and the
				// game name, and the result resource is the one tied to that draw time.
				stateSelector.gotoResults(android.R.color.transparent, 
						getString(linear_nh_pick_3.getTitle())+" "+getString(R.string.nh_pick_3),
						R.string.menu_help_usa_nh_pick_3, linear_nh_pick_3.getResultAddress());
			}
			break;
		case R.id.button_nh_pick_4:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS){
				int[][] gamesArray = {
						{4,0,9,0,R.drawable.lotto_ball_green,R.drawable.lotto_star_gold},
				};
				stateSelector.gotoPickers(
						"nh_pick_4", android.R.color.transparent, 
						R.string.nh_pick_4, R.string.menu_help_usa_nh_pick_4, 7, gamesArray);
			}else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS){
				stateSelector.gotoResults(android.R.color.transparent, 
						getString(linear_nh_pick_4.getTitle())+" "+getString(R.string.nh_pick_4), 
						R.string.menu_help_usa_nh_pick_4, linear_nh_pick_4.getResultAddress());
			}
			break;
			
		}
	}
}
