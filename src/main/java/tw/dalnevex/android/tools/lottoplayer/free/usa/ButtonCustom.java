/*
 * A clickable FrameLayout that inflates a template holding an icon and a label, then fills them
 * from the ButtonCustom styleable attributes of its XML tag. Callers can change the label and icon
 * afterwards, and turnOnOff drives the selected state used by state-list drawables.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ButtonCustom extends FrameLayout{
    private Resources resources = getResources ();

    private LinearLayout linear_container;
    private ImageView image_icon;
    private TextView text_label;

    public ButtonCustom(Context context ,AttributeSet attrs){
        super (context ,attrs);
        // Inflating with this as the root attaches the template's views directly under this
        // FrameLayout, so findViewById on this finds them.
        LayoutInflater .from (context ).inflate (R .layout .template_button_custom ,this );

        this .setClickable (true);

        linear_container  = (LinearLayout)this .findViewById (R.id.linear_container );
        image_icon  = (ImageView)this .findViewById (R.id.image_icon );
        text_label  = (TextView)this .findViewById (R.id.text_label );
        text_label  .setSelected (true );
        TypedArray style = context .obtainStyledAttributes (attrs,R .styleable .ButtonCustom);
        try{
            // attribute indices: 0 background, 1 icon, 2 label
            this .setBackgroundResource (style  
                .getResourceId (0 ,R .drawable .button));
            image_icon  
                .setImageResource (style  
                    .getResourceId (1 ,android .R .color .transparent));
            text_label  .setText (style  
                .getText (2));
        }
        finally{
            // Recycling in finally returns the TypedArray even if a resource lookup throws.
            if(style  != null){
                style  .recycle ();
            }
        }
    }

    public void setText(int id){
        text_label .setText (id  );
    }

    public void setText(CharSequence text){
        text_label .setText (text  );
    }

    public void setImageResource(int resid){
        image_icon .setImageResource (resid  );
    }

    /**
     * Selected state is set on both this view and the icon, so state-list drawables on either
     * switch appearance together; the label colour is black in both states.
     */
    public void turnOnOff(boolean on_off){
        if(on_off  ){
            this .setSelected (true );
            image_icon  .setSelected (true );
            text_label  .setTextColor (resources .getColor (R.color.black ));
        }
        else{
            this .setSelected (false );
            image_icon  .setSelected (false );
            text_label  .setTextColor (resources .getColor (R.color.black ));
        }
    }
}
