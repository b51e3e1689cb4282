import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * HistoryPanel shows what has happened so far: on its left half the browser's display, on its
 * right half the time lines of the client and the server with the packets between them. Its
 * y coordinates run down the whole history; ty is the part scrolled away at the top. Everything
 * drawn is kept as a mark, so that repainting and scrolling draw it again.
 */
public class HistoryPanel extends Panel {
    /**
     * Set each time the panel paints: 5/8 and 7/8 of its width, so a width of 800 puts the client
     * line at 500 and the server line at 700.
     */
    MainWindow mW;
    int ty;
    /** The marks in the order they were drawn; kind is the name of the method that drew it. */
    List<Mark> marks=new CopyOnWriteArrayList<>();
    /** A packet's arrow runs this far down between the two time lines. */
    static final int POINTER_HEIGHT=50;
    int clientX, serverX;

    record Mark(String kind, String text, int y, Color color) {}

    public HistoryPanel(MainWindow mW) {
        this.mW=mW;
    }
    public void drawStringAtClient(String s, int y) { add("drawStringAtClient", s, y, Color.black); }
    public void drawStringAtServer(String s, int y) { add("drawStringAtServer", s, y, Color.black); }
    public void drawStringLeft(String s, int y) { add("drawStringLeft", s, y, Color.black); }
    public void drawStringRight(String s, int y) { add("drawStringRight", s, y, Color.black); }
    public void drawStringCenter(String s, int y) { add("drawStringCenter", s, y, Color.blue); }
    public void drawPointerToRight(int y, Color color) { add("drawPointerToRight", null, y, color); }
    public void drawPointerToLeft(int y, Color color) { add("drawPointerToLeft", null, y, color); }
    public void drawPointerAtClient(int y) { add("drawPointerAtClient", null, y, Color.black); }
    public void drawPointerAtServer(int y) { add("drawPointerAtServer", null, y, Color.black); }
    public void drawHomepageImage_1(int y) { add("drawHomepageImage_1", null, y, Color.black); }
    public void drawHomepageImage_2(int y) { add("drawHomepageImage_2", null, y, Color.black); }

    void add(String kind, String text, int y, Color color) {
        marks.add(new Mark(kind, text, y, color));
        // paint draws every mark again, so a repaint is all it takes to show the new one.
        repaint();
    }
    /** Forgets the history, for a new run. */
    void clear() {
        // Emptying the list and repainting leaves only the divider and the two time lines.
        marks.clear();
        repaint();
    }
    public void paint(Graphics g) {
        int width=size().width, height=size().height;
        clientX=width*5/8;
        serverX=width*7/8;
        g.setColor(Color.black);
        // With a width of 800 the divider is at 400 and the middle between the time lines at 600.
        g.drawLine(width/2, 0, width/2, height);
        g.setColor(Color.gray);
        g.drawLine(clientX, 0, clientX, height);
        g.drawLine(serverX, 0, serverX, height);
        g.setFont(new Font("Helvetica", Font.PLAIN, 12));
        FontMetrics fm=g.getFontMetrics();
        int middle=(clientX+serverX)/2;
        // Marks keep their y in the whole history. Moving the origin up by ty scrolls them, and
        // the opposite translate after the loop restores it for later painting.
        g.translate(0, -ty);
        for (Mark m : marks) {
            g.setColor(m.color());
            int y=m.y();
            // A kind with no case here draws nothing.
            switch (m.kind()) {
                // The text ends 5 pixels left of the client line.
                case "drawStringAtClient" -> g.drawString(m.text(), clientX-5-fm.stringWidth(m.text()), y);
                case "drawStringAtServer" -> g.drawString(m.text(), serverX+5, y);
                // The label stands on the side of the middle that its arrow leaves free.
                case "drawStringLeft" -> g.drawString(m.text(), middle-4-fm.stringWidth(m.text()), y);
                case "drawStringRight" -> g.drawString(m.text(), middle+4, y);
                case "drawStringCenter" -> g.drawString(m.text(), middle-fm.stringWidth(m.text())/2, y);
                case "drawPointerToRight" -> drawArrow(g, clientX, y, serverX, y+POINTER_HEIGHT);
                case "drawPointerToLeft" -> drawArrow(g, serverX, y, clientX, y+POINTER_HEIGHT);
                // The time the client or the server spends on its own, down its time line.
                case "drawPointerAtClient" -> drawArrow(g, clientX, y, clientX, y+POINTER_HEIGHT);
                case "drawPointerAtServer" -> drawArrow(g, serverX, y, serverX, y+POINTER_HEIGHT);
                case "drawHomepageImage_1" -> drawHomepage(g, fm, y, false);
                case "drawHomepageImage_2" -> drawHomepage(g, fm, y, true);
            }
        }
        g.translate(0, ty);
    }
    /** A line two pixels wide with a filled head at its end. */
    void drawArrow(Graphics g, int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
        // The same line one pixel lower makes the arrow two pixels wide.
        g.drawLine(x1, y1+1, x2, y2+1);
        // dx and dy form the unit vector along the arrow. The head's back corners lie 10 pixels
        // back and 5 to each side. Straight down, they are (x2+5, y2-10) and (x2-5, y2-10).
        double length=Math.hypot(x2-x1, y2-y1), dx=(x2-x1)/length, dy=(y2-y1)/length;
        int[] xs={x2, (int) (x2-10*dx+5*dy), (int) (x2-10*dx-5*dy)};
        int[] ys={y2, (int) (y2-10*dy-5*dx), (int) (y2-10*dy+5*dx)};
        g.fillPolygon(xs, ys, 3);
        // The outline is always black, and the loop sets each mark's colour before drawing it.
        g.setColor(Color.black);
        g.drawPolygon(xs, ys, 3);
    }
    /**
     * The page as the browser shows it: before the second connection the picture of its author
     * is an empty frame, after it the picture is there.
     */
    void drawHomepage(Graphics g, FontMetrics fm, int y, boolean withPicture) {
        int x=10, lineHeight=fm.getHeight();
        g.setColor(Color.white);
        // Half the panel minus a 10-pixel margin on each side, and 8 lines plus 60 pixels high,
        // room for the text and the 50-pixel picture. A width of 800 gives 380.
        g.fillRect(x, y, size().width/2-2*x, 8*lineHeight+60);
        g.setColor(Color.black);
        g.drawRect(x, y, size().width/2-2*x, 8*lineHeight+60);
        x+=10;
        g.drawString("This is my homepage", x, y+=2*lineHeight);
        // Only this line is bold; the next statement goes back to the panel's own font.
        g.setFont(new Font("Helvetica", Font.BOLD, 12));
        g.drawString("Ain't it nice ?", x, y+=2*lineHeight);
        g.setFont(fm.getFont());
        g.drawString("Here's a picture of me:", x, y+=2*lineHeight);
        // Half a line of space before the picture frame.
        y+=lineHeight/2;
        if (withPicture) {
            g.setColor(Color.lightGray);
            g.fillRect(x, y, 100, 50);
            g.setColor(Color.black);
        }
        // The frame is drawn in both cases; only with the picture is it filled.
        g.drawRect(x, y, 100, 50);
        y+=50;
        g.drawString("If you want to see a picture of my wife click", x, y+=2*lineHeight);
        g.setColor(Color.blue);
        // "here" starts after the sentence and one space, in blue and underlined one pixel below
        // the baseline, like a link.
        int hereX=x+fm.stringWidth("If you want to see a picture of my wife click ");
        g.drawString("here", hereX, y);
        g.drawLine(hereX, y+1, hereX+fm.stringWidth("here"), y+1);
    }
}
