/*
 * Exercises Sheep and Wolf directly: eating, being hurt, moving and fitness. Every animal is
 * respawned with a null argument before it is placed or scored, so each starts from the state
 * respawn gives it.
 */
package jone;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Point2D;

import org.junit.Test;

public class AnimalTest {

	private static Sheep sheepAt(double x, double y) {
		Sheep sheep = new Sheep();
		sheep.respawn(null);
		sheep.setPosition(x, y);
		return sheep;
	}

	@Test
	public void sheepEatsFromOnePatchAStepAndOnlyWithinItsRadius() {
		GrassPatch[] grass = { new GrassPatch(), new GrassPatch() };
		for (int i = 0; i < grass.length; i++) {
			grass[i].respawn(null);
			grass[i].setPosition(0.5, 0.5);
		}
		// The sheep stands at 0.9 of a grass radius from two patches on the same spot. It still
		// gains just 1 food in the step. At 1.1 radii it gains nothing.
		Sheep sheep = sheepAt(0.5 + GrassPatch.radius * 0.9, 0.5);
		sheep.eat(grass);
		assertEquals(1.0, sheep.foodConsumed, 0.0);
		sheep.setPosition(0.5 + GrassPatch.radius * 1.1, 0.5);
		sheep.eat(grass);
		assertEquals(1.0, sheep.foodConsumed, 0.0);
	}

	@Test
	public void wolfHurtsSheepWithinItsRadiusAndASheepBelowZeroRespawns() {
		Wolf wolf = new Wolf();
		wolf.respawn(null);
		wolf.setPosition(0.5, 0.5);
		Sheep[] sheep = { sheepAt(0.5 + Wolf.radius * 1.1, 0.5) };
		wolf.eat(sheep);
		// Outside the wolf's radius, the sheep's health stays 1.0. Inside it, a bite drops health
		// to 0.0 and counts a spawn. A second bite counts another spawn and brings the wolf's food
		// to 2.
		assertEquals(1.0, sheep[0].health, 0.0);
		assertEquals(0.0, wolf.foodConsumed, 0.0);
		sheep[0].setPosition(0.5 + Wolf.radius * 0.9, 0.5);
		wolf.eat(sheep);
		assertEquals(0.0, sheep[0].health, 0.0);
		assertEquals(1, sheep[0].numSpawnsSinceStartOfEpoch);
		wolf.eat(sheep);
		assertEquals(2, sheep[0].numSpawnsSinceStartOfEpoch);
		assertEquals(2.0, wolf.foodConsumed, 0.0);
	}

	@Test
	public void sheepAndWolfStepTheirDirectionMagnitudeWhereTheBrainPoints() {
		Wolf wolf = new Wolf();
		wolf.respawn(null);
		wolf.setPosition(0.5, 0.5);
		Animal[] animals = { sheepAt(0.5, 0.5), wolf };
		for (int i = 0; i < animals.length; i++) {
			animals[i].direction = new Point2D.Double(0.3, -0.4);
			animals[i].move();
			// Each animal moves by its direction times 0.05: 0.5 + 0.3 × 0.05 = 0.515 and 0.5 −
			// 0.4 × 0.05 = 0.48.
			assertEquals(0.515, animals[i].position.x, 1e-9);
			assertEquals(0.48, animals[i].position.y, 1e-9);
		}
	}

	@Test
	public void fitnessIsBirthCostTimesSpawnsPlusFoodTimesBonusAveragedOverEpochs() {
		Sheep sheep = sheepAt(0.5, 0.5);
		sheep.foodConsumed = 3;
		// Each respawn starts a new epoch, and the expected values are averages across epochs. The
		// sheep's first value is 20. A second epoch of 2 spawns at −10 and no food gives −20,
		// which averages with 20 to 0. The wolf's 40 and then 10 average to 25.
		assertEquals(20, sheep.computeFitness(-10, -4, 10));
		sheep.respawn(null);
		sheep.numSpawnsSinceStartOfEpoch = 2;
		assertEquals(0, sheep.computeFitness(-10, -4, 10));
		Wolf wolf = new Wolf();
		wolf.respawn(null);
		wolf.foodConsumed = 4;
		assertEquals(40, wolf.computeFitness(-10, -4, 10));
		wolf.respawn(null);
		wolf.foodConsumed = 1;
		assertEquals(25, wolf.computeFitness(-10, -4, 10));
	}
}
