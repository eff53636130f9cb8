/*
 * Lays out a screen with the same top and bottom half panels, a full-screen imageview2, and a
 * full-width label1 whose top comes from the width plus the scale.
 */
package selbevex.doamahdavi.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_list {
/**
 * Every key read here must be in the map. For width 400 and scale 2, label1's top is 0.34 * 400 +
 * 2 = 138, so it moves with the width rather than the height.
 */
public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width,int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
//left
views.get("panel2").setLeft((int) (0));
//width
views.get("panel2").setWidth((int) (1d * width - 0d));
//top
views.get("panel2").setTop((int) (0.5d * height));
//height
views.get("panel2").setHeight((int) (1d * height - 0.5d * height));
//left
views.get("panel1").setLeft((int) (0));
//width
views.get("panel1").setWidth((int) (1d * width - 0d));
//top
views.get("panel1").setTop((int) (0d));
//height
views.get("panel1").setHeight((int) (0.5d * height - 0d));
//left
views.get("label1").setLeft((int) (0));
//width
views.get("label1").setWidth((int) (1d * width - 0d));
//top
views.get("label1").setTop((int) ((0.34d * width + 1d * scale)));
//height
views.get("label1").setHeight((int) ((0.34d * width + 1d * scale) - (0.34d * width + 1d * scale)));
//left
views.get("imageview2").setLeft((int) (0));
//width
views.get("imageview2").setWidth((int) (1d * width - 0d));
//top
views.get("imageview2").setTop((int) (0d));
//height
views.get("imageview2").setHeight((int) (height * 1d - 0d));

}
}
