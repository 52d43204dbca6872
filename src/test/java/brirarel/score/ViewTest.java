/*
 * Tests the drawing and wiring of the score view. The drawing tests paint components into images
 * and check pixel colours: the position line, the ruler that sets the position and the parameter
 * bar graph. They use the hand-made track from tc, where x is time in ms times 0.1. The last test
 * loads two-tracks.mus and runs reload-score, then checks the tabs, the player's notes and
 * position, and the track layout and note hit tests.
 */
package brirarel.score;

import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.Sequencer;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ViewTest {
  static Keyword k(String s) {
    return Keyword.intern(null, s);
  }

  static Object call(String ns, String name, Object... args) {
    return ((IFn)RT.var("director-musices." + ns, name)).applyTo(RT.seq(args));
  }

  /**
   * The size must be set first because the component is not in a shown window and so has no size
   * of its own.
   */
  static BufferedImage paint(Component c, int w, int h) {
    c.setSize(w, h);
    BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    c.paint(img.getGraphics());
    return img;
  }

  /** A hand-made track component: two segments of 500 and 1000 ms at 0.1 px/ms. */
  static Object tc() {
    // Starts 0 and 50 px, widths 500 × 0.1 = 50 and 1000 × 0.1 = 100, total 150.
    Object xInfo = RT.map(k("x-scale"), 0.1, k("xs"), RT.vector(0.0, 50.0), k("widths"), RT.vector(50.0, 100.0), k("width"), 150.0);
    return RT.map(k("view"), new JPanel(), k("x-info"), xInfo,
        k("segments"), RT.vector(RT.map(k("dr"), 500L), RT.map(k("dr"), 1000L, k("sl"), -2L)));
  }

  @Test
  void positionLineRulerAndSetter() throws Exception {
    RT.load("brirarel/score/draw/position");
    Object pc = call("score.draw.position", "position-component", tc());
    // Position 1.2 is 1200 ms, which at 0.1 px/ms puts the line at x 120.
    call("score.draw.position", "set-position-indicator", pc, 1.2);
    BufferedImage img = paint((Component)call("score.draw.position", "get-view", pc), 200, 40);
    assertEquals(Color.RED.getRGB(), img.getRGB(120, 20));
    assertNotEquals(Color.RED.getRGB(), img.getRGB(100, 20));
    double[] set = {-1};
    Object ruler = call("score.draw.position", "position-setter-component", tc(), new JPanel(), new AFunction() {
      public Object invoke(Object s) {
        set[0] = ((Number)s).doubleValue();
        return null;
      }
    });
    Component view = (Component)RT.get(ruler, k("view"));
    img = paint(view, 200, 22);
    // A dark-gray pixel is expected at x 100, that is at 1000 ms, and none at x 90.
    assertEquals(Color.DARK_GRAY.getRGB(), img.getRGB(100, 18));
    assertNotEquals(Color.DARK_GRAY.getRGB(), img.getRGB(90, 18));
    // A press at x 50 is 500 ms, so the setter receives 0.5.
    view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, 50, 5, 1, false, MouseEvent.BUTTON1));
    assertEquals(0.5, set[0], 1e-9);
  }

  @Test
  void parameterGraphBars() throws Exception {
    RT.load("brirarel/score/draw/parameter");
    Object gc = call("score.draw.parameter", "parameter-component", tc(), k("dr"), k("height"), 50L);
    BufferedImage img = paint((Component)call("score.draw.parameter", "get-view", gc), 150, 50);
    int bar = new Color(200, 120, 40).getRGB();
    // The 1000 ms segment (x 50 to 150) fills up to y 5, while the 500 ms segment (x 0 to 50)
    // fills only its lower part: bar at y 40, white at y 18.
    assertEquals(bar, img.getRGB(70, 5));
    assertEquals(bar, img.getRGB(40, 40));
    assertEquals(Color.WHITE.getRGB(), img.getRGB(40, 18));
  }

  @Test
  void reloadScoreFillsViewPlayerAndActions() throws Exception {
    RT.load("brirarel/score/ui");
    call("score.glue", "load-active-score-from-file", "src/test/resources/two-tracks.mus");
    global$a_if_score.loaded = false; // another test in this JVM may have loaded a score
    Action save = (Action)call("score.global", "a-if-score", k("name"), "Save");
    assertFalse(save.isEnabled());
    JPanel view = (JPanel)call("score.ui", "score-view", new JLabel("start"));
    // reload-score runs on the event dispatch thread, where Swing code belongs.
    SwingUtilities.invokeAndWait(() -> call("score.ui", "reload-score"));
    assertTrue(save.isEnabled());
    JTabbedPane tabs = (JTabbedPane)view.getComponent(0);
    assertEquals("Score", tabs.getTitleAt(0));
    assertEquals("Mixer", tabs.getTitleAt(1));
    // A second call returns the same panel and keeps the same tabs.
    assertSame(view, call("score.ui", "score-view", new JLabel("start")));
    assertSame(tabs, view.getComponent(0));

    int notes = 0;
    for (Track t : ((Sequencer)call("player", "get-sequencer")).getSequence().getTracks()) {
      for (int i = 0; i < t.size(); i++) {
        MidiEvent e = t.get(i);
        // A NOTE_ON with velocity 0 acts as a note-off, so only velocity above 0 counts.
        if (e.getMessage() instanceof ShortMessage m && m.getCommand() == ShortMessage.NOTE_ON && m.getData2() > 0) notes++;
      }
    }
    assertEquals(8, notes);

    Component ruler = ((JScrollPane)tabs.getComponentAt(0)).getColumnHeader().getView();
    // A press at x 100 is 1000 ms, so the player moves to 1.0.
    ruler.dispatchEvent(new MouseEvent(ruler, MouseEvent.MOUSE_PRESSED, 0, 0, 100, 5, 1, false, MouseEvent.BUTTON1));
    assertEquals(1.0, ((Number)call("player", "position")).doubleValue(), 0.01);
    SwingUtilities.invokeAndWait(() -> call("score.ui", "reload-score")); // the player keeps its place
    assertEquals(1.0, ((Number)call("player", "position")).doubleValue(), 0.01);

    // Melody: C4 1/4, Eb4 1/8, F#4 1/8, rest 1/4, G4, C5 at 120: 0.1 px/ms, highest key C5.
    Object tc = call("score.ui", "track-component", 0L);
    // Quarters take 50 px and eighths 25 px: 0, 50, 75, then the rest at 100, G4 at 150 and the
    // whole-note C5 at 200, which runs 200 px to a width of 400.
    assertEquals(RT.vector(0.0, 50.0, 75.0, 100.0, 150.0, 200.0), RT.get(RT.get(tc, k("x-info")), k("xs")));
    assertEquals(400.0, RT.get(RT.get(tc, k("x-info")), k("width")));
    // x 60 lies in segment 1, which spans 50 to 75.
    assertEquals(1L, call("score.ui", "note-at", tc, 60, 4 + 9 * 6 + 1));
    // x 120 falls in the rest, so no note is found.
    assertNull(call("score.ui", "note-at", tc, 120, 58));
    assertNull(call("score.ui", "note-at", tc, 60, 20));
  }
}
