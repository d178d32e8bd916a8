/*
 * For each section described by a row of the host activity's ballsSectors, builds a block of
 * number balls driven by ListenerNumbersHitter objects, then gathers every section's result balls
 * into one combined table at the top. All hitters are registered with one shared
 * ListenerHittersIntegrator, so the fragment can apply the activity's included and excluded
 * numbers to every section at once. That happens when the tab is shown, unless a section has
 * already started, and always when the rearrange button is pressed. Setup runs in
 * onActivityCreated in a fixed order: init, findViews, setListeners.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class LottoPickersFragmentHitters extends Fragment implements View.OnClickListener {
	
	private LottoPickers activity;
	
	private View view;
	private LinearLayout linear_balls_all;
	private TableLayout table_balls_hit;
	private Button button_rearrange_numbers;
	
	/**
	 * One hitter per unrepeatable section, indexed by section; slots for other sections stay null.
	 */
	private ListenerNumbersHitter[] listener_hitters_unrepeatable;
	/**
	 * Per section, one single-ball hitter per pick; null for sections that are not repeatable.
	 */
	private ListenerNumbersHitter[][] listener_hitters_repeatable;
	
	private View[][] balls_unrepeatable;
	/**
	 * balls_repeatable[i][j] holds the range balls of pick j in section i; balls_result[i] holds
	 * section i's result balls shown in table_balls_hit.
	 */
	private View[][][] balls_repeatable;
	private View[][] balls_result;
	@SuppressWarnings("unused")
	private boolean isChanged;
	private ListenerHittersIntegrator listener_integrator;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Keeps the inflated root so findViews can look up its children later.
		return view = inflater.inflate(R.layout.lotto_pickers_fragment_hitters, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// init must come first because findViews reads the activity's fields.
		init();
		findViews();
		setListeners();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		
		// Only the change to visible does any work.
		if(hidden) { return; }
		
		// Rearrange all sections' numbers automatically when hitters tab has shown if not any section has started already
		if(!listener_integrator.isAnySectionStarted()) {
			// These arrays are written by the include/exclude fragment when it hides, so showing
			// this tab picks up the latest choices.
			listener_integrator.applyAllSectionsInclusionExclusion(activity.numbersIncluded, activity.numbersExcluded);
		}
	}
	
	private void init() {
		// The host activity must be a LottoPickers, or this cast throws.
		activity = (LottoPickers) getActivity();
	}
	
	private void findViews() {
		table_balls_hit = (TableLayout) view.findViewById(R.id.table_balls_hit);
		button_rearrange_numbers = (Button) view.findViewById(R.id.button_rearrange_numbers);
		linear_balls_all = (LinearLayout) view.findViewById(R.id.linear_balls_all);
		
		/* Number of sections */
		listener_integrator = new ListenerHittersIntegrator(activity.ballsSectors.length);
		listener_hitters_unrepeatable = new ListenerNumbersHitter[activity.ballsSectors.length];
		listener_hitters_repeatable = new ListenerNumbersHitter[activity.ballsSectors.length][];
		balls_unrepeatable = new View[activity.ballsSectors.length][];
		balls_repeatable = new View[activity.ballsSectors.length][][];
		balls_result = new View[activity.ballsSectors.length][];
		
		for(int i= 0; i < activity.ballsSectors.length; ++i) {
			LinearLayout linear_included = (LinearLayout) LayoutInflater.from(activity)
				.inflate(R.layout.template_excluded_numbers, null);
			ImageView image_icon = (ImageView) linear_included.findViewById(R.id.image_icon);
			image_icon.setLayoutParams(new LinearLayout.LayoutParams(activity.dpToPx(30), ViewGroup.LayoutParams.MATCH_PARENT));
			// Column 4 is a drawable resource id, used for the header icon and also passed to each
			// hitter.
			image_icon.setImageResource(activity.ballsSectors[i][4]);
			TextView text_title = (TextView) linear_included.findViewById(R.id.text_title);
			text_title.setText(String.format(getString(R.string.title_numbers_hitters), (i + 1)));
			
			TableLayout table_included = (TableLayout) linear_included.findViewById(R.id.table_excluded_numbers);
			// ballsSectors[i][3] picks the layout: repeatable gives [i][0] single-ball hitters, each
			// over the full [i][1]..[i][2] range, so picks may repeat. Unrepeatable gives one hitter
			// choosing [i][0] numbers. Any other value adds only the header block.
			switch(activity.ballsSectors[i][3]) {
			case LottoPickers.FLAG_SECTION_REPEATABLE:
				listener_hitters_repeatable[i] = new ListenerNumbersHitter[activity.ballsSectors[i][0]];
				balls_repeatable[i] = new View[activity.ballsSectors[i][0]][];
				// Collects the single result ball of each pick's hitter, so the section's result
				// row has one ball per pick.
				View[] balls_new =  new View[activity.ballsSectors[i][0]];
				
				for(int j = 0; j < activity.ballsSectors[i][0]; ++j) {
					// Puts a 5px white separator between pick rows, but none before the first.
					if(j > 0) {
						ImageView space = new ImageView(activity); space.setImageResource(android.R.color.white);
						space.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5));
						table_included.addView(space);
					}
					// For example, a row {2, 1, 10, REPEATABLE, icon} makes two hitters, each
					// choosing 1 number from 1..10.
					listener_hitters_repeatable[i][j] = new ListenerNumbersHitter(activity, 1,
						activity.ballsSectors[i][1], activity.ballsSectors[i][2], activity.ballsSectors[i][4]);
					listener_hitters_repeatable[i][j].setListenerIntegrator(listener_integrator);
					balls_repeatable[i][j] = listener_hitters_repeatable[i][j].getBallsRange();
					Utilities.displayBallsTable(activity, table_included, balls_repeatable[i][j], activity.width_division);
					// Index 0 is the only result ball, because each of these hitters was built
					// with a count of 1.
					balls_new[j] = listener_hitters_repeatable[i][j].getBallsResult()[0];
				}
				// Registers the whole pick array under section i after all its hitters exist.
				listener_integrator.setListenerRepeatable(i, listener_hitters_repeatable[i]);
				balls_result[i] = balls_new;
				break;
			case LottoPickers.FLAG_SECTION_UNREPEATABLE:
				listener_hitters_unrepeatable[i] = new ListenerNumbersHitter(activity, activity.ballsSectors[i][0],
					activity.ballsSectors[i][1], activity.ballsSectors[i][2], activity.ballsSectors[i][4]);
				listener_hitters_unrepeatable[i].setListenerIntegrator(listener_integrator);
				listener_integrator.setListenerUnrepeatable(i, listener_hitters_unrepeatable[i]);
				
				balls_unrepeatable[i] = listener_hitters_unrepeatable[i].getBallsRange();
				Utilities.displayBallsTable(activity, table_included, balls_unrepeatable[i], activity.width_division);
				// The section's result row is the hitter's own result views, one per pick.
				balls_result[i] = listener_hitters_unrepeatable[i].getBallsResult();
				break;
			}
			linear_balls_all.addView(linear_included);
		}
		// Lays out the result balls of every section together, count_in_row per row, centered.
		Utilities.displayBallsTableTogether(activity, table_balls_hit, balls_result, activity.count_in_row, Gravity.CENTER);
		
		// Runs after every hitter is registered with the integrator, so the first automatic
		// arrangement sees all sections.
		onHiddenChanged(false); // Do the same as when the hitters tab has shown
	}
	
	private void setListeners() {
		button_rearrange_numbers.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.button_rearrange_numbers:
			listener_integrator.setFlagAnySectionStarted(false);  // Set flag to false to rearrange numbers
			// Unlike onHiddenChanged, the button ignores whether a section has started: it clears
			// the flag, resets every section, then reapplies inclusion and exclusion.
			listener_integrator.resetAllSectionsNumbers();
			listener_integrator.applyAllSectionsInclusionExclusion(activity.numbersIncluded, activity.numbersExcluded);
			break;
		}
	}
	
	// Resize all balls to the activity's current ball width
	void resetAllBallWidth() {
		// Result balls first, then range balls; the switch mirrors findViews so it only touches
		// arrays that were filled. The half width uses integer division, so a width of 45 gives
		// 22.
		Utilities.resetBallWidth(balls_result, activity.ballWidth, activity.ballWidth / 2);
		
		for(int i = 0; i < activity.ballsSectors.length; ++i) {
			switch(activity.ballsSectors[i][3]) {
			case LottoPickers.FLAG_SECTION_REPEATABLE:
				for(int j = 0; j < balls_repeatable[i].length; ++j) {
					Utilities.resetBallWidth(balls_repeatable[i][j], activity.ballWidth, activity.ballWidth / 2);
				}
				break;
			case LottoPickers.FLAG_SECTION_UNREPEATABLE:
				Utilities.resetBallWidth(balls_unrepeatable[i], activity.ballWidth, activity.ballWidth / 2);
				break;
			}
		}
	}
}
