/*
 * Holds one motion vector per 16x16 macro block, and a vector with an Integer.MIN_VALUE component
 * marks a block that has none. Vectors come from a block-by-block search over a reference map,
 * from a stream, or are all marked for intra frames. They can be drawn onto an RGB image, and they
 * are written in the same block order that read expects.
 */
package kom.itbeankit.mm.compression.mva.model;

import java.awt.Point;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kom.itbeankit.util.Convert;

/**
 * An instance encapsulates all informations about motion vectors of a macro block
 * matrix of the current frame with respect to the preceeding or the following frame.
 */

public class MotionVectorMatrix implements Cloneable {
  
  /**
   * Indexed [column][row]; width and height count blocks, not pixels.
   */
  Point[][] vectors;
  int width, height;

  protected MotionVectorMatrix (int x, int y) {
    // Every entry starts as a zero Point, so read can overwrite its coordinates in place.
    vectors = new Point[x][y];
    for (int j=0; j<y; j++)
      for (int i=0; i<x; i++)
        vectors[i][j] = new Point(0, 0);
    width = x;
    height = y;
  }

  protected MotionVectorMatrix 
            (MacroBlockMatrix mbm, YUVByteMap map,  
             int skx, int sky) {
    // The matrix must be allocated before calculateVectors runs, since its loops use width and
    // height and fill vectors.
    this (mbm.xNumber, mbm.yNumber);
    calculateVectors (mbm, map, skx, sky);
  }
  
  
  protected void calculateVectors (MacroBlockMatrix mbm, YUVByteMap map,
                                   int skx, int sky) {
    Point position = new Point (0,0);
    Point initVector = new Point(0,0);
    for (int j=0; j<height; j++) {
      for (int i=0; i<width; i++) {
        position.x = i * 16;
        position.y = j * 16;
        // Each search is seeded with the previous block's vector; position is the block's top-left
        // pixel, e.g. block (2,1) starts at (32,16).
        vectors[i][j] = mbm.mbm[i][j].searchMotionVector (map, position, initVector, skx, sky);
        // A block without a motion vector makes the next search start from zero.
        if (vectors[i][j].x == Integer.MIN_VALUE || vectors[i][j].y == Integer.MIN_VALUE)
          initVector = new Point(0, 0);          
        else
          initVector = vectors[i][j];
      }
      
      // the next row starts its search from the first vector of this row
      if (vectors[0][j].x == Integer.MIN_VALUE || vectors[0][j].y == Integer.MIN_VALUE)
          initVector = new Point(0, 0);          
        else
          initVector = vectors[0][j];

    }
  }

