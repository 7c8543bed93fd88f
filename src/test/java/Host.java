import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts Archery once per test JVM in MicroEmulator's headless host, as a phone would, and waits
 * for the screens that the game shows.
 */
class Host {
	static Archery midlet;
	static Displayable shown;

	static Archery start() {
		if (midlet == null) {
			Headless.main(new String[] { "--resizableDevice", "240", "400", "--appclassloader", "system", "Archery" });
			midlet = (Archery) MIDletBridge.getCurrentMIDlet();
		}
		return midlet;
	}

	static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	/** Waits for the menu, whichever one is shown. */
	static MenuScreen menu() {
		shown = null;
		return next(MenuScreen.class);
	}

	/** Waits until a screen of this type is shown, other than the one that the last call returned. */
	static <T extends Displayable> T next(final Class<T> type) {
		if (!until(15000, () -> type.isInstance(current()) && current() != shown))
			fail("expected a new " + type.getSimpleName() + ", shown: " + current());
		shown = current();
		return type.cast(shown);
	}

	/** Polls the condition every 50 ms for up to ms milliseconds; returns whether it came true. */
	static boolean until(long ms, BooleanSupplier condition) {
		for (long waited = 0; !condition.getAsBoolean(); waited += 50) {
			if (waited >= ms)
				return false;
			pause(50);
		}
		return true;
	}

	/** Opens a round from the menu and waits until the first release has readied the bow. */
	static GameCanvas1 readyGame() {
		menu().pointerPressed(60, 108);
		final GameCanvas1 game = next(GameCanvas1.class);
		until(5000, () -> game.des_sp != null);
		game.pointerReleased(60, 108);
		until(5000, () -> game.movearrow);
		return game;
	}

	/** Shoots straight down from the bow: the first shot of a round lands on the 50 board. */
	static void shoot(GameCanvas1 game) {
		game.pointerPressed(60, 60);
		game.pointerReleased(60, 60);
	}

	/** Paints a screen and returns the strings that it drew, one a line. */
	static String paintedText(Displayable screen) {
		final StringBuffer text = new StringBuffer();
		Graphics g = new Graphics() {
			public void drawString(String s, int x, int y, int anchor) {
				text.append(s).append('\n');
			}

			public void drawImage(Image img, int x, int y, int anchor) {
			}

			public void setFont(Font font) {
			}

			public void setColor(int rgb) {
			}
		};
		if (screen instanceof ScoreScreen)
			((ScoreScreen) screen).paint(g);
		else
			((AForm) screen).paint(g);
		return text.toString();
	}

	static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
