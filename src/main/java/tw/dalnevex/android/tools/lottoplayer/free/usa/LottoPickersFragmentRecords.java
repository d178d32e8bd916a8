/*
 * Shows the activity's saved pick records in a ListView, with radio groups for ordering and a
 * button to clear them. The radio handlers write records_order_time and records_order_numbers back
 * onto the activity. A time change reverses the shared list in place, while a numbers change only
 * alters how getView draws each row. AdapterRecords reads record maps holding "backgrounds",
 * "numbers" and "count_in_row" and draws one ball per number, grouped by section. It reuses a
 * row's ball views when the ball count matches. Clearing and deleting change
 * activity.array_list_records directly, because the adapter holds that same list.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;

public class LottoPickersFragmentRecords extends Fragment {
	
	/**
	 * Values stored in the activity's order fields: the 100s are for time order and the 200s for
	 * numbers order.
	 */
	public static final int RECORDS_ORDER_TIME_ASC = 100;
	public static final int RECORDS_ORDER_TIME_DESC = 101;
	public static final int RECORDS_ORDER_NUMBERS_ASC = 200;
	public static final int RECORDS_ORDER_NUMBERS_GENERATED = 201;
	
	private LottoPickers activity;
	
	private View view;
	private Button button_clear;
	private RadioGroup group_order_time, group_order_numbers;
	private ListView list_records;
	
	AdapterRecords adapter_records;
	
	// Fragment
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return view = inflater.inflate(R.layout.lotto_pickers_fragment_records, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		init();
		findViews();
		setListeners();
	}
	
	
	private void init() {
		activity = (LottoPickers) getActivity();
	}
	
	private void findViews() {
		group_order_time = (RadioGroup) view.findViewById(R.id.group_order_time);
		group_order_numbers = (RadioGroup) view.findViewById(R.id.group_order_numbers);
		button_clear = (Button) view.findViewById(R.id.button_clear);
		
		// Records section
		switch(activity.records_order_time) {
		case RECORDS_ORDER_TIME_ASC: group_order_time.check(R.id.radio_order_time_asc); break;
		case RECORDS_ORDER_TIME_DESC: group_order_time.check(R.id.radio_order_time_desc); break;
		}
		switch(activity.records_order_numbers) {
		case RECORDS_ORDER_NUMBERS_ASC: group_order_numbers.check(R.id.radio_order_numbers_asc); break;
		case RECORDS_ORDER_NUMBERS_GENERATED: group_order_numbers.check(R.id.radio_order_numbers_generated); break;
		}
		
		list_records = (ListView) view.findViewById(R.id.list_records);
		// The adapter keeps a reference to the activity's list, not a copy, so changes made
		// through either side show in both.
		adapter_records = new AdapterRecords(activity, activity.array_list_records);
		
		list_records.setAdapter(adapter_records);
	}
	
	private void setListeners() {
		button_clear.setOnClickListener(listener_clicked);
		group_order_time.setOnCheckedChangeListener(listener_radio_checked);
		group_order_numbers.setOnCheckedChangeListener(listener_radio_checked);
	}
	
	// Resize all balls to the activity's current ball width
	void resetAllBallWidth() {
		// Only notify adapter for ball width has been changed
		adapter_records.notifyDataSetChanged();
	}
	
	// Clicked listeners
	
	private View.OnClickListener listener_clicked = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch(view.getId()) {
			// Empties the shared list, then redraws the now empty ListView.
			case R.id.button_clear: activity.array_list_records.clear(); adapter_records.notifyDataSetChanged(); break;
			}
		}
	};
	
	// Radio checked listeners
	
	private RadioGroup.OnCheckedChangeListener listener_radio_checked = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch(group.getId()) {
			case R.id.group_order_time:
				switch(checkedId) {
				case R.id.radio_order_time_asc: activity.records_order_time = RECORDS_ORDER_TIME_ASC; break;
				case R.id.radio_order_time_desc: activity.records_order_time = RECORDS_ORDER_TIME_DESC; break;
				}
				// Reverses the list in place rather than sorting it, so the result depends on the
				// list being in the opposite time order before each switch.
				Collections.reverse(activity.array_list_records);
				break;
			case R.id.group_order_numbers:
				switch(checkedId) {
				// Both branches notify and return; the notify at the end serves the time group and
				// any unmatched id.
				case R.id.radio_order_numbers_asc: activity.records_order_numbers = RECORDS_ORDER_NUMBERS_ASC;
					adapter_records.notifyDataSetChanged(); return;
				case R.id.radio_order_numbers_generated: activity.records_order_numbers = RECORDS_ORDER_NUMBERS_GENERATED;
					adapter_records.notifyDataSetChanged(); return;
				}
				break;
			}
			adapter_records.notifyDataSetChanged();
		}
	};
	
	// Records list view adapter
	
	class AdapterRecords extends BaseAdapter {
		
		private Context context;
		private LayoutInflater inflater;
		private ArrayListLimited<HashMap<String, Object>> limited;
		/**
		 * Recomputed on every getView call, so rows follow the latest screen width.
		 */
		private int records_ball_width;
		
		public AdapterRecords(Context context, ArrayListLimited<HashMap<String, Object>> limited) {
			this.context = context;
			inflater = LayoutInflater.from(context);
			this.limited = limited;
		}
		
		@Override
		public Object getItem(int position) {
			return limited.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public int getCount() {
			return limited.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Retrieve ball's width to fit the screen every time by the set width divisions
			records_ball_width = (activity.assigned_screen_width - activity.dpToPx(70)) / activity.width_division;
			
			HashMap<String, Object> view_data = limited.get(position);
			int[] backgrounds = (int[]) view_data.get("backgrounds");
			int[][] numbers = (int[][]) view_data.get("numbers");
			
			// Deep copy, so sorting for display never reorders the numbers stored in the record.
			int[][] new_numbers = new int[numbers.length][];
			for(int i = 0; i < numbers.length; ++i) {
				new_numbers[i] = new int[numbers[i].length];
				System.arraycopy(numbers[i], 0, new_numbers[i], 0, numbers[i].length);
			}
			
			// Sort a copy of the numbers of every section when ascending order is selected
			if(activity.records_order_numbers == RECORDS_ORDER_NUMBERS_ASC) {
				for(int i = 0; i < new_numbers.length; ++i) {
					Utilities.sort(new_numbers[i], false);
				}
			}
			
			// Wraps each section's background in a one-entry array, giving one background list per
			// section.
			int[][] ball_backgrounds = new int[backgrounds.length][];
			for(int i = 0; i < backgrounds.length; ++i) {
				ball_backgrounds[i] = new int[1];
				ball_backgrounds[i][0] = backgrounds[i];
			}
			
			// For example, numbers {{3, 17, 42, 55, 61}, {9}} give views_in_row {5, 1} and
			// total_views 6.
			int[] views_in_row = new int[new_numbers.length];  // Get how many balls must be generated
			int total_views = 0;
			for(int i = 0; i < views_in_row.length; ++i) {
				views_in_row[i] = new_numbers[i].length;
				total_views += views_in_row[i];
			}
			
			final ViewHolderRecord holder;
			if(convertView == null) {
				convertView = inflater.inflate(R.layout.template_records, null);
				
				holder = new ViewHolderRecord();
				
				holder.text_no = (TextView) convertView.findViewById(R.id.text_no);
				holder.table_records = (TableLayout) convertView.findViewById(R.id.table_records);
				holder.button_delete = (Button) convertView.findViewById(R.id.button_delete);
				holder.view_balls = Utilities.createListViews(context, R.layout.template_rotators, views_in_row,
						ball_backgrounds, records_ball_width);
				holder.setTextViews(holder.view_balls, total_views);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderRecord) convertView.getTag();
				if(holder.text_balls.length != total_views) { // Only redraw ball views when the number of balls has changed
					holder.view_balls = Utilities.createListViews(context, R.layout.template_rotators, views_in_row,
							ball_backgrounds, records_ball_width);
					holder.setTextViews(holder.view_balls, total_views);
					// Clears the old balls; the new ones are placed by displayBallsTableTogether
					// below.
					holder.table_records.removeAllViews();  // Remove views and redraw again on table layout
				}
			}
			// Runs for new and reused rows alike, because a recycled row may carry an older width.
			Utilities.resetBallWidth(holder.view_balls, records_ball_width, records_ball_width / 2);
			
			holder.text_no.setText(Integer.toString((position + 1)));
			
			// Set background and number for every ball
			int count = 0;
			for(int i = 0; i < new_numbers.length; ++i) {
				for(int j = 0; j < new_numbers[i].length; ++j) {
					holder.text_balls[count].setBackgroundResource(backgrounds[i]);
					holder.text_balls[count].setText(Integer.toString(new_numbers[i][j]));
					++count;
				}
			}
			// Each record stores its own count_in_row, so rows can wrap differently.
			Utilities.displayBallsTableTogether(context, holder.table_records, holder.view_balls,
					(Integer) view_data.get("count_in_row"), Gravity.CENTER);
			
			// The row position is stored as the button id, so the single shared listener knows
			// which record to delete.
			holder.button_delete.setId(position);
			holder.button_delete.setOnClickListener(listener_delete);
			
			return convertView;
		}
		
		class ViewHolderRecord {
			
			TextView text_no;
			TextView[] text_balls;
			TableLayout table_records;
			Button button_delete;
			
			// Ball views grouped by section
			View[][] view_balls;
			
			/**
			 * Flattens the ball views section by section, taking each ball's first child as its
			 * TextView, and sizes the array to the total count.
			 */
			void setTextViews(View[][] views, int total_views) {
				text_balls = new TextView[total_views];
				
				int count = 0;
				for(int i = 0; i < views.length; ++i) {
					for(int j = 0; j < views[i].length; ++j) {
						text_balls[count] = (TextView) ((LinearLayout) views[i][j]).getChildAt(0);
						++count;
					}
				}
			}
		}
		
		// Delete listener
		
		private View.OnClickListener listener_delete = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Removes by the stored position, then redraws so the remaining rows get their new
				// positions and ids.
				limited.remove(view.getId()); notifyDataSetChanged();
			}
		};
	}
}
