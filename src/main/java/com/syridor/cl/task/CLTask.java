/*
 * Runs one unit of background work inside a FutureTask and relays each phase to the main thread
 * through a Handler on the main looper. When a pool thread runs CLFutureTask, it first posts a
 * pre-execute message and blocks until the main thread has run onPreExecute. It then runs
 * CLTaskCallable, which calls doInBackground with the stored params. When the future completes,
 * done() posts one of exception, success or cancel, then a finish message, and these are handled
 * in that order. reset must run before each execution because it builds a fresh callable and
 * future; CLTaskManager.execute does this.
 */
package com.syridor.cl.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 具有成功,失败,取消,结束等的任务<br>
 * 继承此类后,可调用excute多次<br>
 */
public abstract class CLTask<Params, Progress, Result> {

	/**
	 * Only gates the stack trace printed in done and the log line in cancel.
	 */
	public static boolean DEBUG = false;
	private static final String TAG = "CLTask";
	/**
	 * 更新进度
	 */
	private final static int MSG_UPDATE_PROGRESS = 0x11000001;
	/**
	 * 发生异常
	 */
	private final static int MSG_ON_EXCEPTION = MSG_UPDATE_PROGRESS + 1;
	/**
	 * 准备执行
	 */
	private final static int MSG_ON_PRE_EXECUTE = MSG_ON_EXCEPTION + 1;
	/**
	 * 成功
	 */
	private final static int MSG_ON_SUCCESS = MSG_ON_PRE_EXECUTE + 1;
	/**
	 * 取消
	 */
	private final static int MSG_ON_CANCEL = MSG_ON_SUCCESS + 1;
	/**
	 * 完成
	 */
	private final static int MSG_ON_FINISHED = MSG_ON_CANCEL +1;
	private Params[] mParams;
	/**
	 * 任务是否被取消
	 */
	private boolean isCancel = false;
	private String mName;
	/**
	 * Volatile because call and done write it on the pool thread while other threads, such as
	 * CLTaskManager.destroy, read it.
	 */
	private volatile Status mStatus = Status.PENDING;
	private CLFutureTask mCLFutureTask;
	private CLTaskCallable mCLTaskCallable;
	private long mBackGroundStartTime,mBackGroundHandlingTime;
	private boolean mEndDelayToSuccess = false;
	/**
	 * The name comes from the current millisecond, so two tasks reset in the same millisecond
	 * share a name, and the manager keys its running map by name. mParams is not cleared, so a
	 * later execute without params reuses the previous ones.
	 */
	public void reset() {
		this.isCancel = false;
		this.mName = "CLTask_" + System.currentTimeMillis();
		this.mStatus = Status.PENDING;
		mCLTaskCallable = new CLTaskCallable();
		mCLFutureTask = new CLFutureTask(mCLTaskCallable);
	}

	public Params[] getParams() {
		return mParams;
	}

	@SuppressWarnings("unchecked")
	public void setParams(Params... params) {
		mParams = params;
	}

	public boolean isCancel() {
		return isCancel;
	}

	/**
	 * 获取任务名称
	 * 
	 * @return {@link String}
	 */
	public String getName() {
		return mName;
	}

	/**
	 * 在主线程中执行,后台任务开始前回调
	 * 
	 * @see #sendCallBackMsg(int, Object)
	 */
	protected void onPreExecute() {
	}

	/**
	 * 更新任务执行进度
	 * 
	 * @see #publishProgress(Object...)
	 */
	@SuppressWarnings("unchecked")
	protected void onProgressUpdate(Progress... parms) {
	}

	/**
	 * 执行成功完毕后会被回调<br>
	 * 
	 * @param result
	 *            执行结果
	 * @see {@link #doInBackground(Object...)}
	 */
	public abstract void doOnSuccess(Result result);

	/**
	 * 任务被取消时回调
	 * 
	 * @see {@link CLFutureTask#cancel(boolean)} {@link CLTaskManager#destroy()}
	 */
	protected void onCanceled() {
	}

	/**
	 * 任务执行完毕后必会被回调(不管成功或失败)<br>
	 * 在发生异常或者取消时,也会被回调<br>
	 */
	protected void onFinish() {
	}

