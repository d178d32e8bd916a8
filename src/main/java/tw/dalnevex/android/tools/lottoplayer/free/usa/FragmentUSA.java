/*
 * Shows a two-level expandable list of 48 entries, each a flag drawable and a name string, grouped
 * under 17 initial letters, and swaps the content frame to a per-entry fragment when a row is
 * tapped. onAttach stores the host activity as a StateSelector and keeps the fragment manager.
 * onCreateView then runs init to build the letter-to-entries map, findViews to bind the inner
 * adapter to that same map, and setListeners to route child taps back to this class. onChildClick
 * reads the tapped entry's ids, updates the host's text_state header, hides the host's
 * fragmentNow, creates the chosen fragment on its first tap, and shows it. The host's fragmentNow
 * field is shared state that this class both reads and overwrites on every tap.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts both as the list screen and as the list's child click listener, so setListeners can pass
 * this.
 */
public class FragmentUSA extends Fragment implements ExpandableListView.OnChildClickListener {
	
	/**
	 * The host activity, set in onAttach. It serves as the adapter's Context, supplies the window
	 * manager for metrics, and holds the text_state view and the fragmentNow field that
	 * onChildClick updates.
	 */
	private StateSelector stateSelector;
	/**
	 * Filled from the default display in init and passed on to Utilities.setTextViewContent on
	 * each tap.
	 */
	private DisplayMetrics metrics;
	/**
	 * Taken in onAttach and used only in onChildClick to begin the show and hide transactions.
	 */
	private FragmentManager fragmentManager;
	private View view;
	private ExpandableListView expand_states;
	/**
	 * Group order for the list: group position n maps to groupInitials[n], and every initial must
	 * be a key in childrenStates, because the adapter calls get(...).size() and get(...).get(...)
	 * on the result without a null check.
	 */
	private String[] groupInitials;
	/**
	 * Maps an initial to its ordered entries; a child position indexes into that list, so list
	 * order is display order.
	 */
	private HashMap<String, ArrayList<ContentValues>> childrenStates;
	private AdapterStates adapterStates;

