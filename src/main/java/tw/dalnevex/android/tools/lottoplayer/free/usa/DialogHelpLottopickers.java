/*
 * An activity sized to 80% of the screen that offers help topics. Five topic buttons each open the
 * help activity with a path template, and the rule button shows the lottery's name, rule and logo
 * from the launching intent in an alert. Screen sizes are measured per orientation and cached, so
 * onConfigurationChanged can resize the window and reapply a ConstraintSet and tab backgrounds on
 * rotation. Any result from the help activity, and the OK button of the rule alert, finish this
 * activity.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class DialogHelpLottopickers extends Activity implements View.OnClickListener{
    private Window window;
    private DisplayMetrics metrics;
    private Intent intent;
    private Intent intent_help;
    private ConstraintLayout constraint_container;
    private ConstraintSet set_portrait;
    private ConstraintSet set_landscape;
    private AlertDialog.Builder dialog_rule;

    private Button button_rotators;
    private Button button_hitters;
    private Button button_rule;
    private Button button_include_exclude;
    private Button button_records;
    private Button button_statistics;
    /**
     * -1 marks a size not yet measured; each orientation is measured again only while its width or
     * height is still 0 or less.
     */
    private int screen_width_portrait = -1;
    private int screen_height_portrait = -1;
    private int screen_width_landscape = -1;
    private int screen_height_landscape = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super .onCreate (savedInstanceState);
        setContentView (R .layout .dialog_help_lotto_pickers);

        init ();
        findViews ();
        setListeners ();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        switch(newConfig .orientation){
            case Configuration .ORIENTATION_PORTRAIT:
                if(screen_width_portrait  <= 0
                    || screen_height_portrait  <= 0){
                    acquireDimension (newConfig );
                }
                // The window takes 80% of the cached size, truncated by the cast; for example,
                // 1080x1920 in portrait gives an 864x1536 window.
                window .setLayout ((int)(screen_width_portrait  * 0.8),(int)(screen_height_portrait  * 0.8));

                // Each set is cloned from the layout resource on the first change into that
                // orientation and reused afterwards. applyTo repositions constraint_container's
                // children to match it.
                if(set_portrait  == null){
                    set_portrait  = new ConstraintSet ();
                    set_portrait  .clone (this ,R .layout .dialog_help_lotto_pickers);
                }
                set_portrait  .applyTo (constraint_container );

                // Portrait uses top and bottom tab backgrounds, and landscape uses left and right
                // ones; button_rule keeps its background in both.
                button_rotators .setBackgroundResource (R .drawable .tab_top);
                button_hitters .setBackgroundResource (R .drawable .tab_top);
                button_include_exclude .setBackgroundResource (R .drawable .tab_bottom);
                button_records .setBackgroundResource (R .drawable .tab_bottom);
                button_statistics .setBackgroundResource (R .drawable .tab_bottom);
                break;
            case Configuration .ORIENTATION_LANDSCAPE:
                if(screen_width_landscape  <= 0
                    || screen_height_landscape  <= 0){
                    acquireDimension (newConfig );
                }
                // Landscape mirrors the portrait branch using the landscape cache; orientations
                // other than these two leave the window and layout unchanged.
                window .setLayout ((int)(screen_width_landscape  * 0.8),(int)(screen_height_landscape  * 0.8));

                if(set_landscape  == null){
                    set_landscape  = new ConstraintSet ();
                    set_landscape  .clone (this ,R .layout .dialog_help_lotto_pickers);
                }
                set_landscape  .applyTo (constraint_container );

                button_rotators .setBackgroundResource (R .drawable .tab_left);
                button_hitters .setBackgroundResource (R .drawable .tab_left);
                button_include_exclude .setBackgroundResource (R .drawable .tab_right);
                button_records .setBackgroundResource (R .drawable .tab_right);
                button_statistics .setBackgroundResource (R .drawable .tab_right);
                break;
        }
        super .onConfigurationChanged (newConfig );
    }

    @Override
    protected void onActivityResult(int requestCode , int resultCode , Intent data){
        // Every result, whatever its request or result code, closes this chooser, so returning
        // from a help page also leaves this screen.
        super .onActivityResult (requestCode , resultCode , data);
        finish ();
    }

    private void init(){
        intent = getIntent ();
        Configuration config = getResources ().getConfiguration ();
        metrics = new DisplayMetrics ();
        window = getWindow ();
        // Only the current orientation is measured here; the other orientation's sizes stay -1
        // until a configuration change arrives.
        acquireDimension (config );

        switch(config .orientation){
            case Configuration .ORIENTATION_PORTRAIT:
                window .setLayout ((int)(screen_width_portrait  * 0.8),(int)(screen_height_portrait  * 0.8));
                break;
            case Configuration .ORIENTATION_LANDSCAPE:
                window .setLayout ((int)(screen_width_landscape  * 0.8),(int)(screen_height_landscape  * 0.8));
                break;
        }
    }

    private void findViews(){
        constraint_container  = (ConstraintLayout)findViewById (R.id.constraint_container);
        button_rotators   = (Button)findViewById (R.id.button_rotators);
        button_hitters   = (Button)findViewById (R.id.button_hitters);
        button_rule   = (Button)findViewById (R.id.button_rule);
        button_include_exclude   = (Button)findViewById (R.id.button_include_exclude);
        button_records   = (Button)findViewById (R.id.button_records);
        button_statistics   = (Button)findViewById (R.id.button_statistics);
    }

    private void setListeners(){
        button_rotators   .setOnClickListener (this);
        button_hitters   .setOnClickListener (this);
        button_rule   .setOnClickListener (listener_rule );
        button_include_exclude   .setOnClickListener (this);
        button_records   .setOnClickListener (this);
        button_statistics   .setOnClickListener (this);
    }

    private void acquireDimension(Configuration config){
        // getMetrics fills the shared metrics object with the display size at call time. The
        // values are stored only into the fields of config's orientation.
        getWindowManager ().getDefaultDisplay ().getMetrics (metrics);

        switch(config .orientation){
            case Configuration .ORIENTATION_PORTRAIT:
                screen_width_portrait  = metrics .widthPixels;
                screen_height_portrait  = metrics .heightPixels;
                break;
            case Configuration .ORIENTATION_LANDSCAPE:
                screen_width_landscape  = metrics .widthPixels;
                screen_height_landscape  = metrics .heightPixels;
                break;
        }
    }

    /**
     * Only button_rule uses this listener. The builder is created on the first click, so the
     * lotto_name, lotto_rule and lotto_logo extras are read once, and the logo falls back to the
     * info icon when absent.
     */
    View.OnClickListener listener_rule  = new View.OnClickListener () {

        @Override
        public void onClick(View v){
            int id = v  .getId ();
            switch(id){
                case R.id.button_rule:
                    if(dialog_rule  == null){
                        dialog_rule  = new AlertDialog.Builder (DialogHelpLottopickers.this)
                            .setTitle (intent  .getStringExtra ("lotto_name"))
                            .setMessage (intent  .getStringExtra ("lotto_rule"))
                            .setIcon (intent  .getIntExtra ("lotto_logo",android .R .drawable .ic_menu_info_details))
                            .setPositiveButton (R.string.dialog_button_ok,dialog_click );
                    }
                    // Each show() creates a new dialog from the cached builder.
                    dialog_rule  .show ();
                    break;
            }
        }
    };

    /**
     * The positive button of the rule alert closes this activity as well.
     */
    DialogInterface.OnClickListener dialog_click  = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog,int which){
            switch(which){
                case DialogInterface.BUTTON_POSITIVE:
                    DialogHelpLottopickers.this .finish ();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v){
        String path = "";

        // One intent is reused across clicks; putExtra replaces the previous "help_file" value
        // each time.
        if(intent_help  == null){
            intent_help  = new Intent (this ,ActivityHelpLottopickers.class);
        }

        // the region folder placeholder is kept and filled in by the help activity
        switch(v  .getId ()){
            case R.id.button_rotators:
                // "%%1$s" survives this format as a literal "%1$s", giving
                // ".../helps/%1$s/rotators.html" for ActivityHelpLottopickers to fill with its
                // region folder.
                path  = String .format ("file:///android_asset/helps/%%1$s/%s" , "rotators.html");
                break;
            case R.id.button_hitters:
                path  = String .format ("file:///android_asset/helps/%%1$s/%s" , "hitters.html");
                break;
            case R.id.button_include_exclude:
                path  = String .format ("file:///android_asset/helps/%%1$s/%s" , "options.html");
                break;
            case R.id.button_records:
                path  = String .format ("file:///android_asset/helps/%%1$s/%s" , "records.html");
                break;
            case R.id.button_statistics:
                path  = String .format ("file:///android_asset/helps/%%1$s/%s" , "statistics.html");
                break;
        }
        intent_help  .putExtra ("help_file"  ,path);
        // Request code 0 is not checked; onActivityResult finishes on any return.
        startActivityForResult (intent_help ,0);
    }
}
