package com.renrara.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.index.home.presenter.HotSearchHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiStubServer;

/**
 * Starts the app as its host would: the stand-in API server, then the launcher activity. Saves a
 * screenshot to target/screenshot.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        ApiStubServer.start();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestSupport.waitFor(() -> HotSearchHolder.classifyList.size() > 1);
        TestSupport.waitFor(() -> true);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        TestSupport.shownTexts(screen, texts);
        System.out.println("Screenshot: " + file.getAbsolutePath());
        System.out.println("Texts on screen: " + texts);
    }
}
