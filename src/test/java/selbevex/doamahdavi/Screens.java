package selbevex.doamahdavi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the app's screens as Android does, from a fresh process state for each test. */
public class Screens {
    /**
     * The classes whose static state newProcess resets.
     */
    static final Class<?>[] modules = {main.class, home.class, doa.class, tnzim.class, add.class, mag.class};

    /** Robolectric keeps static fields between tests in one process; a new process has them cleared. */
    public static void newProcess() throws Exception {
        for (Class<?> c : modules)
            for (String name : new String[]{"isFirst", "afterFirstLayout", "mostCurrent", "processBA", "previousOne", "processGlobalsRun"}) {
                Field f;
                try {
                    f = c.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    continue;
                }
                f.setAccessible(true);
                // isFirst is set true, other boolean fields false, and the rest null.
                f.set(null, name.equals("isFirst") ? Boolean.TRUE : f.getType() == boolean.class ? Boolean.FALSE : null);
            }
    }

    public static void idle() {
        // Advances the main looper 100 ms and runs what falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume, so its views are laid out.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c.get();
    }

    /** Starts the activity that from started last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Removes the intent; null when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** The launcher's start: main, then the home screen it opens. */
    public static home launch() throws Exception {
        // Reset before main starts so it runs its first-start path.
        newProcess();
        main m = start(main.class, null);
        return next(m, home.class);
    }
}
