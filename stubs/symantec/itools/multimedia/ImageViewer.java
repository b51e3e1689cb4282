package symantec.itools.multimedia;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.beans.PropertyVetoException;
import java.net.URL;

/**
 * Stand-in for the outside class symantec.itools.multimedia.ImageViewer: a transparent component
 * that draws the picture at a URL, scaled to its bounds in style 2, else at its own size centred.
 * Transparent parts of the picture show what lies behind.
 */
public class ImageViewer extends Component {
    private Image image;
    private int style;

    public void setImageURL(URL url) throws PropertyVetoException {
        image = url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
        repaint();
    }

    public void setStyle(int s) throws PropertyVetoException {
        style = s;
        repaint();
    }

    public void paint(Graphics g) {
        if (image == null)
            return;
        int w = getSize().width;
        int h = getSize().height;
        if (style == 2)
            g.drawImage(image, 0, 0, w, h, this);
        else if (image.getWidth(this) >= 0 && image.getHeight(this) >= 0)
            g.drawImage(image, (w - image.getWidth(this)) / 2, (h - image.getHeight(this)) / 2, this);
    }
}
