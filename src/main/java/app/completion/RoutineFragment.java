/*
 * Adds nothing to StretchStepFragment beyond passing 0 to its constructor, so all behaviour is
 * inherited.
 */
package app.completion;

import app.stretch.StretchStepFragment;

/**
 * Stretch 1 of the routine being played (app.stretch.StretchRoutine), for app.completion.CompletionFragment (M06Act final): do it again.
 */
public class RoutineFragment extends StretchStepFragment {

    public RoutineFragment() {
        super(0);
    }
}
