package kom.itbeankit.mm.compression.mva.model;

import java.io.Serializable;

import kom.itbeankit.util.Convert;

/**
 * Representation of an YUV image
 *
 */


public class YUVByteMap extends ThreeLayerByteMap implements Serializable, Cloneable {
  // fixed, so that serialized files written before keep loading
  private static final long serialVersionUID = 1L;

  
  protected int compRate;

  /**
   * The U and V layers are reduced by the compression rate <code>c</code>.
   */
   public YUVByteMap (int x, int y, int c) {
     // The luminance size is rounded down to a multiple of c; for example, 17x9 with c=2 gives
     // 16x8 luminance and 8x4 U and V.
     super (x/c*c, y/c*c);
     Map1 = new ByteMap (x/c, y/c);
     Map2 = new ByteMap (x/c, y/c);
     compRate = c;
   }
   
   public YUVByteMap (int x, int y) {
     this (x, y, 1);
   }
   
  
   
    public YUVByteMap (int x, int y, int c,
                     byte cY, byte cU, byte cV) {
    this (x, y, c);
    Map0.fill (0, Map0.width-1, 0, Map0.height-1, cY);
    Map1.fill (0, Map1.width-1, 0, Map1.height-1, cU);
    Map2.fill (0, Map2.width-1, 0, Map2.height-1, cV);
  }

  /**
   * Adds the block <code>mb</code> to the image YUV. 
   * The upper left corner of <code>mb</code> has as 
   * coordinates (u,v) in the assumed total YUV image.
   */
  public void add (MacroBlock mb, int u, int v) {
    Map0.add (mb.Map0, u, v);
    // Assumes chroma is subsampled by 2 in each direction, whatever compRate is.
    Map1.add (mb.Map1, u/2, v/2);
    Map2.add (mb.Map2, u/2, v/2);
  }


  /**
   * Pixel by pixel addition of two images.
   */
  public void add (YUVByteMap other) {
    Map0.add (other.Map0);
    Map1.add (other.Map1);
    Map2.add (other.Map2);
  }


  public Object clone () {
    
    ThreeLayerByteMap clone = new YUVByteMap (width, height, compRate);
    clone.Map0 = (ByteMap) Map0.clone();
    clone.Map1 = (ByteMap) Map1.clone();
    clone.Map2 = (ByteMap) Map2.clone();
    return clone;
  }
  
  public void compensateMotion (MacroBlockMatrix i, MacroBlockMatrix j,
                                MotionVectorMatrixBFrame mvm) {
      // The clone is taken before the forward compensation changes this image, so both passes
      // start from the same reference.
      YUVByteMap backwardMap = (YUVByteMap) clone ();
      compensateMotion (i, mvm);
      backwardMap.compensateMotion (j, mvm.backwVectors);
      Map0.medium (backwardMap.Map0);
      Map1.medium (backwardMap.Map1);
      Map2.medium (backwardMap.Map2);
  }
  
  /**
   *   Motion compensation according to a vector matrix.
   */ 
  public void compensateMotion (MacroBlockMatrix mbm, MotionVectorMatrix mvm) { 
      int x0=0, y0=0;
      for (int j=0; j<mvm.height; j++) {
        y0 = 16 * j;
        for (int i=0; i<mvm.width; i++)
          if (mvm.vectors[i][j].x != Integer.MIN_VALUE) {
            x0 =  16 * i + mvm.vectors[i][j].x;
            y0 =  16 * j + mvm.vectors[i][j].y;
            copyYUV (mbm.mbm[i][j], x0, y0);
          }
        java.lang.Thread.yield();
      }
  }

  /**
   * Compression of the U and V layers by averaging over neighbouring
   * pixels. Image quality worsens.
   */
  public YUVByteMap compress (int filter) {
    if (filter > 0) {
      // The rate is fixed at 2 whatever filter is, and Map0 is shared with this image rather than
      // copied.
      YUVByteMap result = new YUVByteMap (width, height, 2);
      result.Map0 = Map0;
      result.Map1 = Map1.reduce (filter);
      result.Map2 = Map2.reduce (filter);
      return result;
    }
    else return this;
  }

  /**
   * Copies a pixel block YUV into this YUV image. 
   * The upper left corner of <code>yuv</code> has as 
   * coordinates (u,v) in the assumed total YUV image.
   */
  public void copyYUV (YUVByteMap yuv, int u, int v) {
    // The luminance call uses yuv.width and yuv.height-1 as bounds, while the chroma calls use the
    // full layer width and height.
    Map0.copy (yuv.Map0, 0, yuv.width, 0, yuv.height-1, u, v);
    Map1.copy (yuv.Map1, 0, yuv.Map1.width, 0, yuv.Map1.height, u/yuv.compRate, v/yuv.compRate);
    Map2.copy (yuv.Map2, 0, yuv.Map2.width, 0, yuv.Map2.height, u/yuv.compRate, v/yuv.compRate);
  }


