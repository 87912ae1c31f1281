/*
 * Checks how a failed request is turned into a toast by the app's shared error handler. A timeout
 * shows a fixed text, while the "no data" error and a 403 login timeout show nothing. Any other
 * HTTP error shows its own message. Each failure is fed straight into a subscriber's onError, so
 * no server or request is involved.
 */
package com.galnotra.app.dcontrolsales;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;

import me.box.retrofit.exception.HttpException;
import me.box.retrofit.observer.ISubscriber;

import static org.junit.Assert.assertEquals;

/** The error routing SalesApplication gives every failed request (BaseHttpMethods.setShowErrorMsgListener). */
@RunWith(RobolectricTestRunner.class)
public class SalesApplicationTest {

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    @Test
    public void networkErrorsShowTheTimeoutTextLoginTimeoutAndNoDataStaySilentOthersShowTheirMessage() {
        fail(new SocketTimeoutException("connect timed out"));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("The request timed out", ShadowToast.getTextOfLatestToast());

        // Clears the toast count so that the zero check below covers only the two silent failures.
        ShadowToast.reset();
        fail(HttpException.ERROR_NOT_DATA);
        fail(new HttpException(403, "login timed out"));
        // Neither the no-data constant nor a 403 may raise a toast, so the count must still be
        // zero after both.
        assertEquals(0, ShadowToast.shownToastCount());

        fail(new HttpException(400, "The captcha is wrong"));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("The captcha is wrong", ShadowToast.getTextOfLatestToast());
    }

    /** A request that fails with e, as the request wrapper reports it. */
    private static void fail(Throwable e) {
        // A bare subscriber is built only to reach its onError; it is never subscribed to
        // anything.
        new ISubscriber<Object>(null, null, false).onError(e);
    }
}
