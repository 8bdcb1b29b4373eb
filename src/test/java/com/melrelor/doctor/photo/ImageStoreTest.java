package com.melrelor.doctor.photo;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** The photo thumbnails of a new medical record: a chosen photo is decoded scaled down by a power of two to at most 256 px a side. */
@RunWith(RobolectricTestRunner.class)
public class ImageStoreTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** 1000x600 is halved twice (500x300 is still over 256): 250x150. A 200x100 photo stays as it is. */
    @Test
    public void photoIsScaledToAtMost256Pixels() throws IOException {
        Bitmap big = ImageStore.decodeBitmap(jpeg(1000, 600));
        assertEquals(250, big.getWidth());
        assertEquals(150, big.getHeight());

        Bitmap small = ImageStore.decodeBitmap(jpeg(200, 100));
        assertEquals(200, small.getWidth());
        assertEquals(100, small.getHeight());
    }

    private String jpeg(int width, int height) throws IOException {
        File file = folder.newFile(width + "x" + height + ".jpg");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getPath();
    }
}
