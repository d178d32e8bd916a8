/*
 * Checks the number-picking rules that the picker tabs depend on, using Robolectric so that views
 * and a LottoPickers activity can run. The first tests need no activity: the unique random draw,
 * the capped list, join and split with the ball colour codes, and the sort helpers. The integrator
 * test needs an activity. It builds a LottoPickers activity from a game intent first, then hitters
 * against it, so that a finished game lands in that activity's array_list_records. Ball taps post
 * delayed work, so the main looper is idled after each tap before anything is asserted.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.IntStream;

/** The rules the picker tabs rest on. */
@RunWith(RobolectricTestRunner.class)
public class PickerRulesTest {

    /**
     * Sorts a clone, so the checks compare contents whatever the draw order, and the array passed
     * in keeps its order.
     */
    private static int[] sorted(int[] numbers) {
        int[] copy = numbers.clone();
        Arrays.sort(copy);
        return copy;
    }

    @Test
    public void singleRandomNumberDrawsUniqueNumbersInRangeAvoidingExcluded() {
        // The first game asks for 44 numbers, and the assertion below expects exactly 1..44 back,
        // so each of the 44 draws must be distinct.
        SingleRandomNumber random = new SingleRandomNumber(44, 44, 1);
        for (int i = 0; i < 44; i++) {
            random.hitNumber(random.getUniqueRandomNumber());
        }
        // A 45th hit, outside the range, must change nothing: the assertion still expects exactly
        // 1..44.
        random.hitNumber(99);
        assertArrayEquals(IntStream.rangeClosed(1, 44).toArray(), sorted(random.getNumbers()));

        // The same object is reused for a second game. With the five even values excluded, five
        // unique draws can only be the five odd values.
        random.newNumbers(5, 1, 10);
        random.setExcludedNumbers(2, 4, 6, 8, 10);
        for (int i = 0; i < 5; i++) {
            random.hitNumber(random.getUniqueRandomNumber());
        }
        // For getSortedNumbers the flag true is expected to give ascending order and false
        // descending, the opposite sense from Utilities.copySort below.
        assertArrayEquals(new int[] {1, 3, 5, 7, 9}, random.getSortedNumbers(true));
        assertArrayEquals(new int[] {9, 7, 5, 3, 1}, random.getSortedNumbers(false));

        // Both setups are expected to be refused: the constructor throws ArithmeticException, and
        // excluding six values from the ten-value game above, which would leave four for five
        // draws, throws IllegalArgumentException.
        assertThrows(ArithmeticException.class, () -> new SingleRandomNumber(6, 1, 5));
        assertThrows(IllegalArgumentException.class, () -> random.setExcludedNumbers(1, 2, 3, 4, 5, 6));
    }

    @Test
    public void arrayListLimitedDropsFromTheOtherEnd() {
        // The capacity is 3. Each addToFirst past three drops the last element, so inserting 1..4
        // at the front leaves [4, 3, 2]. addToLast then drops from the front, giving [3, 2, 5].
        ArrayListLimited<Integer> list = new ArrayListLimited<>(3);
        for (int i = 1; i <= 4; i++) {
            list.addToFirst(i);
        }
        assertEquals(Arrays.asList(4, 3, 2), list);
        list.addToLast(5);
        assertEquals(Arrays.asList(3, 2, 5), list);
    }

    @Test
    public void joinSplitAndColoursRoundTripAsRecordsAreStored() {
        // join needs at least one value. split tolerates spaces and a leading separator, and it
        // must treat "." literally: as a regex wildcard it would leave no pieces of "3.14".
        assertEquals("3,14,27", Utilities.join(",", 3, 14, 27));
        assertEquals("5", Utilities.join(",", 5));
        assertArrayEquals(new int[] {3, 14, 27}, Utilities.split("3 , 14,27", ","));
        assertArrayEquals(new int[] {3, 14}, Utilities.split(",3,14", ","));
        assertArrayEquals(new int[] {3, 14}, Utilities.split("3.14", "."));
        assertThrows(IllegalArgumentException.class, () -> Utilities.join(","));
        assertThrows(IllegalArgumentException.class, () -> Utilities.split("", ","));
        assertThrows(IllegalArgumentException.class, () -> Utilities.split(null, ","));
        // Each piece is parsed as an int, so a non-numeric piece throws instead of being skipped.
        assertThrows(NumberFormatException.class, () -> Utilities.split("3,x", ","));

        // Each ball drawable is mapped to a colour code with true and back with false. The codes
        // are joined and split as records store them, and each must map back to its original
        // drawable.
        int[] balls = {R.drawable.lotto_ball_red, R.drawable.lotto_ball_green, R.drawable.lotto_ball_blue, R.drawable.lotto_ball_yellow,
                R.drawable.lotto_ball_purple, R.drawable.lotto_ball_orange, R.drawable.lotto_ball_silver};
        int[] colours = new int[balls.length];
        for (int i = 0; i < balls.length; i++) {
            colours[i] = Utilities.mapIdBallColor(balls[i], true);
        }
        assertArrayEquals(new int[] {Utilities.BALL_RED, Utilities.BALL_GREEN, Utilities.BALL_BLUE, Utilities.BALL_YELLOW,
                Utilities.BALL_PURPLE, Utilities.BALL_ORANGE, Utilities.BALL_SILVER}, colours);
        int[] stored = Utilities.split(Utilities.join(",", colours), ",");
        for (int i = 0; i < balls.length; i++) {
            assertEquals(balls[i], Utilities.mapIdBallColor(stored[i], false));
        }
        // Unknown input falls back to red in both directions: a non-ball drawable gives BALL_RED,
        // and the unknown code 99 gives the red ball drawable.
        assertEquals(Utilities.BALL_RED, Utilities.mapIdBallColor(R.drawable.circle, true));
        assertEquals(R.drawable.lotto_ball_red, Utilities.mapIdBallColor(99, false));
    }

