/*
 * Receives Firebase instance ID token refreshes and logs only whether a token is available, under
 * the REG_TOKEN tag, never the token value.
 */
package com.cyverix.agecalculator;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String REG_TOKEN = "REG_TOKEN";

    @Override
    public void onTokenRefresh() {
        String recentToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(REG_TOKEN, recentToken != null ? "Token refreshed" : "No token available");
    }
}
