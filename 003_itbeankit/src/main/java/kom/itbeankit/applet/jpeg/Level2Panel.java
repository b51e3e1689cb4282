/*
 * Lays out a fixed 900x600 screen: the original and reconstructed images side by side, an 8x8
 * block view under each, two coefficient bar graphs between them, a quality scrollbar, Y/U/V
 * choice boxes and an efficiency field. Data comes in through the setImage, setBlock and
 * setEfficiency methods, which only hand values on to the child components. User input goes out: a
 * press on the original image becomes a CHANGE_BLOCK event for the single PanelBildListener2. The
 * scrollbar and checkboxes become DataPanelEvent2 objects with IDs 2004 and 2003 for the single
 * DataPanelListener2. Until a listener is registered, that input is dropped.
 */
package kom.itbeankit.applet.jpeg;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.MemoryImageSource;
import java.util.TooManyListenersException;

public class Level2Panel extends Panel {

    private ImagePanel panelimage2;
    private ShowBlockKlein blockpanel1;

    private ImagePanel panelimage1;
    private ShowBlockKlein blockpanel2;
    private ShowSimpleBargraph paneltree1;
    private ShowSimpleBargraph paneltree2;

    private Image image1;

    private Image image2;
    private Scrollbar Quality;
    private Checkbox Y;
    private Checkbox U;
    private Checkbox V;
    private CheckboxGroup cbg;

    /**
     * The single image-click receiver; it stays null until addPanelBildListener2 is called, so
     * presses before that reach nobody.
     */
    private PanelBildListener2 listener;

    /**
     * The single receiver for quality and colour-component changes, registered and removed under
     * the same rules as listener.
     */
    private DataPanelListener2 listener2;

    private Label label1;
    private Label label2;
    private Label label3;
    private Label label4;
    private Label label5;
    private Label label6;
    private Label label7;
    private Label label8;
    private Label label9;
    private Label label10;

