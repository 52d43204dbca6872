;; Stand-in for Seesaw's seesaw.core, which no registry here serves: only the functions and
;; options the program calls (menu, action, frame), written on Swing.
(ns seesaw.core
  (:import [javax.swing AbstractAction Action JFrame JMenu]
           [java.awt Dimension]))

(defn action
  "An Action named :name whose :handler is called with the ActionEvent."
  [& {:keys [name handler]}]
  (proxy [AbstractAction] [name]
    (actionPerformed [e] (when handler (handler e)))))

(defn menu
  "A JMenu titled :text holding :items: actions, components, and :separator."
  [& {:keys [text items]}]
  (let [m (JMenu. (str text))]
    (doseq [item items]
      (cond
        (= item :separator) (.addSeparator m)
        (instance? Action item) (.add m ^Action item)
        :else (.add m ^java.awt.Component item)))
    m))

(defn frame
  "A JFrame, not shown, holding :content and sized by :size [width :by height]."
  [& {:keys [content size]}]
  (let [f (JFrame.)]
    (when content (.setContentPane f content))
    (when-let [[w _ h] size] (.setSize f (Dimension. w h)))
    f))
