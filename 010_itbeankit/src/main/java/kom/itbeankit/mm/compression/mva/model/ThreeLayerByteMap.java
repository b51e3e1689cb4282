package kom.itbeankit.mm.compression.mva.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Representation of an image with help of three ByteMap
 * objects. The meaning of the ByteMap depends on the 
 * colour scheme:
 * <UL>
 *   <LI><code>RGBByteMap</code>: R, G and B
 *   <LI><code>YUVByteMap</code>: Y, U and V
 * </UL>
 */

public class ThreeLayerByteMap implements Serializable {
  // fixed, so that serialized files written before keep loading
  private static final long serialVersionUID = 1L;

  public ByteMap Map0, Map1, Map2;
  public int width, height;

  public ThreeLayerByteMap (int x, int y) {
    Map0 = new ByteMap (x, y);
    Map1 = new ByteMap (x, y);
    Map2 = new ByteMap (x, y);
    width = x;
    height = y;
  }


  /**
   * Negates the values of all pixels.
   */
  public void negate () {
    Map0.negate ();
    Map1.negate ();
    Map2.negate ();
  }

  public void read (InputStream in) throws IOException {
    Map0.read (in);
    Map1.read (in);
    Map2.read (in);
  }

  /**
   * The chroma layers are scaled by the same factor as Map0, so subsampled layers keep their ratio
   * to the luminance layer.
   */
  public void resize (int x, int y) {
    if (width == x && height == y) 
      return;
    float xd =  (float) Map0.width / x;
    float yd =  (float) Map0.height / y;
    Map0.resize (x, y);
    Map1.resize ((int) (Map1.width / xd), 
                 (int) (Map1.height / yd));
    Map2.resize ((int) (Map2.width / xd), 
                 (int) (Map2.height / yd));
    width = x;
    height = y;
  }
  
  
  public void write (OutputStream out) throws IOException {
    Map0.write (out);
    Map1.write (out);
    Map2.write (out);
  }
}
