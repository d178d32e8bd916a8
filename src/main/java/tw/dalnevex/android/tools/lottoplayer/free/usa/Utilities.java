package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.regex.Pattern;

public class Utilities
{
	/* ===== Ball colors. ===== */
	public static final int BALL_RED = 1;
	public static final int BALL_GREEN = 2;
	public static final int BALL_BLUE = 3;
	public static final int BALL_YELLOW = 4;
	public static final int BALL_PURPLE = 5;
	public static final int BALL_ORANGE = 6;
	public static final int BALL_SILVER = 7;
	/* ===== Star colors. ===== */
	public static final int STAR_GOLD = 1;
	
	/* ===== Delimiter of a line of digits. ===== */
	public static final String DELIMITER = ",";

	/* Is hit a game or not. */
	public static boolean isHit(int range, int reward)
	{
		double r = Math.random();
		// r is in [0, 1), so the cast plus one gives a uniform integer from 1 to range, and a hit
		// has probability reward/range. For example, range 10 and reward 3 hit on 1, 2 or 3, which
		// is 30%. When range is 0 or less the value is always 1.
		return (int) (r * range) + 1 <= reward;
	}

	/* Create a copied and sorted array. */
	public static final int[] copySort(int[] a, boolean descending)
	{
		int c = a.length;
		int[] newA = new int[c];
		// The work is done on a copy, so the caller's array is never reordered.
		System.arraycopy(a, 0, newA, 0, a.length);
		for (int m = 0; m < c - 1; m++)
		{
			int idx = m;
			for (int n = m + 1; n < c; n++)
			{
				// This is a selection sort. idx tracks the extreme among the unsorted tail, and a
				// strict comparison keeps the earlier index on ties.
				if (descending ? (newA[idx] < newA[n]) : (newA[idx] > newA[n]))
				{
					idx = n;
				}
			}
			if (idx != m)
			{
				int currentSwap = newA[m];
				newA[m] = newA[idx];
				newA[idx] = currentSwap;
			}
		}
		return newA;
	}
	
	/* Join digits into a String. */
	public static final String join(CharSequence delimiter, int... digits) throws IllegalArgumentException
	{
		// The delimiter goes only between values, so join(",", 3, 14, 27) gives "3,14,27".
		if (digits == null || digits.length <= 0)
		{
			throw new IllegalArgumentException("NULL or empty array argument is not allowed.");
		}
		else
		{
			StringBuilder sb = new StringBuilder();
			sb.append(digits[0]);
			// The append happens in the update clause, before i++, so the loop body is empty.
			for (int i = 1; i < digits.length; sb.append(delimiter).append(digits[i]), i++);
			return sb.toString();
		}
	}
	
	/* Split a String into digits. */
	public static final int[] split(String digits, CharSequence delimiter)
	{
		if (digits == null || digits.length() <= 0)
		{
			throw new IllegalArgumentException("NULL or empty String argument is not allowed.");
		}
		else
		{
			// Quoting makes the delimiter match literally, even when it is a regex character such
			// as "." or "|".
			String dlm = Pattern.quote(delimiter.toString());
			// Leading delimiters are stripped, and the string is then split on the delimiter plus
			// any whitespace around it. For example, "3 , 14,27" gives {3, 14, 27}. An empty or
			// non-numeric piece makes parseInt throw NumberFormatException.
			String[] s = digits.replaceAll(String.format("^(\\s*%1$s\\s*)+|(\\s*%1$s\\s)+$", dlm), "").
							split(String.format("\\s*%1$s\\s*", dlm));
			int[] i = new int[s.length];
			for (int n = 0; n < s.length; i[n] = Integer.parseInt(s[n]), n++);
			return i;
		}
	}

