/*
 * Runs the home screen: it bridges each Android lifecycle, menu and key callback to event subs
 * raised by name through the shared processBA, and fills the screen with a side drawer and three
 * swipeable tab pages listing rows of the SQLite table list. Start-up runs in a fixed order:
 * onCreate builds an empty BALayout, WaitForLayout polls until that layout has a size, and
 * afterFirstLayout then creates activityBA, raises globals, then activity_create, then
 * activity_resume. Inside _activity_create, the font, shared bitmap, database and tab panels are
 * prepared before _scl3, _scl2 and _scl1 build the cards, because each card uses all four. Tapping
 * a card looks up its row by the id kept in the card's tag, copies tyep, link and name into the
 * static fields _tepy, _link and _name, and starts the doa activity. Static handlers reach the
 * live instance only through mostCurrent, which is null while the screen is paused.
 */
package selbevex.doamahdavi;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

public class home extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static event sub dereferences it,
	 * so those subs need a current, unpaused instance.
	 */
	public static home mostCurrent;
	/**
	 * Reset to false in each onCreate and set true by WaitForLayout once the layout has a width,
	 * so afterFirstLayout runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It picks the one-time
	 * processBA setup in onCreate and becomes the firstTime argument of activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process with the application context, so it outlives each instance and
	 * keeps the static state that later instances reuse.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime. It stays null until afterFirstLayout runs, and onResume relies on that
     * to tell whether creation has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. onCreateOptionsMenu reads it, and a null list means no menu
     * is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it if
     * it is still alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created by _process_globals but opened only in _activity_create. Because it is static, a
     * recreated instance reuses the connection that is already open.
     */
    public static SQL _sql1 = null;
/**
 * _tepy, _link and _name hold the tyep, link and name columns of the last card tapped. They are
 * written just before the doa activity is started.
 */
public static String _tepy = "";
public static String _link = "";
public static String _name = "";
public Common __c = null;
/**
 * Its TestInterntConnection result gates the floating button, menu item Menu1 and drawer item 7.
 */
public static anywheresoftware.b4a.ariagplib.ARIAlib _ch_net = null;
public com.maximussoft.msmaterialdrawer.MSMaterialDrawer _md = null;
public com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _mdb = null;
public selbevex.doamahdavi.smdraweritem _mdb2 = null;
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _actoolbarlight1 = null;
public de.amberhome.viewpager.AHViewPager _vp = null;
public de.amberhome.viewpager.AHPageContainer _pc = null;
public de.amberhome.objects.TabLayoutWrapper _tablayout = null;
public de.amberhome.objects.FloatingActionButtonWrapper _dsfloatingactionbutton1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btm = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_doa = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_ziart = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_slavat = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_rooz = null;
/**
 * Read in _activity_create and used as the divisor for every card's text size. _globals resets it
 * to 0, so it must be read again before any list is built.
 */
public static float _userfontscale = 0f;
public com.DoubleTaptoClose.alirezasajedi.doubletaptoclose _d = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.Accessibility _access = null;
/**
 * These module references are used only through getObject(), which returns the class that
 * StartActivity should open.
 */
