/*
 * Holds a layered feed-forward network built from NnLayer objects. computeOutput passes each
 * layer's net values through NeuralNetTBox.applyFAddBias to feed the next layer. train propagates
 * sensitivities backwards from the output layer, then adjusts weights forwards from the first
 * layer. The crossover constructor, clone, swapWeights and addNoiseToWeights each build a new
 * network of the same shape.
 */
package jone;

public class FeedForwardNeuralNet implements Cloneable{
boolean print = false;
    NNLayer[] layers;
    int numinputs;
    int numoutputs;
    int numNeurons[];
    int neuronTypes[]; // define the types of neurons
    FeedForwardNeuralNet(int[] numNeuronsInEachLayer,
    int[] neuronTypesForLayers,
        int inputsize, int outputsize)
    {
        neuronTypes =neuronTypesForLayers.clone();
        numNeurons=numNeuronsInEachLayer.clone();
        numinputs =inputsize;
        numoutputs = outputsize;
        initializeNet();
    }

    void initializeNet()
    {
       layers= new NNLayer[numNeurons.length];
       for(int i=0; i<numNeurons.length; i++)
        {
           // Only the first layer omits the bias input. For example, 8 inputs with layers {6,4}
           // give the layers 8 and 7.
           int wts = (i==0)?numinputs : numNeurons[i-1]+1; // +1 for bias
            layers[i]=
                new NNLayer(wts, numNeurons[i], neuronTypes[i]);
        }
    }

    double[] computeOutput(double[] inputs, boolean training)
    {
        double[] temp;
        // The loop works on a copy of inputs, and each layer's type selects the handling in
        // applyFAddBias.
        double[]  nextinputs = inputs.clone();
        for(int i=0; i<layers.length; i++)
        {
            temp= layers[i].computeNetk(nextinputs);
            nextinputs =
            NeuralNetTBox.applyFAddBias(temp
            ,neuronTypes[i],
            training);
        }
        return nextinputs;
    }

    void train(double[] error, double[] sample, double nu)
    {
        layers[layers.length-1].computeOutputSens(error);
        for(int i=layers.length-2; i>=0; i--)
        {
            layers[i].computeHiddenSens(layers[i+1]);
        }
        // The first layer adjusts against the raw sample, and later layers against the previous
        // layer's net values passed again through applyFAddBias.
        layers[0].adjustWeights(
        sample,1,true, nu);
        for(int i=1; i<layers.length; i++)
        {
            layers[i].adjustWeights(
            NeuralNetTBox.applyFAddBias(
                layers[i-1].getNetK(), neuronTypes[i-1],true),
                neuronTypes[i-1],
                i==0, nu);
        }
    }
    
    void print()
    {
    	for(int i =0; i<layers.length; i++){
    		layers[i].print();
            Arena.logger.debug(""); 
    	}
    }

    /**
     * Builds each layer from the matching layers of n1 and n2 together with n1bias. The shape
     * comes from n1, so n2 needs at least as many layers.
     */
    FeedForwardNeuralNet(double n1bias, 
    	FeedForwardNeuralNet n1, 
    	FeedForwardNeuralNet n2){
    	neuronTypes=n1.neuronTypes.clone();
        numNeurons=n1.numNeurons.clone();
        numinputs =n1.numinputs;
        numoutputs = n1.numoutputs;
        layers= new NNLayer[numNeurons.length];
        for( int i=0; i<numNeurons.length; i++){
        	layers[i] = new NNLayer(n1bias,
        			n1.layers[i], 
        			n2.layers[i]);
        }
    }
    
    public Object clone(){
    	FeedForwardNeuralNet nn = new FeedForwardNeuralNet(
    			this.numNeurons,
    			this.neuronTypes,
    			this.numinputs,
    			this.numoutputs);
    	for( int i = 0; i<this.numNeurons.length; i++){
    		nn.layers[i] = new NNLayer(this.layers[i]);
    	}
    	return nn;
    }
    
    FeedForwardNeuralNet swapWeights(double prob){
    	// Changes go to the clone's layers, leaving this net's layers array untouched.
    	FeedForwardNeuralNet nn =  (FeedForwardNeuralNet)this.clone();
    	for( int i =0; i<nn.layers.length; i++){
    		nn.layers[i].swapWeights(prob);
    	}
    	return nn;
    }
    
    FeedForwardNeuralNet addNoiseToWeights(double scalar, double prob){
    	FeedForwardNeuralNet nn = (FeedForwardNeuralNet)this.clone();
    	for( int i =0; i<nn.layers.length; i++){
    		nn.layers[i].addNoiseToWeights(scalar, prob);
    	}
    	return nn;
    }
}
