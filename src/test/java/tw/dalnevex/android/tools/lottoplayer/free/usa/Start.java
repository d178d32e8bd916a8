/*
 * Builds Entrance through Robolectric's full lifecycle with native graphics, draws its window's
 * decor view into a bitmap and saves that as a PNG. It then walks the same view tree depth first
 * and prints every text the user can see.
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start: runs Entrance in Robolectric, writes target/entrance.png and prints the texts
 * on screen. Run by name only: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // setup() runs the whole launch sequence up to a visible window, so the decor view has a
        // size by now; Bitmap.createBitmap throws on a width or height of zero.
        Entrance entrance = Robolectric.buildActivity(Entrance.class).setup().get();
        View decor = entrance.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist.
        // Try-with-resources closes the file even when compress throws, and PNG is lossless, so
        // its quality argument has no effect.
        try (FileOutputStream out = new FileOutputStream("target/entrance.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/entrance.png; texts on screen:");
        printTexts(decor);
    }

    /**
     * Pre-order walk: a view prints before its children. isShown() is false when the view or any
     * ancestor is not visible, so texts inside hidden branches are skipped. Buttons and edit
     * fields are TextViews too and print as well.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
