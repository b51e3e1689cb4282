/*
 * Builds a 450x160 panel where the user picks one of two cosine formulas with two radio checkboxes
 * on the left and edits their constants in text fields laid out as fractions. The single-cosine
 * form reads COS((a X + b) / c) PI, and the two-cosine form multiplies such a term in X by one in
 * Y; the defaults 2, 1 and 16 give (2X + 1) / 16. Pressing Enter in a field sends that field's own
 * id from 1001 to 1009 with its raw text, and a checkbox change sends id 1010 with the checkbox
 * label. All of these events go through firePanelEquationEvent to at most one listener.
 */
package kom.itbeankit.mm.compression.dct.view;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.TooManyListenersException;

import kom.itbeankit.mm.compression.dct.controller.PanelEquationEvent;
import kom.itbeankit.mm.compression.dct.controller.PanelEquationListener;

import symantec.itools.awt.shape.HorizontalLine;

public class PanelEquation extends Panel {

  

  Panel changeDCT=new Panel();
    Panel DCTchoice=new Panel();
      /**
       * Both checkboxes share one group, so they are exclusive and selecting one deselects the
       * other.
       */
      CheckboxGroup DCTGroup = new CheckboxGroup();
    Checkbox DCTcheckbox = new Checkbox ("DCT", DCTGroup, false);
    Checkbox FDCTcheckbox = new Checkbox ("FDCT", DCTGroup, true);
    /**
     * The indentation below follows containment: the DCT panel holds one cosine term and the FDCT
     * panel holds two.
     */
    Panel DCTEquationPanel=new Panel();
      Label label1=new Label("COS (");
      TextField bConstant = new TextField();
      TextField aConstant = new TextField();
      HorizontalLine horizontalLine1=new HorizontalLine();
      Label label2=new Label(" X + ",Label.CENTER);
      TextField cConstant = new TextField();
      Label label3=new Label(") PI");
    Panel FDCTEquationPanel=new Panel();
      TextField bConst = new TextField();
      TextField aConst = new TextField();
      TextField cConst = new TextField();
      Label label4=new Label("COS (");
      TextField dConst = new TextField();
      TextField eConst = new TextField();
      HorizontalLine horizontalLine2=new HorizontalLine();
      Label label5=new Label(" Y + ",Label.CENTER);
      TextField fConst = new TextField();
      Label label6=new Label(") PI");

  //applet gebeurtenis
  private PanelEquationListener listener;

  // Definieer de event manager

  public void addPanelEquationListener(PanelEquationListener l) throws TooManyListenersException {
    // A single listener is kept. Re-adding the same one, or adding null while empty, does nothing,
    // and adding a different one throws.
    if (listener != null) {
      if (listener != l) {
        throw new TooManyListenersException("Already a DataPanelListener registrated");
      }
    } else {
      if (null != l) {
        listener = l;
      }
    }
  }
  /**
   * The listener is cleared only when the same instance is passed; any other argument leaves it
   * registered.
   */
  public void removePanelEquationListener(PanelEquationListener l) {
    if (this.listener == l) {
      this.listener = null;
    }
  }

