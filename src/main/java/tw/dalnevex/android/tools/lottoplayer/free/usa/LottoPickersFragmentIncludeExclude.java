/*
 * For every section not flagged repeatable, builds two grids of numbered balls over the section's
 * range, one for numbers to include and one for numbers to exclude, each wired to its own
 * ListenerNumbersCollection. When the fragment is being hidden, it copies each collection's
 * selection into activity.numbersIncluded and activity.numbersExcluded. The hitters fragment reads
 * those arrays when it is shown. Setup runs init and then findViews in onActivityCreated.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class LottoPickersFragmentIncludeExclude extends Fragment {
	
	private LottoPickers activity;
	
	private View view;
	private LinearLayout linear_include_exclude;
	/**
	 * Each of these arrays is indexed by section, and the slots of repeatable sections stay null.
	 */
	private ListenerNumbersCollection[] listeners_include_numbers;
	private ListenerNumbersCollection[] listeners_exclude_numbers;
	private View[][] balls_included, balls_excluded;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		return view = inflater.inflate(R.layout.lotto_pickers_fragment_include_exclude, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		init();
		findViews();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		if(!hidden) { return; }  // Synchronize data when this fragment is about to hide
		
		for(int i = 0; i < activity.ballsSectors.length; ++i) {
			// Synchronize numbers included and excluded of each section only for non-repeatable ones
			if(activity.ballsSectors[i][3] != LottoPickers.FLAG_SECTION_REPEATABLE) {
				// Repeatable sections are skipped, so their entries in the activity keep whatever
				// they held before.
				activity.numbersIncluded[i] = listeners_include_numbers[i].getNumbers(true);
				activity.numbersExcluded[i] = listeners_exclude_numbers[i].getNumbers(true);
			}
		}
		super.onHiddenChanged(hidden);
	}
	
	private void init() {
		activity = (LottoPickers) getActivity();
	}
	
	private void findViews() {
		linear_include_exclude = (LinearLayout) view.findViewById(R.id.linear_include_exclude);
		
		listeners_include_numbers = new ListenerNumbersCollection[activity.ballsSectors.length];
		listeners_exclude_numbers = new ListenerNumbersCollection[activity.ballsSectors.length];
		balls_included = new View[activity.ballsSectors.length][];
		balls_excluded = new View[activity.ballsSectors.length][];
		
		// Add views with inclusion and exclusion regarding each section
		for(int i = 0; i < activity.ballsSectors.length; ++i) {
			if(activity.ballsSectors[i][3] == LottoPickers.FLAG_SECTION_REPEATABLE) { continue; }  // Skip repeatable sections
			// Views for including numbers
			LinearLayout linear_included = (LinearLayout) LayoutInflater.from(activity)
				.inflate(R.layout.template_excluded_numbers, null);
			ImageView image_included = (ImageView) linear_included.findViewById(R.id.image_icon);
			image_included.setImageResource(R.drawable.circle);
			TextView text_title_included = (TextView) linear_included.findViewById(R.id.text_title);
			text_title_included.setText(String.format(getString(R.string.title_numbers_included), (i + 1)));
			TableLayout table_included = (TableLayout) linear_included.findViewById(R.id.table_excluded_numbers);
			
			// Views for excluding numbers
			LinearLayout linear_excluded = (LinearLayout) LayoutInflater.from(activity)
				.inflate(R.layout.template_excluded_numbers, null);
			ImageView image_excluded = (ImageView) linear_excluded.findViewById(R.id.image_icon);
			image_excluded.setImageResource(R.drawable.cross);
			TextView text_title_excluded = (TextView) linear_excluded.findViewById(R.id.text_title);
			text_title_excluded.setText(String.format(getString(R.string.title_numbers_excluded), (i + 1)));
			TableLayout table_excluded = (TableLayout) linear_excluded.findViewById(R.id.table_excluded_numbers);
			
			// The count includes both bounds: bounds 1 and 69 give 69 balls.
			int range = Math.abs(activity.ballsSectors[i][2] - activity.ballsSectors[i][1]) + 1;
			// Every ball uses the same single background.
			int[] backgrounds = { R.drawable.number };
			balls_included[i] = Utilities.createListViews(activity, R.layout.template_numbers, range,
				backgrounds, activity.ballWidth);
			balls_excluded[i] = Utilities.createListViews(activity, R.layout.template_numbers, range,
				backgrounds, activity.ballWidth);
			// The third argument is the pick count for inclusions and the range minus the pick
			// count for exclusions: 69 numbers with 5 picks gives 5 and 64.
			listeners_include_numbers[i] = new ListenerNumbersCollection(activity.ballsSectors[i][1],
				activity.ballsSectors[i][2], activity.ballsSectors[i][0]);
			listeners_exclude_numbers[i] = new ListenerNumbersCollection(activity.ballsSectors[i][1],
				activity.ballsSectors[i][2], (range - activity.ballsSectors[i][0]));
			
			// Each ball's id and label both start at [i][1] and advance together, so every ball's
			// id equals the number it shows: with a low bound of 1, ball j has id j + 1.
			int number = activity.ballsSectors[i][1];
			for(int j = 0; j < range; ++j) {
				balls_included[i][j].setId(number);
				// All balls of one grid share a single listener, so the id is what tells one ball
				// from another.
				balls_included[i][j].setOnClickListener(listeners_include_numbers[i]);
				balls_excluded[i][j].setId(number);
				balls_excluded[i][j].setOnClickListener(listeners_exclude_numbers[i]);
				
				((TextView) balls_included[i][j].findViewById(R.id.text_number)).setText(Integer.toString(
					activity.ballsSectors[i][1] + j));
				((TextView) balls_excluded[i][j].findViewById(R.id.text_number)).setText(Integer.toString(
					activity.ballsSectors[i][1] + j));
				++number;
			}
			Utilities.displayBallsTable(activity, table_included, balls_included[i], activity.width_division);
			Utilities.displayBallsTable(activity, table_excluded, balls_excluded[i], activity.width_division);
			// The inclusion block of each section is added directly before its exclusion block.
			linear_include_exclude.addView(linear_included);
			linear_include_exclude.addView(linear_excluded);
		}
	}
	
	// Resize all balls to the activity's current ball width
	void resetAllBallWidth() {
		for(int i = 0; i < balls_included.length; ++i) {
			// Repeatable sections left null slots; the excluded array is filled in the same
			// iterations, so its slot is non-null whenever this one is.
			if(balls_included[i] == null) { continue; }
			Utilities.resetBallWidth(balls_included[i], activity.ballWidth, activity.ballWidth / 2);
			Utilities.resetBallWidth(balls_excluded[i], activity.ballWidth, activity.ballWidth / 2);
		}
	}
}
