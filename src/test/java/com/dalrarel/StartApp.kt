package com.dalrarel

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (mvn test -Dtest=StartApp), the host's part only: launches the manifest's launcher
 * activity against the server stand-in, follows each screen the app starts, and writes a screenshot of each to
 * target/run/. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun run() {
        val out = File("target/run").apply { mkdirs() }
        var screen = launchApp<Activity>().get()
        for (n in 1..10) {
            idle(3000)
            val name = screen.javaClass.simpleName
            println("screen $n: $name")
            val view = screen.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(out, "%02d-%s.png".format(n, name)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val next = shadowOf(app).nextStartedActivity ?: break
            screen = launch<Activity>(next).get()
        }
    }
}
