/*
 * Builds the score view from the active score. reload-score asks track-component for each track.
 * It stacks each result under a position indicator and above its :dr and :sl graphs, and puts the
 * rows in a "Score" tab next to a "Mixer" tab inside the one panel that score-view returns.
 * note-at hit-tests clicks against the geometry that track-component stores in :x-info and :ys.
 * reload-later! debounces edits into one player reload through a shared non-repeating timer.
 * reload-score registers its position listener only once, and that listener reads the indicators
 * from the positionComponents field that each reload replaces.
 */
package brirarel.score;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequencer;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.OverlayLayout;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import net.miginfocom.swing.MigLayout;

/** The function classes of the score view namespace (brirarel/score/ui.clj). */

/** What ns does: refers clojure.core and loads the namespaces the score view calls. */
final class ui$loading__auto extends AFunction {
  public Object invoke() {
    ((IFn)RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
    try {
      // Loading stops at the first namespace that fails. Later namespaces are then not loaded.
      for (String ns : new String[] {"util", "player", "score/glue", "score/global", "score/draw/position",
          "score/draw/parameter", "score/edit_note", "score/image_export", "score/mixer"}) {
        RT.load("brirarel/" + ns);
      }
    } catch (Exception e) {
      // sneakyThrow rethrows the checked exception unchanged without this method having to declare
      // it.
      throw Util.sneakyThrow(e);
    }
    return null;
  }
}

/** Adds the namespace's symbol to clojure.core/*loaded-libs*; runs in a transaction. */
final class ui$fn__loaded extends AFunction {
  public Object invoke() {
    return ((Ref)RT.var("clojure.core", "*loaded-libs*").deref())
        .commute(RT.var("clojure.core", "conj"), RT.list(Symbol.intern(null, "director-musices.score.ui")));
  }
}

/**
 * [track-index]: the track's component {:view :track-index :x-info :ys :segments}: the view draws
 * each note as a box at its onset (sum of earlier :dr), as wide as its :dr, high by its key; :ys
 * holds each box's top (nil for rests), :segments the segment maps. A left click on a note opens
 * edit-note; the right-click menu exports the track as an image.
 */
final class ui$track_component extends AFunction {
  static final Keyword VIEW = Keyword.intern(null, "view"), TRACK_INDEX = Keyword.intern(null, "track-index"),
      X_INFO = Keyword.intern(null, "x-info"), X_SCALE = Keyword.intern(null, "x-scale"),
      XS = Keyword.intern(null, "xs"), WIDTHS = Keyword.intern(null, "widths"), WIDTH = Keyword.intern(null, "width"),
      YS = Keyword.intern(null, "ys"), SEGMENTS = Keyword.intern(null, "segments"), N = Keyword.intern(null, "n"),
      DR = Keyword.intern(null, "dr");
  /**
   * Pixels per unit of :dr: a note with :dr 500 is 50 px wide and starts 50 px after one that
   * starts at 0.
   */
  static final double SCALE = 0.1;
  static final int NOTE_H = 6, PAD = 4;
  static final Var SEGMENT_LIST = RT.var("director-musices.score.glue", "segment-list");
  static final Var SEGMENT_MAP = RT.var("director-musices.score.glue", "segment->map");
  static final Var NOTE_AT = RT.var("director-musices.score.ui", "note-at");
  static final Var EDIT_NOTE = RT.var("director-musices.score.edit-note", "edit-note");
  static final Var RELOAD_SCORE = RT.var("director-musices.score.ui", "reload-score");
  static final Var EXPORT = RT.var("director-musices.score.image-export", "choose-and-export-track-to-image");

  /** The MIDI key of a note name such as "C4" (60), "F#3" or "Eb4". */
  static int key(String name) {
    // The index in this string is the pitch class (C 0, D 2, E 4, F 5, G 7, A 9, B 11). Scanning
    // starts after the letter, so a leading "B" is never read as a flat.
    int k = "C D EF G A B".indexOf(name.charAt(0)), i = 1;
    for (; i < name.length() && (name.charAt(i) == '#' || name.charAt(i) == 'b'); i++) {
      k += name.charAt(i) == '#' ? 1 : -1;
    }
    // Worked examples: "C4" gives 0 + 12 * 5 = 60, "F#3" gives 5 + 1 + 48 = 54, and "Eb4" gives 4
    // - 1 + 60 = 63.
    return k + 12 * (Integer.parseInt(name.substring(i)) + 1);
  }

