/*
 * Runs the simulation through its window buttons and checks both the screen and the arena.
 * setSmallRun fills the fields for a short, fast run before each start. The tests wait with sleeps
 * and compare screen captures of the arena and plot panels. They also count threads whose stack is
 * inside jone.TestArena.run to check that a restart leaves exactly one run going. Each test ends
 * by clicking Pause/Continue.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Iterator;

import jone.Arena;
import jone.ArenaPanel;
import jone.FitnessPlotPanel;

import org.junit.Test;

public class RunTest {

	private static void setSmallRun(String sheep, String wolves, String grass) throws Exception {
		AppletWindow.open();
		AppletWindow.type("Num Sheep", sheep);
		AppletWindow.type("Num Wolves", wolves);
		AppletWindow.type("Num grass", grass);
		AppletWindow.type("epoch length", "5");
		AppletWindow.type("run speed", "50");
	}

	private static int threadsRunningTheArena() {
		int count = 0;
		// Every matching stack frame is counted, so a thread that has run on its stack twice would
		// count twice.
		Iterator stacks = Thread.getAllStackTraces().values().iterator();
		while (stacks.hasNext()) {
			StackTraceElement[] stack = (StackTraceElement[]) stacks.next();
			for (int i = 0; i < stack.length; i++)
				if (stack[i].getClassName().equals("jone.TestArena") && stack[i].getMethodName().equals("run"))
					count++;
		}
		return count;
	}

	@Test
	public void startRestartRunsTheArenaThenStartsAnewWithNewValues() throws Exception {
		setSmallRun("20", "4", "2");
		AppletWindow.type("Fitness Window Min", "-100");
		AppletWindow.click("Start/Restart");
		// The sleeps give the run time to draw. Blue and red must both appear, and a capture taken
		// 300 ms later must differ from the first.
		Thread.sleep(500);
		BufferedImage arena = AppletWindow.look(ArenaPanel.class);
		assertTrue(AppletWindow.shows(arena, Color.blue));
		assertTrue(AppletWindow.shows(arena, Color.red));
		Thread.sleep(300);
		assertFalse(AppletWindow.same(arena, AppletWindow.look(ArenaPanel.class)));
		Thread.sleep(1500);
		BufferedImage plot = AppletWindow.look(FitnessPlotPanel.class);
		assertTrue(AppletWindow.shows(plot, Color.blue));
		assertTrue(AppletWindow.shows(plot, Color.red));

		setSmallRun("30", "6", "3");
		AppletWindow.click("Start/Restart");
		// The loop polls up to 50 times at 100 ms, about 5 s in all, for the old run to end and
		// for the arena summary to report the newly typed counts.
		for (int i = 0; i < 50 && (threadsRunningTheArena() != 1
				|| !Arena.getInstance().printSummary().startsWith("Num wolves =6 Num sheep = 30 Num grass = 3 ")); i++)
			Thread.sleep(100);
		assertTrue(Arena.getInstance().printSummary(),
				Arena.getInstance().printSummary().startsWith("Num wolves =6 Num sheep = 30 Num grass = 3 "));
		assertEquals(1, threadsRunningTheArena());
		AppletWindow.click("Pause/Continue");
	}

	@Test
	public void pauseContinueFreezesTheRunThenMovesItAgain() throws Exception {
		setSmallRun("20", "4", "2");
		AppletWindow.click("Start/Restart");
		Thread.sleep(500);
		// While paused, two captures taken 400 ms apart must be identical. After continuing, the
		// arena must have changed 300 ms later.
		AppletWindow.click("Pause/Continue");
		Thread.sleep(200);
		BufferedImage paused = AppletWindow.look(ArenaPanel.class);
		Thread.sleep(400);
		assertTrue(AppletWindow.same(paused, AppletWindow.look(ArenaPanel.class)));
		AppletWindow.click("Pause/Continue");
		Thread.sleep(300);
		assertFalse(AppletWindow.same(paused, AppletWindow.look(ArenaPanel.class)));
		AppletWindow.click("Pause/Continue");
	}

	@Test
	public void fitnessWindowFieldsApplyOnEitherButton() throws Exception {
		setSmallRun("20", "4", "2");
		FitnessPlotPanel plot = FitnessPlotPanel.getInstance();
		AppletWindow.type("Fitness Window Max", "300");
		AppletWindow.type("Fitness Window Min", "-50");
		AppletWindow.type("Time Window Max", "20");
		// Pause/Continue alone must copy the three plot-window fields into FitnessPlotPanel, and
		// Start/Restart must do the same for a later change.
		AppletWindow.click("Pause/Continue");
		assertEquals(300, plot.getMaxFitnessWindow());
		assertEquals(-50, plot.getMinFitnessWindow());
		assertEquals(20, plot.getMaxTimeStepsWindow());
		AppletWindow.type("Fitness Window Max", "150");
		AppletWindow.click("Start/Restart");
		assertEquals(150, plot.getMaxFitnessWindow());
		AppletWindow.click("Pause/Continue");
	}
}
