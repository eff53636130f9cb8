/*
 * Runs one screen on the B4A runtime: onCreate builds an empty BALayout and posts WaitForLayout,
 * which waits for the layout's size and then calls afterFirstLayout to create the activity BA, run
 * the process and instance globals and raise activity_create. Events reach the static subs below
 * by name through processBA, and each sub works on the instance held in mostCurrent. Here
 * activity_create loads the add layout and places a banner in six panels, and the back image
 * closes the screen. mostCurrent, isFirst and processBA are static, so every instance of this
 * activity in the process shares them.
 */
package selbevex.doamahdavi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class add extends AppCompatActivity implements B4AActivity{
	public static add mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isFirst stays true until the first activity_create has been raised, so processBA and its
		// sub table are built once per process and reused by later instances.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "selbevex.doamahdavi", "selbevex.doamahdavi.add");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		mostCurrent = this;
		// Cleared here and set again in afterFirstLayout, so no activity BA is published until the
		// new layout is ready.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The rest of creation runs later from WaitForLayout, once the layout has been measured.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when creation has already finished or the activity was paused, since onPause
			// sets mostCurrent to null.
			if (afterFirstLayout || mostCurrent == null)
				return;
			// polls every 5 ms until the layout has its size
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, e.g. a layout measured at 1080 by 1920
			// keeps those values as its fixed width and height.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// A newer instance may have become mostCurrent while this one waited; only the current one
		// finishes creation.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selbevex.doamahdavi", "selbevex.doamahdavi.add");
		// Published as a weak reference, so the shared process BA does not keep this activity's BA
		// alive on its own.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		// Process globals run before the instance globals, and both run before activity_create,
		// which uses the wrappers that _globals creates.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (add) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so activity_create receives true on the first creation in
		// the process.
		isFirst = false;
		// If another instance became current while activity_create ran, the pause flag is left to
		// that instance.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	public static Class<?> getObject() {
		return add.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		// _activity is set only in afterFirstLayout, so a pause before creation finished raises no
		// event and leaves mostCurrent set.
		if (_activity == null)
			return;
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		// Clearing mostCurrent also ends a WaitForLayout that is still waiting.
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// Before the first layout activityBA is still null, and afterFirstLayout does the
		// unpausing instead.
		if (activityBA != null)
			processBA.setActivityPaused(false);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Delegates to initializeProcessGlobals of the class main in the application's
			// package, found by reflection; any failure, such as a missing class or method, is
			// rethrown unchecked.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The banner and the six panels belong to the instance and are created afresh by _globals for each
 * new activity.
 */
public ir.talsazo.libs.BSAdad.BSBannerAd _banner = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_add1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_add2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_add3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_add4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_add5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_add6 = null;
/**
 * Support screen: one ad banner in each of the six panels.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// LoadLayout binds the layout's views to the panel wrappers, so it must run after _globals and
// before the banners are added.
mostCurrent._activity.LoadLayout("add",mostCurrent.activityBA);
// The banner is initialized once and then given each panel in turn.
mostCurrent._banner.Initialize(mostCurrent.activityBA,"banner");
mostCurrent._banner.AddBanner(mostCurrent._panel_add1);
mostCurrent._banner.AddBanner(mostCurrent._panel_add2);
mostCurrent._banner.AddBanner(mostCurrent._panel_add3);
mostCurrent._banner.AddBanner(mostCurrent._panel_add4);
mostCurrent._banner.AddBanner(mostCurrent._panel_add5);
mostCurrent._banner.AddBanner(mostCurrent._panel_add6);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._banner = new ir.talsazo.libs.BSAdad.BSBannerAd();
mostCurrent._panel_add1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel_add2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel_add3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel_add4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel_add5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel_add6 = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _imageview_back_click() throws Exception{
// Raised by the back image of the layout; finishing returns to the previous screen.
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
