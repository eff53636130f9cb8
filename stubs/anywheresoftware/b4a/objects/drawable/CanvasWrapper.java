// Stand-in for the B4A runtime's CanvasWrapper, written for this project: only its BitmapWrapper,
// a bitmap loaded from a folder or the assets, is used by this app.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws IOException {
            InputStream in = File.OpenInput(dir, fileName);
            try {
                Bitmap bmp = BitmapFactory.decodeStream(in);
                if (bmp == null)
                    throw new IOException("Error loading bitmap: " + fileName);
                setObject(bmp);
            } finally {
                in.close();
            }
        }
    }
}
