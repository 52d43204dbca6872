/*
 * Checks two paths by which note edits reach a segment. update-segment! writes an edited copy of a
 * segment back into the active score, and the result must equal the new map exactly.
 * note-value-view builds a row whose text field writes each typed value into a segment atom.
 */
package brirarel.score;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.awt.Color;
import javax.swing.JPanel;
import javax.swing.JTextField;
import org.junit.jupiter.api.Test;

class EditNoteTest {
  @Test
  void updateSegmentSetsChangedAndAddedAndRemovesVars() throws Exception {
    RT.load("brirarel/score/edit_note");
    IFn get = RT.var("director-musices.score.glue", "get-segment");
    RT.var("director-musices.score.glue", "load-active-score-from-file").invoke("src/test/resources/two-tracks.mus");
    Object old = get.invoke(0L, 0L);
    // now differs from old in all three ways the test name lists: :dr changed, :q removed, :accent
    // added.
    Object now = RT.assoc(RT.dissoc(RT.assoc(old, Keyword.intern("dr"), 333L), Keyword.intern("q")),
        Keyword.intern("accent"), 2L);
    RT.var("director-musices.score.edit-note", "update-segment!").invoke(0L, 0L, old, now);
    assertEquals(now, get.invoke(0L, 0L));

    Atom segment = new Atom(old);
    JPanel row = (JPanel)RT.var("director-musices.score.edit-note", "note-value-view")
        .invoke(new Atom(PersistentVector.EMPTY), segment, Keyword.intern("dr"), 500L, Color.GRAY);
    // The text field is the row's second component; each change of its text updates the atom at
    // once, with no action event needed.
    JTextField field = (JTextField)row.getComponent(1);
    field.setText("600");
    assertEquals(600L, RT.get(segment.deref(), Keyword.intern("dr")));
    field.setText("1"); // on to an empty field: the var is as it was
    // Emptying the field restores the value given to note-value-view, 500, not the last typed one.
    field.setText("");
    assertEquals(500L, RT.get(segment.deref(), Keyword.intern("dr")));
  }
}
