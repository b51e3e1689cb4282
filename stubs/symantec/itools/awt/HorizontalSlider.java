package symantec.itools.awt;

/**
 * Stand-in for the outside class symantec.itools.awt.HorizontalSlider: a Slider lying flat, its
 * minimum at the left.
 */
public class HorizontalSlider extends Slider {
    public HorizontalSlider() {
        super(false);
    }
}
