/*
 * Draws a coding pipeline as a fixed 640x281 diagram. The forward steps run left to right on the
 * top row and their inverses right to left on the bottom row, joined by drawn lines. Every button
 * shares one action adapter, which fires a CHANGE_BUTTON event carrying the button's label to the
 * single registered PanelBildListener2; if none is registered, presses are dropped. Both entropy
 * buttons are disabled, so they send nothing.
 */
package kom.itbeankit.applet.jpeg;

import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TooManyListenersException;

import symantec.itools.awt.shape.HorizontalLine;
import symantec.itools.awt.shape.VerticalLine;

public class Level3Panel extends Panel {


    Button PREPARATION;
    Button DCT;
    Button QUANTIZATION;
    Button ENTROPHY;
    Button DeENTROPHY;
    Button DeQUANTIZATION;
    Button DeDCT;
    Button DePREPARATION;
    HorizontalLine horizontalLine2;
    HorizontalLine horizontalLine3;
    HorizontalLine horizontalLine4;
    HorizontalLine horizontalLine5;
    HorizontalLine horizontalLine6;
    VerticalLine verticalLine1;
    HorizontalLine horizontalLine1;

    /**
     * The only receiver of button events; it is null until addPanelBildListener2 is called.
     */
    PanelBildListener2 listener;

    /**
     * Component constructor.
     */
    public Level3Panel() {

        // Set layout to null for absolute placement of components.
        this.setLayout(null);
        this.setSize (640, 281);

        PREPARATION = new java.awt.Button();
        // One adapter serves all eight buttons, and the receiver tells them apart by label, not
        // field name: for example, DeDCT sends "IDCT" and DePREPARATION sends "InvPREPARATION".
        PanelBildAdapter l6 = new PanelBildAdapter();
        PREPARATION.addActionListener(l6);
        PREPARATION.setLabel("PREPARATION");
        PREPARATION.setBounds(72,48,113,35);
        PREPARATION.setBackground(new Color(0xc0c0c0));
        this.add(PREPARATION);

        DCT = new java.awt.Button();
        DCT.setLabel("DCT");
        DCT.setBounds(216,48,53,35);
        DCT.setBackground(new Color(0xc0c0c0));
        DCT.addActionListener(l6);
        this.add(DCT);

        QUANTIZATION = new java.awt.Button();
        QUANTIZATION.setLabel("QUANTIZATION");
        QUANTIZATION.setBounds(300,48,108,35);
        QUANTIZATION.setBackground(new Color(0xc0c0c0));
        QUANTIZATION.addActionListener(l6);
        this.add(QUANTIZATION);

        ENTROPHY= new java.awt.Button();
        ENTROPHY.setLabel("ENTROPY");
        ENTROPHY.setBounds(444,48,96,35);
        ENTROPHY.setBackground(new Color(0xc0c0c0));
        // A disabled AWT button fires no action events, so the adapter attached below never hears
        // from ENTROPY.
        ENTROPHY.setEnabled(false);
        ENTROPHY.addActionListener(l6);
        this.add(ENTROPHY);

        DeENTROPHY= new java.awt.Button();
        DeENTROPHY.setLabel("Inv-ENTROPY");
        DeENTROPHY.setBounds(444,132,96,36);
        DeENTROPHY.setBackground(new Color(0xc0c0c0));
        DeENTROPHY.addActionListener(l6);
        DeENTROPHY.setEnabled(false);
        this.add(DeENTROPHY);

        DeQUANTIZATION = new java.awt.Button();
        DeQUANTIZATION.setLabel("DEQUANTIZATION");
        DeQUANTIZATION.setBounds(300,132,108,35);
        DeQUANTIZATION.setBackground(new Color(0xc0c0c0));
        DeQUANTIZATION.addActionListener(l6);
        this.add(DeQUANTIZATION);

        DeDCT = new java.awt.Button();
        DeDCT.setLabel("IDCT");
        DeDCT.setBounds(216,132,53,35);
        DeDCT.setBackground(new Color(0xc0c0c0));
        DeDCT.addActionListener(l6);
        this.add(DeDCT);

        DePREPARATION = new java.awt.Button();
        DePREPARATION.setLabel("InvPREPARATION");
        DePREPARATION.setBounds(72,132,113,36);
        DePREPARATION.setBackground(new Color(0xc0c0c0));
        DePREPARATION.addActionListener(l6);
        this.add(DePREPARATION);

        // Connecting lines between the buttons

        horizontalLine2 = new HorizontalLine();
        horizontalLine2.setBounds(252,72,45,2);
        this.add(horizontalLine2);

        horizontalLine3 = new HorizontalLine();
        horizontalLine3.setBounds(396,72,45,2);
        this.add(horizontalLine3);

        horizontalLine4 = new HorizontalLine();
        horizontalLine4.setBounds(180,156,45,2);
        this.add(horizontalLine4);

        horizontalLine5 = new HorizontalLine();
        horizontalLine5.setBounds(264,156,45,2);
        this.add(horizontalLine5);

        horizontalLine6 = new HorizontalLine();
        horizontalLine6.setBounds(408,156,45,2);
        this.add(horizontalLine6);

        verticalLine1 = new VerticalLine();
        // The only vertical line runs at x 492 from y 84 to 129, linking ENTROPY's bottom edge at
        // y 83 to Inv-ENTROPY's top at y 132, where the flow turns back.
        verticalLine1.setBounds(492,84,2,45);
        this.add(verticalLine1);

        horizontalLine1 = new HorizontalLine();
        horizontalLine1.setBounds(180,72,45,2);
        this.add(horizontalLine1);

    }

    /**
     * Delivers only CHANGE_BUTTON events, to changeButton; other IDs, and calls with no listener
     * set, are ignored.
     */
    public void firePanelBildEvent2(PanelBildEvent2 event) {
        if (listener == null)
            return;
        switch (event.getID()) {

            case PanelBildEvent2.CHANGE_BUTTON:
                listener.changeButton(event);
                break;

        }
    }

    /**
     * Single-listener rule: adding the current listener again does nothing, null is ignored, and a
     * different listener throws.
     */
    public void addPanelBildListener2(PanelBildListener2 l) throws TooManyListenersException {
        if (listener != null && listener != l)
            throw new TooManyListenersException("Already a DataPanelListener2 registrated");
        if (l != null)
            listener = l;
    }
    
    /**
     * Unregisters only when given the instance that is currently registered.
     */
    public void removePanelBildListener(PanelBildListener2 l) {
        if (listener == l)
            listener = null;
    }

    class PanelBildAdapter implements ActionListener {
        public void actionPerformed (ActionEvent evt) { 
            Button button1= (Button) evt.getSource();
            // The command string is the button's current label, so relabelling a button changes
            // what the receiver gets.
            firePanelBildEvent2(new PanelBildEvent2(this, PanelBildEvent2.CHANGE_BUTTON, button1.getLabel()));

        } 
        
    } 


}
