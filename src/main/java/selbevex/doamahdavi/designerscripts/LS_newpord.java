/*
 * Lays out a screen with a header band starting at one fifth of the width. The panels split the
 * screen into halves and imageview1 fills it. Label1, label2, label4 and imageview3 form the band,
 * and webview1 takes everything below it. Every offset combines a fraction of the width with fixed
 * amounts times scale, so the band follows both screen width and density.
 */
package selbevex.doamahdavi.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_newpord {
/**
 * Every key read here must be in the map. With width 400 and scale 2 the band starts at 80: label1
 * spans 78 to 142, and label2 and label4 span 80 to 140. Label4 is 78 from the left and 2 wide.
 * Imageview3 sits at left 8 in a 56 by 56 box from top 82. Webview1 starts at 142, where label1
 * ends, and fills to the bottom.
 */
public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width,int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
//left
views.get("panel1").setLeft((int) (0));
//width
views.get("panel1").setWidth((int) (1d * width - 0d));
//top
views.get("panel1").setTop((int) (0d));
//height
views.get("panel1").setHeight((int) (0.5d * height - 0d));
//left
views.get("panel2").setLeft((int) (0));
//width
views.get("panel2").setWidth((int) (1d * width - 0d));
//top
views.get("panel2").setTop((int) (0.5d * height));
//height
views.get("panel2").setHeight((int) (1d * height - 0.5d * height));
//left
views.get("webview1").setLeft((int) (0));
//width
views.get("webview1").setWidth((int) (1d * width - 0d));
//top
views.get("webview1").setTop((int) ((0.2d * width + 31d * scale)));
//height
views.get("webview1").setHeight((int) (1d * height - (0.2d * width + 31d * scale)));
//left
views.get("imageview1").setLeft((int) (0));
//width
views.get("imageview1").setWidth((int) (1d * width - 0d));
//top
views.get("imageview1").setTop((int) (0d));
//height
views.get("imageview1").setHeight((int) (1d * height - 0d));
//left
views.get("label1").setLeft((int) (0));
//width
views.get("label1").setWidth((int) (1d * width - 0d));
//top
views.get("label1").setTop((int) ((0.2d * width - 1d * scale)));
//height
views.get("label1").setHeight((int) ((0.2d * width + 31d * scale) - (0.2d * width - 1d * scale)));
//left
views.get("label2").setLeft((int) (0));
//width
views.get("label2").setWidth((int) (1d * width - 0d));
//top
views.get("label2").setTop((int) ((0.2d * width)));
//height
views.get("label2").setHeight((int) ((0.2d * width + 30d * scale) - (0.2d * width)));
//left
views.get("label4").setLeft((int) (39d * scale));
//width
views.get("label4").setWidth((int) (40d * scale - 39d * scale));
//top
views.get("label4").setTop((int) ((0.2d * width)));
//height
views.get("label4").setHeight((int) ((0.2d * width + 30d * scale) - (0.2d * width)));
//left
views.get("imageview3").setLeft((int) (4d * scale));
//width
views.get("imageview3").setWidth((int) (32d * scale - 4d * scale));
//top
views.get("imageview3").setTop((int) ((0.2d * width + 1d * scale)));
//height
views.get("imageview3").setHeight((int) ((0.2d * width + 29d * scale) - (width * 0.2d + 1d * scale)));

}
}
