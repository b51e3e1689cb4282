package kom.itbeankit.mm.compression.mva.model;

import java.io.Serializable;

import kom.itbeankit.util.Convert;

/**
 * Representation of an RGB image
 *
 */
public class RGBByteMap extends ThreeLayerByteMap 
       implements Cloneable, Serializable {
  // fixed, so that serialized files written before keep loading
  private static final long serialVersionUID = 1L;

  public RGBByteMap (int x, int y, byte colour0, byte colour1, byte colour2) {
    super (x, y);
    Map0.fill (0, x-1, 0, y-1, colour0);
    Map1.fill (0, x-1, 0, y-1, colour1);
    Map2.fill (0, x-1, 0, y-1, colour2);
  }

  public RGBByteMap (int x, int y) {
    super (x, y);
  }

  /**
   * Width and height take the place of the offsets here, and x and y are swapped in the size, so
   * the sub-image is y by x pixels and starts at (width,height) in rgbm.
   */
  public RGBByteMap (RGBByteMap rgbm, 
                     int x, int y, 
                     int width, int height) {
    this (y, x);      
    copy (rgbm, width, height, width+y-1, height+x-1);
  }

  
  /**
   * Transformation of an array into a colour array. Initially colours of 
   * a image map are combined in one integer as follows:
   * for <code>i</code> red has value (i>>16) & 0x0000ff
   * green has value (i>>8) & 0x0000ff
   * blue has value i & 0x0000ff
   */
  public void array2rgb (int[] array) {
    for (int y = 0; y < height; y++)
      for (int x = 0; x < width; x++) {
        int rgb = array[y*width + x];
        // Drops the alpha byte so that the shifts below only see colour bits.
        rgb = rgb & 0x00ffffff;
        Map0.theMap[x][y] = Convert.int2byte ((rgb & 0x00ff0000) / (256 * 256));
        Map1.theMap[x][y] = Convert.int2byte ((rgb & 0x0000ff00) / (256));
        Map2.theMap[x][y] = Convert.int2byte (rgb & 0x000000ff);
      }
  }

  /**
   * Reduces and re-extends the second and third colour layers.
   */
  public void average (int compr) {
    Map1.reduce (compr);
    // The reduced layer is extended back to full size, so pixels share averaged colour while the
    // layer sizes stay the same.
    Map1.extend (0,0);
    Map2.reduce (compr);
    Map2.extend (0,0);
  }

  public Object clone() {
    ThreeLayerByteMap clone = new RGBByteMap (width, height);
    clone.Map0 = (ByteMap) Map0.clone();
    clone.Map1 = (ByteMap) Map1.clone();
    clone.Map2 = (ByteMap) Map2.clone();
    return clone;
  }

  public void copy (RGBByteMap source,
                    int xOffset, int yOffset,
                    int xEndOffset, int yEndOffset) {
    Map0.copy (source.Map0, xOffset, yOffset, xEndOffset, yEndOffset, 0, 0);
    Map1.copy (source.Map1, xOffset, yOffset, xEndOffset, yEndOffset, 0, 0);
    Map2.copy (source.Map2, xOffset, yOffset, xEndOffset, yEndOffset, 0, 0);
  }


  /**
   * Transformation into java Colour array.
   */
  public int[] rgb2array() {
    int[] a = new int[height*width];
    for (int y = 0; y < height; y++)
      for (int x = 0; x < width; x++)
        a[y*width + x] = 0xff000000 + Convert.byte2int (Map0.theMap[x][y]) * 65536 + Convert.byte2int (Map1.theMap[x][y]) * 256 + Convert.byte2int(Map2.theMap[x][y]);
    return a;
  }
  

  /**
   * Transformation into YUV colour system.
   */
  public YUVByteMap rgb2yuv () {
    YUVByteMap YUV = new YUVByteMap(width, height);
    byte[] arr = null;
    for (int j=0; j<height; j++)
      for (int i=0; i<width; i++) {
        arr = rgb2yuv (Map0.theMap[i][j], 
                       Map1.theMap[i][j], 
                       Map2.theMap[i][j]);
        YUV.Map0.theMap[i][j] = arr[0];
        YUV.Map1.theMap[i][j] = arr[1];
        YUV.Map2.theMap[i][j] = arr[2];
      }
    return YUV;
  }
 

  /**
   * Conversion of an individual pixel, using fixed point
   * coefficients with 16 fractional bits.
   */
  public byte[] rgb2yuv (byte b1, byte b2, byte b3) {
    int i1, i2, i3, i4, i5, i6;
    i1 = Convert.byte2int (b1);
    i2 = Convert.byte2int (b2);
    i3 = Convert.byte2int (b3);
    long l1, l2, l3;
    // The coefficients are scaled by 65536 and the results shifted by 16; Y gets an offset of 16,
    // and the chroma values get 128. For white (255,255,255), Y is 235.
    l1 = 16828 * i1 + 33039 * i2 + 6417 * i3;
    l2 = 28775 * i1 - 24095 * i2 - 4680 * i3;
    l3 = -9708 * i1 - 19060 * i2 + 28768 * i3;
    i4 = Convert.chop ((int) (l1 >> 16) + 16);
    // l3 goes to the second layer and l2 to the third, matching the U and V order used by yuv2rgb.
    i5 = Convert.chop ((int) (l3 >> 16) + 128);
    i6 = Convert.chop ((int) (l2 >> 16) + 128);
    return new byte[] 
               {Convert.int2byte (i4),
                Convert.int2byte (i5),
                Convert.int2byte (i6)};
  }

}
