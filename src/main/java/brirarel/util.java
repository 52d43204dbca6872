package brirarel;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.io.File;
import java.net.URI;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/** The function classes of the util namespace (brirarel/util.clj), in the order util__init binds them. */

/** What ns does: refers clojure.core; util loads no other namespace. */
final class util$loading__6812__auto____7429 extends AFunction {
  public Object invoke() {
    return ((IFn)RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
  }
}

/** Adds the namespace's symbol to clojure.core/*loaded-libs*; runs in a transaction. */
final class util$fn__7495 extends AFunction {
  public Object invoke() {
    return ((Ref)RT.var("clojure.core", "*loaded-libs*").deref())
        .commute(RT.var("clojure.core", "conj"), RT.list(Symbol.intern(null, "director-musices.util")));
  }
}

/** [value coll]: index of the first element equal to value, else nil. */
final class util$find_i extends AFunction {
  public Object invoke(Object value, Object coll) {
    long i = 0;
    for (ISeq s = RT.seq(coll); s != null; s = s.next(), i++) {
      if (Util.equiv(value, s.first())) return i;
    }
    return null;
  }
}

/** [name ending]: name with "." and ending appended unless it already ends so. */
final class util$add_file_ending extends AFunction {
  public Object invoke(Object name, Object ending) {
    String suffix = "." + ending;
    return name.toString().endsWith(suffix) ? name.toString() : name + suffix;
  }
}

/**
 * Defines with-indeterminate-progress* [message f]: shows an undecorated window with message and
 * an indeterminate progress bar while f runs, hides it afterwards, and returns f's value.
 */
final class util$fn__7500 extends AFunction {
  public Object invoke() {
    Var v = RT.var("director-musices.util", "with-indeterminate-progress*");
    v.bindRoot(new AFunction() {
      public Object invoke(Object message, Object f) {
        JWindow window = new JWindow();
        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.setBorder(javax.swing.BorderFactory.createEmptyBorder(20, 20, 20, 20));
        panel.add(new JLabel(String.valueOf(message)), BorderLayout.NORTH);
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        panel.add(bar, BorderLayout.CENTER);
        window.setContentPane(panel);
        window.pack();
        window.setLocationRelativeTo(null);
        window.setVisible(true);
        try {
          return ((IFn)f).invoke();
        } finally {
          window.setVisible(false);
          window.dispose();
        }
      }
    });
    return v;
  }
}

/** Macro [message & body]: (with-indeterminate-progress* message (fn [] body...)). */
final class util$with_indeterminate_progress extends RestFn {
  public int getRequiredArity() {
    return 3;
  }

  protected Object doInvoke(Object form, Object env, Object message, Object body) {
    Object fn = RT.cons(Symbol.intern("clojure.core", "fn"), RT.cons(RT.vector(), body));
    return RT.list(Symbol.intern("director-musices.util", "with-indeterminate-progress*"), message, fn);
  }
}

/** [c]: a panel that keeps c centred. */
final class util$centered_component extends AFunction {
  public Object invoke(Object c) {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.add((Component)c);
    return panel;
  }
}

/** Macro [& body]: (doto (Thread. (fn [] body...)) (.start)). */
final class util$thread extends RestFn {
  public int getRequiredArity() {
    return 2;
  }

  protected Object doInvoke(Object form, Object env, Object body) {
    Object fn = RT.cons(Symbol.intern("clojure.core", "fn"), RT.cons(RT.vector(), body));
    return RT.list(Symbol.intern("clojure.core", "doto"), RT.list(Symbol.intern(null, "java.lang.Thread."), fn),
        RT.list(Symbol.intern(null, ".start")));
  }
}

/** []: the program's folder under java.io.tmpdir, created when missing. */
final class util$tmp_dir extends AFunction {
  public Object invoke() {
    File dir = new File(System.getProperty("java.io.tmpdir"), "brirarel");
    dir.mkdirs();
    return dir;
  }
}

/**
 * [file on-change & [rate]]: a daemon thread polls the file's lastModified every rate ms (1000
 * when not given) and calls (on-change file) when it changes.
 */
final class util$watch_file extends RestFn {
  public int getRequiredArity() {
    return 2;
  }

  protected Object doInvoke(Object file, Object onChange, Object rest) {
    Object rate = RT.first(rest);
    long ms = rate == null ? 1000 : ((Number)rate).longValue();
    File f = file instanceof File ? (File)file : new File(file.toString());
    Thread t = new Thread(() -> {
      long last = f.lastModified();
      try {
        while (true) {
          Thread.sleep(ms);
          long now = f.lastModified();
          if (now != last) {
            last = now;
            ((IFn)onChange).invoke(file);
          }
        }
      } catch (InterruptedException e) {
        // Interrupting the thread ends the watch.
      }
    });
    t.setDaemon(true);
    t.start();
    return t;
  }
}

/** [label-text items]: a centred column of a label over the items. */
final class util$start_panel extends AFunction {
  public Object invoke(Object labelText, Object items) {
    JPanel column = new JPanel();
    column.setLayout(new BoxLayout(column, BoxLayout.Y_AXIS));
    JLabel label = new JLabel(String.valueOf(labelText));
    label.setAlignmentX(Component.CENTER_ALIGNMENT);
    column.add(label);
    for (ISeq s = RT.seq(items); s != null; s = s.next()) {
      JComponent item = (JComponent)s.first();
      item.setAlignmentX(Component.CENTER_ALIGNMENT);
      column.add(item);
    }
    return new util$centered_component().invoke(column);
  }
}

/** [url]: opens url in the desktop's browser. */
final class util$open_website extends AFunction {
  public Object invoke(Object url) {
    try {
      Desktop.getDesktop().browse(new URI(url.toString()));
    } catch (Exception e) {
      throw Util.sneakyThrow(e);
    }
    return null;
  }
}

/** []: the look and feel's panel background colour. */
final class util$default_background extends AFunction {
  public Object invoke() {
    return UIManager.getColor("Panel.background");
  }
}

/**
 * [l on-click]: makes label l act as a link: hand cursor, underlined while hovered, and a click
 * calls (on-click event).
 */
final class util$configure_button_label extends AFunction {
  public Object invoke(Object l, Object onClick) {
    JLabel label = (JLabel)l;
    label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    java.awt.Font plain = label.getFont();
    label.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        label.setFont(plain.deriveFont(Map.of(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON)));
      }

      public void mouseExited(MouseEvent e) {
        label.setFont(plain);
      }

      public void mouseClicked(MouseEvent e) {
        ((IFn)onClick).invoke(e);
      }
    });
    return label;
  }
}

/** [on-click & options]: a label with the :text option, configured as a link. */
final class util$button_label extends RestFn {
  public int getRequiredArity() {
    return 1;
  }

  protected Object doInvoke(Object onClick, Object options) {
    Object text = RT.get(RT.map(RT.toArray(options)), Keyword.intern(null, "text"));
    JLabel label = new JLabel(text == null ? "" : text.toString(), SwingConstants.CENTER);
    return new util$configure_button_label().invoke(label, onClick);
  }
}

/** [component]: a scroll pane around component that scrolls by a usable step. */
final class util$scrollable extends AFunction {
  public Object invoke(Object component) {
    JScrollPane pane = new JScrollPane((Component)component);
    pane.getVerticalScrollBar().setUnitIncrement(16);
    pane.getHorizontalScrollBar().setUnitIncrement(16);
    return pane;
  }
}
