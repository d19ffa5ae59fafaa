/*
 * Tests Brain and NNLayer at the level of single weights. newBrain builds a brain with the sheep's
 * layer sizes and neuron types. layers reaches the private neuralNet field through reflection so
 * that weight arrays can be compared across brains.
 */
package jone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;
import java.lang.reflect.Field;

import org.junit.Test;

public class BrainTest {

	private static Brain newBrain() {
		return new Brain(Sheep.numNeuronsInEachLayer, Sheep.neuronTypesForLayers, Sheep.inputsize, Sheep.outputsize);
	}

	private static NNLayer[] layers(Brain brain) throws Exception {
		Field net = Brain.class.getDeclaredField("neuralNet");
		net.setAccessible(true);
		return ((FeedForwardNeuralNet) net.get(brain)).layers;
	}

	@Test
	public void spliceTakesEachWeightFromOneOfTheParents() throws Exception {
		Brain mother = newBrain(), father = newBrain();
		// Each child weight must exactly equal the mother's or the father's weight at the same
		// place. Each parent must give at least one weight.
		NNLayer[] m = layers(mother), f = layers(father), child = layers(Brain.splice(0.5, mother, father));
		int fromMother = 0, fromFather = 0;
		for (int l = 0; l < child.length; l++)
			for (int r = 0; r < child[l].numinputs; r++)
				for (int p = 0; p < child[l].numneurons; p++) {
					double w = child[l].wts[r][p];
					assertTrue(w == m[l].wts[r][p] || w == f[l].wts[r][p]);
					fromMother += w == m[l].wts[r][p] ? 1 : 0;
					fromFather += w == f[l].wts[r][p] ? 1 : 0;
				}
		assertTrue(fromMother > 0 && fromFather > 0);
	}

	@Test
	public void mutatingLeavesTheParentAsItWas() {
		Brain parent = newBrain();
		double[] seen = { 0.1, 0.4, 0, 0.7, 0.3, 0, 0.2, 0.5 };
		// The parent's output for the same eight inputs must be the same after ten mutations as
		// before, so mutation must not change the parent's weights.
		Point2D.Double before = parent.think(seen);
		for (int i = 0; i < 10; i++)
			parent.mutate(0.5);
		assertEquals(before, parent.think(seen));
	}

	@Test
	public void noiseReachesEveryWeightEvenOfASingleNeuronLayer() {
		// The layer has 9 inputs and a single neuron. The copy starts with the same weights, and
		// every one of its 9 weights must differ after noise is added.
		NNLayer layer = new NNLayer(9, 1, NeuralNetTBox.tansig), mutant = new NNLayer(layer);
		mutant.addNoiseToWeights(0.1, 0.0);
		for (int r = 0; r < layer.numinputs; r++)
			assertTrue(mutant.wts[r][0] != layer.wts[r][0]);
	}

	@Test
	public void anOutputLayerLearnsTowardItsTargetFromItsFirstError() {
		NNLayer layer = new NNLayer(3, 2, NeuralNetTBox.tansig);
		double[] input = { 0.2, 0.4, -1 }, target = { 0.5, -0.5 };
		// The error is the target minus the output before training. One adjustWeights step at rate
		// 0.1, taken after computeOutputSens, must bring each output closer to its target than
		// that error.
		double[] before = NeuralNetTBox.applyFAddBias(layer.computeNetk(input), layer.type, true);
		double[] error = { target[0] - before[0], target[1] - before[1] };
		layer.computeOutputSens(error);
		layer.adjustWeights(input, 0, true, 0.1);
		double[] after = NeuralNetTBox.applyFAddBias(layer.computeNetk(input), layer.type, true);
		for (int k = 0; k < 2; k++)
			assertTrue(Math.abs(target[k] - after[k]) < Math.abs(error[k]));
	}
}