	/* Sort a 1-dimension array. */
	public static final void sort(int[] digits, boolean descending)
	{
		if (descending)
		{
			for (int m = 0; m < digits.length - 1; m++)
			{
				for (int n = m + 1; n < digits.length; n++)
				{
					if (digits[m] < digits[n])
					{
						int swapHolder = digits[m];
						digits[m] = digits[n];
						digits[n] = swapHolder;
					}
				}
			}
		}
		else
		{
			for (int m = 0; m < digits.length - 1; m++)
			{
				for (int n = m + 1; n < digits.length; n++)
				{
					if (digits[m] > digits[n])
					{
						int swapHolder = digits[m];
						digits[m] = digits[n];
						digits[n] = swapHolder;
					}
				}
			}
		}
	}
	
	/* Sort a specific dimension-0 array horizontally, and all the dimension-0 array according to the horizontal sorting. */
	public static final void sortHorizontal(int[][] digits, int d, boolean descending) throws ArrayIndexOutOfBoundsException
	{
		if (d >= digits.length || d < 0)
		{
			throw new ArrayIndexOutOfBoundsException("d (first-dimensional index) can not be less than 0 or greater than or equals to the length of the first-dimensional array.");
		}
		else
		{
			// Every row must have the same length, because each swap moves a column across all
			// rows.
			for (int m = 1; m < digits.length; m++)
			{
				if (digits[m].length != digits[0].length)
				{
					throw new ArrayIndexOutOfBoundsException("Length of each second-dimensional array must be the same.");
				}
			}
			if (descending)
			{
				for (int m = 0; m < digits[d].length - 1; m++)
				{
					for (int n = m + 1; n < digits[d].length; n++)
					{
						if (digits[d][m] < digits[d][n])
						{
							// Columns m and n are swapped in every row, keeping each column's
							// values together. Only row d is compared.
							for (int k = 0; k < digits.length; k++)
							{
								int swapHolder = digits[k][m];
								digits[k][m] = digits[k][n];
								digits[k][n] = swapHolder;
							}
						}
					}
				}
			}
			else
			{
				for (int m = 0; m < digits[d].length - 1; m++)
				{
					for (int n = m + 1; n < digits[d].length; n++)
					{
						if (digits[d][m] > digits[d][n])
						{
							for (int k = 0; k < digits.length; k++)
							{
								int swapHolder = digits[k][m];
								digits[k][m] = digits[k][n];
								digits[k][n] = swapHolder;
							}
						}
					}
				}
			}
		}
	}
	
	/* Sort a specific dimension-1 array vertically, and all the dimension-1 array according to the vertical sorting. */
	public static final void sortVertical(int[][] digits, int d, boolean descending) throws ArrayIndexOutOfBoundsException
	{
		if (d >= digits.length || d < 0)
		{
			throw new ArrayIndexOutOfBoundsException("d (first-dimensional index) can not be less than 0 or greater than or equals to the length of the first-dimensional array.");
		}
		else
		{
			if (descending)
			{
				for (int m = 0; m < digits.length - 1; m++)
				{
					for (int n = m + 1; n < digits.length; n++)
					{
						if (digits[m][d] < digits[n][d])
						{
							// Rows m and n are exchanged element by element, so every value stays
							// with the rest of its row.
							for (int k = 0; k < digits[m].length; k++)
							{
								int swapHolder = digits[m][k];
								digits[m][k] = digits[n][k];
								digits[n][k] = swapHolder;
							}
						}
					}
				}
			}
			else
			{
				for (int m = 0; m < digits.length - 1; m++)
				{
					for (int n = m + 1; n < digits.length; n++)
					{
						if (digits[m][d] > digits[n][d])
						{
							for (int k = 0; k < digits[m].length; k++)
							{
								int swapHolder = digits[m][k];
								digits[m][k] = digits[n][k];
								digits[n][k] = swapHolder;
							}
						}
					}
				}
			}
		}
	}
	