  static Object vector(double[] a) {
    Object[] o = new Object[a.length];
    for (int i = 0; i < a.length; i++) o[i] = a[i];
    return RT.vector(o);
  }

  public Object invoke(Object trackIndex) {
    Object list = SEGMENT_LIST.invoke(trackIndex);
    int n = RT.count(list);
    Object[] segments = new Object[n], ys = new Object[n];
    double[] xs = new double[n], widths = new double[n];
    int[] keys = new int[n];
    int lo = Integer.MAX_VALUE, hi = Integer.MIN_VALUE;
    double t = 0;
    for (int i = 0; i < n; i++) {
      Object m = segments[i] = SEGMENT_MAP.invoke(RT.nth(list, i));
      Object dr = RT.get(m, DR);
      // A segment without :dr gets zero width and does not advance later onsets.
      double d = dr == null ? 0 : ((Number)dr).doubleValue();
      xs[i] = t * SCALE;
      widths[i] = d * SCALE;
      t += d;
      // A segment whose :n does not start with a string (a rest) gets key -1. It takes no part in
      // the pitch range and gets a nil top.
      Object name = RT.first(RT.get(m, N));
      keys[i] = name instanceof String ? key((String)name) : -1;
      if (keys[i] >= 0) {
        lo = Math.min(lo, keys[i]);
        hi = Math.max(hi, keys[i]);
      }
    }
    // With no pitched notes the range falls back to the single key 60, so the view is still 2 * 4
    // + 6 = 20 px high.
    if (lo > hi) lo = hi = 60;
    // The highest key sits at y = PAD and each semitone below moves down NOTE_H. With keys 60 and
    // 64, key 64 gets top 4 and key 60 gets 4 + 4 * 6 = 28.
    for (int i = 0; i < n; i++) ys[i] = keys[i] < 0 ? null : (Object)(long)(PAD + (hi - keys[i]) * NOTE_H);
    JComponent view = new JComponent() {
      protected void paintComponent(Graphics g) {
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(new Color(40, 70, 160));
        for (int i = 0; i < n; i++) {
          // Drawing one pixel short in both directions leaves a gap between neighbouring boxes.
          // The minimum of 1 keeps very short notes visible.
          if (ys[i] != null) g.fillRect((int)xs[i], ((Long)ys[i]).intValue(), Math.max(1, (int)widths[i] - 1), NOTE_H - 1);
        }
      }
    };
    // For keys 60 to 64 the height is 8 + 5 * 6 = 38. The extra pixel of width keeps the last
    // box's right edge inside the view.
    view.setPreferredSize(new Dimension((int)Math.ceil(t * SCALE) + 1, 2 * PAD + (hi - lo + 1) * NOTE_H));
    // note-at and reload-score read this map, so hit-testing and the widest-track choice use the
    // same geometry that painting uses.
    Object xInfo = RT.map(X_SCALE, SCALE, XS, vector(xs), WIDTHS, vector(widths), WIDTH, t * SCALE);
    Object tc = RT.map(VIEW, view, TRACK_INDEX, trackIndex, X_INFO, xInfo, YS, RT.vector(ys), SEGMENTS, RT.vector(segments));
    JPopupMenu menu = new JPopupMenu();
    menu.add("Export image…").addActionListener(a -> EXPORT.invoke(tc));
    view.setComponentPopupMenu(menu);
    view.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        // Only left clicks are hit-tested; right clicks open the popup menu.
        Object id = SwingUtilities.isLeftMouseButton(e) ? NOTE_AT.invoke(tc, e.getX(), e.getY()) : null;
        // The reload-score Var itself is passed, so edit-note can rebuild the whole view after an
        // edit.
        if (id != null) EDIT_NOTE.invoke(tc, id, e, RELOAD_SCORE);
      }
    });
    return tc;
  }
}