    @Test
    public void sortsOrderAsTheirCallersExpect() {
        int[] numbers = {7, 3, 9, 1};
        // copySort returns a new array, so the input must still read {7, 3, 9, 1} afterwards,
        // while sort below reorders the array in place.
        assertArrayEquals(new int[] {9, 7, 3, 1}, Utilities.copySort(numbers, true));
        assertArrayEquals(new int[] {1, 3, 7, 9}, Utilities.copySort(numbers, false));
        assertArrayEquals(new int[] {7, 3, 9, 1}, numbers);
        // Like copySort, the flag true sorts descending.
        Utilities.sort(numbers, true);
        assertArrayEquals(new int[] {9, 7, 3, 1}, numbers);
        Utilities.sort(numbers, false);
        assertArrayEquals(new int[] {1, 3, 7, 9}, numbers);

        // Statistics rows [number, count]: by count (descending) high first, by number ascending, pairs kept.
        int[][] statistics = {{1, 0}, {2, 5}, {3, 2}};
        Utilities.sortVertical(statistics, 1, true);
        assertArrayEquals(new int[][] {{2, 5}, {3, 2}, {1, 0}}, statistics);
        Utilities.sortVertical(statistics, 0, false);
        assertArrayEquals(new int[][] {{1, 0}, {2, 5}, {3, 2}}, statistics);

        // sortHorizontal treats the rows as parallel columns: row 0 decides the order and row 1 is
        // moved with it, so 30 stays paired with 3.
        int[][] columns = {{3, 1, 2}, {30, 10, 20}};
        Utilities.sortHorizontal(columns, 0, false);
        assertArrayEquals(new int[][] {{1, 2, 3}, {10, 20, 30}}, columns);
        Utilities.sortHorizontal(columns, 0, true);
        assertArrayEquals(new int[][] {{3, 2, 1}, {30, 20, 10}}, columns);
        // A key row past the end, a key row longer than another row, or a negative column is
        // expected to throw ArrayIndexOutOfBoundsException rather than be clamped or skipped.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Utilities.sortHorizontal(columns, 2, true));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Utilities.sortHorizontal(new int[][] {{1, 2}, {1}}, 0, true));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Utilities.sortVertical(statistics, -1, true));
    }

    /**
     * Builds a cell as the collection listener reads it: the id is the number the cell stands for,
     * and the first child carries the selected state.
     */
    private static LinearLayout cell(int number) {
        LinearLayout cell = new LinearLayout(RuntimeEnvironment.getApplication());
        cell.addView(new TextView(RuntimeEnvironment.getApplication()));
        cell.setId(number);
        return cell;
    }

    @Test
    public void numbersCollectionTogglesUpToItsLimit() {
        // Per the assertions this covers numbers 1..5 with room for two picks. Taps on 4, 2 and 5
        // keep 4 and 2 in tap order, and 5 is refused because the limit is reached.
        ListenerNumbersCollection collection = new ListenerNumbersCollection(5, 1, 2);
        LinearLayout[] cells = new LinearLayout[6];
        for (int n = 1; n <= 5; n++) {
            cells[n] = cell(n);
            cells[n].setOnClickListener(collection);
        }
        cells[4].performClick();
        cells[2].performClick();
        cells[5].performClick();
        assertArrayEquals(new int[] {4, 2}, collection.getNumbers(true));
        assertArrayEquals(new int[] {1, 3, 5}, collection.getNumbers(false));
        assertTrue(cells[4].getChildAt(0).isSelected());
        assertFalse(cells[5].getChildAt(0).isSelected());

        // Tapping a selected cell deselects it and frees a slot, so the following tap on 5 is
        // accepted and the picks become {2, 5}.
        cells[4].performClick();
        cells[5].performClick();
        assertArrayEquals(new int[] {2, 5}, collection.getNumbers(true));
        assertFalse(cells[4].getChildAt(0).isSelected());
        // resetStatus clears every pick, so all five numbers count as unpicked again.
        collection.resetStatus();
        assertEquals(0, collection.getNumbers(true).length);
        assertEquals(5, collection.getNumbers(false).length);
    }