	/**
	 * 后台环境<br>
	 * 抛出异常会回调{@link #doOnException(Exception)}<br>
	 * 
	 * @throws Exception
	 */
	public abstract Result doInBackground(Params... params) throws Exception;

	/**
	 * 处理发生的异常<br>
	 * {@link #doInBackground(Object...)}发生异常,会回调此方法<br>
	 * {@link #handlerException} 返回假时,This method won't be invoked
	 * 
	 * @see #ignoreException(Exception) 不被执行的异常
	 */
	protected void doOnException(Exception e) {
	}

	/**
	 * 处理的异常必须为真,doOnException才能被执行<br>
	 * if you don't need
	 * {@link #doOnException} in default, override this with return false<br>
	 * 
	 * @return 是否处理此异常<br>
	 */
	protected boolean handlerException(Exception e) {
		// True for any non-null exception; on success e is null, so no exception message is sent.
		return e != null ? true : false;
	}

	/**
	 * if you don't need {@link #doOnException} in default, rewrite this method<br>
	 * 设置不需要被处理的异常,默认不处理任务取消和中断导致的异常<br>
	 * 
	 * @return 是否忽略异常<br>
	 * 
	 */
	protected boolean ignoreException(Exception e) {
		// Checks the exception and its direct cause only. An InterruptedException thrown from
		// doInBackground reaches here wrapped in ExecutionException and is ignored through its
		// cause.
		boolean r = false;
		if (e != null) {
			if (e instanceof CancellationException) {
				r = true;
			} else if (e instanceof InterruptedException) {
				r = true;
			}
			if (e.getCause() != null) {
				Throwable throwable = e.getCause();
				if (throwable instanceof CancellationException) {
					r = true;
				} else if (throwable instanceof InterruptedException) {
					r = true;
				}
			}
		}
		return r;
	}

	CLFutureTask getCLFutureTask() {
		return mCLFutureTask;
	}

	/**
	 * Unlike cancel(), this does not check mCLFutureTask, which stays null until reset has run.
	 */
	public void cancel(boolean mayInterruptIfRunning) {
		mCLFutureTask.cancel(mayInterruptIfRunning);
	}

	public void cancel() {
		if (mCLFutureTask != null) {
			mCLFutureTask.cancel(true);
		}
	}

	public Status getStatus() {
		return mStatus;
	}

	public enum Status {
		PENDING, RUNNING, FINISHED
	}

	/**
	 * Messages go to the main looper and are handled in the order they are sent, which keeps the
	 * callbacks in sequence.
	 */
	private void sendCallBackMsg(int type, Object data) {
		mCallBackHandle.obtainMessage(type, data).sendToTarget();
	}

	/**
	 * 将进度发送到主线程,由{@link #onProgressUpdate}处理
	 * 
	 * @see #onProgressUpdate
	 * @see #doInBackground
	 */
	public void publishProgress(Progress... values) {
		this.sendCallBackMsg(MSG_UPDATE_PROGRESS, values);
	}

	public class CLTaskCallable implements Callable<Result> {

		@Override
		public Result call() throws Exception {
			mStatus = Status.RUNNING;
			// currentThreadTimeMillis counts CPU time of this thread, so time spent blocked or
			// sleeping in doInBackground is not included in useTime.
			long start = SystemClock.currentThreadTimeMillis();
			Result r = doInBackground(mParams);
			// Runs on the pool thread after the result exists; an exception thrown here fails the
			// task just as one from doInBackground would.
			if (mEndDelayToSuccess) {
				long end = SystemClock.currentThreadTimeMillis() - start;
				doInBackgroundEndDelay(end);
			}
			return r;
		}
	}

	/**
	 * 执行{@link CLTaskCallable}并在结束后回调结果的<code>FutureTask</code><br>
	 */
	public class CLFutureTask extends FutureTask<Result> {

		public CLFutureTask(Callable<Result> callable) {
			super(callable);
		}

