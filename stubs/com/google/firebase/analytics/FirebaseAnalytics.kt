// Stand-in for Firebase Analytics: instead of sending events to Google's servers, it writes each
// event's name and parameters to the Android log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics {
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "$name $params")
    }
}
