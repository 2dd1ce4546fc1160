// Stand-in for Firebase's FirebaseApp: the stand-in needs no setup.
package com.google.firebase

import android.content.Context

class FirebaseApp {
    companion object {
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = FirebaseApp()
    }
}
