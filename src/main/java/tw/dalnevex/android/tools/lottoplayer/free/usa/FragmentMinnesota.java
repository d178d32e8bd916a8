/*
 * Lists the Minnesota games and passes each tap on to the hosting activity, which is cast to
 * StateSelector. onCreateView inflates the layout, findViews binds three buttons and stores the
 * activity, and setListeners points those buttons at this fragment's onClick. onClick compares the
 * activity's requestCode against two constants and then calls gotoPickers or gotoResults with
 * fixed resources for the tapped game.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentMinnesota extends Fragment implements View.OnClickListener {

	private View view;
	private ButtonCustom button_mn_gopher_5,
						button_mn_northstar_cash,
						button_mn_daily_3;
	private StateSelector stateSelector;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_minnesota, container, false);

		// Order matters here: setListeners uses the fields that findViews assigns, and a button id
		// missing from the layout would fail there with a NullPointerException.
		findViews(); setListeners();

		return view;
	}

	/**
	 * The StateSelector cast at the end of this method throws ClassCastException if the hosting
	 * activity does not implement it.
	 */
	private void findViews() {
		button_mn_gopher_5			= (ButtonCustom) view.findViewById(R.id.button_mn_gopher_5);
		button_mn_northstar_cash	= (ButtonCustom) view.findViewById(R.id.button_mn_northstar_cash);
		button_mn_daily_3			= (ButtonCustom) view.findViewById(R.id.button_mn_daily_3);

		// 	取得Activity，它是StateSelector的實作
		stateSelector = (StateSelector) getActivity();
	}

	private void setListeners() {
		button_mn_gopher_5.setOnClickListener(this);
		button_mn_northstar_cash.setOnClickListener(this);
		button_mn_daily_3.setOnClickListener(this);
	}

	/**
	 * When requestCode matches neither REQUEST_CODE_PICKERS nor REQUEST_CODE_RESULTS, no case does
	 * anything. The picker arguments are passed through unchanged, and this fragment does not
	 * interpret them.
	 */
	@Override	public void onClick(View v) {
		switch(v.getId()) {
		// Gopher 5 and Northstar Cash differ only in the values of their picker rows and in their
		// string resources.
		case R.id.button_mn_gopher_5:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"mn_gopher_5",
											android.R.color.transparent,
											R.string.mn_gopher_5, R.string.menu_help_usa_mn_gopher_5,
											7,
											new int[][]{
															{5, 1, 47, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.gotoResults(	android.R.color.transparent,
											R.string.mn_gopher_5, R.string.menu_help_usa_mn_gopher_5,
											R.string.result_usa_mn_gopher_5);
			break;

		case R.id.button_mn_northstar_cash:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"mn_northstar_cash",
											android.R.color.transparent,
											R.string.mn_northstar_cash, R.string.menu_help_usa_mn_northstar_cash,
											7,
											new int[][]{
															{5, 1, 31, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.gotoResults(	android.R.color.transparent,
											R.string.mn_northstar_cash, R.string.menu_help_usa_mn_northstar_cash,
											R.string.result_usa_mn_northstar_cash);
			break;

		// Unlike the Daily games in other states, this one has no midday/evening switch and uses a
		// single fixed result resource.
		case R.id.button_mn_daily_3:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"mn_daily_3",
											android.R.color.transparent,
											R.string.mn_daily_3, R.string.menu_help_usa_mn_daily_3,
											7,
											new int[][]{
															{3, 0, 9, 0, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.gotoResults(	android.R.color.transparent,
											R.string.mn_daily_3, R.string.menu_help_usa_mn_daily_3,
											R.string.result_usa_mn_daily_3);
			break;
		}
	}
}
