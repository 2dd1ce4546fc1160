// Stand-in for Firebase Analytics' Kotlin extensions.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/**
 * Each access builds a new FirebaseAnalytics here, whereas Firebase returns one shared instance.
 */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics()

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)

    fun param(key: String, value: Long) = bundle.putLong(key, value)
}
