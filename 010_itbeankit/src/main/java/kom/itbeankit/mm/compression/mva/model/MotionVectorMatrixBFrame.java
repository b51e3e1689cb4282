package kom.itbeankit.mm.compression.mva.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An instance encapsulates all informations about motion vectors 
 * of a macro block matrix of the current frame with respect to
 * the preceeding or the following frame.
 *
 */

public class MotionVectorMatrixBFrame extends MotionVectorMatrix {

 
  /**
   * Vectors against the following frame; the inherited vectors refer to the preceding frame.
   */
  public MotionVectorMatrix backwVectors;

  public MotionVectorMatrixBFrame (int x, int y) {
    super (x, y);
    backwVectors = new MotionVectorMatrix (x, y);
  }
  
  
  public MotionVectorMatrixBFrame 
            (MacroBlockMatrix mbm, YUVByteMap forwardMap, YUVByteMap backwardMap, int skx, int sky) {
    super (mbm, forwardMap, skx, sky);
    // The backward search uses the same macro blocks but matches them against backwardMap.
    backwVectors = new MotionVectorMatrixPFrame (mbm, backwardMap, skx, sky);
  }

    
  /**
   * Forward vectors come first and backward second, the same order that write uses.
   */
  public void read (InputStream in) throws IOException {
    super.read (in);
    backwVectors.read (in);
  }

  public void write (OutputStream out) throws IOException {
    super.write (out);
    backwVectors.write (out);
  }

  /**
   * The backward vectors are cloned too, so the clone shares no Point with this matrix.
   */
  public Object clone() {
    MotionVectorMatrixBFrame clone = (MotionVectorMatrixBFrame) super.clone();
    clone.backwVectors = (MotionVectorMatrix) backwVectors.clone();
    return clone;
  }
}
