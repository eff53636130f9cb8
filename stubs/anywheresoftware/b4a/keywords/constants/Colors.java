// Stand-in for the B4A runtime's Colors, written for this project.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int White = android.graphics.Color.WHITE;
    public static final int Transparent = android.graphics.Color.TRANSPARENT;

    public static int RGB(int r, int g, int b) {
        return android.graphics.Color.rgb(r, g, b);
    }
}
