/*
 * Calls the Edit-menu Lisp functions through eval-dm and reads the results back from the Clojure
 * side of the score. Before each test, edit.mus is loaded again, so edits made by one test are not
 * seen by the next. get reads one var of a segment by track and segment index, and note takes the
 * pitch, the first element of :n. print captures what a Lisp form writes by evaluating it inside
 * with-output-to-string.
 */
package brirarel.common_lisp;

import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.RT;
import clojure.lang.Var;
import java.util.List;
import org.armedbear.lisp.LispObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Edit-menu Lisp functions, called through eval-dm on a small loaded score. */
class EditTest {
  /**
   * Common prefix of the Clojure namespaces the tests reach.
   */
  static final String NS = "director-musices.";
  static Var evalDm, getSegment;

  /**
   * Reloading the score each time matters because eval-dm edits the active score that later reads
   * see.
   */
  @BeforeEach
  void load() throws Exception {
    RT.load("brirarel/common_lisp/glue");
    RT.load("brirarel/score/glue");
    evalDm = RT.var(NS + "common-lisp.glue", "eval-dm");
    getSegment = RT.var(NS + "score.glue", "get-segment");
    RT.var(NS + "score.glue", "load-active-score-from-file").invoke("src/test/resources/edit.mus");
  }

  static Object eval(String s) { return evalDm.invoke(s); }

  /**
   * Indices go in as Long and the key as an unqualified keyword; a var the segment lacks comes
   * back null.
   */
  static Object get(int t, int s, String key) {
    return RT.get(getSegment.invoke((long) t, (long) s), RT.keyword(null, key));
  }

  static Object note(int t, int s) { return ((List<?>) get(t, s, "n")).get(0); }

  @Test
  void tempoOctaveMeterKey() {
    eval("(edit-tempo 60)");
    // At 60 beats per minute one beat lasts 60000 / 60 = 1000 ms, and :dr follows the new tempo.
    assertEquals(1000L, get(0, 3, "dr"));
    assertEquals(60L, get(0, 0, "mm"));
    eval("(edit-octave 1)");
    assertEquals("C5", note(0, 0));
    assertEquals("F#4", note(1, 1));
    eval("(edit-meter 3 4)");
    // Only segments that begin a bar carry :bar, so segment 1, inside bar 1, has none.
    assertEquals(1L, get(0, 0, "bar"));
    assertNull(get(0, 1, "bar"));
    assertEquals(2L, get(0, 3, "bar"));
    eval("(set-var (score-segment 0 3) :meter '(1 4))"); // a bar of 3/4 ends before the new meter
    eval("(rebar)");
    assertEquals(2L, get(0, 3, "bar"));
    eval("(edit-key \"G\" \"min\")");
    assertEquals("G", get(1, 0, "key"));
    assertEquals("min", get(0, 0, "modus"));
  }

  @Test
  void removeAndReset() {
    eval("(remove-parameter :accent)");
    eval("(remove-phrase-marks)");
    assertNull(get(0, 1, "accent"));
    assertNull(get(0, 0, "phrase-start"));
    assertNull(get(0, 2, "phrase-end"));
    eval("(set-var (score-segment 0 0) :sl 5)");
    eval("(reset-soundlevel)");
    assertNull(get(0, 0, "sl"));
    eval("(let ((s (score-segment 0 1))) (set-var s :sl 5) (set-var s :dr 90))");
    eval("(reset-performance)");
    // reset-performance puts :dr back to the value the tempo gives, 500, and drops :sl.
    assertEquals(500L, get(0, 1, "dr"));
    assertNull(get(0, 1, "sl"));
  }

  @Test
  void chordNamesAndPhraseAnalysis() {
    eval("(convert-chord-list-to-chord-name)");
    assertEquals("C", get(0, 0, "q"));
    assertEquals("Am", get(0, 1, "q"));
    assertEquals("G7", get(0, 2, "q"));
    assertEquals(List.of("C3", "D3"), get(0, 3, "q")); // names no chord: unchanged
    eval("(distribute-phrase-analysis)");
    assertNotNull(get(1, 0, "phrase-start"));
    assertNotNull(get(1, 1, "phrase-end"));
    assertNull(get(1, 2, "phrase-end"));
  }

  @Test
  void printVars() {
    eval("(edit-tempo 90)");
    String plain = print("(print-all-score-vars)"), round = print("(print-all-score-vars-round)");
    assertEquals(7, plain.split("\n").length);
    // At 90 bpm a beat is 60000 / 90 = 666.67 ms; the plain print keeps the fraction and the round
    // one shows 667.
    assertTrue(plain.contains("666.6"));
    assertTrue(round.contains(":DR 667") && !round.contains("666.6"));
  }

  /**
   * Binding *standard-output* to a string stream makes the printed text the form's result, read
   * here as a Lisp string.
   */
  static String print(String form) {
    return ((LispObject) eval("(with-output-to-string (*standard-output*) " + form + ")")).getStringValue();
  }

  @Test
  void majorMinor() {
    eval("(transpose-major-to-minor)");
    // E, A and B each go down a semitone, and :modus changes with them.
    assertEquals(List.of("Eb4", "Ab4", "Bb4"), List.of(note(0, 1), note(0, 2), note(0, 3)));
    assertEquals("min", get(0, 0, "modus"));
    eval("(transpose-minor-to-major)");
    assertEquals(List.of("E4", "A4", "B4"), List.of(note(0, 1), note(0, 2), note(0, 3)));
    assertEquals("maj", get(0, 0, "modus"));
  }
}
