/*
 * Runs CLTask instances on a bounded thread pool and tracks the ones executing so they can be
 * cancelled together. execute resets the task, which gives it a fresh future and name, then
 * submits that future. The pool's beforeExecute and afterExecute hooks add it to and remove it
 * from a name-keyed map guarded by the map's own lock. destroy cancels tracked tasks that are not
 * finished, shuts the pool down and cancels futures still queued; clearWaitingTask drops queued
 * work only.
 */
package com.syridor.cl.task;

import com.syridor.cl.task.CLTask.CLFutureTask;
import com.syridor.cl.task.CLTask.Status;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 用于管理<code>Task</code>的类<br>
 * 整个应用尽可能使用一个全局的<code>CLTaskManager</code>,以便于管理
 */
public class CLTaskManager {
	private static final String TAG = CLTaskManager.class.getSimpleName();
	public static ThreadPoolExecutor CANCEL_POOL_EXECUTOR = new ThreadPoolExecutor(
			1, 5, 60, TimeUnit.SECONDS,
			new ArrayBlockingQueue<Runnable>(128),
			new ThreadPoolExecutor.AbortPolicy());
	
	private ThreadPoolExecutor mThreadPoolExecutor;
	private BlockingQueue<Runnable> mThreadList = null;
	private HashMap<String, CLFutureTask> mRunningTasks;
	private static final int KEEP_ALIVE = 10;

	public CLTaskManager() {
		// Queue of 20, 5 core and 8 maximum threads. The pool queues work once 5 threads are busy
		// and adds threads up to 8 only when the queue is full, so the 29th concurrent submission
		// is rejected by AbortPolicy.
		this(20, 5, 8);
	}

	public CLTaskManager(int queue_size, int core_pool_size,
			int maximum_pool_size) {
		mRunningTasks = new HashMap<String, CLFutureTask>();
		mThreadList = new ArrayBlockingQueue<Runnable>(queue_size);
		if (mThreadPoolExecutor == null) {
			mThreadPoolExecutor = new ThreadPoolExecutor(core_pool_size,
					maximum_pool_size, KEEP_ALIVE, TimeUnit.SECONDS,
					mThreadList, new ThreadPoolExecutor.AbortPolicy()) {

				@Override
				protected void beforeExecute(Thread t, Runnable r) {
					if (CLFutureTask.class.isInstance(r)) {
						CLFutureTask task = (CLFutureTask) r;
						// The map is keyed by task name, so two tasks with the same name overwrite
						// each other's entry. It is a plain HashMap, written from pool threads and
						// read in destroy while holding its lock.
						synchronized (mRunningTasks) {
							mRunningTasks.put(task.getName(), task);
						}
					}
				}

				@Override
				protected void afterExecute(Runnable r, Throwable t) {
					if (CLFutureTask.class.isInstance(r)) {
						CLFutureTask task = (CLFutureTask) r;
						synchronized (mRunningTasks) {
							// Runs on the pool thread after run returns, by which time done has
							// already posted its messages.
							if (mRunningTasks.containsKey(task.getName())) {
								mRunningTasks.remove(task.getName());
							}
						}
					}
				}
			};
		}
	}

	/**
	 * @see CLTask
	 */
	@SuppressWarnings("unchecked")
	public <Params, Progress, Result> void execute(
			CLTask<Params, Progress, Result> task) {
		if (mThreadPoolExecutor != null && task != null) {
			// Resubmitting a task that is still running replaces its future and name, so the
			// earlier run can no longer be cancelled through the task.
			task.reset();
			// Throws RejectedExecutionException when the pool and queue are full, or after
			// destroy.
			mThreadPoolExecutor.execute(task.getCLFutureTask());
		}
	}

	/**
	 * @see CLTask
	 */
	@SuppressWarnings("unchecked")
	public <Params, Progress, Result> void execute(
			CLTask<Params, Progress, Result> task, Params... params) {
		if (mThreadPoolExecutor != null && task != null) {
			task.reset();
			task.setParams(params);
			mThreadPoolExecutor.execute(task.getCLFutureTask());
		}
	}

	/**
	 * 销毁和清理缓存的队列信息,以及强制终止线程的执行<br>
	 * 注意：当前方法会在底层线程执行<code>doInBackground</code>一直执行到执行完毕后,才能释放资源
	 */
	public void destroy() {
		if (mThreadPoolExecutor != null) {
			if (mRunningTasks != null) {
				synchronized (mRunningTasks) {
					Iterator<Map.Entry<String, CLFutureTask>> iterator = mRunningTasks
							.entrySet().iterator();
					while (iterator.hasNext()) {
						Map.Entry<String, CLFutureTask> next = iterator.next();
						CLFutureTask value = next.getValue();
						// cancel(true) interrupts the pool thread, but doInBackground only stops
						// early if it responds to the interrupt.
						if (value != null && !Status.FINISHED.equals(value.getStatus())) {
							value.cancel(true);
						}
					}
				}
			}
			// shutdownNow returns the queued futures that never started; these never passed
			// through beforeExecute, so they are not in the map. Cancelling them runs done, so
			// onCanceled and onFinish are called even though onPreExecute never was.
			List<Runnable> shutDownList = mThreadPoolExecutor.shutdownNow();
			for (int i = 0; i < shutDownList.size(); i++) {
				Runnable next = shutDownList.get(i);
				if (CLFutureTask.class.isInstance(next)) {
					CLFutureTask task = (CLFutureTask) next;
					System.out.println("interrupt Task>>" + task);
					task.cancel(true);
				}
			}
		}
	}

	/**
	 * 清空等待执行的任务队列
	 */
	public void clearWaitingTask() {
		// Tasks removed here are not cancelled, so none of their callbacks run and their status
		// stays PENDING.
		if (mThreadList != null)
			mThreadList.clear();
		if (mThreadPoolExecutor != null
				&& !mThreadPoolExecutor.isShutdown()
				&& mThreadPoolExecutor.getQueue() != null) {
			mThreadPoolExecutor.getQueue().clear();
		}
	}

	public ThreadPoolExecutor getThreadPoolExecutor() {
		return mThreadPoolExecutor;
	}

}
