/*
 * Full-screen canvas for turning sound on or off by tapping one of two image regions. The choice
 * goes into a static flag, then the game is stopped and the menu is shown.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sound extends Canvas {
	Image img;
	MenuScreen menu;
	Archery midlet;
  static boolean soundoff;
	public Sound(MenuScreen menu, Archery midlet) {
		this.menu = menu;
		this.midlet = midlet;
		setFullScreenMode(true);
		try {
			img = Image.createImage("/sound.jpg");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void paint(Graphics g) {
		g.drawImage(img, 0, 0, 0);
	}

	public void pointerPressed(int x, int y) {
		System.out.print("x== "+x+"y =="+y);
				// Tapping x 34..110, y 224..250 turns sound on, and y 294..320 in the same columns
				// turns it off. Taps elsewhere are ignored.
				if (x > 33 && x < 111 && y > 223 &&251 > y) {
					midlet.stopGame();
					soundoff=false;
					midlet.startmenu();
				}
				if (x > 33 && x < 111 && y > 293 &&321 > y) {
					midlet.stopGame();
					soundoff=true;
					midlet.startmenu();
				}
	}
}
