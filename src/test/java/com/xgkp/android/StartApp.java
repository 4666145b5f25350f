package com.xgkp.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.StandInServer;
import standin.Upload;

/**
 * The start's test support: the home data set, and playing the system's part under Robolectric
 * (it records what the app starts but runs nothing itself): open the activity the app started
 * last, run the services it started.
 */
public final class StartApp {

    private StartApp() {
    }

    /**
     * Loads the home data set (stores, goods, banners, ...: test resource standin/home.json). Its
     * pictures (http://images.example/...) become files the server keeps: plain colour squares,
     * one colour per picture.
     */
    public static void loadHomeData(StandInServer server) throws IOException {
        String json;
        try (InputStream in = StartApp.class.getResourceAsStream("/standin/home.json")) {
            // getResourceAsStream gives null when standin/home.json is missing from the test
            // resources.
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Group 1 is the picture's path after the host, up to the closing quote of the JSON
        // string.
        Matcher m = Pattern.compile("http://images\\.example/([^\"]+)").matcher(json);
        // StringBuffer, because this is the type Matcher.appendReplacement takes here.
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            // The name is flattened to one file name, e.g. "goods/a1.jpg" becomes "goods_a1.png",
            // since the bytes are PNG.
            String key = server.keep(new Upload("file", m.group(1).replace('/', '_').replace(".jpg", ".png"),
                    "image/png", picture(m.group(1))));
            // The URL is rewritten to the key the server returned, so the app fetches the kept
            // file.
            m.appendReplacement(out, "http://images.example/" + key);
        }
        m.appendTail(out);
        server.shopping.load(out.toString());
    }

    /** A plain PNG of one colour, picked from the name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // The hash's low byte (0 to 255) divided by 255 gives a hue from 0 to 1, so the same name
        // always gets the same colour. A low byte of 51 gives hue 0.2.
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    /** Opens (create, start, resume) the next activity the app started; null if it started none. */
    public static Activity openNext() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // The started class must be an Activity; otherwise asSubclass throws ClassCastException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // This idle lets work posted during create, start and resume run before the caller looks
        // at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Runs the services the app started (create, then the start command), in order. The media
     * player plays any sound as one second long (PlayerMusicService's silent sounds).
     */
    public static void runServices() throws ClassNotFoundException {
        // Every data source reports a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // The queue is drained, so a service started by another service's start command also runs
        // in this call.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            // The start command gets flags 0 and start id 1.
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
