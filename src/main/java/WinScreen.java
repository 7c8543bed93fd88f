import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class WinScreen extends Canvas {
	Image img;
	Archery abc;
	Display dis;

	public WinScreen(Archery abc, Display dis) {
		setFullScreenMode(true);
		this.abc = abc;
		this.dis = dis;
		try {
			img = Image.createImage("/Winner.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void pointerPressed(int x, int y) {
		// Any tap builds a new MenuScreen and shows it directly on the display.
		MenuScreen ms = new MenuScreen(abc, dis);
		dis.setCurrent(ms);
	}

	protected void paint(Graphics g) {
		g.drawImage(img, 0, 0, 0);
	}
}
