/*
 * These tests check the plugin as Godot would use it. Two tests load it through GodotExample and
 * send it GDScript-style call strings. The stub FirebaseAnalytics writes each event to the log tag
 * "FirebaseAnalytics", so the tests read the sent events back from ShadowLog. The third test
 * builds the plugin directly and checks that the event methods depend on initFirebase.
 */
package com.syvetix.godotfirebase

import org.godotengine.godot.Godot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GodotAndroidPluginTest {

    @Test
    fun godotLoadsThePluginAndEachLogMethodLogsItsEvent() {
        val plugin = GodotExample.start()
        // initFirebase goes first: until it succeeds, every event method throws. Number words such
        // as "10 5" reach Int parameters as ints.
        listOf(
            "initFirebase", "logAppOpenEvent cold", "logGameStartEvent", "logGameWinEvent 10 5",
            "logGameLoseEvent 3 7 bitten", "logSnakesIncreaseEvent 2", "logSnakesDecreaseEvent 1",
            "logClickInformationEvent", "logClickGameRulesEvent", "logClickPrivacyEvent",
            "logClickUserAgreementEvent",
        ).forEach { GodotExample.call(plugin, it) }
        // Each expected line is the stub's "name params" text, one for each event call and in call
        // order. For example, "logGameWinEvent 10 5" yields "game_win Bundle[{score=10,
        // turns=5}]".
        assertEquals(
            listOf(
                "app_open Bundle[{type=cold}]", "game_start Bundle[{}]",
                "game_win Bundle[{score=10, turns=5}]", "game_lose Bundle[{type=bitten, score=3, turns=7}]",
                "snakes_increase Bundle[{count=2}]", "snakes_decrease Bundle[{count=1}]",
                "click_information Bundle[{}]", "click_game_rules Bundle[{}]",
                "click_privacy Bundle[{}]", "click_user_agreement Bundle[{}]",
            ),
            ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg },
        )
    }

    @Test
    fun helloWorldShowsAToast() {
        GodotExample.call(GodotExample.start(), "helloWorld")
        assertEquals("Hello World", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logsThrowUntilInitSucceedsAndAFailedInitIsLogged() {
        val plugin = GodotAndroidPlugin(Godot(RuntimeEnvironment.getApplication()))
        // UninitializedPropertyAccessException shows that a lateinit property is read before it is
        // set.
        assertThrows(UninitializedPropertyAccessException::class.java) { plugin.logGameStartEvent() }
        plugin.initFirebase()
        // Exactly one line must be logged under GodotFirebasePlugin, with this text, or single()
        // fails.
        assertEquals("LOL", ShadowLog.getLogsForTag("GodotFirebasePlugin").single().msg)
        // A failed init leaves the property unset, so the event methods keep throwing.
        assertThrows(UninitializedPropertyAccessException::class.java) { plugin.logGameStartEvent() }
    }
}