/** [tc x y]: the index of the note whose box in tc's view holds the point (2 px leeway up and down), else nil. */
final class ui$note_at extends AFunction {
  public Object invoke(Object tc, Object x, Object y) {
    Object xInfo = RT.get(tc, ui$track_component.X_INFO), ys = RT.get(tc, ui$track_component.YS);
    Object xs = RT.get(xInfo, ui$track_component.XS), widths = RT.get(xInfo, ui$track_component.WIDTHS);
    double px = ((Number)x).doubleValue(), py = ((Number)y).doubleValue();
    // This is a linear scan, so overlapping boxes resolve to the lowest index. Rests are skipped
    // because their top is nil.
    for (int i = 0; i < RT.count(ys); i++) {
      Object top = RT.nth(ys, i);
      double left = ((Number)RT.nth(xs, i)).doubleValue();
      // x is half-open over the box width. y accepts top - 2 up to, but not including, top +
      // NOTE_H + 2: for top 28 that is 26 through 35.
      if (top != null && px >= left && px < left + ((Number)RT.nth(widths, i)).doubleValue()
          && py >= ((Number)top).doubleValue() - 2 && py < ((Number)top).doubleValue() + ui$track_component.NOTE_H + 2) {
        return (long)i;
      }
    }
    return null;
  }
}

/** [start]: the one score view panel; it holds start until reload-score has filled it from a score. */
final class ui$score_view extends AFunction {
  /**
   * The panel is shared by every caller and is filled in place, so whoever already holds it sees
   * each reload.
   */
  static final JPanel PANEL = new JPanel(new BorderLayout());
  static volatile boolean loaded = false;

  public Object invoke(Object start) {
    // Once reload-score has run, start is ignored, so a later call cannot put the placeholder back
    // over the score. A nil start leaves the contents as they are.
    if (!loaded && start != null) {
      PANEL.removeAll();
      PANEL.add((Component)start);
    }
    return PANEL;
  }
}

/** []: reloads the performance into the player once no call has come for 500 ms. */
final class ui$reload_later_BANG_ extends AFunction {
  static final Var TMP_DIR = RT.var("director-musices.util", "tmp-dir");
  static final Var SAVE_MIDI = RT.var("director-musices.score.glue", "save-midi-to-path");
  static final Var GET_SEQUENCER = RT.var("director-musices.player", "get-sequencer");
  /**
   * Swing timers fire on the event dispatch thread, so the reload runs there.
   */
  static final Timer TIMER = new Timer(500, e -> reloadPlayer());

  static {
    // Without this line the timer would keep reloading every 500 ms instead of once after a pause.
    TIMER.setRepeats(false);
  }

  /** Saves the active score as a MIDI file in tmp-dir and hands it to the player's sequencer, keeping its position. */
  static void reloadPlayer() {
    try {
      File f = new File((File)TMP_DIR.invoke(), "performance.mid");
      SAVE_MIDI.invoke(f.getPath());
      Object s = GET_SEQUENCER.invoke();
      if (s != null) {
        // The position is read before the new sequence is set and restored afterwards, so playback
        // continues from the same place.
        long at = ((Sequencer)s).getMicrosecondPosition();
        ((Sequencer)s).setSequence(MidiSystem.getSequence(f));
        ((Sequencer)s).setMicrosecondPosition(at);
      }
    } catch (Exception e) {
      throw Util.sneakyThrow(e);
    }
  }

  public Object invoke() {
    // restart drops any pending countdown. Calls at 0, 300 and 600 ms therefore give a single
    // reload at about 1100 ms.
    TIMER.restart();
    return null;
  }
}

/**
 * []: fills score-view from the active score with the tabs "Score" (a ruler that sets the
 * player's position, then per track its notes under a position line and its :dr and :sl graphs)
 * and "Mixer"; loads the performance into the player and calls score-loaded!.
 */
