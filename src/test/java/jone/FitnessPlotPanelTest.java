/*
 * Checks where FitnessPlotPanel draws the best sheep's fitness. The panel is given an off-screen
 * 300x200 image as its Graphics.
 */
package jone;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class FitnessPlotPanelTest {

	@Test
	public void fitnessWindowRunsFromMinAtTheBottomToMaxAtTheTop() {
		final BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
		FitnessPlotPanel panel = new FitnessPlotPanel() {
			public Graphics getGraphics() {
				return image.getGraphics();
			}
		};
		// With a window of −100..100 over 200 pixels, a fitness of −50 lies a quarter of the way
		// up from the bottom, at y = 200 − 50 = 150.
		panel.setMinFitnessWindow(-100);
		panel.setMaxFitnessWindow(100);
		FitnessGraphInfo fitness = new FitnessGraphInfo();
		fitness.BestSheep = new Sheep();
		fitness.bestSheepFitness = -50;
		panel.nextTimeStepLine(fitness);
		// x is the first of 50 time steps across 300 pixels
		assertEquals(Color.blue.getRGB(), image.getRGB(6, 150));
	}
}
