/*
 * The tests share one Archery MIDlet, which Host starts once, and each test walks screens the way
 * a user would. A test taps fixed screen coordinates, waits through Host.next for the screen that
 * the tap should bring up, then reads or sets the game's fields directly. Sound.soundoff and the
 * record store outlive each test. Tests that change them leave them in a usable state, and
 * leaveRound brings any open round back to the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStoreNotOpenException;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The jobs that start from the menu and come back to it, on one start of the MIDlet. */
public class ArcheryTest {
	/**
	 * Set once in start() and read by every test; Host.start returns the same instance on later
	 * calls in the JVM.
	 */
	static Archery midlet;

	@BeforeClass
	public static void start() {
		midlet = Host.start();
	}

	@After
	public void leaveRound() {
		// Tapping the back corner ends the round, so the next test's Host.menu() finds the menu
		// and not a game left open.
		if (Host.current() instanceof GameCanvas1)
			((GameCanvas1) Host.current()).pointerPressed(20, 380);
	}

	@Test
	public void startShowsLogoThenFrontScreenThenMenu() {
		// Passing means the logo and front screen gave way to the menu within Host's 15-second
		// wait.
		Host.menu();
		assertNotNull(midlet.front);
	}

	@Test
	public void shotOnTheBoardScoresAndTakesAnArrow() {
		GameCanvas1 game = Host.readyGame();
		Host.shoot(game);
		// One shot from a fresh round scores 50 and leaves 19 arrows.
		assertEquals(50, game.score);
		assertEquals(19, game.totalarrow);
	}

	@Test
	public void dragsInTheTopLeftAreaTurnTheAim() {
		GameCanvas1 game = Host.readyGame();
		game.pointerPressed(80, 60);
		game.pointerDragged(85, 60);
		game.pointerDragged(90, 60);
		// Two 5-pixel steps to the right give x2 35 and angle 1.125; the two steps back left below
		// give x2 45, y2 240 and angle -1.125.
		assertEquals(35, game.x2);
		assertEquals(1.125f, game.angle, 0.001f);
		game.pointerDragged(70, 60);
		game.pointerDragged(65, 60);
		assertEquals(45, game.x2);
		assertEquals(240, game.y2);
		assertEquals(-1.125f, game.angle, 0.001f);
		// Twenty-one one-pixel steps from 64 down to 44 carry x2 to 150.
		for (int x = 64; x > 43; x--)
			game.pointerDragged(x, 60);
		assertEquals(150, game.x2);
		game.pointerDragged(80, 60);
		// -0.05 × (245 − 145) = -5.0.
		assertEquals(-0.05f * (245 - 145), game.bowsetting, 0.001f);
	}

	@Test
	public void upwardDragDrawsTheBowUpToFrameThree() {
		GameCanvas1 game = Host.readyGame();
		game.pointerPressed(180, 300);
		// The first drag repeats the press point; from there, 10 pixels up gives frame 2, and 30
		// pixels up stops at frame 3.
		game.pointerDragged(180, 300);
		game.pointerDragged(180, 290);
		assertEquals(2, game.bow_n);
		game.pointerDragged(180, 280);
		game.pointerDragged(180, 270);
		assertEquals(3, game.bow_n);
	}

