package kom.itbeankit.mm.compression.mva.model;

/**
 * An instance encapsulates all informations about motion vectors 
 * of a macro block matrix of the current frame with respect to
 * the preceeding frame.
 *
 */

public class MotionVectorMatrixPFrame extends MotionVectorMatrix {

 
  /**
   * Every vector starts at (0,0).
   */
  public MotionVectorMatrixPFrame (int x, int y) {
    super (x, y);
  }

  /**
   * Vectors are searched against the preceding frame given in map.
   */
  public MotionVectorMatrixPFrame 
            (MacroBlockMatrix mbm, YUVByteMap map, int skx, int sky) {
    super (mbm, map, skx, sky);
  }
}