public selbevex.doamahdavi.main _main = null;
public selbevex.doamahdavi.doa _doa = null;
public selbevex.doamahdavi.add _add = null;
public selbevex.doamahdavi.mag _mag = null;
public selbevex.doamahdavi.tnzim _tnzim = null;
 @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework's onCreate must run before setContentView is called below.
        super.onCreate(savedInstanceState);
        // The first creation in the process builds processBA from the application context, loads
        // its subs and records the display density that later dip conversions use.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "selbevex.doamahdavi", "selbevex.doamahdavi.home");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (home).");
				p.finish();
			}
        }
        // Hooks run before mostCurrent changes, so a hook still sees the previous state.
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Drops the old activity runtime reference until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		// The content starts empty. Views are added only after WaitForLayout sees a real size,
		// because the list code places views using the screen dimensions.
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that the WaitForLayout below is allowed to run for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is posted with a 5 ms delay only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a nonzero width. It then fixes the
	 * layout params to the measured size and calls afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A stale runnable from an earlier post does nothing once layout has been handled.
			if (afterFirstLayout)
				return;
			// The instance paused, which clears mostCurrent, before the layout was ready. Creation
			// then waits until it becomes current again.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the root layout
			// stays at the size it first received.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here. activityBA and _activity must exist before globals runs, globals must
	 * create the wrapper objects before activity_create fills them, and activity_resume is raised
	 * last.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout. In that case
        // this one builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selbevex.doamahdavi", "selbevex.doamahdavi.home");
        
        // Publishes the new runtime weakly, so the process-wide object never keeps this activity
        // alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // These extra events are raised only when the shell-mode runtime check passes.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "selbevex.doamahdavi.home", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first because _activity_create opens _sql1, which _process_globals
        // creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (home) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared, so only the very first activity_create in the
        // process receives true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or let a newer instance take over. If
		// so, no resume is raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (home) Resume **");
        // Resume is raised here directly because onResume already ran while activityBA was still
        // null and skipped it.
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later, so menu items added
        // during activity_create appear. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
                e.printStackTrace();
			}
		}
	}
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);	
        try {
            // The action bar home button is enabled only when a handler for it exists. A
            // reflection failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
		}
		// A hook that returns true takes over the whole menu, and the code below is skipped.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 passed to setShowAsAction is
				        // MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
                    e.printStackTrace();
				}
            }
			// The event name is lowercased, so the item added as "Menu1" raises "menu1_click",
			// which matches the static sub _menu1_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home item is routed to activity_actionbarhomeclick. Every other item
    // goes to the framework.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The result of the hook is ignored, and the menu is always reported as ready.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
     public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a sub for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the sender of the event.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class literal that other modules pass to StartActivity to open this screen.
     */
    public static Class<?> getObject() {
		return home.class;
	}
	/**
	 * A null value means the sub has not been looked up yet. The answer is cached after the first
	 * key press.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and handled on a later handler turn.
            // Whether the screen finishes is decided there by runDirectly.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys go through the sub inline, and a false result falls through to the
                // framework.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result finishes
		 * the screen when the key is Back, and otherwise leaves the key unhandled. For example,
		 * _activity_keypress returns True for Back, so finish() is never reached, and returns
		 * False for other keys such as volume, so they reach the framework.
		 */
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern as onKeyDown, but without the delayed Back path. A null or true result
        // consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls return it rather than the original one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before the first layout there is no _activity, so a pause has nothing to report to the
        // subs.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is the isFinishing flag: true when the screen is closing, false when it is
        // only going to the background.
        BA.LogInfo("** Activity (home) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing this makes pending WaitForLayout and ResumeMessage runnables do nothing, and
        // the static subs must not run while it is null.
        mostCurrent = null;
        // Only an instance that is still alive is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared whenever any instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised inline, and ResumeMessage checks again that this
        	// instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its activity weakly and raises activity_resume only if that same instance is still
     * current when the message runs. A pause in between drops the message.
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
            BA.LogInfo("** Activity (home) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result is forwarded to processBA first. The hook then receives only the request and
        // result codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {		
		// Raises the globals sub, which creates fresh wrapper objects for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        Object[] 	params;
        // Only the first permission in the request is reported, and a grantResults value of 0
        // means PackageManager.PERMISSION_GRANTED. An empty result is reported as "" and false.
        if (permissions.length > 0) {
            params = new Object[] {permissions[0], grantResults[0] == 0};
        }
        else {
            params = new Object[] {"", false};
        }
        // The event is raised through raiseEventFromDifferentThread.
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, 
           params);
    }
