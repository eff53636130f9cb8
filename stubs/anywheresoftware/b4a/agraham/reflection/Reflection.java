// Stand-in for the Reflection library, written for this project: calls a method of Target by
// name; a type "java.lang.float" names the primitive float, "java.lang.Float" the class.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    public Object RunMethod(String method) throws Exception {
        return find(method).invoke(Target);
    }

    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        Class<?> c1 = type(type1), c2 = type(type2);
        return find(method, c1, c2).invoke(Target, value(arg1, c1), value(arg2, c2));
    }

    private Method find(String name, Class<?>... types) throws NoSuchMethodException {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, types);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(name);
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.boolean": return boolean.class;
            case "java.lang.int": return int.class;
            case "java.lang.long": return long.class;
            case "java.lang.float": return float.class;
            case "java.lang.double": return double.class;
            default: return Class.forName(name);
        }
    }

    private static Object value(String s, Class<?> c) {
        if (c == boolean.class || c == Boolean.class) return Boolean.parseBoolean(s);
        if (c == int.class || c == Integer.class) return Integer.parseInt(s);
        if (c == long.class || c == Long.class) return Long.parseLong(s);
        if (c == float.class || c == Float.class) return Float.parseFloat(s);
        if (c == double.class || c == Double.class) return Double.parseDouble(s);
        return s;
    }
}
