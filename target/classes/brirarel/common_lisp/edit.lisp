;;; The Edit-menu functions, each acting on *active-score* (model in score.lisp).

(defun map-segments (fn)
  "Call FN with every segment of every track."
  (dolist (track *active-score*)
    (mapc fn (track-segments track))))

(defun set-score-var (key value)
  "Set KEY to VALUE on each track's first segment and wherever KEY is present."
  (dolist (track *active-score*)
    (loop for seg in (track-segments track) for first = t then nil
          when (or first (get-var seg key)) do (set-var seg key value))))

(defun split-note (note)
  "Split a note string like \"Eb4\" into its name \"Eb\" and octave 4."
  (let ((i (position-if (lambda (c) (or (digit-char-p c) (char= c #\-))) note :start 1)))
    (values (subseq note 0 i) (parse-integer note :start i))))

(defun map-notes (fn)
  "Replace every note string of :n and of a :q chord list by (FN note)."
  (map-segments
   (lambda (seg)
     (let ((n (get-var seg :n)) (q (get-var seg :q)))
       (when (and n (stringp (first n)))
         (set-var seg :n (cons (funcall fn (first n)) (rest n))))
       (when (and (consp q) (every #'stringp q))
         (set-var seg :q (mapcar fn q)))))))

;;; Tempo, octave, meter, key

(defun edit-tempo (mm)
  "Set the tempo to MM everywhere, scaling each :dr by old tempo / MM."
  (dolist (track *active-score*)
    (let ((old 120))
      (loop for seg in (track-segments track) for first = t then nil
            do (setf old (or (get-var seg :mm) old))
               (when (get-var seg :dr)
                 (let ((dr (* (get-var seg :dr) (/ old mm))))
                   (set-var seg :dr (if (integerp dr) dr (float dr)))))
               (when (or first (get-var seg :mm)) (set-var seg :mm mm))))))

(defun edit-octave (n)
  "Transpose every note N octaves, keeping its spelling."
  (map-notes (lambda (note)
               (multiple-value-bind (name octave) (split-note note)
                 (format nil "~A~D" name (+ octave n))))))

(defun edit-meter (num den)
  "Set the meter to NUM/DEN, then rebar."
  (set-score-var :meter (list num den))
  (rebar))

(defun edit-key (key modus)
  "Set :key and :modus, e.g. \"G\" \"maj\"."
  (set-score-var :key key)
  (set-score-var :modus modus))

;;; Removing and resetting vars

(defun remove-parameter (key)
  "Remove the var KEY from every segment."
  (map-segments (lambda (seg) (rem-var seg key))))

(defun remove-phrase-marks ()
  (remove-parameter :phrase-start)
  (remove-parameter :phrase-end))

(defun reset-soundlevel ()
  (remove-parameter :sl))

(defun reset-performance ()
  "Nominal :dr and no :sl."
  (set-nominal-dr)
  (reset-soundlevel))

;;; Chord names

(defparameter *chord-types*
  '(((0 4 7) . "") ((0 3 7) . "m") ((0 4 7 10) . "7") ((0 4 7 11) . "maj7")
    ((0 3 7 10) . "m7") ((0 3 6) . "dim") ((0 4 8) . "aug")))

(defun chord-name (notes)
  "The name of the chord NOTES (list of note strings), or nil; the bass is tried first as root."
  (let ((sorted (sort (copy-list notes) #'< :key #'note-to-key)))
    (dolist (root sorted)
      (let* ((r (note-to-key root))
             (ivs (sort (remove-duplicates
                         (mapcar (lambda (x) (mod (- (note-to-key x) r) 12)) sorted))
                        #'<))
             (type (assoc ivs *chord-types* :test #'equal)))
        (when type
          (return (concatenate 'string (split-note root) (cdr type))))))))

(defun convert-chord-list-to-chord-name ()
  "Replace each :q chord list by its chord name; lists naming no chord stay."
  (map-segments
   (lambda (seg)
     (let* ((q (get-var seg :q))
            (name (and (consp q) (every #'stringp q) (chord-name q))))
       (when name (set-var seg :q name))))))

;;; Phrase analysis

(defun segment-onsets (track)
  "List of (onset . segment) of TRACK, onset the sum of earlier note values."
  (let ((time 0))
    (mapcar (lambda (seg) (prog1 (cons time seg) (incf time (note-value seg))))
            (track-segments track))))

(defun distribute-phrase-analysis ()
  "Copy track 0's phrase marks to the segments of other tracks starting at the same time."
  (let ((marked (remove-if-not (lambda (p) (or (get-var (cdr p) :phrase-start)
                                               (get-var (cdr p) :phrase-end)))
                               (segment-onsets (first *active-score*)))))
    (dolist (track (rest *active-score*))
      (dolist (p (segment-onsets track))
        (let ((seg (cdr p)) (src (cdr (assoc (car p) marked :test #'=))))
          (rem-var seg :phrase-start)
          (rem-var seg :phrase-end)
          (when src
            (dolist (key '(:phrase-start :phrase-end))
              (when (get-var src key) (set-var seg key (get-var src key))))))))))

;;; Printing

(defun print-all-score-vars (&optional round)
  "Print each segment's vars plist, one line a segment; ROUND rounds number values."
  (map-segments
   (lambda (seg)
     (format t "~S~%"
             (loop for (k v) on (segment-vars seg) by #'cddr
                   collect k collect (if (and round (realp v)) (round v) v)))))
  (finish-output))

(defun print-all-score-vars-round ()
  (print-all-score-vars t))

;;; Major and minor

(defun key-class ()
  "Pitch class of the :key in force (first segment's)."
  (mod (note-to-key (format nil "~A4" (get-var (first (track-segments (first *active-score*))) :key)))
       12))

(defun transpose-degrees (degrees lower modus)
  "Lower (or raise) each note DEGREES semitones above the key by respelling; set :modus MODUS."
  (let ((k (key-class)))
    (map-notes
     (lambda (note)
       (if (member (mod (- (note-to-key note) k) 12) degrees)
           (multiple-value-bind (name octave) (split-note note)
             (let* ((last (char name (1- (length name))))
                    (drop (char= last (if lower #\# #\b))))
               (format nil "~A~D"
                       (if drop (subseq name 0 (1- (length name)))
                           (concatenate 'string name (if lower "b" "#")))
                       octave)))
           note))))
  (set-score-var :modus modus))

(defun transpose-major-to-minor ()
  "Lower the major third, sixth and seventh above the key; :modus \"min\"."
  (transpose-degrees '(4 9 11) t "min"))

(defun transpose-minor-to-major ()
  "Raise the minor third, sixth and seventh above the key; :modus \"maj\"."
  (transpose-degrees '(3 8 10) nil "maj"))
