import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import kom.itbeankit.mm.compression.mva.model.RGBByteMap;

/**
 * Writes the made-up sample picture that StartPreparation reads (010's 01-000-3510-tennis.rgb):
 * a 176x144 tennis court, serialized as RGBByteMap.
 * Run once: java -cp target/classes:target/test-classes TennisSample out.rgb
 */
public class TennisSample {
    /**
     * args[0] is the output path; if it is missing, an ArrayIndexOutOfBoundsException is thrown.
     */
    public static void main(String[] args) throws Exception {
        // At 176x144 the picture splits into whole 16x16 macro blocks, 11 x 9 of them.
        int width = 176, height = 144;
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics g = picture.getGraphics();
        g.setColor(new Color(110, 170, 230));
        g.fillRect(0, 0, width, 40);
        g.setColor(new Color(40, 140, 60));
        g.fillRect(0, 40, width, height - 40);
        g.setColor(Color.white);
        // drawRect covers width+1 by height+1 pixels, so the court spans x 16..160 and y 56..136.
        g.drawRect(16, 56, 144, 80);
        g.drawLine(88, 56, 88, 136);
        g.setColor(new Color(200, 40, 40));
        g.fillRect(40, 70, 14, 36);
        g.setColor(new Color(230, 230, 40));
        g.fillOval(120, 76, 10, 10);
        RGBByteMap map = new RGBByteMap(width, height);
        // The scanline stride equals width, so the rows are packed without gaps.
        map.array2rgb(picture.getRGB(0, 0, width, height, null, 0, width));
        FlowerSamples.write(map, args[0]);
    }
}
