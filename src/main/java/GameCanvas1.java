/*
 * Runs an archery game screen on a J2ME GameCanvas. showNotify loads the images and builds the
 * bow, arrow and five-board target sprites. Sideways drags move an aim point (x2,y2) and re-rotate
 * the bow and arrow, and upward drags step the bow through its draw frames. Releasing inside the
 * bow area flies the arrow along a stepped line, scores the first board it overlaps and moves the
 * target, or lets a missed arrow fall via down(). Each shot then ends the game at 1000 points or
 * when no arrows are left; otherwise a CountDown timer task rearms the bow, while paint1 redraws
 * the whole scene from each animation loop.
 */
import java.io.IOException;
import java.util.Random;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas1 extends GameCanvas implements Runnable{
	/**
	 * x1,y1 is where the bow is drawn. x2,y2 is the aim point, which starts at x 40, 200 px below
	 * the bow. x,y and dx,dy hold the current position and the deltas of the line an arrow
	 * follows.
	 */
	int x,y,x1=40,y1=40,x2=40,y2=240,dx,dy;	
	 /**
	  * p is the line-stepping decision value and rate_m the pixels the aim point moves per drag
	  * event. prex/prey keep the previous pointer position, power is the step budget of a flight,
	  * and lastx/lasty mark where a missed arrow stopped.
	  */
	 int p,t,rate_m=5,targetx=10,targety=150,prex,power=340,lastx,lasty,prey,downy=220,centerx=110,centery=80;
	/**
	 * bow_n selects the bow frame, 0 to 3, that paint1 draws. count is the CountDown delay in ms:
	 * 0 for the first arming and 1000 afterwards.
	 */
	int bow_n=1,score=0,totalarrow=20,copy_score,count=0;
	float angle=0;
	Graphics g1,g2,g3,g4;
	Random random;
	 java.util.Timer timer = new java.util.Timer();
	float bowsetting;
	/**
	 * movearrow is set by CountDown and cleared on release, so it is true only while an arrow is
	 * nocked. down_p is set by each press and cleared when a hit moves the target. first makes the
	 * very first release arm the bow.
	 */
	boolean move_img,down_p=true,returnt=true,movearrow=false,first=true;
	Image up,down,arrow,down_arrow,up_arrow,fire,move,des,rimg,background,Ibow[],gameover,tryagain,arrow_image,score_image,showscore;
	Sprite arrow_sprite,des_s,des_sp[];
	 public Sprite aSprite,bow[],des_array[];
	Graphics g;
	Archery midlet;
	boolean fire11=true,go=true;
	Image uparrow,downarrow,fire1,conti,back;
	Display dis;
/**
 * Images are loaded later in showNotify, so paint1 must not run before that.
 */
protected GameCanvas1(Archery midlet,Display dis){
	super(false);
	this.midlet=midlet;
	this.dis=dis;
	random=new Random();
	setFullScreenMode(true); 

	}

	
/**
 * Draws one frame and the thread ends; later frames come from the input handlers and CountDown.
 */
public void run(){
	paint1();
}
/**
 * Loads every image each time the canvas is shown, then starts the thread that draws the first
 * frame. An IOException stops loading at the failing image, but the thread is still started.
 */
protected void showNotify()
{

	
	try {
		midlet.playSound(3);
		back=Image.createImage("/back-b..png");
		uparrow=Image.createImage("/UpArrow.png");
		downarrow=Image.createImage("/UpArrow.png");
		fire1=Image.createImage("/UpArrow.png");
		arrow=Image.createImage("/arrow.png");
		tryagain=Image.createImage("/Try-agin.png");
		background=Image.createImage("/bg.jpg");
		gameover=Image.createImage("/gameover.png");	
		des_sp=new Sprite[5];
		arrow_sprite=new Sprite(arrow);
		showscore=Image.createImage(120, 120);
		g3=showscore.getGraphics();
		conti=Image.createImage(150, 20);
		g4=conti.getGraphics();
		g4.drawString("click for continue",0,0,0);
		g=this.getGraphics();
		bow=new Sprite[10];
		Ibow=new Image[10];
		des_sp[0]=new Sprite(Image.createImage("/board-white.png"));
		des_sp[1]=new Sprite(Image.createImage("/board-black.png"));
		des_sp[2]=new Sprite(Image.createImage("/board-blue.png"));
		des_sp[3]=new Sprite(Image.createImage("/board-red.png"));
		des_sp[4]=new Sprite(Image.createImage("/board-yellow.png"));
		score_image=Image.createImage(150, 20);
		arrow_image=Image.createImage(150, 20);
		g1=score_image.getGraphics();
		g2=arrow_image.getGraphics();
		g3=showscore.getGraphics();
		g1.setColor(0,0,0);
		g2.setColor(0,0,0);
		g3.setColor(0,0,0);
		// Ibow keeps each upright 77x77 frame so every rotation starts from it, while bow holds
		// the sprite actually painted. Frames 1 and 2 both use bow3.png.
		Ibow[0] =scale(Image.createImage("/bow0.png"),77,77);
		bow[0]=new Sprite(Ibow[0]);
		Ibow[1] =scale(Image.createImage("/bow3.png"),77,77);
		bow[1]=new Sprite(Ibow[1]);
		Ibow[2] =scale(Image.createImage("/bow3.png"),77,77);
		bow[2]=new Sprite(Ibow[2]);
		Ibow[3] =scale(Image.createImage("/bow1.png"),77,77);
		bow[3]=new Sprite(Ibow[3]);
		down_arrow=Image.createImage("/downArrow.png");
		up_arrow=Image.createImage("/UpArrow.png");
		fire=Image.createImage("/UpArrow.png");
		move=Image.createImage("/UpArrow.png");
		des=scale(Image.createImage("/board-white.png"),90,50);
		des_s=new Sprite(des);
		// rimg is the upright arrow, and each rotation is applied to it with the absolute angle.
		rimg=arrow;
		aSprite=new Sprite(rimg);
	} catch (IOException e) {
		e.printStackTrace();
	}
	Thread run1=new Thread(this);
	run1.start();

}
/**
 * Drops the loaded images and sprites; showNotify must run again before paint1 or a pointer
 * handler uses them.
 */
public void hidenotify()
{
	uparrow=null;
	downarrow=null;
	fire1=null;
	arrow=null;
	tryagain=null;
	background=null;
	gameover=null;	
	arrow_sprite=null;
	des_sp[0]=null;
	des_sp[1]=null;
	des_sp[2]=null;
	des_sp[3]=null;
	des_sp[4]=null;
	score_image=null;
	arrow_image=null;
	Ibow[0]=null;
	bow[0]=null;
	Ibow[1]=null;
	bow[1]=null;
	Ibow[2]=null;
	bow[2]=null;
	Ibow[3]=null;
	bow[3]=null;
	des_sp=null;
	bow=null;
	Ibow=null;
}

/**
 * Acts only while an arrow is nocked. A near-level drag (within 3 px of the last y) in the band y
 * 5..120 turns the aim. Rightward at x 75..120, it first lowers y2 back to 240 on the right edge,
 * then walks x2 down toward 2. Leftward at x 0..75, it walks x2 up to 238, then raises y2 to 160.
 * Any other upward drag draws the bow one more frame.
 */
public void pointerDragged(int x, int y)
{
	System.out.println("x==   "+x2+"y2 == "+y2);
	aSprite.setVisible(false);
if(movearrow){
	if(y>5&&y<120&&x>75&&x<120&prex<x&&prey-3<y&&y<prey+3){
		System.out.print("dh");
	if(y2<240&&x2>=240  ){
	

	y2+=rate_m;
	// Each step turns the base angle by 0.225*5 = 1.125 degrees.
	angle+=(0.225*rate_m);
	// On the right edge, bowsetting is measured from y 245; at y2 200 it is -2.25 degrees.
	bow[bow_n]=new Sprite( rotateImage(Ibow[bow_n],angle-(0.05f*((240+5)-y2)),g) );	
	aSprite=new Sprite(rotateImage(rimg,angle-(0.05f*((240+5)-y2)),g));
	bowsetting=-(0.05f*((240+5)-y2));

	}
else if(x2>2){
	

	x2-=rate_m;
	angle+=(0.225*rate_m);


	// bowsetting is 0.05 degree per pixel, measured from x1 on the left half and from 245 on the
	// right half. At x2 100 it is -3; at x2 200 it is -2.25.
	if(x2<=140&&x2>40){
		
	aSprite=new Sprite(rotateImage(rimg, angle-(0.05f*(x2-x1)),g));
	bow[bow_n]=new Sprite( rotateImage(Ibow[bow_n], angle-(0.05f*(x2-x1)),g));
	bowsetting=-(0.05f*(x2-x1));
	}
	
	else if(x2>140&&x2<=240){
	aSprite=new Sprite(rotateImage(rimg, angle-(0.05f*((240+5)-x2)),g));
	bow[bow_n]=new Sprite( rotateImage(Ibow[bow_n], angle-(0.05f*((240+5)-x2)),g));
	bowsetting=-(0.05f*((240+5)-x2));
	
	}
	else {
			
			// Left of the bow the correction changes sign; at x2 20 it is +1.
			aSprite=new Sprite(rotateImage(rimg, angle+(0.05f*(x1-x2)),g));
			bow[bow_n]=new Sprite( rotateImage(Ibow[bow_n], angle+(0.05f*(x1-x2)),g));
			downy+=rate_m;
			bowsetting=(0.05f*(x1-x2));
			
			}
	}	flushGraphics();
	paint1();
		
	}


else if(y>5&&y<120&&x>0&&x<75&&prex>x&&prey-3<y&&y<prey+3) {
	if(x2<240-2){
	x2+=rate_m;
	angle-=(0.225*rate_m);
	downy-=rate_m;

	if(x2<140&&x2>40){
	aSprite=new Sprite(rotateImage(rimg, angle-(0.05f*(x2-x1)),g));
	bow[bow_n]=new Sprite( rotateImage(Ibow[bow_n], angle-(0.05f*(x2-x1)),g));
	bowsetting=-(0.05f*(x2-x1));
	}
	
	else if(x2>140&&x2<240){
	aSprite=new Sprite(rotateImage(rimg, angle-(0.05f*((240+5)-x2)),g));
	bow[bow_n]=new Sprite( rotateImage(Ibow[bow_n], angle-(0.05f*((240+5)-x2)),g));
	bowsetting=-(0.05f*((240+5)-x2));
	
	}
	else {
			
			aSprite=new Sprite(rotateImage(rimg, angle+(0.05f*(x1-x2)),g));
			bow[bow_n]=new Sprite( rotateImage(Ibow[bow_n], angle+(0.05f*(x1-x2)),g));
			bowsetting=(0.05f*(x1-x2));
			}
}
else if(y2>160){
		

		y2-=rate_m;
		angle-=(0.225*rate_m);
		downy+=rate_m;
		// Moving up the right edge uses the opposite sign; at y2 200 it is +2.25.
		aSprite=new Sprite(rotateImage(rimg, angle+(0.05f*((240+5)-y2)),g));
		bow[bow_n]=new Sprite( rotateImage(Ibow[bow_n], angle+(0.05f*((240+5)-y2)),g));
		bowsetting=(0.05f*((240+5)-y2));
		}	


	flushGraphics();
	paint1();
		
	}
else{
	// Advances bow_n one frame per upward event, from 1 up to 3.
	if(prey>y){
	if(bow_n==1){
		power=340;
	}
	if(bow_n==2){
		power=340;}
	
	if(bow_n==3){
		power=340;}
	
	if(bow_n>=1&&bow_n<3){
		bow_n+=1;
		bow[bow_n]=new Sprite( rotateImage(Ibow[bow_n], angle+bowsetting,g));	flushGraphics();
		paint1();
	}}	}
}
// Stored after every drag so the next event can compare direction and vertical drift.
prex=x;
prey=y;
}
/**
 * Sets down_p so a miss on the coming release can drop the arrow. A press in the 40x40 corner at
 * bottom left, where paint1 draws the back image, stops the sound and opens MenuScreen.
 */
public void pointerPressed(int x, int y){
	
	prex=x;
	down_p=true;
	
System.out.println("Move = "+this.getHeight());
	if(x>0&&x<40){
		if(y>this.getHeight()-40&&y<this.getHeight()){
			midlet.stopSound();
			MenuScreen menu=new MenuScreen(midlet, dis);
			dis.setCurrent(menu);
	}}

	
}
/**
 * Shoots only when released in x 0..120, y 10..120 with an arrow nocked, then spends one arrow.
 * The flight path depends on the aim: steep (x2 40..240, dx<=dy), shallow along the right edge (y2
 * 160..239), or mirrored left (x2<40). Each flight and its sleeps run inside this call, which
 * returns only when the flight ends.
 */
public void pointerReleased(int px, int py)
{	
System.out.println("MoveRRRR = ");

int pow=power,bn=bow_n;
	boolean check=false;
	if(py>10&&py<120&&px>0&&px<120&movearrow){
		
	movearrow=false;
	move_img=false;
	// Unwinds the bow from the current frame to 0 with a 10 ms pause per frame.
	while(bn>=0){
		System.out.println("bow no == "+bn);
		bow[bn]=new Sprite( rotateImage(Ibow[bn], angle+bowsetting,g));
		flushGraphics();
			paint1();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				 
				e.printStackTrace();
			}
			bn--;
			bow_n--;
			}
	bow_n=0;
	totalarrow--;
	aSprite.setVisible(true);
	
	g.setColor(255, 255, 255);
	g.fillRect(0,0,this.getHeight(),this.getHeight());
		g.setColor(255,0,0);
		
		bow[bow_n]=new Sprite( rotateImage(Ibow[bow_n], angle+bowsetting,g));
	dx=x2-x1;
	dy=y2-y1;	

	
	if(x2>=40&&x2<=240&&dx<=dy)	{
	
	// Steps with y as the major axis, 2 px per step. Example: at x2 100, y2 240, dx is 60, dy 200
	// and p starts at -80. The first step goes straight down (p becomes 40), the next diagonally
	// (p becomes -240).
	p=2*dx-dy;	
	x=x1;
	y=y1;
	// Stops after 340 steps or once the arrow's y reaches 340. A hit sets pow to 0, so the pow--
	// below ends the loop.
	while(pow>0&aSprite.getY()<340){
	if(p<0){
		y+=2;
		p+=2*dx;
	}
	else {
		x+=2;
		y+=2;
		p+=2*(dx-dy);
	
	}paint1();
	aSprite.setPosition(x,y);
	aSprite.paint(g);
	flushGraphics();
	// Boards are tested from the yellow 50-point board down to the white 10-point board, so where
	// sprites overlap the higher score wins. At most one board scores per step.
	if(des_sp[4].collidesWith(aSprite, true)){
		copy_score=50;
		System.out.print("dnnd");
		score+=50;
		check=true;
		}
	
		 
	else if(des_sp[3].collidesWith(aSprite, true)){
		copy_score=40;
		System.out.print("dnnd");
		score+=40;
		check=true;}
	else if(des_sp[2].collidesWith(aSprite, true)){
	copy_score=30;
	score+=30;
	check=true;
	}
	else if(des_sp[1].collidesWith(aSprite, true)){
		copy_score=20;
		score+=20;
		check=true;
	}
	else if(des_sp[0].collidesWith(aSprite, true)){
		copy_score=10;
		score+=10;
		check=true;
		}
	if(check){
		check=false;
		
		showscore=Image.createImage(100, 100);
		g3=showscore.getGraphics();
		g3.drawString(""+copy_score,0,0,Graphics.TOP|Graphics.LEFT);
		
		g.drawRegion(showscore,0,0,20,20,Sprite.TRANS_ROT90 ,targetx+15,targety, Graphics.TOP|Graphics.LEFT);
		flushGraphics();
		paint1();
		midlet.playSound(2);	
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) { 
			e.printStackTrace();
		}
		midlet.playSound(3);	
		 pow=0;
	targetx=0;targety=0;
		// move the target to a new random spot
		while(targetx<=20||targetx>=180||targety<=y1+80||targety>=290){
			  targetx=random.nextInt(220);
			targety=random.nextInt(320);
			// Clearing down_p keeps the check after the loop from calling down() for a hit. The
			// loop retries until targetx lies in 21..179 and targety in 121..289.
			down_p=false;
			paint1();
	
		}
		}
	pow--;

	}
		// With power at 340 this hinges on down_p. A miss records where the arrow stopped and,
		// unless x2 is at 240, drops it with down().
		if(power<400&&down_p)	{
	
		lastx=x;
	lasty=y;
	if(x2<240){
down();}
	}
}
	else if(y2>=160&&y2<240)	{
		// Steps with x as the major axis. This path is reached when x2 is 240 and y2 is below 240,
		// where dx 200 exceeds dy. At y2 200, dy is 160 and p starts at 120, so the first step is
		// diagonal; the loop ends at x 280.
		p=2*dy-dx;	
		x=x1;
		y=y1;
		while(pow>0&aSprite.getX()<(240+40)){
		if(p<0){
			x+=2;
			p+=2*dy;
		}
		else {
			x+=2;
			y+=2;
			p+=2*(dy-dx);
		
		}
		paint1();
		aSprite.setPosition(x,y);
		aSprite.paint(g);
		
		flushGraphics();
		if(des_sp[4].collidesWith(aSprite, true)){
			System.out.print("dnnd");
			copy_score=50;
	
			score+=50;
		check=true;
		
		}
		 
		else if(des_sp[3].collidesWith(aSprite, true)){
			copy_score=40;
			System.out.print("dnnd");
			score+=40;
			check=true;}
		else if(des_sp[2].collidesWith(aSprite, true)){
		copy_score=30;
		score+=30;
		check=true;}
		else if(des_sp[1].collidesWith(aSprite, true)){
			copy_score=20;
			score+=20;
			check=true;}
		else if(des_sp[0].collidesWith(aSprite, true)){
			copy_score=10;
			score+=10;
			check=true;
			}
		if(check){
			midlet.playSound(2);
			showscore=Image.createImage(20, 20);
			g3=showscore.getGraphics();
			g3.drawString(""+copy_score,0,0,Graphics.TOP|Graphics.LEFT);	
			g.drawRegion(showscore,0,0,20,20,Sprite.TRANS_ROT90 ,targetx+30,targety, Graphics.TOP|Graphics.LEFT);
			flushGraphics();
			paint1();
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					 
					e.printStackTrace();
				}
			midlet.playSound(3);	
			move_img=false;
			 check=false;
			
			pow=0;
		x=x2+5;
		 targetx=0;targety=0;
		down_p=false;
			while(targetx<=20||targetx>=180||targety<=y1+80||targety>=290){
				  targetx=random.nextInt(220);
				         targety=random.nextInt(320);
		      	
			}
			centerx=targetx-40;
			centery=targety-20;
			}
		pow--;
		}
			// On this path a miss only records the stop point; down() is not called.
			if(power<=340 && down_p){
				lastx=x;
			lasty=y;
			}
	}
	else if(x2<40){
	
		// mirror the shot around x1 when aiming backwards
		dx=x1-(x2-x1)-x1;
		// dx reduces to x1-x2; for example, x2 20 gives dx 20, dy 200 and p -160. Steps are 1 px,
		// each drawn at x1-(x-x1) so the line runs left, and the loop ends past x -30.
		dy=y2-y1;
		p=2*dx-dy;	
		x=x1;
		y=y1;
		while(pow>0&aSprite.getX()>-30){
		if(p<0){
			y++;
			p+=2*dx;
		}
				
		else {
			x++;
			y++;
			p+=2*(dx-dy);
		
		}
		paint1();
		aSprite.setPosition(x1-(x-x1),y);
		aSprite.paint(g);
		if(des_sp[4].collidesWith(aSprite, true)){
			System.out.print("dnnd");
			copy_score=50;
			score+=50;
		check=true;
		pow=0;
		}
		 
		else if(des_sp[3].collidesWith(aSprite, true)){
			System.out.print("dnnd");
			copy_score=40;
			score+=40;
			check=true;
			pow=0;
		}
		else if(des_sp[2].collidesWith(aSprite, true)){
		copy_score=30;
		score+=30;
		check=true;
		pow=0;
		}
		
		else if(des_sp[1].collidesWith(aSprite, true)){
			copy_score=20;
			score+=20;
			check=true;
			pow=0;}
		else if(des_sp[0].collidesWith(aSprite, true)){
			copy_score=10;
			score+=10;
			check=true;
			pow=0;
			}
		
		if(check){
			midlet.playSound(2);
			showscore=Image.createImage(20,20);
			g3=showscore.getGraphics();
			g3.drawString(""+copy_score,0,0,Graphics.TOP|Graphics.LEFT);
			g.drawRegion(showscore,0,0,20, 20,Sprite.TRANS_ROT90 ,targetx+15,targety, Graphics.TOP|Graphics.LEFT);
			flushGraphics();
			paint1();
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					 
					e.printStackTrace();
				}
			midlet.playSound(3);	
			pow=0;
			 targetx=0;check=false;
			targety=0;
			while(targetx<=20||targetx>=180||targety<=y1+80||targety>=290){
				  targetx=random.nextInt(220);
				  targety=random.nextInt(320);
		      		}
			centerx=targetx-40;
			centery=targety-20;
			paint1();
			}
		pow--;
	flushGraphics();
		
	}}
	System.out.print("dh");
	// 1000 is the most 20 arrows can earn at 50 each. The stored high score comes back as a string
	// and is parsed before comparing.
	if(score>=1000){
				RmsScreen rs=new RmsScreen();
			if(score>Integer.parseInt(rs.getHighScore()))
			{rs.setHighScore(score);}
		midlet.stopSound();
		WinScreen ws=new WinScreen(midlet,dis	);
		dis.setCurrent(ws);
}
			else if(totalarrow<1){
				RmsScreen rs=new RmsScreen();
			if(score>Integer.parseInt(rs.getHighScore()))
			{rs.setHighScore(score);}
			midlet.stopSound();
			midlet.gameover();
}

	else {
			flushGraphics();	
			
			paint1();	
					
					// Rearms after count ms; count is 1000 from here on, so the next arrow is
					// nocked a second after the shot.
					timer.schedule(new CountDown(this), count);
						   count = 1000;

				}
	}
