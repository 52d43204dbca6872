/*
 * Tests of the director-musices.util functions and macros, which are loaded once together with the
 * logging namespace. Functions are called through their vars, and macros are checked by evaluating
 * forms with the util namespace made current. The Swing helpers are exercised directly: the
 * progress window, the link label and the log frame.
 */
package brirarel;

import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UtilTest {
  @BeforeAll
  static void load() throws Exception {
    RT.load("brirarel/logging");
    RT.load("brirarel/util");
  }

  static Object call(String name, Object... args) {
    return ((IFn)RT.var("director-musices.util", name)).applyTo(RT.seq(args));
  }

  static Object eval(String s) {
    // Binds *ns* to the util namespace on this thread so that unqualified macro names in s resolve
    // there. The finally pops the binding even if eval throws.
    Var.pushThreadBindings(RT.map(RT.CURRENT_NS, clojure.lang.Namespace.find(clojure.lang.Symbol.intern("director-musices.util"))));
    try {
      return clojure.lang.Compiler.eval(RT.readString(s));
    } finally {
      Var.popThreadBindings();
    }
  }

  @Test
  void findIAndAddFileEnding() {
    // The result is a long and belongs to the first match, 1, not the later 2.
    assertEquals(1L, call("find-i", "b", RT.vector("a", "b", "b")));
    assertNull(call("find-i", "z", RT.vector("a", "b")));
    assertEquals("x.mus", call("add-file-ending", "x", "mus"));
    assertEquals("x.mus", call("add-file-ending", "x.mus", "mus"));
  }

  @Test
  void watchFileSeesAChange() throws Exception {
    File f = File.createTempFile("watch", ".txt");
    CountDownLatch changed = new CountDownLatch(1);
    call("watch-file", f, new AFunction() {
      public Object invoke(Object file) {
        changed.countDown();
        return null;
      }
    }, 50L);
    Thread.sleep(100);
    // Moving the timestamp 5 s forward gives a change the next poll is sure to see.
    f.setLastModified(f.lastModified() + 5000);
    assertTrue(changed.await(2, TimeUnit.SECONDS));
  }

  @Test
  void macrosExpandToFormsThatRun() throws Exception {
    assertEquals(42L, eval("(with-indeterminate-progress \"Working\" (+ 40 2))"));
    Object t = eval("(let [p (promise)] [p (thread (deliver p 7))])");
    assertTrue(RT.nth(t, 1) instanceof Thread);
    // deref with a 2000 ms timeout returns nil instead of blocking if the thread never delivers.
    assertEquals(7L, ((IFn)RT.var("clojure.core", "deref")).invoke(RT.nth(t, 0), 2000L, null));
  }

  @Test
  void progressWindowHidesAfterAThrow() {
    IFn progress = RT.var("director-musices.util", "with-indeterminate-progress*");
    java.util.List<Window> before = java.util.List.of(Window.getWindows());
    assertThrows(IllegalStateException.class, () -> progress.invoke("Working", new AFunction() {
      public Object invoke() {
        throw new IllegalStateException("failed");
      }
    }));
    // Only windows that appeared during the call are checked, so windows left by other code don't
    // count.
    for (Window w : Window.getWindows()) assertFalse(w.isVisible() && !before.contains(w));
  }

  @Test
  void buttonLabelClickRunsOnClick() {
    Object[] got = new Object[1];
    JLabel l = (JLabel)call("button-label", new AFunction() {
      public Object invoke(Object e) {
        got[0] = e;
        return null;
      }
    }, RT.keyword(null, "text"), "Open");
    assertEquals("Open", l.getText());
    // The click is dispatched straight to the label and reaches its mouse listener without the
    // label ever being shown.
    MouseEvent click = new MouseEvent(l, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false);
    l.dispatchEvent(click);
    assertSame(click, got[0]);
  }

  @Test
  void printedLinesReachTheLog() throws Exception {
    System.out.println("into the log");
    JFrame frame = (JFrame)((IFn)RT.var("director-musices.logging", "show-log-frame")).invoke();
    JTextArea area = (JTextArea)((JScrollPane)frame.getContentPane().getComponent(0)).getViewport().getView();
    assertTrue(area.getText().contains("into the log"));
    System.out.println("later line");
    // A line printed after the frame is open shows up in the area only after a delay, so the test
    // waits 1.2 s before checking.
    Thread.sleep(1200);
    assertTrue(area.getText().contains("later line"));
    frame.dispose();
  }
}
