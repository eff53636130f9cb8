/*
 * Acts as the entry screen: it runs the process globals of all modules once, places the prayer
 * database on external storage if it is not there yet, starts home and closes itself. The
 * lifecycle code is the same as in the other screens, with creation continuing only after the
 * first layout. Its initializeProcessGlobals is the one place where every module's
 * _process_globals runs, guarded by a static flag; the other modules reach it by reflection.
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

public class main extends AppCompatActivity implements B4AActivity{
	public static main mostCurrent;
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
		// isFirst is static, so the process BA is built only on the first creation in the process.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "selbevex.doamahdavi", "selbevex.doamahdavi.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		mostCurrent = this;
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// polls every 5 ms until the layout has its size
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size becomes the fixed layout size, e.g. a measured width of 720 is
			// written into the layout params.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selbevex.doamahdavi", "selbevex.doamahdavi.main");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		// Called here as well, so the guarded process globals run even when main is the first
		// screen.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, the pause flag is not touched.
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
		return main.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		// Also stops a WaitForLayout that is still waiting.
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		if (activityBA != null)
			processBA.setActivityPaused(false);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Static, so it lives for the whole process and survives the creation of new activities.
	 */
	private static boolean processGlobalsRun = false;
	/**
	 * Runs the process globals of every module once per process; each module calls this by
	 * reflection before its globals.
	 */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun == false) {
			// The flag is set before the calls, so any later call, including one made while they
			// run, returns without running them again; if one call throws, the remaining ones are
			// not retried.
			processGlobalsRun = true;
			try {
				main._process_globals();
				home._process_globals();
				doa._process_globals();
				tnzim._process_globals();
				add._process_globals();
				mag._process_globals();
			} catch (Exception e) {
				// The calls are plain static calls, so the first exception stops the list and is
				// rethrown unchecked.
				throw new RuntimeException(e);
			}
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public selbevex.doamahdavi.home _home = null;
public selbevex.doamahdavi.doa _doa = null;
public selbevex.doamahdavi.tnzim _tnzim = null;
public selbevex.doamahdavi.add _add = null;
public selbevex.doamahdavi.mag _mag = null;
/**
 * Puts the database in Doa_Mahdavi on the first run, then opens home and closes.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The check runs on every creation, so the asset copy happens only when doa.db is missing and
// never replaces an existing file; tnzim opens this same file and writes its settings into it.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Doa_Mahdavi/","doa.db")==anywheresoftware.b4a.keywords.Common.False) { 
// MakeDir runs before Copy so that the target folder exists.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Doa_Mahdavi");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"doa.db",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Doa_Mahdavi/","doa.db");
 };
// getObject is static, so calling it through the null field _home does not dereference the field,
// and StartActivity receives the home class.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._home.getObject()));
// main finishes right after starting home, so going back from home does not return to it.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
