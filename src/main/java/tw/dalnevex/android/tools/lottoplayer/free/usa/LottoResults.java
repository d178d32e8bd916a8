/*
 * Shows a lottery's results page in a WebView, using the name, logo, rule text and URL string
 * resource id taken from the launching intent. EmbeddedChrome feeds load progress into a
 * horizontal progress dialog. EmbeddedClient shows that dialog when a page starts, cancels it when
 * the page finishes, and then runs a javascript: URL that defines three element-removal functions
 * and calls them with the selector lists that combineNames serializes. The back and forward
 * buttons step through the WebView history. The menu ends the activity with an Entrance result
 * code. In onCreate, init must run before findViews, because findViews uses the metrics and the
 * dialog that init creates.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

public class LottoResults extends Activity {
    private TextView text_banner;
    private Button button_web_back, button_web_forward;
    private WebView web_lotto_results;
    private WebSettings settings;
    private Intent intent;
    private ProgressDialog dialog_download;
    private AlertDialog.Builder dialog_help;
    private DisplayMetrics metrics;
    /**
     * These selector types choose which injected removal function combineNames writes a call to.
     */
    public static final int SELECTOR_TYPE_CLASS = 1;
    public static final int SELECTOR_TYPE_ID_PREFIX = 2;
    public static final int SELECTOR_TYPE_ID_SUFFIX = 3;
    /**
     * Each function ignores its named parameter and loops over arguments, so one call can take any
     * number of names. The class variant matches elements whose class attribute starts with a
     * name, the prefix variant matches ids that start with a name, and the suffix variant matches
     * ids that end with one. Each match is removed from its parent node.
     */
    private String functions = 
	    "javascript:function removeAdsByClass(className){" +
	    "  for(var i=0;i<arguments.length;i++)" +
	    "  {" +
	    "    var adsByClass=document.querySelectorAll(\"[class^=\"+arguments[i]+\"]\");" +
	    "    for(var j=0;j<adsByClass.length;j++)" +
	    "    { adsByClass[j].parentNode.removeChild(adsByClass[j]); }" +
	    "  }" +
	    "}" + 
	    "function removeAdsByIdPrefix(idPrefix){" +
	    "  for(var i=0;i<arguments.length;i++)" +
	    "  {" +
	    "    var adsByIdPrefix=document.querySelectorAll(\"[id^=\"+arguments[i]+\"]\");" +
	    "    for(var j=0;j<adsByIdPrefix.length;j++)" +
	    "    { adsByIdPrefix[j].parentNode.removeChild(adsByIdPrefix[j]); }" +
	    "  }" +
	    "}" + 
	    "function removeAdsByIdSuffix(idSuffix){" +
	    "  for(var i=0;i<arguments.length;i++)" +
	    "  {" +
	    "    var adsByIdSuffix=document.querySelectorAll(\"[id$=\"+arguments[i]+\"]\");" +
	    "    for(var j=0;j<adsByIdSuffix.length;j++)" +
	    "    { adsByIdSuffix[j].parentNode.removeChild(adsByIdSuffix[j]); }" +
	    "  }" +
	    "};";
    /**
     * The two id lists are empty, so combineNames returns an empty string for them and only the
     * class-prefix call is injected.
     */
    private String[] 
            adsByClassPrefix = {
    	 			"adsbygoogle",
    	 			"c-ad-wrapper",
    	 			"c-global-overlay-footer",
    	 			"img_ad"
    				},
    		adsByIdPrefix = {},
    		adsByIdSuffix = {};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_lotto_results);
        init();
        findViews();
        setListeners();
    }

    private void init() {
        intent = getIntent();
        metrics = new DisplayMetrics();
        // The metrics are filled here because findViews passes them on when it sizes the banner.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dialog_download = new ProgressDialog(this);
        dialog_download.setTitle(intent.getStringExtra("lotto_name"));
        dialog_download.setMessage(getString(R.string.progress_msg));
        // R.drawable.cross is used as the icon when the intent carries no lotto_logo extra.
        dialog_download.setIcon(intent.getIntExtra("lotto_logo", R.drawable.cross));
        dialog_download.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The maximum of 100 matches the 0 to 100 progress values that onProgressChanged delivers.
        dialog_download.setMax(100);
        dialog_download.setButton(ProgressDialog.BUTTON_POSITIVE, getString(R.string.dialog_button_ok), dialog_click);
    }
    private void findViews() {
        text_banner = (TextView) findViewById(R.id.text_banner);
        Utilities.setTextViewContent(this, metrics, text_banner, intent.getIntExtra("lotto_logo", R.drawable.cross), 48, intent.getStringExtra("lotto_name"));
        button_web_back = (Button) findViewById(R.id.button_web_back);
        button_web_forward = (Button) findViewById(R.id.button_web_forward);

        web_lotto_results = (WebView) findViewById(R.id.web_lotto_results);
        settings = web_lotto_results.getSettings();
        // JavaScript has to be enabled, or the javascript: URL loaded in onPageFinished would not
        // run the removal functions.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        web_lotto_results.setWebViewClient(new EmbeddedClient());
        web_lotto_results.setWebChromeClient(new EmbeddedChrome());
        // result_address holds a string resource id whose text is the URL to load.
        web_lotto_results.loadUrl(getString(intent.getIntExtra("result_address", 0)));
        web_lotto_results.scrollTo(100, 100);
    }
    private void setListeners() {
        button_web_back.setOnClickListener(listener_clicked);
        button_web_forward.setOnClickListener(listener_clicked);
    }

    /**
     * The listener does nothing, and the dialog closes through its button's default dismissal.
     */
    DialogInterface.OnClickListener dialog_click = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {}            
    };
    View.OnClickListener listener_clicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.button_web_back:
                // Both buttons check the history first, so they do nothing at either end of it.
                if (web_lotto_results.canGoBack()) web_lotto_results.goBack();
                break;
            case R.id.button_web_forward:
                if (web_lotto_results.canGoForward()) web_lotto_results.goForward();
                break;
            }
        }
    };

    class EmbeddedClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded into this same WebView. Returning true marks the navigation as
            // handled here.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Showing a dialog while the activity is finishing would try to attach a window to a
            // departing activity, so the check skips it.
            if (!LottoResults.this.isFinishing()) dialog_download.show();
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            dialog_download.cancel();
            // With the current lists this appends
            // removeAdsByClass('adsbygoogle','c-ad-wrapper','c-global-overlay-footer','img_ad');
            // and two empty strings after the function definitions, so the functions exist before
            // they are called.
            view.loadUrl(functions +
            		combineNames(SELECTOR_TYPE_CLASS, adsByClassPrefix) +
            		combineNames(SELECTOR_TYPE_ID_PREFIX, adsByIdPrefix) +
            		combineNames(SELECTOR_TYPE_ID_SUFFIX, adsByIdSuffix));
        }
    }
    class EmbeddedChrome extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The dialog's maximum is 100, so newProgress maps directly onto the bar.
            dialog_download.setProgress(newProgress);
        }
    }

    private String combineNames(int selectorType, String... names) {
    	// An empty list yields no call at all, rather than a call with no arguments.
    	if (names.length <= 0) return "";
    	String output = "";
    	StringBuilder serialized = new StringBuilder();
		for (int i = 0; i < names.length; i++) {
			// The names are wrapped in single quotes and joined with commas, so names a and b
			// become 'a','b'. A selectorType that matches no case leaves output as the empty
			// string.
			if (i > 0) serialized.append(",");
			serialized.append("'" + names[i] + "'");
		}
		switch (selectorType) {
		case SELECTOR_TYPE_CLASS:
			output = String.format("removeAdsByClass(%1$s);", serialized.toString());
			break;
		case SELECTOR_TYPE_ID_PREFIX:
			output = String.format("removeAdsByIdPrefix(%1$s);", serialized.toString());
			break;
		case SELECTOR_TYPE_ID_SUFFIX:
			output = String.format("removeAdsByIdSuffix(%1$s);", serialized.toString());
			break;
		}
		return output;
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This reuses the menu resource of the pickers screen, so the back, home, quit and help
        // items are handled below.
        getMenuInflater().inflate(R.menu.menu_lotto_pickers, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_item_back:
            // Each navigation item finishes with a distinct result code, which the launching
            // Entrance activity receives.
            setResult(Entrance.RESULT_CODE_BACK);
            finish();
            break;
        case R.id.menu_item_home:
            setResult(Entrance.RESULT_CODE_HOME);
            finish();
            break;
        case R.id.menu_item_quit:
            setResult(Entrance.RESULT_CODE_FINISH);
            finish();
            break;
        case R.id.menu_item_help:
            // The builder is created lazily on the first help request and reused, and each show()
            // builds a dialog from it.
            if (dialog_help == null)
                dialog_help = new AlertDialog.Builder(this)
                .setTitle(intent.getStringExtra("lotto_name"))
                .setMessage(intent.getStringExtra("lotto_rule"))
                .setIcon(intent.getIntExtra("lotto_logo", R.drawable.cross))
                .setPositiveButton(R.string.dialog_button_ok, dialog_click);
            dialog_help.show();
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed so that it does not outlive the activity's window.
        dialog_download.dismiss();
        web_lotto_results.setVisibility(View.GONE);
        if (web_lotto_results != null) {
            // The WebView is detached from its parent and emptied before destroy(), because a
            // WebView should be removed from the view hierarchy before it is destroyed.
            ViewGroup parent = (ViewGroup) web_lotto_results.getParent();
            if (parent != null) parent.removeView(web_lotto_results);
            web_lotto_results.removeAllViews();
            web_lotto_results.destroy();
        }
        super.onDestroy();
    }
}
