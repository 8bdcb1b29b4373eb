package com.melrelor.doctor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.melrelor.doctor.ui.MainActivity;
import com.melrelor.doctor.ui.StartTest;
import com.melrelor.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The README's start command: starts the stand-in server, launches the app as the launcher does
 * (splash, then the main screen), waits for the home tab's server data, prints the texts the screen
 * shows and saves a screenshot to target/start-screen.png. Not a test of its own (surefire runs it
 * only when named with -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        System.out.println("Stand-in server at " + StandIn.server().baseUrl());
        MainActivity main = StartTest.start();
        ListView hospitals = (ListView) main.findViewById(R.id.gv_hospital);
        StandIn.waitFor("recommended hospitals", () -> hospitals.getAdapter() != null && hospitals.getAdapter().getCount() > 0);
        StandIn.waitFor("banner", () -> !main.findViewById(R.id.img_corver).isShown());

        View screen = main.getWindow().getDecorView();
        System.out.println("=== The screen shows:");
        for (String text : StandIn.shownTexts(screen, new ArrayList<>())) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== Screenshot: target/start-screen.png");
    }
}
