// Part of the replacement server (stands in for the app's backend): the exam mid (0x51) shared by exams, vehicle checks and training quizzes.
package stubserver;

/**
 * Mid 0x51 carries the steps of a vehicle check (4, 5, 6, 19, 20, 25) and the quiz of a training
 * task (33, 34, 35, and 2 for the quiz's own questions) beside the exams: those go to the
 * vehicle-check and training handlers, everything else to the exam handler (error 11 without one).
 */
final class ExamShareHandler implements Handler {

    private final Handler exams;
    private final VehicleCheckHandler vecheck;
    private final TrainingHandler training;

    ExamShareHandler(Handler exams, VehicleCheckHandler vecheck, TrainingHandler training) {
        this.exams = exams;
        this.vecheck = vecheck;
        this.training = training;
    }

    @Override
    public void handle(Request r) throws Exception {
        switch (r.cid) {
            case 4:
            case 5:
            case 6:
            case 19:
            case 20:
            case 25:
                vecheck.handle(r);
                return;
            case 33:
            case 34:
            case 35:
                training.handle(r);
                return;
            default:
                if (r.cid == 2 && training.hasQuestion(r)) {
                    training.handle(r);
                } else if (exams != null) {
                    exams.handle(r);
                } else {
                    r.error(11);
                }
        }
    }
}
