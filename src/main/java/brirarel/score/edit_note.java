package brirarel.score;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.PersistentVector;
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
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.miginfocom.swing.MigLayout;

/** The function classes of the edit-note namespace (brirarel/score/edit_note.clj), in the order edit_note__init binds them. */

/** What ns does: refers clojure.core, loads score.glue. */
final class edit_note$loading__6812__auto____7917 extends AFunction {
  public Object invoke() {
    ((IFn)RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
    try {
      RT.load("brirarel/score/glue");
    } catch (Exception e) {
      throw Util.sneakyThrow(e);
    }
    return null;
  }
}

/** Adds the namespace's symbol to clojure.core/*loaded-libs*; runs in a transaction. */
final class edit_note$fn__8233 extends AFunction {
  public Object invoke() {
    return ((Ref)RT.var("clojure.core", "*loaded-libs*").deref())
        .commute(RT.var("clojure.core", "conj"), RT.list(Symbol.intern(null, "director-musices.score.edit-note")));
  }
}

/**
 * [track-index segment-index old-segment new-segment]: sets each var of new-segment that is new
 * or changed against old-segment and removes each var only old-segment has; returns nil.
 */
final class edit_note$update_segment_BANG_ extends AFunction {
  static final Var SET = RT.var("director-musices.score.glue", "set-segment-parameter");
  static final Var REMOVE = RT.var("director-musices.score.glue", "remove-segment-parameter");

  public Object invoke(Object ti, Object si, Object oldSegment, Object newSegment) {
    IPersistentMap old = (IPersistentMap)oldSegment, now = (IPersistentMap)newSegment;
    for (ISeq s = RT.seq(now); s != null; s = s.next()) {
      MapEntry e = (MapEntry)s.first();
      if (!old.containsKey(e.key()) || !Util.equiv(old.valAt(e.key()), e.val())) SET.invoke(ti, si, e.key(), e.val());
    }
    for (ISeq s = RT.seq(old); s != null; s = s.next()) {
      Object k = ((MapEntry)s.first()).key();
      if (!now.containsKey(k)) REMOVE.invoke(ti, si, k);
    }
    return null;
  }
}

/**
 * [dialog tc evt note]: places the packed dialog just right of note (a segment index) of track
 * component tc, centred on the click's height; returns the dialog.
 */
final class edit_note$set_edit_note_location extends AFunction {
  public Object invoke(Object dialog, Object tc, Object evt, Object note) {
    Component view = (Component)RT.get(tc, Keyword.intern(null, "view"));
    Object xInfo = RT.get(tc, Keyword.intern(null, "x-info"));
    int i = ((Number)note).intValue();
    double x = ((Number)RT.nth(RT.get(xInfo, Keyword.intern(null, "xs")), i)).doubleValue()
        + ((Number)RT.nth(RT.get(xInfo, Keyword.intern(null, "widths")), i)).doubleValue();
    Point p = new Point((int)x, ((MouseEvent)evt).getY());
    SwingUtilities.convertPointToScreen(p, view);
    JDialog d = (JDialog)dialog;
    d.setLocation(p.x, p.y - d.getHeight() / 2);
    return d;
  }
}

/** [border-color]: a component drawing a triangle in border-color that points left at its middle. */
final class edit_note$arrow_component extends AFunction {
  public Object invoke(Object borderColor) {
    JComponent arrow = new JComponent() {
      protected void paintComponent(Graphics g) {
        int w = getWidth(), m = getHeight() / 2;
        g.setColor((Color)borderColor);
        g.fillPolygon(new int[] {0, w, w}, new int[] {m, m - w, m + w}, 3);
      }
    };
    arrow.setPreferredSize(new Dimension(12, 24));
    return arrow;
  }
}

/**
 * [view-items segment-atom k value border-color]: a row for var k: its name, a field with value
 * (typing there sets k in segment-atom to the text read as Clojure data) and a remove button
 * (dissociates k, drops the row). Adds the row to the view-items atom and returns it.
 */
final class edit_note$note_value_view extends AFunction {
  static final Var READ = RT.var("clojure.core", "read-string");
  static final Var ASSOC = RT.var("clojure.core", "assoc");
  static final Var DISSOC = RT.var("clojure.core", "dissoc");