	/* Switch the active view groups. */
	public static final void switchActiveViews(boolean mode, View[] mode1Views, View[] mode2Views)
	{
		// When mode is false the first group is enabled and the second disabled. When it is true,
		// the reverse.
		if (!mode)
		{
			for (int i = 0; i < mode1Views.length; mode1Views[i].setEnabled(true), i++);
			for (int i = 0; i < mode2Views.length; mode2Views[i].setEnabled(false), i++);
		}
		else
		{
			for (int i = 0; i < mode1Views.length; mode1Views[i].setEnabled(false), i++);
			for (int i = 0; i < mode2Views.length; mode2Views[i].setEnabled(true), i++);
		}
	}

	/* Set the width of specific balls. */
	public static final void resetBallWidth(View[] ballLayoutViews, int size, int textSize)
	{
		for (int m = 0; m < ballLayoutViews.length; m++)
		{
			// Each element must be a LinearLayout whose children are all TextViews, or the casts
			// throw ClassCastException.
			LinearLayout layout = (LinearLayout) ballLayoutViews[m];
			int childCount = layout.getChildCount();
			for (int n = 0; n < childCount; n++)
			{
				TextView ball = (TextView) layout.getChildAt(n);
				ball.setLayoutParams(new LinearLayout.LayoutParams(size, size));
				// Pixel units keep the text size in the same units as the pixel ball size.
				ball.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			}
		}
	}
	
	/* Set the width of specific balls. */
	public static final void resetBallWidth(View[][] ballLayoutViews, int size, int textSize)
	{
		for (int l = 0; l < ballLayoutViews.length; resetBallWidth(ballLayoutViews[l], size, textSize), l++);
	}
	
	/* Display resource views such as balls on a LinearLayout. */
	private void displayBallsLinear(LinearLayout horizontalLayout, View[][] ballLayoutViews)
	{
		for (int l = 0; l < ballLayoutViews.length; l++)
		{
			for (int m = 0; m < ballLayoutViews[l].length; horizontalLayout.addView(ballLayoutViews[l][m]), m++);
		}
	}

	/* Display resource views such as balls on a TableLayout. */
	public static final void displayBallsTable(Context context, TableLayout tableLayout, View[] ballGroupViews, int ballCountPerRow, int gravity)
	{
		// Null or empty input is ignored without error.
		if (tableLayout == null || ballGroupViews == null || ballGroupViews.length == 0 || ballCountPerRow <= 0)
		{
			/* Do nothing. */
		}
		else
		{
			TableRow tr = new TableRow(context);
			tr.setGravity(gravity);
			for (int m = 0; m < ballGroupViews.length; m++)
			{
				// A view can have only one parent, and addView throws if it is still attached.
				// Detaching first lets the same views be laid out again.
				ViewParent vp = ballGroupViews[m].getParent();
				if (vp != null)
				{
					((ViewGroup)vp).removeView(ballGroupViews[m]);
				}
				tr.addView(ballGroupViews[m]);
				// A new row starts after every ballCountPerRow views, but not after the last view,
				// so no empty row is left. For example, 7 views at 3 per row give rows of 3, 3 and
				// 1, and 6 views give rows of 3 and 3.
				if (m % ballCountPerRow == ballCountPerRow - 1 && m + 1 < ballGroupViews.length)
				{
					tableLayout.addView(tr);
					tr = new TableRow(context);
					tr.setGravity(gravity);
				}
			}
			// The last row is always added, and it may be partly filled.
			tableLayout.addView(tr);
		}
	}

	/* Display resource views such as balls on a TableLayout. Gravity of balls is 
	 * left by default. */
	public static final void displayBallsTable(Context context, TableLayout tableLayout, View[] ballGroupViews, int ballCountPerRow)
	{
		displayBallsTable(context, tableLayout, ballGroupViews, ballCountPerRow, Gravity.LEFT);
	}