  /**
   * Copies coordinates into fresh Points, so the clone never shares Point objects with this
   * matrix. The clone is of this matrix's own class (P- or B-frame).
   */
  public Object clone() {
    MotionVectorMatrix clone;
    try {
      clone = (MotionVectorMatrix) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e.toString());
    }
    // super.clone shares the vectors array reference, so a new array is built.
    clone.vectors = new Point[width][height];
    for (int j=0; j<height; j++)
      for (int i=0; i<width; i++) {
        clone.vectors[i][j] = new Point(vectors[i][j].x, vectors[i][j].y);
      }
    return clone;
  }


  private static void drawVector (RGBByteMap rgbm, 
                                  int x1, int y1, int x2, int y2) { 
    // Negative coordinates and zero-length vectors draw nothing; a zero length would otherwise
    // make laenge zero, which the step sizes divide by.
    if (x1 < 0 || y1 < 0 || x2 < 0  || y2 < 0 || (x1==x2 && y1==y2))
      return;
    Point p = new Point (x2 - x1, y2 - y1);
    int laenge = (int) Math.round (Math.sqrt (p.x*p.x + p.y*p.y));
    // The walk takes laenge+1 steps of unit length along the line; from (0,0) to (3,4) laenge is 5
    // and each step adds (0.6, 0.8).
    float dx = ((float) x2 - x1) / laenge,
          dy = ((float) y2 - y1) / laenge,
          x =  0f, y = 0f;
    int xOld = 0, yOld = 0;
    xOld = -1;
    yOld = -1;
    int xNew = 0, yNew = 0;

    // draw dark on bright pixels and bright on dark ones
    int b = Convert.int2byte 
              ((int) (rgbm.Map0.theMap[x1][y1] 
                      + rgbm.Map1.theMap[x1][y1] 
                      + rgbm.Map2.theMap[x1][y1])/3);
    // The average of the three layers at the start pixel picks the colour: a negative value draws
    // 0, any other draws -1, which is a byte with all bits set.
    if (b < 0)
      b = 0;
    else
      b = -1;
    for (int i=0; i<=laenge; i++) {
      x += dx;
      y += dy;
      xOld = xNew;
      yOld = yNew;
     xNew = x1 + (int) x;
     yNew = y1 + (int) y;
     
     // Skips pixels repeated after truncation, and those past the right or bottom edge.
     if ((xNew != xOld || yNew != yOld) 
          && (xNew < rgbm.width) && (yNew < rgbm.height))      
       rgbm.Map0.theMap[xNew][yNew] =
         rgbm.Map1.theMap[xNew][yNew] =
           rgbm.Map2.theMap[xNew][yNew] =
             (byte) b;
      
    }
  }
  
  public void drawVectors (RGBByteMap rgbm) {
    int x1=0, y1=0, x2=0, y2=0;
    for (int j=0; j<height; j++) {
      y1 = j * 16;
      for (int i=0; i<width; i++) {
        // Intra blocks and null entries have no vector to draw.
        if (vectors[i][j] == null || vectors[i][j].x==Integer.MIN_VALUE || vectors[i][j].y==Integer.MIN_VALUE) continue;
        x1 = i * 16;
        x2 = x1 + vectors[i][j].x;
        y2 = y1 + vectors[i][j].y;
        drawVector (rgbm, x1, y1, x2, y2);
      }
      java.lang.Thread.yield();
    }
  }


  /**
   * Returns the motion vector matrix of a intra frame.
   */
  public static MotionVectorMatrix getIntraMVM (int x, int y) {
    MotionVectorMatrix mvm = new MotionVectorMatrix (x, y);
    for (int j=0; j<mvm.height; j++)
      for (int i=0; i<mvm.width; i++) {
        // Both components are marked, because isIntra checks both.
        mvm.vectors[i][j].x = Integer.MIN_VALUE;
        mvm.vectors[i][j].y = Integer.MIN_VALUE;
      }
    return mvm;
  }
 

  public boolean isIntra () {
    for (int j=0; j<height; j++)
      for (int i=0; i<width; i++) {
        // A block counts as having a vector if either component differs from MIN_VALUE.
        if (vectors[i][j].x != Integer.MIN_VALUE 
         || vectors[i][j].y != Integer.MIN_VALUE)
        return false;
      }
    return true;
  }

  public static int length (Point p) {
    return (int) Math.round (Math.sqrt (p.x*p.x + p.y*p.y));
  }

  public void read (InputStream in) throws IOException {
    byte[] buffer = new byte[4];
    if (in!=null)
      for (int j = 0; j < height; j++) {
        for (int i = 0; i < width; i++) {
          // Components are read as x then y, block by block and row by row, in the same order
          // write uses; a null stream leaves the vectors unchanged.
          in.read (buffer, 0, 4);
          vectors[i][j].x = Convert.byteArray2int (buffer);
          in.read (buffer, 0, 4);
          vectors[i][j].y = Convert.byteArray2int (buffer);
        }
      }
  }

  public void write (OutputStream out) throws IOException {
    if (out!=null) {
      for (int j = 0; j < height; j++) {
        for (int i = 0; i < width; i++) {
          // Each component goes out as the byte array from Convert.int2byteArray.
          out.write (Convert.int2byteArray (vectors[i][j].x));
          out.write (Convert.int2byteArray (vectors[i][j].y));
        }
      }
      out.flush ();
    }
  }
}