  public Object invoke(Object viewItems, Object segmentAtom, Object k, Object value, Object borderColor) {
    Atom items = (Atom)viewItems, segment = (Atom)segmentAtom;
    JPanel row = new JPanel(new MigLayout("insets 2", "[80!][200!][]"));
    row.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, (Color)borderColor));
    JTextField field = new JTextField(RT.printString(value));
    field.getDocument().addDocumentListener(new DocumentListener() {
      void read() {
        try {
          segment.swap(ASSOC, k, READ.invoke(field.getText()));
        } catch (Exception e) {
          // Text that is not (yet) readable data leaves the var as it was when the row was made.
          segment.swap(ASSOC, k, value);
        }
      }

      public void insertUpdate(DocumentEvent e) {
        read();
      }

      public void removeUpdate(DocumentEvent e) {
        read();
      }

      public void changedUpdate(DocumentEvent e) {
        read();
      }
    });
    JButton remove = new JButton("Remove");
    remove.addActionListener(e -> {
      segment.swap(DISSOC, k);
      List<Object> rest = new ArrayList<>((List<?>)items.deref());
      rest.remove(row);
      items.reset(PersistentVector.create(rest));
    });
    row.add(new JLabel(String.valueOf(k)));
    row.add(field, "growx");
    row.add(remove);
    items.swap(RT.var("clojure.core", "conj"), row);
    return row;
  }
}

/**
 * [view-items segment-atom border-color]: the row adding a var: key field, value field and an
 * Add button that sets the key (":" optional) to the value read as Clojure data in segment-atom
 * and adds its note-value-view row. Returns the row.
 */
final class edit_note$edit_note_add extends AFunction {
  static final Var VIEW = RT.var("director-musices.score.edit-note", "note-value-view");

  public Object invoke(Object viewItems, Object segmentAtom, Object borderColor) {
    JPanel row = new JPanel(new MigLayout("insets 2", "[80!][200!][]"));
    JTextField key = new JTextField(), value = new JTextField();
    JButton add = new JButton("Add");
    add.addActionListener(e -> {
      Keyword k = Keyword.intern(null, key.getText().trim().replaceFirst("^:", ""));
      Object v = edit_note$note_value_view.READ.invoke(value.getText());
      ((Atom)segmentAtom).swap(edit_note$note_value_view.ASSOC, k, v);
      VIEW.invoke(viewItems, segmentAtom, k, v, borderColor);
      key.setText("");
      value.setText("");
    });
    row.add(key, "growx");
    row.add(value, "growx");
    row.add(add);
    return row;
  }
}

/**
 * [tc id mouse-evt reload-score]: opens, beside the clicked note id of track component tc, a
 * dialog editing the segment's vars: a row a var, a row to add one, OK (update-segment!, then
 * (reload-score)) and Cancel. Returns the dialog.
 */
final class edit_note$edit_note extends AFunction {
  static final Var GET = RT.var("director-musices.score.glue", "get-segment");
  static final Var UPDATE = RT.var("director-musices.score.edit-note", "update-segment!");
  static final Var LOCATE = RT.var("director-musices.score.edit-note", "set-edit-note-location");
  static final Var ARROW = RT.var("director-musices.score.edit-note", "arrow-component");
  static final Var VIEW = RT.var("director-musices.score.edit-note", "note-value-view");
  static final Var ADD = RT.var("director-musices.score.edit-note", "edit-note-add");

  public Object invoke(Object tc, Object id, Object mouseEvt, Object reloadScore) {
    Object ti = RT.get(tc, Keyword.intern(null, "track-index"));
    Object old = GET.invoke(ti, id);
    Atom segment = new Atom(old), items = new Atom(PersistentVector.EMPTY);
    Color border = new Color(0x40, 0x60, 0x90);
    JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor((Component)RT.get(tc, Keyword.intern(null, "view"))));
    dialog.setUndecorated(true);
    JPanel rows = new JPanel();
    rows.setLayout(new BoxLayout(rows, BoxLayout.Y_AXIS));
    items.addWatch("rows", new AFunction() {
      public Object invoke(Object key, Object ref, Object before, Object after) {
        rows.removeAll();
        for (ISeq s = RT.seq(after); s != null; s = s.next()) rows.add((Component)s.first());
        dialog.pack();
        return null;
      }
    });
    for (ISeq s = RT.seq(old); s != null; s = s.next()) {
      MapEntry e = (MapEntry)s.first();
      VIEW.invoke(items, segment, e.key(), e.val(), border);
    }
    JButton ok = new JButton("OK"), cancel = new JButton("Cancel");
    ok.addActionListener(e -> {
      dialog.dispose();
      UPDATE.invoke(ti, id, old, segment.deref());
      ((IFn)reloadScore).invoke();
    });
    cancel.addActionListener(e -> dialog.dispose());
    JPanel buttons = new JPanel();
    buttons.add(ok);
    buttons.add(cancel);
    JPanel box = new JPanel(new BorderLayout());
    box.setBorder(BorderFactory.createLineBorder(border, 2));
    box.add(rows, BorderLayout.NORTH);
    box.add((Component)ADD.invoke(items, segment, border), BorderLayout.CENTER);
    box.add(buttons, BorderLayout.SOUTH);
    JPanel content = new JPanel(new BorderLayout());
    content.add((Component)ARROW.invoke(border), BorderLayout.WEST);
    content.add(box, BorderLayout.CENTER);
    dialog.setContentPane(content);
    dialog.pack();
    LOCATE.invoke(dialog, tc, mouseEvt, id);
    dialog.setVisible(true);
    return dialog;
  }
}
