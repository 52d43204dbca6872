;;; Score and performance (pdm) files: a sequence of forms (track (props...) (segment vars...) ...).
;;; A score file leaves out the performance vars :dr and :sl, a pdm file keeps them.

(defun read-score-file (path)
  "The tracks of the file at path, their properties completed with the defaults."
  (with-open-file (in path)
    (let ((*read-eval* nil) (*package* (find-package "CL-USER")))
      (loop for form = (read in nil) for i from 0 while form
            collect (make-track
                     :props (track-defaults (second form) i)
                     :segments (loop for vars in (cddr form)
                                     collect (make-segment
                                              :vars (copy-list (if (eq (first vars) 'segment)
                                                                   (rest vars)
                                                                   vars)))))))))

(defun load-score-file (path)
  "Makes the score file at path the active score, with nominal :dr."
  (setq *active-score* (read-score-file path))
  (set-nominal-dr)
  nil)

(defun load-performance-file (path)
  "Makes the pdm file at path the active score, keeping its :dr (nominal where missing)."
  (setq *active-score* (read-score-file path))
  (set-nominal-dr t)
  nil)

(defun save-score-file (path performance-p)
  "Writes the active score to path; with performance-p (pdm) :dr and :sl are kept."
  (with-open-file (out path :direction :output :if-exists :supersede)
    (let ((*package* (find-package "CL-USER")) (*print-case* :downcase) (*print-pretty* nil)
          (*print-readably* nil) (*print-escape* t))
        (dolist (track *active-score*)
          (format out "(track ~S~%" (track-props track))
          (dolist (seg (track-segments track))
            (format out " (segment~{ ~S~})~%"
                    (loop for (key value) on (segment-vars seg) by #'cddr
                          unless (and (not performance-p) (member key '(:dr :sl)))
                            collect key and collect value)))
          (format out ")~%"))))
  nil)
