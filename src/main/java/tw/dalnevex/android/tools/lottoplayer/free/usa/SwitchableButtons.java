package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of draw tabs beside a game's button, built like the keno tabs. The selected tab gives the
 * title and the results address at the same index.
 */
public class SwitchableButtons extends LinearLayout implements View.OnClickListener{
    private SparseArray<ButtonCustom> arrayButtons;
    private int[] titles, resultAddresses;
    private int selected;

    public SwitchableButtons(Context context ,AttributeSet attrs){
        super (context ,attrs);
    }

    public void createSwitchableButtons(int[] titles ,int[] resultAddresses ,int selectedTitle){
        this .titles = titles;
        this .resultAddresses = resultAddresses;
        arrayButtons = new SparseArray<ButtonCustom>();
        // Width 0 with weight 1 gives every tab an equal share of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (0 ,LinearLayout.LayoutParams.MATCH_PARENT ,1);
        for(int i = 0 ; i < titles .length ; i++){
            ButtonCustom button = new ButtonCustom (getContext () ,null);
            button .setBackgroundResource (R.drawable.tab_bottom);
            button .setText (titles [i]);
            button .setOnClickListener (this);
            button .setLayoutParams (params);
            addView (button);
            // Keyed by index, so the key of a tab is also its index in titles and resultAddresses.
            arrayButtons .put (i ,button);
            if(titles [i] == selectedTitle){
                selected = i;
            }
        }
        Utilities .switchTab (arrayButtons ,selected);
    }

    @Override
    public void onClick(View v){
        selected = arrayButtons .keyAt (arrayButtons .indexOfValue ((ButtonCustom)v));
        Utilities .switchTab (arrayButtons ,selected);
    }

    public int getTitle(){
        return titles [selected];
    }

    public int getResultAddress(){
        return resultAddresses [selected];
    }
}
