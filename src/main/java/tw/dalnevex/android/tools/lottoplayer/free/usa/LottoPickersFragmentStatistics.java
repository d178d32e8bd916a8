/*
 * Shows per-sector statistics of generated numbers in a table of ball rows, lets the user sort
 * them by number or by count, and lets them reset the counts. The data lives in the host
 * LottoPickers activity as statisticsNumbers[sector][row][column]. This fragment sorts and clears
 * that shared array in place and then mirrors it into its views through updateStatistics.
 * onActivityCreated runs init first because findViews reads activity fields, and setListeners last
 * because it needs the found buttons.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class LottoPickersFragmentStatistics extends Fragment {
    private LottoPickers activity;
    /**
     * statisticsBalls[i][j] is the row view for sector i, entry j, and its k-th child shows
     * statisticsNumbers[i][j][k].
     */
    private View view, statisticsBalls[][];
    private TextView text_count_generated;
    private Button button_count_reset;
    private RadioButton radio_sort_number, radio_sort_count;
    private TableLayout table_statistics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.lotto_pickers_fragment_statistics, container, false);
        return view;
    }    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        findViews();
        setListeners();
    }

    private View.OnClickListener listener_clicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.button_count_reset:
                resetStatistics();
                break;
            }
        }
    };
    private View.OnClickListener listener_radio_clicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	// The defaults select column 0 (the number), which is the radio_sort_number case.
        	boolean sortedByAscending = true;
        	int sortColumn = 0;
            switch (v.getId()) {
            case R.id.radio_sort_count:
            	// Sort by count (column 1) in descending order, then fall through to the shared sorting.
            	sortedByAscending = false;
            	sortColumn = 1;
            case R.id.radio_sort_number:
				// The third argument is the negation of sortedByAscending, so sorting by number
				// passes false and sorting by count passes true. Each sector is sorted separately,
				// and then the views are rewritten from the reordered data.
				for (int i = 0; i < activity.statisticsNumbers.length; i++)
					Utilities.sortVertical(activity.statisticsNumbers[i], sortColumn, !sortedByAscending);
				updateStatistics();
                break;
            }
        }
    };

    private void init() {
        activity = (LottoPickers) getActivity();
    }
    private void findViews() {
        text_count_generated = (TextView) view.findViewById(R.id.text_count_generated);
        button_count_reset = (Button) view.findViewById(R.id.button_count_reset);
        radio_sort_number = (RadioButton) view.findViewById(R.id.radio_sort_number);
        radio_sort_count = (RadioButton) view.findViewById(R.id.radio_sort_count);
        table_statistics = (TableLayout) view.findViewById(R.id.table_statistics);
        
        int[] ballNumbers = new int[activity.ballsSectors.length];
        int[][] sectorBackgrounds = new int[activity.ballsSectors.length][];
        for (int i = 0; i < activity.ballsSectors.length; i++) {
        	// Inclusive size of the sector's range, for example bounds 1 and 69 give 69 - 1 + 1 =
        	// 69 ball rows.
        	ballNumbers[i] = Math.abs(activity.ballsSectors[i][2] - activity.ballsSectors[i][1] + 1);
        	sectorBackgrounds[i] = new int[2];
        	// Elements 4 and 5 of the sector row become that sector's two-entry background array.
        	System.arraycopy(activity.ballsSectors[i], 4, sectorBackgrounds[i], 0, 2);
        }
        statisticsBalls = Utilities.createListViews(activity, R.layout.template_statistics, ballNumbers, sectorBackgrounds, activity.ballWidth);
        // The new views get their texts before they are placed into the table.
        updateStatistics();
        Utilities.displayBallsTable(activity, table_statistics, statisticsBalls, activity.width_division);
    }
    private void setListeners() {
        button_count_reset.setOnClickListener(listener_clicked);
        radio_sort_number.setOnClickListener(listener_radio_clicked);
        radio_sort_count.setOnClickListener(listener_radio_clicked);
    }
    void resetAllBallWidth() {
        // Passes the full ball width and half of it, for example 80 and 40.
        Utilities.resetBallWidth(statisticsBalls, activity.ballWidth, activity.ballWidth / 2);
    }
    void updateStatistics() {
        for (int i = 0; i < activity.statisticsNumbers.length; i++) {
            for (int j = 0; j < activity.statisticsNumbers[i].length; j++) {
                // This assumes statisticsBalls has the same sector and row shape as
                // statisticsNumbers, which holds because findViews built it from ballsSectors.
                LinearLayout balls = (LinearLayout) statisticsBalls[i][j];
                for (int k = 0; k < activity.statisticsNumbers[i][j].length; k++) {
                    TextView columnText = (TextView) balls.getChildAt(k);
                    columnText.setText(Integer.toString(activity.statisticsNumbers[i][j][k]));
                }
            }
        }
        // currentCount is the activity's total of generated picks and is shown next to the table.
        text_count_generated.setText(Integer.toString(activity.currentCount));
    }
    private void resetStatistics() {
        // Only the count column is cleared, so the numbers and the current row order stay as they
        // are.
        for (int i = 0; i < activity.statisticsNumbers.length; i++) {
            for (int j = 0; j < activity.statisticsNumbers[i].length; j++) {
                // statisticsNumbers[i][j][0] --> number, [1] --> count.
                activity.statisticsNumbers[i][j][1] = 0;
            }
        }
        // The generated total is cleared as well, and the views are then refreshed to show zeros.
        activity.currentCount = 0;
        updateStatistics();
    }
}
