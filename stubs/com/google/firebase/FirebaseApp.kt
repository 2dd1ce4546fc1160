// Stand-in for Firebase's FirebaseApp, which needs a google-services config and Google Play
// services; here there is nothing to set up.
package com.google.firebase

import android.content.Context

class FirebaseApp {
    companion object {
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = FirebaseApp()
    }
}