    /** Taps each ball of a hitter in turn, waiting for the animations after each. */
    private static void tapAll(ListenerNumbersHitter hitter) {
        // Balls are tapped in getBallsRange order, and one second of looper time is allowed for
        // each tap's posted work before the next tap.
        for (View ball : hitter.getBallsRange()) {
            ball.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void hittersIntegratorRecordsOnlyWhenEverySectionIsFull() {
        // A game as StateSelector.gotoPickers passes it: 2 of 1..5 unique, then 2 digits 0..9 that may repeat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LottoPickers.class)
                .putExtra("lotto_type", "rules").putExtra("lotto_name", "Rules").putExtra("lotto_rule", "")
                .putExtra("lotto_logo", android.R.color.transparent).putExtra("ball_kinds", 2)
                .putExtra("balls0", new int[] {2, 1, 5, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold})
                .putExtra("balls1", new int[] {2, 0, 9, 0, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold})
                .putExtra("width_division", 7).putExtra("count_in_row", 7);
        // The activity must exist before any hitter is built, because each hitter takes it in its
        // constructor and complete games are recorded into its array_list_records.
        LottoPickers pickers = Robolectric.buildActivity(LottoPickers.class, intent).setup().get();
        // Section 0 gets one unrepeatable hitter picking two numbers. Section 1 gets an array of
        // single-number hitters, so their digits may equal each other.
        ListenerHittersIntegrator integrator = new ListenerHittersIntegrator(2);
        ListenerNumbersHitter main = new ListenerNumbersHitter(pickers, 2, 1, 5, R.drawable.lotto_ball_red);
        ListenerNumbersHitter[] digits = new ListenerNumbersHitter[2];
        main.setListenerIntegrator(integrator);
        integrator.setListenerUnrepeatable(0, main);
        for (int i = 0; i < 2; i++) {
            digits[i] = new ListenerNumbersHitter(pickers, 1, 0, 9, R.drawable.lotto_ball_yellow);
            digits[i].setListenerIntegrator(integrator);
        }
        integrator.setListenerRepeatable(1, digits);

        // With the main section and only one digit done, a section has started but the game is
        // incomplete, so no record may exist yet.
        tapAll(main);
        tapAll(digits[0]);
        assertTrue(integrator.isAnySectionStarted());
        assertFalse(integrator.isAllSectionsFinished());
        assertEquals(0, pickers.array_list_records.size());
        tapAll(digits[1]);
        assertTrue(integrator.isAllSectionsFinished());
        // Results come back one row per section: the first two numbers of the main hitter's range,
        // then the first number of each digit hitter.
        int[][] results = integrator.getNumbersResults();
        assertArrayEquals(Arrays.copyOf(main.getNumbersRange(), 2), results[0]);
        assertArrayEquals(new int[] {digits[0].getNumbersRange()[0], digits[1].getNumbersRange()[0]}, results[1]);
        assertEquals(1, pickers.array_list_records.size());
        // currentCount follows the records, so one complete game gives 1.
        assertEquals(1, pickers.currentCount);

        // Rearranged with 4 included and 1, 2 excluded in the first section, 0 excluded from the digits.
        integrator.resetAllSectionsNumbers();
        // Resetting restores the whole 1..5 range to the main hitter, in some order.
        assertArrayEquals(new int[] {1, 2, 3, 4, 5}, sorted(main.getNumbersRange()));
        // Inclusions and exclusions are given per section, and null means none for that section.
        integrator.applyAllSectionsInclusionExclusion(new int[][] {{4}, null}, new int[][] {{1, 2}, {0}});
        assertFalse(integrator.isAllSectionsFinished());
        tapAll(main);
        tapAll(digits[0]);
        tapAll(digits[1]);
        results = integrator.getNumbersResults();
        // The included number is expected first, so 4 leads. With 1 and 2 excluded, the second
        // pick can only be 3 or 5.
        assertEquals(4, results[0][0]);
        assertTrue(results[0][1] == 3 || results[0][1] == 5);
        assertTrue(results[1][0] != 0 && results[1][1] != 0);
        // The second complete game adds a second record.
        assertEquals(2, pickers.array_list_records.size());
    }
}
