package com.plattysoft.leonids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.gardatix.clickr.R;
import com.plattysoft.leonids.initializers.SpeedModuleAndRangeInitializer;
import com.plattysoft.leonids.modifiers.AlphaModifier;

import java.time.Duration;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParticleSystemTest {

    @Test
    public void burstIsDrawnOverTheActivityAndEndsWithTheLastLife() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView wallet = new TextView(activity);
        activity.setContentView(wallet);
        idle(0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // as the wallet tasks start it
        ParticleSystem emitter1 = new ParticleSystem(activity, 100, R.drawable.star_pink, 500L);
        emitter1.setScaleRange(0.7f, 1.3f);
        emitter1.setSpeedModuleAndAngleRange(0.07f, 0.16f, 0, 180);
        emitter1.setRotationSpeedRange(90.0f, 180.0f);
        emitter1.setAcceleration(0.00013f, 145);
        emitter1.setFadeOut(200L, new AccelerateInterpolator());
        emitter1.emit(wallet, 50, 2000);
        idle(300);
        assertEquals(2, content.getChildCount());
        View overlay = content.getChildAt(1);
        Bitmap shot = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        overlay.draw(new Canvas(shot));
        // the newest star sits on the wallet's centre
        assertTrue(shot.getPixel(wallet.getWidth() / 2, wallet.getHeight() / 2) != 0);
        idle(2000);
        assertEquals(overlay, content.getChildAt(1));
        idle(400);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void speedAngleRangesAndFadeInterval() {
        Particle p = new Particle(null);
        new SpeedModuleAndRangeInitializer(0.1f, 0.1f, 90, 90).initParticle(p, new Random());
        assertEquals(0f, p.speedX, 1e-6);
        assertEquals(0.1f, p.speedY, 1e-6);
        Random r = new Random(7);
        for (int n = 0; n < 200; n++) {
            new SpeedModuleAndRangeInitializer(0.07f, 0.16f, 0, 180).initParticle(p, r);
            double speed = Math.hypot(p.speedX, p.speedY);
            double angle = Math.toDegrees(Math.atan2(p.speedY, p.speedX));
            assertTrue(speed > 0.0699 && speed < 0.1601);
            assertTrue(angle > -0.001 && angle < 180);
        }
        AlphaModifier fade = new AlphaModifier(255, 0, 300, 500, new LinearInterpolator());
        fade.apply(p, 100);
        assertEquals(255, p.alpha);
        fade.apply(p, 400);
        assertEquals(127, p.alpha);
        fade.apply(p, 600);
        assertEquals(0, p.alpha);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
