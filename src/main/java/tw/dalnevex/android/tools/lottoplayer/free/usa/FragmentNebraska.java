/*
 * Shows the Nebraska game buttons and forwards each tap to the hosting activity, which must be a
 * StateSelector. onCreateView inflates the layout and calls findViews before setListeners, because
 * the listeners are attached to the buttons that findViews assigns. onClick switches on the tapped
 * view's id. When the activity's requestCode is the picker code, it builds a table of ball-group
 * rows and calls gotoPickers. When it is the results code, it calls gotoResults with that game's
 * title, help and result string resources.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentNebraska extends Fragment implements View.OnClickListener {
	private View view;
	private StateSelector stateSelector;

	private ButtonCustom button_ne_pick_5,button_ne_pick_3
	,button_ne_2by2;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_nebraska, container, false);
		findViews();
		setListeners();
		return view;
	}
	
	private void findViews(){
		button_ne_pick_5 = (ButtonCustom) view.findViewById(R.id.button_ne_pick_5);
		button_ne_pick_3 = (ButtonCustom) view.findViewById(R.id.button_ne_pick_3);
		button_ne_2by2 = (ButtonCustom) view.findViewById(R.id.button_ne_2by2);
		// Must be set before any tap, since every onClick branch reads requestCode from it; a host
		// activity that is not a StateSelector throws a ClassCastException here.
		stateSelector = (StateSelector) getActivity();
	}

	private void setListeners(){
		button_ne_pick_5.setOnClickListener(this);
		button_ne_pick_3.setOnClickListener(this);
		button_ne_2by2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Cases are matched by view id, so their order here has no effect; a requestCode that is
		// neither Entrance code leaves the tap without effect.
		case R.id.button_ne_2by2:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS){
				// 2by2 passes two rows with the same numbers that differ only in ball drawable, so
				// the picker shows two separately coloured groups.
				int[][] gamesArray = {
						{2,1,26,1,R.drawable.lotto_ball_red,R.drawable.lotto_star_gold},
						{2,1,26,1,R.drawable.lotto_ball_silver,R.drawable.lotto_star_gold},
				};
				stateSelector.gotoPickers(
						"ne_2by2", android.R.color.transparent, 
						R.string.ne_2by2, R.string.menu_help_usa_ne_2by2, 7, gamesArray);
			}else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS){
				stateSelector.gotoResults(android.R.color.transparent, 
						R.string.ne_2by2, R.string.menu_help_usa_ne_2by2, R.string.result_usa_ne_2by2);
			}
			break;
		case R.id.button_ne_pick_3:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS){
				int[][] gamesArray = {
						{3,0,9,0,R.drawable.lotto_ball_silver,R.drawable.lotto_star_gold},
				};
				stateSelector.gotoPickers(
						"ne_pick_3", android.R.color.transparent, 
						R.string.ne_pick_3, R.string.menu_help_usa_ne_pick_3, 7, gamesArray);
			}else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS){
				stateSelector.gotoResults(android.R.color.transparent, 
						R.string.ne_pick_3, R.string.menu_help_usa_ne_pick_3, R.string.result_usa_ne_pick_3);
			}
			break;
		case R.id.button_ne_pick_5:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS){
				int[][] gamesArray = {
						{5,1,38,1,R.drawable.lotto_ball_purple,R.drawable.lotto_star_gold},
				};
				stateSelector.gotoPickers(
						"ne_pick_5", android.R.color.transparent, 
						R.string.ne_pick_5, R.string.menu_help_usa_ne_pick_5, 7, gamesArray);
			}else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS){
				stateSelector.gotoResults(android.R.color.transparent, 
						R.string.ne_pick_5, R.string.menu_help_usa_ne_pick_5, R.string.result_usa_ne_pick_5);
			}
			break;
		}
	}
}
