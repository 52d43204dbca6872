package brirarel;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.awt.BorderLayout;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/** The function classes of the menu namespace (brirarel/menu.clj), in the order menu__init binds them. */

/** What ns does: refers clojure.core, loads the namespaces menu calls and requires seesaw.core. */
final class menu$loading__6812__auto____7425 extends AFunction {
  public Object invoke() {
    ((IFn)RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
    try {
      RT.load("brirarel/logging");
      RT.load("brirarel/util");
      RT.load("brirarel/common_lisp/glue");
      RT.load("brirarel/common_lisp/command_line");
      RT.load("brirarel/score/glue");
      RT.load("brirarel/score/global");
      RT.load("brirarel/score/ui");
      RT.load("brirarel/player");
    } catch (Exception e) {
      throw clojure.lang.Util.sneakyThrow(e);
    }
    return ((IFn)RT.var("clojure.core", "require").getRawRoot()).invoke(Symbol.intern(null, "seesaw.core"));
  }
}

/** Adds the namespace's symbol to clojure.core/*loaded-libs*; runs in a transaction. */
final class menu$fn__10324 extends AFunction {
  public Object invoke() {
    return ((Ref)RT.var("clojure.core", "*loaded-libs*").deref())
        .commute(RT.var("clojure.core", "conj"), RT.list(Symbol.intern(null, "director-musices.menu")));
  }
}

/** []: rebuilds the score view from the active score; edit(form) evaluates a Lisp form first. */
final class menu$reload_score extends AFunction {
  static final Var RELOAD = RT.var("director-musices.score.ui", "reload-score");
  static final Var EVAL_DM = RT.var("director-musices.common-lisp.glue", "eval-dm");

  public Object invoke() {
    return RELOAD.invoke();
  }

  /**
   * Evaluates form with eval-dm and reloads the score view; a null form (cancelled) does nothing,
   * and so does any form while no score is loaded.
   */
  static Object edit(String form) {
    if (form == null || RT.var("director-musices.score.glue", "get-active-score").invoke() == null) return null;
    EVAL_DM.invoke(form);
    return RELOAD.invoke();
  }

  /** Asks question; the trimmed answer, or null when cancelled or empty. */
  static String ask(String question) {
    String s = JOptionPane.showInputDialog(question);
    return s == null || s.isBlank() ? null : s.trim();
  }
}

/**
 * []: the File menu: three loads (chooser, then the load in a thread under a progress window, then
 * reload-score on the event thread) and three saves (a-if-score actions; the file gets its ending).
 */
final class menu$file_menu extends AFunction {
  static final Var ACTION = RT.var("seesaw.core", "action");
  static final Var A_IF_SCORE = RT.var("director-musices.score.global", "a-if-score");
  static final Keyword NAME = Keyword.intern(null, "name"), HANDLER = Keyword.intern(null, "handler");
  static JFileChooser chooser;

  /** The one file chooser, starting in the working folder, so the last folder is kept. */
  static JFileChooser chooser() {
    if (chooser == null) chooser = new JFileChooser(System.getProperty("user.dir"));
    return chooser;
  }

  static Object load(String name, String fn) {
    Var load = RT.var("director-musices.score.glue", fn);
    return ACTION.invoke(NAME, name, HANDLER, new AFunction() {
      public Object invoke(Object e) {
        JFileChooser chooser = chooser();
        if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) return null;
        String path = chooser.getSelectedFile().getPath();
        new Thread(() -> {
          RT.var("director-musices.util", "with-indeterminate-progress*").invoke("Loading " + path, new AFunction() {
            public Object invoke() {
              return load.invoke(path);
            }
          });
          SwingUtilities.invokeLater(() -> menu$reload_score.RELOAD.invoke());
        }).start();
        return null;
      }
    });
  }

  static Object save(String name, String fn, String ending) {
    Var save = RT.var("director-musices.score.glue", fn);
    return A_IF_SCORE.invoke(NAME, name, HANDLER, new AFunction() {
      public Object invoke(Object e) {
        JFileChooser chooser = chooser();
        if (chooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) return null;
        return save.invoke(RT.var("director-musices.util", "add-file-ending")
            .invoke(chooser.getSelectedFile().getPath(), ending));
      }
    });
  }

