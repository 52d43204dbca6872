;;; MIDI: the performance as plain lists for the Java side to write, and a score built from the
;;; notes the Java side reads from a MIDI file.

(defun velocity (sl) (max 1 (min 127 (round (+ 80 (* 2 (or sl 0)))))))

(defun performance-events ()
  "Per active track (channel program volume pan name notes), each note (onset-ms duration-ms
key velocity); onsets sum the earlier :dr."
  (loop for track in *active-score*
        for p = (track-props track)
        when (getf p :active-p)
          collect (list (getf p :midi-channel) (getf p :midi-initial-program)
                        (getf p :midi-initial-volume) (getf p :midi-pan) (getf p :trackname)
                        (let ((onset 0))
                          (loop for seg in (track-segments track)
                                for dr = (get-var seg :dr)
                                for pitch = (first (get-var seg :n))
                                nconc (loop for name in (if (listp pitch) pitch (list pitch))
                                            collect (list (round onset) (- (round (+ onset dr)) (round onset))
                                                          (note-to-key name)
                                                          (velocity (get-var seg :sl))))
                                do (incf onset dr))))))

(defun quantize (ticks resolution)
  "A length in ticks as a note value, to the nearest 1/32."
  (/ (round (* 8 ticks) resolution) 32))

(defun midi-track-segments (notes resolution)
  "Segments of notes (onset-ticks duration-ticks key) sorted by onset: gaps become rests, a note
starting before the one before it ends is left out, one lasting past the next onset is cut."
  (let ((pos 0) (segs nil)
        (q (loop for (onset dur key) in notes
                 collect (list (quantize onset resolution)
                               (max 1/32 (quantize dur resolution)) key))))
    (loop for (note . more) on q
          for (on value key) = note
          for next = (first (find-if (lambda (o) (> o on)) more :key #'first))
          when (>= on pos)
            do (when (> on pos)
                 (push (make-segment :vars (list :n (list nil (- on pos)))) segs))
               (let ((value (if next (min value (- next on)) value)))
                 (push (make-segment :vars (list :n (list (key-to-note key) value))) segs)
                 (setq pos (+ on value))))
    (nreverse segs)))

(defun score-from-midi (resolution mm meter tracks)
  "Makes the active score from MIDI tracks (name channel program notes) at resolution ticks a
quarter, tempo mm and meter (num den), with nominal :dr, then rebars."
  (setq *active-score*
        (loop for (name channel program notes) in tracks
              for i from 0
              for segs = (midi-track-segments notes resolution)
              do (when segs
                   (set-var (first segs) :mm mm)
                   (set-var (first segs) :meter meter))
              collect (make-track
                       :props (track-defaults (append (when name (list :trackname name))
                                                      (list :midi-channel channel
                                                            :midi-initial-program program))
                                              i)
                       :segments segs)))
  (set-nominal-dr)
  (rebar)
  nil)
