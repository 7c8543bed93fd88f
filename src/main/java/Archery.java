/*
 * Acts as the MIDlet that owns the display, the three sound players and the screen switches the
 * canvases call. startApp hands a configuration table to VservManager and runs startMainApp only
 * once VservManager.startMainApp is set. constructorMainApp loads the players and shows the
 * mappslab canvas. Other screens call stopGame and startmenu to return to the menu, and playSound
 * or stopSound to control audio.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.sensor.Data;

public class Archery extends MIDlet {

	Display dis;
	FrontScreen front;
	
	Player wel;
	MenuScreen menu;
	Sound sound;
	GameOver go;
	Data mDataBase;
	/**
	 * Parallel arrays: entry i holds the resource file name and MIME type used to rebuild
	 * player[i], and playSound indexes them with num-1.
	 */
	String[] player_name,player_type;
	Player[] player;
	mappslab mlab;




	public void startfront() {
		
		front = new FrontScreen(this);
		dis.setCurrent(front);
	}

	public void stopGame() {
		
		
			
		
		mlab = null;
	}

	public void gameover() {
		go = new GameOver( this);
		dis.setCurrent(go);
	}
	
/**
 * num is 1-based and matches player_name: 1 is the welcome tune, 2 the hit sound, 3 the looping
 * background track. Nothing plays when Sound.soundoff is set.
 */
public void playSound(int num) {
		sound = new Sound(menu, this);
		if(!Sound.soundoff) {
		try {
			
			// Releases every other player so only the requested one holds audio resources; for num
			// 3, players 0 and 1 are deallocated and stopped.
			for (int i = 0; i < player.length; i++) {
				if(num-1 != i)
					if(player[i] != null){
						player[i].deallocate();
						player[i].stop();
					}
				
			}
			int state = player[num- 1].getState();
			// A player already STARTED is left running; otherwise it is closed and recreated from
			// its resource and type, so the sound starts from the beginning.
			if (state != Player.STARTED) {
				
				this.player[num-1].close();
				this.player[num-1] = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/" + player_name[num-1])), player_type[num-1]);
				// A loop count of -1 makes the background track repeat until stopped.
				if(num==3){
					this.player[2].setLoopCount(-1);
				}
				
				this.player[num-1].realize();
				this.player[num-1].start();
				
				
			}
		} catch (Exception e) {
			System.out.println(" In Exception play "+(num-1));
			e.printStackTrace();
		}
	} 
	}

/**
 * Acts only on the background track at index 2; a MediaException from stop is printed, not thrown.
 */
public void stopSound() {
	
	
	player[2].deallocate();
	try {
		player[2].stop();
	} catch (MediaException e) {
		e.printStackTrace();
	}
	
	
}

	public void startmenu() {
	MenuScreen	menu = new MenuScreen(this, dis);
		dis.setCurrent(menu);
	}
	static Hashtable configHashTable;
	static boolean isStartInstanceRunning = false;
	/**
	 * Rebuilds the same configuration table that startApp uses and calls showAtEnd on a new
	 * VservManager.
	 */
	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		
		configHashTable = new Hashtable();
		configHashTable.put("cache", "9071");
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("zoneId", "9071");
		configHashTable.put("viewMandatory", "false");
		configHashTable.put("showAt", "both");
		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("staticAdPosition", "0");
		configHashTable.put("showAds", "true");
		
		VservManager v = new VservManager(this,configHashTable);
		v.showAtEnd();
	}
	protected void pauseMainApp() {
		
	}
	
	protected void startMainApp() throws MIDletStateChangeException {
		Display.getDisplay(this);
		
	}
	
	protected void pauseApp() {
		// pauseMainApp runs only after VservManager has set startMainApp.
		if (!VservManager.startMainApp) {
			return;
		}
		pauseMainApp();
	}
	
	public void constructorMainApp(){
		player_name= new String[]{"welcome.mid","hitgot.mid","bg.mp3"};
		player_type = new String[]{"audio/midi","audio/midi","audio/mpeg"};
		player = new Player[player_name.length];
		menu = new MenuScreen(this,dis);
		sound = new Sound(menu, this);
		
		try {
			// If creating a player throws, that slot and the ones after it stay null.
			player[0] = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/welcome.mid")), "audio/midi");
			player[1] = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/hitgot.mid")), "audio/midi");
			player[2] = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/bg.mp3")), "audio/mpeg");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		
		dis=Display.getDisplay(this);
		new GameCanvas1(this,dis);
		mlab = new mappslab(dis, this);
		dis.setCurrent(mlab);
	}

	protected void startApp() throws MIDletStateChangeException {
		if (VservManager.startMainApp) {
			startMainApp();
			return;
		}
		// The flag stops repeated startApp calls from building a second VservManager before
		// startMainApp is set.
		if(isStartInstanceRunning)
			return;
		isStartInstanceRunning = true;
		configHashTable = new Hashtable();
		configHashTable.put("cache", "9071");
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("zoneId", "9071");
		configHashTable.put("viewMandatory", "false");
		configHashTable.put("staticAdPosition", "0");
		configHashTable.put("showAt", "both");
		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("showAds", "true");
		
		VservManager v = new VservManager(this,configHashTable);
		v.showAtStart();
	}

}