  public Object invoke() {
    return RT.var("seesaw.core", "menu").invoke(Keyword.intern(null, "text"), "File", Keyword.intern(null, "items"),
        RT.vector(load("Open score…", "load-active-score-from-file"),
            load("Open performance…", "load-active-performance-from-file"),
            load("Import MIDI file…", "load-active-score-from-midi-file"),
            Keyword.intern(null, "separator"),
            save("Save score…", "save-score-to-path", "mus"),
            save("Save performance (pdm)…", "save-pdm-to-path", "pdm"),
            save("Export MIDI file…", "save-midi-to-path", "mid")));
  }
}

/** Macro [text & body]: (seesaw.core/action :name text :handler (fn [_] body...)). */
final class menu$run_action extends RestFn {
  public int getRequiredArity() {
    return 3;
  }

  protected Object doInvoke(Object form, Object env, Object text, Object body) {
    Object fn = RT.cons(Symbol.intern("clojure.core", "fn"), RT.cons(RT.vector(Symbol.intern(null, "_")), body));
    return RT.list(Symbol.intern("seesaw.core", "action"), Keyword.intern(null, "name"), text,
        Keyword.intern(null, "handler"), fn);
  }
}

/** Edit → Tempo: asks the tempo, (edit-tempo mm). */
final class menu$fn__10331 extends AFunction {
  public Object invoke(Object e) {
    String s = menu$reload_score.ask("Tempo (beats per minute)");
    return menu$reload_score.edit(s == null ? null : "(edit-tempo " + Long.parseLong(s) + ")");
  }
}

/** Edit → Octave: asks the octaves, (edit-octave n). */
final class menu$fn__10337 extends AFunction {
  public Object invoke(Object e) {
    String s = menu$reload_score.ask("Transpose by octaves (e.g. -1)");
    return menu$reload_score.edit(s == null ? null : "(edit-octave " + Long.parseLong(s) + ")");
  }
}

/** Edit → Meter: asks the meter like 3/4, (edit-meter num den). */
final class menu$fn__10343 extends AFunction {
  public Object invoke(Object e) {
    String s = menu$reload_score.ask("Meter (e.g. 3/4)");
    if (s == null) return null;
    String[] nd = s.split("/");
    return menu$reload_score.edit("(edit-meter " + Long.parseLong(nd[0].trim()) + " " + Long.parseLong(nd[1].trim()) + ")");
  }
}

/** Edit → Key: asks key and modus, (edit-key "G" "maj"). */
final class menu$fn__10352 extends AFunction {
  public Object invoke(Object e) {
    String key = menu$reload_score.ask("Key (e.g. G, Eb, F#)");
    if (key == null) return null;
    Object modus = JOptionPane.showInputDialog(null, "Modus", "Key", JOptionPane.QUESTION_MESSAGE, null,
        new String[] { "maj", "min" }, "maj");
    return menu$reload_score.edit(modus == null ? null : "(edit-key \"" + key + "\" \"" + modus + "\")");
  }
}

/** Edit → Remove Parameter: asks the name, (remove-parameter :name). */
final class menu$fn__10359 extends AFunction {
  public Object invoke(Object e) {
    String s = menu$reload_score.ask("Parameter to remove (e.g. accent)");
    return menu$reload_score.edit(s == null ? null : "(remove-parameter :" + s.replaceFirst("^:", "") + ")");
  }
}

/** Edit → Remove all phrase marks. */
final class menu$fn__10365 extends AFunction {
  public Object invoke(Object e) {
    return menu$reload_score.edit("(remove-phrase-marks)");
  }
}

/** Edit → Reset Soundlevel. */
final class menu$fn__10372 extends AFunction {
  public Object invoke(Object e) {
    return menu$reload_score.edit("(reset-soundlevel)");
  }
}

/** Edit → Reset Performance. */
final class menu$fn__10377 extends AFunction {
  public Object invoke(Object e) {
    return menu$reload_score.edit("(reset-performance)");
  }
}

/** Edit → Rebar. */
final class menu$fn__10382 extends AFunction {
  public Object invoke(Object e) {
    return menu$reload_score.edit("(rebar)");
  }
}

/** Edit → Convert chord list to chord name. */
final class menu$fn__10387 extends AFunction {
  public Object invoke(Object e) {
    return menu$reload_score.edit("(convert-chord-list-to-chord-name)");
  }
}

