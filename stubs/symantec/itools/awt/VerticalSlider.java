package symantec.itools.awt;

/**
 * Stand-in for the outside class symantec.itools.awt.VerticalSlider: a Slider standing upright,
 * its minimum at the top.
 */
public class VerticalSlider extends Slider {
    public VerticalSlider() {
        super(true);
    }
}
