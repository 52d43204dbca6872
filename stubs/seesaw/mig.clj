;; Stand-in for Seesaw's seesaw.mig, which no registry here serves: mig-panel only, handing the
;; layout on to MigLayout.
(ns seesaw.mig
  (:import [javax.swing JPanel]
           [net.miginfocom.swing MigLayout]))

(defn mig-panel
  "A JPanel laid out by MigLayout with :constraints (layout, columns, rows), holding :items:
  components, or [component \"constraint\"]."
  [& {:keys [constraints items]}]
  (let [[layout cols rows] constraints
        p (JPanel. (MigLayout. (str layout) (str cols) (str rows)))]
    (doseq [item items]
      (if (vector? item)
        (.add p ^java.awt.Component (first item) (second item))
        (.add p ^java.awt.Component item)))
    p))
