/*
 * Checks the compass side that Arena.getQuadrant names for four points. Also checks that sorting
 * with AnimalComparator and then reversing puts the fittest animal first.
 */
package jone;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Point2D;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ArenaTest {

	@Test
	public void getQuadrantNamesTheSideTheOtherCritterIsOn() {
		Point2D.Double seer = new Point2D.Double(0.5, 0.5);
		// A smaller y counts as North, so y grows downward as in screen coordinates.
		assertEquals(Arena.North, Arena.getQuadrant(seer, new Point2D.Double(0.5, 0.2)));
		assertEquals(Arena.East, Arena.getQuadrant(seer, new Point2D.Double(0.8, 0.5)));
		assertEquals(Arena.South, Arena.getQuadrant(seer, new Point2D.Double(0.5, 0.8)));
		assertEquals(Arena.West, Arena.getQuadrant(seer, new Point2D.Double(0.2, 0.5)));
	}

	@Test
	public void sortedAndReversedAsEvolveDoesTheFittestComesFirst() {
		Sheep[] sheep = { new Sheep(), new Sheep(), new Sheep() };
		sheep[0].fitness = 5;
		sheep[1].fitness = 30;
		sheep[2].fitness = -10;
		// AnimalComparator orders fitness ascending (−10, 5, 30), so reversing the list puts 30
		// first.
		Arrays.sort(sheep, new AnimalComparator());
		Collections.reverse(Arrays.asList(sheep));
		assertEquals(30, sheep[0].getFitness());
		assertEquals(5, sheep[1].getFitness());
		assertEquals(-10, sheep[2].getFitness());
	}
}
