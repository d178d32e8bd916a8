/*
 * Builds the District of Columbia game menu. It inflates the layout, wires seven game buttons,
 * fills four midday/evening switchable rows for DC 2 to DC 5, and adds a strip of ten numbered
 * keno tabs. onClick dispatches each game tap on the host activity's requestCode: a pickers
 * request sends a one-row settings array to gotoPickers, and a results request calls gotoResults.
 * For DC 2 to DC 5, both the results title and the result resource are read from the matching
 * switchable row at tap time. The keno tabs store their choice in keno_amount, and that value
 * becomes the first entry of the keno pickers row. findViews must run before setListeners, and the
 * host activity must be a StateSelector.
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

public class FragmentDC extends Fragment implements OnClickListener
{
	private View view;
	private ButtonCustom button_dc_dc_2;
	private ButtonCustom button_dc_dc_3;
	private ButtonCustom button_dc_dc_4;
	private ButtonCustom button_dc_dc_5;
	private ButtonCustom button_dc_the_lucky_one;
	private ButtonCustom button_dc_race2riches;
	private ButtonCustom button_dc_dc_keno;
	
	private LinearLayout linear_keno_container_1;
	
	private StateSelector stateSelector;
	private SparseArray<ButtonCustom> arrayButtons;
	
	private SwitchableButtons linear_dc_dc_2;
	private SwitchableButtons linear_dc_dc_3;
	private SwitchableButtons linear_dc_dc_4;
	private SwitchableButtons linear_dc_dc_5;
	
	/**
	 * Holds the id of the last keno tab tapped, from 1 to 10. It starts at 10 to agree with the
	 * tab that findViews marks.
	 */
	private int keno_amount = 10;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState)
	{
		// findViews reads every child through this field, so it has to be assigned first. With
		// attachToRoot false, the view is handed back to the fragment machinery instead of being
		// added to container here.
		view = inflater.inflate(R.layout.fragment_dc, container, false);
		findViews();
		// setListeners dereferences the button fields that findViews just filled, so swapping
		// these two calls would cause a NullPointerException.
		setListeners();
		return view;
	}

	private void findViews()
	{
		button_dc_dc_2 = (ButtonCustom)view.findViewById(R.id.button_dc_dc_2);
		button_dc_dc_3 = (ButtonCustom)view.findViewById(R.id.button_dc_dc_3);
		button_dc_dc_4 = (ButtonCustom)view.findViewById(R.id.button_dc_dc_4);
		button_dc_dc_5 = (ButtonCustom)view.findViewById(R.id.button_dc_dc_5);
		button_dc_the_lucky_one = (ButtonCustom)view.findViewById(R.id.button_dc_the_lucky_one);
		button_dc_race2riches = (ButtonCustom)view.findViewById(R.id.button_dc_race2riches);
		button_dc_dc_keno = (ButtonCustom)view.findViewById(R.id.button_dc_dc_keno);
		
		// Each pair of arrays lists midday first and evening second, so label and result resource
		// line up by position. The same pattern repeats for DC 3, DC 4 and DC 5, with a fresh
		// array for each row.
		int[] buttons = {R.string.usa_time_midday, R.string.usa_time_evening};
		int[] text_maps = {R.string.result_usa_dc_dc_2_midday, R.string.result_usa_dc_dc_2_evening};
		
		linear_dc_dc_2 = (SwitchableButtons)view.findViewById(R.id.linear_dc_dc_2);
		linear_dc_dc_2.createSwitchableButtons(buttons, text_maps, R.string.usa_time_midday);
		
		buttons = new int[] { R.string.usa_time_midday, R.string.usa_time_evening };
		text_maps = new int[] { R.string.result_usa_dc_dc_3_midday, R.string.result_usa_dc_dc_3_evening };
		
		linear_dc_dc_3 = (SwitchableButtons)view.findViewById(R.id.linear_dc_dc_3);
		linear_dc_dc_3.createSwitchableButtons(buttons, text_maps, R.string.usa_time_midday);		
		
		buttons = new int[] { R.string.usa_time_midday, R.string.usa_time_evening };
		text_maps = new int[] { R.string.result_usa_dc_dc_4_midday, R.string.result_usa_dc_dc_4_evening };
		
		linear_dc_dc_4 = (SwitchableButtons)view.findViewById(R.id.linear_dc_dc_4);
		linear_dc_dc_4.createSwitchableButtons(buttons, text_maps, R.string.usa_time_midday);
		
		buttons = new int[] { R.string.usa_time_midday, R.string.usa_time_evening };
		text_maps = new int[] { R.string.result_usa_dc_dc_5_midday, R.string.result_usa_dc_dc_5_evening };
		
		linear_dc_dc_5 = (SwitchableButtons)view.findViewById(R.id.linear_dc_dc_5);
		linear_dc_dc_5.createSwitchableButtons(buttons, text_maps, R.string.usa_time_midday);	
		
		// The cast throws ClassCastException unless the host activity implements StateSelector. It
		// must run before the loop, because each new ButtonCustom receives stateSelector.
		stateSelector = (StateSelector)getActivity();
		arrayButtons = new SparseArray<ButtonCustom>();
		
		linear_keno_container_1 = (LinearLayout)view.findViewById(R.id.linear_keno_container_1);
		
		// Width 0 plus weight 1.0 splits the container's width evenly across the ten tabs. This
		// single params object is reused for all of them.
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		
		// Tab ids run from 1 to 10, and each id also keys the tab in arrayButtons. So a clicked id
		// serves both as the keno count and as the key passed to switchTab; tapping the tab
		// labelled 7 sets keno_amount to 7 and passes 7 to switchTab.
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
		
		// Marks tab 10 as the start, matching the initial keno_amount.
		Utilities.switchTab(arrayButtons, 10);
	}
	
	/**
	 * Being a field initializer, this listener is created with the fragment, before findViews
	 * attaches it to each tab.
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
		button_dc_dc_2.setOnClickListener(this);
		button_dc_dc_3.setOnClickListener(this);
		button_dc_dc_4.setOnClickListener(this);
		button_dc_dc_5.setOnClickListener(this);
		button_dc_the_lucky_one.setOnClickListener(this);
		button_dc_race2riches.setOnClickListener(this);
		button_dc_dc_keno.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view)
	{
		// The switch case order differs from the button declaration order, which has no effect.
		// Each case tests requestCode, and a value matching neither constant leaves the tap
		// without effect.
		switch(view.getId())
		{
			case R.id.button_dc_dc_2:
			{
				if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				{
					// Only the first entry differs among DC 2 to DC 5 (2, 3, 4 and 5). The other
					// entries are the same for all four.
					int[][] pickersInfo = { { 2, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold } };
					stateSelector.gotoPickers("dc_dc_2", android.R.color.transparent, R.string.dc_dc_2, R.string.menu_help_usa_dc_dc_2, 7, pickersInfo);
				}
				else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				{
					// The title is the selected draw-time label, a space, then the game name.
					// getResultAddress comes from the same row, so switching midday/evening
					// changes which results open.
					stateSelector.gotoResults(android.R.color.transparent, getString(linear_dc_dc_2.getTitle()) + " " + getString(R.string.dc_dc_2),
																			R.string.menu_help_usa_dc_dc_2,
																			linear_dc_dc_2.getResultAddress());
				}
				
				break;
			}
			case R.id.button_dc_dc_3:
			{
				if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				{
					int[][] pickersInfo = { { 3, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold } };
					stateSelector.gotoPickers("dc_dc_3", android.R.color.transparent, R.string.dc_dc_3, R.string.menu_help_usa_dc_dc_3, 7, pickersInfo);
				}
				else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				{
					stateSelector.gotoResults(android.R.color.transparent, getString(linear_dc_dc_3.getTitle()) + " " + getString(R.string.dc_dc_3),
																			R.string.menu_help_usa_dc_dc_3,
																			linear_dc_dc_3.getResultAddress());
				}
				
				break;
			}
			case R.id.button_dc_dc_4:
			{
				if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				{
					int[][] pickersInfo = { { 4, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold } };
					stateSelector.gotoPickers("dc_dc_4", android.R.color.transparent, R.string.dc_dc_4, R.string.menu_help_usa_dc_dc_4, 7, pickersInfo);
				}
				else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				{
					stateSelector.gotoResults(android.R.color.transparent, getString(linear_dc_dc_4.getTitle()) + " " + getString(R.string.dc_dc_4),
																			R.string.menu_help_usa_dc_dc_4,
																			linear_dc_dc_4.getResultAddress());
				}
				
				break;
			}
			case R.id.button_dc_dc_5:
			{
				if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				{
					int[][] pickersInfo = { { 5, 0, 9, 0, R.drawable.lotto_ball_red, R.drawable.lotto_star_gold } };
					stateSelector.gotoPickers("dc_dc_5", android.R.color.transparent, R.string.dc_dc_5, R.string.menu_help_usa_dc_dc_5, 7, pickersInfo);
				}
				else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				{
					stateSelector.gotoResults(android.R.color.transparent, getString(linear_dc_dc_5.getTitle()) + " " + getString(R.string.dc_dc_5),
																			R.string.menu_help_usa_dc_dc_5,
																			linear_dc_dc_5.getResultAddress());
				}
				
				break;
			}
			case R.id.button_dc_dc_keno:
			{
				if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				{
					// The first entry is the current keno_amount, not a constant. The call passes
					// 5 where the other games pass 7.
					int[][] pickersInfo = { { keno_amount, 1, 80, 1, R.drawable.lotto_ball_blue, R.drawable.lotto_star_gold } };
					stateSelector.gotoPickers("dc_dc_keno", android.R.color.transparent, R.string.dc_dc_keno, R.string.menu_help_usa_dc_dc_keno, 5, pickersInfo);
				}
				else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				{
					// Unlike keno in the other state menus, DC keno results use gotoResults with a
					// fixed result resource.
					stateSelector.gotoResults(android.R.color.transparent, R.string.dc_dc_keno, R.string.menu_help_usa_dc_dc_keno, R.string.result_usa_dc_dc_keno);
				}
				
				break;
			}
			case R.id.button_dc_race2riches:
			{
				if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				{
					// Race2Riches and The Lucky One have no switchable row, so their results calls
					// use fixed title and result resources.
					int[][] pickersInfo = { { 3, 1, 12, 1, R.drawable.lotto_ball_green, R.drawable.lotto_star_gold } };
					stateSelector.gotoPickers("dc_race2riches", android.R.color.transparent, R.string.dc_race2riches, R.string.menu_help_usa_dc_race2riches, 7, pickersInfo);
				}
				else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				{
					stateSelector.gotoResults(android.R.color.transparent, R.string.dc_race2riches, R.string.menu_help_usa_dc_race2riches, R.string.result_usa_dc_race2riches);
				}
				
				break;
			}
			case R.id.button_dc_the_lucky_one:
			{
				if(stateSelector.requestCode == Entrance.REQUEST_CODE_PICKERS)
				{
					int[][] pickersInfo = { { 1, 1, 36, 1, R.drawable.lotto_ball_orange, R.drawable.lotto_star_gold } };
					stateSelector.gotoPickers("dc_the_lucky_one", android.R.color.transparent, R.string.dc_the_lucky_one, R.string.menu_help_usa_dc_the_lucky_one, 7, pickersInfo);
				}
				else if(stateSelector.requestCode == Entrance.REQUEST_CODE_RESULTS)
				{
					stateSelector.gotoResults(android.R.color.transparent, R.string.dc_the_lucky_one, R.string.menu_help_usa_dc_the_lucky_one, R.string.result_usa_dc_the_lucky_one);
				}
				
				break;
			}
		}
	}
}
