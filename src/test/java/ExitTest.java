import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
	@Test
	public void exitCornerEndsTheMidlet() {
		Archery midlet = Host.start();
		Host.menu().pointerPressed(220, 380);
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++)
			Host.pause(50);
		assertTrue(MIDletBridge.getCurrentMIDlet() != midlet);
	}
}
