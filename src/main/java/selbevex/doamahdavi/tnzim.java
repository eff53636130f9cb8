/*
 * Runs the settings screen: it reads the first row of table tnz from the database on external
 * storage into three static values and two switches, and _save writes each change back at once.
 * Font is chosen with four check boxes that _showfont keeps mutually exclusive, colour with four
 * labels and Arabic text size with a seek bar, while the two switches store 1 or 0 in the columns
 * rooz and tr. Each change of font, colour or size also redraws the sample label in _preview. The
 * SQL object and the three values are static process globals; the views belong to the instance and
 * are created by _globals.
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

public class tnzim extends AppCompatActivity implements B4AActivity{
	public static tnzim mostCurrent;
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
		// Only the first creation in the process builds processBA; later instances of this screen
		// reuse it.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "selbevex.doamahdavi", "selbevex.doamahdavi.tnzim");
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
			// Pins the layout params to the measured size before activity_create loads the layout
			// file.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "selbevex.doamahdavi", "selbevex.doamahdavi.tnzim");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		// Main's process globals create _sql1 and reset the three settings values, once per
		// process.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (tnzim) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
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
		return tnzim.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		// The pause event is raised only once creation has finished, since _activity is set in
		// afterFirstLayout.
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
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
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so the database opened on the first creation stays open for the process and is shared
 * with later instances.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _accheckbox1 = null;
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _accheckbox2 = null;
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _accheckbox3 = null;
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _accheckbox4 = null;
public de.amberhome.objects.appcompat.ACSwitchWrapper _acswitch_night = null;
public de.amberhome.objects.appcompat.ACSwitchWrapper _acswitch_far = null;
public de.amberhome.objects.appcompat.ACSeekBarWrapper _acseekbar_ar = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_matn = null;
/**
 * Chosen font, 1 to 4; it is 0 from _process_globals until the database row is read.
 */
public static int _m_font = 0;
/**
 * Colour index 1 to 4, set by the colour labels; other values leave the text colour unchanged in
 * _preview.
 */
public static int _m_color = 0;
/**
 * Arabic text size, used directly as the label's text size.
 */
public static int _m_sazi_ar = 0;
/**
 * Shows the tnz row; the views' events are not raised while the activity is still being created.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("tnzim",mostCurrent.activityBA);
// Opened only once per process; the file is the one main copies from the assets on first start.
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Doa_Mahdavi/","doa.db",anywheresoftware.b4a.keywords.Common.False);
 };
// Assumes that tnz has at least one row: only position 0 is read, and any further rows are
// ignored.
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM tnz"));
mostCurrent._cursor1.setPosition((int) (0));
// Values are stored as text, so they are parsed as double and truncated, e.g. "3" becomes 3 and
// "18.0" becomes 18.
_m_font = (int)(Double.parseDouble(mostCurrent._cursor1.GetString("font")));
_m_color = (int)(Double.parseDouble(mostCurrent._cursor1.GetString("color")));
_m_sazi_ar = (int)(Double.parseDouble(mostCurrent._cursor1.GetString("sazi_ar")));
// A stored 1 turns a switch on; any other number turns it off.
mostCurrent._acswitch_night.setChecked((int)(Double.parseDouble(mostCurrent._cursor1.GetString("rooz")))==1);
mostCurrent._acswitch_far.setChecked((int)(Double.parseDouble(mostCurrent._cursor1.GetString("tr")))==1);
mostCurrent._acseekbar_ar.setValue(_m_sazi_ar);
// The three values must be set before _showfont and _preview, which read them.
_showfont();
_preview();
return "";
}
public static String  _accheckbox1_checkedchange(boolean _checked) throws Exception{
// Each box passes its own font number, 1 to 4, to _fontchanged.
_fontchanged((int) (1),_checked);
return "";
}
public static String  _accheckbox2_checkedchange(boolean _checked) throws Exception{
_fontchanged((int) (2),_checked);
return "";
}
public static String  _accheckbox3_checkedchange(boolean _checked) throws Exception{
_fontchanged((int) (3),_checked);
return "";
}
public static String  _accheckbox4_checkedchange(boolean _checked) throws Exception{
_fontchanged((int) (4),_checked);
return "";
}
public static String  _acseekbar_ar_valuechanged(int _value,boolean _userchanged) throws Exception{
// Every change is saved and previewed, whether or not the user moved the bar.
_m_sazi_ar = _value;
_save("sazi_ar",_m_sazi_ar);
_preview();
return "";
}
public static String  _acswitch_far_checkedchange(boolean _checked) throws Exception{
// true is stored as 1 and false as 0, which is what activity_create reads back.
_save("tr",(int) (_checked ? 1 : 0));
return "";
}
public static String  _acswitch_night_checkedchange(boolean _checked) throws Exception{
_save("rooz",(int) (_checked ? 1 : 0));
return "";
}
/**
 * A checked box chooses its font; the box of the chosen font stays checked and the others are
 * cleared.
 */
