/*
 * GUI tests that start the whole program through core.main and drive the main window's menus and
 * toolbar on the Swing event thread. Helpers locate the shown JFrame, evaluate forms through the
 * eval-dm var and print the result, search component trees by type, click menu items while a timer
 * answers any file chooser, and wait for a score to load. Every test shares the one frame and the
 * global *active-score*, so open first clears it and then waits until it is no longer NIL.
 */
package brirarel;

import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.RT;
import java.awt.*;
import java.io.File;
import java.nio.file.*;
import javax.swing.*;
import org.junit.jupiter.api.*;

class MenuTest {
  static JFrame frame;

  @BeforeAll
  static void start() throws Exception {
    core.main(new String[0]);
    // Waiting for an empty task lets events already queued by startup, such as showing the frame,
    // run before the frames are searched.
    SwingUtilities.invokeAndWait(() -> {});
    // If several JFrames are showing, the last one found is kept.
    for (Frame f : Frame.getFrames()) if (f instanceof JFrame && f.isShowing()) frame = (JFrame)f;
  }

  static String dm(String form) {
    return ((org.armedbear.lisp.LispObject)RT.var("director-musices.common-lisp.glue", "eval-dm").invoke(form)).printObject();
  }

  /**
   * Depth-first: each child is tested before its own children are searched, and null comes back
   * when nothing matches.
   */
  static <T> T find(Container c, Class<T> type) {
    for (Component k : c.getComponents()) {
      if (type.isInstance(k)) return type.cast(k);
      T t = k instanceof Container ? find((Container)k, type) : null;
      if (t != null) return t;
    }
    return null;
  }

  /** Clicks menu m's item i; a file chooser it shows is answered with file. */
  static void click(int m, int i, File file) throws Exception {
    // Polls every 200 ms on the event thread, so a chooser opened by the click is answered while
    // the click is still running. It stops after the first chooser it answers.
    Timer t = new Timer(200, null);
    t.addActionListener(e -> {
      for (Window w : Window.getWindows()) {
        JFileChooser c = w.isShowing() ? find(w, JFileChooser.class) : null;
        if (c != null) { t.stop(); c.setSelectedFile(file); c.approveSelection(); }
      }
    });
    if (file != null) t.start();
    SwingUtilities.invokeAndWait(() -> frame.getJMenuBar().getMenu(m).getItem(i).doClick());
  }

  /** Clicks File's load item i with file and waits for the score and the view's reload. */
  static void open(int i, File file) throws Exception {
    dm("(setq *active-score* nil)");
    click(0, i, file);
    // Waits at most 100 × 100 ms, which is 10 s, for the load to set *active-score*. It then waits
    // another 300 ms and flushes the event queue so the view can reload.
    for (int n = 0; n < 100 && dm("*active-score*").equals("NIL"); n++) Thread.sleep(100);
    Thread.sleep(300);
    SwingUtilities.invokeAndWait(() -> {});
  }

  static String log() {
    return RT.var("director-musices.logging", "log").deref().toString();
  }

  @Test
  void mainBuildsTheWindow() {
    JMenuBar bar = frame.getJMenuBar();
    assertEquals("File Edit Help", bar.getMenu(0).getText() + " " + bar.getMenu(1).getText() + " " + bar.getMenu(2).getText());
    assertEquals("Play", find(frame, JToolBar.class).getComponent(0) instanceof JButton b ? b.getText() : null);
  }

  @Test
  void fileMenuLoadsAndSaves() throws Exception {
    Path dir = Files.createTempDirectory("menu");
    open(0, new File("src/test/resources/menu/two.mus"));
    assertEquals("2", dm("(length *active-score*)"));
    String[] ends = { "mus", "pdm", "mid" };
    for (int i = 0; i < 3; i++) {
      // Changes the second segment var of the first track's first segment to a D4 quarter, so the
      // reloaded file shows whether the save kept the edit.
      dm("(setf (second (segment-vars (first (track-segments (first *active-score*))))) '(\"D4\" 1/4))");
      // Save items are four places after the load items: items 4, 5 and 6 save as mus, pdm and
      // mid, and load items 0, 1 and 2 reopen the saved files.
      click(0, i + 4, dir.resolve("out").toFile());
      File saved = dir.resolve("out." + ends[i]).toFile();
      assertTrue(saved.length() > 0, ends[i]);
      open(i, saved);
      assertTrue(dm("(first (track-segments (first *active-score*)))").contains("D4"), ends[i]);
    }
  }

  @Test
  void editItemsWithoutQuestions() throws Exception {
    dm("(setq *active-score* nil)");
    JPanel view = (JPanel)RT.var("director-musices.score.ui", "score-view").invoke(null);
    Component shown = view.getComponent(0);
    click(1, 10, null); // Rebar with no score loaded: the view stays as it is
    assertSame(shown, view.getComponent(0));
    open(0, new File("src/test/resources/menu/two.mus"));
    JMenu edit = frame.getJMenuBar().getMenu(1);
    for (int i = 0; i < edit.getItemCount(); i++) {
      // getItem gives null for separators, so only real Edit items after index 5 are clicked.
      if (edit.getItem(i) != null && i > 5) click(1, i, null);
    }
    String score = dm("*active-score*");
    assertFalse(score.contains(":SL") || score.contains(":PHRASE"), score);
    assertTrue(score.contains(":Q \"C\""), score);
    assertTrue(log().contains("(:N (\"E4\" 1/4)"), log());
  }

  @Test
  void toolbarPlaysAndStops() throws Exception {
    open(0, new File("src/test/resources/menu/two.mus"));
    JButton play = (JButton)find(frame, JToolBar.class).getComponent(0);
    SwingUtilities.invokeAndWait(play::doClick);
    for (int n = 0; n < 50 && !play.getText().equals("Pause"); n++) Thread.sleep(100);
    assertEquals("Pause", play.getText());
    Thread.sleep(500);
    assertTrue(log().contains("stub midi out: note-on"));
    SwingUtilities.invokeAndWait(((JButton)find(frame, JToolBar.class).getComponent(1))::doClick);
    Thread.sleep(500);
    assertEquals("Play", play.getText());
    // Stop also rewinds the player to position 0.
    assertEquals(0.0, ((Number)RT.var("director-musices.player", "position").invoke()).doubleValue());
  }
}
