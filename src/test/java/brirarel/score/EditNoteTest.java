package brirarel.score;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.Test;

class EditNoteTest {
  @Test
  void updateSegmentSetsChangedAndAddedAndRemovesVars() throws Exception {
    RT.load("brirarel/score/edit_note");
    IFn get = RT.var("director-musices.score.glue", "get-segment");
    RT.var("director-musices.score.glue", "load-active-score-from-file").invoke("src/test/resources/two-tracks.mus");
    Object old = get.invoke(0L, 0L);
    Object now = RT.assoc(RT.dissoc(RT.assoc(old, Keyword.intern("dr"), 333L), Keyword.intern("q")),
        Keyword.intern("accent"), 2L);
    RT.var("director-musices.score.edit-note", "update-segment!").invoke(0L, 0L, old, now);
    assertEquals(now, get.invoke(0L, 0L));
  }
}