public static void initializeProcessGlobals() {
             try {
                // Calls the static initializeProcessGlobals of the package's main class by
                // reflection, for example selbevex.doamahdavi.main. Any failure is rethrown as a
                // RuntimeException, so creation stops.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * The order of calls below matters. The font is loaded before the drawer, tabs and lists use it,
 * _tablaot initializes the three panels before the _scl subs add to them, and _bitmap1 and _sql1
 * are ready before any card is built.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
de.amberhome.objects.appcompat.AppCompatBase _acbase = null;
mostCurrent._activity.LoadLayout("home",mostCurrent.activityBA);
// The font scale is read here, before the _scl subs divide text sizes by it.
_userfontscale = mostCurrent._access.GetUserFontScale();
mostCurrent._actoolbarlight1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._font.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("samim.ttf")));
_mrtdra();
// The three menu items use the event names Menu1, Menu4 and Menu3, which are handled by
// _menu1_click, _menu4_click and _menu3_click.
mostCurrent._activity.AddMenuItem("تبلیغات","Menu1");
mostCurrent._activity.AddMenuItem("پیشنهاد ویژه","Menu4");
mostCurrent._activity.AddMenuItem("ارسال به دوستان","Menu3");
_tablaot();
// This single bitmap is shared by every card in all three lists.
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sh.png");
// The database is opened only once per process. It is read from the Doa_Mahdavi folder on external
// storage, and the False argument means the file is not created if it is missing.
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Doa_Mahdavi/","doa.db",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._btm = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_favorite_white_24dp.png");
// The button icon is loaded from assets as a bitmap and applied to the floating button.
mostCurrent._dsfloatingactionbutton1.SetIcon2(mostCurrent._btm.getObject());
mostCurrent._dsfloatingactionbutton1.BringToFront();
mostCurrent._dsfloatingactionbutton1.Show();
_acbase = new de.amberhome.objects.appcompat.AppCompatBase();
// keep the button 72dp above the bottom edge, below the status bar offset
mostCurrent._dsfloatingactionbutton1.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))-_acbase.GetStatusBarHeight(mostCurrent.activityBA)));
// The lists are filled in the order slavat, ziart, doa, and each one runs and closes its own query
// on _cursor1 before the next starts.
_scl3();
_scl2();
_scl1();
mostCurrent._d._initialize(processBA,"لطفا کلید بازگشت را مجددا فشار دهید.");
// Switches the whole window to right-to-left, while _tablaot has already forced the tab strip to
// left-to-right.
_forsertlsupported();
// Logs the status bar height in pixels.
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(new de.amberhome.objects.appcompat.AppCompatBase().GetStatusBarHeight(mostCurrent.activityBA)));
return "";
}
/**
 * Back returns True on both branches: it calls CloseDrawer when IsDrawerOpen is true, and
 * otherwise calls _taptoclose on _d. Because of that, the framework's runDirectly never finishes
 * the screen on Back. Every other key returns False and reaches the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._md.IsDrawerOpen()) { 
mostCurrent._md.CloseDrawer();
 }else {
mostCurrent._d._taptoclose();
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * The pause sub does no work.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// The resume sub only calls DoEvents twice.
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * The toolbar's navigation icon opens the drawer by calling OpenDrawer on _md.
 */
public static String  _actoolbarlight1_navigationitemclick() throws Exception{
mostCurrent._md.OpenDrawer();
return "";
}
public static String  _dsfloatingactionbutton1_click() throws Exception{
// The add activity is started only when the connection test returns True. Otherwise a short toast
// is shown.
if (_ch_net.TestInterntConnection()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._add.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("لطفا ابتدا به شبکه نت متصل شوید",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Uses reflection to set a single view to left-to-right. It does this only when SDK_INT is above
 * 16, since setLayoutDirection first appears in API 17. On older versions the view is left
 * unchanged.
 */
public static String  _forceltrsupported(anywheresoftware.b4a.objects.ConcreteViewWrapper _p) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _layoutdirection = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_layoutdirection = new anywheresoftware.b4j.object.JavaObject();
_layoutdirection.InitializeStatic("android.view.View");
if (BA.ObjectToNumber(_jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) { 
_jo.setObject((Object)(_p.getObject()));
_jo.RunMethod("setLayoutDirection",new Object[]{_layoutdirection.GetField("LAYOUT_DIRECTION_LTR")});
 };
return "";
}
/**
 * Same API check as _forceltrsupported, but it applies right-to-left to the window's decor view,
 * reached through the context that processBA provides.
 */
public static String  _forsertlsupported() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _layoutdirection = null;
anywheresoftware.b4j.object.JavaObject _window = null;
anywheresoftware.b4j.object.JavaObject _decorview = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_layoutdirection = new anywheresoftware.b4j.object.JavaObject();
_layoutdirection.InitializeStatic("android.view.View");
if (BA.ObjectToNumber(_jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) { 
_jo.InitializeContext(processBA);
_window = _jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_decorview = _window.RunMethodJO("getDecorView",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_decorview.RunMethod("setLayoutDirection",new Object[]{_layoutdirection.GetField("LAYOUT_DIRECTION_RTL")});
 };
return "";
}
/**
 * Builds new wrapper objects for this instance. Views loaded or added later fill these wrappers,
 * so this must run before _activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._md = new com.maximussoft.msmaterialdrawer.MSMaterialDrawer();
mostCurrent._mdb = new com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder();
mostCurrent._mdb2 = new selbevex.doamahdavi.smdraweritem();
mostCurrent._actoolbarlight1 = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._vp = new de.amberhome.viewpager.AHViewPager();
mostCurrent._pc = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._tablayout = new de.amberhome.objects.TabLayoutWrapper();
mostCurrent._dsfloatingactionbutton1 = new de.amberhome.objects.FloatingActionButtonWrapper();
mostCurrent._bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._btm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._panel_doa = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel_ziart = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel_slavat = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._label_rooz = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._d = new com.DoubleTaptoClose.alirezasajedi.doubletaptoclose();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._access = new anywheresoftware.b4a.objects.Accessibility();
_userfontscale = 0f;
return "";
}
/**
 * The item identifiers 1 to 7 are the ones given in _mrtdra. Any other identifier does nothing,
 * and the position argument is not used.
 */
public static String  _md_itemclick(int _position,int _itemid) throws Exception{
switch (_itemid) {
case 1: {
// Identifier 1 opens the tnzim activity.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._tnzim.getObject()));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("http://dl.studio-home.example/app/telegram.php")));
 break; }
case 3: {
// Identifier 3 opens a share chooser. _menu3_click does the same.
anywheresoftware.b4a.student.ShareApp _app = new anywheresoftware.b4a.student.ShareApp();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_app.ShareApps(processBA,"اشتراک گذاری")));
 break; }
case 4: {
// Identifiers 4 and 5 try an AriaMarkets page first. If that throws, the exception is recorded in
// processBA and a browser page is opened instead.
try {
new anywheresoftware.b4a.ariagplib.AriaMarkets().Myket_SafheToseDahande("selbevex");
} catch (Exception e) {
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("http://studio.example/")));
}
 break; }
case 5: {
try {
new anywheresoftware.b4a.ariagplib.AriaMarkets().Myket_SafheNazarDehi("selbevex.doamahdavi");
} catch (Exception e) {
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("http://studio.example/")));
}
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("http://studio-home.example/")));
 break; }
