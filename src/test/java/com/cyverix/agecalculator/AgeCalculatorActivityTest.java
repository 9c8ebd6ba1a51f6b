/*
 * Drives the calculator screen under Robolectric as a user would. launch builds and resumes it.
 * pick confirms a date in the picker opened by the birthday button. calculate clicks Calculate and
 * builds the AgeInfoActivity it started. Results are read back as the text of views by id. Tests
 * write static fields of AgeCalculatorActivity, so the pick flag is reset before each test, and
 * the age-rule tests overwrite today's day and month after launch but before picking.
 */
package com.cyverix.agecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorActivityTest {
    @Before
    public void newProcess() {
        // Robolectric keeps static fields from test to test; a new process starts with no pick.
        AgeCalculatorActivity.performed = false;
    }

    static AgeCalculatorActivity launch() {
        return Robolectric.buildActivity(AgeCalculatorActivity.class).setup().get();
    }

    static void pick(AgeCalculatorActivity activity, Calendar date) {
        activity.findViewById(R.id.yourbirthdaybtn).performClick();
        // Each idle runs the queued main-thread work: the first lets the picker fragment commit so
        // findFragmentByTag finds it, and the second lets the positive button's callback reach the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("datePicker");
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks Calculate and opens the screen it starts, or returns null when it starts none. */
    static AgeInfoActivity calculate(AgeCalculatorActivity activity) {
        activity.findViewById(R.id.calculatebtn).performClick();
        // getNextStartedActivity removes the intent it returns, so null means this click started
        // nothing. The info screen is built from that intent so it gets whatever extras the click
        // put in.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null) return null;
        assertEquals(AgeInfoActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AgeInfoActivity.class, started).setup().get();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTodayRequestsAnAdAndOffersTheSetDateButton() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cyverix.agecalculator");
        // The launcher intent comes from the manifest, so this checks that AgeCalculatorActivity
        // is the entry point.
        assertEquals(AgeCalculatorActivity.class.getName(), launch.getComponent().getClassName());
        AgeCalculatorActivity activity = Robolectric.buildActivity(AgeCalculatorActivity.class, launch).setup().get();
        Calendar now = Calendar.getInstance();
        // Calendar months are 0-based and are shown plus one, with no zero padding.
        assertEquals(now.get(Calendar.DATE) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR),
                text(activity, R.id.todaysdatebox));
        // The AdView stub logs each loadAd call, so this first log shows an ad was requested
        // during setup.
        assertEquals("Ad requested", ShadowLog.getLogsForTag("AdView").get(0).msg);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.yourbirthdaybtn).getVisibility());
    }

    @Test
    public void pickingADateShowsItInPlaceOfTheButton() {
        AgeCalculatorActivity activity = launch();
        Calendar birth = Calendar.getInstance();
        birth.set(2000, Calendar.MAY, 20);
        pick(activity, birth);
        View button = activity.findViewById(R.id.yourbirthdaybtn);
        assertEquals(R.drawable.btn_setdate_hover, shadowOf(button.getBackground()).getCreatedFromResId());
        // Calendar.MAY is 4, shown as 5.
        assertEquals("20/5/2000", text(activity, R.id.yourbirthdaytxtbox));
        assertEquals(View.INVISIBLE, button.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.yourbirthdaytxtbox).getVisibility());
    }

    /** Calculates with today pinned to 10 June as onCreate keeps it, so that the rules run alike on any day. */
    private static AgeInfoActivity calculateOnTenthOfJune(Calendar birth) {
        AgeCalculatorActivity activity = launch();
        // Set after launch so onCreate's values are overwritten, and before the pick so calculate
        // uses them; Calendar.JUNE is 5, so cmonth becomes 7.
        AgeCalculatorActivity.cday = 10;
        AgeCalculatorActivity.cmonth = Calendar.JUNE + 2;
        pick(activity, birth);
        return calculate(activity);
    }

    static Calendar yearsAgo(int years, int month, int day) {
        Calendar date = Calendar.getInstance();
        // Only the year moves back; month and day are absolute.
        date.set(date.get(Calendar.YEAR) - years, month, day);
        return date;
    }

    @Test
    public void calculateBorrowsAYearWhenTheBirthMonthIsStillToCome() {
        // September is still to come on 10 June, so a year is taken: 20 years, 9 months and 5
        // days.
        AgeInfoActivity info = calculateOnTenthOfJune(yearsAgo(21, Calendar.SEPTEMBER, 5));
        assertEquals("20", text(info, R.id.Yeartextview));
        assertEquals("9", text(info, R.id.monthtxtview));
        assertEquals("5", text(info, R.id.daytxtview));
        assertEquals("2", text(info, R.id.nextbirthdaymonth));
        assertEquals("25", text(info, R.id.nextbirthdaydays));
        // Day 20 is after the 10th of the same month, so the count falls to 19 years 11 months,
        // and total months are 19 × 12 + 11 = 239.
        info = calculateOnTenthOfJune(yearsAgo(20, Calendar.JUNE, 20));
        assertEquals("19", text(info, R.id.Yeartextview));
        assertEquals("11", text(info, R.id.monthtxtview));
        assertEquals("239", text(info, R.id.totalmonths));
    }

    @Test
    public void calculateBorrowsAMonthOf31DaysAndFillsEveryResult() {
        AgeInfoActivity info = calculateOnTenthOfJune(yearsAgo(20, Calendar.MAY, 20));
        int[] ids = {R.id.Yeartextview, R.id.monthtxtview, R.id.daytxtview, R.id.nextbirthdaymonth,
                R.id.nextbirthdaydays, R.id.totalyears, R.id.totalmonths, R.id.totalweeks, R.id.totaldays,
                R.id.totalhours, R.id.totalminiutes, R.id.totalseconds};
        // Day 10 is below day 20, so 31 days are borrowed: 10 + 31 − 20 = 21 days, 0 months. Hours
        // are 7317 × 24 = 175608, and minutes and seconds multiply by 60 again; Double.toString
        // writes values from 10^7 up in E notation.
        String[] expected = {"20", "0", "21", "11", "10", "20", "240", "1035.0", "7317.0", "175608.0",
                "1.053648E7", "6.321888E8"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(info, ids[i]));
        }
    }

    @Test
    public void calculateRefusesFutureDatesAndWaitsForAPick() {
        AgeCalculatorActivity activity = launch();
        // With nothing picked, Calculate starts nothing and shows no toast.
        assertNull(calculate(activity));
        assertEquals(0, ShadowToast.shownToastCount());
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 1);
        pick(activity, date);
        assertNull(calculate(activity));
        assertEquals("Future dates are not allowed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearResetsThePickAndCalculateWaitsForANewOne() {
        AgeCalculatorActivity activity = launch();
        pick(activity, yearsAgo(30, Calendar.JANUARY, 1));
        // The cleared pick no longer counts, so Calculate again starts nothing.
        activity.findViewById(R.id.clearbtn).performClick();
        assertEquals("Tap here to set DOB", text(activity, R.id.yourbirthdaytxtbox));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.yourbirthdaybtn).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.yourbirthdaytxtbox).getVisibility());
        assertNull(calculate(activity));
    }
}
