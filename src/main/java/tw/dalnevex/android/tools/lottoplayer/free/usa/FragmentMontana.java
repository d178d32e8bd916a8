/*
 * Shows the Montana game buttons and turns each tap into a call on the hosting activity, which
 * must implement StateSelector. onCreateView inflates the layout, then findViews looks up both
 * buttons and the activity, and only then does setListeners route the buttons to onClick. Based on
 * the activity's requestCode, onClick either opens the number picker with a per-game table of ball
 * groups or opens the results screen for that game.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentMontana extends Fragment implements View.OnClickListener {
	private View view;
	private StateSelector stateSelector;

	private ButtonCustom button_mt_montana_cash,button_mt_big_sky_bonus;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_montana, container, false);
		findViews();
		setListeners();
		return view;
	}
	
	private void findViews(){
		button_mt_montana_cash = (ButtonCustom) view.findViewById(R.id.button_mt_montana_cash);
		button_mt_big_sky_bonus = (ButtonCustom) view.findViewById(R.id.button_mt_big_sky_bonus);

		// getActivity() is cast directly, so a host that is not a StateSelector fails here with a
		// ClassCastException; onClick relies on this field being set before any tap.
		stateSelector = (StateSelector) getActivity();
	}

	private void setListeners(){

		button_mt_montana_cash.setOnClickListener(this);
		button_mt_big_sky_bonus.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each case compares requestCode with the two Entrance codes only; any other code makes
		// the tap do nothing.
		switch(v.getId()){

			case R.id.button_mt_montana_cash:
				if(stateSelector.requestCode==Entrance.REQUEST_CODE_PICKERS){
					// One row per ball group with its two drawables; Big Sky Bonus below passes
					// two rows with different ranges and ball colours.
					int[][] gamesArray = {
							{5,1,45,1,R.drawable.lotto_ball_green,R.drawable.lotto_star_gold},
					};
					stateSelector.gotoPickers(
							"mt_montana_cash", android.R.color.transparent, 
							R.string.mt_montana_cash, R.string.menu_help_usa_mt_montana_cash, 7, gamesArray);
				}else if(stateSelector.requestCode==Entrance.REQUEST_CODE_RESULTS){
					stateSelector.gotoResults(android.R.color.transparent, 
							R.string.mt_montana_cash, R.string.menu_help_usa_mt_montana_cash, R.string.result_usa_mt_montana_cash);
				}
				break;

			case R.id.button_mt_big_sky_bonus:
				if(stateSelector.requestCode==Entrance.REQUEST_CODE_PICKERS){
					int[][] gamesArray = {
							{4,1,28,1,R.drawable.lotto_ball_blue,R.drawable.lotto_star_gold},
							{1,1,17,1,R.drawable.lotto_ball_orange,R.drawable.lotto_star_gold},
					};
					stateSelector.gotoPickers(
							"mt_big_sky_bonus", android.R.color.transparent, 
							R.string.mt_big_sky_bonus, R.string.menu_help_usa_mt_big_sky_bonus, 7, gamesArray);
				}else if(stateSelector.requestCode==Entrance.REQUEST_CODE_RESULTS){
					stateSelector.gotoResults(android.R.color.transparent, 
							R.string.mt_big_sky_bonus, R.string.menu_help_usa_mt_big_sky_bonus, R.string.result_usa_mt_big_sky_bonus);
				}
				break;
		}
	}
}
