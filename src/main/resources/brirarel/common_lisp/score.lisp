;;; The score model: a score is a list of tracks, a track has a property plist and segments,
;;; a segment a plist of vars such as (:n ("C4" 1/4) :mm 120 :dr 500).

(defstruct track props segments)
(defstruct segment vars)

(defvar *active-score* nil "The loaded score: a list of tracks.")

(defun get-var (seg key) (getf (segment-vars seg) key))
(defun set-var (seg key value)
  "Sets a var in place, or appends it when the segment lacks it; returns value."
  (let ((tail (nth-value 2 (get-properties (segment-vars seg) (list key)))))
    (if tail
        (setf (second tail) value)
        (setf (segment-vars seg) (append (segment-vars seg) (list key value))))
    value))
(defun rem-var (seg key) (remf (segment-vars seg) key) nil)

(defun score-segment (track-index segment-index)
  (nth segment-index (track-segments (nth track-index *active-score*))))

(defun note-to-key (name)
  "MIDI key of a note name like \"C4\", \"Eb4\" or \"F#3\" (C4 is 60)."
  (let ((key (ecase (char name 0) (#\C 0) (#\D 2) (#\E 4) (#\F 5) (#\G 7) (#\A 9) (#\B 11)))
        (i 1))
    (loop while (and (< i (length name)) (find (char name i) "#b"))
          do (incf key (if (char= (char name i) #\#) 1 -1)) (incf i))
    (+ key (* 12 (1+ (parse-integer name :start i))))))

(defun key-to-note (key)
  "Note name of a MIDI key, with sharps: 61 is \"C#4\"."
  (multiple-value-bind (octave pc) (floor key 12)
    (format nil "~A~D" (nth pc '("C" "C#" "D" "D#" "E" "F" "F#" "G" "G#" "A" "A#" "B"))
            (1- octave))))

(defun note-value (seg) (second (get-var seg :n)))

(defun nominal-dr (note-value mm)
  "Milliseconds of a note value at tempo mm (quarter notes a minute)."
  (let ((dr (/ (* note-value 240000) mm))) (if (integerp dr) dr (float dr))))

(defun set-nominal-dr (&optional missing-only)
  "Sets every :dr (with missing-only, each missing one) from its note value and the :mm in force
(default 120)."
  (dolist (track *active-score*)
    (let ((mm 120))
      (dolist (seg (track-segments track))
        (setq mm (or (get-var seg :mm) mm))
        (unless (and missing-only (get-var seg :dr))
          (set-var seg :dr (nominal-dr (note-value seg) mm)))))))

(defun rebar ()
  "Puts :bar n on the segment starting each bar under the :meter in force (default (4 4)),
removes :bar elsewhere."
  (dolist (track *active-score*)
    (let ((meter '(4 4)) (pos 0) (bar-start 0) (bar 1))
      (dolist (seg (track-segments track))
        (let ((len (/ (first meter) (second meter))))
          (loop while (>= pos (+ bar-start len)) do (incf bar-start len) (incf bar)))
        (setq meter (or (get-var seg :meter) meter))
        (if (= pos bar-start) (set-var seg :bar bar) (rem-var seg :bar))
        (incf pos (note-value seg))))))
