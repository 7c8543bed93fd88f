/*
 * Shows a full-screen image that is loaded on showNotify and released on hideNotify; any touch
 * returns to the menu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutUs extends Canvas{
	Archery midlet;
	Image img;
	
	public AboutUs(Display dis,Archery midlet) {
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
		img=null;
	}
	
	protected void paint(Graphics g) {
		g.drawImage(img, 0, 0, 0);
	}
	
	public void pointerPressed(int x,int y){
		// Touches with x strictly between 40 and 80 also call stopGame before the menu opens.
		if(x>40 && x<80){
			this.midlet.stopGame();
		}
		this.midlet.startmenu();
	}

}