/** Edit → Distribute phrase analysis. */
final class menu$fn__10392 extends AFunction {
  public Object invoke(Object e) {
    return menu$reload_score.edit("(distribute-phrase-analysis)");
  }
}

/** Edit → Print all score vars (into standard output, so into the log). */
final class menu$fn__10397 extends AFunction {
  public Object invoke(Object e) {
    return menu$reload_score.edit("(print-all-score-vars)");
  }
}

/** Edit → Print all score vars round. */
final class menu$fn__10399 extends AFunction {
  public Object invoke(Object e) {
    return menu$reload_score.edit("(print-all-score-vars-round)");
  }
}

/** Edit → Transpose from major to minor. */
final class menu$fn__10401 extends AFunction {
  public Object invoke(Object e) {
    return menu$reload_score.edit("(transpose-major-to-minor)");
  }
}

/** Edit → Transpose from minor to major. */
final class menu$fn__10406 extends AFunction {
  public Object invoke(Object e) {
    return menu$reload_score.edit("(transpose-minor-to-major)");
  }
}

/** Help → website: opens the program's download page. */
final class menu$fn__10411 extends AFunction {
  public Object invoke(Object e) {
    return RT.var("director-musices.util", "open-website").invoke("https://www.speech.kth.se/music/performance/download/");
  }
}

/** []: the menu bar: File, Edit, Help. */
final class menu$menubar extends AFunction {
  public Object invoke() {
    JMenuBar bar = new JMenuBar();
    bar.add((JMenu)RT.var("director-musices.menu", "file-menu").invoke());
    bar.add((JMenu)RT.var("director-musices.menu", "edit-menu").deref());
    bar.add((JMenu)RT.var("director-musices.menu", "help-menu").deref());
    return bar;
  }
}

/** []: an action toggling play; named "Pause" while playing, "Play" otherwise (the running listener). */
final class menu$start_pause_action extends AFunction {
  public Object invoke() {
    Action a = (Action)menu$file_menu.ACTION.invoke(menu$file_menu.NAME, "Play", menu$file_menu.HANDLER,
        new AFunction() {
          public Object invoke(Object e) {
            return RT.var("director-musices.player", "toggle-pause!").invoke();
          }
        });
    RT.var("director-musices.player", "listen-to-running").invoke(new AFunction() {
      public Object invoke(Object running) {
        SwingUtilities.invokeLater(() -> a.putValue(Action.NAME, RT.booleanCast(running) ? "Pause" : "Play"));
        return null;
      }
    });
    return a;
  }
}

/** []: a new toolbar: Play/Pause, Stop, and a chooser of output devices and synthesizers. */
final class menu$toolbar_STAR_ extends AFunction {
  public Object invoke() {
    JToolBar bar = new JToolBar();
    bar.setFloatable(false);
    bar.add(new JButton((Action)RT.var("director-musices.menu", "start-pause-action").invoke()));
    bar.add(new JButton((Action)menu$file_menu.ACTION.invoke(menu$file_menu.NAME, "Stop", menu$file_menu.HANDLER,
        new AFunction() {
          public Object invoke(Object e) {
            return RT.var("director-musices.player", "stop!").invoke();
          }
        })));
    JComboBox<Object> devices = new JComboBox<>();
    for (String get : new String[] { "get-output-devices", "get-synthesizers" }) {
      for (ISeq s = RT.seq(RT.var("director-musices.player", get).invoke()); s != null; s = s.next()) {
        devices.addItem(s.first());
      }
    }
    devices.addActionListener(e -> RT.var("director-musices.player", "open-output-device").invoke(devices.getSelectedItem()));
    devices.setMaximumSize(devices.getPreferredSize());
    bar.add(devices);
    return bar;
  }
}

/** []: the one toolbar, made on the first call. */
final class menu$toolbar extends AFunction {
  static Object made;

  public synchronized Object invoke() {
    if (made == null) made = RT.var("director-musices.menu", "toolbar*").invoke();
    return made;
  }
}

/** []: a panel holding the toolbar. */
final class menu$toolbar_panel extends AFunction {
  public Object invoke() {
    JPanel panel = new JPanel(new BorderLayout());
    panel.add((java.awt.Component)RT.var("director-musices.menu", "toolbar").invoke());
    return panel;
  }
}
