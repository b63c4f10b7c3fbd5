package com.pririnix.cgs.tools

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * Starts the app as a user would, on Robolectric (README: the start command): the backend stand-in,
 * the manifest's Application, then its launcher activity, or a route; performs steps, prints what is
 * on the screen and saves screenshots.
 *   Launch [route] ["step;step;..."]   (mvn -q test-compile exec:exec@run -Droute=... -Dsteps=...)
 *   route: empty = the launcher activity; oqcgs://activity/... = through the app's router;
 *          .x.YActivity = an activity class (relative to the app package)
 *   steps: click:<id>  long:<id>  touch:<id>  tap:<visible text>  type:<id>=<text>  item:<recycler id>=<position>
 *          back  wait:<ms>  until:<visible text>  shot
 *   <id> may be <id>#<n> (the n-th shown, top to bottom, then left to right) and end in /<n> (its n-th shown child);
 *   touch is a finger's down and up at the centre of the view; back closes the topmost popup or dialog first;
 *   click, long, touch, type, item and tap look in the topmost popup or dialog first, at views on screen only (not a
 *   pager's other pages, nor views clipped away or scrolled out), waiting (a minute at most) for the view and while a
 *   dialog window above takes the touches; screens started in a step stack in the order started; each toast shown is printed;
 *   permissions asked for are granted, an image pick or the camera gets a small picture (src/test/resources).
 */
object Launch {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("launch.route", args.getOrElse(0) { "" })
        System.setProperty("launch.steps", args.drop(1).joinToString(";"))
        val result = JUnitCore().run(ScreenDriver::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
