package com.drarilin.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.evberen.android.bean.CommonData;
import cn.evberen.android.bean.LoginInfo;
import cn.evberen.android.bean.PersonalProfileBean;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import standin.User;

/**
 * An ApiManager call made in a RequestTask goes to the server and its answer comes back on the main
 * thread: a succeeded one to onRequestEnd, an error answer to onError, an expired login to the
 * login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** Runs one call as the screens do and returns what reached onRequestEnd or onError. */
    private <T> AppPO<T> run(final Call<T> call, final AtomicReference<AppPO<T>> errors) throws Exception {
        final AtomicReference<AppPO<T>> done = new AtomicReference<>();
        final AtomicReference<Thread> thread = new AtomicReference<>();
        new RequestTask<T>(RuntimeEnvironment.getApplication()) {
            @Override
            public AppPO<T> doInBackground(Object... params) throws Exception {
                return call.send(createRequestBuilder());
            }

            @Override
            public void onRequestEnd(AppPO<T> po) {
                thread.set(Thread.currentThread());
                done.set(po);
            }

            @Override
            public void onError(AppPO<T> po) {
                // Keeps the task's own error handling before recording the answer.
                super.onError(po);
                thread.set(Thread.currentThread());
                errors.set(po);
            }
        }.execute();
        // Either callback sets the thread, so this waits for whichever one comes.
        StandInServerRule.await(() -> thread.get() != null);
        // Both callbacks must run on the main thread.
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        return done.get();
    }

    interface Call<T> {
        AppPO<T> send(com.squareup.okhttp.Request.Builder builder) throws Exception;
    }

    @Test
    public void loginAndProfileGoThroughTheServer() throws Exception {
        User user = server.get().users().register("13800000001", "secret1");
        AtomicReference<AppPO<LoginInfo>> loginError = new AtomicReference<>();
        AppPO<LoginInfo> login = run(b -> ApiManager.getInstance()
                .unionLogin(b, "440100", "password", "13800000001", "", "secret1", null), loginError);

        assertNull(loginError.get());
        CommonData commonData = login.getData().getCommonData();
        // The login answer carries the token the server holds for this user.
        assertEquals(user.token, commonData.getToken());

        // with the token stored, the next call is made as this user
        ApiManager.getInstance().getAppPreferences().setCommonData(commonData);
        assertTrue(ApiManager.getInstance().isLogin());
        AppPO<PersonalProfileBean> profile = this.<PersonalProfileBean>run(b -> ApiManager.getInstance().getPersonalProfile(b),
                new AtomicReference<>());
        assertTrue(profile.isSucceeded());
    }

    @Test
    public void errorAnswersReachOnErrorAndAnExpiredLoginTheLoginScreen() throws Exception {
        server.get().users().register("13800000002", "secret2");
        AtomicReference<AppPO<LoginInfo>> error = new AtomicReference<>();
        AppPO<LoginInfo> login = run(b -> ApiManager.getInstance()
                .unionLogin(b, "440100", "password", "13800000002", "", "wrong", null), error);

        // A wrong password never reaches onRequestEnd, so run returns null.
        assertNull(login);
        assertFalse(error.get().isSucceeded());
        // The message is the server's error text, passed through.
        assertEquals("手机号或密码错误", error.get().getMessage().getDescript());

        // a token the server does not know: logged out here, and the login screen says why
        CommonData stale = new CommonData();
        stale.setToken("no-such-token");
        ApiManager.getInstance().getAppPreferences().setCommonData(stale);
        AtomicReference<AppPO<PersonalProfileBean>> profileError = new AtomicReference<>();
        // Written out instead of run, because run waits for a callback, and here onError must not
        // be called.
        new RequestTask<PersonalProfileBean>(RuntimeEnvironment.getApplication()) {
            @Override
            public AppPO<PersonalProfileBean> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getPersonalProfile(createRequestBuilder());
            }

            @Override
            public void onRequestEnd(AppPO<PersonalProfileBean> po) {
            }

            @Override
            public void onError(AppPO<PersonalProfileBean> po) {
                profileError.set(po);
            }
        }.execute();
        Application app = RuntimeEnvironment.getApplication();
        // Peek waits without taking the intent, which is read next.
        StandInServerRule.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("cn.evberen.android.module.login.LoginActivity", started.getComponent().getClassName());
        // The extra tells the login screen the stored token was refused.
        assertTrue(started.getBooleanExtra("tokenisError", false));
        // The stored login is cleared.
        assertFalse(ApiManager.getInstance().isLogin());
        assertNull(profileError.get());
    }
}
