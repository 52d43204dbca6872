package brirarel.score;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.ShortMessage;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/** The function classes of the mixer namespace (brirarel/score/mixer.clj), in the order mixer__init binds them. */

/** What ns does: refers clojure.core, loads score.glue and player, requires seesaw.mig. */
final class mixer$loading__6812__auto____8445 extends AFunction {
  public Object invoke() {
    ((IFn)RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
    try {
      RT.load("brirarel/score/glue");
      RT.load("brirarel/player");
    } catch (Exception e) {
      throw Util.sneakyThrow(e);
    }
    return ((IFn)RT.var("clojure.core", "require").getRawRoot()).invoke(Symbol.intern(null, "seesaw.mig"));
  }
}

/** Adds the namespace's symbol to clojure.core/*loaded-libs*; runs in a transaction. */
final class mixer$fn__8447 extends AFunction {
  public Object invoke() {
    return ((Ref)RT.var("clojure.core", "*loaded-libs*").deref())
        .commute(RT.var("clojure.core", "conj"), RT.list(Symbol.intern(null, "director-musices.score.mixer")));
  }
}

/** [pan channel]: sends controller 10 (pan) with value pan on the 1-based channel through send!; returns send!'s value. */
final class mixer$pan_updater extends AFunction {
  static final Var SEND = RT.var("director-musices.player", "send!");

  public Object invoke(Object pan, Object channel) {
    try {
      ShortMessage m = new ShortMessage(ShortMessage.CONTROL_CHANGE, ((Number)channel).intValue() - 1, 10,
          ((Number)pan).intValue());
      return SEND.invoke(m);
    } catch (Exception e) {
      throw Util.sneakyThrow(e);
    }
  }
}

/**
 * [id c type property reload-later!]: on each change of control c, sets the track's property to
 * c's value and calls (reload-later!). type says what the value is: :text (text field, on Enter),
 * :selected (check box), :value (spinner or slider, a Long), :item (combo box's item), :index
 * (combo box's index + 1). Returns c.
 */
final class mixer$listen_and_set_property extends AFunction {
  static final Var SET = RT.var("director-musices.score.glue", "set-track-property");

  static Object value(Object c, String type) {
    switch (type) {
      case "text": return ((JTextField)c).getText();
      case "selected": return ((AbstractButton)c).isSelected();
      case "item": return ((JComboBox<?>)c).getSelectedItem();
      case "index": return (long)((JComboBox<?>)c).getSelectedIndex() + 1;
      default: return ((Number)(c instanceof JSlider ? ((JSlider)c).getValue() : ((JSpinner)c).getValue())).longValue();
    }
  }

  public Object invoke(Object id, Object c, Object type, Object property, Object reloadLater) {
    String t = ((Keyword)type).getName();
    Runnable set = () -> {
      SET.invoke(id, property, value(c, t));
      ((IFn)reloadLater).invoke();
    };
    if (c instanceof JTextField) ((JTextField)c).addActionListener(e -> set.run());
    else if (c instanceof JComboBox) ((JComboBox<?>)c).addActionListener(e -> set.run());
    else if (c instanceof AbstractButton) ((AbstractButton)c).addItemListener(e -> set.run());
    else if (c instanceof JSlider) ((JSlider)c).addChangeListener(e -> set.run());
    else ((JSpinner)c).addChangeListener(e -> set.run());
    return c;
  }
}

/**
 * [id reload-later!]: the mixer row of track id: name, active, channel, synth, program, volume and
 * pan, each showing the track's property and setting it on change; a pan change is also sent
 * through pan-updater. Returns {:view row-panel}.
 */
final class mixer$mixer_view extends AFunction {
  static final Var GET = RT.var("director-musices.score.glue", "get-track-property");
  static final Var SYNTHS = RT.var("director-musices.score.glue", "get-defined-synths");
  static final Var SYNTH = RT.var("director-musices.score.glue", "get-current-synth");
  static final Var PROGRAMS = RT.var("director-musices.score.glue", "get-track-synth-program-list");
  static final Var MIG = RT.var("director-musices.score.mixer", "mig");
  static final Var LISTEN = RT.var("director-musices.score.mixer", "listen-and-set-property");
  static final Var PAN = RT.var("director-musices.score.mixer", "pan-updater");

  static Keyword k(String name) {
    return Keyword.intern(null, name);
  }

  static int num(Object id, String property) {
    return ((Number)GET.invoke(id, k(property))).intValue();
  }

  public Object invoke(Object id, Object reloadLater) {
    JTextField name = new JTextField(String.valueOf(GET.invoke(id, k("trackname"))), 10);
    JCheckBox active = new JCheckBox("active", RT.booleanCast(GET.invoke(id, k("active-p"))));
    JSpinner channel = new JSpinner(new SpinnerNumberModel(Long.valueOf(num(id, "midi-channel")), Long.valueOf(1), Long.valueOf(16), Long.valueOf(1)));
    JComboBox<Object> synth = new JComboBox<>(RT.toArray(SYNTHS.invoke()));
    synth.setSelectedItem(SYNTH.invoke(id));
    JComboBox<Object> program = new JComboBox<>(RT.toArray(PROGRAMS.invoke(id)));
    program.setSelectedIndex(num(id, "midi-initial-program") - 1);
    JSlider volume = new JSlider(0, 127, num(id, "midi-initial-volume"));
    JSlider pan = new JSlider(0, 127, num(id, "midi-pan"));
    pan.addChangeListener(e -> PAN.invoke((long)pan.getValue(), GET.invoke(id, k("midi-channel"))));
    Object[][] controls = {{name, "text", "trackname"}, {active, "selected", "active-p"},
        {channel, "value", "midi-channel"}, {synth, "item", "synth"}, {program, "index", "midi-initial-program"},
        {volume, "value", "midi-initial-volume"}, {pan, "value", "midi-pan"}};
    List<Object> items = new ArrayList<>();
    for (Object[] c : controls) {
      LISTEN.invoke(id, c[0], k((String)c[1]), k((String)c[2]), reloadLater);
      if (c[0] == volume || c[0] == pan) items.add(new JLabel(c[0] == volume ? "volume" : "pan"));
      items.add(c[0]);
    }
    JComponent row = (JComponent)MIG.invoke(k("items"), RT.vector(items.toArray()));
    return RT.map(k("view"), row);
  }
}

/** [reload-later!]: the mixer of the active score, one mixer-view row a track; returns {:view panel}. */
final class mixer$mixer extends AFunction {
  static final Var COUNT = RT.var("director-musices.score.glue", "get-track-count");
  static final Var MIG = RT.var("director-musices.score.mixer", "mig");
  static final Var VIEW = RT.var("director-musices.score.mixer", "mixer-view");

  public Object invoke(Object reloadLater) {
    long n = ((Number)COUNT.invoke()).longValue();
    List<Object> rows = new ArrayList<>();
    for (long i = 0; i < n; i++) rows.add(RT.get(VIEW.invoke(i, reloadLater), Keyword.intern(null, "view")));
    Object panel = MIG.invoke(Keyword.intern(null, "constraints"), RT.vector("wrap 1", "", ""),
        Keyword.intern(null, "items"), RT.vector(rows.toArray()));
    return RT.map(Keyword.intern(null, "view"), panel);
  }
}