  public PanelEquation() {

    setLayout(null);
    setSize(450, 160);

    changeDCT.setLayout(new BorderLayout(0,0));
    // The BorderLayout puts the checkbox column in West and the formula panel in Center within
    // this area.
    changeDCT.setBounds(0, 0, 460,160);
    add(changeDCT);
      DCTchoice.setLayout(null);
      DCTchoice.setBounds(0,0,70,160);
      DCTchoice.setBackground(Color.white);
      changeDCT.add("West", DCTchoice);
        DCTcheckbox.setBounds(0,12,70,40);
        DCTchoice.add(DCTcheckbox);
        DCTcheckbox.setCursor (new Cursor (Cursor.HAND_CURSOR));
        FDCTcheckbox.setBounds(0,96,70,40);
        DCTchoice.add(FDCTcheckbox);
        FDCTcheckbox.setCursor (new Cursor (Cursor.HAND_CURSOR));
      DCTEquationPanel.setLayout(null);
      DCTEquationPanel.setBounds(70,0,390,160);
      DCTEquationPanel.setBackground(Color.white);
      changeDCT.add("Center", DCTEquationPanel);
        label1.setBounds(24,60,48,36);
        label1.setFont(new Font("Dialog", Font.BOLD, 16));
        DCTEquationPanel.add(label1);
        // Each field gets its own adapter class so that its event carries a fixed id: aConstant
        // 1001, bConstant 1002, cConstant 1003, and in the FDCT panel aConst to fConst use 1004 to
        // 1009.
        PanelEquationAdapter2 adbConstant = new  PanelEquationAdapter2();
        bConstant.addActionListener(adbConstant);
        bConstant.setText("1");
        bConstant.setBounds(146,60,30,20);
        bConstant.setFont(new Font("Dialog", Font.BOLD, 12));
        // new Color(255) is 0x0000FF, so the editable constants are drawn in blue text.
        bConstant.setForeground(new Color(255));
        DCTEquationPanel.add(bConstant);
        PanelEquationAdapter1 adaConstant = new  PanelEquationAdapter1();
        aConstant.addActionListener(adaConstant);
        aConstant.setText("2");
        aConstant.setBounds(72,60,30,20);
        aConstant.setFont(new Font("Dialog", Font.BOLD, 12));
        aConstant.setForeground(new Color(255));
        DCTEquationPanel.add(aConstant);
        // This 2-pixel line sits under a and b with c below it, drawing the fraction bar of the
        // cosine argument.
        horizontalLine1.setBounds(46,86,132,2);
        DCTEquationPanel.add(horizontalLine1);
        label2.setBounds(110,60,30,24);
        label2.setFont(new Font("Dialog", Font.BOLD, 12));
        DCTEquationPanel.add(label2);
        PanelEquationAdapter3 adcConstant = new  PanelEquationAdapter3();
        cConstant.addActionListener(adcConstant);
        cConstant.setText("16");
        cConstant.setBounds(110,96,32,20);
        cConstant.setFont(new Font("Dialog", Font.BOLD, 12));
        cConstant.setForeground(new Color(255));
        DCTEquationPanel.add(cConstant);
        label3.setBounds(182,60,48,36);
        label3.setFont(new Font("Dialog", Font.BOLD, 16));
        DCTEquationPanel.add(label3);
      FDCTEquationPanel.setLayout(null);
      FDCTEquationPanel.setBounds(70,0,390,160);
      FDCTEquationPanel.setBackground(Color.white);
      changeDCT.add("Center", FDCTEquationPanel);
        // label1, label2, label3 and horizontalLine1 are created again for the FDCT panel. After
        // construction these fields point to the FDCT copies, and the DCT panel's originals remain
        // only as children of that panel.
        label1 = new Label("COS (");
        label1.setBounds(0,60,48,36);
        label1.setFont(new Font("Dialog", Font.BOLD, 16));
        FDCTEquationPanel.add(label1);
        PanelEquationAdapter5 adbConst = new  PanelEquationAdapter5();
        bConst.addActionListener(adbConst);
        bConst.setText("1");
        bConst.setBounds(122,60,30,20);
        bConst.setFont(new Font("Dialog", Font.BOLD, 12));
        bConst.setForeground(new Color(255));
        FDCTEquationPanel.add(bConst);
        PanelEquationAdapter4 adaConst = new  PanelEquationAdapter4();
        aConst.addActionListener(adaConst);
        aConst.setText("2");
        aConst.setBounds(50,60,30,20);
        aConst.setFont(new Font("Dialog", Font.BOLD, 12));
        aConst.setForeground(new Color(255));
        FDCTEquationPanel.add(aConst);
        horizontalLine1 = new HorizontalLine();
        horizontalLine1.setBounds(26,84,134,2);
        FDCTEquationPanel.add(horizontalLine1);
        label2 = new Label(" X + ",Label.CENTER);
        label2.setBounds(86,60,30,24);
        label2.setFont(new Font("Dialog", Font.BOLD, 12));
        FDCTEquationPanel.add(label2);
        PanelEquationAdapter6 adcConst = new  PanelEquationAdapter6();
        cConst.addActionListener(adcConst);
        cConst.setText("16");
        cConst.setBounds(84,96,36,20);
        cConst.setFont(new Font("Dialog", Font.BOLD, 12));
        cConst.setForeground(new Color(255));
        FDCTEquationPanel.add(cConst);
        // The trailing dot marks the product between the X term and the Y term that follows.
        label3 = new Label(") PI . ");
        label3.setBounds(158,60,36,36);
        label3.setFont(new Font("Dialog", Font.BOLD, 16));
        FDCTEquationPanel.add(label3);
        // label4 to label6, the fields d, e and f, and horizontalLine2 form the second term, in Y,
        // laid out to the right of the first.
        label4.setBounds(194,60,48,36);
        label4.setFont(new Font("Dialog", Font.BOLD, 16));
        FDCTEquationPanel.add(label4);
        PanelEquationAdapter8 adeConst = new  PanelEquationAdapter8();
        eConst.addActionListener(adeConst);
        eConst.setText("1");
        eConst.setBounds(302,60,30,20);
        eConst.setFont(new Font("Dialog", Font.BOLD, 12));
        eConst.setForeground(new Color(255));
        FDCTEquationPanel.add(eConst);
        PanelEquationAdapter7 addConst = new  PanelEquationAdapter7();
        dConst.addActionListener(addConst);
        dConst.setText("2");
        dConst.setBounds(242,60,30,20);
        dConst.setFont(new Font("Dialog", Font.BOLD, 12));
        dConst.setForeground(new Color(255));
        FDCTEquationPanel.add(dConst);
        horizontalLine2.setBounds(206,84,134,2);
        FDCTEquationPanel.add(horizontalLine2);
        label5.setBounds(267,60,30,24);
        label5.setFont(new Font("Dialog", Font.BOLD, 12));
        FDCTEquationPanel.add(label5);
        PanelEquationAdapter9 adfConst = new  PanelEquationAdapter9();
        fConst.addActionListener(adfConst);
        fConst.setText("16");
        fConst.setBounds(266,96,36,20);
        fConst.setFont(new Font("Dialog", Font.BOLD, 12));
        fConst.setForeground(new Color(255));
        FDCTEquationPanel.add(fConst);
        label6.setBounds(338,60,50,36);
        label6.setFont(new Font("Dialog", Font.BOLD, 16));
        FDCTEquationPanel.add(label6);

    // Only the DCT formula panel starts visible; the checkbox handlers below swap the two panels.
    DCTEquationPanel.setVisible(true);
    FDCTEquationPanel.setVisible(false);


    // Each checkbox gets two listeners: SymItem swaps the visible formula panel here, and the item
    // adapter reports the change to the registered listener.
    SymItem lSymItem = new SymItem();
    DCTcheckbox.addItemListener(lSymItem);
    FDCTcheckbox.addItemListener(lSymItem);

    PanelEquationItemAdapter adDCT = new PanelEquationItemAdapter();
    DCTcheckbox.addItemListener(adDCT);
    FDCTcheckbox.addItemListener(adDCT);
  }