		@Override
		public void run() {
			// Cleared on every run so that each execution waits for its own onPreExecute.
			mPreExecuted = false;
			sendCallBackMsg(MSG_ON_PRE_EXECUTE, null);
			// 等待主线程的onPreExecute执行完毕
			synchronized (isPreExecuteObj) {
				// The loop guards against spurious wakeups. An interrupt, for example from
				// cancel(true), ends the wait early, and super.run then returns at once if the
				// future was already cancelled.
				try {
					while (!mPreExecuted) {
						isPreExecuteObj.wait();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			super.run();
		}

		@Override
		protected void done() {
			super.done();
			Result r = null;
			Exception e = null;
			boolean hasException = false;
			try {
				mBackGroundStartTime = System.currentTimeMillis();
				// done runs only after completion, so get does not block. It throws
				// CancellationException for a cancelled future and ExecutionException wrapping the
				// cause for a failed one.
				r = get();
				mBackGroundHandlingTime = System.currentTimeMillis() - mBackGroundStartTime;
			} catch (InterruptedException tm) {
				hasException = true;
				e = tm;
			} catch (ExecutionException tm) {
				hasException = true;
				e = (Exception) tm;
			} catch (CancellationException tm) {
				hasException = true;
				e = (Exception) tm;
			} finally {
				if (hasException && DEBUG) {
					if (e != null)
						e.printStackTrace();
				}
				// Set before any callback is posted, so CLTaskManager.destroy no longer tries to
				// cancel this task.
				mStatus = Status.FINISHED;
				// 处理异常
				if (handlerException(e) && !ignoreException(e)) {
					sendCallBackMsg(MSG_ON_EXCEPTION, e);
				} else if (!hasException && !isCancel) {
					sendCallBackMsg(MSG_ON_SUCCESS, r);
				} else {
					sendCallBackMsg(MSG_ON_CANCEL, null);
				}
				sendCallBackMsg(MSG_ON_FINISHED, null);
			}
		}

		@Override
		public boolean cancel(boolean mayInterruptIfRunning) {
			if (DEBUG)
				Log.v(TAG, "CLTask >>cancel " + mName);
			// The flag and beforeCancel take effect on the caller's thread even if the future has
			// already completed, in which case super.cancel returns false.
			isCancel = true;
			beforeCancel();
			return super.cancel(mayInterruptIfRunning);
		}

		/**
		 * 获取任务名称
		 * 
		 * @return {@link String}
		 */
		public String getName() {
			return mName;
		}

		public Status getStatus() {
			return mStatus;
		}
	}

	/**
	 * 在取消前执行
	 */
	protected void beforeCancel() {
	}

	/**
	 * 后台任务执行完成的延时Run
	 * @param useTime
	 * 任务执行的耗时
	 * @throws Exception 
	 */
	public void doInBackgroundEndDelay(long useTime) throws Exception{
	}

	/**
	 * Lock shared by the pool thread waiting in run and the main thread notifying in
	 * handleMessage.
	 */
	private Object isPreExecuteObj = new Object();

	/**
	 * onPreExecute是否已在主线程执行完毕
	 */
	private volatile boolean mPreExecuted = false;

	/**
	 * 回调处理Hander
	 */
	private Handler mCallBackHandle = new Handler(Looper.getMainLooper()) {

		// If MSG_ON_PRE_EXECUTE did not set mPreExecuted under the lock after onPreExecute, the
		// pool thread would block in run forever.
		public void handleMessage(Message msg) {
			Object obj = msg.obj;
			switch (msg.what) {
			case MSG_UPDATE_PROGRESS:
				onProgressUpdate((Progress[]) msg.obj);
				break;
			case MSG_ON_EXCEPTION:
				doOnException((Exception) obj);
				break;
			case MSG_ON_PRE_EXECUTE:
				onPreExecute();
				synchronized (isPreExecuteObj) {
					mPreExecuted = true;
					isPreExecuteObj.notify();
				}
				break;
			case MSG_ON_SUCCESS:
				doOnSuccess((Result) obj);
				break;
			case MSG_ON_CANCEL:
				onCanceled();
				break;
			case MSG_ON_FINISHED:
				onFinish();
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public String toString() {
		return "CLTask [mName=" + mName + ", mStatus=" + mStatus + "]";
	}

	public long getBackGroundHandlingTime() {
		return mBackGroundHandlingTime;
	}
	
	public long getBackGroundStartTime() {
		return mBackGroundStartTime;
	}

	/**
	 * When true, CLTaskCallable calls doInBackgroundEndDelay after doInBackground with the thread
	 * CPU time used.
	 */
	public void setEndDelayToSuccess(boolean mEndDelayToSuccess) {
		this.mEndDelayToSuccess = mEndDelayToSuccess;
	}
}
