/*
 * Tests StateSelector end to end under Robolectric. Each test opens it from a real Entrance click,
 * taking the intent Entrance tried to start. It then taps entries in the grouped state list and
 * checks the state label, that exactly one menu fragment is visible, and what the menu buttons
 * start or copy. It also checks how returned result codes close the activities. The controller
 * field keeps the latest opened activity so a test can rotate and recreate it.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StateSelectorTest {

    /**
     * Replaced on every call to open; the rotation test needs it to change the configuration and
     * recreate the activity.
     */
    private ActivityController<StateSelector> controller;

    /** Opens StateSelector the way Entrance does, by its pickers or results button. */
    private StateSelector open(int button) {
        // The button's click only records the intent it would start. Building StateSelector from
        // that same intent gives it whatever extras that button set, such as pickers or results
        // mode.
        Entrance entrance = Robolectric.buildActivity(Entrance.class).setup().get();
        entrance.findViewById(button).performClick();
        Intent intent = shadowOf(entrance).getNextStartedActivity();
        controller = Robolectric.buildActivity(StateSelector.class, intent).setup();
        return controller.get();
    }

    /** The state list: FragmentUSA's view, which takes the id of its fragment tag. */
    private ExpandableListView states(StateSelector selector) {
        // The cast holds only while the fragment's root view is the ExpandableListView itself.
        return (ExpandableListView) selector.getSupportFragmentManager().findFragmentById(R.id.fragment_usa).getView();
    }

    /** Taps the state at childPosition of the group with the given initial. */
    private Fragment choose(StateSelector selector, String initial, int childPosition) {
        ExpandableListView list = states(selector);
        int group = 0;
        // Groups are compared by their group object, a one-letter initial; for example "O" is the
        // group holding Ohio.
        while (!initial.equals(list.getExpandableListAdapter().getGroup(group))) {
            group++;
        }
        // A child row has a flat list position only while its group is expanded, so the group is
        // opened before the position is computed.
        list.expandGroup(group);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, childPosition));
        // Passing null as the view still runs the list's click handling for that flat position, as
        // a tap would.
        list.performItemClick(null, flat, 0);
        // Work queued on the main looper, such as a committed fragment transaction, runs here, so
        // fragmentNow reflects this tap when it is read.
        ShadowLooper.idleMainLooper();
        return selector.fragmentNow;
    }

    @Test
    public void everyStateShowsItsNameAndMenuAndHidesThePreviousOneAlsoAfterATurnAndARestart() {
        StateSelector selector = open(R.id.button_pickers);
        // No state has been chosen yet, so the label starts hidden.
        assertEquals(View.GONE, selector.text_state.getVisibility());
        choose(selector, "O", 0); // Ohio, then the device turns
        RuntimeEnvironment.setQualifiers("land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // recreate() replaces the activity instance. The selector and the list must therefore be
        // fetched again from the controller, or the test would drive the old, destroyed instance.
        controller.recreate(); // made anew by the system, e.g. after the process was ended
        selector = controller.get();
        ExpandableListView list = states(selector);
        assertEquals(17, list.getExpandableListAdapter().getGroupCount());
        Fragment before = null;
        int states = 0;
        // The loop bound matches the group count asserted just above.
        for (int group = 0; group < 17; group++) {
            String initial = (String) list.getExpandableListAdapter().getGroup(group);
            for (int child = 0; child < list.getExpandableListAdapter().getChildrenCount(group); child++, states++) {
                Fragment now = choose(selector, initial, child);
                assertEquals(View.VISIBLE, selector.text_state.getVisibility());
                assertTrue(selector.text_state.getText().length() > 0);
                assertTrue(now.isVisible());
                int menusShown = 0;
                // The state list is itself a fragment, so it is left out of the count. Among all
                // other fragments only the chosen menu may be visible.
                for (Fragment menu : selector.getSupportFragmentManager().getFragments()) {
                    menusShown += menu.isVisible() && !(menu instanceof FragmentUSA) ? 1 : 0;
                }
                assertEquals(1, menusShown);
                // before is null on the first pass, so the first state after the recreate is not
                // compared with the Ohio menu chosen earlier.
                if (before != null) {
                    assertNotSame(before, now);
                    assertTrue(before.isHidden());
                }
                before = now;
            }
        }
        // Counts every child row of every group. For example, a group holding three states adds
        // three to the count.
        assertEquals(48, states);
    }

    @Test
    public void minnesotaShowsItsMenuAsFirstChoice() {
        StateSelector selector = open(R.id.button_pickers);
        // Index 4 is the fifth state under "M".
        assertTrue(choose(selector, "M", 4) instanceof FragmentMinnesota);
        assertEquals(selector.getString(R.string.label_minnesota), selector.text_state.getText().toString());
    }

    @Test
    public void pickersModeOpensTheGameWithItsSettingsAndKenoCount() {
        StateSelector selector = open(R.id.button_pickers);
        View menu = choose(selector, "G", 0).getView();
        menu.findViewById(R.id.button_ga_fantasy_5).performClick();
        Intent intent = shadowOf(selector).getNextStartedActivity();
        assertEquals(LottoPickers.class.getName(), intent.getComponent().getClassName());
        assertEquals("ga_fantasy_5", intent.getStringExtra("lotto_type"));
        assertEquals("Fantasy 5", intent.getStringExtra("lotto_name"));
        assertEquals(selector.getString(R.string.menu_help_usa_ga_fantasy_5), intent.getStringExtra("lotto_rule"));
        assertEquals(1, intent.getIntExtra("ball_kinds", 0));
        // Compared element by element, including the drawable ids for the two ball images.
        assertArrayEquals(new int[] {5, 1, 42, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold}, intent.getIntArrayExtra("balls0"));
        assertEquals(7, intent.getIntExtra("width_division", 0));
        assertEquals(7, intent.getIntExtra("count_in_row", 0));

        LottoPickers pickers = Robolectric.buildActivity(LottoPickers.class, intent).setup().get();
        // The banner shows the lotto_name extra.
        assertTrue(((android.widget.TextView) pickers.findViewById(R.id.text_banner)).getText().toString().contains("Fantasy 5"));
        shadowOf(pickers).clickMenuItem(R.id.menu_item_help);
        // Choosing help passes the same rule text on to the activity it starts.
        assertEquals(intent.getStringExtra("lotto_rule"), shadowOf(pickers).getNextStartedActivity().getStringExtra("lotto_rule"));

        ((LinearLayout) menu.findViewById(R.id.linear_keno_container_1)).getChildAt(2).performClick();
        menu.findViewById(R.id.button_ga_keno).performClick();
        intent = shadowOf(selector).getNextStartedActivity();
        assertEquals(3, intent.getIntArrayExtra("balls0")[0]);
        assertEquals(5, intent.getIntExtra("count_in_row", 0));
    }

    @Test
    public void virginIslandsSecondTabRowSetsExpressCashCount() {
        StateSelector selector = open(R.id.button_pickers);
        View menu = choose(selector, "V", 2).getView();
        ((LinearLayout) menu.findViewById(R.id.linear_keno_container_2)).getChildAt(3).performClick();
        menu.findViewById(R.id.button_vi_express_cash).performClick();
        assertEquals(4, shadowOf(selector).getNextStartedActivity().getIntArrayExtra("balls0")[0]);
    }

    @Test
    public void resultsModeUsesTheChosenDrawAndCopiesOtherAddresses() {
        StateSelector selector = open(R.id.button_results);
        View menu = choose(selector, "G", 0).getView();
        SwitchableButtons draws = menu.findViewById(R.id.linear_ga_cash_3);
        assertEquals(R.string.usa_time_midday, draws.getTitle());
        // Clicking the second child switches the title, the result address and which child is
        // selected, all together.
        draws.getChildAt(1).performClick();
        assertEquals(R.string.usa_time_evening, draws.getTitle());
        assertEquals(R.string.result_usa_ga_cash_3_evening, draws.getResultAddress());
        assertTrue(draws.getChildAt(1).isSelected());
        assertFalse(draws.getChildAt(0).isSelected());

        menu.findViewById(R.id.button_ga_cash_3).performClick();
        Intent intent = shadowOf(selector).getNextStartedActivity();
        assertEquals(LottoResults.class.getName(), intent.getComponent().getClassName());
        // The name joins the chosen draw's title with the game name.
        assertEquals("Evening Cash 3", intent.getStringExtra("lotto_name"));
        assertEquals(R.string.result_usa_ga_cash_3_evening, intent.getIntExtra("result_address", 0));

        // In results mode Keno puts its result address on the clipboard, labelled "Keno", and
        // shows a toast.
        menu.findViewById(R.id.button_ga_keno).performClick();
        ClipboardManager clipboard = (ClipboardManager) selector.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(selector.getString(R.string.result_usa_ga_keno), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Keno", clipboard.getPrimaryClip().getDescription().getLabel().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Keno"));
    }

    @Test
    public void backStaysHomeClosesQuitClosesEntranceToo() {
        StateSelector selector = open(R.id.button_pickers);
        View menu = choose(selector, "A", 0).getView();
        menu.findViewById(R.id.button_az_the_pick).performClick();
        Intent pickers = shadowOf(selector).getNextStartedActivity();
        // receiveResult delivers the code to the activity's result handler. BACK leaves the
        // selector open, while HOME finishes it.
        shadowOf(selector).receiveResult(pickers, Entrance.RESULT_CODE_BACK, null);
        assertFalse(selector.isFinishing());
        shadowOf(selector).receiveResult(pickers, Entrance.RESULT_CODE_HOME, null);
        assertTrue(selector.isFinishing());

        selector = open(R.id.button_results);
        choose(selector, "A", 0).getView().findViewById(R.id.button_az_the_pick).performClick();
        // FINISH closes the selector and hands FINISH on as its own result. Entrance closes on
        // that same code, as the next block shows.
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivity(), Entrance.RESULT_CODE_FINISH, null);
        assertTrue(selector.isFinishing());
        assertEquals(Entrance.RESULT_CODE_FINISH, shadowOf(selector).getResultCode());

        Entrance entrance = Robolectric.buildActivity(Entrance.class).setup().get();
        entrance.findViewById(R.id.button_pickers).performClick();
        shadowOf(entrance).receiveResult(shadowOf(entrance).getNextStartedActivity(), Entrance.RESULT_CODE_FINISH, null);
        assertTrue(entrance.isFinishing());
    }

    @Test
    public void switchTabTurnsOnOnlyTheKnownTab() {
        StateSelector selector = open(R.id.button_pickers);
        // Keys 1 to 3; switchTab should select only the button stored under key 2 and clear the
        // others.
        SparseArray<ButtonCustom> tabs = new SparseArray<>();
        for (int i = 1; i <= 3; i++) {
            tabs.put(i, new ButtonCustom(selector, null));
        }
        Utilities.switchTab(tabs, 2);
        assertFalse(tabs.get(1).isSelected());
        assertTrue(tabs.get(2).isSelected());
        assertFalse(tabs.get(3).isSelected());
    }
}
