/*
 * Runs a lotto number-picking screen whose five tabs each show a fragment, all sharing this
 * activity's package-private state. init reads the ball sectors from the launching intent and
 * builds a per-sector hit table. It also reloads saved draw records from SharedPreferences,
 * staging removal of each key as it is read. onPause writes the records back, and onRestart
 * deletes them again, so the stored copy lives only while the activity is away. recordNumbers and
 * countNumbers feed the records list and hit table, then refresh whichever of those two fragments
 * exists. onCreate must run init, findViews, setListeners and integrate in that order, because
 * each step reads fields the earlier ones set.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public class LottoPickers extends FragmentActivity implements View.OnClickListener
{
	/**
	 * Name of the preferences file holding the saved records; every key inside it is prefixed with
	 * lotto_type.
	 */
	public static final String PREFS_RECORDS_NAME = "draw_records_1_3_4";
	public static final int FLAG_SECTION_REPEATABLE = 0;
	public static final int FLAG_SECTION_UNREPEATABLE = 1;
	
	/**
	 * Each record is a map with "backgrounds" (int[], one per sector), "numbers" (int[][], one row
	 * per sector) and "count_in_row" (Integer).
	 */
	ArrayListLimited<HashMap<String, Object>> array_list_records;
	/**
	 * Per sector, one {number, hits} pair for every number in that sector's range; init zeroes the
	 * hits and countNumbers increments them.
	 */
	int[][][] statisticsNumbers;
	/**
	 * The two screen widths stay 0 until first measured, then are cached; currentCount rises once
	 * per countNumbers call, not once per number.
	 */
	int screen_width_portrait = 0, screen_width_landscape = 0, assigned_screen_width, records_order_time = LottoPickersFragmentRecords.RECORDS_ORDER_TIME_DESC , records_order_numbers = LottoPickersFragmentRecords.RECORDS_ORDER_NUMBERS_GENERATED, currentCount = 0;
	/**
	 * Each ballsSectors row comes from a "balls<i>" extra: entries 1 and 2 are the range ends in
	 * either order, and entry 4 is the background copied into records. The included/excluded
	 * arrays get one null slot per sector here.
	 */
	int[][] numbersIncluded, numbersExcluded, ballsSectors;
	private String lotto_type;
	
	private Intent intent, intentDialogHelp;
	private SharedPreferences.Editor editor_records;
	private SharedPreferences prefs_records;
	private SparseArray<ButtonCustom> arrayTabs;
	private DisplayMetrics metrics;
	private ButtonCustom tab_rotators, tab_hitters, tab_include_exclude, tab_records, tab_statistics;
	private ConstraintLayout constraint_container_lottopickers;
	private Configuration config;
	private ConstraintSet set_landscape, set_portrait;
	private LottoPickersFragmentRotators fragmentRotators;
	private LottoPickersFragmentHitters fragmentHitters;
	private LottoPickersFragmentIncludeExclude fragmentIncludeExclude;
	private LottoPickersFragmentRecords fragmentRecords;
	private LottoPickersFragmentStatistics fragmentStatistics;
	private FragmentManager fragmentManager;
	private Fragment fragmentNow;
	private TextView text_banner;
	/**
	 * Widths in dp of the two vertical tab columns; in landscape they are subtracted from the
	 * usable screen width.
	 */
	private int width_v_tabs_left, width_v_tabs_right;
	/**
	 * width_division is how many balls share the usable width when ballWidth is computed; it
	 * defaults to 7 in init.
	 */
	int width_division, ballWidth, count_in_row;
	
	// admob
	private FrameLayout frame_ads;
	private AdRequest.Builder adRequestBuilder;
	private AdView adview_admob;
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		// Tabs saved by an earlier instance are not restored: integrate and onClick make them anew.
		super.onCreate( null );
		setContentView( R.layout.layout_lotto_pickers );
		init();
		findViews();
		setListeners();
		integrate();
	}

	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		getMenuInflater().inflate(R.menu.menu_lotto_pickers, menu);
		return super.onCreateOptionsMenu( menu );
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		// Back, home and quit differ only in the result code handed to Entrance before finishing.
		switch ( item.getItemId() )
		{
			case R.id.menu_item_back:
			{
				setResult( Entrance.RESULT_CODE_BACK );
				finish();
				break;
			}
			case R.id.menu_item_help:
			{
				// The help intent is built once, copying the name, rule and logo extras from the
				// launching intent, and is reused on later presses.
				if ( intentDialogHelp == null )
				{
					intentDialogHelp = new Intent(this, DialogHelpLottopickers.class);
					intentDialogHelp.putExtra( "lotto_name", intent.getStringExtra( "lotto_name" ) );
					intentDialogHelp.putExtra( "lotto_rule", intent.getStringExtra( "lotto_rule" ) );
					intentDialogHelp.putExtra( "lotto_logo", intent.getIntExtra( "lotto_logo", android.R.drawable.ic_menu_info_details ) );
				}
				startActivity( intentDialogHelp );
				break;
			}
			case R.id.menu_item_home:
			{
				setResult( Entrance.RESULT_CODE_HOME );
				finish();
				break;
			}
			case R.id.menu_item_quit:
			{
				setResult( Entrance.RESULT_CODE_FINISH );
				finish();
				break;
			}
		}
		return super.onOptionsItemSelected( item );
	}
	
	@Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		super.onConfigurationChanged( newConfig );
		// Only portrait and landscape are handled; any other orientation keeps the current
		// constraints and tab backgrounds.
		switch ( newConfig.orientation )
		{
			case Configuration.ORIENTATION_PORTRAIT:
			{
				if ( set_portrait == null )
				{
					// Each set is cloned the first time its orientation is current, so the layout
					// resolved for that orientation supplies its constraints.
					set_portrait = new ConstraintSet();
					set_portrait.clone( this, R.layout.layout_lotto_pickers );
				}
				set_portrait.applyTo( constraint_container_lottopickers );
				tab_rotators.setBackgroundResource( R.drawable.tab_top );
				tab_hitters.setBackgroundResource( R.drawable.tab_top );
				tab_include_exclude.setBackgroundResource( R.drawable.tab_bottom );
				tab_records.setBackgroundResource( R.drawable.tab_bottom );
				tab_statistics.setBackgroundResource( R.drawable.tab_bottom );
				break;
			}
			case Configuration.ORIENTATION_LANDSCAPE:
			{
				if ( set_landscape == null )
				{
					set_landscape = new ConstraintSet();
					set_landscape.clone( this, R.layout.layout_lotto_pickers );
				}
				set_landscape.applyTo( constraint_container_lottopickers );
				tab_rotators.setBackgroundResource( R.drawable.tab_left );
				tab_hitters.setBackgroundResource( R.drawable.tab_left );
				tab_include_exclude.setBackgroundResource( R.drawable.tab_right );
				tab_records.setBackgroundResource( R.drawable.tab_right );
				tab_statistics.setBackgroundResource( R.drawable.tab_right );
				break;
			}
		}
		// config must be updated before refreshBallWidth, which reads config.orientation.
		config = newConfig;
		refreshBallWidth();
		// The banner is rebuilt because its adaptive size is derived from the new
		// assigned_screen_width.
		destroyBanner();
		loadBanner();
		// Only fragments that have been opened exist; the others get the new ballWidth when they
		// are first created.
		if ( fragmentRotators != null )
		{
			fragmentRotators.resetAllBallWidth();
		}
		if ( fragmentHitters != null )
		{
			fragmentHitters.resetAllBallWidth();
		}
		if ( fragmentIncludeExclude != null )
		{
			fragmentIncludeExclude.resetAllBallWidth();
		}
		if ( fragmentRecords != null )
		{
			fragmentRecords.resetAllBallWidth();
		}
		if ( fragmentStatistics != null )
		{
			fragmentStatistics.resetAllBallWidth();
		}
	}
	
	@Override
	protected void onRestart()
	{
		super.onRestart();
		// Returning from a stop clears every key the last onPause wrote, so stale rows from a
		// longer earlier record cannot linger. Removals are only staged in the editor until
		// commit, so reading a record's backgrounds after staging its removal still finds the
		// stored row count.
		int size = prefs_records.getInt( lotto_type + "_size", 0 ), rows;
		editor_records.remove( lotto_type + "_size" );
		if ( size > 0 )
		{
			editor_records.remove( lotto_type + "_order_time" );
			editor_records.remove( lotto_type + "_order_numbers" );
			for ( int index = 0, subindex ; index < size ; index++ )
			{
				editor_records.remove( lotto_type + "_" + index + "_rowballs" );
				rows = Utilities.split( prefs_records.getString( lotto_type + "_" + index + "_backgrounds", "" ), Utilities.DELIMITER ).length;
				editor_records.remove( lotto_type + "_" + index + "_backgrounds" );
				for ( subindex = 0 ; subindex < rows ; subindex++ )
				{
					editor_records.remove( lotto_type + "_" + index + "_" + subindex );
				}
			}
		}
		editor_records.commit();
	}
	
	@Override
	protected void onPause()
	{
		// An empty list writes no records and drops any size an earlier pause stored (a dialog over
		// this screen pauses it without onRestart). Keys are "<lotto_type>_size", "_order_time",
		// "_order_numbers", then per record "_<i>_rowballs", "_<i>_backgrounds" and one
		// "_<i>_<row>" string per row.
		int size = array_list_records.size();
		if ( size > 0 )
		{
			editor_records.putInt( lotto_type + "_size", size );
			editor_records.putInt( lotto_type + "_order_time", records_order_time );
			editor_records.putInt( lotto_type + "_order_numbers", records_order_numbers );
			HashMap<String, Object> map;
			int[][] numbers;
			int[] backgroundsIn, backgroundsOut;
			for ( int index = 0, subindex ; index < size ; index++ )
			{
				map = array_list_records.get( index );
				// The cast relies on recordNumbers and init both storing count_in_row as an
				// Integer.
				editor_records.putInt( lotto_type + "_" + index + "_rowballs", (Integer)map.get( "count_in_row" ) );
				backgroundsIn = (int[])map.get( "backgrounds" );
				// A new array is filled so the mapped values never overwrite the record's own
				// backgrounds.
				backgroundsOut = new int[backgroundsIn.length];
				for ( subindex = 0 ; subindex < backgroundsIn.length ; subindex++ )
				{
					// Background ids are converted before saving; init converts them back by
					// calling the same function with false, so the two calls must be changed
					// together.
					backgroundsOut[subindex] = Utilities.mapIdBallColor( backgroundsIn[subindex], true );
				}
				editor_records.putString( lotto_type + "_" + index + "_backgrounds", Utilities.join( Utilities.DELIMITER, backgroundsOut ) );
				numbers = (int[][])map.get( "numbers" );
				for ( subindex = 0 ; subindex < numbers.length ; subindex++ )
				{
					editor_records.putString( lotto_type + "_" + index + "_" + subindex , Utilities.join( Utilities.DELIMITER, numbers[subindex] ) );
				}
			}
			editor_records.commit();
		}
		else
		{
			editor_records.remove( lotto_type + "_size" ).commit();
		}
		super.onPause();
	}
	
	@Override
	protected void onDestroy()
	{
		destroyBanner();
		super.onDestroy();
	}
	
	private void init()
	{
		int[] cols;
		intent = getIntent();
		// A missing "ball_kinds" extra gives zero sectors, leaving every per-sector array empty.
		ballsSectors = new int[intent.getIntExtra( "ball_kinds", 0 )][];
		for ( int index = 0 ; index < intent.getIntExtra( "ball_kinds", 0 ) ; index++ )
		{
			ballsSectors[index] = intent.getIntArrayExtra( "balls" + index );
		}
		numbersIncluded = new int[ballsSectors.length][];
		numbersExcluded = new int[ballsSectors.length][];
		width_division = intent.getIntExtra( "width_division", 7 );
		count_in_row = intent.getIntExtra( "count_in_row", 7 );
		lotto_type = intent.getStringExtra( "lotto_type" );
		// The records list is given a limit of 20.
		array_list_records = new ArrayListLimited<HashMap<String, Object>>( 20 );
		prefs_records = getSharedPreferences( PREFS_RECORDS_NAME, MODE_PRIVATE );
		editor_records = prefs_records.edit();
		// Each stored value is read and its removal staged; the single commit below applies all
		// removals after every read is done.
		int size = prefs_records.getInt( lotto_type + "_size", 0 );
		records_order_time = prefs_records.getInt( lotto_type + "_order_time", LottoPickersFragmentRecords.RECORDS_ORDER_TIME_DESC );
		editor_records.remove( lotto_type + "_order_time" );
		records_order_numbers = prefs_records.getInt( lotto_type + "_order_numbers", LottoPickersFragmentRecords.RECORDS_ORDER_NUMBERS_GENERATED );
		editor_records.remove( lotto_type + "_order_numbers" );
		editor_records.remove( lotto_type + "_size" );
		int[] cols_raw;
		if ( size > 0 )
		{
			HashMap<String, Object> map;
			int rows;
			for ( int index = 0, subindex ; index < size ; index++ )
			{
				map = new HashMap<String, Object>();
				// A missing count defaults to 7, matching the intent default below.
				map.put( "count_in_row", prefs_records.getInt( lotto_type + "_" + index + "_rowballs", 7 ) );
				editor_records.remove( lotto_type + "_" + index + "_rowballs" );
				cols_raw = Utilities.split( prefs_records.getString( lotto_type + "_" + index + "_backgrounds", "" ), Utilities.DELIMITER );
				editor_records.remove( lotto_type + "_" + index + "_backgrounds" );
				// A record's row count is taken from its number of background ids, so numbers gets
				// exactly one row per background.
				rows = cols_raw.length;
				cols = new int[rows];
				for ( subindex = 0 ; subindex < cols_raw.length ; subindex++ )
				{
					cols[subindex] = Utilities.mapIdBallColor( cols_raw[subindex], false );
				}
				map.put( "backgrounds", cols );
				int[][] numbers = new int[rows][];
				for ( subindex = 0 ; subindex < rows ; subindex++ )
				{
					numbers[subindex] = Utilities.split( prefs_records.getString( lotto_type + "_" + index + "_" + subindex, "" ), Utilities.DELIMITER );
					editor_records.remove( lotto_type + "_" + index + "_" + subindex );
				}
				map.put( "numbers", numbers );
				array_list_records.add( map );
			}
		}
		editor_records.commit();
		int[] statistics_indexes = new int[ballsSectors.length];
		statisticsNumbers = new int[ballsSectors.length][][];
		for ( int index = 0, subindex, next ; index < ballsSectors.length ; index++ )
		{
			// The range covers both ends whatever their order: ends 1 and 49, or 49 and 1, both
			// give 49 entries numbered 1 through 49, starting from the smaller end.
			statistics_indexes[index] = Math.abs( ballsSectors[index][2] - ballsSectors[index][1] ) + 1;
			statisticsNumbers[index] = new int[statistics_indexes[index]][];
			next = ballsSectors[index][1] <= ballsSectors[index][2] ? ballsSectors[index][1] : ballsSectors[index][2];
			for ( subindex = 0 ; subindex < statistics_indexes[index] ; subindex++, next++ )
			{
				statisticsNumbers[index][subindex] = new int[2];
				statisticsNumbers[index][subindex][0] = next;
				statisticsNumbers[index][subindex][1] = 0;
			}
		}
		metrics = new DisplayMetrics();
		config = getResources().getConfiguration();
		// Both columns are 100 dp, so landscape loses 200 dp; at density 3.0 that is 600 px.
		width_v_tabs_left = 100;
		width_v_tabs_right = 100;
		// Must come after metrics and config are set, and before findViews, whose loadBanner reads
		// assigned_screen_width and metrics.density.
		refreshBallWidth();
		fragmentManager = getSupportFragmentManager();
		arrayTabs = new SparseArray<ButtonCustom>();
	}
	
	private void findViews()
	{
		frame_ads = findViewById( R.id.frame_ads );
		// The builder is kept so each banner reload after a rotation can build a fresh request.
		adRequestBuilder = new AdRequest.Builder();
		loadBanner();
		constraint_container_lottopickers = findViewById( R.id.constraint_container_lottopickers );
		tab_rotators = findViewById( R.id.tab_rotators );
		// Tabs are keyed by view id so switchTab can look up the one matching a click.
		arrayTabs.put( R.id.tab_rotators, tab_rotators );
		tab_hitters = findViewById( R.id.tab_hitters );
		arrayTabs.put( R.id.tab_hitters, tab_hitters );
		tab_include_exclude = findViewById( R.id.tab_include_exclude );
		arrayTabs.put( R.id.tab_include_exclude, tab_include_exclude );
		tab_records = findViewById( R.id.tab_records );
		arrayTabs.put( R.id.tab_records, tab_records );
		tab_statistics = findViewById( R.id.tab_statistics );
		arrayTabs.put( R.id.tab_statistics, tab_statistics );
		text_banner = findViewById( R.id.text_banner );
		Utilities.setTextViewContent(
			this,
			metrics,
			text_banner,
			intent.getIntExtra( "lotto_logo", R.drawable.circle ),
			48,
			intent.getStringExtra( "lotto_name" )
		);
	}
	
	private void setListeners()
	{
		tab_rotators.setOnClickListener(this);
		tab_hitters.setOnClickListener(this);
		tab_include_exclude.setOnClickListener(this);
		tab_records.setOnClickListener(this);
		tab_statistics.setOnClickListener(this);
	}
	
	private void integrate()
	{
		// Simulates a tap on the first tab, which creates and shows the rotators fragment.
		onClick( tab_rotators );
	}
	
	int dpToPx( float dp )
	{
		// Rounds to the nearest pixel: at density 2.0, 10 dp gives 20 px, and at 1.5, 5 dp gives
		// 7.5, rounded to 8.
		return Math.round( dp * metrics.density );
	}
	
	private void refreshBallWidth()
	{
		int width_view_h_tabs;
		// Each orientation's width is measured only once and then reused. An orientation that is
		// neither portrait nor landscape leaves assigned_screen_width at its previous value.
		switch ( config.orientation )
		{
			case Configuration.ORIENTATION_PORTRAIT:
				if ( screen_width_portrait <= 0 )
				{
					getWindowManager().getDefaultDisplay().getMetrics( metrics );
					screen_width_portrait = metrics.widthPixels;
				}
				assigned_screen_width = screen_width_portrait;
				break;
			case Configuration.ORIENTATION_LANDSCAPE:
				if ( screen_width_landscape <= 0 )
				{
					getWindowManager().getDefaultDisplay().getMetrics( metrics );
					screen_width_landscape = metrics.widthPixels;
				}
				width_view_h_tabs = width_v_tabs_left + width_v_tabs_right;
				assigned_screen_width = screen_width_landscape - dpToPx( width_view_h_tabs );
				break;
		}
		// A 10 dp margin is removed and the remainder split by width_division, using integer
		// division. Portrait at 1080 px and density 3.0 gives (1080 - 30) / 7 = 150. Landscape at
		// 2340 px gives 2340 - 600 = 1740, then (1740 - 30) / 7 = 244.
		ballWidth = ( assigned_screen_width - dpToPx( 10 ) ) / width_division;
	}
	
	private void destroyBanner()
	{
		// The view is detached from its parent before being destroyed, so loadBanner can add a
		// fresh one to frame_ads.
		if ( adview_admob != null )
		{
			( (ViewGroup)adview_admob.getParent() ).removeView( adview_admob );
			adview_admob.removeAllViews();
			adview_admob.destroy();
		}
	}
	
	private void loadBanner()
	{
		adview_admob = new AdView(this);
		// The adaptive banner width is in dp, so pixels are divided by density: 1740 px at density
		// 3.0 gives 580 dp.
		adview_admob.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (assigned_screen_width / metrics.density)));
		adview_admob.setAdUnitId(getString(R.string.ad_unit_id_banner));
		frame_ads.addView(adview_admob);
		adview_admob.loadAd(adRequestBuilder.build());
	}
	
	void recordNumbers( int[][] selects )
	{
		// backgrounds has one slot per sector but is filled only for indexes present in selects,
		// so selects must not have more rows than there are sectors.
		int[] backgrounds = new int[ballsSectors.length];
		int[][] tempNumbers = new int[selects.length][];
		for ( int index = 0 ; index < selects.length ; index++ )
		{
			backgrounds[index] = ballsSectors[index][4];
			tempNumbers[index] = new int[selects[index].length];
			// Each row is copied, so the caller may reuse or change its arrays after recording.
			System.arraycopy( selects[index], 0, tempNumbers[index], 0, selects[index].length );
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put( "backgrounds", backgrounds );
		map.put( "numbers", tempNumbers );
		map.put( "count_in_row", count_in_row );
		// Ascending time appends the new record, descending puts it first
		switch ( records_order_time )
		{
			case LottoPickersFragmentRecords.RECORDS_ORDER_TIME_ASC:
				array_list_records.addToLast( map );
				break;
			case LottoPickersFragmentRecords.RECORDS_ORDER_TIME_DESC:
				array_list_records.addToFirst( map );
				break;
		}
		// With any other order value nothing is added, but the records view is still refreshed.
		updateRecords();
	}
	
	void countNumbers( int[][] selects )
	{
		// The selects row index is taken as the sector index, so the first dimension of selects
		// must follow ballsSectors' order.
		for ( int index = 0, sub_sub_index ; index < selects.length ; index++ )
		{
			for ( int sub_index = 0, sub_index_selects = selects[index].length ; sub_index < sub_index_selects ; sub_index++ )
			{
				// A linear search finds the pair holding the selected number. A number outside the
				// sector's range matches nothing and is silently skipped.
				for ( sub_sub_index = 0 ; sub_sub_index < statisticsNumbers[index].length ; sub_sub_index++ )
				{
					if ( statisticsNumbers[index][sub_sub_index][0] == selects[index][sub_index] )
					{
						statisticsNumbers[index][sub_sub_index][1]++;
						break;
					}
				}
			}
		}
		currentCount++;
		updateStatistics();
	}
	
	void updateRecords()
	{
		// Records and statistics views exist only after their tab has been opened once; until then
		// only the shared data changes.
		if ( fragmentRecords == null )
		{
			return;
		}
		// The adapter is notified rather than rebuilt because it presents array_list_records
		// itself, which recordNumbers has already changed.
		fragmentRecords.adapter_records.notifyDataSetChanged();
	}
	
	void updateStatistics()
	{
		if ( fragmentStatistics == null )
		{
			return;
		}
		fragmentStatistics.updateStatistics();
	}
	
	@Override
	public void onClick( View view )
	{
		int id;
		id = view.getId();
		Utilities.switchTab( arrayTabs, id );
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// The previous fragment is hidden rather than removed, so every opened tab keeps its views
		// and state.
		if ( fragmentNow != null )
		{
			fragmentTransaction.hide( fragmentNow );
		}
		switch ( id )
		{
			case R.id.tab_rotators:
			{
				// Each fragment is created and added to frame_content only on its tab's first
				// click; later clicks just show it again.
				if ( fragmentRotators == null )
				{
					fragmentRotators = new LottoPickersFragmentRotators();
					fragmentTransaction.add( R.id.frame_content, fragmentRotators );
				}
				fragmentNow = fragmentRotators;
				break;
			}
			case R.id.tab_hitters:
			{
				if ( fragmentHitters == null )
				{
					fragmentHitters = new LottoPickersFragmentHitters();
					fragmentTransaction.add( R.id.frame_content, fragmentHitters );
				}
				fragmentNow = fragmentHitters;
				break;
			}
			case R.id.tab_include_exclude:
			{
				if ( fragmentIncludeExclude == null )
				{
					fragmentIncludeExclude = new LottoPickersFragmentIncludeExclude();
					fragmentTransaction.add( R.id.frame_content, fragmentIncludeExclude );
				}
				fragmentNow = fragmentIncludeExclude;
				break;
			}
			case R.id.tab_records:
			{
				if ( fragmentRecords == null )
				{
					fragmentRecords = new LottoPickersFragmentRecords();
					fragmentTransaction.add( R.id.frame_content, fragmentRecords );
				}
				fragmentNow = fragmentRecords;
				break;
			}
			case R.id.tab_statistics:
			{
				if ( fragmentStatistics == null )
				{
					fragmentStatistics = new LottoPickersFragmentStatistics();
					fragmentTransaction.add( R.id.frame_content, fragmentStatistics );
				}
				fragmentNow = fragmentStatistics;
				break;
			}
		}
		// show and commit run for every click, so a view id that matches no case re-shows the
		// fragment that was just hidden.
		fragmentTransaction.show( fragmentNow ).commit();
	}
	
	/**
	 * Ignores every button press; a dialog given this listener performs no action of its own when
	 * its buttons are pressed.
	 */
	DialogInterface.OnClickListener dialog_click = new DialogInterface.OnClickListener()
	{
		@Override
		public void onClick( DialogInterface dialog, int which )
		{
		}
	};
	
}