case 7: {
// Identifier 7 behaves exactly like the floating button: it opens add only when the connection
// test succeeds.
if (_ch_net.TestInterntConnection()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._add.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("لطفا ابتدا به شبکه نت متصل شوید",anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
}
;
return "";
}
public static String  _menu1_click() throws Exception{
// Opens the mag activity only when the connection test succeeds, and shows a short toast
// otherwise.
if (_ch_net.TestInterntConnection()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._mag.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("لطفا ابتدا به شبکه نت متصل شوید",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _menu3_click() throws Exception{
anywheresoftware.b4a.student.ShareApp _app = null;
_app = new anywheresoftware.b4a.student.ShareApp();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_app.ShareApps(processBA,"اشتراک گذاری")));
return "";
}
/**
 * Opens the AriaMarkets program page for another package. On an exception it records the error and
 * falls back to a browser page.
 */
public static String  _menu4_click() throws Exception{
try {
new anywheresoftware.b4a.ariagplib.AriaMarkets().Myket_SafheBarname("selbevex.shamimyas");
} catch (Exception e) {
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("http://studio.example/")));
}
return "";
}
/**
 * Builds the account header from header.jpg and seven icons that share one colour. It then adds
 * the drawer items through _mdb2 with identifiers 1 to 7 and builds the drawer into _md. The event
 * prefix MD corresponds to the sub _md_itemclick.
 */
