/*
 * Runs one scheduled task when the job library fires. It sets up logging for the job's context,
 * asks the TaskManager singleton to run the task named by the stored tag, and maps the TaskResult
 * onto the job library's Result.
 */
package co.ronash.pushe.task.scheduler.job;

import android.support.annotation.NonNull;

import co.ronash.pushe.log.LogConfig;
import co.ronash.pushe.log.Logger;
import co.ronash.pushe.task.TaskManager;
import co.ronash.pushe.task.TaskResult;

import com.evernote.android.job.Job;

class TaskJob extends Job {
    private String tag;

    public TaskJob(String tag) {
        super();
        this.tag = tag;
    }

    @NonNull
    @Override
    protected Result onRunJob(Params params) {
        Logger.initialize(getContext());
        LogConfig.init(getContext());
        // The tag is the string the job was created for, so it selects which task runs.
        TaskResult state = TaskManager.getInstance(getContext()).runTask(tag);

        Result result;
        switch (state) {
            case SUCCESS:
                result = Result.SUCCESS;
                break;
            case FAIL:
                result = Result.FAILURE;
                break;
            case RESCHEDULE:
                result = Result.RESCHEDULE;
                break;
            // Any other TaskResult value is reported as FAILURE rather than RESCHEDULE.
            default:
                result = Result.FAILURE;
        }

        return result;
    }
}