	/**
	 * One cached fragment per entry. Each stays null until its row is first tapped, then the same
	 * instance is reused, so it is added to the frame once and afterwards only hidden or shown.
	 */
	private Fragment fragmentArizona, fragmentArkansas, fragmentCalifornia, fragmentColorado, fragmentConnecticut, fragmentDC, fragmentDelaware,
			fragmentFlorida, fragmentGeorgia, fragmentIdaho, fragmentIllinois, fragmentIndiana, fragmentIowa, fragmentKansas, fragmentKentucky, fragmentLouisiana,
			fragmentMaine, fragmentMaryland, fragmentMassachusetts, fragmentMichigan, fragmentMinnesota, fragmentMississippi, fragmentMissouri, fragmentMontana,
			fragmentNebraska, fragmentNewHampshire, fragmentNewJersey, fragmentNewMexico, fragmentNewYork, fragmentNorthCarolina, fragmentNorthDakota,
			fragmentOhio, fragmentOklahoma, fragmentOregon,
			fragmentPennsylvania, fragmentPuertoRico, fragmentRhodeIsland,
			fragmentSouthCarolina, fragmentSouthDakota,
			fragmentTennessee, fragmentTexas,
			fragmentVermont, fragmentVirginia, fragmentVirginIslands,
			fragmentWashington, fragmentWestVirginia, fragmentWisconsin, fragmentWyoming;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		fragmentManager = this.getFragmentManager();
		// The host activity must be a StateSelector, or this cast throws ClassCastException and
		// the fragment cannot attach.
		stateSelector = (StateSelector) activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with attachToRoot false; the framework attaches the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.fragment_usa, container, false);
		
		// Order matters: init fills metrics and the data that findViews hands to the adapter, and
		// setListeners needs the expand_states view that findViews looks up.
		init();
		findViews();
		setListeners();
		
		return view;
	}
	
	private void init() {
		metrics = new DisplayMetrics();
		// Reads the display through the host's window manager, so this has to run after onAttach
		// has set stateSelector.
		stateSelector.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		// Seventeen initials in display order. Only letters that have entries appear here, so
		// there are no groups for B, E, H and the like, and each letter here gets a list put into
		// childrenStates below.
		groupInitials = new String[] {"A", "C", "D", "F", "G", "I", "K", "L", "M", "N", "O", "P", "R", "S", "T", "V", "W"};
		// A fresh map on every onCreateView, so a recreated view gets a new data set and a new
		// adapter.
		childrenStates = new HashMap<String, ArrayList<ContentValues>>();
		
		// Each entry stores the drawable id under "flag" and the string id under "name". The
		// adapter and onChildClick both read these keys with getAsInteger, so the key names must
		// match exactly.
		ArrayList<ContentValues> groupA = new ArrayList<ContentValues>();
		ContentValues contsA; 
		contsA = new ContentValues();
		contsA.put("flag", R.drawable.flag_arizona_selected);
		contsA.put("name", R.string.label_arizona);
		groupA.add(contsA);
		contsA = new ContentValues();
		contsA.put("flag", R.drawable.flag_arkansas_selected);
		contsA.put("name", R.string.label_arkansas);
		groupA.add(contsA);
		childrenStates.put("A", groupA);

		ArrayList<ContentValues> groupC = new ArrayList<ContentValues>();
		ContentValues contsC;
		contsC = new ContentValues();
		contsC.put("flag", R.drawable.flag_california_selected);
		contsC.put("name", R.string.label_california);
		groupC.add(contsC);
		contsC = new ContentValues();
		contsC.put("flag", R.drawable.flag_colorado_selected);
		contsC.put("name", R.string.label_colorado);
		groupC.add(contsC);
		contsC = new ContentValues();
		contsC.put("flag", R.drawable.flag_connecticut_selected);
		contsC.put("name", R.string.label_connecticut);
		groupC.add(contsC);
		childrenStates.put("C", groupC);

		// Entries under D come in this order, label_dc then label_delaware, so child position 0 in
		// the D group is the DC entry.
		ArrayList<ContentValues> groupD = new ArrayList<ContentValues>();
		ContentValues contsD;
		contsD = new ContentValues();
		contsD.put("flag", R.drawable.flag_washington_dc_selected);
		contsD.put("name", R.string.label_dc);
		groupD.add(contsD);
		contsD = new ContentValues();
		contsD.put("flag", R.drawable.flag_delaware_selected);
		contsD.put("name", R.string.label_delaware);
		groupD.add(contsD);
		childrenStates.put("D", groupD);

		ArrayList<ContentValues> groupF = new ArrayList<ContentValues>();
		ContentValues contsF;
		contsF = new ContentValues();
		contsF.put("flag", R.drawable.flag_florida_selected);
		contsF.put("name", R.string.label_florida);
		groupF.add(contsF);
		childrenStates.put("F", groupF);
		
		ArrayList<ContentValues> groupG = new ArrayList<ContentValues>();
		ContentValues contsG; 
		contsG = new ContentValues();
		contsG.put("flag", R.drawable.flag_georgia_selected);
		contsG.put("name", R.string.label_georgia);
		groupG.add(contsG);
		childrenStates.put("G", groupG);
		

		ArrayList<ContentValues> groupI = new ArrayList<ContentValues>();
		ContentValues contsI; 
		contsI = new ContentValues();
		contsI.put("flag", R.drawable.flag_idaho_selected);
		contsI.put("name", R.string.label_idaho);
		groupI.add(contsI);
		contsI = new ContentValues();
		contsI.put("flag", R.drawable.flag_illinois_selected);
		contsI.put("name", R.string.label_illinois);
		groupI.add(contsI);
		contsI = new ContentValues();
		contsI.put("flag", R.drawable.flag_indiana_selected);
		contsI.put("name", R.string.label_indiana);
		groupI.add(contsI);
		contsI = new ContentValues();
		contsI.put("flag", R.drawable.flag_iowa_selected);
		contsI.put("name", R.string.label_iowa);
		groupI.add(contsI);
		childrenStates.put("I", groupI);
		

		ArrayList<ContentValues> groupK = new ArrayList<ContentValues>();
		ContentValues contsK;
		contsK = new ContentValues();
		contsK.put("flag", R.drawable.flag_kansas_selected);
		contsK.put("name", R.string.label_kansas);
		groupK.add(contsK);
		contsK = new ContentValues();
		contsK.put("flag", R.drawable.flag_kentucky_selected);
		contsK.put("name", R.string.label_kentucky);
		groupK.add(contsK);
		childrenStates.put("K", groupK);
		
		ArrayList<ContentValues> groupL = new ArrayList<ContentValues>();
		ContentValues contsL; 
		contsL = new ContentValues();
		contsL.put("flag", R.drawable.flag_louisiana_selected);
		contsL.put("name", R.string.label_louisiana);
		groupL.add(contsL);
		childrenStates.put("L", groupL);
		
		// M is the largest group with eight entries. getChildrenCount returns 8 for group position
		// 8, which holds "M".
		ArrayList<ContentValues> groupM = new ArrayList<ContentValues>();
		ContentValues contsM; 
		contsM = new ContentValues();
		contsM.put("flag", R.drawable.flag_maine_selected);
		contsM.put("name", R.string.label_maine);
		groupM.add(contsM);
		contsM = new ContentValues();
		contsM.put("flag", R.drawable.flag_maryland_selected);
		contsM.put("name", R.string.label_maryland);
		groupM.add(contsM);
		contsM = new ContentValues();
		contsM.put("flag", R.drawable.flag_massachusetts_selected);
		contsM.put("name", R.string.label_massachusetts);
		groupM.add(contsM);
		contsM = new ContentValues();
		contsM.put("flag", R.drawable.flag_michigan_selected);
		contsM.put("name", R.string.label_michigan);
		groupM.add(contsM);
		contsM = new ContentValues();
		contsM.put("flag", R.drawable.flag_minnesota_selected);
		contsM.put("name", R.string.label_minnesota);
		groupM.add(contsM);
		contsM = new ContentValues();
		contsM.put("flag", R.drawable.flag_mississippi_selected);
		contsM.put("name", R.string.label_mississippi);
		groupM.add(contsM);
		contsM = new ContentValues();
		contsM.put("flag", R.drawable.flag_missouri_selected);
		contsM.put("name", R.string.label_missouri);
		groupM.add(contsM);
		contsM = new ContentValues();
		contsM.put("flag", R.drawable.flag_montana_selected);
		contsM.put("name", R.string.label_montana);
		groupM.add(contsM);
		childrenStates.put("M", groupM);
		
		ArrayList<ContentValues> groupN = new ArrayList<ContentValues>();
		ContentValues contsN; 
		contsN = new ContentValues();
		contsN.put("flag", R.drawable.flag_nebraska_selected);
		contsN.put("name", R.string.label_nebraska);
		groupN.add(contsN);
		contsN = new ContentValues();
		contsN.put("flag", R.drawable.flag_new_hampshire_selected);
		contsN.put("name", R.string.label_new_hampshire);
		groupN.add(contsN);
		contsN = new ContentValues();
		contsN.put("flag", R.drawable.flag_new_jersey_selected);
		contsN.put("name", R.string.label_new_jersey);
		groupN.add(contsN);
		contsN = new ContentValues();
		contsN.put("flag", R.drawable.flag_new_mexico_selected);
		contsN.put("name", R.string.label_new_mexico);
		groupN.add(contsN);
		contsN = new ContentValues();
		contsN.put("flag", R.drawable.flag_new_york_selected);
		contsN.put("name", R.string.label_new_york);
		groupN.add(contsN);
		contsN = new ContentValues();
		contsN.put("flag", R.drawable.flag_north_carolina_selected);
		contsN.put("name", R.string.label_north_carolina);
		groupN.add(contsN);
		contsN = new ContentValues();
		contsN.put("flag", R.drawable.flag_north_dakota_selected);
		contsN.put("name", R.string.label_north_dakota);
		groupN.add(contsN);
		childrenStates.put("N", groupN);
		
		ArrayList<ContentValues> groupO = new ArrayList<ContentValues>();
		ContentValues contsO; 
		contsO = new ContentValues();
		contsO.put("flag", R.drawable.flag_ohio_selected);
		contsO.put("name", R.string.label_ohio);
		groupO.add(contsO);
		contsO = new ContentValues();
		contsO.put("flag", R.drawable.flag_oklahoma_selected);
		contsO.put("name", R.string.label_oklahoma);
		groupO.add(contsO);
		contsO = new ContentValues();
		contsO.put("flag", R.drawable.flag_oregon_selected);
		contsO.put("name", R.string.label_oregon);
		groupO.add(contsO);
		childrenStates.put("O", groupO);
		
		ArrayList<ContentValues> groupP = new ArrayList<ContentValues>();
		ContentValues contsP; 
		contsP = new ContentValues();
		contsP.put("flag", R.drawable.flag_pennsylvania_selected);
		contsP.put("name", R.string.label_pennsylvania);
		groupP.add(contsP);
		contsP = new ContentValues();
		// The puerto_rico entry sits under P next to Pennsylvania; grouping depends only on which
		// list an entry is added to.
		contsP.put("flag", R.drawable.flag_puerto_rico_selected);
		contsP.put("name", R.string.label_puerto_rico);
		groupP.add(contsP);
		childrenStates.put("P", groupP);

		ArrayList<ContentValues> groupR = new ArrayList<ContentValues>();
		ContentValues contsR; 
		contsR = new ContentValues();
		contsR.put("flag", R.drawable.flag_rhode_island_selected);
		contsR.put("name", R.string.label_rhode_island);
		groupR.add(contsR);
		childrenStates.put("R", groupR);
		
		ArrayList<ContentValues> groupS = new ArrayList<ContentValues>();
		ContentValues contsS; 
		contsS = new ContentValues();
		contsS.put("flag", R.drawable.flag_south_carolina_selected);
		contsS.put("name", R.string.label_south_carolina);
		groupS.add(contsS);
		contsS = new ContentValues();
		contsS.put("flag", R.drawable.flag_south_dakota_selected);
		contsS.put("name", R.string.label_south_dakota);
		groupS.add(contsS);
		childrenStates.put("S", groupS);

		ArrayList<ContentValues> groupT = new ArrayList<ContentValues>();
		ContentValues contsT;
		contsT = new ContentValues();
		contsT.put("flag", R.drawable.flag_tennessee_selected);
		contsT.put("name", R.string.label_tennessee);
		groupT.add(contsT);
		contsT = new ContentValues();
		contsT.put("flag", R.drawable.flag_texas_selected);
		contsT.put("name", R.string.label_texas);
		groupT.add(contsT);
		childrenStates.put("T", groupT);

		ArrayList<ContentValues> groupV = new ArrayList<ContentValues>();
		ContentValues contsV;
		contsV = new ContentValues();
		contsV.put("flag", R.drawable.flag_vermont_selected);
		contsV.put("name", R.string.label_vermont);
		groupV.add(contsV);
		contsV = new ContentValues();
		contsV.put("flag", R.drawable.flag_virginia_selected);
		contsV.put("name", R.string.label_virginia);
		groupV.add(contsV);
		contsV = new ContentValues();
		// The us_virgin_islands entry is filed under V as the third child, after Vermont and
		// Virginia.
		contsV.put("flag", R.drawable.flag_us_virgin_islands_selected);
		contsV.put("name", R.string.label_us_virgin_islands);
		groupV.add(contsV);
		childrenStates.put("V", groupV);

		ArrayList<ContentValues> groupW = new ArrayList<ContentValues>();
		ContentValues contsW;
		contsW = new ContentValues();
		contsW.put("flag", R.drawable.flag_washington_selected);
		contsW.put("name", R.string.label_washington);
		groupW.add(contsW);
		contsW = new ContentValues();
		contsW.put("flag", R.drawable.flag_west_virginia_selected);
		contsW.put("name", R.string.label_west_virginia);
		groupW.add(contsW);
		contsW = new ContentValues();
		contsW.put("flag", R.drawable.flag_wisconsin_selected);
		contsW.put("name", R.string.label_wisconsin);
		groupW.add(contsW);
		contsW = new ContentValues();
		contsW.put("flag", R.drawable.flag_wyoming_selected);
		contsW.put("name", R.string.label_wyoming);
		groupW.add(contsW);
		// After this put all 17 initials have lists, holding 48 entries in total, which is one for
		// each cached fragment field.
		childrenStates.put("W", groupW);
	}

	private void findViews() {
		// The adapter gets the same array and map objects as this fragment, so the positions it
		// shows match the lookups onChildClick makes by groupPosition and childPosition.
		adapterStates = new AdapterStates(stateSelector, groupInitials, childrenStates);
		
		expand_states = (ExpandableListView) view.findViewById(R.id.expand_states);
		expand_states.setAdapter(adapterStates);
	}
	
	private void setListeners() {
		// Child taps come to onChildClick below; group taps keep the list's default expand and
		// collapse behaviour.
		expand_states.setOnChildClickListener(this);
	}
	
	/**
	 * Maps group position to groups[position] and then to that initial's list in children. Every
	 * count, item and row is derived from those two structures.
	 */
	class AdapterStates extends BaseExpandableListAdapter {
		
	    private LayoutInflater inflater;
	    private Context context;
	    private String[] groups;
	    private HashMap<String, ArrayList<ContentValues>> children;
 
	    /**
	     * The context is kept for formatting the group title with getString, and is also used to
	     * build the inflater for row layouts.
	     */
	    public AdapterStates(Context context, String[] groups, HashMap<String, ArrayList<ContentValues>> children) {
	        this.context = context;
	        inflater = LayoutInflater.from(context);
	        this.groups = groups;
	        this.children = children;
	    }
	 
	    @Override
	    public Object getChild(int groupPosition, int childPosition) {
	        // Returns the entry's ContentValues. An initial missing from the map gives a
	        // NullPointerException, and a bad child index throws IndexOutOfBoundsException.
	        return children.get(groups[groupPosition]).get(childPosition);
	    }
	 
	    @Override
	    public long getChildId(int groupPosition, int childPosition) {
	        // The id is only the index inside the group, so equal ids repeat across groups. For
	        // example, Arkansas and Colorado both get 1.
	        return childPosition;
	    }
	 
	    @Override
	    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
	    	ViewHolderChild viewHolderChild;
	 
	        if(view == null) {
	            // Inflated with a null parent, so the layout's root layout parameters are not
	            // resolved against the list.
	            view = inflater.inflate(R.layout.template_child_state, null);
	            viewHolderChild = new ViewHolderChild();
	            viewHolderChild.image = (ImageView) view.findViewById(R.id.image_state_flag);
	            viewHolderChild.text = (TextView) view.findViewById(R.id.text_state_name);
	            // The selected state is set once when the row is made; a reused row keeps the same
	            // TextView, so it does not need setting again.
	            viewHolderChild.text.setSelected(true);
	            
	            view.setTag(viewHolderChild);
	        	
	        } else {
	        	viewHolderChild = (ViewHolderChild) view.getTag();
			}

	        // Both ids come from the same ContentValues. getAsInteger returns an Integer that is
	        // unboxed here, so a missing key would throw NullPointerException.
	        viewHolderChild.image.setImageResource(children.get(groups[groupPosition]).get(childPosition).getAsInteger("flag"));
	        viewHolderChild.text.setText(children.get(groups[groupPosition]).get(childPosition).getAsInteger("name"));
	        
	        return view;
	    }
	 
	    /**
	     * Caches the two child views so a recycled row skips findViewById.
	     */
	    class ViewHolderChild {
	    	ImageView image;
	    	TextView text;
	    }
	    
	    @Override
	    public int getChildrenCount(int groupPosition) {
	        // For group position 0, "A", this returns 2, for Arizona and Arkansas.
	        return children.get(groups[groupPosition]).size();
	    }
	 
	    @Override
	    public Object getGroup(int groupPosition) {
	        return groups[groupPosition];
	    }
	 
	    @Override
	    public int getGroupCount() {
	        // Always 17, the length of groupInitials.
	        return groups.length;
	    }
	 
	    @Override
	    public long getGroupId(int groupPosition) {
	        return groupPosition;
	    }
	 
	    @Override
	    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		    ViewHolderGroup viewHolderGroup;
	        
	        if(view == null) {
	            view = inflater.inflate(R.layout.template_group_initial, null);
	            viewHolderGroup = new ViewHolderGroup();
	            viewHolderGroup.text = (TextView) view.findViewById(R.id.text_initial);
	            viewHolderGroup.text.setSelected(true);
	            
	            view.setTag(viewHolderGroup);
	        	
	        } else {
	        	viewHolderGroup = (ViewHolderGroup) view.getTag();
			}

	        // label_usa_expand_title is used as a format string with the initial as its only
	        // argument, so its placeholder must accept a String; for group 2 the argument is "D".
	        viewHolderGroup.text.setText(String.format(context.getString(R.string.label_usa_expand_title), groups[groupPosition]));
	        
	        return view;
	    }
	    
	    class ViewHolderGroup {
	    	TextView text;
	    }
	    
	    @Override
	    public boolean hasStableIds() {
	        // Declares ids stable, which lets the list match expanded groups across data changes
	        // by id; group ids here are just positions.
	        return true;
	    }
	    
	    @Override
	    public boolean isChildSelectable(int groupPosition, int childPosition) {
	        // Children must report selectable for the list to deliver taps to onChildClick.
	        return true;
	    }
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		// Uses the same map and positions as the adapter, so text is the tapped row's name string
		// id and image its flag drawable id.
		int text = childrenStates.get(groupInitials[groupPosition]).get(childPosition).getAsInteger("name");
		int image = childrenStates.get(groupInitials[groupPosition]).get(childPosition).getAsInteger("flag");

		// Fills the host's text_state with the flag image, the resolved name and the display
		// metrics; 36 is passed through unchanged.
		Utilities.setTextViewContent(
				stateSelector,
				metrics,
				stateSelector.text_state,
				image,
				36,
				getString(text));
		
		// text_state is made visible on each tap, so a header hidden elsewhere appears once an
		// entry is chosen.
		stateSelector.text_state.setVisibility(View.VISIBLE);
		
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		
		// On the first tap fragmentNow is null and nothing is hidden. Afterwards the previous
		// fragment is hidden in this same transaction, so only one fragment is visible when it
		// commits.
		if (stateSelector.fragmentNow != null) {
			transaction.hide(stateSelector.fragmentNow);
		}
		
		// Dispatches on the name's string id, which compiles because R.string values are constants
		// in this module. Every name put in init has a case, and each case follows the same
		// pattern: create and add on first use, then record the fragment as fragmentNow.
		switch (text) {
			case R.string.label_arizona:
				// Example trace: first tap on Arizona creates the fragment and adds it to
				// R.id.frame_content. A later tap on California hides Arizona and adds California.
				// Tapping Arizona again hides California, skips the add because fragmentArizona is
				// set, and only shows it.
				if (fragmentArizona == null) {
					fragmentArizona = new FragmentArizona();
					transaction.add(R.id.frame_content, fragmentArizona);
				}
				// fragmentNow is set in every case, whether the fragment is new or cached, so the
				// next tap knows which fragment to hide.
				stateSelector.fragmentNow = fragmentArizona;
				
				break;
	
			case R.string.label_arkansas:
				if (fragmentArkansas == null) {
					fragmentArkansas = new FragmentArkansas();
					transaction.add(R.id.frame_content, fragmentArkansas);
				}
				stateSelector.fragmentNow = fragmentArkansas;
				
				break;
	
			case R.string.label_california:
				if (fragmentCalifornia == null) {
					fragmentCalifornia = new FragmentCalifornia();
					transaction.add(R.id.frame_content, fragmentCalifornia);
				}
				stateSelector.fragmentNow = fragmentCalifornia;
				
				break;
	
			case R.string.label_colorado:
				if (fragmentColorado == null) {
					fragmentColorado = new FragmentColorado();
					transaction.add(R.id.frame_content, fragmentColorado);
				}
				stateSelector.fragmentNow = fragmentColorado;
				
				break;
	
			case R.string.label_connecticut:
				if (fragmentConnecticut == null) {
					fragmentConnecticut = new FragmentConnecticut();
					transaction.add(R.id.frame_content, fragmentConnecticut);
				}
				stateSelector.fragmentNow = fragmentConnecticut;
				
				break;
	
			// The label_dc case pairs with fragmentDC. A new entry needs a field, an entry in init
			// and a case here, or its tap would not change fragmentNow.
			case R.string.label_dc:
				if (fragmentDC == null) {
					fragmentDC = new FragmentDC();
					transaction.add(R.id.frame_content, fragmentDC);
				}
				stateSelector.fragmentNow = fragmentDC;
				
				break;
	
			case R.string.label_delaware:
				if (fragmentDelaware == null) {
					fragmentDelaware = new FragmentDelaware();
					transaction.add(R.id.frame_content, fragmentDelaware);
				}
				stateSelector.fragmentNow = fragmentDelaware;
				
				break;
	
			case R.string.label_florida:
				if (fragmentFlorida == null) {
					fragmentFlorida = new FragmentFlorida();
					transaction.add(R.id.frame_content, fragmentFlorida);
				}
				stateSelector.fragmentNow = fragmentFlorida;
				
				break;
	
			case R.string.label_georgia:
				if (fragmentGeorgia == null) {
					fragmentGeorgia = new FragmentGeorgia();
					transaction.add(R.id.frame_content, fragmentGeorgia);
				}
				stateSelector.fragmentNow = fragmentGeorgia;
				
				break;
	
			case R.string.label_idaho:
				if (fragmentIdaho == null) {
					fragmentIdaho = new FragmentIdaho();
					transaction.add(R.id.frame_content, fragmentIdaho);
				}
				stateSelector.fragmentNow = fragmentIdaho;
				

				break;
	
			case R.string.label_illinois:
				if (fragmentIllinois == null) {
					fragmentIllinois = new FragmentIllinois();
					transaction.add(R.id.frame_content, fragmentIllinois);
				}
				stateSelector.fragmentNow = fragmentIllinois;
				
				break;
	
			case R.string.label_indiana:
				if (fragmentIndiana == null) {
					fragmentIndiana = new FragmentIndiana();
					transaction.add(R.id.frame_content, fragmentIndiana);
				}
				stateSelector.fragmentNow = fragmentIndiana;
				
				break;
	
			case R.string.label_iowa:
				if (fragmentIowa == null) {
					fragmentIowa = new FragmentIowa();
					transaction.add(R.id.frame_content, fragmentIowa);
				}
				stateSelector.fragmentNow = fragmentIowa;
				
				break;
	
			case R.string.label_kansas:
				if (fragmentKansas == null) {
					fragmentKansas = new FragmentKansas();
					transaction.add(R.id.frame_content, fragmentKansas);
				}
				stateSelector.fragmentNow = fragmentKansas;
				
				break;
	
			case R.string.label_kentucky:
				if (fragmentKentucky == null) {
					fragmentKentucky = new FragmentKentucky();
					transaction.add(R.id.frame_content, fragmentKentucky);
				}
				stateSelector.fragmentNow = fragmentKentucky;
				
				break;
	
			case R.string.label_louisiana:
				if (fragmentLouisiana == null) {
					fragmentLouisiana = new FragmentLouisiana();
					transaction.add(R.id.frame_content, fragmentLouisiana);
				}
				stateSelector.fragmentNow = fragmentLouisiana;
				
				break;
	
			case R.string.label_maine:
				if (fragmentMaine == null) {
					fragmentMaine = new FragmentMaine();
					transaction.add(R.id.frame_content, fragmentMaine);
				}
				stateSelector.fragmentNow = fragmentMaine;
				
				break;
	
			case R.string.label_maryland:
				if (fragmentMaryland == null) {
					fragmentMaryland = new FragmentMaryland();
					transaction.add(R.id.frame_content, fragmentMaryland);
				}
				stateSelector.fragmentNow = fragmentMaryland;
				
				break;
	
			case R.string.label_massachusetts:
				if (fragmentMassachusetts == null) {
					fragmentMassachusetts = new FragmentMassachusetts();
					transaction.add(R.id.frame_content, fragmentMassachusetts);
				}
				stateSelector.fragmentNow = fragmentMassachusetts;
				
				break;
	
			case R.string.label_michigan:
				if (fragmentMichigan == null) {
					fragmentMichigan = new FragmentMichigan();
					transaction.add(R.id.frame_content, fragmentMichigan);
				}
				stateSelector.fragmentNow = fragmentMichigan;
				
				break;
	
			case R.string.label_minnesota:
				if (fragmentMinnesota == null) {
					fragmentMinnesota = new FragmentMinnesota();
					transaction.add(R.id.frame_content, fragmentMinnesota);
				}
				stateSelector.fragmentNow = fragmentMinnesota;
				
				break;
	
			case R.string.label_mississippi:
				if (fragmentMississippi == null) {
					fragmentMississippi = new FragmentMississippi();
					transaction.add(R.id.frame_content, fragmentMississippi);
				}
				stateSelector.fragmentNow = fragmentMississippi;
				
				break;
	
			case R.string.label_missouri:
				if (fragmentMissouri == null) {
					fragmentMissouri = new FragmentMissouri();
					transaction.add(R.id.frame_content, fragmentMissouri);
				}
				stateSelector.fragmentNow = fragmentMissouri;
				
				break;
	
			case R.string.label_montana:
				if (fragmentMontana == null) {
					fragmentMontana = new FragmentMontana();
					transaction.add(R.id.frame_content, fragmentMontana);
				}
				stateSelector.fragmentNow = fragmentMontana;
				
				break;
	
			case R.string.label_nebraska:
				if (fragmentNebraska == null) {
					fragmentNebraska = new FragmentNebraska();
					transaction.add(R.id.frame_content, fragmentNebraska);
				}
				stateSelector.fragmentNow = fragmentNebraska;
				
				break;
	
			case R.string.label_new_hampshire:
				if (fragmentNewHampshire == null) {
					fragmentNewHampshire = new FragmentNewHampshire();
					transaction.add(R.id.frame_content, fragmentNewHampshire);
				}
				stateSelector.fragmentNow = fragmentNewHampshire;
				
				break;
	
			case R.string.label_new_jersey:
				if (fragmentNewJersey == null) {
					fragmentNewJersey = new FragmentNewJersey();
					transaction.add(R.id.frame_content, fragmentNewJersey);
				}
				stateSelector.fragmentNow = fragmentNewJersey;
				
				break;
	
			case R.string.label_new_mexico:
				if (fragmentNewMexico == null) {
					fragmentNewMexico = new FragmentNewMexico();
					transaction.add(R.id.frame_content, fragmentNewMexico);
				}
				stateSelector.fragmentNow = fragmentNewMexico;
				
				break;
	
			case R.string.label_new_york:
				if (fragmentNewYork == null) {
					fragmentNewYork = new FragmentNewYork();
					transaction.add(R.id.frame_content, fragmentNewYork);
				}
				stateSelector.fragmentNow = fragmentNewYork;
				
				break;
	
			case R.string.label_north_carolina:
				if (fragmentNorthCarolina == null) {
					fragmentNorthCarolina = new FragmentNorthCarolina();
					transaction.add(R.id.frame_content, fragmentNorthCarolina);
				}
				stateSelector.fragmentNow = fragmentNorthCarolina;
				
				break;
	
			case R.string.label_north_dakota:
				if (fragmentNorthDakota == null) {
					fragmentNorthDakota = new FragmentNorthDakota();
					transaction.add(R.id.frame_content, fragmentNorthDakota);
				}
				stateSelector.fragmentNow = fragmentNorthDakota;
				
				break;
	
			case R.string.label_ohio:
				if (fragmentOhio == null) {
					fragmentOhio = new FragmentOhio();
					transaction.add(R.id.frame_content, fragmentOhio);
				}
				stateSelector.fragmentNow = fragmentOhio;
				
				break;
	
			case R.string.label_oklahoma:
				if (fragmentOklahoma == null) {
					fragmentOklahoma = new FragmentOklahoma();
					transaction.add(R.id.frame_content, fragmentOklahoma);
				}
				stateSelector.fragmentNow = fragmentOklahoma;
				
				break;
	
			case R.string.label_oregon:
				if (fragmentOregon == null) {
					fragmentOregon = new FragmentOregon();
					transaction.add(R.id.frame_content, fragmentOregon);
				}
				stateSelector.fragmentNow = fragmentOregon;
				
				break;
	
			case R.string.label_pennsylvania:
				if (fragmentPennsylvania == null) {
					fragmentPennsylvania = new FragmentPennsylvania();
					transaction.add(R.id.frame_content, fragmentPennsylvania);
				}
				stateSelector.fragmentNow = fragmentPennsylvania;
				
				break;
	
			case R.string.label_puerto_rico:
				if (fragmentPuertoRico == null) {
					fragmentPuertoRico = new FragmentPuertoRico();
					transaction.add(R.id.frame_content, fragmentPuertoRico);
				}
				stateSelector.fragmentNow = fragmentPuertoRico;
				
				break;
	
			case R.string.label_rhode_island:
				if (fragmentRhodeIsland == null) {
					fragmentRhodeIsland = new FragmentRhodeIsland();
					transaction.add(R.id.frame_content, fragmentRhodeIsland);
				}
				stateSelector.fragmentNow = fragmentRhodeIsland;
				
				break;
	
			case R.string.label_south_carolina:
				if (fragmentSouthCarolina == null) {
					fragmentSouthCarolina = new FragmentSouthCarolina();
					transaction.add(R.id.frame_content, fragmentSouthCarolina);
				}
				stateSelector.fragmentNow = fragmentSouthCarolina;
				
				break;
	
			case R.string.label_south_dakota:
				if (fragmentSouthDakota == null) {
					fragmentSouthDakota = new FragmentSouthDakota();
					transaction.add(R.id.frame_content, fragmentSouthDakota);
				}
				stateSelector.fragmentNow = fragmentSouthDakota;
				
				break;
	
			case R.string.label_tennessee:
				if (fragmentTennessee == null) {
					fragmentTennessee = new FragmentTennessee();
					transaction.add(R.id.frame_content, fragmentTennessee);
				}
				stateSelector.fragmentNow = fragmentTennessee;
				
				break;
	
			case R.string.label_texas:
				if (fragmentTexas == null) {
					fragmentTexas = new FragmentTexas();
					transaction.add(R.id.frame_content, fragmentTexas);
				}
				stateSelector.fragmentNow = fragmentTexas;
				
				break;
	
			// Case order does not need to follow the list order; label_us_virgin_islands is the
			// third child of V in init but sits before Vermont here.
			case R.string.label_us_virgin_islands:
				if (fragmentVirginIslands == null) {
					fragmentVirginIslands = new FragmentVirginIslands();
					transaction.add(R.id.frame_content, fragmentVirginIslands);
				}
				stateSelector.fragmentNow = fragmentVirginIslands;
				
				break;
	
			case R.string.label_vermont:
				if (fragmentVermont == null) {
					fragmentVermont = new FragmentVermont();
					transaction.add(R.id.frame_content, fragmentVermont);
				}
				stateSelector.fragmentNow = fragmentVermont;
				
				break;
	
			case R.string.label_virginia:
				if (fragmentVirginia == null) {
					fragmentVirginia = new FragmentVirginia();
					transaction.add(R.id.frame_content, fragmentVirginia);
				}
				stateSelector.fragmentNow = fragmentVirginia;
				
				break;
	
			case R.string.label_washington:
				if (fragmentWashington == null) {
					fragmentWashington = new FragmentWashington();
					transaction.add(R.id.frame_content, fragmentWashington);
				}
				stateSelector.fragmentNow = fragmentWashington;
				
				break;
	
			case R.string.label_west_virginia:
				if (fragmentWestVirginia == null) {
					fragmentWestVirginia = new FragmentWestVirginia();
					transaction.add(R.id.frame_content, fragmentWestVirginia);
				}
				stateSelector.fragmentNow = fragmentWestVirginia;
				
				break;
	
			case R.string.label_wisconsin:
				if (fragmentWisconsin == null) {
					fragmentWisconsin = new FragmentWisconsin();
					transaction.add(R.id.frame_content, fragmentWisconsin);
				}
				stateSelector.fragmentNow = fragmentWisconsin;
				
				break;
	
			case R.string.label_wyoming:
				if (fragmentWyoming == null) {
					fragmentWyoming = new FragmentWyoming();
					transaction.add(R.id.frame_content, fragmentWyoming);
				}
				// The last case, Wyoming, is child 3 of the W group, the last group.
				stateSelector.fragmentNow = fragmentWyoming;
				
				break;
		}
		// Shows whichever fragment fragmentNow now points to. commit() schedules the hide, add and
		// show to run together later on the main thread rather than right away.
		transaction.show(stateSelector.fragmentNow).commit();

		// Returning true consumes the tap, so the list does no further default handling for it.
		return true;
	}
}