public static String  _mrtdra() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmh = null;
com.mikepenz.materialdrawer.accountswitcher.AccountHeader.Result _header = null;
com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder _ab = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _ic = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _ic2 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _ic3 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _ic4 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _ic5 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _ic6 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _ic7 = null;
anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
_bmh = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmh.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header.jpg").getObject()));
_ab = new com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder();
_ab.Initialize(mostCurrent.activityBA,"MSA");
_ab.withHeaderBackground((android.graphics.drawable.Drawable)(_bmh.getObject()));
_header = _ab.build();
_ic = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic.Initialize(processBA,"faw_paper-plane");
_ic.setColor((int) (-7617718));
_ic2 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic2.Initialize(processBA,"gmd_drafts");
_ic2.setColor((int) (-7617718));
_ic3 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic3.Initialize(processBA,"faw_thumbs-up");
_ic3.setColor((int) (-7617718));
_ic4 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic4.Initialize(processBA,"gmd_settings");
_ic4.setColor((int) (-7617718));
_ic5 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic5.Initialize(processBA,"faw_star");
_ic5.setColor((int) (-7617718));
_ic6 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic6.Initialize(processBA,"faw_share-alt");
_ic6.setColor((int) (-7617718));
_ic7 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic7.Initialize(processBA,"faw_android");
_ic7.setColor((int) (-7617718));
mostCurrent._mdb.Initialize(mostCurrent.activityBA,"MD");
// The drawer is attached to the right edge, on the same side as the window's right-to-left layout.
mostCurrent._mdb.withDrawerGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._mdb.withAccountHeader((com.mikepenz.materialdrawer.accountswitcher.AccountHeader.Result)(_header));
mostCurrent._mdb2._initialize(mostCurrent.activityBA,mostCurrent._mdb);
// The items appear in the order 1, 2, 3, 4, then a section heading, then 5, 6, 7. The numbers
// passed here are the identifiers that _md_itemclick switches on.
mostCurrent._mdb2._addsecondarydraweritem("تنظیمات",_ic4.getDrawable(),(Object)(anywheresoftware.b4a.keywords.Common.Null),"",anywheresoftware.b4a.keywords.Common.True,(int) (1),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._font));
mostCurrent._mdb2._addsecondarydraweritem("کانال تلگرام",_ic.getDrawable(),(Object)(anywheresoftware.b4a.keywords.Common.Null),"",anywheresoftware.b4a.keywords.Common.True,(int) (2),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._font));
mostCurrent._mdb2._addsecondarydraweritem("ارسال برنامه به دوستان",_ic6.getDrawable(),(Object)(anywheresoftware.b4a.keywords.Common.Null),"",anywheresoftware.b4a.keywords.Common.True,(int) (3),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._font));
mostCurrent._mdb2._addsecondarydraweritem("برنامه های دیگر ما",_ic7.getDrawable(),(Object)(anywheresoftware.b4a.keywords.Common.Null),"",anywheresoftware.b4a.keywords.Common.True,(int) (4),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._font));
mostCurrent._mdb2._addsectiondraweritem("نوا پرداز",anywheresoftware.b4a.keywords.Common.True,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._font));
mostCurrent._mdb2._addsecondarydraweritem("ارسال نظر",_ic5.getDrawable(),(Object)(anywheresoftware.b4a.keywords.Common.Null),"",anywheresoftware.b4a.keywords.Common.True,(int) (5),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._font));
mostCurrent._mdb2._addsecondarydraweritem("ارتباط با ما",_ic2.getDrawable(),(Object)(anywheresoftware.b4a.keywords.Common.Null),"",anywheresoftware.b4a.keywords.Common.True,(int) (6),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._font));
mostCurrent._mdb2._addsecondarydraweritem("حمایت از برنامه",_ic3.getDrawable(),(Object)(anywheresoftware.b4a.keywords.Common.Null),"",anywheresoftware.b4a.keywords.Common.True,(int) (7),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._font));
// The drawer must be built after every item has been added, since items added later are not passed
// to Build.
mostCurrent._md = mostCurrent._mdb.Build();
// No item uses identifier -1, so no item starts out selected.
mostCurrent._md.setSelectionByIdentifier((int) (-1));
_xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._actoolbarlight1.setNavigationIconDrawable(_xml.GetDrawable("ic_menu_white_48dp"));
// Connects the toolbar's navigation icon to _actoolbarlight1_navigationitemclick.
mostCurrent._actoolbarlight1.InitMenuListener();
return "";
}
/**
 * The tapped card arrives through Sender, and its tag holds the row id set in _scl1. For example,
 * tag 12 becomes the query WHERE id='12', and the first row of the result supplies _tepy, _link
 * and _name.
 */
public static String  _pan_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM list WHERE id='"+BA.ObjectToString(_p.getTag())+"'")));
mostCurrent._cursor1.setPosition((int) (0));
_tepy = mostCurrent._cursor1.GetString("tyep");
_link = mostCurrent._cursor1.GetString("link");
_name = mostCurrent._cursor1.GetString("name");
// The cursor is closed before the next activity starts, because _cursor1 is also used by the list
// builders.
mostCurrent._cursor1.Close();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._doa.getObject()));
return "";
}
/**
 * Same lookup as _pan_click, for cards on the ziart page.
 */
public static String  _pan2_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM list WHERE id='"+BA.ObjectToString(_p.getTag())+"'")));
mostCurrent._cursor1.setPosition((int) (0));
_tepy = mostCurrent._cursor1.GetString("tyep");
_link = mostCurrent._cursor1.GetString("link");
_name = mostCurrent._cursor1.GetString("name");
mostCurrent._cursor1.Close();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._doa.getObject()));
return "";
}
/**
 * Same lookup as _pan_click, for cards on the slavat page.
 */
