/*
 * Tests the Clojure glue between the UI and the Lisp score, using two-tracks.mus. It covers
 * reading and changing track and segment vars, saving and reloading .mus and .pdm files, MIDI
 * export and import, and value conversion between Clojure and Lisp. f calls any glue var by name,
 * and seg reads one var of one segment. score collects every segment without the performance vars
 * :dr and :sl, so a score saved and reloaded without its performance can be compared whole. The
 * glue holds the one active score shared by all tests, so each test loads its file before using
 * it.
 */
package brirarel.score;

import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.BigInt;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Ratio;
import clojure.lang.Symbol;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;
import org.armedbear.lisp.LispObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GlueTest {
  static final String MUS = "src/test/resources/two-tracks.mus";
  /**
   * One temporary directory for the whole class, created and removed by JUnit.
   */
  @TempDir static File dir;

  static Object f(String name, Object... args) {
    // applyTo spreads the array as the var's own arguments, so boxed longs arrive as Long.
    return ((IFn)RT.var("director-musices.score.glue", name)).applyTo(RT.seq(args));
  }

  static Keyword k(String name) {
    return Keyword.intern(name);
  }

  /**
   * Lisp ratios such as 1/4 come back as Clojure Ratio, so expected values are built the same way
   * for equality.
   */
  static Ratio r(long n, long d) {
    return new Ratio(BigInteger.valueOf(n), BigInteger.valueOf(d));
  }

  static Object seg(long t, long s, String key) {
    return ((Map<?, ?>)f("get-segment", t, s)).get(k(key));
  }

  /** Every segment's vars, without the performance vars. */
  static List<Object> score() {
    List<Object> all = new ArrayList<>();
    // The test score has two tracks; each track's segment count comes from segment-list.
    for (long t = 0; t < 2; t++)
      for (long s = 0; s < ((List<?>)f("segment-list", t)).size(); s++)
        all.add(RT.dissoc(RT.dissoc(f("get-segment", t, s), k("dr")), k("sl")));
    return all;
  }

  @BeforeAll
  static void load() throws Exception {
    RT.load("brirarel/score/glue");
  }

  @Test
  void loadsChangesAndSavesScores() throws Exception {
    f("load-active-score-from-file", MUS);
    assertEquals(2L, f("get-track-count"));
    Map<?, ?> melody = (Map<?, ?>)f("get-track", 0L);
    assertEquals(List.of("Melody", 1L, "GM", 41L, 100L, 64L, true), List.of(melody.get(k("trackname")),
        melody.get(k("midi-channel")), melody.get(k("synth")), melody.get(k("midi-initial-program")),
        melody.get(k("midi-initial-volume")), melody.get(k("midi-pan")), melody.get(k("active-p"))));
    // :n pairs a pitch name with a note value.
    assertEquals(RT.vector("C4", r(1, 4)), seg(0, 0, "n"));
    assertEquals(List.of(500L, 120L, RT.vector(4L, 4L), "C", RT.vector("C3", "E3", "G3")), List.of(seg(0, 0, "dr"),
        seg(0, 0, "mm"), seg(0, 0, "meter"), seg(0, 0, "key"), seg(0, 0, "q")));
    // A rest has a nil pitch.
    assertEquals(RT.vector(null, r(1, 4)), seg(0, 3, "n"));
    assertEquals(2L, f("get-track-property", 1L, k("midi-channel")));
    assertEquals("Acoustic Grand Piano", ((List<?>)f("get-track-synth-program-list", 1L)).get(0));

    f("set-segment-parameter", 0L, 1L, k("dr"), 300L);
    f("remove-segment-parameter", 0L, 0L, k("q"));
    // set-segment replaces the whole map, so only :n and :sl are checked afterwards.
    f("set-segment", 1L, 1L, RT.map(k("n"), RT.vector("A2", r(1, 2)), k("sl"), -3L));
    f("set-track-property", 1L, k("trackname"), "Low");
    assertEquals(List.of(300L, RT.vector("A2", r(1, 2)), -3L, "Low"), List.of(seg(0, 1, "dr"), seg(1, 1, "n"),
        seg(1, 1, "sl"), f("get-track-property", 1L, k("trackname"))));
    assertNull(seg(0, 0, "q"));

    List<Object> before = score();
    String mus = new File(dir, "a.mus").getPath(), pdm = new File(dir, "a.pdm").getPath();
    f("save-score-to-path", mus);
    f("save-pdm-to-path", pdm);
    // The .mus file holds no :dr, so on reload durations come from note value and tempo.
    assertFalse(Files.readString(new File(mus).toPath()).contains(":dr"));
    f("load-active-score-from-file", mus);
    assertEquals(before, score());
    // Segment 1 is an eighth at 120 bpm: half of 500 ms gives 250, not the 300 set before saving.
    assertEquals(250L, seg(0, 1, "dr"));
    // Loading the .pdm puts the saved performance vars back on top of the score.
    f("load-active-performance-from-file", pdm);
    assertEquals(List.of(300L, -3L), List.of(seg(0, 1, "dr"), seg(1, 1, "sl")));

    Exception e = assertThrows(RuntimeException.class, () -> f("load-active-score-from-file", "missing.mus"));
    assertTrue(e.getMessage().contains("does not exist"), e.getMessage());
  }

  @Test
  void exportsAndImportsMidi() throws Exception {
    f("load-active-score-from-file", MUS);
    File mid = new File(dir, "a.mid");
    f("save-midi-to-path", mid.getPath());
    Sequence seq = MidiSystem.getSequence(mid);
    // At 500 ticks per quarter, the C4 quarter spans 500 ticks.
    assertEquals(500, seq.getResolution());
    // Trace of the melody: C4 quarter at 0 for 500, two eighths of 250 at 500 and 750, nothing
    // from 1000 to 1500 for the rest, G4 at 1500, and the C5 whole note at 2000 for 2000.
    assertEquals("60@0+500 63@500+250 66@750+250 67@1500+500 72@2000+2000 ", notes(seq));

    f("load-active-score-from-midi-file", mid.getPath());
    List<Object> values = new ArrayList<>();
    for (long s = 0; s < 6; s++) values.add(seg(0, s, "n"));
    // The gap comes back as a rest, and key 63 comes back spelled D#4.
    assertEquals(List.of(RT.vector("C4", r(1, 4)), RT.vector("D#4", r(1, 8)), RT.vector("F#4", r(1, 8)),
        RT.vector(null, r(1, 4)), RT.vector("G4", r(1, 4)), RT.vector("C5", 1L)), values);
    assertEquals(List.of("Melody", 41L), List.of(f("get-track-property", 0L, k("trackname")),
        f("get-track-property", 0L, k("midi-initial-program"))));

    f("load-active-score-from-file", MUS);
    RT.var("director-musices.common-lisp.glue", "eval-dm").invoke("(edit-tempo 90)"); // :dr in fractions of a ms
    f("save-midi-to-path", mid.getPath());
    // Ticks are rounded from exact times: the last note starts at 4 × 666.67 = 2666.67, which
    // rounds to 2667, and ends at 8 × 666.67 = 5333.33, which rounds to 5333, giving length 2666.
    assertEquals("60@0+667 63@667+333 66@1000+333 67@2000+667 72@2667+2666 ", notes(MidiSystem.getSequence(mid)));
  }

  /** The first performance track's notes as key@onset+duration, in ticks. */
  static String notes(Sequence seq) {
    Track track = seq.getTracks()[1];
    Map<Integer, Long> on = new HashMap<>();
    StringBuilder notes = new StringBuilder();
    for (int i = 0; i < track.size(); i++) {
      MidiEvent ev = track.get(i);
      if (!(ev.getMessage() instanceof ShortMessage)) continue;
      ShortMessage m = (ShortMessage)ev.getMessage();
      // Track keeps events in tick order, so the onset stored per key is there when that key's
      // NOTE_OFF arrives.
      if (m.getCommand() == ShortMessage.NOTE_ON) on.put(m.getData1(), ev.getTick());
      if (m.getCommand() == ShortMessage.NOTE_OFF) {
        // A NOTE_OFF whose key has no earlier NOTE_ON makes this unboxing throw.
        long start = on.get(m.getData1());
        notes.append(m.getData1() + "@" + start + "+" + (ev.getTick() - start) + " ");
      }
    }
    return notes.toString();
  }

  @Test
  void convertsValuesBothWays() {
    // One value of each kind: nil, boolean, keyword, symbol, long, a bignum beyond long range,
    // ratio, double, string and a nested vector.
    Object clj = RT.vector(null, true, k("dr"), Symbol.intern("foo"), 5L, BigInt.fromBigInteger(BigInteger.TWO.pow(80)),
        r(1, 4), 1.5, "C4", RT.vector(1L, "x"));
    LispObject lisp = (LispObject)f("clj->value", clj);
    // On the Lisp side, keyword and symbol print upper-case, the double prints as 1.5d0 and the
    // nested vector prints as a list.
    assertEquals("(NIL T :DR FOO 5 1208925819614629174706176 1/4 1.5d0 \"C4\" (1 \"x\"))", lisp.printObject());
    assertEquals(clj, f("value->clj", lisp));
    Object fromLisp = RT.var("director-musices.common-lisp.glue", "eval-dm")
        .invoke("(list nil t :dr 'foo 5 (expt 2 80) 1/4 1.5 \"C4\" '(1 \"x\"))");
    assertEquals(clj, f("value->clj", fromLisp));
    // A long above int range and a short both come back as Long; the short 3 becomes 3L.
    assertEquals(RT.vector(1L << 40, 3L), f("value->clj", f("clj->value", RT.vector(1L << 40, (short)3))));
  }
}
