/*
 * Shows a full-screen image, loaded on each showNotify and kept after hiding; any touch opens a
 * new menu screen.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HelpScreen extends Canvas{
	Archery midlet;
	Image img;

	public HelpScreen(Display dis,Archery midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		
	}
	
	public void showNotify(){
		try {
			img=Image.createImage("/help-about-bg.jpg");
			} catch (IOException e) {
			
			e.printStackTrace();
		}
		
	}
	public void hideNotify() {
		
		
	}
	
	protected void paint(Graphics g) {
		g.drawImage(img, 0, 0, 0);
	}
	
	public void pointerPressed(int x,int y){
		// Only touches with x from 41 to 79 call stopGame before the menu opens.
		if(x>40 && x<80){
			this.midlet.stopGame();
		}
		this.midlet.startmenu();
	}

}
