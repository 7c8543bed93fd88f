/*
 * Shows a splash image over a red fill and, 2.5 seconds after the canvas becomes visible, moves to
 * the menu through the countDown task scheduled on the screen's own Timer.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FrontScreen extends Canvas{
	Image img;
	Archery midlet;
	Timer timer ;
	Display dis;
	

	
	public FrontScreen(Archery midlet) {
		
		this.midlet=midlet;
		setFullScreenMode(true);
		
		timer= new Timer();
		try {
			img=Image.createImage("/front.jpg");
			 
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		
	}
	
	
	public void pointerPressed(int x,int y){
		
		System.out.println("x== "+x+"y == "+y);
	}
	
	public void paint(Graphics g) {
		
		g.setColor(255, 0, 0);
		g.fillRect(0,0,getWidth(),getHeight());
		g.drawImage(img,0,0,0);
		
	}
	
public void showNotify(){
	timer.schedule(new countDown(this), 2500);
	
}
static class countDown extends TimerTask{
	
	final FrontScreen owner;
	
	countDown(FrontScreen owner){this.owner = owner;}
	
	public void run() {
		// Cancelling the timer first ends its thread, so no further task runs on it after this
		// one.
		owner.timer.cancel();
	 owner.midlet.stopGame();
	owner.midlet.startmenu();
}
}

}
