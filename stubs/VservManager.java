// Stand-in for the ad SDK's VservManager, which no registry serves. It shows no ad: showAtStart
// hands straight over to the MIDlet's own start, and showAtEnd ends the MIDlet.
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class VservManager {
	// Set once the MIDlet's own start has been handed over to.
	public static boolean startMainApp;

	private final MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	public void showAtStart() throws MIDletStateChangeException {
		startMainApp = true;
		Archery app = (Archery) midlet;
		app.constructorMainApp();
		app.startMainApp();
	}

	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
