/*
 * Full-screen canvas showing the winner image. Any tap builds a fresh MenuScreen and makes it
 * current on the stored Display.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class WinScreen extends Canvas {
	Image img;
	Archery midlet;
	Display dis;

	public WinScreen(Archery midlet, Display dis) {
		setFullScreenMode(true);
		this.midlet = midlet;
		this.dis = dis;
		try {
			img = Image.createImage("/Winner.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void pointerPressed(int x, int y) {
		// A new menu is created on each tap, rather than going back through the midlet as the
		// other screens do.
		MenuScreen ms = new MenuScreen(midlet, dis);
		dis.setCurrent(ms);
	}

	protected void paint(Graphics g) {
		g.drawImage(img, 0, 0, 0);
	}
}