// movearrow starts false, so the first release anywhere arms the bow at once with count 0.
if(first){
	first=false;
	timer.schedule(new CountDown(this), count);
	  
	    count = 1000;
}
}
// Rearms the bow with a fresh arrow for the next shot.
public static class CountDown extends TimerTask {
	final GameCanvas1 owner;
	public CountDown(GameCanvas1 canvas){
		owner=canvas;
		
	}
	  /**
	   * Runs on the Timer thread. It restores frame 1, rebuilds the arrow and bow at
	   * angle+bowsetting and redraws; only then does it set movearrow, so drags act on the new
	   * arrow.
	   */
	  public void run() {
	 owner.bow_n=1;
  
					owner.aSprite=new Sprite( rotateImage(owner.rimg, owner.angle+owner.bowsetting,owner.g));	
					owner.bow[owner.bow_n]=new Sprite( rotateImage(owner.Ibow[owner.bow_n], owner.angle+owner.bowsetting,owner.g));	
	
					
					owner.bow[owner.bow_n].setPosition(owner.x1, owner.y1);
					
					owner.bow[1].paint(owner.g);
					owner.paint1();
					owner.flushGraphics();
					owner.movearrow=true; 
	  }
	}

// Lets a missed arrow tilt and fall from where it stopped.
public void down(){
	// This downy is a local that caps the fall steps: lasty, plus 100 px shrinking by 0.4 px per
	// px of lastx beyond 40, plus power-100. With lastx 140, lasty 100 and power 340 that is
	// 100+60+240 = 400.
	int downx=0,downy,highest_lx=240,lowest_lx=40, h_move=100, l_move=20;
	Sprite d1 = null,d=null;
	Image img=null;
	float c_angle=angle;
	downy=(int)(lasty+(h_move-(float)(h_move-l_move)/(highest_lx-lowest_lx)*(lastx-40)))+(power-100);	
	float down_angle=30+(0.0f*(lastx-40));
	img=rotateImage(rimg, down_angle,g);
		d = new Sprite(	rotateImage(img, 0,g) );
	aSprite.setVisible(true);
	// Swings the arrow from the aim angle to 30 degrees in 5-degree steps at the stop point.
	while(c_angle<down_angle){
	flushGraphics();
	d1=new Sprite(rotateImage(rimg, c_angle,g));
	d1.setPosition(lastx,lasty);	
	paint1();
	d1.paint(g);
	c_angle+=5;
	} 
	d = new Sprite(	rotateImage(img, 0,g) );

	d.setPosition(lastx,lasty-10);
	// dx reduces to lastx, so the fall is steeper the further left the arrow stopped. It is drawn
	// mirrored at lastx-(x-lastx).
	dx=lastx-(0-lastx)-lastx;
	dy=downy-lasty;
	p=2*dx-dy;	
	x=lastx;
	y=lasty;
	System.out.println("y    "+y);
	while(downy>0){	
			if(lastx-(x-lastx)<0||y>=this.getHeight()){
				break;
				}
			if(p<0){
			y++;
			p+=2*dx;
		}	
		else {
			x++;
			y++;
			p+=2*(dx-dy);
		
		}
			paint1();
			d1.setPosition(lastx-(x-lastx),y); 	
			// Touching des_s moves the target and ends the fall; this x limit is 200, not the 180
			// used after a hit.
			if(d1.collidesWith(des_s,true)){
				 targetx=0;targety=0;
				while(targetx<=20||targetx>=200||targety<=y1+80||targety>=290){
					  targetx=random.nextInt(220);
					  targety=random.nextInt(320);	
						
					d1.setVisible(false);
					paint1();
			
				}	
				downy=0;
				break;
			
			}
		
		d1.paint(g); 
					downy--;
		
		flushGraphics();

	}
	try {
		Thread.sleep(2000);
	} catch (InterruptedException e) {
		 
		e.printStackTrace();
	} 
}

