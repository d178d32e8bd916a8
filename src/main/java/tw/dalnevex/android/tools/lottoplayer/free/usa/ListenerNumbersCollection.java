package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Click listener shared by the number cells. Each cell's view id is the number it stands for, and
 * at most countMax numbers can be selected.
 */
public class ListenerNumbersCollection implements View.OnClickListener {

	private ArrayList<Integer>
			numbersSelected;
  private int countNow = 0,
      countMax,
      rangeMin,
      rangeMax;

	public ListenerNumbersCollection(int min, int max, int count) {
		// The bounds are swapped if given backwards, so (49, 1) means the range 1..49.
		this.rangeMin = Math.min(min, max);
		this.rangeMax = Math.max(min, max);
		this.countMax = count;
		this.numbersSelected = new ArrayList<Integer>();
		resetStatus();
	}

	/**
	 * Reset numbers selection status to nothing selected.
	 */
	public void resetStatus() {
		numbersSelected.clear();
		countNow = 0;
	}

	/**
	 * Get selected numbers in ListenerNumbersCollection.
	 * @param selected true: return Selected numbers / false: return unSelected numbers
	 * @return numbers integer array
	 */
	public int[] getNumbers(boolean selected) {
		int[] getNumbers;
		if (selected) {
			// Selected numbers come back in click order, not sorted.
			getNumbers = new int[numbersSelected.size()];
			for (int index = 0; index < numbersSelected.size(); index++) {
				getNumbers[index] = numbersSelected.get(index);
			}
		} else {
			// Unselected numbers come out ascending. For example, range 1..5 with 2 and 4 selected
			// gives {1,3,5}.
			ArrayList<Integer> nums = new ArrayList<Integer>();
			// Decides start and end of number.
			for (int i = rangeMin; i <= rangeMax; i++) {
				// if not selected
				if (!numbersSelected.contains(i)) {
					nums.add(i);
				}
			}
			// sort here is not required, because the integers
			// arrayList was generated in increasing order.
			getNumbers = new int[nums.size()];
			for (int index = 0; index < nums.size(); index++) {
				getNumbers[index] = nums.get(index);
			}
		}
		return getNumbers;
	}

	@Override
	public void onClick(View v) {
		// Each clicked view must be a LinearLayout whose first child is a TextView.
		TextView tv = (TextView) ((LinearLayout) v).getChildAt(0);
		// The id is used as the number. Removal goes through indexOf because remove(int) takes a
		// position, not a value.
		int number = v.getId();
		// if is selected, unselect it.
		if (numbersSelected.contains(number)) {
			// Remove number from numbersSelected arrayList.
			numbersSelected.remove(numbersSelected.indexOf(number));
			// Update unSelected numbers style.
			tv.setSelected(false);	// Set drawable states to unSelected.
			tv.setTextColor(Color.WHITE); // Change number color to WHITE.
			countNow--;
		} else 
		// if not selected, select it.
		if (!numbersSelected.contains(number)) {
			// Is count too much ?
			if (countNow + 1 > countMax) {
				// Once countMax numbers are selected, clicks on unselected cells are ignored,
				// while deselecting still works.
				return;
			}
			// Add number to numbersSelected arrayList.
			numbersSelected.add(number);
			// Update selected numbers style.
			tv.setSelected(true);	// Set drawable states to Selected.
			tv.setTextColor(Color.BLACK); // Change number color to BLACK
			countNow++;
		}
	}

}
