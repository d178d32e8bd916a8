/*
 * Tests the picker screen's records, statistics, options menu and rotation under Robolectric. Each
 * test builds LottoPickers from the intent a game button in the state selector starts. Sets are
 * made through the hitters tab, where tapping hidden balls completes a set without waiting on
 * rotators. Records are checked for order, deletion, the limit of twenty and for lasting through a
 * restart, a re-creation and a pause. Statistics are checked for counts per section and sorting,
 * the menu for its result codes and help screen, and landscape for tab placement and ball sizes
 * derived from the container width.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Picker screen jobs 5-8: records, statistics, menu, rotation. */
@RunWith(RobolectricTestRunner.class)
public class LottoPickersTabsTest {

    /**
     * Two seconds of looper time is enough for reveals and posted updates to finish after each
     * click.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The intent StateSelector.gotoPickers starts when a state's game button is tapped in pickers mode. */
    private static Intent gameIntent(String initial, int child, int button) {
        Entrance entrance = Robolectric.buildActivity(Entrance.class).setup().get();
        entrance.findViewById(R.id.button_pickers).performClick();
        // Started from the start screen's intent, the selector is in pickers mode, so its game
        // buttons start LottoPickers.
        StateSelector selector = Robolectric.buildActivity(StateSelector.class, shadowOf(entrance).getNextStartedActivity()).setup().get();
        ExpandableListView states = (ExpandableListView) selector.getSupportFragmentManager().findFragmentById(R.id.fragment_usa).getView();
        int group = 0;
        while (!initial.equals(states.getExpandableListAdapter().getGroup(group))) {
            group++;
        }
        states.expandGroup(group);
        // The flat position counts group headers, as performItemClick expects.
        states.performItemClick(null, states.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        idle();
        // fragmentNow is the state's game menu, put in place by the item click once the looper has
        // run.
        selector.fragmentNow.getView().findViewById(button).performClick();
        return shadowOf(selector).getNextStartedActivity();
    }

    /** Arizona The Pick: 6 of 1..44. */
    private static Intent thePick() {
        return gameIntent("A", 0, R.id.button_az_the_pick);
    }

    /** Virgin Islands Super Lotto: 5 of 1..35 on red balls, then 1 of 1..10 on yellow balls. */
    private static Intent superLotto() {
        return gameIntent("V", 2, R.id.button_vi_super_lotto);
    }

    private static void click(LottoPickers pickers, int id) {
        pickers.findViewById(id).performClick();
        idle();
    }

    private static boolean checked(LottoPickers pickers, int radio) {
        return ((Checkable) pickers.findViewById(radio)).isChecked();
    }

    /** Every cell (a LinearLayout in a TableRow) of a table, row by row. */
    private static List<LinearLayout> cells(TableLayout table) {
        // Rows that are not TableRows, such as spacers, are skipped. In every other row, each cell
        // is a LinearLayout whose first child shows the number and, on the statistics tab, whose
        // second child shows the count.
        List<LinearLayout> cells = new ArrayList<>();
        for (int r = 0; r < table.getChildCount(); r++) {
            if (table.getChildAt(r) instanceof TableRow) {
                TableRow row = (TableRow) table.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++) {
                    cells.add((LinearLayout) row.getChildAt(c));
                }
            }
        }
        return cells;
    }

    private static String text(LinearLayout cell, int child) {
        return ((TextView) cell.getChildAt(child)).getText().toString();
    }

    private static List<String> texts(TableLayout table) {
        return cells(table).stream().map(cell -> text(cell, 0)).collect(Collectors.toList());
    }