public static String  _pan3_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM list WHERE id='"+BA.ObjectToString(_p.getTag())+"'")));
mostCurrent._cursor1.setPosition((int) (0));
_tepy = mostCurrent._cursor1.GetString("tyep");
_link = mostCurrent._cursor1.GetString("link");
_name = mostCurrent._cursor1.GetString("name");
mostCurrent._cursor1.Close();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._doa.getObject()));
return "";
}
/**
 * Creates the SQL object without opening it, and clears the values that the click handlers pass
 * on. _activity_create then opens the database.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_tepy = "";
_link = "";
_name = "";
_ch_net = new anywheresoftware.b4a.ariagplib.ARIAlib();
return "";
}
/**
 * Fills the doa page with one card per row whose moz is doa; each card is 75 dip tall and cards
 * are 88 dip apart, so 13 dip separates them.
 */
public static String  _scl1() throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _scl = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
int _py = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
int _countrecord = 0;
_scl = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
// 500 is only the starting inner height. The final height is set after the loop, once all cards
// are placed.
_scl.Initialize(mostCurrent.activityBA,(int) (500));
// The scroll view fills the page's full width and takes the height of _vp.
mostCurrent._panel_doa.AddView((android.view.View)(_scl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._vp.getHeight());
// _cursor1 is shared by the three lists and by the click handlers; each closes its cursor when it
// is done with it.
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM list WHERE moz='doa'")));
_py = 0;
_countrecord = (int) (0);
{
int step74 = 1;
// The limit is rowCount - 1, so with 0 rows it is -1 and the loop body never runs. The step is
// fixed at 1, so only the first half of the loop test ever applies.
int limit74 = (int) (mostCurrent._cursor1.getRowCount()-1);
_countrecord = (int) (0) ;
for (;(step74 > 0 && _countrecord <= limit74) || (step74 < 0 && _countrecord >= limit74);_countrecord = ((int)(0 + _countrecord + step74))  ) {
mostCurrent._cursor1.setPosition(_countrecord);
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"pan");
_pan.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The row id is stored in the tag, and _pan_click reads it back to find the row.
_pan.setTag((Object)(mostCurrent._cursor1.GetInt("id")));
_pan.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
// Each card sits 16 dip from the left at y = 16 dip + _py, and is 32 dip narrower than the screen.
// For example, at density 2 on a 720 px wide screen, the card is 720 - 64 = 656 px wide.
_scl.getPanel().AddView((android.view.View)(_pan.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))+_py,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_iv.Initialize(mostCurrent.activityBA,"");
_iv.setBitmap((android.graphics.Bitmap)(mostCurrent._bitmap1.getObject()));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The shared bitmap fills a 72 dip wide strip against the card's right edge.
_pan.AddView((android.view.View)(_iv.getObject()),(int) (_pan.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l2 = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"lab1");
_l.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("name")));
_l.setTypeface(mostCurrent._font.getObject());
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (80),(int) (80),(int) (80)));
// Dividing by the user font scale cancels the system font scaling. At a scale of 1.3, the size
// becomes 16 / 1.3 ≈ 12.3, which scales back to about 16 on screen.
_l.setTextSize((float) (16/(double)_userfontscale));
// The name label starts 3 dip in and stops 75 dip short of the right edge, so it does not overlap
// the 72 dip image.
_pan.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_pan.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_l2.Initialize(mostCurrent.activityBA,"lab2");
_l2.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("titr")));
_l2.setTypeface(mostCurrent._font.getObject());
_l2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (151),(int) (151),(int) (151)));
_l2.setTextSize((float) (12/(double)_userfontscale));
// The titr label sits 48 dip down, below the 24 dip tall name label.
_pan.AddView((android.view.View)(_l2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),(int) (_pan.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
// Advances by 88 dip for each row.
_py = (int) (_py+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88)));
 }
};
mostCurrent._cursor1.Close();
// The inner height is the last offset plus the 16 dip top margin plus 10% of the screen height.
// For example, with 5 rows at density 2 on a 1280 px tall screen, it is 880 + 32 + 128 = 1040 px.
_scl.getPanel().setHeight((int) (_py+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
return "";
}
/**
 * Fills the ziart page from rows whose moz is ziart, with the same card layout as _scl1 and pan2 as
 * the click prefix.
 */
public static String  _scl2() throws Exception{
// Same flow as _scl1, but it reads rows whose moz is ziart into panel_ziart.
anywheresoftware.b4a.objects.ScrollViewWrapper _scl = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
int _py = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
int _countrecord = 0;
_scl = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_scl.Initialize(mostCurrent.activityBA,(int) (500));
mostCurrent._panel_ziart.AddView((android.view.View)(_scl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._vp.getHeight());
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM list WHERE moz='ziart'")));
_py = 0;
_countrecord = (int) (0);
{
int step63 = 1;
int limit63 = (int) (mostCurrent._cursor1.getRowCount()-1);
_countrecord = (int) (0) ;
for (;(step63 > 0 && _countrecord <= limit63) || (step63 < 0 && _countrecord >= limit63);_countrecord = ((int)(0 + _countrecord + step63))  ) {
mostCurrent._cursor1.setPosition(_countrecord);
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
// Cards here raise pan2 events, so taps go to _pan2_click.
_pan.Initialize(mostCurrent.activityBA,"pan2");
_pan.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_pan.setTag((Object)(mostCurrent._cursor1.GetInt("id")));
_pan.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
_scl.getPanel().AddView((android.view.View)(_pan.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))+_py,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_iv.Initialize(mostCurrent.activityBA,"");
_iv.setBitmap((android.graphics.Bitmap)(mostCurrent._bitmap1.getObject()));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pan.AddView((android.view.View)(_iv.getObject()),(int) (_pan.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l2 = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"lab1");
_l.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("name")));
_l.setTypeface(mostCurrent._font.getObject());
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (80),(int) (80),(int) (80)));
_l.setTextSize((float) (16/(double)_userfontscale));
_pan.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_pan.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_l2.Initialize(mostCurrent.activityBA,"lab2");
_l2.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("titr")));
_l2.setTypeface(mostCurrent._font.getObject());
_l2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (151),(int) (151),(int) (151)));
_l2.setTextSize((float) (12/(double)_userfontscale));
_pan.AddView((android.view.View)(_l2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),(int) (_pan.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_py = (int) (_py+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88)));
 }
};
// Closed before _scl1 reuses _cursor1 for the next query.
mostCurrent._cursor1.Close();
// Same height formula as in _scl1: last offset, plus 16 dip, plus 10% of the screen height.
_scl.getPanel().setHeight((int) (_py+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
return "";
}
/**
 * Fills the slavat page from rows whose moz is slavat, with the same card layout as _scl1 and pan3
 * as the click prefix.
 */
public static String  _scl3() throws Exception{
// Same flow as _scl1, but it reads rows whose moz is slavat into panel_slavat. It is the first
// list filled.
anywheresoftware.b4a.objects.ScrollViewWrapper _scl = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
int _py = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
int _countrecord = 0;
_scl = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_scl.Initialize(mostCurrent.activityBA,(int) (500));
mostCurrent._panel_slavat.AddView((android.view.View)(_scl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._vp.getHeight());
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM list WHERE moz='slavat'")));
_py = 0;
_countrecord = (int) (0);
{
final int step52 = 1;
final int limit52 = (int) (mostCurrent._cursor1.getRowCount()-1);
_countrecord = (int) (0) ;
for (;(step52 > 0 && _countrecord <= limit52) || (step52 < 0 && _countrecord >= limit52);_countrecord = ((int)(0 + _countrecord + step52))  ) {
mostCurrent._cursor1.setPosition(_countrecord);
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
// Cards here raise pan3 events, so taps go to _pan3_click.
_pan.Initialize(mostCurrent.activityBA,"pan3");
_pan.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_pan.setTag((Object)(mostCurrent._cursor1.GetInt("id")));
_pan.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
_scl.getPanel().AddView((android.view.View)(_pan.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))+_py,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_iv.Initialize(mostCurrent.activityBA,"");
_iv.setBitmap((android.graphics.Bitmap)(mostCurrent._bitmap1.getObject()));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pan.AddView((android.view.View)(_iv.getObject()),(int) (_pan.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l2 = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"lab1");
_l.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("name")));
_l.setTypeface(mostCurrent._font.getObject());
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (80),(int) (80),(int) (80)));
_l.setTextSize((float) (16/(double)_userfontscale));
_pan.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_pan.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_l2.Initialize(mostCurrent.activityBA,"lab2");
_l2.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("titr")));
_l2.setTypeface(mostCurrent._font.getObject());
_l2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (151),(int) (151),(int) (151)));
_l2.setTextSize((float) (12/(double)_userfontscale));
_pan.AddView((android.view.View)(_l2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),(int) (_pan.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_py = (int) (_py+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88)));
 }
};
// Closed before _scl2 reuses _cursor1.
mostCurrent._cursor1.Close();
_scl.getPanel().setHeight((int) (_py+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
return "";
}
/**
 * Walks the direct children of _p and calls itself for any child that is a ViewGroup, so labels
 * nested at any depth receive the font.
 */
public static String  _settypeface(anywheresoftware.b4a.objects.PanelWrapper _p,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _i = 0;
_cvw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// applies the typeface to every label, descending into nested panels
{
final int limit39 = _p.getSize();
_i = (int) (0) ;
for (;_i < limit39 ;_i = _i + 1 ) {
_cvw.setObject((android.view.View)(_p.Get(_i)));
// The TextView test comes first, so any TextView subclass receives the typeface. Views that are
// neither TextView nor ViewGroup are skipped.
if (_cvw.getObjectOrNull() instanceof android.widget.TextView) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_cvw.getObject()));
_l.setTypeface(_font.getObject());
 }else if(_cvw.getObjectOrNull() instanceof android.view.ViewGroup) { 
_settypeface((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_cvw.getObject()))),_font);
 };
 }
};
return "";
}
/**
 * Builds the three tab pages, links the page container, the pager and the tab strip, then styles
 * the tabs. It must run before the _scl subs, which add their scroll views to the panels
 * initialized here.
 */
