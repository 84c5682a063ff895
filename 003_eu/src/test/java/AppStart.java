import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import eu.jaltevia.topeleven.android.Screens;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, from the launcher's intent, and plays it the way a new player
 * does: a guest login, the club setup, then the main screen. Prints what each screen shows and
 * saves a picture of the last one to target/screenshots/main_screen.png.
 * Run with: mvn -q test -Dtest=AppStart (a JUnit class without a Test suffix, so mvn test skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Screens screens = new Screens(true);
		Activity screen = screens.open(launcher);
		screen = screens.untilMainScreen(screen);
		screens.print(screen);
		File file = new File("target/screenshots/main_screen.png");
		file.getParentFile().mkdirs();
		View decor = screen.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(picture));
		FileOutputStream out = new FileOutputStream(file);
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("AppStart: screenshot " + file.getAbsolutePath());
		shadowOf(Looper.getMainLooper()).idle();
	}
}
