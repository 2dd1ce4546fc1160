/*
 * Bridges a Godot game to Firebase Analytics on Android. Godot calls the methods marked for it,
 * and each logging method prints a trace to stdout, packs its arguments into a parameter bundle
 * and sends a named event, taking event names and keys from the companion constants. initFirebase
 * must run first, since it is the only place the shared analytics handle is set. A log call made
 * before it, or after a failed init, throws because the lateinit field is still unset.
 */
package com.syvetix.godotfirebase

import android.util.Log
import android.widget.Toast
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.godotengine.godot.Godot
import org.godotengine.godot.plugin.GodotPlugin
import org.godotengine.godot.plugin.UsedByGodot

class GodotAndroidPlugin(godot: Godot) : GodotPlugin(godot)  {


    /**
     * Set only by initFirebase, and left unset if initialization throws.
     */
    private lateinit var analytics: FirebaseAnalytics

    @UsedByGodot
    fun initFirebase() {
        // Any failure, including the !! on a null activity, is caught and logged under the plugin
        // name instead of reaching Godot; a fixed text stands in when the exception has no
        // message.
        try {
            // Initialize Firebase.
            FirebaseApp.initializeApp(activity!!.applicationContext)
            analytics = Firebase.analytics
        } catch (e: Exception) {
            Log.e(pluginName, e.message ?: "LOL")
        }
    }

    @UsedByGodot
    private fun helloWorld() {
        // Toasts must be shown from the Android UI thread, so the work is posted there rather than
        // run on the caller's thread.
        runOnUiThread {
            Toast.makeText(activity, "Hello World", Toast.LENGTH_LONG).show();
            Log.v(pluginName, "Hello World")
        }
    }

//Start analytics


    //app_open
    @UsedByGodot
    fun logAppOpenEvent(type: String) {
        println("EVENT OPEN $type")
        val params = ParametersBuilder()
        // For example, logAppOpenEvent("cold") sends app_open with type = "cold".
        params.param(TYPE, type)
        analytics.logEvent(APP_OPEN, params.bundle)
    }

    //game start
    @UsedByGodot
    fun logGameStartEvent() {
        println("EVENT GAME START")
        val params = ParametersBuilder()
        // Sent with an empty bundle, so the event carries only its name.
        analytics.logEvent(GAME_START, params.bundle)
    }

    //game win
    @UsedByGodot
    fun logGameWinEvent(score: Int, turns: Int) {
        println("EVENT GAME WIN SCORE: $score, TURNS: $turns")
        val params = ParametersBuilder()
        // Int values are widened to use the builder's Long overload; score 120 and turns 15 go
        // into the bundle as 120L and 15L.
        params.param(SCORE, score.toLong())
        params.param(TURNS, turns.toLong())
        analytics.logEvent(GAME_WIN, params.bundle)
    }

    //game lose
    @UsedByGodot
    fun logGameLoseEvent(score: Int, turns: Int, type: String) {
        println("EVENT GAME LOSE SCORE: $score, TURNS: $turns, TYPE: $type")
        val params = ParametersBuilder()
        params.param(SCORE, score.toLong())
        params.param(TURNS, turns.toLong())
        params.param(TYPE, type)
        analytics.logEvent(GAME_LOSE, params.bundle)
    }

    //snakes increase
    @UsedByGodot
    fun logSnakesIncreaseEvent(count: Int) {
        println("EVENT SNAKES INCREASE COUNT: $count")
        val params = ParametersBuilder()
        // Increase and decrease use the same count key, so only the event name tells them apart.
        params.param(COUNT, count.toLong())
        analytics.logEvent(SNAKES_INCREASE, params.bundle)
    }

    //snakes decrease
    @UsedByGodot
    fun logSnakesDecreaseEvent(count: Int) {
        println("EVENT SNAKES DECREASE COUNT: $count")
        val params = ParametersBuilder()
        params.param(COUNT, count.toLong())
        analytics.logEvent(SNAKES_DECREASE, params.bundle)
    }

    //click information
    @UsedByGodot
    fun logClickInformationEvent() {
        // The click events differ only in event name and trace text, and none of them carries
        // parameters.
        println("EVENT CLICK INFORMATION")
        val params = ParametersBuilder()
        analytics.logEvent(CLICK_INFORMATION, params.bundle)
    }

    //click game rules
    @UsedByGodot
    fun logClickGameRulesEvent() {
        println("EVENT CLICK GAME RULES")
        val params = ParametersBuilder()
        analytics.logEvent(CLICK_GAME_RULES, params.bundle)
    }

    //click privacy
    @UsedByGodot
    fun logClickPrivacyEvent() {
        println("EVENT CLICK PRIVACY")
        val params = ParametersBuilder()
        analytics.logEvent(CLICK_PRIVACY, params.bundle)
    }

    //click user agreement
    @UsedByGodot
    fun logClickUserAgreementEvent() {
        println("EVENT CLICK USER AGREEMENT")
        val params = ParametersBuilder()
        analytics.logEvent(CLICK_USER_AGREEMENT, params.bundle)
    }





    /**
     * Godot registers the plugin under this name, so GDScript must look it up by exactly this
     * string; it also serves as the log tag.
     */
    override fun getPluginName(): String {
        return "GodotFirebasePlugin"
    }

    /**
     * Define analytics constants here
     */
    companion object {
        //App Open
        const val APP_OPEN = "app_open"

        //Game Completion
        const val GAME_WIN = "game_win"
        const val GAME_LOSE = "game_lose"
        const val GAME_START = "game_start"

        //Snakes Count
        const val SNAKES_INCREASE = "snakes_increase"
        const val SNAKES_DECREASE = "snakes_decrease"

        //Information Screens
        const val CLICK_INFORMATION = "click_information"
        const val CLICK_GAME_RULES = "click_game_rules"
        const val CLICK_PRIVACY = "click_privacy"
        const val CLICK_USER_AGREEMENT = "click_user_agreement"

        //parameters
        const val SCORE = "score"
        const val TURNS = "turns"
        /**
         * TYPE is shared by app_open and game_lose, and SCORE and TURNS by game_win and game_lose,
         * so renaming a key changes it in each of those events.
         */
        const val TYPE = "type"
        const val COUNT = "count"


    }
//end analytics

}