	/* Display resource views such as balls on a TableLayout. */
	public static final void displayBallsTable(Context context, TableLayout tableLayout, View[][] ballGroupViews, int ballCountPerRow, int gravity)
	{
		for (int l = 0; l < ballGroupViews.length; Utilities.displayBallsTable(context, tableLayout, ballGroupViews[l], ballCountPerRow, gravity), l++);
	}

	/* Display resource views such as balls on a TableLayout. Gravity of balls is 
	 * left by default. */
	public static final void displayBallsTable(Context context, TableLayout tableLayout, View[][] ballGroupViews, int ballCountPerRow)
	{
		for (int l = 0; l < ballGroupViews.length; Utilities.displayBallsTable(context, tableLayout, ballGroupViews[l], ballCountPerRow, Gravity.LEFT), l++);
	}

	/* Display resource views such as balls on a TableLayout. */
	public static final void displayBallsTableTogether(Context context, TableLayout tableLayout, View[][] ballGroupViews, int ballCountPerRow, int gravity)
	{
		if (tableLayout == null || ballGroupViews == null || ballGroupViews.length == 0 || ballCountPerRow <= 0)
		{
			/* Do nothing. */
		}
		else
		{
			int totalLength = 0;
			for (int l = 0; l < ballGroupViews.length; totalLength += ballGroupViews[l++].length);
			View[] ballGroupFlatViews = new View[totalLength];
			int subscript = 0;
			for (int l = 0; l < ballGroupViews.length; l++)
			{
				for (int m = 0; m < ballGroupViews[l].length; ballGroupFlatViews[subscript++] = ballGroupViews[l][m], m++);
			}
			// Flattening lets groups share rows. For example, groups of 5 and 2 at 4 per row give
			// rows of 4 and 3, while the View[][] overloads start every group on a fresh row.
			Utilities.displayBallsTable(context, tableLayout, ballGroupFlatViews, ballCountPerRow, gravity);
		}
	}
	
	/* Display resource views such as balls on a TableLayout. */
	public static final void displayBallsTableTogether(Context context, TableLayout tableLayout, View[][] ballGroupViews, int ballCountPerRow)
	{
		displayBallsTableTogether(context, tableLayout, ballGroupViews, ballCountPerRow, Gravity.LEFT);
	}
	
	/* Create LinearLayout and TextView views on the screen. */
	public static final View[] createListViews(Context context, int ballLayoutId, int listItemCount, int[] ballIds, int ballWidthHeight)
	{
		View[] ballLayoutViews = new View[listItemCount];
		for (int l = 0; l < ballLayoutViews.length; l++)
		{
			// ballIds must have at least as many entries as the inflated layout has children.
			LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(ballLayoutId, null);
			int childCount = layout.getChildCount();
			for (int m = 0; m < childCount; m++)
			{
				TextView ball = (TextView) layout.getChildAt(m);
				ball.setBackgroundResource(ballIds[m]);
				ball.setLayoutParams(new LinearLayout.LayoutParams(ballWidthHeight, ballWidthHeight));
				// The text is half the ball size in pixels, with integer division, so a 75 px ball
				// gets 37 px text.
				ball.setTextSize(TypedValue.COMPLEX_UNIT_PX, ballWidthHeight / 2);
			}
			ballLayoutViews[l] = layout;
		}
		return ballLayoutViews;
	}

	/* Create LinearLayout and TextView views on the screen (varying background resources). */
	public static final View[][] createListViews(Context context, int ballLayoutId, int[] listItemCounts, int[][] ballIds, int ballWidthHeight)
	{
		View[][] ballLayoutViews = new View[listItemCounts.length][];
		// listItemCounts and ballIds are parallel, so both need an entry for every group.
		for (int l = 0; l < ballLayoutViews.length; ballLayoutViews[l] = createListViews(context, ballLayoutId, listItemCounts[l], ballIds[l], ballWidthHeight), l++);
		return ballLayoutViews;
	}

