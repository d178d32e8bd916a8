package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/**
 * Menu of Oregon games. requestCode 0 opens the picker and 1 opens results. Keno count is chosen
 * with a row of ten tabs built in code.
 */
public class FragmentOregon extends Fragment implements View.OnClickListener {
	private View view;
	private StateSelector stateSelector;
	private ButtonCustom button_or_oregons_game_megabucks;
	private ButtonCustom button_or_lucky_lines;
	private ButtonCustom button_or_win_for_life;
	private ButtonCustom button_or_pick_4;
	private ButtonCustom button_or_keno;
	private SwitchableButtons linear_or_pick_4;
	private SparseArray<ButtonCustom> arrayButtons;
	private LinearLayout linear_keno_container_1;
	/**
	 * Starts at 10 to match the tab highlighted by findViews. listener_click replaces it with the
	 * tapped tab's id.
	 */
	private int keno_amount = 10;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_oregon, container, false);

		findViews();

		setListeners();
		return view;
	}

	private void findViews() {
		button_or_oregons_game_megabucks = (ButtonCustom) view
				.findViewById(R.id.button_or_oregons_game_megabucks);
		button_or_lucky_lines = (ButtonCustom) view
				.findViewById(R.id.button_or_lucky_lines);
		button_or_win_for_life = (ButtonCustom) view
				.findViewById(R.id.button_or_win_for_life);
		button_or_pick_4 = (ButtonCustom) view
				.findViewById(R.id.button_or_pick_4);
		button_or_keno = (ButtonCustom) view.findViewById(R.id.button_or_keno);

		// switchable buttons
		linear_or_pick_4 = (SwitchableButtons) view
				.findViewById(R.id.linear_or_pick_4);
		// Four draw-time labels pair in order with four result addresses. The arrays must stay the
		// same length and order. 1pm is selected at first.
		linear_or_pick_4.createSwitchableButtons(new int[]{
				R.string.or_time_1pm, R.string.or_time_4pm,
						R.string.or_time_7pm, R.string.or_time_10pm
		}, new int[]{
				R.string.result_usa_or_pick_4_1pm,
						R.string.result_usa_or_pick_4_4pm, R.string.result_usa_or_pick_4_7pm,
						R.string.result_usa_or_pick_4_10pm
		}, R.string.or_time_1pm);
		
		// Assigned before the loop because each keno tab is built with the activity as its
		// Context. The cast throws if the host is not a StateSelector.
		stateSelector = (StateSelector) getActivity();
		
		arrayButtons = new SparseArray<>();
		
		linear_keno_container_1 = (LinearLayout) view.findViewById(R.id.linear_keno_container_1);
		LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
				1.0f);
		// Tab ids 1 to 10 double as keno pick counts. All tabs share one LayoutParams, width 0 and
		// weight 1, so they split the row equally.
		for (int i = 1; i <= 10; i++) {
			ButtonCustom button = new ButtonCustom(stateSelector, null);
			button.setId(i);
			button.setBackgroundResource(R.drawable.tab_bottom);
			button.setText(Integer.toString(i));
			button.setOnClickListener(listener_click);
			button.setLayoutParams(layoutparam);

			linear_keno_container_1.addView(button);
			arrayButtons.put(i, button);
		}
		// Highlights tab 10 so the row matches keno_amount's starting value.
		Utilities.switchTab(arrayButtons, 10);
	}

	private void setListeners() {
		button_or_oregons_game_megabucks.setOnClickListener(this);
		button_or_lucky_lines.setOnClickListener(this);
		button_or_win_for_life.setOnClickListener(this);
		button_or_pick_4.setOnClickListener(this);
		button_or_keno.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_or_oregons_game_megabucks:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					// setup picker params
					int[][] params = new int[][]{{
							6, // amount
							1, // min
							48, // max
							1, // shift
							R.drawable.lotto_ball_yellow, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}};
					stateSelector.gotoPickers(
							"or_oregons_game_megabucks", // game_code
							android.R.color.transparent, // game_bg_res
							R.string.or_oregons_game_megabucks, // game_title_res
							R.string.menu_help_usa_or_oregons_game_megabucks, // game_help_res
							7,
							params); // picker params
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					stateSelector.gotoResults(
							android.R.color.transparent, // game-bg-res
							R.string.or_oregons_game_megabucks, // game_title_res
							R.string.menu_help_usa_or_oregons_game_megabucks, // game_help_res
							R.string.result_usa_or_oregons_game_megabucks); // result_url_res
				}
				break;
			case R.id.button_or_lucky_lines:
				// Eight rows, each picking one number from its own block of four: 1–4, 5–8, up to
				// 29–32. The blocks never overlap and together cover 1 to 32, so a full ticket is
				// eight numbers, one per block.
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					// setup picker params
					int[][] params = new int[][]{{
							1, // amount
							1, // min
							4, // max
							1, // shift
							R.drawable.lotto_ball_orange, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}, {
							1, // amount
							5, // min
							8, // max
							1, // shift
							R.drawable.lotto_ball_orange, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}, {
							1, // amount
							9, // min
							12, // max
							1, // shift
							R.drawable.lotto_ball_orange, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}, {
							1, // amount
							13, // min
							16, // max
							1, // shift
							R.drawable.lotto_ball_orange, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}, {
							1, // amount
							17, // min
							20, // max
							1, // shift
							R.drawable.lotto_ball_orange, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}, {
							1, // amount
							21, // min
							24, // max
							1, // shift
							R.drawable.lotto_ball_orange, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}, {
							1, // amount
							25, // min
							28, // max
							1, // shift
							R.drawable.lotto_ball_orange, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}, {
							1, // amount
							29, // min
							32, // max
							1, // shift
							R.drawable.lotto_ball_orange, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}};
					// Lucky Lines passes 4 for the unlabeled argument, where most games pass 7 and
					// keno passes 5.
					stateSelector.gotoPickers(
							"or_lucky_lines", // game_code
							android.R.color.transparent, // game_bg_res
							R.string.or_lucky_lines, // game_title_res
							R.string.menu_help_usa_or_lucky_lines, // game_help_res
							4,
							params); // picker params
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					stateSelector.gotoResults(
							android.R.color.transparent, // game-bg-res
							R.string.or_lucky_lines, // game_title_res
							R.string.menu_help_usa_or_lucky_lines, // game_help_res
							R.string.result_usa_or_lucky_lines); // result_url_res
				}
				break;
			case R.id.button_or_win_for_life:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					// setup picker params
					int[][] params = new int[][]{{
							4, // amount
							1, // min
							77, // max
							1, // shift
							R.drawable.lotto_ball_purple, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}};
					stateSelector.gotoPickers(
							"or_win_for_life", // game_code
							android.R.color.transparent, // game_bg_res
							R.string.or_win_for_life, // game_title_res
							R.string.menu_help_usa_or_win_for_life, // game_help_res
							7,
							params); // picker params
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					stateSelector.gotoResults(
							android.R.color.transparent, // game-bg-res
							R.string.or_win_for_life, // game_title_res
							R.string.menu_help_usa_or_win_for_life, // game_help_res
							R.string.result_usa_or_win_for_life); // result_url_res
				}
				break;
			case R.id.button_or_pick_4:
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					// setup picker params
					int[][] params = new int[][]{{
							4, // amount
							0, // min
							9, // max
							0, // shift
							R.drawable.lotto_ball_orange, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}};
					stateSelector.gotoPickers(
							"or_pick_4", // game_code
							android.R.color.transparent, // game_bg_res
							R.string.or_pick_4,			 // game_title_res
							R.string.menu_help_usa_or_pick_4,	 // game_help_res
							7,
							params); // picker params
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					// The title is the selected draw-time label plus the game name. The address
					// follows the same selection, so changing the time updates both.
					stateSelector.gotoResults(
							android.R.color.transparent, // game-bg-res
							getString(linear_or_pick_4.getTitle()) + " "
									+ getString(R.string.or_pick_4),
							R.string.menu_help_usa_or_pick_4, // game_help_res
							linear_or_pick_4.getResultAddress()); // order_url
				}
				break;
			case R.id.button_or_keno:
				// keno_amount is read at tap time, so the picker uses whichever tab was chosen
				// last.
				if (stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS) {
					// setup picker params
					int[][] params = new int[][]{{
							keno_amount, // amount
							1, // min
							80, // max
							1, // shift
							R.drawable.lotto_ball_blue, // draw for non-selected
							R.drawable.lotto_star_gold // draw for selected
					}};
					stateSelector.gotoPickers(
							"or_keno", // game_code
							android.R.color.transparent, // game_bg_res
							R.string.or_keno, // game_title_res
							R.string.menu_help_usa_or_keno, // game_help_res
							5,
							params); // picker params
				} else if (stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS) {
					// Keno results use copyURL with a URL and a fallback title instead of the
					// results view.
					stateSelector.copyURL(
							R.string.result_usa_or_keno, // result_url_res
							R.string.or_keno); // result_alterate
				}
				break;
		}
	}

	/**
	 * The tapped tab's view id becomes the pick count. This holds only because findViews gave the
	 * tabs ids 1 to 10.
	 */
	android.view.View.OnClickListener listener_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			keno_amount = id;
			Utilities.switchTab(arrayButtons, id);
		}
	};
}