public static String  _fontchanged(int _font,boolean _checked) throws Exception{
// An unchecked box only leads to _showfont: e.g. clearing box 2 while font 2 is chosen checks box
// 2 again, and checking box 3 saves font 3 and clears box 2.
if (_checked) { 
_m_font = _font;
_save("font",_m_font);
_preview();
 };
_showfont();
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers for this instance; LoadLayout in activity_create then binds them to the views of
// the tnzim layout.
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._accheckbox1 = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
mostCurrent._accheckbox2 = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
mostCurrent._accheckbox3 = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
mostCurrent._accheckbox4 = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
mostCurrent._acswitch_night = new de.amberhome.objects.appcompat.ACSwitchWrapper();
mostCurrent._acswitch_far = new de.amberhome.objects.appcompat.ACSwitchWrapper();
mostCurrent._acseekbar_ar = new de.amberhome.objects.appcompat.ACSeekBarWrapper();
mostCurrent._label_matn = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _imageview_back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _label_color1_click() throws Exception{
// Each colour label passes its own number, 1 to 4, to _setcolor.
_setcolor((int) (1));
return "";
}
public static String  _label_color2_click() throws Exception{
_setcolor((int) (2));
return "";
}
public static String  _label_color3_click() throws Exception{
_setcolor((int) (3));
return "";
}
public static String  _label_color4_click() throws Exception{
_setcolor((int) (4));
return "";
}
/**
 * Shows the text in the chosen font, Arabic size and colour, with the fonts and colours 1 to 4 of
 * the prayer screen.
 */
public static String  _preview() throws Exception{
String[] _fonts = new String[]{"gandom.ttf","byekan.ttf","vazir.ttf","samim.ttf"};
int[] _colors = new int[]{(int)(0xff1a71c8),(int)(0xff4e1900),(int)(0xff005762),(int)(0xff340053)};
// Out-of-range values, including the initial 0, leave the typeface as it was; e.g. font 3 loads
// _fonts[2], the third asset.
if (_m_font>=1 && _m_font<=4) { 
mostCurrent._label_matn.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_fonts[_m_font-1]));
 };
if (_m_color>=1 && _m_color<=4) { 
// Colour 1 picks the first entry of _colors and colour 4 the last.
mostCurrent._label_matn.setTextColor(_colors[_m_color-1]);
 };
// The size is applied without a range check, so a stored 0 gives a text size of 0.
mostCurrent._label_matn.setTextSize((float) (_m_sazi_ar));
return "";
}
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_m_font = 0;
_m_color = 0;
_m_sazi_ar = 0;
return "";
}
/**
 * Saves one setting of the tnz row at once; the value is stored as text, like the others.
 */
public static String  _save(String _column,int _value) throws Exception{
// The column name is joined into the statement and the value is bound as a parameter; with no
// WHERE clause every row of tnz gets the value, e.g. _save("font", 2) stores "2" in the column
// font.
_sql1.ExecNonQuery2("UPDATE tnz SET "+_column+"=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(BA.NumberToString(_value))}));
return "";
}
public static String  _setcolor(int _color) throws Exception{
// The colour is stored first and then saved and previewed, so the preview shows the new colour.
_m_color = _color;
_save("color",_m_color);
_preview();
return "";
}
public static String  _showfont() throws Exception{
// Each box is checked only for its own number, so at most one box is checked, and with m_font at 0
// none is.
mostCurrent._accheckbox1.setChecked(_m_font==1);
mostCurrent._accheckbox2.setChecked(_m_font==2);
mostCurrent._accheckbox3.setChecked(_m_font==3);
mostCurrent._accheckbox4.setChecked(_m_font==4);
return "";
}
}
