/*
 * Lays out the named views of one screen from the given width, height and scale, after the library
 * has scaled every view in the map. The toolbar height is picked by physical screen size. The
 * title, the background panel and the bottom text panel then take their geometry from that height.
 * Five panels are stacked at fixed scaled offsets, each holding a label and a control, and a last
 * panel stretches to fill what is left. Statement order matters, because later views read sizes
 * that earlier lines set.
 */
package selbevex.doamahdavi.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_tnzim {

    /**
     * Each key is looked up and dereferenced without a check, so every name used must be in the
     * map or a NullPointerException is thrown. Width and height are in pixels, scale turns design
     * units into pixels, and each result is cast to int, truncating toward zero.
     */
    public static void LS_general(final LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {


        // The rate has to be set before scaleAll so that this pass scales with 0.3.
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);

        // taller toolbar on large screens
        double screenSize = LayoutBuilder.getScreenSize();
        // The test is strictly greater, so a screen of exactly 6.5 gets the 56-unit toolbar. At
        // scale 2 the heights are 128 or 112 pixels.
        if (screenSize > 6.5) {
            views.get("label_toolbar").vw.setHeight((int) (64.0 * scale));
        } else {
            views.get("label_toolbar").vw.setHeight((int) (56.0 * scale));
        }


        // This view is anchored to the right edge, 16 to 41 units in. With width 720 and scale 2,
        // left is 638 and width is 50.
        views.get("imageview_back").vw.setLeft((int) ((width - 41.0 * scale)));
        views.get("imageview_back").vw.setWidth((int) ((width - 16.0 * scale) - (width - 41.0 * scale)));
        views.get("imageview_back").vw.setTop((int) (16.0 * scale));
        views.get("imageview_back").vw.setHeight((int) ((41.0 * scale) - (16.0 * scale)));
        // The title spans from width-346 to width-57 units, which is 289 units wide. On screens
        // narrower than 346 units its left edge goes negative.
        views.get("label_titr").vw.setLeft((int) ((width - 346.0 * scale)));
        views.get("label_titr").vw.setWidth((int) ((width - 57.0 * scale) - (width - 346.0 * scale)));
        views.get("label_titr").vw.setTop(0);
        // The title copies the toolbar height, so this line must stay after the toolbar branch
        // above.
        views.get("label_titr").vw.setHeight((int) ((views.get("label_toolbar").vw.getHeight()) - (0)));
        // The background panel starts just under the toolbar and takes the rest of the height.
        views.get("panel_bk").vw.setTop((views.get("label_toolbar").vw.getHeight()));
        views.get("panel_bk").vw.setHeight((int) ((height) - (views.get("label_toolbar").vw.getHeight())));
        // There is a 10-unit inset on each side, so the panel is width minus 20 units wide.
        views.get("panel_font").vw.setLeft((int) (10.0 * scale));
        views.get("panel_font").vw.setWidth((int) ((width - 10.0 * scale) - (10.0 * scale)));
        views.get("panel_font").vw.setTop((int) (10.0 * scale));
        views.get("panel_font").vw.setHeight((int) ((110.0 * scale) - (10.0 * scale)));
        // The four checkboxes are each 70 units wide and 40 tall. They sit at left offsets 0, 80,
        // 155 and 230, so the gaps are 10, 5 and 5 units.
        views.get("accheckbox1").vw.setLeft(0);
        views.get("accheckbox1").vw.setWidth((int) ((70.0 * scale) - (0)));
        views.get("accheckbox1").vw.setTop(0);
        views.get("accheckbox1").vw.setHeight((int) ((40.0 * scale) - (0)));
        views.get("accheckbox2").vw.setLeft((int) (80.0 * scale));
        views.get("accheckbox2").vw.setWidth((int) ((150.0 * scale) - (80.0 * scale)));
        views.get("accheckbox2").vw.setTop(0);
        views.get("accheckbox2").vw.setHeight((int) ((40.0 * scale) - (0)));
        views.get("accheckbox3").vw.setLeft((int) (155.0 * scale));
        views.get("accheckbox3").vw.setWidth((int) ((225.0 * scale) - (155.0 * scale)));
        views.get("accheckbox3").vw.setTop(0);
        views.get("accheckbox3").vw.setHeight((int) ((40.0 * scale) - (0)));
        views.get("accheckbox4").vw.setLeft((int) (230.0 * scale));
        views.get("accheckbox4").vw.setWidth((int) ((300.0 * scale) - (230.0 * scale)));
        views.get("accheckbox4").vw.setTop(0);
        views.get("accheckbox4").vw.setHeight((int) ((40.0 * scale) - (0)));
        views.get("label_font").vw.setLeft(0);
        views.get("label_font").vw.setWidth((int) ((width - 22.0 * scale) - (0)));
        views.get("label_font").vw.setTop(0);
        views.get("label_font").vw.setHeight((int) ((60.0 * scale) - (0)));
        views.get("panel1").vw.setLeft(0);
        views.get("panel1").vw.setWidth((int) ((300.0 * scale) - (0)));
        views.get("panel1").vw.setTop((int) (60.0 * scale));
        views.get("panel1").vw.setHeight((int) ((100.0 * scale) - (60.0 * scale)));
        // Left is first set to 0 and then recomputed to right-align the panel 24 units from the
        // edge, using the width set above. With width 720 and scale 2 this gives 720-48-600 = 72.
        views.get("panel1").vw.setLeft((int) ((width - 24.0 * scale) - (views.get("panel1").vw.getWidth())));
        // The panels are stacked at tops 125, 200, 275 and 350 units, each 60 tall, leaving
        // 15-unit gaps.
        views.get("panel_rooz").vw.setLeft((int) (10.0 * scale));
        views.get("panel_rooz").vw.setWidth((int) ((width - 10.0 * scale) - (10.0 * scale)));
        views.get("panel_rooz").vw.setTop((int) (125.0 * scale));
        views.get("panel_rooz").vw.setHeight((int) ((185.0 * scale) - (125.0 * scale)));
        views.get("label_night").vw.setLeft(0);
        views.get("label_night").vw.setWidth((int) ((width - 22.0 * scale) - (0)));
        views.get("label_night").vw.setTop(0);
        views.get("label_night").vw.setHeight((int) ((60.0 * scale) - (0)));
        // The switch starts at 0 like the label, so it covers the label's first 80 units.
        views.get("acswitch_night").vw.setLeft(0);
        views.get("acswitch_night").vw.setWidth((int) ((80.0 * scale) - (0)));
        views.get("acswitch_night").vw.setTop(0);
        views.get("acswitch_night").vw.setHeight((int) ((60.0 * scale) - (0)));
        views.get("panel_tr").vw.setLeft((int) (10.0 * scale));
        views.get("panel_tr").vw.setWidth((int) ((width - 10.0 * scale) - (10.0 * scale)));
        views.get("panel_tr").vw.setTop((int) (200.0 * scale));
        views.get("panel_tr").vw.setHeight((int) ((260.0 * scale) - (200.0 * scale)));
        views.get("label_far").vw.setLeft(0);
        views.get("label_far").vw.setWidth((int) ((width - 22.0 * scale) - (0)));
        views.get("label_far").vw.setTop(0);
        views.get("label_far").vw.setHeight((int) ((60.0 * scale) - (0)));
        views.get("acswitch_far").vw.setLeft(0);
        views.get("acswitch_far").vw.setWidth((int) ((80.0 * scale) - (0)));
        views.get("acswitch_far").vw.setTop(0);
        views.get("acswitch_far").vw.setHeight((int) ((60.0 * scale) - (0)));
        views.get("panel_sazi").vw.setLeft((int) (10.0 * scale));
        views.get("panel_sazi").vw.setWidth((int) ((width - 10.0 * scale) - (10.0 * scale)));
        views.get("panel_sazi").vw.setTop((int) (275.0 * scale));
        views.get("panel_sazi").vw.setHeight((int) ((335.0 * scale) - (275.0 * scale)));
        views.get("label_sazi").vw.setLeft(0);
        views.get("label_sazi").vw.setWidth((int) ((width - 22.0 * scale) - (0)));
        views.get("label_sazi").vw.setTop(0);
        views.get("label_sazi").vw.setHeight((int) ((60.0 * scale) - (0)));
        // The seekbar sits inset from 15 to 47 units, which makes it 32 units tall.
        views.get("acseekbar_ar").vw.setLeft(0);
        views.get("acseekbar_ar").vw.setWidth((int) ((220.0 * scale) - (0)));
        views.get("acseekbar_ar").vw.setTop((int) (15.0 * scale));
        views.get("acseekbar_ar").vw.setHeight((int) ((47.0 * scale) - (15.0 * scale)));
        views.get("panel_color").vw.setLeft((int) (10.0 * scale));
        views.get("panel_color").vw.setWidth((int) ((width - 10.0 * scale) - (10.0 * scale)));
        views.get("panel_color").vw.setTop((int) (350.0 * scale));
        views.get("panel_color").vw.setHeight((int) ((410.0 * scale) - (350.0 * scale)));
        views.get("label_color").vw.setLeft(0);
        views.get("label_color").vw.setWidth((int) ((width - 22.0 * scale) - (0)));
        views.get("label_color").vw.setTop(0);
        views.get("label_color").vw.setHeight((int) ((60.0 * scale) - (0)));
        // The four swatches are 30-by-30 squares at left 15, 55, 95 and 135, with 10-unit gaps.
        views.get("label_color1").vw.setLeft((int) (15.0 * scale));
        views.get("label_color1").vw.setWidth((int) ((45.0 * scale) - (15.0 * scale)));
        views.get("label_color1").vw.setTop((int) (15.0 * scale));
        views.get("label_color1").vw.setHeight((int) ((45.0 * scale) - (15.0 * scale)));
        views.get("label_color2").vw.setLeft((int) (55.0 * scale));
        views.get("label_color2").vw.setWidth((int) ((85.0 * scale) - (55.0 * scale)));
        views.get("label_color2").vw.setTop((int) (15.0 * scale));
        views.get("label_color2").vw.setHeight((int) ((45.0 * scale) - (15.0 * scale)));
        views.get("label_color3").vw.setLeft((int) (95.0 * scale));
        views.get("label_color3").vw.setWidth((int) ((125.0 * scale) - (95.0 * scale)));
        views.get("label_color3").vw.setTop((int) (15.0 * scale));
        views.get("label_color3").vw.setHeight((int) ((45.0 * scale) - (15.0 * scale)));
        views.get("label_color4").vw.setLeft((int) (135.0 * scale));
        views.get("label_color4").vw.setWidth((int) ((165.0 * scale) - (135.0 * scale)));
        views.get("label_color4").vw.setTop((int) (15.0 * scale));
        views.get("label_color4").vw.setHeight((int) ((45.0 * scale) - (15.0 * scale)));
        views.get("panel_matn").vw.setLeft((int) (10.0 * scale));
        views.get("panel_matn").vw.setWidth((int) ((width - 10.0 * scale) - (10.0 * scale)));
        // The top is derived from the already truncated top and height of panel_color plus 15
        // units. At scale 2 that is 700 + 120 + 30 = 850.
        views.get("panel_matn").vw.setTop((int) ((views.get("panel_color").vw.getTop()) + (views.get("panel_color").vw.getHeight()) + (15.0 * scale)));
        // The panel fills down to 10 units above the bottom, measured from the height below the
        // toolbar. With height 1280, toolbar 112 and scale 2 this gives 1280-112-20-850 = 298.
        views.get("panel_matn").vw.setHeight((int) (((height) - (views.get("label_toolbar").vw.getHeight()) - (10.0 * scale)) - ((views.get("panel_color").vw.getTop()) + (views.get("panel_color").vw.getHeight()) + (15.0 * scale))));
        views.get("label_matn").vw.setLeft(0);
        views.get("label_matn").vw.setWidth((int) ((width - 22.0 * scale) - (0)));
        views.get("label_matn").vw.setTop(0);
        // The label follows panel_matn's final height, so it must be set after that panel.
        views.get("label_matn").vw.setHeight((int) ((views.get("panel_matn").vw.getHeight()) - (0)));
    }


}
