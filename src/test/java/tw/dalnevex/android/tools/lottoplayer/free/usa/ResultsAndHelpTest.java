/*
 * Drives the results and help screens through Robolectric, reaching them as a user does: the
 * Entrance button opens StateSelector, which opens a game screen for The Pick. The results tests
 * check the page loaded in the WebView, the script run after each page finishes, back and forward
 * through history, the help alert and the exit result codes. The help tests open
 * DialogHelpLottopickers from the picker screen's menu and check the pages its tabs launch, its
 * rule dialog, its window size in both orientations, and how ActivityHelpLottopickers picks an
 * asset folder from the locale. Results are read from shadow state such as the last loaded URL and
 * the next started activity, so each read must follow the action it checks.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ResultsAndHelpTest {
    /**
     * Paired by index with PAGES: the i-th tab button must open the i-th help page.
     */
    private static final int[] TABS = {R.id.button_rotators, R.id.button_hitters, R.id.button_include_exclude,
            R.id.button_records, R.id.button_statistics};
    private static final String[] PAGES = {"rotators.html", "hitters.html", "options.html", "records.html", "statistics.html"};

    /** The intent StateSelector builds for Arizona's The Pick, reached from Entrance by the given button. */
    private Intent thePick(int entranceButton) {
        // Each call builds new activities and replays the clicks, so no test shares an entrance or
        // selector with another.
        Entrance entrance = Robolectric.buildActivity(Entrance.class).setup().get();
        entrance.findViewById(entranceButton).performClick();
        // The selector starts from the intent the entrance actually launched, so the extras it
        // reads arrive as they do in the app.
        StateSelector selector = Robolectric.buildActivity(StateSelector.class, shadowOf(entrance).getNextStartedActivity()).setup().get();
        ExpandableListView states = (ExpandableListView) selector.getSupportFragmentManager().findFragmentById(R.id.fragment_usa).getView();
        states.expandGroup(0); // "A": Arizona is its first state
        // performItemClick takes a flat position, so group 0, child 0 is packed and converted
        // first. Idling the looper then completes the fragment change before fragmentNow is read.
        states.performItemClick(null, states.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        ShadowLooper.idleMainLooper();
        selector.fragmentNow.getView().findViewById(R.id.button_az_the_pick).performClick();
        return shadowOf(selector).getNextStartedActivity();
    }

    /** The help menu as The Pick's picker screen opens it from its menu. */
    private ActivityController<DialogHelpLottopickers> helpMenu() {
        // Opened from The Pick's picker screen, so the menu receives that game's extras.
        LottoPickers pickers = Robolectric.buildActivity(LottoPickers.class, thePick(R.id.button_pickers)).setup().get();
        shadowOf(pickers).clickMenuItem(R.id.menu_item_help);
        return Robolectric.buildActivity(DialogHelpLottopickers.class, shadowOf(pickers).getNextStartedActivity()).setup();
    }

    /** The helper calls that follow the helper definitions in the script loaded when a page finishes. */
    private static String callsAfterPageFinished(WebView web) {
        // Calling onPageFinished directly makes the client load its script, which the shadow
        // reports as the last loaded URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://page.example/");
        String script = shadowOf(web).getLastLoadedUrl();
        assertTrue(script.startsWith("javascript:function removeAdsByClass("));
        // Everything after the last "};" is taken as the calls, which assumes no call text
        // contains that sequence.
        return script.substring(script.lastIndexOf("};") + 2);
    }

    @Test
    public void resultsShowTheGamePageWithoutAdsAndMoveThroughHistory() {
        Intent intent = thePick(R.id.button_results);
        LottoResults results = Robolectric.buildActivity(LottoResults.class, intent).setup().get();
        String address = results.getString(R.string.result_usa_az_the_pick);
        WebView web = results.findViewById(R.id.web_lotto_results);
        ShadowWebView shadow = shadowOf(web);
        // The first page is the address in the game's string resource, and the banner shows the
        // game's name.
        assertEquals(address, shadow.getLastLoadedUrl());
        assertEquals("The Pick", ((TextView) results.findViewById(R.id.text_banner)).getText().toString());

        // A tapped link loads in this WebView; the shadow's history stands in for the engine's.
        String link = address + "past-results/";
        shadow.pushEntryToHistory(address);
        // A true return with the link as the last loaded URL means the client loads the tapped
        // link itself in this view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(link);
        // onPageStarted is expected to show a progress dialog, and onPageFinished to dismiss it
        // while running the script.
        shadow.getWebViewClient().onPageStarted(web, link, null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertTrue(callsAfterPageFinished(web).startsWith("removeAdsByClass('adsbygoogle',"));
        assertFalse(progress.isShowing());

        // Back and forward move through the history pushed above: the address first, then the
        // link.
        results.findViewById(R.id.button_web_back).performClick();
        assertEquals(address, web.getUrl());
        results.findViewById(R.id.button_web_forward).performClick();
        assertEquals(link, web.getUrl());

        // The help item shows an alert titled with the game's name and holding its rule text.
        shadowOf(results).clickMenuItem(R.id.menu_item_help);
        ShadowAlertDialog help = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("The Pick", help.getTitle().toString());
        assertEquals(results.getString(R.string.menu_help_usa_az_the_pick), help.getMessage().toString());

        // Each exit item must finish the screen with its own Entrance result code. A fresh screen
        // is built per item because the previous one is already finishing.
        int[] items = {R.id.menu_item_back, R.id.menu_item_home, R.id.menu_item_quit};
        int[] codes = {Entrance.RESULT_CODE_BACK, Entrance.RESULT_CODE_HOME, Entrance.RESULT_CODE_FINISH};
        for (int i = 0; i < items.length; i++) {
            LottoResults screen = Robolectric.buildActivity(LottoResults.class, intent).setup().get();
            shadowOf(screen).clickMenuItem(items[i]);
            assertTrue(screen.isFinishing());
            assertEquals(codes[i], shadowOf(screen).getResultCode());
        }
    }

    @Test
    public void adScriptCallsOneHelperPerNonEmptyNameList() throws Exception {
        LottoResults results = Robolectric.buildActivity(LottoResults.class, thePick(R.id.button_results)).setup().get();
        WebView web = results.findViewById(R.id.web_lotto_results);
        // With the lists as shipped, only the class list has names, so exactly one helper call is
        // emitted with all of them as arguments.
        assertEquals("removeAdsByClass('adsbygoogle','c-ad-wrapper','c-global-overlay-footer','img_ad');", callsAfterPageFinished(web));

        // The id lists are empty in the app; only reflection reaches their branches.
        String[][] lists = {{}, {"top_ad"}, {"_banner", "_promo"}};
        // Reflection sets names[i] to lists[i] on this instance. The expected output shows that an
        // empty list adds no call and that each name becomes a quoted, comma-separated argument.
        String[] names = {"adsByClassPrefix", "adsByIdPrefix", "adsByIdSuffix"};
        for (int i = 0; i < names.length; i++) {
            Field field = LottoResults.class.getDeclaredField(names[i]);
            field.setAccessible(true);
            field.set(results, lists[i]);
        }
        assertEquals("removeAdsByIdPrefix('top_ad');removeAdsByIdSuffix('_banner','_promo');", callsAfterPageFinished(web));
    }

    @Test
    public void helpMenuShowsTheRuleAndOpensEachPage() {
        DialogHelpLottopickers menu = helpMenu().get();
        for (int i = 0; i < TABS.length; i++) {
            // Each tab must start the page activity rather than show the content itself.
            menu.findViewById(TABS[i]).performClick();
            Intent page = shadowOf(menu).getNextStartedActivity();
            assertEquals(ActivityHelpLottopickers.class.getName(), page.getComponent().getClassName());
            // The page's address keeps a placeholder for the region folder that the page fills in.
            assertEquals("file:///android_asset/helps/ja/" + PAGES[i], String.format(page.getStringExtra("help_file"), "ja"));
        }

        // The rule button shows the game's rule with its logo as the icon. Confirming the dialog
        // finishes the menu once the looper runs the click.
        menu.findViewById(R.id.button_rule).performClick();
        AlertDialog rule = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The Pick", shadowOf(rule).getTitle().toString());
        assertEquals(menu.getString(R.string.menu_help_usa_az_the_pick), shadowOf(rule).getMessage().toString());
        assertEquals(android.R.color.transparent, shadowOf(rule).getIconId());
        rule.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void helpMenuFillsEightyPercentAndPutsTabsAtTheSidesInLandscape() {
        // The controller is kept so the configuration change below reaches this same activity.
        ActivityController<DialogHelpLottopickers> controller = helpMenu();
        DialogHelpLottopickers menu = controller.get();
        assertEightyPercentOfScreen(menu);
        // In portrait the first tab sits above the rule button and the last tab below it.
        assertTrue(view(menu, R.id.button_rotators).getBottom() <= view(menu, R.id.button_rule).getTop());
        assertTrue(view(menu, R.id.button_statistics).getTop() >= view(menu, R.id.button_rule).getBottom());

        // The activity must survive the change to landscape, which assertSame checks, and re-size
        // its window to the new screen. The first two tabs then sit left of the rule button and
        // the other three right of it.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        ShadowLooper.idleMainLooper();
        assertSame(menu, controller.get());
        assertEightyPercentOfScreen(menu);
        View rule = view(menu, R.id.button_rule);
        for (int i = 0; i < TABS.length; i++) {
            View tab = view(menu, TABS[i]);
            assertTrue(i < 2 ? tab.getRight() <= rule.getLeft() : tab.getLeft() >= rule.getRight());
        }
    }

    private static View view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void assertEightyPercentOfScreen(Activity activity) {
        DisplayMetrics screen = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(screen);
        WindowManager.LayoutParams window = activity.getWindow().getAttributes();
        // The cast truncates: a width of 1001 gives 800, not 801, so the activity must round the
        // same way.
        assertEquals((int) (screen.widthPixels * 0.8), window.width);
        assertEquals((int) (screen.heightPixels * 0.8), window.height);
    }

    @Test
    public void helpPageLoadsItsAssetAndBackLeavesTheMenu() throws Exception {
        DialogHelpLottopickers menu = helpMenu().get();
        menu.findViewById(R.id.button_records).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        ActivityHelpLottopickers page = Robolectric.buildActivity(ActivityHelpLottopickers.class, intent).setup().get();
        // Under the default test locale the placeholder resolves to en_rUS.
        assertEquals("file:///android_asset/helps/en_rUS/records.html", shadowOf((WebView) page.findViewById(R.id.web_help)).getLastLoadedUrl());
        page.findViewById(R.id.button_back).performClick();
        assertTrue(page.isFinishing());
        // The page's result is handed to the menu directly, and RESULT_CANCELED is expected to
        // finish the menu too, so back from a page leaves the help altogether.
        shadowOf(menu).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertTrue(menu.isFinishing());

        // Each asset folder is paired with the lang attribute that its five pages must declare.
        // Opening them also proves every page exists in every folder.
        String[][] regions = {{"en_rUS", "en"}, {"zh_rCN", "zh-CN"}, {"zh_rTW", "zh-TW"}, {"ja", "ja"}};
        for (String[] region : regions) {
            for (String name : PAGES) {
                try (InputStream in = page.getAssets().open("helps/" + region[0] + "/" + name)) {
                    String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    assertTrue(region[0] + "/" + name, html.contains("<html lang=\"" + region[1] + "\">"));
                }
            }
        }
    }

    @Test
    public void helpRegionFollowsTheLocale() {
        DialogHelpLottopickers menu = helpMenu().get();
        menu.findViewById(R.id.button_hitters).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // Each locale qualifier is paired with the folder expected. Unsupported languages fall
        // back to en_rUS, Singapore Chinese uses zh_rCN, and Hong Kong Chinese and bare zh use
        // zh_rTW.
        String[][] cases = {{"", "en_rUS"}, {"fr-rFR", "en_rUS"}, {"zh-rCN", "zh_rCN"}, {"zh-rSG", "zh_rCN"},
                {"zh-rTW", "zh_rTW"}, {"zh-rHK", "zh_rTW"}, {"zh", "zh_rTW"}, {"ja", "ja"}};
        for (String[] c : cases) {
            // An empty qualifier keeps the default locale. Every other case replaces the
            // qualifiers, and the page is rebuilt so it reads the new locale.
            if (!c[0].isEmpty()) RuntimeEnvironment.setQualifiers(c[0]);
            ActivityHelpLottopickers page = Robolectric.buildActivity(ActivityHelpLottopickers.class, intent).setup().get();
            assertEquals(c[0], "file:///android_asset/helps/" + c[1] + "/hitters.html",
                    shadowOf((WebView) page.findViewById(R.id.web_help)).getLastLoadedUrl());
        }
    }
}
