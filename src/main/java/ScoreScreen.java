/*
 * Full-screen canvas that shows the latest stored score over a background image. The image is
 * loaded in showNotify and dropped in hideNotify, and any tap returns to the menu through the
 * midlet.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ScoreScreen extends Canvas {

	Archery midlet;

	Image img;
	boolean soundoff;

	public ScoreScreen(Display dis, Archery midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
	}

	public void showNotify() {
		try {
			img = Image.createImage("/help-about-bg.jpg");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void hideNotify() {
		img = null;
	}

	protected void paint(Graphics g) {
		g.drawImage(img, 0, 0, 0);
		g.drawString("High Score", 80, 50, 0);
		// The score is read from the record store again on every repaint.
		RmsScreen rs=new RmsScreen();
		String s=rs.getHighScore();
		g.drawString(s, getWidth()/2, getHeight()/2, 0);
	}

	public void pointerPressed(int x, int y) {
			midlet.startmenu();
	}
}
