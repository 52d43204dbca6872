/*
 * Drives the Lisp command-line panel as a user would: builds it through init, types forms into its
 * field, fires the action and checks the transcript in the output area. It also checks that
 * eval-dm called directly throws the Lisp error, where the panel prints it.
 */
package brirarel.common_lisp;

import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.RT;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.junit.jupiter.api.Test;

class CommandLineTest {
  @Test
  void evaluatesFormsAndShowsLispErrors() throws Exception {
    RT.load("brirarel/common_lisp/command_line");
    String ns = "director-musices.common-lisp.command-line";
    JPanel panel = (JPanel)RT.var(ns, "init").invoke();
    // The casts rely on the panel's order: scroll pane with the output area at index 0, input
    // field at index 1.
    JTextField input = (JTextField)panel.getComponent(1);
    JTextArea output = (JTextArea)((JScrollPane)panel.getComponent(0)).getViewport().getView();
    input.setText("(+ 1 2)");
    input.postActionEvent();
    input.setText("(car 5)");
    input.postActionEvent();
    assertEquals("> (+ 1 2)\n3\n> (car 5)\nError: The value 5 is not of type LIST.\n", output.getText());
    Exception e = assertThrows(RuntimeException.class,
        () -> RT.var("director-musices.common-lisp.glue", "eval-dm").invoke("(car 5)"));
    assertEquals("The value 5 is not of type LIST.", e.getMessage());
    // The function recurses without end, so the panel must turn the stack overflow into an error
    // line; only the tail is checked because the echoed form comes before it.
    input.setText("(defun f (x) (1+ (f x))) (f 1)");
    input.postActionEvent();
    assertTrue(output.getText().endsWith("(f 1)\nError: Stack overflow\n"), output.getText());
  }
}
