/*
 * Builds a two-column AWT panel with a MovePanel on the left and a ShowBlockMove on the right, and
 * forwards every setter to one of the two children. setBasic, setStep and the single-channel
 * double setters go to the MovePanel, while the int setters, setBlockRGB and the labels go to the
 * ShowBlockMove.
 */
package kom.itbeankit.mm.compression.dct.view;

import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;

public class DCTPanel extends Panel
{
    // geplat: 1 linke seite: n*n macierzy
    // rechte seite: 8*8 wartosci do zakodowania
    MovePanel mp;
    ShowBlockMove sbm;

    public DCTPanel()
    {
        mp = new MovePanel();
        sbm = new ShowBlockMove();
        // GridLayout(1,2) splits the panel into two equal columns, so each child gets about half
        // of the 600x300 size, less the insets.
        setLayout(new GridLayout(1,2));
        setSize(600,300);
        add(mp);
        add(sbm);
    }

    public void initmerda()
    {}

    /**
     * AWT's getInsets calls this, so the children sit inside a 10-pixel top margin and a 20-pixel
     * left margin.
     */
    public Insets insets()
    { return new Insets(10,20,0,0); }

    public void setBasic(double[][] bR, double[][] bG,
        double[][] bB, int x, int y)
    { mp.setBasic(bR,bG,bB,x,y); }

    public void setBlockB(double[][] bB)
    { mp.setBlockB(bB); }

    public void setBlockBB(int[][] bBB)
    { sbm.setBlockBB(bBB); }

    public void setBlockG(double[][] bG)
    { mp.setBlockG(bG); }

    public void setBlockGG(int[][] bGG)
    { sbm.setBlockGG(bGG); }

    public void setBlockR(double[][] bR)
    { mp.setBlockR(bR); }

    public void setBlockRGB(double[][] bR, double[][] bG,
        double[][] bB)
    {
        sbm.setBlockR(bR);
        sbm.setBlockG(bG);
        sbm.setBlockB(bB);
    }

    public void setBlockRR(int[][] bRR)
    { sbm.setBlockRR(bRR); }

    public void setStep(double[][] bR, double[][] bG,
        double[][] bB, int x, int y)
    { mp.newStep(bR,bG,bB,x,y); }

    public void setlabelspanel(String newRowCol, String newBL)
    {
        // Repaint and validate follow the label change so the new text is laid out and drawn.
        sbm.setLabels(newRowCol,newBL);
        repaint();
        validate();
    }
}
