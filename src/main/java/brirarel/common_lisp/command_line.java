package brirarel.common_lisp;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.armedbear.lisp.LispObject;

/** The function classes of the command-line namespace: a window to evaluate Lisp forms in. */

/** What ns does: refers clojure.core, requires the seesaw stand-ins, loads the common-lisp glue. */
final class command_line$loading__6812__auto____7893 extends AFunction {
  public Object invoke() {
    ((IFn)RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
    IFn require = (IFn)RT.var("clojure.core", "require").getRawRoot();
    require.invoke(Symbol.intern(null, "seesaw.core"));
    require.invoke(Symbol.intern(null, "seesaw.mig"));
    try {
      RT.load("brirarel/common_lisp/glue");
    } catch (Exception e) {
      throw clojure.lang.Util.sneakyThrow(e);
    }
    return null;
  }
}

/** Adds the namespace's symbol to clojure.core/*loaded-libs*; runs in a transaction. */
final class command_line$fn__7895 extends AFunction {
  public Object invoke() {
    return ((Ref)RT.var("clojure.core", "*loaded-libs*").deref()).commute(RT.var("clojure.core", "conj"),
        RT.list(Symbol.intern(null, "director-musices.common-lisp.command-line")));
  }
}

/**
 * []: fills cl-panel once with an output area over an input line; Enter evaluates the line and
 * appends it with its printed value, or the Lisp error's message.
 */
final class command_line$init extends AFunction {
  static final Var EVAL_DM = RT.var("director-musices.common-lisp.glue", "eval-dm");

  public Object invoke() {
    JPanel panel = (JPanel)command_line__init.clPanelVar.getRawRoot();
    if (panel.getComponentCount() > 0) return panel;
    JTextArea output = new JTextArea();
    output.setEditable(false);
    JTextField input = new JTextField();
    input.addActionListener(e -> {
      String line = input.getText();
      String result;
      try {
        result = ((LispObject)EVAL_DM.invoke(line)).printObject();
      } catch (Exception ex) {
        result = "Error: " + ex.getMessage();
      }
      output.append("> " + line + "\n" + result + "\n");
      input.setText("");
    });
    panel.add(new JScrollPane(output), "grow, push, wrap");
    panel.add(input, "growx");
    return panel;
  }
}

/** [& _]: fills the panel when needed and shows the command line's frame. */
final class command_line$show_BANG_ extends RestFn {
  public int getRequiredArity() {
    return 0;
  }

  protected Object doInvoke(Object args) {
    new command_line$init().invoke();
    JFrame frame = (JFrame)command_line__init.frameVar.getRawRoot();
    frame.setTitle("Lisp command line");
    frame.setVisible(true);
    return frame;
  }
}

/** []: the command line on its own: shows it and exits when its frame closes. */
final class command_line$run_test extends AFunction {
  public Object invoke() {
    ((JFrame)command_line__init.frameVar.getRawRoot()).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    return new command_line$show_BANG_().invoke();
  }
}
