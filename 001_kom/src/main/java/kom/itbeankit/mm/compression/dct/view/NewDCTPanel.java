/*
 * Lays out a 600x400 panel with three sub-panels, each under a bold caption: the scaled source
 * image on the left, the block's colour components in the middle and the luminance DCT values on
 * the right. The setters pass data straight to these sub-panels. A mouse press on the image
 * becomes an event with id 2001 that carries the press coordinates and goes to at most one
 * registered listener.
 */
package kom.itbeankit.mm.compression.dct.view;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.MemoryImageSource;
import java.util.TooManyListenersException;

import kom.itbeankit.mm.compression.dct.controller.PanelBildEvent;
import kom.itbeankit.mm.compression.dct.controller.PanelBildListener;

public class NewDCTPanel extends Panel {
  NewImagePanel imagepanel ;
  Level1dctblocks level1dctblocks;
  Level1treedct level1treedct;
  //applet gebeurtenis
  PanelBildListener listener;
  Image image;
  Label label1;
  Label label2;
  Label label4;
  Label label3;


  // Definieer de event manager
  public void addPanelBildListener(PanelBildListener l) throws TooManyListenersException {
    // Only one listener is held. Adding the same one again, or adding null while none is held,
    // does nothing, and adding a different one throws.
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
  public void firePanelBildEvent(PanelBildEvent e) {
    if (listener == null) return;
    switch (e.getID()) {
      // Only id 2001, which comes from a mouse press on the image, reaches the listener; any other
      // id is dropped.
      case 2001:
        listener.changeBlock(e);
      default:
        break;
    }
  }

  public void removePanelildListener(PanelBildListener l) {
    if (this.listener == l) {
      this.listener = null;
    }
  }
  ////////////////////////////////////////////////////////
  
   public NewDCTPanel() {
    setLayout(null);
    setSize(600, 400);
    setBackground(Color.white);
    imagepanel = new NewImagePanel();;
    imagepanel.setLayout(null);
    imagepanel.setBounds(10, 24, 280, 220);
    // 16777215 is 0xFFFFFF, which is white and matches the panel background.
    imagepanel.setBackground(new Color(16777215));
    add(imagepanel);
    imagepanel.setCursor(new Cursor(Cursor.HAND_CURSOR));
    level1dctblocks = new Level1dctblocks();;
    level1dctblocks.setLayout(null);
    level1dctblocks.setBounds(310, 30, 150, 200);
    level1dctblocks.setBackground(new Color(16777215));
    add(level1dctblocks);
    level1treedct = new Level1treedct();;
    level1treedct.setLayout(null);
    level1treedct.setBounds(470, 24, 140, 264);
    level1treedct.setBackground(new Color(16777215));
    add(level1treedct);
    label1 = new Label("ORIGINAL IMAGE");
    label1.setBounds(70, 0, 100, 24);
    label1.setFont(new Font("Dialog", Font.BOLD, 12));
    add(label1);
    label2 = new Label("8x8 BLOCK");
    label2.setBounds(350, 0, 72, 28);
    label2.setFont(new Font("Dialog", Font.BOLD, 12));
    add(label2);
    label4 = new Label("Y-Luminance DCT Values");
    label4.setBounds(465, 0, 200, 24);
    label4.setFont(new Font("Dialog", Font.BOLD, 12));
    add(label4);
    label3 = new Label("R-G-B Components");
    label3.setBounds(320, 230, 120, 24);
    label3.setFont(new Font("Dialog", Font.BOLD, 12));
    add(label3);
    PanelBildAdapter adapt = new PanelBildAdapter(this);
    imagepanel.addMouseListener(adapt);
    // setOutput scales images from these stored sizes, not from the bounds set above. Without
    // these calls the panel keeps its 50x50 default and, with its 5-pixel border, shrinks each
    // image to 40x40 instead of 270x210.
    imagepanel.setWidth(280);
    imagepanel.setHeight(220);

  }
  
  static class PanelBildAdapter extends MouseAdapter {
    private NewDCTPanel NewDCTPanel;
    public void mousePressed(MouseEvent event) {
          // X and Y are relative to the image panel, because the adapter is registered there, and
          // the event's source is the adapter rather than the panel.
          NewDCTPanel.firePanelBildEvent(
          new PanelBildEvent(
              this,
              2001,
              event.getX(),
              event.getY()));
    }

    PanelBildAdapter(NewDCTPanel panelTot) {
      NewDCTPanel = panelTot;
      this.NewDCTPanel = panelTot;
    }
  }

   public void setImage(int image[], int H, int W) {
    // MemoryImageSource takes width, height, pixels, offset and scan length, so the picture is
    // H*16 wide and W*16 high, read row by row as packed RGB ints. For H = W = 2 the array needs
    // at least 1024 entries for a 32x32 image.
    this.image = this.createImage(new MemoryImageSource(H * 16, W * 16, image, 0, H * 16));
    imagepanel.setOutput(this.image);
  }
  public void setBlockR(int[][] blockR) {
     level1dctblocks.setBlockR(blockR);

  }

  public void setBlockG(int[][] blockG) {
     level1dctblocks.setBlockG(blockG);

  }
  public void setBlockB(int[][] blockB) {
    level1dctblocks.setBlockB(blockB);

  }
  public void setLuminance(short[][] luminance) {
    level1treedct.setInputValues(luminance);
  }
  /**
   * The arguments are not in label order: block goes to the caption over the middle panel and rgb
   * to the caption below it.
   */
  public void setlabelspanel(String original, String luminance, String rgb, String block) {
    label1.setText(original);
    label4.setText(luminance);
    label3.setText(rgb);
    label2.setText(block);
  }
}
