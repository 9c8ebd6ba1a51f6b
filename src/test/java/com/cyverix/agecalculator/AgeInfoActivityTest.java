/*
 * Checks the result screen's share button and its back flow. The share test reaches the screen
 * through the calculator helpers, so a real result is on it. The back tests build the screen
 * without an intent, since only the rating dialog matters there. Both back tests use pressBack,
 * which expects a showing Rateusnow.
 */
package com.cyverix.agecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AgeInfoActivityTest {
    private static Dialog pressBack(AgeInfoActivity info) {
        info.onBackPressed();
        // Idling lets the dialog show before the latest dialog is read; anything other than a
        // showing Rateusnow fails here.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Rateusnow);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void shareHandsTheCapturedWindowWithTheHashtagToFacebook() {
        AgeCalculatorActivity activity = AgeCalculatorActivityTest.launch();
        AgeCalculatorActivityTest.pick(activity, AgeCalculatorActivityTest.yearsAgo(30, Calendar.JANUARY, 1));
        AgeInfoActivity info = AgeCalculatorActivityTest.calculate(activity);
        info.findViewById(R.id.facebookimageshare).performClick();
        String shared = ShadowLog.getLogsForTag("ShareDialog").get(0).msg;
        // The ShareDialog stub logs instead of posting; the pattern demands exactly one bitmap
        // with both sides nonzero, the hashtag and AUTOMATIC mode.
        assertTrue(shared, shared.matches("1 photo\\(s\\), [1-9]\\d*x[1-9]\\d*, #AgeCalculator, AUTOMATIC"));
    }

    @Test
    public void backAsksForARatingWhoseRateButtonOpensTheStorePage() {
        AgeInfoActivity info = Robolectric.buildActivity(AgeInfoActivity.class).setup().get();
        Dialog dialog = pressBack(info);
        dialog.findViewById(R.id.ratenowbtn).performClick();
        Intent store = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the package name, and rating closes the dialog without
        // finishing the screen.
        assertEquals("market://details?id=com.cyverix.agecalculator", store.getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(info.isFinishing());
    }

    @Test
    public void rateUsOtherButtonClosesAndGoesBack() {
        AgeInfoActivity info = Robolectric.buildActivity(AgeInfoActivity.class).setup().get();
        Dialog dialog = pressBack(info);
        dialog.findViewById(R.id.notnowbtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(info.isFinishing());
    }
}
