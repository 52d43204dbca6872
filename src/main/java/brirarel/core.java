/*
 * Starts the program: loads logging first so all later printing also goes into the log, then
 * global and menu, and sets the system look and feel before any window exists. On the event thread
 * it builds the main frame with the menu bar, the toolbar on top and a score view whose start
 * panel links to the File menu's loads.
 */
package brirarel;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

/** The program's start: loads the namespaces, then builds and shows the main window. */
public class core {
  public static void main(String[] args) throws Exception {
    RT.load("brirarel/logging");
    RT.load("brirarel/global");
    // Runs before menu loads and before any component here is made, so they take the system look
    // and feel.
    RT.var("director-musices.global", "native!").invoke();
    RT.load("brirarel/menu");
    SwingUtilities.invokeLater(() -> {
      JMenuBar bar = (JMenuBar)RT.var("director-musices.menu", "menubar").invoke();
      JMenu file = bar.getMenu(0);
      IFn link = RT.var("director-musices.util", "button-label");
      Object[] items = new Object[3];
      // Items 0 to 2 of the File menu are its three loads; each link clicks its item, so the start
      // panel reuses their chooser and handlers.
      for (int i = 0; i < 3; i++) {
        // A per-iteration copy of i that the anonymous function can capture.
        int n = i;
        items[i] = link.invoke(new AFunction() {
          public Object invoke(Object e) {
            file.getItem(n).doClick();
            return null;
          }
        }, Keyword.intern(null, "text"), file.getItem(i).getText());
      }
      Object start = RT.var("director-musices.util", "start-panel").invoke("Open a score to begin", RT.vector(items));
      JFrame frame = new JFrame("Music performance");
      frame.setJMenuBar(bar);
      frame.add((Component)RT.var("director-musices.menu", "toolbar-panel").invoke(), BorderLayout.NORTH);
      frame.add((Component)RT.var("director-musices.score.ui", "score-view").invoke(start), BorderLayout.CENTER);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setSize(1100, 750);
      frame.setLocationRelativeTo(null);
      frame.setVisible(true);
    });
  }
}
