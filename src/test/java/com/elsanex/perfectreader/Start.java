/*
 * Walks a first start end to end through Launch against TestServer. It taps the same controls a
 * user would: confirm on the licence, male, the first interest tag, confirm, the permission grant,
 * then the bookshelf, category and mine tabs. settle is called between steps, so requests answered
 * on the server's threads are posted before each capture. Native graphics mode makes drawing into
 * the bitmap produce real pixels.
 */
package com.elsanex.perfectreader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.ui.root.MainRootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): the book server, then the manifest's launcher with the real App (Launch),
 * followed as a user does on a first start: the splash, the licence, the interests, then each tab.
 * Each screen's visible texts are printed and a PNG of it is saved under target/start.
 * Run alone: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Screenshot counter used in file names. It is pre-incremented, so the first file is
     * 01-splash.png.
     */
    private int shot;

    @Test
    public void start() {
        System.out.println("book server at " + TestServer.get().baseUrl());
        MainRootActivity main = Launch.start(splash -> {
            // One second of looper time lets the splash show its ad state before it is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            show(splash, "splash");
        });
        settle();
        show(main, "licence");
        Launch.licence(main).findViewById(R.id.tv_confirm).performClick();
        settle();
        show(main, "gender");
        main.findViewById(R.id.mMale).performClick();
        settle();
        RecyclerView tags = main.findViewById(R.id.interestRv);
        // Clicks the first tag; its holder must already be laid out, or
        // findViewHolderForAdapterPosition returns null.
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        show(main, "interests");
        main.findViewById(R.id.confirm).performClick();
        settle();
        Launch.allowPermissions(main);
        settle();
        show(main, "book-city");
        Launch.tab(main, R.id.menuBottomBookshelf);
        settle();
        show(main, "bookshelf");
        Launch.tab(main, R.id.menuBottomCategory);
        settle();
        show(main, "category");
        Launch.tab(main, R.id.menuBottomMine);
        settle();
        show(main, "mine");
    }

    /** Lets the screen's requests answer and its timers run a little. */
    private static void settle() {
        // Twenty rounds of 50 ms looper time and a 20 ms real sleep give about 1 s of simulated
        // time and 0.4 s of wall time. Server responses can arrive on other threads between idles
        // and be run by the next one.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void show(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // The bitmap takes the decor view's size, so the window must already be laid out with a
        // non-zero width and height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // a popup window over the screen is a window of its own: drawn where it shows
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            View window = popup.getContentView().getRootView();
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            // Translating to the popup's screen position draws it where it shows; save and restore
            // keep the translation from affecting later drawing.
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
            collect(window, texts);
        }
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        File dir = new File("target/start");
        dir.mkdirs();
        // %02d pads the counter, so the files sort in the order the screens were shown, e.g.
        // 03-gender.png.
        File png = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("   saved " + png.getPath());
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views are skipped with their whole subtrees. Text is collected depth-first in
        // child order, with line breaks turned into spaces so each screen prints on one line.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
