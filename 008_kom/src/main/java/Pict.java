/*
 * Shows one image on an AWT canvas, scaled to sizex by sizey from the top-left corner. setPict
 * swaps the image and repaints. update skips clearing the canvas and paints directly.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

class Pict extends Canvas{
    Image pict;
    int   sizex;
    int   sizey;

    Pict(Image pict,int w,int h,int sizex,int sizey){
        this.pict=pict;
        this.sizex=sizex;
        this.sizey=sizey;
        resize(w,h);
    }
    
    void setPict(Image pict){
        this.pict=pict;
        repaint();
    }
    public synchronized void update(Graphics g){
        paint(g);
    }    
    public synchronized void paint(Graphics g){
        g.drawImage(pict,0,0,sizex,sizey,this);
    }
}