  public void firePanelEquationEvent(PanelEquationEvent e) {
    if (listener == null) return;
    // Id 1010 comes only from the checkboxes. Every other id, 1001 to 1009 from the text fields,
    // is treated as a constant change, so any new id must not reuse 1010.
    if(e.getID() == 1010){
      listener.changeDCT(e);
    }  else {
      listener.changeConstant(e);
    }
  }

  /**
   * Fires for either checkbox, and the event carries its label, "DCT" or "FDCT", so the listener
   * can tell them apart. Here `this` is the adapter, not the panel.
   */
  class PanelEquationItemAdapter implements ItemListener{
    public void itemStateChanged(ItemEvent evt){
      Checkbox c = (Checkbox)evt.getSource();
      firePanelEquationEvent(
          new PanelEquationEvent(this,
              1010, c.getLabel()));
    }
  }

  /**
   * Fires on Enter in aConstant. The text is sent unparsed, so the listener must cope with empty
   * or non-numeric input.
   */
  class PanelEquationAdapter1 implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
          TextField c = (TextField)evt.getSource();
              firePanelEquationEvent(
            new PanelEquationEvent(this,
                1001, c.getText()));
        }
  }
  /**
   * Enter in bConstant, sent unparsed like the others.
   */
  class PanelEquationAdapter2 implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
          TextField c = (TextField)evt.getSource();
              firePanelEquationEvent(
            new PanelEquationEvent(this,
                1002, c.getText()));
        }
  }
  /**
   * Enter in cConstant, the denominator of the single-cosine argument.
   */
  class PanelEquationAdapter3 implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
          TextField c = (TextField)evt.getSource();
              firePanelEquationEvent(
            new PanelEquationEvent(this,
                1003, c.getText()));
        }
  }
  /**
   * Enter in aConst, the X coefficient of the two-cosine form.
   */
  class PanelEquationAdapter4 implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
          TextField c = (TextField)evt.getSource();
              firePanelEquationEvent(
            new PanelEquationEvent(this,
                1004, c.getText()));
        }
  }
  /**
   * Enter in bConst, the X offset of the two-cosine form.
   */
  class PanelEquationAdapter5 implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
          TextField c = (TextField)evt.getSource();
              firePanelEquationEvent(
            new PanelEquationEvent(this,
                1005, c.getText()));
        }
  }
  /**
   * Enter in cConst, the denominator of the X term.
   */
  class PanelEquationAdapter6 implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
          TextField c = (TextField)evt.getSource();
              firePanelEquationEvent(
            new PanelEquationEvent(this,
                1006, c.getText()));
        }
  }
  /**
   * Enter in dConst, the Y coefficient.
   */
  class PanelEquationAdapter7 implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
          TextField c = (TextField)evt.getSource();
              firePanelEquationEvent(
            new PanelEquationEvent(this,
                1007, c.getText()));
        }
  }
  /**
   * Enter in eConst, the Y offset.
   */
  class PanelEquationAdapter8 implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
          TextField c = (TextField)evt.getSource();
              firePanelEquationEvent(
            new PanelEquationEvent(this,
                1008, c.getText()));
        }
  }
   /**
    * Enter in fConst, the denominator of the Y term.
    */
   class PanelEquationAdapter9 implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
          TextField c = (TextField)evt.getSource();
              firePanelEquationEvent(
            new PanelEquationEvent(this,
                1009, c.getText()));
        }
  }


  /**
   * Dispatches by comparing the event source with each checkbox by identity; events from any other
   * component are ignored.
   */
  class SymItem implements ItemListener {
    public void itemStateChanged(ItemEvent event) {
      Object object = event.getSource();
      if (object == DCTcheckbox)
        DCTcheckbox_ItemStateChanged(event);
      else if (object == FDCTcheckbox)
        FDCTcheckbox_ItemStateChanged(event);
    }
  }

  /**
   * Both formula panels share the same bounds, so only one should be visible at a time; each
   * handler hides one before showing the other.
   */
  void  DCTcheckbox_ItemStateChanged(ItemEvent event) {
    DCTEquationPanel.setVisible (false);
    FDCTEquationPanel.setVisible(true);
  }

  void  FDCTcheckbox_ItemStateChanged(ItemEvent event) {
    FDCTEquationPanel.setVisible (false);
    DCTEquationPanel.setVisible(true);
  }
}
