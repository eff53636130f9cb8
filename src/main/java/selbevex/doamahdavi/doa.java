/*
 * Shows one text, read from a local SQLite database, as a scrolling list of paired lines, and
 * plays a matching MP3 from external storage, downloading it first when the file is missing.
 * Android lifecycle callbacks feed a BA event bus: onCreate waits for the first layout pass, then
 * afterFirstLayout builds the activity context, resets globals and raises activity_create and
 * activity_resume, which the static underscore methods handle. Those handlers share state through
 * static fields and the mostCurrent instance, so they only work while an instance is current.
 * _start reads display settings and rebuilds the list through _sc or _sc2. Two one-second timers
 * copy playback position and download progress into the views.
 */
package selbevex.doamahdavi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the BA runtime can add menu items and route events here. State that
 * must outlive one instance, such as the database, timers and downloader, lives in static fields.
 */
public class doa extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance whose views the static handlers touch. It is set in onCreate and onResume and
	 * cleared in onPause, and WaitForLayout and ResumeMessage check it so they drop work meant for
	 * an older instance.
	 */
	public static doa mostCurrent;
	/**
	 * Reset to false in every onCreate and set by WaitForLayout once a non-zero width is seen, so
	 * layout setup runs once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process. onCreate uses it
	 * to build processBA once, and activity_create receives it as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created on the first onCreate; every lifecycle hook and event goes through
	 * it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA built in afterFirstLayout. It stays null until then, which is how onResume
	 * tells whether layout setup has already happened.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing, so the next onCreate can
     * finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answers to whether the key handlers exist; null means the question has not been asked
     * yet for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first creation in the process builds processBA, loads its sub table and records the
        // screen density. Later creations instead finish any paused instance left in previousOne,
        // so only one copy of this screen stays alive.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "selbevex.doamahdavi", "selbevex.doamahdavi.doa");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps the instance being created from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (doa).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Stays cleared until afterFirstLayout stores a weak reference to the new activityBA, so
        // no code reaches a half-built context in the meantime.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is handed to the starter helper, and it is posted after 5 ms only when
        // startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms on the shared handler until the root layout has a non-zero width, then runs
	 * afterFirstLayout once. It returns without reposting if setup already ran or no instance is
	 * current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so from here on the
			// root layout keeps fixed pixel sizes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and activity wrapper, resets globals, then raises activity_create
	 * followed by activity_resume. The mostCurrent checks at the start and again after
	 * activity_create stop the work if a different instance has become current in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selbevex.doamahdavi", "selbevex.doamahdavi.doa");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the counter that view wrappers take ids from, so each new instance numbers its
        // views from 0.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL on the first creation only, then a CREATE event
        // carrying both contexts, and the activity wrapper is bound again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "selbevex.doamahdavi.doa", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run through main's initializeProcessGlobals, then this screen's globals
        // are reset, so every field the handlers use exists before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (doa) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the create event, so activity_create sees true only once per
		// process.
		isFirst = false;
		if (this != mostCurrent)
			return;
        // The first resume of an instance is raised here directly. Later resumes come through
        // onResume's ResumeMessage, because activityBA is still null during an instance's first
        // onResume.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (doa) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is reached through reflection; a failure is
        // only logged.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);				
			} catch (Exception e) {
				e.printStackTrace();
			}
       }
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use, and items are kept in the order added, duplicates
		// included.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// The action bar home button is enabled only when an activity_actionbarhomeclick
			// handler exists; any reflection failure is only logged.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An oncreateoptionsmenu hook that returns true takes over the menu entirely. Without
		// stored items the method returns false, so no menu is shown.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						// The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, and it is applied only
						// to items flagged addToBar.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, and the listener appends _click to it
			// when raising.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button raises activity_actionbarhomeclick and consumes the selection; every
		// other item goes to the default handling.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Always returns true, so the menu is shown whatever the hook does.
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;
	}
	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}
	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The event is raised only when a handler exists, which avoids a lookup miss on every
		// focus change.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Raises the stored event with the item title as sender and always reports the click as
	 * consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * Returns this activity's class, which lets other code refer to the screen.
	 */
	public static Class<?> getObject() {
		return doa.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A true onkeydown hook consumes the key. Otherwise, when an activity_keypress handler
		// exists, back on API 18 or later is handed to a posted HandleKeyDelayed and reported as
		// consumed at once, while other keys run the handler now and fall back to the default only
		// when it returns false.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// The lookup is made on the first key press only and then reused by the instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// the back key is handled after the event returns on newer devices
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code. A true or null result consumes the key. A false
	 * result for back finishes the activity here, which is how back still closes the screen after
	 * the posted path has already returned true to Android.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same pattern as onKeyDown without the posted path: a true hook or a true or null
		// activity_keyup result consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest one.
		this.setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override
	public void onPause() {
		super.onPause();
		// Skipped before afterFirstLayout has built _activity. Otherwise any message box is
		// dismissed, activity_pause is raised with whether the activity is finishing, processBA is
		// marked paused and mostCurrent is cleared, so static handlers and pending runnables stop
		// targeting this instance.
		if (_activity == null)
			return;
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (doa) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Only an instance paused without finishing is kept, so the next onCreate can finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// previousOne is cleared whichever instance it points to.
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// On an instance's first onResume, activityBA is still null and afterFirstLayout raises
		// the resume event itself, so none is posted here.
		if (activityBA != null) {
			BA.handler.post(new ResumeMessage(mostCurrent));
		}
		processBA.runHook("onresume", this, null);
	}
	/**
	 * Holds the instance weakly and raises activity_resume only if that instance is still
	 * mostCurrent when the message runs, so a resume that was followed by a pause or by another
	 * instance is dropped.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (doa) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; the hook then receives the request and result codes
		// but not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which _globals handles to rebuild the per-instance fields.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	
    }
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first permission is reported: its name and whether grantResults[0] equals 0,
		// which is PackageManager.PERMISSION_GRANTED. An empty array reports an empty name and
		// false.
		Object[] result;
		if (permissions.length > 0)
			result = new Object[] {permissions[0], grantResults[0] == 0};
		else
			result = new Object[] {"", false};
		processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, result);
	}
	public static void initializeProcessGlobals() {
		try {
			// Any failure finding or calling main's method is rethrown unchecked, which aborts the
			// layout setup.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.objects.FloatingActionButtonWrapper _dsfloatingactionbutton1 = null;
/**
 * _cursor1 and _cursor2 hold the two text queries only during activity_create; _cursor3 holds the
 * settings row only during _start.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
/**
 * Static, so the open database survives re-creation; activity_create opens it only while it is not
 * yet initialized.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor2 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor3 = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * Scratch values for _art, overwritten on every call.
 */
public static float _after = 0f;
public static float _before = 0f;
public static float _ht = 0f;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_ar = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _obj1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_play = null;
/**
 * Settings that _start reads from the table tnz. _m_font and _m_color select from the cases 1 to
 * 4, _m_rooz and _m_tr are compared with 1, and the two size fields set the text size of the ar
 * and fa labels.
 */
public static int _m_font = 0;
public static int _m_sazi_ar = 0;
public static int _m_sazi_fa = 0;
public static int _m_rooz = 0;
public static int _m_tr = 0;
public static int _m_color = 0;
/**
 * Text colors derived in _start from _m_color and _m_rooz.
 */
public static int _color_ar = 0;
public static int _color_fa = 0;
/**
 * Latest download percentage stored by _mtd_onprogress and read by _timer2_tick.
 */
public static int _por = 0;
/**
 * _timer1 refreshes playback every second while audio plays; _timer2 refreshes download progress
 * while the download panel is shown.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
public de.amberhome.objects.appcompat.ACSeekBarWrapper _acseekbar1 = null;
/**
 * List of _adapter entries, built once in activity_create and read by _sc and _sc2 on every
 * _start.
 */
public anywheresoftware.b4a.objects.collections.List _itemlist = null;
/**
 * Scroll position from the previous scroll event; _scrollview1_scrollchanged compares against it
 * to tell the scroll direction.
 */
public static int _position1 = 0;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_time = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_timekol = null;
/**
 * Playback notification, always posted and cancelled under id 1.
 */
public anywheresoftware.b4a.objects.NotificationWrapper _n = null;
/**
 * _btm is the button icon while not playing and _btm2 while playing. _btm3 is the image placed
 * under each entry, _btm4 to _btm6 are the header icons by default and _btm7 to _btm9 are used
 * when rooz is 1.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btm = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btm2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btm3 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btm4 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btm5 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btm6 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btm7 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btm8 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btm9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_titr = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_sh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_setin = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview_back = null;
/**
 * Keeps the screen on while this screen is active; it is taken in create and resume and released
 * on pause and on both exits.
 */
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _phonewakestate1 = null;
/**
 * Running top offset, in pixels, at which _sc and _sc2 place the next entry panel.
 */
public static int _pa_hagit = 0;
/**
 * True once a usable MP3 is loaded; the floating button then toggles playback instead of starting
 * a download.
 */
public static boolean _boolen_file = false;
public anywheresoftware.b4a.objects.PanelWrapper _panel_down = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_t = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
/**
 * Downloader with the event prefix MTD, which routes its events to the _mtd_ handlers.
 */
public static ir.mellalix.download.Mellalix_MultiThreadDownload _mtd = null;
public static anywheresoftware.b4a.ariagplib.ARIAlib _ch_net = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
/**
 * References to other screens. _home supplies _name, _tepy and _link, and _tnzim is the screen
 * opened from the settings icon.
 */
public selbevex.doamahdavi.main _main = null;
public selbevex.doamahdavi.home _home = null;
public selbevex.doamahdavi.add _add = null;
public selbevex.doamahdavi.mag _mag = null;
public selbevex.doamahdavi.tnzim _tnzim = null;
/**
 * One list entry: ar holds the matn column of an 'ar' row and fa the matn of the matching 'fa'
 * row. Initialize sets both to empty strings and marks the entry initialized.
 */
public static class _adapter{
public boolean IsInitialized;
public String ar;
public String fa;
public void Initialize() {
IsInitialized = true;
ar = "";
fa = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Only drags by the user act. The value is a percentage of the duration: 40 on a 200000 ms track
 * seeks to 80000 ms. Playback starts if it was stopped, and the labels are refreshed at once by
 * calling the timer handler directly.
 */
public static String  _acseekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged) { 
mostCurrent._mediaplayer.setPosition((int) ((_value/(double)100)*mostCurrent._mediaplayer.getDuration()));
if (mostCurrent._mediaplayer.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mediaplayer.Play();
 };
_timer1_tick();
 };
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
_adapter _d = null;
// Loading the layout fills the view fields that _globals created, so those fields must exist
// before this call.
mostCurrent._activity.LoadLayout("doa",mostCurrent.activityBA);
mostCurrent._label_titr.setText(mostCurrent._home._name);
// Opens doa.db in the Doa_Mahdavi folder with create set to false, so the file must already exist.
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Doa_Mahdavi/","doa.db",anywheresoftware.b4a.keywords.Common.False);
 };
// Both queries filter on the same tyep value from home. Rows are paired by position in the loop
// below, so the i-th row of each result forms one entry.
mostCurrent._cursor1.setObject(_sql1.ExecQuery2("SELECT * FROM doa WHERE moz='ar' AND tyep=?",new String[]{mostCurrent._home._tepy}));
mostCurrent._cursor2.setObject(_sql1.ExecQuery2("SELECT * FROM doa WHERE moz='fa'AND tyep=?",new String[]{mostCurrent._home._tepy}));
mostCurrent._itemlist.Initialize();
{
final int step6 = 1;
// The limit is the row count minus 1, so an empty result gives -1 and the loop adds nothing.
// cursor2 is read at every index of cursor1.
final int limit6 = (int) (mostCurrent._cursor1.getRowCount()-1);
int index = (int) (0) ;
for (;index <= limit6 ;index = index + step6 ) {
mostCurrent._cursor1.setPosition(index);
mostCurrent._cursor2.setPosition(index);
_d = new _adapter();
_d.Initialize();
_d.ar = mostCurrent._cursor1.GetString("matn");
_d.fa = mostCurrent._cursor2.GetString("matn");
mostCurrent._itemlist.Add((Object)(_d));
 }
};
// The cursors can be closed here because the entries already hold copies of the strings.
mostCurrent._cursor1.Close();
mostCurrent._cursor2.Close();
// Every bitmap is loaded before _start, which assigns _btm4 to _btm9 to the header icons.
mostCurrent._btm = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_play_white_24dp.png");
mostCurrent._btm2 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_puss_white_24dp.png");
mostCurrent._btm3 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"jo.png");
mostCurrent._btm4 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"backk.png");
mostCurrent._btm5 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"setin.png");
mostCurrent._btm6 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"shamse.png");
mostCurrent._btm7 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"backk2.png");
mostCurrent._btm8 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"setin2.png");
mostCurrent._btm9 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"shamse2.png");
mostCurrent._dsfloatingactionbutton1.SetIcon2(mostCurrent._btm.getObject());
// _start needs _sql1 open and the bitmaps loaded; it reads the settings and builds the list.
_start();
mostCurrent._panel_play.BringToFront();
mostCurrent._dsfloatingactionbutton1.BringToFront();
// The event prefix mp routes completion to _mp_complete. The player must be initialized before
// _chkfile, which loads the file into it.
mostCurrent._mediaplayer.Initialize2(processBA,"mp");
// Both timers tick every 1000 ms but start disabled; playback enables _timer1 and _down enables
// _timer2.
_timer1.Initialize(processBA,"timer1",(long) (1000));
_timer2.Initialize(processBA,"timer2",(long) (1000));
_mtd.Initialize(processBA,"MTD");
// KeepAlive with False keeps the screen on but lets it dim; both exits and a pause release it, and
// a resume takes it again.
_phonewakestate1.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview_sh.BringToFront();
mostCurrent._imageview_back.BringToFront();
mostCurrent._imageview_setin.BringToFront();
// Decides _boolen_file, which selects play or download when the floating button is pressed.
_chkfile();
// The download panel is raised last so it sits above everything else; only _down makes it visible.
mostCurrent._panel_down.BringToFront();
return "";
}
/**
 * Handles back only. If the play panel is shown, it slides out; otherwise, if the download panel
 * is visible, the download is cancelled; otherwise the screen stops playback and closes.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.False;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// The play panel counts as shown whenever its top is not exactly at 100%y, the off-screen spot
// every hide animation uses.
if (mostCurrent._panel_play.getTop()!=anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
// Hides the panel below the screen and moves the button down. With 100%y at 800 px and 1 px per
// dip, the panel top goes to 800 and the button top to 728.
mostCurrent._panel_play.SetLayoutAnimated((int) (500),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68)));
mostCurrent._dsfloatingactionbutton1.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
 }else 
{ if (mostCurrent._panel_down.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_label_cancel_click();
 }else {
_phonewakestate1.ReleaseKeepAlive();
if (mostCurrent._mediaplayer.IsPlaying()) { 
mostCurrent._mediaplayer.Stop();
mostCurrent._n.Cancel((int) (1));
 };
mostCurrent._activity.Finish();
 };
 };
// Back is always consumed, so HandleKeyDelayed does not finish the activity a second time; other
// keys return false and get the default handling.
_result = anywheresoftware.b4a.keywords.Common.True;
 };
return _result;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Releases the wake lock while another screen is in front; activity_resume takes it again.
_phonewakestate1.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
// Takes the wake lock again and runs _start again, which picks up settings changed in the settings
// screen and rebuilds the list. On first creation this follows activity_create's own _start, and
// RemoveAllViews in _start keeps the second build from stacking on the first.
_phonewakestate1.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
_start();
return "";
}
/**
 * Returns a label height in pixels for the spacing multiplier _m. Example: a measured height of
 * 120 with a line height of 40 before and 60 after gives 60 * 120 / 40 = 180. The label keeps the
 * new spacing of 0.1 extra with multiplier _m.
 */
