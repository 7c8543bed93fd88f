/*
 * Presents the main menu as one scaled background image and maps touch rectangles to actions:
 * start a GameCanvas1, open Sound, show help or about text in an AForm, show ScoreScreen, or call
 * destroyApp. The constructor loads the image, prepares the helper screens and the TextReader
 * text, and makes sure RmsScreen holds a numeric high score.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDletStateChangeException;

public class MenuScreen extends Canvas {
	Archery midlet;
	Display dis;
	Image img;

	Image simg;
	Timer timer = new Timer();

	Sound sound;
	AForm helpscreen;
	ScoreScreen scorescreen;
	ScoreScreen sc;
	AForm aboutus;
	TextReader txt;
	GameCanvas1 game;

	public MenuScreen(Archery midlet, Display dis) {

		this.midlet = midlet;
		this.dis = dis;
		sound = new Sound(this, midlet);

		setFullScreenMode(true);
		RmsScreen rs = new RmsScreen();
		try {
			img = Image.createImage("/menu.jpg");
			simg = scale(img, getWidth(), getHeight());
			helpscreen = new AForm(midlet, "Help Screen");
			sc = new ScoreScreen(dis, midlet);
			aboutus = new AForm(midlet, "About Us");
			txt = new TextReader("/carrom.txt");
			// If the stored high score is missing or not an integer, parseInt throws and the score
			// is reset to 0.
			try {
				Integer.parseInt(rs.getHighScore());

			} catch (Exception ex) {

				rs.setHighScore(0);

			}
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	public void stopGame() {
		aboutus = null;
		helpscreen = null;
		sc = null;
		game = null;

	}

	public void pointerPressed(int x, int y) {
		System.out.println("x== " + x + "y == " + y);

		// Rectangles use strict comparisons on fixed pixel coordinates; for example this play area
		// accepts x 16 to 107 and y 93 to 124.
		if (x > 15 && x < 108 && y > 92 && y < 125) {
			midlet.stopGame();
			game = new GameCanvas1(midlet, dis);

			game.setFullScreenMode(true);
			dis.setCurrent(game);
		}

		if (x > 10 && x < 135 && y > 160 && y < 186) {
			midlet.stopGame();
			sound = new Sound(this, midlet);
			dis.setCurrent(sound);
		}

		if (x > 10 && x < 100 && y > 222 && y < 257) {
			midlet.stopGame();

			// Each touch builds a new AForm, and setMessage wraps the TextReader text into lines
			// before the screen is shown.
			helpscreen = new AForm(midlet, "Help Screen");
			helpscreen.setTitle("Help");
			helpscreen.setMessage(txt.get("Help1"));
			helpscreen.setFullScreenMode(true);
			dis.setCurrent(helpscreen);
		}
		// Unlike the other entries, the score entry does not call midlet.stopGame first.
		if (x > 10 && x < 128  && y > 290 && y <317) {
			sc = new ScoreScreen(dis,midlet);
			sc.setFullScreenMode(true);
			dis.setCurrent(sc);
			
		}

		if (x > 15 && x < 132 && y > 353 && y < 377) {
			midlet.stopGame();

			aboutus = new AForm(midlet, "About Us");
			aboutus.setTitle("About Us");
			aboutus.setMessage(txt.get("About Us"));
			aboutus.setFullScreenMode(true);
			dis.setCurrent(aboutus);

		}
		// The exit area runs from x 201 to the canvas width and from y 358 to its height.
		if (x > 200 && x < getWidth() && y > 357 && y < getHeight()) {
			try {
				midlet.destroyApp(true);
			} catch (MIDletStateChangeException e) {

				e.printStackTrace();
			}
		}

	}

	public void paint(Graphics g) {
		g.drawImage(simg, 0, 0, 0);

	}

	/**
	 * Nearest-neighbour scaling: destination pixel (x, y) copies source pixel (x*srcw/width,
	 * y*srch/height), so scaling a 480-wide image to 240 takes every second source column.
	 */
	public static Image scale(Image src, int width, int height) {
		int scanline = src.getWidth();
		int srcw = src.getWidth();
		int srch = src.getHeight();

		int[] buf = new int[srcw * srch];
		src.getRGB(buf, 0, scanline, 0, 0, srcw, srch);

		int[] buf2 = new int[width * height];

		for (int y = 0; y < height; y++) {
			int c1 = y * width;
			int c2 = (y * srch / height) * scanline;
			for (int x = 0; x < width; x++) {
				buf2[c1 + x] = buf[c2 + x * srcw / width];
			}
		}

		Image img = Image.createRGBImage(buf2, width, height, true);

		return img;
	}


	static protected class Count extends TimerTask {
		final MenuScreen owner;

		protected Count(MenuScreen owner) {
			this.owner = owner;
		}

		/**
		 * Only cancels the timer, so the task scheduled by showNotify changes nothing on screen.
		 */
		public void run() {
			owner.timer.cancel();
		}
	}

	public void showNotify() {
		timer.schedule(new Count(this), 2000);
	}

}
