package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * State picker. FragmentUSA lists the states in the upper half; the chosen state's game menu is
 * shown below it in frame_content. Its games open LottoPickers or LottoResults, depending on the
 * "requestCode" extra that Entrance puts.
 */
public class StateSelector extends FragmentActivity{
    int requestCode;
    TextView text_state;
    Fragment fragmentNow;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // State menus saved by an earlier instance are not restored: FragmentUSA makes them anew.
        super .onCreate (null);
        setContentView (R .layout .state_selector);

        init ();
        findViews ();
    }

    private void init(){
        requestCode = getIntent () .getIntExtra ("requestCode" ,Entrance .REQUEST_CODE_PICKERS);
    }

    private void findViews (){
        text_state = (TextView)findViewById (R.id.text_state);
    }

    void gotoPickers(String lotto_type ,int logo ,int nameRes ,int ruleRes ,int width_division ,int[][] settings){
        Intent intent = new Intent (this ,LottoPickers.class);
        intent .putExtra ("lotto_type" ,lotto_type);
        intent .putExtra ("lotto_name" ,getString (nameRes));
        intent .putExtra ("lotto_rule" ,getString (ruleRes));
        intent .putExtra ("lotto_logo" ,logo);
        // One "balls<i>" row per ball kind: count, low, high, repeat flag, ball and star drawables.
        intent .putExtra ("ball_kinds" ,settings .length);
        for(int i = 0 ; i < settings .length ; i++){
            intent .putExtra ("balls" + i ,settings [i]);
        }
        // Balls are sized so that width_division of them fit a row.
        intent .putExtra ("width_division" ,width_division);
        intent .putExtra ("count_in_row" ,width_division);
        startActivityForResult (intent ,Entrance .REQUEST_CODE_PICKERS);
    }

    void gotoResults(int logo ,int nameRes ,int ruleRes ,int resultRes){
        gotoResults (logo ,getString (nameRes) ,ruleRes ,resultRes);
    }

    void gotoResults(int logo ,String name ,int ruleRes ,int resultRes){
        Intent intent = new Intent (this ,LottoResults.class);
        intent .putExtra ("lotto_name" ,name);
        intent .putExtra ("lotto_rule" ,getString (ruleRes));
        intent .putExtra ("lotto_logo" ,logo);
        // The string id itself; LottoResults loads getString() of it.
        intent .putExtra ("result_address" ,resultRes);
        startActivityForResult (intent ,Entrance .REQUEST_CODE_RESULTS);
    }

    /**
     * For games without a results page here: the address goes to the clipboard under the game's
     * name.
     */
    void copyURL(int urlRes ,int nameRes){
        ClipboardManager clipboard = (ClipboardManager)getSystemService (CLIPBOARD_SERVICE);
        clipboard .setPrimaryClip (ClipData .newPlainText (getString (nameRes) ,getString (urlRes)));
        Toast .makeText (this ,getString (R.string.toast_url_copied ,getString (nameRes)) ,Toast .LENGTH_SHORT) .show ();
    }

    @Override
    protected void onActivityResult(int requestCode ,int resultCode ,Intent data){
        super .onActivityResult (requestCode ,resultCode ,data);

        // Back (RESULT_CODE_BACK) stays on this screen.
        switch(resultCode){
            case Entrance .RESULT_CODE_HOME:
                finish ();
                break;
            case Entrance .RESULT_CODE_FINISH:
                setResult (Entrance .RESULT_CODE_FINISH);
                finish ();
                break;
        }
    }
}
