package brirarel.score.draw;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/** The function classes of the score.draw.position namespace (brirarel/score/draw/position.clj). */

/** What ns does: refers clojure.core; position loads no other namespace. */
final class position$loading__6812__auto____8634 extends AFunction {
  public Object invoke() {
    return ((IFn)RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
  }
}

/** Adds the namespace's symbol to clojure.core/*loaded-libs*; runs in a transaction. */
final class position$fn__8636 extends AFunction {
  public Object invoke() {
    return ((Ref)RT.var("clojure.core", "*loaded-libs*").deref())
        .commute(RT.var("clojure.core", "conj"), RT.list(Symbol.intern(null, "director-musices.score.draw.position")));
  }
}

/** [this position track-component g]: draws the position line (position in seconds) down component this. */
final class position$paint extends AFunction {
  static final Keyword VIEW = Keyword.intern(null, "view"), X_INFO = Keyword.intern(null, "x-info"),
      X_SCALE = Keyword.intern(null, "x-scale"), WIDTH = Keyword.intern(null, "width"),
      POSITION = Keyword.intern(null, "position");

  /** The x of a time in seconds under x-info. */
  static int x(Object xInfo, Object seconds) {
    return (int)Math.round(((Number)seconds).doubleValue() * 1000 * ((Number)RT.get(xInfo, X_SCALE)).doubleValue());
  }

  public Object invoke(Object self, Object position, Object tc, Object g) {
    int x = x(RT.get(tc, X_INFO), position);
    ((Graphics)g).setColor(Color.RED);
    ((Graphics)g).drawLine(x, 0, x, ((Component)self).getHeight());
    return null;
  }
}

/** [track-component]: {:view :position :track-component}: a transparent component of the track view's size, showing the position. */
final class position$position_component extends AFunction {
  static final Var PAINT = RT.var("director-musices.score.draw.position", "paint");

  public Object invoke(Object tc) {
    Atom position = new Atom(0.0);
    JComponent view = new JComponent() {
      protected void paintComponent(Graphics g) {
        PAINT.invoke(this, position.deref(), tc, g);
      }
    };
    view.setOpaque(false);
    view.setPreferredSize(((Component)RT.get(tc, position$paint.VIEW)).getPreferredSize());
    return RT.map(position$paint.VIEW, view, position$paint.POSITION, position, Keyword.intern(null, "track-component"), tc);
  }
}

/** [pc]: the component's view. */
final class position$get_view extends AFunction {
  public Object invoke(Object pc) {
    return RT.get(pc, position$paint.VIEW);
  }
}

/** [pc position]: sets the shown position (seconds) and repaints. */
final class position$set_position_indicator extends AFunction {
  public Object invoke(Object pc, Object position) {
    ((Atom)RT.get(pc, position$paint.POSITION)).reset(position);
    ((Component)RT.get(pc, position$paint.VIEW)).repaint();
    return position;
  }
}

/** [g x-info track-component]: a ruler along the bottom of the component's view: a tick and label each second. */
final class position$draw_position_ticks extends AFunction {
  public Object invoke(Object g, Object xInfo, Object tc) {
    Graphics gr = (Graphics)g;
    int h = ((Component)RT.get(tc, position$paint.VIEW)).getHeight();
    double width = ((Number)RT.get(xInfo, position$paint.WIDTH)).doubleValue();
    gr.setColor(Color.DARK_GRAY);
    for (long s = 0; position$paint.x(xInfo, s) <= width; s++) {
      int x = position$paint.x(xInfo, s);
      gr.drawLine(x, h - 6, x, h - 1);
      gr.drawString(Long.toString(s), x + 2, h - 7);
    }
    gr.drawLine(0, h - 1, (int)width, h - 1);
    return null;
  }
}

/**
 * [track-component score-view set-position]: {:view :x-info :track-component}: a ruler on the
 * track's x-info whose click calls (set-position seconds) and repaints score-view.
 */
final class position$position_setter_component extends AFunction {
  static final Var TICKS = RT.var("director-musices.score.draw.position", "draw-position-ticks");

  public Object invoke(Object tc, Object scoreView, Object setPosition) {
    Object xInfo = RT.get(tc, position$paint.X_INFO);
    double scale = ((Number)RT.get(xInfo, position$paint.X_SCALE)).doubleValue();
    JComponent view = new JComponent() {
      protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        TICKS.invoke(g, xInfo, RT.map(position$paint.VIEW, this));
      }
    };
    view.setBackground(new Color(235, 235, 235));
    view.setPreferredSize(new Dimension(((Number)RT.get(xInfo, position$paint.WIDTH)).intValue() + 1, 22));
    view.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        ((IFn)setPosition).invoke(Math.max(0, e.getX()) / (1000 * scale));
        ((Component)scoreView).repaint();
      }
    });
    return RT.map(position$paint.VIEW, view, position$paint.X_INFO, xInfo, Keyword.intern(null, "track-component"), tc);
  }
}
