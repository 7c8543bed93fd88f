import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The two ends of a round, on a new record store: the high score that the menu seeded must be
 * readable when the round ends.
 */
public class RoundEndTest {
	@BeforeClass
	public static void start() {
		Host.start();
	}

	static int highScore() {
		return Integer.parseInt(new RmsScreen().getHighScore());
	}

	@Test
	public void lastArrowUnder1000EndsOnGameOverAndKeepsTheHighScore() {
		GameCanvas1 game = Host.readyGame();
		int best = Math.max(highScore(), 50);
		game.totalarrow = 1;
		Host.shoot(game);
		assertEquals(0, game.totalarrow);
		Host.next(GameOver.class).pointerPressed(100, 100);
		Host.next(MenuScreen.class);
		assertEquals(best, highScore());
	}

	@Test
	public void reaching1000EndsOnWinScreenAndSavesTheHighScore() {
		GameCanvas1 game = Host.readyGame();
		game.score = 950;
		Host.shoot(game);
		Host.next(WinScreen.class).pointerPressed(100, 100);
		Host.next(MenuScreen.class);
		assertEquals(1000, highScore());
	}
}
