/*
 * Static helpers for the networks: activation functions chosen by the integer codes below, their
 * derivatives for training, a vector-matrix product and fixed-width printing. f and df take a
 * training flag that replaces the step and saturating functions with smooth ones. applyFAddBias
 * turns one layer's net values into the next layer's inputs by applying f and appending the -1
 * bias input that NNLayer weights expect.
 */
package jone;

class NeuralNetTBox
{
    /**
     * Codes stored in NNLayer.type; convertType maps each matching name to its code and any other
     * name to tansig.
     */
    public static final int tansig =0;
    public static final int logsig =1;
    public static final int purelin=2;
    public static final int hardlim=3;
    public static final int hardlims=4;
    public static final int satlin=5;
    public static final int satlins=6;

    static String printDouble(double a,int d)
    {
        // Pads with six spaces before truncating, so short values still come out padded: 1.0 with
        // d 6 gives "1.0   ", and 0.123456789 gives "0.1234".
        String x = a+"      ";

        int l =  x.length()>d?d:x.length();
        return x.substring(0,l);

    }


    static double tansig(double x)
    {
        // Algebraically equal to tanh(x), with values between -1 and 1.
        return 2/(1+Math.exp(-2*x))-1;
    }

    static double tansigd(double x)
    {
        // Uses the identity tanh'(x) = 1 - tanh(x)^2.
        double X = tansig(x);
        return (1-X*X);
    }

    static double f(double x,int func,boolean training)
    {
        //satlin and hardlim are replaced by logsig during training
        if (training && (func == satlin || func == hardlim))
            func = logsig;

        //satlins and hardlims are replaced by tansig during training
        if (training && (func == satlins || func == hardlims))
            func = tansig;


        switch (func)
        {
        case tansig: return tansig(x);
        case logsig: return logsig(x);
        case purelin: return x;
        case hardlim: return hardlim(x);
        case hardlims: return hardlims(x);
        case satlin: return satlin(x);
        case satlins: return satlins(x);
        // Codes outside 0 to 6 fall back to tansig.
        default: return tansig(x);
        }
    }

    static double df(double x,int func,boolean training)
    {
        //satlin and hardlim are replaced by logsig during training
        if (training && (func == satlin || func == hardlim))
            func = logsig;

        //satlins and hardlims are replaced by tansig during training
        if (training && (func == satlins || func == hardlims))
            func = tansig;

        switch (func)
        {
        case tansig: return tansigd(x);
        case logsig: return logsigd(x);
        case purelin: return 1.0;
        case hardlim: return hardlim(x);
        case hardlims: return hardlims(x);
        case satlin: return satlin(x);
        case satlins: return satlins(x);
        default: return tansig(x);
        }
    }

    static int convertType(String type)
    {
             if (type.equals("tansig") ) return tansig;
             if (type.equals("logsig")) return logsig;
             if (type.equals("purelin")) return purelin;
             if (type.equals("hardlim")) return hardlim;
             if (type.equals("hardlims")) return hardlims;
             if (type.equals("satlin")) return satlin;
             if (type.equals("satlins")) return satlins;

             return tansig;


    }

    static double logsig(double x)
    {
         return 1/(1+Math.exp(-x));
    }

    static double logsigd(double x)
    {
         double lsig = logsig(x);
         // The logistic derivative is s(1 - s), e.g. x = 0 gives 0.5*0.5 = 0.25.
         return lsig*(1-lsig);
    }

    static double hardlim(double x)
    {
        if (x >=0) return 1;
        return 0;
    }

    static double hardlims(double x)
    {
        if (x>=0) return 1;
        return -1;
    }

    static double [] applyFAddBias(double[] v, int type, boolean t)
    {
        double[] nextinputs = new double[v.length+1];
        for (int  i =0; i<v.length;i++)
        {
            nextinputs[i]=f(v[i],type,t);
        }
        // The extra last element is the constant -1 bias input, so the result is one longer than
        // v.
        nextinputs[nextinputs.length-1]=-1;
        return nextinputs;

    }

    static double purelin(double x)
    {
        return x;
    }

    static double satlin(double x)
    {
        if (x <=0)
            return 0;
        else
            if (x>=1)
                return 1;
            else
                return x;
    }

    static double satlins(double x)
    {
        if (x <=-1)
            return -1;
        else
            if (x>=1)
                return 1;
            else
                return x;
    }

    static String printVector(double[] a, int n)
    {
        String s="";
        for (int i=0;i<n;i++)
        {
            // Only the first n entries are included, each cut or padded to six characters.
            s = s+printDouble(a[i],6)+" ";
        }
        return s;
    }

    static double[] multvectorbymatrix(double[][] m, double[] p, int n)
    {
        // m is indexed [input][output], as in NNLayer.wts: dot[i] sums p[j]*m[j][i] over all of p,
        // so m needs p.length rows and n columns.
        double dot[] = new double[n];
        for (int i=0;i< n; i++)
        {
             dot[i] = 0.0;
             for (int j=0;j< p.length;j++)
               dot[i]+= p[j]*m[j][i];
        }
        return dot;

    }

}
