/*
 * Lists the Mississippi games and passes each tap on to the hosting activity, which is cast to
 * StateSelector. onCreateView inflates the layout, findViews binds three buttons and keeps the
 * activity, and setListeners routes those buttons to onClick. Based on the activity's requestCode,
 * onClick calls either gotoPickers or gotoResults with fixed resources for the tapped game.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentMississippi extends Fragment implements View.OnClickListener {

	private View view;
	private ButtonCustom button_ms_match_5,
						button_ms_cash_3,
						button_ms_cash_4;
	private StateSelector stateSelector;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_mississippi, container, false);

		// findViews must come first because setListeners calls methods on the buttons it assigns;
		// a missing layout id would surface there as a NullPointerException.
		findViews(); setListeners();

		return view;
	}

	/**
	 * The StateSelector cast at the end throws ClassCastException if the hosting activity does not
	 * implement that interface.
	 */
	private void findViews() {
		button_ms_match_5	= (ButtonCustom) view.findViewById(R.id.button_ms_match_5);
		button_ms_cash_3	= (ButtonCustom) view.findViewById(R.id.button_ms_cash_3);
		button_ms_cash_4	= (ButtonCustom) view.findViewById(R.id.button_ms_cash_4);

		// 	取得Activity，它是StateSelector的實作
		stateSelector = (StateSelector) getActivity();
	}

	private void setListeners() {
		button_ms_match_5.setOnClickListener(this);
		button_ms_cash_3.setOnClickListener(this);
		button_ms_cash_4.setOnClickListener(this);
	}

	/**
	 * A requestCode that is neither REQUEST_CODE_PICKERS nor REQUEST_CODE_RESULTS leaves every
	 * case doing nothing.
	 */
	@Override	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.button_ms_match_5:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"ms_match_5",
											android.R.color.transparent,
											R.string.ms_match_5, R.string.menu_help_usa_ms_match_5,
											7,
											new int[][]{
															{5, 1, 35, 1, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.gotoResults(	android.R.color.transparent,
											R.string.ms_match_5, R.string.menu_help_usa_ms_match_5,
											R.string.result_usa_ms_match_5);
			break;

		// Cash 3 and Cash 4 share the same picker layout and differ only in the first row value,
		// the ball drawable and the resources.
		case R.id.button_ms_cash_3:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"ms_cash_3",
											android.R.color.transparent,
											R.string.ms_cash_3, R.string.menu_help_usa_ms_cash_3,
											7,
											new int[][]{
															{3, 0, 9, 0, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.gotoResults(	android.R.color.transparent,
											R.string.ms_cash_3, R.string.menu_help_usa_ms_cash_3,
											R.string.result_usa_ms_cash_3);
			break;

		case R.id.button_ms_cash_4:
			if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				stateSelector.gotoPickers(	"ms_cash_4",
											android.R.color.transparent,
											R.string.ms_cash_4, R.string.menu_help_usa_ms_cash_4,
											7,
											new int[][]{
															{4, 0, 9, 0, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold}});
			else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				stateSelector.gotoResults(	android.R.color.transparent,
											R.string.ms_cash_4, R.string.menu_help_usa_ms_cash_4,
											R.string.result_usa_ms_cash_4);
			break;
		}
	}
}