    private static List<View> allViews(View root) {
        // Collects the root first, then each child's subtree depth first.
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views.addAll(allViews(((ViewGroup) root).getChildAt(i)));
        }
        return views;
    }

    /** Hitters tab: rearrange, tap as many hidden balls per section as it draws (one set); returns the result row. */
    private static List<String> hitOneSet(LottoPickers pickers, int... counts) {
        click(pickers, R.id.tab_hitters);
        // Rearranging first gives a fresh set of hidden numbers each time, so sets made in a row
        // differ.
        pickers.findViewById(R.id.button_rearrange_numbers).performClick();
        LinearLayout sections = pickers.findViewById(R.id.linear_balls_all);
        for (int s = 0; s < counts.length; s++) {
            List<LinearLayout> balls = cells(sections.getChildAt(s).findViewById(R.id.table_excluded_numbers));
            // Tapping the first counts[s] balls of each section fills that section exactly; for
            // example, (5, 1) completes a five-plus-one set, which records it.
            for (int b = 0; b < counts[s]; b++) {
                balls.get(b).performClick();
            }
        }
        idle();
        return texts(pickers.findViewById(R.id.table_balls_hit));
    }

    private static List<List<String>> hitSets(LottoPickers pickers, int sets) {
        List<List<String>> made = new ArrayList<>();
        for (int i = 0; i < sets; i++) {
            made.add(hitOneSet(pickers, 5, 1));
        }
        return made;
    }

    private static View row(ListView list, int position) {
        // Builds a new row view from the adapter, so a row can be read even when it is off screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> numbers(ListView list, int position) {
        return texts(row(list, position).findViewById(R.id.table_records));
    }

    /** A Super Lotto set with its five main numbers ascending and the bonus number last. */
    private static List<String> ascending(List<String> set) {
        // The five main numbers are sorted as integers, so 9 comes before 10, and the bonus is
        // then appended unsorted.
        List<String> sorted = set.subList(0, 5).stream().map(Integer::valueOf).sorted().map(String::valueOf).collect(Collectors.toList());
        sorted.add(set.get(5));
        return sorted;
    }

    private static void assertRowColours(ListView list, int position) {
        List<LinearLayout> balls = cells(row(list, position).findViewById(R.id.table_records));
        // Cell 4 is the last main ball and cell 5 is the bonus, so this checks that each section
        // keeps its own ball drawable.
        assertEquals(R.drawable.lotto_ball_red, background(balls.get(4).getChildAt(0)));
        assertEquals(R.drawable.lotto_ball_yellow, background(balls.get(5).getChildAt(0)));
    }

    private static int background(View view) {
        // getCreatedFromResId gives the drawable resource the background was loaded from, which is
        // how the drawables are compared.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void recordsOrderDeleteClearKeepTwentyAndStayAfterLeaving() {
        Intent intent = superLotto();
        ActivityController<LottoPickers> controller = Robolectric.buildActivity(LottoPickers.class, intent).setup();
        LottoPickers pickers = controller.get();
        List<List<String>> sets = hitSets(pickers, 3);
        click(pickers, R.id.tab_records);
        ListView list = pickers.findViewById(R.id.list_records);
        // The defaults are newest first and numbers in the order drawn, so row 0 holds the last
        // set made.
        assertTrue(checked(pickers, R.id.radio_order_time_desc) && checked(pickers, R.id.radio_order_numbers_generated));
        assertEquals(3, list.getCount());
        assertEquals(sets.get(2), numbers(list, 0));
        assertEquals(sets.get(0), numbers(list, 2));
        assertRowColours(list, 0);
        click(pickers, R.id.radio_order_time_asc);
        assertEquals(sets.get(0), numbers(list, 0));
        click(pickers, R.id.radio_order_numbers_asc);
        // Sorting numbers ascending reorders the main five of each row and leaves the bonus last.
        assertEquals(ascending(sets.get(0)), numbers(list, 0));

        // Away to another screen and back (onRestart), then delete the second row with its own button.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(3, list.getCount());
        // getChildAt counts only on-screen rows, so subtracting the first visible position finds
        // the view for list row 1. Clicking its buttons deletes that row.
        allViews(list.getChildAt(1 - list.getFirstVisiblePosition())).stream()
                .filter(view -> view instanceof Button).forEach(View::performClick);
        idle();
        assertEquals(2, list.getCount());
        // With oldest first, deleting the middle set moves the third set up to row 1.
        assertEquals(ascending(sets.get(2)), numbers(list, 1));

        // Left and opened again: the list, its orders and its ball colours come back.
        controller.pause().stop().destroy();
        // Built again from the same intent, the screen brings back the remaining records and both
        // chosen orders.
        pickers = Robolectric.buildActivity(LottoPickers.class, intent).setup().get();
        click(pickers, R.id.tab_records);
        list = pickers.findViewById(R.id.list_records);
        assertTrue(checked(pickers, R.id.radio_order_time_asc) && checked(pickers, R.id.radio_order_numbers_asc));
        assertEquals(2, list.getCount());
        assertEquals(ascending(sets.get(0)), numbers(list, 0));
        assertEquals(ascending(sets.get(2)), numbers(list, 1));
        // The number column shows positions from 1, so the second row reads 2.
        assertEquals("2", ((TextView) row(list, 1).findViewById(R.id.text_no)).getText().toString());
        assertRowColours(list, 1);
        click(pickers, R.id.button_clear);
        assertEquals(0, list.getCount());

        // At most 20: oldest first drops the oldest from the top, newest first from the bottom.
        click(pickers, R.id.radio_order_numbers_generated);
        // Twenty-one sets are made with oldest first; set 0 is dropped, so the rows run from set 1
        // to set 20.
        sets = hitSets(pickers, 21);
        click(pickers, R.id.tab_records);
        assertEquals(20, list.getCount());
        assertEquals(sets.get(1), numbers(list, 0));
        assertEquals(sets.get(20), numbers(list, 19));
        click(pickers, R.id.radio_order_time_desc);
        sets.addAll(hitSets(pickers, 1));
        click(pickers, R.id.tab_records);
        assertEquals(20, list.getCount());
        // After switching to newest first and adding set 21, the rows run from 21 down to 2. The
        // oldest set is dropped whichever order is shown.
        assertEquals(sets.get(21), numbers(list, 0));
        assertEquals(sets.get(2), numbers(list, 19));
    }

    /** The statistics cells as "row:number:count", in the order shown. */
    @Test
    public void clearedRecordsStayClearedAfterTheHelpMenuPausedTheScreen() {
        Intent intent = superLotto();
        ActivityController<LottoPickers> controller = Robolectric.buildActivity(LottoPickers.class, intent).setup();
        hitSets(controller.get(), 1);
        // The help menu is a dialog: it pauses this screen without stopping it.
        controller.pause().resume();
        click(controller.get(), R.id.tab_records);
        // Clearing after a pause and resume must still be what the next screen loads, so no older
        // list comes back.
        click(controller.get(), R.id.button_clear);
        controller.pause().stop().destroy();
        LottoPickers pickers = Robolectric.buildActivity(LottoPickers.class, intent).setup().get();
        click(pickers, R.id.tab_records);
        assertEquals(0, ((ListView) pickers.findViewById(R.id.list_records)).getCount());
    }

    private static List<String> statistics(LottoPickers pickers) {
        // The first 35 cells belong to the main section, numbers 1..35, and the rest to the bonus
        // section, numbers 1..10.
        List<LinearLayout> cells = cells(pickers.findViewById(R.id.table_statistics));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < cells.size(); i++) {
            shown.add((i < 35 ? 0 : 1) + ":" + text(cells.get(i), 0) + ":" + text(cells.get(i), 1));
        }
        return shown;
    }

    private static int count(String cell) {
        return Integer.parseInt(cell.split(":")[2]);
    }

    @Test
    public void statisticsCountEachRowSortByNumberOrCountAndReset() {
        LottoPickers pickers = Robolectric.buildActivity(LottoPickers.class, superLotto()).setup().get();
        click(pickers, R.id.tab_statistics);
        TextView generated = pickers.findViewById(R.id.text_count_generated);
        assertEquals("0", generated.getText().toString());
        List<List<String>> sets = hitSets(pickers, 3);
        click(pickers, R.id.tab_statistics);
        assertEquals("3", generated.getText().toString());

        // Each row has 36 slots so that numbers 1..35 index directly; slot 0 is never used.
        int[][] expected = new int[2][36];
        for (List<String> set : sets) {
            for (int b = 0; b < 6; b++) {
                expected[b < 5 ? 0 : 1][Integer.parseInt(set.get(b))]++;
            }
        }
        List<String> byNumber = statistics(pickers);
        assertEquals(35 + 10, byNumber.size());
        for (int i = 0; i < byNumber.size(); i++) {
            // For i < 35 the number is i + 1; otherwise it is i − 34. For example, i = 35 is bonus
            // number 1.
            int row = i < 35 ? 0 : 1, number = i < 35 ? i + 1 : i - 34;
            assertEquals(row + ":" + number + ":" + expected[row][number], byNumber.get(i));
        }

        click(pickers, R.id.radio_sort_count);
        List<String> byCount = statistics(pickers);
        for (int i = 1; i < byCount.size(); i++) {
            // Counts fall or stay level within each section. The check skips i = 35, where the
            // bonus section starts again at its own highest count.
            assertTrue(i == 35 || count(byCount.get(i - 1)) >= count(byCount.get(i)));
        }
        // Sorting by count only reorders the cells; every cell keeps its number and count.
        assertEquals(byNumber.stream().sorted().collect(Collectors.toList()), byCount.stream().sorted().collect(Collectors.toList()));
        click(pickers, R.id.radio_sort_number);
        assertEquals(byNumber, statistics(pickers));

        // Reset sets the generated total and every count back to zero.
        click(pickers, R.id.button_count_reset);
        assertEquals("0", generated.getText().toString());
        assertTrue(statistics(pickers).stream().allMatch(cell -> count(cell) == 0));
    }

    @Test
    public void menuGivesBackHomeQuitToTheCallerAndHelpShowsTheGame() {
        Intent intent = thePick();
        // Each menu item is paired with the result code it must return; every pair gets a fresh
        // screen, since each item finishes it.
        int[][] choices = {
                {R.id.menu_item_back, Entrance.RESULT_CODE_BACK},
                {R.id.menu_item_home, Entrance.RESULT_CODE_HOME},
                {R.id.menu_item_quit, Entrance.RESULT_CODE_FINISH}};
        for (int[] choice : choices) {
            LottoPickers pickers = Robolectric.buildActivity(LottoPickers.class, intent).setup().get();
            shadowOf(pickers).clickMenuItem(choice[0]);
            assertTrue(pickers.isFinishing());
            assertEquals(choice[1], shadowOf(pickers).getResultCode());
        }

        LottoPickers pickers = Robolectric.buildActivity(LottoPickers.class, intent).setup().get();
        shadowOf(pickers).clickMenuItem(R.id.menu_item_help);
        Intent help = shadowOf(pickers).getNextStartedActivity();
        assertEquals(DialogHelpLottopickers.class.getName(), help.getComponent().getClassName());
        // The help screen gets the game's logo from the picker's own extras.
        assertEquals(intent.getIntExtra("lotto_logo", -1), help.getIntExtra("lotto_logo", -2));
        DialogHelpLottopickers menu = Robolectric.buildActivity(DialogHelpLottopickers.class, help).setup().get();
        menu.findViewById(R.id.button_rule).performClick();
        AlertDialog rule = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The Pick", shadowOf(rule).getTitle().toString());
        // The rule dialog shows the game's name as its title and the game's rule string as its
        // message.
        assertEquals(pickers.getString(R.string.menu_help_usa_az_the_pick), ((TextView) rule.findViewById(android.R.id.message)).getText().toString());
    }

    private static void rotate(ActivityController<LottoPickers> controller, String orientation) {
        // setQualifiers changes the device configuration, and configurationChange delivers it to
        // the running activity; the assertSame below shows the activity handles it without being
        // rebuilt.
        RuntimeEnvironment.setQualifiers(orientation);
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        idle();
    }

    /** Every ball (a square view that is not an icon) on the tab shown now has the given width. */
    private static void assertBallWidths(LottoPickers pickers, int width) {
        int balls = 0;
        for (Fragment fragment : pickers.getSupportFragmentManager().getFragments()) {
            for (View view : fragment.isVisible() ? allViews(fragment.getView()) : new ArrayList<View>()) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (!(view instanceof ImageView) && params != null && params.width > 0 && params.width == params.height) {
                    assertEquals(fragment.getClass().getSimpleName(), width, params.width);
                    balls++;
                }
            }
        }
        assertTrue(balls > 0);
    }

    @Test
    public void landscapeMovesTabsToSideColumnsAndResizesEveryOpenedTab() {
        ActivityController<LottoPickers> controller = Robolectric.buildActivity(LottoPickers.class, thePick()).setup();
        LottoPickers pickers = controller.get();
        hitOneSet(pickers, 6);
        int[] tabs = {R.id.tab_rotators, R.id.tab_hitters, R.id.tab_include_exclude, R.id.tab_records, R.id.tab_statistics};
        for (int tab : tabs) {
            click(pickers, tab);
        }
        // The portrait ball width is kept to compare against after rotating back.
        int portrait = pickers.ballWidth;
        View banner = ((FrameLayout) pickers.findViewById(R.id.frame_ads)).getChildAt(0);

        rotate(controller, "+land");
        assertSame(pickers, controller.get());
        int width = pickers.findViewById(R.id.constraint_container_lottopickers).getWidth();
        float density = pickers.getResources().getDisplayMetrics().density;
        int column = Math.round(100 * density);
        // Balls take the width left after two side columns of 100 dp and a 10 dp margin, split by
        // seven. For example, at density 1 a width of 800 gives (800 − 200 − 10) / 7 = 84, with
        // integer division dropping the rest.
        int ball = (width - 2 * column - Math.round(10 * density)) / 7;
        assertEquals(ball, pickers.ballWidth);
        assertNotEquals(portrait, ball);
        for (int i = 0; i < tabs.length; i++) {
            // The first two tabs sit in the left column at x 0, and the other three in the right
            // column starting at width − column.
            assertEquals(i < 2 ? 0 : width - column, pickers.findViewById(tabs[i]).getLeft());
            assertEquals(column, pickers.findViewById(tabs[i]).getWidth());
            assertEquals(i < 2 ? R.drawable.tab_left : R.drawable.tab_right, background(pickers.findViewById(tabs[i])));
        }
        FrameLayout ads = pickers.findViewById(R.id.frame_ads);
        assertEquals(1, ads.getChildCount());
        // The ad frame gets a new banner after rotation, and still holds only one child.
        assertNotSame(banner, ads.getChildAt(0));
        for (int tab : tabs) {
            click(pickers, tab);
            // The records tab subtracts 70 dp instead of 10 before dividing by seven; every other
            // tab uses the shared ball width.
            assertBallWidths(pickers, tab == R.id.tab_records ? (width - 2 * column - Math.round(70 * density)) / 7 : ball);
        }

        rotate(controller, "+port");
        assertEquals(portrait, pickers.ballWidth);
        assertEquals(R.drawable.tab_top, background(pickers.findViewById(R.id.tab_hitters)));
        assertEquals(R.drawable.tab_bottom, background(pickers.findViewById(R.id.tab_statistics)));
        assertEquals(0, pickers.findViewById(R.id.tab_include_exclude).getLeft());
        // Back in portrait, the ball width returns to its old value, the tabs go back to the top
        // and bottom drawables and start at x 0.
        assertBallWidths(pickers, portrait);

        // Made anew by the system (another change, or a restart of the process): one tab shows.
        controller.recreate();
        for (int tab : tabs) {
            click(controller.get(), tab);
            assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        }
    }
}
