/*
 * Holds one fully connected layer's weights, with inputs in rows and neurons in columns, and
 * supports both backpropagation and evolutionary changes. A forward pass calls computeNetk, which
 * keeps netk for later. Training then calls computeOutputSens on the last layer, then
 * computeHiddenSens on the earlier layers from back to front, since each reads the next layer's
 * sensitivities, and finally adjustWeights. The splice constructor, swapWeights and
 * addNoiseToWeights draw from the shared RandomSingleton to recombine and mutate weights.
 */
package jone;

import java.util.Random;

public class NNLayer
{
    /**
     * wts[r][p] is the weight from input r to neuron p; the last input row holds the bias weights,
     * whose input is a constant -1.
     */
    double[][] wts;
    double[] netk;
    double[] sensitivities;
    int numinputs;
    int numneurons;
    int type;
    NNLayer( int inputsize, int numNeurons, int neuronType)
    {
        numinputs = inputsize;
        numneurons= numNeurons;
        type = neuronType;
        wts = new double[numinputs][numNeurons];
        initializeLayer();

    }

    NNLayer( NNLayer nn)
    {
        this.numinputs = nn.numinputs;
        this.numneurons=nn.numneurons;
        this.type = nn.type;
        // Each row is cloned as well, so the copy can be mutated without touching the source; netk
        // and sensitivities are not carried over.
        this.wts = nn.wts.clone();
        for (int i = 0; i < wts.length; i++)
            wts[i] = nn.wts[i].clone();

    }



    void initializeLayer()
    {
       Random random = RandomSingleton.getDefaultInstance();
       // Initial weights are Gaussian with standard deviation 0.1.
       double scalar = 0.1;


       for (int i = 0; i < numinputs; i++)
       {
           for (int j = 0; j < numneurons; j++)
           {
               wts[i][j] = random.nextGaussian()*scalar;

           }

       }

    }

    void print()
    {
        for (int i = 0; i < numinputs; i++)
        {
            for (int j = 0; j < numneurons; j++)
            {
                 System.out.print(NeuralNetTBox.printDouble(wts[i][j],6)+" ");
            }
            System.out.println("");
        }
    }


    double[] computeNetk(double[] inputs)
    {
        // netk is kept because this layer's and the previous layer's sensitivity computations read
        // it.
        netk= NeuralNetTBox.multvectorbymatrix(wts,inputs, numneurons);

        return netk;

    }

    void adjustWeights(double[] netkprev, int prevlayertype, boolean firstlayer, double nu)
    {
        for (int p=0;p<numneurons;p++)
        {

            // Stops before the last row, the bias: its input is -1, so the usual w -= nu*s*y
            // becomes the w += nu*s below.
            for (int r=0;r< numinputs-1;r++)
            {
                // The first layer's netkprev holds the raw inputs, so no activation is applied to
                // them.
                double yi = (firstlayer ? netkprev[r] :
                             NeuralNetTBox.f(netkprev[r], prevlayertype, true)); //previous layer's y
                wts[r][p] -= nu*sensitivities[p]*yi;
            }
            //bias, previous layer is dummy layer which outputs -1 at its
            //last node
            wts[numinputs-1][p] += nu*sensitivities[p];
        }


    }

    void computeOutputSens(double[] error)
    {
         sensitivities = new double[numneurons];
         for (int k = 0; k < numneurons; k++)
         {
            // Squared-error gradient through this layer's activation, e.g. error 0.5 and
            // derivative 0.8 give -2*0.5*0.8 = -0.8.
            sensitivities[k] = -2.0*error[k]*NeuralNetTBox.df(netk[k],type,true);
         }

    }

    void computeHiddenSens(NNLayer next)
    {
        // The next layer's sensitivities must already be computed, so hidden layers are processed
        // from the output backward.
        sensitivities = next.computeSensForPreviousLayer(netk, type);
    }

    double[] computeSensForPreviousLayer(double[] net1k,int type)
    {
       double[] deltaprev = new double[net1k.length];

       for (int r=0; r< net1k.length; r++)
       {
          double sum=0.0;
          // Previous neuron r receives the sum of this layer's sensitivities weighted by row r,
          // times its own activation derivative; rows past net1k.length, such as a trailing bias
          // row, are not read.
          for (int p = 0; p < numneurons; p++)
          {
              sum += sensitivities[p]*wts[r][p];
          }
          sum *= NeuralNetTBox.df(net1k[r],type,true);
          deltaprev[r]= sum;
       }

       return deltaprev;
    }

    NNLayer(double n1bias, NNLayer n1, NNLayer n2)
    {
        this.numinputs= n1.numinputs;
        this.numneurons=n1.numneurons;
        this.type =n1.type;
        wts = new double[numinputs][numneurons];
        Random random = RandomSingleton.getDefaultInstance();
        try
        {
            for (int p = 0; p < numneurons; p++)
            {
                for (int r = 0; r < numinputs; r++)
                {
                    // Each weight comes from n1 with probability 1 - n1bias and otherwise from n2,
                    // so n1bias 0.3 keeps about 70% of n1's weights.
                    wts[r][p] = random.nextDouble() > n1bias ? n1.wts[r][p] : n2.wts[r][p];
                }
            }
        }
        catch (Exception e)
        {
            // On a shape mismatch the copying stops early, weights not yet set keep Java's default
            // 0.0, and the parents are printed when debugging.
            if (Arena.debug) {
                System.out.println("n1 is ");
                n1.print();
                System.out.println("n2 is ");
                n2.print();
            }

        }
    }

    public void swapWeights(double prob)
    {
        Random random = RandomSingleton.getDefaultInstance();
        // Makes (numneurons/2)*(numinputs/2) attempts, e.g. 4*4 = 16 for 8 neurons and 9 inputs;
        // each swaps two randomly chosen weights with probability 1 - prob, and the two positions
        // may coincide.
        for (int p = 0; p < numneurons/2; p++) {
            for (int r = 0; r < numinputs/2; r++) {
                if (random.nextDouble() > prob) {
                    int i = random.nextInt(numinputs);
                    int ii = random.nextInt(numinputs);
                    int j = random.nextInt(numneurons);
                    int jj = random.nextInt(numneurons);

                    double temp = wts[i][j];
                    wts[i][j] = wts[ii][jj];
                    wts[ii][jj] = temp;
                }

            }
        }

    }

   //probability of not mutating weight at position
    public void addNoiseToWeights(double scalar, double prob)
    {

        Random random = RandomSingleton.getDefaultInstance();
        for (int p=0;p<numneurons;p++)
        {
            for (int r=0;r<numinputs;r++)
            {

                // Each weight gains scalar times a standard Gaussian with probability 1 - prob.
                if (random.nextDouble() > prob) {
                    wts[r][p] +=
                        scalar * random.nextGaussian();
                }
            }
        }

    }

    double[] getNetK()
    {
        return netk;
    }
}
