// Stand-in for Firebase's FirebaseApp, which here has nothing to set up.
package com.google.firebase

import android.content.Context

class FirebaseApp {
    companion object {
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = FirebaseApp()
    }
}
