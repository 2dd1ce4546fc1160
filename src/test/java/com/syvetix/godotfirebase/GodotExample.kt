/*
 * Stands in for the engine. start builds a Robolectric Activity, lets Godot's onCreate register
 * the plugins, and fetches this plugin from the registry by name. call turns a string such as
 * "logGameWinEvent 10 5" into a reflective call. run applies the calls listed in the "calls"
 * system property.
 */
package com.syvetix.godotfirebase

import android.app.Activity
import org.godotengine.godot.Godot
import org.godotengine.godot.GodotHost
import org.godotengine.godot.plugin.GodotPluginRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.lang.reflect.InvocationTargetException

/** Plays the engine's part: Godot loads the plugin, then each item of `calls` is called on it. */
@RunWith(RobolectricTestRunner::class)
class GodotExample {

    @Test
    fun run() {
        val plugin = start()
        // For example, -Dcalls="initFirebase;logGameStartEvent". Blank pieces are skipped, so an
        // unset property makes no calls.
        System.getProperty("calls", "").split(";").filter { it.isNotBlank() }.forEach { call(plugin, it) }
    }

    companion object {
        fun start(): GodotAndroidPlugin {
            // Sends log output, including the stub's event lines, to standard output.
            ShadowLog.stream = System.out
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val godot = Godot(activity)
            godot.onCreate(object : GodotHost {
                override fun getActivity() = activity
                override fun getGodot() = godot
            })
            return GodotPluginRegistry.getPluginRegistry().getPlugin("GodotFirebasePlugin") as GodotAndroidPlugin
        }

        /** Calls a method as a GDScript would: "logGameWinEvent 10 5". */
        fun call(plugin: GodotAndroidPlugin, call: String) {
            val words = call.trim().split(" ")
            // Picks the first declared method with that name. An unknown name throws
            // NoSuchElementException.
            val method = plugin.javaClass.declaredMethods.first { it.name == words[0] }
            // Words after the name fill the parameters in order. Int parameters are parsed with
            // toInt and all others get the raw word. Missing words throw, and extra words are
            // ignored.
            val args: List<Any> = method.parameterTypes.mapIndexed { i, type ->
                if (type == Int::class.java) words[i + 1].toInt() else words[i + 1]
            }
            // Lets the reflective call reach methods that are not public.
            method.isAccessible = true
            try {
                method.invoke(plugin, *args.toTypedArray())
            } catch (e: InvocationTargetException) {
                // Rethrows the plugin's own exception, so that assertThrows sees it unwrapped.
                throw e.targetException
            }
        }
    }
}
