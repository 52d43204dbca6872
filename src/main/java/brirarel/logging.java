package brirarel;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.RestFn;
import clojure.lang.Symbol;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

/** The function classes of the logging namespace (brirarel/logging.clj). */

/** What ns does: refers clojure.core. */
final class logging$loading__auto extends AFunction {
  public Object invoke() {
    return ((IFn)RT.var("clojure.core", "refer").getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
  }
}

/** Adds the namespace's symbol to clojure.core/*loaded-libs*; runs in a transaction. */
final class logging$fn__loaded extends AFunction {
  public Object invoke() {
    return ((Ref)RT.var("clojure.core", "*loaded-libs*").deref())
        .commute(RT.var("clojure.core", "conj"), RT.list(Symbol.intern(null, "director-musices.logging")));
  }
}

/** Tees System.out and System.err: what they print still goes to the console and also into log. */
final class logging$fn__tee extends AFunction {
  static PrintStream tee(PrintStream console, StringBuffer log) {
    return new PrintStream(new OutputStream() {
      public void write(int b) {
        write(new byte[] { (byte)b }, 0, 1);
      }

      public void write(byte[] b, int off, int len) {
        console.write(b, off, len);
        log.append(new String(b, off, len, StandardCharsets.UTF_8));
      }

      public void flush() {
        console.flush();
      }
    }, true, StandardCharsets.UTF_8);
  }

  public Object invoke() {
    StringBuffer log = (StringBuffer)logging__init.logVar.getRawRoot();
    System.setOut(tee(System.out, log));
    System.setErr(tee(System.err, log));
    return null;
  }
}

/** [& _]: shows a frame with the log, kept current while it is open; returns the frame. */
final class logging$show_log_frame extends RestFn {
  public int getRequiredArity() {
    return 0;
  }

  protected Object doInvoke(Object args) {
    StringBuffer log = (StringBuffer)logging__init.logVar.getRawRoot();
    JTextArea area = new JTextArea(log.toString());
    area.setEditable(false);
    JFrame frame = new JFrame("Log");
    frame.add(new JScrollPane(area));
    frame.setSize(600, 400);
    Timer timer = new Timer(500, e -> {
      if (area.getText().length() != log.length()) area.setText(log.toString());
    });
    timer.start();
    frame.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosed(java.awt.event.WindowEvent e) {
        timer.stop();
      }
    });
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.setVisible(true);
    return frame;
  }
}
