/*
 * Lays out one screen from the width, height and scale passed in: panel1 and panel2 take the top
 * and bottom halves, imageview2 fills the screen, and imageview1 is sized from the width and then
 * centred.
 */
package selbevex.doamahdavi.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_dmo {
/**
 * Every key read here must be in the map, or the call on the null lookup throws. With width 400
 * and height 800, imageview1 becomes 320 by 400, then left 200 - 160 = 40 and top 400 - 200 = 200.
 * Centring reads that size back, so the sizing steps must come first.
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
views.get("imageview2").setLeft((int) (0));
//width
views.get("imageview2").setWidth((int) (1d * width - 0d));
//top
views.get("imageview2").setTop((int) (0d));
//height
views.get("imageview2").setHeight((int) (1d * height - 0d));
//left
views.get("imageview1").setLeft((int) (0));
//width
views.get("imageview1").setWidth((int) (0.8d * width - 0d));
//top
views.get("imageview1").setTop((int) (0d));
//height
views.get("imageview1").setHeight((int) (1d * width - 0d));
//center horizontally
views.get("imageview1").setLeft((int) (0.5d * width - (views.get("imageview1").getWidth() / 2)));
//center vertically
views.get("imageview1").setTop((int) (height * 0.5d - (views.get("imageview1").getHeight() / 2)));

}
}