    /**
     * Shows the value passed to setEfficiency as plain text; the label placed after it supplies a
     * fixed percent sign.
     */
    private TextField efficiency;
    /**
     * Initialize.
     */
    public Level2Panel() {

        // set up main grid
        this.setLayout(null);
        // Children are placed with absolute bounds, so this size has to cover the right-most
        // child, the reconstructed image ending at x 610 + 280 = 890.
        this.setSize(900, 600);

        //Imagepanel reconstructed image
        panelimage2 = new ImagePanel();
        panelimage2.setLayout(null);
        this.panelimage2.setBounds(610, 35, 280, 220);
        this.panelimage2.setBackground(Color.white);
        // The ImagePanel is also told its own height and width through its setters, the same
        // 280x220 as its bounds.
        this.panelimage2.setHeight(220);
        this.panelimage2.setWidth(280);
        this.add(panelimage2);

        label2 = new Label("RECONSTRUCTED IMAGE");
        this.label2.setBounds(700, 5, 150, 40);
        label2.setFont(new Font("Dialog", Font.BOLD, 12));
        this.add(label2);

        //Original 8x8 block
        blockpanel1 = new ShowBlockKlein();
        blockpanel1.setLayout(null);
        this.blockpanel1.setBounds(42, 256, 150, 170);
        this.add(blockpanel1);
        this.blockpanel1.setBackground(Color.white);

        //Imagepanel original image, a click selects the block
        panelimage1 = new ImagePanel();
        panelimage1.setLayout(null);
        this.panelimage1.setBounds(12, 35, 280, 220);
        this.panelimage1.setBackground(Color.white);
        // This local adapter, not the field of the same name, is attached to the image; the
        // coordinates it sends are relative to panelimage1, the component it listens on.
        PanelBildAdapter listener =
            new PanelBildAdapter(this);
        this.panelimage1.addMouseListener(listener);
        this.panelimage1.setHeight(220);
        this.panelimage1.setWidth(280);
        this.panelimage1.setCursor(new Cursor(Cursor.HAND_CURSOR));

        this.add(panelimage1);

        label1 = new Label("ORIGINAL IMAGE");
        this.label1.setBounds(95, 5, 100, 40);
        label1.setFont(new Font("Dialog", Font.BOLD, 12));
        this.add(label1);

        label3 = new Label("DCT COEFFICIENTS");
        this.label3.setBounds(380, 5, 170, 30);
        label3.setFont(new Font("Dialog", Font.BOLD, 12));
        this.add(label3);

        label4 = new Label("BEFORE QUANTIZATION");
        this.label4.setBounds(300, 30, 130, 20);
        label4.setFont(new Font("Dialog", Font.BOLD, 10));
        this.add(label4);

        label5 = new Label("AFTER DEQUANTIZATION");
        this.label5.setBounds(450, 30, 170, 20);
        label5.setFont(new Font("Dialog", Font.BOLD, 10));
        this.add(label5);

        //Reconstructed 8x8 block
        blockpanel2 = new ShowBlockKlein();
        blockpanel2.setLayout(null);
        this.blockpanel2.setBounds(710, 256, 150, 170);
        this.blockpanel2.setBackground(Color.white);
        this.add(blockpanel2);

        //Coefficients before quantization
        paneltree1 = new ShowSimpleBargraph();
        paneltree1.changeSize(1);
        paneltree1.setLayout(null);
        this.paneltree1.setBounds(310, 48, 138, 264);
        this.paneltree1.setBackground(Color.white);
        this.add(paneltree1);

        //Coefficients after dequantization
        paneltree2 = new ShowSimpleBargraph();
        paneltree2.changeSize(1);
        paneltree2.setLayout(null);
        this.paneltree2.setBounds(458, 48, 138, 264);
        this.paneltree2.setBackground(Color.white);
        this.add(paneltree2);

        //label of the original block
        label6 = new Label("ORIGINAL 8x8 BLOCK");
        this.label6.setBounds(60, 435, 150, 20);
        label6.setFont(new Font("Dialog", Font.BOLD, 10));
        this.add(label6);

        //label of the reconstructed block
        label7 = new Label("RECONSTRUCTED 8x8 BLOCK");
        this.label7.setBounds(700, 435, 150, 20);
        label7.setFont(new Font("Dialog", Font.BOLD, 10));
        this.add(label7);

        label8 = new Label("QUALITY FACTOR");
        this.label8.setBounds(405, 335, 150, 20);
        label8.setFont(new Font("Dialog", Font.BOLD, 12));
        this.add(label8);

        //Quality scrollbar
        Quality = new Scrollbar(Scrollbar.HORIZONTAL, 1, 1, 1, 9);
        this.Quality.setBlockIncrement(1);
        this.Quality.setBounds(370, 310, 168, 20);
        this.add(Quality);
        this.Quality.setCursor(new Cursor(Cursor.HAND_CURSOR));

        // This local group, not the field of the same name, is what the three checkboxes share, so
        // exactly one of Y, U and V is selected, starting with Y.
        CheckboxGroup cbg = new CheckboxGroup();
        this.setLayout(null);
        // Repeats the 900x600 size so the panel still encloses every absolutely placed child
        // unless a parent layout resizes it.
        this.setSize(900, 600);

        //YUV CheckBoxes
        Y = new Checkbox("Y", cbg, true);
        this.Y.setBounds(380, 360, 50, 20);
        this.Y.setCursor(new Cursor(Cursor.HAND_CURSOR));
        this.add(Y);

        U = new Checkbox("U", cbg, false);
        this.U.setBounds(440, 360, 50, 20);
        this.U.setCursor(new Cursor(Cursor.HAND_CURSOR));
        this.add(U);

        V = new Checkbox("V", cbg, false);
        this.V.setBounds(500, 360, 50, 20);
        this.V.setCursor(new Cursor(Cursor.HAND_CURSOR));
        this.add(V);

        label9 = new Label("EFFICIENCY");
        label9.setBounds(380, 390, 70, 20);
        label9.setFont(new Font("Dialog", Font.BOLD, 12));
        this.add(label9);

        efficiency = new TextField("");
        efficiency.setBounds(450, 390, 40, 20);
        efficiency.setFont(new Font("Dialog", Font.BOLD, 12));
        this.add(efficiency);

        label10 = new Label("%");
        label10.setBounds(500, 390, 50, 20);
        label10.setFont(new Font("Dialog", Font.BOLD, 12));
        this.add(label10);

        //Listener for scrollbar
        DataPanelAdjustmentAdapterQ a1 = new
            DataPanelAdjustmentAdapterQ();
        // The inner-class adapters call this panel's fireDataPanelEvent2 directly, so the panel
        // owns all routing to the data listener.
        Quality.addAdjustmentListener(a1);

        //Listener for CheckBoxes
        DataPanelItemAdapter a2 = new DataPanelItemAdapter();
        Y.addItemListener(a2);
        U.addItemListener(a2);
        V.addItemListener(a2);

    }

