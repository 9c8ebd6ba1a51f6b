package com.cyverix.agecalculator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Asks the user to rate the app when leaving the info screen, and is the only way back from it:
 * one button opens the app's store page, the other finishes the screen.
 */
public class Rateusnow extends Dialog implements View.OnClickListener {
    private final Activity activity;

    public Rateusnow(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView; Android refuses window features once content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rateusnow);
        findViewById(R.id.ratenowbtn).setOnClickListener(this);
        findViewById(R.id.notnowbtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first on both paths, so the dialog is gone before the activity finishes.
        dismiss();
        // Rating keeps the info screen open; any other button finishes it.
        if (v.getId() == R.id.ratenowbtn) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } else {
            activity.finish();
        }
    }
}
