package brirarel.common_lisp;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.ISeq;
import clojure.lang.IFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;
import clojure.lang.Util;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.armedbear.lisp.Interpreter;
import org.armedbear.lisp.LispObject;

/** The function classes of the common-lisp glue namespace: ABCL started, loaded and evaluated. */

/** What ns does: refers clojure.core; the glue loads no other namespace. */
final class glue$loading__6812__auto____7654 extends AFunction {
  public Object invoke() {
    return ((IFn)RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
  }
}

/** Adds the namespace's symbol to clojure.core/*loaded-libs*; runs in a transaction. */
final class glue$fn__7822 extends AFunction {
  public Object invoke() {
    return ((Ref)RT.var("clojure.core", "*loaded-libs*").deref())
        .commute(RT.var("clojure.core", "conj"), RT.list(Symbol.intern(null, "director-musices.common-lisp.glue")));
  }
}

/** [s]: the paths file's text as a list of Lisp file names; blank lines and ; lines skipped. */
final class glue$parse_dm_paths_file extends AFunction {
  public Object invoke(Object s) {
    List<Object> files = new ArrayList<>();
    for (String line : s.toString().split("\\R")) {
      String name = line.trim();
      if (!name.isEmpty() && !name.startsWith(";")) files.add(name);
    }
    return PersistentList.create(files);
  }
}

/** [path]: the Lisp file names listed in the class path resource at path. */
final class glue$read_dm_paths_file extends AFunction {
  public Object invoke(Object path) {
    return new glue$parse_dm_paths_file().invoke(resource(path.toString()));
  }

  /** The text of a class path resource. */
  static String resource(String path) {
    try (InputStream in = glue$read_dm_paths_file.class.getClassLoader().getResourceAsStream(path)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (Exception e) {
      throw Util.sneakyThrow(e);
    }
  }
}

/** []: starts ABCL and loads the Lisp files, once. */
final class glue$init_dm extends AFunction {
  public Object invoke() {
    Atom init = (Atom)glue__init.dmInitAtomVar.getRawRoot();
    synchronized (glue$eval_dm.class) {
      if (!RT.booleanCast(init.deref())) {
        new glue$reload_dm().invoke();
        init.reset(Boolean.TRUE);
      }
    }
    return null;
  }
}

/** []: loads every file of the paths file from the class path again, in order. */
final class glue$reload_dm extends AFunction {
  static final String DIR = "brirarel/common_lisp/";

  public Object invoke() {
    Interpreter.createInstance();
    for (ISeq s = RT.seq(new glue$read_dm_paths_file().invoke(DIR + "paths.txt")); s != null; s = s.next()) {
      String text = glue$read_dm_paths_file.resource(DIR + s.first());
      glue$eval_dm.lisp("(load (make-string-input-stream \""
          + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"))");
    }
    return null;
  }
}

/** [s]: starts the Lisp side when needed and returns the LispObject s evaluates to. */
final class glue$eval_dm extends AFunction {
  public Object invoke(Object s) {
    new glue$init_dm().invoke();
    return lisp(s.toString());
  }

  /**
   * Evaluates the forms of s (none: NIL) and returns the last one's value; a Lisp error is thrown
   * with Lisp's message (its type when it has none, e.g. END-OF-FILE for a missing parenthesis).
   */
  static synchronized LispObject lisp(String s) {
    try {
      return Interpreter.evaluate("(progn " + s + "\n)");
    } catch (Interpreter.UnhandledCondition e) {
      String message = e.getCondition().princToString();
      throw new RuntimeException(message.startsWith("#<") ? e.getCondition().typeOf().princToString() : message);
    } catch (StackOverflowError e) {
      throw new RuntimeException("Stack overflow");
    }
  }
}
