/*
 * Takes a birth date from a date picker and computes the age in years, months and days. It also
 * computes the time to the next birthday and rough totals from weeks to seconds, then opens
 * AgeInfoActivity to show them. All results live in static fields that AgeInfoActivity reads in
 * its onCreate, so they must be filled before that activity starts. The picker fragment writes the
 * chosen date and sets performed. The calculate button acts only while performed is true and the
 * date is before now, and the clear button resets the inputs and performed.
 */
package com.cyverix.agecalculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

public class AgeCalculatorActivity extends AppCompatActivity {
    static TextView yourbirthdaytxtbox,todaysdatebox;
    static ImageButton Calculatebtn,clearbtn,yourbirthdaybtn;
    static Calendar todayscalendar,selectedcalendar;
    static int cyear,cmonth,cday,selectedyear,selectedmonth,selectedday;
    static int Ageyear=0,Agemonth,Ageday;
    static int totalmonthsint;
    static double totalweeksint,totaldaysint,totalhoursint,totalminsint,totalsecint;
    static int nextbirthdaymon=0,nextbirthdayD=0;
    /**
     * True once a date is picked and false after clear; while it is false the calculate button
     * does nothing.
     */
    static boolean performed=false;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_age_calculator);
    mAdView = (AdView) findViewById(R.id.adView);

    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
    yourbirthdaytxtbox=(TextView)findViewById(R.id.yourbirthdaytxtbox);
    todaysdatebox=(TextView)findViewById(R.id.todaysdatebox);
    Calculatebtn=(ImageButton)findViewById(R.id.calculatebtn);
        clearbtn=(ImageButton)findViewById(R.id.clearbtn);
    yourbirthdaybtn=(ImageButton)findViewById(R.id.yourbirthdaybtn);
    todayscalendar=Calendar.getInstance();
    cyear=todayscalendar.get(Calendar.YEAR);
    cmonth=todayscalendar.get(Calendar.MONTH);
    cday=todayscalendar.get(Calendar.DATE);
    cmonth++;
    // The post-increment shows the 1-based month and then leaves cmonth one higher; selectedmonth
    // is raised the same way in onDateSet, so the comparisons and differences below still count
    // calendar months.
    todaysdatebox.setText(cday+"/"+cmonth+++"/"+cyear);
    yourbirthdaybtn.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    yourbirthdaybtn.setBackgroundResource(R.drawable.btn_setdate_hover);
    // Clears the last result before a new date is chosen.
    Ageyear=Agemonth=Ageday=0;
    DialogFragment newFragment = new DatePickerFragment();
    newFragment.show(getSupportFragmentManager(), "datePicker");
    }
    });
    Calculatebtn.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    if (performed) {
    // Calendar.compareTo returns -1 only when the picked moment is earlier than now, so a moment
    // at or after now goes to the Toast branch.
    if((selectedcalendar.compareTo(Calendar.getInstance()))==-1)
    {
        Ageyear = Agemonth = Ageday = 0;//Initialization
        // Borrows a 31-day month when the birth day is later in the month than today; for example,
        // today the 5th and born the 20th gives 5 - 20 + 31 = 16 days, and one month is taken
        // away.
        if (selectedday > cday) {
            Ageday += (cday - selectedday);
            Ageday += 31;
            Agemonth--;//As one month got borrowed
        } else
            Ageday += (cday - selectedday);
        // Borrows 12 months in the same way, counting a month borrowed above. For example, month 9
        // against month 4 gives 4 - 9 + 12 = 7 months, and one year is borrowed.
        if (selectedmonth > cmonth + Agemonth) {
            Agemonth += (cmonth - selectedmonth);
            Agemonth += 12;
            Ageyear--;//As one year got borrowed
        } else
            Agemonth += (cmonth - selectedmonth);

        // Year difference less any year borrowed above; for example, 2020 against 1999 with one
        // borrow gives 21 - 1 = 20.
        Ageyear += (cyear - selectedyear);
        //Calculating number of months or days left to go to nxt birthday
        if (selectedmonth >= cmonth) {
            nextbirthdaymon = (selectedmonth - cmonth);
        } else
            nextbirthdaymon = (selectedmonth + 12 - cmonth);
        if (selectedday >= cday) {
            nextbirthdayD = (selectedday - cday);
        } else {
            // Borrows a 30-day month once this month's birthday day has passed; for example, born
            // the 2nd with today the 10th gives 2 + 30 - 10 = 22 days. The month count then drops
            // by one, or becomes 11 in the birthday month itself, since the next birthday is then
            // a year away.
            nextbirthdayD = (selectedday + 30 - cday);
            if (selectedmonth == cmonth)
                nextbirthdaymon = (nextbirthdaymon + 11);//As one month got borrowed
            else nextbirthdaymon--;//As one month got borrowed
        }

        //calculating totaltages
        //months are approximated as 4.3 weeks and 30.4 days
        totalmonthsint = (Ageyear * 12) + Agemonth;
        // For 20 years, 3 months and 10 days, the 243 months give 243 × 4.3 = 1044.9 weeks, plus
        // 10 / 7 = 1 by integer division, rounded to 1046.
        totalweeksint = (totalmonthsint * (4.3));
        totalweeksint = totalweeksint + (Ageday / 7);
        totalweeksint = Math.round(totalweeksint);
        // The same age gives 243 × 30.4 + 10 = 7397.2, rounded to 7397 days, then 177528 hours,
        // 10651680 minutes and 639100800 seconds; each Math.round result is a long stored back
        // into a double.
        totaldaysint = (totalmonthsint * 30.4) + Ageday;
        totaldaysint = Math.round(totaldaysint);
        totalhoursint = totaldaysint * 24;
        totalhoursint = Math.round(totalhoursint);
        totalminsint = totalhoursint * 60;
        totalminsint = Math.round(totalminsint);
        totalsecint = totalminsint * 60;
        totalsecint = Math.round(totalsecint);
        // The intent carries no extras, because AgeInfoActivity reads the static fields set above.
        Intent calculateintent = new Intent(AgeCalculatorActivity.this, AgeInfoActivity.class);
        startActivity(calculateintent);
    }
        else
    {
        Toast.makeText(AgeCalculatorActivity.this, "Future dates are not allowed",Toast.LENGTH_LONG).show();
    }
    }
    }

    });
    clearbtn.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    // selectedcalendar keeps its value here, but performed = false stops the calculate button
    // until a new date is set.
    selectedyear=selectedmonth=selectedday=0;
    yourbirthdaytxtbox.setText("Tap here to set DOB");
    Ageyear=Agemonth=Ageday=0;
    nextbirthdaymon=nextbirthdayD=0;
    performed=false;
    // Swaps back to the button so the next tap opens the picker again.
    yourbirthdaybtn.setVisibility(View.VISIBLE);
    yourbirthdaytxtbox.setVisibility(View.INVISIBLE);
    }
    });
    }
    /**
     * Static nested class so the fragment manager can recreate it; it writes straight into the
     * activity's static fields.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            //Use the current date as the default date in the picker
            selectedcalendar = Calendar.getInstance();
            // selectedcalendar is replaced by the current moment, where the picker starts.
            // onDateSet later changes only its year, month and date, so its time of day stays that
            // of when the dialog opened.
            int year = selectedcalendar.get(Calendar.YEAR);
            int month = selectedcalendar.get(Calendar.MONTH);
            int day = selectedcalendar.get(Calendar.DATE);

            //Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }
        @Override
        public void onDateSet(DatePicker view, int year, int month, int date) {
            //Store the date chosen by the user
            selectedcalendar.set(Calendar.YEAR, year);
            selectedcalendar.set(Calendar.MONTH, month);
            selectedcalendar.set(Calendar.DATE, date);
            selectedday= date;
            selectedmonth=month+1;//Here we need to increment because the picker's month is 0-based
            selectedyear=year;
            // Raises selectedmonth a second time, which matches cmonth, also one above the shown
            // month after onCreate.
            selectedmonth++;
            // The text uses month + 1, the 1-based month the user picked.
            yourbirthdaytxtbox.setText("" + date + "/" + (month + 1) + "/" + year);
            // Lets the calculate button run; a cancelled dialog never reaches this.
            performed = true;
            yourbirthdaybtn.setVisibility(View.INVISIBLE);
            yourbirthdaytxtbox.setVisibility(View.VISIBLE);

        }
    }
}