final class ui$reload_score extends AFunction {
  static final Keyword VIEW = ui$track_component.VIEW;
  static final Var COUNT = RT.var("director-musices.score.glue", "get-track-count");
  static final Var TRACK_COMPONENT = RT.var("director-musices.score.ui", "track-component");
  static final Var POSITION_COMPONENT = RT.var("director-musices.score.draw.position", "position-component");
  static final Var POSITION_VIEW = RT.var("director-musices.score.draw.position", "get-view");
  static final Var SET_INDICATOR = RT.var("director-musices.score.draw.position", "set-position-indicator");
  static final Var SETTER = RT.var("director-musices.score.draw.position", "position-setter-component");
  static final Var PARAMETER_COMPONENT = RT.var("director-musices.score.draw.parameter", "parameter-component");
  static final Var PARAMETER_VIEW = RT.var("director-musices.score.draw.parameter", "get-view");
  static final Var POSITION = RT.var("director-musices.player", "position");
  static final Var POSITION_BANG = RT.var("director-musices.player", "position!");
  static final Var LISTEN = RT.var("director-musices.player", "listen-to-position");
  static final Var MIXER = RT.var("director-musices.score.mixer", "mixer");
  static final Var SCROLLABLE = RT.var("director-musices.util", "scrollable");
  static final Var SCORE_LOADED = RT.var("director-musices.score.global", "score-loaded!");
  static final Var RELOAD_LATER = RT.var("director-musices.score.ui", "reload-later!");
  /**
   * The array is swapped as a whole, so the listener always iterates one complete set of
   * indicators from a single reload.
   */
  static volatile Object[] positionComponents = {};
  /**
   * This flag keeps the position listener from being registered again on later reloads.
   */
  static boolean listening = false;

  public Object invoke() {
    int n = ((Number)COUNT.invoke()).intValue();
    JPanel rows = new JPanel(new MigLayout("wrap 1, insets 0, gap 0 2"));
    Object[] pcs = new Object[n];
    Object widest = null, position = POSITION.invoke();
    for (int i = 0; i < n; i++) {
      Object tc = TRACK_COMPONENT.invoke((long)i);
      pcs[i] = POSITION_COMPONENT.invoke(tc);
      // Sets the indicator to the player's current position at once, without waiting for the next
      // position event.
      SET_INDICATOR.invoke(pcs[i], position);
      JPanel overlay = new JPanel() {
        // The overlaid children overlap, so Swing must not assume it can paint one child without
        // the other.
        public boolean isOptimizedDrawingEnabled() {
          return false;
        }
      };
      overlay.setLayout(new OverlayLayout(overlay));
      // In Swing the first child added is the topmost, so the position line is painted over the
      // notes.
      overlay.add((Component)POSITION_VIEW.invoke(pcs[i]));
      overlay.add((Component)RT.get(tc, VIEW));
      rows.add(overlay);
      rows.add((Component)PARAMETER_VIEW.invoke(PARAMETER_COMPONENT.invoke(tc, Keyword.intern(null, "dr"))));
      rows.add((Component)PARAMETER_VIEW.invoke(PARAMETER_COMPONENT.invoke(tc, Keyword.intern(null, "sl"))));
      // The ruler is built from the widest track, so it spans every track's notes.
      if (widest == null || width(tc) > width(widest)) widest = tc;
    }
    positionComponents = pcs;
    JPanel view = ui$score_view.PANEL;
    JScrollPane score = (JScrollPane)SCROLLABLE.invoke(rows);
    // With no tracks the score tab gets no ruler.
    if (widest != null) score.setColumnHeaderView((Component)RT.get(SETTER.invoke(widest, view, POSITION_BANG), VIEW));
    JTabbedPane tabs = new JTabbedPane();
    tabs.addTab("Score", score);
    tabs.addTab("Mixer", (Component)SCROLLABLE.invoke(RT.get(MIXER.invoke(RELOAD_LATER), VIEW)));
    // loaded is set before the contents are replaced, so a score-view call made meanwhile does not
    // reinstall its start component.
    ui$score_view.loaded = true;
    view.removeAll();
    view.add(tabs);
    view.revalidate();
    view.repaint();
    // Unlike reload-later!, this call loads the performance into the player at once.
    ui$reload_later_BANG_.reloadPlayer();
    if (!listening) {
      listening = true;
      LISTEN.invoke(new AFunction() {
        public Object invoke(Object seconds) {
          // The listener reads the field at each event, so indicators from later reloads receive
          // positions without a new registration.
          for (Object pc : positionComponents) SET_INDICATOR.invoke(pc, seconds);
          return null;
        }
      });
    }
    SCORE_LOADED.invoke();
    return view;
  }

  static double width(Object tc) {
    return ((Number)RT.get(RT.get(tc, ui$track_component.X_INFO), ui$track_component.WIDTH)).doubleValue();
  }
}
