/*
 * Tests the mixer for the two-track score, which gets one row of controls per track. Each row
 * shows its track's properties, and changing a control writes the property through the glue and
 * calls the reload function the mixer was given. The score is loaded again before each test. The
 * reload function counts its calls in a static field, which is cleared after the row is built so
 * only control changes are counted.
 */
package brirarel.score;

import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import javax.swing.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MixerTest {
  /**
   * Static so the anonymous AFunction passed to mixer can count into it.
   */
  static int reloads;

  static Object glue(String name, Object... args) {
    return ((IFn)RT.var("director-musices.score.glue", name)).applyTo(RT.seq(args));
  }

  /** The controls of track i's mixer row: name, active, channel, synth, program, label, volume, label, pan. */
  static Component[] row(int i) {
    // A new mixer is built on each call, so the row shows the track properties as they are at that
    // moment.
    Object mixer = RT.var("director-musices.score.mixer", "mixer").invoke(new AFunction() {
      public Object invoke() {
        return ++reloads;
      }
    });
    JPanel panel = (JPanel)RT.get(mixer, Keyword.intern("view"));
    // One row per track.
    assertEquals(2, panel.getComponentCount());
    return ((JPanel)panel.getComponent(i)).getComponents();
  }

  @BeforeEach
  void load() throws Exception {
    RT.load("brirarel/score/mixer");
    glue("load-active-score-from-file", "src/test/resources/two-tracks.mus");
  }

  @Test
  void rowsShowEachTracksValues() {
    Component[] melody = row(0), bass = row(1);
    // The program combo index is the program minus one: 41 shows as 40, and index 4 later stores
    // program 5.
    assertEquals(List.of("Melody", true, 1L, "GM", 40, 100, 64), List.of(((JTextField)melody[0]).getText(),
        ((JCheckBox)melody[1]).isSelected(), ((JSpinner)melody[2]).getValue(), ((JComboBox<?>)melody[3]).getSelectedItem(),
        ((JComboBox<?>)melody[4]).getSelectedIndex(), ((JSlider)melody[6]).getValue(), ((JSlider)melody[8]).getValue()));
    assertEquals(List.of("Bass", 2L, 0), List.of(((JTextField)bass[0]).getText(), ((JSpinner)bass[2]).getValue(),
        ((JComboBox<?>)bass[4]).getSelectedIndex()));
  }

  @Test
  void controlsSetTrackPropertiesAndReload() {
    // With an output device open, the pan change is sent as MIDI and can be seen in standard
    // output.
    IFn player = RT.var("director-musices.player", "open-output-device");
    player.invoke(RT.first(RT.var("director-musices.player", "get-output-devices").invoke()));
    Component[] c = row(0);
    reloads = 0;
    ((JSlider)c[6]).setValue(90);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Standard output is redirected only around the pan change and restored in finally, so later
    // output still reaches the console.
    System.setOut(new PrintStream(printed, true));
    try {
      ((JSlider)c[8]).setValue(20);
    } finally {
      System.setOut(out);
    }
    // Pan goes out as controller 10 on channel 1, the melody's channel.
    assertTrue(printed.toString().contains("stub midi out: control-change channel 1 controller 10 value 20"));
    ((JComboBox<?>)c[4]).setSelectedIndex(4);
    ((JComboBox<?>)c[3]).setSelectedItem("GM");
    ((JSpinner)c[2]).setValue(3L);
    ((JCheckBox)c[1]).setSelected(false);
    ((JTextField)c[0]).setText("Lead");
    ((JTextField)c[0]).postActionEvent();
    // The reload function ran seven times over the control changes above.
    assertEquals(7, reloads);
    String[] keys = {"midi-initial-volume", "midi-pan", "midi-initial-program", "synth", "midi-channel", "trackname"};
    Object[] values = new Object[keys.length];
    for (int i = 0; i < keys.length; i++) values[i] = glue("get-track-property", 0L, Keyword.intern(keys[i]));
    assertEquals(List.of(90L, 20L, 5L, "GM", 3L, "Lead"), List.of(values));
    // Unchecking active leaves active-p nil rather than false.
    assertNull(glue("get-track-property", 0L, Keyword.intern("active-p")));
  }
}
