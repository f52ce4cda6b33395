/*
 * Launches the app as the launcher would, lets two seconds of replies settle, prints the texts
 * shown in the main window and draws that window into target/start.png.
 */
package cn.com.galnotra.training;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.com.galnotra.training.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): MainActivity as the launcher starts it, under Robolectric as its host, with
 * the backend stand-in; prints what the first screen shows and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        MainActivity main = startApp();
        View window = main.getWindow().getDecorView();
        // settle keeps the main looper running, so answers to the home screen that arrive within
        // those two seconds are shown.
        settle(2000);
        System.out.println("Screen: " + texts(window));
        // Sized from the decor view after layout; a width or height of zero would make
        // createBitmap throw. The class's native graphics mode is what lets draw produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // A relative path, so the file lands under the JVM's working directory; its absolute path
        // is printed.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window: " + png.getAbsolutePath());
    }
}
