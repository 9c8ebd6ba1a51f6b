/*
 * Checks that the manifest routes the Firebase token-refresh action to
 * MyFirebaseInstanceIDService. It then starts the service twice, once with a token extra and once
 * without. The stub keeps that extra as the current token and calls onTokenRefresh.
 */
package com.cyverix.agecalculator;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIDServiceTest {
    @Test
    public void tokenRefreshLogsWhetherATokenIsPresent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName());
        assertEquals(MyFirebaseInstanceIDService.class.getName(),
                app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent(event).putExtra("token", "t1"))
                .create().startCommand(0, 1);
        // The second start has no extra, so the stub's token is null; logs come back in start
        // order.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, event).create().startCommand(0, 2);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("REG_TOKEN");
        assertEquals("Token refreshed", logs.get(0).msg);
        assertEquals("No token available", logs.get(1).msg);
    }
}