/**
 * Redraws the full frame: background, back button, score and arrow counters, the bow frame at
 * (x1,y1), then the boards. The boards sit 10 px apart from targetx and rise 1 px each, so yellow
 * is 40 px right and 3 px up; the hit tests use these positions.
 */
public void paint1(){	
	
	g.setColor(0,0,0);
	g.fillRect(0,0,this.getHeight(),this.getHeight());
g.drawImage(background,0,0, 0);
 g.drawImage( back, 10, this.getHeight()-40, 0);
	score_image=Image.createImage(150, 20);
	arrow_image=Image.createImage(150, 20);
	g1=score_image.getGraphics();
	g2=arrow_image.getGraphics();
	g1.setColor(0,0,0);
	g2.setColor(0,0,0);

	g1.drawString("Score  "+score,0,0,Graphics.TOP|Graphics.LEFT);
	g2.drawString("Arrow  "+totalarrow,0,0,Graphics.TOP|Graphics.LEFT);

	// The score and arrow counters appear rotated a quarter turn.
	g.drawRegion(score_image,0,0,100,20,Sprite.TRANS_ROT90 ,200,10, Graphics.TOP|Graphics.LEFT);
	
	g.drawRegion(arrow_image,0,0,100,20,Sprite.TRANS_ROT90 ,220,10, Graphics.TOP|Graphics.LEFT);
	
	// A bow_n outside 0..3 draws no bow.
	if(bow_n==1){
		bow[1].setPosition(x1, y1);
		bow[1].paint(g);
		}
	if(bow_n==0){bow[0].setPosition(x1, y1);
	bow[0].paint(g);
	}
if(bow_n==2){
	bow[2].setPosition(x1, y1);
	bow[2].paint(g);
	}
if(bow_n==3){
	bow[3].setPosition(x1, y1);
	bow[3].paint(g);
	}


		des_sp[0].setPosition(targetx, targety);
		des_sp[0].paint(g);
	
		des_sp[1].setPosition(targetx+10, targety);
		des_sp[1].paint(g);
		
		des_sp[2].setPosition(targetx+20, targety-1);
		des_sp[2].paint(g);
		des_sp[3].setPosition(targetx+30, targety-2);
		des_sp[3].paint(g);
		
		des_sp[4].setPosition(targetx+40, targety-3);
		des_sp[4].paint(g);
		
}