    /**
     * Setzt die Labels im <code>Panel</code>
     */
    public void setlabelspanel(String s1, String s2, String s3, String s4,
                               String s5, String s6, String s7, String s8, String s9) {
        // Replaces the visible captions, but the argument order does not follow the label numbers:
        // s6 goes to the quality caption, s7 to the efficiency caption, s8 and s9 to the two block
        // captions, and the percent sign cannot be changed here.
        label1.setText(s1);
        label2.setText(s2);
        label3.setText(s3);
        label4.setText(s4);
        label5.setText(s5);
        label8.setText(s6);
        label9.setText(s7);
        label6.setText(s8);
        label7.setText(s9);

    }

    /**
     * Routes a data event by its ID to the one registered listener: 2003 goes to
     * changeColorComponent and 2004 to changeQuality, while any other ID, or no listener at all,
     * does nothing.
     */
    public void fireDataPanelEvent2(DataPanelEvent2 event) {
        if (listener2 == null)
            return;
        int id = event.getID();
        System.out.println(" ID = " + id);

        switch (id) {

            case 2003:
                listener2.changeColorComponent(event);
                break;
            case 2004:
                listener2.changeQuality(event);
                break;

        }
    }

    /**
     * Meldet einen <code>DataPanelListener2</code> an diesem <code>Panel</code> an.
     *
     * @exception java.util.TooManyListenersException wenn bereits ein anderer Listener angemeldet ist
     */
    public void addDataPanelListener2(DataPanelListener2 l) throws TooManyListenersException {
        // Registering the listener that is already set does nothing, a null argument is ignored,
        // and a different listener while one is set throws, so at most one receiver exists.
        if (listener2 != null && listener2 != l)
            throw new TooManyListenersException("Already a DataPanelListener2 registrated");
        if (l != null)
            listener2 = l;
    }

    /**
     * Anmeldung wieder entfernen
     */
    public void removeDataPanelListener2(DataPanelListener2 l) {
        // Clears the registration only when given the same instance; any other argument leaves the
        // current listener in place.
        if (listener2 == l)
            listener2 = null;
    }

    /**
     * Forwards only CHANGE_BLOCK events, to changeBlock; other IDs, and calls with no listener
     * set, are ignored.
     */
    public void firePanelBildEvent2(PanelBildEvent2 event) {
        if (listener == null)
            return;
        switch (event.getID()) {

            case PanelBildEvent2.CHANGE_BLOCK:
                listener.changeBlock(event);
                break;

        }
    }

    /**
     * Follows the same single-listener rules as addDataPanelListener2, here for the image-click
     * listener.
     */
    public void addPanelBildListener2(PanelBildListener2 l) throws TooManyListenersException {
        if (listener != null && listener != l)
            throw new TooManyListenersException("Already a DataPanelListener2 registrated");
        if (l != null)
            listener = l;
    }

    public void removePanelBildListener2(PanelBildListener2 l) {
        if (listener == l)
            listener = null;
    }

