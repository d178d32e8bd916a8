/*
 * Drives the start screen under Robolectric in one test. It checks that the four main buttons are
 * visible and that the about menu item opens a dialog naming the app and a version. It then checks
 * that the privacy and all-regions buttons each start an activity, comparing that activity's
 * intent data with fixed addresses.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntranceTest {

    @Test
    public void startScreenShowsButtonsAboutAndLinks() {
        // setup() takes the activity through create, start and resume, so its views and options
        // menu exist before the first lookup.
        Entrance entrance = Robolectric.buildActivity(Entrance.class).setup().get();
        int[] buttons = {R.id.button_pickers, R.id.button_results, R.id.button_region_all, R.id.button_privacy_policy};
        for (int id : buttons) {
            assertEquals(View.VISIBLE, entrance.findViewById(id).getVisibility());
        }

        shadowOf(entrance).clickMenuItem(R.id.menu_item_about);
        AlertDialog about = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String message = ((TextView) about.findViewById(android.R.id.message)).getText().toString();
        // The dialog text is passed as the failure message, so a failing run shows what the about
        // box actually said.
        assertTrue(message, message.contains(entrance.getString(R.string.app_name)) && message.contains("2.1.1"));

        entrance.findViewById(R.id.button_privacy_policy).performClick();
        Intent policy = shadowOf(entrance).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/privacy-policy", policy.getDataString());

        entrance.findViewById(R.id.button_region_all).performClick();
        assertEquals("market://details?id=tw.dalnevex.android.tools.lottoplayer.free", shadowOf(entrance).getNextStartedActivity().getDataString());
    }
}
