/*
 * Wraps a feed-forward neural net that maps sensory input to a 2D direction. Offspring brains come
 * from mutating one net or splicing two parent nets, each wrapped through the private constructor.
 */
package jone;

import java.awt.geom.Point2D;
import java.util.Random;

public class Brain {
	private FeedForwardNeuralNet neuralNet;
	public Brain(int[] numNeuronsInEachLayer, int[] neuronTypesForLayers,int inputsize, int outputsize){
		// create an instance of a feedforward neural net using the parameters passed in
		neuralNet = new FeedForwardNeuralNet(
			numNeuronsInEachLayer, neuronTypesForLayers, inputsize, outputsize);
	}
	private Brain(FeedForwardNeuralNet net){
	  neuralNet= net;
	}
	public Brain mutate(double probType ){
		Random random = RandomSingleton.getDefaultInstance();
	  double scalefactor  = 0.1;
	  FeedForwardNeuralNet nn;
	  // The net adds noise when the draw is at most probType and swaps weights otherwise; with
	  // probType 0.3, a draw of 0.5 swaps and 0.2 adds noise.
	  if( random.nextDouble() > probType){
		  nn = neuralNet.swapWeights(scalefactor);
	  } else {
		  nn = neuralNet.addNoiseToWeights(scalefactor, random.nextDouble());
	  }
	  return new Brain(nn);
	}
	public static Brain splice(double biasForP1, Brain b1, Brain b2){
	  return new Brain(new FeedForwardNeuralNet(biasForP1, b1.neuralNet, b2.neuralNet));
	}
	/**
	 * Only the first two net outputs are read, as x and y, so the output layer needs at least two
	 * values.
	 */
	public Point2D.Double think(double[] input){
	  double[] direction = neuralNet.computeOutput(input, true);
	  return new Point2D.Double(direction[0], direction[1]);
	}
}
