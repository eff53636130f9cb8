// Stand-in for the B4A runtime's LayoutBuilder, written for this project: loads res/layout/<name>
// into a parent, binds each view whose name matches a module field _<name> to that wrapper and
// raises its events as <name>_<event>, then runs designerscripts.LS_<name>.LS_general.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;
import android.util.TypedValue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    private static int width, height;
    private static DisplayMetrics metrics;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;
        final ViewGroup parent;

        ViewWrapperAndAnchor(ViewWrapper<?> vw, ViewGroup parent) {
            this.vw = vw;
            this.parent = parent;
        }
    }

    @SuppressWarnings("unchecked")
    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        String pkg = ba.context.getPackageName();
        // Looks up an Android XML layout resource by the lowercased name, whereas B4A's LoadLayout
        // reads the designer's .bal file from the assets.
        int id = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", pkg);
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null);
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            parent.addView(child);
        }
        width = size(parent, true);
        height = size(parent, false);
        metrics = ba.context.getResources().getDisplayMetrics();
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (int i = 0; i < parent.getChildCount(); i++)
            collect(parent.getChildAt(i), parent, views);
        for (java.util.Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet())
            bind(ba, e.getKey(), (ViewWrapper<View>) e.getValue().vw);
        // Only the general designer script runs here; B4A also runs the script of the layout
        // variant it picked.
        Class.forName(pkg + ".designerscripts.LS_" + name.toLowerCase(BA.cul))
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, BALayout.getDeviceScale());
        // Sizes that fill their parent become plain numbers, as the designer gives them.
        for (ViewWrapperAndAnchor va : views.values()) {
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) va.vw.getObject().getLayoutParams();
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT)
                lp.width = size(va.parent, true) - lp.x;
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT)
                lp.height = size(va.parent, false) - lp.y;
        }
    }

    private static int size(ViewGroup v, boolean w) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int s = lp == null ? -1 : (w ? lp.width : lp.height);
        return s >= 0 ? s : (w ? v.getWidth() : v.getHeight());
    }

    private static void collect(View v, ViewGroup parent, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        ConcreteViewWrapper cw = new ConcreteViewWrapper();
        cw.setObject(v);
        if (v.getId() != View.NO_ID)
            views.put(v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul), new ViewWrapperAndAnchor(cw, parent));
        if (v instanceof BALayout)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), (ViewGroup) v, views);
    }

    /** The module's field _name gets the view (a new wrapper of the field's type if it is empty). */
    @SuppressWarnings("unchecked")
    private static void bind(BA ba, String name, ViewWrapper<View> generic) throws Exception {
        ViewWrapper<View> wrapper = generic;
        Field f = null;
        try {
            f = ba.activity.getClass().getField("_" + name);
        } catch (NoSuchFieldException e) {
            // a view with no field still raises its events
        }
        if (f != null && ViewWrapper.class.isAssignableFrom(f.getType())) {
            wrapper = (ViewWrapper<View>) f.get(ba.activity);
            if (wrapper == null)
                wrapper = (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
            wrapper.setObject(generic.getObject());
            f.set(ba.activity, wrapper);
        }
        wrapper.innerInitialize(ba, name, true);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales positions, sizes and text by 1 + rate * ((100%x + 100%y) / (320dip + 430dip) - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        float scale = BALayout.getDeviceScale();
        double s = 1 + scaleRate * ((width + height) / scale / (320 + 430) - 1);
        for (ViewWrapperAndAnchor va : views.values()) {
            ViewWrapper<?> vw = va.vw;
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) vw.getObject().getLayoutParams();
            lp.x = (int) (lp.x * s);
            lp.y = (int) (lp.y * s);
            if (lp.width > 0)
                lp.width = (int) (lp.width * s);
            if (lp.height > 0)
                lp.height = (int) (lp.height * s);
            if (vw.getObject() instanceof TextView) {
                TextView tv = (TextView) vw.getObject();
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * s));
            }
        }
    }

    /** The screen diagonal in inches. */
    public static double getScreenSize() {
        double x = width / (double) metrics.xdpi, y = height / (double) metrics.ydpi;
        return Math.sqrt(x * x + y * y);
    }
}
