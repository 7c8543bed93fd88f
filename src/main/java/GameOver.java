/*
 * Shows the game-over image over a red fill; the image is loaded on each showNotify, and any touch
 * drops the mappslab reference and opens a new menu.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameOver extends Canvas{
	Image gameover;
	Image tryagain;
	Archery midlet;
	Timer timer = new Timer();
	
	
	public GameOver(Archery midlet) {
		
		this.midlet=midlet;
		setFullScreenMode(true);
		
	}
	
	
	public void pointerPressed(int x,int y){
		
		System.out.println("x== "+x+"y == "+y);
		midlet.stopGame();
		midlet.startmenu();
	}
	
	public void paint(Graphics g) {
		
		g.setColor(255, 0, 0);
		g.fillRect(0,0,getWidth(),getHeight());
		g.drawImage(gameover,0,0,0);
		// The 200 ms sleep runs on the painting thread during every repaint.
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			
			e.printStackTrace();
		}
		
		
	}
	
public void showNotify(){	
	try {
		
		gameover= Image.createImage("/gameover.png");
		
		 
	} catch (IOException e) {
		
		e.printStackTrace();
	}

}
public void hideNotify() {
	
	
}
		
}
