/*
 * Keeps at most one pending task on a single-thread scheduler whose task finishes the activity.
 * Each onActivity call cancels that task and schedules a new one 300 seconds out. shutdown cancels
 * it and stops the scheduler, after which onActivity schedules nothing.
 */
package com.melrelor.doctor.zxing.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Closes the scanner after five minutes without a scan, so the camera is not left on.
 */
public final class InactivityTimer {

	private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

	/**
	 * Daemon threads keep a waiting timer from holding the JVM open.
	 */
	private final ScheduledExecutorService inactivityTimer = Executors
			.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
	private final Activity activity;
	private ScheduledFuture<?> inactivityFuture = null;

	/**
	 * The countdown starts at once.
	 */
	public InactivityTimer(Activity activity) {
		this.activity = activity;
		onActivity();
	}

	/**
	 * Starts the countdown again.
	 */
	public void onActivity() {
		cancel();
		// A shut-down executor would throw RejectedExecutionException on schedule, so this check
		// makes onActivity a no-op after shutdown.
		if (!inactivityTimer.isShutdown()) {
			inactivityFuture = inactivityTimer.schedule(new FinishListener(activity),
					INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
		}
	}

	private void cancel() {
		if (inactivityFuture != null) {
			// cancel(true) also interrupts the task if it has already begun to run.
			inactivityFuture.cancel(true);
			inactivityFuture = null;
		}
	}

	/**
	 * Stops the countdown for good.
	 */
	public void shutdown() {
		cancel();
		inactivityTimer.shutdown();
	}

	private static final class DaemonThreadFactory implements ThreadFactory {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable);
			thread.setDaemon(true);
			return thread;
		}
	}

	private static final class FinishListener implements Runnable {
		private final Activity activity;

		FinishListener(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// finish is called on the scheduler's thread, not on the main thread.
			activity.finish();
		}
	}
}