  /**
   * Returns an uncompressed copy whose U and V layers are
   * extended with the given filter sizes.
   */
  public YUVByteMap expand (int filterSizeU, int filterSizeV) {
    // A map with compRate 1 or less is returned itself, not copied.
    if (compRate <= 1)
      return this;
    YUVByteMap result = new YUVByteMap (width, height, 1);
    result.Map0 = (ByteMap) Map0.clone();
    result.Map1 = Map1.extend (filterSizeU, filterSizeV);
    result.Map2 = Map2.extend (filterSizeU, filterSizeV);
    return result;
  }

  
  /**
   * Fills the whole image with black: Y=16, U=128 and V=128.
   */
  public void makeBlack() {
    Map0.fill (0, Map0.width-1, 0, Map0.height-1, Convert.int2byte (16));
    Map1.fill (0, Map1.width-1, 0, Map1.height-1, Convert.int2byte (128));
    Map2.fill (0, Map2.width-1, 0, Map2.height-1, Convert.int2byte (128));
  }


  /**
   * The layers are shared with the returned block rather than copied.
   */
  public MacroBlock yuv2mb () {
    if (width == 16 &&
        height == 16) {
      MacroBlock mb = new MacroBlock();
      mb.Map0 = Map0;
      mb.Map1 = Map1;
      mb.Map2 = Map2;
      return mb;
    }
    else throw new IllegalArgumentException 
                 ("YUVByteMap size is not equal to MacroBlock.SIZE"); 
  }

  public MacroBlockMatrix yuv2mbm() {
    // Pixels beyond the last whole 16x16 block are dropped; chroma is taken as 8x8 per block,
    // which assumes a subsampling rate of 2.
    MacroBlockMatrix mbm = new MacroBlockMatrix (width/16, 
                                                 height/16);
    for (int j=0; j<mbm.yNumber; j++)
      for (int i=0; i<mbm.xNumber; i++) {
        mbm.mbm[i][j].Map0.copy (Map0, i * 16, (i+1)*16 -1,
                                 j * 16, (j+1)*16 -1, 0, 0);
        mbm.mbm[i][j].Map1.copy (Map1, i * 8, (i+1)*8 -1, 
                                 j * 8, (j+1)*8 -1, 0, 0);
        mbm.mbm[i][j].Map2.copy (Map2, i * 8, (i+1)*8 -1, 
                                 j * 8, (j+1)*8 -1, 0, 0);
      }
    return mbm;
  }


  public RGBByteMap yuv2rgb() {
    RGBByteMap RGB = new RGBByteMap(width, height);
    byte[] arr = null;
    for (int j=0; j<height; j++) {
      for (int i=0; i<width; i++) {
        arr = yuv2rgb (Map0.theMap[i][j], 
                       Map1.theMap[i][j],
                       Map2.theMap[i][j]);
        RGB.Map0.theMap[i][j] = arr[0];
        RGB.Map1.theMap[i][j] = arr[1];
        RGB.Map2.theMap[i][j] = arr[2];
      }
      java.lang.Thread.yield();
    }    
    return  RGB;
  }
  
  
  /**
   * Conversion of an individual pixel, using fixed point
   * coefficients with 16 fractional bits.
   */
  public byte[] yuv2rgb (byte byte0, byte byte1, byte byte2) {
    int i0, i1, i2;
    i0 = Convert.byte2int (byte0) - 16;
    i1 = Convert.byte2int (byte1) - 128;
    i2 = Convert.byte2int (byte2) - 128;
    // Coefficients are scaled by 65536 and reverse the offsets 16 and 128 used by rgb2yuv. The
    // second layer feeds blue and green, and the third feeds red and green.
    long lR = 104635 * i2;
    long lG = -25690 * i1 + -53294 * i2;
    long lB = 132278 * i1;
    long lY = i0 * 76310;
    int r = Convert.chop ((int) ((lR + lY) >> 16));
    int g = Convert.chop ((int) ((lG + lY) >> 16));
    int b = Convert.chop ((int) ((lB + lY) >> 16));
    return new byte[] {Convert.int2byte (r), 
                       Convert.int2byte (g), 
                       Convert.int2byte (b)
                       };
  }

}
