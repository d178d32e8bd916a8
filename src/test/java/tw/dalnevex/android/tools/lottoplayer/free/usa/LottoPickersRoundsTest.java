/*
 * Tests the picker screen's draws under Robolectric. Each test reaches LottoPickers the way a user
 * does: through the start screen, the state list and a game button. It then drives the screen with
 * clicks, touches and sensor events while moving the main looper's clock by hand. The rotators are
 * checked for single rounds, stop timing, sorting, many-round loops and leaving mid-run. The
 * hitters tab is checked for how it fills the result row, and the include/exclude tab for its
 * limits and for how its choices shape later sets. Results are read from the ball views' text and
 * from array_list_records.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.ShadowSensorManager;

/** Rotators (one round, many rounds, shake), hitters and include/exclude on the picker screen. */
@RunWith(RobolectricTestRunner.class)
public class LottoPickersRoundsTest {

    /**
     * Kept so a test can pause, stop and destroy the same activity that open() built.
     */
    private ActivityController<LottoPickers> controller;

    /** Entrance -> Pickers -> the state's group and row -> the game's button -> LottoPickers. */
    private LottoPickers open(String initial, int child, int gameButton) {
        Entrance entrance = Robolectric.buildActivity(Entrance.class).setup().get();
        entrance.findViewById(R.id.button_pickers).performClick();
        // The intent the start screen fired carries the pickers-mode request code, so game buttons
        // on this selector start LottoPickers rather than the results screen.
        StateSelector selector = Robolectric.buildActivity(StateSelector.class,
                shadowOf(entrance).getNextStartedActivity()).setup().get();
        ExpandableListView list = (ExpandableListView) selector.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_usa).getView();
        int group = 0;
        // The initial must match one of the group headings, because the loop has no other way to
        // stop.
        while (!initial.equals(list.getExpandableListAdapter().getGroup(group))) {
            group++;
        }
        list.expandGroup(group);
        // performItemClick counts rows of the expanded list with group headers included, so the
        // child's packed position is first turned into that flat position.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        // Runs the work posted by the item click, so that fragmentNow holds the chosen state's
        // game menu before its button is looked up.
        idle(0);
        selector.fragmentNow.getView().findViewById(gameButton).performClick();
        Intent intent = shadowOf(selector).getNextStartedActivity();
        // The picker is built from the very intent the game button started, so it gets the same
        // extras a real tap would give.
        controller = Robolectric.buildActivity(LottoPickers.class, intent).setup();
        return controller.get();
    }

    /**
     * Robolectric's paused main looper runs no posted task until its clock moves; idleFor advances
     * the clock and runs everything due by then, which lets each test time animations and timers
     * exactly.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void click(LottoPickers pickers, int id) {
        pickers.findViewById(id).performClick();
        // idle(0) runs tasks already due, such as UI updates posted by the click, without moving
        // the clock.
        idle(0);
    }

    /** The balls of a table, row by row. */
    private static List<View> balls(View table) {
        List<View> balls = new ArrayList<>();
        ViewGroup rows = (ViewGroup) table;
        for (int r = 0; r < rows.getChildCount(); r++) {
            if (!(rows.getChildAt(r) instanceof TableRow)) {
                continue; // the spacer between the picks of a repeatable section
            }
            TableRow row = (TableRow) rows.getChildAt(r);
            for (int b = 0; b < row.getChildCount(); b++) {
                balls.add(row.getChildAt(b));
            }
        }
        return balls;
    }

    private static String text(View ball) {
        return ((TextView) ball.findViewById(R.id.text_number)).getText().toString();
    }

    private static List<String> texts(View table) {
        List<String> texts = new ArrayList<>();
        for (View ball : balls(table)) {
            texts.add(text(ball));
        }
        return texts;
    }

    /**
     * Parses the ball texts from index from up to, but not including, to. For example, ints(texts,
     * 0, 5) on a six-ball row gives the five main numbers, and (5, 6) gives the bonus.
     */
    private static int[] ints(List<String> texts, int from, int to) {
        return texts.subList(from, to).stream().mapToInt(Integer::parseInt).toArray();
    }

    private static int[] sorted(int[] numbers) {
        int[] copy = numbers.clone();
        Arrays.sort(copy);
        return copy;
    }

    private static int[] reversed(int[] numbers) {
        int[] copy = new int[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            copy[i] = numbers[numbers.length - 1 - i];
        }
        return copy;
    }

    /**
     * unique is false for games whose picks may repeat a number, where only the range is checked.
     */
    private static void assertInRange(int[] numbers, int low, int high, boolean unique) {
        for (int n : numbers) {
            assertTrue(n + " in " + low + ".." + high, n >= low && n <= high);
        }
        if (unique) {
            assertEquals(numbers.length, Arrays.stream(numbers).distinct().count());
        }
    }

    private static int[][] newestRecord(LottoPickers pickers) {
        // Each row of the returned array is one ball kind, for example the main five and then the
        // bonus one; index 0 of the list is the set these tests treat as the newest.
        return (int[][]) pickers.array_list_records.get(0).get("numbers");
    }

    /** Starts one round and stops all its rotators (one per second). */
    private static void oneRound(LottoPickers pickers) {
        click(pickers, R.id.button_start_single);
        click(pickers, R.id.button_stop_all);
        // Ten seconds covers the staggered stops of every rotator in the games used here; the most
        // is six, with the last stopping five seconds after the stop.
        idle(10_000);
    }

    @Test
    public void oneRoundStopsOneThenTheRestOnePerSecondAndIsRecordedInTheCheckedOrder() {
        // This game has six rotators in all: five for the main section and one for the bonus.
        LottoPickers pickers = open("V", 2, R.id.button_vi_super_lotto); // 5 of 1..35 and 1 of 1..10
        View start = pickers.findViewById(R.id.button_start_single);
        View stopOne = pickers.findViewById(R.id.button_stop_single);
        View stopAll = pickers.findViewById(R.id.button_stop_all);
        View sortedRow = pickers.findViewById(R.id.table_sort);
        View ascending = pickers.findViewById(R.id.radio_sort_asc), descending = pickers.findViewById(R.id.radio_sort_desc);
        // Single-round mode is the default, and both stop buttons stay off until a round starts.
        assertTrue(((RadioButton) pickers.findViewById(R.id.radio_rotate_once)).isChecked());
        assertFalse(stopOne.isEnabled() || stopAll.isEnabled());
        assertFalse(ascending.isEnabled() || descending.isEnabled()); // nothing drawn to sort yet

        click(pickers, R.id.button_start_single);
        idle(1000);
        assertFalse(start.isEnabled());
        assertTrue(stopOne.isEnabled() && stopAll.isEnabled());
        // Stop one halts a single rotator, which leaves five turning.
        click(pickers, R.id.button_stop_single);
        idle(2000);
        click(pickers, R.id.button_stop_all);
        assertFalse(stopAll.isEnabled());
        idle(3500); // five rotators left: one at once, then one a second
        // After stop all, the five left stop at 0, 1, 2, 3 and 4 seconds. At 3.5 seconds the last
        // is still turning, so nothing is recorded; the next second passes the 4-second mark and
        // the set is stored.
        assertEquals(0, pickers.array_list_records.size());
        idle(1000);
        assertEquals(1, pickers.array_list_records.size());
        // currentCount rises by one for each finished set, in step with the record list here.
        assertEquals(1, pickers.currentCount);
        assertTrue(start.isEnabled() && ascending.isEnabled() && descending.isEnabled());
        assertFalse(stopOne.isEnabled() || stopAll.isEnabled());

        int[] main = newestRecord(pickers)[0], bonus = newestRecord(pickers)[1];
        assertEquals(5, main.length);
        assertInRange(main, 1, 35, true);
        assertInRange(bonus, 1, 10, true);
        // The sorted row orders only the main numbers; the bonus ball keeps the sixth cell
        // whatever the order.
        assertArrayEquals(sorted(main), ints(texts(sortedRow), 0, 5));
        assertArrayEquals(bonus, ints(texts(sortedRow), 5, 6));

        // Switching between descending and ascending re-sorts the row already shown, without a new
        // draw.
        click(pickers, R.id.radio_sort_desc);
        assertArrayEquals(reversed(sorted(main)), ints(texts(sortedRow), 0, 5));
        assertArrayEquals(bonus, ints(texts(sortedRow), 5, 6));
        click(pickers, R.id.radio_sort_asc);
        assertArrayEquals(sorted(main), ints(texts(sortedRow), 0, 5));

        click(pickers, R.id.radio_sort_desc);
        // Descending was left checked before this round, so the new set is shown in that order
        // too.
        oneRound(pickers);
        main = newestRecord(pickers)[0];
        assertArrayEquals(reversed(sorted(main)), ints(texts(sortedRow), 0, 5));
    }

    @Test
    public void manyRoundsRunTheCountFromTheSeekBarOrTenAndStopAfterTheCurrentRound() {
        // This game draws three picks of 0..9 in which numbers may repeat.
        LottoPickers pickers = open("A", 0, R.id.button_az_pick_3); // 3 of 0..9, repeatable
        SeekBar seek = pickers.findViewById(R.id.seek_rotate_times);
        EditText times = pickers.findViewById(R.id.edit_rotate_times);
        View startMany = pickers.findViewById(R.id.button_start_many), stopMany = pickers.findViewById(R.id.button_stop_many);
        click(pickers, R.id.radio_rotate_many);
        // Choosing many rounds swaps the single-round controls for the loop controls.
        assertEquals(View.VISIBLE, pickers.findViewById(R.id.constraint_rotate_many).getVisibility());
        assertEquals(View.GONE, pickers.findViewById(R.id.constraint_rotate_once).getVisibility());

        seek.setProgress(2);
        // Moving the seek bar writes its progress into the count field.
        assertEquals("2", times.getText().toString());
        click(pickers, R.id.button_start_many);
        // While the loop runs, its start button and the mode radio are disabled, so the mode
        // cannot change mid-loop.
        assertFalse(startMany.isEnabled() || pickers.findViewById(R.id.radio_rotate_once).isEnabled());
        assertTrue(stopMany.isEnabled());
        // Sixty seconds is enough for both rounds to finish and for the loop to end on its own,
        // which turns the controls back.
        idle(60_000);
        assertEquals(2, pickers.array_list_records.size());
        assertTrue(startMany.isEnabled() && pickers.findViewById(R.id.radio_rotate_once).isEnabled());
        assertFalse(stopMany.isEnabled());
        for (int r = 0; r < 2; r++) {
            int[][] numbers = (int[][]) pickers.array_list_records.get(r).get("numbers");
            assertEquals(3, numbers[0].length);
            assertInRange(numbers[0], 0, 9, false);
        }

        // An empty or zero count is replaced by 10 on start, and the seek bar follows it. Each
        // loop is stopped after 1.5 seconds, and the round under way still finishes, so each pass
        // adds one set: 2 + 1 + 1 = 4.
        for (String blank : new String[] {"", "0"}) {
            times.setText(blank);
            click(pickers, R.id.button_start_many);
            assertEquals("10", times.getText().toString());
            assertEquals(10, seek.getProgress());
            idle(1500);
            click(pickers, R.id.button_stop_many);
            idle(60_000);
            assertTrue(startMany.isEnabled());
        }
        assertEquals(4, pickers.array_list_records.size());
        assertEquals(4, pickers.currentCount);

        // Left while the rounds run: none goes on after the screen is gone.
        click(pickers, R.id.button_start_many);
        idle(1500);
        // Destroying the screen mid-loop must end the timers: a minute later the count is
        // unchanged.
        controller.pause().stop().destroy();
        idle(60_000);
        assertEquals(4, pickers.array_list_records.size());
    }

    @Test
    public void holdingAShakeButtonAndShakingStartsARoundOrTheLoop() {
        // The accelerometer is added to the shadow sensor manager before the picker is built, so
        // the screen can find one.
        Sensor accelerometer = SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build();
        ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        sensors.addSensor(accelerometer);
        LottoPickers pickers = open("A", 0, R.id.button_az_pick_3);
        View shakeOne = pickers.findViewById(R.id.shake_start_single);

        // Holding a shake button is what registers the sensor listener; a shake reading only
        // counts while the button is held.
        touch(shakeOne, MotionEvent.ACTION_DOWN);
        // The magnitude of (0, 0, 9.8) is 9.8, gravity alone, which does not start a round. The
        // magnitude of (9, 0, 9.8) is sqrt(81 + 96.04) ≈ 13.3, which does, so the threshold lies
        // between the two.
        sensors.sendSensorEventToListeners(shake(accelerometer, 0, 0, 9.8f)); // at rest
        assertTrue(pickers.findViewById(R.id.button_start_single).isEnabled());
        sensors.sendSensorEventToListeners(shake(accelerometer, 9, 0, 9.8f)); // about 13.3
        assertFalse(pickers.findViewById(R.id.button_start_single).isEnabled());
        // The listener is dropped as soon as the round starts, although the button is still held.
        assertTrue(sensors.getListeners().isEmpty()); // one shake, one round
        touch(shakeOne, MotionEvent.ACTION_UP);
        click(pickers, R.id.button_stop_all);
        idle(10_000);
        assertEquals(1, pickers.array_list_records.size());

        click(pickers, R.id.radio_rotate_many);
        ((EditText) pickers.findViewById(R.id.edit_rotate_times)).setText("2");
        View shakeMany = pickers.findViewById(R.id.shake_start_many);
        touch(shakeMany, MotionEvent.ACTION_DOWN);
        touch(shakeMany, MotionEvent.ACTION_UP);
        assertTrue(sensors.getListeners().isEmpty()); // let go: shaking does nothing
        touch(shakeMany, MotionEvent.ACTION_DOWN);
        // The magnitude of (0, 14, 0) is 14, above the threshold, so a two-round loop starts and
        // the records go from 1 to 3.
        sensors.sendSensorEventToListeners(shake(accelerometer, 0, 14, 0));
        touch(shakeMany, MotionEvent.ACTION_UP);
        assertTrue(pickers.findViewById(R.id.button_stop_many).isEnabled());
        idle(60_000);
        assertEquals(3, pickers.array_list_records.size());

        // Pressed again and left held while the screen is destroyed, yet no listener remains
        // afterwards.
        touch(shakeMany, MotionEvent.ACTION_DOWN); // held as the screen goes
        controller.pause().stop().destroy();
        assertTrue(sensors.getListeners().isEmpty());
    }

    private static void touch(View view, int action) {
        // The arguments are down time, event time, action, x, y and meta state; the event is
        // recycled after dispatch so it goes back to the shared pool.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static SensorEvent shake(Sensor sensor, float x, float y, float z) {
        return SensorEventBuilder.newBuilder(sensor, new float[] {x, y, z}).build();
    }

    @Test
    public void hittersFillTheResultRowOnceEachAndRecordWhenEverySectionIsFull() {
        LottoPickers pickers = open("V", 2, R.id.button_vi_super_lotto);
        // On the hitters tab, each section's second child holds a table of hidden balls, one per
        // number: 35 main and 10 bonus.
        click(pickers, R.id.tab_hitters);
        ViewGroup sections = pickers.findViewById(R.id.linear_balls_all);
        View result = pickers.findViewById(R.id.table_balls_hit);
        List<View> main = balls(((ViewGroup) sections.getChildAt(0)).getChildAt(1));
        List<View> bonus = balls(((ViewGroup) sections.getChildAt(1)).getChildAt(1));
        assertEquals(35, main.size());
        assertEquals(10, bonus.size());
        // Empty result slots show the placeholder, and hidden balls show no number until tapped.
        assertEquals(Arrays.asList("$", "$", "$", "$", "$", "$"), texts(result));
        assertEquals("", text(main.get(0)));

        main.get(0).performClick();
        // A second tap on an already revealed ball adds nothing, and 400 ms lets the reveal
        // finish.
        main.get(0).performClick(); // the same number again is not taken
        idle(400);
        String shown = text(main.get(0));
        assertEquals(Arrays.asList(shown, "$", "$", "$", "$", "$"), texts(result));

        // Once five main numbers are taken, any further tap in that section is ignored, so only
        // the first five balls show numbers.
        for (View ball : main) {
            ball.performClick(); // only the first five count
        }
        idle(400);
        int[] picked = ints(texts(result), 0, 5);
        assertInRange(picked, 1, 35, true);
        for (int i = 0; i < main.size(); i++) {
            assertEquals(i < 5 ? Integer.toString(picked[i]) : "", text(main.get(i)));
        }
        assertEquals("$", texts(result).get(5));
        // No set is recorded while the bonus section still has an empty slot.
        assertEquals(0, pickers.array_list_records.size());

        // Filling the last section records the set at once, in the order the balls were revealed:
        // the five main numbers, then the bonus.
        bonus.get(3).performClick();
        idle(400);
        int[] hit = ints(texts(result), 5, 6);
        assertInRange(hit, 1, 10, true);
        assertEquals(1, pickers.array_list_records.size());
        assertEquals(1, pickers.currentCount);
        assertArrayEquals(new int[][] {picked, hit}, newestRecord(pickers));

        // Rearranging empties the result row and hides every number again, so the next tap fills
        // slot 0.
        click(pickers, R.id.button_rearrange_numbers);
        assertEquals(Arrays.asList("$", "$", "$", "$", "$", "$"), texts(result));
        assertEquals("", text(main.get(0)));
        main.get(7).performClick();
        idle(400);
        assertEquals(text(main.get(7)), texts(result).get(0));

        // Rearranged while picks still animate, then five quick picks again.
        for (View ball : main) {
            ball.performClick();
        }
        pickers.findViewById(R.id.button_rearrange_numbers).performClick();
        for (View ball : main) {
            ball.performClick();
        }
        idle(400);
        for (int i = 0; i < main.size(); i++) {
            assertEquals(i < 5 ? texts(result).get(i) : "", text(main.get(i)));
        }
    }

    /**
     * Each include or exclude number is a view whose id is the number itself, and its first child
     * carries the selected state.
     */
    private static boolean chosen(View section, int number) {
        return ((ViewGroup) section.findViewById(number)).getChildAt(0).isSelected();
    }

    @Test
    public void includedNumbersComeOutAndStandFirstExcludedNeverComeOutNorCanBePicked() {
        LottoPickers pickers = open("A", 0, R.id.button_az_the_pick); // 6 of 1..44
        click(pickers, R.id.tab_include_exclude);
        ViewGroup choices = pickers.findViewById(R.id.linear_include_exclude);
        // There is one include panel and one exclude panel for the game's single non-repeatable
        // section.
        assertEquals(2, choices.getChildCount());
        View include = choices.getChildAt(0), exclude = choices.getChildAt(1);
        for (int n = 1; n <= 7; n++) {
            include.findViewById(n).performClick();
        }
        assertTrue(chosen(include, 6));
        // At most six numbers can be included, which is the set size, so the seventh tap is
        // ignored.
        assertFalse(chosen(include, 7)); // at most six
        for (int n = 2; n <= 5; n++) {
            // Tapping 2..5 again clears them, so only 1 and 6 stay included.
            include.findViewById(n).performClick(); // taps again: back out
        }
        List<Integer> free = Arrays.asList(10, 20, 30, 44);
        for (int n = 2; n <= 44; n++) {
            if (n != 6 && !free.contains(n)) {
                // From 2..44, leaving out 6 and the four free numbers leaves 43 − 5 = 38 excluded.
                // That leaves 44 − 38 = 6 numbers that can still come out, exactly the set size.
                exclude.findViewById(n).performClick(); // 38 numbers, the most allowed
            }
        }
        exclude.findViewById(10).performClick();
        // A 39th exclusion is refused, because it would leave fewer numbers than a set needs.
        assertFalse(chosen(exclude, 10));
        int[] expected = {1, 6, 10, 20, 30, 44};

        click(pickers, R.id.tab_rotators); // hiding the tab hands the choices over
        // With only six numbers drawable, every round must give exactly {1, 6, 10, 20, 30, 44}.
        for (int round = 1; round <= 2; round++) {
            oneRound(pickers);
            assertEquals(round, pickers.array_list_records.size());
            assertArrayEquals(expected, ints(texts(pickers.findViewById(R.id.table_sort)), 0, 6));
            // The included numbers stand at the start of the stored set, ahead of the drawn ones.
            assertArrayEquals(new int[] {1, 6}, Arrays.copyOf(newestRecord(pickers)[0], 2));
        }

        click(pickers, R.id.tab_hitters);
        View result = pickers.findViewById(R.id.table_balls_hit);
        List<View> hidden = balls(((ViewGroup) ((ViewGroup) pickers.findViewById(R.id.linear_balls_all)).getChildAt(0)).getChildAt(1));
        // On the hitters tab, the included numbers already fill the first result slots before any
        // tap.
        assertEquals(Arrays.asList("1", "6", "$", "$", "$", "$"), texts(result));
        for (View ball : hidden) {
            ball.performClick();
        }
        idle(400);
        // Tapping every hidden ball fills only the four free slots, and an excluded number never
        // comes out, so the set sorts to the expected six.
        assertArrayEquals(expected, sorted(ints(texts(result), 0, 6)));
        assertEquals(Arrays.asList("1", "6"), texts(result).subList(0, 2));
        assertEquals(3, pickers.array_list_records.size());
        assertArrayEquals(expected, sorted(newestRecord(pickers)[0]));

        click(pickers, R.id.button_rearrange_numbers);
        // Rearranging clears only the drawn slots; the included numbers stay.
        assertEquals(Arrays.asList("1", "6", "$", "$", "$", "$"), texts(result));
    }

    @Test
    public void aFullSetOfIncludedNumbersFinishesTheRoundAtOnce() {
        LottoPickers pickers = open("A", 0, R.id.button_az_the_pick);
        click(pickers, R.id.tab_include_exclude);
        View include = ((ViewGroup) pickers.findViewById(R.id.linear_include_exclude)).getChildAt(0);
        for (int n : new int[] {44, 3, 17, 9, 28, 1}) {
            include.findViewById(n).performClick();
        }
        click(pickers, R.id.tab_rotators);
        click(pickers, R.id.button_start_single);
        // With all six numbers included nothing is left to rotate, so one start records the set at
        // once and the stop button never turns on.
        assertEquals(1, pickers.array_list_records.size());
        assertTrue(pickers.findViewById(R.id.button_start_single).isEnabled());
        assertFalse(pickers.findViewById(R.id.button_stop_all).isEnabled());
        // The numbers were included in the order 44, 3, 17, 9, 28, 1, but the sorted row shows
        // them ascending.
        assertArrayEquals(new int[] {1, 3, 9, 17, 28, 44}, ints(texts(pickers.findViewById(R.id.table_sort)), 0, 6));
    }

    @Test
    public void repeatablePicksEachTakeOneNumberAndHaveNothingToIncludeOrExclude() {
        LottoPickers pickers = open("A", 0, R.id.button_az_pick_3);
        click(pickers, R.id.tab_include_exclude);
        // A repeatable game offers no include/exclude panels at all.
        assertEquals(0, ((ViewGroup) pickers.findViewById(R.id.linear_include_exclude)).getChildCount());

        click(pickers, R.id.tab_hitters);
        List<View> hidden = balls(((ViewGroup) ((ViewGroup) pickers.findViewById(R.id.linear_balls_all)).getChildAt(0)).getChildAt(1));
        // The hidden balls form three blocks of ten, one block per pick, at indexes 0..9, 10..19
        // and 20..29.
        assertEquals(30, hidden.size()); // three picks of 0..9
        View result = pickers.findViewById(R.id.table_balls_hit);
        hidden.get(0).performClick();
        // Each pick takes one number, so a second tap in the first block is ignored and that ball
        // stays blank.
        hidden.get(1).performClick(); // the first pick is already full
        hidden.get(10).performClick();
        idle(400);
        assertEquals(Arrays.asList(text(hidden.get(0)), "", text(hidden.get(10))), Arrays.asList(texts(result).get(0), text(hidden.get(1)), texts(result).get(1)));
        assertEquals("$", texts(result).get(2));
        assertEquals(0, pickers.array_list_records.size());
        // Index 29 is in the third block, so this tap completes the set and records it as a single
        // row of three.
        hidden.get(29).performClick();
        idle(400);
        int[] picks = ints(texts(result), 0, 3);
        assertInRange(picks, 0, 9, false);
        assertArrayEquals(new int[][] {picks}, newestRecord(pickers));
        assertEquals(1, pickers.currentCount);
    }
}
