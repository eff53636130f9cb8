/*
 * Reads nine-patch markers from the top row and left column of a bitmap and packs them into a
 * chunk buffer. decodeBitmap loads the image from a file. buildPatchChunks scans the one-pixel
 * border, skipping the corners, for runs of opaque black pixels and records each run as a Segment
 * in content coordinates, with the border column or row removed. encodePatchChunks writes the
 * segments after a header and before nine color entries, in native byte order.
 */
package ir.priraro.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

final class NinePatchChunker {
	/**
	 * Start is inclusive and end exclusive, both counted from the first content pixel; e.g. black
	 * at x=3..5 with x=6 not black gives start 2, end 5.
	 */
	final static class Segment {
		public int start;
		public int end;
	}
	
	final static class PatchChunks {
		public List<Segment> horizontalSegments;
		public List<Segment> verticalSegments;
	}
	
	/**
	 * Returns null when reading fails or the data is not a decodable image; close failures,
	 * including a stream that never opened, are swallowed.
	 */
	final static Bitmap decodeBitmap(File file) {
		Bitmap bitmap = null;
		BufferedInputStream inputStream = null;		
		try {
			inputStream = new BufferedInputStream(new FileInputStream(file));
			bitmap = BitmapFactory.decodeStream(inputStream);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (Exception e) {}
		}
		return bitmap;
	}
	
	final static PatchChunks buildPatchChunks (Bitmap bitmap) {
		int imageWidth = bitmap.getWidth();
		int imageHeight = bitmap.getHeight();
		
	
		List<Segment> segments = new ArrayList<Segment>();
		int segStart = -1;
		// Pixels 0 and width-1 are corners, not markers, so the scan covers 1..width-2.
		for (int pixel = 1; pixel < imageWidth-1; pixel++) {
			int presentPixel = bitmap.getPixel(pixel, 0);
			
			int alpha = Color.alpha(presentPixel);
		    int red = Color.red(presentPixel);
		    int green = Color.green(presentPixel);
		    int blue = Color.blue(presentPixel);
		    
		    // Only exactly opaque black counts; any other color or partial alpha ends the current
		    // run.
		    if ((alpha == 255) && (red == 0) && (green == 0) && (blue == 0)) {
		    	if (segStart == -1) segStart = pixel-1;
		    }
		    else {
		        if (segStart != -1) {
		        	Segment seg = new Segment();
		        	seg.start = segStart;
		        	seg.end = pixel-1;
		        	
		        	segments.add(seg);
		        	segStart = -1;
				}
		    }
		    
		    
		}
		// A run still open at the last scanned pixel ends at imageWidth-2, which is the content
		// width, keeping the exclusive end.
		if (segStart != -1) {
        	Segment seg = new Segment();
        	seg.start = segStart;
        	seg.end = imageWidth-2;
        	
        	segments.add(seg);
        	segStart = -1;
		}
		
	 	for (Segment seg : segments) {
	 		System.out.println("("+seg.start+","+seg.end+")");
	 	}
	 	
		List<Segment> v_segments = new ArrayList<Segment>();
		segStart = -1;
		for (int pixel = 1; pixel < imageHeight-1; pixel++) {
			int presentPixel = bitmap.getPixel(0, pixel);
			
			int alpha = Color.alpha(presentPixel);
		    int red = Color.red(presentPixel);
		    int green = Color.green(presentPixel);
		    int blue = Color.blue(presentPixel);
		    
		    if ((alpha == 255) && (red == 0) && (green == 0) && (blue == 0)) {
		    	if (segStart == -1) segStart = pixel-1;
		    }
		    else {
		        if (segStart != -1) {
		        	Segment seg = new Segment();
		        	seg.start = segStart;
		        	seg.end = pixel-1;
		        	
		        	v_segments.add(seg);
		        	segStart = -1;
				}
		    }
		}
		if (segStart != -1) {
        	Segment seg = new Segment();
        	seg.start = segStart;
        	seg.end = imageHeight-2;
        	
        	v_segments.add(seg);
        	segStart = -1;
		}
		
	 	for (Segment seg : v_segments) {
	 		System.out.println("("+seg.start+","+seg.end+")");
	 	}
	 	
	 	PatchChunks chunks = new PatchChunks();
	 	chunks.horizontalSegments = segments;
	 	chunks.verticalSegments = v_segments;
	 	
	 	return chunks;
	}
	
	/**
	 * Size is 4 header bytes, 28 for seven zero ints, 8 per segment and 36 for nine colors; e.g.
	 * one horizontal and one vertical segment give 4+28+8+8+36 = 84 bytes.
	 */
	final static ByteBuffer encodePatchChunks (List<Segment> horizontalSegments, List<Segment> verticalSegments) {
		int totalSize = 
				1 + // flag
				1 + // horizontal divider count
				1 + // vertical divider count
				1 + // color count
				
				7*4 + // zeroed header fields
				
				8*horizontalSegments.size() + // horizontal segments
				
				8*verticalSegments.size() + // vertical segments

				9*4; // colors
			
		ByteBuffer buffer = ByteBuffer.allocate(totalSize).order(ByteOrder.nativeOrder());
		
		buffer.put((byte) 1);
		// Each segment adds two dividers, its start and its end.
		buffer.put((byte) (2 * horizontalSegments.size()));
		buffer.put((byte) (2 * verticalSegments.size()));
		// This count must match the nine color ints written at the end, or the size computed above
		// is wrong.
		buffer.put((byte) 9); // Number of colors: 9 * 4 = 36
		
		buffer.putInt(0);
		buffer.putInt(0);
		buffer.putInt(0);
		buffer.putInt(0);
		buffer.putInt(0);
		buffer.putInt(0);
		buffer.putInt(0);

		for (Segment segment : horizontalSegments) {
			buffer.putInt(segment.start);
			buffer.putInt(segment.end);
		}
		
		for (Segment segment : verticalSegments) {
			buffer.putInt(segment.start);
			buffer.putInt(segment.end);
		}

		// colors
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		buffer.putInt(1);
		
		// The buffer is returned without flip, so its position sits at the limit and readers must
		// rewind or use the backing array.
		return buffer;
	}
}
