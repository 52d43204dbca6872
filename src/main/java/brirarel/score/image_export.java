package brirarel.score;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

/** The function classes of the image-export namespace (brirarel/score/image_export.clj), in the order image_export__init binds them. */

/** What ns does: refers clojure.core, loads util. */
final class image_export$loading__6812__auto____8354 extends AFunction {
  public Object invoke() {
    ((IFn)RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
    try {
      RT.load("brirarel/util");
    } catch (Exception e) {
      throw Util.sneakyThrow(e);
    }
    return null;
  }
}

/** Adds the namespace's symbol to clojure.core/*loaded-libs*; runs in a transaction. */
final class image_export$fn__8438 extends AFunction {
  public Object invoke() {
    return ((Ref)RT.var("clojure.core", "*loaded-libs*").deref())
        .commute(RT.var("clojure.core", "conj"), RT.list(Symbol.intern(null, "director-musices.score.image-export")));
  }
}

/** [image f]: writes the BufferedImage as PNG to file f, ".png" added when missing; returns the File written. */
final class image_export$export_image extends AFunction {
  static final Var ENDING = RT.var("director-musices.util", "add-file-ending");

  public Object invoke(Object image, Object f) {
    File file = new File((String)ENDING.invoke(f.toString(), "png"));
    try {
      ImageIO.write((BufferedImage)image, "png", file);
    } catch (Exception e) {
      throw Util.sneakyThrow(e);
    }
    return file;
  }
}

/** [image]: asks for a file with a save chooser and export-images image there; returns the File, or nil on cancel. */
final class image_export$choose_and_export_image extends AFunction {
  static final Var EXPORT = RT.var("director-musices.score.image-export", "export-image");

  public Object invoke(Object image) {
    JFileChooser chooser = new JFileChooser();
    if (chooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) return null;
    return EXPORT.invoke(image, chooser.getSelectedFile());
  }
}

/** [gc]: paints the graph component's :view into an image of its size and choose-and-export-images it. */
final class image_export$choose_and_export_graph_to_image extends AFunction {
  static final Var CHOOSE = RT.var("director-musices.score.image-export", "choose-and-export-image");

  /** The component's painting as an image of its size. */
  static BufferedImage paint(Object component) {
    JComponent view = (JComponent)RT.get(component, Keyword.intern(null, "view"));
    BufferedImage image = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    view.paint(g);
    g.dispose();
    return image;
  }

  public Object invoke(Object gc) {
    return CHOOSE.invoke(paint(gc));
  }
}

/** [tc]: paints the track component's :view into an image of its size and choose-and-export-images it. */
final class image_export$choose_and_export_track_to_image extends AFunction {
  public Object invoke(Object tc) {
    return image_export$choose_and_export_graph_to_image.CHOOSE.invoke(image_export$choose_and_export_graph_to_image.paint(tc));
  }
}
