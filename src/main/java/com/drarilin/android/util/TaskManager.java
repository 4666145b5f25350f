package com.drarilin.android.util;

import com.syridor.cl.task.CLTask;
import com.syridor.cl.task.CLTaskManager;

/**
 * The app's one CLTaskManager, for background jobs that are no server call (local database and
 * gallery reads).
 */
public class TaskManager {

    /**
     * A separate manager from RequestTask's pool, with default settings.
     */
    private static final CLTaskManager MANAGER = new CLTaskManager();

    public static <Params, Progress, Result> void execute(CLTask<Params, Progress, Result> task) {
        MANAGER.execute(task);
    }
}
