/*
 * A JUnit rule that gives each test a running ShopServer fed from stubs/data. It publishes the
 * server's base URL through a system property and swaps the io and main-thread Rx schedulers for
 * trampoline ones. after() undoes all three, so no test sees another test's server, URL or
 * schedulers.
 */
package com.brironia.shoppingguide;

import com.brironia.shoppingguide.network.ApiFactory;
import com.brironia.shoppingguide.stub.ShopServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;

import java.io.File;

/**
 * Starts the stand-in shop server for a test and points the app's API at it. Rx work runs on the
 * calling thread, so a request's answer has reached the views when the call that made it returns.
 */
public class ShopServerRule extends ExternalResource {
    public ShopServer server;

    @Override
    protected void before() throws Exception {
        server = new ShopServer(new File("stubs/data"));
        // The value start returns becomes the base URL that the app's API reads from this
        // property.
        System.setProperty(ApiFactory.BASE_URL_SETTING, server.start(0));
        // Trampoline runs queued work on the calling thread, so a request and its delivery both
        // finish before the call that subscribed returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** The server goes away; later requests fail as with no network. */
    public void stop() {
        server.stop();
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(ApiFactory.BASE_URL_SETTING);
        // reset() also drops handlers a test installed itself, such as a TestScheduler or an error
        // handler.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
