// Stand-in for the B4A runtime's Msgbox, written for this project: the activities clear its
// dismissing flag; this app opens no modal dialogs, so dismiss has none to close.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing = false;

    public static void dismiss(boolean closeMessageBoxes) {
    }
}