	/* Update the content of LinearLayout and TextView views according to the source array. */
	public static final void updateListViews(int[][][] digits, View[][] ballLayoutViews)
	{
		for (int l = 0; l < digits.length; l++)
		{
			for (int m = 0; m < digits[l].length; m++)
			{
				LinearLayout layout = (LinearLayout) ballLayoutViews[l][m];
				// Each digits[l][m] must not be longer than the child count of its layout.
				for (int n = 0; n < digits[l][m].length; ((TextView)layout.getChildAt(n)).setText(Integer.toString(digits[l][m][n])), n++);
			}
		}
	}
	
	/* Turn off all the switch list buttons and only turn on the specific switch list button. */
	public static void switchTab(SparseArray<ButtonCustom> switchButtons, int buttonId)
	{
		int l = switchButtons.size();
		// Everything is turned off before the one button is turned on, so exactly one ends up on.
		// buttonId must be a key in switchButtons, or get returns null and this throws.
		for (int m = 0; m < l; switchButtons.valueAt(m).turnOnOff(false), m++);
		switchButtons.get(buttonId).turnOnOff(true);
	}
	
	/* Set a TextView's content. */
	public static void setTextViewContent(Context context, DisplayMetrics metrics, TextView textView, int drawableId, int dpHeight, String text)
	{
		Drawable drawable = context.getResources().getDrawable(drawableId);
		// dp is converted to px and rounded, so 24 dp at density 1.5 gives 36 px.
		float heightVal = (float) Math.round(dpHeight * metrics.density);
		// setCompoundDrawables draws using the bounds, so they must be set. The width keeps the
		// aspect ratio: a 36 px height with an intrinsic size of 64 x 48 gives a width of 36 / 48
		// * 64 = 48.
		drawable.setBounds(0, 0, (int) (heightVal / drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth()), (int)heightVal);
		textView.setCompoundDrawables(drawable, null, null, null);
		textView.setSelected(true);
		textView.setText(text);
	}
	
	/* Map a drawable id to a ball color id. Set "toColor" true to map to a color id, and false to map to
	 * a drawable id. */
	public static int mapIdBallColor(int id, boolean toColor)
	{
		if (toColor)
		{
			switch (id)
			{
				case R.drawable.lotto_ball_blue:
					return BALL_BLUE;
				case R.drawable.lotto_ball_green:
					return BALL_GREEN;
				case R.drawable.lotto_ball_orange:
					return BALL_ORANGE;
				case R.drawable.lotto_ball_purple:
					return BALL_PURPLE;
				case R.drawable.lotto_ball_silver:
					return BALL_SILVER;
				case R.drawable.lotto_ball_yellow:
					return BALL_YELLOW;
				case R.drawable.lotto_ball_red:
				// Any unrecognised drawable id maps to red.
				default:
					return BALL_RED;
			}
		}
		else
		{
			switch (id)
			{
				case BALL_BLUE:
					return R.drawable.lotto_ball_blue;
				case BALL_GREEN:
					return R.drawable.lotto_ball_green;
				case BALL_ORANGE:
					return R.drawable.lotto_ball_orange;
				case BALL_PURPLE:
					return R.drawable.lotto_ball_purple;
				case BALL_SILVER:
					return R.drawable.lotto_ball_silver;
				case BALL_YELLOW:
					return R.drawable.lotto_ball_yellow;
				case BALL_RED:
				// Any unrecognised color id maps to the red drawable.
				default:
					return R.drawable.lotto_ball_red;
			}
		}
	}
	
	/* Map a drawable id to a star color id. Set "toColor" true to map 
	 * to a color id, and false to map to a drawable id. */
	public static int mapIdStarColor(int id, boolean toColor)
	{
		// id is ignored in both directions.
		if (toColor)
		{
			/* There is only one kind of a star. */
			return STAR_GOLD;
		}
		else
		{
			return R.drawable.lotto_star_gold;
		}
	}
}
