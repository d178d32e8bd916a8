/*
 * Runs a lottery picker screen in which each ball of each section is a ViewSwitcher spun by its
 * own Rotator. A Rotator is a Runnable that shows a new random number and reposts itself on the
 * shared Handler until its callbacks are removed. In single mode, the start button or a shake
 * while the shake button is held starts every rotator. Stop buttons then halt the rotators one at
 * a time in section order, either on each tap or every second through RotatorStopperOnce. In loop
 * mode, RotatorLoopStarter and RotatorLoopStopper take turns on the same Handler, starting a
 * round, stopping its rotators one per second and restarting until the round count is reached or
 * the loop is stopped. Each finished round is sorted into a second table and passed to the
 * activity to record and count.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

public class LottoPickersFragmentRotators extends Fragment {

	private LottoPickers activity;
	private View view;
	private ConstraintLayout constraint_rotate_once, constraint_rotate_many;
	private RadioGroup group_times, group_sort;
	private RadioButton radio_rotate_once, radio_rotate_many,
			radio_sort_asc, radio_sort_desc;
	private Button button_start_single, shake_start_single, button_stop_single,
			button_stop_all,
			button_start_many, shake_start_many, button_stop_many;
	private SeekBar seek_rotate_times;
	private EditText edit_rotate_times;
	private TableLayout table_balls, table_sort;
	/**
	 * Owns every switcher, randomer and rotator; its currentSwitcher is the shared position that
	 * the stop button, the stopper runnables and the finish check all read and advance.
	 */
	private RotatorSet rotators_bar;
	/**
	 * Indexed as [section][ball][0]: each ball holds a one-element array, the shape passed to
	 * Utilities.updateListViews for the sorted table.
	 */
	private int[][][] numbers_sorted;
	private View[][] balls_sorted;
	/**
	 * Times in milliseconds: switch animation length, spin period, gap between automatic stops,
	 * delay from a loop round's start to its first stop, and pause between loop rounds.
	 */
	private int intervalSwitcher,
			intervalRotator,
			intervalStopper,
			intervalAfterStart,
			intervalBeforeStart;
	private Handler handler;
	private RotatorStopperOnce stopper_once;
	private RotatorLoopStarter loop_starter;
	private RotatorLoopStopper loop_stopper;
	/**
	 * Read by finishRotations to decide whether the rotate-once/many radios stay disabled after a
	 * round, so each start path sets it before starting.
	 */
	private boolean is_mode_single;
	/**
	 * Id of the shake button last touched, so a shake starts the mode of the button being held.
	 */
	private int held_id;
	private SensorEventListener shaked = new SensorEventListener() {
		
		private float x, y, z, dist;
		
		@Override
		public void onSensorChanged(SensorEvent event) {
			x = event.values[0];
			y = event.values[1];
			z = event.values[2];
			// Magnitude of the acceleration vector, including gravity, so the direction in which
			// the device is shaken does not matter.
			dist = (float) Math.sqrt(x*x + y*y + z*z);
			
			// Only a reading above 13 counts as a shake; smaller readings are ignored and the
			// listener stays registered while the button is held.
			if (dist > 13) {
				
				switch (held_id) {
					case R.id.shake_start_single:
						is_mode_single = true;
						rotators_bar.startRotators();
						shake_start_single.setBackgroundResource(R.drawable.attention_sharp_disabled);
						break;
					case R.id.shake_start_many:
						is_mode_single = false;
						repeatRotating();
						shake_start_many.setBackgroundResource(R.drawable.attention_sharp_disabled);
						break;
				}
				
				// Unregistering after the first shake means one hold starts at most one run, even
				// if the device keeps moving.
				sensormanager.unregisterListener(this);
			}
		}
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {}
		
	};
	private SensorManager sensormanager;
	private Sensor accelerometer;
	
	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState
	) {
		this.view = inflater.inflate(
				R.layout.lotto_pickers_fragment_rotators,
				container,
				false);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Order matters: init sets the activity and intervals that findViews needs to build
		// RotatorSet, and the Handler from integrate is used only once the listeners fire later.
		init();
		findViews();
		setListeners();
		integrate();
	}
	
	@Override
	public void onDestroy() {
		// Rounds still queued and a shake button still held end with the screen, so nothing turns
		// or records after it is gone.
		handler.removeCallbacksAndMessages(null);
		sensormanager.unregisterListener(shaked);
		super.onDestroy();
	}
	
	private void init() {
		this.activity = (LottoPickers) getActivity();
		
		this.intervalSwitcher = 200;
		this.intervalRotator = 200;
		this.intervalStopper = 1000;
		this.intervalAfterStart = 1000;
		this.intervalBeforeStart = 1000;
		
		// Sized from ballsSectors[i][0], the ball count of section i, which matches the number of
		// switchers in the same section.
		this.numbers_sorted = new int[activity.ballsSectors.length][][];
		for (int i=0; i<activity.ballsSectors.length; i++) {
			this.numbers_sorted[i] = new int[activity.ballsSectors[i][0]][];
			for (int j=0; j<activity.ballsSectors[i][0]; j++) {
				this.numbers_sorted[i][j] = new int[1];
			}
		}
	}
	
	private void findViews() {
		
		// get layouts
		this.constraint_rotate_once = view.findViewById(R.id.constraint_rotate_once);
		this.constraint_rotate_many = view.findViewById(R.id.constraint_rotate_many);
		
		// get sensors
		this.sensormanager = (SensorManager) this.activity.getSystemService(Context.SENSOR_SERVICE);
		this.accelerometer = sensormanager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		
		// get radios
		this.group_times = view.findViewById(R.id.group_times);
		this.radio_rotate_once = view.findViewById(R.id.radio_rotate_once);
		this.radio_rotate_many = view.findViewById(R.id.radio_rotate_many);
		
		// get buttons
		this.button_start_single = view.findViewById(R.id.button_start_single);
		this.shake_start_single = view.findViewById(R.id.shake_start_single);
		this.button_stop_single = view.findViewById(R.id.button_stop_single);
		this.button_stop_all = view.findViewById(R.id.button_stop_all);
		this.seek_rotate_times = view.findViewById(R.id.seek_rotate_times);
		this.edit_rotate_times = view.findViewById(R.id.edit_rotate_times);
		this.button_start_many = view.findViewById(R.id.button_start_many);
		this.shake_start_many = view.findViewById(R.id.shake_start_many);
		this.button_stop_many = view.findViewById(R.id.button_stop_many);
		
		// get radios
		this.group_sort = view.findViewById(R.id.group_sort);
		this.radio_sort_asc = view.findViewById(R.id.radio_sort_asc);
		this.radio_sort_desc = view.findViewById(R.id.radio_sort_desc);
		
		// get tables
		this.table_balls = view.findViewById(R.id.table_balls);
		// The three arrays are the view groups that RotatorSet passes to
		// Utilities.switchActiveViews at a round's start and end, plus the radios that loop mode
		// keeps disabled between rounds.
		this.rotators_bar = new RotatorSet(
				activity.ballsSectors,
				new View[] {
						button_stop_single,
						button_stop_all,
						radio_rotate_once,
						radio_rotate_many,
						radio_sort_asc,
						radio_sort_desc
				},
				new View[] {
						button_start_single,
						shake_start_single,
						radio_rotate_once, radio_rotate_many,
						radio_sort_asc, radio_sort_desc
				},
				new View[] {
						radio_rotate_once, radio_rotate_many,
				}
		);
		// The switchers made by RotatorSet become the live spinning table, so RotatorSet must be
		// built before this call.
		Utilities.displayBallsTableTogether(
				activity,
				table_balls,
				rotators_bar.switchers,
				activity.count_in_row,
				Gravity.CENTER);
		
		// get tables
		this.table_sort = view.findViewById(R.id.table_sort);
		// Each section contributes its ball count and one colour taken from ballsSectors[i][4],
		// wrapped in one-element arrays to match what createListViews takes.
		int[] counts = new int[activity.ballsSectors.length];
		int[][] colors = new int[activity.ballsSectors.length][];
		for (int i=0; i<activity.ballsSectors.length; i++) {
			counts[i] = activity.ballsSectors[i][0];
			colors[i] = new int[1];
			colors[i][0] = activity.ballsSectors[i][4];
		}
		this.balls_sorted = Utilities.createListViews(
				activity,
				R.layout.template_rotators,
				counts,
				colors,
				activity.ballWidth
		);
		Utilities.displayBallsTable(
				activity,
				table_sort,
				balls_sorted,
				activity.width_division);
	}
	
	private void setListeners() {
		this.group_times.setOnCheckedChangeListener(listener_radio_checked);
		
		// for single row rotators
		this.button_start_single.setOnClickListener(listener_clicked);
		this.shake_start_single.setOnTouchListener(touched);
		this.button_stop_single.setOnClickListener(listener_clicked);
		this.button_stop_all.setOnClickListener(listener_clicked);
		
		// for multiple rows rotators
		this.seek_rotate_times.setOnSeekBarChangeListener(listener_seek_bar);
		this.button_start_many.setOnClickListener(listener_clicked);
		this.shake_start_many.setOnTouchListener(touched);
		this.button_stop_many.setOnClickListener(listener_clicked);
		this.group_sort.setOnCheckedChangeListener(listener_radio_checked);
	}
	
	private void integrate() {
		handler = new Handler();
		stopper_once = new RotatorStopperOnce(intervalStopper);
		loop_starter = new RotatorLoopStarter(
				new View[] {
						button_stop_many,
						radio_rotate_once, radio_rotate_many
				},
				new View[] {
						button_start_many, shake_start_many,
						radio_rotate_once, radio_rotate_many
				},
				10,
				intervalAfterStart
		);
		loop_stopper = new RotatorLoopStopper(intervalStopper, intervalBeforeStart);
	}
	
	/**
	 * Applies a new activity.ballWidth to both tables; for example, a width of 120 px gives
	 * 120×120 px balls with 60 px text.
	 */
	void resetAllBallWidth() {
		for (int i=0; i<rotators_bar.switchers.length; i++) {
			for (int j=0; j<rotators_bar.switchers[i].length; j++) {
				// A ViewSwitcher holds two factory-made children, current and next, and both must
				// be resized or the next spin would show the old size.
				LinearLayout ll_single = (LinearLayout) rotators_bar.switchers[i][j].getCurrentView();
				ll_single.setLayoutParams(new FrameLayout.LayoutParams(
						activity.ballWidth,
						activity.ballWidth
				));
				TextView tv_single = (TextView) ll_single.getChildAt(0);
				tv_single.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						activity.ballWidth / 2
				);
				LinearLayout ll_multiple = (LinearLayout) rotators_bar.switchers[i][j].getNextView();
				ll_multiple.setLayoutParams(new FrameLayout.LayoutParams(
						activity.ballWidth,
						activity.ballWidth
				));
				TextView tv_multiple = (TextView) ll_multiple.getChildAt(0);
				tv_multiple.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						activity.ballWidth / 2
				);
			}
		}
		Utilities.resetBallWidth(
				balls_sorted,
				activity.ballWidth,
				activity.ballWidth / 2
		);
	}
	
	/**
	 * One listener serves both radio groups, so it branches on the group id first and then on the
	 * checked radio.
	 */
	private RadioGroup.OnCheckedChangeListener listener_radio_checked
	= new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (group.getId()) {
				case R.id.group_times:
					switch (checkedId) {
						case R.id.radio_rotate_once:
							constraint_rotate_once.setVisibility(View.VISIBLE);
							constraint_rotate_many.setVisibility(View.GONE);
							break;
						case R.id.radio_rotate_many:
							constraint_rotate_many.setVisibility(View.VISIBLE);
							constraint_rotate_once.setVisibility(View.GONE);
							break;
					}
					break;
				case R.id.group_sort:
					switch (checkedId) {
						case R.id.radio_sort_asc:
							// Changing the sort radio re-sorts the numbers already drawn without
							// starting a new round.
							rotators_bar.sortCurrentNumbers(true);
							break;
						case R.id.radio_sort_desc:
							rotators_bar.sortCurrentNumbers(false);
							break;
					}
					break;
			}
		}
	};
	
	private SeekBar.OnSeekBarChangeListener listener_seek_bar
	= new SeekBar.OnSeekBarChangeListener() {
		
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {}
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Keeps the text field in step with the seek bar; repeatRotating reads the field, not
			// the bar.
			edit_rotate_times.setText(Integer.toString(progress));
		}
	};
	
	private View.OnTouchListener touched = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Every touch event records the id so the shake listener knows which mode to start.
			held_id = v.getId();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.setBackgroundResource(R.drawable.attention_sharp_pressed);
				// The accelerometer is watched only between press and release, so shakes made
				// without holding the button do nothing.
				sensormanager.registerListener(shaked, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
				break;
			case MotionEvent.ACTION_UP:
				v.setBackgroundResource(R.drawable.attention_sharp_disabled);
				sensormanager.unregisterListener(shaked);
				break;
			case MotionEvent.ACTION_CANCEL:
				v.setBackgroundResource(R.drawable.attention_sharp_disabled);
				sensormanager.unregisterListener(shaked);
				break;
			}
			// Returning true consumes every touch event, so these buttons act only through the
			// shake path and not through a click.
			return true;
		}
	};
	
	private View.OnClickListener listener_clicked = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.button_start_single:
				is_mode_single = true;
				rotators_bar.startRotators();
				break;
			case R.id.button_stop_single:
				rotators_bar.stopRotator();
				break;
			case R.id.button_stop_all:
				// Disabled at once so a second tap cannot post a second stopper that would stop
				// rotators twice as fast.
				button_stop_all.setEnabled(false);
				handler.post(stopper_once);
				break;
			case R.id.button_start_many:
				is_mode_single = false;
				repeatRotating();
				break;
			case R.id.button_stop_many:
				// Only sets the flag: the round in progress still finishes, and RotatorLoopStopper
				// then ends the loop instead of starting another round.
				loop_starter.setStopped(true);
				break;
			}
		}
	};
	
	private void repeatRotating() {
		// A loop is already running when isStopped is false, so a second start request is ignored.
		if (!loop_starter.isStopped) {
			return;
		}
		
		String string_loop = edit_rotate_times.getText().toString().trim();
		int count_loop;
		// An empty field or a value of zero or below falls back to 10 rounds and writes 10 back to
		// both the seek bar and the field.
		if (string_loop.length() <= 0
				|| Integer.parseInt(string_loop) <= 0) {
			count_loop = 10;
			seek_rotate_times.setProgress(count_loop);
			edit_rotate_times.setText(Integer.toString(count_loop));
		} else {
			count_loop = Integer.parseInt(string_loop);
		}
		
		// The count, round counter and flag must be set before the first post, because
		// RotatorLoopStopper compares loopNow with loopCount after every round.
		loop_starter.setLoopCount(count_loop);
		loop_starter.reset();
		loop_starter.setStopped(false);
		loop_starter.switchActiveViews();
		handler.post(loop_starter);
	}
	
	/**
	 * Rotators are kept twice: flattened into rotators in section order for stopping, and in
	 * rotator_mappers by [section][ball] for placing included numbers.
	 */
	class RotatorSet {
		ViewSwitcher[][] switchers;
		SingleRandomNumber[] randomers;
		int[][] numbers_randomers;
		Rotator[][] rotator_mappers;
		Rotator[] rotators;
		/**
		 * Index of the next rotator to stop; it equals rotators.length once a round is finished.
		 */
		int currentSwitcher = 0;
		View[] views_on, views_off, views_except;
		
		public RotatorSet(
				int[][] settings,
				View[] views_on,
				View[] views_off,
				View[] views_except
		) {
			rotator_mappers = new Rotator[settings.length][];
			int count = 0;
			for (int i=0; i<settings.length; i++) {
				// The total ball count over all sections; for example, sections of 5 and 1 balls
				// give 6 rotators.
				count += settings[i][0];
			}
			rotators = new Rotator[count];
			randomers = new SingleRandomNumber[settings.length];
			switchers = new ViewSwitcher[settings.length][];
			numbers_randomers = new int[settings.length][];
			int seq = 0;
			for (int i=0; i<settings.length; i++) {
				randomers[i] = new SingleRandomNumber(
						settings[i][0],
						settings[i][1],
						settings[i][2]
				);
				switchers[i] = new ViewSwitcher[settings[i][0]];
				rotator_mappers[i] = new Rotator[settings[i][0]];
				// One factory per section, so every ball in a section gets the background taken
				// from settings[i][4].
				AnimationPanel panel = new AnimationPanel(settings[i][4]);
				Animation anim_in, anim_out;
				for (int j=0; j<settings[i][0]; j++) {
					switchers[i][j] = new ViewSwitcher(activity);
					switchers[i][j].setFactory(panel);
					
					anim_in = AnimationUtils.loadAnimation(
							activity,
							R.anim.anim_rotator_in
					);
					anim_in.setDuration(intervalSwitcher);
					switchers[i][j].setInAnimation(anim_in);
					
					anim_out = AnimationUtils.loadAnimation(
							activity,
							R.anim.anim_rotator_out
					);
					anim_out.setDuration(intervalSwitcher);
					switchers[i][j].setOutAnimation(anim_out);
					
					// an unrepeatable section draws unique numbers, a repeatable one allows repeats
					if (settings[i][3] != LottoPickers.FLAG_SECTION_REPEATABLE) {
						rotator_mappers[i][j] = new RotatorUnique(
								randomers[i],
								switchers[i][j],
								intervalRotator
						);
						// seq runs across sections, so section 1's first ball follows the last
						// ball of section 0 in rotators.
						this.rotators[seq] = rotator_mappers[i][j];
					} else {
						rotator_mappers[i][j] = new RotatorRepeatable(
								randomers[i],
								switchers[i][j],
								intervalRotator
						);
						this.rotators[seq] = rotator_mappers[i][j];
					}
					
					seq++;
				}
			}
			this.currentSwitcher = 0;
			this.views_on = views_on;
			this.views_off = views_off;
			this.views_except = views_except;
		}
		
		void setEnabledViews(View[] views_on) {
			this.views_on = views_on;
		}
		
		void setDisabledViews(View[] views_off) {
			this.views_off = views_off;
		}
		
		void setExceptViews(View[] views_except) {
			this.views_except = views_except;
		}
		
		/**
		 * Starts a round: resets every randomer, fixes any included numbers in place, then posts
		 * each rotator that is still free.
		 */
		void startRotators() {
			for (int i=0; i<rotators.length; i++) {
				// Clears the preset marks from the previous round before new included numbers are
				// applied.
				rotators[i].isStopped = false;
			}
			for (int i=0; i<randomers.length; i++) {
				randomers[i].resetNumbers();
				// Excluded and included numbers apply only to sections that do not allow repeats.
				if (activity.ballsSectors[i][3] != LottoPickers.FLAG_SECTION_REPEATABLE) {
					randomers[i].setExcludedNumbers(activity.numbersExcluded[i]);
					int[] numbers_included = activity.numbersIncluded[i];
					if (numbers_included != null) {
						for (int j=0; j<numbers_included.length; j++) {
							// Included number j fills ball j of the section, is marked as hit in
							// the randomer so unique draws skip it, and is marked stopped so it
							// never spins.
							rotator_mappers[i][j].currentNumber = numbers_included[j];
							randomers[i].hitNumber(numbers_included[j]);
							rotator_mappers[i][j].isStopped = true;
							((TextView) rotator_mappers[i][j].switcher.getNextView()
									.findViewById(R.id.text_number))
									.setText(Integer.toString(numbers_included[j]));
							rotator_mappers[i][j].switcher.showNext();
						}
					}
				}
			}
			// Uses false for the start of a round; finishRotations uses true for the same groups.
			Utilities.switchActiveViews(false, views_on, views_off);
			currentSwitcher = 0;
			int count = 0;
			for (int i=0; i<rotators.length; i++) {
				if (rotators[i].isStopped) {
					count++;
				} else {
					// Each free rotator starts its own self-reposting loop on the handler.
					handler.post(rotators[i]);
				}
			}
			// When every ball was preset, nothing spins, so the round is finished at once with
			// currentSwitcher already at the end.
			if (count >= rotators.length) {
				currentSwitcher = count;
				finishRotations();
			}
		}
		
		/**
		 * Stops the rotator at currentSwitcher; a stopped rotator is marked only by being behind
		 * currentSwitcher, because isStopped is set only for preset balls.
		 */
		void stopRotator() {
			if (currentSwitcher >= rotators.length) {
				return;
			}
			
			// Skips preset balls, which were never posted and already hold their numbers.
			while (currentSwitcher < rotators.length &&
					rotators[currentSwitcher].isStopped) {
				currentSwitcher++;
			}
			if (currentSwitcher < rotators.length) {
				// Records the shown number in the randomer before the spinning ends, so unique
				// draws in later rotators of the section exclude it.
				rotators[currentSwitcher].randomer.hitNumber(
						rotators[currentSwitcher].currentNumber
				);
				// Removing the callbacks ends the run/postDelayed loop, which leaves the last
				// shown number in place.
				handler.removeCallbacks(rotators[currentSwitcher]);
				currentSwitcher++;
			}
			while (currentSwitcher < rotators.length &&
					rotators[currentSwitcher].isStopped) {
				currentSwitcher++;
			}
			// The next free rotator draws one number at once, so the number it shows is drawn
			// after the hit just recorded.
			if (currentSwitcher < rotators.length &&
					!rotators[currentSwitcher].isStopped) {
				rotators[currentSwitcher].getNextNumber();
			} else {
				if (currentSwitcher >= rotators.length) {
					finishRotations();
				}
			}
		}
		
		/**
		 * Called once per round when currentSwitcher passes the last rotator.
		 */
		void finishRotations() {
			Utilities.switchActiveViews(true, views_on, views_off);
			if (!is_mode_single) {
				// In loop mode the radios in views_except stay disabled between rounds until
				// RotatorLoopStopper ends the loop.
				for (int i=0; i<views_except.length; i++) {
					views_except[i].setEnabled(false);
				}
			}
			// Results are shown in the order of the checked sort radio at the end of a round, and the
			// randomers' numbers are recorded and counted every round, including each round of a loop.
			sortCurrentNumbers(radio_sort_asc.isChecked());
			for (int i=0; i<randomers.length; i++) {
				numbers_randomers[i] = randomers[i].getNumbers();
			}
			
			activity.recordNumbers(numbers_randomers);
			activity.countNumbers(numbers_randomers);
		}
		
		/**
		 * Copies each section's sorted numbers into numbers_sorted by position and redraws the
		 * sorted table from it.
		 */
		void sortCurrentNumbers(boolean isAsc) {
			for (int i=0; i<randomers.length; i++) {
				int[] sorted = randomers[i].getSortedNumbers(isAsc);
				for (int j=0; j<sorted.length; j++) {
					numbers_sorted[i][j][0] = sorted[j];
				}
			}
			
			Utilities.updateListViews(
					numbers_sorted,
					balls_sorted
			);
		}
	}
	
	/**
	 * run draws a number and reposts itself every interval, so a rotator spins until stopRotator
	 * removes its callbacks.
	 */
	abstract class Rotator implements Runnable {
		SingleRandomNumber randomer;
		ViewSwitcher switcher;
		boolean isStopped;
		int currentNumber;
		int interval;
		public Rotator(
				SingleRandomNumber randomer,
				ViewSwitcher switcher,
				int interval
		) {
			this.randomer = randomer;
			this.switcher = switcher;
			// Integer.MIN_VALUE marks a rotator that has not drawn yet; startRotators overwrites
			// it for included numbers.
			this.currentNumber = Integer.MIN_VALUE;
			this.interval = interval;
		}
		public Rotator(
				SingleRandomNumber randomer,
				ViewSwitcher switcher
		) {
			this(randomer, switcher, 200);
		}
		@Override
		public void run() {
			getNextNumber();
			// Reposting after each draw keeps the loop going; the first run comes from
			// handler.post in startRotators.
			handler.postDelayed(this, interval);
		}
		/**
		 * Each subclass sets currentNumber, writes it into the switcher's hidden view and flips to
		 * that view, so stopRotator can read the value shown.
		 */
		public abstract int getNextNumber();
	}
	
	class RotatorRepeatable extends Rotator {
		
		public RotatorRepeatable(
				SingleRandomNumber randomer,
				ViewSwitcher switcher,
				int interval
		) {
			super(randomer, switcher, interval);
		}
		public RotatorRepeatable(
				SingleRandomNumber randomer,
				ViewSwitcher switcher
		) {
			this(randomer, switcher, 200);
		}
		
		@Override
		public int getNextNumber() {
			// May return a number already shown in the section, which suits sections that allow
			// repeats.
			int next = randomer.getRandomNumber();
			currentNumber = next;
			((TextView) switcher.getNextView()
					.findViewById(R.id.text_number))
					.setText(Integer.toString(next));
			switcher.showNext();
			return next;
		}
	}
	
	class RotatorUnique extends Rotator {
		
		public RotatorUnique(
				SingleRandomNumber randomer,
				ViewSwitcher switcher,
				int interval
		) {
			super(randomer, switcher, interval);
		}
		public RotatorUnique(
				SingleRandomNumber randomer,
				ViewSwitcher switcher
		) {
			this(randomer, switcher, 200);
		}
		
		@Override
		public int getNextNumber() {
			// Relies on the randomer's record of hit numbers, filled by stopRotator and by the
			// included numbers.
			int next = randomer.getUniqueRandomNumber();
			currentNumber = next;
			((TextView) switcher.getNextView()
					.findViewById(R.id.text_number))
					.setText(Integer.toString(next));
			switcher.showNext();
			return next;
		}
		
	}
	
	/**
	 * Stops one rotator per run and reposts itself until none are left; stopRotator finishes the
	 * round on the last stop.
	 */
	class RotatorStopperOnce implements Runnable {
		
		private int intervalPerStop;
		
		public RotatorStopperOnce(int interval) {
			this.intervalPerStop = interval;
		}
		public RotatorStopperOnce() {
			this(1000);
		}
		
		public void setInterval(int interval) {
			intervalPerStop = interval;
		}
		
		@Override
		public void run() {
			rotators_bar.stopRotator();
			// When currentSwitcher reaches the end, the stopper simply stops reposting, ending the
			// chain.
			if (rotators_bar.currentSwitcher < rotators_bar.rotators.length) {
				handler.postDelayed(this, intervalPerStop);
			}
		}
	}
	
	/**
	 * One run starts one loop round and schedules RotatorLoopStopper for intervalAfterStart later.
	 */
	class RotatorLoopStarter implements Runnable {
		
		/**
		 * Starts as true, which repeatRotating reads as no loop running.
		 */
		private boolean isStopped;
		private int loopCount, loopNow, interval;
		private View[] views_on, views_off;
		
		public RotatorLoopStarter(
				View[] views_on,
				View[] views_off,
				int loopCount,
				int interval
		) {
			this.views_on = views_on;
			this.views_off = views_off;
			this.loopCount = loopCount;
			this.interval = interval;
			this.loopNow = 0;
			this.isStopped = true;
		}
		public RotatorLoopStarter(
				View[] views_on,
				View[] views_off,
				int loopCount
		) {
			this(views_on, views_off, loopCount, 1000);
		}
		
		public void setLoopCount(int loopCount) {
			this.loopCount = loopCount;
		}
		
		public void setStopped(boolean isStopped) {
			this.isStopped = isStopped;
		}
		
		public void reset() {
			loopNow = 0;
		}
		
		public void switchActiveViews() {
			Utilities.switchActiveViews(
					isStopped,
					views_on,
					views_off
			);
		}
		
		@Override
		public void run() {
			rotators_bar.startRotators();
			// With the intervals from integrate, the first stop comes 1000 ms after the round
			// starts.
			handler.postDelayed(loop_stopper, interval);
		}
	}
	
	class RotatorLoopStopper implements Runnable {
		
		private int intervalPerStop, intervalBeforeStart;
		
		public RotatorLoopStopper(int interval, int intervalBefore) {
			this.intervalPerStop = interval;
			this.intervalBeforeStart = intervalBefore;
		}
		public RotatorLoopStopper() {
			this(1000, 1000);
		}
		
		@Override
		public void run() {
			// Stops one rotator per run, the same as RotatorStopperOnce, and takes over once the
			// round is complete.
			rotators_bar.stopRotator();
			if (rotators_bar.currentSwitcher < rotators_bar.rotators.length) {
				handler.postDelayed(this, intervalPerStop);
			} else {
				// Counts the finished round; with loopCount 3, rounds run at loopNow 0, 1 and 2,
				// and after the third, 3 < 3 fails and the loop ends.
				loop_starter.loopNow++;
				// A stop request made during the round ends the loop here even when rounds remain.
				if (loop_starter.loopNow < loop_starter.loopCount
						&& !loop_starter.isStopped) {
					handler.postDelayed(loop_starter, intervalBeforeStart);
				} else {
					// Leaves the starter ready for the next repeatRotating and uses isStopped, now
					// true, to switch the loop view groups back.
					loop_starter.reset();
					loop_starter.setStopped(true);
					loop_starter.switchActiveViews();
				}
			}
		}
	}
	
	/**
	 * Called by each ViewSwitcher to create its two children, so every ball view gets the section
	 * background, a square of ballWidth and text at half that size.
	 */
	class AnimationPanel implements ViewSwitcher.ViewFactory {
		private int drawable;
		public AnimationPanel(int drawable) {
			this.drawable = drawable;
		}
		@Override
		public View makeView() {
			// Inflated without a parent; the FrameLayout parameters set below give it its size
			// inside the switcher.
			View view = LayoutInflater.from(activity).inflate(
					R.layout.template_rotators,
					null
			);
			view.setBackgroundResource(drawable);
			view.setLayoutParams(new FrameLayout.LayoutParams(
					activity.ballWidth,
					activity.ballWidth
			));
			TextView tv = view.findViewById(R.id.text_number);
			tv.setTextSize(
					TypedValue.COMPLEX_UNIT_PX,
					activity.ballWidth / 2
			);
			return view;
		}
		
	}
}
