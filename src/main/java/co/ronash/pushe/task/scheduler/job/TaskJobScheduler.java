/*
 * Schedules and cancels named tasks through the JobManager, and acts as its JobCreator, so each
 * job it fires becomes a TaskJob for the same tag. schedule2 builds a one-off request when the
 * period is zero or less and a periodic one otherwise. It then schedules the request and records
 * the returned job id in SettingsStore under the tag, and cancel2 reads that id back to cancel the
 * job. The constructor creates the JobManager and registers this creator, so instances can build
 * and schedule requests right away.
 */
package co.ronash.pushe.task.scheduler.job;

import android.content.Context;

import co.ronash.pushe.log.Logger;
import co.ronash.pushe.storage.SettingsStore;
import co.ronash.pushe.task.options.TaskOptions;
import co.ronash.pushe.task.scheduler.TaskScheduler;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

public class TaskJobScheduler implements TaskScheduler, JobCreator {

    public TaskJobScheduler(Context context) {
        JobManager.create(context).addJobCreator(this);
        JobManager.instance().getConfig().setVerbose(false);
    }


    private JobRequest createOneOffRequest(String tag, TaskOptions options) {
        JobRequest.Builder builder = new JobRequest.Builder(tag);
        applyOptions(builder, options);
        // The window opens one unit after the configured start, e.g. start 0 and end 5000 give a
        // window of 1 to 5000.
        builder.setExecutionWindow(options.getWindowStart() + 1, options.getWindowEnd());
        return builder.build();
    }

    private void applyOptions(JobRequest.Builder builder, TaskOptions options) {
        builder.setUpdateCurrent(options.isUpdateCurrent());
        builder.setPersisted(options.isPersisted());
        if (options.isNetworkRequired())
            builder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED);
        else
            builder.setRequiredNetworkType(JobRequest.NetworkType.ANY);
    }

    private JobRequest createPeriodicRequest(String tag, TaskOptions options) {
        long interval = options.getPeriod();
        // random extra delay of up to a quarter of the interval
        long jitter = (int) ((interval / 4) * Math.random());

        JobRequest.Builder builder = new JobRequest.Builder(tag);
        applyOptions(builder, options);
        // With a period of 60000, the quarter is 15000, so the jitter falls in [0, 15000) and the
        // final period lies from 60000 up to just under 75000.
        builder.setPeriodic(interval + jitter);
        return builder.build();
    }

    @Override
    public void cancel2(Context context, String tag) {
        SettingsStore settingsDB = SettingsStore.getInstance(context);

        if (settingsDB.contains(tag)) {
            // A missing tag does nothing, and only a stored id above 0 is cancelled.
            int jobId = settingsDB.getInt(tag, 0);

            if (jobId > 0) {
                JobManager.create(context).cancel(jobId);
                Logger.log("Cancel job :" + jobId);
            }
        }
    }

    @Override
    public void schedule2(Context context, String tag, TaskOptions options) {
        assert options.getPeriod() != null;
        JobRequest jobRequest;
        // A period of zero or less means the task runs once inside its window instead of
        // repeating.
        if (options.getPeriod() <= 0) {
            jobRequest = createOneOffRequest(tag, options);
        } else {
            jobRequest = createPeriodicRequest(tag, options);
        }
        // The returned id is stored under the tag so cancel2 can find it. Scheduling the same tag
        // again overwrites the stored id.
        int jobId = jobRequest.schedule();
        SettingsStore.getInstance(context).putInt(tag, jobId);
    }


    @Override
    public Job create(String tag) {
        // JobManager passes the request's tag, and each run gets a fresh TaskJob.
        return new TaskJob(tag);
    }
}
