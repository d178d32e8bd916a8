/*
 * Builds the South Dakota screen with one game button. onClick routes it by the host activity's
 * requestCode, either to the pickers with a single row of five numbers from 1 to 35 or to the
 * results screen. findViews must run before setListeners, and the host activity must be a
 * StateSelector because findViews casts it.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentSouthDakota extends Fragment implements OnClickListener {

	private View view;
	private ButtonCustom button_sd_dakota_cash;
	private StateSelector stateSelector;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = inflater
				.inflate(R.layout.fragment_south_dakota, container, false);
		findViews();
		setListeners();
		return view;
	}

	private void findViews() {
		button_sd_dakota_cash = (ButtonCustom) view
				.findViewById(R.id.button_sd_dakota_cash);
		stateSelector = (StateSelector) getActivity();
	}

	private void setListeners() {
		button_sd_dakota_cash.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any other id, or a requestCode that is neither the pickers code nor the results code,
		// leaves the click with no effect.
		switch (v.getId()) {
		case R.id.button_sd_dakota_cash:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// choose 5 numbers 1-35
				int[][] numSetting = { { 5, 1, 35, 1,
						R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("sd_dakota_cash",
						android.R.color.transparent,
						R.string.sd_dakota_cash, R.string.menu_help_usa_sd_dakota_cash,
						7, numSetting);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// result
				stateSelector.gotoResults(
						android.R.color.transparent,
						R.string.sd_dakota_cash, R.string.menu_help_usa_sd_dakota_cash,
						R.string.result_usa_sd_dakota_cash);
			}
			break;
		default:
			break;
		}
	}
}