public static String  _tablaot() throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
mostCurrent._pc.Initialize(mostCurrent.activityBA);
mostCurrent._panel_slavat.Initialize(mostCurrent.activityBA,"Panel_slavat");
mostCurrent._panel_doa.Initialize(mostCurrent.activityBA,"Panel_doa");
mostCurrent._panel_ziart.Initialize(mostCurrent.activityBA,"Panel_ziart");
// All three pages share the same light grey background of RGB 243, 243, 243.
mostCurrent._panel_doa.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (243),(int) (243),(int) (243)));
mostCurrent._panel_ziart.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (243),(int) (243),(int) (243)));
mostCurrent._panel_slavat.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (243),(int) (243),(int) (243)));
// The pages are added in order slavat, ziart, doa, so tab 0 shows slavat, tab 1 ziart and tab 2
// doa.
mostCurrent._pc.AddPage((android.view.View)(mostCurrent._panel_slavat.getObject()),"");
mostCurrent._pc.AddPage((android.view.View)(mostCurrent._panel_ziart.getObject()),"");
mostCurrent._pc.AddPage((android.view.View)(mostCurrent._panel_doa.getObject()),"");
// The pager gets its pages from the container, and the tab strip then takes its tabs from the
// pager. That is why the tab icons and text are set only after SetViewPager.
mostCurrent._vp.setPageContainer(mostCurrent._pc);
mostCurrent._tablayout.SetViewPager(mostCurrent._vp);
_xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
// Tab icons and text are set by index. Index 0 is slavat, 1 is ziart and 2 is doa, matching the
// order of the pages.
mostCurrent._tablayout.SetTabIcon((int) (1),_xml.GetDrawable("ic_alarm_white_24dp"));
mostCurrent._tablayout.SetTabIcon((int) (2),_xml.GetDrawable("ic_favorite_white_24dp"));
mostCurrent._tablayout.SetTabIcon((int) (0),_xml.GetDrawable("ic_doa_white_24dp"));
mostCurrent._tablayout.SetTabText((int) (2),"ادعیه");
mostCurrent._tablayout.SetTabText((int) (1),"زیارات");
mostCurrent._tablayout.SetTabText((int) (0),"صلوات");
mostCurrent._tablayout.SetTabTextColors((int) (-925761839),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._tablayout.setTabGravity(mostCurrent._tablayout.GRAVITY_FILL);
mostCurrent._tablayout.setTabIndicatorColor((int) (-5117));
mostCurrent._tablayout.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The font is applied to the tab strip's own views, and _settypeface descends through the
// ViewGroups that hold each tab's text.
_settypeface((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._tablayout.getObject()))),mostCurrent._font);
// Tab 2 holds the doa page and is the page shown first.
mostCurrent._tablayout.SelectTab((int) (2));
// The tab strip is forced to left-to-right, so tab 0 stays on the left even after
// _forsertlsupported turns the window right-to-left.
_forceltrsupported((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._tablayout.getObject()))));
return "";
}
/**
 * Returns true only when activity_createmenu exists and has been raised with the menu wrapped in
 * an ACMenuWrapper.
 */
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new de.amberhome.objects.appcompat.ACMenuWrapper(menu));
        return true;
    }
    else
        return false;
}
}
