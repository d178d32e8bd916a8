/*
 * Shows a help HTML page in an embedded WebView. It picks a language folder from the device locale
 * and substitutes it into the path template passed in the "help_file" extra. init computes that
 * path and builds the progress dialog, findViews configures the WebView and starts loading, and
 * setListeners wires the back button. While a page loads, the WebViewClient shows the shared
 * progress dialog, the WebChromeClient feeds it percent progress, and page finish cancels it.
 * onDestroy detaches and destroys the WebView.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import java.util.Locale;

public class ActivityHelpLottopickers extends Activity implements View.OnClickListener{
    private WebView web_help;
    private WebSettings web_settings;
    private ProgressDialog dialog_loading;

    private Button button_back;

    private Intent intent;
    private String region = "";
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R .layout.layout_help_lotto_pickers);

        // The order matters: init must set path and dialog_loading before findViews calls loadUrl,
        // because loading fires the clients that use the dialog.
        init();
        findViews();
        setListeners();
    }

    @Override
    protected void onDestroy(){
        dialog_loading .dismiss ();
        web_help .setVisibility (View .GONE );
        // The WebView is removed from its parent before destroy(), so it leaves the view hierarchy
        // before being torn down.
        if(web_help != null){
            ViewGroup parent = (ViewGroup) web_help.getParent();
            if(parent != null){
                parent.removeView(web_help);
            }
            web_help .removeAllViews ();
            web_help .destroy ();
        }
        super .onDestroy ();
    }

    private void init(){
        Locale locale = getResources ().getConfiguration ().locale;
        String language = locale.getLanguage ();
        String country = locale.getCountry ();

        language  = language  .toLowerCase ();
        country  = country  .toUpperCase ();

        // Chinese in CN or SG maps to zh_rCN, and Chinese with any other country (or none) maps to
        // zh_rTW. Japanese maps to ja, and every other language maps to en_rUS; for example,
        // locale zh_HK yields zh_rTW.
        if(language  .equals ("zh")){
            if(country .equals ("CN")
                || country .equals ("SG")){
                region  = "zh_rCN";
            }
            else{
                region  = "zh_rTW";
            }
        }
        else if(language  .equals ("ja")){
            region  = "ja";
        }
        else{
            region  = "en_rUS";
        }

        // The extra is used as a format string whose %1$s receives region. For example,
        // ".../helps/%1$s/hitters.html" becomes ".../helps/ja/hitters.html" for a Japanese locale.
        intent  = getIntent ();
        // the help file path holds a placeholder for the region folder
        path  = String .format (intent .getStringExtra ("help_file"),region );
        dialog_loading  = new ProgressDialog (this );
        dialog_loading  .setTitle (R.string.dialog_progress_loading_title);
        dialog_loading  .setMessage (this .getString (R.string.dialog_progress_loading_message));
        // Horizontal style with a max of 100 matches the 0 to 100 percentages that
        // onProgressChanged passes to setProgress.
        dialog_loading  .setProgressStyle (ProgressDialog .STYLE_HORIZONTAL );
        dialog_loading  .setMax (100);
        // The OK handler does nothing itself; pressing the button only closes the dialog.
        dialog_loading  .setButton (
            ProgressDialog .BUTTON_POSITIVE ,
            this .getString (R.string.dialog_button_ok),
            new DialogInterface .OnClickListener () {

                @Override
                public void onClick(DialogInterface dialog , int which){
                }
            }
        );
    }

    private void findViews(){
        button_back   = (Button)findViewById (R.id.button_back);

        web_help = (WebView)findViewById (R.id.web_help);

        web_settings = web_help.getSettings ();
        web_settings.setJavaScriptEnabled (true );
        web_settings.setBuiltInZoomControls (true );
        web_help.setWebViewClient (new EmbeddedClient ());
        web_help.setWebChromeClient (new EmbeddedChrome ());
        web_help.loadUrl (path);
    }

    private void setListeners(){
        button_back  .setOnClickListener (this);
    }

    @Override
    public void onClick(View v){
        if(v.getId () == R.id.button_back){
            finish ();
        }
    }

    /**
     * Returning true after loading the URL itself keeps followed links inside this WebView instead
     * of handing them to another app.
     */
    class EmbeddedClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading (WebView view,String url){
            view .loadUrl (url);
            return true;
        }

        @Override
        public void onPageStarted (WebView view , String url , Bitmap favicon){
            // The isFinishing check keeps the dialog from being shown on an activity that is
            // already closing.
            if(!ActivityHelpLottopickers .this .isFinishing ()){
                dialog_loading  .show ();
            }
        }

        @Override
        public void onPageFinished (WebView view , String url){
            // The dialog is only hidden here; the same instance is shown again when the next page
            // starts.
            dialog_loading  .cancel ();
        }
    }

    class EmbeddedChrome extends WebChromeClient{
        @Override
        public void onProgressChanged (WebView view , int newProgress){
            super .onProgressChanged (view , newProgress);
            dialog_loading  .setProgress (newProgress);
        }
    }
}
