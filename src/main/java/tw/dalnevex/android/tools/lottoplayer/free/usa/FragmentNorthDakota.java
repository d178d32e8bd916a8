/*
 * Shows the single North Dakota game button. On a click, it opens the number picker or the results
 * screen, depending on the host activity's requestCode. findViews caches the activity as a
 * StateSelector before setListeners attaches the click handler, so onClick can always reach it.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentNorthDakota extends Fragment implements OnClickListener {

	private View view;

	private StateSelector stateSelector;

	// Buttons
	private ButtonCustom button_nd_2by2;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_north_dakota, container,
				false);

		findViews();
		setListeners();

		return view;
	}

	// Methods.
	private void findViews() {
		// The only button in this layout; onClick handles just this id.
		button_nd_2by2 = (ButtonCustom) view.findViewById(R.id.button_nd_2by2);

		// Initial State Selector.
		stateSelector = (StateSelector) getActivity();
	}

	private void setListeners() {
		button_nd_2by2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.button_nd_2by2:
			if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
				// Two rows passed unchanged to gotoPickers. They hold the same numbers and differ
				// only in the first drawable id.
				int[][] param = { { 2, 1, 26, 1, R.drawable.lotto_ball_red,
						R.drawable.lotto_star_gold },
						{ 2, 1, 26, 1, R.drawable.lotto_ball_silver,
								R.drawable.lotto_star_gold } };
				stateSelector.gotoPickers("nd_2by2",
						android.R.color.transparent, R.string.nd_2by2,
						R.string.menu_help_usa_nd_2by2, 7, param);
			} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
				// With the results request code, opens results with fixed title, help and result
				// address ids.
				stateSelector.gotoResults(android.R.color.transparent,
						R.string.nd_2by2, R.string.menu_help_usa_nd_2by2,
						R.string.result_usa_nd_2by2);
			}
			break;

		}
	}
}
