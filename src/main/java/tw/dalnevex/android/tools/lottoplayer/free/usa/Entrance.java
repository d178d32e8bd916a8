/*
 * Home screen that first deletes two saved-preference XML files by name, then routes four buttons
 * through one listener. The picker and results buttons open StateSelector for a result, tagging
 * the intent with the matching request code. The privacy and region buttons open external views.
 * The options menu shows an about dialog or quits, and a RESULT_CODE_FINISH from the selector
 * closes this screen too.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import java.io.File;

public class Entrance extends Activity{
    /**
     * Request codes are sent both as the startActivityForResult code and in the "requestCode"
     * extra. The result codes are what onActivityResult compares, and only RESULT_CODE_FINISH is
     * acted on here.
     */
    public final static int REQUEST_CODE_PICKERS = 0;
    public final static int REQUEST_CODE_RESULTS = 1;
    public final static int REQUEST_CODE_REGION_ALL = 2;
    public final static int RESULT_CODE_BACK = 7;
    public final static int RESULT_CODE_HOME = 8;
    public final static int RESULT_CODE_FINISH = 9;

    private Button button_pickers;
    private Button button_results;
    private Button button_region_all;
    private Button button_privacy_policy;

    private AlertDialog dialog;
    private AlertDialog.Builder dialog_about;

    private Intent intent_selector;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super .onCreate (savedInstanceState);
        setContentView (R .layout .entrance);

        init ();
        findViews ();
        setListeners ();
    }

    private void init(){
        // With an empty prefix, the names built below are "draw_records_1_8_1" and
        // "draw_records_1_1_3".
        String tag = "draw_records_";
        String prefix = "";
        intent_selector = new Intent (this ,StateSelector.class);
        String [] file_names = {
            tag + prefix + 1 + "_" + 8 + "_" + 1,
            tag + prefix + 1 + "_" + 1 + "_" + 3,
        };
        // remove obsolete saved preference files
        File saved_file_directory = new File (Entrance.this .getFilesDir ().getParent ()
            ,"shared_prefs");
        // Shared preferences are stored as name.xml files in shared_prefs under the app's data
        // directory, the parent of getFilesDir. delete() just returns false for a missing file, so
        // this runs on every launch without error.
        for(int i = 0 ; i < file_names  .length  ; i++){
            File saved_file = new File (saved_file_directory ,file_names [i] + ".xml");
            saved_file  .delete ();
        }
    }

    private void findViews (){
        button_pickers = (Button)findViewById (R.id.button_pickers);
        button_results = (Button)findViewById (R.id.button_results);
        button_region_all = (Button)findViewById (R.id.button_region_all);
        button_privacy_policy = (Button)findViewById (R.id.button_privacy_policy);
    }

    private void setListeners(){
        button_pickers  .setOnClickListener (listener_click);
        button_results  .setOnClickListener (listener_click);
        button_region_all  .setOnClickListener (listener_click);
        button_privacy_policy  .setOnClickListener (listener_click);
    }

    View.OnClickListener listener_click = new View.OnClickListener(){

        @Override
        public void onClick(View v){
            // intent stays null for the selector cases, which reuse intent_selector; putExtra
            // overwrites the previous "requestCode" each time.
            Intent intent = null;

            switch(v .getId ()){
                case R.id.button_pickers:
                    intent_selector .putExtra ("requestCode",REQUEST_CODE_PICKERS);
                    startActivityForResult (intent_selector,REQUEST_CODE_PICKERS);
                    break;
                case R.id.button_results:
                    intent_selector .putExtra ("requestCode",REQUEST_CODE_RESULTS);
                    startActivityForResult (intent_selector,REQUEST_CODE_RESULTS);
                    break;
                case R.id.button_privacy_policy:
                    // ACTION_VIEW hands the URI to whichever installed app handles its scheme:
                    // https for the policy page and market for the store listing.
                    intent = new Intent (Intent .ACTION_VIEW);
                    intent .setData (Uri .parse ("https://policy.example/privacy-policy"));
                    startActivity (intent);
                    break;
                case R.id.button_region_all:
                    intent = new Intent (Intent .ACTION_VIEW);
                    intent .setData (Uri .parse ("market://details?id=" + "tw.dalnevex.android.tools.lottoplayer.free"));
                    startActivity (intent);
                    break;
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater () .inflate (R.menu.menu_entrance,menu);
        return super .onCreateOptionsMenu (menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item .getItemId ();

        switch(id){
            case R.id.menu_item_about:
                // The builder is made once. The message fills the app name and
                // BuildConfig.VERSION_NAME into menu_content_about.
                if(dialog_about  == null){
                    dialog_about  = new AlertDialog .Builder (this)
                        .setTitle (R.string.menu_button_about)
                        .setMessage (String .format (getString (R.string.menu_content_about)
                            ,getString (R.string.app_name),BuildConfig .VERSION_NAME))
                        .setIcon (android .R .drawable .ic_dialog_info)
                        .setPositiveButton (R.string.dialog_button_ok,dialog_click );
                }
                // The shown dialog is kept so onDestroy can cancel it.
                dialog  = dialog_about  .show ();
                break;
            // Quit closes only this activity.
            case R.id.menu_item_quit:
                this .finish ();
        }
        return super .onOptionsItemSelected (item);
    }

    /**
     * The empty handler means OK only closes the about dialog.
     */
    DialogInterface.OnClickListener dialog_click  = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog,int which){ }
    };

    @Override
    protected void onActivityResult(int requestCode , int resultCode , Intent data){
        super .onActivityResult (requestCode , resultCode , data);

        // Only the result code matters here, so a RESULT_CODE_FINISH from either selector request
        // closes the home screen as well.
        switch(resultCode){
            case RESULT_CODE_FINISH:
                finish ();
                break;
        }
    }

    @Override
    protected void onDestroy(){
        // dialog is null until the about dialog has been shown once, hence the check before
        // cancelling.
        if(dialog != null){
            dialog .cancel ();
        }
        super .onDestroy ();
    }
}