/**
 * Rotates about the centre by inverse mapping. Each destination pixel (mx,my), relative to the
 * centre, reads source (mx*cos+my*sin, -mx*sin+my*cos) in 8.8 fixed point. Size is kept, so
 * corners are cut, and out-of-range reads clamp to edge pixels. At 90 degrees isa is 256 and ica
 * 0, so a pixel reads source (my+sw1, sh1-mx).
 */
public static Image rotateImage1(Image src, float angle,Graphics g ) {

	  int sw = src.getWidth();
	  int sh = src.getHeight();
	  
	  int[] srcData = new int[sw * sh];
	  src.getRGB(srcData, 0, sw, 0, 0, sw, sh);

	  int[] dstData = new int[sw * sh];
		 double rads=angle*Math.PI/180.0;
		 float sa = (float)Math.sin(rads);
		 float ca = (float)Math.cos(rads);
		 int isa = (int)(sa*256.0f);
		 int ica = (int)(ca*256.0f);
		 int mx,my,srcx,srcy,i=0,j,sw1 = sw>>1, sh1 = sh>>1;
	
		 my = -sh1;
		 while(i<sh) {
		  mx = -sw1;
		  j=0;
		  while(j<sw) {
		   srcx = ((mx*ica+my*isa)>>8);
		   srcy = ((-mx*isa+my*ica)>>8);
		   srcx+=sw1; srcy+=sh1;
		   
		   if(srcx<0) srcx=0;
		   if(srcy<0) srcy=0;
		   if(srcx>sw-1) srcx=sw-1;
		   if(srcy>sh-1) srcy=sh-1;
		   
		   dstData[j + i*sw]=srcData[srcx+srcy*sw];
		   j++;mx++;
		   
		  }
		  i++;my++;
		 }
		 return Image.createRGBImage(dstData, sw, sh,true);

	 }



	/**
	 * Gives the same pixels as rotateImage1 without per-pixel multiplies. xacc/yacc start at the
	 * row's first source coordinate, centre offset included; each step right adds cos and
	 * subtracts sin. The offset is a multiple of 256, so shifting after adding it matches shifting
	 * first.
	 */
	public static Image rotateImage( Image src, float angle,Graphics g ) {
	  int sw = src.getWidth();
	  int sh = src.getHeight();
	  int[] srcData = new int[sw * sh];
	  src.getRGB(srcData, 0, sw, 0, 0, sw, sh);

		 
	  int[] dstData = new int[sw * sh];
		 double rads=angle*Math.PI/180.0;
		 float sa = (float)Math.sin(rads);	/* Sine etc. of rotation angle */
		 float ca = (float)Math.cos(rads);
		 int isa = (int)(sa*256.0f);				/* Fixed point equivalents */
		 int ica = (int)(ca*256.0f);
		 int my,srcx,srcy;
		 int i,j;
		 int wpos,rwidth = sw;
		 int xacc,yacc,sw1 = sw>>1, sh1 = sh>>1;
		 my = -sh1;
		 for( i = 0; i<sh; i++) {
		  wpos = i*rwidth;
		  j=0;
		  /* Add x rotated around pixel row y */
		  xacc=0;
		  xacc+=isa*my;
		  xacc-=sw1*ica;
		  xacc+=sw1<<8;
		  
		  /* Add y rotated around pixel row y */
		  yacc = ica*my;
		  yacc+=sw1*isa;
		  yacc+=sh1<<8;

		  while(j<sw) {
		   srcx=xacc>>8; 	   srcy=yacc>>8;
		   if(srcx<0) srcx=0;
		   if(srcy<0) srcy=0;
		   if(srcx>sw-1) srcx=sw-1;
		   if(srcy>sh-1) srcy=sh-1;
		  
		   dstData[wpos++] = srcData[srcx+srcy*sw];
		   j++;
		   xacc+=ica;
		   yacc-=isa;
		  }
		  my++;	
		 
		 }
	
		 return Image.createRGBImage(dstData, sw, sh,true);
	 }

/**
 * Nearest-neighbour resize: pixel (x,y) copies source (x*srcw/width, y*srch/height) with integer
 * division, so 154 to 77 takes every second column. The logged time is whole seconds, so quick
 * runs print 0.
 */
public static Image scale(Image src, int width, int height) {
   long start = System.currentTimeMillis();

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
           buf2[c1 + x] = buf[c2 + (x * srcw / width)];
       }
   }

   Image img = Image.createRGBImage(buf2, width, height, true);

   long end = System.currentTimeMillis();

   System.out.println("Scaled " + src.getWidth() + "x" + src.getHeight() + " in " + ((end - start) / 1000) + " seconds");

   return img;
}}