    public void setImage1(int[] imageOut, int cols, int rows) {
        // The array is read as cols*16 by rows*16 pixels with a row stride of cols*16, one
        // default-RGB int per pixel, so it needs at least that many entries; for example, cols 17
        // and rows 13 give a 272x208 image of 56,576 pixels, which fits the 280x220 panel.
        image1 = this.createImage(new MemoryImageSource(cols * 16, rows * 16, imageOut, 0, cols * 16));
        panelimage1.setOutput(image1);
    }

    public void setImage2(int[] imageIn, int cols, int rows) {
        // Uses the same 16-pixels-per-unit sizing as setImage1, but the result is shown in the
        // reconstructed-image panel.
        image2 = this.createImage(new MemoryImageSource(cols * 16, rows * 16, imageIn, 0, cols * 16));
        panelimage2.setOutput(image2);
    }

    /**
     * Passes the three colour planes of one block to the left block view; this method does not
     * copy the arrays.
     */
    public void setBlockRGB1(int[][] R, int[][] G, int[][] B) {
        blockpanel1.setBlockR(R); blockpanel1.setBlockG(G); blockpanel1.setBlockB(B);
    }

    /**
     * Does the same for the block view on the right, under the reconstructed image.
     */
    public void setBlockRGB2(int[][] R, int[][] G, int[][] B) {
        blockpanel2.setBlockR(R); blockpanel2.setBlockG(G); blockpanel2.setBlockB(B);
    }

    /**
     * Feeds the block values to the left bar graph, the one captioned before quantization.
     */
    public void setBlockY1(short[][] yblock1) {
        paneltree1.setInputValues(yblock1);
    }

    /**
     * Feeds the block values to the right bar graph, the one captioned after dequantization.
     */
    public void setBlockY2(short[][] yblock2) {
        paneltree2.setInputValues(yblock2);
    }

    /**
     * Shows the number as plain text in the efficiency field; the percent sign comes from the
     * fixed label beside it.
     */
    public void setEfficiency(int efficiencyVal) {
        String S_Value=new String();
        System.out.println("ef: "+S_Value);
        efficiency.setText(String.valueOf(efficiencyVal));
    }

    // PanelBildAdapter MouseListener zu PanelBild
   static class PanelBildAdapter extends MouseAdapter {
        /**
         * The panel whose firePanelBildEvent2 receives the presses; the adapter is static, so it
         * reaches the panel only through this reference.
         */
        private Level2Panel level2Panel;

        /**
         * Sends the press position as a CHANGE_BLOCK event whose source is this adapter, not the
         * panel; no mouse button is filtered out.
         */
        public void mousePressed(MouseEvent e) {
            level2Panel.firePanelBildEvent2(new PanelBildEvent2(this, PanelBildEvent2.CHANGE_BLOCK, e.getX(), e.getY()));

        }

        PanelBildAdapter(Level2Panel l) {
            level2Panel = l;
            level2Panel = l;
        }
    }


     // DataPanelItemAdapter ItemListener
    class DataPanelItemAdapter implements ItemListener {
        /**
         * Sends the label of the checkbox that raised the event, "Y", "U" or "V", as a 2003 event;
         * the item state is not checked.
         */
        public void itemStateChanged(ItemEvent evt) {
            Checkbox cb = (Checkbox) evt.getSource();
            fireDataPanelEvent2(new DataPanelEvent2(this, 2003, cb.getLabel()));
        }
    }

    // DataPanelAdjustmentAdapter AdjustmentListener
    class DataPanelAdjustmentAdapterQ implements AdjustmentListener {
        public void adjustmentValueChanged(AdjustmentEvent evt) {
            Scrollbar QualityF = (Scrollbar) evt.getSource();
            System.out.println("Valor "+QualityF.getValue());
            // Sends the new value, 1 to 8, together with the scrollbar's component name, which
            // this panel never sets, as a 2004 event on every adjustment.
            fireDataPanelEvent2(new DataPanelEvent2(this, 2004, QualityF.getValue(), QualityF.getName()));
        }
    }
}