	@Test
	public void backCornerStopsTheMusicAndReturnsToTheMenu() {
		GameCanvas1 game = Host.readyGame();
		// Without a sound device the track cannot start, so a player that records stop() stands in.
		final boolean[] stopped = { false };
		// getState answers STARTED so the player looks like it is playing; every other call
		// returns null.
		midlet.player[2] = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(),
				new Class[] { Player.class }, (proxy, method, args) -> {
					// The |= keeps the flag true once any stop call has been seen.
					stopped[0] |= method.getName().equals("stop");
					return method.getName().equals("getState") ? Player.STARTED : null;
				});
		game.pointerPressed(20, 380);
		Host.next(MenuScreen.class);
		assertTrue(stopped[0]);
	}

	@Test
	public void soundOffSilencesPlaySoundAndSoundOnRestoresIt() {
		Host.menu().pointerPressed(60, 173);
		// The tap at y 307 turns sound off; the later tap at y 237 turns it on, and since soundoff
		// is static this second step restores it for the other tests.
		Host.next(Sound.class).pointerPressed(70, 307);
		Host.next(MenuScreen.class);
		assertTrue(Sound.soundoff);
		Player hit = midlet.player[1];
		midlet.playSound(2);
		assertSame(hit, midlet.player[1]);

		Host.menu().pointerPressed(60, 173);
		Host.next(Sound.class).pointerPressed(70, 237);
		Host.next(MenuScreen.class);
		assertFalse(Sound.soundoff);
		midlet.playSound(2);
		assertNotSame(hit, midlet.player[1]);
	}

	@Test
	public void helpShowsItsTextAndAnyTapReturns() {
		Host.menu().pointerPressed(50, 240);
		AForm help = Host.next(AForm.class);
		assertEquals("Help", help.title);
		String text = Host.paintedText(help);
		assertTrue(text, text.startsWith("Help\nTap once to ready the bow."));
		// Newlines become spaces so the phrase still matches when wrapping splits it across lines.
		assertTrue(text, text.replace('\n', ' ').contains("goes back to the menu."));
		help.pointerPressed(210, 300);
		Host.next(MenuScreen.class);
	}

	@Test
	public void aboutUsShowsItsTextAndScrollsDownAndUp() {
		Host.menu().pointerPressed(70, 365);
		AForm about = Host.next(AForm.class);
		assertEquals("About Us", about.title);
		String first = Host.paintedText(about);
		assertTrue(first, first.startsWith("About Us\nArchery is a touch-screen"));
		// A tap low on the screen scrolls down one line, and a tap high up scrolls back.
		about.pointerPressed(210, 300);
		assertEquals(1, about.startLine);
		assertEquals(about.lineStr[1], Host.paintedText(about).split("\n")[1]);
		about.pointerPressed(210, 100);
		assertEquals(first, Host.paintedText(about));
		about.keyPressed(about.getKeyCode(Canvas.DOWN));
		assertEquals(1, about.startLine);
		about.keyPressed(about.getKeyCode(Canvas.UP));
		assertEquals(0, about.startLine);
		about.pointerPressed(100, 200);
		Host.next(MenuScreen.class);
	}

	@Test
	public void highScoreScreenShowsTheStoredScore() {
		// The score is stored before the menu opens the screen, so the screen reads 321 back from
		// the record store.
		new RmsScreen().setHighScore(321);
		Host.menu().pointerPressed(60, 303);
		ScoreScreen scores = Host.next(ScoreScreen.class);
		assertEquals("High Score\n321\n", Host.paintedText(scores));
		scores.pointerPressed(100, 100);
		Host.next(MenuScreen.class);
	}

	@Test
	public void highScoreKeepsTheLatestScoreSaved() {
		RmsScreen rs = new RmsScreen();
		rs.setHighScore(70);
		// setHighScore closes the store afterwards, so a direct call on it throws.
		assertThrows(RecordStoreNotOpenException.class, rs.rs::getNumRecords);
		rs.setHighScore(30);
		// The latest score is kept even when it is lower than the one before.
		assertEquals("30", rs.getHighScore());
		assertThrows(RecordStoreNotOpenException.class, rs.rs::getNumRecords);
	}

	@Test
	public void setMessageWrapsWordsCutsLongWordsAndBreaksLines() {
		AForm form = new AForm(midlet, "Test");
		assertWrapped(form, "one two three four five six seven eight nine ten eleven twelve thirteen");
		assertWrapped(form, "abcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyz");

		form.setMessage("bow\narrow");
		assertEquals(2, form.lineCount);
		assertEquals("bow", form.lineStr[0]);
		// The explicit newline forces a break; trim drops any spacing carried onto the second
		// line.
		assertEquals("arrow", form.lineStr[1].trim());
	}

	/** The text takes more than one line, each within the wrap limit, and no character is lost. */
	static void assertWrapped(AForm form, String text) {
		// Lines may be no wider than the form's width less one "M" and 10 pixels.
		int limit = form.width - form.font.stringWidth("M") - 10;
		form.setMessage(text);
		assertTrue(form.lineCount > 1);
		StringBuffer joined = new StringBuffer();
		for (int i = 0; i < form.lineCount; i++) {
			assertTrue(form.lineStr[i], form.font.stringWidth(form.lineStr[i]) <= limit);
			joined.append(form.lineStr[i]);
		}
		assertEquals(text, joined.toString().trim());
	}
}
