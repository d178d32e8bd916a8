/*
 * Builds the Connecticut game menu: it inflates the layout, wires five game buttons, fills two
 * midday/night switchable rows for Play 3 and Play 4, and adds a strip of ten numbered keno tabs.
 * A tap on a game button reaches onClick, which reads the host activity's requestCode and calls
 * either gotoPickers with a one-row settings array or gotoResults, or copyURL for keno. The keno
 * tabs write keno_amount, which the keno pickers call reads later. The host activity must be a
 * StateSelector.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class FragmentConnecticut extends Fragment implements OnClickListener
{
	private View view;
	private ButtonCustom button_ct_lotto;
	private ButtonCustom button_ct_cash_5;
	private ButtonCustom button_ct_play_3;
	private ButtonCustom button_ct_play_4;
	private ButtonCustom button_ct_keno;
	
	private SwitchableButtons linear_ct_play_3;
	private SwitchableButtons linear_ct_play_4;
	
	private LinearLayout linear_keno_container_1;
	
	private StateSelector stateSelector;
	
	private SparseArray<ButtonCustom> arrayButtons;
	
	/**
	 * Set only by listener_click, to a tab id from 1 to 10; it starts at 10 to agree with the tab
	 * that findViews marks at the end.
	 */
	private int keno_amount = 10;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState)
	{
		// The view field must be assigned before findViews, which looks up every child through it.
		view = inflater.inflate(R.layout.fragment_connecticut, container, false);
		findViews();
		// This runs after findViews because setListeners dereferences the button fields that
		// findViews fills.
		setListeners();
		return view;
	}

	private void findViews()
	{
		button_ct_lotto = (ButtonCustom)view.findViewById(R.id.button_ct_lotto);
		button_ct_cash_5 = (ButtonCustom)view.findViewById(R.id.button_ct_cash_5);
		button_ct_play_3 = (ButtonCustom)view.findViewById(R.id.button_ct_play_3);
		button_ct_play_4 = (ButtonCustom)view.findViewById(R.id.button_ct_play_4);
		button_ct_keno = (ButtonCustom)view.findViewById(R.id.button_ct_keno);
		
		// Both arrays list midday first and night second, so the labels and result resources line
		// up by position.
		int[] buttons = {R.string.usa_time_midday, R.string.usa_time_night};
		int[] text_maps = {R.string.result_usa_ct_play_3_midday, R.string.result_usa_ct_play_3_night};
		
		linear_ct_play_3 = (SwitchableButtons)view.findViewById(R.id.linear_ct_play_3);
		linear_ct_play_3.createSwitchableButtons(buttons, text_maps, R.string.usa_time_midday);
		
		buttons = new int[] { R.string.usa_time_midday, R.string.usa_time_night };
		text_maps = new int[] { R.string.result_usa_ct_play_4_midday, R.string.result_usa_ct_play_4_night };
		
		linear_ct_play_4 = (SwitchableButtons)view.findViewById(R.id.linear_ct_play_4);
		linear_ct_play_4.createSwitchableButtons(buttons, text_maps, R.string.usa_time_midday);			
		
		// The cast throws ClassCastException unless the host activity is a StateSelector. It must
		// come before the loop, which passes stateSelector to each ButtonCustom.
		stateSelector = (StateSelector)getActivity();
		arrayButtons = new SparseArray<ButtonCustom>();
		
		linear_keno_container_1 = (LinearLayout)view.findViewById(R.id.linear_keno_container_1);
		
		// A width of 0 with weight 1 gives each of the ten tabs an equal share of the row. All ten
		// share this one params object.
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		
		// Each tab's id equals its number, and the same number keys it in arrayButtons. This lets
		// listener_click use the clicked id both as the keno count and as the switchTab key; for
		// example, tapping tab 4 sets keno_amount to 4.
		for(int i = 1; i <= 10; ++i)
		{
			final ButtonCustom button = new ButtonCustom(stateSelector, null);
			button.setId(i);
			button.setBackgroundResource(R.drawable.tab_bottom);
			button.setText(Integer.toString(i));
			button.setOnClickListener(listener_click);
			button.setLayoutParams(containerParams);

			linear_keno_container_1.addView(button);
			arrayButtons.put(i, button);
		}
		
		Utilities.switchTab(arrayButtons, 10);
	}
	
	/**
	 * As a field initializer, the listener already exists when findViews attaches it to the tabs.
	 */
	OnClickListener listener_click = new OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			int viewId = view.getId();
			keno_amount = viewId;
			
			Utilities.switchTab(arrayButtons, viewId);
		}
	};
		
	private void setListeners()
	{
		button_ct_lotto.setOnClickListener(this);
		button_ct_cash_5.setOnClickListener(this);
		button_ct_play_3.setOnClickListener(this);
		button_ct_play_4.setOnClickListener(this);
		button_ct_keno.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view)
	{
		// A requestCode that is neither PICKERS nor RESULTS leaves every branch without effect.
		switch(view.getId())
		{
			case R.id.button_ct_lotto:
			{
				if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				{
					int[][] pickersInfo = { { 6, 1, 44, 1, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold } };
					stateSelector.gotoPickers("ct_lotto", android.R.color.transparent, R.string.ct_lotto, R.string.menu_help_usa_ct_lotto, 7, pickersInfo);
				}
				else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				{
					stateSelector.gotoResults(android.R.color.transparent, R.string.ct_lotto, R.string.menu_help_usa_ct_lotto, R.string.result_usa_ct_lotto);
				}
				
				break;
			}
			case R.id.button_ct_cash_5:
			{
				if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				{
					int[][] pickersInfo = { { 5, 1, 35, 1, R.drawable.lotto_ball_yellow, R.drawable.lotto_star_gold } };
					stateSelector.gotoPickers("ct_cash_5", android.R.color.transparent, R.string.ct_cash_5, R.string.menu_help_usa_ct_cash_5, 7, pickersInfo);
				}
				else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				{
					stateSelector.gotoResults(android.R.color.transparent, R.string.ct_cash_5, R.string.menu_help_usa_ct_cash_5, R.string.result_usa_ct_cash_5);
				}
				
				break;
			}
			case R.id.button_ct_play_3:
			{
				if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				{
					int[][] pickersInfo = { { 3, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold } };
					stateSelector.gotoPickers("ct_play_3", android.R.color.transparent, R.string.ct_play_3, R.string.menu_help_usa_ct_play_3, 7, pickersInfo);
				}
				else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				{
					// The title is the selected draw-time label, a space, then the game name. The
					// result resource comes from the same row, so the midday/night choice decides
					// which results open.
					stateSelector.gotoResults(android.R.color.transparent, getString(linear_ct_play_3.getTitle()) + " " + getString(R.string.ct_play_3),
																			R.string.menu_help_usa_ct_play_3,
																			linear_ct_play_3.getResultAddress());
				}
				
				break;
			}
			case R.id.button_ct_play_4:
			{
				if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				{
					int[][] pickersInfo = { { 4, 0, 9, 0, R.drawable.lotto_ball_purple, R.drawable.lotto_star_gold } };
					stateSelector.gotoPickers("ct_play_4", android.R.color.transparent, R.string.ct_play_4, R.string.menu_help_usa_ct_play_4, 7, pickersInfo);
				}
				else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				{
					stateSelector.gotoResults(android.R.color.transparent, getString(linear_ct_play_4.getTitle()) + " " + getString(R.string.ct_play_4),
																			R.string.menu_help_usa_ct_play_4,
																			linear_ct_play_4.getResultAddress());
				}
				
				break;
			}
			case R.id.button_ct_keno:
			{
				if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				{
					// The first value comes from the tab strip, not a constant, and this call
					// passes 5 where the other games pass 7.
					int[][] pickersInfo = { { keno_amount, 1, 80, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold } };
					stateSelector.gotoPickers("ct_keno", android.R.color.transparent, R.string.ct_keno, R.string.menu_help_usa_ct_keno, 5, pickersInfo);
				}
				else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				{
					// This is the last case, so it needs no break.
					stateSelector.copyURL(R.string.result_usa_ct_keno, R.string.ct_keno);
				}
			}
		}
	}
}
