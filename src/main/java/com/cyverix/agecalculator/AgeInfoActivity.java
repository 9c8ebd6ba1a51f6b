/*
 * Shows the results that AgeCalculatorActivity stored in its static fields, copying each into a
 * TextView once in onCreate. The screen therefore reflects whatever was computed just before it
 * started. A share button captures the window as a bitmap and posts it through the Facebook share
 * dialog with a fixed hashtag. Pressing back shows a Rateusnow dialog in place of the default
 * behaviour.
 */
package com.cyverix.agecalculator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

public class AgeInfoActivity extends AppCompatActivity { RelativeLayout outerview;
    ImageButton facebookimageshare;
    static TextView Yeartxtview,monthtxtview,daytxtview,nextbirthdaymonth,nextbirthdayday,totalyears,totalmonths,totalweeks,totaldays,totalhours,totalmins,totalsec;
    CallbackManager callbackManager;
    ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_info);
        Yeartxtview=(TextView)findViewById(R.id.Yeartextview);
        monthtxtview=(TextView)findViewById(R.id.monthtxtview);
        daytxtview=(TextView)findViewById(R.id.daytxtview);
        nextbirthdaymonth=(TextView)findViewById(R.id.nextbirthdaymonth);
        nextbirthdayday=(TextView)findViewById(R.id.nextbirthdaydays);
        totalyears=(TextView)findViewById(R.id.totalyears);
        totalmonths=(TextView)findViewById(R.id.totalmonths);
        totalweeks=(TextView)findViewById(R.id.totalweeks);
        totaldays=(TextView)findViewById(R.id.totaldays);
        totalhours=(TextView)findViewById(R.id.totalhours);
        totalmins=(TextView)findViewById(R.id.totalminiutes);
        totalsec=(TextView)findViewById(R.id.totalseconds);
        outerview=(RelativeLayout) findViewById(R.id.outerviewinfo);
        facebookimageshare=(ImageButton)findViewById(R.id.facebookimageshare);
        // Each value becomes text by concatenation with an empty string, so the double totals
        // print with a trailing ".0", such as 1046.0 weeks.
        Yeartxtview.setText(""+AgeCalculatorActivity.Ageyear);
        monthtxtview.setText(""+AgeCalculatorActivity.Agemonth);
        daytxtview.setText(""+AgeCalculatorActivity.Ageday);
        nextbirthdaymonth.setText(""+AgeCalculatorActivity.nextbirthdaymon);
        nextbirthdayday.setText(""+AgeCalculatorActivity.nextbirthdayD);
        // Total years is the same Ageyear value shown above.
        totalyears.setText(""+AgeCalculatorActivity.Ageyear);
        totalmonths.setText(""+AgeCalculatorActivity.totalmonthsint);
        totalweeks.setText(""+AgeCalculatorActivity.totalweeksint);
        totaldays.setText(""+AgeCalculatorActivity.totaldaysint);
        totalhours.setText(""+AgeCalculatorActivity.totalhoursint);
        totalmins.setText(""+AgeCalculatorActivity.totalminsint);
        totalsec.setText(""+AgeCalculatorActivity.totalsecint);
        facebookimageshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture is taken at click time, so it shows the results as they are laid out
                // on screen then.
                Bitmap image = takeScreenshot();

                SharePhoto photo = new SharePhoto.Builder()
                        .setBitmap(image)
                        .build();
                SharePhotoContent content = new SharePhotoContent.Builder()
                        .addPhoto(photo).setShareHashtag(new ShareHashtag.Builder()
                                .setHashtag("#AgeCalculator")
                                .build())
                        .build();
                ShareDialog shareDialog=new ShareDialog(AgeInfoActivity.this);

                // AUTOMATIC lets the share SDK choose how the dialog is presented on the device.
                shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
            }
        });
    }
    /**
     * Enables the drawing cache on the root view and returns its cached bitmap; the cache is left
     * enabled after the call.
     */
    public Bitmap takeScreenshot() {
        // getRootView climbs from the content view to the window's top view, so the capture covers
        // the whole window.
        View rootView = findViewById(android.R.id.content).getRootView();
        rootView.setDrawingCacheEnabled(true);
        return rootView.getDrawingCache();
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not close this screen by itself; the
        // dialog is shown on each press.
        Rateusnow dialog=new Rateusnow(this);
        // A transparent window background leaves only the dialog's own layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
