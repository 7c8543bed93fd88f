import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

/**
 * Displays the logo for 2.5 seconds, then opens the front screen of the
 * application
 */

public class mappslab extends Canvas {
	private Timer timer = new Timer();

	// The logo
	private Image img;

	// The main MIDlet that initialized this canvas
	private Archery midlet;

	Player player;

	public mappslab(Display disp, Archery main) {
		setFullScreenMode(true);
		this.midlet = main;
		try {
			img = Image.createImage("/mapps_lab_logo.png");

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void paint(Graphics g) {
		System.out.println("ll");
		g.drawImage(img, getWidth() / 2, getHeight() / 2, Graphics.VCENTER
				| Graphics.HCENTER);
	}

	/**
	 * Stops the timer and moves on to the front screen
	 */
	private void dismiss() {
		System.out.println("1");
		timer.cancel();
		midlet.startfront();
	}

	protected void showNotify() {
		System.out.println("ll");
		midlet.playSound(1);
		try {
			// The image is reloaded when the canvas returns after hideNotify cleared it.
			if (img == null) {
				img = Image.createImage("/mapps_lab_logo.png");
				repaint();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		// dismiss runs on the timer thread 2500 ms after showing. dismiss cancels the timer, so
		// showing this canvas again would make schedule throw IllegalStateException.
		timer.schedule(new CountDown(this), 2500);
		System.out.println("2");
	}

	protected void hideNotify() {

		img = null;
		// This is paired with the playSound(1) call made in showNotify.
		midlet.stopGame();
	}

	/**
	 * This is a static nested class that holds an explicit reference so that dismiss can be
	 * called.
	 */
	private static class CountDown extends TimerTask {
		final mappslab outer;

		private CountDown(final mappslab outer) {
			this.outer = outer;
		}

		public void run() {
			outer.dismiss();
		}
	}

}
