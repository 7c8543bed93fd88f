/*
 * Starts the MIDlet, taps the menu's exit corner, and waits five seconds for MIDletBridge to
 * report another MIDlet.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
	@Test
	public void exitCornerEndsTheMidlet() {
		final Archery midlet = Host.start();
		Host.menu().pointerPressed(220, 380);
		assertTrue(Host.until(5000, () -> MIDletBridge.getCurrentMIDlet() != midlet));
	}
}