public static float  _art(anywheresoftware.b4a.objects.LabelWrapper _label,float _m) throws Exception{
// measures the text height, then scales it by the change in line height after setting the line spacing
_ht = (float) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),_label.getText()));
// Target is set again before each reflective call so each call acts on the given label.
mostCurrent._obj1.Target = (Object)(_label.getObject());
_before = (float) (BA.ObjectToNumber(mostCurrent._obj1.RunMethod("getLineHeight")));
mostCurrent._obj1.Target = (Object)(_label.getObject());
mostCurrent._obj1.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(_m),"java.lang.float");
mostCurrent._obj1.Target = (Object)(_label.getObject());
_after = (float) (BA.ObjectToNumber(mostCurrent._obj1.RunMethod("getLineHeight")));
_ht = (float) ((_after*_ht)/(double)_before);
return _ht;
}
/**
 * Decides whether the MP3 named after home's _tepy can be played, loading it into the player when
 * it can.
 */
public static String  _chkfile() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Doa_Mahdavi/",mostCurrent._home._tepy+".mp3")) { 
// files of 50000 bytes or less are treated as incomplete downloads
if (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Doa_Mahdavi/",mostCurrent._home._tepy+".mp3")>50000) { 
mostCurrent._mediaplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Doa_Mahdavi/",mostCurrent._home._tepy+".mp3");
_boolen_file = anywheresoftware.b4a.keywords.Common.True;
 }else {
// Deleting the undersized file means the next button press starts a fresh download.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Doa_Mahdavi/",mostCurrent._home._tepy+".mp3");
_boolen_file = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_boolen_file = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Turns milliseconds into minutes and two-digit seconds. Example: 125400 ms rounds to 125 s,
 * giving 2 minutes and 5 seconds, shown as 2:05. Minutes are not wrapped into hours, so 3725000 ms
 * shows as 62:05.
 */
public static String  _converttotimeformat(int _value) throws Exception{
int _sec = 0;
int _min = 0;
_sec = (int) (anywheresoftware.b4a.keywords.Common.Round(_value/(double)1000));
_min = (int) (anywheresoftware.b4a.keywords.Common.Floor(_sec/(double)60));
_sec = (int) (_sec%60);
return anywheresoftware.b4a.keywords.Common.NumberFormat(_min,(int) (1),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec,(int) (2),(int) (0));
}
/**
 * Starts the download only when the connection test passes, shows the download panel with the name
 * and turns on the progress timer; otherwise it shows a toast.
 */
public static String  _down() throws Exception{
if (_ch_net.TestInterntConnection()==anywheresoftware.b4a.keywords.Common.True) { 
// Arguments are the file name, the URL from home, the key _tepy that _label_cancel_click later
// passes to Cancel, and the target folder.
_mtd.Download(mostCurrent._home._tepy+".mp3",mostCurrent._home._link,mostCurrent._home._tepy,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Doa_Mahdavi/");
mostCurrent._panel_down.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label_t.setText(" \u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u0635\u0648\u062a "+mostCurrent._home._name);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0628\u0647 \u0634\u0628\u06a9\u0647 \u0646\u062a \u0645\u062a\u0635\u0644 \u0634\u0648\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * With a loaded file, the button toggles between play and pause; without one, it starts the
 * download.
 */
public static String  _dsfloatingactionbutton1_click() throws Exception{
if (_boolen_file==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._mediaplayer.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
// Slides the play panel up to 68 dip above the bottom and the button to 92 dip above it. With
// 100%y at 800 px and 1 px per dip, the tops are 732 and 708.
mostCurrent._panel_play.SetLayoutAnimated((int) (500),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68)));
mostCurrent._dsfloatingactionbutton1.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._mediaplayer.Play();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The notification is posted under id 1, the id every Cancel call here uses.
_notf();
mostCurrent._dsfloatingactionbutton1.SetIcon2(mostCurrent._btm2.getObject());
 }else {
// Pause keeps the position, so the next press resumes from it; the panel stays where it is.
mostCurrent._mediaplayer.Pause();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._n.Cancel((int) (1));
mostCurrent._dsfloatingactionbutton1.SetIcon2(mostCurrent._btm.getObject());
 };
 }else {
_down();
 };
return "";
}
/**
 * Runs on every creation through initializeGlobals. It rebuilds the per-instance wrappers and
 * zeroes the static settings and counters, so _boolen_file stays false until _chkfile runs again.
 */
public static String  _globals() throws Exception{
_por = 0;
_position1 = 0;
mostCurrent._dsfloatingactionbutton1 = new de.amberhome.objects.FloatingActionButtonWrapper();
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cursor3 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
_after = 0f;
_before = 0f;
_ht = 0f;
mostCurrent._font_ar = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._obj1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
mostCurrent._panel_play = new anywheresoftware.b4a.objects.PanelWrapper();
_m_font = 0;
_m_sazi_ar = 0;
_m_sazi_fa = 0;
_m_rooz = 0;
_m_tr = 0;
_m_color = 0;
_color_ar = 0;
_color_fa = 0;
mostCurrent._acseekbar1 = new de.amberhome.objects.appcompat.ACSeekBarWrapper();
mostCurrent._itemlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._mediaplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._label_time = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_timekol = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._n = new anywheresoftware.b4a.objects.NotificationWrapper();
mostCurrent._btm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._btm2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._btm3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._btm4 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._btm5 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._btm6 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._btm7 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._btm8 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._btm9 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._label_titr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview_sh = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview_setin = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview_back = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pa_hagit = 0;
_boolen_file = false;
mostCurrent._panel_down = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label_t = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
/**
 * Does the same as the last branch of the back key: releases the wake lock, stops playback with
 * its notification and closes the screen.
 */
public static String  _imageview_back_click() throws Exception{
_phonewakestate1.ReleaseKeepAlive();
if (mostCurrent._mediaplayer.IsPlaying()) { 
mostCurrent._mediaplayer.Stop();
mostCurrent._n.Cancel((int) (1));
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Pauses playback and removes its notification before opening the settings screen; returning
 * raises activity_resume, whose _start applies the new settings.
 */
public static String  _imageview_setin_click() throws Exception{
if (mostCurrent._mediaplayer.IsPlaying()) { 
mostCurrent._mediaplayer.Pause();
mostCurrent._n.Cancel((int) (1));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._tnzim.getObject()));
return "";
}
public static String  _label_cancel_click() throws Exception{
// The progress timer is stopped first, then the download keyed by _tepy is cancelled and the panel
// hidden.
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mtd.Cancel(mostCurrent._home._tepy);
mostCurrent._panel_down.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Starts the same download as _down, but without the connection test and without showing the panel
 * or starting the progress timer.
 */
public static String  _label4_click() throws Exception{
_mtd.Download(mostCurrent._home._tepy+".mp3",mostCurrent._home._link,mostCurrent._home._tepy,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Doa_Mahdavi/");
return "";
}
/**
 * On completion the icon is reset, the play panel slides off screen, the notification is removed
 * and the position timer stops.
 */
public static String  _mp_complete() throws Exception{
mostCurrent._dsfloatingactionbutton1.SetIcon2(mostCurrent._btm.getObject());
mostCurrent._panel_play.SetLayoutAnimated((int) (400),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68)));
mostCurrent._dsfloatingactionbutton1.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._n.Cancel((int) (1));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Hides the progress panel, slides in the play panel and starts playback of the new file. The flag
 * is set without the size check that _chkfile applies.
 */
public static String  _mtd_oncompleted() throws Exception{
mostCurrent._panel_down.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_play.SetLayoutAnimated((int) (500),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68)));
mostCurrent._dsfloatingactionbutton1.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_boolen_file = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mediaplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Doa_Mahdavi/",mostCurrent._home._tepy+".mp3");
mostCurrent._mediaplayer.Play();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_notf();
mostCurrent._dsfloatingactionbutton1.SetIcon2(mostCurrent._btm2.getObject());
return "";
}
public static String  _mtd_ondownloadcanceled() throws Exception{
return "";
}
/**
 * Only the percentage is kept; _timer2_tick shows it on its next tick, up to a second later.
 */
public static String  _mtd_onprogress(int _percent,long _downloadedsize,long _totalsize) throws Exception{
_por = _percent;
return "";
}
/**
 * Re-initializes the notification on every call. It is silent, without vibration, cleared when
 * tapped and posted under id 1.
 */
public static String  _notf() throws Exception{
mostCurrent._n.Initialize();
mostCurrent._n.setIcon("play");
mostCurrent._n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._n.setSound(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._n.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._n.SetInfo(processBA,"\u062f\u0631 \u062d\u0627\u0644 \u067e\u062e\u0634 "+mostCurrent._home._name,"\u0627\u062f\u0639\u06cc\u0647 \u0645\u0647\u062f\u0648\u06cc","doa");
mostCurrent._n.Notify((int) (1));
return "";
}
/**
 * Creates the process-wide objects; they are kept across re-creation of the screen.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_timer2 = new anywheresoftware.b4a.objects.Timer();
_mtd = new ir.mellalix.download.Mellalix_MultiThreadDownload();
_ch_net = new anywheresoftware.b4a.ariagplib.ARIAlib();
_phonewakestate1 = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
/**
 * Builds one panel per entry in the scroll view. A normal entry gets the ar label, the fa label
 * below it and an image under both; panels are stacked with 15 dip gaps, starting 70 dip from the
 * top.
 */
public static String  _sc() throws Exception{
_adapter _c = null;
anywheresoftware.b4a.objects.PanelWrapper _par = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.PanelWrapper _par2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl4 = null;
_pa_hagit = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._itemlist.getSize()-1);
int index = (int) (0) ;
for (;index <= limit2 ;index = index + step2 ) {
_c = (_adapter)(mostCurrent._itemlist.Get(index));
// an entry whose translation is "*" is shown as a single highlighted line
if (_c.fa.equals("*")==anywheresoftware.b4a.keywords.Common.False) { 
_par = new anywheresoftware.b4a.objects.PanelWrapper();
_par.Initialize(mostCurrent.activityBA,"");
// The panel starts at 2%y tall; its real height is set once its labels are measured.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_par.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_pa_hagit,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
// The initial 10%y height is replaced by the _art result after the text is set, since the
// measurement depends on the text.
_par.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_lbl.setTextColor(_color_ar);
_lbl.setTextSize((float) (_m_sazi_ar));
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._font_ar.getObject()));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setText(_c.ar);
_lbl.setHeight((int) (_art(_lbl,(float) (1.5))));
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
// The second label starts 2 dip below the first label's final height.
_par.AddView((android.view.View)(_lbl2.getObject()),(int) (0),(int) (_lbl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_lbl2.setTextColor(_color_fa);
_lbl2.setText(_c.fa);
_lbl2.setTextSize((float) (_m_sazi_fa));
_lbl2.setTypeface((android.graphics.Typeface)(mostCurrent._font_ar.getObject()));
_lbl2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl2.setHeight((int) (_art(_lbl2,(float) (1.5))));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
// The image's left edge is half of what remains of 90%x after 236 dip, and its top is 15 dip below
// the second label. With 90%x at 648 px and 1 px per dip, the left edge is 206.
_par.AddView((android.view.View)(_iv.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (236)))/(double)2),(int) (_lbl2.getTop()+_lbl2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (226)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
_iv.setBitmap((android.graphics.Bitmap)(mostCurrent._btm3.getObject()));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The panel height covers both labels plus 35 dip. Example: labels of 100 and 60 px give 195 px.
_par.setHeight((int) (_lbl.getHeight()+_lbl2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))));
// The next panel starts 15 dip below this one: from 70, a 195 px panel moves the offset to 280.
_pa_hagit = (int) (_pa_hagit+_par.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
 }else {
_par2 = new anywheresoftware.b4a.objects.PanelWrapper();
_par2.Initialize(mostCurrent.activityBA,"");
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_par2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_pa_hagit,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_lbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl4.Initialize(mostCurrent.activityBA,"");
_par2.AddView((android.view.View)(_lbl4.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// A fixed color, unaffected by the rooz and color settings.
_lbl4.setTextColor(((int)0xffff4081));
_lbl4.setTextSize((float) (_m_sazi_fa));
_lbl4.setTypeface((android.graphics.Typeface)(mostCurrent._font_ar.getObject()));
_lbl4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl4.setText(_c.ar);
_lbl4.setHeight((int) (_art(_lbl4,(float) (1.5))));
// A single-line panel is only 5 dip taller than its label and has no image.
_par2.setHeight((int) (_lbl4.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_pa_hagit = (int) (_pa_hagit+_par2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
 };
 }
};
// The scroll panel is made 70 dip taller than the last offset, so the final entry can scroll fully
// into view.
mostCurrent._scrollview1.getPanel().setHeight((int) (_pa_hagit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
return "";
}
/**
 * Same layout as _sc without the fa label: each normal entry holds the ar label and the image 15
 * dip below it, in a panel 33 dip taller than the label.
 */
public static String  _sc2() throws Exception{
_adapter _c = null;
anywheresoftware.b4a.objects.PanelWrapper _par = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl4 = null;
anywheresoftware.b4a.objects.PanelWrapper _par2 = null;
_pa_hagit = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._itemlist.getSize()-1);
int index = (int) (0) ;
for (;index <= limit2 ;index = index + step2 ) {
_c = (_adapter)(mostCurrent._itemlist.Get(index));
if (_c.fa.equals("*")==anywheresoftware.b4a.keywords.Common.False) { 
_par = new anywheresoftware.b4a.objects.PanelWrapper();
_par.Initialize(mostCurrent.activityBA,"");
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_par.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_pa_hagit,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_par.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_lbl.setTextColor(_color_ar);
_lbl.setTextSize((float) (_m_sazi_ar));
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._font_ar.getObject()));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setText(_c.ar);
_lbl.setHeight((int) (_art(_lbl,(float) (1.5))));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
_par.AddView((android.view.View)(_iv.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (236)))/(double)2),(int) (_lbl.getTop()+_lbl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (226)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
_iv.setBitmap((android.graphics.Bitmap)(mostCurrent._btm3.getObject()));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_par.setHeight((int) (_lbl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33))));
_pa_hagit = (int) (_pa_hagit+_par.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
 }else {
_par2 = new anywheresoftware.b4a.objects.PanelWrapper();
_par2.Initialize(mostCurrent.activityBA,"");
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_par2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_pa_hagit,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_lbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl4.Initialize(mostCurrent.activityBA,"");
_par2.AddView((android.view.View)(_lbl4.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_lbl4.setTextColor(((int)0xffff4081));
_lbl4.setTextSize((float) (_m_sazi_fa));
_lbl4.setTypeface((android.graphics.Typeface)(mostCurrent._font_ar.getObject()));
_lbl4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl4.setText(_c.ar);
_lbl4.setHeight((int) (_art(_lbl4,(float) (1.5))));
_par2.setHeight((int) (_lbl4.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_pa_hagit = (int) (_pa_hagit+_par2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
 };
 }
};
mostCurrent._scrollview1.getPanel().setHeight((int) (_pa_hagit+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
return "";
}
/**
 * Scrolling down hides the play panel. Scrolling up shows it again, but only while audio is
 * playing and the panel is hidden.
 */
public static String  _scrollview1_scrollchanged(int _position) throws Exception{
// A position larger than the previous one means a downward scroll.
if (mostCurrent._panel_play.getTop()!=anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA) && _position>_position1) { 
mostCurrent._panel_play.SetLayoutAnimated((int) (400),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68)));
mostCurrent._dsfloatingactionbutton1.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
 };
// A position smaller than the previous one means an upward scroll.
if (mostCurrent._mediaplayer.IsPlaying()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._panel_play.getTop()==anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA) && _position1>_position) { 
_position1 = _position;
mostCurrent._panel_play.SetLayoutAnimated((int) (500),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68)));
mostCurrent._dsfloatingactionbutton1.SetLayoutAnimated((int) (500),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
 };
// The position is stored on every event so the next event compares against it.
_position1 = _position;
return "";
}
/**
 * Sets the window's status bar color through reflection on the current activity context.
 */
public static String  _setstatusbarcolor(int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _jo1 = null;
anywheresoftware.b4j.object.JavaObject _jo2 = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo1 = new anywheresoftware.b4j.object.JavaObject();
_jo2 = new anywheresoftware.b4j.object.JavaObject();
_jo1.InitializeContext(processBA);
_jo.InitializeStatic("android.view.WindowManager.LayoutParams");
// the status bar color can only be set from API 21 on
if (BA.ObjectToNumber(_jo2.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>20) { 
// The flag that lets the window draw the system bar background is added first, then the color is
// applied.
_jo1.RunMethodJO("getWindow",(Object[])anywheresoftware.b4a.keywords.Common.Null).RunMethodJO("addFlags",new Object[]{_jo.GetField("FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS")});
_jo1.RunMethodJO("getWindow",(Object[])anywheresoftware.b4a.keywords.Common.Null).RunMethodJO("setStatusBarColor",new Object[]{(Object)(_color)});
 };
return "";
}
public static String  _start() throws Exception{
// Only the first row of tnz is read; every setting comes from it.
mostCurrent._cursor3.setObject(_sql1.ExecQuery("SELECT * FROM tnz"));
mostCurrent._cursor3.setPosition((int) (0));
// Values are parsed as doubles and then truncated, so a stored "2.0" becomes 2; a non-numeric
// value throws NumberFormatException out of the handler.
_m_font = (int)(Double.parseDouble(mostCurrent._cursor3.GetString("font")));
_m_rooz = (int)(Double.parseDouble(mostCurrent._cursor3.GetString("rooz")));
_m_color = (int)(Double.parseDouble(mostCurrent._cursor3.GetString("color")));
_m_tr = (int)(Double.parseDouble(mostCurrent._cursor3.GetString("tr")));
_m_sazi_ar = (int)(Double.parseDouble(mostCurrent._cursor3.GetString("sazi_ar")));
_m_sazi_fa = (int)(Double.parseDouble(mostCurrent._cursor3.GetString("sazi_fa")));
mostCurrent._cursor3.Close();
// Removing the old entries first lets _start run again on every resume without stacking copies.
mostCurrent._scrollview1.getPanel().RemoveAllViews();
// A font value outside 1 to 4 leaves the typeface as it was.
switch (_m_font) {
case 1: {
mostCurrent._font_ar.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("gandom.ttf"));
 break; }
case 2: {
mostCurrent._font_ar.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("byekan.ttf"));
 break; }
case 3: {
mostCurrent._font_ar.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
 break; }
case 4: {
mostCurrent._font_ar.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("samim.ttf"));
 break; }
}
// A color value outside 1 to 4 leaves _color_fa at its earlier value, which is 0 after _globals.
switch (_m_color) {
case 1: {
_color_fa = (int)(0xff1a71c8);
 break; }
case 2: {
_color_fa = (int)(0xff4e1900);
 break; }
case 3: {
_color_fa = (int)(0xff005762);
 break; }
case 4: {
_color_fa = (int)(0xff340053);
 break; }
}
// Default color for the ar text, replaced when rooz is 1.
_color_ar = (int)(0xff0f0f0f);
// night mode
if (_m_rooz==1) { 
// This branch swaps in the _btm7 to _btm9 icons and overrides both text colors, so the color
// setting has no effect here.
mostCurrent._scrollview1.getPanel().setColor(((int)0xff000b34));
_color_fa = (int)(0xff08b8d4);
_color_ar = anywheresoftware.b4a.keywords.Common.Colors.White;
_setstatusbarcolor(((int)0xff303f9f));
mostCurrent._imageview_sh.setBitmap((android.graphics.Bitmap)(mostCurrent._btm9.getObject()));
mostCurrent._imageview_setin.setBitmap((android.graphics.Bitmap)(mostCurrent._btm8.getObject()));
mostCurrent._imageview_back.setBitmap((android.graphics.Bitmap)(mostCurrent._btm7.getObject()));
mostCurrent._dsfloatingactionbutton1.setColor(((int)0xff536dfe));
mostCurrent._panel_play.setColor(((int)0xff536dfe));
 }else {
mostCurrent._scrollview1.getPanel().setColor(((int)0xfff3f3f3));
_setstatusbarcolor(((int)0xff388e3c));
mostCurrent._imageview_sh.setBitmap((android.graphics.Bitmap)(mostCurrent._btm6.getObject()));
mostCurrent._imageview_setin.setBitmap((android.graphics.Bitmap)(mostCurrent._btm5.getObject()));
mostCurrent._imageview_back.setBitmap((android.graphics.Bitmap)(mostCurrent._btm4.getObject()));
mostCurrent._dsfloatingactionbutton1.setColor(((int)0xff8bc34a));
mostCurrent._panel_play.setColor(((int)0xff8bc34a));
 };
// tr equal to 1 shows both lines of each entry through _sc; any other value shows only the ar line
// through _sc2.
if (_m_tr==1) { 
_sc();
 }else {
_sc2();
 };
return "";
}
/**
 * Moves the seek bar to the played percentage and shows duration, then position. Example: 30000 ms
 * into a 120000 ms track sets the bar to 25 and the label to 2:00 / 0:30.
 */
public static String  _timer1_tick() throws Exception{
if (mostCurrent._mediaplayer.IsPlaying()) { 
mostCurrent._acseekbar1.setValue((int) ((mostCurrent._mediaplayer.getPosition()/(double)mostCurrent._mediaplayer.getDuration())*100));
mostCurrent._label_time.setText(_converttotimeformat((int) (mostCurrent._mediaplayer.getDuration()))+" / "+_converttotimeformat((int) (mostCurrent._mediaplayer.getPosition())));
 };
return "";
}
/**
 * Shows the stored percentage and stretches label2 over that share of label1's width. Example: 37
 * percent of a 300 px label1 gives label2 a width of 111 px.
 */
public static String  _timer2_tick() throws Exception{
mostCurrent._label3.setText(BA.NumberToString(_por)+"%");
mostCurrent._label2.setWidth((int) ((_por*mostCurrent._label1.getWidth())/(double)100));
return "";
}
}
