/*
 * Checks that export-image writes a BufferedImage as PNG and returns the File it wrote. A name
 * without an ending gets .png added, and a path string that already ends in .png is kept as it is.
 * A red pixel read back confirms the content.
 */
package brirarel.score;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clojure.lang.RT;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class ImageExportTest {
  @Test
  void exportImageWritesPngAddingEnding() throws Exception {
    RT.load("brirarel/score/image_export");
    BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
    image.setRGB(1, 1, 0xff0000);
    File dir = Files.createTempDirectory("img").toFile();
    Object f = RT.var("director-musices.score.image-export", "export-image").invoke(image, new File(dir, "a"));
    assertEquals(new File(dir, "a.png"), f);
    // Masking with 0xffffff drops the alpha byte, so only the RGB value is compared.
    assertEquals(0xff0000, ImageIO.read((File)f).getRGB(1, 1) & 0xffffff);
    File b = new File(dir, "b.png");
    assertEquals(b, RT.var("director-musices.score.image-export", "export-image").invoke(image, b.getPath()));
  }
}
