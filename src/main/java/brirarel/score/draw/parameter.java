package brirarel.score.draw;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/** The function classes of the score.draw.parameter namespace (brirarel/score/draw/parameter.clj). */

/** What ns does: refers clojure.core and loads image-export, which the graph's menu calls. */
final class parameter$loading__6812__auto____8495 extends AFunction {
  public Object invoke() {
    ((IFn)RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
    try {
      RT.load("brirarel/score/image_export");
    } catch (Exception e) {
      throw Util.sneakyThrow(e);
    }
    return null;
  }
}

/** Adds the namespace's symbol to clojure.core/*loaded-libs*; runs in a transaction. */
final class parameter$fn__8497 extends AFunction {
  public Object invoke() {
    return ((Ref)RT.var("clojure.core", "*loaded-libs*").deref())
        .commute(RT.var("clojure.core", "conj"), RT.list(Symbol.intern(null, "director-musices.score.draw.parameter")));
  }
}

/** [g state]: writes the graph's parameter name and its value range (top and bottom) at the left. */
final class parameter$draw_properties extends AFunction {
  static final Keyword PARAMETER = Keyword.intern(null, "parameter"), VALUES = Keyword.intern(null, "values"),
      X_INFO = Keyword.intern(null, "x-info"), MIN = Keyword.intern(null, "min"), MAX = Keyword.intern(null, "max"),
      HEIGHT = Keyword.intern(null, "height"), VIEW = Keyword.intern(null, "view");

  static double num(Object state, Keyword k) {
    return ((Number)RT.get(state, k)).doubleValue();
  }

  public Object invoke(Object g, Object state) {
    Graphics gr = (Graphics)g;
    int h = (int)num(state, HEIGHT);
    gr.setColor(Color.BLACK);
    gr.drawString(RT.get(state, PARAMETER) + " " + Math.round(num(state, MAX)), 2, 12);
    gr.drawString(Long.toString(Math.round(num(state, MIN))), 2, h - 3);
    return null;
  }
}

/**
 * [c g state]: the graph of state {:parameter :values :x-info :min :max :height}: one bar a
 * segment from the zero line to its value (none where the segment has no value), then the properties.
 */
final class parameter$paint extends AFunction {
  static final Var DRAW_PROPERTIES = RT.var("director-musices.score.draw.parameter", "draw-properties");

  public Object invoke(Object c, Object g, Object state) {
    Graphics gr = (Graphics)g;
    Component comp = (Component)c;
    double min = parameter$draw_properties.num(state, parameter$draw_properties.MIN);
    double max = parameter$draw_properties.num(state, parameter$draw_properties.MAX);
    int h = (int)parameter$draw_properties.num(state, parameter$draw_properties.HEIGHT);
    double unit = (h - 1) / (max - min);
    int zero = (int)Math.round(max * unit);
    gr.setColor(Color.WHITE);
    gr.fillRect(0, 0, comp.getWidth(), comp.getHeight());
    Object xInfo = RT.get(state, parameter$draw_properties.X_INFO), values = RT.get(state, parameter$draw_properties.VALUES);
    Object xs = RT.get(xInfo, Keyword.intern(null, "xs")), widths = RT.get(xInfo, Keyword.intern(null, "widths"));
    gr.setColor(new Color(200, 120, 40));
    for (int i = 0; i < RT.count(values); i++) {
      Object v = RT.nth(values, i);
      if (v == null) continue;
      int y = (int)Math.round((max - ((Number)v).doubleValue()) * unit);
      int x = (int)((Number)RT.nth(xs, i)).doubleValue();
      gr.fillRect(x, Math.min(y, zero), Math.max(1, (int)((Number)RT.nth(widths, i)).doubleValue() - 1), Math.abs(zero - y) + 1);
    }
    gr.setColor(Color.LIGHT_GRAY);
    gr.drawLine(0, zero, comp.getWidth(), zero);
    DRAW_PROPERTIES.invoke(g, state);
    return null;
  }
}

/**
 * [track-component parameter & {:as opts}]: {:view :track-component :parameter :state}: a graph,
 * :height high (default 60), of that var of each of the track's :segments over its x-info. Its
 * right-click menu exports it as an image.
 */
final class parameter$parameter_component extends RestFn {
  static final Var PAINT = RT.var("director-musices.score.draw.parameter", "paint");
  static final Var EXPORT = RT.var("director-musices.score.image-export", "choose-and-export-graph-to-image");

  public int getRequiredArity() {
    return 2;
  }

  protected Object doInvoke(Object tc, Object parameter, Object rest) {
    Object height = RT.get(rest == null ? null : RT.map(RT.toArray(rest)), parameter$draw_properties.HEIGHT);
    Object segments = RT.get(tc, Keyword.intern(null, "segments"));
    Object[] values = new Object[RT.count(segments)];
    double min = 0, max = 0;
    for (int i = 0; i < values.length; i++) {
      Object v = values[i] = RT.get(RT.nth(segments, i), parameter);
      if (v instanceof Number) {
        min = Math.min(min, ((Number)v).doubleValue());
        max = Math.max(max, ((Number)v).doubleValue());
      }
    }
    Object xInfo = RT.get(tc, parameter$draw_properties.X_INFO);
    Object state = RT.map(parameter$draw_properties.PARAMETER, parameter, parameter$draw_properties.VALUES, RT.vector(values),
        parameter$draw_properties.X_INFO, xInfo, parameter$draw_properties.MIN, min,
        parameter$draw_properties.MAX, max > min ? max : min + 1, parameter$draw_properties.HEIGHT, height == null ? 60L : height);
    JComponent view = new JComponent() {
      protected void paintComponent(Graphics g) {
        PAINT.invoke(this, g, state);
      }
    };
    view.setPreferredSize(new Dimension(((Number)RT.get(xInfo, Keyword.intern(null, "width"))).intValue() + 1,
        ((Number)RT.get(state, parameter$draw_properties.HEIGHT)).intValue()));
    Object gc = RT.map(parameter$draw_properties.VIEW, view, Keyword.intern(null, "track-component"), tc,
        parameter$draw_properties.PARAMETER, parameter, Keyword.intern(null, "state"), state);
    JPopupMenu menu = new JPopupMenu();
    menu.add("Export image…").addActionListener(a -> EXPORT.invoke(gc));
    view.setComponentPopupMenu(menu);
    return gc;
  }
}

/** [pc]: the graph's view. */
final class parameter$get_view extends AFunction {
  public Object invoke(Object pc) {
    return RT.get(pc, parameter$draw_properties.VIEW);
  }
}
