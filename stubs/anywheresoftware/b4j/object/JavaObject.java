// Stand-in for the JavaObject library, written for this project: calls methods and reads fields
// of an object or a class by name, through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

/**
 * Arguments match a parameter only through boxing of int, long, float, double and boolean, so a
 * method taking a short, byte or char is never found here, unlike the JavaObject library, which
 * accepts those types.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
    /** The class named, where a nested class may be written with a dot ("a.b.Outer.Inner"). */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        String name = className;
        while (true) {
            try {
                setObject(Class.forName(name));
                return this;
            } catch (ClassNotFoundException e) {
                int dot = name.lastIndexOf('.');
                if (dot < 0)
                    throw e;
                name = name.substring(0, dot) + "$" + name.substring(dot + 1);
            }
        }
    }

    /** The current activity, or the process context when no activity is showing. */
    public void InitializeContext(BA ba) {
        Object context = ba.activity;
        if (context == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
            context = ba.sharedProcessBA.activityBA.get().activity;
        setObject(context != null ? context : ba.context);
    }

    public Object GetField(String field) throws Exception {
        Object o = getObject();
        Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
        return c.getField(field).get(o instanceof Class ? null : o);
    }

    public Object RunMethod(String method, Object[] params) throws Exception {
        Object o = getObject();
        Object[] args = params == null ? new Object[0] : params;
        Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
        for (Method m : c.getMethods()) {
            if (m.getName().equals(method) && fits(m.getParameterTypes(), args))
                return m.invoke(o instanceof Class ? null : o, args);
        }
        throw new NoSuchMethodException(c.getName() + "." + method);
    }

    public JavaObject RunMethodJO(String method, Object[] params) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(method, params));
        return jo;
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null) {
                if (types[i].isPrimitive())
                    return false;
            } else if (!box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> c) {
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        if (c == boolean.class) return Boolean.class;
        return c;
    }
}
